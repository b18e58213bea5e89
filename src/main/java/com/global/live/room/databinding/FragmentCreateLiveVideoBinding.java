/*
 * Inflates the create-video layout and binds seventeen of its children into final fields:
 * toolbars, title field, cover images and tip, announcement row, tag container, info card and the
 * preview container. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind. bind looks up every child in a fixed order inside one labeled block
 * and constructs the binding only when none is missing. On the first miss, it throws with that
 * ID's resource name, so an instance always has every field set.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.RtlImageView;

public final class FragmentCreateLiveVideoBinding implements ViewBinding {
    /**
     * The root keeps its ConstraintLayout type, which lets getRoot return it without the caller
     * casting. bind gets it by casting the view passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bottomTools;
    @NonNull
    public final TextView btnGoLive;
    @NonNull
    public final FrameLayout coverPreview;
    @NonNull
    public final EditText etVideoTitle;
    @NonNull
    public final RtlImageView ivVideoBack;
    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final ImageView ivVideoCoverTip;
    @NonNull
    public final ImageView ivVideoEdit;
    @NonNull
    public final LinearLayout liveActions;
    @NonNull
    public final LinearLayout rowVideoAnnouncement;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final LinearLayout topTools;
    @NonNull
    public final TextView tvCoverShadow;
    @NonNull
    public final TextView tvVideoAnnouncement;
    @NonNull
    public final TextView tvVideoCoverTip;
    @NonNull
    public final LinearLayout videoInfoCard;
    @NonNull
    public final FrameLayout videoPreviewContainer;

    /**
     * Private, so the only route to an instance is bind, which supplies seventeen already-checked
     * children. Many parameters are LinearLayout, ImageView or TextView, so changing their order
     * here without changing the call in bind would compile yet bind the wrong views.
     */
    private FragmentCreateLiveVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomTools,
            @NonNull TextView btnGoLive,
            @NonNull FrameLayout coverPreview,
            @NonNull EditText etVideoTitle,
            @NonNull RtlImageView ivVideoBack,
            @NonNull ImageView ivVideoCover,
            @NonNull ImageView ivVideoCoverTip,
            @NonNull ImageView ivVideoEdit,
            @NonNull LinearLayout liveActions,
            @NonNull LinearLayout rowVideoAnnouncement,
            @NonNull LinearLayout tagContainer,
            @NonNull LinearLayout topTools,
            @NonNull TextView tvCoverShadow,
            @NonNull TextView tvVideoAnnouncement,
            @NonNull TextView tvVideoCoverTip,
            @NonNull LinearLayout videoInfoCard,
            @NonNull FrameLayout videoPreviewContainer) {
        this.rootView = rootView;
        this.bottomTools = bottomTools;
        this.btnGoLive = btnGoLive;
        this.coverPreview = coverPreview;
        this.etVideoTitle = etVideoTitle;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoCoverTip = ivVideoCoverTip;
        this.ivVideoEdit = ivVideoEdit;
        this.liveActions = liveActions;
        this.rowVideoAnnouncement = rowVideoAnnouncement;
        this.tagContainer = tagContainer;
        this.topTools = topTools;
        this.tvCoverShadow = tvCoverShadow;
        this.tvVideoAnnouncement = tvVideoAnnouncement;
        this.tvVideoCoverTip = tvVideoCoverTip;
        this.videoInfoCard = videoInfoCard;
        this.videoPreviewContainer = videoPreviewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no layout params come from a container,
        // and the root is left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent. bind needs that root to find the children and to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_create_live_video, parent, false);
        if (attachToParent) {
            // Attaching is done here instead of inside inflate; passing true with a null parent
            // throws NullPointerException at addView before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The caller must pass the root of this same layout: bind searches only the views under
     * rootView, then casts rootView itself. Passing a child, or a view from another layout, leads
     * to the missing-view error or a ClassCastException.
     */
    @NonNull
    public static FragmentCreateLiveVideoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit: any null lookup breaks to the throw after it,
        // skipping the constructor. id always holds the last ID tried, which is the one reported.
        missingId: {
            id = R.id.bottom_tools;
            // The generic lookup result is checked against the declared type on assignment, so a
            // view with this ID that is not a LinearLayout throws ClassCastException instead of
            // taking the missing-view path.
            LinearLayout bottomTools = ViewBindings.findChildViewById(rootView, id);
            if (bottomTools == null) {
                break missingId;
            }
            id = R.id.btn_go_live;
            TextView btnGoLive = ViewBindings.findChildViewById(rootView, id);
            if (btnGoLive == null) {
                break missingId;
            }
            id = R.id.cover_preview;
            FrameLayout coverPreview = ViewBindings.findChildViewById(rootView, id);
            if (coverPreview == null) {
                break missingId;
            }
            id = R.id.et_video_title;
            EditText etVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (etVideoTitle == null) {
                break missingId;
            }
            id = R.id.iv_video_back;
            RtlImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBack == null) {
                break missingId;
            }
            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }
            id = R.id.iv_video_cover_tip;
            ImageView ivVideoCoverTip = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCoverTip == null) {
                break missingId;
            }
            id = R.id.iv_video_edit;
            ImageView ivVideoEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoEdit == null) {
                break missingId;
            }
            id = R.id.live_actions;
            LinearLayout liveActions = ViewBindings.findChildViewById(rootView, id);
            if (liveActions == null) {
                break missingId;
            }
            id = R.id.row_video_announcement;
            LinearLayout rowVideoAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (rowVideoAnnouncement == null) {
                break missingId;
            }
            id = R.id.tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }
            id = R.id.top_tools;
            LinearLayout topTools = ViewBindings.findChildViewById(rootView, id);
            if (topTools == null) {
                break missingId;
            }
            // The same R.id constant is used by the create-party binding, but each lookup is
            // confined to the root it is given, so the two layouts do not interfere.
            id = R.id.tv_cover_shadow;
            TextView tvCoverShadow = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverShadow == null) {
                break missingId;
            }
            id = R.id.tv_video_announcement;
            TextView tvVideoAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoAnnouncement == null) {
                break missingId;
            }
            id = R.id.tv_video_cover_tip;
            TextView tvVideoCoverTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCoverTip == null) {
                break missingId;
            }
            id = R.id.video_info_card;
            LinearLayout videoInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (videoInfoCard == null) {
                break missingId;
            }
            // Last lookup; a miss here reports video_preview_container only after the sixteen
            // earlier views were all found.
            id = R.id.video_preview_container;
            FrameLayout videoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewContainer == null) {
                break missingId;
            }
            // Runs only when the block is not left by a break; the cast still throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new FragmentCreateLiveVideoBinding((ConstraintLayout) rootView, bottomTools, btnGoLive, coverPreview, etVideoTitle, ivVideoBack, ivVideoCover, ivVideoCoverTip, ivVideoEdit, liveActions, rowVideoAnnouncement, tagContainer, topTools, tvCoverShadow, tvVideoAnnouncement, tvVideoCoverTip, videoInfoCard, videoPreviewContainer);
        }
        // getResourceName converts the failed integer ID into its resource name, so the message
        // identifies which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
