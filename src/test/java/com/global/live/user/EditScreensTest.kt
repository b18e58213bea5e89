package com.global.live.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.MainActivity
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.me.VoiceInfoActivity
import com.global.live.ui.picker.SelectCountryActivity
import com.global.live.ui.picker.SelectCountryV1Activity
import com.global.live.ui.user.EditInfoActivity
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.ui.user.EditNickActivity
import com.global.live.ui.user.EditSignatureActivity
import com.global.live.ui.user.EditTagActivity
import com.global.live.ui.user.GiftReceivedActivity
import com.global.live.ui.user.PrivilegeActivity
import com.global.live.ui.user.UserBackGroundViewActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.live.widget.CommonTitleView
import com.global.live.widget.MenuItemView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile editors, reached from the member's own profile: the new editor's rows lead to the
 * classic one, whose rows open the name, bio and country pickers and hand their result back.
 * Signed in as member 1 (the profile as the server would have sent it); servers point at this
 * machine, where no one answers, so a save fails.
 */
@RunWith(RobolectricTestRunner::class)
class EditScreensTest : ScreenFixture(500) {
    private var lastIntent: Intent? = null

    @Before
    fun signIn() {
        TestApp.signIn("edit-test")
        AccountManager.getInstance().saveToPreference(MemberJson(1L).apply {
            name = "Ann"
            allow_update_region = true
            flag = FlagJson("Home", 1, null, null, null)
        }, "EditScreensTest")
    }

    override fun <T : Activity> startLatest(from: Activity, type: Class<T>): T {
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val next = started.lastOrNull { it.component?.className == type.name }
        assertNotNull("${type.simpleName} is started: $started", next)
        lastIntent = next
        return show(type, next!!)
    }

