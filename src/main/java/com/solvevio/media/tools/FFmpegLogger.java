package com.solvevio.media.tools;

/** Receives the media tools' log lines. */
public interface FFmpegLogger {
    void log(String tag, String text);

    void log(String tag, Throwable e);
}
