/*
 * Builds the shared refresh-and-load list, then turns load-more off once the parent has set it up,
 * so only pull-to-refresh starts enabled.
 */
package com.global.live.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

/** A BaseSmartRefreshLoadLayout that starts with pull-to-refresh only (load-more off). */
public class BaseSmartRefreshLayout extends BaseSmartRefreshLoadLayout {

    public BaseSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }
}
