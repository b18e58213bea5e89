/*
 * Binds the item_rush_recommend_game_view layout. inflate builds the tree and passes its
 * FrameLayout root to bind, which finds three required child views by id in a fixed order. bind
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemRushRecommendGameViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivRushIcon;
    @NonNull
    public final FakeBoldTextView tvRushGameName;
    @NonNull
    public final FilletTextView tvRushGo;

    private ItemRushRecommendGameViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivRushIcon, @NonNull FakeBoldTextView tvRushGameName,
            @NonNull FilletTextView tvRushGo) {
        this.rootView = rootView;
        this.ivRushIcon = ivRushIcon;
        this.tvRushGameName = tvRushGameName;
        this.tvRushGo = tvRushGo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRushRecommendGameViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRushRecommendGameViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item's root; parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.item_rush_recommend_game_view, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRushRecommendGameViewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check breaks out with id naming the absent view. For example, with only
        // tv_rush_go missing, the message names tv_rush_go.
        missingId: {
            id = R.id.iv_rush_icon;
            ImageView ivRushIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRushIcon != null) {
                id = R.id.tv_rush_game_name;
                FakeBoldTextView tvRushGameName = ViewBindings.findChildViewById(rootView, id);
                if (tvRushGameName != null) {
                    id = R.id.tv_rush_go;
                    FilletTextView tvRushGo = ViewBindings.findChildViewById(rootView, id);
                    if (tvRushGo != null) {
                        // Throws ClassCastException if the root is not a FrameLayout.
                        return new ItemRushRecommendGameViewBinding((FrameLayout) rootView, ivRushIcon, tvRushGameName, tvRushGo);
                    }
                }
            }
            break missingId;
        }
        // Resolves id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
