/*
 * Keeps a side pendant on screen in a live room. The first-refill countdown banner lives in its
 * own container, and one weighted pendant (PK, web, VIP recall or blind gift) lives in the weight
 * container. The banner takes precedence: showing it hides the weighted pendant, and dispatch
 * refuses to run while the banner container is visible. load fetches the blind-pendant data and
 * then dispatches, and room messages and data changes re-run that dispatch. The countdown is a
 * self-reposting runnable on the host view that decrements the shared room detail's counter each
 * second. blindOpenGiftJson, startRefillTime and RoomInstance.instance.roomDetailJson are shared
 * state, and destroy must be called to stop pending callbacks.
 */
package com.global.live.ui.live.funmanager

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BlindOpenGiftJson
import com.global.live.utils.RxLifecycleUtil
import com.global.base.utils.TimeUtils
import com.global.live.api.live.RoomLiveApi
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.ui.live.view.PKGiftPendantView
import com.global.live.ui.live.view.RoomBlindBannerView
import com.global.live.ui.live.view.RoomFirstRefillPendantLayout
import com.global.live.ui.live.view.RoomVipEnterView
import com.global.live.ui.live.view.WebPendantView
import com.global.live.ui.live.view.pendant.IPendantWeightInterface
import com.global.live.ui.live.view.pendant.LiveRoomPendantWeightContainer
import org.json.JSONObject

/**
 * Manages: first-refill pendant, blind gift pendant, web pendant,
 * PK pendant, VIP recall pendant — displaying through the
 * LiveRoomPendantWeightContainer.
 */
