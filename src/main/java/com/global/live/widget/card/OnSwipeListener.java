/*
 * Callback contract for card swipes: progress ratio and direction while swiping, the swiped item
 * with its direction, and a clear notification.
 */
package com.global.live.widget.card;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {

    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();

}
