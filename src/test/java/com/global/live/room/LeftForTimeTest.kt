/*
 * Runs four scenes in a joined room or in settings and checks what the member sees. A member's
 * room is closed by a pushed message while the main screen is paused, and the notice is read from
 * the dialog shown after the main screen resumes. The room banner is fed one web banner and one
 * framed banner, and each page is checked in the banner's pager. A blind-box gift is sent and sent
 * again from its combo ring, so the reply's critical hit starts a countdown. An offline sign-out
 * must give exactly one toast and keep the account signed in.
 */
package com.global.live.room

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.MainActivity
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.live.view.LiveContentView
import com.global.live.ui.webview.MlWebView
import com.global.live.widget.WebImageView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Faults earlier waves left for time: the notice of a room the server closed, the room banner's web
 * and framed pages, a blind-box gift's combo, and an offline sign-out's message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeftForTimeTest : RoomFixture() {

    /**
     * Kept by main() so noticeOnLeaving can pause and resume the same main screen around the
     * room's close; it stays null until main() has run.
     */
    private var mainScreen: ActivityController<MainActivity>? = null

    /** The main screen the room is entered from, kept so that it can come back to the front. */
    override fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).also { mainScreen = it }
            .setup().get().also { idle(); shadowOf(it).clearNextStartedActivities() }

    /** A member's room ends on the message [type]: the words of the notice shown once the main screen is back. */
    private fun noticeOnLeaving(type: Int, data: String): String {
        val room = joinedRoom()
        // Pausing first means the notice has to wait for the resume to be seen; resetting
        // ShadowDialog makes getLatestDialog return only a dialog shown after this point.
        mainScreen!!.pause()
        ShadowDialog.reset()
        push(type, data)
        assertTrue("the room screen closes", room.isFinishing)
        mainScreen!!.resume()
        // Moves the main looper on 400 ms after the resume so that the notice has time to show.
        TestApp.idle(400)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("a notice shows on the screen the member is back on", dialog)
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun aRoomTheServerClosesIsToldOnTheScreenTheMemberIsBackOn() {
        // A close message with empty data gives the fixed text "Room is closed".
        assertEquals("Room is closed", noticeOnLeaving(LiveAction.ACTION_ROOM_CLOSE, "{}"))
    }

    @Test
    fun aLiveTheHostEndsIsToldWithTheServersWords() {
        // An end-of-live message carries its own content, and that text is what the notice shows.
        assertEquals("The host has left", noticeOnLeaving(LiveAction.ACTION_ANCHOR_STOP, """{"content":"The host has left"}"""))
    }

    @Test
    fun roomBannersWebPageAndFramedPageShowInTheBanner() {
        // Two banners: id 3 carries a web page, id 4 a cover, a frame and a link, so the banner
        // has two real pages to check.
        reply(RoomService.liveBannerList, """{"banners1":{"banners":[{"id":3,"webview":"http://127.0.0.1/banner.html"},
            {"id":4,"cover":"http://127.0.0.1/c.png","frame":"http://127.0.0.1/f.png","link":"hiya://openUser?uid=2"}],
            "duration":0,"enable_close":0},"user_mission_acti":0}""")
        val room = joinedRoom()
        val banner = room.findViewById<Banner<*, *>>(R.id.banner1)
        waitFor("the banners", stepMillis = 100) { banner.visibility == View.VISIBLE && banner.adapter?.realCount == 2 }
        laidOut(room)
        // The pager's first child is its RecyclerView, whose laid-out rows are searched for each
        // page's view.
        val list = banner.viewPager2.getChildAt(0) as RecyclerView
        assertTrue("the web banner's page", rows(list).any { find(it, MlWebView::class.java)?.isShown == true })
        // setCurrentItem takes the pager's own position, and item 2 is used here to bring the
        // framed banner's row onto the screen.
        banner.setCurrentItem(2, false)
        laidOut(room)
        assertTrue("the framed banner's page", rows(list).any { it.findViewById<WebImageView>(R.id.wiv_frame)?.isShown == true })
        assertFalse(room.isFinishing)
    }

    @Test
    fun aBlindBoxGiftsComboShowsTheCriticalCountdownItsSendsReplyGives() {
        val room = joinedRoom()
        reply(LiveServer.giftList, """{"coins":50,"gifts":[{"tab_id":1000,"tab":"Gifts","list":[
            {"id":11,"name":"Box","cost":10,"status":1,"show_url":"","enable_send_cnts":[1],"blind_box":true}]}]}""")
        tap(find(room.window.decorView, LiveContentView::class.java)!!.ivGift!!)
        waitFor("the gift board") { shownIn<LiveGiftSheet>(room)?.isShown == true }
        val board = shownIn<LiveGiftSheet>(room)!!
        // Frames come only as the clock moves (the combo's 7 s ring would otherwise run out at once).
        ShadowChoreographer.setPaused(true)
        // The send reply reports gift 11 as sent with a critical hit of 30, which the combo's
        // countdown is expected to show.
        reply(LiveServer.sendGift, """{"status":1,"coins":40,"succ_gift_id":11,"gift_cnt_total":1,"blind_critical_hit":30}""")
        tap(board.findViewById(R.id.tv_send))
        waitFor("the combo", stepMillis = 5) { board.liveGiftBatterSheet?.isAdded == true }
        val combo = board.liveGiftBatterSheet!!
        assertEquals("the combo knows the gift it sends", 11L, combo.giftJson?.id)
        val tip = combo.findViewById<View>(R.id.fl_blind_tip)
        assertEquals("no countdown before a critical hit", View.GONE, tip.visibility)

        // A tap on the ring sends again; the reply's critical hit starts the blind box's countdown.
        val ring = combo.findViewById<View>(R.id.layout_sheet_dialog)
        // Touch events are stamped from uptimeMillis, so the down and the up 50 ms later fall
        // inside the clock the paused choreographer is driven by.
        val t = SystemClock.uptimeMillis()
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor("the blind box's countdown", stepMillis = 5) { tip.visibility == View.VISIBLE }
        val time = combo.findViewById<TextView>(R.id.tv_blind_time)
        // The reply's blind_critical_hit of 30 reads "30s"; one second of looper time brings it to
        // "29s".
        assertEquals("30s", time.text.toString())
        TestApp.idle(1_000)
        assertEquals("it counts down", "29s", time.text.toString())
    }

    @Test
    fun anOfflineSignOutIsToldOnce() {
        TestApp.signIn("sign-out-once")
        val settings = settings()
        tap(settings.findViewById(R.id.tv_log_out))
        // Cleared just before confirming, so shownToastCount below counts only toasts that follow
        // the failed logout.
        ShadowToast.reset()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the logout request to fail") { ShadowToast.getLatestToast() != null }
        idle()
        assertEquals("one message for one failure", 1, ShadowToast.shownToastCount())
        // The failed request must leave the session as it was: still logged in.
        assertTrue(AccountManager.getInstance().isLogin)
    }
}
