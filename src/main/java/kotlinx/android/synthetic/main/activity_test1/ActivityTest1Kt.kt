/*
 * Exposes each view of the activity_test1 layout as a typed property on any Activity or Fragment,
 * so calling code can write activity.switch_debug instead of looking the view up by id. For each
 * view there is one private property on AndroidExtensionsBase that passes the R.id constant and
 * the expected widget class to findViewByIdCached, plus public Activity and Fragment properties.
 * Those public properties cast the receiver to AndroidExtensionsBase and delegate to the private
 * one. As a result, every public property requires its receiver to also implement
 * AndroidExtensionsBase. The properties hold no state of their own, so each read repeats the
 * delegation and any caching is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_test1

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.AppSwitch
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.MenuItemView
import com.global.live.widget.RtlEditText
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the only place that pairs R.id.scrollView with NestedScrollView. Being private at top
 * level, it is reachable only through the two wrappers below, so the id and class are fixed in one
 * spot.
 */
private val AndroidExtensionsBase.scrollView: NestedScrollView 
    get() = findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

/**
 * Reading activity.scrollView runs `this as AndroidExtensionsBase`, then the private getter. An
 * Activity that does not implement AndroidExtensionsBase fails here with a ClassCastException
 * before any lookup happens.
 */
val Activity.scrollView: NestedScrollView 
    get() = (this as AndroidExtensionsBase).scrollView

/**
 * This follows the same path as the Activity variant, with the Fragment itself as the receiver.
 * The cast rule is identical: a Fragment that is not an AndroidExtensionsBase throws at the cast.
 */
val Fragment.scrollView: NestedScrollView 
    get() = (this as AndroidExtensionsBase).scrollView

/**
 * The class token MenuItemView::class.java tells findViewByIdCached which type to return. Changing
 * the widget in the layout requires changing both this token and the declared property type
 * together.
 */
private val AndroidExtensionsBase.menu_clear_te_beauty: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_clear_te_beauty, MenuItemView::class.java)

val Activity.menu_clear_te_beauty: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_clear_te_beauty

val Fragment.menu_clear_te_beauty: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_clear_te_beauty

/**
 * menu_id, menu_ip and menu_clear_te_beauty all resolve the same way, through the same helper.
 * They differ only in the R.id constant passed.
 */
private val AndroidExtensionsBase.menu_id: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_id, MenuItemView::class.java)

val Activity.menu_id: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_id

val Fragment.menu_id: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_id

/**
 * Worked trace: activity.menu_ip casts to AndroidExtensionsBase and then calls
 * findViewByIdCached(this, R.id.menu_ip, MenuItemView::class.java). The result is returned
 * unchanged.
 */
private val AndroidExtensionsBase.menu_ip: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_ip, MenuItemView::class.java)

val Activity.menu_ip: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_ip

val Fragment.menu_ip: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_ip

/**
 * This view is typed as GradientVerticalTextView rather than a plain TextView. Callers therefore
 * get that class's members without casting.
 */
private val AndroidExtensionsBase.tv_debug_type: GradientVerticalTextView 
    get() = findViewByIdCached(this, R.id.tv_debug_type, GradientVerticalTextView::class.java)

val Activity.tv_debug_type: GradientVerticalTextView 
    get() = (this as AndroidExtensionsBase).tv_debug_type

val Fragment.tv_debug_type: GradientVerticalTextView 
    get() = (this as AndroidExtensionsBase).tv_debug_type

/**
 * switch_debug is the first AppSwitch accessor. Every switch_* property below uses the same
 * AppSwitch class token, so they share one lookup shape.
 */
private val AndroidExtensionsBase.switch_debug: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_debug, AppSwitch::class.java)

/**
 * The declared type is non-null NestedScrollView-style, here AppSwitch, so callers never
 * null-check the result. Whatever the helper does when the id is absent stays inside
 * findViewByIdCached.
 */
val Activity.switch_debug: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_debug

