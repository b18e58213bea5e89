/*
 * Base screen for live rooms. It sets up an edge-to-edge window that keeps the screen on, then
 * reads the launch extras "from", "ext" and "isJoin" in initView. When the RoomInstance singleton
 * already holds room detail and is joined, the screen reattaches to that room. The ext JSON can
 * open the gift wall and the member sheet, and it supplies the gift id and bag flag that
 * subclasses use through openGiftPanelFromExt. setRoomData starts a throttled microphone
 * permission check, which takes the user off the mic when permission is denied. onDestroy clears
 * the in-live flag and posts a quit event.
 */
package com.global.live.ui.live.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.setSystemBarMode
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.utils.Language2Util
import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.api.LiveRequestManager
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.room.utils.GiftUtils
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.event.LandingRequestEvent
import com.global.live.ui.live.sheet.giftwall.GiftWallSheet
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.utils.OpenRoomUtils
import com.global.resource.R
import com.solvevio.common.base.BaseApplication
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

abstract class BaseLiveRoomActivity : BaseParent2Activity() {

    fun getRoomId(): Long {
        return roomId
    }

    fun setRoomId(roomId: Long) {
        this.roomId = roomId
    }

    fun getMExt(): String? {
        return mExt
    }

    fun setMExt(ext: String?) {
        this.mExt = ext
    }

    fun getMType(): Int {
        return mType
    }

    fun setMType(type: Int) {
        this.mType = type
    }

    fun getGiftId(): Long {
        return giftId
    }

    fun setGiftId(giftId: Long) {
        this.giftId = giftId
    }

    fun isToBag(): Int {
        return isToBag
    }

    fun setToBag(toBag: Int) {
        this.isToBag = toBag
    }

    fun getLastCheckRecordAudioTime(): Long? {
        return lastCheckRecordAudioTime
    }

    fun setLastCheckRecordAudioTime(lastCheckRecordAudioTime: Long?) {
        this.lastCheckRecordAudioTime = lastCheckRecordAudioTime
    }

    /**
     * These JVM accessor names are renamed so the generated getters and setters do not clash with
     * the explicit getRoomId/setRoomId style functions declared above.
     */
    @get:JvmName("roomIdValue") @set:JvmName("roomIdValueTo") var roomId: Long = 0
    @get:JvmName("mExtValue") @set:JvmName("mExtValueTo") var mExt: String? = ""
    @get:JvmName("mTypeValue") @set:JvmName("mTypeValueTo") var mType = 0
    @get:JvmName("giftIdValue") @set:JvmName("giftIdValueTo") var giftId: Long = 0
    private var isToBag: Int = 0
    /**
     * A null value stops checkRecordAudio for good. The starting value of 0 makes the first check
     * pass its time limit at once.
     */
    private var lastCheckRecordAudioTime: Long? = 0L

    var mFrom: String = ""

    var isEnableBack: Boolean = false
    var isExit: Boolean = false
    /**
     * This uses the same JvmName renaming as above, so it does not clash with the property's own
     * isExit accessor.
     */
    @JvmName("isExitNow") fun isExit() = isExit
    @JvmName("exitTo") fun setExit(exit: Boolean) { isExit = exit }
    var startTime: Long = 0

    /**
     * Set to true before the permission dialog starts and cleared in its callbacks, so that only
     * one request runs at a time.
     */
    var isRequestPermission: Boolean = false //请求权限

