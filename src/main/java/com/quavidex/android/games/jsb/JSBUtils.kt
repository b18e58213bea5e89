/*
 * Turns JSON strings from a web page into native live-room actions: analytics reports and a gift
 * sheet. reportEvent parses a JSEvent, flattens its JSON data into a string map and passes it to
 * liveEvent. openGiftSheet parses a JSSendGift, fetches the room's gift list, works out which
 * segment and gift to preselect, then shows LiveGiftSheet and stores the list in LiveConfig. The
 * loading indicator shown before the request is dismissed on both success and error.
 */
package com.quavidex.android.games.jsb

import android.content.Context
import android.text.TextUtils
import com.global.base.ext.mainThread
import com.global.base.json.live.GiftJson
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.webview.data.JSEvent
import com.global.live.ui.webview.data.JSSendGift
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.Loading
import com.solvevio.json.JSON
import org.json.JSONObject

object JSBUtils {

    fun reportEvent(data: String, context: Context) {
        JSON.parseObject(data, JSEvent::class.java)?.let { event ->
            if (!TextUtils.isEmpty(event.data)) {
                try {
                    val map = mutableMapOf<String, Any>()
                    JSONObject(event.data).let {
                        // Each value is read with optString, so numbers and nested objects reach
                        // the report as strings.
                        it.keys().forEach { key ->
                            map[key] = it.optString(key)
                        }
                    }
                    context.liveEvent(event.action, event.otype, map)
                } catch (e: Exception) {
                    // Malformed event data is ignored
                }
            }
        }
    }

    fun openGiftSheet(activity: LiveGameActivity, param: String) {
        // An unparsable param ends the call, and a roomId of 0 does nothing, not even show
        // loading.
        val gift = JSON.parseObject(param, JSSendGift::class.java) ?: return
        if (gift.roomId != 0L) {
            Loading.showLoading(activity)
            if (gift.mid == 0L) {
                // A mid of 0 falls back to the room host's member id, or stays 0 when there is no
                // host.
                gift.mid = RoomInstance.instance.host?.member?.id ?: 0
            }
            activity.roomApi.giftList(
                gift.mid,
                gift.roomId,
                isPk = if (RoomInstance.instance.isPkRooming) 1 else 0,
            ).mainThread().subscribe({ json ->
                Loading.dismiss(activity)
                val giftSheet = LiveGiftSheet(
                    activity,
                    gift.from,
                    giftIdBannerMap = json.gift_id_banner_map,
                )
                // These keep the requested indexes unless a nonzero gift_id is found below; across
                // segments the last match wins.
                var selectIndex = gift.selectIndex
                var segmentIndex = gift.segmentIndex
                json.gifts?.forEachIndexed { index, data ->
                    val newList = mutableListOf<GiftJson>()
                    data.list?.filterNotNull()?.forEachIndexed { _, giftJson ->
                        if (giftJson.status == 1) {
                            newList.add(giftJson)
                        }
                        // The segment match covers all entries, including gifts whose status is
                        // not 1.
                        if (gift.gift_id != 0L && giftJson.id == gift.gift_id) {
                            segmentIndex = index
                        }
                    }
                    // selectIndex counts only status-1 gifts: in [A status 0, B status 1],
                    // requesting B gives 0.
                    newList.forEachIndexed { gIndex, giftJson ->
                        if (gift.gift_id != 0L && giftJson.id == gift.gift_id) {
                            selectIndex = gIndex
                        }
                    }
                }
                giftSheet.show(
                    json,
                    gift.roomId,
                    selectIndex = selectIndex,
                    targetSegmentIndex = segmentIndex,
                    mid = gift.mid
                )
                // The list is cached only on success, after the sheet is shown.
                LiveConfig.giftConfig = json.gifts
                activity.liveEvent("live_show", "present", mapOf("from" to gift.from))
            }, { t ->
                Loading.dismiss(activity)
                ToastUtil.showLENGTH_SHORT(t)
            })
        }
    }

}
