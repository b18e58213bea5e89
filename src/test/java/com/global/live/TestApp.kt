package com.global.live

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.galbelor.tieba.ServerConstants
import com.global.base.utils.FastClickUtils
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.json.account.MemberJson
import com.global.live.push.database.XMessageDB
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.MainActivity
import com.global.live.app.R
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.me.SetingsActivity
import com.global.live.ui.webview.MlWebView
import com.solvevio.network.HttpEngine2
import com.google.android.material.tabs.TabLayout
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The tests' shared fixture: servers on this machine (or the host in app.server) and a signed-in member 1. */
object TestApp {
    fun signIn(token: String) {
        val host = System.getProperty("app.server", "127.0.0.1")
        ServerConstants.default_server = host
        ServerConstants.successServer = host
        ServerConstants.webSocketServer = host
        ServerHelper.h5Root = "http://$host/"
        AccountManager.getInstance().setToken(token)
        AccountManager.getInstance().saveToPreference(MemberJson(1L), token)
        freshMessageDb()
        // Robolectric binds the downloader's service with a null binder, which FileDownloader can't take.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(
            ComponentName(app, "com.liulishuo.filedownloader.services.FileDownloadService\$SeparateProcessService"))
        // The app's start loads its text table on a worker thread (StringProtoUtil.loadStringData).
        waitFor("the text table") { StringProtoUtil.hiyaStringMap != null }
    }

    /** XMessageDB keeps its open database in a static, which outlives each test's app: start on a new one. */
    fun freshMessageDb() {
        XMessageDB::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs the main thread's due work; [millis] > 0 first moves its clock on that far (posted delays run). */
    fun idle(millis: Long = 0) {
        if (millis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        else shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main thread in real time until [done]: for work on other threads (Schedulers.io, a request
     * to this machine failing, a database load), which takes as long as the machine takes. [stepMillis] > 0
     * also moves the main thread's clock on that far each round, for what then waits on a posted delay.
     */
    fun waitFor(what: String, seconds: Int = 10, stepMillis: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle(stepMillis)
        }
    }

    /** FastClickUtils keeps the last tap's time across tests, whose clocks start over: the next tap counts. */
    fun pastFastClick() {
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, -10_000L)
    }

    /** The first view of [type] in [root]'s tree. */
    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
}

/**
 * The screen tests' helpers. [step]: how far each idle() moves the main thread's clock on (0: only the due
 * work runs). A helper that a test class has in another form is overridden there.
 */
open class ScreenFixture(private val step: Long = 0) {
    val app: Application get() = TestApp.app

    /** The server's answer to the app's requests for [path] (as its API names it): [data] in the envelope. */
    fun reply(path: String, data: String) = Replies.answer(path, data)

    @After
    fun forgetReplies() = Replies.forget()

    fun idle() = TestApp.idle(step)

    fun waitFor(what: String, seconds: Int = 10, stepMillis: Long = 0, done: () -> Boolean) =
        TestApp.waitFor(what, seconds, stepMillis, done)

    fun <T : View> find(root: View, type: Class<T>): T? = TestApp.find(root, type)

    fun tap(view: View) {
        TestApp.pastFastClick()
        assertTrue(view.performClick())
        idle()
    }

    /** Brings up [type] from [intent] and checks it stays open and shows (and its view [shownId] if given). */
    fun <T : Activity> show(type: Class<T>, intent: Intent = Intent(app, type), shownId: Int? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        assertFalse("${type.simpleName} stays open", activity.isFinishing)
        assertTrue(activity.window.decorView.isShown)
        shownId?.let { assertTrue("${type.simpleName} shows its layout", activity.findViewById<View>(it)?.isShown == true) }
        return activity
    }

    /** Runs [action] on [from], starts the screen of [screen] it asked for and checks it shows. */
    open fun <T : Activity> opens(from: Activity, screen: Class<T>, shownId: Int? = null, action: () -> Unit): T {
        val shadow = shadowOf(from)
        while (shadow.nextStartedActivity != null) { /* earlier starts */ }
        action()
        idle()
        val started = generateSequence { shadow.nextStartedActivity }.toList()
        val next = started.firstOrNull { it.component?.className == screen.name }
        assertNotNull("${screen.simpleName} is started: $started", next)
        return show(screen, next!!, shownId)
    }