val Fragment.switch_debug: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_debug

/**
 * This pairs with switch_device below in the same pattern as tv_debug_type and switch_debug. It is
 * a GradientVerticalTextView label lookup keyed by its own id.
 */
private val AndroidExtensionsBase.tv_device_type: GradientVerticalTextView 
    get() = findViewByIdCached(this, R.id.tv_device_type, GradientVerticalTextView::class.java)

val Activity.tv_device_type: GradientVerticalTextView 
    get() = (this as AndroidExtensionsBase).tv_device_type

val Fragment.tv_device_type: GradientVerticalTextView 
    get() = (this as AndroidExtensionsBase).tv_device_type

/**
 * The lookup is keyed by R.id.switch_device. Ids come from the app's R class, so renaming the view
 * id in XML breaks compilation of this line until the constant matches.
 */
private val AndroidExtensionsBase.switch_device: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_device, AppSwitch::class.java)

val Activity.switch_device: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_device

val Fragment.switch_device: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_device

/**
 * Edit fields in this layout are typed as RtlEditText. Code reading the threshold text goes
 * through this property and gets that class directly.
 */
private val AndroidExtensionsBase.et_matrix_evil_method_threshold: RtlEditText 
    get() = findViewByIdCached(this, R.id.et_matrix_evil_method_threshold, RtlEditText::class.java)

val Activity.et_matrix_evil_method_threshold: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_matrix_evil_method_threshold

val Fragment.et_matrix_evil_method_threshold: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_matrix_evil_method_threshold

/**
 * The save control for the threshold field is a FilletTextView, a separate view with its own id.
 * It is not derived from et_matrix_evil_method_threshold.
 */
private val AndroidExtensionsBase.tv_save_matrix_evil_method_threshold: FilletTextView 
    get() = findViewByIdCached(this, R.id.tv_save_matrix_evil_method_threshold, FilletTextView::class.java)

val Activity.tv_save_matrix_evil_method_threshold: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_save_matrix_evil_method_threshold

val Fragment.tv_save_matrix_evil_method_threshold: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_save_matrix_evil_method_threshold

/**
 * Despite the tv_ prefix, this view is looked up as a MenuItemView. The property type follows the
 * class token, not the name.
 */
private val AndroidExtensionsBase.tv_language: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_language, MenuItemView::class.java)

val Activity.tv_language: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_language

val Fragment.tv_language: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_language

/**
 * switch_jiami uses the same AppSwitch lookup as the other switches. Only the id constant differs.
 */
private val AndroidExtensionsBase.switch_jiami: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_jiami, AppSwitch::class.java)

val Activity.switch_jiami: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_jiami

val Fragment.switch_jiami: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_jiami

/**
 * Every switch property returns a fresh delegation on each read. Holding the returned reference
 * avoids repeating the cast and call in tight loops.
 */
private val AndroidExtensionsBase.switch_httpdns: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_httpdns, AppSwitch::class.java)

val Activity.switch_httpdns: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_httpdns

val Fragment.switch_httpdns: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_httpdns

/**
 * This is the only plain LinearLayout accessor in the file. Its class token is the framework
 * LinearLayout, not an app widget.
 */
private val AndroidExtensionsBase.ll_domino: LinearLayout 
    get() = findViewByIdCached(this, R.id.ll_domino, LinearLayout::class.java)

val Activity.ll_domino: LinearLayout 
    get() = (this as AndroidExtensionsBase).ll_domino

val Fragment.ll_domino: LinearLayout 
    get() = (this as AndroidExtensionsBase).ll_domino

/**
 * tv_cur_domino is a FakeBoldTextView, the only one here. Its id is distinct from the ll_domino
 * container even if it sits inside it.
 */
private val AndroidExtensionsBase.tv_cur_domino: FakeBoldTextView 
    get() = findViewByIdCached(this, R.id.tv_cur_domino, FakeBoldTextView::class.java)

