package com.global.live.voice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.ui.MainActivity
import com.global.live.ui.activity.AnchorSayHiSettingActivity
import com.global.live.ui.activity.VoiceGuideActivity
import com.global.live.ui.activity.VoiceRecordActivity
import com.global.live.ui.activity.VoiceTopicActivity
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.global.live.ui.webview.MlWebView
import com.global.live.widget.date.VoiceGuideView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import org.json.JSONObject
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
import java.time.Duration

/**
 * The voice topic screens (the topic guide, the topic list and its record screen) and the host's
 * greeting settings that a web page opens. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestApp.signIn("voice-test")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            .also { idle(); shadowOf(it).clearNextStartedActivities() }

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

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun topicListRowOpensTheRecordScreen() {
        val main = main()
        VoiceGuideActivity.open(main, 2)
        val guide = startNext(main, VoiceGuideActivity::class.java)
        val guideView = guide.findViewById<VoiceGuideView>(R.id.voice_guide_view)
        assertTrue(guideView.isShown)
        // The topics the server's reply would set: a two-column row, then a full-width one.
        guideView.adapter!!.setData(arrayListOf(
            VoiceTopicJson(voice_tid = 1, title = "Left", style = 1).apply { rightVopiceTopic = VoiceTopicJson(voice_tid = 2, title = "Right") },
            VoiceTopicJson(voice_tid = 3, title = "Wide")))
        val guideList = guideView.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        guideList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        guideList.layout(0, 0, 1080, 1920)
        val wide = (0 until guideList.childCount).map { guideList.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Wide" }
        wide.performClick()
        idle()
        assertTrue("a picked topic closes the guide", guide.isFinishing)

        VoiceTopicActivity.open(main)
        val topics = startNext(main, VoiceTopicActivity::class.java)
        // The topics the server's reply would set (onResume: adapter.data = voice_topics).
        topics.adapter!!.data = arrayListOf(VoiceTopicJson(voice_tid = 4, title = "Hello", content_example = "Say hello"))
        val list = topics.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(list.childCount - 1)
        assertEquals("Say hello", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.tv_record).performClick()
        val record = startNext(topics, VoiceRecordActivity::class.java)
        assertEquals(4L, record.recordVoiceJson?.topic_id)
        assertEquals(5, record.from)
        assertTrue(record.findViewById<View>(R.id.record_status_layout).isShown)
    }

    @Test
    fun aPageOpensTheGreetingSettings() {
        val main = main()
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        val web = startNext(main, WebActivity::class.java)
        val webView = find(web.window.decorView, MlWebView::class.java)!!
        val receiver = shadowOf(webView).getJavascriptInterface("__nativeBridge")
        val send = receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        send.invoke(receiver, JSONObject().put("handlerName", "show_greeting_set_view").toString())
        idle()
        startNext(web, AnchorSayHiSettingActivity::class.java)
    }
}