    /** Lays [activity]'s window out on a phone-sized screen. */
    fun laidOut(activity: Activity) {
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /** The rows [list] shows once laid out on a phone's width. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A plain screen to open others from. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The activity of [type] that [from] started last (of all it started), brought up. */
    open fun <T : Activity> startLatest(from: Activity, type: Class<T>): T {
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val next = started.lastOrNull { it.component?.className == type.name }
        assertNotNull("${type.simpleName} is started: $started", next)
        return show(type, next!!)
    }

    /** The activity [from] (an activity or the app) started next, which must be of [type], brought up. */
    fun <T : Activity> startNext(from: Context, type: Class<T>): T {
        val next: Intent? = if (from is Activity) shadowOf(from).nextStartedActivity else shadowOf(from as Application).nextStartedActivity
        assertNotNull("${type.simpleName} was started", next)
        assertEquals(type.name, next!!.component!!.className)
        return show(type, next)
    }

    /** The main screen, with what it started on its own cleared. */
    open fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            .also { idle(); shadowOf(it).clearNextStartedActivities() }

    open fun settings(): SetingsActivity {
        val settings = Robolectric.buildActivity(SetingsActivity::class.java, Intent(app, SetingsActivity::class.java)).setup().get()
        idle()
        return settings
    }

    /** Selects [main]'s Me tab and hands back its screen. */
    fun meTab(main: MainActivity): MeTabFragment {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "me" }.select()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MeTabFragment>().single()
    }

    /** A message the page's bridge posts to the native side, as window.WebViewJavascriptBridge sends it. */
    fun pageCalls(webView: MlWebView, handler: String, data: String?) {
        val receiver = shadowOf(webView).getJavascriptInterface("__nativeBridge")
        val send = receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        send.invoke(receiver, JSONObject().put("handlerName", handler).put("data", data).toString())
        idle()
    }

    /** The loading layer a request with progress shows over [activity]'s content, if any. */
    fun loading(activity: Activity): View? =
        activity.findViewById<ViewGroup>(android.R.id.content).findViewWithTag("com.global.live.widget.Loading")

    fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Runs the sheets' view animations to their end: the clock moves on and the screen is drawn. */
    open fun settle(activity: Activity) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        repeat(6) {
            TestApp.idle(200)
            decor.draw(Canvas(bitmap))
        }
        idle()
    }
}

/**
 * Answers the requests of the app's HTTP client (HttpEngine2's) for the paths a test names, as the server
 * does: `{"ret":1,"data":...}`. Other paths go on to this machine and fail as before. It also counts the
 * requests served per path (answered or failed), for a reply whose branch shows nothing.
 */
object Replies : Interceptor {
    val answers = ConcurrentHashMap<String, String>()
    private val counts = ConcurrentHashMap<String, AtomicInteger>()

    fun answer(path: String, data: String) {
        watch()
        answers[path] = data
    }

    /** Puts this first among the client's interceptors (once). */
    fun watch() {
        val client = HttpEngine2.getHTTPClient()
        if (this !in client.interceptors) {
            OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
                .set(client, listOf(this) + client.interceptors)
        }
    }

    fun served(path: String): Int = counts[path]?.get() ?: 0

    fun forget() {
        answers.clear()
        counts.clear()
    }

    /** Runs [ask] and waits until its request for [path] is served and the main thread has taken the answer. */
    fun await(path: String, ask: () -> Unit) {
        watch()
        val before = served(path)
        ask()
        var turns = 0
        TestApp.waitFor("$path to be served") { served(path) > before && ++turns > 10 }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val data = answers[request.url.encodedPath] ?: return chain.proceed(request)
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"ret":1,"data":$data}""".toResponseBody("application/json".toMediaType())).build()
        } finally {
            counts.getOrPut(request.url.encodedPath) { AtomicInteger() }.incrementAndGet()
        }
    }
}
