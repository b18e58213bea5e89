/*
 * Assigns each HiyaBase hook a lambda that forwards to the app's own account, server, room, chat,
 * wallet, sheet, web and preference code, so the base module can reach them without referring to
 * them. Calls to the hooks reach this app code only after register has run. Many hooks pass their
 * arguments through unchanged, while some turn a null into 0 or an empty string, and a few drop
 * arguments they do not need. One pay handler is kept between calls: a new purchase destroys the
 * previous handler before starting its own order, and destroyPayHandler ends and clears it.
 */
package com.global.live.common

import com.global.base.HiyaBase
import com.global.base.home.tools.BaseConstants
import com.global.live.background.AppInstances
import com.global.live.delegate.DomainChecker
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.accont.AccountManager
import com.global.live.api.game.GameApi
import com.global.live.api.ServerHelper
import com.global.live.base.NBDelegate
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.sheet.ChipActivitySheet
import com.global.live.ui.live.sheet.RoomGameOkeySheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.RtlUtils
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.SessionSheet
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.group.GroupHandler
import com.global.live.ui.group.sheet.GeneralShareSheet
import com.global.live.ui.group.sheet.ShareGroupSheet
import com.global.live.ui.home.BannerMissionAdapter
import com.global.live.ui.home.HomeBannerAdapter
import com.global.live.ui.home.MlBannerAdapter
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveShopActivity
import com.global.live.ui.live.gift.MissionSheet
import com.global.live.ui.live.sheet.RoomRushSheet
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.sheet.HighRichUserSheet
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.PayHandler
import com.global.live.widget.GLAlertDialog
import com.global.live.utils.LiveRoomSwitchManager

/**
 * Fills the base module's hooks (HiyaBase) with the app's account, header, config, language,
 * link and room services; AppController runs it at the start of the main process.
 */
internal object HiyaBaseHooks {
    /** The purchase that createPayHandler started, ended by destroyPayHandler (as LiveFirstChargeSheet2 keeps its own). */
    private var payHandler: PayHandler? = null

