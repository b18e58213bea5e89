/*
 * Opens each family screen with no server answers queued and checks only that it comes up, with
 * its main view shown and the ids it was given. Links go through SchemeUtils.openActivityByUrl
 * from the main screen, and startNext takes the activity each one started, so the links in the
 * first test are checked in the order they open.
 */
package com.global.live.family

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.family.CreateFamilyActivity
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.family.FamilyMemberListActivity
import com.global.live.ui.family.FamilyMissionListActivity
import com.global.live.ui.family.FamilyRedGoldsActivity
import com.global.live.ui.family.FamilyRoomActivity
import com.global.live.ui.family.FamilyRoomFragment
import com.global.live.ui.family.GoldOpenSheet
import com.global.live.json.family.CofferJson
import com.global.live.ui.webview.SchemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The family screens, reached by the hiya:// links the web pages open and by the screens' own
 * open(...) where a list or sheet opens them. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyScreensTest : ScreenFixture(1000) {
    /**
     * Runs before each test, so every screen is opened by a signed-in member.
     */
    @Before
    fun signIn() {
        TestApp.signIn("family-test")
    }

    private fun link(main: MainActivity, host: String) {
        SchemeUtils.openActivityByUrl(main, "${SchemeUtils.HIYA_SCHEME}://$host")
        idle()
    }

    @Test
    fun familyLinksOpenCreateMembersAndMissions() {
        val main = main()
        link(main, "${SchemeUtils.HOST_OPEN_CREATE_FAMILY}")
        val create = startNext(main, CreateFamilyActivity::class.java)
        assertTrue(create.findViewById<View>(R.id.et_name).isShown)

        // The member list link carries fid=7, which the screen holds as a long extra.
        link(main, "${SchemeUtils.HOST_OPEN_FAMILY_MEMBER_LIST}?fid=7")
        val members = startNext(main, FamilyMemberListActivity::class.java)
        assertTrue(members.findViewById<RecyclerView>(R.id.recyclerView).isShown)
        assertEquals(7L, members.intent.getLongExtra("fid", 0))

        // The missions link passes family_id=7, yet the screen's intent holds the id under fid.
        link(main, "${SchemeUtils.HOST_OPEN_FAMILY_MISSION}?family_id=7")
        val missions = startNext(main, FamilyMissionListActivity::class.java)
        assertTrue(missions.findViewById<RecyclerView>(R.id.recyclerView).isShown)
        assertEquals(7L, missions.intent.getLongExtra("fid", 0))
    }

    @Test
    fun familyDetailsRedGoldsAndRoomsShow() {
        val main = main()
        // A null family id starts nothing, so no activity is recorded.
        FamilyDetailsActivity.open(main, null, "search")
        assertNull("no family id opens nothing", shadowOf(main).nextStartedActivity)
        FamilyDetailsActivity.open(main, 7L, "search")
        val details = startNext(main, FamilyDetailsActivity::class.java)
        assertTrue(details.findViewById<View>(R.id.smartRefresh).isShown)

        // A family coffer's sheet (a room's coffer message) leads to its red-golds record.
        val coffer = GoldOpenSheet(main, CofferJson(room_id = 9L, coins = 500L))
        coffer.showOption()
        idle()
        assertTrue(coffer.isShown)
        coffer.findViewById<View>(R.id.tv_details).performClick()
        val golds = startNext(main, FamilyRedGoldsActivity::class.java)
        // The record screen takes room 9 from the coffer it was opened from.
        assertEquals(9L, golds.roomId)

        FamilyRoomActivity.open(main, 7L)
        val rooms = startNext(main, FamilyRoomActivity::class.java)
        // single() fails if the rooms screen hosts any fragment besides the one expected.
        val fragment = rooms.supportFragmentManager.fragments.single()
        assertTrue(fragment is FamilyRoomFragment)
        assertTrue(fragment.requireView().isShown)
    }

    @Test
    fun createWithoutANameAsksForOneAndStays() {
        val main = main()
        link(main, SchemeUtils.HOST_OPEN_CREATE_FAMILY)
        val create = startNext(main, CreateFamilyActivity::class.java)
        // A name of spaces only counts as empty: the toast appears, nothing starts and the screen
        // stays open.
        create.findViewById<EditText>(R.id.et_name).setText("   ")
        create.findViewById<View>(R.id.tv_create).performClick()
        idle()
        assertTrue(ShadowToast.showedToast(create.getString(R.string.Please_enter_the_family_name)))
        assertFalse(create.isFinishing)
        assertNull(shadowOf(create).nextStartedActivity)
    }
}
