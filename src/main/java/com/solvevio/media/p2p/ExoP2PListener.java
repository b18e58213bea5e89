/*
 * Times playback stalls and reports stall length, buffered duration and play position to
 * P2PSDKConfig.updateLongValue, keyed by the origin URL of the source's MediaSourceTag. ExoPlayer
 * callbacks open a stall (load start, loading resumed, buffering past position 0) and close it
 * (loading stopped, or ready with playWhenReady), while the host pushes the position through
 * onPlayProgress. setMediaSource must come first: without a source tagged with a MediaSourceTag
 * nothing is reported, though stall timing still runs.
 */
package com.solvevio.media.p2p;

import android.os.SystemClock;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.solvevio.media.player.MediaSourceTag;

public class ExoP2PListener implements AnalyticsListener {

    /**
     * Elapsed-realtime start of the open stall, or -1 when none is open; beginLag sets it only
     * from -1, so the earliest start is kept.
     */
    private long bufferingStart = -1;
    private static final long LAG_TIME = 2 * 1000L;

    private MediaSource mediaSource;

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    private MediaSourceTag getMediaSourceTag() {
        if (mediaSource != null) {
            Object obj = mediaSource.getTag();
            if (obj instanceof MediaSourceTag) {
                return (MediaSourceTag) obj;
            }
        }
        return null;
    }

    @Override
    public void onLoadStarted(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData) {
        beginLag(eventTime);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        MediaSourceTag tag = getMediaSourceTag();
        if (tag != null) {
            if (!isLoading) {
                // value type 3: buffered duration
                P2PSDKConfig.updateLongValue(tag.getOriginURL(), 3, eventTime.totalBufferedDurationMs);
                endLag(eventTime, tag);
            } else {
                beginLag(eventTime);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        // Requiring a position above 0 keeps buffering before the first frame from counting as a
        // stall.
        if (playbackState == Player.STATE_BUFFERING && eventTime.currentPlaybackPositionMs > 0) {
            beginLag(eventTime);
        } else if (playbackState == Player.STATE_READY && playWhenReady) {
            endLag(eventTime, getMediaSourceTag());
        }
    }

    private void beginLag(EventTime eventTime) {
        if (bufferingStart < 0) {
            bufferingStart = SystemClock.elapsedRealtime();
        }
    }

    private void endLag(EventTime eventTime, MediaSourceTag tag) {
        if (bufferingStart > 0) {
            long currentTimeMillis = SystemClock.elapsedRealtime();
            long bufferingTime = currentTimeMillis - bufferingStart;
            // Only stalls longer than LAG_TIME are reported and closed: a start at 10,000 ms and
            // an end at 12,500 gives 2,500, which is sent; an end at 11,500 gives 1,500, sends
            // nothing and keeps the same start for the next endLag.
            if (bufferingTime > LAG_TIME) {
                bufferingStart = -1;
                if (tag != null) {
                    // value type 1: lag duration
                    P2PSDKConfig.updateLongValue(tag.getOriginURL(), 1, bufferingTime);
                }
            }
        }
    }

    public void onPlayProgress(long position, long duration) {
        MediaSourceTag tag = getMediaSourceTag();
        if (tag != null) {
            // value type 0: play position
            P2PSDKConfig.updateLongValue(tag.getOriginURL(), 0, position);
        }
    }
}
