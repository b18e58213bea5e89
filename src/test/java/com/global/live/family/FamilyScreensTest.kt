package com.global.live.family

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The family screens, reached by the hiya:// links the web pages open and by the screens' own
 * open(...) where a list or sheet opens them. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestApp.signIn("family-test")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            .also { idle(); shadowOf(it).clearNextStartedActivities() }

    /** Starts the activity [from] asked for last, checks its class and that it shows. */
    private fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertNotNull("${type.simpleName} was started", next)
        assertEquals(type.name, next.component!!.className)
        val activity = Robolectric.buildActivity(type, next).setup().get()
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.window.decorView.isShown)
        return activity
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

        link(main, "${SchemeUtils.HOST_OPEN_FAMILY_MEMBER_LIST}?fid=7")
        val members = startNext(main, FamilyMemberListActivity::class.java)
        assertTrue(members.findViewById<RecyclerView>(R.id.recyclerView).isShown)
        assertEquals(7L, members.intent.getLongExtra("fid", 0))

        link(main, "${SchemeUtils.HOST_OPEN_FAMILY_MISSION}?family_id=7")
        val missions = startNext(main, FamilyMissionListActivity::class.java)
        assertTrue(missions.findViewById<RecyclerView>(R.id.recyclerView).isShown)
        assertEquals(7L, missions.intent.getLongExtra("fid", 0))
    }

    @Test
    fun familyDetailsRedGoldsAndRoomsShow() {
        val main = main()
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
        assertEquals(9L, golds.roomId)

        FamilyRoomActivity.open(main, 7L)
        val rooms = startNext(main, FamilyRoomActivity::class.java)
        val fragment = rooms.supportFragmentManager.fragments.single()
        assertTrue(fragment is FamilyRoomFragment)
        assertTrue(fragment.requireView().isShown)
    }

    @Test
    fun createWithoutANameAsksForOneAndStays() {
        val main = main()
        link(main, SchemeUtils.HOST_OPEN_CREATE_FAMILY)
        val create = startNext(main, CreateFamilyActivity::class.java)
        create.findViewById<EditText>(R.id.et_name).setText("   ")
        create.findViewById<View>(R.id.tv_create).performClick()
        idle()
        assertTrue(ShadowToast.showedToast(create.getString(R.string.Please_enter_the_family_name)))
        assertFalse(create.isFinishing)
        assertNull(shadowOf(create).nextStartedActivity)
    }
}
