/*
 * Holds typed references to the views of R.layout.item_user_sheet_gift: a FilletLayout root, five
 * ImageViews, a price TextView and a WebImageView. inflate builds the tree and delegates to bind.
 * bind checks the seven child IDs in a fixed order and either constructs the binding or throws on
 * the first one absent. The root is exposed twice: as rootView through getRoot and as the public
 * flGift field.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletLayout;

public final class ItemUserSheetGiftBinding implements ViewBinding {
    @NonNull
    public final FilletLayout flGift;
    @NonNull
    public final ImageView ivGiftRelation;
    @NonNull
    public final ImageView ivGiftVideo;
    @NonNull
    public final ImageView ivGiftWorld;
    @NonNull
    public final ImageView ivGold;
    @NonNull
    public final ImageView ivNocost;
    @NonNull
    private final FilletLayout rootView;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final WebImageView wivGift;

    @Override
    @NonNull
    public FilletLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserSheetGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemUserSheetGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the item root. viewGroup, if given, only
        // supplies layout params until the manual addView below, which needs a non-null viewGroup
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_user_sheet_gift, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemUserSheetGiftBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a view of another type throws ClassCastException
        // even when every child is present.
        FilletLayout filletLayout = (FilletLayout) view;
        // i is reassigned before each lookup and so names the failing ID in the exception. For
        // example, if the three iv_gift_* views are found but iv_gold is not, i stops at
        // R.id.iv_gold and the later IDs are never searched.
        int i = R.id.iv_gift_relation;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_gift_video;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.iv_gift_world;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.iv_gold;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.iv_nocost;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.tv_price;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.wiv_gift;
                                WebImageView webImageView = (WebImageView) ViewBindings.findChildViewById(view, i);
                                if (webImageView != null) {
                                    return new ItemUserSheetGiftBinding(filletLayout, filletLayout, imageView, imageView2, imageView3, imageView4, imageView5, textView, webImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returns null; getResourceName turns the saved ID
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private ItemUserSheetGiftBinding(@NonNull FilletLayout filletLayout, @NonNull FilletLayout filletLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView, @NonNull WebImageView webImageView) {
        this.rootView = filletLayout;
        this.flGift = filletLayout2;
        this.ivGiftRelation = imageView;
        this.ivGiftVideo = imageView2;
        this.ivGiftWorld = imageView3;
        this.ivGold = imageView4;
        this.ivNocost = imageView5;
        this.tvPrice = textView;
        this.wivGift = webImageView;
    }
}
