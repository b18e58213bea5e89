/*
 * Holds typed references to the views of the view_live_input_world_enter layout, whose FrameLayout
 * root contains blue and red frames, each with an icon, a name text and a content row, plus a
 * ratio container, a title, a background image and a background view. The inflate overloads create
 * the layout and pass its root to bind. bind casts the root first, then resolves the twelve
 * children by id in a fixed order. It builds the binding only when all are present and otherwise
 * throws with the first missing id.
 */
package com.global.live.room.databinding;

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

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.RatioLayout;

public final class ViewLiveInputWorldEnterBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as flRoot, since bind casts the given view into
     * both.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by a child lookup: bind casts the root view into it, so it is identical to
     * rootView.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final FrameLayout flTeamBlue;

    /**
     * Typed as RatioLayout although its name suggests a FrameLayout. The lookup assigns it to this
     * class, so the layout must declare it for fl_team_container.
     */
    @NonNull
    public final RatioLayout flTeamContainer;

    @NonNull
    public final FrameLayout flTeamRed;

    @NonNull
    public final ImageView ivTeamBlueIcon;

    @NonNull
    public final ImageView ivTeamRedIcon;

    @NonNull
    public final ImageView ivWorldBg;

    @NonNull
    public final LinearLayout llTeamBlueContent;

    @NonNull
    public final LinearLayout llTeamRedContent;

    @NonNull
    public final FakeBoldTextView tvTeamBlueName;

    @NonNull
    public final FakeBoldTextView tvTeamRedName;

    @NonNull
    public final FakeBoldTextView tvTitle;

    @NonNull
    public final View viewBg;

    /**
     * Private, so the only way in is bind, which passes nothing until every lookup has returned
     * non-null.
     */
    private ViewLiveInputWorldEnterBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRoot, @NonNull FrameLayout flTeamBlue,
            @NonNull RatioLayout flTeamContainer, @NonNull FrameLayout flTeamRed,
            @NonNull ImageView ivTeamBlueIcon, @NonNull ImageView ivTeamRedIcon,
            @NonNull ImageView ivWorldBg, @NonNull LinearLayout llTeamBlueContent,
            @NonNull LinearLayout llTeamRedContent, @NonNull FakeBoldTextView tvTeamBlueName,
            @NonNull FakeBoldTextView tvTeamRedName, @NonNull FakeBoldTextView tvTitle,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.flTeamBlue = flTeamBlue;
        this.flTeamContainer = flTeamContainer;
        this.flTeamRed = flTeamRed;
        this.ivTeamBlueIcon = ivTeamBlueIcon;
        this.ivTeamRedIcon = ivTeamRedIcon;
        this.ivWorldBg = ivWorldBg;
        this.llTeamBlueContent = llTeamBlueContent;
        this.llTeamRedContent = llTeamRedContent;
        this.tvTeamBlueName = tvTeamBlueName;
        this.tvTeamRedName = tvTeamRedName;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveInputWorldEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no parent-based layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveInputWorldEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, not the parent.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.view_live_input_world_enter, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveInputWorldEnterBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child is present.
        FrameLayout flRoot = (FrameLayout) rootView;

        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Order decides what is reported. If fl_team_red and tv_title are both missing, the
            // break happens at fl_team_red, so that id reaches the exception.
            id = R.id.fl_team_blue;
            FrameLayout flTeamBlue = ViewBindings.findChildViewById(rootView, id);
            if (flTeamBlue == null) {
                break missingId;
            }

            id = R.id.fl_team_container;
            RatioLayout flTeamContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTeamContainer == null) {
                break missingId;
            }

            id = R.id.fl_team_red;
            FrameLayout flTeamRed = ViewBindings.findChildViewById(rootView, id);
            if (flTeamRed == null) {
                break missingId;
            }

            id = R.id.iv_team_blue_icon;
            ImageView ivTeamBlueIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamBlueIcon == null) {
                break missingId;
            }

            id = R.id.iv_team_red_icon;
            ImageView ivTeamRedIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamRedIcon == null) {
                break missingId;
            }

            id = R.id.iv_world_bg;
            ImageView ivWorldBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWorldBg == null) {
                break missingId;
            }

            id = R.id.ll_team_blue_content;
            LinearLayout llTeamBlueContent = ViewBindings.findChildViewById(rootView, id);
            if (llTeamBlueContent == null) {
                break missingId;
            }

            id = R.id.ll_team_red_content;
            LinearLayout llTeamRedContent = ViewBindings.findChildViewById(rootView, id);
            if (llTeamRedContent == null) {
                break missingId;
            }

            id = R.id.tv_team_blue_name;
            FakeBoldTextView tvTeamBlueName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBlueName == null) {
                break missingId;
            }

            id = R.id.tv_team_red_name;
            FakeBoldTextView tvTeamRedName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamRedName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. rootView is cast again for the
            // private root field, which therefore equals flRoot.
            return new ViewLiveInputWorldEnterBinding((FrameLayout) rootView, flRoot, flTeamBlue,
                    flTeamContainer, flTeamRed, ivTeamBlueIcon, ivTeamRedIcon, ivWorldBg,
                    llTeamBlueContent, llTeamRedContent, tvTeamBlueName, tvTeamRedName, tvTitle,
                    viewBg);
        }
        // Only reachable by a break, so id is the failed lookup. Its resource name, in the form
        // package:id/entry, makes the message point at the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