    /**
     * The app passed in is captured only by the first-config hook; every other hook reaches the
     * app's services through their own singletons.
     */
    @JvmStatic
    fun register(app: AppController) {
        // Both read the account manager on every call, so they reflect logins and logouts made
        // after registration.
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
        // Writes into the AppController given to register, so the flag lands on the running
        // Application instance.
        HiyaBase.setIsFirstConfig = { app.isFirstConfig = it }
        HiyaBase.openActivityByUrl = { context, url, ext, from, otherInfoJson, isMainInit ->
            SchemeUtils.openActivityByUrl(context, url, ext, from, otherInfoJson, isMainInit)
        }
        // The optional inRoom callback is wrapped in a lambda that calls it and returns Unit, to
        // fit the type that OpenRoomUtils takes; a null callback stays null.
        HiyaBase.openRoomUtilsOpenRoom = { context, roomId, from, ext, roomJson, inRoom ->
            OpenRoomUtils.openRoom(context, roomId, from, ext, roomJson, inRoom?.let { f -> { f(); Unit } })
        }
        // A game's quick match (GameApi's common one takes these very fields): a reply with content asks first and
        // opens its scheme, as the rank match's does; else its room opens, as the game tab's quick start does.
        HiyaBase.rankMatch = { context, currencyMode, isNew, gameId, gameTag, from ->
            GameApi().commonQuickMatch(gameId, gameTag, from, currencyMode, isNew).mainThread().progressSubscribe({
                // A null or empty content skips the dialog, and content wins even when the reply
                // also carries a room id.
                if (!it.content.isNullOrEmpty()) {
                    // Yes opens the reply's scheme, and No only closes the dialog.
                    GLAlertDialog.Builder(context).setMessage(it.content).setCancelable(false)
                        .setConfirm(com.global.resource.R.string.Yes) { _ -> SchemeUtils.openActivityByUrl(context, it.scheme) }
                        .setCancel(com.global.resource.R.string.No) { _ -> }.show()
                } else if ((it.room_id ?: 0L) > 0L) {
                    // room_id was just checked to be above zero, so the non-null assertion holds;
                    // a null from is sent as an empty string. For example, a reply with no content
                    // and room_id null counts as 0 and opens nothing.
                    OpenRoomUtils.openRoom(context, it.room_id!!, from ?: "")
                }
            }, context)
        }
        HiyaBase.getRoomId = { RoomInstance.getInstance().roomId }
        HiyaBase.openWallet = { context, from, rechargeNum -> OpenWalletUtils.openWallet(context, from, rechargeNum) }
        // A null from is sent as an empty string.
        HiyaBase.showChipActivitySheet = { activity, from -> ChipActivitySheet(activity, from ?: "").showOption() }
        // The source passed to the sheet is always the fixed text activity center.
        HiyaBase.showRoomGameOkeySheet = { activity, tool -> RoomGameOkeySheet.showSheet(activity, tool, "activity center") }
        HiyaBase.showSessionSheet = { activity -> SessionSheet(activity).showOption() }
        // A null uid becomes 0, and the remaining ChatActivity arguments are fixed to null or 0.
        HiyaBase.openChat = { context, uid, from -> ChatActivity.open(context, uid ?: 0L, null, from, null, 0, null) }
        // This differs from userDetails2ActivityOpen only in turning a null postId into 0; that
        // hook passes postId on as given.
        HiyaBase.openUserActivity = { context, id, from, position, tab, postId -> UserDetails2Activity.open(context, id, from, position, tab, postId ?: 0L) }
        HiyaBase.userDetails2ActivityOpen = { context, id, from, position, tab, postId -> UserDetails2Activity.open(context, id, from, position, tab, postId) }
        // Both family hooks ignore their fifth argument and open the same screen with the same
        // four values.
        HiyaBase.openFamilyDetailsActivity = { context, familyId, from, roomId, _ -> FamilyDetailsActivity.open(context, familyId, from, roomId) }
        HiyaBase.familyDetailsActivityOpen = { context, familyId, from, roomId, _ -> FamilyDetailsActivity.open(context, familyId, from, roomId) }
        HiyaBase.openMediaBrowseActivity = { context, list, position -> MediaBrowseActivity.open(context, list, position) }
        HiyaBase.openPostCreateActivity = { context, uri -> PostCreateActivity.open(context, uri = uri) }
        // The third argument is ignored.
        HiyaBase.openEditInfoActivity = { context, from, _ -> EditInfoActivity_V2.open(context, from) }
        // Only from, tab and member reach the shop screen; the three middle arguments are ignored.
        HiyaBase.openShopActivity = { context, from, tab, _, _, _, member -> LiveShopActivity.open(context, from, tab, member = member) }
        HiyaBase.openGuizu = { context, url, from -> OpenWalletUtils.openGuizu(context, url, from) }
        HiyaBase.openCreateRoom = { context -> OpenRoomUtils.openCreateRoom(context) }
        HiyaBase.openLiveVideoRoom = { context, roomId, sessionId, from, ext, onEnded -> LiveRoomSwitchManager.openVideoRoom(context, roomId, sessionId, from, ext, onEnded) }
        // Both answer by the context's type alone, so a wrapped context is not recognised as the
        // screen.
        HiyaBase.isChatActivity = { context -> context is ChatActivity }
        HiyaBase.isLiveRoom = { context -> context is LiveRoomActivity }
        HiyaBase.getWebView = { context -> MlWebView(context) }
        // Sends the data to each listener GroupHandler holds, skipping null entries.
        HiyaBase.webMessage = { data -> GroupHandler.getOnOnWebMessageListener().forEach { it?.webMessage(data) } }
        HiyaBase.getRoomTypeAssets = { type, gameTag -> RoomInstance.getInstance().getRoomTypeAssets(type, gameTag) }
        HiyaBase.getHomeBannerAdapter = { list, from -> HomeBannerAdapter(list, from) }
        HiyaBase.getMlBannerAdapter = { list, from -> MlBannerAdapter(list, from) }
        // The list is copied into a new mutable list before it is handed to the adapter.
        HiyaBase.getBannerMissionAdapter = { list -> BannerMissionAdapter(list.toMutableList()) }
        HiyaBase.showShareGroupSheet = { activity, url, roomId, from, isFromH5 -> ShareGroupSheet(activity, url, roomId, from, isFromH5).showOption() }
        // The third argument of the share sheet is always null here.
        HiyaBase.showGeneralShareSheet = { activity, from, shareObject -> GeneralShareSheet(activity, from, null, shareObject).showOption() }
        // Nothing is shown when json is null.
        HiyaBase.showMissionSheet = { activity, json -> json?.let { MissionSheet(activity, it).showOption() } }
        // Built as the funny-game link builds it (SchemeUtils HOST_OPEN_FUNNY_GAME), not full screen.
        HiyaBase.showRoomRushSheet = { activity, item, clickType, indexInfo, from, gameName ->
            RoomRushSheet(activity, item ?: 0, indexInfo, from ?: "", gameName, false).also { it.clickType = clickType ?: ""; it.showOption() }
        }
        HiyaBase.highRichUserEvent = { event, activity -> HighRichUserSheet.highRichUserEvent(event, activity) }
        // Any earlier handler is destroyed before the new one replaces it, and the new handler
        // starts its order as soon as it is built.
        HiyaBase.pagHandler = { context, productId, callback, from ->
            payHandler?.destroy()
            payHandler = PayHandler(context, productId, callback, from).also { it.createOrder() }
        }
        // With no handler kept, this only leaves the field null.
        HiyaBase.destroyPayHandler = { payHandler?.destroy(); payHandler = null }
        // The gift board GiftUtils reads back (LiveGiftSheet's instance), on the tab and gift it found, for the given mids;
        // the board has no guide to show.
        HiyaBase.showGiftInfo2 = { context, roomId, json, from, giftIndex, tabIndex, _, mids ->
            json?.let { LiveGiftSheet(context, from, midList = mids, giftIdBannerMap = it.gift_id_banner_map).show(it, roomId, giftIndex, tabIndex) }
        }
        // The keyboard height the app's inputs keep under KEY_SOFT_HEIGHT (as InputChatView and the widget InputBulletView do).
        HiyaBase.softInputHeight = { AppInstances.getCommonPreference().getInt(BaseConstants.KEY_SOFT_HEIGHT, 0) }
        // Saves under the same key that softInputHeight reads, and that read gives 0 until a
        // height has been saved; apply writes to disk in the background.
        HiyaBase.setSoftInputHeight = { AppInstances.getCommonPreference().edit().putInt(BaseConstants.KEY_SOFT_HEIGHT, it).apply() }
        HiyaBase.domainCheckServer = { domainCheck, from, json -> DomainChecker.checkServer(domainCheck, from, json) }
    }
}
