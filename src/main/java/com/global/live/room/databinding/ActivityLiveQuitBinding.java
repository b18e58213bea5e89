/*
 * Binds the activity_live_quit layout into typed fields, including six ItemLiveQuitStatBinding
 * objects for the stat_* entries. bind resolves sixteen ids in a fixed order under the root. For
 * each stat id it hands the found view to ItemLiveQuitStatBinding.bind before going on, so the
 * nested bindings are built during the walk rather than at the end. The first id that resolves to
 * null ends the walk and is named in a NullPointerException, and the root must be a
 * ConstraintLayout. The inflate overloads inflate the layout, attach it if asked, then delegate to
 * bind.
 */
package com.global.live.room.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ActivityLiveQuitBinding implements ViewBinding {
    public final FrameLayout followButton;

    /**
     * Guidelines are looked up and null-checked like visible views, so a layout without
     * guideline_profile_top or guideline_title_top makes bind fail.
     */
    public final Guideline guidelineProfileTop;

    public final Guideline guidelineTitleTop;

    public final ImageView ivAvatar;

    public final ImageView ivBack;

    public final ImageView ivFollowIcon;

    /**
     * The six stat fields hold nested bindings, not views. Each is built by
     * ItemLiveQuitStatBinding.bind from the view found at its own stat_* id.
     */
    public final ItemLiveQuitStatBinding statCommenters;

    public final ItemLiveQuitStatBinding statDiamond;

    public final ItemLiveQuitStatBinding statDuration;

    public final ItemLiveQuitStatBinding statFollowers;

    public final ItemLiveQuitStatBinding statGifters;

    public final ItemLiveQuitStatBinding statViewers;

    public final LinearLayout statsPanel;

    public final TextView tvFollow;

    public final TextView tvProfileName;

    public final TextView tvTitle;

    /**
     * The view bind received, cast to ConstraintLayout. It is not found by id, and getRoot returns
     * it.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only through bind. Arguments are stored unchecked because bind
     * has already rejected nulls.
     */
    private ActivityLiveQuitBinding(ConstraintLayout rootView, FrameLayout followButton, Guideline guidelineProfileTop, Guideline guidelineTitleTop, ImageView ivAvatar, ImageView ivBack, ImageView ivFollowIcon, ItemLiveQuitStatBinding statCommenters, ItemLiveQuitStatBinding statDiamond, ItemLiveQuitStatBinding statDuration, ItemLiveQuitStatBinding statFollowers, ItemLiveQuitStatBinding statGifters, ItemLiveQuitStatBinding statViewers, LinearLayout statsPanel, TextView tvFollow, TextView tvProfileName, TextView tvTitle) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.guidelineProfileTop = guidelineProfileTop;
        this.guidelineTitleTop = guidelineTitleTop;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivFollowIcon = ivFollowIcon;
        this.statCommenters = statCommenters;
        this.statDiamond = statDiamond;
        this.statDuration = statDuration;
        this.statFollowers = statFollowers;
        this.statGifters = statGifters;
        this.statViewers = statViewers;
        this.statsPanel = statsPanel;
        this.tvFollow = tvFollow;
        this.tvProfileName = tvProfileName;
        this.tvTitle = tvTitle;
    }

    /**
     * view is both the search root and, once cast to ConstraintLayout, the binding root. A root of
     * another class throws ClassCastException only after every lookup passes.
     */
    public static ActivityLiveQuitBinding bind(View view) {
        // Reassigned inside each lookup, so after a null result it still names the id that was
        // missing.
        int id;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id = R.id.follow_button);
        if (frameLayout != null) {
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id = R.id.guideline_profile_top);
            if (guideline != null) {
                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, id = R.id.guideline_title_top);
                if (guideline1 != null) {
                    ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_avatar);
                    if (imageView1 != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_back);
                        if (imageView2 != null) {
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_follow_icon);
                            if (imageView3 != null) {
                                // Stat entries are found as plain View first, and only a non-null
                                // one reaches ItemLiveQuitStatBinding.bind. A missing stat reports
                                // its own stat_* id here. An exception from inside the nested bind
                                // comes from that call instead and stops the remaining lookups.
                                View commentersView = ViewBindings.findChildViewById(view, id = R.id.stat_commenters);
                                if (commentersView != null) {
                                    // The nested binding is built before the next id is searched.
                                    // For example, if stat_diamond is absent, commentersBinding
                                    // has already been built and is simply dropped when the
                                    // exception is thrown.
                                    ItemLiveQuitStatBinding commentersBinding = ItemLiveQuitStatBinding.bind(commentersView);
                                    View diamondView = ViewBindings.findChildViewById(view, id = R.id.stat_diamond);
                                    if (diamondView != null) {
                                        ItemLiveQuitStatBinding diamondBinding = ItemLiveQuitStatBinding.bind(diamondView);
                                        View durationView = ViewBindings.findChildViewById(view, id = R.id.stat_duration);
                                        if (durationView != null) {
                                            ItemLiveQuitStatBinding durationBinding = ItemLiveQuitStatBinding.bind(durationView);
                                            View followersView = ViewBindings.findChildViewById(view, id = R.id.stat_followers);
                                            if (followersView != null) {
                                                ItemLiveQuitStatBinding followersBinding = ItemLiveQuitStatBinding.bind(followersView);
                                                View giftersView = ViewBindings.findChildViewById(view, id = R.id.stat_gifters);
                                                if (giftersView != null) {
                                                    ItemLiveQuitStatBinding giftersBinding = ItemLiveQuitStatBinding.bind(giftersView);
                                                    View viewersView = ViewBindings.findChildViewById(view, id = R.id.stat_viewers);
                                                    if (viewersView != null) {
                                                        ItemLiveQuitStatBinding viewersBinding = ItemLiveQuitStatBinding.bind(viewersView);
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.stats_panel);
                                                        if (linearLayout != null) {
                                                            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_follow);
                                                            if (textView1 != null) {
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_profile_name);
                                                                if (textView3 != null) {
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_title);
                                                                    // The local suffixes do not follow lookup order:
                                                                    // textView3 holds tv_profile_name and textView2
                                                                    // holds tv_title. The constructor call orders them
                                                                    // to match its parameters.
                                                                    if (textView2 != null)
                                                                        return new ActivityLiveQuitBinding((ConstraintLayout) view, frameLayout, guideline, guideline1, imageView1, imageView2, imageView3, commentersBinding, diamondBinding, durationBinding, followersBinding, giftersBinding, viewersBinding, linearLayout, textView1, textView3, textView2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName gives the missing id's
        // package:type/entry name for the message.
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No parent is passed, so the root gets no container layout params, and the caller must attach
     * getRoot() itself.
     */
    public static ActivityLiveQuitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLiveQuitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root suitable layout params
        // while keeping the inflated root as the return value passed to bind.
        View view = inflater.inflate(R.layout.activity_live_quit, parent, false);
        // A true flag with a null parent throws NullPointerException at addView. When parent is
        // given, the view is attached before bind runs, so it stays attached even if bind then
        // throws.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object bind received.
        return this.rootView;
    }
}
