/*
 * Binds view_party_gala_program_list to typed fields. inflate creates the tree and passes it to
 * bind. bind casts the root to FrameLayout, requires four children in a fixed order and hands them
 * all to the private constructor. Both flRoot and rootView end up holding that same root
 * FrameLayout.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class ViewPartyGalaProgramListBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the root twice, so changes made through either
     * field affect one view.
     */
    public final FrameLayout flRoot;
    public final FilletLinearLayout llProgrammes;
    public final LinearLayoutCompat llSummon;
    private final FrameLayout rootView;
    public final AppCompatTextView tvProgrammeContent;
    public final AppCompatTextView tvSummonContent;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ViewPartyGalaProgramListBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FilletLinearLayout filletLinearLayout, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = frameLayout;
        this.flRoot = frameLayout2;
        this.llProgrammes = filletLinearLayout;
        this.llSummon = linearLayoutCompat;
        this.tvProgrammeContent = appCompatTextView;
        this.tvSummonContent = appCompatTextView2;
    }

    public static ViewPartyGalaProgramListBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for the three-argument form with a null parent, so the result is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ViewPartyGalaProgramListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_party_gala_program_list, viewGroup, false);
        // A true attachToParent with a null viewGroup fails at addView, so callers that attach
        // must pass a parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPartyGalaProgramListBinding bind(View view) {
        // The root cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child exists.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.ll_programmes;
        FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(view, id);
        if (filletLinearLayout != null) {
            id = R.id.ll_summon;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                id = R.id.tv_programme_content;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    // Last required child; bind reaches the constructor only when this one is
                    // found too.
                    id = R.id.tv_summon_content;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView2 != null) {
                        return new ViewPartyGalaProgramListBinding(frameLayout, frameLayout, filletLinearLayout, linearLayoutCompat, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        // Reached when any lookup returned null, and id still holds that lookup's id; for example,
        // R.id.ll_summon when ll_programmes exists but ll_summon does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
