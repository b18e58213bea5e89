/*
 * Holds live room constants next to a few process-wide mutable fields in one object. The const
 * values are gift and banner type codes, sheet tab and entry ids, sheet source strings and string
 * keys. GiftUtils uses SHEET_BACK_PACK as the tab position for backpack gifts. The var fields,
 * such as balanceCoins, isInLive, startTs and musicVolume, are plain properties with no locking
 * that every caller shares.
 */
package com.global.live.room.utils

import com.global.live.json.RecAttListJson
import com.global.resource.R

/**
 * 直播间常量
 */
object LiveConstants {

    var balanceCoins: Long = 0

    val FROM_PRENTER = "entrance"

    var push: Int = 1 //收到开播通知 0不限制  1只收主播通知

    const val KEY_IS_SHOW_SONG_USE_AGREE = "key_is_show_song_use_agree"

    const val KEY_IS_SHOW_SONG_AGREE = "key_is_show_song_agree"

    const val KEY_IS_SHOW_LUCKY_GIFT_BANNER_START_ANIMATION = "key_is_show_lucky_gift_banner_start_animation"

    //礼物类型 0普通 1全屏 2视屏 3apng 4解释动画
    const val GIFT_TYPE_FULL = 1

    const val GIFT_TYPE_VIDEO = 2

    const val GIFT_TYPE_APNG = 3

    const val GIFT_TYPE_INTER = 4

    //左边的动画类型
    const val GIFT_TYPE_LEFT = 0

    //背包礼物id
    const val SHEET_BACK_PACK = 20000

    //背包礼物插入一个id
    const val SHEET_BACK_PACK_INSERT_ID = 9000002

    //新手礼物入口
    const val SHEET_STAR_GIFT_ENTRANCE_ID = 9000001
    /**
     * The star gift entrance id 9000001 is one below the backpack insert id 9000002, so the two
     * inserted entries keep separate ids.
     */
    const val SHEET_STAR_GIFT_TAB_ID = 1002

    //是否在直播间
    var isInLive: Boolean = false
    //进入直播间时间
    var startTs: Long = 0L

    //老用户礼物弹窗跳转直接跳转预览新礼物
    var recAttListJson: RecAttListJson? = null

    //官网活动
    //官幕-双旦活动聚积点展示
    const val SHEET_POINT_GIFT_TAB_ID = 100003
    /**
     * 11 is not taken by any BANNER_TYPE_ constant below, which jump from 10 to 12.
     */
    const val BANNER_SUPER_ATM = 11

    //是否是新注册用户
    var isNewRegist = false

    const val BANNER_TYPE_TUTNTABLE = 1 //转盘游戏
    const val BANNER_TYPE_RED_PACKET = 2 //红包天降
    const val BANNER_TYPE_MISSION = 3 //任务浮标
    const val BANNER_TYPE_FIRST_REFILL = 4 //首冲特价
    const val BANNER_TYPE_ROCK = 5 //一键摇一摇更多活动
    const val BANNER_TYPE_HOME_IMAGE = 6 //主页全局配置图片
    const val BANNER_TYPE_HOME_TASK = 7 //主页任务入口
    const val BANNER_TYPE_COFFER = 8 //聚宝盆
    const val BANNER_TYPE_GAME = 9 //游戏
    const val BANNER_TYPE_NEW_ACT = 10 //新人活动
    const val BANNER_TYPE_BIG_WIDGET = 12 //大挂件

    /**
     * These subtypes reuse the values 1 and 2, which the banner types also use. A bare number is
     * ambiguous unless you know which of the two sets it came from.
     */
    const val BIG_WIDGET_TYPE_NEW_ANCHOR = 1 //新人开播大挂件
    const val BIG_WIDGET_TYPE_OLD_USER = 2 //老用户-送礼优惠

    //送礼弹窗来源
    const val SHEET_FROM_ANIM = "live_giftsend_notice"
    const val SHEET_FROM_SONG_PK = "song_pk"
    const val SHEET_FROM_REMAIN_BULLET = "live_danmaku_remind_new"

    const val SHEET_FROM_SONG_RUSH = "song_rush"

    var isDrag = false

    //原直播间
    const val ACTION_COPY = 1
    const val ACTION_REPORT = 2
    const val ACTION_DELETE = 3

    // 骰子图片
    val numberList = arrayListOf(
        R.drawable.ic_touzi_1, R.drawable.ic_touzi_2, R.drawable.ic_touzi_3,
        R.drawable.ic_touzi_4, R.drawable.ic_touzi_5, R.drawable.ic_touzi_6
    )
    /**
     * Both dice lists hold six drawables in face order, so face n sits at index n - 1; for
     * example, a roll of 4 maps to index 3.
     */
    val chatNumberList = arrayListOf(
        R.drawable.ic_chat_touzi_1, R.drawable.ic_chat_touzi_2, R.drawable.ic_chat_touzi_3,
        R.drawable.ic_chat_touzi_4, R.drawable.ic_chat_touzi_5, R.drawable.ic_chat_touzi_6
    )

    //直播间音频
    var musicVolume = 50
}
