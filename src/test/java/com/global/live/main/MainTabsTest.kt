/*
 * Exercises MainActivity's bottom tab layout and the home tab's pager under Robolectric. Tests tap
 * a tab by its tag and let pending work run, then require exactly one visible top-level fragment
 * and check its type. Tab content depends on three static settings: LiveConfig's bottom_tab_info
 * and TabData's is_new_homepage and square_tabs_v2. Two tests change these before the activity is
 * built, and the @After step puts them back to null, true and null, so other tests get the four
 * default tabs and the new home page. Scheme links go through SchemeUtils.openActivityByUrl on the
 * running activity to check that they switch tabs in place.
 */
package com.global.live.main

import com.global.live.ScreenFixture
import com.global.live.TestApp
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.global.base.home.HomeTabV2Fragment
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.KindV2Fragment
import com.global.base.home.hometabv3.HomeFriendsTabFragment
import com.global.base.home.hometabv3.HomeLiveTabFragment
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.base.json.live.HomeBottomTabInfo
import com.global.base.json.live.TabInfo
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.chat.ChatFragment
import com.global.live.ui.homeweb.HomeWebFragment
import com.global.live.ui.live.activity.LiveSearchActivity
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.post.PostTabFragment
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.TabData
import com.global.live.widget.indicator.MagicIndicator
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The main screen's bottom tabs, each reached by a tap on its tab in MainActivity's tab layout,
 * and the home tab's own sub-tabs, reached by a tap on their titles. A signed-in user; servers
 * point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest : ScreenFixture() {

    @After
    fun resetTabConfig() {
        // These settings are process-wide; without this reset, a web tab or the old home set by
        // one test would shape the tabs of every later test.
        LiveConfig.liveConfig.bottom_tab_info = null
        TabData.is_new_homepage = true
        TabData.square_tabs_v2 = null
    }

    private fun startMain(): MainActivity {
        // Signing in comes before main() so the activity is built for a signed-in user. The
        // isFinishing check fails at once if the activity closed itself instead.
        TestApp.signIn("main-tabs-test")
        val main = main()
        assertFalse(main.isFinishing)
        return main
    }

    /** Taps the bottom tab with this key and returns the one tab fragment then shown. */
    private fun tapTab(main: MainActivity, key: String): Fragment {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are matched by tag, not by index, so the lookup holds when the server list reorders
        // or adds tabs; first throws if no tab carries the key.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == key }
        tab.view.performClick()
        // idle runs before the checks so that work queued by the click can finish.
        idle()
        assertTrue(tab.isSelected)
        return shownTab(main)
    }

    private fun shownTab(main: MainActivity): Fragment {
        // Only fragments held directly by the activity's manager count, so the home tab's child
        // pages are ignored. Exactly one visible means the previous tab was hidden or removed.
        val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
        assertEquals("one tab shows: $shown", 1, shown.size)
        // isVisible alone is not enough: isShown also requires every ancestor view to be visible
        // and attached.
        assertTrue(shown[0].requireView().isShown)
        return shown[0]
    }

    @Test
    fun eachBottomTabShowsItsScreenWhenTapped() {
        val main = startMain()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // With no server tab config the order is home, post, im, me, and the home tab is shown
        // first.
        assertEquals(listOf("home", "post", "im", "me"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertTrue(shownTab(main) is HomeTabV3Fragment)

        assertTrue(tapTab(main, main.TAB_POST) is PostTabFragment)
        val chat = tapTab(main, main.TAB_IM)
        assertTrue(chat is ChatFragment)
        assertTrue(chat.requireView().findViewById<View>(R.id.refreshLayout).isShown)
        assertTrue(tapTab(main, main.TAB_ME) is MeTabFragment)
        assertTrue(tapTab(main, main.TAB_HOME) is HomeTabV3Fragment)
        // selectedTabPosition is compared with TAB_HOME, the same key tapTab matches against a
        // tag, so it holds a tab key rather than an index.
        assertEquals(main.TAB_HOME, main.selectedTabPosition)
    }

    @Test
    fun homeOpensOnSquareAndItsTitlesSwitchSubTabs() {
        val main = startMain()
        val home = shownTab(main) as HomeTabV3Fragment
        val pager = home.requireView().findViewById<ViewPager>(com.global.base.R.id.vp_content)
        val navigator = home.requireView().findViewById<MagicIndicator>(com.global.base.R.id.mi_tab).navigator
        // A ViewPager keeps neighbouring pages added and visible, so the current page is the one
        // child that is also user-visible; single throws if none or several match.
        fun current(): Fragment =
            home.childFragmentManager.fragments.single { it.isVisible && it.userVisibleHint }

        assertTrue(current() is HomeSquareTabFragment)
        // One title view per pager page, taken from the MagicIndicator's navigator; tapping a
        // title selects its page.
        val titles = (0 until pager.adapter!!.count).map { navigator.getPagerTitleView(it) as View }
        // Friends, live, square in reading order.
        titles[1].performClick(); idle()
        assertTrue(current() is HomeLiveTabFragment)
        titles[0].performClick(); idle()
        assertTrue(current() is HomeFriendsTabFragment)
        assertTrue(current().requireView().isShown)

        // The search icon starts LiveSearchActivity instead of switching tabs; nextStartedActivity
        // also takes it off the shadow's queue.
        home.requireView().findViewById<View>(com.global.base.R.id.iv_search).performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(LiveSearchActivity::class.java.name, search.component!!.className)
    }

    @Test
    fun schemeLinksBringBackTheHomeTab() {
        val main = startMain()
        tapTab(main, main.TAB_ME)
        // The link is opened while Me is shown and must bring back the home tab with its live
        // sub-tab in front.
        SchemeUtils.openActivityByUrl(main, "${SchemeUtils.HIYA_SCHEME}://${SchemeUtils.HOST_OPEN_LIVE_LIST_LIVE_TAB}")
        idle()
        val home = shownTab(main) as HomeTabV3Fragment
        assertEquals(main.TAB_HOME, main.selectedTabPosition)
        assertTrue(home.childFragmentManager.fragments.single { it.isVisible && it.userVisibleHint } is HomeLiveTabFragment)

        tapTab(main, main.TAB_POST)
        // The plain home-tab link, opened from the post tab, only needs the home tab shown; which
        // sub-tab is in front is not checked.
        SchemeUtils.openActivityByUrl(main, "${SchemeUtils.HIYA_SCHEME}://${SchemeUtils.HOST_HOME_TAB}")
        idle()
        assertTrue(shownTab(main) is HomeTabV3Fragment)
    }

    @Test
    fun oldHomeShowsTheSquareTabsRoomPages() {
        // Set before the activity is built. With the old home, the home tab is a HomeTabV2Fragment
        // that holds a single square fragment.
        TabData.is_new_homepage = false
        // Two square tabs, "Hot" and "New", each back a room page inside the square fragment; the
        // one both visible and user-visible is the first.
        TabData.square_tabs_v2 = arrayListOf(TabJson(1, "Hot", 0, null), TabJson(2, "New", 0, null))
        val main = startMain()
        val home = shownTab(main)
        assertTrue(home is HomeTabV2Fragment)
        val square = home.childFragmentManager.fragments.single() as HomeSquareTabFragment
        assertTrue(square.requireView().isShown)
        // The first page's room list stays up while its request fails.
        val page = square.childFragmentManager.fragments.filterIsInstance<KindV2Fragment>()
            .single { it.isVisible && it.userVisibleHint }
        assertTrue(page.requireView().findViewById<View>(com.global.base.R.id.kind_load_layout).isShown)
    }

    @Test
    fun webTabFromTheServerListShowsItsPage() {
        // The list holds a TabInfo(0) and a TabInfo(4) with a local URL. Both TAB_HOME and TAB_WEB
        // must then be tappable tags.
        LiveConfig.liveConfig.bottom_tab_info =
            HomeBottomTabInfo(4, arrayListOf(TabInfo(0), TabInfo(4, "http://127.0.0.1/tab")))
        val main = startMain()
        // The configured default is the web tab.
        assertTrue(shownTab(main) is HomeWebFragment)
        assertTrue(tapTab(main, main.TAB_HOME) is HomeTabV3Fragment)
        // Going back from home to the web tab shows the web fragment again.
        assertTrue(tapTab(main, main.TAB_WEB) is HomeWebFragment)
    }
}
