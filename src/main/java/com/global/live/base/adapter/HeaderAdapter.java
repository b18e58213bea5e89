package com.global.live.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter with header views above the items. Subclasses create and bind the items by their
 * index in the data list; the headers take the first adapter positions.
 */
public abstract class HeaderAdapter<T> extends BaseAdapter<T> {

    /** First view type of the headers; each added header takes the next one. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE / 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<Integer> mHeaderTypes = new ArrayList<>();
    private int mNextHeaderType = HEADER_TYPE;
    private String noMoreData;
    private boolean enableLoadMore = true;

    public HeaderAdapter(Context context) {
        super(context);
    }

    public abstract BaseViewHolder<T> onCreateAdapterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindAdapterViewHolder(BaseViewHolder<T> holder, int position);

    /** The view type of the item at [position] of the data list. */
    public int getViewType(int position) {
        return 0;
    }

    public void addHeaderView(View view) {
        if (view == null || mHeaderViews.contains(view)) return;
        mHeaderViews.add(view);
        mHeaderTypes.add(mNextHeaderType++);
        notifyDataSetChangedNow();
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOf(view);
        if (index >= 0) {
            mHeaderViews.remove(index);
            mHeaderTypes.remove(index);
            notifyDataSetChangedNow();
        }
    }

    /** The text that the list's end shows once there is no more to load (read by a subclass's footer). */
    public String getNo_more_data() {
        return noMoreData;
    }

    public void setNo_more_data(String noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Whether the list asks for more at its end (read by a subclass's footer). */
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public boolean containsHeader(View view) {
        return mHeaderViews.contains(view);
    }

    public int getHeadViewCount() {
        return mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return mHeaderTypes.get(position);
        }
        return getViewType(position - mHeaderViews.size());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = mHeaderTypes.indexOf(viewType);
        if (index >= 0) {
            View header = mHeaderViews.get(index);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BaseViewHolder<T>(header);
        }
        return onCreateAdapterViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position >= mHeaderViews.size()) {
            onBindAdapterViewHolder(holder, position - mHeaderViews.size());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public void insertFirst(T t) {
        mDataList.add(0, t);
        notifyItemInserted(mHeaderViews.size());
    }

    @Override
    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(mHeaderViews.size() + position);
        notifyItemRangeChanged(mHeaderViews.size() + position, mDataList.size() - position);
    }

    /** Appends a page of items after the current ones (a null list adds nothing). */
    public void insertLast(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = mHeaderViews.size() + mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
}
