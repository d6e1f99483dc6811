/*
 * Delegates content type and length to a wrapped MultipartBody. While OkHttp writes the request,
 * it counts the bytes passing through a ForwardingSink and reports running totals to an optional
 * listener. The listener is called on whichever thread writes the body, not the main thread.
 */
package com.renverix.video.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A multipart body that reports how many bytes have been written while it is uploaded.
 */
public class ExMultipartBody extends RequestBody {
    private final MultipartBody multipartBody;
    private final UploadProgressListener progressListener;

    public ExMultipartBody(MultipartBody multipartBody) {
        this(multipartBody, null);
    }

    public ExMultipartBody(MultipartBody multipartBody, UploadProgressListener progressListener) {
        this.multipartBody = multipartBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total is read once per write and is -1 when some part's length is unknown.
        final long total = contentLength();
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            // The counter lives in the per-call sink, so each writeTo starts again from zero if
            // the body is written more than once.
            private long current;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                current += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(total, current);
                }
            }
        };
        // The buffer sits above the counting sink, so progress arrives in the chunks the buffer
        // emits, not per part.
        BufferedSink bufferedSink = Okio.buffer(forwardingSink);
        multipartBody.writeTo(bufferedSink);
        // Without this flush the last buffered bytes would never reach the counting sink or the
        // real sink, and progress would stop short of total.
        bufferedSink.flush();
    }

    public interface UploadProgressListener {
        void onProgress(long total, long current);
    }
}
