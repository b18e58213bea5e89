package com.global.live.ui.live

import com.global.base.json.live.BannerDataJson
import com.global.live.accont.AccountManager
import com.global.live.ui.live.bean.UserLocation
import com.global.base.json.live.GiftMsgJson
import com.global.live.ui.webview.data.JSgameInfo
import com.global.live.ui.webview.data.JSgameUserArrayInfo

/**
 * The room's view state shared between its views: where gifts fly to, the players of the running
 * game, the banner data and a pending gift message.
 */
class RoomViewInstance private constructor() {

    companion object {
        @JvmStatic
        val instance: RoomViewInstance by lazy { RoomViewInstance() }

        @JvmName("instanceOf")
        fun getInstance(): RoomViewInstance = instance
    }

    /** Screen centre of each mic's avatar, by mic position. */
    val micLocation = HashMap<Int, UserLocation>()

    /** Where gifts to members who sit on no mic fly to. */
    var moreLocation = UserLocation()

    /** The game sheet's position on the screen. */
    val gameSheetLocation = IntArray(2)

    /** The sort type of each gift tab, by tab id: 0 server order, 1 ascending, 2 descending. */
    val giftListDescending = HashMap<Int, Int>()

    /** Ids of the players of the running game in this room, null when no game runs. */
    var gamingUser: ArrayList<Long>? = null

    var gameInfo: JSgameInfo? = null

    var gameUserList: JSgameUserArrayInfo? = null

    var giftMsgJson: GiftMsgJson? = null

    var bannerDataJson: BannerDataJson? = null

    var isPkRoomShowLevel = false

    /** Whether the signed-in user plays in the room's running game. */
    fun isGamingUser(): Boolean = gamingUser?.contains(AccountManager.getInstance().id) == true

    /** The seat of the player [mid] on the game's board, null when they don't play. */
    fun getGamingLocation(mid: Long?) = gameUserList?.list?.firstOrNull { it.uid == mid }

    fun clear() {
        micLocation.clear()
        moreLocation = UserLocation()
        gameSheetLocation.fill(0)
        giftListDescending.clear()
        gamingUser = null
        gameInfo = null
        gameUserList = null
        giftMsgJson = null
        bannerDataJson = null
        isPkRoomShowLevel = false
    }
}
