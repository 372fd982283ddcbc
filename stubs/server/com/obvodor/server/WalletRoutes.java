/*
 * Stands in for the backend's wallet part (the Mine tab's 零钱, pay password, IC card, daily
 * actions, gift coupons and red packets) and the delivery addresses; called by BackendServer.answer.
 * Test code only.
 */
package com.obvodor.server;

import static com.obvodor.server.BackendServer.envelope;
import static com.obvodor.server.BackendServer.ok;
import static com.obvodor.server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The wallet's paths. Each kind of record has its own resource: "nb/balanceRecord" (the ledger:
 * tradeType, type 1 income / 2 outgo, tradeMoney in yuan, the balance after it), "nb/withdraw"
 * (withdrawal requests), "nb/paymentPassword" (one per user, the password as the app hashes it),
 * "ic/icCard" (a user's card), "uc/bizActionDaily" (daily actions), "mp/userGoodsCoupon" (gift
 * coupons), "nb/utilityBalance" (a user's water and electricity balances), "nb/ad" (red packets,
 * found by their redPacketId) and "nb/adCatch" (who caught which), "opc/userAddress" (each user's
 * own addresses); each user's bound accounts are in his "uc/userinfo" record ("social"), and his task
 * states are computed from his records. The balance is computed from the ledger; a payment from it (a contract's
 * service fee here, a neighbour payment in NeighborRoutes) is refused without the right pay password.
 */
final class WalletRoutes {

    /** The users' gift coupons: gcRemark (the code the coupon's QR code carries), gcName, status 0 unused / 1 used. */
    private static final String COUPONS = "mp/userGoodsCoupon";

    private WalletRoutes() {
    }

