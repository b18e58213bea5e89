/*
 * Drives the home module's screens inside a signed-in main screen under Robolectric, and checks
 * what they show after taps, EventBus pushes and failed requests. Each test begins with startMain;
 * homeTab and currentHomeTab then reach the home fragment and its visible child tab. Started
 * activities are only recorded by Robolectric, so each test builds the recorded intent itself. The
 * country test writes TabData and LiveConfig statics before the main screen is built, and
 * resetConfig clears them after every test.
 */
package com.global.live.base

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.LudoRankActivity
import com.global.base.home.SelectKindView
import com.global.base.home.hometabv3.HomeLiveTabFragment
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.base.home.sheet.SelectCountryHotSheet
import com.global.base.home.sheet.SelectCountryV2Sheet
import com.global.base.json.game.GameRankMember
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.push.event.LudoRankEvent
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveSearchActivity
import com.global.live.ui.live.net.json.KindJson
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.net.json.SearchItemJson
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.TabData
import com.global.live.widget.FlowLayout
import com.global.live.widget.indicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Screens and sheets of com.global.base.home reached the way the app reaches them: the ranked
 * Ludo queue through its own open(), the home search through the home tab's search button, the
 * country sheets through the country buttons of the square and live tabs. Servers point at this
 * machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeBaseScreensTest : ScreenFixture() {

    /**
     * These statics can carry over to the next test run in the same sandbox. Without this reset, a
     * later test would start with this one's country tabs and picks.
     */
    @After
    fun resetConfig() {
        TabData.country_tab = null
        TabData.select_country.clear()
        LiveConfig.liveConfig.video_country_tab = null
    }

    /**
     * Signs in before main(), so the account and the text table are ready when MainActivity is
     * built. main() also clears the starts that the main screen makes on its own.
     */
    private fun startMain(): MainActivity {
        TestApp.signIn("home-base-test")
        val main = main()
        // The downloader's service bind due 3 s after the start gets no binder under Robolectric
        // (the library then fails on null); these tests idle past it, so it is taken off.
        main.findViewById<View>(R.id.container).removeCallbacks(main.downLoadRunnable)
        return main
    }

    private fun homeTab(main: MainActivity): HomeTabV3Fragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()

    /**
     * Here single throws unless exactly one child fragment is both visible and user-visible, so it
     * only works once the pager has settled on a page.
     */
    private fun currentHomeTab(home: HomeTabV3Fragment): Fragment =
        home.childFragmentManager.fragments.single { it.isVisible && it.userVisibleHint }

    @Test
    fun ludoQueuePutsSelfFirstFollowsThePushAndStaysWhenTheQuitFails() {
        val main = startMain()
        // open() only records an intent with the members; the screen is built from that intent on
        // the next lines.
        LudoRankActivity.open(main, arrayListOf(GameRankMember(2, "Ann"), GameRankMember(1, "Me")))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LudoRankActivity::class.java.name, next.component!!.className)
        val rank = Robolectric.buildActivity(LudoRankActivity::class.java, next).setup().get()
        idle()
        assertFalse(rank.isFinishing)
        val slots = listOf(com.global.base.R.id.player1, com.global.base.R.id.player2,
            com.global.base.R.id.player3, com.global.base.R.id.player4)
        fun name(slot: Int) = rank.findViewById<View>(slots[slot]).findViewById<TextView>(com.global.base.R.id.tv_name)
        assertTrue(name(0).isShown)
        // Me has id 1, the signed-in member, and is listed second but is shown first. The two
        // slots with no member show Player3 and Player4.
        assertEquals(listOf("Me", "Ann", "Player3", "Player4"), (0..3).map { name(it).text.toString() })

        // The queue push (state 1) refills the slots.
        EventBus.getDefault().post(LudoRankEvent().apply {
            state = 1
            members = arrayListOf(GameRankMember(3, "Bo"), GameRankMember(1, "Me"), GameRankMember(4, "Cy"))
        })
        idle()
        // Me, given second of three, again leads; Bo and Cy keep their order after it, and the
        // empty fourth slot goes back to Player4.
        assertEquals(listOf("Me", "Bo", "Cy", "Player4"), (0..3).map { name(it).text.toString() })

        // Close asks first; the confirmed quit fails here, so a toast shows and the queue stays.
        rank.findViewById<View>(com.global.base.R.id.iv_close).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        ShadowToast.reset()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // With stepMillis, each round also moves the clock 100 ms, for any part of the failure
        // that waits on a posted delay. The toast is the only sign that the request has ended.
        waitFor("the quit request to fail", stepMillis = 100) { ShadowToast.getLatestToast() != null }
        assertFalse(rank.isFinishing)
    }

    @Test
    fun ludoQueueWithNoMembersYetShowsThreeEmptySlots() {
        startMain()
        // An empty member list; the check below leaves slot 1 out and expects the placeholder
        // names in the other three.
        val intent = Intent(app, LudoRankActivity::class.java).putParcelableArrayListExtra("data", arrayListOf<GameRankMember>())
        val rank = Robolectric.buildActivity(LudoRankActivity::class.java, intent).setup().get()
        idle()
        assertFalse(rank.isFinishing)
        val slots = listOf(com.global.base.R.id.player2, com.global.base.R.id.player3, com.global.base.R.id.player4)
        assertEquals(listOf("Player2", "Player3", "Player4"),
            slots.map { rank.findViewById<View>(it).findViewById<TextView>(com.global.base.R.id.tv_name).text.toString() })
    }

    @Test
    fun ludoMatchPushedWhileTheUserIsAwayStartsWhenTheyComeBack() {
        startMain()
        val intent = Intent(app, LudoRankActivity::class.java)
            .putParcelableArrayListExtra("data", arrayListOf(GameRankMember(1, "Me")))
        val screen = Robolectric.buildActivity(LudoRankActivity::class.java, intent).setup()
        val rank = screen.get()
        idle()
        // The push arrives while the screen is paused, so the test shows that resume() acts on it.
        // After resume, the wait time hides and the VS mark shows.
        screen.pause()
        EventBus.getDefault().post(LudoRankEvent().apply {
            state = 2
            room_id = 7
            members = arrayListOf(GameRankMember(1, "Me"), GameRankMember(2, "Ann"))
        })
        idle()
        screen.resume()
        idle()
        assertEquals(View.GONE, rank.findViewById<View>(com.global.base.R.id.tv_wait_time).visibility)
        assertEquals(View.VISIBLE, rank.findViewById<View>(com.global.base.R.id.iv_ludo_vs).visibility)
    }

    @Test
    fun homeSearchSurvivesAFailedSearchAndShowsEachKindOfResult() {
        val main = startMain()
        homeTab(main).requireView().findViewById<View>(com.global.base.R.id.iv_search).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LiveSearchActivity::class.java.name, next.component!!.className)
        val search = Robolectric.buildActivity(LiveSearchActivity::class.java, next).setup().get()
        idle()
        assertFalse(search.isFinishing)
        val box = search.findViewById<TextView>(R.id.et_search)
        assertTrue(box.isShown)

        // Tapping search sets isSearch until the request ends. With no server the request fails,
        // so isSearch turning false marks the end, and searchId keeps the typed id.
        box.text = "12345"
        search.findViewById<View>(R.id.tv_search).performClick()
        assertTrue(search.isSearch)
        waitFor("the search request to fail", stepMillis = 100) { !search.isSearch }
        assertEquals("12345", search.searchId)
        // The failed search leaves the error state with its retry on screen.
        assertEquals(3, search.emptyView!!.state)
        assertTrue(search.emptyView!!.isShown)

        // The reply's list as the search answer hands it to the adapter: rows of each kind, a
        // section title only where a kind starts.
        search.adapter!!.setData(listOf(
            SearchItemJson(null, RoomJson(room_id = 7, title = "Room seven"), null, 1),
            SearchItemJson(null, null, FamilyBaseInfoJson(family_id = 9, name = "Nine", cur_cnt = 3, max_cnt = 50), 2),
            SearchItemJson(MemberJson(2L), null, null, 3),
            SearchItemJson(MemberJson(3L), null, null, 3),
        ))
        // The error view from the failed search is still up; hiding it lets the rows handed to the
        // adapter show.
        search.emptyView!!.hideEmpty()
        idle()
        val list = find(search.window.decorView, RecyclerView::class.java)!!
        // Measuring and laying out the list at 1080x1920 makes RecyclerView bind its rows. Without
        // a layout, findViewHolderForAdapterPosition has no holders to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Four data items went in, so anything beyond four sits ahead of them. For example, an
        // itemCount of 5 means one header, and row(0) is adapter position 1.
        val headers = search.adapter!!.itemCount - 4
        fun row(i: Int) = list.findViewHolderForAdapterPosition(headers + i)!!.itemView
        assertEquals("Room seven", row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // The family's cur_cnt 3 and max_cnt 50 show as 3/50.
        assertEquals("3/50", row(1).findViewById<TextView>(R.id.tv_family_join_num).text.toString())
        // Both member items have kind 3: only the first, where that kind starts, shows its section
        // title.
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.tv_search_title).visibility)
        assertEquals(View.GONE, row(3).findViewById<View>(R.id.tv_search_title).visibility)
    }

    @Test
    fun countryButtonsShowTheCountrySheetsAndTheFirstCountryStaysExclusive() {
        val all = KindJson(0, "All", null, 0, null)
        val sa = KindJson(1, "SA", null, 0, null)
        val eg = KindJson(2, "EG", null, 0, null)
        // The config reply's country tab, as the app stores it.
        TabData.country_tab = TabJson(1, "Country", 0, arrayListOf(all, sa, eg))
        LiveConfig.liveConfig.video_country_tab = TabJson(2, "Video", 0, arrayListOf(all, sa))
        val main = startMain()
        val home = homeTab(main)
        val square = currentHomeTab(home) as HomeSquareTabFragment
        square.requireView().findViewById<View>(com.global.base.R.id.ll_country).performClick()
        idle()
        val sheet = find(main.window.decorView, SelectCountryV2Sheet::class.java)
        assertNotNull("the country sheet shows", sheet)
        assertTrue(sheet!!.isShowing() && sheet.isShown)
        val kinds = sheet.findViewById<FlowLayout>(com.global.base.R.id.flow_countries)
        fun tap(i: Int) {
            // Moves the main clock 600 ms before each tap, so what the sheet posted after the
            // previous tap has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            kinds.getChildAt(i).performClick()
        }
        fun selected() = TabData.select_country.map { it.name }
        assertEquals(3, kinds.childCount)
        assertEquals(listOf("All"), selected())
        // Picking SA and then EG drops All, leaving [SA, EG]; picking All afterwards clears both
        // again.
        tap(1); tap(2)
        assertEquals(listOf("SA", "EG"), selected())
        tap(0)
        assertEquals(listOf("All"), selected())
        // EG is picked and then taken back, which leaves no pick.
        tap(2); tap(2)
        // Taking back the last pick falls back to the first country.
        assertEquals(listOf("All"), selected())
        // The first chip still holds the All kind that the fallback selects.
        assertTrue((kinds.getChildAt(0) as SelectKindView).kindJson == all)
        sheet.dismiss()
        idle()

        val pager = home.requireView().findViewById<ViewPager>(com.global.base.R.id.vp_content)
        val navigator = home.requireView().findViewById<MagicIndicator>(com.global.base.R.id.mi_tab).navigator
        (navigator.getPagerTitleView(1) as View).performClick()
        idle()
        assertEquals(3, pager.adapter!!.count)
        val live = currentHomeTab(home) as HomeLiveTabFragment
        live.requireView().findViewById<View>(com.global.base.R.id.ll_country).performClick()
        idle()
        val hot = find(main.window.decorView, SelectCountryHotSheet::class.java)
        assertNotNull("the live tab's country sheet shows", hot)
        assertTrue(hot!!.isShowing() && hot.isShown)
        // The live sheet lists video_country_tab's two kinds, All and SA, not the country tab's
        // three.
        assertEquals(2, hot.findViewById<FlowLayout>(com.global.base.R.id.flow_countries).childCount)
    }
}
