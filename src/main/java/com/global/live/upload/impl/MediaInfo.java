package com.global.live.upload.impl;

/** A video's size and duration as its metadata gives them (duration is the raw string). */
public class MediaInfo {
    public final int width;
    public final int height;
    public final String duration;

    private MediaInfo(int width, int height, String duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public static MediaInfo of(Integer width, Integer height, String duration) {
        return new MediaInfo(width, height, duration);
    }
}
