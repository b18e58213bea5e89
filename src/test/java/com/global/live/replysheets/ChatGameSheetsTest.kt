/*
 * Drives the dice-rules sheet and the question-picker sheet over a ChatActivity, which a fresh
 * @Before opens through ChatProxy for each test. Each sheet is built directly from reply data and
 * shown. The tests then check what each state's button offers, and whether a failing request
 * closes or keeps the sheet. They also check that a picked question reaches EventBus as a
 * ClickQaEvent.
 */
package com.global.live.replysheets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.json.BaseDataJson
import com.global.live.R
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.push.event.ClickQaEvent
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.sheet.DiceGameRulesSheet
import com.global.live.ui.chat.sheet.PickAQuestionSheet
import com.global.live.ui.live.net.json.QuestionJson
import com.global.live.ui.live.net.json.RulesDataJson
import com.global.live.ui.live.net.json.RulesJson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A chat's game sheets: the dice rules (a dice message's tap asks for them) and the question
 * picker. The request subscribers hand their replies straight to the sheets, so the sheets are
 * built as those lines build them, over the chat screen; their buttons' requests fail here.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGameSheetsTest : ScreenFixture() {

    private lateinit var chat: ChatActivity

    @Before
    fun openChat() {
        TestApp.signIn("chat-game-sheets")
        // The chat partner's id 2 is the same 2L the dice sheet is built with below.
        ChatProxy.open(app, ChatProxy.sessionWith(2L, "Ann"), "session")
        chat = startNext(app, ChatActivity::class.java)
    }

    /**
     * Builds one rule with a chosen status. Together with the sheet's own status this picks the
     * button label: sheet 2 with null gives "Let start", sheet 1 with 0 gives "Waiting to be
     * accepted", and sheet 2 with 1 gives "This game is over".
     */
    private fun rules(status: Int?) = RulesDataJson(listOf(RulesJson(rule_desc = "Higher roll wins")), status)

    /**
     * showOption is followed by idle, so the sheet is attached and laid out before any assertion
     * reads its views.
     */
    private fun dice(status: Int, data: RulesDataJson): DiceGameRulesSheet =
        DiceGameRulesSheet(chat, status, data, 2L, 5L).also { it.showOption(); idle() }

    private fun button(sheet: View) = sheet.findViewById<TextView>(R.id.tv_invite_to_play)

    @Test
    fun rulesSheetAcceptsTheGame() {
        // (A dice message's tap in the chat: chat/ChatHoldersTest.)
        val sheet = dice(2, rules(null))
        assertTrue(sheet.isShowing() && sheet.isShown)
        assertEquals("Let start", button(sheet).text.toString())
        tap(button(sheet))
        // The accept request fails asynchronously, so the test polls. On that failure the sheet is
        // expected to close and clear its loading flag.
        waitFor("the failed accept to close the sheet") { sheet.isDismiss }
        assertFalse(sheet.isLoading)
        // A failed accept must not take the chat screen down with the sheet.
        assertFalse(chat.isFinishing)
    }

    /** What the rules sheet's button offers: a sent invite waits, a finished game is over; neither acts. */
    @Test
    fun diceButtonFollowsTheGameState() {
        val waiting = dice(1, rules(0))
        assertEquals("Waiting to be accepted", button(waiting).text.toString())
        // In the waiting state the button is not selected, and the tap that follows neither starts
        // loading nor closes the sheet.
        assertFalse(button(waiting).isSelected)
        tap(button(waiting))
        assertFalse(waiting.isLoading || waiting.isDismiss)
        // Even when the main button does nothing, the close icon still dismisses the sheet.
        tap(waiting.findViewById(R.id.ic_sheet_close))
        assertTrue(waiting.isDismiss)

        val over = dice(2, rules(1))
        assertEquals("This game is over", button(over).text.toString())
        tap(button(over))
        assertFalse(over.isLoading || over.isDismiss)
    }

    /**
     * A minimal EventBus subscriber that keeps the question of the last ClickQaEvent it received.
     */
    class QaCatcher {
        var question: String? = null
        @Subscribe
        fun on(event: ClickQaEvent) { question = event.question }
    }

    @Test
    fun questionSheetHandsThePickedQuestionOnAndSurvivesAFailedChange() {
        val page = BaseDataJson<QuestionJson>().apply {
            list = arrayListOf(QuestionJson(1, "Favourite food?"), QuestionJson(2, "Best trip?"))
        }
        val sheet = PickAQuestionSheet(chat, page, 1).also { it.showOption(); idle() }
        assertTrue(sheet.isShowing() && sheet.isShown)
        // Clearing earlier toasts means the wait below can end only on the toast from this page
        // change.
        ShadowToast.reset()
        tap(sheet.findViewById(R.id.ll_change))
        waitFor("the next page's request to fail") { ShadowToast.getLatestToast() != null }
        // A failed page change leaves the sheet open on its first page, so the rows read below are
        // still the two given questions.
        assertFalse(sheet.isDismiss)

        val list = sheet.findViewById<RecyclerView>(R.id.recyclerViewRules)
        // A RecyclerView creates no view holders until it is measured and laid out. Here it gets
        // an exact width of 1080 and a height of at most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Each question is a row of its own, both in view.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Adapter position 1 is the second question in the page's list, "Best trip?".
        assertEquals("Best trip?", row.findViewById<TextView>(R.id.tv_game_desc).text.toString())
        val catcher = QaCatcher()
        EventBus.getDefault().register(catcher)
        try {
            tap(row.findViewById(R.id.iv_game_desc))
        } finally {
            // Unregistering in finally keeps the catcher from outliving this test, even if the tap
            // throws.
            EventBus.getDefault().unregister(catcher)
        }
        assertEquals("Best trip?", catcher.question)
        // Picking a question both posts the event and closes the sheet.
        assertTrue(sheet.isDismiss)
    }
}
