/*
 * Holds the views of the operation row in the group chat layout, rooted at a LinearLayout. Its
 * eleven children include a ChatAvatarView, a CardView with an AppCompatImageView inside, an
 * RtlImageView arrow, two LinearLayout containers, four FakeBoldTextViews, and a
 * UserGenderAndVipLayout2. Both inflate overloads create the tree and pass its root to bind. bind
 * looks up the eleven children one by one in a fixed order, throws at the first one absent, and
 * otherwise passes them all to the private constructor, so a returned holder has no unset field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.UserGenderAndVipLayout2;
import com.global.live.widget.user.ChatAvatarView;

public final class RoomChatGroupOpLayoutBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatAvatarView avatarView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RtlImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Container of the name row, kept as its own reference beside tvName.
     */
    @NonNull
    public final LinearLayout llName;

    /**
     * Container of the operation content, separate from the title, text and go text views it may
     * hold.
     */
    @NonNull
    public final LinearLayout llOpContent;

    @NonNull
    public final FakeBoldTextView tvGo;

    @NonNull
    public final FakeBoldTextView tvName;

    @NonNull
    public final FakeBoldTextView tvText;

    @NonNull
    public final FakeBoldTextView tvTitle;

    /**
     * Unlike the other ids, this one is camelCase, so the field and the id look alike:
     * R.id.userGenderAndVipLayout.
     */
    @NonNull
    public final UserGenderAndVipLayout2 userGenderAndVipLayout;

    /**
     * Takes the eleven children in the same order bind finds them; all are stored as public final
     * fields and never reassigned.
     */
    private RoomChatGroupOpLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ChatAvatarView avatarView, @NonNull CardView cardView,
            @NonNull RtlImageView ivArrow, @NonNull AppCompatImageView ivImage,
            @NonNull LinearLayout llName, @NonNull LinearLayout llOpContent,
            @NonNull FakeBoldTextView tvGo, @NonNull FakeBoldTextView tvName,
            @NonNull FakeBoldTextView tvText, @NonNull FakeBoldTextView tvTitle,
            @NonNull UserGenderAndVipLayout2 userGenderAndVipLayout) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.ivArrow = ivArrow;
        this.ivImage = ivImage;
        this.llName = llName;
        this.llOpContent = llOpContent;
        this.tvGo = tvGo;
        this.tvName = tvName;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.userGenderAndVipLayout = userGenderAndVipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomChatGroupOpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, leaving the root detached with no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomChatGroupOpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; with attachToRoot false the inflater
        // returns the layout's own root, and addView below attaches it once when attachToParent is
        // true, throwing NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.room_chat_group_op_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatGroupOpLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id left in `id`.
        int id;
        missingId: {
            // Children are searched in this order: avatar, card, arrow, image, name row, op
            // content, go, name, text, title, gender/VIP layout. The block is left at the first
            // miss, so later children are not searched.
            id = R.id.avatar_view;
            ChatAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            RtlImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Worked case: if the first four lookups succeed and ll_name is absent, the block is
            // left here with id equal to R.id.ll_name, and the message names ll_name even if tv_go
            // or tv_title is also missing.
            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_op_content;
            LinearLayout llOpContent = ViewBindings.findChildViewById(rootView, id);
            if (llOpContent == null) {
                break missingId;
            }

            id = R.id.tv_go;
            FakeBoldTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_text;
            FakeBoldTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userGenderAndVipLayout;
            // Each lookup narrows the found view to the field's type, so a child with the right id
            // but another view type throws ClassCastException instead of being reported as
            // missing.
            UserGenderAndVipLayout2 userGenderAndVipLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (userGenderAndVipLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root must itself be a LinearLayout
            // or the cast throws ClassCastException.
            return new RoomChatGroupOpLayoutBinding((LinearLayout) rootView, avatarView, cardView,
                    ivArrow, ivImage, llName, llOpContent, tvGo, tvName, tvText, tvTitle,
                    userGenderAndVipLayout);
        }
        // getResourceName turns the id that stopped the search into its package:type/entry name,
        // so the message names the first child missing in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
