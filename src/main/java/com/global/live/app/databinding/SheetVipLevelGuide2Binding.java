/*
 * Turns the sheet_vip_level_guide_2 layout into one object holding typed references to its
 * FrameLayout root and five child views. The inflate overloads create the tree and call bind,
 * which checks each id in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.view.RoundedCornerPenetrationView;
import com.global.live.app.R;
import com.global.live.widget.ProtoTextView;

/**
 * Instances exist only through bind, since the constructor is private, so all five public views
 * are non-null once an instance exists.
 */
public final class SheetVipLevelGuide2Binding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivLine;
    @NonNull
    public final AppCompatImageView ivPic;
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView tvButton;
    @NonNull
    public final ProtoTextView tvContent;
    /**
     * viewAnchor is cast to RoundedCornerPenetrationView, so the view_anchor element in the layout
     * must be that class or a subclass.
     */
    @NonNull
    public final RoundedCornerPenetrationView viewAnchor;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetVipLevelGuide2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null because addView is called on it.
     */
    @NonNull
    public static SheetVipLevelGuide2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind needs,
        // rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.sheet_vip_level_guide_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetVipLevelGuide2Binding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when one returns null the throw below names
        // exactly that id. For example, if tv_button is missing, the message names tv_button.
        int id = R.id.iv_line;
        AppCompatImageView ivLine = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivLine != null) {
            id = R.id.iv_pic;
            AppCompatImageView ivPic = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivPic != null) {
                id = R.id.tv_button;
                AppCompatTextView tvButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvButton != null) {
                    id = R.id.tv_content;
                    ProtoTextView tvContent = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                    if (tvContent != null) {
                        id = R.id.view_anchor;
                        RoundedCornerPenetrationView viewAnchor = (RoundedCornerPenetrationView) ViewBindings.findChildViewById(view, id);
                        if (viewAnchor != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a FrameLayout fails here with ClassCastException.
                            return new SheetVipLevelGuide2Binding((FrameLayout) view, ivLine, ivPic, tvButton, tvContent, viewAnchor);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName gives the failing id's full
        // "package:id/entry" name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private SheetVipLevelGuide2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivLine, @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvButton, @NonNull ProtoTextView tvContent, @NonNull RoundedCornerPenetrationView viewAnchor) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.ivPic = ivPic;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
        this.viewAnchor = viewAnchor;
    }
}