class LiveRoomPendantViewManager(
    private val host: BaseLiveContentView,
    private val pendantContainer: LiveRoomPendantWeightContainer,
    private val firstRefillContainer: ViewGroup
) {
    private val context: Context get() = host.context
    private var roomFirstRefillPendantLayout: RoomFirstRefillPendantLayout? = null
    /**
     * Guards against starting a second countdown chain; it is set when the runnable is first
     * posted and cleared whenever the banner is hidden.
     */
    private var startRefillTime = false
    /**
     * Starts as an empty object so the null-safe reads in dispatch find no pendant until a
     * response replaces it.
     */
    private var blindOpenGiftJson: BlindOpenGiftJson? = BlindOpenGiftJson()

    /**
     * Lazy so that one instance is both posted and passed to removeCallbacks, which matches by
     * instance.
     */
    private val firstRefillPendantRun: Runnable by lazy {
        Runnable {
            // A missing room detail counts as zero, which ends the banner on this tick.
            val longValue = RoomInstance.instance.roomDetailJson?.right_pack_pendant_count_down ?: 0L
            if (longValue > 0) {
                checkFirstRefillTime()
            } else {
                hideFirstRefillPendantBanner()
            }
        }
    }

    /** Supported room types for pendant display. */
    private fun supportsRoom(type: Int?): Boolean {
        // The type argument is only compared with TYPE_PARTY, so video rooms qualify whatever type
        // is passed.
        return type == RoomInstance.TYPE_PARTY || RoomInstance.instance.isVideoRoom
    }

    fun onMessage(type: Int, data: String) {
        when (type) {
            // Web pendant update message
            LiveAction.ACTION_WEB_PENDANT_UPDATE -> onWebPendantUpdate(data)
        }
    }

    fun onRoomDataChanged() {
        // Re-dispatches only in the PK gift stage and when the container accepts a "pendant_pk"
        // update, so new PK data refreshes the shown PK view.
        if (isPkGiftStage() && pendantContainer.checkUpdatePendantView("pendant_pk")) {
            dispatchShowPendantView()
        }
    }

    // Called when first refill succeeds
    fun onFirstRefillSucceeded() {
        hideFirstRefillPendantBanner()
    }

    fun destroy() {
        // Without this, the countdown keeps reposting itself after the view is torn down.
        host.removeCallbacks(firstRefillPendantRun)
        hide()
    }

    fun load() {
        RoomLiveApi().blindPendant(host.roomId)
            .mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({ blindOpenGiftJson ->
                this.blindOpenGiftJson = blindOpenGiftJson
                dispatchShowPendantView()
            }, false)
        // The banner appears without waiting for the request, and the later dispatch then returns
        // false because the banner container is visible.
        if (supportsRoom(RoomInstance.instance.type) && RoomInstance.instance.roomDetailJson?.is_show_right_pack_pendant == true) showFirstRefillPendantBanner()
    }

    fun show(type: Int? = RoomInstance.instance.type) {
        if (supportsRoom(type)) {
            // The first-refill banner wins over every weighted pendant while this flag is true.
            if (RoomInstance.instance.roomDetailJson?.is_show_right_pack_pendant == true) {
                showFirstRefillPendantBanner()
            } else {
                dispatchShowPendantView()
            }
        }
    }

    fun hide() {
        startRefillTime = false
        host.removeCallbacks(firstRefillPendantRun)
        firstRefillContainer.visibility = GONE
        firstRefillContainer.removeAllViews()
        // Dropping the reference makes the next banner display build a fresh layout.
        roomFirstRefillPendantLayout = null
        pendantContainer.hidePendantView()
    }

    private fun showFirstRefillPendantBanner() {
        // hidePendantWeightView also calls show, which comes back here.
        if (pendantContainer.visibility == VISIBLE) {
            hidePendantWeightView()
        }
        if (roomFirstRefillPendantLayout == null) {
            roomFirstRefillPendantLayout = RoomFirstRefillPendantLayout(context)
        }
        firstRefillContainer.removeAllViews()
        roomFirstRefillPendantLayout?.let { firstRefillContainer.addView(it) }
        firstRefillContainer.visibility = VISIBLE
        // Repeated show calls re-add the view but never start a second chain, so ticks stay at one
        // per second.
        if (!startRefillTime) {
            startRefillTime = true
            host.post(firstRefillPendantRun)
        }
    }

    private fun hideFirstRefillPendantBanner() {
        startRefillTime = false
        host.removeCallbacks(firstRefillPendantRun)
        // The visibility check makes the reset run once. Clearing is_show_right_pack_pendant stops
        // show from bringing the banner back, so it falls through to dispatchShowPendantView.
        if (firstRefillContainer.visibility == VISIBLE) {
            firstRefillContainer.visibility = GONE
            firstRefillContainer.removeAllViews()
            roomFirstRefillPendantLayout = null
            RoomInstance.instance.roomDetailJson?.is_show_right_pack_pendant = false
            show()
        }
    }

    private fun isPkGiftStage(): Boolean {
        val pendant = RoomInstance.instance.roomDetailJson?.pk_pendant
        // Both fields must match exactly; a missing pk_pendant or any other period or selection
        // returns false.
        return pendant != null && pendant.period == 2 && pendant.selected == 1
    }

    private fun showPkPendant() {
        if (pendantContainer.visibility != VISIBLE) {
            pendantContainer.visibility = VISIBLE
        }
        val pkGiftPendantView: PKGiftPendantView
        // Reuses the PK view when it is the first child, so updates only call setData; any other
        // content is cleared first.
        if (pendantContainer.childCount == 0 || pendantContainer.getChildAt(0) !is PKGiftPendantView) {
            pendantContainer.removeAllViews()
            pkGiftPendantView = PKGiftPendantView(context)
            pendantContainer.addView(pkGiftPendantView)
        } else {
            pkGiftPendantView = pendantContainer.getChildAt(0) as PKGiftPendantView
        }
        pkGiftPendantView.setData(RoomInstance.instance.roomDetailJson?.pk_pendant)
    }

    private fun dispatchShowPendantView(type: Int? = RoomInstance.instance.type): Boolean {
        // The branch order sets priority: PK, then web URL, then VIP recall with a positive
        // countdown, then a non-empty gift list. With both a web URL and gifts present,
        // "pendant_web" is chosen.
        if (firstRefillContainer.visibility != VISIBLE && supportsRoom(type)) {
            if (isPkGiftStage()) {
                showPendantWeightView("pendant_pk")
                return true
            } else if (!blindOpenGiftJson?.pendant_web_url.isNullOrEmpty()) {
                showPendantWeightView("pendant_web")
                return true
            } else if ((blindOpenGiftJson?.vip_recall_pendant?.countdown ?: 0L) > 0) {
                showPendantWeightView("vip")
                return true
            } else if ((blindOpenGiftJson?.gift_list?.size ?: 0) > 0) {
                showPendantWeightView("blind")
                return true
            }
        }
        return false
    }

    private fun refreshPendantRequest() {
        RoomLiveApi().blindPendant(host.roomId)
            .mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({ blindOpenGiftJson ->
                this.blindOpenGiftJson = blindOpenGiftJson
                hidePendantWeightView()
            }, false)
    }

    private fun showPendantWeightView(pendantType: String) {
        // The container decides whether this type may replace what it shows; if it refuses,
        // nothing is built.
        if (pendantContainer.checkUpdatePendantView(pendantType)) {
            when (pendantType) {
                "blind" -> {
                    val roomBlindBannerView = RoomBlindBannerView(context)
                    blindOpenGiftJson?.let { roomBlindBannerView.setData(it) }
                    pendantContainer.showPendantView(roomBlindBannerView as IPendantWeightInterface)
                }
                "vip" -> {
                    val roomVipEnterView = RoomVipEnterView(context)
                    // Zeroing the countdown removes vip from dispatch, so the show call inside
                    // hidePendantWeightView selects the next eligible pendant.
                    roomVipEnterView.setTimeoutCallback {
                        blindOpenGiftJson?.vip_recall_pendant?.countdown = 0
                        hidePendantWeightView()
                    }
                    blindOpenGiftJson?.vip_recall_pendant?.let { roomVipEnterView.setData(it) }
                    pendantContainer.showPendantView(roomVipEnterView as IPendantWeightInterface)
                }
                "pendant_pk" -> {
                    showPkPendant()
                }
                "pendant_web" -> {
                    val webPendantView = WebPendantView(context)
                    blindOpenGiftJson?.pendant_web_url?.let { webPendantView.setData(it) }
                    pendantContainer.showPendantView(webPendantView as IPendantWeightInterface)
                }
            }
        }
    }

    /**
     * Hiding then calling show re-runs the selection, so the next eligible banner or pendant takes
     * the slot.
     */
    private fun hidePendantWeightView() {
        if (pendantContainer.visibility == VISIBLE) {
            pendantContainer.hidePendantView()
            show()
        }
    }

    private fun checkFirstRefillTime() {
        // The repost comes before the update so the chain continues. For example, a stored 90 is
        // displayed via getTimeMS1(90) and becomes 89. After 1 is shown the value is 0, and the
        // next tick hides the banner.
        host.postDelayed(firstRefillPendantRun, 1000L)
        val longValue = RoomInstance.instance.roomDetailJson?.right_pack_pendant_count_down ?: 0L
        val timeMS1 = TimeUtils.getTimeMS1(longValue)
        roomFirstRefillPendantLayout?.setData(timeMS1)
        RoomInstance.instance.roomDetailJson?.apply {
            right_pack_pendant_count_down = RoomInstance.instance.roomDetailJson?.right_pack_pendant_count_down?.minus(1)
        }
    }

    private fun onWebPendantUpdate(data: String) {
        // A malformed payload makes JSONObject throw, and the exception reaches the caller of
        // onMessage.
        val url = JSONObject(data).optString("url", "")
        if (url.isNotEmpty()) {
            blindOpenGiftJson?.pendant_web_url = url
            dispatchShowPendantView()
        } else {
            // An empty or missing url clears the web pendant and lets hidePendantWeightView pick a
            // replacement.
            blindOpenGiftJson?.pendant_web_url = null
            hidePendantWeightView()
        }
    }
}
