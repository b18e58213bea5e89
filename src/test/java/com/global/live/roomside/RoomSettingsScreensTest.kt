package com.global.live.roomside

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveEditModeActivity
import com.global.live.ui.live.activity.LiveEditTitleActivity
import com.global.live.ui.live.activity.LiveRoomAdminActivity
import com.global.live.ui.live.activity.LiveRoomAdminAddActivity
import com.global.live.ui.live.activity.LiveRoomAdminSearchActivity
import com.global.live.ui.live.activity.LiveRoomInfoEditActivity
import com.global.live.ui.live.activity.LiveSetActivity
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.live.ui.live.activity.ShutListActivity
import com.global.live.widget.CommonTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The room's settings screens, reached the way the room reaches them: the room info edit screen
 * (RoomInformationSheet / the room profile open it) and its rows, the owner's title and mode
 * screens, and the admin list with its add and search screens. Servers point at this machine,
 * where no one answers, so every list request fails.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsScreensTest {

    @Before
    fun signIn() {
        TestApp.signIn("room-settings-test")
        RoomInstance.instance.roomDetailJson = RoomDetailJson(room_info = RoomJson(room_id = 7L, mid = 1L, title = "Old title"))
    }

    @After
    fun leaveRoom() {
        RoomInstance.instance.roomDetailJson = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the failing requests come back and the posted work run. */
    private fun settle() = repeat(15) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Runs [action] on [from] (its own start method), starts the screen it asked for and checks it shows. */
    private fun <T : Activity> opens(from: Activity, screen: Class<T>, shownId: Int? = null, action: () -> Unit): T {
        val shadow = shadowOf(from)
        while (shadow.nextStartedActivity != null) { /* earlier starts */ }
        action()
        idle()
        val next = generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        assertNotNull("${screen.simpleName} is started", next)
        return show(screen, next!!, shownId)
    }

    private fun <T : Activity> show(screen: Class<T>, intent: Intent, shownId: Int? = null): T {
        val opened = Robolectric.buildActivity(screen, intent).setup().get()
        idle()
        assertFalse("${screen.simpleName} stays open", opened.isFinishing)
        assertTrue(opened.window.decorView.isShown)
        shownId?.let { assertTrue("${screen.simpleName} shows its layout", opened.findViewById<View>(it)?.isShown == true) }
        return opened
    }

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun roomInfoEditOpensAndItsRowsOpenBlockedListAdminsAndDecoration() {
        val from = host()
        val edit = opens(from, LiveRoomInfoEditActivity::class.java, R.id.ll_room_name) { LiveRoomInfoEditActivity.open(from, false) }
        opens(edit, ShutListActivity::class.java, R.id.refreshLayout) { edit.findViewById<View>(R.id.ll_room_blocked_list).performClick() }
        opens(edit, LiveRoomAdminActivity::class.java, R.id.tv_add_admin) { edit.findViewById<View>(R.id.ll_room_admin).performClick() }
        opens(edit, RoomDecorateSettingActivity::class.java, R.id.viewpager) { edit.findViewById<View>(R.id.ll_room_theme).performClick() }
    }

    /** The room name stops at 35, and leaving with an unsaved name asks first instead of closing. */
    @Test
    fun roomInfoEditCutsLongNamesAndAsksBeforeDroppingAnEdit() {
        val from = host()
        val edit = opens(from, LiveRoomInfoEditActivity::class.java) { LiveRoomInfoEditActivity.open(from) }
        val name = edit.findViewById<EditText>(R.id.et_room_name)
        assertEquals("Old title", name.text.toString())
        name.setText("n".repeat(40))
        assertEquals(35, name.text.length)
        edit.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertFalse("an unsaved name keeps the screen", edit.isFinishing)
        assertTrue("the unsaved-content dialog shows", ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        name.setText("Old title")
        edit.findViewById<View>(R.id.iv_back).performClick()
        assertTrue("nothing changed: back closes", edit.isFinishing)
    }

    @Test
    fun roomSettingsFromTheRoomProfileOpen() {
        val from = host()
        opens(from, LiveSetActivity::class.java, R.id.ll_room_name) { LiveSetActivity.open(from, 2) }
    }

    @Test
    fun modeScreenOpens() {
        val from = host()
        opens(from, LiveEditModeActivity::class.java, R.id.view_room_mode) { LiveEditModeActivity.open(from) }
    }

    /** Save is offered only for a non-blank title other than the current one and of at most 35. */
    @Test
    fun titleScreenOffersSaveOnlyForANewTitleOfAtMost35() {
        val from = host()
        val screen = opens(from, LiveEditTitleActivity::class.java, R.id.et_data) { LiveEditTitleActivity.open(from) }
        val edit = screen.findViewById<EditText>(R.id.et_data)
        val save = screen.findViewById<CommonTitleView>(R.id.titleView).tvRight
        assertEquals("Old title", edit.text.toString())
        assertFalse("the current title can't be saved", save.isEnabled)
        edit.setText("   ")
        assertFalse("a blank title can't be saved", save.isEnabled)
        edit.setText(" Old title ")
        assertFalse("the current title with spaces can't be saved", save.isEnabled)
        edit.setText("New title")
        assertTrue(save.isEnabled)
        edit.setText("x".repeat(36))
        assertFalse("36 is too long", save.isEnabled)
        edit.setText("x".repeat(35))
        assertTrue(save.isEnabled)
    }

    /** A failed admin list shows the error state, and Add waits for the list's limit. */
    @Test
    fun failedAdminListShowsTheErrorAndAddOpensNothing() {
        val from = host()
        val admins = opens(from, LiveRoomAdminActivity::class.java, R.id.tv_add_admin) { LiveRoomAdminActivity.open(from, "live_edit") }
        settle()
        assertEquals("error state", 3, admins.getEmptyView()!!.state)
        admins.findViewById<View>(R.id.tv_add_admin).performClick()
        idle()
        assertNull("no add screen before the limit is known", shadowOf(admins).nextStartedActivity)
    }

    @Test
    fun adminAddAndSearchScreensOpenAndAFailedCandidateListShowsTheError() {
        val from = host()
        val add = show(LiveRoomAdminAddActivity::class.java, LiveRoomAdminAddActivity.createIntent(from, 2, 5), R.id.ll_search)
        settle()
        assertEquals(3, add.getEmptyView()!!.state)
        val search = opens(add, LiveRoomAdminSearchActivity::class.java, R.id.et_search) { add.findViewById<View>(R.id.ll_search).performClick() }
        assertFalse(search.isFinishing)
    }
}
