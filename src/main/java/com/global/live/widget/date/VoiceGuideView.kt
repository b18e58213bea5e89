/*
 * Shows a list of voice topics fetched from PostApi in a refresh-layout list, with refresh and
 * load-more turned off. The constructor inflates the layout, and setData must then be called to
 * build the adapter and start the request. The success callback decorates and reshapes the
 * returned list before handing it to the adapter, while a failure only shows a toast.
 */
package com.global.live.widget.date

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.live.R
import com.global.live.api.post.PostApi
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.ui.MainActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.global.live.ui.voice.VoiceGuideTopicAdapter
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils

class VoiceGuideView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Replaced by a new instance on every setData call, so each call re-attaches the list and
     * sends a new request.
     */
    var adapter: VoiceGuideTopicAdapter? = null
    val postApi = PostApi()

    init {
        inflate(context, R.layout.view_voice_guide, this)
        if (context is MainActivity) {
            // Inside MainActivity the back container is hidden but keeps its space, since
            // INVISIBLE rather than GONE is used.
            findViewById<FrameLayout>(R.id.fl_back).visibility = View.INVISIBLE
        }
    }

    fun setData(gender: Int = 0) {
        adapter = VoiceGuideTopicAdapter(context)
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView.setPadding(
            0,
            UIUtils.dpToPx(16f),
            0,
            0
        )
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setAdapter(adapter!!)
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        postApi.voiceTopics(true, 1, gender)
            .mainThread()
            .subscribe({
                var pos = -1
                it.voice_topics.forEachIndexed { index, voiceTopicsJson ->
                    when (index % 5) {
                        0 -> {
                            voiceTopicsJson.bgRes = R.drawable.bg_gradient_voice_topic_1
                        }
                        1 -> {
                            voiceTopicsJson.bgRes = R.drawable.bg_gradient_voice_topic_2
                        }
                        2 -> {
                            voiceTopicsJson.bgRes = R.drawable.bg_gradient_voice_topic_3
                        }
                        3 -> {
                            voiceTopicsJson.bgRes = R.drawable.bg_gradient_voice_topic_4
                        }
                        4 -> {
                            voiceTopicsJson.bgRes = R.drawable.bg_gradient_voice_topic_5
                        }
                    }
                    // Only the first item whose style is 1 is recorded; later matches are ignored.
                    if (pos == -1) {
                        if (voiceTopicsJson.style == 1) {
                            pos = index
                        }
                    }
                }
                if (pos != -1) {
                    // The item after it is moved into its rightVopiceTopic and removed, so the
                    // list shrinks by one. If it is last, nothing is paired. E.g. a style-1 item
                    // at index 2 of 6 absorbs index 3, leaving 5.
                    if (pos + 1 < it.voice_topics.size) {
                        it.voice_topics[pos].rightVopiceTopic = it.voice_topics[pos + 1]
                        it.voice_topics.removeAt(pos + 1)
                    }
                }
                val header = VoiceTopicJson(-1)
                // The header is inserted only after pairing, so the recorded position still
                // matches the list.
                it.voice_topics.add(0, header)
                adapter?.setData(it.voice_topics)
            }, {
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
