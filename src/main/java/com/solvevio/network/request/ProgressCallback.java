package com.solvevio.network.request;

/** Progress of a request body being written: total bytes, bytes written, percent. */
public interface ProgressCallback {
    void onUploadProgressUpdate(long total, long written, int percent);
}
