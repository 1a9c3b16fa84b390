// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer). There is no local
// proxy: getProxyUrl gives a file:// URL of a completely cached file, otherwise the original URL,
// and starts caching that URL in the background (with OkHttp) into the cache folder, telling the
// registered CacheListeners the percentage. The oldest files are removed above maxCacheSize.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> loading = new HashSet<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    private HttpProxyCacheServer(Builder b) {
        cacheRoot = b.cacheRoot;
        maxCacheSize = b.maxCacheSize;
        fileNameGenerator = b.fileNameGenerator;
        cacheRoot.mkdirs();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        // The caller gets back the original URL, so its player downloads the media on its own
        // while this copy fills. In the library, the caller instead gets a local proxy URL, and
        // the player is served from the file as it is cached.
        startCaching(url);
        return url;
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(url, list);
        }
        list.add(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) list.remove(listener);
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void startCaching(final String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return;
        synchronized (loading) {
            if (!loading.add(url)) return;
        }
        executor.execute(() -> {
            File file = cacheFile(url);
            File part = new File(file.getPath() + ".download");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) return;
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            notify(part, url, percent);
                        }
                    }
                }
                if (part.renameTo(file)) {
                    notify(file, url, 100);
                    trim();
                }
            } catch (Exception ignored) {
            } finally {
                part.delete();
                synchronized (loading) {
                    loading.remove(url);
                }
            }
        });
    }

    private void notify(final File file, final String url, final int percent) {
        final List<CacheListener> list = listeners.get(url);
        if (list == null) return;
        main.post(() -> {
            for (CacheListener l : list) l.onCacheAvailable(file, url, percent);
        });
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) size += f.length();
        for (File f : files) {
            if (size <= maxCacheSize) break;
            if (f.getName().endsWith(".download")) continue;
            size -= f.length();
            f.delete();
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024;
        /**
         * Each name here is only the 32-digit MD5 hex of the URL; the library's
         * Md5FileNameGenerator also adds the URL's file extension, so the same URL gets a
         * different cache file name.
         */
        private FileNameGenerator fileNameGenerator = url -> md5(url);

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }

        private static String md5(String s) {
            try {
                byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
                return String.format("%032x", new BigInteger(1, d));
            } catch (Exception e) {
                return String.valueOf(s.hashCode());
            }
        }
    }
}
