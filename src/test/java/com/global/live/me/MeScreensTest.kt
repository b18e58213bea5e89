package com.global.live.me

import com.global.live.ScreenFixture
import com.global.live.TestApp
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.FastClickUtils
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.family.RecFamilyListActivity
import com.global.live.ui.me.AboutComposeActivity
import com.global.live.ui.me.BlackListActivity
import com.global.live.ui.me.FollowersActivity
import com.global.live.ui.me.FollowingActivity
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.me.PrivacySettingActivity
import com.global.live.ui.me.PushSettingActivity
import com.global.live.ui.me.SetingsActivity
import com.global.live.ui.me.VisitedMemberActivity
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.user.TrackFragment
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screens the Me tab opens, each reached the way the tab opens it: a tap on its row in
 * MeTabFragment (tool entries come from the profile answer and open their scheme url (the store one waits for its url from the server)), then
 * the settings screen's own rows. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class MeScreensTest : ScreenFixture() {

    private fun meTab(): Pair<MainActivity, MeTabFragment> {
        TestApp.signIn("me-screens-test")

        val main = main()
        val fragment = meTab(main)
        assertTrue("the Me tab shows", fragment.isVisible && fragment.requireView().isShown)
        return main to fragment
    }

    /** Taps [view] (past FastClickUtils' interval), starts the screen it asked for and checks it shows. */
    private fun <T : Activity> tapOpens(from: Activity, view: View, screen: Class<T>, shownId: Int? = null): T {
        TestApp.pastFastClick()
        return opens(from, screen, shownId) { assertTrue(view.performClick()) }
    }

    /** Runs [action] on [from]: the first screen it starts must be [screen], which is brought up and checked to show. */
    override fun <T : Activity> opens(from: Activity, screen: Class<T>, shownId: Int?, action: () -> Unit): T {
        val shadow = shadowOf(from)
        while (shadow.nextStartedActivity != null) { /* what the screen started before */ }
        action()
        idle()
        val started = generateSequence { shadow.nextStartedActivity }.toList()
        val next = started.firstOrNull { it.component != null }
        assertNotNull("${screen.simpleName} is started: $started", next)
        assertEquals(screen.name, next!!.component!!.className)
        return show(screen, next, shownId)
    }

    private fun row(fragment: MeTabFragment, id: Int): View = fragment.requireView().findViewById(id)

    @Test
    fun followersFollowingAndVisitorsOpenTheirLists() {
        for ((id, screen) in listOf(
            R.id.ll_followers to FollowersActivity::class.java,
            R.id.ll_following to FollowingActivity::class.java,
            R.id.ll_visitors to VisitedMemberActivity::class.java
        )) {
            val (main, me) = meTab()
            tapOpens(main, row(me, id), screen, R.id.recyclerView)
        }
    }

    @Test
    fun blockedListOpensTheBlacklist() {
        val (main, me) = meTab()
        tapOpens(main, row(me, R.id.menu_blocked_list), BlackListActivity::class.java, R.id.recyclerView)
    }

    @Test
    fun settingsOpenAndLeadToPrivacyAndPushSettings() {
        val (main, me) = meTab()
        val settings = tapOpens(main, row(me, R.id.menu_setings), SetingsActivity::class.java, R.id.menu_privacy_Setting)
        tapOpens(settings, settings.findViewById(R.id.menu_privacy_Setting), PrivacySettingActivity::class.java, R.id.tv_blocked_list)
        tapOpens(settings, settings.findViewById(R.id.menu_push), PushSettingActivity::class.java)
    }

    @Test
    fun aboutOpens() {
        val (main, me) = meTab()
        tapOpens(main, row(me, R.id.menu_about), AboutComposeActivity::class.java)
    }

    /** Tool entries (the profile's tile_area) hand their scheme url to SchemeUtils. */
    @Test
    fun toolEntrySchemesOpenWalletAndFamilies() {
        for ((url, screen) in listOf(
            "hiya://openDetail" to WalletActivity::class.java,
            "hiya://openFamilyList" to RecFamilyListActivity::class.java
        )) {
            val (main, _) = meTab()
            opens(main, screen) { SchemeUtils.openActivityByUrl(main, url) }
        }
    }

    /** The header opens one's own page, whose avatar (the header's, not the Track tab's family entry's) opens the media browser. */
    @Test
    fun ownPagesAvatarOpensTheMediaBrowser() {
        reply(AccountService.accountInit, """{"id":1,"name":"One"}""")
        val (main, me) = meTab()
        val page = tapOpens(main, row(me, R.id.fl_header), UserDetails2Activity::class.java)
        waitFor("the member reply's tabs", stepMillis = 100) {
            laidOut(page); page.memberJson != null && page.supportFragmentManager.fragments.any { it is TrackFragment && it.view != null }
        }
        val header = page.findViewById<View>(R.id.viewpager).parent as ViewGroup
        tapOpens(page, (0 until header.childCount).map { header.getChildAt(it) }.single { it.id == R.id.wiv_cover }, MediaBrowseActivity::class.java)
    }
}
