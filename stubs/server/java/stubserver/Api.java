/*
 * Part of the replacement server (see ReplacementServer): the table of 'ac' handlers. Each handler
 * computes its answer from the Store's data, the request parameters and the caller's state; the
 * envelope is {"code","msg","data"} with string codes and msg always a string.
 */
package stubserver;

import stubserver.Store.User;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubserver.Store.MID_SONG;
import static stubserver.Store.MID_TOPIC;
import static stubserver.Store.MID_UPAN;
import static stubserver.Store.MID_VIDEO;
import static stubserver.Store.num;
import static stubserver.Store.row;

/**
 * Dispatches each request by its 'ac' parameter to a handler registered in the constructor, runs
 * it against the shared Store and wraps the result in a code/msg/data envelope. call() first
 * resolves the caller from the header uid and token, then from the uid (or userId) and token
 * parameters. Handlers that need a login call Call.me(), which throws Fail, and call() turns any
 * Fail into an error envelope. A handler returns either plain data, which becomes SUCCESS with an
 * empty msg, or a Reply with its own code, msg and extra top-level keys. Handlers read and change
 * Store maps and User objects in place, so views such as song() and video() copy a row before
 * adding per-caller fields.
 */
final class Api {
    /**
     * A handler gets the parsed call and returns the data to send or a Reply, or throws Fail to
     * end the request with an error code.
     */
    interface H {
        Object run(Call c);
    }

