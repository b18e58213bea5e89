/*
 * Wraps the sheet_rush_sound_set layout, exposing its dim view, two LinearLayout rows, the
 * FilletLinearLayout dialog container and two AppSwitch controls as final fields. inflate creates
 * the view tree from the layout and passes its root to bind. bind resolves six child IDs one after
 * another and constructs the binding only when every one is present. Fields are assigned once in
 * the private constructor, so a binding refers to the same view instances for its whole lifetime.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.AppSwitch;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class SheetRushSoundSetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final LinearLayout flSettingBgm;
    @NonNull
    public final LinearLayout flSpeak;
    @NonNull
    public final FilletLinearLayout layoutSheetDialog;
    @NonNull
    public final AppSwitch switchSettingBgm;
    @NonNull
    public final AppSwitch switchSpeak;

    private SheetRushSoundSetBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull FilletLinearLayout filletLinearLayout, @NonNull AppSwitch appSwitch, @NonNull AppSwitch appSwitch2) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.flSettingBgm = linearLayout;
        this.flSpeak = linearLayout2;
        this.layoutSheetDialog = filletLinearLayout;
        this.switchSettingBgm = appSwitch;
        this.switchSpeak = appSwitch2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetRushSoundSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached root. No parent is given, so layout attributes on the root element
        // are not turned into layout params, and the caller must add the root to a view hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SheetRushSoundSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.sheet_rush_sound_set, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetRushSoundSetBinding bind(@NonNull View view) {
        int id = R.id.dim_view;
        // dimView is taken as a plain View, so any widget type with this ID satisfies the lookup;
        // only its presence is checked.
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.fl_setting_bgm;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.fl_speak;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.layout_sheet_dialog;
                    FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(view, id);
                    if (filletLinearLayout != null) {
                        id = R.id.switch_setting_bgm;
                        // Both switches must be AppSwitch instances. A different widget under
                        // either ID fails the cast with ClassCastException instead of the
                        // missing-view exception.
                        AppSwitch appSwitch = (AppSwitch) ViewBindings.findChildViewById(view, id);
                        if (appSwitch != null) {
                            id = R.id.switch_speak;
                            AppSwitch appSwitch2 = (AppSwitch) ViewBindings.findChildViewById(view, id);
                            if (appSwitch2 != null) {
                                return new SheetRushSoundSetBinding((FrameLayout) view, findChildViewById, linearLayout, linearLayout2, filletLinearLayout, appSwitch, appSwitch2);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, and getResourceName turns the numeric id into its
        // resource name. For example, if fl_speak is absent, dim_view and fl_setting_bgm succeed,
        // the chain stops, and the message reports the fl_speak name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
