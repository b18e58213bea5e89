package com.global.live.web

import com.global.live.ScreenFixture
import com.global.live.TestApp
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import com.global.live.ui.MainActivity
import com.global.live.ui.chat.ChatFragment
import com.global.live.ui.live.sheet.IdentifyTipSheet
import com.global.live.ui.live.sheet.giftwall.GiftWallSheet
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.SplashActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import com.global.live.ui.webview.WebCenterSheet
import com.global.live.ui.webview.WebSheet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's hiya:// router reached the way the program reaches it: a link that starts the
 * splash, a tapped push, a link opened over a screen, and the page's own bridge calls.
 * Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class WebSchemeTest : ScreenFixture() {

    private val page = "http://127.0.0.1/page"
    /**
     * The page url is percent-encoded so its own colon and slashes stay inside the url parameter;
     * tests append further parameters after it with &.
     */
    private val webLink = "hiya://openWindow?url=" + Uri.encode(page)

    @Before
    fun signIn() {
        TestApp.signIn("web-scheme-test")
    }

    /** The first activity [from] started of class [screen]. */
    private fun started(from: Activity, screen: Class<*>): Intent {
        val shadow = shadowOf(from)
        // Takes started intents oldest first and drops any of another class; the loop ends by
        // returning a match or by assertNotNull failing once the queue is empty, with a message
        // naming both screens.
        while (true) {
            val next = shadow.nextStartedActivity
            assertNotNull("${from.javaClass.simpleName} opens ${screen.simpleName}", next)
            if (next.component?.className == screen.name) return next
        }
    }

    /**
     * The main screen is shown with an explicit intent naming MainActivity.
     */
    override fun main(): MainActivity =
        show(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))

    @Test
    fun linkThatStartsTheAppOpensItsWebScreen() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(webLink)).setClass(app, SplashActivity::class.java)
        // setup runs create, start and resume, so the splash reads the link from its intent; idle
        // then runs what it posted before its started main screen is looked for.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        idle()
        val main = show(MainActivity::class.java, started(splash, MainActivity::class.java))
        val open = started(main, WebActivity::class.java)
        // startsWith rather than equals, because the router adds query parameters such as the
        // token to the page url.
        assertTrue(open.getStringExtra("url")!!.startsWith(page))
        val web = show(WebActivity::class.java, open)
        val webView = find(web.window.decorView, MlWebView::class.java)!!
        assertTrue(webView.isShown)
        // A secure page loads plain-http pictures but no plain-http scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)
    }

    @Test
    fun tappedPushOpensTheScreenItNames() {
        val app = RuntimeEnvironment.getApplication()
        // No action or data, only a content extra, as a tapped push arrives; the url inside it
        // names the screen to open.
        val push = Intent(app, SplashActivity::class.java)
            .putExtra("content", JSONObject().put("url", "hiya://openUser?uid=2").put("action_id", "a1").toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
        idle()
        val next = started(splash, MainActivity::class.java)
        // The splash carries the content extra on to the main screen, which does the routing.
        assertTrue(next.getStringExtra("content")!!.contains("openUser"))
        val main = show(MainActivity::class.java, next)
        started(main, UserDetails2Activity::class.java)
    }

    @Test
    fun windowLinksOpenTheirSheetsOverTheScreen() {
        val main = main()
        // fullscreen=2 shows the bottom WebSheet inside the main window and fullscreen=3 the
        // centred WebCenterSheet with an aspect_ratio, neither starting an activity; external=1
        // hands the page to a browser as a plain view intent.
        SchemeUtils.openActivityByUrl(main, "$webLink&fullscreen=2")
        idle()
        val sheet = find(main.window.decorView, WebSheet::class.java)
        assertTrue("the bottom web sheet shows", sheet!!.isShowing() && sheet.isShown)
        SchemeUtils.openActivityByUrl(main, "$webLink&fullscreen=3&aspect_ratio=" + Uri.encode("{\"width\":3,\"height\":4}"))
        idle()
        val center = find(main.window.decorView, WebCenterSheet::class.java)
        assertTrue("the centred web sheet shows", center!!.isShowing() && center.isShown)
        assertEquals(MlWebView::class.java, find(center, MlWebView::class.java)?.javaClass)
        SchemeUtils.openActivityByUrl(main, "$webLink&external=1")
        // Nothing earlier in this test started an activity, so the oldest unread intent is the
        // browser's.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http", browser.data?.scheme)
    }

    @Test
    fun windowLinkPutsItsOtherInfoInThePagesQueryAndKeepsItsAnchor() {
        val main = main()
        // The #tab fragment follows the encoded other_info, so the router must keep it apart from
        // the query while adding other_info and the token.
        SchemeUtils.openActivityByUrl(main, "$webLink&other_info=" + Uri.encode("{\"from\":\"a\"}") + "#tab")
        val url = Uri.parse(started(main, WebActivity::class.java).getStringExtra("url"))
        assertEquals("{\"from\":\"a\"}", url.getQueryParameter("other_info"))
        assertEquals("tab", url.fragment)
        assertEquals("web-scheme-test", url.getQueryParameter("token"))
        // A page on another host opens without the user's info.
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://elsewhere.test/page"))
        // elsewhere.test is another host, so no token is added.
        assertEquals(null, Uri.parse(started(main, WebActivity::class.java).getStringExtra("url")).getQueryParameter("token"))
    }

    @Test
    fun sheetLinksShowTheirSheetOverTheScreen() {
        val main = main()
        // Each link is opened over the same main screen in turn, and the sheet class paired with
        // it must then be found shown in the window.
        for ((link, sheet) in listOf(
            "hiya://openSpecialIdentityRemark" to IdentifyTipSheet::class.java,
            "hiya://openGiftWall?user_id=2" to GiftWallSheet::class.java,
        )) {
            SchemeUtils.openActivityByUrl(main, link)
            idle()
            val shown = find(main.window.decorView, sheet)
            assertTrue("$link shows ${sheet.simpleName}", shown != null && shown.isShowing() && shown.isShown)
        }
    }

    @Test
    fun tabLinksSwitchTheMainScreensTab() {
        val main = main()
        // Exactly one fragment in the manager must be visible; single fails if a switch leaves
        // none or two showing.
        fun shownTab() = main.supportFragmentManager.fragments.single { it.isVisible }
        // tab=3 selects MeTabFragment; openDressTab below is expected to show ChatFragment.
        SchemeUtils.openActivityByUrl(main, "hiya://openMainTab?tab=3")
        idle()
        assertTrue(shownTab() is MeTabFragment)
        SchemeUtils.openActivityByUrl(main, "hiya://openDressTab")
        idle()
        assertTrue(shownTab() is ChatFragment)
    }

    @Test
    fun pageBridgeOpensSchemesAndClosesItsWindow() {
        val main = main()
        SchemeUtils.openActivityByUrl(main, webLink)
        val web = show(WebActivity::class.java, started(main, WebActivity::class.java))
        val webView = find(web.window.decorView, MlWebView::class.java)!!
        // The payload is a JSON string holding the target link under url.
        pageCalls(webView, "openScheme", JSONObject().put("url", "hiya://openUser?uid=3").toString())
        started(web, UserDetails2Activity::class.java)
        pageCalls(webView, "closeWindow", null)
        assertTrue("closeWindow finishes the web screen", web.isFinishing)

        SchemeUtils.openActivityByUrl(main, "$webLink&fullscreen=2")
        idle()
        val sheet = find(main.window.decorView, WebSheet::class.java)!!
        // closeWindow with status 1 from a page inside a sheet dismisses that sheet.
        pageCalls(find(sheet, MlWebView::class.java)!!, "closeWindow", "{\"status\":1}")
        assertTrue("closeWindow(status 1) closes the sheet", sheet.isDismiss)
    }
}
