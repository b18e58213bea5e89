/*
 * Inflates the wallet activity layout and keeps typed references to its header frame, indicator,
 * back image and pager, so callers avoid repeated view lookups. Both inflate overloads end in
 * bind. bind looks up each required child by ID in a fixed order and builds the object only when
 * all four are found. The root is cast to FrameLayout, so a layout with a different top view fails
 * in bind with ClassCastException.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.indicator.MagicIndicator;

public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flHeader;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final RtlImageView ivBack;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityWalletBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flHeader,
            @NonNull MagicIndicator indicator,
            @NonNull RtlImageView ivBack,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flHeader = flHeader;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params. Attaching is done
        // by addView below, which throws NullPointerException if attachToParent is true and parent
        // is null.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view just
        // tried, so the error names the first missing child. For example, a layout without iv_back
        // stops there, and view_pager is never looked up.
        missingId: {
            id = R.id.fl_header;
            FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
            if (flHeader == null) {
                break missingId;
            }
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.iv_back;
            RtlImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityWalletBinding((FrameLayout) rootView, flHeader, indicator, ivBack, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
