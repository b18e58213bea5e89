/*
 * Caches the name view of one region row, so binding a row does not search the view tree again.
 */
package com.global.live.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.live.R;

/** One row of SearchFragment's region list (item_region). */
public class RegionHolder extends RecyclerView.ViewHolder {
    public final TextView tv_name;

    public RegionHolder(@NonNull View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
