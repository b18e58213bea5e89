/*
 * Shows a voice topic guide screen laid out below the status bar, hands the gender passed to
 * open() on to voice_guide_view, and logs a page-show event. When a ClickVoiceGuideTopicEvent
 * reaches the main thread, the screen closes.
 */
package com.global.live.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseActivity
import com.global.live.event.ClickVoiceGuideTopicEvent
import kotlinx.android.synthetic.main.activity_voice_topic_guide.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceGuideActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_voice_topic_guide
    }

    override fun initView() {
        // The content is moved down by the status bar height. The cast requires ll_content to sit
        // directly in a FrameLayout, and it throws if it does not.
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        val layoutParam: FrameLayout.LayoutParams =
            ll_content.layoutParams as FrameLayout.LayoutParams
        layoutParam.topMargin = statusBarHeight
        ll_content.layoutParams = layoutParam
        iv_back.setOnClickListener { onBackPressed() }
        // The value is 0 when the activity is started without the "gender" extra that open() sets.
        val gender = intent.getIntExtra("gender", 0)
        voice_guide_view.setData(gender)
        liveEvent(
            this,
            "show", "client_pages",
            hashMapOf("page_name" to "topic_more")
        )
    }

    /**
     * Any topic click closes the screen. The event's contents are never read, so a null event
     * closes it too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickVoiceGuideTopic(event: ClickVoiceGuideTopicEvent?) {
        onBackPressed()
    }

    companion object {
        fun open(context: Context, gender: Int) {
            val intent = Intent(context, VoiceGuideActivity::class.java)
            intent.putExtra("gender", gender)
            context.startActivity(intent)
        }
    }
}
