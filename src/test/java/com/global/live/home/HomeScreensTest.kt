/*
 * Drives three home-page destinations under Robolectric. Each test fills a static holder
 * (LiveConstants' rec-att list or SplashUtils' splash) or builds a config string, then calls the
 * screen's static open from the main activity. It then starts the intent that call produced and
 * checks the views of the resulting activity. The holders are process-wide, so the @After step
 * clears both after every test, and signIn runs before each test so every screen opens for a
 * signed-in user.
 */
package com.global.live.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.SplashJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.json.RecAttJson
import com.global.live.json.RecAttListJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.ReSplashActivity
import com.global.live.ui.activity.DateMatchActivity
import com.global.live.ui.activity.MvpMatchActivity
import com.global.live.ui.home.RecAttListActivity
import com.global.live.ui.live.utils.LiveConstants
import com.global.live.ui.live.utils.SplashUtils
import com.solvevio.json.JSON
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screens the home pages open: the recommended follows, the date and MVP match screens (with
 * the match page's config the server would send) and the splash shown again after a long time in
 * the background. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest : ScreenFixture(1000) {
    @Before
    fun signIn() {
        TestApp.signIn("home-test")
    }

    @After
    fun clear() {
        // Both holders are static, so a value left by one test would leak into the next. Clearing
        // them also gives the re-splash test the empty splash its first half relies on.
        LiveConstants.setRecAttListJson(null)
        SplashUtils.setSplashJson(null)
    }

    @Test
    fun recommendedFollowsListWhatTheHomeReplyHeld() {
        // The list is filled before the screen opens, so its two rows come from this holder rather
        // than from a request.
        LiveConstants.setRecAttListJson(RecAttListJson(arrayListOf(
            RecAttJson(MemberJson(2L).apply { name = "Two" }, "new here"),
            RecAttJson(MemberJson(3L).apply { name = "Three" }, "sings"))))
        val main = main()
        RecAttListActivity.open(main)
        // open only queues an intent on main; startNext builds an activity of the expected class
        // from it, and the recycler is taken from that activity's layout.
        val list = startNext(main, RecAttListActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured exactly at 1080x1920 and laid out so its rows are bound as child
        // views before childCount is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Both members fit in 1920 pixels, so two rows are bound and the first is member 2, "Two".
        assertEquals(2, list.childCount)
        assertEquals("Two", list.getChildAt(0).findViewById<TextView>(R.id.tv_nick).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.tv_follow).performClick()
        // The list is laid out again after the follow tap; the adapter is then expected to hold
        // one of the two members.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("a followed member leaves the list", 1, list.adapter!!.itemCount)
    }

    @Test
    fun matchScreensSearchWithTheMatchConfig() {
        // A minimal config with empty image and message lists, remain_cnt 1 and one matching
        // message; the same string feeds both screens.
        val config = "{\"img_list\":[],\"msg_list\":[],\"remain_cnt\":1,\"msg_matching_list\":[\"Looking...\"]}"
        val main = main()
        DateMatchActivity.open(main, config, "")
        val date = startNext(main, DateMatchActivity::class.java)
        assertTrue(date.findViewById<View>(R.id.ll_searching).isShown)
        // The 1 from remain_cnt is read back from the activity's parsed matchDataJson, so the
        // config was parsed and not just passed on.
        assertEquals(1, date.matchDataJson?.remain_cnt)

        MvpMatchActivity.open(main, config)
        val mvp = startNext(main, MvpMatchActivity::class.java)
        assertTrue(mvp.findViewById<View>(R.id.ll_searching).isShown)
        assertEquals(View.GONE, mvp.findViewById<View>(R.id.tv_percent).visibility)
    }

    @Test
    fun reSplashPlaysTheSplashAndClosesWithoutOne() {
        val main = main()
        ReSplashActivity.open(main)
        // The intent is read straight from the shadow rather than through startNext, because the
        // same intent builds two activities below.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ReSplashActivity::class.java.name, next.component!!.className)
        // With SplashUtils holding null, the activity finishes during setup.
        val none = Robolectric.buildActivity(ReSplashActivity::class.java, next).setup().get()
        assertTrue("no splash to show: it closes", none.isFinishing)

        SplashUtils.setSplashJson(JSON.parseObject(
            "{\"id\":1,\"degree\":1,\"splash_type\":0,\"static_url_long\":\"http://127.0.0.1/s.png\",\"duration\":3,\"limit\":0}",
            SplashJson::class.java))
        // A fresh activity from the same intent now finds a splash, stays open and shows its
        // splash view; whether the image loads is not checked.
        val splash = Robolectric.buildActivity(ReSplashActivity::class.java, next).setup().get()
        assertFalse(splash.isFinishing)
        assertTrue(splash.findViewById<View>(R.id.splashView).isShown)
    }
}
