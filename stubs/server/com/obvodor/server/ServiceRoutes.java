/*
 * Stands in for the backend's auction, bill, guest-invitation, door and home-data answers (part
 * of the backend stand-in, see BackendServer): what these paths answer where the generic store
 * logic would answer raw records.
 */
package com.obvodor.server;

import static com.obvodor.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Answers of the auction ("opc/auction...", the auction star paths), bill ("pay/app/v2/bill/...", the period count),
 * guest invitation ("uc/guest/app/..."), door ("uc/guard/app/guardStatusList"), notice list, praise
 * and reads (each user's in "notice/userRead"), the user's messages (unread count, all read) and reports,
 * articles' likes and comments, current community, community list and home-data paths. {@link #answer} gives the data of the answer (or, for a refusal, the
 * whole envelope), or null where the path is not one of these (or the generic logic answers it,
 * after the request was completed here with what a server fills in).
 */
final class ServiceRoutes {

    private static long seq = 900000;

    private ServiceRoutes() {
    }

    static JsonElement answer(Map<String, List<JsonObject>> store, String path, JsonObject params, String userId,
                              Function<List<JsonObject>, JsonElement> page) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject me = find(store, "uc/userinfo", "id", userId);
        switch (path) {
            case "opc/auction/appList": {
                // the tabs: 0 recommended (all), 1 coming, 2 running, 5 starting at one yuan
                String query = text(params.remove("queryStatus"));
                if ("1".equals(query) || "2".equals(query)) {
                    params.addProperty("status", Integer.parseInt(query));
                } else if ("5".equals(query)) {
                    params.addProperty("startPrice", 1);
                }
                // each auction as the signed-in user sees it (his star, bond, win and house there)
                List<JsonObject> auctions = new ArrayList<>();
                for (JsonObject auction : store.getOrDefault("opc/auction", Collections.emptyList())) {
                    if (asked(params, auction, "communityId") && asked(params, auction, "status") && asked(params, auction, "startPrice")) {
                        auctions.add(mine(store, auction, userId));
                    }
                }
                return page.apply(auctions);
            }
            case "opc/auction/appDetail": {
                JsonObject auction = find(store, "opc/auction", "id", text(params.get("id")));
                return auction == null ? JsonNull.INSTANCE : mine(store, auction, userId);
            }
            case "opc/auctionOfferRecord/auction": {
                // a bid: the auction's highest price and bid count follow the bids stored
                JsonObject auction = find(store, "opc/auction", "id", text(params.get("auctionId")));
                if (auction != null) {
                    // the lowest offer taken: the start price before any bid, then the highest plus the step
                    double highest = auction.get("maxPrice").getAsDouble();
                    double lowest = highest == 0 ? auction.get("startPrice").getAsDouble() : highest + auction.get("addPrice").getAsDouble();
                    if (!params.has("offerPrice") || params.get("offerPrice").getAsDouble() < lowest) {
                        return BackendServer.envelope(1, String.format(Locale.ROOT, "出价不能低于¥%s", text(new JsonPrimitive(lowest))), JsonNull.INSTANCE);
                    }
                    int count = 1;
                    for (JsonObject bid : store.getOrDefault("opc/auctionOfferRecord", Collections.emptyList())) {
                        count += text(params.get("auctionId")).equals(text(bid.get("auctionId"))) ? 1 : 0;
                    }
                    auction.add("maxPrice", params.get("offerPrice"));
                    auction.add("maxPriceByStartPrice", params.get("offerPrice"));
                    auction.addProperty("auctionCount", count);
                    // the bidder's own auction order keeps his highest offer
                    for (JsonObject order : BackendServer.where(store.getOrDefault("opc/auctionOrder", Collections.emptyList()), "userId", userId)) {
                        if (text(auction.get("id")).equals(text(order.get("auctionId")))) {
                            order.add("userMaxPrice", params.get("offerPrice"));
                        }
                    }
                }
                params.addProperty("offerTime", now);
                if (me != null) {
                    params.add("nickname", me.get("nickname"));
                    params.add("avatarResUrl", me.get("avatar_uri"));
                }
                return null;
            }
            case "opc/houseRent/collection/collect/auction": {
                // a star set or taken back: one star record per user (nothing written on the auction)
                JsonObject auction = find(store, "opc/auction", "id", text(params.get("id")));
                mark(store.computeIfAbsent("opc/auctionStar", k -> new ArrayList<>()), "auctionId", text(params.get("id")), userId, now,
                        auction != null && params.has("status") && params.get("status").getAsBoolean());
                return JsonNull.INSTANCE;
            }
            case "opc/houseRent/collection/own/auction": {
                List<JsonObject> starred = new ArrayList<>();
                for (JsonObject star : store.getOrDefault("opc/auctionStar", Collections.emptyList())) {
                    JsonObject auction = find(store, "opc/auction", "id", text(star.get("auctionId")));
                    if (auction != null && String.valueOf(userId).equals(text(star.get("userId")))) {
                        starred.add(0, mine(store, auction, userId));
                    }
                }
                return page.apply(starred);
            }
            case "opc/auctionOrder/appList":
            case "opc/auctionOrder/appDetail": {
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject order : store.getOrDefault("opc/auctionOrder", Collections.emptyList())) {
                    boolean named = !params.has("id") || text(params.get("id")).equals(text(order.get("id")));
                    boolean status = !params.has("orderStatus") || text(params.get("orderStatus")).equals(text(order.get("orderStatus")));
                    if (named && status && String.valueOf(userId).equals(text(order.get("userId")))) {
                        orders.add(withAuction(store, order, userId));
                    }
                }
                if (path.endsWith("appList")) {
                    return page.apply(orders);
                }
                return orders.isEmpty() ? JsonNull.INSTANCE : orders.get(0);
            }
            case "opc/auctionOrder/tradeRecord": {
                // the deals: won orders, with the winner's nickname, the price and the goods
                List<JsonObject> deals = new ArrayList<>();
                for (JsonObject order : store.getOrDefault("opc/auctionOrder", Collections.emptyList())) {
                    JsonObject auction = find(store, "opc/auction", "id", text(order.get("auctionId")));
                    JsonObject winner = find(store, "uc/userinfo", "id", text(order.get("userId")));
                    boolean here = auction != null && (!params.has("communityId") || text(params.get("communityId")).equals(text(auction.get("communityId"))));
                    if (here && "true".equals(text(order.get("success")))) {
                        JsonObject deal = new JsonObject();
                        deal.addProperty("nickname", winner == null ? "" : or(winner, "nickname"));
                        deal.addProperty("tradePrice", or(order, "payPrice"));
                        deal.addProperty("goodsName", or(auction.getAsJsonObject("goodsDetail"), "goodsName"));
                        deals.add(deal);
                    }
                }
                return page.apply(deals);
            }
            case "opc/auctionOrder/received": {
                JsonObject order = find(store, "opc/auctionOrder", "id", text(params.get("id")));
                if (order != null && String.valueOf(userId).equals(text(order.get("userId")))) {
                    order.addProperty("orderStatus", 5);
                    order.addProperty("receivedTime", now);
                }
                return JsonNull.INSTANCE;
            }
            case "pay/app/v2/bill/list": {
                // the user's payable bills (status 2), grouped by community
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonObject bill : bills(store, userId, 2)) {
                    // one group per house or carport, in use (status) as that house or carport is stored
                    String owner = bill.has("parkingSpaceId") ? "park:" + text(bill.get("parkingSpaceId")) : "estate:" + text(bill.get("estateId"));
                    JsonObject group = groups.computeIfAbsent(text(bill.get("communityId")) + "/" + owner, key -> {
                        JsonObject g = new JsonObject();
                        g.add("communityId", bill.get("communityId"));
                        g.add("communityName", bill.get("communityName"));
                        g.addProperty("status", inUse(store, bill));
                        g.add("list", new JsonArray());
                        return g;
                    });
                    group.getAsJsonArray("list").add(bill);
                }
                JsonObject data = new JsonObject();
                JsonArray list = new JsonArray();
                groups.values().forEach(list::add);
                data.add("list", list);
                return data;
            }
            case "pay/app/v2/bill/history":
                return page.apply(bills(store, userId, 3));
            case "pay/app/v2/bill/detail": {
                JsonObject asked = params.has("params") ? JsonParser.parseString(text(params.get("params"))).getAsJsonObject() : params;
                JsonObject bill = find(store, "pay/bill", "billId", text(asked.get("billId")));
                return bill == null || !String.valueOf(userId).equals(text(bill.get("userId"))) ? JsonNull.INSTANCE : bill;
            }
            case "pay/app/bill/update-period-num": {
                // the user's bill for the periods he chose: the price of each added up, to the end of the last (unit 1 days, 2 months, 3 quarters, 4 years)
                JsonObject bill = find(store, "pay/bill", "billId", text(params.get("bill_id")));
                if (bill == null || !String.valueOf(userId).equals(text(bill.get("userId"))) || !bill.has("price")) {
                    return JsonNull.INSTANCE;
                }
                int num = Integer.parseInt(text(params.get("period_num"))), unit = Integer.parseInt(text(bill.get("periodUnit")));
                java.time.LocalDate start = java.time.LocalDate.parse(text(bill.get("startDate")));
                bill.addProperty("periodNum", num);
                bill.addProperty("endDate", (unit == 1 ? start.plusDays(num) : unit == 4 ? start.plusYears(num) : start.plusMonths(unit == 3 ? 3L * num : num)).minusDays(1).toString());
                bill.addProperty("amount", String.format(Locale.ROOT, "%.2f", Double.parseDouble(text(bill.get("price"))) * num));
                bill.add("receiveAmount", bill.get("amount"));
                return bill;
            }
            case "uc/guard/app/guardStatusList": {
                // the doors of the communities where the user has a verified house; a door is issued
                // ("2") once the user's certification holds a face photo, else it waits ("0")
                JsonObject verify = null;
                for (JsonObject v : store.getOrDefault("uc/user-verify", Collections.emptyList())) {
                    verify = String.valueOf(userId).equals(text(v.get("userId"))) ? v : verify;
                }
                boolean face = verify != null && "1".equals(text(verify.get("status"))) && !or(verify, "imgUrl").isEmpty();
                JsonArray communities = new JsonArray();
                for (JsonObject comm : store.getOrDefault("uc/guard", Collections.emptyList())) {
                    if (hasHouse(store, userId, text(comm.get("communityId")))) {
                        JsonObject doors = comm.deepCopy();
                        doors.getAsJsonArray("guardList").forEach(d -> d.getAsJsonObject().addProperty("sdkStatus", face ? "2" : "0"));
                        communities.add(doors);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("result", communities);
                return data;
            }
            case "notice/notice/list_by_user_cate": {
                // isPraise, praiseCount and shareCount from the user's and everyone's statistic records
                List<JsonObject> notices = new ArrayList<>();
                for (JsonObject notice : store.getOrDefault("notice/notice", Collections.emptyList())) {
                    if (asked(params, notice, "communityId") && asked(params, notice, "cateId")) {
                        JsonObject shown = notice.deepCopy();
                        int praises = 0;
                        int shares = 0;
                        boolean mine = false;
                        for (JsonObject stat : store.getOrDefault("notice/statistic", Collections.emptyList())) {
                            if (text(notice.get("id")).equals(text(stat.get("noticeId")))) {
                                boolean praise = "praise".equals(text(stat.get("type")));
                                praises += praise ? 1 : 0;
                                shares += praise ? 0 : 1;
                                mine |= praise && String.valueOf(userId).equals(text(stat.get("userId")));
                            }
                        }
                        shown.addProperty("isPraise", mine);
                        shown.addProperty("praiseCount", praises);
                        shown.addProperty("shareCount", shares);
                        notices.add(shown);
                    }
                }
                notices.sort((a, b) -> or(b, "operationTime").compareTo(or(a, "operationTime"))); // the newest first
                return page.apply(notices);
            }
            case "notice/statistic/praise_notice": {
                // a praise, or the user's second one taking it back (a guest's is no one's)
                List<JsonObject> stats = store.computeIfAbsent("notice/statistic", k -> new ArrayList<>());
                boolean taken = stats.removeIf(s -> "praise".equals(text(s.get("type"))) && text(params.get("noticeId")).equals(text(s.get("noticeId")))
                        && String.valueOf(userId).equals(text(s.get("userId"))));
                if (!taken && BackendServer.user(userId) != null) {
                    record(stats, params.deepCopy(), userId, now).addProperty("type", "praise");
                }
                return JsonNull.INSTANCE;
            }
            case "uc/guest/app/list":
            case "uc/guest/app/detail": {
                List<JsonObject> invites = new ArrayList<>();
                for (JsonObject invite : store.getOrDefault("uc/guest", Collections.emptyList())) {
                    boolean named = !params.has("inviteId") || text(params.get("inviteId")).equals(text(invite.get("id")));
                    if (named && String.valueOf(userId).equals(text(invite.get("userId")))) {
                        invites.add(0, inviteDetail(store, invite, me));
                    }
                }
                if (path.endsWith("list")) {
                    return page.apply(invites);
                }
                return invites.isEmpty() ? JsonNull.INSTANCE : invites.get(0);
            }
            case "uc/guest/app/cancel": {
                JsonObject invite = find(store, "uc/guest", "id", text(params.get("inviteId")));
                if (invite != null && String.valueOf(userId).equals(text(invite.get("userId")))) {
                    invite.addProperty("isDelete", true);
                }
                return JsonNull.INSTANCE;
            }
            case "uc/app/switchCommunity":
            case "uc/app/currentCommunity": {
                // the requester's current community: their own record, else the one of no user (the default)
                List<JsonObject> current = store.computeIfAbsent("uc/currentCommunity", k -> new ArrayList<>());
                JsonObject mine = null;
                for (JsonObject c : current) {
                    mine = String.valueOf(userId).equals(String.valueOf(text(c.get("userId")))) ? c : mine;
                }
                if (path.endsWith("currentCommunity")) {
                    return mine != null ? mine : current.isEmpty() ? JsonNull.INSTANCE : current.get(0);
                }
                if (mine == null) {
                    mine = current.isEmpty() ? new JsonObject() : current.get(0).deepCopy();
                    mine.addProperty("userId", userId);
                    current.add(mine);
                }
                mine.add("communityId", params.get("communityId"));
                mine.add("communityName", params.get("communityName"));
                return mine;
            }
            case "uc/app/communityList": {
                // current: the user's own current community; auth: those of the user's verified houses (none for a guest);
                // near and query: the stored communities of the city, county and name that the request gives
                JsonElement current = answer(store, "uc/app/currentCommunity", params, userId, page);
                String currentId = current.isJsonObject() ? text(current.getAsJsonObject().get("communityId")) : null;
                JsonArray auth = new JsonArray();
                JsonArray others = new JsonArray();
                for (JsonObject community : store.getOrDefault("uc/community", Collections.emptyList())) {
                    current = String.valueOf(currentId).equals(text(community.get("communityId"))) ? community : current;
                    if (hasHouse(store, userId, text(community.get("communityId")))) {
                        auth.add(community);
                    }
                    if (asked(params, community, "cityId") && asked(params, community, "countyId") && or(community, "communityName").contains(or(params, "communityName"))) {
                        others.add(community);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("current", current);
                data.add("auth", auth);
                data.add("near", others);
                data.add("query", others);
                return data;
            }
            case "uc/v2/app/homeData": {
                // comAdvice (complaints, visitors, doors) is open to a user with a verified house in his current community
                List<JsonObject> homes = store.getOrDefault("uc/homeData", Collections.emptyList());
                if (homes.isEmpty()) {
                    return null;
                }
                JsonObject home = homes.get(homes.size() - 1).deepCopy();
                JsonElement current = answer(store, "uc/app/currentCommunity", params, userId, page);
                boolean verified = me != null && current.isJsonObject() && hasHouse(store, text(me.get("id")), text(current.getAsJsonObject().get("communityId")));
                home.getAsJsonObject("comAdvice").addProperty("flag", verified);
                // askrel and parkmag (我的房屋, 我的车位 certified): a verified house there, a space of the user's own
                home.getAsJsonObject("askrel").addProperty("flag", verified);
                home.getAsJsonObject("parkmag").addProperty("flag", me != null && !CarportRoutes.ownSpaces(store, text(me.get("id"))).isEmpty());
                // the notice bar: the current community's newest notice, and how many of its notices the user has not read
                JsonObject newest = null;
                int unread = 0;
                for (JsonObject notice : BackendServer.where(store.getOrDefault("notice/notice", Collections.emptyList()), "communityId",
                        current.isJsonObject() ? text(current.getAsJsonObject().get("communityId")) : null)) {
                    newest = newest == null || or(notice, "operationTime").compareTo(or(newest, "operationTime")) > 0 ? notice : newest;
                    unread += read(store, userId, text(notice.get("id"))) ? 0 : 1;
                }
                JsonObject notices = new JsonObject();
                notices.addProperty("count", unread);
                notices.add("notice", newest == null ? JsonNull.INSTANCE : newest);
                home.add("noticeInfo", notices);
                // 服务热线: the current community's property phone
                JsonObject community = current.isJsonObject() ? find(store, "uc/community", "communityId", text(current.getAsJsonObject().get("communityId"))) : null;
                home.add("propertyContact", community == null ? JsonNull.INSTANCE : community.get("phone"));
                return home;
            }
            case "notice/notice/update_user_read":
                // the notice list read: each of the community's notices read by the signed-in user (not by a guest), at this time
                for (JsonObject notice : BackendServer.where(store.getOrDefault("notice/notice", Collections.emptyList()), "communityId", text(params.get("communityId")))) {
                    if (BackendServer.user(userId) != null) {
                        mark(store.computeIfAbsent("notice/userRead", k -> new ArrayList<>()), "noticeId", text(notice.get("id")), userId, now, true);
                    }
                }
                return JsonNull.INSTANCE;
            case "msg/msgUserRegister/binding": {
                // a user's push registration is one record: a new binding (each sign-in) changes the one he has
                List<JsonObject> registered = BackendServer.where(store.getOrDefault("msg/msgUserRegister", Collections.emptyList()), "userId", userId);
                if (!registered.isEmpty()) {
                    params.add("id", registered.get(0).get("id"));
                }
                return null;
            }
            case "nb/app/home/scrolledList": {
                // the home's ticker: who put used goods up for sale (type 1, 发布了二手好物), from the stored posts
                JsonArray list = new JsonArray();
                for (JsonObject post : BackendServer.newestFirst(store.getOrDefault("nb/basePost", Collections.emptyList()))) {
                    if ("4".equals(text(post.get("postType"))) && "5".equals(text(post.get("tagCode"))) && "1".equals(text(post.get("status")))) {
                        JsonObject item = new JsonObject();
                        item.add("nickname", post.get("nickname"));
                        item.add("avatarResUrl", post.get("avatarResUrl"));
                        item.addProperty("type", 1);
                        list.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
            case "uc/user-verify/checkUserVerify":
                // 重新认证 asks for the name and number of the user's own certification
                for (JsonObject verify : BackendServer.where(store.getOrDefault("uc/user-verify", Collections.emptyList()), "userId", BackendServer.user(userId))) {
                    if (or(params, "name").equals(or(verify, "name")) && or(params, "idNo").equals(or(verify, "idNo"))) {
                        return verify;
                    }
                }
                return BackendServer.envelope(1, "姓名或身份证号与实名认证信息不一致", JsonNull.INSTANCE);
            case "notice/pmAdvice/appCreate":
                // a new report waits for the property (待处理); the generic create stores it
                params.addProperty("adStatus", 1);
                return null;
            case "msg/userMsgRecord/v2/list": {
                // the signed-in user's own messages, with the red dots of the likes, comments and follows he has not yet seen
                JsonObject data = page.apply(BackendServer.newestFirst(BackendServer.where(store.getOrDefault("msg/userMsgRecord", Collections.emptyList()), "userId", BackendServer.user(userId)))).getAsJsonObject();
                data.add("moduleMsgVo", NeighborRoutes.unseen(store, userId));
                return data;
            }
            case "notice/pmAdvice/appListByPage":
            case "uc/user_setting":
            case "msg/msgUserRegister/getPushStatus":
                // the signed-in user's own reports, settings and push switches (none for no user or a guest); the generic logic answers them
                params.addProperty("userId", String.valueOf(BackendServer.user(userId)));
                return null;
            case "uc/guest/app/comm-list": {
                // the communities where the user has a verified house, offering the user's own verified houses and spaces there
                List<String> houses = new ArrayList<>();
                verifiedHouses(store, userId).forEach(house -> houses.add(text(house.get("estateId"))));
                List<String> spaces = new ArrayList<>();
                for (JsonObject comm : store.getOrDefault("park/userSpace", Collections.emptyList())) {
                    for (JsonElement space : comm.getAsJsonArray("parkingSpaceList")) {
                        if (String.valueOf(userId).equals(text(space.getAsJsonObject().get("userId")))) {
                            spaces.add(text(space.getAsJsonObject().get("parkingSpaceId")));
                        }
                    }
                }
                JsonArray offered = new JsonArray();
                for (JsonObject comm : store.getOrDefault("uc/guestComm", Collections.emptyList())) {
                    if (hasHouse(store, userId, text(comm.get("communityId")))) {
                        JsonObject mine = comm.deepCopy();
                        mine.add("estateList", only(comm.getAsJsonArray("estateList"), "estateId", houses));
                        mine.add("carportList", only(comm.getAsJsonArray("carportList"), "carportId", spaces));
                        offered.add(mine);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("result", offered);
                return data;
            }
            case "nb/appNews/appList":
            case "nb/appNews/appDetail": {
                // each article's likes and comments counted from their records; its like state from the user's own like
                List<JsonObject> news = new ArrayList<>();
                for (JsonObject item : BackendServer.newestFirst(store.getOrDefault("nb/appNews", Collections.emptyList()))) {
                    if (asked(params, item, "id") && asked(params, item, "type")) {
                        JsonObject shown = item.deepCopy();
                        List<JsonObject> likes = BackendServer.where(store.getOrDefault("nb/appNewsLike", Collections.emptyList()), "newsId", text(item.get("id")));
                        shown.addProperty("likeNum", likes.size());
                        shown.addProperty("likeStatus", !BackendServer.where(likes, "userId", BackendServer.user(userId)).isEmpty());
                        shown.addProperty("commentNum", BackendServer.where(store.getOrDefault("nb/appNewsComment", Collections.emptyList()), "newsId", text(item.get("id"))).size());
                        news.add(shown);
                    }
                }
                return path.endsWith("appList") ? page.apply(news) : news.isEmpty() ? JsonNull.INSTANCE : news.get(0);
            }
            case "nb/appNewsLike/appNewsLike": {
                // a like set or taken back: one like record per user and article (nothing written on the article)
                mark(store.computeIfAbsent("nb/appNewsLike", k -> new ArrayList<>()), "newsId", text(params.get("id")), userId, now,
                        BackendServer.user(userId) != null && params.has("status") && params.get("status").getAsBoolean());
                return JsonNull.INSTANCE;
            }
            case "nb/appNewsComment/publish":
                // a comment names its article by "id": kept as newsId, the comment gets its own id (the generic create stores it)
                params.add("newsId", params.remove("id"));
                return null;
            case "msg/userMsgRecord/unReadMsg": {
                // how many of the signed-in user's messages are unread
                int unread = 0;
                for (JsonObject message : BackendServer.where(store.getOrDefault("msg/userMsgRecord", Collections.emptyList()), "userId", BackendServer.user(userId))) {
                    unread += "true".equals(text(message.get("readStatus"))) ? 0 : 1;
                }
                JsonObject data = new JsonObject();
                data.addProperty("unReadNum", unread);
                return data;
            }
            case "msg/userMsgRecord/detail": {
                // the user's own message, opened: it is read (the list, reloaded on return, shows it read)
                JsonObject message = find(store, "msg/userMsgRecord", "id", text(params.get("id")));
                if (message == null || !String.valueOf(BackendServer.user(userId)).equals(text(message.get("userId")))) {
                    return JsonNull.INSTANCE;
                }
                message.addProperty("readStatus", true);
                return message;
            }
            case "msg/userMsgRecord/readAll":
                // the signed-in user's messages all marked read
                BackendServer.where(store.getOrDefault("msg/userMsgRecord", Collections.emptyList()), "userId", BackendServer.user(userId))
                        .forEach(message -> message.addProperty("readStatus", true));
                return JsonNull.INSTANCE;
            default:
                return null;
        }
    }

    /**
     * An auction as one user sees it: the star from his star records; the bond (1 not paid), the
     * win, the order's status and id from his own auction order for it; authUser, a verified house
     * of his in its community.
     */
    private static JsonObject mine(Map<String, List<JsonObject>> store, JsonObject auction, String userId) {
        JsonObject shown = auction.deepCopy();
        String id = text(auction.get("id"));
        boolean star = false;
        for (JsonObject s : BackendServer.where(store.getOrDefault("opc/auctionStar", Collections.emptyList()), "userId", userId)) {
            star |= id.equals(text(s.get("auctionId")));
        }
        JsonObject order = null;
        for (JsonObject o : BackendServer.where(store.getOrDefault("opc/auctionOrder", Collections.emptyList()), "userId", userId)) {
            order = id.equals(text(o.get("auctionId"))) ? o : order;
        }
        shown.addProperty("collectStatus", star);
        shown.add("depositStatus", order == null ? new JsonPrimitive(1) : order.get("depositStatus"));
        shown.addProperty("success", order != null && "true".equals(text(order.get("success"))));
        shown.add("orderStatus", order == null ? new JsonPrimitive(0) : order.get("orderStatus"));
        shown.add("orderId", order == null ? JsonNull.INSTANCE : order.get("id"));
        shown.addProperty("authUser", hasHouse(store, userId, text(auction.get("communityId"))));
        return shown;
    }

    /** An auction order as the screens read it: its auction and where it is sent. */
    private static JsonObject withAuction(Map<String, List<JsonObject>> store, JsonObject order, String userId) {
        JsonObject answer = order.deepCopy();
        JsonObject auction = find(store, "opc/auction", "id", text(order.get("auctionId")));
        answer.add("auctionDetail", auction == null ? JsonNull.INSTANCE : auction.deepCopy());
        List<JsonObject> addresses = new ArrayList<>();
        for (JsonObject a : store.getOrDefault("opc/userAddress", Collections.emptyList())) {
            if (String.valueOf(userId).equals(text(a.get("userId")))) {
                addresses.add(a);
            }
        }
        JsonObject address = find(store, "opc/userAddress", "id", text(order.get("userAddressId")));
        if (address == null && !addresses.isEmpty()) { // none chosen for the order: his default, else his first
            address = addresses.get(0);
            for (JsonObject a : addresses) {
                address = "true".equals(text(a.get("isDefault"))) ? a : address;
            }
        }
        JsonObject send = new JsonObject();
        send.addProperty("userAddressId", address == null ? "" : text(address.get("id")));
        send.addProperty("name", address == null ? "" : text(address.get("name")));
        send.addProperty("phone", address == null ? "" : text(address.get("phone")));
        send.addProperty("address", address == null ? "" : String.format("%s%s%s%s", or(address, "provinceName"),
                or(address, "cityName"), or(address, "countyName"), or(address, "locAddress")));
        send.add("sendNo", order.get("sendNo"));
        send.add("sendTime", order.get("sendTime"));
        send.add("receivedTime", order.get("receivedTime"));
        answer.add("sendDetail", send);
        return answer;
    }

    /** An invitation as the list and detail read it: community, houses and doors by name. */
    private static JsonObject inviteDetail(Map<String, List<JsonObject>> store, JsonObject invite, JsonObject me) {
        JsonObject detail = invite.deepCopy();
        JsonObject comm = find(store, "uc/guestComm", "communityId", text(invite.get("communityId")));
        JsonArray estates = new JsonArray();
        if (comm != null) {
            detail.add("communityName", comm.get("communityName"));
            for (JsonElement estate : comm.getAsJsonArray("estateList")) {
                // houses only for an invitation that enters the unit (the app sends its picks whatever is chosen)
                if (invite.has("estateIds") && "true".equals(text(invite.get("isEnterBuilding")))
                        && invite.getAsJsonArray("estateIds").contains(estate.getAsJsonObject().get("estateId"))) {
                    estates.add(estate);
                }
            }
            detail.add("guardInfo", comm.get("guardList"));
        }
        detail.add("estateInfo", estates);
        // car spaces only for an invitation that uses them (the app sends its list whatever is chosen)
        if (!detail.has("carportInfo") || detail.get("carportInfo").isJsonNull() || !"true".equals(text(detail.get("isUseCarport")))) {
            detail.add("carportInfo", new JsonArray());
        }
        detail.addProperty("createOpName", me == null ? "" : text(me.get("nickname")));
        for (String flag : new String[]{"isDelete", "isVisited", "isActivated"}) {
            if (!detail.has(flag)) {
                detail.addProperty(flag, false);
            }
        }
        return detail;
    }

    /** The item, stored as the user's new record: its id, the user and the time. */
    private static JsonObject record(List<JsonObject> items, JsonObject item, String userId, String now) {
        item.addProperty("id", String.valueOf(++seq));
        item.addProperty("userId", userId);
        item.addProperty("createTime", now);
        items.add(item);
        return item;
    }

    /** The user's one record naming the target (a star, a like): taken away, and made anew when on. */
    private static void mark(List<JsonObject> items, String key, String target, String userId, String now, boolean on) {
        items.removeIf(item -> String.valueOf(target).equals(text(item.get(key))) && String.valueOf(userId).equals(text(item.get("userId"))));
        if (on) {
            record(items, new JsonObject(), userId, now).addProperty(key, target);
        }
    }

    /** Whether the user has read the notice (a guest or no user has read none). */
    private static boolean read(Map<String, List<JsonObject>> store, String userId, String noticeId) {
        for (JsonObject read : BackendServer.where(store.getOrDefault("notice/userRead", Collections.emptyList()), "noticeId", noticeId)) {
            if (String.valueOf(userId).equals(text(read.get("userId")))) {
                return true;
            }
        }
        return false;
    }

    /** The items whose field is one of the values. */
    private static JsonArray only(JsonArray items, String key, List<String> values) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            if (values.contains(text(item.getAsJsonObject().get(key)))) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** Whether the item has the value that the request asks for (if it asks for one). */
    private static boolean asked(JsonObject params, JsonObject item, String key) {
        String value = text(params.get(key));
        return value == null || value.isEmpty() || value.equals(text(item.get(key)));
    }

    /** The user's verified houses (es/estate, as HouseRoutes keeps it). */
    private static List<JsonObject> verifiedHouses(Map<String, List<JsonObject>> store, String userId) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonObject item : BackendServer.where(store.getOrDefault("es/estate", Collections.emptyList()), "userId", userId)) {
            for (JsonElement estate : item.has("estateList") ? item.getAsJsonArray("estateList") : new JsonArray()) {
                if ("true".equals(text(estate.getAsJsonObject().get("isVerified")))) {
                    houses.add(estate.getAsJsonObject());
                }
            }
        }
        return houses;
    }

    /** Whether the user has a verified house in the community. */
    static boolean hasHouse(Map<String, List<JsonObject>> store, String userId, String communityId) {
        for (JsonObject house : verifiedHouses(store, userId)) {
            if (String.valueOf(communityId).equals(text(house.get("communityId")))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the house (estateId) or carport (parkingSpaceId) that the bill belongs to is in use. */
    private static boolean inUse(Map<String, List<JsonObject>> store, JsonObject bill) {
        if (bill.has("parkingSpaceId")) {
            JsonObject space = find(store, "park/spaceDetail", "parkingSpaceId", text(bill.get("parkingSpaceId")));
            return space != null && "true".equals(text(space.get("status")));
        }
        for (JsonObject item : store.getOrDefault("es/estate", Collections.emptyList())) {
            for (JsonElement estate : item.has("estateList") ? item.getAsJsonArray("estateList") : new JsonArray()) {
                if (String.valueOf(text(bill.get("estateId"))).equals(text(estate.getAsJsonObject().get("estateId")))) {
                    return "true".equals(text(estate.getAsJsonObject().get("status")));
                }
            }
        }
        return false;
    }

    private static List<JsonObject> bills(Map<String, List<JsonObject>> store, String userId, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bill : store.getOrDefault("pay/bill", Collections.emptyList())) {
            if (String.valueOf(userId).equals(text(bill.get("userId"))) && String.valueOf(status).equals(text(bill.get("status")))) {
                list.add(bill);
            }
        }
        return list;
    }

    private static JsonObject find(Map<String, List<JsonObject>> store, String resource, String key, String value) {
        List<JsonObject> hits = BackendServer.where(store.getOrDefault(resource, Collections.emptyList()), key, value);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private static String or(JsonObject o, String key) {
        String s = text(o.get(key));
        return s == null ? "" : s;
    }
}
