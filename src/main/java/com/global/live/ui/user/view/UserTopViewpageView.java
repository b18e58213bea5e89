/*
 * A frame layout that copies each touch event it gets onto another view set through setView, and
 * still handles the event in its usual way.
 */
package com.global.live.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UserTopViewpageView extends FrameLayout {

    public UserTopViewpageView(Context context) {
        super(context);
    }

    public UserTopViewpageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTopViewpageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View view;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event also goes straight to the other view's onTouchEvent. Its return value is
        // ignored, so only this layout's own handling decides the result.
        if (view != null) view.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The other view sees every dispatched event before this layout dispatches it. With no
        // view set, the layout behaves like a plain FrameLayout.
        if (view != null) view.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setView(View view) {
        this.view = view;
    }
}
