package com.global.live.ui.indicator;

import android.content.Context;

import com.global.resource.R;

/**
 * Tab of the game sheet's dark strip: a PaddingIndicatorTitleView in live_white when selected,
 * live_white_60 otherwise, like the strip's white line indicator.
 */
public class ChipActivityIndicatorTitleView extends PaddingIndicatorTitleView {
    public ChipActivityIndicatorTitleView(Context context) {
        super(context, R.color.live_white, R.color.live_white_60);
    }
}
