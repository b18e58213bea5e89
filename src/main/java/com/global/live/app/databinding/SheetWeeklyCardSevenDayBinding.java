/*
 * Connects the views of the sheet_weekly_card_seven_day layout to typed fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up eight required children by id and hands them, with the root, to the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * binding, so every field of a returned binding is set and final.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class SheetWeeklyCardSevenDayBinding implements ViewBinding {
    @NonNull
    public final ImageView btBuyAgain;
    @NonNull
    public final View dimView;
    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final ImageView ivWeeklyCardClose;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final FilletTextView percentNum;
    @NonNull
    public final FakeBoldTextView tvPercentAddtional;
    @NonNull
    public final FilletTextView tvPrizeCount;
    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires. It is
     * the same view that was passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind, which passes every argument only after checking
     * it is non-null.
     */
    private SheetWeeklyCardSevenDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView btBuyAgain, @NonNull View dimView, @NonNull ImageView ivLight, @NonNull ImageView ivWeeklyCardClose, @NonNull FrameLayout layoutSheetDialog, @NonNull FilletTextView percentNum, @NonNull FakeBoldTextView tvPercentAddtional, @NonNull FilletTextView tvPrizeCount) {
        this.rootView = rootView;
        this.btBuyAgain = btBuyAgain;
        this.dimView = dimView;
        this.ivLight = ivLight;
        this.ivWeeklyCardClose = ivWeeklyCardClose;
        this.layoutSheetDialog = layoutSheetDialog;
        this.percentNum = percentNum;
        this.tvPercentAddtional = tvPercentAddtional;
        this.tvPrizeCount = tvPrizeCount;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetWeeklyCardSevenDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the root's layout_ attributes get no parent to build
        // layout params from, and the caller must add the returned root to a hierarchy itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SheetWeeklyCardSevenDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent but with attach false, so the parent only supplies layout
        // params for the root; attaching is then done by hand below. Passing attachToParent true
        // with a null viewGroup makes the addView call fail with a NullPointerException.
        View view = inflater.inflate(R.layout.sheet_weekly_card_seven_day, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SheetWeeklyCardSevenDayBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when the chain of null checks falls
        // through, the exception names the first missing view. For example, if iv_light is absent,
        // the btBuyAgain and dimView lookups succeed, id is set to R.id.iv_light, its check fails,
        // every later lookup is skipped, and the message carries that resource's name.
        int id = R.id.bt_buy_again;
        ImageView btBuyAgain = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btBuyAgain != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView != null) {
                id = R.id.iv_light;
                ImageView ivLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLight != null) {
                    id = R.id.iv_weekly_card_close;
                    ImageView ivWeeklyCardClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivWeeklyCardClose != null) {
                        id = R.id.layout_sheet_dialog;
                        FrameLayout layoutSheetDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutSheetDialog != null) {
                            id = R.id.percent_num;
                            FilletTextView percentNum = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                            if (percentNum != null) {
                                id = R.id.tv_percent_addtional;
                                FakeBoldTextView tvPercentAddtional = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvPercentAddtional != null) {
                                    id = R.id.tv_prize_count;
                                    FilletTextView tvPrizeCount = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPrizeCount != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        // The cast of rootView throws ClassCastException if the
                                        // layout root is not a FrameLayout.
                                        return new SheetWeeklyCardSevenDayBinding((FrameLayout) rootView, btBuyAgain, dimView, ivLight, ivWeeklyCardClose, layoutSheetDialog, percentNum, tvPercentAddtional, tvPrizeCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name, so the message identifies
        // the missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
