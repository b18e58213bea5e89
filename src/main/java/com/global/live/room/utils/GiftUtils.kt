/*
 * Opens the live room gift sheet and works out which tab and gift it starts on. openGiftSheet and
 * openGiftBag both fetch the room's gift list for the current PK and group state, store it in
 * LiveConfig and pass it to the HiyaBase.showGiftInfo2 hook with a tab position and a gift
 * position, which start at -1. openGiftSheet uses getGiftTab to find the tab holding the wanted
 * gift and falls back to a given tab id. When no tab matches, it searches the backpack and marks a
 * hit with LiveConstants.SHEET_BACK_PACK. The two lucky banner helpers only map a level to
 * drawables.
 */
package com.global.live.room.utils

import android.content.Context
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.analytics.adjust.AdjustEventTracker

object GiftUtils {
    /** The lucky banner's background by lucky level: the critical one at level 4, none below level 1. */
    fun getLuckyBannerBg(level: Int): Int? = when {
        level >= 4 -> com.global.live.room.R.drawable.ic_lucky_banner_critical_bg
        level >= 1 -> com.global.live.room.R.drawable.ic_lucky_banner_bg
        else -> null
    }

    /** The lucky banner's level icon: the activation icons for levels 1 to 3 (1 below that), its own one at 4. */
    fun getLuckyBannerIcon(level: Int): Int? = when {
        // Any level of 4 or more takes this icon; levels 0 and below fall to the activation1 icon
        // even though the background is null for them.
        level >= 4 -> com.global.live.room.R.drawable.ic_lucky_banner_level_4
        level == 3 -> com.global.live.room.R.drawable.ic_lucky_gift_activation3
        level == 2 -> com.global.live.room.R.drawable.ic_lucky_gift_activation2
        else -> com.global.live.room.R.drawable.ic_lucky_gift_activation1
    }


    /**
     * Scans the tabs in list order and each tab's gift list, returning the tab_id of the first tab
     * that holds a gift with this id. A null gifts argument, null list or null entry is skipped,
     * and with no match the result is null. Example: a tab with tab_id 5 holding ids 10 and 11,
     * then one with tab_id 7 holding id 20, gives 7 for giftId 20.
     */
    fun getGiftTab(giftId: Long, gifts: ArrayList<GiftDataJson>?): Int? {
        var tab: Int? = null
        gifts?.size?.apply {
            for (index in 0 until this) {
                gifts[index].list?.apply {
                    for (giftDataJson in this) {
                        if (giftDataJson?.id == giftId) {
                            tab = gifts[index].tab_id
                            // apply is inline, so this return leaves getGiftTab itself and stops
                            // at the first match.
                            return tab
                        }
                    }
                }
            }
        }
        return tab
    }

