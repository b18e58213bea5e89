/*
 * Exposes the children of a layout as typed extension properties on View, with widget types such
 * as MenuItemView, AppSwitch, RtlEditText and FilletTextView. Each getter calls
 * KaceViewUtils.findViewById with the receiver, an id from com.global.live.app.R, and the class
 * literal matching its declared type. The getters are inline and keep no state, so each read is a
 * new lookup expanded at the call site. The receiver must contain these ids in its hierarchy.
 */
package kotlinx.android.synthetic.main.activity_test1.view

import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.global.live.app.R
import com.global.live.widget.AppSwitch
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.MenuItemView
import com.global.live.widget.RtlEditText
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.KaceViewUtils

/**
 * Returned as NestedScrollView, so callers get its scrolling API directly without a cast.
 */
public inline val View.scrollView: NestedScrollView
  get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public inline val View.menu_clear_te_beauty: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_clear_te_beauty, MenuItemView::class.java)

public inline val View.menu_id: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_id, MenuItemView::class.java)

public inline val View.menu_ip: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_ip, MenuItemView::class.java)

/**
 * The label and the switch_debug toggle below have separate ids and separate getters. Code that
 * updates one must look up the other on its own.
 */
public inline val View.tv_debug_type: GradientVerticalTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_debug_type, GradientVerticalTextView::class.java)

public inline val View.switch_debug: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_debug, AppSwitch::class.java)

public inline val View.tv_device_type: GradientVerticalTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_device_type, GradientVerticalTextView::class.java)

public inline val View.switch_device: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_device, AppSwitch::class.java)

/**
 * The edit field and the save button below are distinct ids with distinct types. A handler
 * attached to the button has to read this property itself to reach the field.
 */
public inline val View.et_matrix_evil_method_threshold: RtlEditText
  get() = KaceViewUtils.findViewById(this, R.id.et_matrix_evil_method_threshold, RtlEditText::class.java)

public inline val View.tv_save_matrix_evil_method_threshold: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_save_matrix_evil_method_threshold, FilletTextView::class.java)

public inline val View.tv_language: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_language, MenuItemView::class.java)

public inline val View.switch_jiami: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_jiami, AppSwitch::class.java)

public inline val View.switch_httpdns: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_httpdns, AppSwitch::class.java)

/**
 * The LinearLayout container and the FakeBoldTextView inside its name group are fetched
 * independently. Changing one through its getter does not touch the other.
 */
public inline val View.ll_domino: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_domino, LinearLayout::class.java)

public inline val View.tv_cur_domino: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_cur_domino, FakeBoldTextView::class.java)

/**
 * This RtlEditText and the FilletTextView after it are paired only by name, as are the web URL and
 * remote config pairs below. Nothing in this file links them.
 */
public inline val View.et_did: RtlEditText
  get() = KaceViewUtils.findViewById(this, R.id.et_did, RtlEditText::class.java)

public inline val View.tv_did_refresh: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_did_refresh, FilletTextView::class.java)

public inline val View.tv_webUrl: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_webUrl, FilletTextView::class.java)

public inline val View.et_webUrl: RtlEditText
  get() = KaceViewUtils.findViewById(this, R.id.et_webUrl, RtlEditText::class.java)

public inline val View.tv_remote_config: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_remote_config, FilletTextView::class.java)

public inline val View.et_remote_config: RtlEditText
  get() = KaceViewUtils.findViewById(this, R.id.et_remote_config, RtlEditText::class.java)

public inline val View.switch_not_join: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_not_join, AppSwitch::class.java)

public inline val View.switch_ylm: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_ylm, AppSwitch::class.java)

public inline val View.switch_live_switch_mic: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_live_switch_mic, AppSwitch::class.java)

/**
 * tv_live_connection is a MenuItemView while switch_live_connection is an AppSwitch. The names are
 * alike but the classes differ, so choose the property by the API needed.
 */
public inline val View.tv_live_connection: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_live_connection, MenuItemView::class.java)

public inline val View.switch_live_connection: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_live_connection, AppSwitch::class.java)

/**
 * The same split applies here: tv_chat_log returns a MenuItemView and switch_chat_log below
 * returns an AppSwitch.
 */
public inline val View.tv_chat_log: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_chat_log, MenuItemView::class.java)

public inline val View.tv_te_beauty_preview: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_te_beauty_preview, MenuItemView::class.java)

public inline val View.tv_ali_face_verify: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_ali_face_verify, MenuItemView::class.java)

public inline val View.switch_chat_log: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_chat_log, AppSwitch::class.java)

public inline val View.menu_push_log: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_push_log, MenuItemView::class.java)

public inline val View.tv_language_jiance_ta: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_language_jiance_ta, MenuItemView::class.java)

public inline val View.tv_language_jiance_te: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_language_jiance_te, MenuItemView::class.java)

public inline val View.switch_tmpb_debug: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_tmpb_debug, AppSwitch::class.java)

public inline val View.switch_screen_recording: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_screen_recording, AppSwitch::class.java)

/**
 * The R.id field referenced here must exist in com.global.live.app.R. Removing or renaming that id
 * in the layout stops this getter from compiling.
 */
public inline val View.menu_gcwj: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_gcwj, MenuItemView::class.java)

public inline val View.tv_dialog: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_dialog, MenuItemView::class.java)

public inline val View.tv_live_create_activity3: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_live_create_activity3, MenuItemView::class.java)

public inline val View.tv_live_accept_pk: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_live_accept_pk, MenuItemView::class.java)

public inline val View.tv_live_ad_request_pk: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_live_ad_request_pk, MenuItemView::class.java)

public inline val View.tv_live_invite_pk: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_live_invite_pk, MenuItemView::class.java)

public inline val View.tv_live_invite_pk_room: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.tv_live_invite_pk_room, MenuItemView::class.java)

/**
 * Like every getter here, this one returns the type it declares. Changing the widget class in the
 * layout means editing both the return type and the class literal.
 */
public inline val View.switch_xl_log: AppSwitch
  get() = KaceViewUtils.findViewById(this, R.id.switch_xl_log, AppSwitch::class.java)

public inline val View.menu_web_resource_cache: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_web_resource_cache, MenuItemView::class.java)

/**
 * This edit field and menu_download_dynamic_resource below share no state in this file. Each is
 * fetched by its own call.
 */
public inline val View.et_dynamic_resource_url: RtlEditText
  get() = KaceViewUtils.findViewById(this, R.id.et_dynamic_resource_url, RtlEditText::class.java)

public inline val View.menu_download_dynamic_resource: MenuItemView
  get() = KaceViewUtils.findViewById(this, R.id.menu_download_dynamic_resource, MenuItemView::class.java)
