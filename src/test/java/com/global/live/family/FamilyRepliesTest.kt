package com.global.live.family

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.MemberJson
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.family.FamilyMemberListActivity
import com.global.live.ui.family.FamilyMissionListActivity
import com.global.live.ui.family.RecFamilyListActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.SchemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The family screens that a server reply fills: the members list (family/member_list, paged) and a
 * family's page (family/family_info, with its join), the recommended families (family/recommend_list)
 * and the missions (family/mission). Signed in as member 1.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRepliesTest : ScreenFixture(1000) {
    @Before
    fun signIn() {
        TestApp.signIn("family-replies-test")
    }

    /**
     * Reads only the laid-out children. Rows without a tv_name view are skipped by mapNotNull, so
     * the result lists only named rows in screen order.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .mapNotNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /** The screen of [type] that [link] (host and query of a hiya:// link) opens from the main screen. */
    private fun <T : Activity> linked(type: Class<T>, link: String): T {
        val main = main()
        // The scheme prefix is added here, so callers pass only the host and query.
        SchemeUtils.openActivityByUrl(main, "${SchemeUtils.HIYA_SCHEME}://$link")
        idle()
        return startNext(main, type)
    }

    /**
     * The member list opens for the family id given as fid.
     */
    private fun memberList() = linked(FamilyMemberListActivity::class.java, "${SchemeUtils.HOST_OPEN_FAMILY_MEMBER_LIST}?fid=7")

    /** [screen]'s list once the reply's [rows] are in, laid out. */
    private fun replied(screen: Activity, rows: Int, what: String): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A missing adapter counts as zero rows. The wait needs itemCount to equal rows exactly.
        waitFor(what) { (list.adapter?.itemCount ?: 0) == rows }
        laidOut(screen)
        return list
    }

    @Test
    fun memberListShowsTheRepliedMembersAndARowOpensOne() {
        reply("/live/family/member_list", """{"list":[{"id":2,"name":"two"},{"id":3,"name":"three"}],"offset":2,"more":false}""")
        val members = memberList()
        val list = replied(members, 2, "the members' reply")
        assertEquals(listOf("two", "three"), names(list))
        // The second laid-out child, the "three" row, is the one tapped below.
        val row = list.getChildAt(1)
        assertTrue(row.isShown && row.height > 0)
        assertEquals("the list has no follow button", View.GONE, row.findViewById<View>(R.id.tv_follow).visibility)

        tap(row)
        val user = shadowOf(members).nextStartedActivity
        assertEquals(UserDetails2Activity::class.java.name, user?.component?.className)
        // The tapped row opens the profile of member 3, passed as the "id" extra.
        assertEquals(3L, user!!.getLongExtra("id", 0))
    }

    @Test
    fun memberListAsksForTheNextPageAtItsEndOnlyWhileTheReplySaysMore() {
        // Replies counts requests across tests: count from here.
        val before = Replies.served("/live/family/member_list")
        // "more":true is what lets the end of the list ask for another page.
        reply("/live/family/member_list", """{"list":[{"id":2,"name":"two"}],"offset":1,"more":true}""")
        val members = memberList()
        val list = members.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val data = { (list.adapter as HeaderAdapter<MemberJson>).data.map { it.id } }
        waitFor("the first page") { data().isNotEmpty() }

        // The short list ends on screen: laying it out reaches its end, which asks for the next page.
        laidOut(members)
        // The first page and the next-page request make two more requests than the snapshot.
        waitFor("the next page's request", stepMillis = 100) { Replies.served("/live/family/member_list") >= before + 2 }
        reply("/live/family/member_list", """{"list":[{"id":4,"name":"four"}],"offset":2,"more":false}""")
        // laidOut runs inside the wait so the appended row is laid out on each check.
        waitFor("the last page", stepMillis = 100) { laidOut(members); data().last() == 4L }
        // The first id is still 2, so the second page was appended, not put in place of the first.
        assertEquals(2L, data().first())

        // The last page said no more: the end asks for nothing.
        val asked = Replies.served("/live/family/member_list")
        laidOut(members)
        // Scrolling and a full second of idle give the list every chance to ask again; the count
        // must not move.
        list.scrollBy(0, 10)
        TestApp.idle(1000)
        laidOut(members)
        assertEquals(asked, Replies.served("/live/family/member_list"))
        assertEquals(4L, data().last())
    }

    @Test
    fun familyPageShowsTheRepliedFamilyAndJoiningHidesTheJoinButton() {
        // The family fields shared by both answers. Only role differs, 0 before joining and 3
        // after.
        val info = """"family_id":7,"show_id":"77","name":"Owls","cur_cnt":3,"max_cnt":50,"desc":"night birds""""
        reply("/live/family/family_info", """{"family_info":{$info,"role":0}}""")
        val main = main()
        FamilyDetailsActivity.open(main, 7L, "search")
        val details = startNext(main, FamilyDetailsActivity::class.java)
        // familyInfo is set once the answer is parsed, so the texts below are filled by then.
        waitFor("the family's reply") { details.familyInfo != null }
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("Owls", text(R.id.tv_family_name))
        assertEquals("ID:77", text(R.id.tv_family_id))
        // The count joins cur_cnt and max_cnt with a slash, 3 and 50 giving "3/50".
        assertEquals("3/50", text(R.id.tv_family_count))
        assertEquals("night birds", text(R.id.tv_brief))
        laidOut(details)
        val join = details.findViewById<View>(R.id.fl_join)
        // Width and height show the button was laid out, not merely marked visible.
        assertTrue("not a member: the join button shows", join.isShown && join.width > 0 && join.height > 0)

        // Joining asks the server, then reloads the page, whose role now hides the button.
        reply("/live/family/join", """{"status":1}""")
        reply("/live/family/family_info", """{"family_info":{$info,"role":3}}""")
        val joins = Replies.served("/live/family/join")
        // The join tap must lead to a second family_info request, so the wait is on the reload and
        // not on the join.
        Replies.await("/live/family/family_info") { tap(join) }
        assertEquals(joins + 1, Replies.served("/live/family/join"))
        assertEquals(View.GONE, join.visibility)
        assertTrue(!details.isFinishing)
    }

    /**
     * Laid-out rows that hold the view id, skipping any other children.
     */
    private fun rowsOf(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(id) != null }

    @Test
    fun recommendedFamiliesShowAsRowsThatOpenTheFamilyAndAJoinReplyMarksTheRow() {
        // The second family has no show_content, so both a full row and a bare row are laid out.
        reply("/live/family/recommend_list", """{"list":[{"family_id":7,"name":"Owls","cur_cnt":3,"max_cnt":50,"show_content":"Night talks"},
            {"family_id":8,"name":"Larks","cur_cnt":1,"max_cnt":20}],"offset":2,"more":false}""")
        val families = linked(RecFamilyListActivity::class.java, SchemeUtils.HOST_OPEN_FAMILY_LIST)
        val list = replied(families, 2, "the families' reply")
        val rows = rowsOf(list, R.id.tv_family_title)
        fun TextView.s() = text.toString()
        assertEquals("both rows fit on the screen", listOf("Owls", "Larks"), rows.map { it.findViewById<TextView>(R.id.tv_family_title).s() })
        // The member count on a recommended row uses the same cur_cnt/max_cnt form.
        assertEquals("3/50", rows[0].findViewById<TextView>(R.id.tv_family_join_num).s())
        val join = rows[0].findViewById<View>(R.id.fll_join)
        assertTrue(join.isShown && join.width > 0)
        assertEquals(families.getString(com.global.resource.R.string.Join), rows[0].findViewById<TextView>(R.id.tv_join).s())

        tap(rows[1])
        val opened = shadowOf(families).nextStartedActivity
        assertEquals(FamilyDetailsActivity::class.java.name, opened?.component?.className)
        // Tapping the Larks row opens family 8.
        assertEquals(8L, opened!!.getLongExtra("family_id", 0))

        // Status 0: the request waits for review, and the button says so.
        val joins = Replies.served("/live/family/join")
        reply("/live/family/join", """{"status":0}""")
        Replies.await("/live/family/join") { tap(join) }
        assertEquals(families.getString(com.global.resource.R.string.In_Review), rows[0].findViewById<TextView>(R.id.tv_join).s())
        // A join in review opens no screen.
        assertEquals(null, shadowOf(families).nextStartedActivity)
        // In review: the button opens the family instead of asking again.
        tap(join)
        // A second tap on the in-review button opens family 7, and the unchanged join count shows
        // no new request went out.
        assertEquals(7L, shadowOf(families).nextStartedActivity?.getLongExtra("family_id", 0))
        assertEquals(joins + 1, Replies.served("/live/family/join"))

        // Status 1: joined at once; the button goes and the family opens.
        reply("/live/family/join", """{"status":1}""")
        // Larks' own join button, in the row tapped earlier.
        val larks = rows[1].findViewById<View>(R.id.fll_join)
        Replies.await("/live/family/join") { tap(larks) }
        assertEquals(View.GONE, larks.visibility)
        assertTrue(ShadowToast.showedToast(families.getString(com.global.resource.R.string.Join_successfully)))
        // A status 1 join hides the button, toasts the success and opens the family.
        assertEquals(8L, shadowOf(families).nextStartedActivity?.getLongExtra("family_id", 0))
    }

    @Test
    fun missionsShowTheRepliedProgressAndSigningInReloadsThem() {
        // cur_exp and max_exp give the header "20/100". The first mission is open (status 0), and
        // the second is done (status 1) with a counted detail.
        reply("/live/family/mission", """{"cur_exp":20,"max_exp":100,"mission_list":[
            {"mission_id":1,"mission_desc":"Sign in","exp":10,"status":0,"is_sign_in":true},
            {"mission_id":2,"mission_desc":"Chat","mission_detail":"Send messages","is_cnt":1,"cur_cnt":1,"max_cnt":3,"exp":5,"status":1}]}""")
        val missions = linked(FamilyMissionListActivity::class.java, "${SchemeUtils.HOST_OPEN_FAMILY_MISSION}?family_id=7")
        val list = replied(missions, 2, "the missions' reply")
        assertEquals("20/100", missions.findViewById<TextView>(R.id.tv_title).text.toString())
        val rows = rowsOf(list, R.id.tv_go)
        assertEquals("Sign in", rows[0].findViewById<TextView>(R.id.tv_desc).text.toString())
        // The expected detail joins mission_detail, cur_cnt/max_cnt in parentheses and exp after
        // two spaces and a plus: "Send messages", 1, 3 and 5 give the text shown.
        assertEquals("Send messages (1/3)  +5", rows[1].findViewById<TextView>(R.id.tv_detail).text.toString())
        assertTrue("an open mission can be done", rows[0].findViewById<View>(R.id.tv_go).isEnabled)
        assertTrue("a done one can't", !rows[1].findViewById<View>(R.id.tv_go).isEnabled)

        reply("/live/family/sign_in", "{}")
        val signIns = Replies.served("/live/family/sign_in")
        val loads = Replies.served("/live/family/mission")
        // The sign-in tap sends sign_in and then reloads the missions. Waiting on the reload means
        // both counts have moved by the time they are checked.
        Replies.await("/live/family/mission") { tap(rows[0].findViewById(R.id.tv_go)) }
        assertEquals(signIns + 1, Replies.served("/live/family/sign_in"))
        assertEquals(loads + 1, Replies.served("/live/family/mission"))
    }
}
