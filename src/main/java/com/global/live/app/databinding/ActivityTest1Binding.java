/*
 * Gives typed, named access to the views of the activity_test1 layout so callers can use fields
 * instead of searching the view tree themselves. A caller either inflates the layout through one
 * of the inflate methods or passes an already inflated tree to bind, and both paths end in bind.
 * bind looks up each id under the root in a fixed order, stops at the first id it cannot find and
 * throws an exception naming it, and otherwise hands every found view to the private constructor.
 * The resulting object only stores references to those views; it keeps no other state and does not
 * change the views.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.AppSwitch;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MenuItemView;
import com.global.live.widget.RtlEditText;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.user.GradientVerticalTextView;

/**
 * Instances are created only by bind, so every public field points to a view that was present when
 * the object was built. All fields are final and are never reassigned.
 */
public final class ActivityTest1Binding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and exposed through getRoot; bind casts the view it
     * receives to LinearLayout before storing it here.
     */
    private final LinearLayout rootView;
    /**
     * The fields are declared sorted by their layout id names, the same order bind checks them in.
     * Each field's type must match the view class that the layout uses for that id.
     */
    public final RtlEditText etDid;
    public final RtlEditText etDynamicResourceUrl;
    public final RtlEditText etMatrixEvilMethodThreshold;
    public final RtlEditText etRemoteConfig;
    public final RtlEditText etWebUrl;
    /**
     * The only container among the public fields besides scrollView; it is typed as LinearLayout,
     * so the layout must use that class for ll_domino.
     */
    public final LinearLayout llDomino;
    /**
     * The MenuItemView fields, both these and the tv-prefixed ones further down, are bound the
     * same way as the rest; the prefix does not change how bind finds them.
     */
    public final MenuItemView menuClearTeBeauty;
    public final MenuItemView menuDownloadDynamicResource;
    public final MenuItemView menuGcwj;
    public final MenuItemView menuId;
    public final MenuItemView menuIp;
    public final MenuItemView menuPushLog;
    public final MenuItemView menuWebResourceCache;
    public final NestedScrollView scrollView;
    /**
     * The AppSwitch fields are bound in the same way as the other public fields; nothing here
     * reads or sets their checked state.
     */
    public final AppSwitch switchChatLog;
    public final AppSwitch switchDebug;
    public final AppSwitch switchDevice;
    public final AppSwitch switchHttpdns;
    public final AppSwitch switchJiami;
    public final AppSwitch switchLiveConnection;
    public final AppSwitch switchLiveSwitchMic;
    public final AppSwitch switchNotJoin;
    public final AppSwitch switchScreenRecording;
    public final AppSwitch switchTmpbDebug;
    public final AppSwitch switchXlLog;
    public final AppSwitch switchYlm;
    /**
     * The tv-prefixed fields use several view classes, such as MenuItemView, FakeBoldTextView,
     * GradientVerticalTextView and FilletTextView, so the prefix does not tell you a field's type.
     */
    public final MenuItemView tvAliFaceVerify;
    public final MenuItemView tvChatLog;
    public final FakeBoldTextView tvCurDomino;
    public final GradientVerticalTextView tvDebugType;
    public final GradientVerticalTextView tvDeviceType;
    public final MenuItemView tvDialog;
    public final FilletTextView tvDidRefresh;
    public final MenuItemView tvLanguage;
    public final MenuItemView tvLanguageJianceTa;
    public final MenuItemView tvLanguageJianceTe;
    public final MenuItemView tvLiveAcceptPk;
    public final MenuItemView tvLiveAdRequestPk;
    public final MenuItemView tvLiveConnection;
    public final MenuItemView tvLiveCreateActivity3;
    public final MenuItemView tvLiveInvitePk;
    public final MenuItemView tvLiveInvitePkRoom;
    public final FilletTextView tvRemoteConfig;
    public final FilletTextView tvSaveMatrixEvilMethodThreshold;
    public final MenuItemView tvTeBeautyPreview;
    public final FilletTextView tvWebUrl;

    /**
     * Private so that only bind can build an instance, which guarantees every argument has already
     * been checked for null. The parameters are in the same order as the fields, and the call in
     * bind must pass them in exactly this order.
     */
    private ActivityTest1Binding(LinearLayout rootView, RtlEditText etDid,
            RtlEditText etDynamicResourceUrl, RtlEditText etMatrixEvilMethodThreshold,
            RtlEditText etRemoteConfig, RtlEditText etWebUrl, LinearLayout llDomino,
            MenuItemView menuClearTeBeauty, MenuItemView menuDownloadDynamicResource,
            MenuItemView menuGcwj, MenuItemView menuId, MenuItemView menuIp, MenuItemView menuPushLog,
            MenuItemView menuWebResourceCache, NestedScrollView scrollView,
            AppSwitch switchChatLog, AppSwitch switchDebug, AppSwitch switchDevice,
            AppSwitch switchHttpdns, AppSwitch switchJiami, AppSwitch switchLiveConnection,
            AppSwitch switchLiveSwitchMic, AppSwitch switchNotJoin, AppSwitch switchScreenRecording,
            AppSwitch switchTmpbDebug, AppSwitch switchXlLog, AppSwitch switchYlm,
            MenuItemView tvAliFaceVerify, MenuItemView tvChatLog, FakeBoldTextView tvCurDomino,
            GradientVerticalTextView tvDebugType, GradientVerticalTextView tvDeviceType,
            MenuItemView tvDialog, FilletTextView tvDidRefresh, MenuItemView tvLanguage,
            MenuItemView tvLanguageJianceTa, MenuItemView tvLanguageJianceTe,
            MenuItemView tvLiveAcceptPk, MenuItemView tvLiveAdRequestPk,
            MenuItemView tvLiveConnection, MenuItemView tvLiveCreateActivity3,
            MenuItemView tvLiveInvitePk, MenuItemView tvLiveInvitePkRoom,
            FilletTextView tvRemoteConfig, FilletTextView tvSaveMatrixEvilMethodThreshold,
            MenuItemView tvTeBeautyPreview, FilletTextView tvWebUrl) {
        // Plain assignments with no checks, because bind has already rejected any missing view
        // before calling this.
        this.rootView = rootView;
        this.etDid = etDid;
        this.etDynamicResourceUrl = etDynamicResourceUrl;
        this.etMatrixEvilMethodThreshold = etMatrixEvilMethodThreshold;
        this.etRemoteConfig = etRemoteConfig;
        this.etWebUrl = etWebUrl;
        this.llDomino = llDomino;
        this.menuClearTeBeauty = menuClearTeBeauty;
        this.menuDownloadDynamicResource = menuDownloadDynamicResource;
        this.menuGcwj = menuGcwj;
        this.menuId = menuId;
        this.menuIp = menuIp;
        this.menuPushLog = menuPushLog;
        this.menuWebResourceCache = menuWebResourceCache;
        this.scrollView = scrollView;
        this.switchChatLog = switchChatLog;
        this.switchDebug = switchDebug;
        this.switchDevice = switchDevice;
        this.switchHttpdns = switchHttpdns;
        this.switchJiami = switchJiami;
        this.switchLiveConnection = switchLiveConnection;
        this.switchLiveSwitchMic = switchLiveSwitchMic;
        this.switchNotJoin = switchNotJoin;
        this.switchScreenRecording = switchScreenRecording;
        this.switchTmpbDebug = switchTmpbDebug;
        this.switchXlLog = switchXlLog;
        this.switchYlm = switchYlm;
        this.tvAliFaceVerify = tvAliFaceVerify;
        this.tvChatLog = tvChatLog;
        this.tvCurDomino = tvCurDomino;
        this.tvDebugType = tvDebugType;
        this.tvDeviceType = tvDeviceType;
        this.tvDialog = tvDialog;
        this.tvDidRefresh = tvDidRefresh;
        this.tvLanguage = tvLanguage;
        this.tvLanguageJianceTa = tvLanguageJianceTa;
        this.tvLanguageJianceTe = tvLanguageJianceTe;
        this.tvLiveAcceptPk = tvLiveAcceptPk;
        this.tvLiveAdRequestPk = tvLiveAdRequestPk;
        this.tvLiveConnection = tvLiveConnection;
        this.tvLiveCreateActivity3 = tvLiveCreateActivity3;
        this.tvLiveInvitePk = tvLiveInvitePk;
        this.tvLiveInvitePkRoom = tvLiveInvitePkRoom;
        this.tvRemoteConfig = tvRemoteConfig;
        this.tvSaveMatrixEvilMethodThreshold = tvSaveMatrixEvilMethodThreshold;
        this.tvTeBeautyPreview = tvTeBeautyPreview;
        this.tvWebUrl = tvWebUrl;
    }

    /**
     * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the LinearLayout
     * without casting, for example when passing it to setContentView.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a layout with no parent. Without a parent, the inflater cannot
     * build layout params for the root from a container, so the root's own layout_ attributes do
     * not take effect until it is added somewhere.
     */
    public static ActivityTest1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView itself. When it is false, parent may be null and is used only during
     * inflation.
     */
    public static ActivityTest1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always passed as false so that the inflater returns the layout's own
        // root view. With true, LayoutInflater would return the parent instead, and bind would
        // then search and cast the wrong view. The parent is still passed so it can supply layout
        // params for the root.
        View root = inflater.inflate(R.layout.activity_test1, parent, false);
        // Attaching after inflation has the same effect as letting the inflater attach, while
        // keeping root pointing at the layout's top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a missing id fails in the same way whether the tree
        // was just inflated or came from elsewhere.
        return bind(root);
    }

    /**
     * Accepts any view, but it must be the root of an activity_test1 tree, or of another tree that
     * contains all these ids and has a LinearLayout at the top. A missing id raises a
     * NullPointerException, and a view with the wrong class raises a ClassCastException.
     */
    public static ActivityTest1Binding bind(View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // Labeled block used as a single exit for every failure. Each break jumps past the return
        // to the lines that build the error message, so the lookups need no nested ifs and no
        // repeated throw statements.
        missingId: {
            // The id is stored before each lookup so that, if this view is missing, the error
            // names et_did and not an id checked earlier.
            id = R.id.et_did;
            // findChildViewById searches the descendants of rootView and returns null when nothing
            // has this id. Its generic return is assigned to a typed local, so a view of another
            // class fails at this assignment with a ClassCastException rather than a null.
            RtlEditText etDid = ViewBindings.findChildViewById(rootView, id);
            if (etDid == null) {
                // Lookups stop at the first missing id. If both et_did and tv_webUrl are absent,
                // only et_did is reported; later views are never searched, and the tv_webUrl gap
                // shows up only after et_did is added to the layout.
                break missingId;
            }

            id = R.id.et_dynamic_resource_url;
            RtlEditText etDynamicResourceUrl = ViewBindings.findChildViewById(rootView, id);
            if (etDynamicResourceUrl == null) {
                break missingId;
            }

            id = R.id.et_matrix_evil_method_threshold;
            RtlEditText etMatrixEvilMethodThreshold = ViewBindings.findChildViewById(rootView, id);
            if (etMatrixEvilMethodThreshold == null) {
                break missingId;
            }

            id = R.id.et_remote_config;
            RtlEditText etRemoteConfig = ViewBindings.findChildViewById(rootView, id);
            if (etRemoteConfig == null) {
                break missingId;
            }

            id = R.id.et_webUrl;
            RtlEditText etWebUrl = ViewBindings.findChildViewById(rootView, id);
            if (etWebUrl == null) {
                break missingId;
            }

            // A container is bound like any leaf view; its children are not walked separately, and
            // views inside it are found here only because the search from rootView already covers
            // every level of the tree.
            id = R.id.ll_domino;
            LinearLayout llDomino = ViewBindings.findChildViewById(rootView, id);
            if (llDomino == null) {
                break missingId;
            }

            id = R.id.menu_clear_te_beauty;
            MenuItemView menuClearTeBeauty = ViewBindings.findChildViewById(rootView, id);
            if (menuClearTeBeauty == null) {
                break missingId;
            }

            id = R.id.menu_download_dynamic_resource;
            MenuItemView menuDownloadDynamicResource = ViewBindings.findChildViewById(rootView, id);
            if (menuDownloadDynamicResource == null) {
                break missingId;
            }

            id = R.id.menu_gcwj;
            MenuItemView menuGcwj = ViewBindings.findChildViewById(rootView, id);
            if (menuGcwj == null) {
                break missingId;
            }

            id = R.id.menu_id;
            MenuItemView menuId = ViewBindings.findChildViewById(rootView, id);
            if (menuId == null) {
                break missingId;
            }

            id = R.id.menu_ip;
            MenuItemView menuIp = ViewBindings.findChildViewById(rootView, id);
            if (menuIp == null) {
                break missingId;
            }

            id = R.id.menu_push_log;
            MenuItemView menuPushLog = ViewBindings.findChildViewById(rootView, id);
            if (menuPushLog == null) {
                break missingId;
            }

            id = R.id.menu_web_resource_cache;
            MenuItemView menuWebResourceCache = ViewBindings.findChildViewById(rootView, id);
            if (menuWebResourceCache == null) {
                break missingId;
            }

            // This id is in camel case rather than snake case. Field and id naming differ here, so
            // renaming the id in the layout also renames the generated R.id constant used on this
            // line.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switch_chat_log;
            AppSwitch switchChatLog = ViewBindings.findChildViewById(rootView, id);
            if (switchChatLog == null) {
                break missingId;
            }

            id = R.id.switch_debug;
            AppSwitch switchDebug = ViewBindings.findChildViewById(rootView, id);
            if (switchDebug == null) {
                break missingId;
            }

            id = R.id.switch_device;
            AppSwitch switchDevice = ViewBindings.findChildViewById(rootView, id);
            if (switchDevice == null) {
                break missingId;
            }

            id = R.id.switch_httpdns;
            AppSwitch switchHttpdns = ViewBindings.findChildViewById(rootView, id);
            if (switchHttpdns == null) {
                break missingId;
            }

            id = R.id.switch_jiami;
            AppSwitch switchJiami = ViewBindings.findChildViewById(rootView, id);
            if (switchJiami == null) {
                break missingId;
            }

            id = R.id.switch_live_connection;
            AppSwitch switchLiveConnection = ViewBindings.findChildViewById(rootView, id);
            if (switchLiveConnection == null) {
                break missingId;
            }

            id = R.id.switch_live_switch_mic;
            AppSwitch switchLiveSwitchMic = ViewBindings.findChildViewById(rootView, id);
            if (switchLiveSwitchMic == null) {
                break missingId;
            }

            id = R.id.switch_not_join;
            AppSwitch switchNotJoin = ViewBindings.findChildViewById(rootView, id);
            if (switchNotJoin == null) {
                break missingId;
            }

            id = R.id.switch_screen_recording;
            AppSwitch switchScreenRecording = ViewBindings.findChildViewById(rootView, id);
            if (switchScreenRecording == null) {
                break missingId;
            }

            id = R.id.switch_tmpb_debug;
            AppSwitch switchTmpbDebug = ViewBindings.findChildViewById(rootView, id);
            if (switchTmpbDebug == null) {
                break missingId;
            }

            id = R.id.switch_xl_log;
            AppSwitch switchXlLog = ViewBindings.findChildViewById(rootView, id);
            if (switchXlLog == null) {
                break missingId;
            }

            id = R.id.switch_ylm;
            AppSwitch switchYlm = ViewBindings.findChildViewById(rootView, id);
            if (switchYlm == null) {
                break missingId;
            }

            id = R.id.tv_ali_face_verify;
            MenuItemView tvAliFaceVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvAliFaceVerify == null) {
                break missingId;
            }

            id = R.id.tv_chat_log;
            MenuItemView tvChatLog = ViewBindings.findChildViewById(rootView, id);
            if (tvChatLog == null) {
                break missingId;
            }

            // The field type must be the exact class or a superclass of what the layout inflates
            // for tv_cur_domino; otherwise the typed assignment from findChildViewById throws
            // ClassCastException.
            id = R.id.tv_cur_domino;
            FakeBoldTextView tvCurDomino = ViewBindings.findChildViewById(rootView, id);
            if (tvCurDomino == null) {
                break missingId;
            }

            id = R.id.tv_debug_type;
            GradientVerticalTextView tvDebugType = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugType == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            GradientVerticalTextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_dialog;
            MenuItemView tvDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvDialog == null) {
                break missingId;
            }

            // tv_did_refresh sits next to the et_did input in this binding but is checked much
            // later, because lookups follow id-name order, not the position of views on screen.
            id = R.id.tv_did_refresh;
            FilletTextView tvDidRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvDidRefresh == null) {
                break missingId;
            }

            id = R.id.tv_language;
            MenuItemView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_language_jiance_ta;
            MenuItemView tvLanguageJianceTa = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageJianceTa == null) {
                break missingId;
            }

            id = R.id.tv_language_jiance_te;
            MenuItemView tvLanguageJianceTe = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageJianceTe == null) {
                break missingId;
            }

            id = R.id.tv_live_accept_pk;
            MenuItemView tvLiveAcceptPk = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveAcceptPk == null) {
                break missingId;
            }

            id = R.id.tv_live_ad_request_pk;
            MenuItemView tvLiveAdRequestPk = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveAdRequestPk == null) {
                break missingId;
            }

            id = R.id.tv_live_connection;
            MenuItemView tvLiveConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveConnection == null) {
                break missingId;
            }

            id = R.id.tv_live_create_activity3;
            MenuItemView tvLiveCreateActivity3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCreateActivity3 == null) {
                break missingId;
            }

            id = R.id.tv_live_invite_pk;
            MenuItemView tvLiveInvitePk = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveInvitePk == null) {
                break missingId;
            }

            id = R.id.tv_live_invite_pk_room;
            MenuItemView tvLiveInvitePkRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveInvitePkRoom == null) {
                break missingId;
            }

            id = R.id.tv_remote_config;
            FilletTextView tvRemoteConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteConfig == null) {
                break missingId;
            }

            id = R.id.tv_save_matrix_evil_method_threshold;
            FilletTextView tvSaveMatrixEvilMethodThreshold = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveMatrixEvilMethodThreshold == null) {
                break missingId;
            }

            id = R.id.tv_te_beauty_preview;
            MenuItemView tvTeBeautyPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvTeBeautyPreview == null) {
                break missingId;
            }

            // Last required lookup; passing it means every id above was found, so control falls
            // through to the return and never reaches the throw below.
            id = R.id.tv_webUrl;
            FilletTextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvWebUrl == null) {
                break missingId;
            }

            // The cast requires the top view to be a LinearLayout. Because the constructor takes
            // many same-typed parameters, such as consecutive MenuItemView and AppSwitch
            // arguments, swapping two names here would still compile but bind the wrong views to
            // fields.
            return new ActivityTest1Binding((LinearLayout) rootView, etDid, etDynamicResourceUrl,
                    etMatrixEvilMethodThreshold, etRemoteConfig, etWebUrl, llDomino,
                    menuClearTeBeauty, menuDownloadDynamicResource, menuGcwj, menuId, menuIp,
                    menuPushLog, menuWebResourceCache, scrollView, switchChatLog, switchDebug,
                    switchDevice, switchHttpdns, switchJiami, switchLiveConnection,
                    switchLiveSwitchMic, switchNotJoin, switchScreenRecording, switchTmpbDebug,
                    switchXlLog, switchYlm, tvAliFaceVerify, tvChatLog, tvCurDomino, tvDebugType,
                    tvDeviceType, tvDialog, tvDidRefresh, tvLanguage, tvLanguageJianceTa,
                    tvLanguageJianceTe, tvLiveAcceptPk, tvLiveAdRequestPk, tvLiveConnection,
                    tvLiveCreateActivity3, tvLiveInvitePk, tvLiveInvitePkRoom, tvRemoteConfig,
                    tvSaveMatrixEvilMethodThreshold, tvTeBeautyPreview, tvWebUrl);
        }
        // Reached only through a break, with id set to the first id that was not found.
        // getResourceName turns it into the full package:type/entry form, so the message shows a
        // readable name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout lacks tv_dialog but has every id checked before it, id holds
        // R.id.tv_dialog here and the message ends with that resource's full name. The exception
        // is thrown even though nothing was dereferenced, which marks a layout that does not match
        // this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