    /**
     * 送礼界面
     * @param from 送礼来源
     * @param directOpenGift 开送礼弹窗器
     * @param gift_tab_id 指定打开哪一个
     */
    fun openGiftSheet(
        giftId: Long,
        roomId: Long,
        context: Context,
        from: String? = null,
        directOpenGift: Boolean = false,
        gift_tab_id: Int? = null
    ) {
        // The request carries the current PK state as 1 or 0 and sends isGroup only as true,
        // passing null for rooms that are not group rooms.
        RoomApi()
            .giftList(
                0, roomId,
                isPk = if (RoomInstance.instance.isPkRooming) 1 else 0,
                isGroup = if (RoomInstance.instance.isGroupRoom) true else null
            )
            .mainThread()
            .progressSubscribe(
                {
                    AdjustEventTracker.liveShow()
                    var tabIndex = -1
                    var giftIndex = -1
                    LiveConfig.setGiftConfig(it.gifts)
                    // A direct open passes -1 for both positions and skips the lookup below.
                    if (directOpenGift) {
                        HiyaBase.showGiftInfo2?.invoke(
                            context,
                            roomId,
                            it,
                            from ?: "",
                            giftIndex,
                            tabIndex,
                            false,
                            arrayListOf()
                        )
                    } else {
                        // When the gift is in no tab, the caller's gift_tab_id is used instead.
                        // For example, giftId 99 with gift_tab_id 5 gives tab 5, and below that
                        // tabIndex 0 with giftIndex -1.
                        var tab = getGiftTab(giftId, it.gifts) ?: -1
                        if (tab == -1 && gift_tab_id != null) {
                            tab = gift_tab_id
                        }
                        it.gifts?.size?.apply {
                            for (index in 0 until this) {
                                if (it.gifts!![index].tab_id == tab) {
                                    tabIndex = index
                                    it.gifts!![index].list?.size?.apply {
                                        for (index2 in 0 until this) {
                                            if (it.gifts!![index].list!![index2]?.id == giftId) {
                                                giftIndex = index2
                                                // This leaves only the inner gift scan; the outer
                                                // return@apply below then ends the tab scan, so only
                                                // the first tab with a matching tab_id is used.
                                                return@apply
                                            }
                                        }
                                    }
                                    return@apply
                                }
                            }
                        }
                        // giftIndex is set only after tabIndex, so this branch runs exactly when
                        // no tab matched.
                        if (tabIndex == -1 && giftIndex == -1) {
                            // On failure, and on success without a match, the sheet still opens
                            // with both positions at -1.
                            RoomLiveApi()
                                .liveBackPack(
                                    roomId, 0,
                                    is_group = if (RoomInstance.instance.isGroupRoom) true else null
                                )
                                .mainThread()
                                .subscribe(
                                    { json ->
                                        json?.list?.size?.apply {
                                            for (index in 0 until this) {
                                                // There is no break, so if the gift appears more
                                                // than once the last backpack position wins.
                                                // tabIndex takes the SHEET_BACK_PACK value 20000 in
                                                // place of a tab position.
                                                if (json.list?.get(index)?.gift?.id == giftId) {
                                                    tabIndex = LiveConstants.SHEET_BACK_PACK
                                                    giftIndex = index
                                                }
                                            }
                                        }
                                        // it is still the gift list from the outer callback, since
                                        // this lambda names its response json.
                                        HiyaBase.showGiftInfo2?.invoke(
                                            context,
                                            roomId,
                                            it,
                                            from ?: "",
                                            giftIndex,
                                            tabIndex,
                                            false,
                                            arrayListOf()
                                        )
                                    },
                                    { _ ->
                                        HiyaBase.showGiftInfo2?.invoke(
                                            context,
                                            roomId,
                                            it,
                                            from ?: "",
                                            giftIndex,
                                            tabIndex,
                                            false,
                                            arrayListOf()
                                        )
                                    })

                        } else {
                            HiyaBase.showGiftInfo2?.invoke(
                                context,
                                roomId,
                                it,
                                from ?: "",
                                giftIndex,
                                tabIndex,
                                false,
                                arrayListOf()
                            )
                        }
                    }
                },
                context
            )
    }

    /**
     * 背包-直播间选中礼物
     */
    fun openGiftBag(
        roomId: Long,
        context: Context,
        from: String? = null,
        backPackSelectedGiftId: Long? = null
    ) {
        // Makes the same gift list request as openGiftSheet but skips every lookup and opens
        // straight on the backpack tab with gift position -1.
        RoomApi()
            .giftList(
                0L, roomId,
                isPk = if (RoomInstance.instance.isPkRooming) 1 else 0,
                isGroup = if (RoomInstance.instance.isGroupRoom) true else null
            )
                .mainThread()
                .progressSubscribe(
                    {
                        AdjustEventTracker.liveShow()

                        HiyaBase.showGiftInfo2?.invoke(
                            context,
                            roomId,
                            it,
                            from ?: "",
                            -1,
                            LiveConstants.SHEET_BACK_PACK,
                            false,
                            arrayListOf()
                        )
                        // The selected backpack gift id and the gift config are assigned only
                        // after the sheet call returns. openGiftSheet does the reverse and stores
                        // the config first.
                        LiveGiftSheet.backPackSelectedGiftId = backPackSelectedGiftId
                        LiveConfig.setGiftConfig(it.gifts)
                    },
                    context
                )
        }
}
