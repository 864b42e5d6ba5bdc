// Stand-in for the app's API server and its video file host: answers the app's requests on
// 127.0.0.1 from stubs/server/data.json and keeps what is posted in memory.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {

    static final int PAGE_SIZE = 10;

    /** data.json's content, changed by what is posted; a test may change it too. */
    public final JSONObject data;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final DanmakuServer danmaku = new DanmakuServer(this);
    /** Sign-up codes "sent" to each phone, read by a test as a user reads the message. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Signed-in tokens and their users. */
    final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    /** Posted feedback forms. */
    public final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();
    /** Each request as "METHOD uri", with " Range: ..." when it asked for a range. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    public ApiServer() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    public ApiServer start() {
        http.start();
        danmaku.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
        try {
            danmaku.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The live danmaku socket's base address; a player appends "/<danmakuId>". */
    public String danmakuUrl() {
        return danmaku.url();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (range == null ? "" : " Range: " + range));
        try {
            if (path.startsWith("/video/")) {
                sendSegment(exchange, path.substring(7).split("/"), range);
                return;
            }
            Object reply;
            synchronized (this) {
                reply = answer(path, params(exchange));
            }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = (reply instanceof String ? (String) reply : JSON.toJSONString(reply)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (reply instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** Query and form parameters; a repeated name gets its values joined by commas. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                params.merge(decode(nameValue[0]), decode(nameValue[1]), (a, b) -> a + "," + b);
            }
        }
        return params;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private Object answer(String path, Map<String, String> p) {
        return switch (path) {
            case "/apiserver2/tag/list" -> ok(data.getJSONArray("categories"));
            case "/apiserver2/recommend/list" -> ok(filter("recommends", r -> r.getBooleanValue("stick")));
            case "/apiserver2/recommend/page", "/slide/page" -> ok(page(filter("recommends", r -> !r.getBooleanValue("stick")
                    && (!p.containsKey("slideType") || Arrays.asList(p.get("slideType").split(",")).contains(r.getString("slideType")))), p));
            case "/apiserver2/special/week" -> ok(filter("bangumis", b -> b.getIntValue("week") > 0));
            case "/apiserver2/special/info" -> found(bangumi(p.get("specialId")), "No such bangumi");
            case "/apiserver2/special/update" -> ok(filter("bangumis",
                    b -> Arrays.asList(p.getOrDefault("specialIds", "").split(",")).contains(b.getString("bid"))));
            case "/apiserver2/special/tag", "/apiserver2/special/search", "/bangumi/page", "/bangumi/rank" ->
                    ok(page(bangumis(path, p), p));
            case "/apiserver/profile" -> found(profile(p.get("userId")), "No such user");
            case "/comment/special/list" -> ok(page(comments(p.get("specialId")), p));
            case "/comment/special/quote" -> found(quoteChain(comment(p.get("commentId"))), "No such comment");
            case "/comment/special" -> postComment(p);
            case "/username_unique.aspx" -> String.valueOf(user("username", p.get("username")) == null);
            case "/mobileUnique.aspx" -> String.valueOf(user("mobile", p.get("mobile")) == null);
            case "/mobileValidate.aspx" -> sendCode(p.get("mobile"));
            case "/mobileRegister.aspx" -> register(p);
            case "/login.aspx" -> login(p.get("username"), p.get("password"));
            // Only a fixed page here, so a third-party sign-in never completes and nothing is
            // added to tokens.
            case "/loginbyqq.aspx", "/loginbysina.aspx" -> "<html><body>Sign in" + path + "</body></html>";
            case "/feedback" -> {
                feedbacks.add(p);
                yield ok(null);
            }
            // The danmaku body is the list itself, in the danmaku library's format. The live
            // danmaku side (a websocket) adds posted items to data.danmakus.
            case "/apiserver2/danmaku" -> data.getJSONObject("danmakus").getOrDefault(p.get("danmakuId"), new JSONArray());
            case "/apiserver2/video/group" -> found(videoGroup(video(p.get("vid"))), "No such video");
            case "/apiserver2/video/file" -> {
                String[] source = p.getOrDefault("sourceId", "").split("-");
                JSONObject video = video(source[0]);
                yield found(video == null || source.length < 2 ? null : videoFile(video, Integer.parseInt(source[1])), "No such video");
            }
            default -> null;
        };
    }

    static JSONObject ok(Object result) {
        return new JSONObject().fluentPut("status", 200).fluentPut("info", "ok").fluentPut("data", result);
    }

    static JSONObject fail(int status, String info) {
        return new JSONObject().fluentPut("status", status).fluentPut("info", info);
    }

    static JSONObject found(Object result, String info) {
        return result == null ? fail(404, info) : ok(result);
    }

    private List<JSONObject> filter(String name, Predicate<JSONObject> test) {
        return data.getJSONArray(name).stream().map(JSONObject.class::cast).filter(test).collect(Collectors.toList());
    }

    private JSONObject find(String name, String key, String value) {
        List<JSONObject> found = filter(name, o -> value.equals(o.getString(key)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Page pageNo (from 1) of pageSize items, by default ten. */
    static List<JSONObject> page(List<JSONObject> items, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", String.valueOf(PAGE_SIZE)));
        int from = (Integer.parseInt(p.getOrDefault("pageNo", "1")) - 1) * size;
        return from < 0 || from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    private JSONObject bangumi(String bid) {
        return find("bangumis", "bid", String.valueOf(bid));
    }

    /**
     * A category's bangumis (tagId), or those whose title holds the query, of the given types,
     * ordered by the sort asked for: 1 latest update, 2 views, 3 comments, else best score; a
     * category's list and the latest updates without a sort are latest first.
     */
    private List<JSONObject> bangumis(String path, Map<String, String> p) {
        List<String> types = p.containsKey("type") ? Arrays.asList(p.get("type").split(",")) : null;
        List<JSONObject> found = filter("bangumis", b ->
                (!p.containsKey("tagId") || b.getJSONArray("categories").stream()
                        .anyMatch(c -> ((JSONObject) c).getString("cid").equals(p.get("tagId"))))
                && b.getString("title").contains(p.getOrDefault("query", ""))
                && (types == null || types.contains(b.getString("type"))));
        String key = switch (p.getOrDefault("sort",
                path.equals("/apiserver2/special/tag") || path.equals("/bangumi/page") ? "1" : "0")) {
            case "1" -> "lastTime";
            case "2" -> "views";
            case "3" -> "commentCount";
            default -> "score";
        };
        found.sort(Comparator.comparingDouble(b -> -b.getDoubleValue(key)));
        return found;
    }

    private JSONObject user(String key, String value) {
        return value == null ? null : find("users", key, value);
    }

    private JSONObject profile(String uid) {
        JSONObject user = user("uid", uid);
        if (user == null) {
            return null;
        }
        JSONObject profile = user.clone();
        profile.remove("password");
        profile.remove("mobile");
        return profile;
    }

    private JSONObject comment(String cid) {
        return find("comments", "cid", String.valueOf(cid));
    }

    /** The comment after the ones it quotes, oldest first; "quote" counts those. */
    private List<JSONObject> quoteChain(JSONObject comment) {
        if (comment == null) {
            return null;
        }
        List<JSONObject> chain = new ArrayList<>();
        for (JSONObject c = comment; c != null; c = comment(c.getString("quoteId"))) {
            chain.add(0, c);
        }
        for (int i = 0; i < chain.size(); i++) {
            chain.set(i, chain.get(i).clone().fluentPut("quote", i));
        }
        return chain;
    }

    /** A bangumi's comments, newest first. */
    private List<JSONObject> comments(String bid) {
        List<JSONObject> comments = filter("comments", c -> c.getString("bid").equals(bid));
        comments.sort(Comparator.comparingInt(c -> -c.getIntValue("cid")));
        comments.replaceAll(c -> {
            List<JSONObject> chain = quoteChain(c);
            return chain.get(chain.size() - 1);
        });
        return comments;
    }

    private JSONObject postComment(Map<String, String> p) {
        JSONObject user = tokens.get(p.getOrDefault("access_token", ""));
        if (user == null) {
            return fail(401, "Sign in first");
        }
        if (bangumi(p.get("specialId")) == null) {
            return fail(404, "No such bangumi");
        }
        JSONArray comments = data.getJSONArray("comments");
        JSONObject comment = new JSONObject()
                .fluentPut("cid", comments.size() + 1)
                .fluentPut("bid", Integer.parseInt(p.get("specialId")))
                .fluentPut("quoteId", Integer.parseInt(p.getOrDefault("quoteId", "0")))
                .fluentPut("floor", filter("comments", c -> c.getString("bid").equals(p.get("specialId"))).size() + 1)
                .fluentPut("uid", user.get("uid"))
                .fluentPut("name", user.get("username"))
                .fluentPut("avatar", user.get("avatar"))
                .fluentPut("content", p.get("content"))
                .fluentPut("time", System.currentTimeMillis());
        comments.add(comment);
        return ok(comment);
    }

    private JSONObject sendCode(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return fail(400, "No phone number");
        }
        codes.put(mobile, String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
        return ok(null);
    }

    private JSONObject register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !p.getOrDefault("code", "").equals(codes.get(mobile))) {
            return fail(400, "Wrong code");
        }
        if (user("username", p.get("username")) != null || user("mobile", mobile) != null) {
            return fail(409, "Name or phone taken");
        }
        JSONArray users = data.getJSONArray("users");
        users.add(new JSONObject().fluentPut("uid", users.size() + 1).fluentPut("username", p.get("username"))
                .fluentPut("password", p.get("password")).fluentPut("mobile", mobile).fluentPut("avatar", ""));
        codes.remove(mobile);
        return ok(null);
    }

    /** A token valid for thirty days. */
    private JSONObject login(String username, String password) {
        JSONObject user = user("username", username);
        if (user == null || !user.getString("password").equals(password)) {
            return fail(401, "Wrong user name or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return ok(new JSONObject().fluentPut("uid", user.get("uid")).fluentPut("userName", username)
                .fluentPut("avatar", user.get("avatar")).fluentPut("token", token)
                .fluentPut("expire", System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
    }

    private JSONObject video(String vid) {
        for (Object bangumi : data.getJSONArray("bangumis")) {
            for (Object video : ((JSONObject) bangumi).getJSONArray("videos")) {
                if (((JSONObject) video).getString("vid").equals(vid)) {
                    return (JSONObject) video;
                }
            }
        }
        return null;
    }

    /** Two qualities: c10, and c20 at twice the bytes. */
    private JSONObject videoGroup(JSONObject video) {
        return video == null ? null : new JSONObject().fluentPut("c10", videoFile(video, 0)).fluentPut("c20", videoFile(video, 1));
    }

    /** data's "segments" are [seconds, bytes] pairs; each becomes a file on this server. */
    private JSONObject videoFile(JSONObject video, int quality) {
        JSONArray segments = new JSONArray();
        JSONArray sizes = video.getJSONArray("segments");
        for (int i = 0; i < sizes.size(); i++) {
            segments.add(new JSONObject()
                    .fluentPut("url", url() + "/video/" + video.get("vid") + "/" + quality + "/" + i)
                    .fluentPut("byteCount", segmentLength(video, quality, i))
                    .fluentPut("secondCount", sizes.getJSONArray(i).getIntValue(0))
                    .fluentPut("type", "mp4"));
        }
        return new JSONObject().fluentPut("sourceId", video.get("vid") + "-" + quality).fluentPut("segments", segments);
    }

    private static long segmentLength(JSONObject video, int quality, int index) {
        return video.getJSONArray("segments").getJSONArray(index).getLongValue(1) * (quality + 1);
    }

    /**
     * /video/vid/quality/index: HEAD, GET, or a ranged GET "bytes=from-[to]" answered 206. A video's
     * optional "failSegment" index is answered 500, and its "chunkDelay" (ms) slows each 8 KB.
     */
    private void sendSegment(HttpExchange exchange, String[] name, String range) throws IOException {
        JSONObject video = name.length == 3 ? video(name[0]) : null;
        int index = video == null ? -1 : Integer.parseInt(name[2]);
        if (index < 0 || index >= video.getJSONArray("segments").size()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        if (video.containsKey("failSegment") && video.getIntValue("failSegment") == index) {
            exchange.sendResponseHeaders(500, -1);
            return;
        }
        long length = segmentLength(video, Integer.parseInt(name[1]), index);
        long from = 0;
        long to = length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] fromTo = range.substring(6).split("-", 2);
            from = Long.parseLong(fromTo[0]);
            to = fromTo[1].isEmpty() ? to : Math.min(to, Long.parseLong(fromTo[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
        OutputStream out = exchange.getResponseBody();
        byte[] buffer = new byte[8192];
        for (long at = from; at <= to; ) {
            int n = (int) Math.min(buffer.length, to - at + 1);
            for (int i = 0; i < n; i++) {
                // These are filler bytes, not playable mp4 data, though they are sent as
                // video/mp4; a real video host sends the file's own bytes.
                buffer[i] = (byte) ((at + i) % 251);
            }
            out.write(buffer, 0, n);
            at += n;
            LockSupport.parkNanos(video.getLongValue("chunkDelay") * 1000000);
        }
    }
}
