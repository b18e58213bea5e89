/*
 * Binds the sheet_cross_room_pk layout to typed fields: inflate turns the layout resource into a
 * view tree and hands it to bind, which looks up twenty-one required children by id and passes
 * them, with the FrameLayout root, to the private constructor. Both inflate variants end in bind,
 * so every field of a returned binding is non-null. A layout lacking any of the ids never yields a
 * partial binding; bind throws instead. The fields are final and set once, so callers read them
 * directly.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.CrossRoomPkSearchResultView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlEditText;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RoundClipFrameLayout;

/**
 * Implements ViewBinding so code can reach the tree through getRoot; instances come only from
 * bind, because the constructor is private.
 */
public final class SheetCrossRoomPkBinding implements ViewBinding {
    /**
     * The inflated top-level view itself, kept private and exposed through getRoot; bind fills it
     * by casting the passed view to FrameLayout.
     */
    private final FrameLayout rootView;
    /**
     * Declared as plain View rather than a subclass, so bind stores the lookup result without a
     * cast and any view class under dim_view is accepted.
     */
    public final View dimView;
    public final RtlEditText etPkSearch;
    public final FrameLayout flListState;
    public final FilletLayout flPkList;
    public final ImageView imAcceptInvite;
    public final ImageView ivHelp;
    public final RoundClipFrameLayout layoutSheetDialog;
    public final LinearLayout llError;
    public final FilletLabelLinearLayout llMatch;
    public final LinearLayout llPkSearch;
    public final FilletLinearLayout llPkSearchContainer;
    public final ProgressBar loadingProgressBar;
    public final NestedScrollView nsvContent;
    /**
     * Typed as the app's own search-result view class; bind casts to it, so the layout must
     * declare that class or a subclass at pk_search_result_view.
     */
    public final CrossRoomPkSearchResultView pkSearchResultView;
    public final RecyclerView rvPkList;
    public final FilletTextView speedDating;
    public final FakeBoldTextView tvEmpty;
    public final FakeBoldTextView tvError;
    public final FilletTextView tvPkSearch;
    public final FakeBoldTextView tvPkSearchNotice;
    public final FilletTextView tvRefresh;

