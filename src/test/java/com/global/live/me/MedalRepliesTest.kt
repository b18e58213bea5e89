/*
 * Drives the medals screen through a medal_homepage reply and checks its two pages, a medal's
 * detail sheet and the link arrow. medals() opens the screen, waits until both MedalFragment pages
 * have views, and only then sets the reply and forces a refresh, waiting until the screen holds
 * medalHomepageJson. The tests then read rows from the pages, which pages() sorts by their "type"
 * argument so the achievement page always comes first.
 */
package com.global.live.me

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.me.MedalFragment
import com.global.live.ui.me.MedalListActivity
import com.global.live.ui.me.sheet.MeadlDetailSheet
import com.global.live.ui.wallet.WalletActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The medals screen with its reply (medal_homepage) and a medal's detail (privilege/detail). */
@RunWith(RobolectricTestRunner::class)
class MedalRepliesTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("medal-replies-test")

    /**
     * Reads the TextView under root with this id as a String.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * The medals screen, once its reply [medals] is taken. The first load fails offline; the reply answers
     * a pull to refresh once the pages stand (on a phone they stand long before a server answers).
     */
    private fun medals(medals: String): MedalListActivity {
        val host = host()
        MedalListActivity.open(host, "me")
        val screen = startNext(host, MedalListActivity::class.java)
        laidOut(screen)
        // The reply is set only after both pages have views, so the first offline load has already
        // failed and the reply goes to the refresh below.
        waitFor("the pages") { pages(screen).size == 2 && pages(screen).all { it.view != null } }
        reply("/" + LiveServer.privilegMedalHomepage, medals)
        // Starts the pull to refresh with no delay, which asks for medal_homepage again.
        screen.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh(0)
        // A non-null medalHomepageJson marks the reply as taken; checked in 100 ms steps.
        waitFor("the medals", stepMillis = 100) { screen.medalHomepageJson != null }
        return screen
    }

    /** The achievement page (type 1) and the activity page (type 2). */
    private fun pages(screen: MedalListActivity) = screen.supportFragmentManager.fragments.filterIsInstance<MedalFragment>()
        .sortedBy { it.requireArguments().getInt("type") }

    /**
     * requireView throws if the page has no view yet, which medals() rules out by waiting for the
     * pages' views.
     */
    private fun list(page: MedalFragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun medalsReplyShowsTheMedalsWhoseTapShowsTheirDetailAndItsPageLinkOpens() {
        val screen = medals("""{"achievement_list":[{"name":"Star","task_id":5,"status":1,"msg":"Lv1"}],
            "activity_list":[],"url":"hiya://openDetail"}""")
        // This destructuring relies on pages() sorting by type: the achievement page, then the
        // activity page.
        val (achievements, activities) = pages(screen)
        // single() fails unless the one achievement in the reply makes exactly one row.
        val row = rows(list(achievements)).single()
        assertEquals("Star", text(row, R.id.tv_medal_name))
        assertEquals("Lv1", text(row, R.id.tv_medal_icon_msg))
        // The empty activity list shows the page's empty state.
        assertEquals(2, activities.emptyView!!.state)

        // The detail reply is set before the tap that asks for it.
        reply("/" + LiveServer.privilegDetail, """{"pos":0,"list":[{"name":"Star","content":"Shine","privilege_id":5,"cur_score":1,"max_score":3}]}""")
        tap(row)
        waitFor("the medal's detail") { find(screen.window.decorView, MeadlDetailSheet::class.java)?.isAdded == true }
        val detail = find(screen.window.decorView, MeadlDetailSheet::class.java)!!
        // "Shine" is the content of the privilege/detail reply, so its text marks the detail as
        // filled.
        waitFor("the detail's page", stepMillis = 100) { detail.findViewById<TextView>(R.id.tv_medal_content)?.text?.toString() == "Shine" }
        // cur_score 1 and max_score 3 read as "1/3".
        assertEquals("1/3", text(detail, R.id.tv_profile_level_progress))

        val arrow = screen.findViewById<View>(R.id.iv_arrow_right)
        assertEquals(View.VISIBLE, arrow.visibility)
        opens(screen, WalletActivity::class.java) { tap(arrow) }
    }

    @Test
    fun aMedalsStatusPicksItsColoursAndAReplyWithoutLinkHidesTheArrow() {
        // Three achievements: status 1 with a msg_color, status 0 with the same msg_color, and
        // status 0 with no msg; the url is empty.
        val screen = medals("""{"achievement_list":[{"name":"Won","status":1,"msg":"Lv2","msg_color":"#FF0000"},
            {"name":"Not yet","status":0,"msg":"0/5","msg_color":"#FF0000"},{"name":"Later","status":0}],"url":""}""")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_arrow_right).visibility)
        // Rows come in the reply's order.
        val (won, notYet, later) = rows(list(pages(screen)[0]))
        assertEquals("Later", text(later, R.id.tv_medal_name))
        fun colour(row: View, id: Int) = row.findViewById<TextView>(id).currentTextColor
        // Status 1 takes msg_color #FF0000 as opaque ARGB 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), colour(won, R.id.tv_medal_icon_msg))
        assertEquals(ContextCompat.getColor(app, R.color.CC_22), colour(won, R.id.tv_medal_name))
        // With status 0 the msg_color is not used: msg and name fall back to CT_1 and CT_4.
        assertEquals(ContextCompat.getColor(app, R.color.CT_1), colour(notYet, R.id.tv_medal_icon_msg))
        assertEquals(ContextCompat.getColor(app, R.color.CT_4), colour(notYet, R.id.tv_medal_name))
        // A reply without an activity list (null) shows that page's empty state too.
        assertEquals(2, pages(screen)[1].emptyView!!.state)
    }
}
