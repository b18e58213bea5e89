/*
 * Defines a singleton holding integer source codes and one request helper. After the two special
 * values -1 and 0, the codes run from 1 to 40 with no gaps, so a new code would take 41 to keep
 * every value distinct. getRCOpt forwards its optional arguments to a lazily created BaseLiveApi,
 * moves the chain with mainThread(), then subscribes through progressSubscribe.
 */
package com.global.base.wallet

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.home.api.BaseLiveApi

object HiyaWalletRequestManager {
    /**
     * Built on the first getRCOpt call, not when the object loads. Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    private val baseApi by lazy { BaseLiveApi() }

    const val UN_JUMP_WALLET = -1 // 此来源不跳转充值页
    const val EMPTY_FROM = 0 // 默认值
    const val ROOM_GIFT_NOTENOUGH = 1
    const val CHAT_GIFT_NOTENOUGH = 2

    //广场房间发礼物金币不足
    const val FEED_GIFT_NOTENOUGH = 3
    const val GIFT_NOTENOUGH = 4
    const val WELCOME_ANCHOR_BUTTON = 5
    const val LIVE_DANMAKU_PLUS_1 = 6
    const val LIVE_DANMAKU_SENDBACK = 7
    const val STORE_BUY_FRAME = 8
    const val STORE_BUY_CAR = 9
    const val STORE_BUY_BUMBLE = 10
    const val STORE_BUY_SPECIAL = 11
    const val GAME_BANNER = 12
    const val FAMILY_MISSION = 13
    const val MY = 14
    const val ROOM_JOIN_NOTENOUGH = 15
    const val NEW_LUCKY_BAG = 16
    const val ROOM_LUCKY_BAG_NOTENOUGH = 17
    const val ROOM_TURNTABLE_NOTENOUGH = 18
    const val BUY_FLY_COMMENT = 19
    const val BUY_BROADCAST = 20
    const val BROADCAST_WALL = 21
    const val BUY_PICTURE = 22
    const val BUY_LOCK_ROOM = 23
    const val BUY_CUSTOM_THEME = 24
    const val BAISHUN_CATCHFISH = 25
    const val BAISHUN_OKEY101 = 26
    const val LINGXIAN_CATCHFISH = 27
    const val SUPER_ATM_TASK_GUIDE_POPUP = 28
    const val STORE_SEND_FRAME = 29
    const val STORE_SEND_CAR = 30
    const val STORE_SEND_BUMBLE = 31
    const val GAME_INVITE = 32
    const val LUDO_INVITE = 33
    const val MAGIC_EMOJI = 34
    const val INFORMATION_CARD = 35
    const val CHAT_STRANGE_POPUP = 36
    const val SPACE_GIFT_NOTENOUGH = 37
    const val ROOM_LUCKY_BAG_BALANCE = 38
    const val ROOM_BOARD_BALANCE = 39
    const val CHAT_BOARD_BALANCE = 40

    /**
     * Every argument defaults to null and reaches liveMiscGetRcOpt unchanged, so callers pass only
     * the fields they have. The success lambda leaves the response unused.
     */
    fun getRCOpt(
        rcTab: Int? = null,
        rcQuick: Boolean? = null,
        rcFrom: Int? = null,
        rcAppendFrom: String? = null
    ) {
        baseApi.liveMiscGetRcOpt(rcTab, rcQuick, rcFrom, rcAppendFrom)
            .mainThread()
            .progressSubscribe({

            })
    }

}
