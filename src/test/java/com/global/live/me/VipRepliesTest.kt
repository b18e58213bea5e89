package com.global.live.me

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.ui.MainActivity
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.me.MeTabVipBubbleGuideView
import com.global.live.ui.me.sheet.VipLevelGuideSheet1
import com.global.live.ui.wallet.WalletActivity
import com.global.live.ui.webview.WebActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Me tab's VIP centre with the profile reply (profile): the VIP card (vip_card: levels, progress,
 * its page) and the status achievements row (role_achievements: click_profile_role_achievement,
 * is_need_set_password, the relation item's bubble).
 */
@RunWith(RobolectricTestRunner::class)
class VipRepliesTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("vip-replies-test")
        // The card's guide shows once: forget an earlier showing (the preference object outlives each test).
        AppInstances.getCommonPreference().edit().remove("key_me_tab_vip_card_guide").commit()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The Me tab once it has shown the profile reply [profile]. */
    private fun me(main: MainActivity, profile: String): View {
        reply(AccountService.accountProfile, profile)
        Replies.await(AccountService.accountProfile) { meTab(main) }
        return main.supportFragmentManager.fragments.filterIsInstance<MeTabFragment>().single().requireView()
    }

    /** Another tab, then the Me tab again, which asks for the profile again. */
    private fun meAgain(main: MainActivity, profile: String): View {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag != "me" }.select()
        idle()
        return me(main, profile)
    }

    private fun card(cur: Int, exp: Long, next: String, extra: String = "") =
        """{"id":1,"name":"One","vip_card":{"cur_level":{"vip_type":"vip","level":$cur,"exp":$exp},"next_level":$next$extra}}"""

    @Test
    fun vipCardShowsTheLevelsOfItsReplyGuidesOnceAndOpensItsPage() {
        val main = main()
        val me = me(main, card(3, 300, """{"vip_type":"vip","level":4,"exp":1200}""", ""","top":"10","jump_url":"http://127.0.0.1/vip""""))
        assertEquals("VIP 3 ", text(me, R.id.tv_vip_level))
        assertEquals(app.getString(R.string.Privilege_next_level, "VIP4"), text(me, R.id.tv_vip_privilege))
        assertEquals(app.getString(R.string.Top_Privilege_Level2, "10"), text(me, R.id.tv_vip_top))
        assertEquals(app.getString(R.string.VIP_Level_Button1), text(me, R.id.tv_vip_upgrade))
        // 300 of the next level's 1200: a quarter of the 200dp track.
        val track = 200 * app.resources.displayMetrics.density
        assertEquals((track / 4).toInt(), me.findViewById<View>(R.id.v_vip_progress).layoutParams.width)
        // The card's first showing brings up its guide.
        waitFor("the card's guide") { find(main.window.decorView, VipLevelGuideSheet1::class.java)?.isAdded == true }

        val page = opens(main, WebActivity::class.java) { tap(me.findViewById(R.id.fl_svip)) }
        assertEquals("http://127.0.0.1/vip", page.intent.getStringExtra("url"))
    }

    @Test
    fun vipCardFollowsItsReply() {
        val main = main()
        // Kept (retention) with more than the next level's exp: the button says so and the bar stays full.
        val me = me(main, card(5, 9000, """{"vip_type":"vip","level":6,"exp":3000}""", ""","is_retention":true"""))
        val track = (200 * app.resources.displayMetrics.density).toInt()
        assertEquals(app.getString(R.string.VIP_Level_Button2), text(me, R.id.tv_vip_upgrade))
        assertEquals(track, me.findViewById<View>(R.id.v_vip_progress).layoutParams.width)

        // No exp yet: the bar keeps one pixel.
        var again = meAgain(main, card(1, 0, """{"vip_type":"vip","level":2,"exp":100}"""))
        assertEquals(1, again.findViewById<View>(R.id.v_vip_progress).layoutParams.width)

        // Top level (next level 0): the whole track.
        again = meAgain(main, card(9, 10, """{"vip_type":"vip","level":0,"exp":100}"""))
        assertEquals(track, again.findViewById<View>(R.id.v_vip_progress).layoutParams.width)

        // No VIP card: the card goes.
        again = meAgain(main, """{"id":1,"name":"One"}""")
        assertFalse(again.findViewById<View>(R.id.fl_svip).isShown)
    }

    @Test
    fun achievementRowShowsItsRoleWhoseTapReportsItClearsTheDotAndOpensItsLink() {
        val main = main()
        val me = me(main, """{"id":1,"name":"One","role_achievements":[{"type":3,"title":"Noble","red_dot":true,"link_url":"hiya://openDetail"},
            {"type":4,"title":"Guardian"}]}""")
        laidOut(main)
        val rows = rows(me.findViewById(R.id.rv_achievement))
        assertEquals(listOf("Noble", "Guardian"), rows.map { text(it, R.id.tv_name) })
        val row = rows[0]
        assertTrue(row.findViewById<View>(R.id.tv_red_dot).isShown)

        reply(AccountService.clickProfileRoleAchievement, "{}")
        Replies.await(AccountService.clickProfileRoleAchievement) {
            opens(main, WalletActivity::class.java) { tap(row) }
        }
        assertFalse(row.findViewById<View>(R.id.tv_red_dot).isShown)
    }

    @Test
    fun vipRoleAsksWhetherThePasswordIsDueBeforeItsPageAndOnlyADotIsReported() {
        val main = main()
        val me = me(main, """{"id":1,"name":"One","role_achievements":[{"type":1,"title":"VIP","red_dot":false,"link_url":"http://127.0.0.1/vip?lv=3"}]}""")
        laidOut(main)
        val row = rows(me.findViewById(R.id.rv_achievement)).single()
        reply(AccountService.isNeedSetPassword, """{"is_need_upgrade_password":false}""")
        val page = opens(main, WebActivity::class.java) { Replies.await(AccountService.isNeedSetPassword) { tap(row) } }
        // The page learns it was opened from the profile.
        val url = Uri.parse(page.intent.getStringExtra("url"))
        assertEquals("3", url.getQueryParameter("lv"))
        assertEquals("""{"from":"profile"}""", url.getQueryParameter("other_info"))
        // Without a red dot the tap isn't reported.
        assertEquals(0, Replies.served(AccountService.clickProfileRoleAchievement))
    }

    @Test
    fun relationAchievementsBubbleShowsOverItsRowAndItsTapActsAsTheRow() {
        val main = main()
        val me = me(main, """{"id":1,"name":"One","role_achievements":[{"type":6,"title":"CP","cp_status":0,
            "bubble_msg":"Find your CP","link_url":"hiya://openDetail"}]}""")
        laidOut(main)
        val row = rows(me.findViewById(R.id.rv_achievement)).single()
        assertEquals("CP", text(row, R.id.tv_name))
        assertTrue(row.findViewById<View>(R.id.iv_empty_icon).isShown)
        val bubble = find(me.findViewById(R.id.fl_achievement_guide_container), MeTabVipBubbleGuideView::class.java)!!
        assertEquals("Find your CP", text(bubble, R.id.tv_vip_bubble_text))
        waitFor("the bubble", stepMillis = 100) { laidOut(main); bubble.isShown }
        opens(main, WalletActivity::class.java) { tap(bubble) }
    }
}
