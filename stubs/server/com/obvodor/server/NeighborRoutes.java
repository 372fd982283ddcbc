/*
 * Stands in for the neighbour-circle part of the app's backend (the "nb/" paths of NeighborService):
 * posts, comments, likes, collections, follows, talent applications and neighbour payments.
 * Part of the backend stand-in (BackendServer); not the real backend.
 */
package com.obvodor.server;

import static com.obvodor.server.BackendServer.envelope;
import static com.obvodor.server.BackendServer.newestFirst;
import static com.obvodor.server.BackendServer.ok;
import static com.obvodor.server.BackendServer.str;
import static com.obvodor.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * The neighbour paths that need more than the generic store: a published post gets what the server
 * knows (author, community, kind), comments, likes, collections, follows and votes are records of their
 * own and a post's counts and the reader's states are computed from them, lists are filtered by
 * the request and the user, and payments answer unpaid (but for one paid wholly from 零钱, booked and paid once its pay password is checked).
 */
final class NeighborRoutes {

    static final String POSTS = "nb/basePost";
    static final String COMMENTS = "nb/postComment";
    static final String LIKES = "nb/like";
    static final String COLLECTIONS = "nb/postCollection";
    static final String FOLLOWS = "nb/fanFollowRelation";
    static final String SKILL_USERS = "nb/skillUser";
    static final String ORDERS = "nb/userOrder";
    static final String PACKETS = "nb/redPacket";
    static final String RECEIPTS = "nb/receivePacket";
    static final String VOTES = "nb/votePost";
    static final String SEEN = "nb/msgSeen";

    /** postType and tagCode of each publish path (0: the tagCode the app sends, as a car space's: 3 出租 or 7 出售, 4 求租 or 8 求购). */
    private static final Map<String, int[]> KINDS = Map.of(
            "general", new int[]{1, 0}, "houseRent", new int[]{2, 1}, "houseWanted", new int[]{2, 2},
            "spaceRent", new int[]{3, 0}, "spaceWanted", new int[]{3, 0}, "usedSell", new int[]{4, 5},
            "usedBuy", new int[]{4, 6}, "skill", new int[]{5, 0});

    private final Map<String, List<JsonObject>> store;
    private final String userId;
    private final LongSupplier seq;

    private NeighborRoutes(Map<String, List<JsonObject>> store, String userId, LongSupplier seq) {
        this.store = store;
        this.userId = userId;
        this.seq = seq;
    }

    /** The answer (the app's envelope) for a neighbour path, or null when the path is not one of these. */
    static JsonElement answer(String path, JsonObject params, String userId, Map<String, List<JsonObject>> store, LongSupplier seq) {
        if (path.equals("es/app/estate/to_rent") || path.equals("park/app/parkingRentRecord/getUserOwnerSpaceListByNb")) {
            return new NeighborRoutes(store, userId, seq).toRent(path);
        }
        if (!path.startsWith("nb/")) {
            return null;
        }
        return new NeighborRoutes(store, userId, seq).answer(path, params);
    }

