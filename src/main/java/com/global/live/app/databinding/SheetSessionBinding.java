/*
 * Turns the sheet_session layout into one object that holds typed references to eighteen child
 * views and to its FrameLayout root. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required id in a fixed order, and only when every lookup
 * succeeds does it call the private constructor. The first id that cannot be found ends the chain
 * with a NullPointerException naming that id. After construction the object holds only final
 * references, and callers read the public fields directly.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.fillet.FilletLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance
 * therefore has all eighteen views present.
 */
public final class SheetSessionBinding implements ViewBinding {
    /**
     * dimView is typed as plain View, so bind accepts any view class carrying dim_view and needs
     * no cast for it.
     */
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flAll;
    @NonNull
    public final FrameLayout flIng;
    @NonNull
    public final FrameLayout flReceived;
    @NonNull
    public final FrameLayout flReply;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final FilletLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llChatRoot;
    @NonNull
    public final LinearLayout llFilter;
    /**
     * Although named like a LinearLayout, llPop is bound as a FrameLayout. The element with ll_pop
     * in the layout must be a FrameLayout or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout llPop;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final BaseSmartRefreshLoadLayout refreshLayout;
    /**
     * rootView is the exact view handed to bind, cast to FrameLayout. It is private and reachable
     * only through getRoot.
     */
    private final FrameLayout rootView;
    @NonNull
    public final FakeBoldTextView tvFilter;
    @NonNull
    public final ProtoTextView tvJob;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final ProtoTextView tvTitle;

    /**
     * Returns FrameLayout instead of View, narrowing the ViewBinding return type so callers need
     * no cast to use the root as a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, LayoutInflater does not resolve the root element's layout_* attributes
     * against any container, so whoever later adds getRoot() to a container supplies the layout
     * params.
     */
    @NonNull
    public static SheetSessionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. If attachToParent is true with a
     * null parent, the addView call dereferences null and throws.
     */
    @NonNull
    public static SheetSessionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // rather than the layout's own root, and bind would then search and cast the wrong view.
        // Passing the parent still lets the root's layout params be generated from it.
        View inflate = layoutInflater.inflate(R.layout.sheet_session, viewGroup, false);
        if (attachToParent) {
            // The view is attached by hand only after inflation, so the object handed to bind is
            // still the layout's own root.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches below the given view
     * rather than matching the view itself. Each cast throws ClassCastException if the id sits on
     * a view of another type.
     */
    @NonNull
    public static SheetSessionBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup returns null, id still holds the
        // id that failed and the fall-through to the throw can name it. For example, if ll_filter
        // is absent, id was last set to R.id.ll_filter and the message names ll_filter.
        int id = R.id.dim_view;
        View dimView = ViewBindings.findChildViewById(view, id);
        if (dimView != null) {
            id = R.id.fl_all;
            FrameLayout flAll = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flAll != null) {
                id = R.id.fl_ing;
                FrameLayout flIng = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (flIng != null) {
                    id = R.id.fl_received;
                    FrameLayout flReceived = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (flReceived != null) {
                        id = R.id.fl_reply;
                        FrameLayout flReply = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (flReply != null) {
                            id = R.id.fl_title;
                            FrameLayout flTitle = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (flTitle != null) {
                                id = R.id.iv_arrow;
                                ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivArrow != null) {
                                    id = R.id.iv_filter;
                                    ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivFilter != null) {
                                        id = R.id.layout_sheet_dialog;
                                        FilletLayout layoutSheetDialog = (FilletLayout) ViewBindings.findChildViewById(view, id);
                                        if (layoutSheetDialog != null) {
                                            id = R.id.ll_chat_root;
                                            LinearLayout llChatRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (llChatRoot != null) {
                                                id = R.id.ll_filter;
                                                LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (llFilter != null) {
                                                    id = R.id.ll_pop;
                                                    FrameLayout llPop = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (llPop != null) {
                                                        id = R.id.ll_tab;
                                                        LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (llTab != null) {
                                                            id = R.id.refreshLayout;
                                                            BaseSmartRefreshLoadLayout refreshLayout = (BaseSmartRefreshLoadLayout) ViewBindings.findChildViewById(view, id);
                                                            if (refreshLayout != null) {
                                                                id = R.id.tv_filter;
                                                                FakeBoldTextView tvFilter = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvFilter != null) {
                                                                    id = R.id.tv_job;
                                                                    ProtoTextView tvJob = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvJob != null) {
                                                                        id = R.id.tv_normal;
                                                                        TextView tvNormal = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvNormal != null) {
                                                                            id = R.id.tv_title;
                                                                            ProtoTextView tvTitle = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvTitle != null) {
                                                                                // The root is cast only after all eighteen children
                                                                                // are found, so a root that is not a FrameLayout
                                                                                // fails here with ClassCastException rather than
                                                                                // with the missing-view message.
                                                                                return new SheetSessionBinding((FrameLayout) view, dimView, flAll, flIng, flReceived, flReply, flTitle, ivArrow, ivFilter, layoutSheetDialog, llChatRoot, llFilter, llPop, llTab, refreshLayout, tvFilter, tvJob, tvNormal, tvTitle);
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
        // Reached only when some lookup returned null. getResourceName gives the full
        // "package:id/entry" form of the failing id, for example the tv_job entry when that view
        // is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The constructor only stores its arguments. Many parameters share a type (six FrameLayouts,
     * three ProtoTextView or TextView), so swapping two arguments in the call from bind would
     * compile silently and bind the wrong views.
     */
    private SheetSessionBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull FrameLayout flAll, @NonNull FrameLayout flIng, @NonNull FrameLayout flReceived, @NonNull FrameLayout flReply, @NonNull FrameLayout flTitle, @NonNull ImageView ivArrow, @NonNull ImageView ivFilter, @NonNull FilletLayout layoutSheetDialog, @NonNull LinearLayout llChatRoot, @NonNull LinearLayout llFilter, @NonNull FrameLayout llPop, @NonNull LinearLayout llTab, @NonNull BaseSmartRefreshLoadLayout refreshLayout, @NonNull FakeBoldTextView tvFilter, @NonNull ProtoTextView tvJob, @NonNull TextView tvNormal, @NonNull ProtoTextView tvTitle) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.flAll = flAll;
        this.flIng = flIng;
        this.flReceived = flReceived;
        this.flReply = flReply;
        this.flTitle = flTitle;
        this.ivArrow = ivArrow;
        this.ivFilter = ivFilter;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llChatRoot = llChatRoot;
        this.llFilter = llFilter;
        this.llPop = llPop;
        this.llTab = llTab;
        this.refreshLayout = refreshLayout;
        this.tvFilter = tvFilter;
        this.tvJob = tvJob;
        this.tvNormal = tvNormal;
        this.tvTitle = tvTitle;
    }
}