val Activity.tv_cur_domino: FakeBoldTextView 
    get() = (this as AndroidExtensionsBase).tv_cur_domino

val Fragment.tv_cur_domino: FakeBoldTextView 
    get() = (this as AndroidExtensionsBase).tv_cur_domino

/**
 * This is the text field for et_did. Its companion refresh control follows as a separate
 * FilletTextView lookup.
 */
private val AndroidExtensionsBase.et_did: RtlEditText 
    get() = findViewByIdCached(this, R.id.et_did, RtlEditText::class.java)

val Activity.et_did: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_did

val Fragment.et_did: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_did

/**
 * tv_did_refresh resolves independently of et_did. Reading one does not look up the other.
 */
private val AndroidExtensionsBase.tv_did_refresh: FilletTextView 
    get() = findViewByIdCached(this, R.id.tv_did_refresh, FilletTextView::class.java)

val Activity.tv_did_refresh: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_did_refresh

val Fragment.tv_did_refresh: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_did_refresh

/**
 * Note the mixed-case id tv_webUrl. The property name must match the R.id field exactly, including
 * case.
 */
private val AndroidExtensionsBase.tv_webUrl: FilletTextView 
    get() = findViewByIdCached(this, R.id.tv_webUrl, FilletTextView::class.java)

val Activity.tv_webUrl: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_webUrl

val Fragment.tv_webUrl: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_webUrl

/**
 * This is the edit field paired with tv_webUrl. The lookup uses R.id.et_webUrl and the RtlEditText
 * token.
 */
private val AndroidExtensionsBase.et_webUrl: RtlEditText 
    get() = findViewByIdCached(this, R.id.et_webUrl, RtlEditText::class.java)

val Activity.et_webUrl: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_webUrl

val Fragment.et_webUrl: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_webUrl

/**
 * This FilletTextView is keyed by R.id.tv_remote_config and returned as that type.
 */
private val AndroidExtensionsBase.tv_remote_config: FilletTextView 
    get() = findViewByIdCached(this, R.id.tv_remote_config, FilletTextView::class.java)

val Activity.tv_remote_config: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_remote_config

val Fragment.tv_remote_config: FilletTextView 
    get() = (this as AndroidExtensionsBase).tv_remote_config

/**
 * The RtlEditText for the same setting shares the tv_/et_ naming pairing seen for web URL and
 * threshold.
 */
private val AndroidExtensionsBase.et_remote_config: RtlEditText 
    get() = findViewByIdCached(this, R.id.et_remote_config, RtlEditText::class.java)

val Activity.et_remote_config: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_remote_config

val Fragment.et_remote_config: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_remote_config

/**
 * switch_not_join follows the standard AppSwitch pattern: a private lookup plus two casting
 * wrappers.
 */
private val AndroidExtensionsBase.switch_not_join: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_not_join, AppSwitch::class.java)

val Activity.switch_not_join: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_not_join

val Fragment.switch_not_join: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_not_join

/**
 * switch_ylm uses the same AppSwitch class token and the same private-then-public layering.
 */
private val AndroidExtensionsBase.switch_ylm: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_ylm, AppSwitch::class.java)

val Activity.switch_ylm: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_ylm

val Fragment.switch_ylm: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_ylm

/**
 * This is the switch id for switch_live_switch_mic. Its Activity and Fragment forms share this
 * single getter.
 */
private val AndroidExtensionsBase.switch_live_switch_mic: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_live_switch_mic, AppSwitch::class.java)

val Activity.switch_live_switch_mic: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_live_switch_mic

val Fragment.switch_live_switch_mic: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_live_switch_mic

/**
 * tv_live_connection is a MenuItemView. Its toggle is a separate switch_live_connection view with
 * its own id.
 */
private val AndroidExtensionsBase.tv_live_connection: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_live_connection, MenuItemView::class.java)

val Activity.tv_live_connection: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_connection

val Fragment.tv_live_connection: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_connection

