/*
 * Room seat strip with a fixed host seat, a horizontally scrolling row of seats and a separate
 * view for the current user's own seat. initGod fills the row, setMicData numbers the visible
 * seats and routes the user's own mic entry to the user view before passing the room data to the
 * base class, and onVolumeChanged animates that view while the user speaks.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomMic
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import rx.android.schedulers.AndroidSchedulers

class GreedyMicrophoneParentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseMicrophoneParentView(context, attrs, defStyleAttr) {

    var microphoneWidth: Int = 0

    init {
        inflate(context, R.layout.layout_microphone_parent_greedy, this)
        // Width shared by the host seat and every seat built in initGod.
        microphoneWidth = UIUtils.dpToPx(44f)
        // Both special seats start with placeholder mic data whose on_call is -1 until setMicData
        // supplies real entries.
        findViewById<GreedyMicrophoneView>(R.id.microphone_host).setData(MicJson(1000).apply {
            on_call = -1
        })
        findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).setData(MicJson(3000).apply {
            on_call = -1
        })

        findViewById<GreedyMicrophoneView>(R.id.microphone_host).layoutParams.apply {
            width = microphoneWidth
        }

    }


    override fun getHost(): BaseMicrophoneView {
        return findViewById(R.id.microphone_host)
    }

    override fun getHostAvatar(): View? {
        return host?.findViewById(R.id.rl_avatar)
    }

    /**
     * There is no boss seat in this layout.
     */
    override fun getBoss(): AppBaseMicrophoneView? {
        return null
    }

    override fun getBossAvatar(): View? {
        return boss?.findViewById(R.id.rl_avatar)
    }

    override fun setMicData(micRoomInfo: RoomMic?): Boolean {
        val microphoneView = findViewById<LinearLayout>(R.id.ll_god)
        var atScreenPos = 0
        var selfPos = 0
        // Hidden seats are skipped, so positions stay contiguous: visible, hidden, visible seats
        // get 1 and 2. Every child must be a GreedyMicrophoneView or the cast throws.
        for (i in 0 until microphoneView.childCount) {
            val item = microphoneView.getChildAt(i) as GreedyMicrophoneView
            if (item.visibility == View.VISIBLE) {
                atScreenPos++
                item.setRealPos(atScreenPos)
                if (HiyaBase.isSelf(item.getMicJson()?.member?.id)) {
                    selfPos = atScreenPos
                }
            }
        }

        var isSelfHost = false
        // When the current user holds a mic entry, the user view shows it with the on-screen
        // position found above.
        if (!micRoomInfo?.mic_list.isNullOrEmpty()) {
            for (mic in micRoomInfo?.mic_list!!) {
                if (HiyaBase.isSelf(mic.member?.id)) {
                    findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).setData(mic)
                    findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).setRealPos(selfPos)
                    isSelfHost = true
                }
            }
        }

        // For the room host the user view is emptied.
        if (RoomInstance.getInstance().isHost()) {
            findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).showEmpty()
        }

        // Without a mic entry of their own, the user view falls back to the placeholder.
        if (!isSelfHost) {
            findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).setData(MicJson(3000).apply {
                on_call = -1
            })
        }
        findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).updateUserData()
        return super.setMicData(micRoomInfo)
    }


    override fun initGod(mic_cnt: Int?) {
        godViews.clear()
        mic_cnt ?: return
        // Always creates fifteen seats numbered 1 to 15; mic_cnt only decides whether any are
        // built.
        for (i in 1 until 16) {
            val item = GreedyMicrophoneView(context)
            item.layoutParams = ViewGroup.MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = UIUtils.dpToPx(5f)
            }
            godViews.add(item)
            item.setData(MicJson(i))
            findViewById<LinearLayout>(R.id.ll_god).addView(item)
        }

        // In RTL layouts the row is scrolled to its far end after layout, once its width is known.
        if (Language2Util.isRtl()) {
            post {
                findViewById<HorizontalScrollView>(R.id.horizontalScrollView).scrollTo(findViewById<LinearLayout>(R.id.ll_god).width, 0)
            }
        }
    }

    override fun onVolumeChanged(uids: MutableList<Long>?) {
        super.onVolumeChanged(uids)
        // 如果是我自己在说话
        if (uids?.contains(HiyaBase.mid) == true && !RoomInstance.getInstance().isHost()) {
            // The animation runs on the main thread because it touches views; the host never gets
            // it.
            AndroidSchedulers.mainThread().createWorker().schedule {
                findViewById<GreedyMicrophoneUserView>(R.id.microphone_user).startAnim()
            }
        }
    }
}
