/*
 * Stands in for the services that the app names by fixed address, which reach the
 * backend stand-in through RetrofitUrlManager's global domain: the version platform, the ID-card
 * OCR service, card recognition and the refund service. Not the real services.
 */
package com.obvodor.server;

import static com.obvodor.server.BackendServer.envelope;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The answers of the fixed-address services; null for a path that is not theirs. */
final class FixedAddressRoutes {

    /** What the OCR service answers for a picture that shows no card: the server sends HTTP 400. */
    static final JsonObject OCR_FAILURE = new JsonObject();

    static {
        OCR_FAILURE.addProperty("success", false);
        OCR_FAILURE.addProperty("error_msg", "未识别到身份证");
    }

    private FixedAddressRoutes() {
    }

    /**
     * @param picture the bytes of the file the request uploaded, or null
     * @param fileUrl the address the stand-in serves that file under, or null
     */
    static JsonElement answer(String path, JsonObject params, byte[] picture, String fileUrl, Map<String, List<JsonObject>> store) {
        if (path.endsWith("public/checkVersion")) {
            return checkVersion(params, store.getOrDefault("platform/appVersion", Collections.emptyList()));
        }
        if (path.endsWith("ocr/ocr_idcard.json")) {
            return ocr(params);
        }
        if (path.equals("card/recognition")) {
            return cardRecognition(picture, fileUrl);
        }
        if (path.equals("refund")) {
            return refund(params, store.getOrDefault("payOrders", Collections.emptyList()));
        }
        return null;
    }

    /** The newest version of the application, platform and channel above the caller's, in code 200. */
    private static JsonElement checkVersion(JsonObject params, List<JsonObject> versions) {
        JsonObject newest = null;
        long current = number(params.get("startVersionCode"));
        for (JsonObject v : versions) {
            if (same(v, params, "applicationId") && same(v, params, "platform") && same(v, params, "appChannelId")
                    && number(v.get("versionCode")) > current
                    && (newest == null || number(v.get("versionCode")) > number(newest.get("versionCode")))) {
                newest = v;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", newest == null ? JsonNull.INSTANCE : newest.deepCopy());
        return answer;
    }

    /** The card's fields that the picture itself carries in its text chunks, or the failure. */
    private static JsonElement ocr(JsonObject params) {
        String image = params.has("image") && !params.get("image").isJsonNull() ? params.get("image").getAsString() : "";
        Map<String, String> text;
        try {
            // Fields come only from the uploaded PNG's text chunks, not from what the picture
            // shows, whereas an OCR service reads the printed card itself. Input that is not
            // Base64 gives no fields. A face-side request fails without a "num" chunk, and a
            // back-side request fails without an "end_date" chunk.
            text = pictureText(Base64.getDecoder().decode(image));
        } catch (IllegalArgumentException e) {
            text = Collections.emptyMap();
        }
        JsonObject configure = params.has("configure") && params.get("configure").isJsonObject() ? params.getAsJsonObject("configure") : new JsonObject();
        boolean face = !configure.has("side") || "face".equals(configure.get("side").getAsString());
        String[] keys = face ? new String[]{"name", "sex", "nationality", "birth", "address", "num"} : new String[]{"issue", "start_date", "end_date"};
        if (!text.containsKey(face ? "num" : "end_date")) {
            return OCR_FAILURE;
        }
        JsonObject answer = new JsonObject();
        for (String key : keys) {
            answer.addProperty(key, text.getOrDefault(key, ""));
        }
        answer.addProperty("success", true);
        return answer;
    }

    /** Card recognition of an uploaded picture: its URL and the name, number and address it carries. */
    private static JsonElement cardRecognition(byte[] picture, String fileUrl) {
        // As with the OCR path, recognition reads only the PNG's text chunks, not the card's
        // printed image. A missing upload, a non-PNG file or no "num" chunk gives code 1.
        Map<String, String> text = picture == null ? Collections.emptyMap() : pictureText(picture);
        if (!text.containsKey("num")) {
            return envelope(1, "识别失败", JsonNull.INSTANCE);
        }
        JsonObject result = new JsonObject();
        result.addProperty("name", text.getOrDefault("name", ""));
        result.addProperty("no", text.get("num"));
        result.addProperty("address", text.getOrDefault("address", ""));
        JsonObject data = new JsonObject();
        data.addProperty("url", fileUrl);
        data.add("result", result);
        return envelope(0, "成功", data);
    }

    /** A refund of a stored order; orders stay unpaid here, so a refund is refused (with an object, which the caller reads). */
    private static JsonElement refund(JsonObject params, List<JsonObject> orders) {
        String orderNo = params.has("merchOrder") && !params.get("merchOrder").isJsonNull() ? params.get("merchOrder").getAsString() : null;
        for (JsonObject order : orders) {
            if (orderNo != null && order.has("orderNo") && orderNo.equals(order.get("orderNo").getAsString())) {
                return envelope(1, "订单未支付，无法退款", order.deepCopy());
            }
        }
        return envelope(1, "订单不存在", new JsonObject());
    }

    /** The text chunks (tEXt, iTXt) of a PNG file by keyword; empty for any other file. */
    static Map<String, String> pictureText(byte[] png) {
        Map<String, String> text = new HashMap<>();
        if (png.length < 8 || png[0] != (byte) 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return text;
        }
        int at = 8;
        while (at + 8 <= png.length) {
            int length = ((png[at] & 0xff) << 24) | ((png[at + 1] & 0xff) << 16) | ((png[at + 2] & 0xff) << 8) | (png[at + 3] & 0xff);
            String type = new String(png, at + 4, 4, StandardCharsets.ISO_8859_1);
            int start = at + 8;
            if (length < 0 || start + length > png.length) {
                break;
            }
            int zero = start;
            while (zero < start + length && png[zero] != 0) {
                zero++;
            }
            String keyword = new String(png, start, zero - start, StandardCharsets.ISO_8859_1);
            if (type.equals("tEXt") && zero < start + length) {
                text.put(keyword, new String(png, zero + 1, start + length - zero - 1, StandardCharsets.ISO_8859_1));
            } else if (type.equals("iTXt") && zero + 3 < start + length && png[zero + 1] == 0) {
                int from = zero + 3;
                for (int skip = 0; skip < 2; skip++) {
                    while (from < start + length && png[from] != 0) {
                        from++;
                    }
                    from++;
                }
                if (from <= start + length) {
                    text.put(keyword, new String(png, from, start + length - from, StandardCharsets.UTF_8));
                }
            }
            at = start + length + 4;
        }
        return text;
    }

    private static boolean same(JsonObject item, JsonObject params, String key) {
        return !params.has(key) || params.get(key).isJsonNull() || item.has(key) && text(params.get(key)).equals(text(item.get(key)));
    }

    /** A value as text, a whole number without its decimal point. */
    private static String text(JsonElement e) {
        String s = e == null || e.isJsonNull() ? "" : e.getAsString();
        try {
            double d = Double.parseDouble(s);
            return d == Math.rint(d) ? String.valueOf((long) d) : s;
        } catch (NumberFormatException ex) {
            return s;
        }
    }

    private static long number(JsonElement e) {
        try {
            return (long) Double.parseDouble(text(e));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
