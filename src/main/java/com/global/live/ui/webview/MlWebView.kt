/*
 * A WebView that registers dozens of named native handlers for page JavaScript in its init block.
 * They route page requests to toasts, sheets, dialogs, chat, rooms, payment, sharing, key-value
 * storage and event reporting. Each handler parses its string payload with JSON, JSONObject or
 * Moshi and acts on the hosting Context, often by casting it to Activity. When a handler has a
 * CallBackFunction, it replies with a JSON string. The purchase and requestLoginInfo handlers hold
 * their callbacks in purchaseFun and loginFun until onPayResult or loginSuccess runs. Attaching
 * and detaching the view registers and unregisters it with GroupHandler, so other web views'
 * messages reach the page through webData and webMessage; detaching also stops sounds and deletes
 * the temporary share image.
 */
package com.global.live.ui.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import cn.galbelor.tieba.ServerConstants

import com.global.live.download.FileDownloadManager
import com.forter.mobile.fortersdk.integrationkit.WebViewIntegration
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.base.HiyaBase
import com.global.base.PayCallback
import com.global.base.downloadData.UseLoadResource
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.home.sheet.AriSavingsSheet
import com.global.base.json.live.BridgeSendContentToChatJson
import com.global.base.json.live.CalenderNoticeJson
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.base.json.live.GetClientSayContentJson
import com.global.base.json.live.GiftFragmentConfirmWebJson
import com.global.base.json.live.GiftFragmentDetailWebJson
import com.global.base.json.live.GiftFragmentSuccessWebJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.HalfPopupJson
import com.global.base.json.live.LightMemberJson
import com.global.base.json.live.MrtTransferCoinsSuccessJson
import com.global.base.json.live.MrtTransferCoinsSuccessJsonH5
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.base.json.live.WorldVoteResult
import com.global.base.json.post.BottomShareJson
import com.global.base.json.post.ShareUnionJson
import com.global.base.utils.FileUtil
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.moshi.MoshiUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.api.live.LiveApi
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.common.AppController
import com.global.live.delegate.DomainChecker
import com.global.live.delegate.localproxy.LocalWebRequestProxyService
import com.global.live.event.ClosePurchaseEvent
import com.global.live.event.CloseWindowEvent
import com.global.live.event.FirstRefillSuccessfulEvent
import com.global.live.event.MINIMIZEGameFrameEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.activity.AnchorSayHiSettingActivity
import com.global.live.ui.auth.LoginUtils
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.chat.sheet.quickreplay.ChatQuickReplaySheet
import com.global.live.ui.dressup.DressUPPreviewManager
import com.global.live.ui.gift.InputCntH5Sheet
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.gift.stargift.LiveStarGiftMakeActivity
import com.global.live.ui.gift.stargift.LiveStarGiftPreviewSheet
import com.global.live.ui.group.GroupHandler
import com.global.live.ui.group.sheet.GeneralShareSheet
import com.global.live.ui.group.sheet.ShareFamilyPkSheet
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.event.AlertMaskEvent
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.GameBannerEvent
import com.global.live.ui.live.sheet.ChipActivitySheet
import com.global.live.ui.live.sheet.EquityGiftSheet
import com.global.live.ui.live.sheet.FirstRefillGetCoinSheet
import com.global.live.ui.live.sheet.GiftFragmentsSheet
import com.global.live.ui.live.sheet.LudoSendGiftSheet
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.sheet.RoomRushSheet
import com.global.live.ui.live.sheet.rush.RushGuideManager
import com.global.live.ui.live.view.livebullet.MrtCardContentView
import com.global.live.ui.me.SendFollowActivity
import com.global.live.ui.sheet.BackpackGiftDetailsSheet
import com.global.live.ui.sheet.ButtomSharePostSheet
import com.global.live.ui.sheet.NewUserTopUpSheet
import com.global.live.ui.sheet.firstTopUp.FirstReunionManager
import com.global.live.ui.store.handleEquipentOperation
import com.global.live.ui.store.parseDisCous
import com.global.live.ui.store.preview.StoreProductPreviewSheet
import com.global.live.ui.user.SpecialActivity
import com.global.live.ui.webview.data.JSCheck
import com.global.live.ui.webview.data.JSDialog
import com.global.live.ui.webview.data.JSEvent
import com.global.live.ui.webview.data.JSEventOthers
import com.global.live.ui.webview.data.JSLudochip
import com.global.live.ui.webview.data.JSPurchase
import com.global.live.ui.webview.data.JSRoomInfo
import com.global.live.ui.webview.data.JSScheme
import com.global.live.ui.webview.data.JSSendGift
import com.global.live.ui.webview.data.JSShare
import com.global.live.ui.webview.data.JSShowAlert
import com.global.live.ui.webview.data.JSToast
import com.global.live.ui.webview.data.JSUrl
import com.global.live.ui.webview.data.JSUserInfo
import com.global.live.ui.webview.data.JSgameInfo
import com.global.live.utils.CalendarHelper
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.encodePassword
import com.global.live.utils.measurePasswordStrength
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.utils.adjust.AdjustEventUtils
import com.global.live.widget.BaseMlWebView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.sheet.BottomWrapSheet
import com.global.live.widget.sheet.ZYBottomSheet
import com.global.resource.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvevio.common.base.BaseApplication
import com.solvevio.json.JSON
import com.solvevio.network.NetCrypto
import com.solvevio.permission.PermissionProxy
import com.solvevio.util.FileUtils
import com.solvevio.util.MD5Utils
import com.solvevio.webview.WebInit
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.xl.basic.coreutils.log.XLLog

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers

/**
 * Besides being the bridge host, the view receives PayHandler results as a PayCallback and
 * cross-page messages as a GroupHandler listener. Most handlers cast context to Activity, so the
 * view is expected to live inside an Activity.
 */
open class MlWebView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMlWebView(context, attrs), PayCallback, GroupHandler.OnWebMessageListener {

    /**
     * Holds only the latest purchase's handler. A new purchase marks the previous one ended before
     * replacing it, and destroyPay ends and destroys whichever is current.
     */
    var payHandler: PayHandler? = null
    /**
     * Source tag of the last purchase request. onPayResult uses it to decide whether to show the
     * first-refill sheet and resets it to an empty string after a result with code 0.
     */
    var payFrom: String? = null
    /**
     * Run by closeWindow when the page asks to close with a non-zero status, so a hosting sheet
     * can close itself instead of the activity finishing.
     */
    var closeSheetCallback: (() -> Unit)? = null
        /**
         * The generated setter is renamed because an automatic setCloseSheetCallback would clash
         * on the JVM with the explicit function of the same name and parameter type below.
         */
        @JvmName("closeSheetCallbackSetter") set
    fun setCloseSheetCallback(callback: (() -> Unit)?) { closeSheetCallback = callback }
    /**
     * Content Uri of an image already saved for sharing. sysShare reuses it instead of saving
     * again, and onDetachedFromWindow deletes the file and clears the field.
     */
    var shareImageUri: Uri? = null
    var mWebViewClient: HiyaProxyWebViewClient? = null
    var mCalendarHelper: CalendarHelper? = null
    var mLoadingTimePage: String? = null
    /**
     * Set only once, on the first loadUrl where mLoadingTimePage passes isNNNEmpty; 0 means that
     * has not happened yet.
     */
    @JvmField
    var startLoadTime: Long = 0L
    /**
     * Volatile makes a write from one thread visible to reads on others without locking.
     */
    @Volatile
    var useWebResourceCache = false
    /**
     * Per-view flags recording whether the stable and dynamic cache hits were already reported;
     * reset() clears both.
     */
    internal val webResourceCacheHitState = WebResourceCacheHitState()
    /**
     * The last URL passed to loadUrl, stored before the load starts.
     */
    var cLoadUrl: String? = null
    /**
     * Created lazily by getWebProxyInfo and reused on later calls while a local proxy exists.
     */
    private var iWebProxyInfoCallback: ServerConstants.IWebProxyInfoCallback? = null

