// Part of the local server stand-in: the host app's own servers (the placeholder hosts *.example the app
// calls). Data files in stubs/server/host: videos (the two feeds), files (creators' shared folders and
// files), pool (the creator pool), ascribe (attribution rules by install referrer) and config (gift
// amounts, redeem codes, withdraw rules). State per user (usage, attribution, records, gifts, purchase
// logs, ad clicks) lives in memory. Each route answers the type its caller converts the body to
// (a page envelope, a list, a bare number or boolean). Signed billing requests are checked with the
// request protocol's algorithm (HMAC-SHA256 of path, sorted parameters and timestamp, keyed by the
// session token); the purchase check answers true only for a token the store stand-in holds as owned.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HostRoutes {
    /** The ad-click path: the usage endpoint's host, in its style (the code names no path). */
    public static final String AD_CLICK_PATH = "/app/usage/ad/click";
    static final int WITHDRAW_OK = 10031;
    static final int WITHDRAW_REFUSED = 10030;
    static final int ACCOUNT_INVALID = 10032;
    static final int MIGRATION_FAILED = 10033;
    private static final String PKG = "com.norletor.video.shorts";
    private static final String CHANNEL = "G_Drama13";

    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private static JsonObject videos;
    private static JsonObject files;
    private static JsonArray pool;
    private static JsonObject ascribe;
    private static JsonObject config;

    // per user (the app's install id where the request names one, else "default")
    private static final Map<String, JsonObject> RECORDS = new HashMap<>();          // user -> record (with/query)
    private static final Map<String, Long> USAGE_SECONDS = new HashMap<>();
    private static final Map<String, List<JsonObject>> USAGE_REPORTS = new HashMap<>(); // last reports as received
    private static final Map<String, JsonObject> ATTRIBUTION = new HashMap<>();
    private static final Map<String, Boolean> NEWBIE_GIFT = new HashMap<>();
    private static final Map<String, List<String>> REDEEMED = new HashMap<>();
    private static final Map<String, int[]> AD_CLICKS = new HashMap<>();               // user -> clicks by type 0..3
    private static final Map<String, Double> AD_REVENUE = new HashMap<>();
    private static final Map<String, Map<String, String>> ORDERS = new LinkedHashMap<>(); // purchaseToken -> order

    private HostRoutes() {}

    public static void register() {
        synchronized (LOCK) {
            load();
        }
        LocalServer.route("/app/tok/videos/list", (x, b) -> feed(b, "videos"));
        LocalServer.route("/app/tok/hdvideos/list", (x, b) -> feed(b, "hdVideos"));
        LocalServer.route("/app/tok/with/query", HostRoutes::withQuery);
        LocalServer.route("/app/tok/with/try", HostRoutes::withTry);
        LocalServer.route("/app/tok/gift/req", HostRoutes::giftReq);
        LocalServer.route("/app/origin/ascribed", HostRoutes::ascribed);
        LocalServer.route("/app/open/file/pid", HostRoutes::filesByParent);
        LocalServer.route("/app/open/file/id", HostRoutes::fileById);
        LocalServer.route("/app/open/data/uid", HostRoutes::dataByUid);
        LocalServer.route("/app/user/pool/info", (x, b) -> json(poolInfo()));
        LocalServer.route("/app/usage/info/sync", HostRoutes::usageSync);
        LocalServer.route(AD_CLICK_PATH, HostRoutes::adClick);
        LocalServer.route("/api/d13/up/order", HostRoutes::uploadOrder);
        LocalServer.route("/api/d13/qu/su", HostRoutes::purchaseCheck);
        LocalServer.route("/api/d13/rate", HostRoutes::usdRate);
        LocalServer.route("/api/gr/tok", HostRoutes::redeemCode);
    }

    private static void load() {
        try {
            videos = JsonParser.parseString(LocalServer.readData("host/videos.json")).getAsJsonObject();
            files = JsonParser.parseString(LocalServer.readData("host/files.json")).getAsJsonObject();
            pool = JsonParser.parseString(LocalServer.readData("host/pool.json")).getAsJsonArray();
            ascribe = JsonParser.parseString(LocalServer.readData("host/ascribe.json")).getAsJsonObject();
            config = JsonParser.parseString(LocalServer.readData("host/config.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("host server data missing in " + LocalServer.dataDir(), e);
        }
    }

    // ---------------------------------------------------------------- feeds

    /** A PageHelper page of the feed list (pageNum from 1, pageLimit items) in the DS envelope. */
    private static LocalServer.Response feed(String body, String list) {
        Map<String, String> p = params(null, body);
        int pageNum = Math.max(1, num(p, "pageNum", 1));
        int pageSize = Math.max(1, num(p, "pageLimit", 10));
        JsonArray all = videos.getAsJsonArray(list);
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        int start = Math.min((pageNum - 1) * pageSize, total);
        int end = Math.min(start + pageSize, total);
        JsonArray items = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject v = all.get(i).getAsJsonObject().deepCopy();
            v.addProperty("isLiked", false);
            items.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty("endRow", end == start ? 0 : end);
        data.addProperty("hasNextPage", pageNum < pages);
        data.addProperty("hasPreviousPage", pageNum > 1);
        data.addProperty("isFirstPage", pageNum == 1);
        data.addProperty("isLastPage", pageNum >= pages);
        data.add("list", items);
        data.addProperty("navigateFirstPage", pages == 0 ? 0 : 1);
        data.addProperty("navigateLastPage", pages);
        data.addProperty("navigatePages", 8);
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= pages; i++) nums.add(i);
        data.add("navigatepageNums", nums);
        data.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("pages", pages);
        data.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        data.addProperty("size", items.size());
        data.addProperty("startRow", end == start ? 0 : start + 1);
        data.addProperty("total", total);
        JsonObject ds = new JsonObject();
        ds.addProperty("code", 0);
        ds.add("data", data);
        ds.addProperty("msg", "");
        ds.addProperty("serTime", System.currentTimeMillis());
        return json(ds);
    }

    // ---------------------------------------------------------------- cash-out

    /**
     * The user's record (what usage sync and data migration stored) with the server time (time,
     * currTime). Its userData (gzip+Base64 JSON) is the migrated data, else the configured tiers
     * (withdrawTiers) with no day paid yet.
     */
    private static LocalServer.Response withQuery(HttpExchange x, String body) {
        String user = user(params(x, body));
        synchronized (LOCK) {
            JsonObject env = envelope(0, "");
            long now = System.currentTimeMillis();
            env.addProperty("time", now);
            env.addProperty("currTime", String.valueOf(now));
            JsonObject record = record(user).deepCopy();
            if (record.get("userData").getAsString().isEmpty()) record.addProperty("userData", comp(config.get("withdrawTiers").toString()));
            env.add("data", record);
            return json(env);
        }
    }

    /**
     * The cash-out check, answered as a bare status. With oldUserData: the old data (gzip+Base64 JSON)
     * is migrated into the user's record. With withdrawAcc: the account is checked and kept. With
     * neither: 10031 once the user has used the app for the configured time, 10030 before.
     */
    private static LocalServer.Response withTry(HttpExchange x, String body) {
        Map<String, String> p = params(x, body);
        String user = user(p);
        synchronized (LOCK) {
            String old = p.get("oldUserData");
            if (old != null) {
                String decoded = decomp(old);
                if (decoded == null || !decoded.trim().startsWith("{")) return json(MIGRATION_FAILED);
                record(user).addProperty("userData", old);
                record(user).addProperty("timeUpdate", String.valueOf(System.currentTimeMillis()));
                return json(WITHDRAW_OK);
            }
            String account = p.get("withdrawAcc");
            if (account != null) {
                String acc = account.trim();
                boolean valid = acc.length() >= config.get("minAccountLength").getAsInt() && !acc.contains(" ")
                        && (acc.matches("[^@]+@[^@]+\\.[^@]+") || acc.matches("[+0-9]+") || acc.matches("[A-Za-z0-9_.-]+"));
                if (!valid) return json(ACCOUNT_INVALID);
                record(user).addProperty("payAccount", acc);
                return json(WITHDRAW_OK);
            }
            long used = USAGE_SECONDS.getOrDefault(user, 0L);
            return json(used >= config.get("withdrawAllowedAfterUsageSeconds").getAsLong() ? WITHDRAW_OK : WITHDRAW_REFUSED);
        }
    }

    private static JsonObject record(String user) {
        return RECORDS.computeIfAbsent(user, u -> {
            JsonObject r = new JsonObject();
            r.addProperty("baseId", 0);
            r.addProperty("channel", CHANNEL);
            r.addProperty("devId", u);
            r.addProperty("devIP", "");
            r.addProperty("version", "");
            r.addProperty("devLang", "en");
            r.addProperty("googleId", "");
            r.addProperty("id", RECORDS.size() + 1);
            r.addProperty("pkgId", PKG);
            r.addProperty("payAccount", "");
            r.addProperty("timeInstall", String.valueOf(System.currentTimeMillis()));
            r.addProperty("timeUpdate", String.valueOf(System.currentTimeMillis()));
            r.addProperty("userData", "");
            return r;
        });
    }

    // ---------------------------------------------------------------- gifts

    /**
     * The user's newbie gift status, the shape LoginCoroutine reads (app.dto.ApiResponse): the server's
     * id of the user and one gift entry, status 0 the first time (the gift is then given) and 1 (received)
     * after that.
     */
    private static LocalServer.Response giftReq(HttpExchange x, String body) {
        String user = user(params(x, body));
        synchronized (LOCK) {
            boolean received = NEWBIE_GIFT.putIfAbsent(user, Boolean.TRUE) != null;
            JsonObject env = envelope(0, "ok");
            env.addProperty("userId", 100000L + (user.hashCode() & 0xffffL));
            JsonObject gift = new JsonObject();
            gift.addProperty("status", received ? 1 : 0);
            JsonArray data = new JsonArray();
            data.add(gift);
            env.add("data", data);
            return json(env);
        }
    }

    /** A signed code redemption: the code's amount once per user. */
    private static LocalServer.Response redeemCode(HttpExchange x, String body) {
        Map<String, String> q = queryParams(x);
        if (!signedQuery(x, "/api/gr/tok", q)) return new LocalServer.Response(401, "text/plain", new byte[0]);
        String code = q.getOrDefault("code", "").trim().toUpperCase();
        synchronized (LOCK) {
            JsonObject codes = config.getAsJsonObject("giftCodes");
            if (!codes.has(code)) return json(envelope(10032, "invalid code"));
            List<String> used = REDEEMED.computeIfAbsent(user(q), u -> new ArrayList<>());
            if (used.contains(code)) return json(envelope(10033, "code already used"));
            used.add(code);
            JsonObject env = envelope(0, "ok");
            env.addProperty("data", codes.get(code).getAsDouble());
            return json(env);
        }
    }

    // ---------------------------------------------------------------- attribution

    /**
     * The attribution of an install referrer: the first rule of ascribe.json whose match occurs in the
     * request (else organic), as JSON {ascribe, fileId, inviteCode, index} in gzip+Base64 in "data".
     */
    private static LocalServer.Response ascribed(HttpExchange x, String body) {
        Map<String, String> p = params(x, body);
        String text = decode(body == null ? "" : body) + "&" + decode(String.valueOf(x.getRequestURI().getRawQuery()));
        JsonObject answer = ascribe.getAsJsonObject("organic").deepCopy();
        for (JsonElement e : ascribe.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            String match = rule.get("match").getAsString();
            int at = text.indexOf(match);
            if (at < 0) continue;
            answer = new JsonObject();
            answer.addProperty("ascribe", rule.get("ascribe").getAsBoolean());
            String fileId = rule.has("fileId") ? rule.get("fileId").getAsString() : "";
            if (rule.has("fileIdFrom")) {
                String rest = text.substring(at + match.length());
                fileId = rest.split("[&\"\\s]", 2)[0];
            }
            answer.addProperty("fileId", fileId);
            answer.addProperty("inviteCode", rule.get("inviteCode").getAsString());
            answer.addProperty("index", rule.get("index").getAsInt());
            break;
        }
        synchronized (LOCK) {
            ATTRIBUTION.put(user(p), answer);
        }
        JsonObject env = envelope(0, "");
        env.addProperty("data", comp(GSON.toJson(answer)));
        return json(env);
    }

    // ---------------------------------------------------------------- shared folders

    private static int pageSize() {
        return files.get("pageSize").getAsInt();
    }

    private static List<JsonObject> children(String parentId, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : files.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("parentId").getAsString().equals(parentId) && (uid == null || n.get("uid").getAsString().equals(uid))) out.add(n);
        }
        return out;
    }

    private static JsonObject node(String fileId) {
        for (JsonElement e : files.getAsJsonArray("nodes")) {
            if (e.getAsJsonObject().get("fileId").getAsString().equals(fileId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A node as FileNode JSON (file_id, file_meta, vid_qty, create_time). */
    private static JsonObject fileNode(JsonObject n) {
        boolean dir = n.get("dir").getAsBoolean();
        String name = n.get("name").getAsString();
        String ext = dir || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
        JsonObject meta = new JsonObject();
        // Files are stored as <storage_id>.<extension> in a numbered folder of the storage (the one its
        // thumbnail sits under): https://www.media.example/xbox/<n>/<storage_id>.mp4; the name has no extension.
        String folder = "https://www.media.example/thumbnails/xbox/" + n.get("createTime").getAsLong() / 86_400_000L + "/";
        meta.addProperty("storage_id", n.get("fileId").getAsString());
        meta.addProperty("display_name", ext.isEmpty() ? name : name.substring(0, name.length() - ext.length() - 1));
        meta.addProperty("thumbnail", dir ? "" : folder + n.get("fileId").getAsString() + ".jpg");
        meta.addProperty("type", dir ? "folder" : "video");
        meta.addProperty("directory", dir);
        meta.addProperty("file", !dir);
        meta.addProperty("video", !dir);
        meta.addProperty("mime_type", dir ? "" : "video/mp4");
        meta.addProperty("size", dir ? 0L : n.get("size").getAsLong());
        meta.addProperty("extension", ext);
        JsonObject f = new JsonObject();
        f.addProperty("file_id", n.get("fileId").getAsString());
        f.add("file_meta", meta);
        f.addProperty("vid_qty", dir ? countVideos(n.get("fileId").getAsString()) : 1);
        f.addProperty("create_time", n.get("createTime").getAsLong());
        return f;
    }

    private static int countVideos(String folderId) {
        int count = 0;
        for (JsonObject c : children(folderId, null)) count += c.get("dir").getAsBoolean() ? countVideos(c.get("fileId").getAsString()) : 1;
        return count;
    }

    /** A node as DP JSON: the node in "files" with its folder's size and the page it is on. */
    private static JsonObject dp(JsonObject n, int dataSize, int currentPage) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Math.abs(n.get("fileId").getAsString().hashCode()));
        d.addProperty("uid", n.get("uid").getAsString());
        d.addProperty("parentId", n.get("parentId").getAsString());
        d.add("files", fileNode(n));
        d.addProperty("dataSize", dataSize);
        d.addProperty("currentPage", currentPage);
        d.addProperty("countPage", Math.max(1, (dataSize + pageSize() - 1) / pageSize()));
        return d;
    }

    /** One page (currentPage from 1) of a folder's entries (parentId) as a list of DP. */
    private static LocalServer.Response filesByParent(HttpExchange x, String body) {
        Map<String, String> q = queryParams(x);
        String parentId = q.getOrDefault("parentId", "0");
        int page = Math.max(1, num(q, "currentPage", 1));
        List<JsonObject> all = children(parentId, null);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize(); i < Math.min(page * pageSize(), all.size()); i++) out.add(dp(all.get(i), all.size(), page));
        return json(out);
    }

    /** One file or folder (fileId) as DP; 404 when unknown. */
    private static LocalServer.Response fileById(HttpExchange x, String body) {
        Map<String, String> q = queryParams(x);
        JsonObject n = node(q.getOrDefault("fileId", ""));
        if (n == null) return new LocalServer.Response(404, "text/plain", new byte[0]);
        return json(dp(n, children(n.get("parentId").getAsString(), null).size(), Math.max(1, num(q, "currentPage", 1))));
    }

    /** A creator's channel (uid): one DY with a page of top-level entries, the most viewed and the newest videos. */
    private static LocalServer.Response dataByUid(HttpExchange x, String body) {
        Map<String, String> q = queryParams(x);
        String uid = q.getOrDefault("uid", "");
        int page = Math.max(1, num(q, "currentPage", 1));
        List<JsonObject> top = children("0", uid);
        List<JsonObject> vids = new ArrayList<>();
        for (JsonElement e : files.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("uid").getAsString().equals(uid) && !n.get("dir").getAsBoolean()) vids.add(n);
        }
        JsonArray pageFiles = new JsonArray();
        for (int i = (page - 1) * pageSize(); i < Math.min(page * pageSize(), top.size()); i++) pageFiles.add(fileNode(top.get(i)));
        vids.sort(Comparator.comparingLong((JsonObject n) -> n.get("views").getAsLong()).reversed());
        JsonArray hot = new JsonArray();
        for (int i = 0; i < Math.min(100, vids.size()); i++) hot.add(fileNode(vids.get(i)));
        vids.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
        JsonArray recent = new JsonArray();
        for (int i = 0; i < Math.min(10, vids.size()); i++) recent.add(fileNode(vids.get(i)));
        JsonObject dy = new JsonObject();
        dy.addProperty("id", Math.abs(uid.hashCode()));
        dy.addProperty("uid", uid);
        dy.addProperty("dataSize", top.size());
        dy.addProperty("currentPage", page);
        dy.add("files", pageFiles);
        dy.add("top100ViewCountVideos", hot);
        dy.add("recentVideo", recent);
        dy.addProperty("countPage", Math.max(1, (top.size() + pageSize() - 1) / pageSize()));
        JsonArray out = new JsonArray();
        out.add(dy);
        return json(out);
    }

    // ---------------------------------------------------------------- pool, usage, ad clicks

    /** The online entries of the pool, in operation order. */
    static JsonArray poolInfo() {
        List<JsonObject> online = new ArrayList<>();
        for (JsonElement e : pool) if ("online".equals(e.getAsJsonObject().get("status").getAsString())) online.add(e.getAsJsonObject());
        online.sort(Comparator.comparingInt((JsonObject o) -> o.get("operationOrderId").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject o : online) out.add(o.deepCopy());
        return out;
    }

    /** Keeps the usage report as received and adds its delayDuration (seconds) to the user's usage. */
    private static LocalServer.Response usageSync(HttpExchange x, String body) {
        Map<String, String> p = params(x, body);
        String user = user(p);
        synchronized (LOCK) {
            JsonObject report = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) report.addProperty(e.getKey(), e.getValue());
            List<JsonObject> reports = USAGE_REPORTS.computeIfAbsent(user, u -> new ArrayList<>());
            reports.add(report);
            if (reports.size() > 50) reports.remove(0);
            long total = USAGE_SECONDS.getOrDefault(user, 0L) + Math.max(0, num(p, "delayDuration", 0));
            USAGE_SECONDS.put(user, total);
            record(user).addProperty("timeUpdate", p.getOrDefault("reportTimestamp", String.valueOf(System.currentTimeMillis())));
            JsonObject env = envelope(0, "ok");
            JsonObject data = new JsonObject();
            data.addProperty("totalSeconds", total);
            data.addProperty("reports", reports.size());
            env.add("data", data);
            return json(env);
        }
    }

    /** Usage reports kept for a user (for tests and inspection). */
    public static List<JsonObject> usageReports(String user) {
        synchronized (LOCK) {
            return new ArrayList<>(USAGE_REPORTS.getOrDefault(user, new ArrayList<>()));
        }
    }

    /** An ad click or paid-ad revenue (AccessToken2 body, its verifyKey checked): counted per user. */
    private static LocalServer.Response adClick(HttpExchange x, String body) {
        JsonObject token = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
        long accessTime = token.has("accessTime") ? token.get("accessTime").getAsLong() : 0L;
        String key = token.has("verifyKey") ? token.get("verifyKey").getAsString() : "";
        if (!md5(PKG + CHANNEL + accessTime).equals(key)) return json(envelope(401, "verify key invalid"));
        JsonObject bean = token.has("bean") ? token.getAsJsonObject("bean") : new JsonObject();
        String user = bean.has("appId") && !bean.get("appId").getAsString().isEmpty() ? bean.get("appId").getAsString() : "default";
        int type = bean.has("adClick") ? bean.get("adClick").getAsInt() : 0;
        double revenue = bean.has("adRevenue") ? bean.get("adRevenue").getAsDouble() : 0.0;
        synchronized (LOCK) {
            int[] clicks = AD_CLICKS.computeIfAbsent(user, u -> new int[4]);
            clicks[Math.max(0, Math.min(3, type))]++;
            double total = AD_REVENUE.getOrDefault(user, 0.0) + revenue;
            AD_REVENUE.put(user, total);
            JsonObject env = envelope(0, "ok");
            JsonObject data = new JsonObject();
            data.addProperty("clicks", clicks[0] + clicks[1] + clicks[2] + clicks[3]);
            data.addProperty("revenue", total);
            env.add("data", data);
            return json(env);
        }
    }

    // ---------------------------------------------------------------- billing

    /**
     * The purchase log: body {"data": gzip+Base64 of the sorted parameters, "sign"}, headers token,
     * key (timestamp) and version 1; the signature is checked, then the order is kept by purchaseToken.
     */
    private static LocalServer.Response uploadOrder(HttpExchange x, String body) {
        String token = header(x, "token");
        String time = header(x, "key");
        if (token.isEmpty() || time.isEmpty() || !"1".equals(header(x, "version"))) return json(envelope(401, "missing signature headers"));
        JsonObject b = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
        String params = b.has("data") ? decomp(b.get("data").getAsString()) : null;
        String sign = b.has("sign") ? b.get("sign").getAsString() : "";
        if (params == null || !sign(params, "/api/d13/up/order", token, time).equals(sign)) return json(envelope(401, "signature invalid"));
        Map<String, String> order = new LinkedHashMap<>();
        for (String pair : params.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) order.put(pair.substring(0, i), pair.substring(i + 1));
        }
        synchronized (LOCK) {
            ORDERS.put(order.getOrDefault("purchaseToken", token), order);
            JsonObject env = envelope(0, "ok");
            env.addProperty("data", ORDERS.size());
            return json(env);
        }
    }

    /** Purchase orders kept (for tests and inspection). */
    public static Map<String, Map<String, String>> orders() {
        synchronized (LOCK) {
            return new LinkedHashMap<>(ORDERS);
        }
    }

    /** The purchase check (signed GET: pkgId, token): true only for a token the store holds as owned. */
    private static LocalServer.Response purchaseCheck(HttpExchange x, String body) {
        Map<String, String> q = queryParams(x);
        if (!signedQuery(x, "/api/d13/qu/su", q)) return new LocalServer.Response(401, "text/plain", new byte[0]);
        PURCHASE_CHECKS.incrementAndGet();
        return json(com.android.billingclient.api.PlayStoreStandIn.owns(q.getOrDefault("token", "")));
    }

    /** A currency's rate to the US dollar (units of it per dollar, config usdRates): {"usd": rate}, {} if unknown. */
    private static LocalServer.Response usdRate(HttpExchange x, String body) {
        JsonObject rate = new JsonObject();
        JsonElement usd = config.getAsJsonObject("usdRates").get(queryParams(x).getOrDefault("currency", ""));
        if (usd != null) rate.add("usd", usd);
        return json(rate);
    }

    private static final java.util.concurrent.atomic.AtomicInteger PURCHASE_CHECKS = new java.util.concurrent.atomic.AtomicInteger();

    /** Purchase checks answered (for tests and inspection). */
    public static int purchaseChecks() {
        return PURCHASE_CHECKS.get();
    }

    /** Checks the headers timestamp, nonce (the session token) and sign against the query parameters. */
    private static boolean signedQuery(HttpExchange x, String path, Map<String, String> query) {
        String time = header(x, "timestamp");
        String nonce = header(x, "nonce");
        if (time.isEmpty() || nonce.isEmpty()) return false;
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : query.entrySet()) pairs.add(e.getKey() + "=" + e.getValue());
        pairs.sort(null);
        return sign(String.join("&", pairs), path, nonce, time).equals(header(x, "sign"));
    }

    /** The request signature: HMAC-SHA256 (hex) of "path\nparams\ntimestamp" keyed by the token. */
    static String sign(String params, String path, String token, String timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal((path + "\n" + params + "\n" + timestamp).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- plumbing

    private static JsonObject envelope(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        return env;
    }

    private static LocalServer.Response json(Object value) {
        return LocalServer.Response.json(value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value));
    }

    private static String header(HttpExchange x, String name) {
        String v = x.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The user a request speaks for: its appId / devId / uid parameter, else "default". */
    private static String user(Map<String, String> p) {
        for (String key : new String[] {"appId", "devId", "uid"}) {
            String v = p.get(key);
            if (v != null && !v.isEmpty()) return v;
        }
        return "default";
    }

    private static Map<String, String> queryParams(HttpExchange x) {
        Map<String, String> out = new TreeMap<>();
        if (x != null) form(x.getRequestURI().getRawQuery(), out);
        return out;
    }

    /** Query, then body parameters: a JSON object (nested bean fields too) or a form. */
    private static Map<String, String> params(HttpExchange x, String body) {
        Map<String, String> out = queryParams(x);
        if (body == null || body.trim().isEmpty()) return out;
        String t = body.trim();
        if (t.startsWith("{")) {
            JsonObject o = JsonParser.parseString(t).getAsJsonObject();
            flatten(o, out);
        } else {
            form(t, out);
        }
        return out;
    }

    private static void flatten(JsonObject o, Map<String, String> out) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) flatten(v.getAsJsonObject(), out);
            else if (v.isJsonPrimitive()) out.put(e.getKey(), v.getAsString());
            else if (!v.isJsonNull()) out.put(e.getKey(), v.toString());
        }
    }

    private static void form(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) out.put(decode(part.substring(0, i)), decode(part.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        String s = p.get(key);
        if (s == null || s.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** gzip + Base64 (no line breaks), the form user data and the attribution travel in. */
    static String comp(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reverse of comp; null when the text is not in that form. */
    static String decomp(String text) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text.trim())))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
