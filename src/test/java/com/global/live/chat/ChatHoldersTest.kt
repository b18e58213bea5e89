/*
 * Stores messages of different shapes in a private chat with member 2, opens ChatActivity on them,
 * and checks which holder shows each row and what it displays. store serializes a Chat into
 * XMessageDB, treating member 1 as the self side. openChat opens the chat through ChatProxy and
 * waits until the adapter holds at least the expected number of rows. rows then lays the list out
 * tall enough to bind every row. Requests are left unanswered, so taps that ask the server end in
 * a toast. The last test calls ChatAdapter.viewTypeOf directly and checks where time rows are put
 * in.
 */
package com.global.live.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.chat.Chat
import com.global.live.R
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.json.BaseDataJson
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.ChatHideInputEvent
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatAdapter
import com.global.live.ui.chat.ChatDataCardHolder
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.ChatSelfDiceHolder
import com.global.live.ui.chat.ChatSpHolder
import com.global.live.ui.chat.ChatTextPayLetterBottomHolder
import com.global.live.ui.chat.ChatTimeHolder
import com.global.live.ui.chat.ChatTouziHolder
import com.global.live.ui.chat.ChatTouziResultHolder
import com.global.live.ui.chat.sheet.PickAQuestionSheet
import com.global.live.ui.live.net.json.QuestionJson
import com.global.live.ui.live.widget.InputChatView
import com.global.live.ui.webview.WebActivity
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The private chat's message rows: each stored kind of message is shown by its own holder. */
@RunWith(RobolectricTestRunner::class)
class ChatHoldersTest : ScreenFixture() {

    /**
     * Dice and invite contents are reused by several tests, sent by either side.
     */
    private val dice = """{"title":"Dice","content":"Play?","game_id":5}"""
    private val invite = """{"title":"Be my CP","status":0,"apply_id":"a1","type":1}"""

    /**
     * Runs before each test, so the chat opens signed in.
     */
    @Before
    fun signIn() = TestApp.signIn("chat-holders")

    /**
     * The receiver is the other party of the sender. The last argument is true only for messages
     * not sent by member 1.
     */
    private fun store(id: Long, from: Long, time: Long, content: String, type: Int = 0) =
        XMessageDB.insertMessage(ChatProxy.sessionWith(2L, "Ann"), id, time, JSON.toJSONString(Chat().also {
            it.id = id; it.from = from; it.to = if (from == 1L) 2L else 1L; it.time = time; it.content = content; it.type = type
        }), from != 1L)

    /**
     * rows is a lower bound, because time rows are added to the stored messages.
     */
    private fun openChat(rows: Int): ChatActivity {
        ChatProxy.open(app, ChatProxy.sessionWith(2L, "Ann"), "session")
        val chat = startNext(app, ChatActivity::class.java)
        waitFor("the stored messages' load") { (list(chat).adapter?.itemCount ?: 0) >= rows }
        return chat
    }

    /**
     * The message list is the RecyclerView inside the refresh layout.
     */
    private fun list(chat: ChatActivity): RecyclerView =
        chat.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView

