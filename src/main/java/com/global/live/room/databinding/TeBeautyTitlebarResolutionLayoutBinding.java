/*
 * Binds the views of the te_beauty_titlebar_resolution_layout resource into one object with a
 * public final field for each required child, so callers can reach each view without their own
 * findViewById calls. Callers either inflate a fresh copy through one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view tree they already have. bind
 * resolves all nineteen child views in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws, and no partial binding is ever created. The object holds no other
 * state, and its references never change after construction.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

/**
 * Implements ViewBinding so generic code can treat it like any other binding and call getRoot. The
 * class is final and its constructor private, so bind is the only way to create an instance.
 */
public final class TeBeautyTitlebarResolutionLayoutBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is kept private and exposed through getRoot, whose return type
     * narrows to LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;
    /**
     * The 1080p, 540p and 720p RadioButton fields are found independently of the RadioGroup field
     * below. The binding checks only that each ID exists somewhere under the root, not that the
     * buttons sit inside that group.
     */
    public final RadioButton teTitlebarLayout1080pBtn;
    public final RadioButton teTitlebarLayout540pBtn;
    public final RadioButton teTitlebarLayout720pBtn;
    /**
     * Most Switch fields here have a matching RelativeLayout field with the same name plus
     * "Layout"; the face-block and performance switches do not. The binding records no link
     * between a switch and its container, because each one is its own lookup by ID.
     */
    public final Switch teTitlebarLayoutCropTextureSwitch;
    public final RelativeLayout teTitlebarLayoutCropTextureSwitchLayout;
    public final Switch teTitlebarLayoutEnhancedModeSwitch;
    public final RelativeLayout teTitlebarLayoutEnhancedModeSwitchLayout;
    public final Switch teTitlebarLayoutFaceBlockSwitch;
    /**
     * The TextView fields are only located here and this class never writes to them, so setting
     * their text is left to callers.
     */
    public final TextView teTitlebarLayoutFpsText;
    public final TextView teTitlebarLayoutOndrawframeText;
    public final Switch teTitlebarLayoutOnlyWhiteSkinSwitch;
    public final RelativeLayout teTitlebarLayoutOnlyWhiteSkinSwitchLayout;
    public final LinearLayout teTitlebarLayoutPerformanceLayout;
    public final Switch teTitlebarLayoutPerformanceSwitch;
    public final RadioGroup teTitlebarLayoutResolutionGroup;
    public final LinearLayout teTitlebarLayoutResolutionLayout;
    public final Switch teTitlebarLayoutSmartBeautySwitch;
    public final RelativeLayout teTitlebarLayoutSmartBeautySwitchLayout;
    public final TextView teTitlebarLayoutSmartBeautyText;

    /**
     * Stores views that are already verified. It is called only from bind, which has checked every
     * argument for null, so every public field is non-null for the life of the object.
     */
    private TeBeautyTitlebarResolutionLayoutBinding(LinearLayout rootView, RadioButton teTitlebarLayout1080pBtn, RadioButton teTitlebarLayout540pBtn, RadioButton teTitlebarLayout720pBtn, Switch teTitlebarLayoutCropTextureSwitch, RelativeLayout teTitlebarLayoutCropTextureSwitchLayout, Switch teTitlebarLayoutEnhancedModeSwitch, RelativeLayout teTitlebarLayoutEnhancedModeSwitchLayout, Switch teTitlebarLayoutFaceBlockSwitch, TextView teTitlebarLayoutFpsText, TextView teTitlebarLayoutOndrawframeText, Switch teTitlebarLayoutOnlyWhiteSkinSwitch, RelativeLayout teTitlebarLayoutOnlyWhiteSkinSwitchLayout, LinearLayout teTitlebarLayoutPerformanceLayout, Switch teTitlebarLayoutPerformanceSwitch, RadioGroup teTitlebarLayoutResolutionGroup, LinearLayout teTitlebarLayoutResolutionLayout, Switch teTitlebarLayoutSmartBeautySwitch, RelativeLayout teTitlebarLayoutSmartBeautySwitchLayout, TextView teTitlebarLayoutSmartBeautyText) {
        this.rootView = rootView;
        this.teTitlebarLayout1080pBtn = teTitlebarLayout1080pBtn;
        this.teTitlebarLayout540pBtn = teTitlebarLayout540pBtn;
        this.teTitlebarLayout720pBtn = teTitlebarLayout720pBtn;
        this.teTitlebarLayoutCropTextureSwitch = teTitlebarLayoutCropTextureSwitch;
        this.teTitlebarLayoutCropTextureSwitchLayout = teTitlebarLayoutCropTextureSwitchLayout;
        this.teTitlebarLayoutEnhancedModeSwitch = teTitlebarLayoutEnhancedModeSwitch;
        this.teTitlebarLayoutEnhancedModeSwitchLayout = teTitlebarLayoutEnhancedModeSwitchLayout;
        this.teTitlebarLayoutFaceBlockSwitch = teTitlebarLayoutFaceBlockSwitch;
        this.teTitlebarLayoutFpsText = teTitlebarLayoutFpsText;
        this.teTitlebarLayoutOndrawframeText = teTitlebarLayoutOndrawframeText;
        this.teTitlebarLayoutOnlyWhiteSkinSwitch = teTitlebarLayoutOnlyWhiteSkinSwitch;
        this.teTitlebarLayoutOnlyWhiteSkinSwitchLayout = teTitlebarLayoutOnlyWhiteSkinSwitchLayout;
        this.teTitlebarLayoutPerformanceLayout = teTitlebarLayoutPerformanceLayout;
        this.teTitlebarLayoutPerformanceSwitch = teTitlebarLayoutPerformanceSwitch;
        this.teTitlebarLayoutResolutionGroup = teTitlebarLayoutResolutionGroup;
        this.teTitlebarLayoutResolutionLayout = teTitlebarLayoutResolutionLayout;
        this.teTitlebarLayoutSmartBeautySwitch = teTitlebarLayoutSmartBeautySwitch;
        this.teTitlebarLayoutSmartBeautySwitchLayout = teTitlebarLayoutSmartBeautySwitchLayout;
        this.teTitlebarLayoutSmartBeautyText = teTitlebarLayoutSmartBeautyText;
    }

    /**
     * Returns the same root that was passed to bind. After inflate(inflater, parent, true), that
     * root is already a child of parent.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form that inflates with no parent. The tree is built detached, and with no
     * container the inflater cannot derive layout params from one, so the caller sets them when
     * adding the root somewhere.
     */
    public static TeBeautyTitlebarResolutionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    public static TeBeautyTitlebarResolutionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent to build layout
        // params for the root without adding it. The return value is then always the layout's own
        // root view rather than parent, which is what bind needs. Attaching by hand afterwards
        // keeps that return value the same whatever the flag is.
        View root = inflater.inflate(R.layout.te_beauty_titlebar_resolution_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. When attachToParent is true and a view is missing, the
        // exception is thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any existing view tree that holds all nineteen IDs below its root. rootView itself
     * must be a LinearLayout, because the final cast throws ClassCastException otherwise.
     */
    public static TeBeautyTitlebarResolutionLayoutBinding bind(View rootView) {
        View view = rootView;
        // id is reassigned just before each lookup. When a lookup returns null and control falls
        // out of the nested ifs, id still holds the ID that failed, and the exception message
        // names it. For example, if the 1080p and 540p buttons are found but the 720p button is
        // not, id is te_titlebar_layout_720p_btn when the throw runs.
        int id = R.id.te_titlebar_layout_1080p_btn;
        // ViewBindings.findChildViewById searches the descendants of rootView for the ID. The cast
        // assumes the layout declares that ID with a compatible view type; a mismatch raises
        // ClassCastException here instead of the missing-view error.
        RadioButton teTitlebarLayout1080pBtn = (RadioButton) ViewBindings.findChildViewById(view, id);
        // Lookups stop at the first missing view and later IDs are not searched, so the error
        // reports only one missing ID even when several are absent.
        if (teTitlebarLayout1080pBtn != null) {
            id = R.id.te_titlebar_layout_540p_btn;
            RadioButton teTitlebarLayout540pBtn = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (teTitlebarLayout540pBtn != null) {
                id = R.id.te_titlebar_layout_720p_btn;
                RadioButton teTitlebarLayout720pBtn = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (teTitlebarLayout720pBtn != null) {
                    id = R.id.te_titlebar_layout_crop_texture_switch;
                    Switch teTitlebarLayoutCropTextureSwitch = (Switch) ViewBindings.findChildViewById(view, id);
                    if (teTitlebarLayoutCropTextureSwitch != null) {
                        id = R.id.te_titlebar_layout_crop_texture_switch_layout;
                        RelativeLayout teTitlebarLayoutCropTextureSwitchLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (teTitlebarLayoutCropTextureSwitchLayout != null) {
                            id = R.id.te_titlebar_layout_enhanced_mode_switch;
                            Switch teTitlebarLayoutEnhancedModeSwitch = (Switch) ViewBindings.findChildViewById(view, id);
                            if (teTitlebarLayoutEnhancedModeSwitch != null) {
                                id = R.id.te_titlebar_layout_enhanced_mode_switch_layout;
                                RelativeLayout teTitlebarLayoutEnhancedModeSwitchLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (teTitlebarLayoutEnhancedModeSwitchLayout != null) {
                                    id = R.id.te_titlebar_layout_face_block_switch;
                                    Switch teTitlebarLayoutFaceBlockSwitch = (Switch) ViewBindings.findChildViewById(view, id);
                                    if (teTitlebarLayoutFaceBlockSwitch != null) {
                                        id = R.id.te_titlebar_layout_fps_text;
                                        TextView teTitlebarLayoutFpsText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (teTitlebarLayoutFpsText != null) {
                                            id = R.id.te_titlebar_layout_ondrawframe_text;
                                            TextView teTitlebarLayoutOndrawframeText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (teTitlebarLayoutOndrawframeText != null) {
                                                id = R.id.te_titlebar_layout_only_white_skin_switch;
                                                Switch teTitlebarLayoutOnlyWhiteSkinSwitch = (Switch) ViewBindings.findChildViewById(view, id);
                                                if (teTitlebarLayoutOnlyWhiteSkinSwitch != null) {
                                                    id = R.id.te_titlebar_layout_only_white_skin_switch_layout;
                                                    RelativeLayout teTitlebarLayoutOnlyWhiteSkinSwitchLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (teTitlebarLayoutOnlyWhiteSkinSwitchLayout != null) {
                                                        id = R.id.te_titlebar_layout_performance_layout;
                                                        LinearLayout teTitlebarLayoutPerformanceLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (teTitlebarLayoutPerformanceLayout != null) {
                                                            id = R.id.te_titlebar_layout_performance_switch;
                                                            Switch teTitlebarLayoutPerformanceSwitch = (Switch) ViewBindings.findChildViewById(view, id);
                                                            if (teTitlebarLayoutPerformanceSwitch != null) {
                                                                id = R.id.te_titlebar_layout_resolution_group;
                                                                RadioGroup teTitlebarLayoutResolutionGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                                if (teTitlebarLayoutResolutionGroup != null) {
                                                                    id = R.id.te_titlebar_layout_resolution_layout;
                                                                    LinearLayout teTitlebarLayoutResolutionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (teTitlebarLayoutResolutionLayout != null) {
                                                                        id = R.id.te_titlebar_layout_smart_beauty_switch;
                                                                        Switch teTitlebarLayoutSmartBeautySwitch = (Switch) ViewBindings.findChildViewById(view, id);
                                                                        if (teTitlebarLayoutSmartBeautySwitch != null) {
                                                                            id = R.id.te_titlebar_layout_smart_beauty_switch_layout;
                                                                            RelativeLayout teTitlebarLayoutSmartBeautySwitchLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (teTitlebarLayoutSmartBeautySwitchLayout != null) {
                                                                                id = R.id.te_titlebar_layout_smart_beauty_text;
                                                                                TextView teTitlebarLayoutSmartBeautyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (teTitlebarLayoutSmartBeautyText != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. The root is cast to LinearLayout here,
                                                                                    // after the child checks, so a wrong root type shows
                                                                                    // up only once every child exists.
                                                                                    return new TeBeautyTitlebarResolutionLayoutBinding((LinearLayout) view, teTitlebarLayout1080pBtn, teTitlebarLayout540pBtn, teTitlebarLayout720pBtn, teTitlebarLayoutCropTextureSwitch, teTitlebarLayoutCropTextureSwitchLayout, teTitlebarLayoutEnhancedModeSwitch, teTitlebarLayoutEnhancedModeSwitchLayout, teTitlebarLayoutFaceBlockSwitch, teTitlebarLayoutFpsText, teTitlebarLayoutOndrawframeText, teTitlebarLayoutOnlyWhiteSkinSwitch, teTitlebarLayoutOnlyWhiteSkinSwitchLayout, teTitlebarLayoutPerformanceLayout, teTitlebarLayoutPerformanceSwitch, teTitlebarLayoutResolutionGroup, teTitlebarLayoutResolutionLayout, teTitlebarLayoutSmartBeautySwitch, teTitlebarLayoutSmartBeautySwitchLayout, teTitlebarLayoutSmartBeautyText);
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
        // Every failed lookup ends here. getResourceName turns the numeric ID into its full
        // resource name (package, type and entry), and the NullPointerException propagates to the
        // caller of bind or inflate with no binding created.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
