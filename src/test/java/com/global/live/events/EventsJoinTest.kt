package com.global.live.events

import android.net.Uri
import android.view.View
import com.global.live.Replies
import com.global.live.api.live.LiveServer
import com.global.live.api.live.RoomLiveServer
import com.global.live.app.R
import com.global.live.room.RoomFixture
import com.global.live.ui.live.net.json.FuncConfigJson
import com.global.live.ui.live.sheet.FirstRefillGetCoinSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.WebActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Events that the program posts and a screen takes, joined where nothing took them: each reached through
 * the program's own poster.
 */
@RunWith(RobolectricTestRunner::class)
class EventsJoinTest : RoomFixture() {

    private val config = LiveConfig.liveConfig.func_config

    @After
    fun plainConfig() {
        LiveConfig.liveConfig.func_config = config
    }

    /**
     * The room bar's first top-up entry opens the offer's page; the page's purchase (FirstRefillSuccessfulEvent
     * once paid) takes the entry off the bar. Billing answers unpaid: only the store's paid answer, handed on
     * as the pay handler does, counts; and only for a first top-up's purchase.
     */
    @Test
    fun firstTopUpPaidOnTheOffersPageTakesTheOfferOffTheRoomBar() {
        LiveConfig.liveConfig.func_config = FuncConfigJson().apply { first_reunion_enable = true }
        val room = joinedRoom()
        val entry = room.findViewById<View>(R.id.fl_pay_weekly_card)
        assertTrue("the first top-up offer is on the bar", entry.isShown)

        reply(RoomLiveServer.getReunionCountDown, """{"first_union_page_url":"hiya://openWindow?url=${Uri.encode("http://127.0.0.1/first")}"}""")
        Replies.await(RoomLiveServer.getReunionCountDown) { tap(room.findViewById(R.id.iv_fl_pay_weekly_card)) }
        val web = startLatest(room, WebActivity::class.java)
        val page = find(web.window.decorView, MlWebView::class.java)!!

        // A purchase of another kind, paid: the offer stays.
        pageCalls(page, "purchase", JSONObject().put("productId", "p0").put("from", "shop").toString())
        page.onPayResult(0, null, "o0", 100L)
        idle()
        assertTrue(entry.isShown)

        // The offer's purchase: the order fails offline, nothing is paid and the offer stays.
        Replies.await(LiveServer.liveCreateOrder) {
            pageCalls(page, "purchase", JSONObject().put("productId", "p1").put("from", "first_recharge_from_room").toString())
        }
        idle()
        assertTrue("unpaid, the offer stays", entry.isShown)
        assertTrue(sheets(web, FirstRefillGetCoinSheet::class.java).isEmpty())

        // The store's paid answer, as the pay handler hands it on: the coins are shown and the bar's entry goes.
        page.onPayResult(0, null, "o1", 100L)
        shown(web, FirstRefillGetCoinSheet::class.java)
        idle()
        assertEquals("the bar no longer offers the first top-up", View.GONE, entry.visibility)
    }
}
