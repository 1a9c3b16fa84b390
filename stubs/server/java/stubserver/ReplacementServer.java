/*
 * Replacement server: a small working stand-in for the app's HTTP backend, which can't be had.
 * It serves the API the app calls (api.php?ac=X, the queryOrder path, the upload), the web pages and
 * the placeholder media, on 127.0.0.1 only, with the JDK's HttpServer and Gson. Seed data comes from
 * stubs/server/data.json; state (accounts, favourites, orders, ...) lives in memory while it runs.
 * No payment is ever made paid by the server: only a test's own call (markOrderPaid) does that.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ReplacementServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final int requestedPort;
    private HttpServer http;
    private Store store;
    private Api api;

    public ReplacementServer(int port) {
        this.requestedPort = port;
    }

    /** Folder holding data.json and files/: system property "stubserver.home", else stubs/server. */
    static Path home() {
        return Paths.get(System.getProperty("stubserver.home", "stubs/server"));
    }

    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
            store = new Store(baseUrlOf(http.getAddress().getPort()), home());
            api = new Api(store);
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "replacement-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
        } catch (IOException e) {
            throw new RuntimeException("replacement server could not start on port " + requestedPort, e);
        }
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrlOf(port());
    }

    private static String baseUrlOf(int port) {
        return "http://127.0.0.1:" + port;
    }

    /** Test hook: the SMS code the server made for a phone (null when none is pending). */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Test hook: mark an order (VIP, gold or shop) paid. Nothing in the server does this itself. */
    public void markOrderPaid(String orderId) {
        store.markOrderPaid(orderId);
    }

    public static void main(String[] args) throws InterruptedException {
        ReplacementServer s = new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.start();
        System.out.println("replacement server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (ctype != null && ctype.contains("multipart/form-data")) {
                Multipart.parse(body, ctype, params, files);
            } else if (ctype != null && ctype.contains("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.equals("/api.php") || path.equals("/index.php")) {
                if ("queryOrder".equals(params.get("do"))) {
                    params.put("ac", "queryOrder");
                }
                if ("lottery_indexWap".equals(params.get("ac"))) {
                    send(ex, 200, "text/html; charset=utf-8", Pages.lottery(store).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String uid = ex.getRequestHeaders().getFirst("uid");
                String token = ex.getRequestHeaders().getFirst("token");
                Map<String, Object> reply;
                synchronized (store) {
                    reply = api.call(params, files, uid, token);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] content = Pages.content(store, path);
            if (content == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, Pages.type(path), content);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] content) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(content);
        }
    }

    static byte[] readFile(Path p) {
        try {
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