/**
 * This AppSwitch is keyed by R.id.switch_live_connection and is independent of the MenuItemView
 * above it.
 */
private val AndroidExtensionsBase.switch_live_connection: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_live_connection, AppSwitch::class.java)

val Activity.switch_live_connection: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_live_connection

val Fragment.switch_live_connection: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_live_connection

/**
 * tv_chat_log and switch_chat_log are two separate lookups. Because of their different class
 * tokens they return different types.
 */
private val AndroidExtensionsBase.tv_chat_log: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_chat_log, MenuItemView::class.java)

val Activity.tv_chat_log: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_chat_log

val Fragment.tv_chat_log: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_chat_log

/**
 * This MenuItemView accessor is keyed by R.id.tv_te_beauty_preview.
 */
private val AndroidExtensionsBase.tv_te_beauty_preview: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_te_beauty_preview, MenuItemView::class.java)

val Activity.tv_te_beauty_preview: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_te_beauty_preview

val Fragment.tv_te_beauty_preview: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_te_beauty_preview

/**
 * This MenuItemView accessor is keyed by R.id.tv_ali_face_verify and follows the same delegation
 * as its neighbours.
 */
private val AndroidExtensionsBase.tv_ali_face_verify: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_ali_face_verify, MenuItemView::class.java)

val Activity.tv_ali_face_verify: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_ali_face_verify

val Fragment.tv_ali_face_verify: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_ali_face_verify

/**
 * This AppSwitch is keyed by R.id.switch_chat_log.
 */
private val AndroidExtensionsBase.switch_chat_log: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_chat_log, AppSwitch::class.java)

val Activity.switch_chat_log: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_chat_log

val Fragment.switch_chat_log: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_chat_log

/**
 * This MenuItemView is keyed by R.id.menu_push_log.
 */
private val AndroidExtensionsBase.menu_push_log: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_push_log, MenuItemView::class.java)

val Activity.menu_push_log: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_push_log

val Fragment.menu_push_log: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_push_log

/**
 * Of the two language rows, this one is keyed by R.id.tv_language_jiance_ta. Each row needs its
 * own property because ids differ.
 */
private val AndroidExtensionsBase.tv_language_jiance_ta: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_language_jiance_ta, MenuItemView::class.java)

val Activity.tv_language_jiance_ta: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_language_jiance_ta

val Fragment.tv_language_jiance_ta: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_language_jiance_ta

/**
 * This is the second language row, keyed by R.id.tv_language_jiance_te.
 */
private val AndroidExtensionsBase.tv_language_jiance_te: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_language_jiance_te, MenuItemView::class.java)

val Activity.tv_language_jiance_te: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_language_jiance_te

val Fragment.tv_language_jiance_te: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_language_jiance_te

/**
 * This AppSwitch is keyed by R.id.switch_tmpb_debug.
 */
private val AndroidExtensionsBase.switch_tmpb_debug: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_tmpb_debug, AppSwitch::class.java)

val Activity.switch_tmpb_debug: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_tmpb_debug

val Fragment.switch_tmpb_debug: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_tmpb_debug

/**
 * This AppSwitch is keyed by R.id.switch_screen_recording.
 */
private val AndroidExtensionsBase.switch_screen_recording: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_screen_recording, AppSwitch::class.java)

val Activity.switch_screen_recording: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_screen_recording

val Fragment.switch_screen_recording: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_screen_recording

/**
 * This MenuItemView is keyed by R.id.menu_gcwj.
 */
private val AndroidExtensionsBase.menu_gcwj: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_gcwj, MenuItemView::class.java)

val Activity.menu_gcwj: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_gcwj

val Fragment.menu_gcwj: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_gcwj

/**
 * This MenuItemView is keyed by R.id.tv_dialog.
 */
private val AndroidExtensionsBase.tv_dialog: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_dialog, MenuItemView::class.java)

val Activity.tv_dialog: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_dialog

val Fragment.tv_dialog: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_dialog

