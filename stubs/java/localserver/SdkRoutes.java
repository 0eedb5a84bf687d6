// Part of the local server stand-in: the short-drama SDK's server (com.ex.videosdk), which belongs to
// the SDK's maker. Data files in stubs/server/sdk: apps (app ids, secrets, the payment provider's and
// the ad network's notification keys), dramas and menus, episodes (which are locked), goods, orders
// and the SDK configuration. State (sessions, favourites and likes per user, play records, orders,
// reward tasks, unlocks) lives in memory. Every route takes a JSON body and answers
// {"code":0,"msg":"","data":...}. A locked episode is unlocked for a user only by a paid order (paid
// through the payment provider's signed notification, /sdk/v1/pay/notify) or a completed reward task
// (the ad network's signed notification, /sdk/v1/motivation/reward_notify).
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SdkRoutes {
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    private static final AtomicLong ORDER_SEQ = new AtomicLong(System.currentTimeMillis() % 1_000_000);

    private static JsonObject apps;
    private static JsonObject config;
    private static final Map<Integer, JsonObject> DRAMAS = new LinkedHashMap<>();
    private static final List<JsonObject> MENUS = new ArrayList<>();
    private static final Map<Integer, List<JsonObject>> EPISODES = new HashMap<>();
    private static final Map<Integer, JsonObject> GOODS = new LinkedHashMap<>();

    private static final Map<String, String> SESSIONS = new HashMap<>();                 // token -> user
    private static final Map<String, LinkedHashSet<Integer>> FAVOURITES = new HashMap<>(); // user -> dramas
    private static final Map<String, Set<String>> LIKES = new HashMap<>();               // user -> "video_episode"
    private static final Map<String, Map<Integer, Set<String>>> UNLOCKS = new HashMap<>(); // user -> drama -> episodes ("-1" all)
    private static final Map<String, LinkedHashMap<Integer, String>> PLAYED = new HashMap<>(); // user -> drama -> episode
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();         // order_no -> order
    private static final Map<String, JsonObject> TASKS = new HashMap<>();                // task_id -> task
    private static final Map<String, Integer> REPORTS = new HashMap<>();                 // report kind -> count

    private SdkRoutes() {}

    /** Loads the data files and registers the routes. */
    public static void register() {
        synchronized (LOCK) {
            load();
        }
        route("/sdk/v1/user/login", SdkRoutes::login, false);
        route("/sdk/v1/config", (u, b, x) -> config.deepCopy(), true);
        route("/sdk/v1/user/info", SdkRoutes::userInfo, true);
        route("/sdk/v1/video/recommend", SdkRoutes::recommend, true);
        route("/sdk/v1/video/menus", SdkRoutes::menus, true);
        route("/sdk/v1/video/menu/detail", SdkRoutes::menuDetail, true);
        route("/sdk/v1/video/detail", SdkRoutes::detail, true);
        route("/sdk/v1/video/episodes", SdkRoutes::episodes, true);
        route("/sdk/v1/video/search", SdkRoutes::search, true);
        route("/sdk/v1/video/chasing", SdkRoutes::chasing, true);
        route("/sdk/v1/video/favorites", SdkRoutes::favorites, true);
        route("/sdk/v1/user/history", SdkRoutes::history, true);
        route("/sdk/v1/user/unlocks", SdkRoutes::unlocks, true);
        route("/sdk/v1/report/play_record", SdkRoutes::playRecord, true);
        route("/sdk/v1/report/ad_exposure", (u, b, x) -> report("ad_exposure"), true);
        route("/sdk/v1/report/material_click", (u, b, x) -> report("material_click"), true);
        route("/sdk/v1/pay/goods", SdkRoutes::goods, true);
        route("/sdk/v1/pay/order/create", SdkRoutes::createOrder, true);
        route("/sdk/v1/pay/order/check", SdkRoutes::checkOrder, true);
        route("/sdk/v1/pay/order/pay", SdkRoutes::payOrder, true);
        route("/sdk/v1/pay/orders", SdkRoutes::orders, true);
        route("/sdk/v1/pay/notify", SdkRoutes::payNotify, false);
        route("/sdk/v1/motivation/create", SdkRoutes::createTask, true);
        route("/sdk/v1/motivation/ecpm", SdkRoutes::taskEcpm, true);
        route("/sdk/v1/motivation/check", SdkRoutes::checkTask, true);
        route("/sdk/v1/motivation/reward_notify", SdkRoutes::rewardNotify, false);
        for (int videoId : DRAMAS.keySet()) {
            byte[] cover = coverPng(videoId);
            LocalServer.route("/sdk/v1/media/cover/" + videoId + ".png", (exchange, body) -> new LocalServer.Response(200, "image/png", cover));
        }
        LocalServer.route("/sdk/v1/pay/cashier", (exchange, body) -> new LocalServer.Response(200, "text/html; charset=utf-8",
                ("<html><body>Order " + escape(query(exchange, "order_no")) + ": pay with the payment provider.</body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- plumbing

    private interface Handler {
        JsonElement handle(String user, JsonObject body, HttpExchange exchange) throws IOException;
    }

    /** A refused request: its code and message go into the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void route(String path, Handler handler, boolean needsSession) {
        LocalServer.route(path, (exchange, body) -> {
            JsonObject envelope = new JsonObject();
            try {
                JsonObject request = body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonElement data;
                synchronized (LOCK) {
                    String user = null;
                    if (needsSession) {
                        user = SESSIONS.get(str(request, "token"));
                        if (user == null) throw new ApiError(401, "token invalid, log in again");
                    }
                    data = handler.handle(user, request, exchange);
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "");
                envelope.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", 400);
                envelope.addProperty("msg", "bad request: " + e.getMessage());
            }
            return LocalServer.Response.json(GSON.toJson(envelope));
        });
    }

    private static void load() {
        try {
            apps = JsonParser.parseString(LocalServer.readData("sdk/apps.json")).getAsJsonObject();
            config = JsonParser.parseString(LocalServer.readData("sdk/config.json")).getAsJsonObject();
            JsonObject dramas = JsonParser.parseString(LocalServer.readData("sdk/dramas.json")).getAsJsonObject();
            DRAMAS.clear();
            for (JsonElement d : dramas.getAsJsonArray("dramas")) DRAMAS.put(d.getAsJsonObject().get("video_id").getAsInt(), d.getAsJsonObject());
            MENUS.clear();
            for (JsonElement m : dramas.getAsJsonArray("menus")) MENUS.add(m.getAsJsonObject());
            EPISODES.clear();
            JsonObject eps = JsonParser.parseString(LocalServer.readData("sdk/episodes.json")).getAsJsonObject();
            for (JsonElement e : eps.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                EPISODES.computeIfAbsent(ep.get("video_id").getAsInt(), k -> new ArrayList<>()).add(ep);
            }
            GOODS.clear();
            for (JsonElement g : JsonParser.parseString(LocalServer.readData("sdk/goods.json")).getAsJsonObject().getAsJsonArray("goods")) {
                GOODS.put(g.getAsJsonObject().get("goods_id").getAsInt(), g.getAsJsonObject());
            }
            ORDERS.clear();
            for (JsonElement o : JsonParser.parseString(LocalServer.readData("sdk/orders.json")).getAsJsonObject().getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject().deepCopy();
                ORDERS.put(order.get("order_no").getAsString(), order);
                if (order.get("pay_state").getAsInt() == 1) grantUnlock(order.get("user_id").getAsString(), order.get("video_id").getAsInt(), order.get("episode_no").getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("SDK server data missing in " + LocalServer.dataDir(), e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        if (s.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " is not a number");
        }
    }

    private static String query(HttpExchange exchange, String key) {
        String q = exchange.getRequestURI().getRawQuery();
        if (q == null) return "";
        for (String part : q.split("&")) {
            int i = part.indexOf('=');
            if (i > 0 && part.substring(0, i).equals(key)) return java.net.URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "localhost" : host);
    }

    static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 16x16 PNG of one colour per drama (the cover). */
    static byte[] coverPng(int videoId) {
        try {
            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
            int rgb = java.awt.Color.HSBtoRGB((videoId * 37 % 360) / 360f, 0.55f, 0.6f);
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(png, "IHDR", ihdr.array());
            java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(z)) {
                out.write(raw.toByteArray());
            }
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(t);
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static JsonObject page(int page, int pageSize, List<? extends JsonElement> all) {
        int size = Math.max(1, Math.min(pageSize, 100));
        int p = Math.max(1, page);
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", p);
        o.addProperty("page_size", size);
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    private static JsonObject drama(JsonObject body) {
        JsonObject d = DRAMAS.get(num(body, "video_id", 0));
        if (d == null) throw new ApiError(404, "no such video");
        return d;
    }

    // ---------------------------------------------------------------- session

    private static JsonElement login(String ignored, JsonObject body, HttpExchange exchange) {
        String appId = str(body, "app_id");
        JsonObject app = null;
        for (JsonElement a : apps.getAsJsonArray("apps")) {
            if (a.getAsJsonObject().get("app_id").getAsString().equals(appId)) app = a.getAsJsonObject();
        }
        if (app == null) throw new ApiError(1001, "unknown app_id");
        String userId = str(body, "user_id");
        if (userId.isEmpty()) throw new ApiError(1002, "user_id missing");
        String timestamp = str(body, "timestamp");
        String expected = hmac(app.get("app_secret").getAsString(), appId + "&" + userId + "&" + timestamp);
        if (!expected.equalsIgnoreCase(str(body, "sign"))) throw new ApiError(1003, "sign mismatch");
        long ts = Long.parseLong(timestamp.isEmpty() ? "0" : timestamp);
        long now = System.currentTimeMillis();
        long tsMs = ts < 100_000_000_000L ? ts * 1000 : ts;
        if (Math.abs(now - tsMs) > 24L * 3600 * 1000) throw new ApiError(1004, "timestamp expired");
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, userId);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private static JsonElement userInfo(String user, JsonObject body, HttpExchange exchange) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user);
        o.addProperty("expire_time", 0);
        return o;
    }

    // ---------------------------------------------------------------- videos

    private static boolean unlocked(String user, int videoId, String episode) {
        Map<Integer, Set<String>> byVideo = UNLOCKS.get(user);
        Set<String> set = byVideo == null ? null : byVideo.get(videoId);
        return set != null && (set.contains(episode) || set.contains("-1"));
    }

    private static void grantUnlock(String user, int videoId, String episode) {
        UNLOCKS.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(videoId, k -> new LinkedHashSet<>()).add(episode);
    }

    private static String lastEpisode(String user, int videoId) {
        LinkedHashMap<Integer, String> played = PLAYED.get(user);
        String e = played == null ? null : played.get(videoId);
        return e == null ? "1" : e;
    }

    private static JsonObject episodeOf(int videoId, String episodeNo) {
        for (JsonObject ep : EPISODES.getOrDefault(videoId, Collections.emptyList())) {
            if (String.valueOf(ep.get("episode_no").getAsInt()).equals(episodeNo)) return ep;
        }
        return null;
    }

    /** A drama with one of its episodes, as the players show it (VideoDetailBean). */
    private static JsonObject videoBean(String user, JsonObject d, JsonObject episode, HttpExchange exchange) {
        int videoId = d.get("video_id").getAsInt();
        String base = base(exchange);
        JsonObject o = new JsonObject();
        o.addProperty("video_id", videoId);
        o.addProperty("video_title", d.get("video_title").getAsString());
        o.addProperty("introduce", d.get("introduce").getAsString());
        o.addProperty("video_author", d.get("performer").getAsString());
        o.addProperty("video_total", EPISODES.getOrDefault(videoId, Collections.emptyList()).size());
        o.addProperty("logo_img", base + "/sdk/v1/media/cover/" + videoId + ".png");
        boolean favourite = FAVOURITES.getOrDefault(user, new LinkedHashSet<>()).contains(videoId);
        o.addProperty("is_favorites", favourite ? 1 : 0);
        o.addProperty("favorites_count", d.get("favorites_count").getAsInt() + (favourite ? 1 : 0));
        o.addProperty("like_count", d.get("like_count").getAsInt());
        o.addProperty("is_iap", d.get("is_iap").getAsInt());
        o.addProperty("is_iaa", d.get("is_iaa").getAsInt());
        o.addProperty("last_episode_no", Integer.parseInt(lastEpisode(user, videoId)));
        o.addProperty("recommend_material_id", 0);
        o.addProperty("video_app_id", 0);
        o.addProperty("wx_registration_number", "");
        if (episode != null) {
            String no = String.valueOf(episode.get("episode_no").getAsInt());
            o.addProperty("episode_no", no);
            o.addProperty("episode_title", episode.get("episode_title").getAsString());
            o.addProperty("episode_img", base + "/sdk/v1/media/cover/" + videoId + ".png");
            o.addProperty("tcplayer_file_id", base + "/sdk/v1/media/video/" + videoId + "/" + no + ".mp4");
            o.addProperty("tcplayer_sign", "");
            boolean locked = episode.get("locked").getAsBoolean() && !unlocked(user, videoId, no);
            o.addProperty("is_lock", locked ? 1 : 0);
            o.addProperty("is_like", LIKES.getOrDefault(user, Collections.emptySet()).contains(videoId + "_" + no) ? 1 : 0);
        }
        return o;
    }

    private static JsonElement recommend(String user, JsonObject body, HttpExchange exchange) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : DRAMAS.values()) {
            int videoId = d.get("video_id").getAsInt();
            all.add(videoBean(user, d, episodeOf(videoId, "1"), exchange));
        }
        JsonObject p = page(num(body, "page", 1), num(body, "page_size", 15), all);
        JsonObject o = new JsonObject();
        o.add("list", p.get("list"));
        return o;
    }

    private static JsonObject baseVideo(String user, JsonObject d, HttpExchange exchange) {
        int videoId = d.get("video_id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("video_id", videoId);
        o.addProperty("video_title", d.get("video_title").getAsString());
        o.addProperty("logo_img", base(exchange) + "/sdk/v1/media/cover/" + videoId + ".png");
        o.addProperty("video_total", EPISODES.getOrDefault(videoId, Collections.emptyList()).size());
        o.addProperty("last_episode_no", Integer.parseInt(lastEpisode(user, videoId)));
        o.addProperty("introduce", d.get("introduce").getAsString());
        o.addProperty("is_favorites", FAVOURITES.getOrDefault(user, new LinkedHashSet<>()).contains(videoId) ? 1 : 0);
        return o;
    }

    private static JsonElement menus(String user, JsonObject body, HttpExchange exchange) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : MENUS) {
            JsonObject o = new JsonObject();
            o.addProperty("menu_id", m.get("menu_id").getAsInt());
            o.addProperty("menu_name", m.get("menu_name").getAsString());
            JsonArray videos = new JsonArray();
            for (JsonElement id : m.getAsJsonArray("video_ids")) videos.add(baseVideo(user, DRAMAS.get(id.getAsInt()), exchange));
            o.add("video_list", videos);
            all.add(o);
        }
        JsonObject p = page(num(body, "page", 1), num(body, "page_size", 15), all);
        JsonObject o = new JsonObject();
        o.add("list", p.get("list"));
        return o;
    }

    private static JsonElement menuDetail(String user, JsonObject body, HttpExchange exchange) {
        int menuId = num(body, "menu_id", 0);
        JsonObject menu = null;
        for (JsonObject m : MENUS) if (m.get("menu_id").getAsInt() == menuId) menu = m;
        if (menu == null) throw new ApiError(404, "no such menu");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement id : menu.getAsJsonArray("video_ids")) {
            JsonObject d = DRAMAS.get(id.getAsInt());
            JsonObject o = baseVideo(user, d, exchange);
            o.addProperty("video_total", String.valueOf(o.get("video_total").getAsInt()));
            o.add("tag_list", d.get("tag_list"));
            all.add(o);
        }
        JsonObject p = page(num(body, "page", 1), num(body, "page_size", 15), all);
        JsonObject o = new JsonObject();
        o.add("list", p.get("list"));
        o.addProperty("nemu_id", menuId);
        o.addProperty("nemu_name", menu.get("menu_name").getAsString());
        o.addProperty("guide_writing", "");
        return o;
    }

    private static JsonElement detail(String user, JsonObject body, HttpExchange exchange) {
        JsonObject d = drama(body);
        int videoId = d.get("video_id").getAsInt();
        return videoBean(user, d, episodeOf(videoId, lastEpisode(user, videoId)), exchange);
    }

    private static JsonElement episodes(String user, JsonObject body, HttpExchange exchange) {
        JsonObject d = drama(body);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject ep : EPISODES.getOrDefault(d.get("video_id").getAsInt(), Collections.emptyList())) all.add(videoBean(user, d, ep, exchange));
        return page(num(body, "page", 1), num(body, "page_size", 15), all).get("list");
    }

    private static JsonElement search(String user, JsonObject body, HttpExchange exchange) {
        String title = str(body, "video_title").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        if (!title.isEmpty()) {
            for (JsonObject d : DRAMAS.values()) {
                if (!d.get("video_title").getAsString().toLowerCase(Locale.ROOT).contains(title)) continue;
                int videoId = d.get("video_id").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("video_id", videoId);
                o.addProperty("video_title", d.get("video_title").getAsString());
                o.addProperty("logo_img", base(exchange) + "/sdk/v1/media/cover/" + videoId + ".png");
                o.addProperty("video_total", String.valueOf(EPISODES.getOrDefault(videoId, Collections.emptyList()).size()));
                o.add("tag_list", d.get("tag_list"));
                o.addProperty("performer", d.get("performer").getAsString());
                o.addProperty("introduce", d.get("introduce").getAsString());
                o.addProperty("is_new_video", d.get("is_new_video").getAsInt());
                all.add(o);
            }
        }
        JsonObject p = page(num(body, "page", 1), num(body, "page_size", 15), all);
        JsonObject o = new JsonObject();
        o.add("list", p.get("list"));
        return o;
    }

    private static JsonElement chasing(String user, JsonObject body, HttpExchange exchange) {
        List<Integer> ids = new ArrayList<>(FAVOURITES.getOrDefault(user, new LinkedHashSet<>()));
        Collections.reverse(ids);   // the latest followed first
        List<JsonObject> all = new ArrayList<>();
        for (int id : ids) all.add(baseVideo(user, DRAMAS.get(id), exchange));
        return page(num(body, "page", 1), num(body, "page_size", 15), all);
    }

    /**
     * favorites / unfavorites set the drama's follow state, "2" toggles it; "1" and "4" toggle the
     * like of the episode. The answer is the state afterwards.
     */
    private static JsonElement favorites(String user, JsonObject body, HttpExchange exchange) {
        JsonObject d = drama(body);
        int videoId = d.get("video_id").getAsInt();
        String action = str(body, "action_type");
        LinkedHashSet<Integer> favourites = FAVOURITES.computeIfAbsent(user, k -> new LinkedHashSet<>());
        Set<String> likes = LIKES.computeIfAbsent(user, k -> new LinkedHashSet<>());
        String likeKey = videoId + "_" + (str(body, "episode_no").isEmpty() ? lastEpisode(user, videoId) : str(body, "episode_no"));
        switch (action) {
            case "favorites": favourites.add(videoId); break;
            case "unfavorites": favourites.remove(videoId); break;
            case "2": if (!favourites.remove(videoId)) favourites.add(videoId); break;
            case "1": case "4": if (!likes.remove(likeKey)) likes.add(likeKey); break;
            default: throw new ApiError(400, "unknown action_type");
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_favorites", favourites.contains(videoId) ? 1 : 0);
        o.addProperty("is_like", likes.contains(likeKey) ? 1 : 0);
        return o;
    }

    private static JsonElement playRecord(String user, JsonObject body, HttpExchange exchange) {
        JsonObject d = drama(body);
        String episode = str(body, "episode_no");
        if (episodeOf(d.get("video_id").getAsInt(), episode) == null) throw new ApiError(404, "no such episode");
        LinkedHashMap<Integer, String> played = PLAYED.computeIfAbsent(user, k -> new LinkedHashMap<>());
        played.remove(d.get("video_id").getAsInt());
        played.put(d.get("video_id").getAsInt(), episode);
        return null;
    }

    private static JsonElement history(String user, JsonObject body, HttpExchange exchange) {
        List<Map.Entry<Integer, String>> entries = new ArrayList<>(PLAYED.getOrDefault(user, new LinkedHashMap<>()).entrySet());
        Collections.reverse(entries);
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, String> e : entries) {
            JsonObject o = baseVideo(user, DRAMAS.get(e.getKey()), exchange);
            o.addProperty("episode_no", e.getValue());
            o.addProperty("last_play_time", "");
            all.add(o);
        }
        return page(num(body, "page", 1), num(body, "page_size", 15), all);
    }

    private static JsonElement unlocks(String user, JsonObject body, HttpExchange exchange) {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, Set<String>> e : UNLOCKS.getOrDefault(user, new HashMap<>()).entrySet()) {
            for (String episode : e.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("video_id", e.getKey());
                o.addProperty("video_title", DRAMAS.get(e.getKey()).get("video_title").getAsString());
                o.addProperty("episode_no", episode);
                all.add(o);
            }
        }
        return page(num(body, "page", 1), num(body, "page_size", 15), all);
    }

    private static JsonElement report(String kind) {
        REPORTS.merge(kind, 1, Integer::sum);
        return null;
    }

    // ---------------------------------------------------------------- goods and orders

    private static JsonElement goods(String user, JsonObject body, HttpExchange exchange) {
        JsonArray list = new JsonArray();
        boolean first = true;
        for (JsonObject g : GOODS.values()) {
            JsonObject o = g.deepCopy();
            o.addProperty("default", first ? 1 : 0);
            o.addProperty("disabled", 0);
            first = false;
            list.add(o);
        }
        return list;
    }

    private static JsonElement createOrder(String user, JsonObject body, HttpExchange exchange) {
        JsonObject goods = GOODS.get(num(body, "goods_id", 0));
        if (goods == null) throw new ApiError(404, "no such goods");
        int videoId = num(body, "video_id", 0);
        String episode = str(body, "episode_no");
        if (videoId != 0) {
            if (!DRAMAS.containsKey(videoId)) throw new ApiError(404, "no such video");
            if (goods.get("unlock_episode_num").getAsInt() < 0) episode = "-1";
            else if (episodeOf(videoId, episode) == null) throw new ApiError(404, "no such episode");
        }
        String orderNo = "SO" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + String.format("%08d", ORDER_SEQ.incrementAndGet());
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("user_id", user);
        order.addProperty("goods_id", goods.get("goods_id").getAsInt());
        order.addProperty("video_id", videoId);
        order.addProperty("episode_no", episode);
        order.addProperty("pay_state", 0);
        order.addProperty("pay_time", "");
        ORDERS.put(orderNo, order);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", orderNo);
        for (String k : new String[] {"goods_id", "goods_title", "goods_type", "goods_price", "unlock_episode_num"}) o.add(k, goods.get(k));
        o.addProperty("video_id", videoId);
        o.addProperty("episode_no", episode);
        return o;
    }

    private static JsonObject ownOrder(String user, JsonObject body) {
        JsonObject order = ORDERS.get(str(body, "order_no"));
        if (order == null || !order.get("user_id").getAsString().equals(user)) throw new ApiError(404, "no such order");
        return order;
    }

    private static JsonElement checkOrder(String user, JsonObject body, HttpExchange exchange) {
        JsonObject order = ownOrder(user, body);
        JsonObject o = new JsonObject();
        for (String k : new String[] {"order_no", "pay_state", "video_id", "episode_no"}) o.add(k, order.get(k));
        return o;
    }

    /** The payment page for an order (the provider takes the payment; nothing is paid here). */
    private static JsonElement payOrder(String user, JsonObject body, HttpExchange exchange) {
        JsonObject order = ownOrder(user, body);
        if (order.get("pay_state").getAsInt() == 1) throw new ApiError(2001, "order already paid");
        JsonObject info = new JsonObject();
        info.addProperty("pay_type", num(body, "pay_type", 65));
        info.addProperty("body", base(exchange) + "/sdk/v1/pay/cashier?order_no=" + order.get("order_no").getAsString());
        JsonObject o = new JsonObject();
        o.add("order_no", order.get("order_no"));
        o.add("paymentInfo", info);
        return o;
    }

    private static JsonElement orders(String user, JsonObject body, HttpExchange exchange) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject order : ORDERS.values()) {
            if (!order.get("user_id").getAsString().equals(user)) continue;
            JsonObject goods = GOODS.get(order.get("goods_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("order_no", order.get("order_no"));
            o.addProperty("goods_name", goods.get("goods_title").getAsString());
            o.addProperty("paid_fee", order.get("pay_state").getAsInt() == 1 ? goods.get("goods_price").getAsInt() / 100f : 0f);
            o.add("pay_state", order.get("pay_state"));
            o.add("pay_time", order.get("pay_time"));
            o.addProperty("refund_fee", 0);
            all.add(o);
        }
        Collections.reverse(all);
        return page(num(body, "page", 1), num(body, "page_size", 15), all);
    }

    /**
     * The payment provider's notification: order_no, amount (fen) and sign = HMAC-SHA256 with the
     * provider key of "order_no&amount". Only a correct one marks the order paid and unlocks.
     */
    private static JsonElement payNotify(String ignored, JsonObject body, HttpExchange exchange) {
        String orderNo = str(body, "order_no");
        String amount = str(body, "amount");
        String expected = hmac(apps.get("pay_notify_key").getAsString(), orderNo + "&" + amount);
        if (!expected.equalsIgnoreCase(str(body, "sign"))) throw new ApiError(3001, "sign mismatch");
        JsonObject order = ORDERS.get(orderNo);
        if (order == null) throw new ApiError(404, "no such order");
        int price = GOODS.get(order.get("goods_id").getAsInt()).get("goods_price").getAsInt();
        if (num(body, "amount", -1) != price) throw new ApiError(3002, "amount mismatch");
        if (order.get("pay_state").getAsInt() != 1) {
            order.addProperty("pay_state", 1);
            order.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            if (order.get("video_id").getAsInt() != 0) {
                grantUnlock(order.get("user_id").getAsString(), order.get("video_id").getAsInt(), order.get("episode_no").getAsString());
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- rewarded-ad tasks

    private static JsonElement createTask(String user, JsonObject body, HttpExchange exchange) {
        JsonObject d = drama(body);
        int videoId = d.get("video_id").getAsInt();
        String episode = str(body, "episode_no");
        if (episode.isEmpty()) {   // the next locked episode of the drama
            for (JsonObject ep : EPISODES.getOrDefault(videoId, Collections.emptyList())) {
                String no = String.valueOf(ep.get("episode_no").getAsInt());
                if (ep.get("locked").getAsBoolean() && !unlocked(user, videoId, no)) {
                    episode = no;
                    break;
                }
            }
            if (episode.isEmpty()) throw new ApiError(2002, "nothing left to unlock");
        } else if (!"-1".equals(episode) && episodeOf(videoId, episode) == null) {
            throw new ApiError(404, "no such episode");
        }
        JsonObject task = new JsonObject();
        task.addProperty("task_id", "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        task.addProperty("user_id", user);
        task.addProperty("video_id", videoId);
        task.addProperty("episode_no", episode);
        task.addProperty("ad_platform", num(body, "ad_platform", 0));
        task.addProperty("state", 0);
        task.addProperty("ecpm", 0);
        TASKS.put(task.get("task_id").getAsString(), task);
        JsonObject o = new JsonObject();
        for (String k : new String[] {"task_id", "video_id", "episode_no"}) o.add(k, task.get(k));
        return o;
    }

    private static JsonObject ownTask(String user, JsonObject body) {
        JsonObject task = TASKS.get(str(body, "task_id"));
        if (task == null || !task.get("user_id").getAsString().equals(user)) throw new ApiError(404, "no such task");
        return task;
    }

    private static JsonElement taskEcpm(String user, JsonObject body, HttpExchange exchange) {
        ownTask(user, body).addProperty("ecpm", num(body, "ecpm", 0));
        return null;
    }

    private static JsonElement checkTask(String user, JsonObject body, HttpExchange exchange) {
        JsonObject task = ownTask(user, body);
        JsonObject o = new JsonObject();
        for (String k : new String[] {"task_id", "state", "video_id", "episode_no"}) o.add(k, task.get(k));
        return o;
    }

    /**
     * The ad network's reward notification: task_id and sign = HMAC-SHA256 with the reward key of the
     * task id. It completes the task and unlocks its episode.
     */
    private static JsonElement rewardNotify(String ignored, JsonObject body, HttpExchange exchange) {
        String taskId = str(body, "task_id");
        if (!hmac(apps.get("reward_notify_key").getAsString(), taskId).equalsIgnoreCase(str(body, "sign"))) throw new ApiError(3001, "sign mismatch");
        JsonObject task = TASKS.get(taskId);
        if (task == null) throw new ApiError(404, "no such task");
        if (task.get("state").getAsInt() != 1) {
            task.addProperty("state", 1);
            grantUnlock(task.get("user_id").getAsString(), task.get("video_id").getAsInt(), task.get("episode_no").getAsString());
        }
        return null;
    }
}
