/*
 * Covers two medal sheets. GetMedalSheet comes from a MedalGetEvent and is expected only while the
 * Me tab is in front. MeadlDetailSheet belongs to MedalListActivity. For the detail path, the test
 * first lets the page's own load fail, feeds its fragment one medal and taps it. That detail
 * request fails with a toast and no sheet. The sheet is then built from a hand-made three-medal
 * reply to check icon paging and closing.
 */
package com.global.live.replysheets

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.global.base.json.account.MedalJson
import com.global.live.R
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.event.MedalGetEvent
import com.global.live.json.BaseDataJson3
import com.global.live.ui.live.net.json.MedalInfoJson
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.live.sheet.GetMedalSheet
import com.global.live.ui.me.MedalFragment
import com.global.live.ui.me.MedalListActivity
import com.global.live.ui.me.sheet.MeadlDetailSheet
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Medal sheets: the "medal obtained" sheet the Me tab shows on a MedalGetEvent (what the medal
 * push posts), and the medal page's detail sheet, which a medal's tap asks the server for.
 */
@RunWith(RobolectricTestRunner::class)
class MedalSheetsTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("medal-sheets")

    @Test
    fun meTabShowsTheObtainedMedalOnlyWhileItIsShown() {
        val main = main()
        val me = meTab(main)
        // The event is posted on the default bus while the Me tab is showing, and the sheet is
        // expected over the main window.
        EventBus.getDefault().post(MedalGetEvent(MedalJson("http://127.0.0.1/m.png")))
        idle()
        val sheet = find(main.window.decorView, GetMedalSheet::class.java)
        assertTrue("the medal sheet shows", sheet != null && sheet.isShowing() && sheet.isShown)
        assertEquals("Medal", sheet!!.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(sheet.findViewById(R.id.tv_confirm))
        assertTrue(sheet.isDismiss)
        // The main screen is settled again before the tab switch, so the next check starts from a
        // quiet screen.
        settle(main)

        // With another tab in front, the Me tab shows nothing.
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Selecting tab 0 hides the Me fragment; the identical event that follows must then show
        // no sheet.
        tabs.getTabAt(0)!!.select()
        idle()
        assertTrue(me.isHidden)
        EventBus.getDefault().post(MedalGetEvent(MedalJson("http://127.0.0.1/m.png")))
        idle()
        assertNull(find(main.window.decorView, GetMedalSheet::class.java))
    }

    /**
     * Only the name-derived strings differ, so the three entries below can be told apart while
     * every numeric field stays the same.
     */
    private fun detail(name: String) = PrivilegeDetailJson(1, 10, 10, "s-$name", "sel-$name", "l-$name", name, "got", 1)

    @Test
    fun medalTapAsksForItsDetailAndTheDetailSheetPagesByItsIcons() {
        val main = main()
        MedalListActivity.open(main, "me")
        val page = startLatest(main, MedalListActivity::class.java)
        // The page's own request fails offline. The test waits until the empty view reports state
        // 3 before handing the fragment data.
        waitFor("the page's own load to fail") { page.emptyView?.state == 3 }
        // Picks the first fragment that has a view, which is the one the page is showing.
        val shown = page.supportFragmentManager.fragments.filterIsInstance<MedalFragment>().first { it.view != null }
        // The medal page's reply as it hands each list to its fragment.
        shown.setData(listOf(MedalInfoJson("Star", "i", "o", 1, 7, "1/3")))
        val list = shown.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list needs a measure and a layout pass before position 0 has a view holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Old toasts are cleared so that the wait below can end only on the failed detail request.
        ShadowToast.reset()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor("the detail request to fail") { ShadowToast.getLatestToast() != null }
        // While the detail request fails, no detail sheet opens on the page.
        assertNull(find(page.window.decorView, MeadlDetailSheet::class.java))

        // The detail reply, handed to the sheet as the subscriber does: three medals, the second open.
        val reply = BaseDataJson3<PrivilegeDetailJson>().apply {
            // pos = 1 makes the sheet open on the second medal.
            this.list = arrayListOf(detail("a"), detail("b"), detail("c")); pos = 1
        }
        val sheet = MeadlDetailSheet(page, reply).also { it.showOption(); idle() }
        assertTrue(sheet.isShowing() && sheet.isShown)
        val pager = sheet.findViewById<ViewPager2>(R.id.viewpager)
        val icons = sheet.findViewById<LinearLayout>(R.id.ll_medal_small_icon)
        // The row alternates icon and arrow, so the icons sit at children 0, 2 and 4 and map to
        // pages 0, 1 and 2. Tapping child 4 therefore moves the pager from 1 to 2.
        assertEquals("three icons with two arrows between them", 5, icons.childCount)
        assertEquals(1, pager.currentItem)
        tap(icons.getChildAt(4))
        assertEquals(2, pager.currentItem)
        // A tap on the sheet's outer layout closes it.
        tap(sheet.findViewById(R.id.layout_sheet_dialog))
        assertTrue(sheet.isDismiss)
    }
}
