/*
 * Plays a video through a MediaPlayer drawn into a TextureView that start() adds to a FrameLayout.
 * play() copies its settings into a new player and calls start(). start() ends any earlier run,
 * adds the view and waits for its surface, and then open() builds and prepares the player. Each
 * completion either rewinds for another pass or calls stop() and then the listener, and video size
 * changes feed applyScale().
 */
package cn.galbelor.gift.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Plays an effect video inside a container: a TextureView is added to it, the video plays
 * repeatCount times (at least once) and is then removed, and the listener is told. Scale type 0
 * stretches the video over the container, 1 fits it inside, 2 fills the container and crops.
 */
public class EffectPlayer {
    /**
     * Both methods have defaults, so an implementation may override just onCompletion().
     */
    public interface OnPlayCompletionListener {
        default void onCompletion() {
        }

        default void onPlayCompletion(MediaPlayer mp) {
            onCompletion();
        }
    }

    private final Context context;
    private final OnPlayCompletionListener listener;
    private String path;
    private int scaleType;
    private int gravity;
    private int repeatCount;
    private int played;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private FrameLayout container;

    private EffectPlayer(Context context, OnPlayCompletionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Makes a player with these settings and starts the video in the container. */
    public static EffectPlayer play(Context context, FrameLayout container, String path, int scaleType,
                                    int gravity, int repeatCount, OnPlayCompletionListener listener) {
        EffectPlayer player = new EffectPlayer(context, listener);
        player.scaleType = scaleType;
        player.gravity = gravity;
        player.repeatCount = repeatCount;
        player.path = path;
        player.start(container);
        return player;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void start(FrameLayout container) {
        stop();
        // stop() has already run, so a null container or path leaves nothing playing.
        if (container == null || path == null) return;
        this.container = container;
        played = 0;
        textureView = new TextureView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        // The MediaPlayer is only made once the view's surface texture exists, which is after the
        // view is attached.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                open(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        container.addView(textureView, params);
    }

    private void open(Surface surface) {
        MediaPlayer mp = new MediaPlayer();
        // Set before anything can throw, so that stop() in the catch block releases it.
        mediaPlayer = mp;
        try {
            mp.setSurface(surface);
            mp.setDataSource(path);
            mp.setOnVideoSizeChangedListener((p, w, h) -> applyScale(w, h));
            mp.setOnCompletionListener(p -> {
                // Example: repeatCount 3 rewinds when played reaches 1 and 2 and ends at 3, and 0
                // or less still plays once. repeatCount is read on each pass, so a change during a
                // run applies to that run.
                if (++played < Math.max(1, repeatCount)) {
                    p.seekTo(0);
                    p.start();
                    return;
                }
                // stop() releases this player and removes the view before the listener runs.
                stop();
                if (listener != null) listener.onPlayCompletion(p);
            });
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.prepareAsync();
        } catch (Exception e) {
            // A failure here ends the run like a normal finish, so the listener is still told.
            stop();
            if (listener != null) listener.onPlayCompletion(mp);
        }
    }

    private void applyScale(int videoWidth, int videoHeight) {
        TextureView view = textureView;
        // Type 0 keeps the TextureView's default stretch, and any value other than 2 takes the fit
        // branch.
        if (view == null || videoWidth <= 0 || videoHeight <= 0 || scaleType == 0) return;
        float viewW = view.getWidth();
        float viewH = view.getHeight();
        if (viewW <= 0 || viewH <= 0) return;
        float sx = viewW / videoWidth;
        float sy = viewH / videoHeight;
        float s = scaleType == 2 ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix matrix = new Matrix();
        // The view already stretches the frame to its own size, so these factors undo that and
        // apply s about the centre. Example: with a 1080x1920 view and a 1080x1080 video, sx is 1
        // and sy is 1.78. Fit scales y by 0.5625 into a centred square, and fill scales x by 1.78
        // and crops the sides.
        matrix.setScale(videoWidth * s / viewW, videoHeight * s / viewH, viewW / 2, viewH / 2);
        view.setTransform(matrix);
    }

    /** Stops the video and takes its view out of the container. */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null && container != null) container.removeView(textureView);
        // Clearing it also makes applyScale() ignore size callbacks that arrive late.
        textureView = null;
    }
}
