package com.global.live.gift

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.global.base.home.sheet.AriSavingsSheet
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.api.live.RoomLiveServer
import com.global.live.api.room.RoomService
import com.global.live.ui.gift.InputgiftCntSheet
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.Replies
import com.global.live.ui.live.sheet.EquityGiftSheet
import com.global.live.ui.gift.stargift.LiveStarGiftPreviewSheet
import com.global.live.ui.sheet.BackpackGiftDetailsSheet
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The gift sheets a web page brings up through its bridge (MlWebView's handlers), on the web screen a
 * hiya://openWindow link opens. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class GiftSheetsTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("gift-sheets-test")

    private fun webPage(): Pair<WebActivity, MlWebView> {
        val main = show(MainActivity::class.java)
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        val web = startLatest(main, WebActivity::class.java)
        return web to find(web.window.decorView, MlWebView::class.java)!!
    }

    /** The page calls [handler] with [data], asking for an answer (as the bridge does with a callback). */
    private fun pageAsks(webView: MlWebView, handler: String, data: String) {
        val receiver = shadowOf(webView).getJavascriptInterface("__nativeBridge")
        receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
            .invoke(receiver, JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb1").toString())
        idle()
    }

    /** The answer the page got last (the bridge hands it back as script). */
    private fun answer(webView: MlWebView): String? = shadowOf(webView).lastEvaluatedJavascript

    private fun <T : View> sheetOf(web: WebActivity, type: Class<T>): T {
        val sheet = find(web.window.decorView, type)
        assertNotNull("${type.simpleName} is up", sheet)
        assertTrue(sheet!!.isShown)
        return type.cast(sheet)
    }

    @Test
    fun starGiftPreviewAndFragmentDetailsShowThePagesGiftAndCompose() {
        val (web, page) = webPage()
        pageCalls(page, "showStarGiftPreview", JSONObject().put("name", "Star rose").put("icon", "").toString())
        val preview = sheetOf(web, LiveStarGiftPreviewSheet::class.java)
        assertEquals("Star rose", preview.findViewById<TextView>(R.id.tv_name).text.toString())
        tap(preview.findViewById(R.id.tv_close))
        settle(web)
        assertNull(preview.parent)

        pageAsks(page, "showChipDetailPopView", JSONObject().put("name", "Rose piece").put("cnt", 3).put("desc", "Collect 5").toString())
        waitFor("the details to be parsed") { find(web.window.decorView, BackpackGiftDetailsSheet::class.java) != null }
        val details = sheetOf(web, BackpackGiftDetailsSheet::class.java)
        assertEquals("Rose piece", details.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.tv_cnt).visibility)
        tap(details.findViewById(R.id.tv_compose))
        settle(web)
        assertNull("compose closes the details", details.parent)
        assertTrue("the page hears compose", answer(page)!!.contains("compose"))
    }

    /** The number keyboard: zero is cleared, a number over the page's cap can't be sent, a valid one goes back. */
    @Test
    fun keyboardInputSendsOnlyACountWithinThePagesCap() {
        val (web, page) = webPage()
        pageAsks(page, "showKeyboardInputView", JSONObject().put("maxCount", 50).toString())
        val sheet = sheetOf(web, InputgiftCntSheet::class.java)
        val input = sheet.findViewById<EditText>(R.id.etInput)
        val send = sheet.findViewById<View>(R.id.iv_send)

        input.setText("0")
        assertEquals("zero is cleared", "", input.text.toString())
        input.setText("99")
        tap(send)
        assertTrue("over the cap: nothing is sent", sheet.isAdded && !sheet.isDismiss)

        input.setText("12")
        val before = answer(page)
        tap(send)
        settle(web)
        assertNull("a valid count closes the keyboard", sheet.parent)
        val reply = answer(page)
        assertFalse(reply == before)
        assertTrue("the page gets the count: $reply", reply!!.contains("12"))
    }

    private fun <T : View> waitSheet(web: WebActivity, type: Class<T>): T {
        waitFor("${type.simpleName} to show") { find(web.window.decorView, type)?.isShown == true }
        return sheetOf(web, type)
    }

    /** The page's send-gift call asks for the room's gifts; the reply opens the board on the page's gift. */
    @Test
    fun pagesSendGiftOpensTheBoardOnItsGiftAndASendAnswersThePage() {
        val (web, page) = webPage()
        // Gifts of status 0 are not listed (the page counts its gift's place among the others).
        reply(RoomLiveServer.giftList, """{"coins":50,"gifts":[{"tab_id":1000,"tab":"Gifts","list":[
            {"id":11,"name":"Old","status":0},{"id":12,"name":"Rose","cost":10,"status":1},{"id":13,"name":"Car","cost":90,"status":1}]}]}""")
        pageAsks(page, "sendGift", JSONObject().put("roomId", 7).put("mid", 5).put("from", "page").put("gift_id", 13).toString())
        val board = waitSheet(web, LiveGiftSheet::class.java)
        assertEquals("the page's gift is picked", 13L, board.curGift?.id)
        assertEquals(2, board.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_gifts).adapter!!.itemCount)
        val coins = board.findViewById<TextView>(R.id.tv_coins)
        assertTrue(coins.text.endsWith(": 50"))
        val send = board.findViewById<View>(R.id.tv_send)

        // Offline the send fails: a toast, the button again, the balance and the page untouched.
        val before = answer(page)
        val toasts = ShadowToast.shownToastCount()
        tap(send)
        waitFor("the send to fail") { ShadowToast.shownToastCount() > toasts && send.isEnabled }
        assertTrue(coins.text.endsWith(": 50"))
        assertEquals(before, answer(page))

        reply(RoomLiveServer.sendGift, """{"status":1,"coins":40,"content":"sent"}""")
        tap(send)
        waitFor("the send") { coins.text.endsWith(": 40") }
        assertTrue("the page hears the send: ${answer(page)}", answer(page)!!.contains("status"))
        assertTrue(board.isShown)
    }

    /** The page's first-reunion call of type 1 offers the time-limited rights pack only when the reply says to. */
    @Test
    fun pagesRightsPackOfferShowsOnlyWhenTheReplySaysToPopUp() {
        val (web, page) = webPage()
        reply("/" + RoomService.timeLimitedRightsPopup, """{"is_popup":true}""")
        pageCalls(page, "showFirstReunionPopView", JSONObject().put("type", 1).put("from", "page").toString())
        val pack = waitSheet(web, EquityGiftSheet::class.java)
        assertEquals("page", pack.from)
        assertTrue(pack.isAutoPopup)
        tap(pack.findViewById(R.id.tv_close))
        settle(web)
        assertNull(pack.parent)

        // A reply not to pop up shows nothing.
        reply("/" + RoomService.timeLimitedRightsPopup, """{"is_popup":false}""")
        Replies.await("/" + RoomService.timeLimitedRightsPopup) {
            pageCalls(page, "showFirstReunionPopView", JSONObject().put("type", 1).put("from", "page").toString())
        }
        settle(web)
        assertNull(find(web.window.decorView, EquityGiftSheet::class.java))
    }

    /** The page's aristocracy offer asks for its saving; the reply's is formatted into the offer's text. */
    @Test
    fun pagesAristocracyOfferShowsTheRepliedSaving() {
        val (web, page) = webPage()
        reply(RoomLiveServer.halfPopup, """{"price":300,"half":30,"countdown":60}""")
        pageCalls(page, "showAristocracyHalfPopView", null)
        val offer = waitSheet(web, AriSavingsSheet::class.java)
        assertEquals("md5_64331c6198489f78604f0255c11a0c95 30%", offer.findViewById<TextView>(R.id.tv_savings).text.toString())
    }
}
