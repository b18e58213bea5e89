/*
 * Wraps the item_live_quit_stat layout, a LinearLayout root holding two TextViews, tvLabel and
 * tvValue. inflate builds the tree, optionally attaches it, and passes it to bind. bind requires
 * both ids and throws naming the one that is missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

/**
 * Both text fields are guaranteed non-null, because bind checks them before the private
 * constructor runs.
 */
public final class ItemLiveQuitStatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLabel;
    public final TextView tvValue;

    private ItemLiveQuitStatBinding(LinearLayout rootView, TextView tvLabel, TextView tvValue) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemLiveQuitStatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent is used for LayoutParams only; attaching is done separately with addView. A null
     * parent with true throws NullPointerException.
     */
    public static ItemLiveQuitStatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_quit_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveQuitStatBinding bind(View rootView) {
        // tv_label is checked first, so when both views are missing the message names tv_label.
        int id = R.id.tv_label;
        TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLabel != null) {
            id = R.id.tv_value;
            TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue != null) {
                // The root must be a LinearLayout; any other root type throws ClassCastException
                // here, after both children have been found.
                return new ItemLiveQuitStatBinding((LinearLayout) rootView, tvLabel, tvValue);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
