/*
 * Opens the chat input's sheets and a web page's bridge sheets, and checks which BaseParentSheet
 * comes up. chat() opens a chat with member 3 through ChatProxy; webPage() opens a page from an
 * app link and shows the started WebActivity. shownIn requires the sheet to be found, showing and
 * shown. One test turns quick replies on in LiveConfig, and the @After hook clears that config so
 * the flag does not reach other tests. The screenshot test reaches the activity's private
 * screen-capture fields by reflection to fire the capture callback the system would.
 */
package com.global.live.chat

import android.net.Uri
import android.view.View
import android.app.Activity
import com.global.base.capture.share.CaptureShareGuideSheet
import com.global.base.capture.share.CaptureShareMessageSheet
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.sheet.quickreplay.ChatQuickReplaySheet
import com.global.live.ui.chat.sheet.quickreplay.QuickReplayEnterGuideSheet
import com.global.live.ui.dress.sheet.PrivateQuickMesSheet
import com.global.live.ui.group.sheet.ShareGroupSheet
import com.global.live.ui.live.net.json.FuncConfigJson
import com.global.live.ui.live.net.json.QuickMsgJson
import com.global.live.ui.live.net.json.QuickMsgListJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.widget.InputChatView
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat input's sheets, reached in a chat with member 3 the way the input reaches them: the
 * quick-words button, the more panel (its one-time quick-reply guide, whose tap opens the quick
 * replies), and the web page's bridge calls that open the quick replies and the room share sheet;
 * a screenshot of the page brings up the capture-share guide, whose message entry lists the chats.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSheetsTest : ScreenFixture(200) {

    /**
     * Runs before each test, so the chat and the page open signed in.
     */
    @Before
    fun signIn() {
        TestApp.signIn("chat-sheets-test")
    }

    /**
     * Undoes the quick-reply flag one test sets on the shared LiveConfig.
     */
    @After
    fun plainConfig() {
        LiveConfig.liveConfig.func_config = null
    }

    private fun chat(): ChatActivity {
        ChatProxy.open(app, ChatProxy.sessionWith(3L, "Three"), "session")
        return startNext(app, ChatActivity::class.java)
    }

    /**
     * Fails with the sheet's class name unless it is found in the view tree and is both showing
     * and shown.
     */
    private fun <T : BaseParentSheet> shownIn(root: View, type: Class<T>): T {
        val sheet = find(root, type)
        assertTrue("${type.simpleName} shows", sheet != null && sheet.isShowing() && sheet.isShown)
        return sheet!!
    }

    @Test
    fun quickWordsButtonOpensTheOwnQuickMessagesAndTheStripFollowsTheReply() {
        val chat = chat()
        val input = chat.findViewById<InputChatView>(R.id.input_chat_view)
        val strip = input.findViewById<View>(R.id.ll_quick_message)
        // ChatActivity.quickMsgList hands the quick-message reply to the input.
        input.setQuickMsgList(QuickMsgListJson(0, listOf(QuickMsgJson(msg = "Hi there"))))
        // One message shows the strip.
        assertEquals(View.VISIBLE, strip.visibility)
        input.setQuickMsgList(QuickMsgListJson(0, emptyList()))
        assertEquals("an empty list hides the strip", View.GONE, strip.visibility)
        // The strip is first shown again, so the next call is what hides it.
        input.setQuickMsgList(QuickMsgListJson(0, listOf(QuickMsgJson(msg = "Hi there"))))
        input.setQuickMsgList(QuickMsgListJson(1, listOf(QuickMsgJson(msg = "Hi there"))))
        assertEquals("the switch turned off hides the strip", View.GONE, strip.visibility)

        // The quick-words button opens this member's own quick-message sheet.
        tap(input.findViewById(R.id.iv_quick_message_hi))
        val sheet = shownIn(chat.window.decorView, PrivateQuickMesSheet::class.java)
        // Its list request fails offline: the sheet stays, empty.
        waitFor("the quick list request to fail", stepMillis = 200) { loading(chat) == null }
        assertTrue(sheet.isShown)
    }

    @Test
    fun morePanelShowsTheQuickReplyGuideOnceWhoseTapOpensTheQuickReplies() {
        // Quick replies are turned on before the chat opens, so the more panel can offer the
        // guide.
        LiveConfig.liveConfig.func_config = FuncConfigJson(quick_reply_enable = true)
        val chat = chat()
        // True before the guide has been shown; the check returns false once the guide has
        // appeared.
        assertTrue(ChatQuickReplaySheet.checkShowQuickGuideSheet())
        // Opening the more panel is what brings up the guide.
        tap(chat.findViewById(R.id.fl_game))
        val guide = shownIn(chat.window.decorView, QuickReplayEnterGuideSheet::class.java)
        assertFalse("the guide shows once", ChatQuickReplaySheet.checkShowQuickGuideSheet())
        tap(guide)
        // Lets the sheet change finish before looking for the quick replies.
        settle(chat)
        shownIn(chat.window.decorView, ChatQuickReplaySheet::class.java)
    }

    private fun webPage(): WebActivity {
        val main = host()
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        // Drains started intents until one targets WebActivity; any other started activity is
        // skipped.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == WebActivity::class.java.name }
        assertNotNull("the page opens", intent)
        return show(WebActivity::class.java, intent!!)
    }

    @Test
    fun pageBridgeOpensTheQuickRepliesAndTheRoomShareSheet() {
        val web = webPage()
        val page = find(web.window.decorView, MlWebView::class.java)!!

        // Two user ids are passed in the bridge call's list.
        pageCalls(page, "sendMultiQuickReplyToChat", """{"list":[{"user_id":3},{"user_id":4}]}""")
        val replies = shownIn(web.window.decorView, ChatQuickReplaySheet::class.java)
        replies.dismiss()
        settle(web)

        // The room id is put into the bridge argument as a JSON number.
        pageCalls(page, "showShareView", JSONObject().put("roomId", 7).toString())
        val share = shownIn(web.window.decorView, ShareGroupSheet::class.java)
        assertEquals("a page's share sheet has no outside-share button", View.GONE,
            share.findViewById<View>(R.id.fl_share_to_other_platforms).visibility)
    }

    @Test
    fun aScreenshotOfThePageShowsTheShareGuideWhoseMessageEntryListsTheChats() {
        val web = webPage()
        // The system tells the screen of a screenshot through the observer its screen-capture callback registered.
        val handler = Activity::class.java.getDeclaredField("mScreenCaptureCallbackHandler").apply { isAccessible = true }.get(web)
        assertNotNull("the page listens for screenshots", handler)
        val observer = handler.javaClass.getDeclaredField("mObserver").apply { isAccessible = true }.get(handler)
        // Calls the observer's capture hook as the system would after a screenshot.
        observer.javaClass.getMethod("onScreenCaptured").invoke(observer)
        // The guide comes up after the callback, not at once, so it is polled for.
        waitFor("the share guide", stepMillis = 100) { find(web.window.decorView, CaptureShareGuideSheet::class.java)?.isShown == true }
        val guide = find(web.window.decorView, CaptureShareGuideSheet::class.java)!!
        // The guide's message entry opens the sheet that lists the chats.
        tap(guide.findViewById(R.id.fl_message))
        shownIn(web.window.decorView, CaptureShareMessageSheet::class.java)
    }
}
