/*
 * Binds view_live_input_world_tab_content, a LinearLayout root holding three image views, one
 * default and two team images. inflate creates the layout and passes its root to bind. bind finds
 * the three images in order and builds the binding only when all exist, otherwise throwing with
 * the resource name of the first absent one.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ViewLiveInputWorldTabContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivWorldDefault;

    @NonNull
    public final ImageView ivWorldTeam1;

    @NonNull
    public final ImageView ivWorldTeam2;

    /**
     * Private, so bind is the only caller, and it passes the images only after each was found
     * non-null.
     */
    private ViewLiveInputWorldTabContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivWorldDefault, @NonNull ImageView ivWorldTeam1,
            @NonNull ImageView ivWorldTeam2) {
        this.rootView = rootView;
        this.ivWorldDefault = ivWorldDefault;
        this.ivWorldTeam1 = ivWorldTeam1;
        this.ivWorldTeam2 = ivWorldTeam2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveInputWorldTabContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveInputWorldTabContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind, instead of
        // the parent.
        View root = inflater.inflate(R.layout.view_live_input_world_tab_content, parent, false);
        // parent must be non-null here, because addView is called on it whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveInputWorldTabContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Checked in this order: with iv_world_team_1 and iv_world_team_2 both absent, the
            // break happens at team 1, so its id is reported.
            id = R.id.iv_world_default;
            ImageView ivWorldDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivWorldDefault == null) {
                break missingId;
            }

            id = R.id.iv_world_team_1;
            ImageView ivWorldTeam1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWorldTeam1 == null) {
                break missingId;
            }

            id = R.id.iv_world_team_2;
            ImageView ivWorldTeam2 = ViewBindings.findChildViewById(rootView, id);
            if (ivWorldTeam2 == null) {
                break missingId;
            }

            // The root is cast after the lookups, so missing images are reported before a
            // non-LinearLayout root would raise ClassCastException.
            return new ViewLiveInputWorldTabContentBinding((LinearLayout) rootView, ivWorldDefault,
                    ivWorldTeam1, ivWorldTeam2);
        }
        // id still holds the failed lookup. Its full resource name, package:id/entry, goes into
        // the message so the absent child can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
