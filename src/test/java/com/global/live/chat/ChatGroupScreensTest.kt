/*
 * Robolectric tests open the group chat, the member pickers and the session lists from app links
 * or their own open helpers, then take each started activity with startNext and check its views
 * and extras. Messages are written straight into XMessageDB before a screen loads, so the session
 * order, the unread counts and the no-reply list all come from stored times. Loads that run on the
 * io thread are awaited with waitFor polls, not fixed sleeps. The web page tests push bridge calls
 * into the page's MlWebView with pageCalls and then look for the share sheets it raises; one test
 * stubs RoomService.commonShare so the share has a link.
 */
package com.global.live.chat

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.MissionChatUnionMidDataJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.push.data.ChatUser
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatFragment
import com.global.live.ui.chat.ChatGroupActivity
import com.global.live.ui.chat.NoReplyActivity
import com.global.live.ui.chat.SessionActivity
import com.global.live.ui.chat.StrangerSessionActivity
import com.global.live.ui.group.activity.AddMemberActivity
import com.global.live.ui.group.activity.AddSearchMemberActivity
import com.global.live.ui.live.widget.ChatJobNoReplyLayout
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.WebActivity
import com.global.live.ui.group.sheet.GeneralSharePageView
import com.global.live.ui.group.sheet.GeneralShareSheet
import com.global.live.ui.group.sheet.ShareFamilyPkSheet
import com.global.live.widget.CleanableEditText
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The group chat, the invite/@ member pickers and the session lists, reached by the hiya:// links
 * and the callers that open them. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGroupScreensTest : ScreenFixture(1000) {
    /**
     * Runs before each test, so every screen opened below sees a signed-in member.
     */
    @Before
    fun signIn() {
        TestApp.signIn("chat-group-test")
    }

    @Test
    fun groupLinkOpensTheGroupChat() {
        val main = main()
        // A group_id of 0 counts as no id; the next assertion expects no activity to start from
        // it.
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_OPEN_GROUP}?group_id=0")
        // nextStartedActivity also takes the intent off Robolectric's queue, so a later startNext
        // only sees intents started after this point.
        assertNull("no group id opens nothing", shadowOf(main).nextStartedActivity)
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_OPEN_GROUP}?group_id=5")
        val group = startNext(main, ChatGroupActivity::class.java)
        assertEquals(5L, group.groupId)
        // isShown holds only when the list and all its ancestors are visible and attached, so this
        // also proves the activity's layout was inflated.
        assertTrue(group.findViewById<RecyclerView>(R.id.rv_group_msg).isShown)
    }

    @Test
    fun familyInviteLinkOpensThePickerAndItsSearch() {
        val main = main()
        // One link carries both ids; the picker only reads family_id here, parsed to a Long.
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_OPEN_FAMILY_INVITE}?family_id=7&group_id=5")
        val picker = startNext(main, AddMemberActivity::class.java)
        assertEquals(1, picker.type)
        assertEquals(7L, picker.family_id)
        assertTrue(picker.findViewById<View>(R.id.refreshLayout).isShown)

        // A blank query opens nothing; a word opens the search with it, trimmed.
        val search = picker.findViewById<CleanableEditText>(R.id.et_search)
        // Two spaces trim to nothing, so clickSearch must start no activity.
        search.setText("  ")
        picker.clickSearch()
        assertNull(shadowOf(picker).nextStartedActivity)
        search.setText(" ann ")
        // Lets the text change reach the picker before the search button is clicked.
        idle()
        picker.findViewById<View>(R.id.tv_search).performClick()
        val found = startNext(picker, AddSearchMemberActivity::class.java)
        // The search gets the query trimmed: " ann " becomes "ann".
        assertEquals("ann", found.intent.getStringExtra("keyword"))
        // No friend was picked yet, so the selection passed along is an empty array, not null.
        assertArrayEquals(LongArray(0), found.intent.getLongArrayExtra("selectedFriends"))
        assertTrue(found.findViewById<RecyclerView>(R.id.rv_search_member).isShown)
        // Starting the search empties the picker's query box.
        assertEquals("", search.text.toString())
    }

    @Test
    fun sessionListsShow() {
        val main = main()
        SessionActivity.open(main)
        val sessions = startNext(main, SessionActivity::class.java)
        // single() fails the test if the activity holds no fragment or more than one.
        val list = sessions.supportFragmentManager.fragments.single()
        assertTrue(list is ChatFragment)
        assertTrue(list.requireView().findViewById<View>(R.id.refreshLayout).isShown)

        // The true flag is expected to come back as isShowSwitch on the started activity.
        StrangerSessionActivity.open(main, true)
        val strangers = startNext(main, StrangerSessionActivity::class.java)
        assertTrue(strangers.isShowSwitch)
        assertTrue(strangers.findViewById<View>(R.id.refreshLayout).isShown)

        // The chat list's header of members not replied to opens them in NoReplyActivity, which
        // lists only their stored sessions, newest first.
        for ((uid, time) in listOf(2L to 100L, 3L to 300L, 5L to 200L)) XMessageDB.insertMessage(
            session(uid), uid, time, "{\"content\":\"hi\"}", true)
        // The header is built directly and fed mids, without waiting for a server reply. Stored
        // sessions are 2 at 100, 3 at 300 and 5 at 200; only 2 and 3 are passed as not replied to.
        val header = ChatJobNoReplyLayout(main, XSession.MESSAGE_TYPE_NORMAL)
        header.setItemData(MissionChatUnionMidDataJson().apply { no_reply_mids = arrayListOf(2L, 3L) })
        // Once it holds mids, the header must be visible to be clickable.
        assertEquals(View.VISIBLE, header.visibility)
        header.performClick()
        val noReply = startNext(main, NoReplyActivity::class.java)
        assertTrue(noReply.findViewById<View>(R.id.refreshLayout).isShown)
        // The stored sessions load on the io thread.
        waitFor("the stored sessions' load") { noReply.adapter.data.isNotEmpty() }
        // Member 5 is left out, and 3 (time 300) comes before 2 (time 100), so the order is [3,
        // 2].
        assertEquals(listOf(3L, 2L), noReply.adapter.data.map { it.x_other?.uid })
    }

    /**
     * One-to-one session whose session_id and other member's id are both uid, so messages stored
     * under it are later read back with loadMessages(uid). The name defaults to "user<uid>", which
     * the list tests match on.
     */
    private fun session(uid: Long, name: String = "user$uid") = XSession().apply {
        session_id = uid; session_type = 1
        x_other = ChatUser().apply { id = uid; this.name = name }
    }

    @Test
    fun sessionListPutsTheNewestFirstWithItsUnreadCount() {
        // Session 2 gets 120 messages at times 101 to 220; session 3 gets one at 900, so session 3
        // is the newest.
        val older = session(2)
        for (i in 1..120L) XMessageDB.insertMessage(older, i, 100 + i, "{\"content\":\"hi $i\"}", true)
        XMessageDB.insertMessage(session(3), 500, 900, "{\"content\":\"newest\"}", true)

        val main = main()
        SessionActivity.open(main)
        val sessions = startNext(main, SessionActivity::class.java)
        val list = sessions.supportFragmentManager.fragments.single().requireView()
            .findViewById<com.global.live.base.refresh.BaseLoadLayout>(R.id.refreshLayout).recyclerView
        // The sessions load on the io thread: wait for them (not a fixed time) before laying out.
        waitFor("the sessions' load", stepMillis = 1000) { (list.adapter?.itemCount ?: 0) >= 2 }
        // Without an exact measure and layout pass the RecyclerView makes no child views, and
        // childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only rows holding a nickname view are session rows; any other child is skipped.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_nick) != null }
        fun TextView.s() = text.toString()
        assertEquals(listOf("user3", "user2"), rows.map { it.findViewById<TextView>(R.id.tv_nick).s() })
        assertEquals("newest", rows[0].findViewById<TextView>(R.id.tv_content).s())
        // The newest session has a single stored message, so its count reads "1".
        assertEquals("1", rows[0].findViewById<TextView>(R.id.tv_count).s())
        // Session 2's 120 messages are shown capped as "99+".
        assertEquals("99+", rows[1].findViewById<TextView>(R.id.tv_count).s())

        rows[1].performClick()
        // The count is hidden as soon as the row is tapped, before the chat activity is checked.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.tv_count).visibility)
        val chat = startNext(sessions, ChatActivity::class.java)
        // The chat that opens is with the tapped session's member, 2.
        assertEquals(2L, chat.memberJson?.id)
    }

    @Test
    fun aPageSharesThroughTheShareSheets() {
        val main = main()
        // The page address is encoded so its own "://" and "/" survive as one query value.
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + android.net.Uri.encode("http://127.0.0.1/page"))
        val web = startNext(main, WebActivity::class.java)
        val webView = find(web.window.decorView, MlWebView::class.java)!!
        // Calls the page bridge's showShareBoard with a JSON argument, as the page script would.
        pageCalls(webView, "showShareBoard", "{\"is_same_area\":true}")
        val board = find(web.window.decorView, GeneralShareSheet::class.java)
        assertTrue("the share board shows", board != null && board.isShowing() && board.isShown)
        // The is_same_area flag from the call reaches the board as true.
        assertEquals(true, board!!.getIsSameArea())
        board.dismiss()
        // The board is dismissed and the looper drained, so the next find cannot return the old
        // sheet.
        idle()
        // share_data is itself a JSON string nested inside the call's JSON.
        pageCalls(webView, "shareWithCustom", "{\"msg_id\":\"m1\",\"share_data\":\"{}\"}")
        val custom = find(web.window.decorView, ShareFamilyPkSheet::class.java)
        assertTrue("the family PK share shows", custom != null && custom.isShowing() && custom.isShown)
    }

    /** A page's share board lists the recent chats; Send stores the share's link in that chat, Copy puts it on the clipboard. */
    @Test
    fun aPagesShareBoardSendsItsLinkToARecentChatAndCopiesIt() {
        val url = "http://127.0.0.1/s/9"
        // The stubbed share reply holds the link that is later expected both in the chat and on
        // the clipboard.
        reply(RoomService.commonShare, """{"external_url":"$url"}""")
        // The first session is stored at time 200 and the second at 100, so the board lists the
        // first before the second.
        XMessageDB.insertMessage(session(2, "Karim Aziz"), 1, 200, "{\"content\":\"hi\"}", true)
        XMessageDB.insertMessage(session(3, "Salma Noor"), 2, 100, "{\"content\":\"hi\"}", true)
        val main = main()
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + android.net.Uri.encode("http://127.0.0.1/page"))
        val web = startNext(main, WebActivity::class.java)
        pageCalls(find(web.window.decorView, MlWebView::class.java)!!, "showShareBoard", "{}")
        val board = find(web.window.decorView, GeneralShareSheet::class.java)!!
        // Looked up again on each call because the page view and its list may only be built after
        // the share reply arrives.
        fun list() = find(web.window.decorView, GeneralSharePageView::class.java)?.let { find(it, RecyclerView::class.java) }
        // Each poll lays the page out so rows exist; mData stays null until the share reply is
        // stored on the board.
        waitFor("the share and the chats", stepMillis = 100) { laidOut(web); board.mData != null && list()?.adapter?.itemCount == 2 }
        val rows = rows(list()!!).map { it as ViewGroup }
        // Each row's second child is the name text, and the order follows the stored times.
        assertEquals(listOf("Karim Aziz", "Salma Noor"), rows.map { (it.getChildAt(1) as TextView).text.toString() })

        // The row's third child is its send control; row 1 is the chat with member 3.
        tap(rows[1].getChildAt(2))
        // The last message stored for member 3 is a JSON string whose content is the shared link.
        assertEquals(url, JSONObject(XMessageDB.loadMessages(3L).last()).getString("content"))
        tap(board.findViewById(R.id.ll_general_share_copy))
        assertEquals(url, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }
}
