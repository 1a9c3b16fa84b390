/*
 * Decorates a request body so writing it reports progress. writeTo routes the inner body's bytes
 * through a counting sink and calls the listener after each write with the bytes so far and the
 * total.
 */
package com.alvanix.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that tells the listener (if any) how many bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per writeTo; it is -1 when the inner body does not know its length.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            // Starts at zero on each writeTo, so a retried request reports from the start again.
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        });
        body.writeTo(counting);
        // The buffered wrapper may still hold the tail of the data; without this flush the last
        // bytes would not reach the real sink or be counted.
        counting.flush();
    }
}
