package com.global.live.base.refresh;

/** Pull-to-refresh and load-more callbacks of the project's refresh layouts. */
public interface OnBHRefreshListener {
    void onRefresh();

    void onLoadMore();
}
