package com.global.live.web

import android.app.Activity
import android.net.Uri
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.gift.stargift.LiveStarGiftMakeActivity
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.me.SendFollowActivity
import com.global.live.ui.user.SpecialActivity
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import com.global.live.ui.webview.WebBottomActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Screens that links and web pages open: the store link (its page url comes from the server),
 * the relation-card link, and a page's bridge calls for the friend picker and star-gift making.
 * Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class LinkOpenedScreensTest : ScreenFixture(500) {
    @Before
    fun signIn() {
        TestApp.signIn("link-test")
        // The download library's service runs in its own process on a device: none is bound here.
    }

    @After
    fun noShopUrl() {
        LiveShopWebActivity.shopUrl = null
    }

    private fun started(from: Activity) = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    /** Until the server has named the shop page nothing opens; then the link opens it with its tabs. */
    @Test
    fun storeLinkOpensTheShopOnceItsUrlIsKnown() {
        val main = show(MainActivity::class.java)
        started(main)
        val toasts = ShadowToast.shownToastCount()
        SchemeUtils.openActivityByUrl(main, "hiya://openStore?tab_v2=2")
        waitFor("the shop url request to fail") { ShadowToast.shownToastCount() > toasts }
        assertTrue(started(main).none { it.component?.className == LiveShopWebActivity::class.java.name })

        LiveShopWebActivity.shopUrl = "http://127.0.0.1/shop" // as the store-info reply sets it
        SchemeUtils.openActivityByUrl(main, "hiya://openStore?tab_v2=2")
        val shop = startLatest(main, LiveShopWebActivity::class.java)
        val other = JSONObject(shop.intent.getStringExtra(LiveShopWebActivity.OTHER_JSON)!!)
        assertEquals(2, other.getInt("tab_v2"))
        assertEquals("web", other.getString("from"))
    }

    @Test
    fun relationCardLinkOpensTheRelationPage() {
        val main = show(MainActivity::class.java)
        SchemeUtils.openActivityByUrl(main, "hiya://openRlcdPage?type=0&uid=2")
        startLatest(main, SpecialActivity::class.java)
    }

    /** The page opens the friend picker and star-gift making; a making request that fails lets the user try again. */
    @Test
    fun pageBridgeOpensTheFriendPickerAndStarGiftMaking() {
        val main = show(MainActivity::class.java)
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        val web = startLatest(main, WebActivity::class.java)
        val webView = find(web.window.decorView, MlWebView::class.java)!!

        pageCalls(webView, "showFriendsListSelectView", "{}")
        startLatest(web, SendFollowActivity::class.java)

        pageCalls(webView, "showStarGiftMakeView", JSONObject().put("name", "Star").put("id", 9).toString())
        val make = startLatest(web, LiveStarGiftMakeActivity::class.java)
        assertEquals("Star", make.findViewById<TextView>(R.id.tv_name).text.toString())
        val button = make.findViewById<TextView>(R.id.tv_make)
        TestApp.pastFastClick()
        button.performClick()
        assertFalse("one request at a time", button.isEnabled)
        waitFor("the making request to fail") { button.isEnabled }
        assertFalse(make.isFinishing)
    }

    /** Nothing in the app opens the bottom web screen; it comes up through its own open with its page. */
    @Test
    fun bottomWebScreenShowsItsPage() {
        val main = show(MainActivity::class.java)
        WebBottomActivity.open(main, "http://127.0.0.1/page", "{}")
        val bottom = startLatest(main, WebBottomActivity::class.java)
        assertTrue(bottom.webView!!.isShown)
    }
}
