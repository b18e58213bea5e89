/*
 * Binds the views of the item_wheel_select layout to typed fields: a LinearLayout root holding one
 * ImageView and one TextView. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ItemWheelSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivItemGold;
    @NonNull
    public final TextView tvItemCount;

    private ItemWheelSelectBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivItemGold,
                                   @NonNull TextView tvItemCount) {
        this.rootView = rootView;
        this.ivItemGold = ivItemGold;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWheelSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the parent's
        // type while attaching stays under this method's control; attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_wheel_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWheelSelectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.iv_item_gold;
            ImageView ivItemGold = ViewBindings.findChildViewById(rootView, id);
            if (ivItemGold == null) {
                break missingId;
            }

            id = R.id.tv_item_count;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ItemWheelSelectBinding((LinearLayout) rootView, ivItemGold, tvItemCount);
        }
        // id still holds the resource id whose lookup failed, so its full name, in the
        // package:id/entry form, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
