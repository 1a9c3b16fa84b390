/*
 * Wraps every response passing through a network interceptor in a body that counts bytes as the
 * caller reads them. Each count goes to one static handler. The handler is read again on every
 * read, so setProgressHandler takes effect even mid-transfer, and a null handler silences reports.
 * All clients built from returned builders share that one handler, so concurrent downloads report
 * to the same place.
 */
package com.alvanix.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports how much of each response body has been read to the handler set last.
 */
public class ProgressHelper {
    private static DownloadProgressHandler progressHandler;

    public static void setProgressHandler(DownloadProgressHandler handler) {
        progressHandler = handler;
    }

    /** adds the progress report to the builder (a new one when null) */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // As a network interceptor it runs only for responses fetched from the network, so a
        // response served from OkHttp's cache is not wrapped.
        builder.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressBody(response.body())).build();
        });
        return builder;
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and kept so the running total survives repeated source()
            // calls; a second wrapper would restart counting at zero.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // At end of stream read returns -1, which must not be added to the total;
                        // that last call is reported with done true. Example: reads of 8192, 8192
                        // and 100 bytes, then -1, post 8192, 16384, 16484, and finally 16484 with
                        // done.
                        total += read != -1 ? read : 0;
                        // Copied to a local so a concurrent setProgressHandler(null) between the
                        // check and the call cannot cause a null dereference.
                        DownloadProgressHandler handler = progressHandler;
                        if (handler != null) {
                            // contentLength is -1 when the server did not state a length, so
                            // receivers must handle that before computing a fraction.
                            handler.post(total, body.contentLength(), read == -1);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