/**
 * This MenuItemView is keyed by R.id.tv_live_create_activity3.
 */
private val AndroidExtensionsBase.tv_live_create_activity3: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_live_create_activity3, MenuItemView::class.java)

val Activity.tv_live_create_activity3: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_create_activity3

val Fragment.tv_live_create_activity3: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_create_activity3

/**
 * The four pk-related rows from here on are all MenuItemView lookups differing only by id. This
 * one uses R.id.tv_live_accept_pk.
 */
private val AndroidExtensionsBase.tv_live_accept_pk: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_live_accept_pk, MenuItemView::class.java)

val Activity.tv_live_accept_pk: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_accept_pk

val Fragment.tv_live_accept_pk: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_accept_pk

/**
 * This row uses R.id.tv_live_ad_request_pk.
 */
private val AndroidExtensionsBase.tv_live_ad_request_pk: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_live_ad_request_pk, MenuItemView::class.java)

val Activity.tv_live_ad_request_pk: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_ad_request_pk

val Fragment.tv_live_ad_request_pk: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_ad_request_pk

/**
 * This row uses R.id.tv_live_invite_pk.
 */
private val AndroidExtensionsBase.tv_live_invite_pk: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_live_invite_pk, MenuItemView::class.java)

val Activity.tv_live_invite_pk: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_invite_pk

val Fragment.tv_live_invite_pk: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_invite_pk

/**
 * This row uses R.id.tv_live_invite_pk_room, an id distinct from tv_live_invite_pk.
 */
private val AndroidExtensionsBase.tv_live_invite_pk_room: MenuItemView 
    get() = findViewByIdCached(this, R.id.tv_live_invite_pk_room, MenuItemView::class.java)

val Activity.tv_live_invite_pk_room: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_invite_pk_room

val Fragment.tv_live_invite_pk_room: MenuItemView 
    get() = (this as AndroidExtensionsBase).tv_live_invite_pk_room

/**
 * This AppSwitch is keyed by R.id.switch_xl_log.
 */
private val AndroidExtensionsBase.switch_xl_log: AppSwitch 
    get() = findViewByIdCached(this, R.id.switch_xl_log, AppSwitch::class.java)

val Activity.switch_xl_log: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_xl_log

val Fragment.switch_xl_log: AppSwitch 
    get() = (this as AndroidExtensionsBase).switch_xl_log

/**
 * This MenuItemView is keyed by R.id.menu_web_resource_cache.
 */
private val AndroidExtensionsBase.menu_web_resource_cache: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_web_resource_cache, MenuItemView::class.java)

val Activity.menu_web_resource_cache: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_web_resource_cache

val Fragment.menu_web_resource_cache: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_web_resource_cache

/**
 * This RtlEditText is keyed by R.id.et_dynamic_resource_url. The download row below is a separate
 * view.
 */
private val AndroidExtensionsBase.et_dynamic_resource_url: RtlEditText 
    get() = findViewByIdCached(this, R.id.et_dynamic_resource_url, RtlEditText::class.java)

val Activity.et_dynamic_resource_url: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_dynamic_resource_url

val Fragment.et_dynamic_resource_url: RtlEditText 
    get() = (this as AndroidExtensionsBase).et_dynamic_resource_url

/**
 * This is the last accessor, keyed by R.id.menu_download_dynamic_resource. Adding a view to the
 * layout means adding another private/Activity/Fragment triple in this same shape.
 */
private val AndroidExtensionsBase.menu_download_dynamic_resource: MenuItemView 
    get() = findViewByIdCached(this, R.id.menu_download_dynamic_resource, MenuItemView::class.java)

val Activity.menu_download_dynamic_resource: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_download_dynamic_resource

/**
 * Like every Fragment wrapper here, this one throws a ClassCastException if the Fragment is not an
 * AndroidExtensionsBase.
 */
val Fragment.menu_download_dynamic_resource: MenuItemView 
    get() = (this as AndroidExtensionsBase).menu_download_dynamic_resource
