/*
 * Tracks a score per URL host in one shared instance: updateScore lowers the score of a host
 * already in the map by one, and compare seeds any unseen host of a valid entry at
 * Integer.MAX_VALUE and returns the second entry's score minus the first's.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class VideoHostBalancer {

    private final static VideoHostBalancer ourInstance = new VideoHostBalancer();

    public static VideoHostBalancer getInstance() {
        return ourInstance;
    }

    /**
     * Keyed by Uri host; entries are only added by compare, and updateScore ignores hosts that are
     * not yet present.
     */
    private Map<String, Integer> hostHolderMap = new HashMap<>();

    private VideoHostBalancer() {
    }

    public void updateScore(String url) {
        synchronized (this) {
            Uri uri = Uri.parse(url);
            String tag = uri.getHost();
            if (tag != null) {
                if (hostHolderMap.containsKey(tag)) {
                    int v = hostHolderMap.get(tag);
                    hostHolderMap.put(tag, v - 1);
                }
            }
        }
    }

    /**
     * Example: a fresh host scores MAX_VALUE, and another host scores MAX_VALUE - 2 after two
     * updateScore calls, so compare(fresh, other) returns -2. An invalid entry or a null host
     * scores 0.
     */
    private int compare(VideoUrlInfo a, VideoUrlInfo b) {
        int firstScore = 0;
        int secScore = 0;

        if (a.isValid()) {
            String tag = Uri.parse(a.getUrl()).getHost();
            if (tag != null) {
                if (!hostHolderMap.containsKey(tag)) {
                    hostHolderMap.put(tag, Integer.MAX_VALUE);
                }
                firstScore = hostHolderMap.get(tag);
            }
        }
        if (b.isValid()) {
            String tag2 = Uri.parse(b.getUrl()).getHost();
            if (tag2 != null) {
                if (!hostHolderMap.containsKey(tag2)) {
                    hostHolderMap.put(tag2, Integer.MAX_VALUE);
                }
                secScore = hostHolderMap.get(tag2);
            }
        }

        return secScore - firstScore;
    }
}
