// Stand-in for the PAG animation library (not served; its renderer is native): a view that holds a composition and draws nothing. play() reports start, then end on the next turn of the main loop.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;

public class PAGImageView extends PAGPlaybackView<PAGImageView.PAGImageViewListener> {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    public PAGImageView(Context context) {
        this(context, null);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int currentFrame;

    public int currentFrame() {
        return currentFrame;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    /** Moves to this frame; frame 0 also rewinds the progress. */
    public void setCurrentFrame(int frame) {
        currentFrame = Math.max(0, frame);
        if (currentFrame == 0) progress = 0;
    }

    @Override
    void onStart(PAGImageViewListener listener) {
        listener.onAnimationStart(this);
    }

    @Override
    void onEnd(PAGImageViewListener listener) {
        listener.onAnimationEnd(this);
    }

    @Override
    void onCancel(PAGImageViewListener listener) {
        listener.onAnimationCancel(this);
    }
}
