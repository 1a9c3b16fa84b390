/*
 * Part of the replacement server (see ReplacementServer): what the server holds. Rows are generated at
 * start from the seeds and templates of data.json (a fixed random seed, so every start is the same);
 * accounts, favourites, orders and the rest are kept in memory while it runs.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int MID_SONG = 5, MID_VIDEO = 4, MID_TOPIC = 7, MID_UPAN = 15;

    final String base;
    final Path home;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();

    final Map<String, Map<String, Object>> songs = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> radios = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> upans = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> news = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> activities = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> goods = new LinkedHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<Map<String, Object>>> comments = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    int nextUid = 20001, nextId = 1;

    /** One account (a DJ from the seeds, or a user made at run time). */
    static final class User {
        String uid, phone = "", pwd = "", nickname, photo, introduce = "", email = "", area = "", style = "1";
        String openid = "", addtime, token = "";
        int sex, hits, score, jinbi, prompt = 1;
        boolean dj, vipListening, inviterOpen;
        long vipEnd, svipEnd;
        final Map<String, Long> favs = new LinkedHashMap<>();
        final Set<String> follows = new HashSet<>();
        final List<String> plays = new ArrayList<>(), videoPlays = new ArrayList<>(), downloads = new ArrayList<>();
        final Set<LocalDate> signs = new HashSet<>();
        final List<Map<String, Object>> scoreLog = new ArrayList<>(), inbox = new ArrayList<>(), photos = new ArrayList<>();
        final List<Map<String, Object>> guestbook = new ArrayList<>(), income = new ArrayList<>(), withdraws = new ArrayList<>();
        final List<Map<String, Object>> cart = new ArrayList<>(), addresses = new ArrayList<>(), refunds = new ArrayList<>();
        final Set<String> likedGoods = new HashSet<>();
        final Map<String, String> account = new LinkedHashMap<>();
        final Map<String, String> renzheng = new LinkedHashMap<>();
        int renzhengStatus = 1;
        LocalDate drawDay;
        int drawsToday;
    }

    Store(String base, Path home) {
        this.base = base;
        this.home = home;
        byte[] json = ReplacementServer.readFile(home.resolve("data.json"));
        if (json == null) {
            throw new IllegalStateException("data.json not found under " + home.toAbsolutePath());
        }
        seed = ReplacementServer.GSON.fromJson(new String(json, StandardCharsets.UTF_8), JsonObject.class);
        generate();
    }

    // ---------------------------------------------------------------- seeds

    List<Object> seedList(String... path) {
        JsonElement e = seed;
        for (String p : path) {
            e = e.getAsJsonObject().get(p);
        }
        return absolute(ReplacementServer.GSON.fromJson(e, new TypeToken<List<Object>>() { }.getType()));
    }

    Map<String, Object> seedMap(String... path) {
        JsonElement e = seed;
        for (String p : path) {
            e = e.getAsJsonObject().get(p);
        }
        return absolute(ReplacementServer.GSON.fromJson(e, new TypeToken<Map<String, Object>>() { }.getType()));
    }

    int seedInt(String key) {
        return seed.get(key).getAsInt();
    }

    /** Relative seed paths ("/files/...", "/about_1.html") become absolute URLs of this server. */
    @SuppressWarnings("unchecked")
    <T> T absolute(T o) {
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                e.setValue(absolute(e.getValue()));
            }
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            l.replaceAll(this::absolute);
        } else if (o instanceof String && ((String) o).startsWith("/")) {
            return (T) (base + o);
        } else if (o instanceof Double) {
            double d = (Double) o;
            return (T) (d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
        }
        return o;
    }

    String img(String name) {
        return base + "/files/img/" + name + ".png";
    }

    private void generate() {
        Random r = new Random(7);
        List<Object> adj = seedList("words", "adj"), noun = seedList("words", "noun");
        List<Object> djNames = seedList("words", "djNames"), singers = seedList("words", "singers");
        List<Object> areas = seedList("words", "areas"), words = seedList("words", "comments");
        Map<String, Object> counts = seedMap("counts");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        int nDj = num(counts.get("djs"));
        for (int i = 0; i < nDj; i++) {
            User u = new User();
            u.uid = String.valueOf(10001 + i);
            u.nickname = "DJ" + djNames.get(i % djNames.size()) + (i >= djNames.size() ? String.valueOf(i / djNames.size() + 1) : "");
            u.photo = img("dj_" + u.uid);
            u.sex = 1 + i % 2;
            u.dj = true;
            u.area = (String) areas.get(i % areas.size());
            u.style = String.valueOf(1 + i % 3);
            u.introduce = u.nickname + "的音乐空间";
            u.hits = 500 + r.nextInt(20000);
            u.addtime = now.minusDays(i * 3L).format(TIME);
            users.put(u.uid, u);
        }
        List<User> djs = new ArrayList<>(users.values());
        int nSong = num(counts.get("songs"));
        for (int i = 0; i < nSong; i++) {
            String id = String.valueOf(1001 + i);
            User dj = djs.get(i % djs.size());
            int type = 1 + i % 2;
            Map<String, Object> s = row("id", id, "sUrl", id, "uid", dj.uid,
                    "title", adj.get(r.nextInt(adj.size())) + "" + noun.get(r.nextInt(noun.size())) + (type == 1 ? "串烧" : "") + " " + (i + 1),
                    "nickname", dj.nickname, "singer", singers.get(i % singers.size()), "artist", singers.get(i % singers.size()),
                    "album", "", "photo", img("song_" + id), "bigphoto", img("song_big_" + id), "uphoto", dj.photo,
                    "duration", String.valueOf(180 + r.nextInt(1800)), "bitrate", "320",
                    "memo", "", "addtime", now.minusHours(i * 7L).format(TIME), "hits", String.valueOf(r.nextInt(50000)),
                    "base_fav", String.valueOf(r.nextInt(500)), "money", "0", "is_vip", String.valueOf(i % 4 == 0 ? 1 : 0),
                    "classType", String.valueOf(type), "type", String.valueOf(type), "style", String.valueOf(1 + i % 5),
                    "young", i % 2 == 0 ? "1" : "0", "upanid", "", "downloadUrl", media("song_" + id, "wav", ""),
                    "tingUrl", media("song_" + id, "wav", ""),
                    "tingUrlData", row("M_64Url", media("song_" + id, "wav", "?q=64"), "M_128Url", media("song_" + id, "wav", "?q=128"),
                            "M_320Url", media("song_" + id, "wav", "?q=320")));
            s.put("size", (Integer.parseInt((String) s.get("duration")) * 40 / 1000) / 10.0 + "M");
            songs.put(id, s);
            List<Map<String, Object>> cs = new ArrayList<>();
            for (int c = 0; c < num(counts.get("comments")); c++) {
                User from = djs.get((i + c + 1) % djs.size());
                cs.add(row("from_uid", from.uid, "from_name", from.nickname, "photo", from.photo,
                        "info", words.get(r.nextInt(words.size())), "addtime", now.minusHours(i * 7L - c).format(TIME)));
            }
            comments.put(MID_SONG + ":" + id, cs);
        }
        List<String> songIds = new ArrayList<>(songs.keySet());
        int nVideo = num(counts.get("videos"));
        for (int i = 0; i < nVideo; i++) {
            String id = String.valueOf(2001 + i);
            User dj = djs.get(i % djs.size());
            videos.put(id, row("id", id, "sUrl", id, "uid", dj.uid, "dj_id", dj.uid, "dj_photo", dj.photo, "nickname", dj.nickname,
                    "title", adj.get(r.nextInt(adj.size())) + "现场视频 " + (i + 1), "photo", img("video_" + id),
                    "m3u8Url", media("video_" + id, "mp4", ""), "downloadUrl", media("video_" + id, "mp4", ""),
                    "lookUrl", media("video_" + id, "mp4", ""),
                    "hits", String.valueOf(r.nextInt(30000)), "size", "1.2M", "duration", String.valueOf(60 + r.nextInt(300)),
                    "mp3_rate", "128", "height", "720", "money", "0", "base_fav", String.valueOf(r.nextInt(300)),
                    "addtime", now.minusHours(i * 9L).format(TIME), "edittime", now.minusHours(i * 9L).format(TIME),
                    "down_num", String.valueOf(r.nextInt(100)), "is_vip", String.valueOf(i % 5 == 0 ? 1 : 0),
                    "vtype", String.valueOf(1 + i % 3), "upanid", ""));
        }
        List<String> videoIds = new ArrayList<>(videos.keySet());
        collections(topics, 3001, num(counts.get("topics")), "歌单", r, djs, songIds, null, now, adj);
        collections(radios, 4001, num(counts.get("radios")), "电台", r, djs, songIds, null, now, adj);
        collections(upans, 5001, num(counts.get("upans")), "U盘", r, djs, songIds, videoIds, now, adj);
        List<Object> newsCates = seedList("newsCates");
        for (int i = 0; i < num(counts.get("news")); i++) {
            String id = String.valueOf(7001 + i);
            news.put(id, row("id", id, "title", "DJ学院第" + (i + 1) + "课", "photo", img("news_" + id),
                    "url", base + "/news/" + id + ".html", "classid", ((Map<?, ?>) newsCates.get(i % newsCates.size())).get("id")));
        }
        List<Object> actTypes = seedList("activityTypes");
        for (int i = 0; i < num(counts.get("activities")); i++) {
            String id = String.valueOf(8001 + i);
            activities.put(id, row("id", id, "title", "活动" + (i + 1), "award", (i + 1) * 10 + "积分", "photo", img("act_" + id),
                    "url", base + "/news/" + id + ".html", "share_url", base + "/news/" + id + ".html", "is_share", "1",
                    "start_time", LocalDate.now().minusDays(i).toString(), "end_time", LocalDate.now().plusDays(30 - i).toString(),
                    "type", actTypes.get(i % actTypes.size())));
        }
        List<Object> names = seedList("shop", "goodsNames"), stores = seedList("shop", "stores");
        for (int i = 0; i < num(counts.get("goods")); i++) {
            String id = String.valueOf(6001 + i);
            int price = 29 + r.nextInt(300);
            goods.put(id, row("id", id, "goods_name", names.get(i % names.size()) + " " + (i + 1), "goods_img", img("goods_" + id),
                    "shop_price", String.valueOf(price), "market_price", String.valueOf(price + 20), "sales", String.valueOf(r.nextInt(1000)),
                    "source", "自营", "cid", String.valueOf(1 + i % 3), "bid", String.valueOf(1 + i % 2), "goods_number", "100",
                    "store_name", stores.get(i % stores.size()), "shop_id", String.valueOf(1 + i % stores.size())));
        }
    }

    private void collections(Map<String, Map<String, Object>> into, int first, int n, String kind, Random r, List<User> djs,
                             List<String> songIds, List<String> videoIds, LocalDateTime now, List<Object> adj) {
        for (int i = 0; i < n; i++) {
            String id = String.valueOf(first + i);
            User dj = djs.get((i * 7) % djs.size());
            int size = i % 3 == 0 ? 25 : 8 + r.nextInt(10);
            List<String> ms = new ArrayList<>();
            for (int k = 0; k < size; k++) {
                ms.add(songIds.get((i * 5 + k * 3) % songIds.size()));
            }
            List<String> vs = new ArrayList<>();
            if (videoIds != null) {
                for (int k = 0; k < 5; k++) {
                    vs.add(videoIds.get((i * 3 + k) % videoIds.size()));
                }
            }
            String t = now.minusHours(i * 11L).format(TIME);
            into.put(id, row("id", id, "sUrl", id, "uid", dj.uid, "nickname", dj.nickname, "uphoto", dj.photo, "avatar", dj.photo,
                    "title", adj.get(r.nextInt(adj.size())) + kind + " " + (i + 1), "content", kind + "精选", "smallmemo", kind + "精选",
                    "photo", img(kind.equals("U盘") ? "upan_" + id : "topic_" + id), "bigphoto", img("big_" + id),
                    "hits", String.valueOf(r.nextInt(20000)), "base_fav", String.valueOf(r.nextInt(200)),
                    "edittime", t, "addtime", t, "style", String.valueOf(1 + i % 3), "scene", String.valueOf(1 + i % 3),
                    "classid", String.valueOf(1 + i % 3), "leixing", kind, "money", "0",
                    "music_ids", ms, "video_ids", vs, "music_num", String.valueOf(ms.size()), "video_num", String.valueOf(vs.size()),
                    "size", (ms.size() * 8 + vs.size() * 20) + "M"));
        }
    }

    String media(String name, String ext, String q) {
        return base + "/media/" + name + "." + ext + q;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static int num(Object o) {
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String newId(String prefix) {
        return prefix + System.currentTimeMillis() + (nextId++);
    }

    // ---------------------------------------------------------------- accounts

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String nickname) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.nickname = nickname;
        u.photo = base + "/uploadfiles/UserFace/no-image.jpg";
        u.addtime = LocalDateTime.now().format(TIME);
        users.put(u.uid, u);
        u.inbox.add(row("info", "欢迎加入，祝您听歌愉快", "from_name", "系统消息", "addtime", u.addtime));
        return u;
    }

    String login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.uid);
        u.token = token;
        return token;
    }

    String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    boolean takeSmsCode(String phone, String code) {
        String c = smsCodes.get(phone);
        if (c != null && c.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    int vipLevel(User u) {
        long now = System.currentTimeMillis();
        return u.svipEnd > now ? 2 : u.vipEnd > now ? 1 : 0;
    }

    int fans(User u) {
        int n = 0;
        for (User o : users.values()) {
            n += o.follows.contains(u.uid) ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- favourites and orders

    int favCount(int mid, Map<String, Object> item) {
        int n = num(item.get("base_fav"));
        String key = mid + ":" + item.get("sUrl");
        for (User u : users.values()) {
            n += u.favs.containsKey(key) ? 1 : 0;
        }
        return n;
    }

    synchronized void markOrderPaid(String orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (Boolean.TRUE.equals(o.get("paid"))) {
            return;
        }
        o.put("paid", true);
        User u = users.get((String) o.get("uid"));
        String kind = (String) o.get("kind");
        if (u == null) {
            return;
        }
        if (kind.equals("vip")) {
            long days = num(o.get("days")) * 86400000L;
            long now = System.currentTimeMillis();
            if ("2".equals(o.get("type"))) {
                u.svipEnd = Math.max(u.svipEnd, now) + days;
            } else {
                u.vipEnd = Math.max(u.vipEnd, now) + days;
            }
        } else if (kind.equals("gold")) {
            u.jinbi += num(o.get("money"));
        } else if (kind.equals("shop")) {
            o.put("order_status", "2");
            o.put("status_name", "待发货");
        }
    }
}
