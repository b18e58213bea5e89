/*
 * Holds references to ten views of the sheet_choose_mood_success layout, among them an AvatarView,
 * a WebImageView, a close ImageView and several text views. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and forwards it to bind. bind looks each id up
 * in the order the fields are declared and stops at the first missing one with a
 * NullPointerException. Otherwise it constructs the binding, whose fields are all final and set
 * once.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;

public final class SheetChooseMoodSuccessBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarMine;
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flBio;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutSheetDialog;
    @NonNull
    public final FilletLinearLayout llDynamics;
    /**
     * Kept private and handed out by getRoot; cast from the view bind received.
     */
    private final FrameLayout rootView;
    @NonNull
    public final FilletTextView tvConfirm;
    @NonNull
    public final ProtoTextView tvSendMes;
    @NonNull
    public final FakeBoldTextView tvTopic;
    @NonNull
    public final WebImageView wivMood;

    /**
     * Only bind calls this, after every argument has been found non-null.
     */
    private SheetChooseMoodSuccessBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatarMine, @NonNull View dimView, @NonNull FrameLayout flBio, @NonNull ImageView ivClose, @NonNull LinearLayout layoutSheetDialog, @NonNull FilletLinearLayout llDynamics, @NonNull FilletTextView tvConfirm, @NonNull ProtoTextView tvSendMes, @NonNull FakeBoldTextView tvTopic, @NonNull WebImageView wivMood) {
        this.rootView = rootView;
        this.avatarMine = avatarMine;
        this.dimView = dimView;
        this.flBio = flBio;
        this.ivClose = ivClose;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llDynamics = llDynamics;
        this.tvConfirm = tvConfirm;
        this.tvSendMes = tvSendMes;
        this.tvTopic = tvTopic;
        this.wivMood = wivMood;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetChooseMoodSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the new root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChooseMoodSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout's own root; with true it
        // would return parent and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.sheet_choose_mood_success, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChooseMoodSuccessBinding bind(@NonNull View rootView) {
        // avatar_mine is checked first; id is overwritten before each later search so the error
        // path below always knows which view was missing.
        int id = R.id.avatar_mine;
        do {
            AvatarView avatarMine = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarMine == null) {
                break;
            }
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break;
            }
            id = R.id.fl_bio;
            FrameLayout flBio = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBio == null) {
                break;
            }
            id = R.id.iv_close;
            // Cast to plain ImageView, so an ImageView subclass declared in the XML under this id
            // also passes.
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break;
            }
            id = R.id.layout_sheet_dialog;
            LinearLayout layoutSheetDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break;
            }
            id = R.id.ll_dynamics;
            FilletLinearLayout llDynamics = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDynamics == null) {
                break;
            }
            id = R.id.tv_confirm;
            FilletTextView tvConfirm = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break;
            }
            id = R.id.tv_send_mes;
            ProtoTextView tvSendMes = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSendMes == null) {
                break;
            }
            id = R.id.tv_topic;
            FakeBoldTextView tvTopic = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break;
            }
            id = R.id.wiv_mood;
            WebImageView wivMood = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (wivMood != null) {
                // rootView must itself be a FrameLayout, or this cast throws ClassCastException
                // even though all ten views were found.
                return new SheetChooseMoodSuccessBinding((FrameLayout) rootView, avatarMine, dimView, flBio, ivClose, layoutSheetDialog, llDynamics, tvConfirm, tvSendMes, tvTopic, wivMood);
            }
        } while (false);
        // For instance, if tv_send_mes is absent, the first seven checks pass and id holds
        // R.id.tv_send_mes. The exception message then ends with its full resource name, and
        // tv_topic and wiv_mood are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
