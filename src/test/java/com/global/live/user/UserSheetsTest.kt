package com.global.live.user

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.auth.event.LoginEvent
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.me.MeTabShopGuideSheet
import com.global.live.ui.user.ProfileFragment
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.UserDetailsActivity
import com.global.live.ui.user.sheet.ChooseMoodSheet
import com.global.live.ui.user.sheet.GiftInformationSheet
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's sheets, reached the way the screens reach them: the owner's mood button (no mood
 * set yet) opens the mood picker; a gift on the profile's gift wall opens its card; the Me tab's
 * one-time shop guide over the shop tile.
 */
@RunWith(RobolectricTestRunner::class)
class UserSheetsTest : ScreenFixture(200) {

    @Before
    fun signIn() {
        TestApp.signIn("user-sheets-test")
    }

    private fun profile(id: Long): UserDetails2Activity {
        val main = main()
        UserDetails2Activity.open(main, id)
        return startNext(main, UserDetails2Activity::class.java)
    }

    private fun <T : BaseParentSheet> shownIn(root: View, type: Class<T>): T {
        val sheet = find(root, type)
        assertTrue("${type.simpleName} shows", sheet != null && sheet.isShowing() && sheet.isShown)
        return sheet!!
    }

    @Test
    fun ownMoodButtonOpensTheMoodPickerThatSurvivesItsFailedList() {
        val profile = profile(1L)
        // The member reply the screen waits for: the owner, with no mood set.
        profile.memberJson = MemberJson(1L)
        profile.setFeeling()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.fll_user_status2).visibility)
        tap(profile.findViewById(R.id.fll_user_status2))
        val picker = shownIn(profile.window.decorView, ChooseMoodSheet::class.java)
        waitFor("the mood list request to fail", stepMillis = 200) { loading(profile) == null }
        assertTrue(picker.isShown)
        assertFalse(profile.isFinishing)
    }

    @Test
    fun aGiftOnTheGiftWallOpensItsCardWhoseCloseDismissesIt() {
        val main = main()
        UserDetailsActivity.open(main, 2L)
        val profile = startNext(main, UserDetailsActivity::class.java)
        val member = MoshiUtils.parseObject(
            """{"id":2,"name":"Two","gifts":[{"id":9,"name":"Rose","cost":10,"cnt":3,"desc":"A red rose"}]}""",
            MemberJson::class.java)!!
        // The screen hands the member reply to its profile page (setUserInfo -> ProfileFragment.setData).
        waitFor("the profile page", stepMillis = 100) {
            profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view != null
        }
        val page = profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        page.setData(member)
        idle()
        val wall = page.requireView().findViewById<RecyclerView>(R.id.rv_gift)
        wall.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        wall.layout(0, 0, wall.measuredWidth, wall.measuredHeight)
        val cell = (0 until wall.childCount).map { wall.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_gift_count)?.text?.toString() == "x3" }
        assertNotNull("the wall shows the gift", cell)
        tap(cell!!)
        val card = shownIn(profile.window.decorView, GiftInformationSheet::class.java)
        assertEquals("Rose", card.findViewById<TextView>(R.id.tv_gift_name).text.toString())
        assertEquals("A red rose", card.findViewById<TextView>(R.id.tv_gift_desc).text.toString())
        tap(card.findViewById(R.id.iv_close))
        settle(profile)
        assertFalse(card.isShown)
    }

    @Test
    fun meTabsShopTileGetsTheGuideOnceWhoseGotItOpensTheShop() {
        // A member with chips whose tools include the shop (tile 4).
        val member = MoshiUtils.parseObject(
            """{"id":1,"name":"One","chips":5.0,"tile_area":[{"id":1,"text":"Wallet"},{"id":4,"text":"Shop"}]}""",
            MemberJson::class.java)!!
        AccountManager.getInstance().saveToPreference(member, "user-sheets-test")
        // The shop's address, as its first request keeps it.
        LiveShopWebActivity.shopUrl = "http://127.0.0.1/shop"
        val main = main()
        meTab(main)
        // The account's profile, as the login flow announces it (the tab reloads it from the account).
        EventBus.getDefault().post(LoginEvent())
        TestApp.idle(1200)
        val guide = shownIn(main.window.decorView, MeTabShopGuideSheet::class.java)
        assertTrue("it shows once", MeTabShopGuideSheet.checkGuideShown())
        opens(main, LiveShopWebActivity::class.java) { tap(guide.findViewById(R.id.tv_guide_got_it)) }
        LiveShopWebActivity.shopUrl = null
    }
}