    /** An answer other than plain SUCCESS with data. */
    static final class Reply {
        final String code, msg;
        /**
         * data may be null; call() then sends an empty map in its place.
         */
        final Object data;
        /**
         * call() copies these keys to the top level of the envelope after code, msg and data, so a
         * key with one of those names would replace it. user_upload uses this for 'state' and
         * 'big'.
         */
        final Map<String, Object> extra = new LinkedHashMap<>();

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg == null ? "" : msg;
            this.data = data;
        }
    }

    /**
     * Thrown from any handler or helper to abort the request. call() catches it and answers with
     * its code, its message as msg and an empty data map. fail() builds the common FAILED variant.
     */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its merged parameters and the caller (null when not logged in). */
    static final class Call {
        final Map<String, String> params;
        /**
         * Uploaded file bodies by form field name. user_upload reads 'uploadfile' here and takes
         * the file's name from the 'uploadfile@filename' parameter.
         */
        final Map<String, byte[]> files;
        final User me;

        Call(Map<String, String> params, Map<String, byte[]> files, User me) {
            this.params = params;
            this.files = files;
            this.me = me;
        }

        /**
         * A missing parameter reads as the empty string and a present one is trimmed, so handlers
         * test isEmpty() and never see null.
         */
        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        /**
         * A missing or blank parameter gives def. The default is evaluated before the call, so
         * nested forms such as p("page_size", p("pagesize", "20")) prefer the outer key, then the
         * inner key, then "20".
         */
        String p(String k, String def) {
            String v = p(k);
            return v.isEmpty() ? def : v;
        }

        /**
         * Handlers that require a login call this. Without a caller it throws NO_LOGIN, which
         * call() turns into the error envelope. Handlers that only personalise their output read
         * the field me directly and accept null.
         */
        User me() {
            if (me == null) {
                throw new Fail("NO_LOGIN", "请先登录");
            }
            return me;
        }

        /**
         * The item id is 'sUrl' when that is non-empty, else 'id', else ''.
         */
        String id() {
            return p("sUrl", p("id"));
        }
    }

    private final Store s;
    /**
     * Maps each 'ac' value to its handler. A later on() with the same name replaces the earlier
     * handler.
     */
    private final Map<String, H> table = new HashMap<>();

    /**
     * Each group method registers its handlers here, so the table is complete before the first
     * call(). An 'ac' that no group registers answers FAILED.
     */
    Api(Store s) {
        this.s = s;
        account();
        home();
        music();
        collections();
        djs();
        favsAndDownloads();
        vipAndPoints();
        invite();
        shop();
    }

    private void on(String ac, H h) {
        table.put(ac, h);
    }

    Map<String, Object> call(Map<String, String> params, Map<String, byte[]> files, String hUid, String hToken) {
        // Header credentials come first. Only when they give no user are the uid (or userId) and
        // token parameters tried, so a valid header token wins over anything in the body.
        User me = auth(hUid, hToken);
        if (me == null) {
            me = auth(params.get("uid") != null ? params.get("uid") : params.get("userId"), params.get("token"));
        }
        Object out;
        // A missing 'ac' looks up "" and, like an unknown one, yields FAILED 未知接口 with an empty
        // data map rather than an exception.
        H h = table.get(params.getOrDefault("ac", ""));
        // Only Fail is caught here. Any other runtime exception from a handler, such as a failed
        // number parse or subList index, leaves call() unconverted.
        try {
            out = h == null ? new Reply("FAILED", "未知接口", new LinkedHashMap<>()) : h.run(new Call(params, files, me));
        } catch (Fail f) {
            out = new Reply(f.code, f.getMessage(), new LinkedHashMap<>());
        }
        // Any result that is not a Reply, including null, becomes SUCCESS with an empty msg.
        Reply r = out instanceof Reply ? (Reply) out : new Reply("SUCCESS", "", out);
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", r.code);
        env.put("msg", r.msg);
        env.put("data", r.data == null ? new LinkedHashMap<>() : r.data);
        env.putAll(r.extra);
        return env;
    }

    /**
     * A token resolves only through s.tokens. A uid that is non-empty and not "-1" must equal the
     * token's owner, or the caller counts as not logged in. Example: with token T owned by u7, uid
     * '' or '-1' gives u7 and uid 'u8' gives null. An owner missing from s.users also gives null.
     */
    private User auth(String uid, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String owner = s.tokens.get(token);
        if (owner == null || (uid != null && !uid.isEmpty() && !uid.equals("-1") && !uid.equals(owner))) {
            return null;
        }
        return s.users.get(owner);
    }

    private static Reply ok(String msg, Object data) {
        return new Reply("SUCCESS", msg, data);
    }

    private static Fail fail(String msg) {
        return new Fail("FAILED", msg);
    }

    // ---------------------------------------------------------------- generic helpers

    /** One page of rows: 'page' (1-based), 'page_size' or 'pagesize' (default 20). */
    private static Reply page(Call c, List<?> rows) {
        // Page and size are clamped to at least 1, and the start index is clamped to the row
        // count, so a page past the end is empty instead of throwing. Example: 45 rows with size
        // 20: page 3 starts at 40 and gets rows 40 to 44; page 4 starts at 45, is empty and
        // carries msg 没有更多数据. An empty page 1 has msg ''. The sub-list is copied into a new list.
        int page = Math.max(1, num(c.p("page", "1")));
        int size = Math.max(1, num(c.p("page_size", c.p("pagesize", "20"))));
        int from = Math.min(rows.size(), (page - 1) * size);
        List<?> sub = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        return ok(sub.isEmpty() && page > 1 ? "没有更多数据" : "", sub);
    }

    /** The chosen option value of each filter group: c1..cN, cate=kk=vv, Kotlin's kk_vv form. */
    private List<Map<String, Object>> filter(Call c, Collection<Map<String, Object>> rows, String cateKey) {
        // Group i of the seed 'cates'/cateKey list is driven by the parameter c(i+1), e.g. the
        // first group by c1. A 'cate' value of the form kk=vv is split at its first '=' and sets
        // one such parameter, so cate=c2=3 acts like c2=3.
        List<Object> groups = s.seedList("cates", cateKey);
        Map<String, String> chosen = new HashMap<>(c.params);
        String cate = c.p("cate");
        if (cate.contains("=")) {
            chosen.put(cate.substring(0, cate.indexOf('=')), cate.substring(cate.indexOf('=') + 1));
        }
        List<Map<String, Object>> out = new ArrayList<>(rows);
        for (int i = 0; i < groups.size(); i++) {
            String v = chosen.getOrDefault("c" + (i + 1), "").trim();
            // Only the text after the last '_' is kept and a trailing '.0' is dropped. Example:
            // 'c2_3.0' becomes '3'. An empty value or '0' leaves the group unfiltered.
            v = v.substring(v.lastIndexOf('_') + 1);
            if (v.endsWith(".0")) {
                v = v.substring(0, v.length() - 2);
            }
            if (v.isEmpty() || v.equals("0")) {
                continue;
            }
            // Each group must carry a 'field' string. An empty field marks a sort switch: value 1
            // sorts by hits, most first, and any other value does nothing.
            String field = (String) ((Map<?, ?>) groups.get(i)).get("field");
            if (field.isEmpty()) {
                if (v.equals("1")) {
                    out.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("hits"))).reversed());
                }
                continue;
            }
            String want = v;
            // Rows whose field differs from the value are removed, compared as strings. Rows that
            // lack the field entirely are kept.
            out.removeIf(m -> m.containsKey(field) && !want.equals(String.valueOf(m.get(field))));
        }
        return out;
    }

    /**
     * Keeps, in iteration order, the rows for which p is true. The rows themselves are not copied,
     * so changes made to them reach the Store.
     */
    private static List<Map<String, Object>> where(Collection<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            if (p.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * Applies f to each element and skips null elements and null results. song() and video()
     * return null for a missing row, so ids whose item is gone simply drop out of the list.
     */
    private static <T> List<Map<String, Object>> map(Collection<T> rows, Function<T, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (T t : rows) {
            Map<String, Object> m = t == null ? null : f.apply(t);
            if (m != null) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * Returns a sorted copy with the most hits first. The sort is stable, so rows with equal hits
     * keep the Store's order.
     */
    private static List<Map<String, Object>> byHits(Collection<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("hits"))).reversed());
        return out;
    }

    private Map<String, Object> item(int mid, String id) {
        // Picks the Store map by module id. Topics fall back to radios, and any mid that is not
        // video, topic or U-disk is looked up in songs. The stored row itself is returned, so
        // callers that change hits change the Store.
        Map<String, Object> m = mid == MID_VIDEO ? s.videos.get(id) : mid == MID_TOPIC ? topicOrRadio(id)
                : mid == MID_UPAN ? s.upans.get(id) : s.songs.get(id);
        if (m == null) {
            throw fail("内容不存在");
        }
        return m;
    }

    private Map<String, Object> topicOrRadio(String id) {
        return s.topics.containsKey(id) ? s.topics.get(id) : s.radios.get(id);
    }

    /**
     * Favourites are keyed as mid + ":" + id in me.favs. Without a caller nothing counts as a
     * favourite.
     */
    private boolean faved(User me, int mid, Object id) {
        return me != null && me.favs.containsKey(mid + ":" + id);
    }

    /**
     * Copies the row so that per-caller fields stay out of the Store. base_fav is dropped, fav_num
     * comes from s.favCount, and collect is "1" or "0" by the caller's favourites keyed on the
     * row's sUrl. A null row gives null, which map() skips.
     */
    private Map<String, Object> song(Map<String, Object> m, User me) {
        if (m == null) {
            return null;
        }
        Map<String, Object> o = new LinkedHashMap<>(m);
        o.remove("base_fav");
        o.put("fav_num", String.valueOf(s.favCount(MID_SONG, m)));
        o.put("collect", faved(me, MID_SONG, m.get("sUrl")) ? "1" : "0");
        return o;
    }

    private Map<String, Object> video(Map<String, Object> m, User me) {
        if (m == null) {
            return null;
        }
        Map<String, Object> o = new LinkedHashMap<>(m);
        o.remove("base_fav");
        o.put("fav_num", String.valueOf(s.favCount(MID_VIDEO, m)));
        // Unlike song()'s string collect, is_fav here is a boolean, and is_follow checks the video
        // owner's uid against the caller's follows.
        o.put("is_fav", faved(me, MID_VIDEO, m.get("sUrl")));
        o.put("is_follow", me != null && me.follows.contains((String) m.get("uid")) ? "1" : "0");
        return o;
    }

    /**
     * Used for topics, radios and U-disks alike; mid selects the favourite key and the count. The
     * id lists are removed from the copy, and the detail handlers add the resolved songs
     * themselves.
     */
    private Map<String, Object> topic(Map<String, Object> m, User me, int mid) {
        Map<String, Object> o = new LinkedHashMap<>(m);
        o.remove("base_fav");
        o.remove("music_ids");
        o.remove("video_ids");
        o.put("fav_num", String.valueOf(s.favCount(mid, m)));
        o.put("is_fav", faved(me, mid, m.get("sUrl")));
        return o;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> songsOf(Map<String, Object> coll, User me) {
        return map((List<String>) coll.get("music_ids"), id -> song(s.songs.get(id), me));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> videosOf(Map<String, Object> coll, User me) {
        return map((List<String>) coll.get("video_ids"), id -> video(s.videos.get(id), me));
    }

    private Map<String, Object> dj(User u, User me) {
        // Works are counted live as the songs and videos whose uid is this user's. Example: 3
        // songs and 2 videos give number and zuopin_num "5", music_num "3" and video_num "2".
        // Several keys repeat one value under different names: id, uid and dj_id; hits and
        // visit_num; level and isDj.
        int music = where(s.songs.values(), m -> u.uid.equals(m.get("uid"))).size();
        int video = where(s.videos.values(), m -> u.uid.equals(m.get("uid"))).size();
        String fans = String.valueOf(s.fans(u));
        return row("id", u.uid, "uid", u.uid, "dj_id", u.uid, "name", u.nickname, "nickname", u.nickname, "photo", u.photo,
                "sex", String.valueOf(u.sex), "introduce", u.introduce, "area", u.area, "hits", String.valueOf(u.hits),
                "level", u.dj ? "1" : "0", "isDj", u.dj ? "1" : "0", "follow", me != null && me.follows.contains(u.uid) ? "1" : "0",
                "number", String.valueOf(music + video), "music_num", String.valueOf(music), "video_num", String.valueOf(video),
                "fans_num", fans, "visit_num", String.valueOf(u.hits), "musicCount", String.valueOf(music),
                "zuopin_num", String.valueOf(music + video), "allow", "1", "allowMe", "1");
    }

    /**
     * Tries each parameter name in order and returns the first that names an existing user. For
     * example, dj_detail passes "id" then "djId", so an empty or unknown id falls through to djId.
     * When none matches, it throws 用户不存在.
     */
    private User userArg(Call c, String... keys) {
        for (String k : keys) {
            User u = s.users.get(c.p(k));
            if (u != null) {
                return u;
            }
        }
        throw fail("用户不存在");
    }

    private static String md5(String v) {
        try {
            // Lowercase hex MD5 of the UTF-8 bytes. %032x pads with zeros, because BigInteger
            // drops leading zeros.
            byte[] d = MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(Store.TIME);
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> user(User u) {
        // VIP level 2 shows SVIP, level 1 shows VIP, and anything else shows 未开通. level is LV plus
        // one per 500 points, e.g. score 1200 gives LV3. days counts whole days until the later of
        // vipEnd and svipEnd and is never below 0.
        int vip = s.vipLevel(u);
        String vipStr = vip == 2 ? "SVIP" : vip == 1 ? "VIP" : "未开通";
        // The popup fields come from the combo named by the seed's fastCombo. That id must exist
        // in 'combos', or combo() throws and every handler that builds a profile fails.
        Map<String, Object> combo = combo(s.seed.get("fastCombo").getAsString());
        String phone = u.phone;
        // An 11-digit phone is masked to its first three and last four digits, e.g. 13812345678
        // becomes 138****5678; any other length, including '', is shown as is. isTel is '1' when
        // no phone is set, and setTel is the opposite. password is always sent empty.
        return row("uid", u.uid, "token", u.token, "nickname", u.nickname, "photo", u.photo, "photoLogin", u.photo,
                "sex", String.valueOf(u.sex), "introduce", u.introduce, "telephone", phone,
                "telephoneHide", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                "email", u.email, "isTel", phone.isEmpty() ? "1" : "0", "setTel", phone.isEmpty() ? "0" : "1",
                "setPwd", u.pwd.isEmpty() ? "0" : "1", "score", String.valueOf(u.score), "jinbi", String.valueOf(u.jinbi),
                "isdj", u.dj ? "1" : "0", "DJLevel", u.dj ? "1" : "0", "follow_num", String.valueOf(u.follows.size()),
                "fans_num", String.valueOf(s.fans(u)), "collect_num", String.valueOf(u.favs.size()),
                "inviter_open", u.inviterOpen ? "1" : "0", "inviter_qr_code", s.img("qr_" + u.uid), "password", "",
                "vipStr", vipStr, "vipListening", u.vipListening ? "1" : "0",
                "vipData", row("vip", String.valueOf(vip), "vipStr", vipStr, "vipStarttime", "", "vipEndtime", date(u.vipEnd),
                        "svipStarttime", "", "svipEndtime", date(u.svipEnd), "topup", vip > 0 ? "1" : "0",
                        "level", "LV" + (1 + u.score / 500), "level_img", s.img("level"), "level_head_img", s.img("level_head"),
                        "svip_level_img", s.img("svip"), "vip_level_img", s.img("vip"),
                        "days", String.valueOf(Math.max(0, (Math.max(u.vipEnd, u.svipEnd) - System.currentTimeMillis()) / 86400000L))),
                "popup", row("price", combo.get("price"), "day_price", combo.get("day_price"), "act_price", combo.get("act_price"),
                        "recharge_id", combo.get("id"), "discount", "", "photo", s.img("gift"), "is_show", "0", "countdown", "0",
                        "receive", "0"));
    }

    private static String date(long ms) {
        // Zero or negative millis mean unset and give ''. Any other value is shown in the system
        // time zone in Store.TIME format.
        return ms <= 0 ? "" : LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(Store.TIME);
    }

    private static void checkPhone(String phone) {
        // Accepts exactly 11 digits starting with 1, after the trim done by p(). Anything else
        // fails with TEL_ERROR.
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("TEL_ERROR", "请输入正确的手机号");
        }
    }

    private void checkCode(Call c, String phoneKey) {
        // The phone is read from the named parameter and the code from 'code'. A false answer from
        // s.takeSmsCode fails the request with 验证码错误.
        if (!s.takeSmsCode(c.p(phoneKey), c.p("code"))) {
            throw fail("验证码错误");
        }
    }

    /**
     * Handlers here that call c.me() need a login. The code, register, login, third-party login
     * and password-reset actions work without one.
     */
    private void account() {
        // The safe code is a random 64-bit value in unsigned hex, returned as plain data.
        on("user_getSafeCode", c -> Long.toHexString(s.random.nextLong()));
        on("user_getCode", c -> {
            String phone = c.p("mobile");
            checkPhone(phone);
            User owner = s.userByPhone(phone);
            // is_reg '2' requires the phone to be registered, and '3' requires it to be free or
            // already the caller's. Any other value skips both checks. Without a login, '3'
            // rejects every registered phone.
            if (c.p("is_reg").equals("2") && owner == null) {
                throw new Fail("TEL_ERROR", "该手机号未注册");
            }
            if (c.p("is_reg").equals("3") && owner != null && owner != c.me) {
                throw new Fail("TEL_ERROR", "该手机号已被绑定");
            }
            s.makeSmsCode(phone);
            return ok("验证码已发送", new LinkedHashMap<>());
        });
        on("user_reg", c -> {
            String phone = c.p("mobile");
            // Checks run in order: phone format, duplicate phone, password, then SMS code, so the
            // code is checked only once the other inputs pass. The default nickname is 用户 plus the
            // last four digits, e.g. 13812345678 gives 用户5678.
            checkPhone(phone);
            if (s.userByPhone(phone) != null) {
                throw new Fail("TEL_ERROR", "该手机号已注册");
            }
            if (c.p("pwd").length() < 6 || !c.p("pwd").equals(c.p("pwds"))) {
                throw new Fail("PWD_ERROR", "两次密码不一致或少于6位");
            }
            checkCode(c, "mobile");
            User u = s.newUser(c.p("nickname", "用户" + phone.substring(7)));
            u.phone = phone;
            u.pwd = c.p("pwd");
            s.login(u);
            return ok("注册成功", user(u));
        });
        on("user_login", c -> {
            User u = s.userByPhone(c.p("mobile"));
            if (u == null) {
                throw new Fail("TEL_ERROR", "该手机号未注册");
            }
            // An account without a password cannot log in this way. The stored and sent passwords
            // are compared as plain text.
            if (u.pwd.isEmpty() || !u.pwd.equals(c.p("password"))) {
                throw new Fail("PWD_ERROR", "密码错误");
            }
            s.login(u);
            return ok("登录成功", user(u));
        });
        on("user_thirdLogin", c -> {
            // The identity is from + ':' + openid, with unionid used when openid is empty.
            // Example: from 'wx' and openid 'abc' give 'wx:abc'. With no openid and no unionid the
            // value ends in ':' and is refused.
            String openid = c.p("from") + ":" + c.p("openid", c.p("unionid"));
            if (openid.endsWith(":")) {
                throw fail("授权失败");
            }
            User u = null;
            // The scan covers every user, and the last match wins. A user is created only when
            // none has this identity, taking its name, avatar and gender from the request.
            for (User x : s.users.values()) {
                u = openid.equals(x.openid) ? x : u;
            }
            if (u == null) {
                u = s.newUser(c.p("userName", "用户"));
                u.openid = openid;
                u.photo = c.p("avatar", u.photo);
                u.sex = num(c.p("gender", "0"));
            }
            s.login(u);
            return ok("登录成功", user(u));
        });
        on("user_findPwd", c -> {
            User u = s.userByPhone(c.p("mobile"));
            if (u == null) {
                throw new Fail("TEL_ERROR", "该手机号未注册");
            }
            // This resets the password without a login. The length is checked before the SMS code,
            // and data is an empty list, not the usual empty map.
            if (c.p("pwd").length() < 6) {
                throw new Fail("PWD_ERROR", "密码不能少于6位");
            }
            checkCode(c, "mobile");
            u.pwd = c.p("pwd");
            return ok("密码已重置", new ArrayList<>());
        });
        on("user_resetPwd", c -> {
            User u = c.me();
            // An account with no password may set one without oldPwd; otherwise oldPwd must match
            // exactly.
            if (!u.pwd.isEmpty() && !u.pwd.equals(c.p("oldPwd"))) {
                throw new Fail("PWD_ERROR", "原密码错误");
            }
            if (c.p("newPwd").length() < 6 || !c.p("newPwd").equals(c.p("newPwds"))) {
                throw new Fail("PWD_ERROR", "两次密码不一致或少于6位");
            }
            u.pwd = c.p("newPwd");
            return ok("密码修改成功", new ArrayList<>());
        });
        // The two bind actions differ only in which parameter carries the phone. bindPhone reads
        // the SMS code from 'code' either way.
        on("user_emptyphonesave", c -> bindPhone(c, c.me(), "phone"));
        on("user_bindPhone", c -> bindPhone(c, c.me(), "mobile"));
        on("user_emptypwdsave", c -> {
            User u = c.me();
            // This sets the password without asking for the old one or an SMS code, whatever the
            // account already has.
            if (c.p("pwd").length() < 6 || !c.p("pwd").equals(c.p("confirmpwd"))) {
                throw new Fail("PWD_ERROR", "两次密码不一致或少于6位");
            }
            u.pwd = c.p("pwd");
            return ok("密码设置成功", new ArrayList<>());
        });
        on("user_emailBind", c -> {
            if (!c.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail("邮箱格式错误");
            }
            c.me().email = c.p("email");
            return ok("邮箱绑定成功", new LinkedHashMap<>());
        });
        on("user_detail", c -> user(c.me()));
        on("user_detailv2", c -> user(c.me()));
        on("user_save", c -> {
            // Only one field changes per call, taken in this order: a non-empty avatar, then a
            // non-empty nickname, then gender, then introduce. gender and introduce apply whenever
            // the parameter is present, so an empty introduce clears the signature.
            User u = c.me();
            if (!c.p("avatar").isEmpty()) {
                u.photo = c.p("avatar");
                return ok("头像修改成功", new LinkedHashMap<>());
            }
            if (!c.p("nickname").isEmpty()) {
                u.nickname = c.p("nickname");
                return ok("昵称修改成功", new LinkedHashMap<>());
            }
            if (c.params.containsKey("gender")) {
                u.sex = num(c.p("gender"));
                return ok("性别修改成功", new LinkedHashMap<>());
            }
            if (c.params.containsKey("introduce")) {
                u.introduce = c.p("introduce");
                return ok("签名修改成功", new LinkedHashMap<>());
            }
            throw fail("没有要修改的内容");
        });
        on("user_loginOut", c -> {
            if (c.me != null) {
                // This removes every token owned by the caller, not only the one used. It also
                // answers success without a login.
                s.tokens.values().removeIf(c.me.uid::equals);
                c.me.token = "";
            }
            return ok("已退出登录", new LinkedHashMap<>());
        });
        on("user_unsubscribe", c -> {
            User u = c.me();
            // The client must send the MD5 of the password, compared case-insensitively. An
            // account without a password must send '0'.
            String want = u.pwd.isEmpty() ? "0" : md5(u.pwd);
            if (!want.equalsIgnoreCase(c.p("pwd"))) {
                throw new Fail("PWD_ERROR", "密码错误");
            }
            // This drops the user record, every token the user owns and the user's id from every
            // other user's follows.
            s.users.remove(u.uid);
            s.tokens.values().removeIf(u.uid::equals);
            for (User o : s.users.values()) {
                o.follows.remove(u.uid);
            }
            return ok("账号已注销", new LinkedHashMap<>());
        });
        // Without a login the prompt is 1. user_saveLike sets the caller's prompt to 0.
        on("user_setLikePrompt", c -> row("prompt", c.me == null ? 1 : c.me.prompt));
        on("user_setLike", c -> {
            List<Map<String, Object>> djs = map(djList(), u -> dj(u, c.me));
            // userData is one page of all DJ cards. Only page()'s data is kept, so its msg is
            // dropped.
            return row("cate", s.seedList("likeCates"), "userData", page(c, djs).data);
        });
        on("user_saveLike", c -> {
            User u = c.me();
            // setid is a comma list. An id is followed only when settype is 'dj' and the user
            // exists. The prompt is cleared even when nothing was followed.
            for (String id : c.p("setid").split(",")) {
                if (c.p("settype").equals("dj") && s.users.containsKey(id.trim())) {
                    u.follows.add(id.trim());
                }
            }
            u.prompt = 0;
            return ok("保存成功", new LinkedHashMap<>());
        });
        on("user_vipListening", c -> {
            User u = c.me();
            // do=1 turns the feature on, and only for a VIP level above 0. Any other value turns
            // it off without a check.
            if (c.p("do").equals("1")) {
                if (s.vipLevel(u) == 0) {
                    throw fail("开通VIP后才能使用高品质试听");
                }
                u.vipListening = true;
                return ok("高品质试听已开启", new LinkedHashMap<>());
            }
            u.vipListening = false;
            return ok("高品质试听已关闭", new LinkedHashMap<>());
        });
        on("user_myMusicList", c -> mine(c, s.songs.values(), m -> song(m, c.me)));
        on("user_myVideoList", c -> mine(c, s.videos.values(), m -> video(m, c.me)));
        on("user_myTopicList", c -> mine(c, s.topics.values(), m -> topic(m, c.me, MID_TOPIC)));
        on("user_myFans", c -> {
            // A uid parameter that names an existing user selects that user. Otherwise the caller
            // is the target, which needs a login. type=fans lists users who follow the target; any
            // other type lists users the target follows.
            User target = c.params.containsKey("uid") && s.users.containsKey(c.p("uid")) ? s.users.get(c.p("uid")) : c.me();
            List<User> list = new ArrayList<>();
            for (User u : s.users.values()) {
                if (c.p("type").equals("fans") ? u.follows.contains(target.uid) : target.follows.contains(u.uid)) {
                    list.add(u);
                }
            }
            Reply r = page(c, map(list, u -> dj(u, c.me)));
            // The page is re-wrapped to nest its rows as data.data while keeping page()'s code and
            // msg.
            return new Reply(r.code, r.msg, row("data", r.data));
        });
        on("user_upload", c -> {
            byte[] file = c.files.get("uploadfile");
            // An empty upload fails before the login check, with data '' and a top-level state
            // FAIL. On success, data and big hold the same URL and state is SUCCESS.
            if (file == null || file.length == 0) {
                Reply r = new Reply("FAILED", "没有上传文件", "");
                r.extra.put("state", "FAIL");
                return r;
            }
            c.me();
            String name = c.p("uploadfile@filename", "file.jpg");
            // The extension keeps only '.', letters and digits from the last dot onwards, e.g.
            // 'a.p n-g' gives '.png'. A name without a dot gets '.jpg'.
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.a-zA-Z0-9]", "") : ".jpg";
            String key = s.newId("up") + ext;
            s.uploads.put(key, file);
            // The file is kept in s.uploads under the generated key, and the URL is built from
            // s.base and that key.
            String url = s.base + "/upload/" + key;
            Reply r = ok("上传成功", url);
            r.extra.put("state", "SUCCESS");
            r.extra.put("big", url);
            return r;
        });
    }

    private Reply bindPhone(Call c, User u, String key) {
        String phone = c.p(key);
        checkPhone(phone);
        User owner = s.userByPhone(phone);
        // The phone may already be the caller's own. Any other owner fails before the SMS code is
        // checked. A non-empty 'pwd' is saved at the same time.
        if (owner != null && owner != u) {
            throw new Fail("TEL_ERROR", "该手机号已被绑定");
        }
        checkCode(c, key);
        u.phone = phone;
        if (!c.p("pwd").isEmpty()) {
            u.pwd = c.p("pwd");
        }
        return ok("手机号绑定成功", new LinkedHashMap<>());
    }

    private Reply mine(Call c, Collection<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> view) {
        // When logged in, the list is always the caller's own items. The uid parameter is used
        // only without a login, and with neither only rows whose uid is '' match.
        String uid = c.me != null ? c.me.uid : c.p("uid");
        return page(c, map(where(rows, m -> uid.equals(m.get("uid"))), view));
    }

    private List<User> djList() {
        // Users with the dj flag, in s.users iteration order. Each call returns a new list, so
        // callers may sort it.
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u.dj) {
                out.add(u);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- home, messages, feedback

    private void home() {
        on("index_getIndexFlash", c -> s.seedList("banners"));
        on("index_getIndexAds", c -> s.seedList("ads"));
        // The same listing as music_index: songs filtered by the 'music' cate groups, then paged.
        on("index_getIndexMusic", c -> page(c, map(filter(c, s.songs.values(), "music"), m -> song(m, c.me))));
        // The top six videos by hits. subList(0, 6) needs at least six videos, or the exception
        // escapes call().
        on("index_getIndexTopVideo", c -> map(byHits(s.videos.values()).subList(0, 6), m -> video(m, c.me)));
        on("index_getIndexRadio", c -> page(c, map(s.radios.values(), m -> topic(m, c.me, MID_TOPIC))));
        on("index_newMusicCate", c -> styleItems());
        on("index_djActive", c -> {
            List<User> djs = djList();
            djs.sort(Comparator.comparingInt((User u) -> u.hits).reversed());
            // The ten most visited DJs, or all of them when there are fewer.
            return map(djs.subList(0, Math.min(10, djs.size())), u -> dj(u, c.me));
        });
        // Both actions ignore their parameters and answer SUCCESS with empty data.
        on("index_visitLog", c -> ok("", new LinkedHashMap<>()));
        on("index_alive", c -> ok("", new LinkedHashMap<>()));
        // menus turn each style option into an id of the form kk=vv, e.g. c1=3, which filter()
        // accepts back as 'cate'. listens, topics and videos take the first 10, 6 and 6 items in
        // Store order and need at least that many.
        on("index_indexDatas", c -> row("flashPics", s.seedList("banners"),
                "menus", map(styleItems(), m -> row("id", m.get("kk") + "=" + m.get("vv"), "content", m.get("name"), "menuIcon", m.get("photo"))),
                "listens", map(new ArrayList<>(s.songs.values()).subList(0, 10), m -> song(m, c.me)),
                "topics", map(new ArrayList<>(s.topics.values()).subList(0, 6), m -> topic(m, c.me, MID_TOPIC)),
                "videos", map(new ArrayList<>(s.videos.values()).subList(0, 6), m -> video(m, c.me))));
        on("index_getIndexMore", c -> {
            // type '2' pages topics, '3' pages videos, and any other value pages songs, without
            // filtering.
            switch (c.p("type")) {
                case "2": return page(c, map(s.topics.values(), m -> topic(m, c.me, MID_TOPIC)));
                case "3": return page(c, map(s.videos.values(), m -> video(m, c.me)));
                default: return page(c, map(s.songs.values(), m -> song(m, c.me)));
            }
        });
        on("index_playConfig", c -> s.seedMap("playConfig"));
        on("index_getVersion", c -> s.seedMap("version"));
        on("index_getActivityMsg", c -> row("activityMsg", s.seedList("activityMsg")));
        // An empty type lists every activity; otherwise only rows whose type is equal are listed.
        on("index_getActivity", c -> page(c, where(s.activities.values(), m -> c.p("type").isEmpty() || c.p("type").equals(m.get("type")))));
        // Messages are appended to the inbox, so the reversed copy shows the newest first.
        on("index_getMessage", c -> page(c, reversed(c.me().inbox)));
        on("index_addAdvice", c -> {
            User u = c.me();
            if (c.p("content").isEmpty()) {
                throw fail("请输入反馈内容");
            }
            s.feedback.add(row("uid", u.uid, "content", c.p("content"), "addtime", now()));
            return ok("感谢您的反馈", new LinkedHashMap<>());
        });
        on("message_getMsg", c -> {
            // Comments are stored under the mid parameter (default '5') plus ':' plus the item id,
            // and shown newest first. count is the total over all pages, while data is the current
            // page only.
            List<Map<String, Object>> all = reversed(s.comments.getOrDefault(c.p("mid", "5") + ":" + c.id(), new ArrayList<>()));
            Reply r = page(c, all);
            return new Reply(r.code, r.msg, row("count", String.valueOf(all.size()), "data", r.data));
        });
        on("message_saveMsg", c -> {
            User u = c.me();
            int mid = num(c.p("mid", "5"));
            // The item must exist and to_id must parse to a positive number. The comment is stored
            // even when to_id names no user; only an existing recipient gets an inbox line quoting
            // the item's title.
            Map<String, Object> target = item(mid, c.id());
            if (num(c.p("to_id")) <= 0 || c.p("info").isEmpty()) {
                throw fail("评论内容不能为空");
            }
            s.comments.computeIfAbsent(mid + ":" + c.id(), k -> new ArrayList<>()).add(row("from_uid", u.uid,
                    "from_name", u.nickname, "photo", u.photo, "info", c.p("info"), "addtime", now()));
            User to = s.users.get(c.p("to_id"));
            if (to != null) {
                to.inbox.add(row("info", u.nickname + "评论了《" + target.get("title") + "》：" + c.p("info"), "from_name", u.nickname, "addtime", now()));
            }
            return ok("评论成功", new LinkedHashMap<>());
        });
        on("v2_getNewsCate", c -> s.seedList("newsCates"));
        // An empty classid lists all news; otherwise only rows with that classid are listed.
        on("v2_getIndexNewsList", c -> page(c, where(s.news.values(), m -> c.p("classid").isEmpty() || c.p("classid").equals(m.get("classid")))));
    }

    private static <T> List<T> reversed(List<T> l) {
        // Returns a reversed copy and leaves the source list unchanged. This lets append-ordered
        // logs be shown newest first.
        List<T> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    /** The options of the music style group as MusicCateItem rows. */
    private List<Map<String, Object>> styleItems() {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> groups = s.seedList("cates", "music");
        // kk is the group's position as c1..cN, the parameter name filter() reads, so a client can
        // send kk=vv back as a filter.
        for (int g = 0; g < groups.size(); g++) {
            Map<?, ?> group = (Map<?, ?>) groups.get(g);
            if (!"style".equals(group.get("field"))) {
                continue;
            }
            for (Object o : (List<?>) group.get("list")) {
                String vv = (String) ((Map<?, ?>) o).get("vv");
                // Option '0' is skipped. hits sums the hits of every song in the style, e.g. two
                // songs of style 3 with 10 and 5 hits give '15'.
                if (!vv.equals("0")) {
                    int hits = 0;
                    for (Map<String, Object> m : where(s.songs.values(), m -> vv.equals(m.get("style")))) {
                        hits += num(m.get("hits"));
                    }
                    out.add(row("name", ((Map<?, ?>) o).get("name"), "kk", "c" + (g + 1), "vv", vv, "photo", s.img("cate_" + vv),
                            "hits", String.valueOf(hits)));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- music, search, video

    private void music() {
        on("music_index", c -> page(c, map(filter(c, s.songs.values(), "music"), m -> song(m, c.me))));
        on("music_getCates", c -> s.seedList("cates", "music"));
        on("music_AllCates", c -> {
            // types lists every group except style, together with its options, under the group's
            // kk. cate holds the style options from styleItems(), and its kk is taken from the
            // first option, or '' when there are none.
            List<Object> groups = s.seedList("cates", "music");
            List<Object> types = new ArrayList<>();
            for (int g = 0; g < groups.size(); g++) {
                Map<?, ?> group = (Map<?, ?>) groups.get(g);
                if (!"style".equals(group.get("field"))) {
                    String kk = "c" + (g + 1);
                    types.add(row("name", group.get("name"), "kk", kk, "list", map((List<?>) group.get("list"),
                            o -> row("name", ((Map<?, ?>) o).get("name"), "kk", kk, "vv", ((Map<?, ?>) o).get("vv"), "photo", "", "hits", "0"))));
                }
            }
            List<Map<String, Object>> styles = styleItems();
            return row("cate", row("name", "风格", "kk", styles.isEmpty() ? "" : styles.get(0).get("kk"), "list", styles), "types", types);
        });
        // newNum counts the style's songs whose addtime text sorts after now minus seven days. The
        // comparison is on text, so it holds only while addtime uses the Store.TIME layout.
        on("v2_getMusciCate", c -> map(styleItems(), m -> row("id", m.get("vv"), "name", m.get("name"),
                "newNum", String.valueOf(where(s.songs.values(), x -> m.get("vv").equals(x.get("style"))
                        && x.get("addtime").toString().compareTo(LocalDateTime.now().minusDays(7).format(Store.TIME)) > 0).size()))));
        on("v2_getTjCate", c -> s.seedList("cates", "tj"));
        // Same as music_index but driven by the 'tj' cate groups.
        on("v2_musicList", c -> page(c, map(filter(c, s.songs.values(), "tj"), m -> song(m, c.me))));
        on("music_detail", c -> {
            Map<String, Object> o = song(item(MID_SONG, c.id()), c.me);
            // is_fav is added as the text 'true' or 'false' beside song()'s '1'/'0' collect, and
            // it is checked against the id parameter.
            o.put("is_fav", faved(c.me, MID_SONG, c.id()) ? "true" : "false");
            return o;
        });
        on("music_setMusicCount", c -> {
            Map<String, Object> m = item(MID_SONG, c.id());
            // Increments hits on the stored row. The id is removed and re-added at the end of
            // plays, so a song appears once there and the latest play is last; v2_getPlayList
            // shows the list reversed.
            m.put("hits", String.valueOf(num(m.get("hits")) + 1));
            if (c.me != null) {
                c.me.plays.remove(c.id());
                c.me.plays.add(c.id());
            }
            return row("hits", m.get("hits"));
        });
        on("music_youngsters", c -> page(c, map(where(s.songs.values(), m -> "1".equals(m.get("young"))), m -> song(m, c.me))));
        on("v2_getPlayList", c -> map(reversed(c.me().plays), id -> song(s.songs.get(id), c.me)));
        on("search_index", c -> {
            // The lower-cased key is matched as a substring of title or nickname, and an empty key
            // matches every row. type '2' searches videos, '3' topics, '4' DJ cards, and '1' songs
            // of type '1'. Any other value searches songs of type '2'.
            String key = c.p("key").toLowerCase();
            Predicate<Map<String, Object>> hit = m -> String.valueOf(m.get("title")).toLowerCase().contains(key)
                    || String.valueOf(m.get("nickname")).toLowerCase().contains(key);
            switch (c.p("type")) {
                case "2": return page(c, map(where(s.videos.values(), hit), m -> video(m, c.me)));
                case "3": return page(c, map(where(s.topics.values(), hit), m -> topic(m, c.me, MID_TOPIC)));
                case "4": return page(c, where(map(djList(), u -> dj(u, c.me)), hit));
                case "1": return page(c, map(where(s.songs.values(), hit.and(m -> "1".equals(m.get("type")))), m -> song(m, c.me)));
                default: return page(c, map(where(s.songs.values(), hit.and(m -> "2".equals(m.get("type")))), m -> song(m, c.me)));
            }
        });
        on("search_getHotWord", c -> {
            List<Object> words = new ArrayList<>();
            // Titles of the eight most-hit songs. The loop walks every song but stops adding after
            // eight.
            for (Map<String, Object> m : byHits(s.songs.values())) {
                if (words.size() < 8) {
                    words.add(m.get("title"));
                }
            }
            return words;
        });
        on("video_getCates", c -> s.seedList("cates", "video"));
        on("video_index", c -> page(c, map(filter(c, s.videos.values(), "video"), m -> video(m, c.me))));
        on("video_detail", c -> {
            Map<String, Object> v = item(MID_VIDEO, c.id());
            // Counts the view on the stored row and in the caller's videoPlays, in the same way as
            // music_setMusicCount.
            v.put("hits", String.valueOf(num(v.get("hits")) + 1));
            if (c.me != null) {
                c.me.videoPlays.remove(c.id());
                c.me.videoPlays.add(c.id());
            }
            Map<String, Object> o = video(v, c.me);
            // m != v compares identity. item() returns the stored row, so this excludes the video
            // being shown. At most four others by the same uploader are added.
            List<Map<String, Object>> others = where(s.videos.values(), m -> m.get("uid").equals(v.get("uid")) && m != v);
            o.put("others", map(others.subList(0, Math.min(4, others.size())), m -> video(m, c.me)));
            return o;
        });
        on("video_getPlayList", c -> map(reversed(c.me().videoPlays), id -> video(s.videos.get(id), c.me)));
    }

    // ---------------------------------------------------------------- playlists, radio, U-disk

    private void collections() {
        on("topic_getCates", c -> s.seedList("cates", "topic"));
        on("topic_index", c -> page(c, map(filter(c, s.topics.values(), "topic"), m -> topic(m, c.me, MID_TOPIC))));
        on("topic_detail", c -> detail(c, item(MID_TOPIC, c.id()), MID_TOPIC));
        on("radio_getCates", c -> s.seedList("cates", "radio"));
        on("radio_index", c -> page(c, map(filter(c, s.radios.values(), "radio"), m -> topic(m, c.me, MID_TOPIC))));
        on("radio_detail", c -> {
            // Looks only in radios, unlike item() for topics, and returns every song of the radio
            // without paging.
            Map<String, Object> r = s.radios.get(c.id());
            if (r == null) {
                throw fail("电台不存在");
            }
            r.put("hits", String.valueOf(num(r.get("hits")) + 1));
            Map<String, Object> o = topic(r, c.me, MID_TOPIC);
            o.put("musics", songsOf(r, c.me));
            return o;
        });
        on("upan_getCates", c -> s.seedList("cates", "upan"));
        // U-disk rows pass through topic() with MID_UPAN, so favourites and counts use the U-disk
        // key.
        on("upan_index", c -> page(c, map(filter(c, s.upans.values(), "upan"), m -> topic(m, c.me, MID_UPAN))));
        on("upan_show", c -> {
            Map<String, Object> u = item(MID_UPAN, c.id());
            Map<String, Object> o = topic(u, c.me, MID_UPAN);
            // Repeats leixing, size, music_num and video_num under the names class, fullsize,
            // music_list and video_list. is_favs is a '1'/'0' string beside topic()'s boolean
            // is_fav.
            o.put("class", u.get("leixing"));
            o.put("fullsize", u.get("size"));
            o.put("is_favs", faved(c.me, MID_UPAN, c.id()) ? "1" : "0");
            o.put("music_list", u.get("music_num"));
            o.put("video_list", u.get("video_num"));
            o.put("mid", String.valueOf(MID_UPAN));
            return o;
        });
        on("upan_getUpanMedia", c -> {
            Map<String, Object> u = item(MID_UPAN, c.id());
            // list=video pages the collection's videos; any other value pages its songs.
            return page(c, c.p("list").equals("video") ? videosOf(u, c.me) : songsOf(u, c.me));
        });
    }

    private Map<String, Object> detail(Call c, Map<String, Object> t, int mid) {
        // Counts a view on the stored row. musics is one page of the songs, while vip_number
        // counts is_vip '1' over all of them, not just the page.
        t.put("hits", String.valueOf(num(t.get("hits")) + 1));
        Map<String, Object> o = topic(t, c.me, mid);
        List<Map<String, Object>> all = songsOf(t, c.me);
        o.put("musics", page(c, all).data);
        o.put("vip_number", where(all, m -> "1".equals(m.get("is_vip"))).size());
        return o;
    }

    // ---------------------------------------------------------------- DJs and their pages

    private void djs() {
        on("dj_detail", c -> {
            // type '4' returns the album summary. Any other non-empty type pages a list nested as
            // data.data: 'video', 'fans', 'danqu' (songs of type '2'), 'music' (type '1'), and
            // anything else all the DJ's songs. Only the empty type counts a visit.
            User dj = userArg(c, "id", "djId");
            String type = c.p("type");
            if (type.equals("4")) {
                return row("photoAry", album(dj), "musicCount", String.valueOf(songsBy(dj, null).size()),
                        "fansCount", String.valueOf(s.fans(dj)), "photoCount", String.valueOf(dj.photos.size()),
                        "guestBookCount", String.valueOf(dj.guestbook.size()));
            }
            if (!type.isEmpty()) {
                List<Map<String, Object>> rows;
                switch (type) {
                    case "video": rows = map(where(s.videos.values(), m -> dj.uid.equals(m.get("uid"))), m -> video(m, c.me)); break;
                    // Gives one card per user who follows the DJ. map() already skips the null
                    // results for users who do not.
                    case "fans": rows = map(where(map(s.users.values(), u -> u.follows.contains(dj.uid) ? dj(u, c.me) : null),
                            m -> m != null), m -> m); break;
                    case "danqu": rows = map(songsBy(dj, "2"), m -> song(m, c.me)); break;
                    default: rows = map(songsBy(dj, type.equals("music") ? "1" : null), m -> song(m, c.me));
                }
                Reply r = page(c, rows);
                return new Reply(r.code, r.msg, row("data", r.data));
            }
            dj.hits++;
            Map<String, Object> d = dj(dj, c.me);
            // is_follow is '2' when the caller is this DJ; otherwise it is the card's '1'/'0'.
            // data holds at most the first ten of the DJ's songs.
            return row("dj_id", dj.uid, "dj_name", dj.nickname, "level", dj.dj ? "1" : "0", "photo", dj.photo, "area", dj.area,
                    "introduce", dj.introduce, "hits", String.valueOf(dj.hits),
                    "is_follow", c.me == dj ? "2" : d.get("follow"), "music_num", String.valueOf(songsBy(dj, "1").size()),
                    "danqu_num", String.valueOf(songsBy(dj, "2").size()), "video_num", d.get("video_num"), "fans_num", d.get("fans_num"),
                    "data", map(songsBy(dj, null).subList(0, Math.min(10, songsBy(dj, null).size())), m -> song(m, c.me)));
        });
        on("dj_show", c -> {
            User dj = userArg(c, "id");
            // The guestbook page is newest first. The counts beside it are totals, not per page.
            Reply r = page(c, reversed(dj.guestbook));
            return new Reply(r.code, r.msg, row("guestBookAry", r.data, "musicCount", String.valueOf(songsBy(dj, null).size()),
                    "fansCount", String.valueOf(s.fans(dj)), "photoCount", String.valueOf(dj.photos.size()),
                    "guestBookCount", String.valueOf(dj.guestbook.size())));
        });
        on("dj_addMsg", c -> {
            User me = c.me();
            User dj = userArg(c, "djId");
            if (c.p("info").isEmpty()) {
                throw fail("留言内容不能为空");
            }
            dj.guestbook.add(row("uid", me.uid, "nickname", me.nickname, "photo", me.photo, "content", c.p("info"), "addtime", now()));
            return ok("留言成功", new LinkedHashMap<>());
        });
        on("dj_favFans", c -> {
            User me = c.me();
            User dj = userArg(c, "djId");
            // A toggle that works for any existing user, not only DJs. An existing follow is
            // removed and answered with code CANCEL_FAVS; a new one also puts a line in the
            // followed user's inbox. fans_num is read after the change.
            if (dj == me) {
                throw fail("不能关注自己");
            }
            if (me.follows.remove(dj.uid)) {
                return new Reply("CANCEL_FAVS", "已取消关注", row("fans_num", String.valueOf(s.fans(dj))));
            }
            me.follows.add(dj.uid);
            dj.inbox.add(row("info", me.nickname + "关注了你", "from_name", me.nickname, "addtime", now()));
            return ok("关注成功", row("fans_num", String.valueOf(s.fans(dj))));
        });
        on("dj_indexV2", c -> {
            List<User> reg = djList();
            reg.sort(Comparator.comparing((User u) -> u.addtime).reversed());
            // tuijuan holds the six most visited DJs and newReg the six newest by addtime, so both
            // need at least six DJs. djs is one page ordered by the rank parameter.
            return row("tuijuan", map(ranked(c, "hits").subList(0, 6), u -> dj(u, c.me)), "newReg", map(reg.subList(0, 6), u -> dj(u, c.me)),
                    "djs", page(c, map(ranked(c, c.p("rank")), u -> dj(u, c.me))).data);
        });
        on("dj_index", c -> page(c, map(ranked(c, c.p("rank")), u -> dj(u, c.me))));
        on("v2_djList", c -> {
            // Each card gets the DJ's style so that the 'topic' cate groups can filter on it. Rows
            // that lack a group's field are kept.
            List<Map<String, Object>> rows = map(djList(), u -> {
                Map<String, Object> m = dj(u, c.me);
                m.put("style", u.style);
                return m;
            });
            return page(c, filter(c, rows, "topic"));
        });
        on("dj_savePhotos", c -> {
            User me = c.me();
            int n = 0;
            // photos is a comma list of URLs, and blanks are skipped. Each photo gets a new id and
            // today's date, which album() groups by.
            for (String url : c.p("photos").split(",")) {
                if (!url.trim().isEmpty()) {
                    me.photos.add(row("id", s.newId(""), "photo", url.trim(), "date", LocalDate.now().toString()));
                    n++;
                }
            }
            if (n == 0) {
                throw fail("请选择照片");
            }
            return ok("上传成功", new LinkedHashMap<>());
        });
        on("dj_delPhotos", c -> {
            // Removes every photo of the caller with that id. It fails only when none matched.
            if (!c.me().photos.removeIf(m -> c.p("id").equals(m.get("id")))) {
                throw fail("照片不存在");
            }
            return ok("删除成功", new LinkedHashMap<>());
        });
        on("dj_renzheng", c -> {
            User me = c.me();
            String[] keys = {"tgfw", "job_age", "truename", "card", "alipay", "photo_card1", "photo_card2"};
            boolean submitted = false;
            // Any listed field that is present, even empty, counts as a submission and sets the
            // status to 4 unless it is already 6.
            for (String k : keys) {
                if (c.params.containsKey(k)) {
                    me.renzheng.put(k, c.p(k));
                    submitted = true;
                }
            }
            if (submitted && me.renzhengStatus != 6) {
                me.renzhengStatus = 4;
            }
            String[] texts = {"", "未提交|请填写认证资料", "等待商家审核|资料已提交，请耐心等待", "商家审核未通过|请修改资料后重新提交",
                    "等待客服审核|资料已提交，请耐心等待", "客服审核未通过|请修改资料后重新提交", "认证已通过|您已是认证DJ"};
            Map<String, Object> d = new LinkedHashMap<>(me.renzheng);
            d.put("status", me.renzhengStatus);
            // msg is the text at the caller's status index, and the entry for status 0 is ''. The
            // texts cover 0..6, so renzhengStatus must stay in that range.
            return ok(texts[me.renzhengStatus], d);
        });
        on("dynamic_newDynamic", c -> {
            User u = userArg(c, "uid");
            List<Map<String, Object>> feed = new ArrayList<>();
            // Songs give actionType '1' and videos '2'. Favourites follow, with their key split at
            // ':'.
            for (Map<String, Object> m : where(s.songs.values(), m -> u.uid.equals(m.get("uid")))) {
                feed.add(row("actionType", "1", "aid", m.get("sUrl"), "nickname", u.nickname, "actionTime", m.get("addtime"),
                        "title", m.get("title"), "photo", m.get("photo")));
            }
            for (Map<String, Object> m : where(s.videos.values(), m -> u.uid.equals(m.get("uid")))) {
                feed.add(row("actionType", "2", "aid", m.get("sUrl"), "nickname", u.nickname, "actionTime", m.get("addtime"),
                        "title", m.get("title"), "photo", m.get("photo")));
            }
            for (Map.Entry<String, Long> f : u.favs.entrySet()) {
                String[] k = f.getKey().split(":");
                // Keys starting with '5' are looked up in songs and '4' in videos, and anything
                // else in topics, giving actionType '3', '4' or '6'. The merged feed is sorted
                // newest first by comparing actionTime as text.
                Map<String, Object> m = k[0].equals("5") ? s.songs.get(k[1]) : k[0].equals("4") ? s.videos.get(k[1]) : s.topics.get(k[1]);
                if (m != null) {
                    feed.add(row("actionType", k[0].equals("5") ? "3" : k[0].equals("4") ? "4" : "6", "aid", k[1], "nickname", u.nickname,
                            "actionTime", date(f.getValue()), "title", m.get("title"), "photo", m.get("photo")));
                }
            }
            feed.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("actionTime"))).reversed());
            return page(c, feed);
        });
        on("dynamic_favs", c -> {
            User u = userArg(c, "uid");
            List<String> ids = new ArrayList<>();
            for (String k : u.favs.keySet()) {
                if (k.startsWith(MID_SONG + ":")) {
                    // Keeps song favourites and drops the 'mid:' prefix by cutting two characters,
                    // which matches only while MID_SONG has a single digit. The result lists the
                    // keys of favs in reverse order.
                    ids.add(k.substring(2));
                }
            }
            return page(c, map(reversed(ids), id -> song(s.songs.get(id), c.me)));
        });
        on("dynamic_download", c -> page(c, map(reversed(userArg(c, "uid").downloads), id -> song(s.songs.get(id), c.me))));
        on("payroll_index", c -> {
            // Defaults to the current year and the zero-padded current month. A passed mouth is
            // used as given, so '3' matches no addtime while '03' does.
            String month = c.p("year", String.valueOf(LocalDate.now().getYear())) + "-" + c.p("mouth", String.format("%02d", LocalDate.now().getMonthValue()));
            List<Map<String, Object>> out = new ArrayList<>();
            int price = num(s.seedMap("wage").get("price"));
            for (User dj : djList()) {
                int items = where(songsBy(dj, null), m -> m.get("addtime").toString().startsWith(month)).size();
                // Only DJs with songs added in that month get a row. Example: 4 songs at a seed
                // wage price of 25 give total_price 100 and total_socre 40.
                if (items > 0) {
                    out.add(row("id", dj.uid, "dj_id", dj.uid, "uid", dj.uid, "name", dj.nickname, "photo", dj.photo,
                            "item_num", String.valueOf(items), "mouth_item", String.valueOf(items), "mouth_levels_item", "1",
                            "price", String.valueOf(price), "total_socre", String.valueOf(items * 10), "date_str", month,
                            "cnt", String.valueOf(items), "total_price", String.valueOf(items * price), "total_score_pre", "0",
                            "mouth_lever_pre", "0", "mouth_item_pre", "0"));
                }
            }
            return out;
        });
    }

    private List<Map<String, Object>> songsBy(User dj, String type) {
        // type null means any type; '1' and '2' split the songs as the search and favourite lists
        // do.
        return where(s.songs.values(), m -> dj.uid.equals(m.get("uid")) && (type == null || type.equals(m.get("type"))));
    }

    private List<Map<String, Object>> album(User dj) {
        // Groups are ordered by first appearance in the reversed photo list, so the date of the
        // most recently added photo comes first.
        Map<String, List<Map<String, Object>>> byDate = new LinkedHashMap<>();
        for (Map<String, Object> p : reversed(dj.photos)) {
            byDate.computeIfAbsent((String) p.get("date"), k -> new ArrayList<>()).add(row("id", p.get("id"), "photo", p.get("photo")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byDate.forEach((d, l) -> out.add(row("dateStr", d, "photos", l)));
        return out;
    }

    private List<User> ranked(Call c, String rank) {
        // 'reg' sorts by addtime, 'zuopin' and 'upload' by song count, and 'hits' by visits. Any
        // other value, including '', sorts by fan count. All orders are descending.
        List<User> djs = djList();
        switch (rank) {
            case "reg": djs.sort(Comparator.comparing((User u) -> u.addtime).reversed()); break;
            case "zuopin": case "upload": djs.sort(Comparator.comparingInt((User u) -> songsBy(u, null).size()).reversed()); break;
            case "hits": djs.sort(Comparator.comparingInt((User u) -> u.hits).reversed()); break;
            default: djs.sort(Comparator.comparingInt((User u) -> s.fans(u)).reversed());
        }
        return djs;
    }

    // ---------------------------------------------------------------- favourites, downloads

    private void favsAndDownloads() {
        on("favs_doJob", c -> {
            User me = c.me();
            int mid = num(c.p("mid", "5"));
            Map<String, Object> m = item(mid, c.id());
            // The key uses the row's sUrl, not the raw id. An existing favourite is removed and
            // answered with CANCEL_FAVS. fav_num is counted after the change.
            String key = mid + ":" + m.get("sUrl");
            if (me.favs.remove(key) != null) {
                return new Reply("CANCEL_FAVS", "取消收藏成功", row("fav_num", String.valueOf(s.favCount(mid, m)), "favs", "0"));
            }
            me.favs.put(key, System.currentTimeMillis());
            return ok("收藏成功", row("fav_num", String.valueOf(s.favCount(mid, m)), "favs", "1"));
        });
        on("favs_apiCheckFavs", c -> {
            int mid = num(c.p("mid", "5"));
            // The item must exist. The answer code is TRUE or FALSE instead of SUCCESS, and the
            // check keys on the id parameter.
            item(mid, c.id());
            return faved(c.me, mid, c.id()) ? new Reply("TRUE", "已收藏", new LinkedHashMap<>()) : new Reply("FALSE", "未收藏", new LinkedHashMap<>());
        });
        on("favs_getFavList", c -> page(c, favList(c.me(), c.p("type"))));
        on("favs_getDataVipNum", c -> row("vip_number", where(favList(c.me(), c.p("type")), m -> "1".equals(m.get("is_vip"))).size()));
        // Type "0" lists every song favourite, without paging.
        on("favs_carFavMusic", c -> favList(c.me(), "0"));
        on("download_readyDownload", c -> {
            User me = c.me();
            int mid = num(c.p("mid", "5"));
            // Any mid other than video or U-disk is treated as a song. may is true for items that
            // are not VIP or for VIP callers; downMp3 and down_act follow it, while low_act is
            // always '1'.
            Map<String, Object> m = item(mid == MID_VIDEO || mid == MID_UPAN ? mid : MID_SONG, c.id());
            boolean vipItem = "1".equals(m.get("is_vip"));
            boolean may = !vipItem || s.vipLevel(me) > 0;
            return row("title", m.get("title"), "size", m.get("size"), "length", m.getOrDefault("duration", ""), "bitrate", m.getOrDefault("bitrate", "128"),
                    "fileType", mid == MID_VIDEO ? "mp4" : "wav", "low_size", m.get("size"), "low_act", "1", "downMp3", may ? "1" : "0",
                    "down_act", may ? "1" : "0", "isdown", me.downloads.contains(c.id()) ? "1" : "0", "isVip", String.valueOf(s.vipLevel(me)),
                    "rich", String.valueOf(me.score), "musicType", vipItem ? "1" : "0", "money", m.get("money"), "kmoney", "0", "umoney", "0",
                    "jfmsg", may ? "可以下载" : "该内容为VIP专享，可下载低品质版本", "czmsg", may ? "" : "开通VIP后可下载高品质版本");
        });
        on("download_downloadAction", c -> {
            User me = c.me();
            int mid = num(c.p("mid", "5"));
            Map<String, Object> m = item(mid == MID_VIDEO || mid == MID_UPAN ? mid : MID_SONG, c.id());
            // U-disk downloads need VIP and return the URLs of every song and video in the
            // collection without recording anything.
            if (mid == MID_UPAN) {
                if (s.vipLevel(me) == 0) {
                    throw fail("开通VIP后可下载U盘合集");
                }
                return row("MdownUrl", map(songsOf(m, me), x -> row("sUrl", x.get("sUrl"), "downUrl", x.get("downloadUrl"))),
                        "VdownUrl", map(videosOf(m, me), x -> row("sUrl", x.get("sUrl"), "downUrl", x.get("downloadUrl"))));
            }
            // A VIP item needs VIP unless low=1. Videos then bump down_num on the row, while songs
            // move to the end of the caller's downloads. low=1 appends ?q=64 to the URL.
            if ("1".equals(m.get("is_vip")) && s.vipLevel(me) == 0 && !c.p("low").equals("1")) {
                throw fail("开通VIP后可下载高品质版本");
            }
            if (mid == MID_VIDEO) {
                m.put("down_num", String.valueOf(num(m.get("down_num")) + 1));
            } else {
                me.downloads.remove(c.id());
                me.downloads.add(c.id());
            }
            return row("downUrl", m.get("downloadUrl") + (c.p("low").equals("1") ? "?q=64" : ""), "down_num", m.getOrDefault("down_num", "0"));
        });
    }

    /** type: 1 singles, 2 mixes, 3 videos, 4 playlists, 5 U-disks, 0 all songs. Newest first. */
    private List<Map<String, Object>> favList(User me, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Keys are walked in reverse order of favs. Entries whose item no longer exists are
        // skipped, and fav_time comes from the stored millis.
        for (String key : reversed(new ArrayList<>(me.favs.keySet()))) {
            int mid = num(key.substring(0, key.indexOf(':')));
            String id = key.substring(key.indexOf(':') + 1);
            Map<String, Object> m = mid == MID_SONG ? s.songs.get(id) : mid == MID_VIDEO ? s.videos.get(id)
                    : mid == MID_TOPIC ? topicOrRadio(id) : s.upans.get(id);
            if (m == null) {
                continue;
            }
            boolean want;
            switch (type) {
                case "1": want = mid == MID_SONG && "2".equals(m.get("type")); break;
                case "2": want = mid == MID_SONG && "1".equals(m.get("type")); break;
                case "3": want = mid == MID_VIDEO; break;
                case "4": want = mid == MID_TOPIC; break;
                case "5": want = mid == MID_UPAN; break;
                default: want = mid == MID_SONG;
            }
            if (want) {
                Map<String, Object> o = mid == MID_SONG ? song(m, me) : mid == MID_VIDEO ? video(m, me) : topic(m, me, mid);
                o.put("fav_time", date(me.favs.get(key)));
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- VIP, orders, points, lottery

    private Map<String, Object> combo(String id) {
        // Linear search of the seed combos by id string. An unknown id fails with 套餐不存在.
        for (Object o : s.seedList("combos")) {
            if (id.equals(((Map<?, ?>) o).get("id"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                return m;
            }
        }
        throw fail("套餐不存在");
    }

    private Map<String, Object> vipCharge(User me, String only) {
        List<Object> combos = new ArrayList<>();
        // Combos are grouped as type '1' (VIP), then type '2' (SVIP). When only is set, just that
        // combo id is kept, and a type with no combo left is omitted. Without a login, the user
        // block has an empty nickname and the no-image picture.
        for (String type : new String[]{"1", "2"}) {
            List<Map<String, Object>> ary = where(map(s.seedList("combos"), o -> {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                return m;
            }), m -> type.equals(m.get("type")) && (only == null || only.equals(m.get("id"))));
            if (!ary.isEmpty()) {
                combos.add(row("type", type, "vipStr", type.equals("2") ? "SVIP" : "VIP", "comboAry", ary));
            }
        }
        return row("user", row("nickname", me == null ? "" : me.nickname, "photo", me == null ? s.img("no-image") : me.photo),
                "explanation", s.seedList("explanation"), "combo", combos);
    }

    private Object payData(String orderId, String amount, boolean alipay) {
        // Alipay gets a query string with the order id and amount. WeChat gets a map with a random
        // nonce, the time in seconds and empty signature fields.
        if (alipay) {
            return "out_trade_no=" + orderId + "&total_amount=" + amount + "&subject=order";
        }
        return row("APPID", "YOUR_WECHAT_APP_ID", "MCH_ID", "", "PREPAY_ID", orderId, "NONCE_STR", Long.toHexString(s.random.nextLong()),
                "timeStr", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "", "TRADE_TYPE", "APP", "DEVICE_INFO", "",
                "order_id", orderId);
    }

    private Map<String, Object> order(String kind, User me, String amount, Object... more) {
        // The id prefix is the kind's first letter in upper case. paid starts false. more holds
        // alternating key/value pairs added after the defaults, so it needs an even length.
        String id = s.newId(kind.substring(0, 1).toUpperCase());
        Map<String, Object> o = row("order_id", id, "kind", kind, "uid", me.uid, "amount", amount, "paid", false, "add_time", now());
        for (int i = 0; i < more.length; i += 2) {
            o.put((String) more[i], more[i + 1]);
        }
        s.orders.put(id, o);
        return o;
    }

    private Map<String, Object> myOrder(Call c, String kind) {
        // The id is the first non-empty of order_id, id and orderid. The order must belong to the
        // caller and have the given kind.
        Map<String, Object> o = s.orders.get(c.p("order_id", c.p("id", c.p("orderid"))));
        if (o == null || !o.get("uid").equals(c.me().uid) || !kind.equals(o.get("kind"))) {
            throw fail("订单不存在");
        }
        return o;
    }

    private void vipAndPoints() {
        on("order_getCombov2", c -> vipCharge(c.me, null));
        on("order_getFastCombo", c -> vipCharge(c.me, s.seed.get("fastCombo").getAsString()));
        on("order_getCombo", c -> {
            // Without a login, nickname and photo are '', vipStr is 未开通 and money is '0'. With a
            // login, money is the profile's jinbi.
            Map<String, Object> u = c.me == null ? null : user(c.me);
            return row("combo", map(s.seedList("combos"), o -> row("id", ((Map<?, ?>) o).get("id"), "title", ((Map<?, ?>) o).get("title"),
                    "price", ((Map<?, ?>) o).get("act_price"))), "nickname", u == null ? "" : u.get("nickname"),
                    "vipStr", u == null ? "未开通" : u.get("vipStr"), "money", u == null ? "0" : u.get("jinbi"), "photo", u == null ? "" : u.get("photo"));
        });
        on("order_createOrder", c -> {
            User me = c.me();
            Map<String, Object> combo = combo(c.p("recharge"));
            // payType '2' selects WeChat; any other value, or none, selects Alipay.
            boolean alipay = !c.p("payType", "1").equals("2");
            Map<String, Object> o = order("vip", me, (String) combo.get("act_price"), "type", combo.get("type"), "days", combo.get("days"),
                    "sUrl", c.p("sUrl"), "mid", c.p("mid"));
            return row("order", o.get("order_id"), "payType", alipay ? "ALIPAY_APP" : "WXPAY_APP",
                    "payData", payData((String) o.get("order_id"), (String) combo.get("act_price"), alipay));
        });
        on("queryOrder", c -> {
            // Looks the order up by orderid alone and needs no login. An unpaid order answers
            // FAILED with its id as data.
            Map<String, Object> o = s.orders.get(c.p("orderid"));
            if (o == null) {
                throw fail("订单不存在");
            }
            return Boolean.TRUE.equals(o.get("paid")) ? ok("购买成功", row("order_id", o.get("order_id"))) : new Reply("FAILED", "订单未支付", row("order_id", o.get("order_id")));
        });
        on("pay_createOrder", c -> {
            // money must parse to a positive number. The order keeps the amount exactly as the
            // text sent.
            if (num(c.p("money")) <= 0) {
                throw fail("请输入充值金额");
            }
            return row("order_id", order("gold", c.me(), c.p("money"), "money", c.p("money")).get("order_id"));
        });
        // Each myOrder call reads the same gold order of the caller again.
        on("pay_wxPay", c -> payData((String) myOrder(c, "gold").get("order_id"), (String) myOrder(c, "gold").get("amount"), false));
        on("pay_aliPay", c -> payData((String) myOrder(c, "gold").get("order_id"), (String) myOrder(c, "gold").get("amount"), true));

        on("score_home", c -> {
            User me = c.me();
            // is_continuous is '1' when the streak is longer than one day, else '2'.
            // sign_money_week counts sign-ins since this week's Monday, and each task shows a
            // fixed 5 points.
            Map<String, Object> o = row("score", String.valueOf(me.score), "scoreRuleUrl", s.base + "/rules.html",
                    "is_sign", me.signs.contains(LocalDate.now()) ? "1" : "0", "total", String.valueOf(me.signs.size()),
                    "continuous", String.valueOf(continuous(me)), "is_continuous", continuous(me) > 1 ? "1" : "2", "addtime", now(),
                    "sign_money_week", String.valueOf(me.signs.stream().filter(d -> !d.isBefore(LocalDate.now().with(DayOfWeek.MONDAY))).count()));
            for (String k : new String[]{"qiandao", "guanzhu", "down_music", "down_video", "collect", "chongzhi"}) {
                o.put("sign_money_" + k, "5");
            }
            o.put("sign_money_qiandao_nums", String.valueOf(me.signs.size()));
            o.put("sign_money_guanzhu_nums", String.valueOf(me.follows.size()));
            o.put("sign_money_down_music_nums", String.valueOf(me.downloads.size()));
            o.put("sign_money_down_video_nums", "0");
            o.put("sign_money_collect_nums", String.valueOf(me.favs.size()));
            o.put("sign_money_chongzhi_nums", "0");
            return o;
        });
        on("score_qiandao", c -> {
            User me = c.me();
            if (me.signs.contains(LocalDate.now())) {
                throw fail("今天已经签到过了");
            }
            // Today is added before continuous() runs, so it counts in the streak. The reward is
            // the signScores entry for the streak length, wrapping round. Example: with [5,10,15],
            // a third straight day gives index 2 and 15 points, and a fourth wraps to index 0 and
            // 5 points.
            me.signs.add(LocalDate.now());
            List<Object> table = s.seedList("signScores");
            int add = num(table.get((continuous(me) - 1) % table.size()));
            addScore(me, add, "每日签到");
            return ok("签到成功，获得" + add + "积分", true);
        });
        on("score_jifen", c -> page(c, reversed(c.me().scoreLog)));
        on("user_getMyPoints", c -> row("score", String.valueOf(c.me().score)));
        // The list comes from the score log, and addtime is its 'unix' seconds.
        on("user_getMoneys", c -> row("money", String.valueOf(c.me().jinbi), "lists", map(reversed(c.me().scoreLog),
                m -> row("score", m.get("score"), "typeName", m.get("content"), "addtime", m.get("unix")))));
        on("user_taskCenter", c -> {
            User me = c.me();
            List<Object> table = s.seedList("signScores");
            // Shows Monday to Sunday of this week with the signScores entry by weekday position,
            // wrapping when the table is shorter than seven. This differs from score_qiandao,
            // which picks the entry by streak length.
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            String[] days = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            List<Map<String, Object>> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                week.add(row("checkIn", me.signs.contains(monday.plusDays(i)) ? "1" : "0", "checkInScore", table.get(i % table.size()),
                        "checkInStr", "+" + table.get(i % table.size()), "dayStr", days[i], "img", s.img("checkin")));
            }
            return row("checkIn", me.signs.contains(LocalDate.now()) ? "1" : "0", "score", String.valueOf(me.score),
                    "money", String.valueOf(me.jinbi), "scoreRuleUrl", s.base + "/rules.html", "score_info", s.seedList("scoreInfo"),
                    "continuousCheckIn", week, "dailyBenefits", s.seedList("tasks", "dailyBenefits"), "newcomer", s.seedList("tasks", "newcomer"));
        });
        // drawsLeft() also resets the daily counter, so even opening the popup does that on a new
        // day.
        on("user_lotteryPopup", c -> row("number", String.valueOf(drawsLeft(c.me())), "lottery",
                map(s.seedList("prizes"), o -> row("id", ((Map<?, ?>) o).get("id"), "img", ((Map<?, ?>) o).get("img"),
                        "name", ((Map<?, ?>) o).get("name"), "probability", ((Map<?, ?>) o).get("probability")))));
        on("user_lottery", c -> {
            User me = c.me();
            int cost = s.seedInt("lotteryCost");
            if (drawsLeft(me) <= 0) {
                throw fail("今天的抽奖次数已用完");
            }
            if (me.score < cost) {
                throw fail("积分不足，抽奖需要" + cost + "积分");
            }
            List<Object> prizes = s.seedList("prizes");
            // The probabilities must sum to a positive total, or nextInt throws. roll is uniform
            // in [0, total), and the first prize whose cumulative end exceeds it wins. Example:
            // weights 50, 30 and 20 with roll 65 land in [50, 80), the second prize.
            int total = 0;
            for (Object p : prizes) {
                total += num(((Map<?, ?>) p).get("probability"));
            }
            int roll = s.random.nextInt(total);
            int start = 0;
            for (Object o : prizes) {
                Map<?, ?> p = (Map<?, ?>) o;
                int end = start + num(p.get("probability"));
                if (roll < end) {
                    // The cost is charged and logged only once a prize is found. A prize worth
                    // points adds a separate log line.
                    me.drawsToday++;
                    addScore(me, -cost, "积分抽奖");
                    int won = num(p.get("score"));
                    if (won > 0) {
                        addScore(me, won, "抽奖获得" + p.get("name"));
                    }
                    return row("id", p.get("id"), "img", p.get("img"), "name", p.get("name"), "probability", p.get("probability"),
                            "random", String.valueOf(roll), "score", String.valueOf(me.score), "start", String.valueOf(start), "end", String.valueOf(end));
                }
                start = end;
            }
            throw fail("抽奖失败");
        });
        on("user_inviterOpen", c -> {
            c.me().inviterOpen = true;
            return ok("邀请已开启", true);
        });
    }

    private int continuous(User me) {
        // Counts consecutive signed days back from today when today is signed, else from
        // yesterday, so a streak survives until today's sign-in. Example: signed yesterday and the
        // day before but not today gives 2; not signed yesterday gives 0.
        LocalDate d = me.signs.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (me.signs.contains(d.minusDays(n))) {
            n++;
        }
        return n;
    }

    private int drawsLeft(User me) {
        // Resets the counter whenever the stored day is not today, then returns the seed
        // dailyDraws minus today's draws.
        if (!LocalDate.now().equals(me.drawDay)) {
            me.drawDay = LocalDate.now();
            me.drawsToday = 0;
        }
        return s.seedInt("dailyDraws") - me.drawsToday;
    }

    private void addScore(User me, int score, String why) {
        // A negative amount is logged as type '2' with its absolute value. 'unix' holds seconds
        // and is what user_getMoneys shows as addtime.
        me.score += score;
        me.scoreLog.add(row("content", why, "addtime", now(), "type", score >= 0 ? "1" : "2", "score", String.valueOf(Math.abs(score)),
                "unix", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    // ---------------------------------------------------------------- invite, income, withdraw

    private double balance(User me) {
        // Income rows add log_money when 'income' is '1' and subtract it otherwise, and pending
        // withdrawals are then taken off. Example: incomes 10 and 5, one outgoing 3 and a pending
        // withdrawal of 4 give 12 - 4 = 8.
        double in = 0;
        for (Map<String, Object> m : me.income) {
            in += Double.parseDouble(String.valueOf(m.get("log_money"))) * ("1".equals(m.get("income")) ? 1 : -1);
        }
        return in - pending(me);
    }

    private double pending(User me) {
        double p = 0;
        // Only withdrawals with status '1' count as pending.
        for (Map<String, Object> w : me.withdraws) {
            p += "1".equals(w.get("status")) ? Double.parseDouble(String.valueOf(w.get("money"))) : 0;
        }
        return p;
    }

    private List<User> invitees(User me) {
        return new ArrayList<>();
    }

    private void invite() {
        on("inviter_log_total", c -> {
            User me = c.me();
            int n = invitees(me).size();
            // balance plus pending equals the net income, whatever is pending.
            String amount = String.format("%.2f", balance(me) + pending(me));
            return row("userInviterData", row("count", String.valueOf(n), "today", "0", "yesterday", "0", "month", String.valueOf(n)),
                    "orderInviterData", row("amount", amount, "today", "0", "yesterday", "0", "month", amount, "zm_amount", "0",
                            "td_amount", "0", "sq_amount", "0"), "inviter_rule", s.base + "/rules.html");
        });
        on("inviter_log_user", c -> page(c, map(invitees(c.me()), u -> row("nickname", u.nickname, "count", "0", "lastvist", u.addtime,
                "regdate", u.addtime, "photo", u.photo))));
        on("inviter_log_profit", c -> {
            User me = c.me();
            return row("amount", String.format("%.2f", balance(me) + pending(me)), "withdrawal", String.format("%.2f", balance(me)),
                    "pending", String.format("%.2f", pending(me)), "inviter_info", "邀请好友注册并开通VIP可获得收益",
                    "inviter_rule", s.base + "/rules.html", "withdrawl_rule", s.base + "/rules.html", "inviter_money_lock", "0", "inviter_money_msg", "");
        });
        on("inviter_log_index", c -> page(c, reversed(c.me().income)));
        on("inviter_log_withdrawlIndex", c -> page(c, reversed(c.me().withdraws)));
        on("inviter_log_withdrawl", c -> {
            User me = c.me();
            List<Map<String, Object>> accounts = new ArrayList<>();
            // An account type is listed only when its number is set: alipay with truename, or
            // bank_no with bank_name.
            if (!me.account.getOrDefault("alipay", "").isEmpty()) {
                accounts.add(row("name", "支付宝", "data", row("name", me.account.get("truename"), "no", me.account.get("alipay"))));
            }
            if (!me.account.getOrDefault("bank_no", "").isEmpty()) {
                accounts.add(row("name", "银行卡", "data", row("name", me.account.get("bank_name"), "no", me.account.get("bank_no"))));
            }
            return row("withdrawal", String.format("%.2f", balance(me)), "inviter_rule", s.base + "/rules.html",
                    "withdrawl_rule", s.base + "/rules.html", "data", accounts);
        });
        on("inviter_log_withdrawlSave", c -> {
            User me = c.me();
            if (c.p("cardtype").isEmpty()) {
                throw fail("请选择提现账户");
            }
            // Always requests the whole available balance. The new row has status '1', so
            // pending() counts it and balance() falls to 0 while it stays pending.
            double amount = balance(me);
            if (amount <= 0) {
                throw fail("可提现金额不足");
            }
            me.withdraws.add(row("title", "提现到" + c.p("cardtype"), "addtime", now(), "status", "1", "status_string", "审核中",
                    "smallmemo", String.format("%.2f元", amount), "money", String.valueOf(amount)));
            return ok("提现申请已提交", new LinkedHashMap<>());
        });
        on("user_tixianAcount", c -> {
            // Starts from empty defaults, so all four keys are present, and overlays the saved
            // values.
            Map<String, Object> o = row("truename", "", "alipay", "", "bank_no", "", "bank_name", "");
            o.putAll(c.me().account);
            return o;
        });
        on("user_tixianAcountSave", c -> {
            User me = c.me();
            int n = 0;
            // Only non-empty fields overwrite, and at least one is required.
            for (String k : new String[]{"bank_no", "bank_name", "alipay", "truename"}) {
                if (!c.p(k).isEmpty()) {
                    me.account.put(k, c.p(k));
                    n++;
                }
            }
            if (n == 0) {
                throw fail("请填写账户信息");
            }
            return ok("保存成功", new LinkedHashMap<>());
        });
    }

    // ---------------------------------------------------------------- shop

    private Map<String, Object> goods(Call c, String key) {
        // The goods id is read from the given parameter name. An unknown id fails with 商品不存在.
        Map<String, Object> g = s.goods.get(c.p(key));
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    private List<Map<String, Object>> specs() {
        // One spec list from the seed is shared by all goods.
        return map(s.seedList("shop", "specs"), o -> {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            return m;
        });
    }

    private Map<String, Object> address(User me, String id) {
        // An empty id picks the default address, the one with status '1'; otherwise the one with
        // that id. Null when none matches.
        for (Map<String, Object> a : me.addresses) {
            if (id.isEmpty() ? "1".equals(a.get("status")) : id.equals(a.get("id"))) {
                return a;
            }
        }
        return null;
    }

    private List<Map<String, Object>> carts(User me, String ids) {
        // ids is a comma list matched as text against cart_id without trimming, so 'a, b' does not
        // match b.
        List<String> want = List.of(ids.split(","));
        return where(me.cart, m -> want.contains(String.valueOf(m.get("cart_id"))));
    }

    private double total(List<Map<String, Object>> lines) {
        double t = 0;
        for (Map<String, Object> m : lines) {
            // goods_price must be numeric text. The total is price times quantity summed over the
            // lines, e.g. '12' × 3 plus '5' × 2 gives 46.
            t += Double.parseDouble((String) m.get("goods_price")) * num(m.get("goods_num"));
        }
        return t;
    }

    private Map<String, Object> shopOrder(Call c) {
        // The id is 'id', or 'oid' when that is empty. The order must be the caller's and of kind
        // 'shop'.
        Map<String, Object> o = s.orders.get(c.p("id", c.p("oid")));
        if (o == null || !o.get("uid").equals(c.me().uid) || !"shop".equals(o.get("kind"))) {
            throw fail("订单不存在");
        }
        return o;
    }

    private Map<String, Object> orderView(Map<String, Object> o) {
        // A copy without the paid flag, with the lines exposed as goods_list.
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("paid");
        v.remove("lines");
        v.put("goods_list", o.get("lines"));
        return v;
    }

    private Reply pay(Map<String, Object> o, String paytype) {
        // paytype '2' pays by WeChat and any other value by Alipay, using the order's
        // order_amount.
        return ok("", payData((String) o.get("order_id"), (String) o.get("order_amount"), !"2".equals(paytype)));
    }

    private void shop() {
        on("shop_flashList", c -> s.seedList("shop", "flash"));
        on("shop_category", c -> s.seedList("shop", "categories"));
        on("shop_brand", c -> s.seedList("shop", "brands"));
        on("shop_goodsList", c -> {
            // sp and ep bound num of shop_price. type '1' sorts by price ascending, any other
            // non-zero value descending, and '0' or empty keeps Store order.
            double sp = c.p("sp").isEmpty() ? 0 : Double.parseDouble(c.p("sp"));
            double ep = c.p("ep").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(c.p("ep"));
            List<Map<String, Object>> rows = where(s.goods.values(), m -> (c.p("cid").isEmpty() || c.p("cid").equals(m.get("cid")))
                    && (c.p("bid").isEmpty() || c.p("bid").equals(m.get("bid")))
                    && num(m.get("shop_price")) >= sp && num(m.get("shop_price")) <= ep);
            if (!c.p("type", "0").equals("0")) {
                Comparator<Map<String, Object>> byPrice = Comparator.comparingInt(m -> num(m.get("shop_price")));
                rows.sort(c.p("type").equals("1") ? byPrice : byPrice.reversed());
            }
            return page(c, rows);
        });
        on("shop_goodsDetails", c -> {
            Map<String, Object> g = goods(c, "id");
            // A copy of the goods row with share and description URLs added. Every goods item gets
            // the same spec list and one photo, its goods_img.
            Map<String, Object> goods = new LinkedHashMap<>(g);
            goods.put("share_url", s.base + "/goods/" + g.get("id") + ".html");
            goods.put("desc_url", s.base + "/about_1.html");
            return row("goods", goods, "photos", List.of(row("filepath", g.get("goods_img"))), "sku", specs(),
                    "isLike", c.me != null && c.me.likedGoods.contains(c.p("id")) ? "1" : "0",
                    "kefu_qq", s.seedMap("shop").get("kefu_qq"), "shop_qq", s.seedMap("shop").get("kefu_qq"));
        });
        on("shop_getSpecValue", c -> {
            Map<String, Object> g = goods(c, "gid");
            // The price is num of shop_price sent as text. The spec value ids are not read.
            return row("price", String.valueOf(num(g.get("shop_price"))), "store_count", g.get("goods_number"));
        });
        on("shop_likeGoods", c -> {
            goods(c, "id");
            c.me().likedGoods.add(c.p("id"));
            return ok("喜欢成功！", new LinkedHashMap<>());
        });
        on("shop_unlikeGoods", c -> {
            goods(c, "id");
            c.me().likedGoods.remove(c.p("id"));
            return ok("取消喜欢成功！", new LinkedHashMap<>());
        });
        // map() skips liked ids whose goods no longer exist.
        on("shop_goodsCollect", c -> page(c, map(c.me().likedGoods, id -> s.goods.get(id))));
        on("shop_addCart", c -> {
            User me = c.me();
            Map<String, Object> g = goods(c, "gid");
            // number below 1 becomes 1. Each spec id is looked up in every spec group, and
            // matching value names are joined with ',' into spec_key_name; unknown ids are
            // ignored. Every add makes a new line, even for the same goods and spec.
            int n = Math.max(1, num(c.p("number", "1")));
            List<String> names = new ArrayList<>();
            for (String id : c.p("spec_id").split(",")) {
                for (Map<String, Object> sp : specs()) {
                    for (Object v : (List<?>) sp.get("content")) {
                        if (id.equals(((Map<?, ?>) v).get("sp_value_id"))) {
                            names.add((String) ((Map<?, ?>) v).get("sp_value_name"));
                        }
                    }
                }
            }
            String spec = String.join(",", names);
            String price = String.valueOf(num(g.get("shop_price")));
            Map<String, Object> line = row("cart_id", s.newId(""), "id", g.get("id"), "goods_name", g.get("goods_name"),
                    "goods_img", g.get("goods_img"), "img_url", g.get("goods_img"), "spec_key_name", spec, "goods_price", price,
                    "market_price", g.get("market_price"), "type", "1", "goods_num", String.valueOf(n), "store_name", g.get("store_name"),
                    "shop_id", g.get("shop_id"));
            me.cart.add(line);
            return ok("加入购物车成功", row("cart_id", line.get("cart_id")));
        });
        on("shop_cartList", c -> {
            // Lines are grouped by shop_id in first-seen order, and each group is named from its
            // first line's store_name. The page counts shops, not lines.
            Map<Object, List<Map<String, Object>>> byShop = new LinkedHashMap<>();
            for (Map<String, Object> m : c.me().cart) {
                byShop.computeIfAbsent(m.get("shop_id"), k -> new ArrayList<>()).add(m);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            byShop.forEach((shop, lines) -> out.add(row("name", lines.get(0).get("store_name"), "sc_id", shop, "shop_id", shop, "goods", lines)));
            return page(c, out);
        });
        on("shop_editeCart", c -> {
            // cid selects lines by cart_id, and only the first match is updated. number must be at
            // least 1.
            List<Map<String, Object>> l = carts(c.me(), c.p("cid"));
            if (l.isEmpty() || num(c.p("number")) < 1) {
                throw fail("购物车商品不存在");
            }
            l.get(0).put("goods_num", String.valueOf(num(c.p("number"))));
            return ok("修改成功", new LinkedHashMap<>());
        });
        on("shop_deleteCart", c -> {
            User me = c.me();
            // id may list several cart ids. It fails only when none was removed.
            if (!me.cart.removeAll(carts(me, c.p("id")))) {
                throw fail("购物车商品不存在");
            }
            return ok("删除成功", new LinkedHashMap<>());
        });
        on("shop_payOrderBuyCar", c -> {
            User me = c.me();
            // A preview that stores nothing. It groups the selected lines by store_name, totals
            // them and adds the default address, or an empty address row when there is none.
            List<Map<String, Object>> lines = carts(me, c.p("id"));
            if (lines.isEmpty()) {
                throw fail("请选择商品");
            }
            Map<String, Object> a = address(me, "");
            Map<Object, List<Map<String, Object>>> byShop = new LinkedHashMap<>();
            lines.forEach(m -> byShop.computeIfAbsent(m.get("store_name"), k -> new ArrayList<>()).add(m));
            List<Map<String, Object>> shops = new ArrayList<>();
            byShop.forEach((name, l) -> shops.add(row("name", name, "goods", l)));
            return row("address", a != null ? a : row("id", "", "consignee", "", "mobile", "", "address", "未知未知未知"),
                    "goodsList", row("allPrice", String.format("%.2f", total(lines)), "list", shops));
        });
        on("shop_createOrder", c -> {
            User me = c.me();
            // Needs an address, chosen by address_id or the default when that is empty, plus
            // selected lines. The lines leave the cart and move into the order, which starts at
            // status '1' (待支付). The statuses used below are '0' cancelled, '1' unpaid, '3' shipped
            // and '4' received.
            Map<String, Object> a = address(me, c.p("address_id"));
            List<Map<String, Object>> lines = carts(me, c.p("id"));
            if (a == null || lines.isEmpty()) {
                throw fail(a == null ? "请选择收货地址" : "请选择商品");
            }
            me.cart.removeAll(lines);
            String amount = String.format("%.2f", total(lines));
            Map<String, Object> o = order("shop", me, amount, "order_amount", amount, "order_status", "1", "status_name", "待支付",
                    "refund_state", "0", "store_name", lines.get(0).get("store_name"), "consignee", a.get("consignee"), "mobile", a.get("mobile"),
                    "address", a.get("address"), "shipping_name", "", "shipping_code", "", "pay_code", c.p("paytype", "1"), "payorder_sn", "",
                    "lines", lines);
            o.put("order_sn", o.get("order_id"));
            return pay(o, c.p("paytype"));
        });
        on("shop_payAgain", c -> {
            Map<String, Object> o = shopOrder(c);
            // Only an unpaid order, status '1', can be paid again.
            if (!"1".equals(o.get("order_status"))) {
                throw fail("订单状态不可支付");
            }
            return pay(o, c.p("paytype"));
        });
        // Reverses s.orders' iteration order. Status '0' or empty lists every shop order of the
        // caller; any other value must match order_status exactly.
        on("shop_goodsOrderList", c -> page(c, map(where(reversed(new ArrayList<>(s.orders.values())), o -> "shop".equals(o.get("kind"))
                && o.get("uid").equals(c.me().uid) && (c.p("status", "0").equals("0") || c.p("status").equals(o.get("order_status")))), this::orderView)));
        on("shop_goodsOrderShow", c -> {
            Map<String, Object> o = shopOrder(c);
            return row("order", orderView(o), "goods", map(castList(o.get("lines")), m -> {
                Map<String, Object> g = new LinkedHashMap<>(m);
                // is_send becomes '1' once the status reaches 3.
                g.put("is_send", num(o.get("order_status")) >= 3 ? "1" : "0");
                return g;
            }));
        });
        on("shop_goodsOrderCancel", c -> {
            Map<String, Object> o = shopOrder(c);
            // Only an unpaid order can be cancelled, moving it from '1' to '0'.
            if (!"1".equals(o.get("order_status"))) {
                throw fail("订单不可取消");
            }
            o.put("order_status", "0");
            o.put("status_name", "已取消");
            return ok("取消成功", new LinkedHashMap<>());
        });
        on("shop_receiptOfGoods", c -> {
            Map<String, Object> o = shopOrder(c);
            // Only a shipped order, status '3', can be marked received as '4'.
            if (!"3".equals(o.get("order_status"))) {
                throw fail("订单尚未发货");
            }
            o.put("order_status", "4");
            o.put("status_name", "已收货");
            return ok("操作成功", new LinkedHashMap<>());
        });
        on("shop_refundGoods", c -> {
            User me = c.me();
            Map<String, Object> o = shopOrder(c);
            // Needs status 2 or above and a reason. When the reason is missing, that is the
            // message, even if the status also fails.
            if (num(o.get("order_status")) < 2 || c.p("reason").isEmpty()) {
                throw fail(c.p("reason").isEmpty() ? "请填写退款原因" : "订单未支付");
            }
            Map<String, Object> line = null;
            for (Map<String, Object> m : castList(o.get("lines"))) {
                // The line is matched by gid against the goods id or by rid against the cart id,
                // and the last match wins. The line and the order are marked, and a refund record
                // built from both is added to the caller's refunds.
                line = c.p("gid").equals(m.get("id")) || c.p("rid").equals(m.get("cart_id")) ? m : line;
            }
            if (line == null) {
                throw fail("商品不存在");
            }
            line.put("refund_status_name", "退款审核中");
            o.put("refund_state", "1");
            me.refunds.add(row("id", s.newId(""), "order_id", o.get("order_id"), "oid", o.get("order_id"), "rid", line.get("cart_id"),
                    "goods_id", line.get("id"), "goods_img", line.get("goods_img"), "img_url", line.get("goods_img"), "goods_name", line.get("goods_name"),
                    "goods_num", line.get("goods_num"), "goods_price", line.get("goods_price"), "spec_key_name", line.get("spec_key_name"),
                    "status", "1", "store_name", o.get("store_name"), "type", c.p("t_type", "1"), "reason", c.p("reason"),
                    "add_time", now(), "shipping_name", "", "shipping_code", "", "consignee", o.get("consignee"), "mobile", o.get("mobile"),
                    "address", o.get("address"), "order_sn", o.get("order_sn"), "pay_code", "1", "payorder_sn", ""));
            return ok("申请已提交", new LinkedHashMap<>());
        });
        on("shop_goodsOrderRefundList", c -> page(c, reversed(c.me().refunds)));
        on("shop_refundGoodsInfo", c -> {
            // Returns the first refund of the caller whose order id equals 'id' and whose gid or
            // rid matches.
            for (Map<String, Object> r : c.me().refunds) {
                if (c.p("id").equals(r.get("oid")) && (c.p("gid").equals(r.get("goods_id")) || c.p("rid").equals(r.get("rid")))) {
                    return r;
                }
            }
            throw fail("退款记录不存在");
        });
        on("shop_address", c -> page(c, c.me().addresses));
        on("shop_saveOrUpdateAddress", c -> {
            User me = c.me();
            if (c.p("consignee").isEmpty() || c.p("mobile").isEmpty() || c.p("address").isEmpty()) {
                throw fail("请填写完整的收货信息");
            }
            // An empty or unknown id creates a new address. status=1, or being the caller's only
            // address, makes it the default and clears all others, so a first address always
            // becomes the default.
            Map<String, Object> a = c.p("id").isEmpty() ? null : address(me, c.p("id"));
            if (a == null) {
                a = row("id", s.newId(""));
                me.addresses.add(a);
            }
            if (c.p("status").equals("1") || me.addresses.size() == 1) {
                me.addresses.forEach(x -> x.put("status", "0"));
                a.put("status", "1");
            }
            a.putIfAbsent("status", "0");
            a.put("consignee", c.p("consignee"));
            a.put("mobile", c.p("mobile"));
            // Province, city, area and address are joined without separators, so an edit must send
            // every part again.
            a.put("address", c.p("province") + c.p("city") + c.p("area") + c.p("address"));
            return ok("保存成功", a);
        });
        on("shop_deleteAddress", c -> {
            // Deleting the default leaves no default until an address is saved with status 1.
            // Until then, shop_createOrder needs an explicit address_id.
            if (!c.me().addresses.removeIf(a -> c.p("id").equals(a.get("id")))) {
                throw fail("地址不存在");
            }
            return ok("删除成功", new LinkedHashMap<>());
        });
        on("shop_getAreaList", c -> {
            Map<String, Object> areas = s.seedMap("shop", "areas");
            // pid picks a child list from the seed shop/areas map. An unknown pid gives an empty
            // list.
            Object l = areas.get(c.p("pid"));
            return l == null ? new ArrayList<>() : l;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object o) {
        return (List<Map<String, Object>>) o;
    }
}
