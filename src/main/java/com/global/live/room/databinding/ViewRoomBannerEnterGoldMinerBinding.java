/*
 * Binds the view_room_banner_enter_gold_miner layout, whose child views are inflated straight into
 * a caller-supplied parent, and exposes five of them as typed fields. inflate attaches the layout
 * to parent and then binds against parent itself. As a result, the stored root, which getRoot
 * returns, is that parent. bind throws a NullPointerException naming the first child ID it cannot
 * find.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

import java.util.Objects;

import org.libpag.PAGImageView;

public final class ViewRoomBannerEnterGoldMinerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout flIconContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final PAGImageView pagView;
    @NonNull
    public final FakeBoldTextView tvGo;

    private ViewRoomBannerEnterGoldMinerBinding(@NonNull View rootView,
            @NonNull FrameLayout flIconContainer, @NonNull ImageView ivIcon,
            @NonNull ImageView ivTag, @NonNull PAGImageView pagView,
            @NonNull FakeBoldTextView tvGo) {
        this.rootView = rootView;
        this.flIconContainer = flIconContainer;
        this.ivIcon = ivIcon;
        this.ivTag = ivTag;
        this.pagView = pagView;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomBannerEnterGoldMinerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is mandatory because the layout is inflated into it; null fails at once with a
        // NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the non-null parent, so the children land in parent
        // and parent becomes the root to search.
        inflater.inflate(R.layout.view_room_banner_enter_gold_miner, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewRoomBannerEnterGoldMinerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so when pag_view is absent the first three checks pass and
        // the exception names pag_view.
        missingId: {
            id = R.id.fl_icon_container;
            FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (flIconContainer == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_go;
            FakeBoldTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            // No cast is needed, since rootView is stored as the plain View it was passed as.
            return new ViewRoomBannerEnterGoldMinerBinding(rootView, flIconContainer, ivIcon, ivTag,
                    pagView, tvGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
