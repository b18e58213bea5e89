/*
 * Holds typed references to the views of the view_live_music_playing_page_view layout: a
 * LinearLayout root with several image views, a seek bar and its parent layout, two time labels, a
 * RecyclerView, two linear rows and a rounded text view. Both inflate overloads create the layout
 * and pass its root to bind. bind resolves the thirteen children by id in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws, naming the first missing
 * id. Fields are final and set once, so the binding always points at the tree it was built from.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.AmplifyTouchSeekBarLayout;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewLiveMusicPlayingPageViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the given view, after all child lookups have
     * succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as RtlImageView, while ivPlay and ivPlayMode are plain ImageView. bind assigns each
     * lookup to these exact types, so the layout's classes must match or the assignment fails with
     * ClassCastException.
     */
    @NonNull
    public final RtlImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPlayMode;

    @NonNull
    public final RtlImageView ivPre;

    @NonNull
    public final RtlImageView ivVoice;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerViewPlaying;

    /**
     * A custom AmplifyTouchSeekBarLayout despite the rl prefix. The generic lookup casts to this
     * class, so the layout must declare it for rl_seekbar_parent.
     */
    @NonNull
    public final AmplifyTouchSeekBarLayout rlSeekbarParent;

    /**
     * An AppCompatSeekBar found by its own id, seekBar, independent of rlSeekbarParent; bind does
     * not check how the two are nested.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final FakeBoldTextView tvCurrentTime;

    @NonNull
    public final FilletTextView tvPlayNow;

    @NonNull
    public final FakeBoldTextView tvTotalTime;

    /**
     * Private, so instances exist only through bind, which calls it only once every view is
     * non-null.
     */
    private ViewLiveMusicPlayingPageViewBinding(@NonNull LinearLayout rootView,
            @NonNull RtlImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayMode,
            @NonNull RtlImageView ivPre, @NonNull RtlImageView ivVoice,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView recyclerViewPlaying,
            @NonNull AmplifyTouchSeekBarLayout rlSeekbarParent, @NonNull AppCompatSeekBar seekBar,
            @NonNull FakeBoldTextView tvCurrentTime, @NonNull FilletTextView tvPlayNow,
            @NonNull FakeBoldTextView tvTotalTime) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPlayMode = ivPlayMode;
        this.ivPre = ivPre;
        this.ivVoice = ivVoice;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.recyclerViewPlaying = recyclerViewPlaying;
        this.rlSeekbarParent = rlSeekbarParent;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvPlayNow = tvPlayNow;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveMusicPlayingPageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent-based layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveMusicPlayingPageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that inflate returns this layout's root for bind; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.view_live_music_playing_page_view, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveMusicPlayingPageViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups follow this order. If ll_empty and tv_play_now were both missing, the break
            // happens at ll_empty, and only that id is reported.
            id = R.id.iv_next;
            RtlImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_play_mode;
            ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayMode == null) {
                break missingId;
            }

            id = R.id.iv_pre;
            RtlImageView ivPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            RtlImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_view_playing;
            RecyclerView recyclerViewPlaying = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPlaying == null) {
                break missingId;
            }

            id = R.id.rl_seekbar_parent;
            AmplifyTouchSeekBarLayout rlSeekbarParent = ViewBindings.findChildViewById(rootView, id);
            if (rlSeekbarParent == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            FakeBoldTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_play_now;
            FilletTextView tvPlayNow = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayNow == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            FakeBoldTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root is cast here, so a
            // non-LinearLayout root fails only after every child was found.
            return new ViewLiveMusicPlayingPageViewBinding((LinearLayout) rootView, ivNext, ivPlay,
                    ivPlayMode, ivPre, ivVoice, llBottom, llEmpty, recyclerViewPlaying,
                    rlSeekbarParent, seekBar, tvCurrentTime, tvPlayNow, tvTotalTime);
        }
        // Reached only through a break, with id holding the failed lookup. Its resource name, in
        // the form package:id/entry, tells which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull result true for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
