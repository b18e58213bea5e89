/*
 * Drives the invite picker through Robolectric. Each case queues canned server answers with reply,
 * opens the picker from the main screen by the family-invite link, and waits for its list to fill.
 * It then taps rows and the invite button and checks the views, the request counts and the toasts.
 * Answers must be queued before picker runs, because the screen asks for the recent chats as it
 * opens. Request counts are read as snapshots before an action and compared after it, never as
 * fixed totals.
 */
package com.global.live.chat

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.ui.group.activity.AddMemberActivity
import com.global.live.ui.webview.SchemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The family/group invite picker (AddMemberActivity, type 1), which the web pages open by the
 * openFamilyInvite link: it lists the recent chats the server replies (group/recently_chat_list)
 * and invites the picked ones (family/invite). Signed in as member 1.
 */
@RunWith(RobolectricTestRunner::class)
class GroupRepliesTest : ScreenFixture(1000) {
    /**
     * Paths that reply queues answers for and that Replies.served and Replies.await count and
     * watch.
     */
    private val recent = "/live/group/recently_chat_list"
    private val invite = "/live/family/invite"

    @Before
    fun signIn() {
        TestApp.signIn("group-replies-test")
    }


    /**
     * The query is appended directly after group_id=5, so a caller's query must begin with "&".
     * With the default empty query, the link carries only the family and group ids. idle comes
     * before startNext so the link has been handled and the picker's start is there to take.
     */
    private fun picker(query: String = ""): AddMemberActivity {
        val main = main()
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_OPEN_FAMILY_INVITE}?family_id=7&group_id=5$query")
        idle()
        return startNext(main, AddMemberActivity::class.java)
    }

    /** The picker's rows once the reply is in, laid out on screen. */
    private fun rows(picker: AddMemberActivity, count: Int): List<View> {
        // The wait needs the adapter size to equal count exactly, so a reply with a different
        // number of rows keeps waiting until the wait gives up.
        waitFor("the recent chats' reply") { picker.adapter!!.data.size == count }
        laidOut(picker)
        val list = picker.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        // Only children holding a tv_name view are kept, so any other child is dropped. The rows
        // come back in on-screen order, which is the order the assertions index by.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_name) != null }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tv_name).text.toString()

    @Test
    fun pickerListsTheRepliedChatsAndInvitesThePickedOnes() {
        // With "more":false this is the only page, so the two rows are the whole list.
        reply(recent, """{"list":[{"id":2,"name":"two"},{"id":3,"name":"three"}],"offset":2,"more":false}""")
        val picker = picker()
        val shown = rows(picker, 2)
        assertEquals(listOf("two", "three"), shown.map(::name))
        // A positive height and isShown show that the row was laid out on screen, not only bound.
        assertTrue(shown[1].isShown && shown[1].height > 0)

        // A tap picks the member: it joins the strip and the button counts it.
        tap(shown[1])
        val button = picker.findViewById<TextView>(R.id.tv_invite)
        assertEquals(picker.getString(com.global.resource.R.string.Invite) + "(1)", button.text.toString())
        assertTrue(button.isSelected)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.selectRecyclerView).visibility)
        // The selection adapter holds only id 3, the row tapped, so the strip mirrors the pick.
        assertEquals(listOf(3L), picker.selectAddAdpter!!.data.map { it?.id })

        // An empty invite_card is enough for the success path checked below.
        reply(invite, """{"invite_card":""}""")
        // Wrapping the tap in Replies.await makes the toast and finishing checks run only after
        // the invite request has been served.
        Replies.await(invite) { tap(button) }
        assertTrue(ShadowToast.showedToast(picker.getString(com.global.resource.R.string.The_invitation_has_been_sent_successfully)))
        assertTrue("a sent invite closes the picker", picker.isFinishing)
    }

    @Test
    fun aFamilyThatVerifiesAsksBeforeInvitingAndAPickedRowTappedAgainIsDropped() {
        reply(recent, """{"list":[{"id":2,"name":"two"},{"id":3,"name":"three"}],"more":false}""")
        reply(invite, """{"invite_card":""}""")
        // The extra query turns the same picker into a family that verifies its members, with a
        // member who has no role.
        val picker = picker("&type=1&role=0")
        // Snapshot of the invite count before any tap. Each later comparison against it proves no
        // invite was sent.
        val sent = Replies.served(invite)
        val shown = rows(picker, 2)
        val button = picker.findViewById<TextView>(R.id.tv_invite)
        tap(button)
        assertEquals("nothing picked: the button sends nothing", sent, Replies.served(invite))

        tap(shown[0])
        tap(shown[1])
        // The rows are re-read, and the row is picked by its name rather than its index, so the
        // tap lands on the row showing "two" wherever it sits.
        tap(rows(picker, 2).first { name(it) == "two" })
        assertEquals("a second tap drops the pick", listOf(3L), picker.selectAddAdpter!!.data.map { it?.id })
        assertEquals(picker.getString(com.global.resource.R.string.Invite) + "(1)", button.text.toString())

        // A family that verifies its members (type 1) and a member without a role: a dialog first.
        tap(button)
        // The dialog shown by the button's tap. No invite goes out while it is up, which the next
        // two asserts check.
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(sent, Replies.served(invite))
        assertFalse(picker.isFinishing)
        // Confirming the dialog's positive button is what sends the invite and then closes the
        // picker.
        Replies.await(invite) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertTrue(picker.isFinishing)
    }

    @Test
    fun anEmptyReplyShowsTheEmptyStateAndAFailedOneTheError() {
        reply(recent, """{"list":[],"more":false}""")
        val empty = picker()
        // Waits for emptyView's state to reach 2, the value this case reads as the empty state.
        waitFor("the empty reply") { empty.emptyView?.state == 2 }
        assertTrue(empty.emptyView!!.isShown)

        // With the queued answers cleared, the recent-chats request gets no canned answer and
        // fails. The longer wait allows for that failure to arrive.
        Replies.answers.clear()
        val failed = picker()
        waitFor("the failed request", seconds = 15) { failed.emptyView?.state == 3 }
        assertTrue(failed.emptyView!!.isShown)
        // A failed load leaves the picker open, showing the error state instead of closing.
        assertFalse(failed.isFinishing)
    }
}