    /** The answer (the app's envelope) for a wallet path, or null when the path is not one. */
    static JsonObject answer(String path, JsonObject params, String userId, Map<String, List<JsonObject>> store, Supplier<String> newId) {
        List<JsonObject> ledger = store.computeIfAbsent("nb/balanceRecord", k -> new ArrayList<>());
        List<JsonObject> passwords = store.computeIfAbsent("nb/paymentPassword", k -> new ArrayList<>());
        List<JsonObject> cards = store.computeIfAbsent("ic/icCard", k -> new ArrayList<>());
        switch (path) {
            case "nb/balanceRecord/balance": {
                JsonObject data = new JsonObject();
                data.addProperty("balance", balance(ledger, userId));
                data.addProperty("hasPassword", mine(passwords, userId) != null);
                int unused = 0;
                for (JsonObject coupon : mineAll(store.computeIfAbsent(COUPONS, k -> new ArrayList<>()), userId)) {
                    unused += "0".equals(str(coupon, "status")) ? 1 : 0;
                }
                data.addProperty("coupon", unused);
                data.addProperty("cards", mine(cards, userId) == null ? 0 : 1);
                data.addProperty("score", mineAll(store.computeIfAbsent("uc/bizActionDaily", k -> new ArrayList<>()), userId).size());
                // the audit status of the user's talent application, as the talent screens read it (1 none, 2 waiting, 3 refused, 4 approved)
                int skillStatus = 1;
                for (JsonObject talent : mineAll(store.computeIfAbsent("nb/skillUser", k -> new ArrayList<>()), userId)) {
                    skillStatus = talent.get("auditStatus").getAsInt();
                }
                data.addProperty("skillStatus", skillStatus);
                data.add("icCardVo", card(mine(cards, userId)));
                JsonObject utility = mine(store.computeIfAbsent("nb/utilityBalance", k -> new ArrayList<>()), userId);
                data.add("waterBalance", utility == null ? new JsonPrimitive(0) : utility.get("waterBalance"));
                data.add("electricBalance", utility == null ? new JsonPrimitive(0) : utility.get("electricBalance"));
                return ok(data);
            }
            case "nb/balanceRecord/list": {
                // the user's lines, newest first, the page asked
                List<JsonObject> mine = mineAll(ledger, userId);
                java.util.Collections.reverse(mine);
                return ok(BackendServer.page("list", null, mine, params));
            }
            case "nb/balanceRecord/detail": {
                for (JsonObject line : mineAll(ledger, userId)) {
                    if (line.get("id").getAsString().equals(str(params, "id"))) {
                        return ok(line);
                    }
                }
                return ok(JsonNull.INSTANCE);
            }
            case "nb/balanceRecord/withdraw": {
                JsonObject wrong = wrongPassword(store, userId, md5("2020" + str(params, "payPassword") + "apppay"));
                if (wrong != null) {
                    return wrong;
                }
                BigDecimal amount = new BigDecimal(str(params, "amount"));
                if (amount.signum() <= 0 || amount.compareTo(balance(ledger, userId)) > 0) {
                    return envelope(1, "提现金额超过零钱余额", JsonNull.INSTANCE);
                }
                JsonObject withdrawal = record(store.computeIfAbsent("nb/withdraw", k -> new ArrayList<>()), userId, newId);
                withdrawal.addProperty("amount", amount);
                withdrawal.addProperty("status", 0);
                JsonObject line = line(ledger, userId, newId, 5, amount.negate(), "微信提现");
                line.addProperty("orderNo", str(withdrawal, "id"));
                return ok(JsonNull.INSTANCE);
            }
            case "opc/contract/payment": {
                // the user's contract service fee paid from 零钱 (payType 12): booked out of the balance and the order
                // paid, on the contract too; another pay type makes the generic store's unpaid order
                if (!"12".equals(str(params, "payType"))) {
                    return null;
                }
                JsonObject contract = null;
                for (JsonObject c : mineAll(store.computeIfAbsent("opc/contract", k -> new ArrayList<>()), userId)) {
                    contract = String.valueOf(str(params, "id")).equals(str(c, "orderId")) ? c : contract;
                }
                if (contract == null) {
                    return envelope(1, "订单不存在", JsonNull.INSTANCE);
                }
                if ("2".equals(str(contract, "orderState"))) {
                    return envelope(1, "订单已支付", JsonNull.INSTANCE); // paid once only
                }
                JsonObject order = BackendServer.where(store.get("opc/contractOrder"), "id", str(contract, "orderId")).get(0);
                BigDecimal amount = new BigDecimal(str(order, "amount")).setScale(2, java.math.RoundingMode.HALF_UP);
                JsonObject refused = refusal(store, userId, str(params, "payPassword"), amount);
                if (refused != null) {
                    return refused;
                }
                String payOrderNo = "NO" + newId.get();
                line(ledger, userId, newId, 16, amount.negate(), "房屋租赁服务费").addProperty("orderNo", payOrderNo);
                for (JsonObject paid : new JsonObject[]{order, contract}) {
                    paid.addProperty("orderState", 2);
                }
                order.addProperty("payType", 12);
                order.addProperty("payTime", now());
                order.addProperty("payOrderNo", payOrderNo);
                return ok(order);
            }
            case "uc/app/first/getMoney":
                // withdrawing is open to a user who has something to withdraw
                return ok(new JsonPrimitive(balance(ledger, userId).signum() > 0));
            case "uc/app/first/appBizActionDaily": {
                List<JsonObject> actions = store.computeIfAbsent("uc/bizActionDaily", k -> new ArrayList<>());
                JsonObject action = record(actions, userId, newId);
                action.add("adType", params.get("adType"));
                String today = str(action, "createTime").substring(0, 10);
                int count = 0;
                for (JsonObject a : mineAll(actions, userId)) {
                    count += str(a, "createTime").startsWith(today) ? 1 : 0;
                }
                return ok(new JsonPrimitive(count));
            }
            case "mp/rest/appMpRest/getAppUserScoreSum": {
                // the week's sign-ins (his adType 100 actions) from Monday; each is worth one 积分, as the balance counts
                // each stored action; actionResult 1 while he has not signed today, 0 once he has; none for a guest
                if (BackendServer.user(userId) == null) {
                    return ok(JsonNull.INSTANCE);
                }
                LocalDate today = LocalDate.now();
                List<JsonObject> actions = mineAll(store.computeIfAbsent("uc/bizActionDaily", k -> new ArrayList<>()), userId);
                JsonArray days = new JsonArray();
                boolean signedToday = false;
                for (LocalDate day = today.with(DayOfWeek.MONDAY); days.size() < 7; day = day.plusDays(1)) {
                    boolean signed = false;
                    for (JsonObject a : actions) {
                        signed |= "100".equals(str(a, "adType")) && String.valueOf(str(a, "createTime")).startsWith(day.toString());
                    }
                    signedToday |= signed && day.equals(today);
                    JsonObject cell = new JsonObject();
                    cell.addProperty("score", 1);
                    // signed 1 (the yes mark), a past day missed -2 (the grey cell), today and later unsigned 0 (not yet)
                    cell.addProperty("taskStatus", signed ? 1 : day.isBefore(today) ? -2 : 0);
                    days.add(cell);
                }
                JsonObject data = new JsonObject();
                data.addProperty("actionResult", signedToday ? 0 : 1);
                data.addProperty("scoreCur", 1);
                data.add("taskList", days);
                return ok(data);
            }
            case "nb/paymentPassword/setPaymentPassword": {
                if (mine(passwords, userId) != null) {
                    return envelope(1, "已设置支付密码", JsonNull.INSTANCE);
                }
                if (!String.valueOf(str(params, "password")).equals(str(params, "repeatPassword"))) {
                    return envelope(1, "两次密码输入不一致，请重新输入", JsonNull.INSTANCE);
                }
                record(passwords, userId, newId).addProperty("password", str(params, "password"));
                return ok(JsonNull.INSTANCE);
            }
            case "nb/paymentPassword/checkPayPassword": {
                JsonObject password = mine(passwords, userId);
                if (password == null || !String.valueOf(str(params, "originalPassword")).equalsIgnoreCase(str(password, "password"))) {
                    return envelope(1, "支付密码错误", JsonNull.INSTANCE);
                }
                JsonObject checked = new JsonObject();
                checked.addProperty("sign", true);
                checked.addProperty("tempSign", "");
                return ok(checked);
            }
            case "nb/paymentPassword/resetPayPassword": {
                JsonObject password = mine(passwords, userId);
                String original = str(params, "originalPassword");
                // a reset names the old password, or the sign that a checked SMS code gave
                boolean allowed = original != null ? password != null && original.equalsIgnoreCase(str(password, "password"))
                        : str(params, "tempSign") != null && !str(params, "tempSign").isEmpty();
                if (!allowed) {
                    return envelope(1, "支付密码错误", JsonNull.INSTANCE);
                }
                if (password == null) {
                    password = record(passwords, userId, newId);
                }
                password.addProperty("password", str(params, "password"));
                return ok(JsonNull.INSTANCE);
            }
            case "uc/user_social": {
                // the user's own bound accounts, in his user record (which 个人资料 and the withdrawal read; none for a guest),
                // and WeChat (platform 1, which the screen binds) unbound while he has none
                JsonArray accounts = new JsonArray();
                boolean wechat = false;
                for (JsonElement social : socials(store, userId)) {
                    accounts.add(social);
                    wechat |= "1".equals(str(social.getAsJsonObject(), "platform"));
                }
                if (!wechat) {
                    JsonObject unbound = new JsonObject();
                    unbound.addProperty("platform", 1);
                    unbound.addProperty("is_bind", 0);
                    accounts.add(unbound);
                }
                JsonObject data = new JsonObject();
                data.add("accounts", accounts);
                return ok(data);
            }
            case "uc/bind_social_by_user": {
                // the account WeChat gave, added to the user's record with its own id (the bind_id that unbinding names)
                JsonObject social = new JsonObject();
                social.addProperty("id", newId.get());
                for (String key : new String[]{"open_id", "platform", "nickname", "avatar_uri", "union_id"}) {
                    social.add(key, params.get(key));
                }
                social.addProperty("is_bind", 1);
                socials(store, userId).add(social);
                return ok(JsonNull.INSTANCE);
            }
            case "uc/unbind_social": {
                JsonArray socials = socials(store, userId);
                for (int i = socials.size() - 1; i >= 0; i--) {
                    if (String.valueOf(str(params, "bind_id")).equals(str(socials.get(i).getAsJsonObject(), "id"))) {
                        socials.remove(i);
                    }
                }
                return ok(JsonNull.INSTANCE);
            }
            case "mp/rest/appMpRest/listMpUserTask": {
                // the tasks of the asked type, each done (taskStatus 1) where the user's records show it: his profile
                // with a picture and a name of his own, his bound card, a notice list read today; any other not done
                JsonObject me = user(store, userId);
                String today = now().substring(0, 10);
                JsonArray tasks = new JsonArray();
                for (JsonObject task : BackendServer.where(store.computeIfAbsent("mp/userTask", k -> new ArrayList<>()), "type", str(params, "type"))) {
                    boolean done = false;
                    switch (String.valueOf(str(task, "remark"))) {
                        case "/mine/personalinformation":
                            done = me != null && !String.valueOf(str(me, "avatar_uri")).isEmpty() && !String.valueOf(str(me, "nickname")).equals(str(me, "username"));
                            break;
                        case "/mine/bindcard": {
                            JsonObject card = mine(cards, BackendServer.user(userId));
                            done = card != null && card.get("state").getAsBoolean();
                            break;
                        }
                        case "/notice/list":
                            for (JsonObject read : mineAll(store.computeIfAbsent("notice/userRead", k -> new ArrayList<>()), BackendServer.user(userId))) {
                                done |= String.valueOf(str(read, "createTime")).startsWith(today);
                            }
                            break;
                        default:
                            break;
                    }
                    JsonObject mineTask = task.deepCopy();
                    mineTask.addProperty("taskStatus", done ? 1 : 0);
                    tasks.add(mineTask);
                }
                return ok(tasks);
            }
            case "ic/icCard/checkUserIcCard":
                return ok(card(mine(cards, userId)));
            case "ic/icCard/userUpIcCardType": {
                JsonObject card = mine(cards, userId);
                String cardNo = str(params, "cardNo");
                if (card == null) {
                    card = record(cards, userId, newId);
                }
                // operation 1 binds the scanned card, any other value unbinds the user's card
                boolean bind = "1".equals(str(params, "operation"));
                card.addProperty("cardNo", bind ? cardNo : str(card, "cardNo"));
                card.addProperty("state", bind);
                return ok(card(card));
            }
            case "opc/userAddress/updateIsDefault": {
                // one default address a user: setting one clears the others
                boolean isDefault = "true".equals(str(params, "isDefault"));
                for (JsonObject address : mineAll(store.computeIfAbsent("opc/userAddress", k -> new ArrayList<>()), userId)) {
                    if (str(address, "id").equals(str(params, "id"))) {
                        address.addProperty("isDefault", isDefault);
                    } else if (isDefault) {
                        address.addProperty("isDefault", false);
                    }
                }
                return ok(JsonNull.INSTANCE);
            }
            case "opc/userAddress/list":
                return ok(BackendServer.page("list", null, BackendServer.newestFirst(mineAll(store.computeIfAbsent("opc/userAddress", k -> new ArrayList<>()), userId)), params));
            case "opc/userAddress/update": {
                JsonObject address = mineById(store.computeIfAbsent("opc/userAddress", k -> new ArrayList<>()), userId, str(params, "id"));
                if (address == null) {
                    return ok(JsonNull.INSTANCE);
                }
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("userId")) {
                        address.add(e.getKey(), e.getValue());
                    }
                }
                return ok(address);
            }
            case "opc/userAddress/delete":
                store.computeIfAbsent("opc/userAddress", k -> new ArrayList<>())
                        .remove(mineById(store.get("opc/userAddress"), userId, str(params, "id")));
                return ok(JsonNull.INSTANCE);
            case "mp/rest/appMpRest/showUserGCDetail":
            case "mp/rest/appMpRest/useUserGoodsCoupon": {
                // the scanner (a merchant) names a user's coupon by its code
                JsonObject coupon = null;
                for (JsonObject c : store.computeIfAbsent(COUPONS, k -> new ArrayList<>())) {
                    coupon = String.valueOf(str(params, "gcRemark")).equals(str(c, "gcRemark")) ? c : coupon;
                }
                if (coupon == null) {
                    return envelope(1, "礼品券不存在", JsonNull.INSTANCE);
                }
                if (path.endsWith("showUserGCDetail")) {
                    return ok(coupon);
                }
                if (!"0".equals(str(coupon, "status"))) {
                    return envelope(1, "礼品券已使用", JsonNull.INSTANCE);
                }
                coupon.addProperty("status", 1);
                coupon.addProperty("usedTime", now());
                coupon.addProperty("showInfo", "兑换成功");
                return ok(coupon);
            }
            case "nb/app/ad/query": {
                // the first packet of the asked action, position and community that the user has not
                // caught; a guest is offered it too, and its catch asks him to sign in
                for (JsonObject packet : store.computeIfAbsent("nb/ad", k -> new ArrayList<>())) {
                    if (String.valueOf(str(params, "actionId")).equals(str(packet, "actionId"))
                            && String.valueOf(str(params, "positionId")).equals(str(packet, "positionId"))
                            && String.valueOf(str(params, "communityId")).equals(str(packet, "communityId"))
                            && caught(store, BackendServer.user(userId), str(packet, "redPacketId")) == null) {
                        return ok(packet);
                    }
                }
                return ok(JsonNull.INSTANCE);
            }
            case "nb/app/ad/catch": {
                JsonObject packet = null;
                for (JsonObject p : store.computeIfAbsent("nb/ad", k -> new ArrayList<>())) {
                    packet = String.valueOf(str(params, "redPacketId")).equals(str(p, "redPacketId")) ? p : packet;
                }
                if (BackendServer.user(userId) == null) {
                    return envelope(99, "请先登录", JsonNull.INSTANCE);
                }
                if (packet == null) {
                    return envelope(1, "红包不存在", JsonNull.INSTANCE);
                }
                if (caught(store, userId, str(packet, "redPacketId")) != null) {
                    return envelope(1, "红包已领取", JsonNull.INSTANCE);
                }
                BigDecimal amount = packet.get("amount").getAsBigDecimal();
                JsonObject caught = record(store.get("nb/adCatch"), userId, newId);
                caught.addProperty("redPacketId", str(packet, "redPacketId"));
                caught.addProperty("amount", amount);
                line(ledger, userId, newId, 2, amount, "领取红包");
                JsonObject data = new JsonObject();
                data.addProperty("amount", amount);
                return ok(data);
            }
            default:
                return null;
        }
    }

    /** The signed-in user's record, or null (no user, a guest). */
    private static JsonObject user(Map<String, List<JsonObject>> store, String userId) {
        List<JsonObject> users = BackendServer.where(store.computeIfAbsent("uc/userinfo", k -> new ArrayList<>()), "id", BackendServer.user(userId));
        return users.isEmpty() ? null : users.get(0);
    }

    /** The bound accounts in the user's record (made empty where it has none; none for no user). */
    private static JsonArray socials(Map<String, List<JsonObject>> store, String userId) {
        JsonObject me = user(store, userId);
        if (me != null && !me.has("social")) {
            me.add("social", new JsonArray());
        }
        return me == null ? new JsonArray() : me.getAsJsonArray("social");
    }

    /** The refusal of a pay password (as the app hashes it) when none is set or it is another than the stored; null when it is his. */
    private static JsonObject wrongPassword(Map<String, List<JsonObject>> store, String userId, String payPassword) {
        JsonObject password = mine(store.computeIfAbsent("nb/paymentPassword", k -> new ArrayList<>()), userId);
        if (password == null) {
            return envelope(1, "请先设置支付密码", JsonNull.INSTANCE);
        }
        return String.valueOf(payPassword).equalsIgnoreCase(str(password, "password")) ? null : envelope(1, "支付密码错误", JsonNull.INSTANCE);
    }

    /** The refusal of a payment's 零钱 part: its pay password refused (wrongPassword), more than the balance; null when it may be booked. */
    static JsonObject refusal(Map<String, List<JsonObject>> store, String userId, String payPassword, BigDecimal amount) {
        JsonObject wrong = wrongPassword(store, userId, payPassword);
        if (wrong != null) {
            return wrong;
        }
        return amount.compareTo(balance(store.computeIfAbsent("nb/balanceRecord", k -> new ArrayList<>()), userId)) > 0
                ? envelope(1, "余额不足", JsonNull.INSTANCE) : null;
    }

    /** A line of the user's ledger (see line), booked by another module's payment. */
    static JsonObject book(Map<String, List<JsonObject>> store, String userId, Supplier<String> newId, int tradeType, BigDecimal amount, String remark) {
        return line(store.computeIfAbsent("nb/balanceRecord", k -> new ArrayList<>()), userId, newId, tradeType, amount, remark);
    }

    /** The user's catch of a red packet, or null. */
    private static JsonObject caught(Map<String, List<JsonObject>> store, String userId, String redPacketId) {
        for (JsonObject c : mineAll(store.computeIfAbsent("nb/adCatch", k -> new ArrayList<>()), userId)) {
            if (String.valueOf(redPacketId).equals(str(c, "redPacketId"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject mineById(List<JsonObject> items, String userId, String id) {
        for (JsonObject item : mineAll(items, userId)) {
            if (String.valueOf(id).equals(str(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonElement card(JsonObject card) {
        JsonObject data = new JsonObject();
        data.addProperty("cardNo", card == null ? null : str(card, "cardNo"));
        data.addProperty("state", card != null && card.get("state").getAsBoolean());
        return data;
    }

    private static BigDecimal balance(List<JsonObject> ledger, String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : mineAll(ledger, userId)) {
            BigDecimal money = new BigDecimal(str(line, "tradeMoney"));
            sum = line.get("type").getAsInt() == 1 ? sum.add(money) : sum.subtract(money);
        }
        return sum;
    }

    /** A ledger line: income (type 1) for a positive amount, outgo (type 2) for a negative one; its remark names it on its detail screen, in the list's own words for its trade type. */
    private static JsonObject line(List<JsonObject> ledger, String userId, Supplier<String> newId, int tradeType, BigDecimal amount, String remark) {
        BigDecimal after = balance(ledger, userId).add(amount);
        JsonObject line = record(ledger, userId, newId);
        line.addProperty("tradeType", tradeType);
        line.addProperty("remark", remark);
        line.addProperty("type", amount.signum() >= 0 ? 1 : 2);
        line.addProperty("tradeMoney", amount.abs().toPlainString());
        line.addProperty("balance", after.toPlainString());
        return line;
    }

    private static JsonObject record(List<JsonObject> items, String userId, Supplier<String> newId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", newId.get());
        item.addProperty("userId", userId);
        item.addProperty("createTime", now());
        items.add(item);
        return item;
    }

    private static JsonObject mine(List<JsonObject> items, String userId) {
        List<JsonObject> mine = mineAll(items, userId);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private static List<JsonObject> mineAll(List<JsonObject> items, String userId) {
        return BackendServer.where(items, "userId", userId);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
