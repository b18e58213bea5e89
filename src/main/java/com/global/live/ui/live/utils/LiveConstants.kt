/*
 * Keeps shared live-room constants and a set of process-wide mutable values in one singleton
 * object. The values sit in private fields, and code reaches them only through the paired get/set
 * or is/set methods below. The two drawable lists give index-based lookups into fixed image sets.
 * Nothing is persisted, so every field returns to its initial value when the process restarts.
 */
package com.global.live.ui.live.utils

import com.global.live.R
import com.global.live.json.RecAttListJson

object LiveConstants {

    // 送礼特效类型，0 左下角出现，1 全屏出现，2 view视频显现，3 APNG
    const val GIFT_TYPE_LEFT = 0
    const val GIFT_TYPE_FULL = 1
    const val GIFT_TYPE_VIDEO = 2
    const val GIFT_TYPE_APNG = 3

    // banner type
    const val BANNER_TYPE_TUTNTABLE = 1
    const val BANNER_TYPE_RED_PACKET = 2
    const val BANNER_TYPE_MISSION = 3
    const val BANNER_TYPE_FIRST_CHARGE = 4
    const val BANNER_TYPE_ROCK = 5
    const val BANNER_TYPE_HOME_IMAGE = 6
    const val BANNER_TYPE_HOME_TASK = 7
    const val BANNER_TYPE_COFFER = 8
    const val BANNER_TYPE_GAME = 9

    // action type
    const val ACTION_COPY = 1
    const val ACTION_REPORT = 2


    val LIVE_SOURCE = "hiya"

    val FROM_PRENTER = "entrance"

    const val SHEET_BACK_PACK = 20000

    // 动效来源
    const val SHEET_FROM_ANIM = "live_giftsend_notice"

    // 直播间点击发弹幕剩余次数
    const val SHEET_FROM_REMAIN_BULLET = "live_danmaku_remind_new"


    /**
     * This state is shared by every caller in the process and has no synchronization, so each
     * write is seen by all later reads on any thread.
     */
    private var isInLive = false
    private var isNewRegist = false
    private var startTs: Long = 0
    private var balanceCoins: Long = 0
    private var isDrag: Boolean = false
    /**
     * Starts at 50 until setMusicVolume is called; the setter accepts any Int without clamping.
     */
    private var musicVolume: Int = 50
    /**
     * Starts at 1; setPush stores whatever value it is given.
     */
    private var push: Int = 1
    /**
     * Starts null, so getRecAttListJson returns null until something is stored.
     */
    private var recAttListJson: RecAttListJson? = null

    /**
     * Six entries at indices 0 to 5; an index outside that range throws IndexOutOfBoundsException.
     */
    val numberList = arrayListOf(
        R.drawable.ic_touzi_1,
        R.drawable.ic_touzi_2,
        R.drawable.ic_touzi_3,
        R.drawable.ic_touzi_4,
        R.drawable.ic_touzi_5,
        R.drawable.ic_touzi_6
    )

    /**
     * Same index range as numberList, pointing at the chat image set.
     */
    val chatNumberList = arrayListOf(
        R.drawable.ic_chat_touzi_1,
        R.drawable.ic_chat_touzi_2,
        R.drawable.ic_chat_touzi_3,
        R.drawable.ic_chat_touzi_4,
        R.drawable.ic_chat_touzi_5,
        R.drawable.ic_chat_touzi_6,
    )

    fun isInLive(): Boolean {
        return isInLive
    }

    fun setInLive(inLive: Boolean) {
        isInLive = inLive
    }

    fun isNewRegist(): Boolean {
        return isNewRegist
    }

    fun setNewRegist(newRegist: Boolean) {
        isNewRegist = newRegist
    }

    fun getStartTs(): Long {
        return startTs
    }

    fun setStartTs(starts: Long) {
        startTs = starts
    }

    fun getBalanceCoins(): Long {
        return balanceCoins
    }

    fun setBalanceCoins(balanceCoin: Long) {
        balanceCoins = balanceCoin
    }

    fun isDrag(): Boolean {
        return isDrag
    }

    fun setDrag(drag: Boolean) {
        isDrag = drag
    }

    fun getMusicVolume(): Int {
        return musicVolume
    }

    fun setMusicVolume(musicVol: Int) {
        musicVolume = musicVol
    }

    fun getPush(): Int {
        return push
    }

    fun setPush(push: Int) {
        LiveConstants.push = push
    }

    fun getRecAttListJson(): RecAttListJson? {
        return recAttListJson
    }

    fun setRecAttListJson(recAttListJson: RecAttListJson?) {
        LiveConstants.recAttListJson = recAttListJson
    }

}