    /** The rows, all laid out. */
    private fun rows(chat: ChatActivity): List<RecyclerView.ViewHolder> {
        val list = list(chat)
        // A 40000 pixel tall exact height lets every row be laid out at once.
        // findViewHolderForAdapterPosition returns null for unlaid positions, and the !! below
        // would then fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * single fails unless exactly one row has holder type T.
     */
    private inline fun <reified T : RecyclerView.ViewHolder> row(rows: List<RecyclerView.ViewHolder>): View =
        rows.single { it is T }.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun eachStoredMessageKindShowsItsHolder() {
        // Messages are 10 apart up to t+70, then "later" comes 930 after the previous one. This
        // gives 9 messages plus 2 time rows, one before the first message and one before "later":
        // 11 rows in all.
        val t = 1_700_000_000L
        store(1, 2, t, "hello")
        store(2, 2, t + 10, dice)
        // A dice result sent by member 1 is expected to show in the self dice holder with its
        // replay control.
        store(3, 1, t + 20, """{"from_mid":1,"to_mid":2,"from_points":3,"to_points":5,"extra":1}""")
        // The two result strings are expected to be joined with two spaces.
        store(4, 2, t + 30, """{"result":["A won","B"],"members":[{"id":1},{"id":2}],"values":[3,5]}""")
        store(5, 2, t + 40, """{"member":{"id":2,"name":"Ann"},"match_degree":45,"impressions":["kind"]}""")
        // Type 1016 makes this a voice card; its duration of 7 is shown as "7s".
        store(6, 2, t + 50, """{"member":{"id":2},"voice":{"url":"http://127.0.0.1/v.aac","duration":7}}""", 1016)
        store(7, 2, t + 60, invite)
        store(8, 2, t + 70, """{"msg":"Pay to read","icon":"","button_msg":"Open","jump_url":"http://127.0.0.1/pay"}""")
        store(9, 1, t + 1000, "later")
        val chat = openChat(11)
        val rows = rows(chat)
        assertEquals(11, rows.size)

        // Exactly 2 time rows: one at index 0, and one at index 9 before "later".
        assertEquals(2, rows.count { it is ChatTimeHolder })
        assertTrue(text(rows[0].itemView, R.id.content).isNotEmpty())
        assertEquals("hello", text(rows[1].itemView, R.id.tv_content))
        assertTrue(rows[9] is ChatTimeHolder)
        assertEquals("later", text(rows[10].itemView, R.id.tv_content))

        assertEquals("Dice", text(row<ChatTouziHolder>(rows), R.id.tv_title))
        // A settled roll that this member started offers another.
        assertTrue(row<ChatSelfDiceHolder>(rows).findViewById<View>(R.id.ll_again).isShown)
        val result = row<ChatTouziResultHolder>(rows)
        assertEquals("A won  B", text(result, R.id.tv_content))
        assertTrue(result.findViewById<View>(R.id.ll_touzi_result).isShown)
        val cards = rows.filterIsInstance<ChatDataCardHolder>().map { it.itemView }
        assertEquals("70%", text(cards[0], R.id.tv_matching_degree))
        assertTrue(cards[0].findViewById<View>(R.id.fcl_match_degree_root).isShown)
        assertEquals("7s", text(cards[1], R.id.tv_voice_dur))
        assertTrue(cards[1].findViewById<View>(R.id.ll_user_voice).isShown)
        val sp = row<ChatSpHolder>(rows)
        assertEquals("Be my CP", text(sp, R.id.tv_txt))
        // The invite's first button shows the shared Accept string.
        assertEquals(chat.getString(com.global.resource.R.string.Accept), text(sp, R.id.tv_btn_1))
        val letter = row<ChatTextPayLetterBottomHolder>(rows)
        assertEquals("Pay to read", text(letter, R.id.tv_container))
        assertEquals("Open", text(letter, R.id.tv_bottom))
        // Binding every kind of row must leave the chat open.
        assertFalse(chat.isFinishing)
    }

    @Test
    fun cardTapsAskTheServerAndAPickedQuestionIsSentIntoTheChat() {
        store(1, 2, 100, dice)
        store(2, 2, 110, """{"member":{"id":2,"name":"Ann"},"match_degree":80}""")
        store(3, 2, 120, invite)
        store(4, 2, 130, """{"msg":"Pay to read","button_msg":"Open","jump_url":"http://127.0.0.1/pay"}""")
        // Four messages 10 apart give 4 rows plus one time row: 5.
        val chat = openChat(5)
        var rows = rows(chat)
        // Offline, the dice rules and the question list requests fail with a toast; the chat stays.
        ShadowToast.reset()
        tap(row<ChatTouziHolder>(rows).findViewById(R.id.ll_content))
        waitFor("the rules request to fail") { ShadowToast.getLatestToast() != null }
        ShadowToast.reset()
        // With no reply the question list cannot load, so the request fails with a toast instead
        // of a sheet.
        tap(row<ChatDataCardHolder>(rows).findViewById(R.id.ll_qa))
        waitFor("the question list request to fail") { ShadowToast.getLatestToast() != null }
        assertFalse(chat.isFinishing)
        // Refusing an invite asks first; the letter's button opens its page.
        tap(row<ChatSpHolder>(rows).findViewById(R.id.tv_btn_2))
        assertTrue(latestDialog().isShowing)
        latestDialog().dismiss()
        opens(chat, WebActivity::class.java) { tap(row<ChatTextPayLetterBottomHolder>(rows).findViewById(R.id.tv_bottom)) }

        // What the card does with the list: the sheet over the chat, the input closed.
        val input = chat.findViewById<InputChatView>(R.id.input_chat_view)
        // Opens the emoji panel, so the hide event below has something to close.
        tap(input.findViewById(R.id.iv_emoji))
        assertTrue(input.isEmoji)
        val page = BaseDataJson<QuestionJson>().apply { list = arrayListOf(QuestionJson(1, "Best trip?")) }
        // The sheet is built from a one-question page here, because the real request fails
        // offline.
        val sheet = PickAQuestionSheet(chat, page, 1).also { it.showOption(); idle() }
        // The event the card posts must close the input's emoji panel.
        EventBus.getDefault().post(ChatHideInputEvent())
        idle()
        assertFalse(input.isEmoji)

        val qa = sheet.findViewById<RecyclerView>(R.id.recyclerViewRules)
        // AT_MOST lets the list take the height its one row needs.
        qa.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        qa.layout(0, 0, 1080, qa.measuredHeight)
        // Picking the question closes the sheet and sends it into the chat.
        tap(qa.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_game_desc))
        assertTrue(sheet.isDismiss)
        // The 5 rows gain the sent message and, since its time is far after 130, a time row: 7.
        waitFor("the picked question in the chat") { (list(chat).adapter?.itemCount ?: 0) >= 7 }
        rows = rows(chat)
        assertEquals("Best trip?", text(rows.last().itemView, R.id.tv_content))
    }

