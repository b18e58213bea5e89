/*
 * Binds the select-kind layout, whose root is a FilletLinearLayout that is also exposed as
 * fllCountries, together with a title text and a cover image. The inflate overloads create the
 * view unattached, optionally add it to the parent, and pass it to bind, which finds the two
 * children.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class LayoutSelectKindBinding implements ViewBinding {
    private final FilletLinearLayout rootView;

    public final FilletLinearLayout fllCountries;

    public final FakeBoldTextView tvCountriesTitle;

    public final AppCompatImageView wivCountriesCover;

    private LayoutSelectKindBinding(FilletLinearLayout filletLinearLayout, FilletLinearLayout filletLinearLayout2,
            FakeBoldTextView fakeBoldTextView, AppCompatImageView appCompatImageView) {
        this.rootView = filletLinearLayout;
        this.fllCountries = filletLinearLayout2;
        this.tvCountriesTitle = fakeBoldTextView;
        this.wivCountriesCover = appCompatImageView;
    }

    public FilletLinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSelectKindBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutSelectKindBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A null viewGroup with attachToParent true throws a NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_select_kind, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutSelectKindBinding bind(View view) {
        // The root is cast before any lookup. A root of another type therefore fails with
        // ClassCastException rather than the missing-view exception, even when children are also
        // absent. fllCountries is this same cast root, not a found child.
        FilletLinearLayout filletLinearLayout = (FilletLinearLayout) view;
        int id = R.id.tv_countries_title;
        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
        if (fakeBoldTextView != null) {
            id = R.id.wiv_countries_cover;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                // The same object fills both rootView and fllCountries.
                return new LayoutSelectKindBinding(filletLinearLayout, filletLinearLayout, fakeBoldTextView,
                        appCompatImageView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
