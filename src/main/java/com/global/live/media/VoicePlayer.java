/*
 * A lazily created singleton that plays one audio URL at a time through a single reused android
 * MediaPlayer on the music stream. start and reStart reset the player, set the URL and prepare
 * asynchronously, and onPrepared starts playback and reapplies muting when isMute is set. mute and
 * unMute record the flag even before a player exists, so the next playback follows it. stop and
 * release only reset the player and keep the object for reuse. The Player.Listener callbacks do
 * nothing beyond logging.
 */
package com.global.live.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.solvevio.common.base.BaseApplication;

import java.io.IOException;
import java.util.logging.Logger;

public class VoicePlayer implements Player.Listener, MediaPlayer.OnPreparedListener {
    private static final String TAG           = "VoicePlayer";
    public static final  int    STATE_COMPLETED = 0;
    public static final  int    STATE_PLAYING   = 1;
    public static final  int    STATE_PAUSED    = 2;
    public static final  int    STATE_PREPARING = 3;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile VoicePlayer sInstance;

    private Logger     logger     = Logger.getLogger("voiceplayer");
    private MediaPlayer mAudioPlayer;
    private boolean    isPlaying  = false;
    private String     mUrl;
    public  boolean    isMute = false;
    private Context    mContext;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each building a player.
     */
    public static VoicePlayer getInstance() {
        if (sInstance == null) {
            synchronized (VoicePlayer.class) {
                if (sInstance == null) {
                    sInstance = new VoicePlayer();
                }
            }
        }
        return sInstance;
    }

    private VoicePlayer() {
        mContext = BaseApplication.getAppContext();

    }

    public void start(String mUrl) {
        this.mUrl = mUrl;
        try {
            // The player is created only here, on the first start. Until then stop, mute, reStart
            // and release all return early.
            if (mAudioPlayer == null) {
                mAudioPlayer = new MediaPlayer();
                mAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // reset() returns the player to idle, which setDataSource needs; a reused player may
            // still be prepared or playing.
            mAudioPlayer.reset();
            mAudioPlayer.setDataSource(mUrl);
            // Playback begins in onPrepared. An IOException from setDataSource is logged and
            // nothing plays.
            mAudioPlayer.prepareAsync();
            mAudioPlayer.setOnPreparedListener(this);

        } catch (IOException e) {
            Log.e(TAG, "start failed to load data source", e);
        }
    }

    /**
     * Resetting puts the player back in the idle state but keeps the object, so a later start can
     * reuse it. Errors are swallowed.
     */
    public void stop() {
        if (mAudioPlayer == null) {
            return;
        }
        try {
            mAudioPlayer.reset();
        } catch (Exception e) {
        }
    }

    /**
     * The flag is set before the null check, so a later onPrepared still mutes even if no player
     * existed yet.
     */
    public void mute() {
        isMute = true;
        if (mAudioPlayer == null) {
            return;
        }
        try {
            mAudioPlayer.setVolume(0,0);
        } catch (Exception e) {
        }
    }

    /**
     * Restores full volume (1.0) on both channels and clears the flag so later preparations stay
     * audible.
     */
    public void unMute() {
        isMute = false;
        if (mAudioPlayer == null) {
            return;
        }
        try {
            mAudioPlayer.setVolume(1.0f, 1.0f);
        } catch (Exception e) {
        }
    }
    /**
     * Unlike start, this never creates a player: if start was never called it returns without
     * storing the URL.
     */
    public void reStart(String mUrl) {
        if (mAudioPlayer == null) {
            return;
        }
        this.mUrl = mUrl;
        try {
            mAudioPlayer.reset();
            mAudioPlayer.setDataSource(this.mUrl);
            mAudioPlayer.prepareAsync();
            mAudioPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            Log.e(TAG, "reStart failed to load data source", e);
        }
    }

    /**
     * Only resets the player and clears isPlaying. MediaPlayer.release is never called, so the
     * same instance stays usable by start.
     */
    public void release() {
        if (mAudioPlayer == null) {
            return;
        }
        try {
            logger.info("release");
            mAudioPlayer.reset();
            isPlaying = false;
        } catch (Exception e) {
        }
    }

    /**
     * Asks the MediaPlayer directly instead of the isPlaying field, so the answer tracks the real
     * playback state.
     */
    public boolean isPlaying() {
        if (mAudioPlayer == null) {
            return false;
        }
        return mAudioPlayer.isPlaying();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.d(TAG, error.getMessage());
    }

    /**
     * Playback starts only once preparation finishes. mute() is called after start() so the isMute
     * flag governs each newly prepared source.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mAudioPlayer == null){
            return;
        }
        mAudioPlayer.start();
        if (isMute){
            mute();
        }
    }
}
