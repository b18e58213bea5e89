/*
 * Drives the voice-topic screens through their own open calls: the guide closes once a topic row
 * is tapped, a topic list row starts the record screen with that topic, and a web page's bridge
 * call opens the host's greeting settings. Each step looks for the next screen among those started
 * by the activity that launched it. Topic data is set directly on the adapters because no server
 * replies.
 */
package com.global.live.voice

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.ui.activity.AnchorSayHiSettingActivity
import com.global.live.ui.activity.VoiceGuideActivity
import com.global.live.ui.activity.VoiceRecordActivity
import com.global.live.ui.activity.VoiceTopicActivity
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.global.live.ui.webview.MlWebView
import com.global.live.widget.date.VoiceGuideView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The voice topic screens (the topic guide, the topic list and its record screen) and the host's
 * greeting settings that a web page opens. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceScreensTest : ScreenFixture(1000) {
    @Before
    fun signIn() {
        // Runs before each test, so every screen below opens signed in.
        TestApp.signIn("voice-test")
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
        // The guide's rows live in the refresh layout's RecyclerView, which has no children until
        // it is measured and laid out, so the next two lines give it a 1080 by 1920 screen.
        val guideList = guideView.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        guideList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        guideList.layout(0, 0, 1080, 1920)
        // Exactly one laid-out row must carry the title Wide; single fails the test if it is
        // missing or repeated.
        val wide = (0 until guideList.childCount).map { guideList.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Wide" }
        wide.performClick()
        // idle runs what the click posted to the main looper, after which the guide is expected to
        // be finishing.
        idle()
        assertTrue("a picked topic closes the guide", guide.isFinishing)

        VoiceTopicActivity.open(main)
        val topics = startNext(main, VoiceTopicActivity::class.java)
        // The topics the server's reply would set (onResume: adapter.data = voice_topics).
        topics.adapter!!.data = arrayListOf(VoiceTopicJson(voice_tid = 4, title = "Hello", content_example = "Say hello"))
        val list = topics.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // With one topic in the data, its row is the last child laid out; the title view is
        // expected to show the topic's content_example, not its title.
        val row = list.getChildAt(list.childCount - 1)
        assertEquals("Say hello", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.tv_record).performClick()
        val record = startNext(topics, VoiceRecordActivity::class.java)
        // The record screen is expected to receive topic 4 from the tapped row and a from value of
        // 5.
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
        // The call passes no payload; the greeting settings screen must then be started by the web
        // screen.
        pageCalls(webView, "show_greeting_set_view", null)
        startNext(web, AnchorSayHiSettingActivity::class.java)
    }
}