    /** Which row a message gets, and where a time row goes in. */
    @Test
    fun rowKindFollowsTheContentAndTimeRowsMarkPauses() {
        // Builds a bare Chat with only sender, content and type, and asks the adapter which row it
        // gets.
        fun type(from: Long, content: String?, msgType: Int = 0) =
            ChatAdapter.viewTypeOf(Chat().apply { this.from = from; this.content = content; type = msgType })
        assertEquals(ChatAdapter.TYPE_OTHER, type(2, "plain words"))
        // Null content from the other side falls back to the plain other row.
        assertEquals(ChatAdapter.TYPE_OTHER, type(2, null))
        assertEquals(ChatAdapter.TYPE_SELF, type(1, """{"content":"hi"}"""))
        // JSON that matches no card shape also stays a plain other row.
        assertEquals(ChatAdapter.TYPE_OTHER, type(2, """{"values":[1,2]}"""))
        assertEquals(ChatAdapter.TYPE_SELF_TOUZI, type(1, dice))
        assertEquals(ChatAdapter.TYPE_TOUZI, type(2, dice))
        assertEquals(ChatAdapter.TYPE_SELF_SP, type(1, invite))
        // Type 1016 decides the row even when the content is empty JSON.
        assertEquals(ChatAdapter.TYPE_VOICE_CARD, type(2, "{}", 1016))

        val adapter = ChatAdapter(app, ChatProxy.sessionWith(2L, "Ann"))
        // Gaps are 300 (100 to 400), 301 (400 to 701) and 1 (701 to 702). A time row comes first
        // and before 701 only, so a gap of 300 adds none and 301 adds one.
        adapter.setData(listOf(100L, 400L, 701L, 702L).map { t -> Chat().apply { time = t; content = "m$t" } })
        assertEquals(listOf("time 100", "m100", "m400", "time 701", "m701", "m702"),
            adapter.data.map { if (it.layoutType == ChatAdapter.TYPE_TIME) "time ${it.time}" else it.content })
    }
}
