/*
 * Exercises the weekly-card link through SchemeUtils.openActivityByUrl, with and without a
 * chips_url in LiveConfig, and checks whether ChipActivitySheet shows and what page it loads. It
 * also covers the stranger-chat list: a stored stranger session is loaded, long-pressed and
 * deleted through two dialogs, then confirmed gone from XMessageDB and from the list.
 * LiveConfig.liveConfig is shared process state, so @After clears it between tests.
 */
package com.global.live.replysheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.LiveUrlJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.event.CloseWindowEvent
import com.global.live.push.data.ChatUser
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.ui.chat.StrangerSessionActivity
import com.global.live.ui.live.sheet.ChipActivitySheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.AnimDialog
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface

/**
 * The weekly-card link's coin offers sheet (its page comes from the config reply's chips_url), and
 * the stranger chats' long-press dialog that deletes a chat.
 */
@RunWith(RobolectricTestRunner::class)
class LinkAndSessionSheetsTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("link-session-sheets")

    @After
    fun resetConfig() {
        // Clearing the config keeps a page address set by one test from reaching the next; the
        // no-page test depends on it being null.
        LiveConfig.liveConfig.web_url_config = null
    }

    @Test
    fun weeklyCardLinkShowsTheOffersPageTillThePageClosesIt() {
        // The config reply's page address, where the app keeps it.
        LiveConfig.liveConfig.web_url_config = LiveUrlJson(chips_url = "http://127.0.0.1/chips")
        val main = main()
        // The link's from parameter is expected to be carried into the web page's address.
        SchemeUtils.openActivityByUrl(main, "hiya://jumpWeeklyCard?from=gift_receive")
        idle()
        val sheet = find(main.window.decorView, ChipActivitySheet::class.java)
        assertTrue("the offers sheet shows", sheet != null && sheet.isShowing() && sheet.isShown)
        val url = shadowOf(sheet!!.findViewById<MlWebView>(R.id.webview)).lastLoadedUrl
        // The URL itself is the failure message. It must start with the configured address and
        // carry both from=gift_receive and page_type=0.
        assertTrue(url, url.startsWith("http://127.0.0.1/chips") && "from=gift_receive" in url && "page_type=0" in url)
        // A CloseWindowEvent on the default bus stands in for the page's closeWindow; the sheet is
        // expected to dismiss on it.
        EventBus.getDefault().post(CloseWindowEvent())
        idle()
        assertTrue("the page's closeWindow closes it", sheet.isDismiss)
    }

    /** Without the config's page address the sheet has nothing to show and closes itself. */
    @Test
    fun weeklyCardLinkWithoutThePageClosesAtOnce() {
        val main = main()
        SchemeUtils.openActivityByUrl(main, "hiya://jumpWeeklyCard")
        idle()
        val sheet = find(main.window.decorView, ChipActivitySheet::class.java)
        // Either outcome passes: the sheet was never added, or it was added and closed itself.
        assertTrue(sheet == null || sheet.isDismiss)
        // Closing the sheet must leave the main screen running.
        assertFalse(main.isFinishing)
    }

    @Test
    fun strangerChatLongPressOffersDeleteWhichRemovesTheChat() {
        // The session is marked as a stranger, so it lands in StrangerSessionActivity's list
        // rather than the normal one.
        XMessageDB.insertMessage(XSession().apply {
            session_id = 9; session_type = 1; stranger = true
            x_other = ChatUser().apply { id = 9; name = "user9" }
        }, 1, 100, "{\"content\":\"hi\"}", true)
        val main = main()
        StrangerSessionActivity.open(main)
        val list = startNext(main, StrangerSessionActivity::class.java)
        // The list loads the stored chats asynchronously; exactly one row is expected.
        waitFor("the stored chats to load") { list.adapter?.data?.size == 1 }
        // The RecyclerView is found inside the refresh layout rather than by its own id.
        val rows = list.findViewById<View>(R.id.refreshLayout).let { find(it, RecyclerView::class.java)!! }
        // An exact 1920 height gives the list room to create and bind its rows before the lookup
        // below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // Picks the first child that is bound to an adapter item; children without an adapter
        // position report a negative value and are skipped.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { rows.getChildAdapterPosition(it) >= 0 }
        assertTrue(row.performLongClick())
        idle()
        val actions = ShadowDialog.getLatestDialog()
        assertTrue("the action dialog shows", actions is AnimDialog && actions.isShowing)
        tap(actions.findViewById(R.id.tv_delete))
        // Tapping delete closes the action dialog. A confirmation dialog follows, and its positive
        // button does the deletion.
        assertFalse(actions.isShowing)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After the confirm and an idle, the session is already gone from the store. The list's
        // reload is awaited separately below.
        assertNull("the chat is gone from the store", XMessageDB.loadSession(9))
        waitFor("the list to reload") { list.adapter?.data?.isEmpty() == true }
    }
}
