/*
 * A guide card that shows a gendered title with a random number, a description chosen by whether a
 * countdown exists, a pulsing record button and an optional live countdown. Callers pass data
 * through showOption and then call play, which starts the timer and the pulse. The countdown
 * reposts itself every second from voiceFeedJson's count_down and startDownTime until it runs out,
 * then calls performDismiss, which stops everything and invokes hide. Clicking the button fetches
 * the voice topic and opens the recording screen.
 */
package com.global.live.ui.related.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.post.PostApi
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.activity.VoiceRecordActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.RecordVoiceJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.RxLifecycleUtil
import com.solvevio.json.JSON
import kotlinx.android.synthetic.main.layout_related_guide.view.*

class RelatedGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), View.OnClickListener {
    // Each animator scales the button 1.0 to 1.1 and back; init sets them to 1500 ms and infinite
    // repeats, so they run until removeCallbacks cancels them.
    val animScaleX by lazy {
        ObjectAnimator.ofFloat(tv_go_to_record, "scaleX", 1.0f, 1.1f, 1.0f)
    }

    val animScaleY by lazy {
        ObjectAnimator.ofFloat(tv_go_to_record, "scaleY", 1.0f, 1.1f, 1.0f)
    }

    val postApi by lazy {
        PostApi()
    }

    // Holds count_down from the last showOption call, or 0 when the feed or its count_down is
    // null; a value above 0 enables the timer in play.
    var duration: Long? = null
    var voiceFeedJson: VoiceFeedJson? = null
    // Invoked by performDismiss when the countdown ends.
    var hide: (() -> Unit)? = null

    init {
        inflate(context, R.layout.layout_related_guide, this)
        tv_go_to_record.setOnClickListener(this)
        wiv_cover_guide.setImageResource(R.drawable.ic_related_guide_bg)
        animScaleX.duration = 1500
        animScaleX.repeatCount = ValueAnimator.INFINITE
        animScaleY.duration = 1500
        animScaleY.repeatCount = ValueAnimator.INFINITE
    }

    // Removing itself first keeps only one tick queued, even if setDownTime was also called
    // directly.
    val broadcastTimeRunnable by lazy{
        object:Runnable{
            override fun run() {
                removeCallbacks(this)
                setDownTime()
            }
        }
    }
    // Remaining seconds are count_down minus whole seconds since startDownTime; for count_down 60
    // started 15400 ms ago, 15 s pass and 45 is shown.
    fun setDownTime(){
        //倒计时
        val l = (voiceFeedJson?.count_down?:0L) - ((System.currentTimeMillis()-(voiceFeedJson?.startDownTime?:0L))/1000)
        if (l > 0) {
            tv_duration.text = NumberUtils.getEndTimeString(l)
            postDelayed(broadcastTimeRunnable,1000)
        } else {
            performDismiss()
        }
    }

    override fun onClick(v: View?) {
        // The click is handled only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                tv_go_to_record -> {
                    // The request is bound to the context's lifecycle, and the result is handled
                    // on the main thread.
                    postApi.getVoiceTopic(voiceFeedJson?.voice_tid)
                            .mainThread()
                            .compose(RxLifecycleUtil.bindUntilEvent(context))
                            .progressSubscribe({data ->
                                data?.voice_topic?.let{
                                    val json = RecordVoiceJson(it.voice_tid, it.title, it.voice_example,
                                            it.content_example, null, it.voice_id, it.voice_url)
                                    // request code is offset by the card type
                                    val requestCode = (voiceFeedJson?.card_type ?: 0) + 1000
                                    // For card_type 3 the request code is 1003, and it is 1000
                                    // when card_type is null.
                                    VoiceRecordActivity.open(context, JSON.toJSONString(json), requestCode)
                                    liveEvent(context, "click", "special_social_card",
                                            HashMap<String, Any?>().apply {
                                                this["type"] = voiceFeedJson?.card_type
                                            })
                                }
                            },context)
                }
            }
        }
    }

    fun showOption(voiceFeedJson: VoiceFeedJson?, gender: Int) {
        this.duration = voiceFeedJson?.count_down ?: 0L
        // Cancels any tick and animation from a previous call before the new data replaces
        // voiceFeedJson.
        removeCallbacks()
        this.voiceFeedJson = voiceFeedJson
        // Gender 2 selects the girl text and any other value the boy text, each filled with a
        // random number from 100 to 500.
        if (gender == 2) {
            tv_guide_title.text = context.getString(R.string.There_is_a_girl_named,(100..500).random().toString())
        }else{
            tv_guide_title.text = context.getString(R.string.There_is_a_boy_named,(100..500).random().toString())
        }
        if ((duration ?: 0L) > 0) {
            tv_guide_desc.setText(R.string.At_least_one_topic_has_been_recorded_successfully)
        } else {
            tv_guide_desc.setText(R.string.Recording_a_voice_can_not_only_skip)
        }
    }

    fun play() {
        // The timer is shown only when both a countdown and a start time are positive; otherwise
        // it stays INVISIBLE so the layout keeps its space.
        if ((duration ?: 0L) > 0) {
            val startDownTime = voiceFeedJson?.startDownTime?:0L
            if (startDownTime > 0) {
                tv_duration.visibility = View.VISIBLE
                setDownTime()
            } else {
                tv_duration.visibility = View.INVISIBLE
            }
        } else {
            tv_duration.visibility = View.INVISIBLE
        }
        // The pulse runs only on Android N and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            animScaleX?.start()
            animScaleY?.start()
        }
    }

    fun removeCallbacks() {
        removeCallbacks(broadcastTimeRunnable)
        animScaleX?.cancel()
        animScaleY?.cancel()
    }

    fun performDismiss() {
        removeCallbacks()
        hide?.invoke()
    }

    // Stops the queued tick and the animators so neither keeps running once the view leaves the
    // window.
    override fun onDetachedFromWindow() {
        removeCallbacks()
        super.onDetachedFromWindow()
    }
}
