/*
 * Holds the views of the mic gift-surprise layout: a FrameLayout root containing an income
 * ImageView, an RtlImageView for the surprise animation, a LinearLayout that groups the count, and
 * an AppCompatTextView showing the count. The inflate overloads create the tree and pass its root
 * to bind. bind fetches the four children by id in a fixed order and fails on the first one
 * absent, so callers get either a fully filled holder or an exception naming the missing view.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.RtlImageView;

public final class MicViewGiftSurpriseViewBinding implements ViewBinding {
    /**
     * Private, with getRoot returning it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIncomeIcn;

    @NonNull
    public final RtlImageView ivSurpriseAnim;

    /**
     * A separate handle on the container of the count, so the whole group can be treated apart
     * from the text view inside it.
     */
    @NonNull
    public final LinearLayout llSurpriseCountLayout;

    @NonNull
    public final AppCompatTextView tvSurpriseCount;

    private MicViewGiftSurpriseViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivIncomeIcn, @NonNull RtlImageView ivSurpriseAnim,
            @NonNull LinearLayout llSurpriseCountLayout,
            @NonNull AppCompatTextView tvSurpriseCount) {
        this.rootView = rootView;
        this.ivIncomeIcn = ivIncomeIcn;
        this.ivSurpriseAnim = ivSurpriseAnim;
        this.llSurpriseCountLayout = llSurpriseCountLayout;
        this.tvSurpriseCount = tvSurpriseCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicViewGiftSurpriseViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root stays detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicViewGiftSurpriseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attachToRoot is false, so the layout's own root is
        // returned and then attached by addView only when attachToParent is true; that path needs
        // a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.mic_view_gift_surprise_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicViewGiftSurpriseViewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId: {
            // Order of checks: income icon, animation, count layout, count text; e.g. if the first
            // two exist and the count layout does not, id holds R.id.ll_surprise_count_layout and
            // the count text is never looked up.
            id = R.id.iv_income_icn;
            ImageView ivIncomeIcn = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomeIcn == null) {
                break missingId;
            }

            id = R.id.iv_surprise_anim;
            RtlImageView ivSurpriseAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivSurpriseAnim == null) {
                break missingId;
            }

            id = R.id.ll_surprise_count_layout;
            LinearLayout llSurpriseCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSurpriseCountLayout == null) {
                break missingId;
            }

            id = R.id.tv_surprise_count;
            AppCompatTextView tvSurpriseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSurpriseCount == null) {
                break missingId;
            }

            // All four children were found; casting the root to FrameLayout throws
            // ClassCastException for any other root type.
            return new MicViewGiftSurpriseViewBinding((FrameLayout) rootView, ivIncomeIcn,
                    ivSurpriseAnim, llSurpriseCountLayout, tvSurpriseCount);
        }
        // getResourceName gives the package:type/entry name for the id held in id, which the
        // message appends to its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
