package com.global.live.base.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.live.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A list inside a SmartRefreshLayout, with pull-to-refresh and load-more reported to one
 * OnBHRefreshListener. The BaseRefreshLayout attributes pick a grid (is_grid, grid_span_count) or
 * a horizontal list (is_linear_horizontal); a vertical list otherwise.
 */
public class BaseSmartRefreshLoadLayout extends FrameLayout {

    private final Layout refreshLayout;
    private final RecyclerView recyclerView;
    private final ClassicsHeader header;
    private final ClassicsFooter footer;

    /** The refresh layout, with its enable flags readable (2.1 keeps them protected). */
    private static final class Layout extends SmartRefreshLayout {
        Layout(Context context) {
            super(context);
        }

        boolean refreshEnabled() {
            return mEnableRefresh;
        }

        boolean loadMoreEnabled() {
            return mEnableLoadMore;
        }
    }

    public BaseSmartRefreshLoadLayout(Context context) {
        this(context, null);
    }

    public BaseSmartRefreshLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new Layout(context);
        recyclerView = new RecyclerView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRefreshLayout);
        if (a.getBoolean(R.styleable.BaseRefreshLayout_is_grid, false)) {
            recyclerView.setLayoutManager(new GridLayoutManager(context,
                    Math.max(1, a.getInt(R.styleable.BaseRefreshLayout_grid_span_count, 2))));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context,
                    a.getBoolean(R.styleable.BaseRefreshLayout_is_linear_horizontal, false)
                            ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        }
        a.recycle();
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        header = new ClassicsHeader(context);
        footer = new ClassicsFooter(context);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * For a caller that has given the list its own layout manager first: this layout never
     * replaces it after construction, so the flag changes nothing here.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter, boolean keepLayoutManager) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    /** Scrolls the list so that this position comes to its top. */
    public void MoveToPosition(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    public void setOnBHRefreshListener(final OnBHRefreshListener listener) {
        if (listener == null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setOnLoadMoreListener(null);
            return;
        }
        refreshLayout.setOnRefreshListener(layout -> listener.onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> listener.onLoadMore());
    }

    /** With true the load-more footer stays at the list's end, also once there is no more data. */
    public void setNeedOnlyFooterView(boolean onlyFooter) {
        refreshLayout.setEnableFooterFollowWhenNoMoreData(onlyFooter);
    }

    public void setEnableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public boolean isEnableRefresh() {
        return refreshLayout.refreshEnabled();
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public boolean isEnableLoadMore() {
        return refreshLayout.loadMoreEnabled();
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /** Ends a load-more that failed; the footer shows the failure and more can be asked again. */
    public void finishLoadmoreWithError() {
        refreshLayout.finishLoadMore(false);
    }

    /** The colour of the header's and footer's text and arrows. */
    public void setAccentColor(@ColorInt int color) {
        header.setAccentColor(color);
        footer.setAccentColor(color);
    }

    public void setHeaderHeight(float heightDp) {
        refreshLayout.setHeaderHeight(heightDp);
    }
}
