/*
 * Wraps an inflated sheet_chat_message_gift layout whose root is a FrameLayout and exposes
 * fourteen of its descendant views as typed final fields. Callers either use inflate, which builds
 * the view tree and hands it to bind, or call bind directly on a tree they already have. bind
 * looks up each id in a fixed order and stops at the first one it cannot find. Only when all are
 * present does it call the private constructor, which just stores the references.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Instances come only from bind, so a caller holding one can rely on every public view field being
 * non-null.
 */
public final class SheetChatMessageGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final View dimView;
    @NonNull
    public final RtlImageView ivBgBottom;
    @NonNull
    public final RtlImageView ivBgMid;
    @NonNull
    public final RtlImageView ivBgTop;
    @NonNull
    public final WebImageView ivGift;
    @NonNull
    public final RtlImageView ivLight;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llBg;
    /**
     * The view bind received, narrowed to FrameLayout; it is reachable only through getRoot rather
     * than as a public field.
     */
    private final FrameLayout rootView;
    @NonNull
    public final FakeBoldTextView tvContent;
    @NonNull
    public final FakeBoldTextView tvLater;
    @NonNull
    public final FilletTextView tvNameTag;
    @NonNull
    public final FakeBoldTextView tvTitle;
    @NonNull
    public final FakeBoldTextView tvUse;

    private SheetChatMessageGiftBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent, @NonNull View dimView, @NonNull RtlImageView ivBgBottom, @NonNull RtlImageView ivBgMid, @NonNull RtlImageView ivBgTop, @NonNull WebImageView ivGift, @NonNull RtlImageView ivLight, @NonNull FrameLayout layoutSheetDialog, @NonNull LinearLayout llBg, @NonNull FakeBoldTextView tvContent, @NonNull FakeBoldTextView tvLater, @NonNull FilletTextView tvNameTag, @NonNull FakeBoldTextView tvTitle, @NonNull FakeBoldTextView tvUse) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.dimView = dimView;
        this.ivBgBottom = ivBgBottom;
        this.ivBgMid = ivBgMid;
        this.ivBgTop = ivBgTop;
        this.ivGift = ivGift;
        this.ivLight = ivLight;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llBg = llBg;
        this.tvContent = tvContent;
        this.tvLater = tvLater;
        this.tvNameTag = tvNameTag;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
    }

    /**
     * Returns the FrameLayout bind received, so after inflate it is the layout's own root, never
     * the parent passed in.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static SheetChatMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChatMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false because with true, inflate would return parent instead of
        // the layout root and bind would search the wrong view. parent is still used to resolve
        // the root's layout params.
        View root = inflater.inflate(R.layout.sheet_chat_message_gift, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's FrameLayout root; any other type makes the final cast throw
     * ClassCastException, and a found view of the wrong class fails its own cast the same way.
     */
    @NonNull
    public static SheetChatMessageGiftBinding bind(@NonNull View rootView) {
        int id = R.id.cl_content;
        // The do/while(false) body runs once and lets any failed lookup break to the single error
        // path below. id is assigned before each search, so after a break it still holds the id
        // that was not found.
        do {
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break;
            }
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break;
            }
            id = R.id.iv_bg_bottom;
            RtlImageView ivBgBottom = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBgBottom == null) {
                break;
            }
            id = R.id.iv_bg_mid;
            RtlImageView ivBgMid = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBgMid == null) {
                break;
            }
            id = R.id.iv_bg_top;
            RtlImageView ivBgTop = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBgTop == null) {
                break;
            }
            id = R.id.iv_gift;
            WebImageView ivGift = (WebImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break;
            }
            id = R.id.iv_light;
            RtlImageView ivLight = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break;
            }
            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break;
            }
            id = R.id.ll_bg;
            LinearLayout llBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break;
            }
            id = R.id.tv_content;
            FakeBoldTextView tvContent = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break;
            }
            id = R.id.tv_later;
            FakeBoldTextView tvLater = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break;
            }
            id = R.id.tv_name_tag;
            FilletTextView tvNameTag = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameTag == null) {
                break;
            }
            id = R.id.tv_title;
            FakeBoldTextView tvTitle = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break;
            }
            id = R.id.tv_use;
            FakeBoldTextView tvUse = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUse != null) {
                // Reached only when all fourteen lookups returned a view.
                return new SheetChatMessageGiftBinding((FrameLayout) rootView, clContent, dimView, ivBgBottom, ivBgMid, ivBgTop, ivGift, ivLight, layoutSheetDialog, llBg, tvContent, tvLater, tvNameTag, tvTitle, tvUse);
            }
        } while (false);
        // Example: if tv_later is absent, the loop breaks with id equal to R.id.tv_later,
        // getResourceName gives its full package:id/tv_later name, and the exception message ends
        // with it. Lookups after the failing one never run, so only the first missing view is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
