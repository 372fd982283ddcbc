/*
 * Stands in for the app's backend: the HTTP server that Api.java's paths, ENVApi's addresses
 * (interfaces, file upload, H5 pages, the partner page) and the *Service interfaces talk to.
 * A small in-memory server on localhost, seeded from seed.json; not the real backend.
 */
package com.obvodor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in. One generic store keyed by the path's resource (module prefix plus the
 * first path segment that is not "app"/"v2"/"rest", e.g. "opc/userAddress" for
 * "opc/userAddress/save"): writes (add, save, publish, update, delete, ...) change it, reads
 * (list, detail, query, ...) answer from it. Special cases: SMS codes, login and token,
 * uploads, payments (unpaid; one wholly from 零钱 is booked by WalletRoutes and NeighborRoutes), H5 pages.
 * <p>
 * Every answer is the app's envelope {@code {"code":0,"msg":..,"data":..}}; code 99 means the
 * access_token is unknown (the app then asks the user to sign in again). A list answers a page
 * with the items under "records", "list", "rows" and "result" plus "total", "current", "size", "pages"
 * (or a bare array for the paths seed.json routes as "array").
 * <p>
 * Use: {@code BackendServer.shared()} starts it (once per class loader) on a free port of
 * 127.0.0.1 and sets the system property {@code obvodor.backend} that ENVApi reads; call it
 * before ENVApi loads (AppTestRunner does, once per JVM, outside the sandboxes).
 * {@link #lastCode()} / {@link #codeFor(String)} give the SMS codes it sent, {@link #reset()}
 * goes back to the seed data, {@link #invalidateTokens()} makes the next request answer 99.
 */
public class BackendServer {

    /** The system property ENVApi reads. */
    public static final String PROPERTY = "obvodor.backend";
    /** The key the app encrypts the phone with before asking for a code (AES/ECB, Base64). */
    static final String PHONE_KEY = "REPLACE_AES_KEY_";
    /** The seed data, relative to the project's directory. */
    static final String SEED_FILE = "stubs/server/com/obvodor/server/seed.json";

    private static BackendServer shared;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private volatile String lastCode;
    private final Map<String, Integer> failures = new HashMap<>();
    private long seq = 100000;
    /** A new user's record before his own fields: the seed's first user as seeded (not as he has changed it since). */
    private JsonObject newUser;

    /** Starts the server (0: a free port) with the seed data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The server of this class loader, started once; points ENVApi at it. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PROPERTY, shared.url());
        }
        return shared;
    }

    /** Runs it alone: {@code java ... com.obvodor.server.BackendServer [port]}. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + server.url() + " (set -D" + PROPERTY + "=" + server.url() + ")");
    }

    private BackendServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Back to the seed data: forgets every write, code, token and upload. */
    public synchronized void reset() throws IOException {
        store.clear();
        codes.clear();
        tokens.clear();
        files.clear();
        JsonObject seed = JsonParser.parseString(seed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("store").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                items.add(item.getAsJsonObject());
            }
            store.put(e.getKey(), items);
        }
        newUser = store.getOrDefault("uc/userinfo", Collections.emptyList()).isEmpty() ? new JsonObject() : store.get("uc/userinfo").get(0).deepCopy();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("routes").entrySet()) {
            routes.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("aliases").entrySet()) {
            aliases.put(e.getKey(), e.getValue().getAsString());
        }
    }

    /** seed.json, next to this file: from the class path, else from the source tree. */
    private static String seed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(System.getProperty("user.dir"), SEED_FILE));
        }
        try (InputStream seed = in) {
            return new String(readAll(seed), StandardCharsets.UTF_8);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address, e.g. {@code http://127.0.0.1:41234/}. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent, to any phone. */
    public String lastCode() {
        return lastCode;
    }

    /** The last SMS code sent to this phone (plain digits), or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The next request to this path answers this HTTP status with no body (a server fault). */
    public synchronized void failNext(String path, int status) {
        failures.put(path, status);
    }

    /** Forgets every token handed out, so the next request with one answers code 99. */
    public synchronized void invalidateTokens() {
        tokens.clear();
    }

    /** A copy of the items stored under a resource (e.g. "opc/userAddress"). */
    public synchronized List<JsonObject> items(String resource) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.getOrDefault(resource, Collections.emptyList())) {
            list.add(o.deepCopy());
        }
        return list;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            Integer failure;
            synchronized (this) {
                failure = failures.remove(path);
            }
            if (failure != null) {
                send(ex, failure, "text/plain", new byte[0]);
                return;
            }
            if (path.startsWith("file/files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring("file/files/".length()));
                }
                send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            byte[] image = Images.read(path);
            if (image != null) {
                send(ex, image.length == 0 ? 404 : 200, "image/png", image);
                return;
            }
            if (path.startsWith("h5/") || path.equals("h5") || path.startsWith("nb-h5") || path.equals("tuanyou/h5")) {
                String html = "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject params = new JsonObject();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String fileUrl = readBody(ex, params);
            JsonElement answer;
            String json;
            synchronized (this) { // written out under the lock too: an answer may hold stored records that another request changes
                answer = answer(path, params, fileUrl);
                json = gson.toJson(answer);
            }
            send(ex, answer == FixedAddressRoutes.OCR_FAILURE ? 400 : 200, "application/json; charset=utf-8", Images.withHost(json, url()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a JSON, form or multipart body into params; a file part is stored, its URL returned. */
    private String readBody(HttpExchange ex, JsonObject params) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (body.length == 0) {
            return null;
        }
        if (type.startsWith("multipart/")) {
            return parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        } else {
            parseForm(text, params);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, JsonObject params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    private String parseMultipart(byte[] body, String boundary, JsonObject params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String url = null;
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = between(head, "name=\"", "\"");
            String fileName = between(head, "filename=\"", "\"");
            if (fileName != null) {
                String id = (++seq) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                synchronized (this) {
                    files.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
                }
                url = url() + "file/files/" + id;
            } else if (name != null) {
                params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return url;
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    // ------------------------------------------------------------------ answers

    private static final List<String> SIGN_KEYS = Arrays.asList(
            "access_token", "accessToken", "client_id", "os", "version", "timestamp", "sign");
    private static final List<String> PAGE_KEYS = Arrays.asList("page", "pageNum", "pageNo", "current");
    private static final List<String> LIMIT_KEYS = Arrays.asList("limit", "pageSize", "rows", "size");

    private JsonElement answer(String path, JsonObject params, String fileUrl) {
        String token = str(params, "access_token");
        // With no sign-in stored the app sends one of its two default tokens: no user, not a stale token.
        if ("pasq-default-token".equals(token) || "app-default-token".equals(token)) {
            token = null;
        }
        String userId = token == null || token.isEmpty() ? null : tokens.get(token);
        if (token != null && !token.isEmpty() && userId == null) {
            return envelope(99, "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        for (String key : SIGN_KEYS) {
            params.remove(key);
        }
        JsonElement fixed = FixedAddressRoutes.answer(path, params, fileUrl == null ? null : files.get(fileUrl.substring(fileUrl.lastIndexOf('/') + 1)), fileUrl, store);
        if (fixed != null) {
            return fixed;
        }
        if (fileUrl != null) {
            JsonObject data = new JsonObject();
            data.addProperty("url", fileUrl);
            data.addProperty("fileUrl", fileUrl);
            data.addProperty("id", fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
            return ok(data);
        }
        String[] segs = path.split("/");
        String action = segs[segs.length - 1];
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("tuanyou/")) {
            JsonObject partner = new JsonObject();
            partner.addProperty("code", 200);
            partner.addProperty("message", "成功");
            partner.addProperty("result", UUID.randomUUID().toString().replace("-", ""));
            return partner;
        }
        JsonObject me = byId("uc/userinfo", userId);
        String phone = phone(params) != null ? phone(params) : me == null ? null : str(me, "username");
        if (lower.endsWith("send_verify_code") || lower.endsWith("get-verify-code") || lower.endsWith("sendsms")) {
            // a path whose code length depends on the code's type is routed as "path?type=N"
            String codeRoute = routes.getOrDefault(path + "?type=" + str(params, "type"), routes.get(path));
            return sendCode(phone, "code:4".equals(codeRoute) ? 4 : 6);
        }
        if (lower.endsWith("check-verify-code") || lower.endsWith("paymentpassword/checkcode")) {
            if (!checkCode(phone, firstStr(params, "code", "verify_code"))) {
                return envelope(1, "验证码错误", JsonNull.INSTANCE);
            }
            JsonObject checked = new JsonObject();
            checked.addProperty("sign", true);
            checked.addProperty("tempSign", UUID.randomUUID().toString().replace("-", ""));
            return ok(checked);
        }
        if (path.startsWith("uc/login/") || path.equals("uc/bind_social")) {
            return login(action, params);
        }
        if (path.equals("uc/userinfo")) {
            JsonObject user = byId("uc/userinfo", userId);
            return user == null ? envelope(1, "未登录", JsonNull.INSTANCE) : ok(loginData(user, token));
        }
        if (path.equals("uc/alipay/sign")) {
            // the server's signature of the Alipay authorization for the app's target id (base64); Alipay's SDK then asks the user
            JsonObject signed = new JsonObject();
            signed.addProperty("sign", UUID.nameUUIDFromBytes(String.valueOf(str(params, "base64")).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
            return ok(signed);
        }
        JsonObject wallet = WalletRoutes.answer(path, params, userId, store, () -> String.valueOf(++seq));
        if (wallet != null) {
            return wallet;
        }
        JsonElement neighbor = NeighborRoutes.answer(path, params, userId, store, () -> ++seq);
        if (neighbor != null) {
            return neighbor;
        }
        JsonElement served = ServiceRoutes.answer(store, path, params, userId, list -> page("list", null, list, params));
        if (served != null) {
            // a refusal comes as the whole envelope
            return served.isJsonObject() && served.getAsJsonObject().has("code") && served.getAsJsonObject().has("msg") ? served.getAsJsonObject() : ok(served);
        }
        JsonElement house = HouseRoutes.answer(path, params, userId, store, ++seq);
        if (house != null) {
            return ok(house);
        }
        JsonElement carport = CarportRoutes.answer(path, params, userId, store, () -> String.valueOf(++seq));
        if (carport != null) {
            return ok(carport);
        }
        String route = routes.get(path);
        String resource = aliases.containsKey(path) ? aliases.get(path) : resource(segs);
        String op = route != null ? route : op(segs);
        if (op.startsWith("value:")) {
            return ok(JsonParser.parseString(op.substring("value:".length())));
        }
        String createdAs = null;
        if (op.startsWith("create:")) {
            createdAs = op.substring("create:".length());
            op = "create";
        }
        String listKey = null;
        if (op.startsWith("list:")) {
            listKey = op.substring("list:".length());
            op = "list";
        }
        if (op.equals("pay")) {
            return pay(lower, params, userId);
        }
        if (params.size() == 2 && params.has("key") && params.has("value")) {
            // a key/value update: sets the field the key names
            params.add(params.remove("key").getAsString(), params.remove("value"));
        }
        if (resource.equals("uc/userinfo") && files.containsKey(str(params, "avatar"))) {
            // the avatar is an upload's id: the user's picture is that file's address
            params.addProperty("avatar_uri", url() + "file/files/" + str(params, "avatar"));
        }
        if (resource.equals("uc/userinfo") && userId != null && !params.has("id")) {
            params.addProperty("id", userId);
        }
        CertificationRoutes.fill(path, params);
        List<JsonObject> items = store.computeIfAbsent(resource, k -> new ArrayList<>());
        switch (op) {
            case "create":
                if (!params.has("id") || match(items, params, true).isEmpty()) {
                    return ok(created(create(items, params, userId), createdAs));
                }
                // a save naming an existing item changes it
            case "update": {
                List<JsonObject> hits = match(items, params, true);
                if (hits.isEmpty() && userId != null && params.keySet().stream().noneMatch(k -> k.equals("id") || k.endsWith("Id") || k.endsWith("_id"))) {
                    // an update that names no item changes the signed-in user's own record of that kind (settings)
                    for (JsonObject item : items) {
                        if (userId.equals(str(item, "userId"))) {
                            hits.add(item);
                        }
                    }
                }
                if (hits.isEmpty()) {
                    return ok(JsonNull.INSTANCE);
                }
                for (JsonObject hit : hits) {
                    for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                        if (!e.getKey().equals("id")) {
                            hit.add(e.getKey(), e.getValue());
                        }
                    }
                }
                return ok(hits.get(0));
            }
            case "delete":
                items.removeAll(match(items, params, true));
                return ok(JsonNull.INSTANCE);
            case "list":
            case "array":
                return ok(page(op, listKey, newestFirst(match(items, params, false)), params));
            default: {
                List<JsonObject> hits = match(items, params, true);
                if (hits.isEmpty()) {
                    hits = match(items, params, false);
                }
                return ok(hits.isEmpty() ? JsonNull.INSTANCE : hits.get(hits.size() - 1));
            }
        }
    }

    /** The resource a path stores under: its prefix and first segment that is not "app"/"v2"/"rest". */
    static String resource(String[] segs) {
        for (int i = 1; i < segs.length - 1; i++) {
            if (!segs[i].equals("app") && !segs[i].equals("v2") && !segs[i].equals("rest")) {
                return segs[0] + "/" + segs[i];
            }
        }
        return segs[0] + "/" + segs[segs.length - 1];
    }

    /** What a path does, from the verbs in its last segment, else in the segments before it. */
    static String op(String[] segs) {
        String op = verb(segs[segs.length - 1]);
        for (int i = segs.length - 2; op == null && i > 1; i--) {
            op = verb(segs[i]);
        }
        return op == null ? "one" : op;
    }

    private static String verb(String seg) {
        String s = seg.toLowerCase(Locale.ROOT);
        if (s.equals("pay") || s.startsWith("paydeposit") || s.startsWith("paygoods") || s.equals("payment")
                || s.equals("querypay") || s.contains("recharge")) {
            return "pay";
        }
        if (s.startsWith("update") || seg.matches("up[A-Z].*") || seg.startsWith("uP")) {
            return "update";
        }
        if (s.startsWith("list") || s.equals("getbuy") || s.equals("getsell")) {
            return "list";
        }
        if (s.contains("detail") || s.contains("info") || s.startsWith("get") && !s.contains("list") || s.startsWith("is")
                || s.startsWith("check") || s.startsWith("query") && !s.startsWith("query-by")) {
            return "one";
        }
        if (s.contains("delete") || s.contains("remove") || s.startsWith("unbind")) {
            return "delete";
        }
        if (s.contains("list") || s.equals("page") || s.contains("bypage") || s.equals("own") || s.contains("record") || s.contains("history")
                || s.contains("dict") || s.contains("tree") || s.startsWith("query-by") || s.startsWith("used") && s.endsWith("post")
                || s.equals("to_rent") || s.equals("user_estates")) {
            return "list";
        }
        if (s.contains("modify") || s.startsWith("set") || s.startsWith("change") || s.startsWith("reject") || s.startsWith("accept")
                || s.startsWith("recall") || s.startsWith("read") || s.equals("onoff") || s.startsWith("extend") || s.startsWith("open")
                || s.equals("received") || s.startsWith("switch") || s.startsWith("cancel") || s.startsWith("reset") || s.startsWith("temp")) {
            return "update";
        }
        if (s.contains("publish")) {
            // a post published for free answers no data (a payment to make would be the data)
            return "create:none";
        }
        if (s.contains("add") || s.contains("save") || s.contains("create") || s.contains("submit")
                || s.equals("commit") || s.contains("apply") || s.contains("invite") || s.contains("bind") || s.contains("collect")
                || s.contains("like") || s.contains("vote") || s.contains("follow") || s.contains("comment") || s.contains("license")
                || s.contains("withdraw") || s.equals("catch") || s.contains("log") || s.contains("authentication")
                || s.contains("message") || s.contains("daily")) {
            return "create";
        }
        return null;
    }

    /** What a create answers: the new item, its id as {@code result} ("id"), or nothing ("none"). */
    private static JsonElement created(JsonObject item, String as) {
        if ("none".equals(as)) {
            return JsonNull.INSTANCE;
        }
        if ("id".equals(as)) {
            JsonObject result = new JsonObject();
            result.add("result", item.get("id"));
            return result;
        }
        return item;
    }

    private JsonObject create(List<JsonObject> items, JsonObject params, String userId) {
        JsonObject item = params.deepCopy();
        if (!item.has("id")) {
            item.addProperty("id", String.valueOf(++seq));
        }
        if (userId != null && !item.has("userId")) {
            item.addProperty("userId", userId);
        }
        item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        items.add(item);
        return item;
    }

    /**
     * Items a request names: byId, by its "id" or a "...Id"/"..._id" parameter equal to an item's
     * id; otherwise items whose fields equal every parameter they share (paging left out).
     */
    private static List<JsonObject> match(List<JsonObject> items, JsonObject params, boolean byId) {
        List<JsonObject> hits = new ArrayList<>();
        if (byId) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String key = e.getKey();
                if (key.equals("id") || key.endsWith("Id") || key.endsWith("_id")) {
                    String value = text(e.getValue());
                    for (JsonObject item : items) {
                        if (value != null && value.equals(text(item.get("id"))) && !hits.contains(item)) {
                            hits.add(item);
                        }
                    }
                    if (key.equals("id") || !hits.isEmpty()) {
                        return hits;
                    }
                }
            }
            return hits;
        }
        for (JsonObject item : items) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String value = text(e.getValue());
                if (PAGE_KEYS.contains(e.getKey()) || LIMIT_KEYS.contains(e.getKey()) || value == null || value.isEmpty()
                        || !item.has(e.getKey()) || !item.get(e.getKey()).isJsonPrimitive()) {
                    continue;
                }
                all &= value.equals(text(item.get(e.getKey())));
            }
            if (all) {
                hits.add(item);
            }
        }
        return hits;
    }

    /** The items whose field, as text, equals the value; none for a null value. */
    static List<JsonObject> where(List<JsonObject> items, String key, String value) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : items) {
            if (value != null && value.equals(str(item, key))) {
                hits.add(item);
            }
        }
        return hits;
    }

    /** The signed-in user, or null for no user and for a guest (login_guest's "guest"), who is no user. */
    static String user(String userId) {
        return "guest".equals(userId) ? null : userId;
    }

    /** Newest first by createTime; items without one keep their order, after the others. */
    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        list.sort((a, b) -> {
            String ta = a.has("createTime") ? str(a, "createTime") : "";
            String tb = b.has("createTime") ? str(b, "createTime") : "";
            if (ta.equals(tb)) {
                return ta.isEmpty() ? 0 : items.indexOf(b) - items.indexOf(a);
            }
            return tb.compareTo(ta);
        });
        return list;
    }

    static JsonElement page(String op, String listKey, List<JsonObject> items, JsonObject params) {
        int page = Math.max(1, intOf(params, PAGE_KEYS, 1));
        int limit = intOf(params, LIMIT_KEYS, 0);
        int from = limit <= 0 ? 0 : Math.min(items.size(), (page - 1) * limit);
        int to = limit <= 0 ? items.size() : Math.min(items.size(), from + limit);
        JsonArray array = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            array.add(item);
        }
        if (op.equals("array")) {
            return array;
        }
        JsonObject data = new JsonObject();
        data.add("records", array);
        data.add("list", array);
        data.add("rows", array);
        data.add("result", array);
        if (listKey != null) {
            data.add(listKey, array);
        }
        data.addProperty("total", items.size());
        data.addProperty("current", page);
        data.addProperty("size", limit <= 0 ? items.size() : limit);
        data.addProperty("pages", limit <= 0 ? 1 : (items.size() + limit - 1) / limit);
        return data;
    }

    // ------------------------------------------------------------------ codes and login

    /** Sends a code of the length that the asking screen takes (a path routed "code:4" takes 4 digits). */
    private JsonElement sendCode(String phone, int length) {
        if (phone == null || phone.isEmpty()) {
            return envelope(1, "手机号不能为空", JsonNull.INSTANCE);
        }
        String code = String.format(Locale.ROOT, "%0" + length + "d", random.nextInt((int) Math.pow(10, length)));
        codes.put(phone, code);
        lastCode = code;
        JsonObject data = new JsonObject();
        data.addProperty("time", 60);
        return ok(data);
    }

    private boolean checkCode(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    /** The request's phone: plain digits, or the app's AES-encrypted form. */
    private static String phone(JsonObject params) {
        String phone = firstStr(params, "phone", "phoneNumber", "mobile");
        if (phone == null || phone.matches("\\d*")) {
            return phone;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(PHONE_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(phone.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return phone;
        }
    }

    private JsonElement login(String action, JsonObject params) {
        List<JsonObject> users = store.computeIfAbsent("uc/userinfo", k -> new ArrayList<>());
        JsonObject user = null;
        switch (action) {
            case "login_guest":
                user = byId("uc/userinfo", "guest");
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", "guest");
                    user.addProperty("username", "");
                    user.addProperty("nickname", "游客");
                    user.addProperty("type_flag", 0);
                    users.add(user);
                }
                break;
            case "login_social":
                for (JsonObject u : users) {
                    for (JsonElement s : u.has("social") ? u.getAsJsonArray("social") : new JsonArray()) {
                        if (String.valueOf(str(params, "open_id")).equals(str(s.getAsJsonObject(), "open_id"))) {
                            user = u;
                        }
                    }
                }
                if (user == null) {
                    return envelope(98, "账号未绑定手机号", JsonNull.INSTANCE);
                }
                break;
            case "login_sms":
            case "bind_social": {
                String phone = phone(params);
                if (!checkCode(phone, str(params, "verify_code"))) {
                    return envelope(1, "验证码错误", JsonNull.INSTANCE);
                }
                codes.remove(phone);
                for (JsonObject u : users) {
                    if (phone.equals(str(u, "username"))) {
                        user = u;
                    }
                }
                if (user == null) {
                    user = newUser.deepCopy();
                    user.addProperty("id", String.valueOf(++seq));
                    user.addProperty("username", phone);
                    user.addProperty("nickname", phone);
                    user.add("social", new JsonArray());
                    users.add(user);
                }
                if (action.equals("bind_social")) {
                    JsonObject social = new JsonObject();
                    social.addProperty("id", String.valueOf(++seq));
                    for (String key : new String[]{"open_id", "platform", "nickname", "union_id"}) {
                        social.add(key, params.get(key));
                    }
                    social.addProperty("is_bind", 1);
                    if (!user.has("social")) {
                        user.add("social", new JsonArray());
                    }
                    user.getAsJsonArray("social").add(social);
                }
                break;
            }
            default:
                return envelope(1, "暂不支持该登录方式", JsonNull.INSTANCE);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return ok(loginData(user, token));
    }

    /** The login answer: the user record's fields, his current community as he chose it (uc/app/switchCommunity), his certification's status (0 none), plus "user" (the record) and "token". */
    private JsonObject loginData(JsonObject user, String token) {
        JsonObject data = user.deepCopy();
        for (JsonObject chosen : where(store.getOrDefault("uc/currentCommunity", Collections.emptyList()), "userId", str(user, "id"))) {
            data.add("current_community_id", chosen.get("communityId"));
            data.add("current_community_name", chosen.get("communityName"));
        }
        for (JsonObject verify : where(store.getOrDefault("uc/user-verify", Collections.emptyList()), "userId", str(user, "id"))) {
            data.add("verify_status", verify.get("status"));
        }
        data.add("user", user.deepCopy());
        data.addProperty("token", token);
        return data;
    }

    // ------------------------------------------------------------------ payment

    /** Creating a payment answers a new unpaid order; asking about one answers it, still unpaid. */
    private JsonElement pay(String lower, JsonObject params, String userId) {
        List<JsonObject> orders = store.computeIfAbsent("payOrders", k -> new ArrayList<>());
        if (lower.endsWith("querypay") || lower.endsWith("/result") || lower.endsWith("/status")) {
            String orderNo = firstStr(params, "orderNo", "orderId", "id");
            for (JsonObject order : orders) {
                if (orderNo != null && orderNo.equals(str(order, "orderNo"))) {
                    return ok(order);
                }
            }
            return ok(unpaid(new JsonObject(), orderNo, false));
        }
        JsonObject request = params.deepCopy();
        if (request.has("id")) {
            request.add("bizId", request.remove("id"));
        }
        JsonObject order = create(orders, request, userId);
        // the auction's screens hand payStr on as an object (Gson writes it out); the others parse its text
        return ok(unpaid(order, "NO" + (++seq), lower.startsWith("opc/auction/")));
    }

    private static JsonObject unpaid(JsonObject order, String orderNo, boolean payStrObject) {
        order.addProperty("orderNo", orderNo);
        order.addProperty("result", false);
        order.addProperty("status", 0);
        order.addProperty("payStatus", 0);
        order.addProperty("needPay", true);
        // what the pay screens hand to the payment app; the payment stand-ins leave it unpaid
        String payStr = "{\"appid\":\"\",\"partnerid\":\"\",\"prepayid\":\"" + orderNo + "\"}";
        if (payStrObject) {
            order.add("payStr", JsonParser.parseString(payStr));
        } else {
            order.addProperty("payStr", payStr);
        }
        return order;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject byId(String resource, String id) {
        List<JsonObject> hits = where(store.getOrDefault(resource, Collections.emptyList()), "id", id);
        return hits.isEmpty() ? null : hits.get(0);
    }

    static JsonObject ok(JsonElement data) {
        return envelope(0, "成功", data);
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) ? text(o.get(key)) : null;
    }

    private static String firstStr(JsonObject o, String... keys) {
        for (String key : keys) {
            if (str(o, key) != null) {
                return str(o, key);
            }
        }
        return null;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) {
                return String.valueOf(p.getAsLong());
            }
            return p.getAsString();
        }
        return e.toString();
    }

    private static int intOf(JsonObject params, List<String> keys, int fallback) {
        for (String key : keys) {
            String v = str(params, key);
            if (v != null && v.matches("-?\\d+")) {
                return Integer.parseInt(v);
            }
        }
        return fallback;
    }
}