    /**
     * What the reader may let (the publish sheet's "for rent" options): their verified houses that they own as
     * {@code result} (community, floor, floors of the building), their own carports as {@code list}
     * (community, garage, space), each a space of theirs.
     */
    private JsonElement toRent(String path) {
        JsonObject me = user(userId);
        if (me == null) {
            return envelope(99, "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        JsonArray items = new JsonArray();
        JsonObject data = new JsonObject();
        if (path.startsWith("es/")) {
            for (JsonObject house : where("es/estate", "userId", userId)) {
                for (JsonElement e : house.getAsJsonArray("estateList")) {
                    JsonObject estate = e.getAsJsonObject();
                    if ("2".equals(str(estate, "auditStatus")) && str(me, "username").equals(str(estate, "ownerPhone"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", str(estate, "estateId"));
                        item.addProperty("communityName", str(estate, "communityName"));
                        item.addProperty("floor", str(estate, "floor"));
                        item.addProperty("floorAmount", str(estate, "floorAmount"));
                        items.add(item);
                    }
                }
            }
            data.add("result", items);
        } else {
            for (JsonObject place : store.getOrDefault("park/userSpace", Collections.emptyList())) {
                for (JsonElement e : place.getAsJsonArray("parkingSpaceList")) {
                    JsonObject space = e.getAsJsonObject();
                    if ("1".equals(str(space, "managerType")) && userId.equals(str(space, "userId"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", str(space, "parkingSpaceId"));
                        item.addProperty("communityName", str(place, "communityName"));
                        item.addProperty("garageName", str(space, "garageName"));
                        item.addProperty("spaceName", str(space, "parkingSpaceName"));
                        items.add(item);
                    }
                }
            }
            data.add("list", items);
        }
        return ok(data);
    }

    private JsonElement answer(String path, JsonObject params) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("nb/basePost/publish/") && KINDS.containsKey(last)) {
            return publish(last, params);
        }
        switch (path) {
            case "nb/basePost/publish/postDetail": {
                JsonObject post = find(POSTS, "id", str(params, "id"));
                return ok(post == null ? JsonNull.INSTANCE : view(post));
            }
            case "nb/basePost/post/list":
                return ok(page(posts(params), params));
            case "nb/app/home/usedPost": {
                // the home's used goods: the posts of used goods for sale in the reader's current community
                JsonObject filter = new JsonObject();
                filter.addProperty("postType", KINDS.get("usedSell")[0]);
                filter.addProperty("tagCode", KINDS.get("usedSell")[1]);
                filter.addProperty("status", 1);
                filter.addProperty("communityId", current(me(), "communityId"));
                return ok(page(views(newestFirst(matching(POSTS, filter))), params));
            }
            case "nb/app/home/neigbCenter": {
                // the home's 邻里圈: the posts on show in the reader's current community, with counts and the reader's own states
                JsonObject filter = new JsonObject();
                filter.addProperty("status", 1);
                filter.addProperty("communityId", current(me(), "communityId"));
                return ok(page(views(newestFirst(matching(POSTS, filter))), params));
            }
            case "nb/basePost/owner/post": {
                String owner = str(params, "userId") != null ? str(params, "userId") : userId;
                JsonObject filter = new JsonObject();
                filter.addProperty("userId", owner);
                if (!owner.equals(userId)) {
                    // another user's page: the posts on show only
                    filter.addProperty("status", 1);
                }
                return ok(page(views(newestFirst(matching(POSTS, filter))), params));
            }
            case "nb/basePost/collection/list": {
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject c : newestFirst(mine(COLLECTIONS))) {
                    JsonObject post = find(POSTS, "id", str(c, "postId"));
                    if (post != null) {
                        posts.add(view(post));
                    }
                }
                return ok(page(posts, params));
            }
            case "nb/postComment/publish":
                return comment(params);
            case "nb/like/postLike":
                return toggle(LIKES, params);
            case "nb/postCollection/collect":
                return toggle(COLLECTIONS, params);
            case "nb/postComment/own":
                return ok(page(commentsOnPosts(newestFirst(mine(COMMENTS))), params));
            case "nb/votePost/vote":
                return vote(str(params, "id"));
            case "nb/postComment/msg/own":
                opened("comment");
                return ok(page(withPosts(onMyPosts(COMMENTS)), params));
            case "nb/like/msg/own":
                opened("like");
                return ok(page(withPosts(onMyPosts(LIKES)), params));
            case "nb/postComment/delete": {
                JsonObject comment = find(COMMENTS, "id", str(params, "id"));
                if (comment != null && userId != null && userId.equals(str(comment, "userId"))) {
                    store.get(COMMENTS).remove(comment);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "nb/basePost/update/houseRent":
            case "nb/basePost/update/spaceRent":
            case "nb/basePost/update/usedSell": {
                // the user's own post changed: its words and pictures, and its kind's fields in its detail too
                JsonObject post = find(POSTS, "id", str(params, "id"));
                if (post != null && userId != null && userId.equals(str(post, "userId"))) {
                    JsonObject detail = post.has("detailVo") && post.get("detailVo").isJsonObject() ? post.getAsJsonObject("detailVo") : new JsonObject();
                    for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                        if (!e.getKey().equals("id")) {
                            post.add(e.getKey(), e.getValue());
                            if (!e.getKey().equals("content") && !e.getKey().endsWith("Url")) {
                                detail.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                    post.add("detailVo", detail);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "nb/phoneProtect/getTel": {
                // the contact phone that the post's author gave, for a signed-in reader
                JsonObject post = find(POSTS, "id", str(params, "id"));
                if (post == null || user(userId) == null || contactPhone(view(post)) == null) {
                    return envelope(1, "未留联系电话", JsonNull.INSTANCE);
                }
                JsonObject tel = new JsonObject();
                tel.addProperty("phone", contactPhone(view(post)));
                return ok(tel);
            }
            case "nb/basePost/update/status": {
                // the user's own post taken down (status 2) or put back up (1)
                JsonObject post = find(POSTS, "id", str(params, "id"));
                if (post != null && userId != null && userId.equals(str(post, "userId"))) {
                    post.addProperty("status", "true".equals(str(params, "onOffFlag")) ? 1 : 2);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "nb/home/baseData":
                return homeBaseData(str(params, "userId") != null ? str(params, "userId") : userId);
            case "nb/fanFollowRelation/updateFollow":
                return follow(params);
            case "nb/fanFollowRelation/followList":
                return ok(page(people(FOLLOWS, "userId", "followUserId", str(params, "userId")), params));
            case "nb/fanFollowRelation/fanList":
                return ok(page(people(FOLLOWS, "followUserId", "userId", str(params, "userId")), params));
            case "nb/fanFollowRelation/msg/own":
                opened("follow");
                return ok(page(people(FOLLOWS, "followUserId", "userId", null), params));
            case "nb/postDict/list": {
                JsonObject filter = new JsonObject();
                filter.add("dictType", params.get("type"));
                return ok(page(matching("nb/postDict", filter), params));
            }
            case "nb/postDict/skill/list":
                return ok(page(store.getOrDefault("nb/skillTag", Collections.emptyList()), params));
            case "nb/skillPost/isSkillUser":
            case "nb/skillPost/skillTagList":
                return ok(skillUser());
            case "nb/skillUser/submitApplication":
                return apply(params);
            case "nb/skillUser/upSkillUser":
                return reapply(params);
            case "nb/skillUser/getSkillUser": {
                // the reader's last application; without one, audit status 1 (none)
                List<JsonObject> applications = where(SKILL_USERS, "userId", userId);
                JsonObject none = new JsonObject();
                none.addProperty("userId", userId);
                none.addProperty("auditStatus", NONE);
                return ok(applications.isEmpty() ? none : applications.get(applications.size() - 1));
            }
            case "nb/skillPost/own/list":
                return ok(page(skillPosts(str(params, "userId")), params));
            case "nb/skillPost/app/onOff":
            case "nb/skillPost/update":
            case "nb/skillPost/modify":
                return changeSkillPost(path, params);
            case "nb/receivePacket/open":
                return openPacket(str(params, "id"));
            case "nb/receivePacket/detail":
                return packetDetail(str(params, "id"));
            case "nb/userOrder/used/pay":
                return usedPay(params);
            case "nb/order/getBuy":
                return ok(page(newestFirst(where(ORDERS, "buyUserId", userId)), params));
            case "nb/order/getSell":
                return ok(page(newestFirst(where(ORDERS, "sellUserId", userId)), params));
            case "nb/order/getDetails":
                return orderDetail(str(params, "id"));
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ posts

    /** A new post: what the app sent plus its kind, author, community, status and time. */
    private JsonElement publish(String kind, JsonObject params) {
        JsonObject me = user(userId);
        if (me == null) {
            return envelope(99, "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        BigDecimal wxPay = decimal(params, "wxPay");
        BigDecimal balancePay = decimal(params, "balancePay");
        JsonObject refused = params.has("redPacketInfo") && balancePay.signum() > 0 ? WalletRoutes.refusal(store, userId, str(params, "payPassword"), balancePay) : null;
        if (refused != null) {
            return refused;
        }
        JsonObject post = params.deepCopy();
        JsonElement redPacket = post.remove("redPacketInfo");
        for (String key : new String[]{"payPassword", "balancePay", "totalPay", "wxPay"}) {
            post.remove(key);
        }
        int[] types = KINDS.get(kind);
        post.addProperty("postType", types[0]);
        if (types[1] != 0) {
            post.addProperty("tagCode", String.valueOf(types[1]));
        } else if (post.has("tagCode") && !post.get("tagCode").isJsonNull()) {
            post.addProperty("tagCode", str(post, "tagCode"));
        }
        // The kind's own fields (prices, rooms, delivery, ...) are its detail.
        JsonObject detail = post.deepCopy();
        for (String key : new String[]{"content", "imgUrl", "videoUrl", "activityId"}) {
            detail.remove(key);
        }
        post.add("detailVo", detail);
        post.addProperty("userId", userId);
        post.addProperty("nickname", str(me, "nickname"));
        post.addProperty("avatarResUrl", str(me, "avatar_uri"));
        post.addProperty("communityId", current(me, "communityId"));
        post.addProperty("communityName", current(me, "communityName"));
        post.addProperty("status", 1);
        post.addProperty("postSource", 1);
        post.addProperty("topFlag", false);
        post.addProperty("sellStatus", false);
        create(POSTS, post);
        if (redPacket == null || !redPacket.isJsonObject() || wxPay.signum() <= 0 && balancePay.signum() <= 0) {
            return ok(JsonNull.INSTANCE);
        }
        // The red packet waits for its payment, which stays unpaid; paid wholly from 零钱 it is paid at once (the post published).
        JsonObject packet = redPacket.getAsJsonObject().deepCopy();
        packet.addProperty("postId", str(post, "id"));
        packet.addProperty("userId", userId);
        packet.addProperty("payStatus", 0);
        JsonObject unpaid = unpaidOrder(packet, "nb/redPacket", wxPay, balancePay);
        if (wxPay.signum() > 0) {
            return ok(unpaid);
        }
        packet.addProperty("payStatus", 1);
        book(userId, 1, balancePay.negate(), "发放红包", str(packet, "orderNo"));
        return ok(JsonNull.INSTANCE);
    }

    /** All posts a list request names: community (unless all cities), kind and tag, newest first. */
    private List<JsonObject> posts(JsonObject params) {
        JsonObject filter = new JsonObject();
        if (!"true".equals(str(params, "allCity"))) {
            filter.add("communityId", params.get("communityId"));
        }
        filter.add("postType", params.get("postType"));
        filter.add("tagCode", params.get("tagCode"));
        filter.addProperty("status", 1);
        return views(newestFirst(matching(POSTS, filter)));
    }

    /** A post as the reader sees it: counts from the records, the reader's like, collect and follow states, its author's badges. */
    private JsonObject view(JsonObject post) {
        JsonObject v = post.deepCopy();
        String id = str(post, "id");
        // the kind's fields (rent, floors, phone, ...) read from the post itself too, as the edit forms read them
        if (v.has("detailVo") && v.get("detailVo").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("detailVo").entrySet()) {
                if (!v.has(e.getKey())) {
                    v.add(e.getKey(), e.getValue());
                }
            }
        }
        v.addProperty("showPhone", contactPhone(v) != null);
        v.addProperty("likeNum", count(LIKES, id));
        v.addProperty("commentNum", count(COMMENTS, id));
        v.addProperty("likeStatus", userId != null && mineOn(LIKES, id) != null);
        v.addProperty("collectStatus", userId != null && mineOn(COLLECTIONS, id) != null);
        v.addProperty("relatType", relation(str(post, "userId")));
        // the author's badges: 业主 (a verified house in the post's community), 达人 (an approved talent)
        v.addProperty("authFlag", ServiceRoutes.hasHouse(store, str(post, "userId"), str(post, "communityId")));
        v.addProperty("isSkillUser", approved(str(post, "userId")));
        // A paid red packet shows on its post; redStatus: the reader has taken their share.
        JsonObject packet = paidPacket(id);
        v.addProperty("hasPacket", packet != null);
        v.add("redPacketInfo", packet == null ? JsonNull.INSTANCE : packet.deepCopy());
        v.addProperty("redStatus", packet != null && userId != null && mineOn(RECEIPTS, id) != null);
        JsonArray comments = new JsonArray();
        for (JsonObject c : newestFirst(on(COMMENTS, id))) {
            comments.add(c.deepCopy());
        }
        v.add("commentList", comments);
        if (v.has("detailVo") && v.get("detailVo").isJsonObject() && v.getAsJsonObject("detailVo").has("optionList")) {
            votes(v.getAsJsonObject("detailVo"), id);
        }
        return v;
    }

    /** The contact phone that the post gives, or null. */
    private static String contactPhone(JsonObject post) {
        String phone = str(post, "contactPhone");
        return phone == null || phone.isEmpty() ? null : phone;
    }

    /** A vote's options with their counts, the number of voters and the reader's own option, from the vote records. */
    private void votes(JsonObject detail, String postId) {
        List<JsonObject> votes = on(VOTES, postId);
        for (JsonElement option : detail.getAsJsonArray("optionList")) {
            option.getAsJsonObject().addProperty("voteNum", where(VOTES, "optionId", str(option.getAsJsonObject(), "id")).size());
        }
        detail.addProperty("voteSum", votes.size());
        JsonObject own = mineOn(VOTES, postId);
        detail.addProperty("userOptionId", own == null ? "" : str(own, "optionId"));
    }

    /** The reader votes for the option (once per vote post); answers the post's options with their counts as {@code list}. */
    private JsonElement vote(String optionId) {
        if (user(userId) == null) {
            return envelope(99, "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        for (JsonObject post : store.getOrDefault(POSTS, Collections.emptyList())) {
            JsonObject detail = post.has("detailVo") && post.get("detailVo").isJsonObject() ? post.getAsJsonObject("detailVo") : null;
            for (JsonElement option : detail != null && detail.has("optionList") ? detail.getAsJsonArray("optionList") : new JsonArray()) {
                if (optionId != null && optionId.equals(str(option.getAsJsonObject(), "id"))) {
                    if (mineOn(VOTES, str(post, "id")) == null) {
                        JsonObject vote = new JsonObject();
                        vote.addProperty("postId", str(post, "id"));
                        vote.addProperty("optionId", optionId);
                        vote.addProperty("userId", userId);
                        create(VOTES, vote);
                    }
                    JsonObject counted = detail.deepCopy();
                    votes(counted, str(post, "id"));
                    JsonObject data = new JsonObject();
                    data.add("list", counted.get("optionList"));
                    return ok(data);
                }
            }
        }
        return envelope(1, "投票不存在", JsonNull.INSTANCE);
    }

    private List<JsonObject> views(List<JsonObject> posts) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) {
            list.add(view(post));
        }
        return list;
    }

    // ------------------------------------------------------------------ comments, likes, collections

    private JsonElement comment(JsonObject params) {
        JsonObject post = find(POSTS, "id", str(params, "id"));
        JsonObject me = user(userId);
        if (post == null || me == null) {
            return envelope(1, "帖子不存在", JsonNull.INSTANCE);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("postId", str(post, "id"));
        comment.addProperty("userId", userId);
        comment.addProperty("nickname", str(me, "nickname"));
        comment.addProperty("avatarResUrl", str(me, "avatar_uri"));
        comment.addProperty("comment", str(params, "content"));
        comment.addProperty("content", str(params, "content"));
        // The app reads type 1 and 2 as likes (of a post, of a comment), any other as a comment.
        comment.addProperty("type", 3);
        JsonObject replied = find(COMMENTS, "id", str(params, "commentId"));
        if (replied != null) {
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"id", "postId", "userId", "nickname", "comment"}) {
                reply.add(key, replied.get(key));
            }
            comment.add("replyComment", reply);
            comment.addProperty("replyNickname", str(replied, "nickname"));
        }
        create(COMMENTS, comment);
        return ok(JsonNull.INSTANCE);
    }

    /** A like or a collection: status true adds the reader's record on the post, false removes it. */
    private JsonElement toggle(String resource, JsonObject params) {
        JsonObject post = find(POSTS, "id", str(params, "id"));
        JsonObject me = user(userId);
        if (post == null || me == null) {
            return envelope(1, "帖子不存在", JsonNull.INSTANCE);
        }
        JsonObject existing = mineOn(resource, str(post, "id"));
        if ("true".equals(str(params, "status"))) {
            if (existing == null) {
                JsonObject record = new JsonObject();
                record.addProperty("postId", str(post, "id"));
                record.addProperty("userId", userId);
                record.addProperty("nickname", str(me, "nickname"));
                record.addProperty("avatarResUrl", str(me, "avatar_uri"));
                record.addProperty("type", 1);
                create(resource, record);
            }
        } else if (existing != null) {
            store.get(resource).remove(existing);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** Records (comments, likes) on the reader's posts by others, newest first. */
    private List<JsonObject> onMyPosts(String resource) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : newestFirst(store.getOrDefault(resource, Collections.emptyList()))) {
            JsonObject post = find(POSTS, "id", str(r, "postId"));
            if (post != null && userId != null && userId.equals(str(post, "userId")) && !userId.equals(str(r, "userId"))) {
                list.add(r);
            }
        }
        return list;
    }

    /** When the reader opened his list of new likes, comments or follows (one record per user). */
    private void opened(String kind) {
        if (user(userId) != null) {
            List<JsonObject> mine = where(SEEN, "userId", userId);
            JsonObject seen = mine.isEmpty() ? create(SEEN, new JsonObject()) : mine.get(0);
            seen.addProperty("userId", userId);
            seen.addProperty(kind, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        }
    }

    /** The message screen's red dots: likes and comments of others on the user's posts, follows of him, since he last opened each list. */
    static JsonObject unseen(Map<String, List<JsonObject>> store, String userId) {
        NeighborRoutes r = new NeighborRoutes(store, BackendServer.user(userId), () -> 0);
        List<JsonObject> mine = r.where(SEEN, "userId", r.userId);
        JsonObject dots = new JsonObject();
        for (String kind : new String[]{"like", "comment", "follow"}) {
            String seen = mine.isEmpty() ? null : str(mine.get(0), kind);
            List<JsonObject> records = kind.equals("follow") ? r.where(FOLLOWS, "followUserId", r.userId) : r.onMyPosts(kind.equals("like") ? LIKES : COMMENTS);
            dots.addProperty(kind, records.stream().anyMatch(x -> seen == null || str(x, "createTime") != null && str(x, "createTime").compareTo(seen) > 0));
        }
        return dots;
    }

    /** Copies of the records, each with the post it is on as basePostVo. */
    private List<JsonObject> withPosts(List<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            JsonObject post = find(POSTS, "id", str(r, "postId"));
            JsonObject copy = r.deepCopy();
            if (post != null) {
                copy.add("basePostVo", view(post));
            }
            list.add(copy);
        }
        return list;
    }

    /** The reader's comments, each as its post (the post's fields) with the comment's own id, words, type and reply. */
    private List<JsonObject> commentsOnPosts(List<JsonObject> comments) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            JsonObject post = find(POSTS, "id", str(c, "postId"));
            JsonObject row = post == null ? new JsonObject() : view(post);
            row.addProperty("isdeletPost", post == null);
            for (String key : new String[]{"id", "postId", "comment", "type", "replyComment", "replyNickname"}) {
                if (c.has(key)) {
                    row.add(key, c.get(key));
                }
            }
            list.add(row);
        }
        return list;
    }

    // ------------------------------------------------------------------ people

    private JsonElement homeBaseData(String id) {
        JsonObject user = user(id);
        if (user == null) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", id);
        data.addProperty("nickname", str(user, "nickname"));
        data.addProperty("avatarResUrl", str(user, "avatar_uri"));
        data.addProperty("fanNum", where(FOLLOWS, "followUserId", id).size());
        data.addProperty("followNum", where(FOLLOWS, "userId", id).size());
        // the collected posts that are still there, as 我的收藏 lists them
        data.addProperty("collectionNum", where(COLLECTIONS, "userId", id).stream().filter(c -> find(POSTS, "id", str(c, "postId")) != null).count());
        data.addProperty("isSkillUser", approved(id));
        data.addProperty("relatType", relation(id));
        return ok(data);
    }

    /** relationFlag true follows the user, false stops following; answers the new relation. */
    private JsonElement follow(JsonObject params) {
        String other = str(params, "userId");
        if (userId == null || user(other) == null || other.equals(userId)) {
            return envelope(1, "用户不存在", JsonNull.INSTANCE);
        }
        JsonObject existing = null;
        for (JsonObject f : where(FOLLOWS, "userId", userId)) {
            if (other.equals(str(f, "followUserId"))) {
                existing = f;
            }
        }
        if ("true".equals(str(params, "relationFlag"))) {
            if (existing == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", userId);
                f.addProperty("followUserId", other);
                create(FOLLOWS, f);
            }
        } else if (existing != null) {
            store.get(FOLLOWS).remove(existing);
        }
        JsonObject data = new JsonObject();
        data.addProperty("relatType", relation(other));
        return ok(data);
    }

    /**
     * The reader's relation to a user as the app reads it: 0 none (the reader, or no reader),
     * 1 the reader follows them, 2 the reader does not follow them, 3 they follow each other.
     */
    private int relation(String other) {
        if (userId == null || other == null || other.equals(userId)) {
            return 0;
        }
        boolean follows = false;
        boolean followed = false;
        for (JsonObject f : store.getOrDefault(FOLLOWS, Collections.emptyList())) {
            follows |= userId.equals(str(f, "userId")) && other.equals(str(f, "followUserId"));
            followed |= other.equals(str(f, "userId")) && userId.equals(str(f, "followUserId"));
        }
        return follows ? (followed ? 3 : 1) : 2;
    }

    /** The users on the other side of the follow records whose {@code self} field is the user (default: the reader). */
    private List<JsonObject> people(String resource, String self, String other, String of) {
        String id = of != null && !of.isEmpty() ? of : userId;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : newestFirst(where(resource, self, id))) {
            JsonObject user = user(str(f, other));
            if (user != null) {
                JsonObject p = new JsonObject();
                p.addProperty("userId", str(user, "id"));
                p.addProperty("nickname", str(user, "nickname"));
                p.addProperty("avatarResUrl", str(user, "avatar_uri"));
                p.addProperty("createTime", str(f, "createTime"));
                p.addProperty("relatType", relation(str(user, "id")));
                p.addProperty("skillUser", approved(str(user, "id")));
                list.add(p);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ talent

    /**
     * Talent audit statuses as the app reads them (TalentExamineResultActivity, AddPostManager):
     * 1 none, 2 waiting for the audit, 3 refused, 4 approved.
     */
    private static final int NONE = 1;
    private static final int WAITING = 2;
    private static final int APPROVED = 4;

    /**
     * The reader's talent state: approved or not, the last application's audit status, and the
     * approved tags, each with status true when the reader already publishes a service under it.
     */
    private JsonObject skillUser() {
        JsonObject data = new JsonObject();
        JsonObject application = null;
        JsonArray tags = new JsonArray();
        for (JsonObject a : where(SKILL_USERS, "userId", userId)) {
            application = a;
            if (!String.valueOf(APPROVED).equals(str(a, "auditStatus"))) {
                continue;
            }
            for (JsonObject group : store.getOrDefault("nb/skillTag", Collections.emptyList())) {
                for (JsonElement child : group.getAsJsonArray("child")) {
                    String code = str(child.getAsJsonObject(), "code");
                    if (code.equals(str(a, "tagCode"))) {
                        JsonObject filter = new JsonObject();
                        filter.addProperty("userId", userId);
                        filter.addProperty("postType", 5);
                        filter.addProperty("tagCode", code);
                        JsonObject tag = new JsonObject();
                        tag.addProperty("code", code);
                        tag.addProperty("value", str(child.getAsJsonObject(), "value"));
                        tag.addProperty("status", !matching(POSTS, filter).isEmpty());
                        tags.add(tag);
                    }
                }
            }
        }
        data.addProperty("status", approved(userId));
        data.addProperty("auditStatus", application == null ? NONE : application.get("auditStatus").getAsInt());
        data.add("list", tags);
        return data;
    }

    /** A talent application waits for its audit. */
    private JsonElement apply(JsonObject params) {
        if (user(userId) == null) {
            return envelope(99, "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        JsonObject application = params.deepCopy();
        application.addProperty("userId", userId);
        application.addProperty("auditStatus", WAITING);
        create(SKILL_USERS, application);
        return ok(JsonNull.INSTANCE);
    }

    /** The reader's changed application (tags, words, picture) waits for its audit again; without one nothing changes. */
    private JsonElement reapply(JsonObject params) {
        List<JsonObject> applications = where(SKILL_USERS, "userId", userId);
        if (applications.isEmpty()) {
            return envelope(1, "未申请达人", JsonNull.INSTANCE);
        }
        JsonObject application = applications.get(applications.size() - 1);
        for (String key : new String[]{"customCode", "tagCode", "imgUrl"}) {
            if (params.has(key)) {
                application.add(key, params.get(key));
            }
        }
        application.addProperty("auditStatus", WAITING);
        return ok(JsonNull.INSTANCE);
    }

    /**
     * A user's talent posts (default: the reader's; another user's only while online), each with what
     * the reader may do: upStatus (the author is an approved talent), tagCodeStatus (under an approved tag).
     */
    private List<JsonObject> skillPosts(String of) {
        String owner = of != null && !of.isEmpty() ? of : userId;
        JsonObject filter = new JsonObject();
        filter.addProperty("userId", owner);
        filter.addProperty("postType", KINDS.get("skill")[0]);
        if (!owner.equals(userId)) {
            filter.addProperty("status", 1);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : views(newestFirst(matching(POSTS, filter)))) {
            boolean tagApproved = false;
            for (JsonObject a : where(SKILL_USERS, "userId", owner)) {
                tagApproved |= String.valueOf(APPROVED).equals(str(a, "auditStatus")) && str(post, "tagCode").equals(str(a, "tagCode"));
            }
            post.addProperty("upStatus", approved(owner));
            post.addProperty("tagCodeStatus", tagApproved);
            post.addProperty("updateStatus", true);
            post.addProperty("modifyStatus", true);
            post.addProperty("tipType", 0);
            list.add(post);
        }
        return list;
    }

    /** onOff takes the reader's talent post on (status 1) or off (2), update refreshes its time, modify changes its words, picture and price. */
    private JsonElement changeSkillPost(String path, JsonObject params) {
        JsonObject post = find(POSTS, "id", str(params, "id"));
        if (post == null || userId == null || !userId.equals(str(post, "userId")) || !"5".equals(str(post, "postType"))) {
            return envelope(1, "服务不存在", JsonNull.INSTANCE);
        }
        if (path.endsWith("onOff")) {
            post.addProperty("status", "true".equals(str(params, "onOffFlag")) ? 1 : 2);
        } else if (path.endsWith("update")) {
            post.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        } else {
            JsonObject detail = post.has("detailVo") && post.get("detailVo").isJsonObject() ? post.getAsJsonObject("detailVo") : new JsonObject();
            for (String key : new String[]{"content", "imgUrl", "videoUrl", "skillDesc", "sellPrice", "tagCode"}) {
                if (params.has(key) && !params.get(key).isJsonNull()) {
                    post.addProperty(key, str(params, key));
                    if (!key.equals("content") && !key.endsWith("Url")) {
                        detail.addProperty(key, str(params, key));
                    }
                }
            }
            post.add("detailVo", detail);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** An approved application makes a talent. */
    private boolean approved(String id) {
        for (JsonObject a : where(SKILL_USERS, "userId", id)) {
            if (String.valueOf(APPROVED).equals(str(a, "auditStatus"))) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ red packets

    /** The paid red packet of a post, or null (an unpaid packet is not on offer). */
    private JsonObject paidPacket(String postId) {
        for (JsonObject packet : on(PACKETS, postId)) {
            if ("1".equals(str(packet, "payStatus"))) {
                return packet;
            }
        }
        return null;
    }

    /**
     * The reader takes a share of the post's paid packet: the amount split evenly in cents, the
     * last share takes what is left; it is credited to the reader's small change. None (null)
     * when the packet is unpaid, used up or already taken by the reader.
     */
    private JsonElement openPacket(String postId) {
        JsonObject packet = paidPacket(postId);
        JsonObject me = user(userId);
        if (packet == null || me == null || mineOn(RECEIPTS, postId) != null) {
            return ok(JsonNull.INSTANCE);
        }
        int total = Integer.parseInt(str(packet, "totalNum"));
        List<JsonObject> taken = on(RECEIPTS, postId);
        if (taken.size() >= total) {
            return ok(JsonNull.INSTANCE);
        }
        BigDecimal left = decimal(packet, "amount");
        for (JsonObject r : taken) {
            left = left.subtract(decimal(r, "amount"));
        }
        BigDecimal amount = taken.size() == total - 1 ? left
                : decimal(packet, "amount").divide(BigDecimal.valueOf(total), 2, java.math.RoundingMode.DOWN);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("postId", postId);
        receipt.addProperty("packetId", str(packet, "id"));
        receipt.addProperty("userId", userId);
        receipt.addProperty("nickname", str(me, "nickname"));
        receipt.addProperty("avatarResUrl", str(me, "avatar_uri"));
        receipt.addProperty("amount", amount);
        create(RECEIPTS, receipt);
        // the small change's ledger: income (type 1) of a received packet (tradeType 2)
        BigDecimal balance = amount;
        for (JsonObject line : where("nb/balanceRecord", "userId", userId)) {
            balance = "1".equals(str(line, "type")) ? balance.add(decimal(line, "tradeMoney")) : balance.subtract(decimal(line, "tradeMoney"));
        }
        JsonObject line = new JsonObject();
        line.addProperty("userId", userId);
        line.addProperty("tradeType", 2);
        line.addProperty("type", 1);
        line.addProperty("remark", "领取红包");
        line.addProperty("tradeMoney", amount.toPlainString());
        line.addProperty("balance", balance.toPlainString());
        create("nb/balanceRecord", line);
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount);
        return ok(data);
    }

    /** Who gave the post's paid packet, its words and count, the reader's share ({} when none) and all shares taken. */
    private JsonElement packetDetail(String postId) {
        JsonObject packet = paidPacket(postId);
        JsonObject giver = packet == null ? null : user(str(packet, "userId"));
        if (giver == null) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nickname", str(giver, "nickname"));
        data.addProperty("avatarResUrl", str(giver, "avatar_uri"));
        data.addProperty("description", str(packet, "description"));
        data.add("totalNum", packet.get("totalNum"));
        JsonObject own = mineOn(RECEIPTS, postId);
        data.add("ownRecord", own == null ? new JsonObject() : own.deepCopy());
        JsonArray records = new JsonArray();
        for (JsonObject r : newestFirst(on(RECEIPTS, postId))) {
            records.add(r.deepCopy());
        }
        data.add("recordList", records);
        return ok(data);
    }

    // ------------------------------------------------------------------ payments

    /**
     * Buying a used item: a new order, unpaid, with its WeChat part to pay; paid wholly from 零钱, the order is paid
     * (booked out of the buyer's balance into the seller's) and the item sold.
     */
    private JsonElement usedPay(JsonObject params) {
        JsonObject post = find(POSTS, "id", str(params, "id"));
        if (post == null || user(userId) == null) {
            return envelope(1, "商品不存在", JsonNull.INSTANCE);
        }
        BigDecimal wxPay = decimal(params, "wxPay");
        BigDecimal balancePay = decimal(params, "balancePay");
        JsonObject refused = balancePay.signum() > 0 ? WalletRoutes.refusal(store, userId, str(params, "payPassword"), balancePay) : null;
        if (refused != null) {
            return refused;
        }
        JsonObject order = new JsonObject();
        order.addProperty("postId", str(post, "id"));
        order.addProperty("buyUserId", userId);
        order.addProperty("sellUserId", str(post, "userId"));
        order.addProperty("nickname", str(user(userId), "nickname"));
        order.addProperty("communityId", str(post, "communityId"));
        order.addProperty("communityName", str(post, "communityName"));
        order.addProperty("content", str(post, "content"));
        order.addProperty("imgUrl", str(post, "imgUrl"));
        order.addProperty("videoUrl", str(post, "videoUrl"));
        order.addProperty("sellPrice", str(post, "sellPrice"));
        order.addProperty("deliveryMethod", str(post, "deliveryMethod"));
        order.add("totalPay", params.get("totalPay"));
        order.add("tradeMoney", params.get("totalPay"));
        order.addProperty("payStatus", 0);
        order.addProperty("status", 0);
        JsonObject unpaid = unpaidOrder(order, ORDERS, wxPay, balancePay);
        if (wxPay.signum() > 0 || balancePay.signum() <= 0) {
            return ok(unpaid);
        }
        order.addProperty("payStatus", 1);
        order.addProperty("status", 1);
        post.addProperty("sellStatus", true);
        if (post.has("detailVo") && post.get("detailVo").isJsonObject()) {
            post.getAsJsonObject("detailVo").addProperty("sellStatus", true);
        }
        // the ledger lines in the list's words: 二手交易付款—the seller for the buyer, 二手交易收款—the buyer for the seller
        String seller = str(post, "userId");
        String sellerName = str(user(seller), "nickname");
        String buyerName = str(user(userId), "nickname");
        book(userId, 3, balancePay.negate(), "二手交易付款—" + sellerName, str(order, "orderNo")).addProperty("nickname", sellerName);
        book(seller, 4, balancePay, "二手交易收款—" + buyerName, str(order, "orderNo")).addProperty("nickname", buyerName);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(order, "id"));
        data.addProperty("orderNo", str(order, "orderNo"));
        return ok(data);
    }

    /** A line of the owner's ledger for a payment made here, naming its order. */
    private JsonObject book(String owner, int tradeType, BigDecimal amount, String remark, String orderNo) {
        JsonObject line = WalletRoutes.book(store, owner, () -> String.valueOf(seq.getAsLong()), tradeType, amount, remark);
        line.addProperty("orderNo", orderNo);
        return line;
    }

    /** An order of the buyer or the seller: the order as userOrderVo and its post as usedPostDetailVo. */
    private JsonElement orderDetail(String id) {
        JsonObject order = find(ORDERS, "id", id);
        if (order == null || userId == null || !userId.equals(str(order, "buyUserId")) && !userId.equals(str(order, "sellUserId"))) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject vo = order.deepCopy();
        vo.add("wxPay", order.get("wxPayAmount"));
        JsonObject data = new JsonObject();
        data.add("userOrderVo", vo);
        JsonObject post = find(POSTS, "id", str(order, "postId"));
        data.add("usedPostDetailVo", post == null ? JsonNull.INSTANCE : view(post));
        return ok(data);
    }

    /** Stores the order unpaid and answers its number and the WeChat order to pay ({@code orderNo}, {@code wxPay}). */
    private JsonObject unpaidOrder(JsonObject order, String resource, BigDecimal wxPay, BigDecimal balancePay) {
        String orderNo = "NB" + seq.getAsLong();
        order.addProperty("orderNo", orderNo);
        order.addProperty("wxPayAmount", wxPay);
        order.addProperty("balancePay", balancePay);
        create(resource, order);
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "");
        wx.addProperty("partnerid", "");
        wx.addProperty("prepayid", orderNo);
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", orderNo);
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "");
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.add("wxPay", wx);
        return data;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject create(String resource, JsonObject item) {
        item.addProperty("id", String.valueOf(seq.getAsLong()));
        item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.computeIfAbsent(resource, k -> new ArrayList<>()).add(item);
        return item;
    }

    private JsonObject me() {
        return user(userId);
    }

    /**
     * A field of the user's current community as the community choice keeps it (ServiceRoutes' answer to
     * uc/app/currentCommunity), else as his user record names it; null for a guest.
     */
    private String current(JsonObject me, String key) {
        if (me == null) {
            return null;
        }
        JsonElement chosen = ServiceRoutes.answer(store, "uc/app/currentCommunity", new JsonObject(), userId, null);
        return chosen.isJsonObject() ? str(chosen.getAsJsonObject(), key) : str(me, key.equals("communityId") ? "current_community_id" : "current_community_name");
    }

    private JsonObject user(String id) {
        return id == null ? null : find("uc/userinfo", "id", id);
    }

    private JsonObject find(String resource, String key, String value) {
        List<JsonObject> hits = where(resource, key, value);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private List<JsonObject> where(String resource, String key, String value) {
        return BackendServer.where(store.getOrDefault(resource, Collections.emptyList()), key, value);
    }

    /** Items equal to every filter value that is given (null or empty values filter nothing). */
    private List<JsonObject> matching(String resource, JsonObject filter) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : store.getOrDefault(resource, Collections.emptyList())) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
                String value = text(e.getValue());
                if (value != null && !value.isEmpty()) {
                    all &= value.equals(str(item, e.getKey()));
                }
            }
            if (all) {
                hits.add(item);
            }
        }
        return hits;
    }

    private List<JsonObject> mine(String resource) {
        return where(resource, "userId", userId);
    }

    private List<JsonObject> on(String resource, String postId) {
        return where(resource, "postId", postId);
    }

    private int count(String resource, String postId) {
        return on(resource, postId).size();
    }

    private JsonObject mineOn(String resource, String postId) {
        for (JsonObject r : on(resource, postId)) {
            if (userId != null && userId.equals(str(r, "userId"))) {
                return r;
            }
        }
        return null;
    }

    /** A page of the items, as the stand-in answers every list. */
    private static JsonElement page(List<JsonObject> items, JsonObject params) {
        return BackendServer.page("list", null, items, params);
    }

    private static BigDecimal decimal(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v == null ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