    /** Hands [child]'s result back to [parent], which started it with [lastIntent]. */
    private fun returnResult(parent: Activity, child: Activity) {
        assertTrue("${child.javaClass.simpleName} closes", child.isFinishing)
        shadowOf(parent).receiveResult(lastIntent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    private fun ownProfile(): UserDetails2Activity {
        val main = show(MainActivity::class.java)
        UserDetails2Activity.open(main, 1L)
        val profile = startLatest(main, UserDetails2Activity::class.java)
        profile.memberJson = AccountManager.getInstance().userInfo
        return profile
    }

    /** Own profile -> new editor -> its name row opens the classic editor. */
    private fun editor(): Pair<EditInfoActivity_V2, EditInfoActivity> {
        val profile = ownProfile()
        tap(profile.findViewById(R.id.fl_information))
        val v2 = startLatest(profile, EditInfoActivity_V2::class.java)
        ViewModelProvider(v2)[EditInfoViewModel::class.java].usernameClick!!.invoke()
        return v2 to startLatest(v2, EditInfoActivity::class.java)
    }

    private fun row(activity: Activity, id: Int) = activity.findViewById<MenuItemView2>(id)
    private fun save(edit: EditInfoActivity) = edit.findViewById<CommonTitleView>(R.id.titleView).findViewById<View>(R.id.tv_right)

    /** A new name comes back from its editor and turns save on; a save whose request fails keeps the editor and the edit. */
    @Test
    fun nameAndBioEditsComeBackAndAFailedSaveKeepsThem() {
        val (_, edit) = editor()
        assertEquals("Ann", row(edit, R.id.menu_username).rightText)
        assertFalse("nothing to save yet", save(edit).isSelected)

        tap(row(edit, R.id.menu_username))
        val nick = startLatest(edit, EditNickActivity::class.java)
        assertEquals("Ann", nick.findViewById<EditText>(R.id.et_text).text.toString())
        nick.findViewById<EditText>(R.id.et_text).setText("Bea")
        tap(nick.findViewById(R.id.tv_save))
        returnResult(edit, nick)
        assertEquals("Bea", row(edit, R.id.menu_username).rightText)
        assertTrue("save turns on", save(edit).isSelected)

        tap(row(edit, R.id.menu_Bio))
        val bio = startLatest(edit, EditSignatureActivity::class.java)
        bio.findViewById<EditText>(R.id.et_text).setText("")
        tap(bio.findViewById(R.id.tv_save))
        returnResult(edit, bio)
        assertEquals("an empty bio shows its prompt", edit.getString(R.string.Add_Bio), row(edit, R.id.menu_Bio).rightText)

        TestApp.pastFastClick()
        assertTrue(save(edit).performClick())
        assertNotNull("the save request runs", loading(edit))
        waitFor("the save to fail") { loading(edit) == null }
        assertFalse(edit.isFinishing)
        assertEquals("Bea", row(edit, R.id.menu_username).rightText)
        assertEquals("Ann", AccountManager.getInstance().userInfo.name)
    }

    /** The picker ignores a row with no region code and returns the picked country, which the editor asks to confirm before saving. */
    @Test
    fun countryPickerReturnsTheCountryAndAChangeIsConfirmedFirst() {
        val (_, edit) = editor()
        assertTrue(row(edit, R.id.menu_Country).isShown)
        tap(row(edit, R.id.menu_Country))
        val picker = startLatest(edit, SelectCountryActivity::class.java)

        val search = picker.mSearchFragment
        search.bindData(listOf(FlagJson("Nowhere", 0, null, null, null), FlagJson("Aland", 5, null, null, null)))
        picker.supportFragmentManager.beginTransaction().show(search).commitNow()
        idle()
        val rows = search.requireView().findViewById<RecyclerView>(R.id.recycler)
        val m = picker.resources.displayMetrics
        picker.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
            layout(0, 0, m.widthPixels, m.heightPixels)
        }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        assertFalse("a row without a region code is not picked", picker.isFinishing)
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        returnResult(edit, picker)
        assertEquals("Aland", row(edit, R.id.menu_Country).rightText)
        assertTrue(save(edit).isSelected)

        tap(save(edit))
        assertNull("a country change asks before the request", loading(edit))
    }

    @Test
    fun voiceCardAndOwnBackgroundOpen() {
        val profile = ownProfile()
        tap(profile.findViewById(R.id.ic_nav_edit2))
        startLatest(profile, UserBackGroundViewActivity::class.java)

        tap(profile.findViewById(R.id.fl_information))
        val v2 = startLatest(profile, EditInfoActivity_V2::class.java)
        ViewModelProvider(v2)[EditInfoViewModel::class.java].voiceClick!!.invoke()
        startLatest(v2, VoiceInfoActivity::class.java)
    }

    /** Screens that no part of the app opens: each comes up through its own open(...). */
    @Test
    fun screensWithNoCallerComeUpThroughTheirOwnOpen() {
        val main = show(MainActivity::class.java)
        PrivilegeActivity.open(main, AccountManager.getInstance().userInfo, arrayListOf())
        startLatest(main, PrivilegeActivity::class.java)
        EditTagActivity.open(main, arrayListOf())
        startLatest(main, EditTagActivity::class.java)
        GiftReceivedActivity.open(main, 2L)
        startLatest(main, GiftReceivedActivity::class.java)
        SelectCountryV1Activity.open(main, "Country")
        startLatest(main, SelectCountryV1Activity::class.java)
    }

    /** The tag screen is asked for its result, in which it hands back the picked tags. */
    @Test
    fun tagScreenIsOpenedForItsResult() {
        val host = host()
        EditTagActivity.open(host, arrayListOf())
        assertTrue("asked for a result", shadowOf(host).nextStartedActivityForResult.requestCode >= 0)
    }

    /** The hometown picker's "more" brings up the full list even before the recommended one came. */
    @Test
    fun hometownPickersMoreShowsTheFullListBeforeAnyReply() {
        val main = show(MainActivity::class.java)
        SelectCountryV1Activity.open(main, "Country", from = "select_lan")
        val picker = startLatest(main, SelectCountryV1Activity::class.java)
        val more = picker.findViewById<View>(R.id.fl_more)
        tap(more)
        assertEquals(View.GONE, more.visibility)
    }
}
