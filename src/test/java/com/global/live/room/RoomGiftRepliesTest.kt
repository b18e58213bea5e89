package com.global.live.room

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.live.RoomLiveServer
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.gift.LiveGiftBatterSheet
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.live.sheet.DetentionMesSheet
import com.global.live.ui.live.sheet.EquityGiftSheet
import com.global.live.ui.live.sheet.FirstRefillGetCoinSheet
import com.global.live.ui.live.sheet.LiveBuyImgSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftAdminSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftNormalSheet
import com.global.live.ui.live.view.LiveContentView
import com.global.live.ui.live.view.RoomFirstChargePendantLayout
import com.global.live.ui.live.width.InputBulletView
import com.global.live.ui.sheet.NewUserTopUpSheet
import com.global.live.ui.sheet.firstTopUp.FirstReunionManager
import com.global.live.ui.sheet.firstTopUp.FirstTopUpDowngradeSheet
import com.global.live.ui.sheet.firstTopUp.FirstTopUpGameSheet
import com.global.live.ui.webview.MlWebView
import com.global.live.utils.ActivityStackManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The room's gift and first top-up sheets, each brought up as the server's reply brings it: the gift
 * button's gift list and a send's reply (the combo), the gala's end notice (push 2076), the picture
 * button's config, and a game page's first top-up offers. Unnamed requests fail offline.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftRepliesTest : RoomFixture() {

    @Before
    fun freshOffers() {
        // The first top-up state is kept in memory across screens (the preferences are new each test).
        FirstReunionManager.release()
        FirstReunionManager.dataJSON = null
    }

    /**
     * From here frames come only as the clock moves: by default Robolectric moves the clock one frame
     * on for each frame an animation asks for, so a single idle runs a running animation to its end
     * (the combo's 7 s countdown ring) or never ends (an endless one). Waits must then move the clock.
     */
    private fun framesByClock() = ShadowChoreographer.setPaused(true)

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private val gifts = """{"coins":50,"gifts":[{"tab_id":1000,"tab":"Gifts","list":[
        {"id":11,"name":"Rose","cost":10,"status":1,"show_url":"","enable_send_cnts":[1,10]},
        {"id":12,"name":"Car","cost":90,"status":1,"show_url":"","enable_send_cnts":[1]}]}]}"""

    private fun sent(total: Int, status: Int = 1) = """{"status":$status,"coins":40,"succ_gift_id":11,"gift_cnt_total":$total}"""

    /** The room's gift button, answered with [gifts]: the board comes up with its first gift picked. */
    private fun board(room: LiveRoomActivity): LiveGiftSheet {
        reply(LiveServer.giftList, gifts)
        tap(find(room.window.decorView, LiveContentView::class.java)!!.ivGift!!)
        waitFor("the gift board") { shownIn<LiveGiftSheet>(room)?.isShown == true }
        return shownIn<LiveGiftSheet>(room)!!
    }

    /** The board's send, whose reply counts [total] sent: the combo it hands on to. */
    private fun comboOf(board: LiveGiftSheet, total: Int): LiveGiftBatterSheet {
        framesByClock()
        reply(LiveServer.sendGift, sent(total))
        tap(board.findViewById(R.id.tv_send))
        waitFor("the combo", stepMillis = 5) { board.liveGiftBatterSheet?.isAdded == true }
        return board.liveGiftBatterSheet!!
    }

    /** A tap on the combo's ring, as a finger gives it (down, up). */
    private fun press(combo: LiveGiftBatterSheet) {
        val ring = combo.findViewById<View>(R.id.layout_sheet_dialog)
        val t = SystemClock.uptimeMillis()
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    @Test
    fun giftButtonsBoardSendsAndTheSendsReplyHandsOnToTheComboWhichCountsAndEnds() {
        val room = joinedRoom()
        val board = board(room)
        assertEquals(11L, board.curGift?.id)

        val combo = comboOf(board, 3)
        assertEquals("the reply's running count", 3, combo.count)
        assertEquals(1, combo.findViewById<ViewGroup>(R.id.ll_gift_batter_num).childCount)
        assertEquals("the combo sends the board's gift", 11L, combo.data.getLong("gift_id"))
        assertEquals("to the room's host, the first receiver", "[2]", combo.data.getJSONArray("to_mids").toString())
        assertEquals("in the room", 7L, combo.data.getLong("room_id"))
        settle(room)
        assertNull("the board gives way to the combo", board.parent)
        assertTrue(combo.isShown)

        // A tap on the ring sends once more and counts on; the countdown starts over.
        press(combo)
        val pressed = SystemClock.uptimeMillis()
        waitFor("the combo's send", stepMillis = 5) { combo.isReturn }
        assertEquals(4, combo.count)
        TestApp.idle(6800 - (SystemClock.uptimeMillis() - pressed))
        assertTrue("still up within 7 s of the last send", combo.isAdded)
        TestApp.idle(300)
        gone(room, combo)
    }

    /** A send that fails offline keeps the combo going; a reply refusing the gift ends it. */
    @Test
    fun comboGoesOnAfterAFailedSendAndEndsWhenTheReplyRefusesTheGift() {
        val room = joinedRoom()
        val board = board(room)
        val combo = comboOf(board, 1)

        Replies.answers.remove(LiveServer.sendGift)
        val toasts = ShadowToast.shownToastCount()
        press(combo)
        waitFor("the send to fail", stepMillis = 5) { combo.isReturn && ShadowToast.shownToastCount() > toasts }
        assertFalse(combo.isFailed)
        assertTrue("a failed send leaves the combo up", combo.isAdded)
        press(combo)
        assertEquals("and the next tap sends again", 3, combo.count)
        waitFor("the send to fail", stepMillis = 5) { combo.isReturn }

        reply(LiveServer.sendGift, sent(4, status = 3))
        press(combo)
        waitFor("the refusal", stepMillis = 5) { combo.isFailed }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.Give_individual_gifts_The_gift_is_currently_unavailable)))
        gone(room, combo)
        press(combo)
        assertEquals("an ended combo sends no more", 4, combo.count)
    }

    /** The gala's end asks for this member's rewards: a listener's common rewards, the owner's admin ones. */
    @Test
    fun galaEndNoticeShowsTheRewardsTheReplyGivesForTheMembersPart() {
        val room = joinedRoom()
        reply(RoomLiveServer.galaCompleteNotice, """{"jump_url":"hiya://none","common_user_reward":[
            {"icon":"","num":300,"is_gold":true},{"icon":"","num":3,"is_gold":false},{"icon":"","num":9}]}""")
        push(2076, """{"gala_id":3}""")
        val normal = shown(room, RoomPartyGalaEndGiftNormalSheet::class.java)
        val rewards = normal.findViewById<ViewGroup>(R.id.ll_rewards)
        assertEquals("two rewards at most", 2, rewards.childCount)
        assertEquals("coins as a number", "300", text(rewards.getChildAt(0), R.id.tv_reward_count))
        assertEquals("other rewards in days", "x3d", text(rewards.getChildAt(1), R.id.tv_reward_count))
        tapIn(room, normal.findViewById(R.id.ll_bottom))
        gone(room, normal)

        // Nothing to give: no sheet.
        reply(RoomLiveServer.galaCompleteNotice, """{"common_user_reward":[]}""")
        Replies.await(RoomLiveServer.galaCompleteNotice) { push(2076, """{"gala_id":4}""") }
        settle(room)
        assertTrue(sheets(room, RoomPartyGalaEndGiftNormalSheet::class.java).isEmpty())
    }

    @Test
    fun galaEndNoticeShowsTheOwnerTheAdminRewardsInTwoRows() {
        val room = joinedRoom(owner = 1L)
        reply(RoomLiveServer.galaCompleteNotice, """{"common_user_reward":[{"num":1}],"admin_show_info":{
            "high_quality_data":[{"num":12000,"description":"Gifts"}],
            "admin_reward_list":[{"num":1},{"num":2},{"num":3},{"num":4,"is_gold":true}]}}""")
        push(2076, """{"gala_id":3}""")
        val admin = shown(room, RoomPartyGalaEndGiftAdminSheet::class.java)
        assertTrue(sheets(room, RoomPartyGalaEndGiftNormalSheet::class.java).isEmpty())
        assertEquals("four rewards: two rows of two", 2, admin.findViewById<ViewGroup>(R.id.ll_rewards1).childCount)
        val second = admin.findViewById<ViewGroup>(R.id.ll_rewards2)
        assertEquals(View.VISIBLE, second.visibility)
        assertEquals("4", text(second.getChildAt(1), R.id.tv_reward_count))
        assertEquals(1, admin.findViewById<ViewGroup>(R.id.ll_benefit).childCount)
        tapIn(room, admin.findViewById(R.id.iv_close))
        gone(room, admin)
    }

    /** The room's rights-pack pendant (join reply is_show_right_pack_pendant) offers the pack only when the reply says to. */
    @Test
    fun rightsPackPendantOffersThePackOnlyWhenTheReplySaysToPopUp() {
        val room = joinedRoom(extra = ""","is_show_right_pack_pendant":true,"right_pack_pendant_count_down":600""")
        val pendant = find(room.window.decorView, RoomFirstChargePendantLayout::class.java)
        assertTrue("the pendant is up", pendant?.isShown == true)
        val jump = pendant!!.findViewById<View>(R.id.iv_first_charge_jump)
        val path = "/" + RoomService.timeLimitedRightsPopup
        reply(path, """{"is_popup":false}""")
        Replies.await(path) { tap(jump) }
        settle(room)
        assertTrue(sheets(room, EquityGiftSheet::class.java).isEmpty())

        reply(path, """{"is_popup":true}""")
        tap(jump)
        val pack = shown(room, EquityGiftSheet::class.java)
        assertFalse("the member asked for it", pack.isAutoPopup)
        assertEquals("right_pack_pendant", pack.from)
        tapIn(room, pack.findViewById(R.id.tv_close))
        gone(room, pack)
    }

    /** The input's picture button: without the right to send pictures, the config's goods are offered. */
    @Test
    fun pictureButtonOffersThePicturesRightWhoseFailedBuyKeepsTheSheet() {
        val room = joinedRoom()
        tap(room.findViewById(R.id.fll_comment))
        val input = find(room.window.decorView, InputBulletView::class.java)!!
        waitFor("the input", stepMillis = 100) { input.isAdd() && input.isShown }

        // One good only: nothing to choose from, the panel just closes.
        reply(RoomService.liveGuizuConfig, """{"enable_send_img":false,"send_img_goods":[{"id":1,"price":100,"day":1}]}""")
        tap(input.findViewById(R.id.iv_pic))
        waitFor("the config") { !input.isShown }
        settle(room)
        assertTrue(sheets(room, LiveBuyImgSheet::class.java).isEmpty())

        reply(RoomService.liveGuizuConfig, """{"enable_send_img":false,"send_img_goods":[{"id":1,"price":100,"day":1},{"id":2,"price":2000,"day":30}]}""")
        tap(room.findViewById(R.id.fll_comment))
        tap(input.findViewById(R.id.iv_pic))
        val buy = shown(room, LiveBuyImgSheet::class.java)
        assertEquals("100", text(buy, R.id.tv_opne_lock_daya1_price))
        assertEquals("2000", text(buy, R.id.tv_opne_lock_daya30_price))
        val one = buy.findViewById<View>(R.id.ll_one)
        val two = buy.findViewById<View>(R.id.ll_two)
        assertTrue("the first is picked", one.isSelected)
        tap(two)
        assertTrue(two.isSelected)
        assertFalse(one.isSelected)
        tapFailing(buy.findViewById(R.id.tv_buy), "the buy")
        settle(room)
        assertTrue("a failed buy keeps the sheet", buy.isAdded)
        reply(RoomService.liveBuyImg, """{"status":1}""")
        tap(buy.findViewById(R.id.tv_buy))
        waitFor("the buy") { buy.isDismiss }
        gone(room, buy)
    }

    // ---- a game page's first top-up offers (the rush room's game page) ----

    private fun gameRoom(): Pair<LiveRoomActivity, MlWebView> {
        // The offers are shown over the screen in front, which the app's activity tracker knows.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(app)
        val room = joinedRoom(
            roomInfo = ""","type":1009,"mp_music_room_id":3,"is_mp_music_wnp":false""",
            extra = ""","room_types":{"list":[{"room_type":1009,"list":[{"mp_music_room_id":3,"mp_music_game_url":"http://127.0.0.1/rush"}]}]}"""
        )
        return room to find(room.findViewById<FrameLayout>(R.id.fl_rush), MlWebView::class.java)!!
    }

    /** The page calls [handler] with [data] and a callback, as the bridge does; its answer comes back as script. */
    private fun pageAsks(page: MlWebView, handler: String, data: String) {
        val receiver = shadowOf(page).getJavascriptInterface("__nativeBridge")
        receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
            .invoke(receiver, JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb1").toString())
        idle()
    }

    /** The purchase a pay button started has ended (the app's pay hook lets it go on its result). */
    private fun payEnded(): Boolean {
        val hooks = Class.forName("com.global.live.common.HiyaBaseHooks")
        val field = hooks.getDeclaredField("payHandler").apply { isAccessible = true }
        return field.get(hooks.getDeclaredField("INSTANCE").get(null)) == null
    }

    /** The page's last answer, its quoting taken off. */
    private fun answer(page: MlWebView): String? = shadowOf(page).lastEvaluatedJavascript?.replace("\\", "")

    @Test
    fun gamePageShortOfCoinsOffersTheGameTopUpOnlyWhenTheReplyHasAPackage() {
        val (room, page) = gameRoom()
        val ask = JSONObject().put("type", 1).put("game_type", 3).put("last_time", 0).toString()
        reply(RoomService.check_game_first_reunion, """{"has_game_package":false}""")
        pageAsks(page, "gameUserByBuyNoEnoughCoins", ask)
        waitFor("the page's answer") { answer(page)?.contains("cb1") == true }
        assertTrue(answer(page)!!.contains(""""status":0"""))
        assertTrue(sheets(room, FirstTopUpGameSheet::class.java).isEmpty())

        reply(RoomService.check_game_first_reunion, """{"has_game_package":true,"amount":"$0.99","origin_amount":"$4.99",
            "android_product_id":"p1","reward_list":[{"image":"","tag":"x3"},{"image":"","tag":"x7"}]}""")
        pageAsks(page, "gameUserByBuyNoEnoughCoins", ask)
        val offer = shown(room, FirstTopUpGameSheet::class.java)
        assertTrue(answer(page)!!.contains(""""status":1"""))
        assertEquals("$0.99", text(offer, R.id.tv_price))
        assertEquals(2, offer.findViewById<ViewGroup>(R.id.ll_reward).childCount)
        // One offer at a time: the page asking again while it is up brings no second.
        pageAsks(page, "gameUserByBuyNoEnoughCoins", ask)
        settle(room)
        assertEquals(1, sheets(room, FirstTopUpGameSheet::class.java).size)
        // Billing answers unpaid: the offer stays.
        tap(offer.findViewById(R.id.tv_buy))
        waitFor("the order to fail") { payEnded() }
        assertTrue(offer.isAdded)
        tapIn(room, offer.findViewById(R.id.iv_close))
        gone(room, offer)
        assertFalse(FirstReunionManager.isFirstTopUpGameSheetISShowing)
    }

    @Test
    fun gamePagesReunionOfferAsksToStayOnCloseAndClosedInARoomOffersTheLoweredOneOnce() {
        val (room, page) = gameRoom()
        val six = (1..6).joinToString(",") { """{"icon":"","reward_desc":"r$it"}""" }
        // Fewer than six rewards: no offer.
        reply("/" + RoomService.first_reunion_popup, """{"price":"0.99","pri_list":[{"reward_desc":"r1"}]}""")
        Replies.await("/" + RoomService.first_reunion_popup) { pageAsks(page, "showFirstReunionPopView", """{"type":2,"from":"game"}""") }
        settle(room)
        assertTrue(sheets(room, NewUserTopUpSheet::class.java).isEmpty())

        reply("/" + RoomService.first_reunion_popup, """{"price":"0.99","original_price":"4.99","count_down":65,"official_product_id":"p1","pri_list":[$six]}""")
        pageAsks(page, "showFirstReunionPopView", """{"type":2,"from":"game"}""")
        val offer = shown(room, NewUserTopUpSheet::class.java)
        // Its pay button breathes without end from 1.68 s on.
        framesByClock()
        assertEquals("r6", text(offer, R.id.tv_gift_6))
        assertEquals("$ 0.99", text(offer, R.id.tv_fc_confirm))
        assertEquals("01:05", text(offer, R.id.tv_time))
        TestApp.idle(1000)
        assertEquals("the countdown ticks", "01:04", text(offer, R.id.tv_time))

        // The first close asks to stay; paying from there (unpaid) leaves the offer up.
        tap(offer.findViewById(R.id.iv_close))
        val stay = shown(room, DetentionMesSheet::class.java)
        assertEquals(app.getString(R.string.Recharge), text(stay, R.id.tv_right))
        tapIn(room, stay.findViewById(R.id.tv_right))
        assertTrue("paying closes the ask", stay.isDismiss)
        waitFor("the order to fail", stepMillis = 20) { payEnded() }
        settle(room)
        assertTrue(offer.isAdded)
        assertTrue("nothing is granted", sheets(room, FirstRefillGetCoinSheet::class.java).isEmpty())

        // The second close closes it; in a room the lowered offer is asked for and shown once.
        reply(RoomService.check_down_first_reunion, """{"is_down":true,"amount":"$0.49","origin_amount":"$4.99",
            "reward_list":[{"image":"","tag":"x1"}],"big_reward_list":[{"image":"","tag":"big"}]}""")
        Replies.watch()
        val asked = Replies.served(RoomService.check_down_first_reunion)
        tapIn(room, offer.findViewById(R.id.iv_close))
        assertTrue(offer.isDismiss)
        waitFor("the lowered offer", stepMillis = 20) { sheets(room, FirstTopUpDowngradeSheet::class.java).any { it.isAdded } }
        val lowered = shown(room, FirstTopUpDowngradeSheet::class.java)
        assertEquals("$0.49", text(lowered, R.id.tv_price))
        assertEquals("big first", "big", text(lowered.findViewById<ViewGroup>(R.id.ll_reward).getChildAt(0), R.id.tv_first_topup_gift))
        tapIn(room, lowered.findViewById(R.id.iv_close))
        assertTrue(lowered.isDismiss)

        pageAsks(page, "showFirstReunionPopView", """{"type":2,"from":"game"}""")
        waitFor("the offer again", stepMillis = 20) { sheets(room, NewUserTopUpSheet::class.java).any { it.isAdded && !it.isDismiss } }
        val again = sheets(room, NewUserTopUpSheet::class.java).last { !it.isDismiss }
        tap(again.findViewById(R.id.iv_close))
        val giveUp = sheets(room, DetentionMesSheet::class.java).last()
        tapIn(room, giveUp.findViewById(R.id.tv_give))
        assertTrue(giveUp.isDismiss)
        tapIn(room, again.findViewById(R.id.iv_close))
        assertTrue(again.isDismiss)
        settle(room)
        assertEquals("seen once, it is not asked for again", asked + 1, Replies.served(RoomService.check_down_first_reunion))
        assertTrue("the lowered offer is shown once", sheets(room, FirstTopUpDowngradeSheet::class.java).isEmpty())
    }
}
