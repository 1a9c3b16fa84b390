/*
 * Part of the replacement server (see ReplacementServer): the non-API content. Static pages and
 * placeholder files from stubs/server/files/, a generated one-second silent WAV for every song URL,
 * uploaded files, and plain HTML pages for news items and share links built from the data.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Pages {
    private static final Pattern SHARE = Pattern.compile(
            "/(?:(play|video|dj|gedan|upan|goods)/|dj(Music|Home|Topic|Video)_(?:\\d+_)?)(\\w+)\\.html");
    private static final byte[] WAV = silentWav();

    private Pages() {
    }

    static String type(String path) {
        if (path.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (path.endsWith(".wav")) {
            return "audio/wav";
        }
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    static byte[] content(Store store, String path) {
        if (path.contains("..")) {
            return null;
        }
        Path files = store.home.resolve("files");
        if (path.startsWith("/media/") && path.endsWith(".wav")) {
            return WAV;
        }
        if (path.startsWith("/media/") && path.endsWith(".mp4")) {
            return ReplacementServer.readFile(files.resolve("media/placeholder.mp4"));
        }
        if (path.startsWith("/upload/")) {
            synchronized (store) {
                return store.uploads.get(path.substring("/upload/".length()));
            }
        }
        if (path.startsWith("/files/")) {
            byte[] b = ReplacementServer.readFile(files.resolve(path.substring("/files/".length())));
            if (b == null && path.startsWith("/files/img/")) {
                b = ReplacementServer.readFile(files.resolve("img/placeholder.png"));
            }
            return b;
        }
        if (path.equals("/uploadfiles/UserFace/no-image.jpg")) {
            return ReplacementServer.readFile(files.resolve("img/placeholder.png"));
        }
        if (path.equals("/about_1.html")) {
            return ReplacementServer.readFile(files.resolve("about.html"));
        }
        if (path.matches("/[a-z_]+\\.html")) {
            return ReplacementServer.readFile(files.resolve(path.substring(1)));
        }
        Matcher m = Pattern.compile("/news/(\\d+)\\.html").matcher(path);
        if (m.matches()) {
            synchronized (store) {
                Map<String, Object> n = store.news.containsKey(m.group(1)) ? store.news.get(m.group(1)) : store.activities.get(m.group(1));
                return n == null ? null : html((String) n.get("title"), "<p>" + n.get("title") + "</p>");
            }
        }
        m = SHARE.matcher(path);
        if (m.matches()) {
            String kind = m.group(1) != null ? m.group(1) : m.group(2).toLowerCase();
            String id = m.group(3);
            synchronized (store) {
                Map<String, Object> item;
                switch (kind) {
                    case "play": case "music": item = store.songs.get(id); break;
                    case "video": item = store.videos.get(id); break;
                    case "gedan": case "topic": item = store.topics.get(id); break;
                    case "upan": item = store.upans.get(id); break;
                    case "goods":
                        Map<String, Object> g = store.goods.get(id);
                        item = g == null ? null : Store.row("title", g.get("goods_name"), "photo", g.get("goods_img"));
                        break;
                    default:
                        Store.User u = store.users.get(id);
                        item = u == null ? null : Store.row("title", u.nickname, "photo", u.photo);
                }
                if (item == null) {
                    return null;
                }
                return html((String) item.get("title"), "<h1>" + item.get("title") + "</h1><img src=\"" + item.get("photo") + "\">");
            }
        }
        return null;
    }

    static String lottery(Store store) {
        StringBuilder b = new StringBuilder("<ul>");
        synchronized (store) {
            for (Object p : store.seedList("prizes")) {
                b.append("<li>").append(((Map<?, ?>) p).get("name")).append("</li>");
            }
        }
        return new String(html("积分抽奖", b.append("</ul>").toString()), StandardCharsets.UTF_8);
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private static byte[] silentWav() {
        int n = 8000;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(o, 36 + n, 4);
        o.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(o, 16, 4);
        le(o, 1, 2);
        le(o, 1, 2);
        le(o, 8000, 4);
        le(o, 8000, 4);
        le(o, 1, 2);
        le(o, 8, 2);
        o.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(o, n, 4);
        for (int i = 0; i < n; i++) {
            o.write(128);
        }
        return o.toByteArray();
    }

    private static void le(ByteArrayOutputStream o, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            o.write((v >> (8 * i)) & 0xff);
        }
    }
}