    /**
     * Order matters here: WebInit configures the view before the proxy client is created and
     * installed, and the bridge handlers are registered afterwards on the fully set-up view.
     */
    init {
        WebInit.init(this, null, ServerHelper.isSwitchDebug, BaseApplication.getVersionName(), HiyaBase.webViewUseHardWare())
        WebViewIntegration.inject(this)
        mWebViewClient = HiyaProxyWebViewClient(this)
        // A freshly created client with no load setting gets a default LoadOverSetting whose
        // callbacks are all null, so later code can rely on a setting being present.
        if ((mWebViewClient as HiyaProxyWebViewClient).setting == null) setloadOver()
        this.setWebViewClient(mWebViewClient)
        // Lets the page feature-detect. It replies "1" only when the payload parses, has a
        // non-empty name and that name is in JSConstant.SUPPORT; every other case, including
        // unparseable input, replies "0".
        registerHandler("checkHandler") { s, callBackFunction ->

            val jsCheck = JSON.parseObject(s, JSCheck::class.java)
            if (jsCheck != null && !TextUtils.isEmpty(jsCheck.name) && JSConstant.SUPPORT.contains(jsCheck.name)) {
                callBackFunction.onCallBack("1")
            } else {
                callBackFunction.onCallBack("0")
            }
        }
        // Shows the payload's text as a short toast; a null parse result or empty text does
        // nothing.
        registerHandler("toast") { s, _ ->
            val toast = JSON.parseObject(s, JSToast::class.java)
            if (null != toast && !TextUtils.isEmpty(toast.text)) {
                ToastUtil.showLENGTH_SHORT(toast.text)
            }
        }

        // Behaves exactly like the toast handler: the payload's text is shown as a short toast and
        // nothing else happens.
        registerHandler("showUpgrade") { s, _ ->
            val toast = JSON.parseObject(s, JSToast::class.java)
            if (null != toast && !TextUtils.isEmpty(toast.text)) {
                ToastUtil.showLENGTH_SHORT(toast.text)
            }
        }
        // Opens the target through SchemeUtils with the source tag "internal"; an empty url is
        // ignored.
        registerHandler("openScheme") { s, _ ->
            val toast = JSON.parseObject(s, JSScheme::class.java)
            if (null != toast && !TextUtils.isEmpty(toast.url)) {
                SchemeUtils.openActivityByUrl(context, toast.url, "internal")
            }
        }
        // Replies with the same header info that requestLoginInfo returns for a logged-in user.
        registerHandler("getDeviceInfo") { _, callBackFunction ->
            callBackFunction.onCallBack(ServerHelper.getWebHeaderInfo(context))
        }
        // A null payload closes with the default status 0. A payload without "status" also gives
        // 0, while for example {"status":1} only runs closeSheetCallback.
        registerHandler("closeWindow") { data, _ ->

            if (data != null) {
                val json = JSONObject(data)
                closeWindow(json.optInt("status", 0))
            } else {
                closeWindow()
            }
        }
        registerHandler("getMvInfoGameSoundState") { _, callBackFunction ->
            //  status : 0 关闭 1 开启
            val json = JSONObject()
            // Inverts the room's mute flag: muted gives 0 and unmuted gives 1.
            val status = if (RoomInstance.getInstance().isGreedMute) 0 else 1
            json.put("status", status)
            callBackFunction.onCallBack(json.toString())
        }
        // Builds an invite-link card and sends it as chat message type 1003. The card is sent only
        // when the host is a ChatActivity; parse or send errors are printed and nothing reaches
        // the page.
        registerHandler("sendChatShareBannerMessage") { data, _ ->
            // 发送拉新链接

            try {
                val jsonObject = JSONObject(data)
                val title: String = jsonObject.optString("title", "")
                val img: String = jsonObject.optString("img", "")
                val link: String = jsonObject.optString("link", "")
                val toUid: Long = jsonObject.optLong("uid", 0)

                val other_info_json = JSONObject()
                other_info_json.put("uid", toUid)
                // The target uid is embedded in the link itself; for uid 7 the link gains an
                // other_info query parameter holding {"uid":7}.
                val linkParas = SchemeURIWrapper.addQueryParameterDecodeValue(link, "other_info", other_info_json.toString())

                val sendJson = JSONObject()
                sendJson.put("title", title)
                sendJson.put("link", linkParas)
                sendJson.put("uid", toUid)
                sendJson.put("operation", context.getString(R.string.Hiya_im_page_event_sharing_msg_entrance))

                val imageJson = JSONObject()
                imageJson.put("url", img)
                // The card image always uses the fixed size 259 by 75, whatever the real image is.
                imageJson.put("w", 259)
                imageJson.put("h", 75)
                sendJson.put("img", imageJson)

                sendJson.put("is_from_chat_share", true)
                // The receiver id is written both as uid and as to_mid in the message body.
                sendJson.put("to_mid", toUid)

                if (this.context is ChatActivity)
                    (this.context as ChatActivity).say(sendJson.toString(), 1003, false)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 密码强度计算和实时加密处理
        registerHandler("getPasswordLevelAndEncodePassword") { data, callBackFunction ->

            val jsonObject = JSONObject(data)
            // A missing password is treated as an empty string, and both strength and encoding are
            // computed from it.
            val password = jsonObject.optString("password", "")

            val level = measurePasswordStrength(password)
            val encodePassword = encodePassword(password)

            val json = JSONObject()
            json.put("level", level)
            json.put("encodePassword", encodePassword)
            // Replies with the password's strength level and its encoded form in one object, so
            // the page never has to keep the raw password around.
            callBackFunction.onCallBack(json.toString())
        }
        // 通用数字键盘输入数据
        registerHandler("showKeyboardInputView") { data, callBackFunction ->

            val activity = context
            // The keyboard sheet needs an Activity. In any other context the call does nothing,
            // and the page's callback is never answered.
            if (activity is Activity) {
                val inputCntH5Sheet = InputCntH5Sheet(activity as Activity, data)
                // Whatever the sheet reports is relayed unchanged to the page.
                inputCntH5Sheet.setOnSetData { _data -> callBackFunction?.onCallBack(_data) }
                inputCntH5Sheet.showOption()
            }
        }
        registerHandler("showDressUpPreView") { data, _ ->
            DressUPPreviewManager.dressUPPreview(context, data)
        }

        // 预览装扮
        registerHandler("equipentPreview") { data, _ ->
            try {
                // A null payload is ignored. Any parse error is printed and no preview is shown.
                data?.let {
                    val jsonObject = JSONObject(it)
                    val id = jsonObject.optLong("id")
                    // has() separates an absent key from a real 0 or empty string, so type and
                    // from stay null when the page did not send them.
                    val type: Int? = if (jsonObject.has("type")) jsonObject.optInt("type") else null
                    val from: String? = if (jsonObject.has("from")) jsonObject.optString("from") else null

                    // privilege_json is accepted either as a nested object or as a JSON string;
                    // any other type yields null.
                    val privilegeJson: PrivilegeJson? =
                        when (val any = jsonObject.opt("privilege_json")) {
                            is JSONObject -> MoshiUtils.parseObject(any.toString(), PrivilegeJson::class.java)
                            is String -> MoshiUtils.parseObject(any, PrivilegeJson::class.java)
                            else -> null
                        }

                    val discouList = parseDisCous(jsonObject.opt("dis_cous"))

                    // The request is bound to the context's lifecycle so its result is dropped
                    // once that context ends. Network errors are ignored, and the sheet opens only
                    // inside an Activity.
                    val storeProductPreview = mainThread(LiveApi().getStoreProductPreview(id, type, from))
                    storeProductPreview.compose<StoreProductPreviewJson>(RxLifecycleUtil.bindUntilEvent(context))
                        .subscribe({ json ->

                            if (context is Activity) {
                                StoreProductPreviewSheet.show(context as Activity, json, privilegeJson, discouList)
                            }
                        }, {})
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // web 回调装扮的操作结果
        registerHandler("equipentOperation") { data, callBackFunction ->
            handleEquipentOperation(context as? Activity, data) { result ->
                val json = JSONObject()
                // The operation result is wrapped as {"result": ...} before it is returned to the
                // page.
                json.put("result", result)
                callBackFunction.onCallBack(json.toString())
            }
        }
        registerHandler("showGameGuide") { _, _ ->
            RushGuideManager.showGameGuideRecommend3Sheet()
        }
        // web传数据给app并发送给所有监听的web
        registerHandler("sendWebData") { data, _ ->

            data?.let {
                val json = JSONObject(it)
                val name = json.optString("type", "")
                // Only webWillAppear and webWillDisAppear are used as the target handler name.
                // Other types pass null, which webData turns into the default "webData".
                val fun_name = if (name == "webWillAppear" || name == "webWillDisAppear") name else null
                GroupHandler.getOnOnWebMessageListener().forEach {
                    it?.webData(fun_name, data)
                }
            }
        }
        registerHandler("shareUnion") { data, _ ->
            data?.let {
                val json = JSONObject(it)
                // union_id defaults to 0 when absent; the share sheet opens only when the context
                // is an Activity.
                val unionId = json.optLong("union_id", 0)
                val activity = context
                if (activity is Activity) {
                    val bottomShareSheet = ButtomSharePostSheet(
                        activity,
                        BottomShareJson(ShareUnionJson(unionId, HiyaBase.getMid())),
                        null
                    )
                    bottomShareSheet.showOption()
                }
            }
        }
        // A small key-value store for the page backed by the H5 preferences. operationType 0
        // writes, 1 reads and 2 removes. For example {"key":"k","operationType":1} replies
        // {"key":"k","value":<stored or "">,"result":1}. If the key fails isNNNEmpty or the type
        // is unknown, nothing is stored but the result is still 1.
        registerHandler("webDataToClient") { data, callBackFunction ->

            val json = JSONObject()
            try {
                val jsonData = JSONObject(data)
                val key: String = jsonData.optString("key")
                if (key.isNNNEmpty()) {
                    json.put("key", key)
                    when (jsonData.optInt("operationType")) {
                        0 -> {
                            val value = jsonData.optString("value")
                            AppInstances.getH5WebPreference().edit().putString(key, value)
                                .apply()
                        }

                        1 -> {
                            json.put(
                                "value",
                                AppInstances.getH5WebPreference().getString(key, "")
                            )
                        }

                        2 -> {
                            AppInstances.getH5WebPreference().edit().remove(key).apply()
                        }
                    }
                }

                // result 1 means only that no exception was thrown, not that any operation
                // actually ran.
                json.put("result", 1)

            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse or storage exception yields result 0.
                json.put("result", 0)

            } finally {
                // The finally block guarantees that the page gets exactly one reply on every path.
                callBackFunction.onCallBack(json.toString())
            }
        }
        registerHandler("showShareView") { data, _ ->

            val room_id = JSONObject(data).optLong("roomId")
            HiyaBase.showShareGroupSheet(
                context as Activity,
                RoomInstance.getInstance().roomDetailJson?.share_url,
                room_id,
                "room",
                true
            )
        }
        registerHandler("showMemberDetailView") { data, _ ->

            val room_id = JSONObject(data).optLong("roomId")
            val json = JSONObject()
            // Opens the room with a flag asking it to show the member sheet once it is open.
            json.put("open_member_sheet", true)
            HiyaBase.openRoomUtilsOpenRoom(context, room_id, "", json)
        }

        // Confirming replies {"status":1}. Cancelling sends no reply at all. A payload with no
        // message or one that fails to parse shows nothing.
        registerHandler("showDialog") { data, callBackFunction ->

            val jsDialog = JSON.parseObject(data, JSDialog::class.java)
            if (null != jsDialog && !TextUtils.isEmpty(jsDialog.msg)) {
                val builder = GLAlertDialog.Builder(context)
                builder.setMessage(
                    jsDialog.msg,
                    AppController.instance?.getString(R.string.Alert)
                )
                    .setConfirm(
                        R.string.Yes
                    ) {
                        val json = JSONObject()
                        json.put("status", 1)
                        callBackFunction.onCallBack(json.toString())
                    }
                    .setCancel(R.string.No) {
                        // Only type 4 reacts to cancel: it dismisses the game banner sheet found
                        // by view id or, if that view is absent, finishes the activity.
                        if (jsDialog.getType() != null && jsDialog.getType() == 4) {
                            val v =
                                (context as Activity).findViewById<WebCenterSheet>(com.global.live.app.R.id.id_game_banner)
                            if (v != null) {
                                v.dismiss()
                            } else {
                                (context as Activity).finish()
                            }
                        }
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        registerHandler("office_game_close") { _, _ ->
            RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId)
            RoomInstance.getInstance().exit()
            ToastUtil.showLENGTH_SHORT(R.string.Failed_join_game)
        }

        // app 调用接口
        registerHandler("minimizeGame") { _, _ ->

            EventBus.getDefault().post(MINIMIZEGameFrameEvent())
        }
        registerHandler("inviteFriend") { data, _ ->
            val jsonObject = JSON.parseObject(data, JSgameInfo::class.java)
            if (jsonObject != null) {
                // The game info is stored on RoomViewInstance before the sheet opens so the sheet
                // can read it.
                RoomViewInstance.getInstance().gameInfo = jsonObject
                RoomOnlineSheet.open(context as Activity)
            }
        }
        registerHandler("getUserDetail") { data, _ ->
            val jsonObject = JSON.parseObject(data, JSUserInfo::class.java)
            if (jsonObject != null) EventBus.getDefault()
                .post(ClickUserEvent(jsonObject.mid ?: 0, "online_users"))
        }
        // Registered so the page's call is accepted, but it deliberately does nothing.
        registerHandler("joinSuccess") { _, _ -> }
        registerHandler("showRewardTip") { data, _ ->
            val jsonObject = JSON.parseObject(data, JSLudochip::class.java)
            if (jsonObject != null) {
                LudoSendGiftSheet(
                    context as Activity,
                    jsonObject.chipAmount.toString()
                ).showOption()
            }
        }
        //唤起钱包充值页面
        registerHandler("recharge") { data, _ ->
            if (data != null && data.isNotEmpty()) {
                // Any non-empty payload opens the wallet recharge view with the MY entry; the
                // payload's contents are never read.
                HiyaWalletRequestManager.getRCOpt(null, null, HiyaWalletRequestManager.MY)
            }
        }
        //钱包 充值/赚取金币 rc_tab 要切换到的目标 tab （view_id）	number rc_from 入口标识	string
        registerHandler("getProfileTargetInfo") { data, _ ->
            val jsonObject = JSONObject(data)
            // rc_tab defaults to 0 and rc_from to an empty string when absent.
            HiyaWalletRequestManager.getRCOpt(
                jsonObject.optInt("rc_tab", 0),
                null,
                null,
                jsonObject.optString("rc_from", "")
            )
        }
        // Replies with a JSON array with one object per mic seat. With org.json, putting a null
        // value removes the key, so an empty seat has no id or avatar entries and only position
        // and close_status.
        registerHandler("anchorPosition") { _, callBackFunction ->
            val micsArr = ArrayList<JSONObject>()
            RoomInstance.getInstance().mics.forEach { mic ->
                val micJson = JSONObject()
                micJson.put("id", mic.member?.id)
                micJson.put("avatar", mic.member?.avatar_urls?.lowResolution)
                micJson.put("position", mic.pos)
                micJson.put("close_status", mic.close_status)
                micsArr.add(micJson)
            }
            callBackFunction.onCallBack(micsArr.toString())
        }
        registerHandler("enterRoom") { data, _ ->
            val jsRoomInfo =
                JSON.parseObject(data, JSRoomInfo::class.java)
            // A null parse result or missing roomId is ignored silently.
            if (jsRoomInfo != null) jsRoomInfo.roomId?.let {
                OpenRoomUtils.openRoom(
                    this.context,
                    it
                )
            }
        }
        registerHandler("purchase") { data, callBackFunction ->
            EventBus.getDefault().post(ClosePurchaseEvent())
            val jsPurchase: JSPurchase = JSON.parseObject(data, JSPurchase::class.java)
            if (!TextUtils.isEmpty(jsPurchase.productId)) {
                // The previous handler is marked ended so its late results can be told apart from
                // those of the new order.
                this.payHandler?.isEnd = true
                this.payHandler = PayHandler(
                    context,
                    jsPurchase.productId,
                    this@MlWebView,
                    jsPurchase.from
                )
                AdjustEventUtils.ClickPurchaseButton()
                this.payHandler?.createOrder()
                // payFrom is stored after createOrder is called, so onPayResult reads it only once
                // a result comes back later.
                payFrom = jsPurchase.from
            }
            // The callback is kept even when productId is empty. onPayResult then answers
            // whichever purchase call came last, and earlier callbacks are never answered.
            this.purchaseFun = callBackFunction
        }
        // When logged out, the callback is parked in loginFun and login starts; loginSuccess
        // answers it later. Only one request can wait, so a second call replaces the first one's
        // callback.
        registerHandler("requestLoginInfo") { _, callBackFunction ->
            if (!AccountManager.getInstance().isLogin) {
                loginFun = callBackFunction
                AccountManager.getInstance().login(context)
                return@registerHandler
            }
            callBackFunction.onCallBack(ServerHelper.getWebHeaderInfo(context))
        }
        registerHandler("getRoomId") { _, callBackFunction ->
            val json = JSONObject()
            // Replies with the room id currently held by RoomInstance.
            json.put("room_id", RoomInstance.getInstance().roomId)
            callBackFunction.onCallBack(json.toString())
        }
        registerHandler("showOpenPush") { _, _ ->
            NotificationDialogUtils.openNotificationPermissionDialog(context as Activity)
        }
        // Replies {"status":1} only if the share chooser could be started. An empty text, a parse
        // failure or a thrown exception all reply {"status":0}.
        registerHandler("shareWithSystem") { data, callBackFunction ->
            var status = 0
            val jsToast = JSON.parseObject(data, JSToast::class.java)
            if (null != jsToast && !TextUtils.isEmpty(jsToast.text)) {
                try {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, jsToast.text)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.type = "text/plain"
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                        )
                    )
                    status = 1
                } catch (e: Exception) {
                }
            }
            val json = JSONObject()
            json.put("status", status)
            callBackFunction.onCallBack(json.toString())
        }
        registerHandler("shareWithCustom") { data, callBackFunction ->
            val jsShare = JSON.parseObject(data, JSShare::class.java)
            // The sheet receives the callback itself, so the reply comes from the sheet, not from
            // this handler.
            if (jsShare != null) {
                ShareFamilyPkSheet(
                    context as Activity, null,
                    jsShare.msg_id, jsShare.share_data, callBackFunction
                ).showOption()
            }
        }
        registerHandler("reportException") { data, _ ->
            val toast = JSON.parseObject(data, JSToast::class.java)
            if (null != toast && !TextUtils.isEmpty(toast.text)) {
                // The message is recorded as a non-fatal WebViewException through
                // reportWebViewException.
                toast.text?.let { this.reportWebViewException(it) }
            }
        }
        // event.data must itself be a JSON object string. Every value becomes a string before
        // reporting, so {"a":1} is reported as a -> "1". Any parse error silently drops the event.
        registerHandler("reportEvent") { data, _ ->
            val event = JSON.parseObject(data, JSEvent::class.java)
            if (event != null && !TextUtils.isEmpty(event.data)) {
                try {
                    val map: HashMap<String, Any?> = HashMap<String, Any?>()
                    val json = JSONObject(event.data)
                    json.keys().forEach { key ->
                        map[key] = json.optString(key)
                    }
                    val action = event.action
                    val otype = event.otype
                    context.liveEvent(action, otype, map)
                } catch (e: Exception) {
                }
            }
        }
        // Requests microphone and storage access together, and MicrophonePermissionListener
        // reports the outcome to the page. needGoSetting lets the user go to system settings when
        // access was denied.
        registerHandler("checkPermission") { _, callBackFunction ->
            PermissionProxy.with(
                context as Activity,
                MicrophonePermissionListener(callBackFunction)
            )
                .title(resources.getString(R.string.second_application_popup_title))
                .permissions(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .needGoSetting(true).start()
        }
        registerHandler("reportEventToOthers") { data, _ ->
            val jsEventOthers =
                JSON.parseObject(data, JSEventOthers::class.java)
            // Each of the three targets is sent independently, only when its key or name is
            // non-empty, so one payload can report to all three.
            if (jsEventOthers != null && jsEventOthers.adjustKey != null && jsEventOthers.adjustKey!!.isNotEmpty()) {
                AdjustEventUtils.sendEvent(jsEventOthers.adjustKey)
            }
            if (jsEventOthers != null && jsEventOthers.firebaseName != null && jsEventOthers.firebaseName!!.isNotEmpty()) {
                AdjustEventUtils.sendFirebaseEvent(jsEventOthers.firebaseName)
            }
            if (jsEventOthers != null && jsEventOthers.branchName != null && jsEventOthers.branchName!!.isNotEmpty()) {
                AdjustEventUtils.sendBranchEvent(jsEventOthers.branchName)
            }
        }
        registerHandler("saveImage") { data, _ ->
            val url = JSON.parseObject(data, JSUrl::class.java)
            // Storage permission is requested first; SaveImagePermissionListener receives the
            // parsed url and does the actual saving.
            PermissionProxy.with(
                context as Activity,
                SaveImagePermissionListener(this, url)
            )
                .title(AppController.instance?.getString(R.string.second_application_popup_title))
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .needGoSetting(true).start()
        }
        registerHandler("sendGift") { data, callBackFunction ->
            val activity = context as Activity
            // Closes any gift sheet that is already showing so only the freshly built one stays
            // visible.
            val sheet = ZYBottomSheet.getSheet(
                activity,
                R.id.id_live_gift_sheet
            ) as BottomWrapSheet?
            if (sheet != null && !sheet.isDismiss) {
                sheet.dismiss()
            }
            val sendGift = JSON.parseObject(data, JSSendGift::class.java)
            // A roomId of 0 is ignored. A mid of 0 defaults to the host's member id, or stays 0
            // when there is no host.
            if (sendGift.roomId != 0L) {
                Loading.showLoading(activity)
                if (sendGift.mid == 0L) {
                    sendGift.mid = RoomInstance.getInstance().host?.member?.id ?: 0
                }
                // The gift list request passes 1 while a PK is running and 0 otherwise.
                mainThread(
                    RoomLiveApi().giftList(
                        sendGift.mid, sendGift.roomId,
                        null, if (RoomInstance.getInstance().isPkRooming) 1 else 0
                    )
                ).subscribe({ json ->

                    Loading.dismiss(context as Activity)
                    val giftSheet = LiveGiftSheet(context, sendGift.from, null, null, null, json.gift_id_banner_map)
                    var tab = sendGift.selectIndex
                    var segment = sendGift.segmentIndex
                    // Chooses which panel and gift to preselect. segment becomes the index of the
                    // pack containing gift_id. tab becomes its index among that pack's gifts with
                    // status 1, because gifts with other statuses are filtered out first. Example:
                    // a pack [g1 status 1, g2 status 0, g3 status 1] with gift_id g3 gives segment
                    // 0 and tab 1. If several packs match, the last match wins.
                    json.gifts?.let { arr ->
                        arr.forEachIndexed { i1, pack ->
                            val giftArr = mutableListOf<GiftJson>()
                            pack.list?.filterNotNull()?.forEach { gift ->
                                if (gift.status == 1) giftArr.add(gift)
                                if (sendGift.gift_id != 0L && gift.id == sendGift.gift_id) {
                                    segment = i1
                                }
                            }
                            giftArr.forEachIndexed { i2, gift ->
                                if (sendGift.gift_id != 0L && gift.id == sendGift.gift_id) {
                                    tab = i2
                                }
                            }
                        }
                    }
                    giftSheet.show(json, sendGift.roomId, tab, segment, sendGift.mid)
                    // When a gift is sent from the sheet, SendGiftCallbackListener reports it
                    // through the page's callback.
                    giftSheet.setOnSendGiftSuccess(SendGiftCallbackListener(callBackFunction))
                    // The gift configuration is also cached globally for other code that reads
                    // LiveConfig.
                    LiveConfig.giftConfig = json.gifts
                    val map = HashMap<String, Any?>()
                    map["from"] = sendGift.from
                    liveEvent(context, "live_show", "present", map)
                }, { e ->
                    Loading.dismiss(context as Activity?)
                    ToastUtil.showLENGTH_SHORT(e)
                })

                // The close happens right after the request starts, without waiting for the gift
                // list; the gift sheet still opens in the activity afterwards.
                if (sendGift.close_current == 1) {
                    closeWindow()
                }
            }
        }
        // The right button replies {"status":2} and the optional left button replies {"status":1}.
        // When the left text is empty the cancel button is hidden, and the alert can only be
        // closed with the right button.
        registerHandler("showAlert") { data, callBackFunction ->
            val alert = JSON.parseObject(data, JSShowAlert::class.java)
            val builder = GLAlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(alert.desc, alert.title)
                .setConfirm(alert.btn_text_right) {
                    val json = JSONObject()
                    json.put("status", 2)
                    callBackFunction.onCallBack(json.toString())
                }
            if (alert.btn_text_left != null && alert.btn_text_left!!.isNotEmpty()) {
                builder.setCancel(alert.btn_text_left) {
                    val json = JSONObject()
                    json.put("status", 1)
                    callBackFunction.onCallBack(json.toString())
                }
            } else {
                builder.setCancelVisibility(View.GONE)
            }
            builder.show()
        }
        registerHandler("getConfigInfo") { _, callBackFunction ->
            val config = AppInstances.getCommonPreference().getString("key_game_config", null)
            val json: JSONObject?
            if (!TextUtils.isEmpty(config)) {
                json = JSON.parseObject(config)
            } else {
                json = JSONObject()
                json.put("musicStatus", 1)
                json.put("effectStatus", 1)
            }
            // hideGameTask is 1 unless fun_queue_mute is exactly false, so a null flag also hides
            // the task.
            json?.put(
                "hideGameTask",
                if (LiveConfig.getLiveConfig()
                        .fun_queue_mute != false
                ) 1 else 0
            )
            callBackFunction.onCallBack(json.toString())
        }
        registerHandler("playSound") { data, callbackFunc ->
            val json = JSONObject(data)
            val url = json.optString("url")
            val loop = json.optInt("loop", 0)
            // A loop of 1 is turned into a cycle count of 1000 for room effects; any other value
            // plays once.
            val cycle = if (loop == 1) 1000 else 0
            // Inside a room the sound plays as a room effect, and the page's callback is not used.
            // Outside a room the current chat voice is stopped and a new proxy plays the url,
            // reporting playback events through the callback.
            if (RoomInstance.getInstance().isJoin()) {
                UseLoadResource.loadResourceFromUrl(
                    url, null, EffectDownloadListener(this@MlWebView, cycle)
                )
            } else {
                chatVoiceProxy.onStop()
                val part = AudioPart(url, 0)
                // A new proxy is created for every play, so the earlier proxy and its listener are
                // stopped and dropped.
                chatVoiceProxy = ChatVoiceProxy()
                if (loop == 1) chatVoiceProxy.isCycle = true
                chatVoiceProxy.setOnVoicePlayListener(VoicePlayCallbackListener(callbackFunc))
                chatVoiceProxy.play(part)
            }
        }

        registerHandler("stopSound") { _, _ ->
            if (RoomInstance.getInstance().isJoin()) {

                // The fixed effect id is removed from the tracked list as well as stopped, so
                // detaching does not stop it a second time.
                effectIdList.remove(RoomInstance.EFFECT_ID)
                RoomInstance.getInstance().stopEffect(RoomInstance.EFFECT_ID)
            } else {
                chatVoiceProxy.onStop()
            }
        }

        registerHandler("alertMask") { data, _ ->

            val json = JSON.parseObject(data)
            // A missing action is posted as 0; AlertMaskEvent subscribers decide what each action
            // means.
            EventBus.getDefault().post(AlertMaskEvent(json.optInt("action", 0)))
        }
        registerHandler("gameBanner") { data, _ ->

            val json = JSON.parseObject(data)
            // Works like alertMask but posts a GameBannerEvent.
            EventBus.getDefault().post(GameBannerEvent(json.optInt("action", 0)))
        }
        registerHandler("openBarGame") { data, _ ->

            val json = JSONObject(data)
            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_room_rush_sheet
            ) as? RoomRushSheet)?.selectTargetPosition(json)
        }
        registerHandler("close_first_charge_view") { _, _ ->

            (BaseParentSheet.getSheetView<BaseParentSheet>(
                context as Activity,
                R.id.id_chip_activity_sheet
            ))?.dismiss()
        }
        registerHandler("show_greeting_set_view") { _, _ ->
            AnchorSayHiSettingActivity.open(context)
        }
        registerHandler("showFirstReunionPopView") { data, _ ->

            val jsonObject = JSONObject(data)
            val type = jsonObject.optInt("type")
            val fromSource: String = jsonObject.optString("from")
            // type 1 shows the time-limited rights popup. Any other type shows the first-top-up
            // sheet, and the source "right_pack_topup" is reported as
            // "first_recharge_from_wallet".
            if (type == 1) {
                showRightsPop(fromSource)
            } else {
                if (fromSource == "right_pack_topup") {
                    showNewUserReunionSheet("first_recharge_from_wallet")
                } else {
                    showNewUserReunionSheet(fromSource)
                }
            }
        }
        registerHandler("showWeeklyCardTab") { _, callbackFunc ->
            ChipActivitySheet(context as Activity, pageType = ChipActivitySheet.PAGE_WEEK_CARD).showOption()
        }
        registerHandler("showAristocracyHalfPopView") { _, _ ->

            mainThread(RoomLiveApi().halfPopup(1)).progressSubscribe { json: HalfPopupJson ->

                AriSavingsSheet(context as Activity, json).showOption()
            }
        }
        registerHandler("purchaseMysterySuccess") { _, _ ->
            val user = HiyaBase.getUser()
            // Clears the cached user's open_mystery flag locally after the page reports a
            // successful purchase; no server call is made here.
            user?.open_mystery = 0
        }

        registerHandler("sysShare") { data, _ ->

            val json = JSONObject(data)
            val title = json.optString("title", "")
            val img = json.optString("img", "")
            val url = json.optString("url", "")

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // The url goes in as the share text and the title as the chooser title hint; either is
            // left out when empty.
            if (url.isNotEmpty()) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            }
            if (title.isNotEmpty()) {
                shareIntent.putExtra(Intent.EXTRA_TITLE, title)
            }

            //有图片 分享文本和图片 need WRITE_EXTERNAL_STORAGE permission
            if (img.isNotEmpty()) {
                if (shareImageUri != null) {
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
                    openShareStartActivity(shareIntent)
                    return@registerHandler
                }
                PermissionProxy.with(context as Activity, ShareImagePermissionListener(this, img, shareIntent))
                    .title(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .needGoSetting(true).start()

            } else { //分享文本 无图
                openShareStartActivity(shareIntent)
            }
        }

        // 记录 H5 打开的弹窗
        registerHandler("webSheetOpen") { data, _ ->

            val jsonObject = JSONObject(data)
            val typeKey = jsonObject.optString("type")
            if ("firstReunionAlertView" == typeKey) {
                FirstReunionManager.isFirstTopUpAlertViewOpen = true
            }
            if ("reunionFullScreenView" == typeKey) {
                FirstReunionManager.isTopUpFullScreenViewOpen = true
            }
        }
        registerHandler("gameUserByBuyNoEnoughCoins") { data, callbackFunc ->

            FirstReunionManager.checkShowFirstTopUpGameSheet(
                data,
                context as Activity
            ) { isShoItem ->
                val json = JSONObject()
                json.put("status", if (isShoItem) 1 else 0)
                callbackFunc.onCallBack(json.toString())
            }
        }
        registerHandler("setCalendarNotice") { data, callbackFunc ->
            MoshiUtils.parseAsync(data, CalenderNoticeJson::class.java) { calNoJson ->
                if (context is AppCompatActivity) {
                    if (mCalendarHelper == null) {
                        // One CalendarHelper is created per view and reused, so each call
                        // overwrites the previous event fields.
                        mCalendarHelper = CalendarHelper(context as AppCompatActivity)
                    }
                    mCalendarHelper?.apply {
                        eventTitle = calNoJson.title
                        eventDescription = calNoJson.notes
                        eventRemindTime = calNoJson.remindTime
                        eventsStartTime = calNoJson.startTimes
                        // The dialog text comes from the page when given, with a default string
                        // otherwise. The page gets an empty-string reply after the user acts in
                        // the reserve dialog.
                        val tips =
                            calNoJson.dialog_content ?: resources.getString(R.string.pk_event_calendar_prompt)
                        showReserveDialog(tips) {
                            callbackFunc.onCallBack("")
                        }
                    }
                }
            }
        }
        registerHandler("showShareBoard") { data, callbackFunc ->
            try {
                val activity = context as Activity
                val jsonObject = JSONObject(data)
                val shareSheet = GeneralShareSheet(activity, "web", jsonObject)
                // The share sheet reports its result through this callback as a string.
                shareSheet.shareCallback = { result ->
                    callbackFunc.onCallBack(result.toString())
                }
                shareSheet.showOption()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, such as a non-Activity context or bad JSON, replies {"result":0}.
                val resultJson2 = JSONObject()
                resultJson2.put("result", 0)
                callbackFunc.onCallBack(resultJson2.toString())
            }
        }
        //处理设置密码安全等级
        registerHandler("showPasswordCheck") { data, _ ->

            val json = JSONObject(data)
            val link = json.optString("link", "")

            // Opens the verification flow with the page's link; an absent link becomes an empty
            // string.
            LoginUtils.openVerify(context, 0, "", 3, null, link)
        }
        // 给mrt发送点卡消息
        registerHandler("sendIncreasePointToChat") { data, _ ->
            MoshiUtils.parseAsync(data, MrtTransferCoinsSuccessJsonH5::class.java) { jsonH5 ->
                val json = MrtTransferCoinsSuccessJson()
                json.cn_value = jsonH5.cn_value
                json.ct = jsonH5.ct
                val mrt = LightMemberJson()
                mrt.user_id = jsonH5.mrt_id
                mrt.zy_id = jsonH5.mrt_zyid
                mrt.name = jsonH5.mrt_name
                json.mrt_member = mrt
                val user = LightMemberJson()
                user.user_id = jsonH5.user_id
                user.zy_id = jsonH5.user_zyid
                user.name = jsonH5.user_name
                json.member = user

                val obj = JSON.toJSON(json) as JSONObject
                // 兼容业务处理
                obj.put(MrtCardContentView.cn_value, jsonH5.cn_value)
                obj.put(MrtCardContentView.mrt_member, JSON.toJSON(json.mrt_member))
                ChatProxy.sendMessage(context, jsonH5.user_id ?: 0, obj.toString(), 1050, TransferRefreshSendListener(json))
            }
        }
        // 多条快捷话术（点卡为例）
        registerHandler("sendMultiQuickReplyToChat") { data, callbackFunc ->
            ChatQuickReplaySheet.showSheet(context as Activity, "web", false, null, data) { status, pageType ->
                val json = JSONObject()
                json.put("status", status)
                json.put("pageType", pageType)
                callbackFunc?.onCallBack(json.toString())
            }
        }

        registerHandler("showChipDetailPopView") { data, callbackFunc ->
            MoshiUtils.parseAsync(data, GiftFragmentDetailWebJson::class.java) { webData ->
                BackpackGiftDetailsSheet(context as Activity).apply {
                    setWebData(webData) { event ->
                        JSONObject().apply {
                            put("event", event)
                            callbackFunc.onCallBack(this.toString())
                        }
                    }
                }.showOption()
            }
        }
        registerHandler("showChipSecondConfirmPopView") { data, callbackFunc ->
            MoshiUtils.parseAsync(data, GiftFragmentConfirmWebJson::class.java) { webData ->
                GiftFragmentsSheet(context as Activity, dialogType = true, callback = {
                    JSONObject().apply {
                        put("event", "composeSuccess")
                        callbackFunc.onCallBack(this.toString())
                    }
                }).apply {
                    setFragmentWebData(webData)
                }.showOption()
            }
        }
        registerHandler("showChipComposeSuccessPopView") { data, callbackFunc ->
            MoshiUtils.parseAsync(data, GiftFragmentSuccessWebJson::class.java) { webData ->
                GiftFragmentsSheet(context as Activity, dialogType = false, callback = {
                    JSONObject().apply {
                        put("event", "guideDismiss")
                        callbackFunc.onCallBack(this.toString())
                    }
                }).apply {
                    setResultWebData(webData)
                }.showOption()
            }
        }

        //step：1.物品详情界面(预览页)
        registerHandler("showStarGiftPreview") { data, _ ->

            LiveStarGiftPreviewSheet(data, context as Activity).showOption()
        }

        //step: 2.合成界面（合成页）
        registerHandler("showStarGiftMakeView") { data, _ ->
            LiveStarGiftMakeActivity.open(context, data)
        }

        registerHandler("sendContentToChat") { data, _ ->
            MoshiUtils.parseAsync(data, BridgeSendContentToChatJson::class.java) { d ->
                val msgType = when (d.message_type) {
                    1 -> 1
                    else -> -1
                }
                if (msgType != -1) {
                    ChatProxy.sendMessage(context, d.user_id ?: 0, d.content, msgType, null)
                }
            }
        }

        // Works only inside a ChatActivity. It fetches suggested text for the current chat partner
        // (id 0 if unknown) and sends it as message type 1053.
        registerHandler("inviteToJoinUnionOnBountyPage") { data, _ ->
            if (context is ChatActivity) {
                val mid = (context as ChatActivity).memberJson?.id ?: 0
                mainThread(RoomLiveApi().getClientSayContent(mid, 0, "bounty_mission"))
                    .compose<GetClientSayContentJson>(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe { json ->
                        json?.content?.let {
                            (context as ChatActivity)?.say(it, 1053)
                        }
                    }
            }
        }


        registerHandler("getRequestInfo") { data, callbackFunc ->
            val json = JSONObject(data)
            // request_body is Base64-decoded and the raw bytes are signed. A missing body means an
            // empty string is decoded and signed.
            val json_str = json.optString("request_body", "")
            val signBody = NetCrypto.generateSign(Base64.decode(json_str, Base64.DEFAULT))

            val json2 = JSONObject()
            json2.put("request_sign", signBody)

            // proxy_info is added only while a local proxy is available, with proxy_type included
            // only when one is set. A reply looks like
            // {"request_sign":...,"proxy_info":{"ip":...,"port":...}}.
            val localProxyInfo = LocalWebRequestProxyService.getLocalProxyInfo(true, "getRequestInfo")
            if (localProxyInfo != null) {
                val json3 = JSONObject()
                json3.put("ip", localProxyInfo.ip)
                json3.put("port", localProxyInfo.port)
                if (DomainChecker.getProxyType() != null) {
                    json3.put("proxy_type", DomainChecker.getProxyType())
                }
                json2.put("proxy_info", json3)
            }

            callbackFunc.onCallBack(json2.toString())
        }

        registerHandler("updateRoomFTOVoteResult") { data, callbackFunc ->
            MoshiUtils.parseAsync(data, WorldVoteResult::class.java) { result ->
                HiyaBase.updateRoomWorldVoteResult?.invoke(result)
            }
        }

        registerHandler("sendRlPetition") { data, callbackFunc ->
            if (context is ChatActivity) {
                (context as ChatActivity).syncChatHistoryFromBridge()
            }
        }

        registerHandler("showFriendsListSelectView") { data, callbackFunc ->
            SendFollowActivity.callBackFunction = callbackFunc
            SendFollowActivity.open(context, null, true)
        }

        registerHandler("sendRlCardStatusChange") { data, callbackFunc ->
            (context as? SpecialActivity)?.refreshData()
        }
    }

    /**
     * Created on first use and shared by showRightsPop and showNewUserReunionSheet.
     */
    val roomApi by lazy { RoomApi() }

    /**
     * Shows the time-limited rights sheet only when the server sets is_popup to true; request
     * errors are ignored.
     */
    fun showRightsPop(from: String? = null) {
        mainThread(roomApi.timeLimitedRightsPopup(1)).subscribe({ json ->
            if (null != json && null != json.is_popup && json.is_popup == true)  //展示
            {
                EquityGiftSheet(context as Activity, true, json, from).showOption()
            }
        }, {})
    }

    fun showNewUserReunionSheet(from: String? = null) {
        mainThread(roomApi.firstReunionPopup())
            .subscribe({ json ->
                if (null != json && json.pri_list?.size ?: 0 > 5) { //展示
                    NewUserTopUpSheet(context as Activity, json, from).showOption()
                }
            }, { e -> XLLog.d("showNewUserReunionSheet", e.message) })
    }

    /**
     * Both flags are volatile so a write made on one thread is visible on others; reset() clears
     * them together.
     */
    class WebResourceCacheHitState {
        @Volatile
        var stableReported = false

        @Volatile
        var dynamicReported = false

        fun reset() {
            stableReported = false
            dynamicReported = false
        }
    }

    /**
     * Failures to start the share chooser are only printed and not reported to the page.
     */
    internal fun openShareStartActivity(shareIntent: Intent) {
        try {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From now on this view receives messages broadcast through GroupHandler, including those sent
     * by sendWebData.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GroupHandler.registerOnWebMessageListener(this)
    }

    /**
     * The URL is recorded and checked against the cache rules before the load begins, so any cache
     * decision is in place for this load.
     */
    override fun loadUrl(url: String) {
        cLoadUrl = url
        WebResourceCache.isMatchRules(url, this@MlWebView)
        super.loadUrl(url)
        // Timing starts only once, and only after the load has been issued.
        if (mLoadingTimePage.isNNNEmpty() && startLoadTime == 0L) {
            startLoadTime = System.currentTimeMillis()
        }
    }

    /**
     * Status 0 finishes the activity only when it is a WebActivity, and always posts
     * CloseWindowEvent for other listeners. Any other status only runs closeSheetCallback.
     */
    fun closeWindow(status: Int = 0) {
        if (status == 0) {
            if (context is WebActivity) {
                (context as Activity).finish()
            }
            EventBus.getDefault().post(CloseWindowEvent())
        } else {
            closeSheetCallback?.invoke()
        }
    }

    /**
     * Replaces the client's load setting each time it is called, so only the callbacks from the
     * latest call are used.
     */
    fun setloadOver(
        function: (() -> Unit)? = null,
        funcError: (() -> Unit)? = null,
        onReceivedError: ((errorCode: Int?, description: String?, failingUrl: String?) -> Unit)? = null
    ) {
        (mWebViewClient as HiyaProxyWebViewClient).setSetting(
            LoadOverSetting(function, funcError, this, onReceivedError)
        )
    }

    /**
     * Deletion errors are printed, and the Uri is cleared either way so it is never reused.
     */
    private fun deleteShareImageFile() {
        try {
            if (shareImageUri != null) {
                context.contentResolver.delete(shareImageUri!!, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        shareImageUri = null
    }

    fun saveImg(url: String, saveImageCallback: ((Uri?) -> Unit)? = null) {
        // Saves to the picture cache folder, falling back to the app cache dir if that folder
        // cannot be created.
        val mPicUrlCacheFolder = AppInstances.getPathManager().picUrlDir()
        var dirFile = File(mPicUrlCacheFolder)
        try {
            if (!dirFile.exists()) {
                FileUtils.forceMkdir(dirFile)
            }
        } catch (e: IOException) {
            dirFile = BaseApplication.getAppContext().cacheDir
        }
        val path: String = dirFile.path
        // The loading indicator shown here is dismissed by the error path, the no-scan path or
        // ScanFileSubscriber.
        Loading.showLoading(context)
        FileDownloadManager.downloadSvga(url, path, object : FileDownloadListener() {
            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }


            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun completed(task: BaseDownloadTask) {
                // The downloaded file is looked up at path/<md5 key of url>, so the scan expects
                // the downloader to store it under that name.
                val observable = FileUtil.scanFile(context as Activity, File(path + "/" + MD5Utils.getMd5Key(url)))
                if (observable != null) {
                    observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ScanFileSubscriber(this@MlWebView, saveImageCallback))
                } else {
                    // When no scan observable is available, loading is dismissed and the caller
                    // gets a null Uri.
                    if (context is Activity) Loading.dismiss(context as Activity)
                    saveImageCallback?.invoke(null)
                }
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                // Download failures show a centred toast and also report a null Uri.
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.Failed)
                if (context is Activity) Loading.dismiss(context as Activity)
                saveImageCallback?.invoke(null)
            }

            override fun warn(task: BaseDownloadTask) {
            }
        })
    }

    /**
     * Returns null while no local proxy is available. Otherwise it returns one cached callback
     * whose buildProxyInfo adds a proxy_info parameter built from the proxy's current state at
     * call time, or returns the URL unchanged when the proxy has gone away.
     */
    override fun getWebProxyInfo(): ServerConstants.IWebProxyInfoCallback? {
        if (LocalWebRequestProxyService.getLocalProxyInfo() != null) {
            if (iWebProxyInfoCallback == null) {
                iWebProxyInfoCallback = object : ServerConstants.IWebProxyInfoCallback {
                    override fun buildProxyInfo(originUrl: String): String =
                        getProxyInfo()?.let { SchemeURIWrapper.addQueryParameterDecodeValue(originUrl, "proxy_info", it) } ?: originUrl

                    fun getProxyInfo(): String? {
                        val localProxyInfo = LocalWebRequestProxyService.getLocalProxyInfo(true, "webViewClient")
                        if (localProxyInfo != null) {
                            val json = JSONObject()
                            json.put("ip", localProxyInfo.ip)
                            json.put("port", localProxyInfo.port)
                            if (DomainChecker.getProxyType() != null) {
                                json.put("proxy_type", DomainChecker.getProxyType())
                            }
                            return json.toString()
                        }
                        return null
                    }
                }
            }
            return iWebProxyInfoCallback
        }
        return null
    }

    /**
     * Answers the request parked by requestLoginInfo with fresh header info and clears it, so it
     * is answered only once.
     */
    fun loginSuccess() {
        loginFun?.onCallBack(ServerHelper.getWebHeaderInfo(context))
        loginFun = null
    }

    /**
     * The pending login reply from requestLoginInfo; it is null once answered.
     */
    private var loginFun: CallBackFunction? = null
    /**
     * The callback of the latest purchase call; onPayResult answers it and it is never cleared.
     */
    private var purchaseFun: CallBackFunction? = null

    /**
     * Replies {"status":code,"order_id":...} to the last purchase callback. On code 0 with one of
     * the listed first-recharge sources, it also posts FirstRefillSuccessfulEvent, turns off
     * first_reunion_enable and shows the coin sheet.
     */
    override fun onPayResult(
        code: Int,
        gift_list: ArrayList<FirstChargeGiftJson>?,
        order_id: String?,
        coin: Long?
    ) {
        val json = JSONObject()
        json.put("status", code)
        json.put("order_id", order_id)
        if (code == 0) {
            when (payFrom) {
                "enter_room_60s",
                "first_recharge_from_wallet",
                "activity",
                "room_chat",
                "first_recharge_from_room",
                "giftboard" -> {

                    EventBus.getDefault().post(FirstRefillSuccessfulEvent())
                    LiveConfig.getLiveConfig().func_config?.first_reunion_enable = false

                    FirstRefillGetCoinSheet(context as Activity, coin).showOption() //显示购买成功弹窗
                }
            }
            // Cleared only on success, so a failed result keeps the source for a retry.
            payFrom = ""
        }
        purchaseFun?.onCallBack(json.toString())
    }

    /**
     * Marks the handler ended before destroying it so its pending results are treated as stale.
     */
    fun destroyPay() {
        payHandler?.isEnd = true
        payHandler?.destroy()
    }

    class WebViewException(message: String) : Exception(message)

    /**
     * 上报 WebView 异常到 firebase
     */
    fun reportWebViewException(message: String) {
        /**
         * Nothing is recorded while ServerHelper.isCloseFirebase is set.
         */
        if (!ServerHelper.isCloseFirebase)
            FirebaseCrashlytics.getInstance().recordException(WebViewException(message))
    }


    /**
     * Undoes what attaching set up: stops chat voice and every tracked room effect, leaves
     * GroupHandler, deletes the temporary share image and notifies the error-report manager.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chatVoiceProxy.onStop()
        effectIdList.forEach {
            RoomInstance.getInstance().stopEffect(it)
        }

        GroupHandler.unregisterOnWebMessageListener(this)
        deleteShareImageFile()   //删除分享临时图片
        WebReceiveErrorReportManager.webOnDetachedFromWindow()
    }

    /**
     * Room effect ids this view may stop on detach or through stopEffect.
     */
    val effectIdList = ArrayList<Int>()
    /**
     * Replaced on every non-room playSound call, so this always holds the proxy of the latest
     * sound.
     */
    private var chatVoiceProxy = ChatVoiceProxy()

    //关闭游戏声音
    fun stopEffect() {
        effectIdList.forEach {
            RoomInstance.getInstance().stopEffect(it)
        }
    }


    override fun webData(handlerName: String?, data: String) {
        // A null handler name always resolves to "webData", so the page receives the data under
        // that handler name unless a specific one was given.
        this.callHandler((if (handlerName.isNNNEmpty()) handlerName ?: "webData" else "webData"), data, null)

    }

    /**
     * Each message in the list is delivered as a separate "webMessage" call; a null list does
     * nothing.
     */
    override fun webMessageList(datas: List<String?>?) {
        datas?.let {
            it.forEach {
                this.callHandler("webMessage", it, null)
            }
        }
    }

    /**
     * Delivers a single message to the page's "webMessage" handler, even when it is null.
     */
    override fun webMessage(data: String?) {
        this.callHandler("webMessage", data, null)
    }
}
