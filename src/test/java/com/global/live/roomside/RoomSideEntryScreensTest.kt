package com.global.live.roomside

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.media.LocalMedia
import com.global.live.ui.live.activity.LiveCreateActivity2
import com.global.live.ui.live.activity.LiveRedGoldsActivity
import com.global.live.ui.live.activity.LiveShopActivity
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.live.activity.MessageActivity
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.live.ui.live.activity.RoomsActivity
import com.global.live.ui.live.activity.ThemePreviewActivity
import com.global.live.ui.live.create.LiveCreateActivity3
import com.global.live.ui.live.music.UploadMusicActivity
import com.global.live.ui.live.net.json.RoomTypeJson
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.OpenActivity2Utils
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.CommonTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens around the room, each reached the way the app reaches it: creating a room from the
 * home tab's create entry, the hiya:// links for notifications and room decoration, the Me tab's
 * rooms row, the shop from the gift board, the red-packet result, the background preview and the
 * song upload. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSideEntryScreensTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("room-side-test")
    }

    /** Several room types configured: the type picker; none: the create pages. */
    @Test
    fun createRoomOpensTheTypePickerOrTheCreatePages() {
        val from = host()
        LiveConfig.getLiveConfig().room_types = RoomTypesJson(
            default = "game",
            list = listOf(
                RoomTypeJson("party", "Party", null, null, 1, null),
                RoomTypeJson("game", "Game", null, null, 2, null)
            )
        )
        val picker = opens(from, LiveCreateActivity2::class.java, R.id.rg_types) { OpenRoomUtils.openCreateRoom(from) }
        val group = picker.findViewById<android.widget.RadioGroup>(R.id.rg_types)
        assertEquals(2, group.childCount)
        assertTrue("the configured default is picked", (group.getChildAt(1) as android.widget.RadioButton).isChecked)
        assertTrue(picker.findViewById<View>(R.id.tv_go).isEnabled)
        // A member who already has a room enters it instead of creating a second one.
        LiveConfig.getLiveConfig().user_create_room_id = 55L
        picker.findViewById<View>(R.id.tv_go).performClick()
        assertTrue(picker.isFinishing)
        LiveConfig.getLiveConfig().user_create_room_id = 0L

        LiveConfig.getLiveConfig().room_types = null
        opens(from, LiveCreateActivity3::class.java) { OpenRoomUtils.openCreateRoom(from) }
    }

    /** hiya://openNotifications?tab=4 is the third tab. */
    @Test
    fun notificationLinkOpensMessagesOnItsTab() {
        val from = host()
        val messages = opens(from, MessageActivity::class.java, R.id.recyclerView) {
            SchemeUtils.openActivityByUrl(from, "hiya://openNotifications?tab=4")
        }
        assertTrue(messages.findViewById<View>(R.id.tv_tab2).isSelected)
        assertFalse(messages.findViewById<View>(R.id.tv_tab0).isSelected)
    }

    @Test
    fun decorationLinkOpensRoomDecoration() {
        val from = host()
        opens(from, RoomDecorateSettingActivity::class.java, R.id.viewpager) {
            SchemeUtils.openActivityByUrl(from, "hiya://openRoomDecoration?first_tab=1")
        }
    }

    @Test
    fun meTabRoomsRowOpensTheMembersRooms() {
        val main = main()
        val me = meTab(main)
        TestApp.pastFastClick()
        opens(main, RoomsActivity::class.java, R.id.recyclerView) { assertTrue(me.requireView().findViewById<View>(R.id.ll_room).performClick()) }
    }

    /** The couple/special card on the gift board opens the shop on its Special tab, with its title button. */
    @Test
    fun giftBoardCardOpensTheShopOnTheSpecialTab() {
        val from = host()
        val shop = opens(from, LiveShopActivity::class.java, R.id.indicator) { LiveShopActivity.open(from, "room", 3) }
        assertEquals(3, shop.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals(View.VISIBLE, shop.findViewById<CommonTitleView>(R.id.titleView).tvRight.visibility)
        val past = opens(from, LiveShopActivity::class.java) { LiveShopActivity.open(from, "room", 7) }
        assertEquals("a tab past the last is the last", 3, past.findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    /** With the store url known (the reply fills LiveShopWebActivity.shopUrl), the profile's entry opens the web shop. */
    @Test
    fun profileEntryOpensTheWebShop() {
        val from = host()
        LiveShopWebActivity.shopUrl = "http://127.0.0.1/shop"
        opens(from, LiveShopWebActivity::class.java, R.id.webView) {
            LiveShopWebActivity.open(from, LiveShopWebActivity.buildOtherInfo("profile", 0, 3))
        }
    }

    @Test
    fun redPacketResultOpensTheRedGoldsList() {
        val from = host()
        opens(from, LiveRedGoldsActivity::class.java, R.id.titleView) { LiveRedGoldsActivity.open(from, 12L) }
    }

    @Test
    fun backgroundPreviewOpensAndNextClosesIt() {
        val from = host()
        val media = LocalMedia().apply { path = "/tmp/none.jpg" }
        val preview = opens(from, ThemePreviewActivity::class.java, R.id.iv_preview) { ThemePreviewActivity.open(from, media) }
        preview.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(preview.isFinishing)
    }

    /** Once the song agreement was accepted, the upload entry opens the upload screen. */
    @Test
    fun songUploadEntryOpensTheUploadScreen() {
        val from = host()
        AppInstances.getCommonPreference().edit().putBoolean("key_is_show_song_agree", true).commit()
        opens(from, UploadMusicActivity::class.java) { OpenActivity2Utils.openUploadSong(from) }
    }
}