    val roomApi by lazy { RoomApi() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before Android M the status bar colour is made transparent through the compat helper.
        // Later versions rely on setSystemBarMode only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(getWindow())
        }
        setSystemBarMode(false, false)
        // The screen stays on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        LiveRequestManager.requestPreloadResource()
    }

    override fun enableStatusBarColor(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    override fun onResume() {
        super.onResume()
        LiveMusic2Manager.onActivityResume()
    }

    override fun initView() {
        // ext is parsed first, so giftId and isToBag are ready before any subclass hook runs.
        mFrom = intent.getStringExtra("from") ?: ""
        mExt = intent.getStringExtra("ext")
        parseCommonRoomExt(mExt)
        val isJoin = intent.getBooleanExtra("isJoin", false)
        val roomDetailJson = RoomInstance.getInstance().getRoomDetailJson()
        if (roomDetailJson != null && RoomInstance.getInstance().isJoin) {
            // This assumes that when room detail exists and isJoin is true, roomId is not null.
            // Otherwise the !! throws.
            roomId = RoomInstance.getInstance().roomId!!
            setRoomData(roomDetailJson)
            // initLive is skipped when HiyaBase.isLiveRoom reports true for this activity.
            if (!HiyaBase.isLiveRoom(this)) {
                initLive()
            }
        }
        LiveConstants.isInLive = true
        if (isJoin) {
            // The isJoin extra controls only this subclass hook. The reattach step above depends
            // on RoomInstance state alone.
            joinRoom()
        }
        openGiftWall(mFrom, mExt)
        openMemberSheet(mExt)
    }

    private fun parseCommonRoomExt(ext: String?) {
        // A blank ext, or the literal text "null", is skipped. Malformed JSON yields null and is
        // ignored. For example, {"is_to_bag":1} sets isToBag to 1 and leaves giftId at 0.
        if (ext.isNullOrBlank() || ext == "null") return
        kotlin.runCatching { JSONObject(ext) }.getOrNull()?.let { extJson ->
            giftId = extJson.optLong(OpenRoomUtils.GIFT_ID, 0L)
            isToBag = extJson.optInt(IS_TO_BAG, 0)
        }
    }

    protected fun openGiftPanelFromExt() {
        // Nothing happens unless a gift id came from ext and the room has an id. A bag flag of 1
        // opens the bag and ignores the gift id; any other value opens the gift sheet on that
        // gift.
        if (giftId != 0L) {
            val roomId = RoomInstance.getInstance().roomId
            if (roomId != null) {
                if (isToBag == 1) {
                    GiftUtils.openGiftBag(roomId, this)
                } else {
                    GiftUtils.openGiftSheet(giftId, roomId, this)
                }
            }
        }
    }

    private fun openMemberSheet(ext: String?) {
        try {
            if(ext != null && JSONObject(ext).optBoolean("open_member_sheet",false)) {
                // Passes 0 for right-to-left languages and 1 otherwise. JSON errors are printed
                // and never thrown.
                val init = if (Language2Util.isRtl()) 0 else 1
                HiyaBase.showRoomInfoSheet(this, init)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun openGiftWall(from: String?, ext: String?) {
        if (ext == null) return
        try {
            val extJson = JSONObject(ext)
            if (extJson.optInt("is_to_gift_wall", 0) == 1) {
                // A missing user_id is passed as 0.
                val userId = extJson.optLong("user_id", 0)
                GiftWallSheet.openGiftWall(userId, this, from ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overrides should call super so that the microphone check keeps running on each room data
     * update.
     */
    open fun setRoomData(roomDetailJson: RoomDetailJson) {
        checkRecordAudio()
    }

    private fun checkRecordAudio() {
        val lastTime: Long = lastCheckRecordAudioTime ?: return
        // Re-check every 10s while on mic, otherwise every 60s
        val limitTime = if (RoomInstance.getInstance().getRoomDetailJson()?.on_mic ==true) 10000 else 60000
        if (System.currentTimeMillis() - lastTime > limitTime) {
            if (!PermissionProxy.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                // The dialog only opens while the user is on the mic and no request is pending.
                // The timestamp is updated only in that case, so off-mic users are checked again
                // on the next update.
                if (RoomInstance.getInstance().isInMic() && !isRequestPermission) {
                    isRequestPermission = true
                    PermissionProxy.with(this, object : PermissionProxyListener {
                        override fun onGranted() {
                            isRequestPermission = false
                            ReportEventAnalyzeManager.analyzeEnterRoomEvent(ReportEventAnalyzeManager.TYPE_UP_MIC, "checkRecordAudio permission onGranted");
                        }

                        override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                            // The flag is cleared only after the down-mic call finishes, whether
                            // it succeeds or fails.
                            userDownMicByPermissionDeny() {
                                isRequestPermission = false
                            }
                            ReportEventAnalyzeManager.analyzeEnterRoomEvent(ReportEventAnalyzeManager.TYPE_UP_MIC, "checkRecordAudio permission onDenied");
                            ToastUtil.showLENGTH_SHORT(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
                            PermissionEvent.report(2, permissions)
                        }

                        override fun onSettingBack() {
                            // Coming back from system settings without the permission also takes
                            // the user off the mic.
                            if (!PermissionProxy.hasPermissions(
                                    this@BaseLiveRoomActivity,
                                    Manifest.permission.RECORD_AUDIO
                                )
                            ) {
                                userDownMicByPermissionDeny() {
                                    isRequestPermission = false
                                }
                            }
                        }
                    }).title(BaseApplication.getAppContext().getString(R.string.second_application_popup_title))
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .needGoSetting(true)
                        .start()

                    lastCheckRecordAudioTime = System.currentTimeMillis()
                }

            } else {
                // Once the permission is held, lastCheckRecordAudioTime is set to null, which ends
                // all later checks.
                lastCheckRecordAudioTime = null
            }
        }
    }

    private fun userDownMicByPermissionDeny(downMicCallback: () -> Unit) {
        // Without a mid the method returns early, and the callback is not invoked.
        val mid = HiyaBase.getMid() ?: return
        roomApi.roomDownMic(mid, "self", RoomInstance.getInstance().roomId ?: 0L, RoomInstance.getInstance().getMicIndex(mid), "permission_denied")
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                RoomInstance.getInstance().onLeave()
                RoomHeartManager.getInstance().refreshDetail(false)
                downMicCallback()
            }, this) {
                downMicCallback()
            }
    }

    open fun initLive() {
        // Back navigation is enabled only after the room has been joined through this path.
        isEnableBack = true
        RoomInstance.getInstance().mFrom = mFrom
        (RoomInstance.getInstance() as BaseRoomInstance).join(null, false, RoomInstance.getInstance().getRoomDetailJson()?.sdk_type, false)
        RoomInstance.getInstance().isShowActivity = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared after super.onDestroy. Then the exit hook is called, if one is
        // registered, and a "quit_room" LandingRequestEvent is posted.
        LiveConstants.isInLive = false
        HiyaBase.getExitRoom()?.invoke()
        EventBus.getDefault().post(LandingRequestEvent("quit_room"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with request code 101 are forwarded; all others are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    onPicResult(data)
                }
            }
        }
    }


    open fun onPicResult(data: Intent?) {
        // Null data returns before the picture hook is invoked.
        HiyaBase.getOnPicResult()?.invoke(data ?: return, this)
    }


    /**
     * These hooks do nothing by default and are for subclasses to override.
     */
    open fun joinRoom() {}
    open fun insertOnWheelPush(data: PushMsgJson?) {}

    open fun stopPayWeeklyCardAnimation() {}


    /**
     * Returns null unless a subclass supplies its content view.
     */
    open fun getBaseLiveContentView(): BaseLiveContentView?{
        return null
    }

    companion object {
        /**
         * The JSON key in ext that selects the gift bag instead of the gift sheet.
         */
        private const val IS_TO_BAG = "is_to_bag"
    }
}
