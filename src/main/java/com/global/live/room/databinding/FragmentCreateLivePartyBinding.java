/*
 * Inflates the create-party layout and binds thirteen of its children, from the join button and
 * name field to the cover, host avatar and announcement row, into final fields. Either inflate
 * overload produces the root view and hands it to bind. bind is the only caller of the private
 * constructor and builds an instance only after every lookup has returned a view. A partly
 * matching layout therefore never yields a binding with null fields. It throws instead, naming the
 * first ID it could not find.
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
import com.global.live.ui.live.view.AvatarView;

public final class FragmentCreateLivePartyBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout; getRoot returns it, and bind obtains it by
     * casting the view it is given.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnJoinParty;
    @NonNull
    public final EditText etPartyName;
    @NonNull
    public final RtlImageView ivPartyBack;
    @NonNull
    public final ImageView ivPartyBackground;
    @NonNull
    public final ImageView ivPartyCover;
    @NonNull
    public final ImageView ivPartyEdit;
    @NonNull
    public final AvatarView ivPartyHost;
    @NonNull
    public final ImageView ivPartyMics;
    @NonNull
    public final FrameLayout partyCoverPreview;
    @NonNull
    public final LinearLayout partyInfoCard;
    @NonNull
    public final LinearLayout rowPartyAnnouncement;
    @NonNull
    public final TextView tvCoverShadow;
    @NonNull
    public final TextView tvPartyAnnouncement;

    /**
     * Only bind calls this, after all thirteen lookups succeeded, so every field is non-null from
     * construction on. The argument order must match the call in bind, because several parameters
     * share a type and a swap would still compile.
     */
    private FragmentCreateLivePartyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnJoinParty,
            @NonNull EditText etPartyName,
            @NonNull RtlImageView ivPartyBack,
            @NonNull ImageView ivPartyBackground,
            @NonNull ImageView ivPartyCover,
            @NonNull ImageView ivPartyEdit,
            @NonNull AvatarView ivPartyHost,
            @NonNull ImageView ivPartyMics,
            @NonNull FrameLayout partyCoverPreview,
            @NonNull LinearLayout partyInfoCard,
            @NonNull LinearLayout rowPartyAnnouncement,
            @NonNull TextView tvCoverShadow,
            @NonNull TextView tvPartyAnnouncement) {
        this.rootView = rootView;
        this.btnJoinParty = btnJoinParty;
        this.etPartyName = etPartyName;
        this.ivPartyBack = ivPartyBack;
        this.ivPartyBackground = ivPartyBackground;
        this.ivPartyCover = ivPartyCover;
        this.ivPartyEdit = ivPartyEdit;
        this.ivPartyHost = ivPartyHost;
        this.ivPartyMics = ivPartyMics;
        this.partyCoverPreview = partyCoverPreview;
        this.partyInfoCard = partyInfoCard;
        this.rowPartyAnnouncement = rowPartyAnnouncement;
        this.tvCoverShadow = tvCoverShadow;
        this.tvPartyAnnouncement = tvPartyAnnouncement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateLivePartyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller must add getRoot() to a
        // container itself, for example when a fragment returns it from its view creation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateLivePartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params, because attachToFalse is always
        // false here. Attaching, if requested, happens in the next step, so it occurs at most
        // once.
        View root = inflater.inflate(R.layout.fragment_create_live_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateLivePartyBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the listed order, and each break leaves id holding the ID just tried.
        // With a missing iv_party_edit, the first five views are found, the sixth lookup returns
        // null, and the message names iv_party_edit; the seven later IDs are never searched.
        missingId: {
            id = R.id.btn_join_party;
            // The lookup's result is assigned straight to a typed variable, so a view with this ID
            // but a different class fails here with ClassCastException rather than being treated
            // as missing.
            TextView btnJoinParty = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinParty == null) {
                break missingId;
            }
            id = R.id.et_party_name;
            EditText etPartyName = ViewBindings.findChildViewById(rootView, id);
            if (etPartyName == null) {
                break missingId;
            }
            id = R.id.iv_party_back;
            RtlImageView ivPartyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyBack == null) {
                break missingId;
            }
            id = R.id.iv_party_background;
            ImageView ivPartyBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyBackground == null) {
                break missingId;
            }
            id = R.id.iv_party_cover;
            ImageView ivPartyCover = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyCover == null) {
                break missingId;
            }
            id = R.id.iv_party_edit;
            ImageView ivPartyEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyEdit == null) {
                break missingId;
            }
            id = R.id.iv_party_host;
            AvatarView ivPartyHost = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyHost == null) {
                break missingId;
            }
            id = R.id.iv_party_mics;
            ImageView ivPartyMics = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyMics == null) {
                break missingId;
            }
            id = R.id.party_cover_preview;
            FrameLayout partyCoverPreview = ViewBindings.findChildViewById(rootView, id);
            if (partyCoverPreview == null) {
                break missingId;
            }
            id = R.id.party_info_card;
            LinearLayout partyInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (partyInfoCard == null) {
                break missingId;
            }
            id = R.id.row_party_announcement;
            LinearLayout rowPartyAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (rowPartyAnnouncement == null) {
                break missingId;
            }
            id = R.id.tv_cover_shadow;
            TextView tvCoverShadow = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverShadow == null) {
                break missingId;
            }
            id = R.id.tv_party_announcement;
            TextView tvPartyAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (tvPartyAnnouncement == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a ConstraintLayout; otherwise this
            // line throws ClassCastException even though every child was found.
            return new FragmentCreateLivePartyBinding((ConstraintLayout) rootView, btnJoinParty, etPartyName, ivPartyBack, ivPartyBackground, ivPartyCover, ivPartyEdit, ivPartyHost, ivPartyMics, partyCoverPreview, partyInfoCard, rowPartyAnnouncement, tvCoverShadow, tvPartyAnnouncement);
        }
        // Reached only through a break. getResourceName turns the integer left in id into its
        // resource name for the message, so the error reads as a layout name rather than a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
