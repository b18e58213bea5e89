/*
 * Joins a room whose banner list reply holds one banner linking to a user page, waits for the top
 * banner to be visible with one real item, lays the room out, then taps the rendered page and
 * expects UserDetails2Activity to open while the banner stays visible.
 */
package com.global.live.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.widget.WebImageView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The room's top banner (banner_list's banners1, MlBannerAdapter "room_banner"): a tap opens its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomBannerTapTest : RoomFixture() {

    @Test
    fun roomBannerShowsTheRepliedBannerAndATapOpensItsLink() {
        reply(RoomService.liveBannerList, """{"banners1":{"banners":[{"id":3,"cover":"http://127.0.0.1/b.png","link":"hiya://openUser?uid=2"}],
            "duration":0,"enable_close":0},"user_mission_acti":0}""")
        val room = joinedRoom()
        val banner = room.findViewById<Banner<*, *>>(R.id.banner1)
        waitFor("the banner", stepMillis = 100) { banner.visibility == View.VISIBLE && banner.adapter?.realCount == 1 }
        laidOut(room)
        // The ViewPager2 keeps its pages in an inner RecyclerView at child 0; the first row
        // holding a WebImageView is taken as the banner's page.
        val pages = rows(banner.viewPager2.getChildAt(0) as RecyclerView)
        val page = pages.first { find(it, WebImageView::class.java) != null }
        opens(room, UserDetails2Activity::class.java) { tap(page) }
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
