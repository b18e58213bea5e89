package com.global.live.roomside

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.global.live.TestApp
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.fragment.OnlineRoomFragment
import com.global.live.ui.live.fragment.roomonline2.OnlineAudienceFragment
import com.global.live.ui.live.fragment.roomonline2.OnlineVisitorWebFragment
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The room's online lists, opened the way the room opens them (a tap on the online count or a
 * name in the messages: RoomOnlineSheet.open / RoomOnline2Sheet.open): the sheet comes up with
 * its list pages. The list request fails (no server here).
 */
@RunWith(RobolectricTestRunner::class)
class RoomOnlineListTest {

    @After
    fun leaveRoom() {
        RoomInstance.getInstance().visitor_list_url = null
    }

    private fun settle() = repeat(10) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun room(): AppCompatActivity {
        TestApp.signIn("room-online-test")
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun shownFragments(host: AppCompatActivity) =
        host.supportFragmentManager.fragments.filter { it.isResumed && it.view != null }

    @Test
    fun onlineSheetShowsTheOnlineList() {
        val host = room()
        RoomOnlineSheet.open(host)
        settle()
        val sheet = BaseParentSheet.getSheetView<View>(host)
        assertTrue("the online sheet is attached: $sheet", sheet is RoomOnlineSheet && sheet.isShown)
        // The online members are the second page, after the VIPs.
        sheet!!.findViewById<androidx.viewpager2.widget.ViewPager2>(com.global.live.app.R.id.viewpager2).setCurrentItem(1, false)
        settle()
        assertTrue("${host.supportFragmentManager.fragments.map { "${it.javaClass.simpleName} ${it.isAdded} ${it.view?.isShown}" }}",
            shownFragments(host).any { it is OnlineRoomFragment })
        assertTrue(!host.isFinishing)
    }

    /** With a visitor list url the sheet has the visitors' page beside the audience. */
    @Test
    fun online2SheetShowsAudienceAndVisitorPages() {
        val host = room()
        RoomInstance.getInstance().visitor_list_url = "http://127.0.0.1/visitors"
        RoomOnline2Sheet.open(host)
        settle()
        val sheet = BaseParentSheet.getSheetView<View>(host)
        assertTrue("the online sheet is attached: $sheet", sheet is RoomOnline2Sheet && sheet.isShown)
        assertTrue("${host.supportFragmentManager.fragments.map { "${it.javaClass.simpleName} ${it.isAdded} ${it.view?.isShown}" }}",
            shownFragments(host).any { it is OnlineAudienceFragment })
        assertTrue(host.supportFragmentManager.fragments.isNotEmpty())
        val pager = sheet!!.findViewById<androidx.viewpager2.widget.ViewPager2>(com.global.live.app.R.id.viewpager2)
        pager.setCurrentItem(1, false)
        settle()
        assertTrue(shownFragments(host).any { it is OnlineVisitorWebFragment })
    }
}
