/*
 * Holds one audio segment as public mutable fields: a file path, a duration, an id and a retry
 * flag. Equality is defined by path and duration only.
 */
package com.global.live.ui.chat.recorder;

import j$.util.Objects;

/**
 * 音频片段数据结构。
 *
 */
public class AudioPart {
    public String path;
    public long duration;
    public long id;
    public boolean retry;

    public AudioPart() {
    }

    public AudioPart(String path, long id) {
        this.path = path;
        this.id = id;
    }

    /**
     * Two parts with the same path and duration are equal even when their id or retry flag differ,
     * and hashCode folds those same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioPart part = (AudioPart) o;
        if (duration != part.duration) return false;
        return Objects.equals(path, part.path);
    }

    @Override
    public int hashCode() {
        int result =   path != null ? path.hashCode() : 0;
        result = 31 * result + (int) ( duration ^  ( duration >>> 32 ) );
        return result;
    }
}
