/*
 * Each case builds a base-layer view, sheet or adapter by hand on the main screen and fires the
 * click that passes through a HiyaBase hook. It then checks that the hook started the expected
 * activity with the expected extras. startNext takes the screen that main started, so each click
 * is followed by its startNext before the next click. No server answers are queued; every case
 * runs on local data.
 */
package com.global.live.common

import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.home.sheet.ChangHomeTownSheet
import com.global.base.json.img.ImageJson
import com.global.base.json.live.RoomGroupChatImageJson
import com.global.base.json.live.RoomGroupChatLastMsgJson
import com.global.base.json.live.RoomGroupChatPayloadJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.ui.live.activity.LiveShopActivity
import com.global.live.ui.live.adapter.PkWealthAdapter
import com.global.live.ui.live.groupchat.LiveRoomGroupChatAdapter
import com.global.live.ui.live.net.json.PkRoomMemberJson
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.sheet.LiveRoomGameShopGuideSheet
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.ui.user.UserDetails2Activity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The base module's jobs that reach the app only through HiyaBase's hooks (filled by
 * HiyaBaseHooks at the app's start), each reached through a caller of the base layer.
 */
@RunWith(RobolectricTestRunner::class)
class HiyaBaseHooksTest : ScreenFixture(1000) {
    @Before
    fun signIn() {
        TestApp.signIn("hooks-test")
        // The download library's service runs in its own process on a device: none is bound here.
    }

    @Test
    fun aGroupChatPictureTapOpensTheMediaBrowser() {
        val main = main()
        // Member 1's own picture and another member's use different rows; both open the browser.
        for (sender in listOf(1L, 2L)) {
            // A message with an image payload, built once per sender so the adapter picks the
            // own-picture or the other-member picture row.
            val msg = RoomGroupChatLastMsgJson(msg_id = sender, mid = sender, msg_kind = 1000002L,
                payload = RoomGroupChatPayloadJson(image = RoomGroupChatImageJson(img = "http://127.0.0.1/p$sender.jpg")))
            val adapter = LiveRoomGroupChatAdapter()
            adapter.setHistoryList(listOf(msg))
            // first throws if no position has a view type in 3..4, so a message that no longer
            // maps to a picture row fails here.
            val position = (0 until adapter.itemCount).first { adapter.getItemViewType(it) in 3..4 }
            // The holder is created with a throwaway FrameLayout parent and bound by hand, with no
            // RecyclerView, so only the row's own click handler is exercised.
            val holder = adapter.onCreateViewHolder(FrameLayout(main), adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<View>(com.global.live.room.R.id.iv_image).performClick()
            val browser = startNext(main, MediaBrowseActivity::class.java)
            // single() fails unless the browser got exactly one image, the tapped one.
            val images = browser.intent.getParcelableArrayListExtra<ImageJson>("images")!!
            assertEquals("http://127.0.0.1/p$sender.jpg", images.single().raw_url)
        }
    }

    @Test
    fun sheetButtonsOpenTheEditAndShopScreens() {
        val main = main()
        val hometown = ChangHomeTownSheet(main)
        hometown.showOption()
        idle()
        // The sheet's modify button must reach the edit screen, which startNext then requires.
        hometown.findViewById<View>(com.global.base.R.id.tv_modify).performClick()
        startNext(main, EditInfoActivity_V2::class.java)

        // The guide sheet needs an anchor attached to a window, so a plain view is added to the
        // decor view first.
        val anchor = View(main)
        (main.window.decorView as FrameLayout).addView(anchor)
        val guide = LiveRoomGameShopGuideSheet(main, anchor)
        guide.showOption()
        idle()
        guide.findViewById<View>(com.global.live.room.R.id.tv_content).performClick()
        val shop = startNext(main, LiveShopActivity::class.java)
        // The shop screen must be told where it was opened from.
        assertEquals("silver_guide_popup", shop.intent.getStringExtra("from"))
    }

    @Test
    fun aPkRankRowOpensTheMembersProfile() {
        val main = main()
        // The holder is created for view type 0 and bound at position 0 without a list; the row's
        // click alone has to open the profile.
        val holder = PkWealthAdapter(main).onCreateAdapterViewHolder(FrameLayout(main), 0)
        holder.bind(PkRoomMemberJson(mid = 2L, name = "Two"), 0)
        holder.itemView.performClick()
        val profile = startNext(main, UserDetails2Activity::class.java)
        // The profile opens on the bound member's mid.
        assertEquals(2L, profile.id)
    }
}
