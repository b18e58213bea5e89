/*
 * Gives typed access to six views of the sheet_chat_quick_replay_layout layout: a dim view, a
 * MagicIndicator, a FilletLinearLayout sheet container, two LinearLayouts and a ViewPager2.
 * Creation runs inflate, then bind, then the private constructor. bind throws at the first id it
 * cannot find, so an instance exists only when all six views were located under the FrameLayout
 * root.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.indicator.MagicIndicator;

public final class SheetChatQuickReplayLayoutBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final MagicIndicator indicatorChatQuick;
    /**
     * Typed FilletLinearLayout here, while the same id is cast to FrameLayout, LinearLayout or
     * ConstraintLayout in the other sheet bindings; the cast in bind succeeds only if this
     * layout's view is a FilletLinearLayout or a subclass.
     */
    @NonNull
    public final FilletLinearLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llMrtCenterTitle;
    @NonNull
    public final LinearLayout llTitleLayout;
    /**
     * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 viewpager2ChatQuick;

    private SheetChatQuickReplayLayoutBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull MagicIndicator indicatorChatQuick, @NonNull FilletLinearLayout layoutSheetDialog, @NonNull LinearLayout llMrtCenterTitle, @NonNull LinearLayout llTitleLayout, @NonNull ViewPager2 viewpager2ChatQuick) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.indicatorChatQuick = indicatorChatQuick;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llMrtCenterTitle = llMrtCenterTitle;
        this.llTitleLayout = llTitleLayout;
        this.viewpager2ChatQuick = viewpager2ChatQuick;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetChatQuickReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChatQuickReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps inflate returning the layout root; attaching is done by hand below
        // so bind never receives parent itself.
        View root = inflater.inflate(R.layout.sheet_chat_quick_replay_layout, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChatQuickReplayLayoutBinding bind(@NonNull View rootView) {
        // Searching starts at dim_view; each later step overwrites id first, so on break id is the
        // first view not found.
        int id = R.id.dim_view;
        do {
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break;
            }
            id = R.id.indicator_chat_quick;
            MagicIndicator indicatorChatQuick = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicatorChatQuick == null) {
                break;
            }
            id = R.id.layout_sheet_dialog;
            FilletLinearLayout layoutSheetDialog = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break;
            }
            id = R.id.ll_mrt_center_title;
            LinearLayout llMrtCenterTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMrtCenterTitle == null) {
                break;
            }
            id = R.id.ll_title_layout;
            LinearLayout llTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break;
            }
            id = R.id.viewpager2_chat_quick;
            ViewPager2 viewpager2ChatQuick = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewpager2ChatQuick != null) {
                return new SheetChatQuickReplayLayoutBinding((FrameLayout) rootView, dimView, indicatorChatQuick, layoutSheetDialog, llMrtCenterTitle, llTitleLayout, viewpager2ChatQuick);
            }
        } while (false);
        // If ll_mrt_center_title is missing, the dim_view, indicator_chat_quick and
        // layout_sheet_dialog checks pass and id stays at R.id.ll_mrt_center_title.
        // getResourceName then turns it into the full resource name used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
