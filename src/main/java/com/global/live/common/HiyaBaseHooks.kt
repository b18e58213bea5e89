package com.global.live.common

import com.global.base.HiyaBase
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.base.NBDelegate
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.ChipActivitySheet
import com.global.live.ui.live.sheet.RoomGameOkeySheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.RtlUtils

/**
 * Fills the base module's hooks (HiyaBase) with the app's account, header, config, language,
 * link and room services; AppController runs it at the start of the main process.
 */
internal object HiyaBaseHooks {
    @JvmStatic
    fun register(app: AppController) {
        HiyaBase.getUser = { AccountManager.getInstance().userInfo }
        HiyaBase.getUserId = { AccountManager.getInstance().id }
        // With a context a logged-out user is sent to the login screen, as AccountManager does.
        HiyaBase.login = { context ->
            if (context == null) AccountManager.getInstance().isLogin else AccountManager.getInstance().isLogin(context)
        }
        HiyaBase.logout = { AccountManager.getInstance().logout() }
        HiyaBase.getHeaderUrl = { url, context -> ServerHelper.getHeaderUrl(url, context) }
        HiyaBase.getLiveConfig = { LiveConfig.liveConfig }
        HiyaBase.isRtl = { RtlUtils.isRtl() }
        HiyaBase.getGeeId = { NBDelegate.GEE_APPID }
        HiyaBase.setIsFirstConfig = { app.isFirstConfig = it }
        HiyaBase.openActivityByUrl = { context, url, ext, from, otherInfoJson, isMainInit ->
            SchemeUtils.openActivityByUrl(context, url, ext, from, otherInfoJson, isMainInit)
        }
        HiyaBase.openRoomUtilsOpenRoom = { context, roomId, from, ext, roomJson, inRoom ->
            OpenRoomUtils.openRoom(context, roomId, from, ext, roomJson, inRoom?.let { f -> { f(); Unit } })
        }
        HiyaBase.getRoomId = { RoomInstance.getInstance().roomId }
        HiyaBase.openWallet = { context, from, rechargeNum -> OpenWalletUtils.openWallet(context, from, rechargeNum) }
        HiyaBase.showChipActivitySheet = { activity, from -> ChipActivitySheet(activity, from ?: "").showOption() }
        HiyaBase.showRoomGameOkeySheet = { activity, tool -> RoomGameOkeySheet.showSheet(activity, tool, "activity center") }
    }
}
