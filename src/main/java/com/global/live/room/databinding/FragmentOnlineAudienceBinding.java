/*
 * Inflates the online-audience layout and binds its indicator container, indicator, divider view
 * and ViewPager2 into final fields. The root is a LinearLayout. Inflating and binding follow the
 * same path as the other bindings: inflate never attaches, the root is added to the parent only on
 * request, and bind checks all four children in order before calling the private constructor.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.indicator.MagicIndicator;

public final class FragmentOnlineAudienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flIndicatorContainer;
    @NonNull
    public final MagicIndicator indicator;
    /**
     * Typed as plain View, so any view class with this ID satisfies the lookup; only its presence
     * is checked.
     */
    @NonNull
    public final View vIndicatorDivider;
    @NonNull
    public final ViewPager2 viewpager2;

    private FragmentOnlineAudienceBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flIndicatorContainer,
            @NonNull MagicIndicator indicator,
            @NonNull View vIndicatorDivider,
            @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.flIndicatorContainer = flIndicatorContainer;
        this.indicator = indicator;
        this.vIndicatorDivider = vIndicatorDivider;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind casts
        // to LinearLayout. The parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_online_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineAudienceBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to that child's ID, so the exception names
        // the first missing view, for example v_indicator_divider when only the first two were
        // found.
        missingId: {
            id = R.id.fl_indicator_container;
            FrameLayout flIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (flIndicatorContainer == null) {
                break missingId;
            }
            // R.id.indicator is the same constant that the wallet activity binding uses; the
            // search is confined to this rootView, so each binding finds its own indicator.
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.v_indicator_divider;
            View vIndicatorDivider = ViewBindings.findChildViewById(rootView, id);
            if (vIndicatorDivider == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, or the cast throws ClassCastException after
            // all lookups succeeded.
            return new FragmentOnlineAudienceBinding((LinearLayout) rootView, flIndicatorContainer, indicator, vIndicatorDivider, viewpager2);
        }
        // Reached only by a break; the message carries the resource name of the ID left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
