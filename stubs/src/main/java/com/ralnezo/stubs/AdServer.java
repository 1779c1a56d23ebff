// Stand-in for outside code that no registry here serves: the ad server behind the SDK's ApiService.
// A small HTTP server on localhost that answers every ApiService call from the sample data in
// ads.json (next to this class) and from what it has been sent (joins, rewards, missions, ...).
package com.ralnezo.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ad server on 127.0.0.1. Both base paths /live/ and /dev/ serve the same API; every API answer
 * is HTTP 200 with a JSON body {code, message, ...}; anything else is 404. State is kept per media
 * and user (joins, rewards, missions), per media and device adid (histories), and globally
 * (inquiries, logs, published ads), until {@link #reset()}.
 */
public final class AdServer {

    public static final int CODE_OK = 0;
    public static final int UNKNOWN_MEDIA = 11;
    public static final int UNKNOWN_AD = 12;
    public static final int NOT_MISSION_AD = 13;
    public static final int NO_IMAGE = 14;
    public static final int EMPTY_MESSAGE = 15;
    public static final int NOT_JOINED = 21;
    public static final int ALREADY_JOINED = 22;
    public static final int DUPLICATED_MISSION = 24;

    private static final int TYPE_MISSION = 3;
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Map<Integer, AdServer> RUNNING = new HashMap<>();

    /** What one media user has done. Join items are {status, url, advertisement}. */
    private static final class User {
        final Map<String, JsonObject> joins = new LinkedHashMap<>();
        final Map<String, JsonObject> rewards = new LinkedHashMap<>();
        final List<JsonObject> missions = new ArrayList<>();
        int points;

        boolean missionPending(String adKey) {
            for (JsonObject m : missions) {
                if (adKey.equals(key(m.getAsJsonObject("advertisement"))) && m.get("status").getAsInt() == 0) {
                    return true;
                }
            }
            return false;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;

    // Sample data, read once.
    private final Map<String, JsonObject> media = new LinkedHashMap<>();
    private final Map<String, JsonObject> ads = new LinkedHashMap<>();
    private final Map<String, String> scripts = new HashMap<>();

    // Kept state, guarded by this.
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Set<String>> histories = new HashMap<>();
    private final Map<String, String> completedBy = new HashMap<>();
    private final List<JsonObject> inquiries = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final Set<String> published = new LinkedHashSet<>();
    private final Map<String, Map<String, List<String>>> lastFields = new HashMap<>();
    private Map<String, String> lastHeaders = Collections.emptyMap();
    private String lastBase;
    private int nextId = 1;

    private AdServer(int port) throws IOException {
        loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ad-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized AdServer start(int port) {
        AdServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            AdServer started = new AdServer(port);
            RUNNING.put(started.port, started);
            return started;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        synchronized (AdServer.class) {
            RUNNING.remove(port);
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** Forgets everything the server has been sent. */
    public synchronized void reset() {
        users.clear();
        histories.clear();
        completedBy.clear();
        inquiries.clear();
        logs.clear();
        published.clear();
        lastFields.clear();
        lastHeaders = Collections.emptyMap();
        lastBase = null;
        nextId = 1;
    }

    /** "live" or "dev": the base path of the last API request, null before any. */
    public synchronized String lastBase() {
        return lastBase;
    }

    /** Headers of the last API request, names in lower case (e.g. "gad-aid"). */
    public synchronized Map<String, String> lastHeaders() {
        return lastHeaders;
    }

    /**
     * Query, form and multipart fields of the last request to an endpoint (e.g. "join"); a file part
     * is listed under its name with its file name as value. Empty if none was made.
     */
    public synchronized Map<String, List<String>> lastFields(String endpoint) {
        return lastFields.getOrDefault(endpoint, Collections.emptyMap());
    }

    public synchronized List<JsonObject> missions(String mediaKey, String uid) {
        User u = users.get(mediaKey + "\n" + uid);
        return u == null ? Collections.emptyList() : copies(u.missions);
    }

    public synchronized List<JsonObject> rewards(String mediaKey, String uid) {
        User u = users.get(mediaKey + "\n" + uid);
        return u == null ? Collections.emptyList() : copies(u.rewards.values());
    }

    public synchronized List<JsonObject> inquiries() {
        return copies(inquiries);
    }

    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized Set<String> published() {
        return new LinkedHashSet<>(published);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] path = ex.getRequestURI().getPath().split("/");
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean get = "GET".equals(ex.getRequestMethod());
            if (path.length == 3 && (path[1].equals("live") || path[1].equals("dev"))) {
                Map<String, List<String>> fields = fields(ex, body);
                JsonObject answer;
                synchronized (this) {
                    lastBase = path[1];
                    Map<String, String> headers = new LinkedHashMap<>();
                    ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
                    lastHeaders = Collections.unmodifiableMap(headers);
                    lastFields.put(path[2], Collections.unmodifiableMap(fields));
                    answer = api(ex.getRequestMethod() + " " + path[2], new Fields(fields, headers));
                }
                if (answer != null) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
                    return;
                }
            } else if (get && path.length == 3 && (path[1].equals("offer") || path[1].equals("mission"))
                    && ads.containsKey(path[2])) {
                JsonObject ad = ads.get(path[2]);
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + str(ad, "title") + "</title></head><body><h1>" + str(ad, "title") + "</h1><p>"
                        + str(ad, "mission") + "</p><button id=\"attend\">OK</button></body></html>");
                return;
            }
            send(ex, 404, "text/plain; charset=utf-8", "Not Found");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query string, then a form-encoded or multipart body. */
    private static Map<String, List<String>> fields(HttpExchange ex, byte[] body) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), out);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            return out;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), out);
        } else if (type.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), b.group(1), out);
            }
        }
        return out;
    }

    private static void parseForm(String text, Map<String, List<String>> out) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Splits on the boundary; a text part gives its value, a file part its file name. */
    private static void parseMultipart(String body, String boundary, Map<String, List<String>> out) {
        Pattern nameAttr = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
        Pattern fileAttr = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            Matcher name = nameAttr.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = fileAttr.matcher(head);
            String value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            value = file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            out.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
        }
    }

    private record Fields(Map<String, List<String>> values, Map<String, String> headers) {
        String get(String name) {
            List<String> v = values.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String name) {
            return values.getOrDefault(name, Collections.emptyList());
        }
    }

    // ---- API (called holding this) ----

    private JsonObject api(String call, Fields f) {
        switch (call) {
            case "GET advertisements": return advertisements(f);
            case "GET advertisement": return advertisement(f);
            case "POST join": return join(f);
            case "POST complete": return complete(f, true);
            case "POST action": return complete(f, false);
            case "POST mission": return mission(f);
            case "POST inquiry": return inquiry(f);
            case "GET joins": return list(f, u -> u.joins.values());
            case "GET rewards": return list(f, u -> u.rewards.values());
            case "GET missions": return list(f, u -> u.missions);
            case "GET history": return history(f);
            case "GET script": return script(scripts.get(f.get("name")));
            case "GET setup": return mediaScript(f, "setup");
            case "GET prepare": return mediaScript(f, "prepare");
            case "POST log":
                logs.add(f.get("time"));
                return reply(CODE_OK, "");
            case "POST publish":
                if (!ads.containsKey(f.get("key"))) {
                    return unknownAd();
                }
                published.add(f.get("key"));
                return reply(CODE_OK, "");
            default: return null;
        }
    }

    private JsonObject advertisements(Fields f) {
        JsonObject m = media.get(f.get("media"));
        if (m == null) {
            return unknownMedia();
        }
        List<String> allow = f.all("allow");
        List<String> block = f.all("block");
        JsonArray items = new JsonArray();
        for (JsonObject ad : ads.values()) {
            boolean shown = allow.isEmpty() ? !block.contains(key(ad)) : allow.contains(ad.get("type").getAsString());
            if (shown) {
                items.add(ad.deepCopy());
            }
        }
        JsonObject r = reply(CODE_OK, "");
        r.addProperty("unit", str(m, "unit"));
        r.add("items", items);
        return r;
    }

    private JsonObject advertisement(Fields f) {
        JsonObject error = checkMediaAndAd(f);
        if (error != null) {
            return error;
        }
        JsonObject r = reply(CODE_OK, "");
        r.add("advertisement", ads.get(f.get("key")).deepCopy());
        return r;
    }

    private JsonObject join(Fields f) {
        JsonObject error = checkMediaAndAd(f);
        if (error != null) {
            return error;
        }
        String mediaKey = f.get("media"), adKey = f.get("key"), uid = f.get("uid"), adid = f.get("adid");
        JsonObject ad = ads.get(adKey);
        User u = user(mediaKey, uid);
        if (u.rewards.containsKey(adKey)) {
            JsonObject r = reply(CODE_OK, "");
            r.add("join", joinItem(ad, 1));
            r.add("participation", participation(adKey, 1, adid));
            return r;
        }
        if (ad.get("type").getAsInt() == TYPE_MISSION && u.missionPending(adKey)) {
            return reply(DUPLICATED_MISSION, "이미 제출한 미션이 검수 중입니다.");
        }
        String by = adid == null ? null : completedBy.get(mediaKey + "\n" + adid + "\n" + adKey);
        if (by != null && !by.equals(uid)) {
            JsonObject r = reply(ALREADY_JOINED, "이미 참여한 광고입니다.");
            r.add("participation", participation(adKey, 1, adid));
            return r;
        }
        u.joins.computeIfAbsent(adKey, k -> joinItem(ad, 0));
        history(mediaKey, adid).add(adKey);
        JsonObject r = reply(CODE_OK, "");
        r.add("join", joinItem(ad, 0));
        r.add("participation", participation(adKey, 0, null));
        return r;
    }

    /** complete (needs a join first) and action (does not). */
    private JsonObject complete(Fields f, boolean needsJoin) {
        JsonObject error = checkMediaAndAd(f);
        if (error != null) {
            return error;
        }
        String mediaKey = f.get("media"), adKey = f.get("key"), uid = f.get("uid"), adid = f.get("adid");
        JsonObject ad = ads.get(adKey);
        User u = user(mediaKey, uid);
        if (needsJoin && !u.joins.containsKey(adKey)) {
            return reply(NOT_JOINED, "참여 이력이 없습니다.");
        }
        if (u.rewards.containsKey(adKey)) {
            JsonObject r = reply(ALREADY_JOINED, "이미 참여한 광고입니다.");
            r.add("participation", participation(adKey, 1, adid));
            return r;
        }
        int point = ad.get("point").getAsInt();
        u.points += point;
        JsonObject reward = new JsonObject();
        reward.addProperty("id", String.valueOf(nextId++));
        reward.addProperty("uid", uid);
        reward.addProperty("reward_point", point);
        reward.addProperty("save_point", u.points);
        reward.add("media", mediaJson(mediaKey));
        reward.add("advertisement", ad.deepCopy());
        reward.addProperty("created_at", TIME.format(Instant.now()));
        reward.add("updated_at", reward.get("created_at"));
        u.rewards.put(adKey, reward);
        u.joins.computeIfAbsent(adKey, k -> joinItem(ad, 0)).addProperty("status", 1);
        if (adid != null) {
            completedBy.putIfAbsent(mediaKey + "\n" + adid + "\n" + adKey, uid);
        }
        history(mediaKey, adid).add(adKey);
        JsonObject r = reply(CODE_OK, "");
        r.add("reward", reward.deepCopy());
        r.add("participation", participation(adKey, 1, adid));
        return r;
    }

    /** Query: media, key, uid, text (the account e-mail), aux (the memo); parts "upload". */
    private JsonObject mission(Fields f) {
        JsonObject error = checkMediaAndAd(f);
        if (error != null) {
            return error;
        }
        String mediaKey = f.get("media"), adKey = f.get("key"), uid = f.get("uid");
        JsonObject ad = ads.get(adKey);
        if (ad.get("type").getAsInt() != TYPE_MISSION) {
            return reply(NOT_MISSION_AD, "미션 광고가 아닙니다.");
        }
        int images = f.all("upload").size();
        if (images == 0) {
            return reply(NO_IMAGE, "첨부된 이미지가 없습니다.");
        }
        User u = user(mediaKey, uid);
        if (u.missionPending(adKey)) {
            return reply(DUPLICATED_MISSION, "이미 제출한 미션이 검수 중입니다.");
        }
        JsonObject mission = new JsonObject();
        mission.addProperty("id", String.valueOf(nextId++));
        mission.addProperty("email", f.get("text"));
        mission.addProperty("status", 0);
        mission.addProperty("comment", f.get("aux"));
        mission.addProperty("upload", String.valueOf(images));
        mission.addProperty("uid", uid);
        mission.add("media", mediaJson(mediaKey));
        mission.add("advertisement", ad.deepCopy());
        mission.addProperty("created_at", TIME.format(Instant.now()));
        u.missions.add(mission);
        JsonObject r = reply(CODE_OK, "");
        r.add("mission", mission.deepCopy());
        return r;
    }

    /** Form fields, or the same in the query with one multipart "upload" part. The key may be empty. */
    private JsonObject inquiry(Fields f) {
        String mediaKey = f.get("media"), adKey = f.get("key"), message = f.get("message");
        if (!media.containsKey(mediaKey)) {
            return unknownMedia();
        }
        if (adKey != null && !adKey.isEmpty() && !ads.containsKey(adKey)) {
            return unknownAd();
        }
        if (message == null || message.trim().isEmpty()) {
            return reply(EMPTY_MESSAGE, "문의 내용을 입력해 주세요.");
        }
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("id", String.valueOf(nextId++));
        inquiry.addProperty("media", mediaKey);
        inquiry.addProperty("advertisement", adKey);
        inquiry.addProperty("uid", f.get("uid"));
        inquiry.addProperty("adid", f.headers().get("gad-aid"));
        inquiry.addProperty("email", f.get("email"));
        inquiry.addProperty("message", message);
        inquiry.addProperty("status", 0);
        inquiries.add(inquiry);
        JsonObject r = reply(CODE_OK, "");
        r.add("inquiry", inquiry.deepCopy());
        return r;
    }

    private JsonObject list(Fields f, Function<User, Iterable<JsonObject>> items) {
        if (!media.containsKey(f.get("media"))) {
            return unknownMedia();
        }
        JsonArray array = new JsonArray();
        User u = users.get(f.get("media") + "\n" + f.get("uid"));
        if (u != null) {
            items.apply(u).forEach(i -> array.add(i.deepCopy()));
        }
        JsonObject r = reply(CODE_OK, "");
        r.add("items", array);
        return r;
    }

    private JsonObject history(Fields f) {
        if (!media.containsKey(f.get("media"))) {
            return unknownMedia();
        }
        JsonArray keys = new JsonArray();
        histories.getOrDefault(f.get("media") + "\n" + f.get("adid"), Collections.emptySet()).forEach(keys::add);
        JsonObject r = reply(CODE_OK, "");
        r.add("histories", keys);
        return r;
    }

    private JsonObject mediaScript(Fields f, String which) {
        JsonObject m = media.get(f.get("media"));
        return m == null ? unknownMedia() : script(str(m, which));
    }

    private static JsonObject script(String script) {
        if (script == null) {
            return unknownAd();
        }
        JsonObject r = reply(CODE_OK, "");
        r.addProperty("script", script);
        return r;
    }

    // ---- helpers ----

    private JsonObject checkMediaAndAd(Fields f) {
        if (!media.containsKey(f.get("media"))) {
            return unknownMedia();
        }
        return ads.containsKey(f.get("key")) ? null : unknownAd();
    }

    private static JsonObject unknownAd() {
        return reply(UNKNOWN_AD, "광고를 찾을 수 없습니다.");
    }

    private static JsonObject unknownMedia() {
        return reply(UNKNOWN_MEDIA, "등록되지 않은 매체입니다.");
    }

    private static JsonObject reply(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private User user(String mediaKey, String uid) {
        return users.computeIfAbsent(mediaKey + "\n" + uid, k -> new User());
    }

    private Set<String> history(String mediaKey, String adid) {
        return histories.computeIfAbsent(mediaKey + "\n" + adid, k -> new LinkedHashSet<>());
    }

    private JsonObject mediaJson(String mediaKey) {
        JsonObject source = media.get(mediaKey), m = new JsonObject();
        for (String name : new String[]{"id", "key", "name"}) {
            m.add(name, source.get(name));
        }
        return m;
    }

    private static JsonObject joinItem(JsonObject ad, int status) {
        JsonObject join = new JsonObject();
        join.addProperty("status", status);
        join.addProperty("url", str(ad, "url"));
        join.add("advertisement", ad.deepCopy());
        return join;
    }

    private static JsonObject participation(String adKey, int status, String adid) {
        JsonObject p = new JsonObject();
        p.addProperty("status", status);
        p.addProperty("filter1", adKey);
        p.addProperty("adid", adid);
        return p;
    }

    private static String key(JsonObject ad) {
        return str(ad, "key");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<JsonObject> copies(Iterable<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(i -> out.add(i.deepCopy()));
        return out;
    }

    private void loadData() throws IOException {
        try (Reader in = new InputStreamReader(AdServer.class.getResourceAsStream("ads.json"), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(in).getAsJsonObject();
            data.getAsJsonArray("media").forEach(e -> media.put(key(e.getAsJsonObject()), e.getAsJsonObject()));
            data.getAsJsonArray("advertisements").forEach(e -> ads.put(key(e.getAsJsonObject()), e.getAsJsonObject()));
            data.getAsJsonObject("scripts").entrySet().forEach(e -> scripts.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
