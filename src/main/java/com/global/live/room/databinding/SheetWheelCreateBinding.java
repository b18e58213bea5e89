/*
 * Binds the sheet_wheel_create layout to eighteen typed, final child-view fields plus the
 * top-level FrameLayout, so callers can work on the sheet without repeated lookups. The inflate
 * overloads build the layout from its resource and hand the root to bind, or a caller may bind a
 * root it inflated itself. bind looks up each required id in turn, nesting one null check inside
 * the next. If every view is found it builds the instance through the private constructor.
 * Otherwise it throws an exception naming the id it stopped on. After that, getRoot and the public
 * fields give fixed references for the binding's lifetime.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLinearLayout;

/**
 * Implementing ViewBinding allows code that handles bindings generically to get the sheet's top
 * view through getRoot.
 */
public final class SheetWheelCreateBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the incoming root to FrameLayout, so
     * the layout's top element must be that class.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * cardCountList and cardFeeList must be CardView instances in the layout, or the casts in bind
     * throw ClassCastException.
     */
    @NonNull
    public final CardView cardCountList;
    @NonNull
    public final CardView cardFeeList;
    /**
     * dialogConfirm, layoutSheetDialog, llFee and llUserCount use the custom fillet widget
     * classes, so the matching layout elements must declare those classes or subclasses.
     */
    @NonNull
    public final FilletLabelTextView dialogConfirm;
    /**
     * dimView is held as a plain View, so its lookup involves no cast and can fail only by being
     * absent.
     */
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivArrowCount;
    @NonNull
    public final ImageView ivArrowFee;
    @NonNull
    public final ImageView ivAutoNext;
    @NonNull
    public final ImageView ivLiveWheelClose;
    @NonNull
    public final ImageView ivLiveWheelReport;
    /**
     * Typed as FilletLabelLinearLayout, so layout_sheet_dialog in the layout must be that class
     * for bind to succeed.
     */
    @NonNull
    public final FilletLabelLinearLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llAutoNext;
    @NonNull
    public final LinearLayout llCountList;
    @NonNull
    public final FilletLinearLayout llFee;
    @NonNull
    public final LinearLayout llFeeList;
    @NonNull
    public final FilletLinearLayout llUserCount;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvFee;

    /**
     * Private, so the only way to get an instance is through bind, which has verified all eighteen
     * children. The constructor just stores the references.
     */
    private SheetWheelCreateBinding(@NonNull FrameLayout rootView, @NonNull CardView cardCountList, @NonNull CardView cardFeeList, @NonNull FilletLabelTextView dialogConfirm, @NonNull View dimView, @NonNull FrameLayout flContent, @NonNull ImageView ivArrowCount, @NonNull ImageView ivArrowFee, @NonNull ImageView ivAutoNext, @NonNull ImageView ivLiveWheelClose, @NonNull ImageView ivLiveWheelReport, @NonNull FilletLabelLinearLayout layoutSheetDialog, @NonNull LinearLayout llAutoNext, @NonNull LinearLayout llCountList, @NonNull FilletLinearLayout llFee, @NonNull LinearLayout llFeeList, @NonNull FilletLinearLayout llUserCount, @NonNull TextView tvCount, @NonNull TextView tvFee) {
        this.rootView = rootView;
        this.cardCountList = cardCountList;
        this.cardFeeList = cardFeeList;
        this.dialogConfirm = dialogConfirm;
        this.dimView = dimView;
        this.flContent = flContent;
        this.ivArrowCount = ivArrowCount;
        this.ivArrowFee = ivArrowFee;
        this.ivAutoNext = ivAutoNext;
        this.ivLiveWheelClose = ivLiveWheelClose;
        this.ivLiveWheelReport = ivLiveWheelReport;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llAutoNext = llAutoNext;
        this.llCountList = llCountList;
        this.llFee = llFee;
        this.llFeeList = llFeeList;
        this.llUserCount = llUserCount;
        this.tvCount = tvCount;
        this.tvFee = tvFee;
    }

    /**
     * Returns the same root object that bind received, whether inflate produced it or the caller
     * passed it in.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout params until
     * the caller adds it to a view group.
     */
    @NonNull
    public static SheetWheelCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it without
     * a check.
     */
    @NonNull
    public static SheetWheelCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root, which
        // bind needs, instead of parent. A non-null parent still gives the root fitting layout
        // params, and attaching is done manually below.
        View root = inflater.inflate(R.layout.sheet_wheel_create, parent, false);
        // Attaching happens before binding, so if bind then throws for a missing id, the root has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path through inflate ends here, so both overloads share bind's checks and its
        // exception.
        return bind(root);
    }

    /**
     * Lookups search the views beneath rootView. Each cast throws ClassCastException if the layout
     * declares an incompatible class for that id.
     */
    @NonNull
    public static SheetWheelCreateBinding bind(@NonNull View rootView) {
        // view_id is set to each id just before its lookup, so when a check fails it still holds
        // that id for the message at the end.
        int view_id = R.id.card_count_list;
        CardView card_count_list = (CardView) ViewBindings.findChildViewById(rootView, view_id);
        if(card_count_list != null) {
            view_id = R.id.card_fee_list;
            CardView card_fee_list = (CardView) ViewBindings.findChildViewById(rootView, view_id);
            if(card_fee_list != null) {
                // The lookups run in alphabetical order of the id names. This order decides which
                // id is reported when several are missing.
                view_id = R.id.dialog_confirm;
                FilletLabelTextView dialog_confirm = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, view_id);
                if(dialog_confirm != null) {
                    view_id = R.id.dim_view;
                    View dim_view = ViewBindings.findChildViewById(rootView, view_id);
                    if(dim_view != null) {
                        view_id = R.id.fl_content;
                        FrameLayout fl_content = (FrameLayout) ViewBindings.findChildViewById(rootView, view_id);
                        if(fl_content != null) {
                            view_id = R.id.iv_arrow_count;
                            ImageView iv_arrow_count = (ImageView) ViewBindings.findChildViewById(rootView, view_id);
                            if(iv_arrow_count != null) {
                                view_id = R.id.iv_arrow_fee;
                                ImageView iv_arrow_fee = (ImageView) ViewBindings.findChildViewById(rootView, view_id);
                                if(iv_arrow_fee != null) {
                                    view_id = R.id.iv_auto_next;
                                    ImageView iv_auto_next = (ImageView) ViewBindings.findChildViewById(rootView, view_id);
                                    if(iv_auto_next != null) {
                                        view_id = R.id.iv_live_wheel_close;
                                        ImageView iv_live_wheel_close = (ImageView) ViewBindings.findChildViewById(rootView, view_id);
                                        if(iv_live_wheel_close != null) {
                                            view_id = R.id.iv_live_wheel_report;
                                            ImageView iv_live_wheel_report = (ImageView) ViewBindings.findChildViewById(rootView, view_id);
                                            if(iv_live_wheel_report != null) {
                                                view_id = R.id.layout_sheet_dialog;
                                                FilletLabelLinearLayout layout_sheet_dialog = (FilletLabelLinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                                if(layout_sheet_dialog != null) {
                                                    view_id = R.id.ll_auto_next;
                                                    LinearLayout ll_auto_next = (LinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                                    if(ll_auto_next != null) {
                                                        view_id = R.id.ll_count_list;
                                                        LinearLayout ll_count_list = (LinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                                        if(ll_count_list != null) {
                                                            // Example of the ordering: if both ll_fee and tv_fee
                                                            // are absent, the check on ll_fee fails first. The
                                                            // message names ll_fee, and ll_fee_list,
                                                            // ll_user_count, tv_count and tv_fee are never
                                                            // looked up.
                                                            view_id = R.id.ll_fee;
                                                            FilletLinearLayout ll_fee = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                                            if(ll_fee != null) {
                                                                view_id = R.id.ll_fee_list;
                                                                LinearLayout ll_fee_list = (LinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                                                if(ll_fee_list != null) {
                                                                    view_id = R.id.ll_user_count;
                                                                    FilletLinearLayout ll_user_count = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, view_id);
                                                                    if(ll_user_count != null) {
                                                                        view_id = R.id.tv_count;
                                                                        TextView tv_count = (TextView) ViewBindings.findChildViewById(rootView, view_id);
                                                                        if(tv_count != null) {
                                                                            view_id = R.id.tv_fee;
                                                                            TextView tv_fee = (TextView) ViewBindings.findChildViewById(rootView, view_id);
                                                                            if(tv_fee != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // views. The root is cast to FrameLayout here, which
                                                                                // throws if the layout's top element is of another
                                                                                // class.
                                                                                return new SheetWheelCreateBinding(((FrameLayout)rootView), card_count_list, card_fee_list, dialog_confirm, dim_view, fl_content, iv_arrow_count, iv_arrow_fee, iv_auto_next, iv_live_wheel_close, iv_live_wheel_report, layout_sheet_dialog, ll_auto_next, ll_count_list, ll_fee, ll_fee_list, ll_user_count, tv_count, tv_fee);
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
        // getResourceName converts the failing numeric id into its resource name so the exception
        // text can be read without looking up the id.
        String missingId = rootView.getResources().getResourceName(view_id);
        // The missing view is reported as a NullPointerException carrying that name. Callers that
        // bind optional layouts must catch it or make sure every id exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
