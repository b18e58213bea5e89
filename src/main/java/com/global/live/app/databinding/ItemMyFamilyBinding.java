/*
 * Binds the item_my_family layout, rooted in a LinearLayout, to typed references for a family
 * entry: a chat control, three FakeBoldTextView text fields, and two WebImageViews for cover and
 * level. The inflate overloads inflate the layout detached, optionally attach it to a parent, and
 * pass the root to bind. bind resolves the six children in order and constructs the holder only
 * when all are present; otherwise it throws NullPointerException naming the first one missing.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.WebImageView;

public final class ItemMyFamilyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProtoTextView tvChat;
    public final FakeBoldTextView tvFamilyId;
    public final FakeBoldTextView tvFamilyJoinNum;
    public final FakeBoldTextView tvFamilyTitle;
    public final WebImageView wivCover;
    public final WebImageView wivLevel;

    private ItemMyFamilyBinding(LinearLayout rootView, ProtoTextView tvChat, FakeBoldTextView tvFamilyId, FakeBoldTextView tvFamilyJoinNum, FakeBoldTextView tvFamilyTitle, WebImageView wivCover, WebImageView wivLevel) {
        this.rootView = rootView;
        this.tvChat = tvChat;
        this.tvFamilyId = tvFamilyId;
        this.tvFamilyJoinNum = tvFamilyJoinNum;
        this.tvFamilyTitle = tvFamilyTitle;
        this.wivCover = wivCover;
        this.wivLevel = wivLevel;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyFamilyBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemMyFamilyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below; passing attachToParent as true with a null
        // parent throws at that call.
        View root = inflater.inflate(R.layout.item_my_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyFamilyBinding bind(View rootView) {
        // id is updated before each lookup, so if tv_chat and tv_family_id resolve but
        // tv_family_join_num does not, the exception names tv_family_join_num and later views are
        // never searched.
        int id = R.id.tv_chat;
        ProtoTextView protoTextView = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
        if (protoTextView != null) {
            id = R.id.tv_family_id;
            FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (fakeBoldTextView != null) {
                id = R.id.tv_family_join_num;
                FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                if (fakeBoldTextView2 != null) {
                    id = R.id.tv_family_title;
                    FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                    if (fakeBoldTextView3 != null) {
                        id = R.id.wiv_cover;
                        WebImageView webImageView = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                        if (webImageView != null) {
                            id = R.id.wiv_level;
                            WebImageView webImageView2 = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                            if (webImageView2 != null) {
                                // Reached only after all six lookups succeed; the cast requires
                                // the root to be a LinearLayout.
                                return new ItemMyFamilyBinding((LinearLayout) rootView, protoTextView, fakeBoldTextView, fakeBoldTextView2, fakeBoldTextView3, webImageView, webImageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
