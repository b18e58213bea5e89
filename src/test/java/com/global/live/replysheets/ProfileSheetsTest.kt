/*
 * Opens a UserDetails2Activity from the main screen and drives two of its sheets. The first is
 * another member's mood sheet: the test sets memberJson, redraws it with setFeeling, then taps the
 * status area. The second is ProfileGuideSheet, built directly; its Go button opens
 * EditInfoActivity_V2 with the sheet's from value and closes the sheet.
 */
package com.global.live.replysheets

import android.view.View
import android.widget.TextView
import com.global.base.json.account.MoodDataJson
import com.global.base.json.account.ProfileGuideJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.sheet.OtherMoodCareSheet
import com.global.live.ui.user.sheet.ProfileGuideSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A profile page's sheets: another member's mood (its status tap) and the own page's profile
 * guide, which the account reply asks for (profile_guide.show). The reply's member is set where
 * the page keeps it (memberJson).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSheetsTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("profile-sheets")

    /**
     * Starts the profile page the way the app does, through its open helper, then takes the
     * activity started next from the main screen.
     */
    private fun profile(uid: Long): UserDetails2Activity {
        val main = main()
        UserDetails2Activity.open(main, uid)
        return startNext(main, UserDetails2Activity::class.java)
    }

    @Test
    fun anotherMembersMoodTapShowsTheirMood() {
        val page = profile(2)
        // The member is written straight into the page's field, in place of the reply that fails
        // here.
        page.memberJson = MemberJson(2L).apply { name = "Two"; feeling = MoodDataJson(3, "Sleepy") }
        // setFeeling redraws the status area from memberJson, so it has to run after each change
        // to that field.
        page.setFeeling()
        val status = page.findViewById<View>(R.id.fll_user_status2)
        assertTrue(status.isShown)
        tap(status)
        val sheet = find(page.window.decorView, OtherMoodCareSheet::class.java)
        assertTrue("the mood sheet shows", sheet != null && sheet.isShowing() && sheet.isShown)
        // The nickname goes to tv_nick and the mood text to tv_name.
        assertEquals("Two", sheet!!.findViewById<TextView>(R.id.tv_nick).text.toString())
        assertEquals("Sleepy", sheet.findViewById<TextView>(R.id.tv_name).text.toString())
        tap(sheet.findViewById(R.id.iv_close))
        assertTrue(sheet.isDismiss)

        // Without a mood another member's status area keeps its room but shows nothing.
        page.memberJson?.feeling = null
        page.setFeeling()
        // INVISIBLE rather than GONE, so the area still takes up its space.
        assertEquals(View.INVISIBLE, status.visibility)
    }

    @Test
    fun profileGuideOpensTheEditor() {
        val page = profile(1)
        // The third argument is passed straight through and comes back as the editor's "from"
        // extra, as checked below.
        ProfileGuideSheet(page, ProfileGuideJson(show = true), "proflie").showOption()
        idle()
        val sheet = find(page.window.decorView, ProfileGuideSheet::class.java)!!
        assertTrue(sheet.isShowing() && sheet.isShown)
        // opens runs the tap and returns the EditInfoActivity_V2 it started.
        val editor = opens(page, EditInfoActivity_V2::class.java) { tap(sheet.findViewById(R.id.tv_go)) }
        assertEquals("proflie", editor.intent.getStringExtra("from"))
        assertTrue(sheet.isDismiss)
    }
}
