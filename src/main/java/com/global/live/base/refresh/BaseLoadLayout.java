package com.global.live.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

/** A BaseSmartRefreshLoadLayout that starts with load-more only; refresh is left to a parent. */
public class BaseLoadLayout extends BaseSmartRefreshLoadLayout {

    public BaseLoadLayout(Context context) {
        this(context, null);
    }

    public BaseLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableRefresh(false);
    }
}
