/*
 * Builds ExoMediaPlayer instances with the application context and a process-wide media codec
 * switch, and passes player errors to P2PSDKConfig.onPlayError. A static initializer routes
 * FFmpeg's text and throwable log calls to Z.d once the class loads.
 */
package com.global.live.media;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.solvevio.common.base.BaseApplication;
import com.solvevio.components.log.Z;
import com.solvevio.media.FFmpeg;
import com.solvevio.media.p2p.P2PSDKConfig;
import com.solvevio.media.player.ExoMediaPlayer;
import com.solvevio.media.tools.FFmpegLogger;

public class PlayerFactory {
    static {
        FFmpeg.setLogger(new FFmpegLogger() {
            @Override
            public void log(String tag, String text) {
                Z.d(tag, text);
            }

            @Override
            public void log(String tag, Throwable e) {
                Z.d(tag, e);
            }
        });
    }
    /**
     * This static switch is read by create() only when a player is built, so setMediaCodecEnable
     * affects players created afterwards, not existing ones.
     */
    private static boolean mediaCodec = true;

    public static ExoMediaPlayer create() {
        return new ExoMediaPlayer(BaseApplication.getAppContext(), false, enableMediaCodec());
    }

    public static void onPlayerError(ExoPlaybackException error) {
        P2PSDKConfig.onPlayError(error);
    }

    public static boolean enableMediaCodec() {
        return mediaCodec;
    }

    public static void setMediaCodecEnable(boolean enable) {
        mediaCodec = enable;
    }
}
