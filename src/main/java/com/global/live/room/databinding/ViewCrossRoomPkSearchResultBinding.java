/*
 * Inflates the view_cross_room_pk_search_result layout straight into a caller-supplied parent,
 * then resolves five typed children from that parent through bind. The binding's root is whatever
 * view bind receives, kept as a plain View with no cast, and getRoot returns that view. A
 * successful bind never leaves a field null.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.LiveAvatarView;

public final class ViewCrossRoomPkSearchResultBinding implements ViewBinding {
    /**
     * Holds the view given to bind; after inflate this is the parent itself, not a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LiveAvatarView avatarView;
    @NonNull
    public final FilletLayout flAvatar;
    @NonNull
    public final FilletTextView tvPk;
    @NonNull
    public final FakeBoldTextView tvUserId;
    @NonNull
    public final FakeBoldTextView tvUserName;

    private ViewCrossRoomPkSearchResultBinding(@NonNull View rootView, @NonNull LiveAvatarView avatarView, @NonNull FilletLayout flAvatar, @NonNull FilletTextView tvPk, @NonNull FakeBoldTextView tvUserId, @NonNull FakeBoldTextView tvUserName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.flAvatar = flAvatar;
        this.tvPk = tvPk;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCrossRoomPkSearchResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, inflate attaches the inflated content to parent, and bind then
            // searches all of parent's descendants. If parent already holds another view with one
            // of these ids, the lookup may resolve to whichever match the search reaches first.
            inflater.inflate(R.layout.view_cross_room_pk_search_result, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ViewCrossRoomPkSearchResultBinding bind(@NonNull View rootView) {
        int id = R.id.avatar_view;
        LiveAvatarView avatarView = (LiveAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.fl_avatar;
            FilletLayout flAvatar = (FilletLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAvatar != null) {
                id = R.id.tv_pk;
                FilletTextView tvPk = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPk != null) {
                    id = R.id.tv_user_id;
                    FakeBoldTextView tvUserId = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvUserId != null) {
                        id = R.id.tv_user_name;
                        FakeBoldTextView tvUserName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvUserName != null) {
                            return new ViewCrossRoomPkSearchResultBinding(rootView, avatarView, flAvatar, tvPk, tvUserId, tvUserName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
