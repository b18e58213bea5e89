/*
 * Drives the room's settings screens under Robolectric, starting each one through the entry the
 * app itself uses, then asserting on what it shows or whether it finishes. Before each test the
 * member is signed in and the shared RoomInstance holds a room with id 7, mid 1 and the title "Old
 * title". After each test that room is cleared, so a notice or member set by one test never
 * reaches the next. Screens come from the fixture's opens and show helpers, which return the
 * started activity for later taps. idle and waitFor let posted work and failing requests finish
 * before anything is checked.
 */
package com.global.live.roomside

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.global.base.json.live.RoomContentJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.json.account.MemberJson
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
import com.global.live.ui.live.sheet.RoomDecorationNewGuideSheet
import com.global.live.ui.live.view.LiveDetailProfileView
import com.global.live.widget.CommonTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The room's settings screens, reached the way the room reaches them: the room info edit screen
 * (RoomInformationSheet / the room profile open it) and its rows, the owner's title and mode
 * screens, the admin list with its add and search screens, and the room profile's decoration
 * guide. Servers point at this machine, where no one answers, so every list request fails.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsScreensTest : ScreenFixture() {

    @Before
    fun signIn() {
        // Sign-in comes first, then the room detail whose title, "Old title", is the starting text
        // the name and title screens are checked against.
        TestApp.signIn("room-settings-test")
        RoomInstance.instance.roomDetailJson = RoomDetailJson(room_info = RoomJson(room_id = 7L, mid = 1L, title = "Old title"))
    }

    @After
    fun leaveRoom() {
        // Clearing the shared detail drops whatever a test put on it, such as a notice or a
        // member, before the next test builds its own.
        RoomInstance.instance.roomDetailJson = null
    }

    @Test
    fun roomInfoEditOpensAndItsRowsOpenBlockedListAdminsAndDecoration() {
        val from = host()
        // Each opens call names the screen class, a view id the started screen is expected to
        // have, and the action that should start it; the returned edit screen is then used as the
        // parent for tapping its rows.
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
        // Forty characters are set, but the field must keep only 35, so the length check below
        // proves the input limit and not the text passed in.
        name.setText("n".repeat(40))
        assertEquals(35, name.text.length)
        // With a name that differs from the saved one, back must leave the screen open and raise a
        // dialog; idle lets the click's posted work run before both checks.
        edit.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertFalse("an unsaved name keeps the screen", edit.isFinishing)
        assertTrue("the unsaved-content dialog shows", ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        // Once the dialog is gone and the saved title is back in the field, the screen sees no
        // change, so this back click finishes it at once without any idle.
        name.setText("Old title")
        edit.findViewById<View>(R.id.iv_back).performClick()
        assertTrue("nothing changed: back closes", edit.isFinishing)
    }

    /** A notice whose save fails offline stays unsaved: the room keeps its old notice, and back still asks. */
    @Test
    fun roomInfoEditsNoticeThatFailsToSaveStaysUnsavedAndBackStillAsks() {
        // The notice is put on the shared room detail before the screen opens, so the edit screen
        // starts from "Old notice".
        RoomInstance.instance.roomDetailJson!!.anchor_announcements = RoomContentJson("Old notice", "Old text")
        val from = host()
        val edit = opens(from, LiveRoomInfoEditActivity::class.java) { LiveRoomInfoEditActivity.open(from) }
        edit.findViewById<EditText>(R.id.et_room_announcement_title).setText("New notice")
        edit.findViewById<View>(R.id.iv_back).performClick()
        idle()
        // The toast count is taken before confirming, so the wait below ends only on a toast
        // raised by this save attempt.
        val toasts = ShadowToast.shownToastCount()
        // The dialog's positive button starts the save; with no server answering, the save can
        // only fail.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the save to fail offline") { ShadowToast.shownToastCount() > toasts }
        assertFalse("a failed save keeps the screen", edit.isFinishing)
        // The shared room detail still holds the old title, so the failed save wrote nothing into
        // it.
        assertEquals("the room keeps its saved notice", "Old notice", RoomInstance.instance.roomDetailJson?.anchor_announcements?.title)
        // A second back proves the failed save left the edit counted as unsaved, so the screen
        // asks again instead of closing.
        edit.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertFalse("the unsaved notice still keeps the screen", edit.isFinishing)
        assertTrue("the unsaved-content dialog shows again", ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun roomSettingsFromTheRoomProfileOpen() {
        val from = host()
        opens(from, LiveSetActivity::class.java, R.id.ll_room_name) { LiveSetActivity.open(from, 2) }
    }

    /** A member who is neither owner nor manager gets no guide to the decoration entry they don't have. */
    @Test
    fun roomProfileOfAPlainMemberShowsNoDecorationGuide() {
        // Removing the key makes the guide count as never shown, so its absence below comes from
        // the member's role and not from an earlier test.
        AppInstances.getCommonPreference().edit().remove("key_new_room_decoration_guide").commit()
        val from = host()
        // The profile view is attached while the room's member is still unset, which makes the
        // signed-in member a plain member here.
        from.setContentView(LiveDetailProfileView(from))
        // 2100 ms passes the two-second mark, so a missing guide sheet means none will come, not
        // just that it hasn't come yet.
        TestApp.idle(2100)
        assertNull("no guide", find(from.window.decorView, RoomDecorationNewGuideSheet::class.java))
    }

    /** The owner who leaves the room profile within its two seconds still has the guide to come. */
    @Test
    fun roomProfileLeftBeforeItsDecorationGuideKeepsTheGuide() {
        AppInstances.getCommonPreference().edit().remove("key_new_room_decoration_guide").commit()
        // A member with id 1, the same as the room's mid, is the case this test treats as the
        // owner.
        RoomInstance.instance.roomDetailJson!!.room_info!!.member = MemberJson(1L)
        // A plain Activity is built and held by its controller so the test can pause, stop and
        // destroy it partway through.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.get().setContentView(LiveDetailProfileView(screen.get()))
        // After 1000 ms, which is before the two-second mark, the screen is destroyed; 1500 ms
        // more takes the clock past that mark.
        TestApp.idle(1000)
        screen.pause().stop().destroy()
        TestApp.idle(1500)
        // true is also the default for a missing key, so reading true shows the guide was never
        // marked as shown.
        assertTrue("the guide is still unshown", AppInstances.getCommonPreference().getBoolean("key_new_room_decoration_guide", true))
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
        // tvRight of the title bar is the save control whose enabled state is checked after each
        // setText.
        val save = screen.findViewById<CommonTitleView>(R.id.titleView).tvRight
        // The cases run as follows: "Old title" matches the current title, so save is off; "   "
        // is blank, off; " Old title " matches once its spaces are ignored, off; "New title", on;
        // 36 characters, off; 35 characters, on.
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
        // State 3 of the empty view is what this test treats as the error state; waitFor polls
        // until the failed request sets it.
        waitFor("the admin list's request to fail") { admins.getEmptyView()!!.state == 3 }
        assertEquals("error state", 3, admins.getEmptyView()!!.state)
        // Add is tapped after the failure; nextStartedActivity being null shows that no screen was
        // started while the limit is unknown.
        admins.findViewById<View>(R.id.tv_add_admin).performClick()
        idle()
        assertNull("no add screen before the limit is known", shadowOf(admins).nextStartedActivity)
    }

    @Test
    fun adminAddAndSearchScreensOpenAndAFailedCandidateListShowsTheError() {
        val from = host()
        // The add screen is shown from an intent built with 2 and 5 instead of through a tap, and
        // must have the search row; its candidate list must then reach error state 3 before search
        // is opened from it.
        val add = show(LiveRoomAdminAddActivity::class.java, LiveRoomAdminAddActivity.createIntent(from, 2, 5), R.id.ll_search)
        waitFor("the candidate list's request to fail") { add.getEmptyView()!!.state == 3 }
        val search = opens(add, LiveRoomAdminSearchActivity::class.java, R.id.et_search) { add.findViewById<View>(R.id.ll_search).performClick() }
        assertFalse(search.isFinishing)
    }
}
