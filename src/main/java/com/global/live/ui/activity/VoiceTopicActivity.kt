/*
 * Lists voice topics and plays the audio of one topic at a time. Topics are fetched on every
 * onResume and replace the adapter data. Clicks arrive as ClickVoiceTopicEvent with a list
 * position. The handler then either toggles the current item or switches to another one, keeping
 * isPlay, mPlayPosition and each item's isPlay flag in step, and it redraws the whole list after
 * each change. Playback stops in onPause and onBackPressed.
 */
package com.global.live.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.post.PostApi
import com.global.live.base.BaseActivity
import com.global.live.event.ClickVoiceTopicEvent
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.voice.VoiceTopicAdapter
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import kotlinx.android.synthetic.main.activity_voice_topic.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceTopicActivity : BaseActivity() {
    /**
     * A new instance replaces this for every playback start, so onStop always reaches the player
     * that was started last.
     */
    private var chatVoiceProxy = ChatVoiceProxy()
    /**
     * Whether audio for mPlayPosition counts as playing. Starting or buffering sets it true;
     * stopping or finishing sets it false.
     */
    var isPlay = false
    /**
     * The index of the last clicked topic. It starts at 0, so a first click on item 0 takes the
     * same-position branch.
     */
    var mPlayPosition = 0
    override fun getLayoutResId(): Int {
        return R.layout.activity_voice_topic
    }

    var adapter: VoiceTopicAdapter? = null

    override fun initView() {
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        val layoutParam: FrameLayout.LayoutParams =
            ll_content.layoutParams as FrameLayout.LayoutParams
        layoutParam.topMargin = statusBarHeight
        ll_content.layoutParams = layoutParam
        iv_back.setOnClickListener { onBackPressed() }
        adapter = VoiceTopicAdapter(this)
        refreshLayout.recyclerView.setPadding(0, UIUtils.dpToPx(16f), 0, 0)

        refreshLayout.adapter = adapter
        // Pull-to-refresh and load-more are off, so the list is reloaded only by onResume.
        refreshLayout.isEnableRefresh = false
        refreshLayout.isEnableLoadMore = false
        liveEvent(
            this,
            "show", "client_pages",
            hashMapOf("page_name" to "topic_list")
        )
    }

    val postApi = PostApi()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen swaps in a fresh list. Request
        // errors are shown as a short toast.
        postApi.voiceTopics(false, 2).mainThread().subscribe({
            adapter?.data = it.voice_topics
        }, {
            ToastUtil.showLENGTH_SHORT(it)
        })
    }

    override fun onPause() {
        super.onPause()
        // The bounds check skips this block when the list is empty or has shrunk. For example,
        // with no data the size is 0, 0 < 0 is false, and nothing is stopped.
        if (mPlayPosition < adapter?.data?.size ?: 0) {
            chatVoiceProxy.onStop()
            isPlay = false
            adapter?.data?.get(mPlayPosition)?.isPlay = false
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickVoiceTopicEvent(event: ClickVoiceTopicEvent?) {
        if (event == null) return
        // ignore clicks outside the loaded list
        if (event.position >= adapter?.data?.size ?: 0) {
            return
        }

        // Clicking the same position toggles playback. For example, a first click on item 0 with
        // isPlay false starts item 0.
        if (event.position == mPlayPosition) {
            if (isPlay) {
                adapter?.data?.get(event.position)?.isPlay = false
                chatVoiceProxy.onStop()
                adapter?.notifyDataSetChanged()
                isPlay = false
            } else {
                adapter?.data?.get(event.position)?.isPlay = true
                // voice_url is used when voice_id is positive, otherwise voice_example. A missing
                // value becomes an empty string.
                val url = if ((adapter?.data?.get(event.position)?.voice_id ?: 0L) > 0L) {
                    adapter?.data?.get(event.position)?.voice_url ?: ""
                } else {
                    adapter?.data?.get(event.position)?.voice_example ?: ""
                }
                val part = AudioPart(url, 0)
                // A fresh proxy gets its own listener, and that listener captures this event's
                // position.
                chatVoiceProxy = ChatVoiceProxy()
                chatVoiceProxy.setOnVoicePlayListener(object : ChatVoiceProxy.OnVoicePlayListener {
                    override fun onPlayFinished(audioPart: AudioPart?) {
                        isPlay = false
                        // The bounds are checked again because onResume may have replaced the data
                        // before playback finished.
                        if (event.position < adapter?.data?.size ?: 0) {
                            adapter?.data?.get(event.position)?.isPlay = false
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onBufferingEnd() {}
                    // isPlay is set true again when buffering starts, even if a pause has cleared
                    // it since.
                    override fun onBufferingStart() {
                        isPlay = true
                    }

                    override fun onPlayerError() {
                    }
                })
                chatVoiceProxy.play(part)
                adapter?.notifyDataSetChanged()
                liveEvent(
                    this,
                    "click",
                    "sound", hashMapOf("topic_id" to adapter?.data?.get(event.position)?.voice_tid, "type" to "list_listen_example")
                )
            }
        } else {
            // A different position: the old item's flag is cleared if it is still in range, the
            // old proxy is stopped, and the new item starts.
            isPlay = true
            if (mPlayPosition < adapter?.data?.size ?: 0) {
                adapter?.data?.get(mPlayPosition)?.isPlay = false
            }
            chatVoiceProxy.onStop()
            adapter?.data?.get(event.position)?.isPlay = true
            val url = if ((adapter?.data?.get(event.position)?.voice_id ?: 0L) > 0L) {
                adapter?.data?.get(event.position)?.voice_url ?: ""
            } else {
                adapter?.data?.get(event.position)?.voice_example ?: ""
            }
            val part = AudioPart(url, 0)
            chatVoiceProxy = ChatVoiceProxy()
            chatVoiceProxy.setOnVoicePlayListener(object : ChatVoiceProxy.OnVoicePlayListener {
                override fun onPlayFinished(audioPart: AudioPart?) {
                    isPlay = false
                    if (event.position < adapter?.data?.size ?: 0) {
                        adapter?.data?.get(event.position)?.isPlay = false
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onBufferingEnd() {}
                override fun onBufferingStart() {
                    isPlay = true
                }

                override fun onPlayerError() {
                }
            })
            chatVoiceProxy.play(part)
            adapter?.notifyDataSetChanged()
            liveEvent(
                this,
                "click",
                "sound", hashMapOf("topic_id" to adapter?.data?.get(event.position)?.voice_tid, "type" to "list_listen_example")
            )
        }
        // The position is recorded after either branch, so the next click compares against it.
        mPlayPosition = event.position
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, VoiceTopicActivity::class.java))
        }
    }

    /**
     * The iv_back click also ends up here, so both paths stop playback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        chatVoiceProxy.onStop()
    }
}
