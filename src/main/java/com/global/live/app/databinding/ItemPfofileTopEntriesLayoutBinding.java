/*
 * Binds the item_pfofile_top_entries_layout layout, rooted in a FilletConstraintLayout, to typed
 * references for an entry's name, number, coin icon and arrow. It also covers an extra section
 * inside a FilletLinearLayout that has its own coin and number. Callers inflate through one of the
 * inflate overloads, which end in bind, or call bind on an existing view. bind looks up the seven
 * children in a fixed order and returns a holder only when all exist, so callers can use every
 * field without null checks.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class ItemPfofileTopEntriesLayoutBinding implements ViewBinding {
    public final FilletLinearLayout fllExt;
    public final RtlImageView ivArrow;
    public final AppCompatImageView ivCoin;
    public final AppCompatImageView ivExtCoin;
    /**
     * Returned by getRoot; bind obtains it by casting the view passed in, not by lookup.
     */
    private final FilletConstraintLayout rootView;
    public final FakeBoldTextView tvExtNum;
    public final TextView tvName;
    public final FakeBoldTextView tvNum;

    private ItemPfofileTopEntriesLayoutBinding(FilletConstraintLayout rootView, FilletLinearLayout fllExt, RtlImageView ivArrow, AppCompatImageView ivCoin, AppCompatImageView ivExtCoin, FakeBoldTextView tvExtNum, TextView tvName, FakeBoldTextView tvNum) {
        this.rootView = rootView;
        this.fllExt = fllExt;
        this.ivArrow = ivArrow;
        this.ivCoin = ivCoin;
        this.ivExtCoin = ivExtCoin;
        this.tvExtNum = tvExtNum;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    public FilletConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPfofileTopEntriesLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result is a detached root.
        return inflate(inflater, null, false);
    }

    public static ItemPfofileTopEntriesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the explicit addView below does it, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pfofile_top_entries_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPfofileTopEntriesLayoutBinding bind(View rootView) {
        // Lookups run from fll_ext to tv_num and stop at the first miss, and id always holds the
        // last searched id. For example, if fll_ext, iv_arrow and iv_coin resolve but iv_ext_coin
        // is missing, the message names iv_ext_coin.
        int id = R.id.fll_ext;
        FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (filletLinearLayout != null) {
            id = R.id.iv_arrow;
            RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (rtlImageView != null) {
                id = R.id.iv_coin;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.iv_ext_coin;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView2 != null) {
                        id = R.id.tv_ext_num;
                        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                        if (fakeBoldTextView != null) {
                            id = R.id.tv_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.tv_num;
                                FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                if (fakeBoldTextView2 != null) {
                                    // A root of another type makes this cast throw
                                    // ClassCastException rather than the missing-view error.
                                    return new ItemPfofileTopEntriesLayoutBinding((FilletConstraintLayout) rootView, filletLinearLayout, rtlImageView, appCompatImageView, appCompatImageView2, fakeBoldTextView, textView, fakeBoldTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
