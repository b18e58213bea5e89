// Stand-in for the PAG animation library (not served; its renderer is native): a view that holds a composition and draws nothing. play() reports start, then end on the next turn of the main loop.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;

public class PAGView extends PAGPlaybackView<PAGView.PAGViewListener> {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void onStart(PAGViewListener listener) {
        listener.onAnimationStart(this);
    }

    @Override
    void onEnd(PAGViewListener listener) {
        listener.onAnimationEnd(this);
    }

    @Override
    void onCancel(PAGViewListener listener) {
        listener.onAnimationCancel(this);
    }
}
