package com.global.live.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.utils.FastClickUtils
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
import org.junit.Assert.assertNotNull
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
 * Screens that links and web pages open: the store link (its page url comes from the server),
 * the relation-card link, and a page's bridge calls for the friend picker and star-gift making.
 * Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class LinkOpenedScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestApp.signIn("link-test")
        // The download library's service runs in its own process on a device: none is bound here.
    }

    @After
    fun noShopUrl() {
        LiveShopWebActivity.shopUrl = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T : Activity> show(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        assertFalse("${type.simpleName} stays open", activity.isFinishing)
        assertTrue(activity.window.decorView.isShown)
        return activity
    }

    private fun started(from: Activity) = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    private fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
        val started = started(from)
        val next = started.lastOrNull { it.component?.className == type.name }
        assertNotNull("${type.simpleName} is started: $started", next)
        return show(type, next!!)
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** A message the page's bridge posts to the native side. */
    private fun pageCalls(webView: MlWebView, handler: String, data: String?) {
        val receiver = shadowOf(webView).getJavascriptInterface("__nativeBridge")
        val send = receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        send.invoke(receiver, JSONObject().put("handlerName", handler).put("data", data).toString())
        idle()
    }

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
        val shop = startNext(main, LiveShopWebActivity::class.java)
        val other = JSONObject(shop.intent.getStringExtra(LiveShopWebActivity.OTHER_JSON)!!)
        assertEquals(2, other.getInt("tab_v2"))
        assertEquals("web", other.getString("from"))
    }

    @Test
    fun relationCardLinkOpensTheRelationPage() {
        val main = show(MainActivity::class.java)
        SchemeUtils.openActivityByUrl(main, "hiya://openRlcdPage?type=0&uid=2")
        startNext(main, SpecialActivity::class.java)
    }

    /** The page opens the friend picker and star-gift making; a making request that fails lets the user try again. */
    @Test
    fun pageBridgeOpensTheFriendPickerAndStarGiftMaking() {
        val main = show(MainActivity::class.java)
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        val web = startNext(main, WebActivity::class.java)
        val webView = find(web.window.decorView, MlWebView::class.java)!!

        pageCalls(webView, "showFriendsListSelectView", "{}")
        startNext(web, SendFollowActivity::class.java)

        pageCalls(webView, "showStarGiftMakeView", JSONObject().put("name", "Star").put("id", 9).toString())
        val make = startNext(web, LiveStarGiftMakeActivity::class.java)
        assertEquals("Star", make.findViewById<TextView>(R.id.tv_name).text.toString())
        val button = make.findViewById<TextView>(R.id.tv_make)
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, -10_000L)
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
        val bottom = startNext(main, WebBottomActivity::class.java)
        assertTrue(bottom.webView!!.isShown)
    }
}
