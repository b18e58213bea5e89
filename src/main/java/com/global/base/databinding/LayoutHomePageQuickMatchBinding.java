/*
 * Binds the home-page quick-match layout, which is inflated directly into a parent view group. The
 * parent becomes the root, and no unattached variant is offered. The binding exposes fifteen child
 * views: four of them QuickMatchItemView slots, plus containers, images and text views. bind looks
 * each one up in a fixed order and builds the binding only when every lookup succeeds. The first
 * missing one ends the search and is named in the thrown exception.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.base.home.QuickMatchItemView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.widget.user.GradientVerticalTextView;

public final class LayoutHomePageQuickMatchBinding implements ViewBinding {
    /**
     * rootView is whatever view bind was given. When reached through inflate, it is the caller's
     * parent group, not a view created here.
     */
    private final View rootView;

    public final ConstraintLayout clBig;

    public final RatioLayout flSheetLottieGuideContainer;

    public final ImageView ivDivision;

    public final ImageView ivTier;

    /**
     * The four QuickMatchItemView fields are separate instances found by distinct IDs: left_one,
     * right_one, right_two and right_three.
     */
    public final QuickMatchItemView leftOne;

    public final FilletLayout llChip;

    public final FilletLayout llRank;

    public final QuickMatchItemView rightOne;

    public final QuickMatchItemView rightThree;

    public final QuickMatchItemView rightTwo;

    public final FakeBoldTextView tvBigName;

    public final TextView tvChipCount;

    public final TextView tvNumberCount;

    public final GradientVerticalTextView tvSeason;

    public final FilletImageView wivBigBg;

    /**
     * Arguments must follow this order. Several parameters share a type (two ImageViews, two
     * FilletLayouts, four QuickMatchItemViews, two TextViews), so swapping them would still
     * compile but bind the wrong views to the fields.
     */
    private LayoutHomePageQuickMatchBinding(View view, ConstraintLayout constraintLayout, RatioLayout ratioLayout,
            ImageView imageView, ImageView imageView2, QuickMatchItemView quickMatchItemView,
            FilletLayout filletLayout, FilletLayout filletLayout2, QuickMatchItemView quickMatchItemView2,
            QuickMatchItemView quickMatchItemView3, QuickMatchItemView quickMatchItemView4,
            FakeBoldTextView fakeBoldTextView, TextView textView, TextView textView2,
            GradientVerticalTextView gradientVerticalTextView, FilletImageView filletImageView) {
        this.rootView = view;
        this.clBig = constraintLayout;
        this.flSheetLottieGuideContainer = ratioLayout;
        this.ivDivision = imageView;
        this.ivTier = imageView2;
        this.leftOne = quickMatchItemView;
        this.llChip = filletLayout;
        this.llRank = filletLayout2;
        this.rightOne = quickMatchItemView2;
        this.rightThree = quickMatchItemView3;
        this.rightTwo = quickMatchItemView4;
        this.tvBigName = fakeBoldTextView;
        this.tvChipCount = textView;
        this.tvNumberCount = textView2;
        this.tvSeason = gradientVerticalTextView;
        this.wivBigBg = filletImageView;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent is rejected up front with a NullPointerException whose message is just
     * "parent", before any inflation happens.
     */
    public static LayoutHomePageQuickMatchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated children to viewGroup, so bind
            // searches the parent for them.
            layoutInflater.inflate(R.layout.layout_home_page_quick_match, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static LayoutHomePageQuickMatchBinding bind(View view) {
        // Lookups run in the same order as the constructor's parameters, and id always holds the
        // ID being searched so the throw below can name it. Example: if cl_big and
        // fl_sheet_lottie_guide_container are found but iv_division is not, the search stops
        // there. The message names iv_division even if later IDs are also absent.
        int id = R.id.cl_big;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.fl_sheet_lottie_guide_container;
            RatioLayout ratioLayout = (RatioLayout) ViewBindings.findChildViewById(view, id);
            if (ratioLayout != null) {
                id = R.id.iv_division;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.iv_tier;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.left_one;
                        QuickMatchItemView quickMatchItemView = (QuickMatchItemView) ViewBindings.findChildViewById(view, id);
                        if (quickMatchItemView != null) {
                            id = R.id.ll_chip;
                            FilletLayout filletLayout = (FilletLayout) ViewBindings.findChildViewById(view, id);
                            if (filletLayout != null) {
                                id = R.id.ll_rank;
                                FilletLayout filletLayout2 = (FilletLayout) ViewBindings.findChildViewById(view, id);
                                if (filletLayout2 != null) {
                                    id = R.id.right_one;
                                    // right_three is looked up before right_two, matching the
                                    // constructor, where rightThree comes before rightTwo. Keep
                                    // the two in step when editing.
                                    QuickMatchItemView quickMatchItemView2 = (QuickMatchItemView) ViewBindings.findChildViewById(view, id);
                                    if (quickMatchItemView2 != null) {
                                        id = R.id.right_three;
                                        QuickMatchItemView quickMatchItemView3 = (QuickMatchItemView) ViewBindings.findChildViewById(view, id);
                                        if (quickMatchItemView3 != null) {
                                            id = R.id.right_two;
                                            QuickMatchItemView quickMatchItemView4 = (QuickMatchItemView) ViewBindings.findChildViewById(view, id);
                                            if (quickMatchItemView4 != null) {
                                                id = R.id.tv_big_name;
                                                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                if (fakeBoldTextView != null) {
                                                    id = R.id.tv_chip_count;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView != null) {
                                                        id = R.id.tv_number_count;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = R.id.tv_season;
                                                            GradientVerticalTextView gradientVerticalTextView = (GradientVerticalTextView) ViewBindings.findChildViewById(view, id);
                                                            if (gradientVerticalTextView != null) {
                                                                id = R.id.wiv_big_bg;
                                                                FilletImageView filletImageView = (FilletImageView) ViewBindings.findChildViewById(view, id);
                                                                if (filletImageView != null) {
                                                                    // The root is not cast, so bind accepts any view
                                                                    // type as long as all fifteen IDs resolve beneath
                                                                    // it.
                                                                    return new LayoutHomePageQuickMatchBinding(view, constraintLayout, ratioLayout, imageView, imageView2, quickMatchItemView, filletLayout, filletLayout2, quickMatchItemView2, quickMatchItemView3, quickMatchItemView4, fakeBoldTextView, textView, textView2, gradientVerticalTextView, filletImageView);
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
        // Reached from any failed lookup. getResourceName turns the int ID into its resource name
        // for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
