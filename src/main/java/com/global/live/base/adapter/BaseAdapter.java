/*
 * Base RecyclerView adapter that holds its items in mDataList and wraps each list change with a
 * matching adapter notification. Bulk and replace operations trigger a full refresh, while the
 * single-item insert and remove methods send position-precise notifications. Most list-loading
 * methods then call the reset() hook for subclasses. A main-thread handler coalesces refresh
 * requests: notifyDataSetChangedDelay() schedules one refresh, and notifyDataSetChangedNow()
 * cancels any pending one before refreshing immediately. recyclerView is captured on attach and
 * only guards the delayed refresh.
 */
package com.global.live.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * list of objects
     */
    protected List<T> mDataList = new ArrayList<>();
    public Context mContext;
    public RecyclerView recyclerView;

    /**
     * Bound to the main looper so the delayed refresh always runs on the UI thread, whichever
     * thread scheduled it.
     */
    private final Handler notifyHandler = new Handler(Looper.getMainLooper());
    private static final long NOTIFY_DATA_SET_CHANGED_DELAY = 100L;


    /**
     * If the adapter was never attached (recyclerView null) or its view has left the window, the
     * pending refresh is dropped, not deferred.
     */
    private final Runnable notifyDataSetChangedRunnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                notifyDataSetChanged();
            }
        }
    };


    public BaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list adds nothing but still triggers a full refresh and reset().
     */
    public void addData(List<T> list) {
        if (list != null && !list.isEmpty())
            mDataList.addAll(list);
        notifyDataSetChangedNow();
        reset();
    }

    public void addRange(List<T> list) {
        int size = mDataList.size();
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
        }

        // Inserted count is the size difference: with 5 items and 3 added this calls
        // notifyItemRangeInserted(5, 3); a null list notifies a zero-length range.
        notifyItemRangeInserted(size, mDataList.size() - size);
        reset();
    }

    public void addData(T t) {
        if (t != null)
            mDataList.add(t);
        notifyDataSetChangedNow();
        reset();
    }

    public void addData(int position, T t) {
        if (t != null)
            mDataList.add(position, t);
        notifyDataSetChangedNow();
        reset();
    }

    public void addDataInserted(List<T> list) {
        int size = mDataList.size();
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
        }

        notifyItemRangeInserted(size, mDataList.size() - size);
        reset();
    }

    /**
     * Unlike the list variants, a null item sends no notification and reset() is not called.
     */
    public void addDataInserted(T t) {
        if (t != null) {
            mDataList.add(t);
            // After the append, getItemCount() - 1 is the index of the new item.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addDataInserted(int position, T t) {
        if (t != null) {
            mDataList.add(position, t);
            notifyItemInserted(position);
        }
    }

    public void addDataRange(List<T> list) {
        int size = mDataList.size();
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
        }
        notifyItemRangeInserted(size, mDataList.size() - size);
        reset();
    }

    public void setData(List<T> list) {
        mDataList.clear();
        if (list != null && !list.isEmpty())
            mDataList.addAll(list);
        notifyDataSetChangedNow();
        reset();
    }

    /**
     * Passing false leaves the view showing old rows until a later notify; reset() still runs.
     */
    public void setData(List<T> list, boolean isNotify) {
        mDataList.clear();
        if (list != null && !list.isEmpty())
            mDataList.addAll(list);
        if (isNotify) notifyDataSetChangedNow();
        reset();
    }

    public void refreshData(T t, int pos) {
        // Only positions below the current size are replaced and refreshed; larger ones are
        // ignored silently.
        if (pos < mDataList.size()) {
            mDataList.set(pos, t);
            notifyDataSetChangedNow();
        }
    }

    /**
     * Prepends the whole list in order and, unlike addData, skips reset().
     */
    public void addFrontData(List<T> list) {
        if (list != null && !list.isEmpty())
            mDataList.addAll(0, list);
        notifyDataSetChangedNow();
    }

    public void insertFirst(T t) {
        mDataList.add(0, t);
        notifyItemInserted(0);
    }

    public void insert(int position, T t) {
        mDataList.add(position, t);
        notifyItemInserted(position);
    }

    public void insertLast(T t) {
        mDataList.add(t);
        notifyDataSetChangedNow();
    }

    public List<T> getData() {
        return mDataList;
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row after the removed one so their position-dependent views update: with
        // 10 items, removing index 3 leaves 9 and marks positions 3 through 8 changed.
        notifyItemRangeChanged(position, mDataList.size() - position);
    }

    public void remove(T t) {
        // List.remove(Object) removes only the first equal element; a full refresh follows even if
        // nothing matched.
        mDataList.remove(t);
        notifyDataSetChangedNow();
    }

    public void removeList(Collection<?> collection) {
        mDataList.removeAll(collection);
        notifyDataSetChangedNow();
    }

    /**
     * Out-of-range positions return early without notifying, so callers may pass stale indexes.
     */
    public void removeFix(int postion) {
        if (postion < 0 || postion >= mDataList.size()) {
            return;
        }
        try {
            mDataList.remove(postion);
            notifyItemRemoved(postion);
            notifyItemRangeChanged(postion, mDataList.size() - postion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChangedNow();
    }

    /**
     * Empty hook that subclasses override to clear their own state after a data load; the add/set
     * methods call it after notifying.
     */
    public void reset() {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void notifyDataSetChangedNow() {
        // Cancelling first prevents a delayed refresh queued earlier from firing again after this
        // immediate one.
        notifyHandler.removeCallbacks(notifyDataSetChangedRunnable);
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedDelay() {
        notifyHandler.removeCallbacks(notifyDataSetChangedRunnable);
        // Each call restarts the 100 ms timer, so a burst of calls results in a single refresh 100
        // ms after the last one.
        notifyHandler.postDelayed(notifyDataSetChangedRunnable, NOTIFY_DATA_SET_CHANGED_DELAY);
    }

    /**
     * @return the number of the objects in the list
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sgm = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span; the layout manager fills each with that span's last visible
            // position.
            int[] lastPositions = new int[sgm.getSpanCount()];
            sgm.findLastVisibleItemPositions(lastPositions);
            // Uses the highest position across all spans as the result.
            int max = -1;
            for (int p : lastPositions) {
                max = Math.max(max, p);
            }
            return max;
        }
        // Layout managers other than linear or staggered-grid report -1.
        return -1;
    }


    /**
     * Only LinearLayoutManager (and its subclasses) is handled here; a staggered grid gets -1,
     * unlike findLastVisibleItemPosition.
     */
    public int findLastCompletelyVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        return -1;
    }

}
