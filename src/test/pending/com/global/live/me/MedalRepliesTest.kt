// Pending: the medals reply is taken (medalHomepageJson is set) yet neither medal page's list shows it; cause not found before the wave's stop.
package com.global.live.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.me.MedalFragment
import com.global.live.ui.me.MedalListActivity
import com.global.live.ui.me.sheet.MeadlDetailSheet
import com.global.live.ui.wallet.WalletActivity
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

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()


    @Test
    fun medalsReplyShowsTheMedalsWhoseTapShowsTheirDetailAndItsPageLinkOpens() {
        reply("/" + LiveServer.privilegMedalHomepage, """{"achievement_list":[{"name":"Star","task_id":5,"status":1,"msg":"Lv1"}],
            "activity_list":[],"url":"hiya://openDetail"}""")
        val host = host()
        MedalListActivity.open(host, "me")
        val medals = startNext(host, MedalListActivity::class.java)
        // The page whose list the reply filled (the other list is empty).
        fun list() = medals.supportFragmentManager.fragments.filterIsInstance<MedalFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.recyclerView) }.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
        waitFor("the medals", stepMillis = 100) { list() != null }
        val row = rows(list()!!).single()
        assertEquals("Star", text(row, R.id.tv_medal_name))
        assertEquals("Lv1", text(row, R.id.tv_medal_icon_msg))

        reply("/" + LiveServer.privilegDetail, """{"list":[{"name":"Star","content":"Shine","privilege_id":5,"cur_score":1,"max_score":3}]}""")
        tap(row)
        waitFor("the medal's detail") { find(medals.window.decorView, MeadlDetailSheet::class.java)?.isAdded == true }

        val arrow = medals.findViewById<View>(R.id.iv_arrow_right)
        assertEquals(View.VISIBLE, arrow.visibility)
        opens(medals, WalletActivity::class.java) { tap(arrow) }
    }
}
