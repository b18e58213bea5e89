// Stand-in for the PAG animation library (not served; its renderer is native): the playback that PAGView and PAGImageView share: a view that holds a composition and draws nothing. play() reports start, then end on the next turn of the main loop.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public abstract class PAGPlaybackView<L> extends View {
    private final List<L> listeners = new ArrayList<>();
    private PAGFile composition;
    private String path;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    double progress;
    private boolean playing;

    PAGPlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        this.path = composition == null ? null : composition.path();
        this.progress = 0;
    }

    public String getPath() {
        return path;
    }

    /** Loads the file at this path; returns whether there was one. */
    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        this.path = path;
        return file != null;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(L listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        for (L l : new ArrayList<>(listeners)) {
            onStart(l);
        }
        // The whole play ends on the next main-loop turn, whatever the composition's length or
        // repeat count, with no repeat or update callbacks; the PAG library renders each frame
        // over the duration and reports them.
        post(() -> {
            if (!playing) {
                return;
            }
            playing = false;
            progress = 1;
            for (L l : new ArrayList<>(listeners)) {
                onEnd(l);
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        if (playing) {
            playing = false;
            for (L l : new ArrayList<>(listeners)) {
                onCancel(l);
            }
        }
    }

    /**
     * Only tells whether a composition is set, where the PAG library renders the current frame.
     */
    public boolean flush() {
        return composition != null;
    }

    public void freeCache() {
    }

    abstract void onStart(L listener);

    abstract void onEnd(L listener);

    abstract void onCancel(L listener);
}
