package com.global.live.ui.chat.recorder;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice message ({@link AudioPart}) at a time with its own MediaPlayer, reports buffering,
 * the end or an error to an {@link OnVoicePlayListener}, and the progress once a second to an
 * {@link OnVoicecheduleListener}. With cycle set the voice repeats until {@link #onStop()}.
 */
public class ChatVoiceProxy {
    private static final long TICK_MS = 1000L;

    public interface OnVoicePlayListener {
        void onPlayFinished(AudioPart audio);

        void onPlayerError();

        void onBufferingStart();

        void onBufferingEnd();
    }

    public interface OnVoicecheduleListener {
        /** current: seconds played so far; max: the voice's length in seconds. */
        void currentDuration(long current, long max);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPart current;
    private boolean stop = true;
    private boolean cycle = false;
    private OnVoicePlayListener playListener;
    private OnVoicecheduleListener scheduleListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stop || player == null) {
                return;
            }
            if (scheduleListener != null) {
                try {
                    long max = current != null && current.duration > 0 ? current.duration : player.getDuration();
                    scheduleListener.currentDuration(player.getCurrentPosition() / 1000L, Math.max(max, 0L) / 1000L);
                } catch (IllegalStateException ignored) {
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public void setOnVoicePlayListener(OnVoicePlayListener listener) {
        this.playListener = listener;
    }

    public void setOnVoicecheduleListener(OnVoicecheduleListener listener) {
        this.scheduleListener = listener;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
        if (player != null) {
            player.setLooping(cycle);
        }
    }

    /** True when nothing is playing or preparing. */
    public boolean isStop() {
        return stop;
    }

    /** True while the voice with this id is playing or preparing. */
    public boolean isPlaying(long id) {
        return !stop && current != null && current.id == id;
    }

    /** Stops what plays now and starts [audio]; a missing path reports an error. */
    public void play(AudioPart audio) {
        release();
        current = audio;
        if (audio == null || audio.path == null || audio.path.isEmpty()) {
            if (playListener != null) {
                playListener.onPlayerError();
            }
            return;
        }
        stop = false;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setLooping(cycle);
            mp.setDataSource(audio.path);
            mp.setOnPreparedListener(p -> {
                if (player != p) {
                    return;
                }
                if (playListener != null) {
                    playListener.onBufferingEnd();
                }
                p.start();
                handler.post(tick);
            });
            mp.setOnCompletionListener(p -> {
                if (player != p || cycle) {
                    return;
                }
                AudioPart done = current;
                release();
                if (playListener != null) {
                    playListener.onPlayFinished(done);
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (player == p) {
                    release();
                    if (playListener != null) {
                        playListener.onPlayerError();
                    }
                }
                return true;
            });
            if (playListener != null) {
                playListener.onBufferingStart();
            }
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (playListener != null) {
                playListener.onPlayerError();
            }
        }
    }

    /** Stops the playback without telling the listener. */
    public void onStop() {
        release();
    }

    private void release() {
        stop = true;
        handler.removeCallbacks(tick);
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
    }
}
