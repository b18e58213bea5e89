/*
 * Wraps an inflated view_live_music_voice_adjust_sheet tree, whose root must be a
 * ConstraintLayout, and exposes five of its descendants as non-null typed fields. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and builds the instance
 * only when all five are present; otherwise it throws on the first id it cannot find. The fields
 * are final, so one instance stays tied to one view tree.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.AmplifyVerticalTouchSeekBarLayout;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.VerticalSeekBar;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class ViewLiveMusicVoiceAdjustSheetBinding implements ViewBinding {

    @NonNull
    public final RtlImageView ivVoice;

    @NonNull
    public final RtlImageView ivVoiceAnchorView;

    @NonNull
    public final FilletLinearLayout layoutSheetDialog;

    @NonNull
    public final VerticalSeekBar seekBar;

    @NonNull
    public final AmplifyVerticalTouchSeekBarLayout seekBarParent;

    /**
     * Kept private and returned by getRoot; the public fields are all descendants of this view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ViewLiveMusicVoiceAdjustSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RtlImageView ivVoice, @NonNull RtlImageView ivVoiceAnchorView, @NonNull FilletLinearLayout layoutSheetDialog, @NonNull VerticalSeekBar seekBar, @NonNull AmplifyVerticalTouchSeekBarLayout seekBarParent) {
        this.rootView = rootView;
        this.ivVoice = ivVoice;
        this.ivVoiceAnchorView = ivVoiceAnchorView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.seekBar = seekBar;
        this.seekBarParent = seekBarParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLiveMusicVoiceAdjustSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveMusicVoiceAdjustSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is done by hand below. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.view_live_music_voice_adjust_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveMusicVoiceAdjustSheetBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself. id
        // is reassigned before each lookup so that, if the chain stops, it holds the id that was
        // missing. Example: iv_voice is found but iv_voice_anchorView is not, so control falls out
        // of the nested ifs with id equal to R.id.iv_voice_anchorView.
        int id = R.id.iv_voice;
        RtlImageView ivVoice = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivVoice != null) {
            id = R.id.iv_voice_anchorView;
            RtlImageView ivVoiceAnchorView = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceAnchorView != null) {
                id = R.id.layout_sheet_dialog;
                FilletLinearLayout layoutSheetDialog = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutSheetDialog != null) {
                    id = R.id.seekBar;
                    VerticalSeekBar seekBar = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
                    if (seekBar != null) {
                        id = R.id.seekBarParent;
                        AmplifyVerticalTouchSeekBarLayout seekBarParent = (AmplifyVerticalTouchSeekBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (seekBarParent != null) {
                            // The root is cast only here, after all five lookups succeed, so a
                            // root of another class fails with ClassCastException rather than the
                            // missing-view error.
                            return new ViewLiveMusicVoiceAdjustSheetBinding((ConstraintLayout) rootView, ivVoice, ivVoiceAnchorView, layoutSheetDialog, seekBar, seekBarParent);
                        }
                    }
                }
            }
        }
        // Turns the last id tried into its full resource name so the exception message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
