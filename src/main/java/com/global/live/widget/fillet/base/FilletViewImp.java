package com.global.live.widget.fillet.base;

import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * What a fillet model does for its view: read the attributes, follow the size and draw.
 */
public interface FilletViewImp {
    void initAttributeSet(AttributeSet attrs);

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onDraw(Canvas canvas);
}
