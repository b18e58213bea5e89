/*
 * Streams the file into the request sink in 8 KB chunks and calls the callback after each chunk
 * with the running byte count and the percentage.
 */
package com.solvevio.network.request;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A file sent as a request body, telling an optional callback how much has been written. */
public class FileRequestBody extends RequestBody {
    private static final MediaType OCTET = MediaType.get("application/octet-stream");
    private final File file;
    private final ProgressCallback callback;

    public FileRequestBody(File file, ProgressCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return OCTET;
    }

    @Override
    public long contentLength() {
        // File.length() gives 0 for a missing file, so such a body claims zero length, and writeTo
        // then fails when it opens the file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // The total > 0 check prevents division by zero on an empty file. Example: 4096 of
                // 8192 bytes written gives 4096 * 100 / 8192 = 50 percent; the long product cannot
                // overflow for real file sizes.
                if (callback != null && total > 0) {
                    callback.onUploadProgressUpdate(total, written, (int) (written * 100 / total));
                }
            }
        }
    }
}
