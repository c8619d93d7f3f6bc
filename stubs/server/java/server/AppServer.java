// Stand-in for the app's server (stubs/server): a small HTTP server on loopback that answers the
// app's /setup/Interface/* calls and /wasuCMS/Interface/getSMSCode with the {code, msg, data}
// envelope, serves its own media under /files/ and the share page under /share/index.html.
// Every answer is computed from the state it keeps: accounts and passwords, login tokens, SMS
// codes tied to the cookie session, and the content seeded from stubs/server/data/seed.json.
// No phone receives SMS here: each code issued is printed to the log.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class AppServer {
    static final String DATA_DIR = System.getProperty("stub.server.data", "stubs/server/data");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject seed;
    /** Accounts by phone; each a JSON object of strings, with its password under "password". */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** SMS state by session cookie: the phone, the purpose and the code last sent. */
    private final Map<String, String[]> sessions = new HashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 10000;

    public AppServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(new File(DATA_DIR, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "phone"), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement item : seed.getAsJsonArray("items")) {
            items.putAll(expand(item.getAsJsonObject()));
        }
        for (JsonElement post : seed.getAsJsonArray("posts")) {
            posts.addAll(expand(post.getAsJsonObject()).values());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** An item, or with "count" that many numbered copies ("%d" in the title takes the number). */
    private Map<String, JsonObject> expand(JsonObject item) {
        Map<String, JsonObject> copies = new LinkedHashMap<>();
        int count = item.has("count") ? item.get("count").getAsInt() : 1;
        for (int i = 1; i <= count; i++) {
            JsonObject copy = item.deepCopy();
            copy.remove("count");
            copy.addProperty("title", String.format(str(item, "title"), i));
            if (!copy.has("id") || count > 1) {
                copy.addProperty("id", String.valueOf(nextId++));
            }
            copies.put(str(copy, "id"), copy);
        }
        return copies;
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public String getUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8010);
        System.out.println("App server stand-in at " + server.getUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/share/index.html")) {
                Multipart query = new Multipart();
                query.readForm(uri.getRawQuery() == null ? "" : uri.getRawQuery());
                send(exchange, 200, "text/html; charset=utf-8", sharePage(query.fields.get("conId")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Multipart request = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String session = session(exchange);
            JsonObject answer;
            synchronized (this) {
                answer = answer(name, request, session, exchange);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, Multipart request, String session, HttpExchange exchange) {
        Map<String, String> f = request.fields;
        switch (name) {
            case "signin":
                return signin(f.get("phoneNo"), f.get("userPwd"));
            case "getSMSCode":
                return smsCode(f.get("phoneNo"), f.get("purpose"), session, exchange);
            case "registerUser":
                return register(f.get("SMSCode"), session);
            case "resetPasswd":
                return resetPassword(f.get("SMSCode"), f.get("userPwd"), f.get("userCfmPwd"), session);
            default:
                break;
        }
        JsonObject user = users.get(tokens.get(f.get("TOKEN")));
        if (name.equals("phoneEdition")) {
            return ok(GSON.toJsonTree(seed.get("version")));
        }
        if (user == null) {
            return fail("2", "登录已失效，请重新登录");
        }
        switch (name) {
            case "changePasswd":
                return changePassword(user, f);
            case "getUserInfo":
                return ok(publicUser(user));
            case "updateUserInfo":
                return updateUser(user, request);
            case "getRegionData":
                JsonElement regions = seed.getAsJsonObject("regions").get(f.get("regionId"));
                return regions == null ? fail("1", "没有该地区的下级区域") : ok(regions);
            case "getNodeContents":
                return f.containsKey("nodeId") ? cameras(f.get("nodeId")) : nodeContents(f);
            case "getPlayUrl":
                return playUrl(f.get("contentId"));
            case "updateClick":
                return click(f.get("id"));
            case "setClickNum":
                return click(f.get("contentId"));
            case "getLeaderData":
                return ok(withUrls(seed.getAsJsonArray("leaders"), "photo"));
            case "recordUserBrowsingToRedis":
                System.out.println("[server] view recorded: " + str(user, "phone") + " " + f.get("conType") + " " + f.get("contentId"));
                return ok(new JsonObject());
            case "contentPraise":
                return praise(f.get("conId"));
            case "addComment":
                return addComment(user, f.get("conId"), f.get("comment"));
            case "getComment":
                List<JsonObject> list = comments.getOrDefault(f.get("conId"), new ArrayList<JsonObject>());
                return ok(page(list, f.get("page"), f.get("pageSize")));
            case "getAddConNode":
                return ok(withUrls(seed.getAsJsonArray("columns"), "icons"));
            case "getUserContent":
                return ok(page(userPosts(user, f.get("nodeCode")), f.get("page"), f.get("pageSize")));
            case "delContent":
                return deletePost(user, f.get("conId"));
            case "addContent":
                return addPost(user, request);
            case "saveDebug":
                System.out.println("[server] feedback from " + str(user, "phone") + " (" + f.get("phone") + "): " + f.get("massage"));
                return ok(new JsonObject());
            default:
                return fail("404", "未知接口 " + name);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject signin(String phone, String password) {
        JsonObject user = users.get(phone);
        if (user == null) {
            return fail("1", "该手机号未注册");
        }
        if (!user.has("password")) {
            return fail("1", "该账号尚未设置密码，请通过忘记密码设置");
        }
        if (!str(user, "password").equals(password)) {
            return fail("1", "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        user.addProperty("token", token);
        return ok(publicUser(user));
    }

    private JsonObject smsCode(String phone, String purpose, String session, HttpExchange exchange) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("1", "手机号格式不正确");
        }
        if ("register".equals(purpose) && users.containsKey(phone)) {
            return fail("1", "该手机号已注册");
        }
        if ("resetpwd".equals(purpose) && !users.containsKey(phone)) {
            return fail("1", "该手机号未注册");
        }
        if (!"register".equals(purpose) && !"resetpwd".equals(purpose)) {
            return fail("1", "验证码用途不正确");
        }
        if (session == null) {
            session = UUID.randomUUID().toString();
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        sessions.put(session, new String[]{phone, purpose, code});
        System.out.println("[server] SMS code for " + phone + " (" + purpose + "): " + code);
        return ok(new JsonObject());
    }

    /** The phone the session's code was sent to, if the code and purpose match; used once. */
    private String checkCode(String session, String purpose, String code) {
        String[] sent = session == null ? null : sessions.get(session);
        if (sent == null || !sent[1].equals(purpose) || !sent[2].equals(code)) {
            return null;
        }
        sessions.remove(session);
        return sent[0];
    }

    private JsonObject register(String code, String session) {
        String phone = checkCode(session, "register", code);
        if (phone == null) {
            return fail("1", "验证码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextId++));
        user.addProperty("phone", phone);
        for (String key : new String[]{"name", "nickName", "sex", "birthday", "photo", "regionId", "regionName",
                "bindRegionId", "bindRegionName"}) {
            user.addProperty(key, "");
        }
        user.addProperty("bindStatus", "0");
        users.put(phone, user);
        return ok(new JsonObject());
    }

    private JsonObject resetPassword(String code, String password, String confirm, String session) {
        if (password == null || !password.equals(confirm)) {
            return fail("1", "两次输入的密码不一致");
        }
        String phone = checkCode(session, "resetpwd", code);
        if (phone == null) {
            return fail("1", "验证码错误");
        }
        users.get(phone).addProperty("password", password);
        return ok(new JsonObject());
    }

    private JsonObject changePassword(JsonObject user, Map<String, String> f) {
        if (!str(user, "phone").equals(f.get("phoneNo"))) {
            return fail("1", "手机号与当前账号不符");
        }
        if (!user.has("password") || !str(user, "password").equals(f.get("oldPwd"))) {
            return fail("1", "原密码错误");
        }
        if (f.get("newPwd") == null || !f.get("newPwd").equals(f.get("newCfmPwd"))) {
            return fail("1", "两次输入的新密码不一致");
        }
        user.addProperty("password", f.get("newPwd"));
        return ok(new JsonObject());
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("phone");
        return copy;
    }

    private JsonObject updateUser(JsonObject user, Multipart request) {
        Map<String, String> f = request.fields;
        if (!request.files.isEmpty()) {
            Multipart.FilePart avatar = request.files.get(0);
            String fileName = "avatar_" + str(user, "id") + "_" + (nextId++) + extension(avatar.fileName);
            files.put(fileName, avatar.content);
            user.addProperty("photo", "files/" + fileName);
            return ok(new JsonObject());
        }
        user.addProperty("name", f.get("name"));
        user.addProperty("nickName", f.get("nickname"));
        user.addProperty("sex", f.get("sex"));
        user.addProperty("birthday", f.get("birthday"));
        if (f.containsKey("bindRegionId")) {
            user.addProperty("bindRegionId", f.get("bindRegionId"));
            user.addProperty("bindStatus", "1");
        } else {
            user.addProperty("regionId", f.get("regionId"));
        }
        for (String key : new String[]{"regionName", "bindRegionName"}) {
            if (f.containsKey(key)) {
                user.addProperty(key, f.get(key));
            }
        }
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- content

    private JsonObject nodeContents(Map<String, String> f) {
        String node = f.get("nodeCode");
        String region = f.get("regionId");
        List<JsonObject> nodeItems = new ArrayList<>();
        for (JsonObject item : items.values()) {
            boolean inRegion = !item.has("region") || str(item, "region").equals(region);
            if (str(item, "node").equals(node) && inRegion) {
                nodeItems.add(view(item));
            }
        }
        JsonArray children = new JsonArray();
        for (JsonElement child : seed.getAsJsonArray("nodes")) {
            if (str(child.getAsJsonObject(), "parent").equals(node)) {
                children.add(withUrls(child.getAsJsonObject(), "app_icon"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", page(nodeItems, f.get("page"), f.get("pageSize")));
        data.add("nodelists", children);
        return ok(data);
    }

    /** An item as the client reads it: counts and media addresses filled in. */
    private JsonObject view(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("video");
        copy.remove("region");
        copy.addProperty("node_id", str(item, "node"));
        copy.addProperty("commentsnum", String.valueOf(comments.getOrDefault(str(item, "id"), new ArrayList<JsonObject>()).size()));
        for (String key : new String[]{"click_num", "praise_num"}) {
            copy.addProperty(key, item.has(key) ? str(item, key) : "0");
        }
        copy = withUrls(copy, "icon_path");
        if (copy.has("imglists")) {
            JsonArray images = new JsonArray();
            for (JsonElement image : copy.getAsJsonArray("imglists")) {
                images.add(baseUrl + "files/" + image.getAsString());
            }
            copy.add("imglists", images);
        }
        return copy;
    }

    private JsonObject cameras(String nodeId) {
        JsonElement groups = seed.getAsJsonObject("cameras").get(nodeId);
        return ok(groups == null ? new JsonArray() : groups);
    }

    private JsonObject playUrl(String contentId) {
        JsonObject item = items.get(contentId);
        if (item == null || !item.has("video")) {
            return fail("1", "暂无播放地址");
        }
        JsonObject data = new JsonObject();
        data.addProperty("playUrl", baseUrl + "files/" + str(item, "video"));
        return ok(data);
    }

    private JsonObject click(String id) {
        JsonObject item = items.get(id);
        if (item == null) {
            return fail("1", "内容不存在");
        }
        item.addProperty("click_num", String.valueOf(Integer.parseInt(item.has("click_num") ? str(item, "click_num") : "0") + 1));
        return ok(new JsonObject());
    }

    private JsonObject praise(String id) {
        JsonObject item = items.get(id);
        if (item == null) {
            return fail("1", "内容不存在");
        }
        int count = Integer.parseInt(item.has("praise_num") ? str(item, "praise_num") : "0") + 1;
        item.addProperty("praise_num", String.valueOf(count));
        JsonObject data = new JsonObject();
        data.addProperty("praiseNum", String.valueOf(count));
        return ok(data);
    }

    private JsonObject addComment(JsonObject user, String conId, String text) {
        if (text == null || text.trim().isEmpty()) {
            return fail("1", "评论内容不能为空");
        }
        if (!items.containsKey(conId)) {
            return fail("1", "内容不存在");
        }
        JsonObject comment = new JsonObject();
        for (String key : new String[]{"name", "nickName", "phone", "photo"}) {
            comment.addProperty(key, user.has(key) ? str(user, key) : "");
        }
        if (!str(user, "photo").isEmpty()) {
            comment.addProperty("photo", baseUrl + str(user, "photo"));
        }
        // Stamped in GMT+8, the zone in which the app reads the server's times.
        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        now.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        comment.addProperty("time", now.format(new Date()));
        comment.addProperty("comment", text);
        comments.computeIfAbsent(conId, k -> new ArrayList<>()).add(0, comment);
        return ok(new JsonObject());
    }

    private List<JsonObject> userPosts(JsonObject user, String node) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject post : posts) {
            if (str(post, "owner").equals(str(user, "phone")) && str(post, "node").equals(node)) {
                JsonObject copy = view(post);
                copy.remove("owner");
                mine.add(copy);
            }
        }
        return mine;
    }

    private JsonObject deletePost(JsonObject user, String id) {
        for (Iterator<JsonObject> it = posts.iterator(); it.hasNext(); ) {
            JsonObject post = it.next();
            if (str(post, "id").equals(id) && str(post, "owner").equals(str(user, "phone"))) {
                if (!"1".equals(str(post, "status"))) {
                    return fail("1", "该内容当前不能删除");
                }
                it.remove();
                return ok(new JsonObject());
            }
        }
        return fail("1", "内容不存在");
    }

    private JsonObject addPost(JsonObject user, Multipart request) {
        Map<String, String> f = request.fields;
        if (f.get("title") == null || f.get("title").isEmpty()) {
            return fail("1", "标题不能为空");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(nextId++));
        post.addProperty("owner", str(user, "phone"));
        post.addProperty("node", f.get("nodeCode"));
        post.addProperty("type", f.get("type"));
        post.addProperty("typeid", "1");
        post.addProperty("title", f.get("title"));
        post.addProperty("contents", f.get("content") == null ? "" : f.get("content"));
        post.addProperty("name", str(user, "name"));
        post.addProperty("status", "1");
        JsonArray images = new JsonArray();
        for (Multipart.FilePart file : request.files) {
            String fileName = "upload_" + (nextId++) + extension(file.fileName);
            files.put(fileName, file.content);
            if (file.field.equals("videoPath")) {
                post.addProperty("videopath", baseUrl + "files/" + fileName);
            } else {
                images.add(fileName);
            }
        }
        post.add("imglists", images);
        posts.add(0, post);
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray page(List<JsonObject> list, String page, String pageSize) {
        int number = page == null ? 1 : Integer.parseInt(page);
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        JsonArray result = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(list.size(), number * size); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /** Seed media names become addresses on this server; empty names stay empty. */
    private JsonArray withUrls(JsonArray array, String key) {
        JsonArray result = new JsonArray();
        for (JsonElement element : array) {
            result.add(withUrls(element.getAsJsonObject().deepCopy(), key));
        }
        return result;
    }

    private JsonObject withUrls(JsonObject object, String key) {
        JsonObject copy = object.deepCopy();
        if (copy.has(key) && !str(copy, key).isEmpty() && !str(copy, key).startsWith("http")) {
            copy.addProperty(key, baseUrl + "files/" + str(copy, key));
        }
        if (key.equals("app_icon") && copy.has(key)) {
            copy.add("icons", copy.get(key));
        }
        return copy;
    }

    private String sharePage(String conId) {
        JsonObject item = conId == null ? null : items.get(conId);
        String title = item == null ? "河庄坪" : str(item, "title");
        String contents = item == null ? "内容不存在" : str(item, "contents");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + contents + "</body></html>";
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] content = files.get(name);
        File file = new File(DATA_DIR, "files/" + name);
        if (content == null && file.isFile() && !name.contains("..")) {
            content = Files.readAllBytes(file.toPath());
        }
        if (content == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        send(exchange, 200, type, content);
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }

    private static String session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith("JSESSIONID=")) {
                    return cookie.substring("JSESSIONID=".length());
                }
            }
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("msg", "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        answer.add("data", new JsonObject());
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