    /**
     * Takes the root followed by the children in field order; bind passes only views it has
     * already checked for null, so nothing is validated here.
     */
    private SheetCrossRoomPkBinding(FrameLayout frameLayout, View view, RtlEditText rtlEditText, FrameLayout frameLayout2, FilletLayout filletLayout, ImageView imageView, ImageView imageView2, RoundClipFrameLayout roundClipFrameLayout, LinearLayout linearLayout, FilletLabelLinearLayout filletLabelLinearLayout, LinearLayout linearLayout2, FilletLinearLayout filletLinearLayout, ProgressBar progressBar, NestedScrollView nestedScrollView, CrossRoomPkSearchResultView crossRoomPkSearchResultView, RecyclerView recyclerView, FilletTextView filletTextView, FakeBoldTextView fakeBoldTextView, FakeBoldTextView fakeBoldTextView2, FilletTextView filletTextView2, FakeBoldTextView fakeBoldTextView3, FilletTextView filletTextView3) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.etPkSearch = rtlEditText;
        this.flListState = frameLayout2;
        this.flPkList = filletLayout;
        this.imAcceptInvite = imageView;
        this.ivHelp = imageView2;
        this.layoutSheetDialog = roundClipFrameLayout;
        this.llError = linearLayout;
        this.llMatch = filletLabelLinearLayout;
        this.llPkSearch = linearLayout2;
        this.llPkSearchContainer = filletLinearLayout;
        this.loadingProgressBar = progressBar;
        this.nsvContent = nestedScrollView;
        this.pkSearchResultView = crossRoomPkSearchResultView;
        this.rvPkList = recyclerView;
        this.speedDating = filletTextView;
        this.tvEmpty = fakeBoldTextView;
        this.tvError = fakeBoldTextView2;
        this.tvPkSearch = filletTextView2;
        this.tvPkSearchNotice = fakeBoldTextView3;
        this.tvRefresh = filletTextView3;
    }

    /**
     * Returns the FrameLayout root, narrowing the View return type of the ViewBinding interface so
     * callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from, and the caller must attach the root itself.
     */
    public static SheetCrossRoomPkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: viewGroup must be non-null when attachToParent is true, since addView is
     * called on it; with false, viewGroup may be null and only guides the root's LayoutParams.
     */
    public static SheetCrossRoomPkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false to the inflater so it returns the layout root rather than the
        // parent; attaching, when wanted, happens on the next lines, which keeps bind receiving
        // the sheet's own FrameLayout.
        View inflate = layoutInflater.inflate(R.layout.sheet_cross_room_pk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Both inflate paths share bind's checks, so a layout resource missing any required id
        // fails here with the same exception.
        return bind(inflate);
    }

    /**
     * Finds each required child beneath view in a fixed sequence and stops at the first absent
     * one; the nesting means a lookup runs only when every earlier one succeeded. Example: if
     * dim_view exists but ll_error is absent, the lookups stop at ll_error and only it is named in
     * the error, even if later ids are also missing.
     */
    public static SheetCrossRoomPkBinding bind(View view) {
        // missingId always holds the id being looked up, so when a lookup returns null and control
        // falls through to the throw, it names exactly that child.
        int missingId = R.id.dim_view;
        // findChildViewById searches the children of view rather than view itself, so an id placed
        // on the root FrameLayout would not satisfy this check.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dim_view);
        if (findChildViewById != null) {
            missingId = R.id.et_pk_search;
            // Each cast below relies on the layout declaring the matching class; a view found
            // under the right id but of another type throws ClassCastException rather than the
            // NullPointerException at the end.
            RtlEditText rtlEditText = (RtlEditText) ViewBindings.findChildViewById(view, R.id.et_pk_search);
            if (rtlEditText != null) {
                missingId = R.id.fl_list_state;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_list_state);
                if (frameLayout != null) {
                    missingId = R.id.fl_pk_list;
                    FilletLayout filletLayout = (FilletLayout) ViewBindings.findChildViewById(view, R.id.fl_pk_list);
                    if (filletLayout != null) {
                        missingId = R.id.im_accept_invite;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.im_accept_invite);
                        if (imageView != null) {
                            missingId = R.id.iv_help;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_help);
                            if (imageView2 != null) {
                                missingId = R.id.layout_sheet_dialog;
                                RoundClipFrameLayout roundClipFrameLayout = (RoundClipFrameLayout) ViewBindings.findChildViewById(view, R.id.layout_sheet_dialog);
                                if (roundClipFrameLayout != null) {
                                    missingId = R.id.ll_error;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_error);
                                    if (linearLayout != null) {
                                        missingId = R.id.ll_match;
                                        FilletLabelLinearLayout filletLabelLinearLayout = (FilletLabelLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_match);
                                        if (filletLabelLinearLayout != null) {
                                            missingId = R.id.ll_pk_search;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_pk_search);
                                            if (linearLayout2 != null) {
                                                missingId = R.id.ll_pk_search_container;
                                                FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_pk_search_container);
                                                if (filletLinearLayout != null) {
                                                    missingId = R.id.loadingProgressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
                                                    if (progressBar != null) {
                                                        missingId = R.id.nsv_content;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nsv_content);
                                                        if (nestedScrollView != null) {
                                                            missingId = R.id.pk_search_result_view;
                                                            CrossRoomPkSearchResultView crossRoomPkSearchResultView = (CrossRoomPkSearchResultView) ViewBindings.findChildViewById(view, R.id.pk_search_result_view);
                                                            if (crossRoomPkSearchResultView != null) {
                                                                missingId = R.id.rv_pk_list;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_pk_list);
                                                                if (recyclerView != null) {
                                                                    missingId = R.id.speed_dating;
                                                                    FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(view, R.id.speed_dating);
                                                                    if (filletTextView != null) {
                                                                        missingId = R.id.tv_empty;
                                                                        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
                                                                        if (fakeBoldTextView != null) {
                                                                            missingId = R.id.tv_error;
                                                                            FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                                                                            if (fakeBoldTextView2 != null) {
                                                                                missingId = R.id.tv_pk_search;
                                                                                FilletTextView filletTextView2 = (FilletTextView) ViewBindings.findChildViewById(view, R.id.tv_pk_search);
                                                                                if (filletTextView2 != null) {
                                                                                    missingId = R.id.tv_pk_search_notice;
                                                                                    FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_pk_search_notice);
                                                                                    if (fakeBoldTextView3 != null) {
                                                                                        missingId = R.id.tv_refresh;
                                                                                        FilletTextView filletTextView3 = (FilletTextView) ViewBindings.findChildViewById(view, R.id.tv_refresh);
                                                                                        if (filletTextView3 != null) {
                                                                                            // Reached only after all twenty-one lookups succeed;
                                                                                            // the cast of view to FrameLayout requires the bound
                                                                                            // tree's root to be a FrameLayout, otherwise
                                                                                            // ClassCastException is thrown here.
                                                                                            return new SheetCrossRoomPkBinding((FrameLayout) view, findChildViewById, rtlEditText, frameLayout, filletLayout, imageView, imageView2, roundClipFrameLayout, linearLayout, filletLabelLinearLayout, linearLayout2, filletLinearLayout, progressBar, nestedScrollView, crossRoomPkSearchResultView, recyclerView, filletTextView, fakeBoldTextView, fakeBoldTextView2, filletTextView2, fakeBoldTextView3, filletTextView3);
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
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing child by the full resource name that getResourceName returns,
        // for example a package-qualified name ending in id/tv_refresh when only that last lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
