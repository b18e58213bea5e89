/*
 * Binds view_pk_search_result by inflating it straight into a required parent and then binding
 * against that parent, so rootView is the parent ViewGroup, not a view created from the layout.
 * bind checks three children in order and passes them, with the given view, to the constructor.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ImgCardView;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewPkSearchResultBinding implements ViewBinding {
    public final ImgCardView ivAvatar;
    public final FilletTextView pkBotton;
    /**
     * Typed as plain View because it holds whatever view bind received, with no cast.
     */
    private final View rootView;
    public final FakeBoldTextView tvUserName;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private ViewPkSearchResultBinding(View view, ImgCardView imgCardView, FilletTextView filletTextView, FakeBoldTextView fakeBoldTextView) {
        this.rootView = view;
        this.ivAvatar = imgCardView;
        this.pkBotton = filletTextView;
        this.tvUserName = fakeBoldTextView;
    }

    public static ViewPkSearchResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is mandatory: null gives a NullPointerException with the message "parent"
        // before anything is inflated.
        if (viewGroup != null) {
            // The two-argument inflate attaches to a non-null root and returns that root, which is
            // why the parent, rather than the inflated content, is passed to bind.
            layoutInflater.inflate(R.layout.view_pk_search_result, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static ViewPkSearchResultBinding bind(View view) {
        int id = R.id.iv_avatar;
        ImgCardView imgCardView = (ImgCardView) ViewBindings.findChildViewById(view, id);
        if (imgCardView != null) {
            id = R.id.pk_botton;
            FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(view, id);
            if (filletTextView != null) {
                id = R.id.tv_user_name;
                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                if (fakeBoldTextView != null) {
                    return new ViewPkSearchResultBinding(view, imgCardView, filletTextView, fakeBoldTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
