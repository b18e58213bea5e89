/*
 * Binds String items from HeaderAdapter's mDataList by handing each one, with its position, to the
 * holder's own bind method; every position reports view type 0.
 */
package com.global.live.ui.post;

import android.content.Context;
import android.view.ViewGroup;

import com.global.live.base.adapter.BaseViewHolder;
import com.global.live.base.adapter.HeaderAdapter;

public class PostAdapter extends HeaderAdapter<String> {
    public PostAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindAdapterViewHolder(BaseViewHolder holder, int position) {
        // The position is used as a direct index into mDataList, so the holder gets both the item
        // and that same index.
        holder.bind(mDataList.get(position), position);
    }

    @Override
    public int getViewType(int position) {
        // One view type for every row, so onCreateAdapterViewHolder always receives viewType 0.
        return 0;
    }
}
