package com.global.live.ui.indicator;

import android.content.Context;

import com.global.resource.R;

/**
 * Tab of the PK sheet: a PaddingIndicatorTitleView in CB when selected, CT_3 otherwise, like the
 * sheet's CB line indicator.
 */
public class PkIndicatorTitleView extends PaddingIndicatorTitleView {
    public PkIndicatorTitleView(Context context) {
        super(context, R.color.CB, R.color.CT_3);
    }
}
