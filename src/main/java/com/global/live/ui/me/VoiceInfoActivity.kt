/*
 * Lets the user record a short voice clip, or replay and delete a previously published one, and
 * then publish it. initView reads the launch extras, wires the record layout's start and stop
 * callbacks and starts a looping text rotation on tv_content. A stopped recording longer than two
 * seconds goes through convertVoice to recordDone, which stores curPath, curFmt and curDuration.
 * Playback and deletion branch on curUrl: non-empty means the voice came from the data extra and
 * lives on the server, and empty means the local recording is used. The tv_content view carries
 * the rotation, fade-out and playback countdown runnables, and onDestroy stops the player and
 * removes the rotation and fade-out callbacks.
 */
package com.global.live.ui.me

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.post.PostApi
import com.global.live.base.BaseActivity
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.MainActivity
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.chat.utils.SoundUploader
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.json.VoiceInfoDataJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.widget.RippleBackground
import com.global.live.ui.live.widget.record.OnRecordListener
import com.global.live.ui.live.widget.record.OnTimeListener
import com.global.live.ui.live.widget.record.VoiceRecordLayout
import com.global.live.utils.ToastUtil
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.Loading
import com.global.live.widget.SafeLottieAnimationView
import com.solvevio.common.PathManager
import com.solvevio.components.log.ZLog
import com.solvevio.json.JSON
import com.solvevio.media.FFmpeg
import org.json.JSONException
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.io.File

class VoiceInfoActivity : BaseActivity(), View.OnClickListener {
    private var isRecording = false
    /**
     * Index into my_voice_config.contents of the next line animView shows; it wraps to 0 once it
     * reaches textCount.
     */
    private var curIndex = 0
    var data: String? = null
    var curPlayTime: Long = 0
    /**
     * Size of the configured contents list, captured at the end of initView. animView only runs
     * while the live list still has at least this many entries, so a shorter list pauses the
     * rotation instead of indexing past its end.
     */
    var textCount = 0
    /**
     * Replaced by a fresh instance on every play, so the onStop calls in deleteVoice and onDestroy
     * reach whichever proxy played last; the record layout was bound to the instance created here.
     */
    private var chatVoiceProxy: ChatVoiceProxy = ChatVoiceProxy()
    /**
     * Format and path of the accepted local recording. Both are filled by recordDone from
     * convertVoice's result, cleared by deleteVoice, and uploaded by publicVoice.
     */
    private var curFmt = ""
    private var curPath = ""
    /**
     * Length in whole seconds of the accepted recording, read from the record layout; it seeds the
     * play countdown and is the published duration.
     */
    private var curDuration = 0
    /**
     * Decides whether a tap on the lottie view stops or starts playback; the player's finish and
     * error callbacks set it back to false.
     */
    var isPlay = false
    /**
     * Previously published voice parsed from the data extra; it stays null when the extra is null
     * or empty.
     */
    var voiceJson: VoiceFeedJson? = null
    /**
     * Launch source from the intent. Value 7 selects the hidden back image and, after publishing,
     * a jump to url. eventFrom is the analytics value derived from it: 1 for 7, 2 otherwise.
     */
    var from: Int = 0
    var eventFrom = 0
    var url: String? = ""
    /**
     * Server URL of the published voice; non-empty switches delete and play to the server path.
     * recordDone and deleteVoice clear it.
     */
    var curUrl = ""
    override fun getLayoutResId(): Int {
        return R.layout.activity_voice_information
    }

    override fun initView() {
        from = intent.getIntExtra("from", 0)
        url = intent.getStringExtra("url")
        data = intent.getStringExtra("data")
        // Value 7 hides the title's back image and keeps the skip button, while every other value
        // hides skip instead. Both branches tag the show event and the record layout with the
        // matching eventFrom.
        when (from) {
            7 -> {
                findViewById<CommonTitleView>(R.id.common_title).hideLeftImg()
                liveEvent(this, "show", "register_record", hashMapOf("from" to 1))
                findViewById<VoiceRecordLayout>(R.id.record_status_layout).from = 1
                eventFrom = 1
            }
            else -> {
                findViewById<TextView>(R.id.tv_skip).visibility = View.INVISIBLE
                liveEvent(this, "show", "register_record", hashMapOf("from" to 2))
                findViewById<VoiceRecordLayout>(R.id.record_status_layout).from = 2
                eventFrom = 2
            }
        }
        // An empty data string, including the open() default, leaves voiceJson null, so the screen
        // starts in record mode.
        if (data != null && data!!.isNotEmpty()) {
            voiceJson = JSON.parseObject(data, VoiceFeedJson::class.java)
        }
        findViewById<FakeBoldTextView>(R.id.tv_content_title).text =
            LiveConfig.getLiveConfig().my_voice_config?.title
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_skip).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_done).setOnClickListener(this)
        // The record layout owns press handling on iv_start and reports back through the listeners
        // set below.
        findViewById<VoiceRecordLayout>(R.id.record_status_layout).registerVoiceControl(findViewById(R.id.iv_start));
        findViewById<VoiceRecordLayout>(R.id.record_status_layout).bindChatVoiceProxy(chatVoiceProxy)
        findViewById<VoiceRecordLayout>(R.id.record_status_layout).setOnOnRecordListener(
            object : OnRecordListener {
                override fun start() {
                    isRecording = true
                    findViewById<RippleBackground>(R.id.ripple_background).startRippleAnimation()
                }

                override fun stop(path: String) {
                    // Recordings of two seconds or less are rejected: the file is not converted,
                    // the timer label resets to 0s and a toast event is logged. For example,
                    // duration 2 is rejected while 3 goes on to convertVoice.
                    if (findViewById<VoiceRecordLayout>(R.id.record_status_layout).duration > 2) {
                        convertVoice(path)
                    } else {
                        ToastUtil.showLENGTH_SHORT(R.string.The_minimum_recording)
                        findViewById<FakeBoldTextView>(R.id.tv_record_time).text = "0s"
                        liveEvent(
                            this@VoiceInfoActivity,
                            "show",
                            "register_recorded_toast",
                            hashMapOf("from" to eventFrom)
                        )
                    }
                    // Recording state and the ripple end whether or not the clip was accepted.
                    isRecording = false
                    findViewById<RippleBackground>(R.id.ripple_background).stopRippleAnimation()
                }

                override fun cancel() {
                    // A cancelled recording only ends the recording state and ripple; the timer
                    // label keeps its last value.
                    isRecording = false
                    findViewById<RippleBackground>(R.id.ripple_background).stopRippleAnimation()
                }
            }
        )
        findViewById<VoiceRecordLayout>(R.id.record_status_layout).setOnTimeListener(object :
            OnTimeListener {
            override fun onTime(time: Int) {
                findViewById<FakeBoldTextView>(R.id.tv_record_time).text = "${time}s"
            }

            override fun onTimeFinish() {
                ToastUtil.showLENGTH_SHORT(R.string.The_maximum_recording)
            }
        })
        // Starts the three-second text rotation loop, which reschedules itself until onDestroy
        // removes it.
        findViewById<FakeBoldTextView>(R.id.tv_content).post(runnable)
        // With a published voice the screen opens in playback mode, showing its duration and the
        // delete button; iv_done is not shown here, and only recordDone makes it visible.
        voiceJson?.let {
            curUrl = it.voice_url ?: ""
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_record_time).text = "${voiceJson?.duration}s"
            findViewById<TextView>(R.id.tv_hold).text =
                resources.getString(R.string.Click_to_play)
            // Seeds the countdown with the published duration so the first play counts down from
            // it.
            curPlayTime = voiceJson?.duration ?: 0
        }
        textCount =
            LiveConfig.getLiveConfig().my_voice_config?.contents?.size ?: 0
    }

    /**
     * Shows the next line every 3 seconds. In one cycle the text changes at 0 s and fades in over
     * 1 s. At 2 s dismissRunnable starts a 1 s fade-out, so the text is invisible again at 3 s
     * when the next line appears.
     */
    val runnable = object : Runnable {
        override fun run() {
            animView()
            findViewById<FakeBoldTextView>(R.id.tv_content).postDelayed(this, 3 * 1000)
        }
    }

    private var animAlphaIn: ObjectAnimator? = null

    private var animAlphaOut: ObjectAnimator? = null


    private fun animView() {
        // Proceeds only when the list is non-empty and not shorter than textCount. For example,
        // textCount 3 with a live list of 3 cycles indices 0, 1, 2, 0, while a list shrunk to 2
        // skips every tick.
        if ((LiveConfig.getLiveConfig().my_voice_config?.contents?.size
                ?: 0) >= textCount && (LiveConfig.getLiveConfig().my_voice_config?.contents?.size
                ?: 0) > 0
        ) {
            if (curIndex >= textCount) {
                curIndex = 0
            }
            findViewById<FakeBoldTextView>(R.id.tv_content).text =
                LiveConfig.getLiveConfig().my_voice_config?.contents?.get(curIndex)?.trim()
            animAlphaIn =
                ObjectAnimator.ofFloat(findViewById<FakeBoldTextView>(R.id.tv_content), "alpha", 0f, 1f)
            animAlphaIn?.duration = 1000
            animAlphaIn?.start()
            findViewById<FakeBoldTextView>(R.id.tv_content).postDelayed(dismissRunnable, 2 * 1000)
            curIndex++
        }
    }


    /**
     * Fades tv_content out over 1 s; animView posts it 2 s after each fade-in starts.
     */
    val dismissRunnable = object : Runnable {
        override fun run() {

            animAlphaOut =
                ObjectAnimator.ofFloat(
                    findViewById<FakeBoldTextView>(R.id.tv_content),
                    "alpha",
                    1f,
                    0f
                )
            animAlphaOut?.duration = 1000
            animAlphaOut?.start()
        }
    }

    /**
     * Shows curPlayTime, then counts it down once per second. Starting from 3 it shows 3, 2, 1, 0,
     * and then keeps showing 0 because negatives are clamped, until cancelLottie removes it.
     */
    val playTimeRunnable = object : Runnable {
        override fun run() {
            if (curPlayTime < 0)
                curPlayTime = 0
            findViewById<FakeBoldTextView>(R.id.tv_record_time).text = "${curPlayTime}s"
            curPlayTime--
            findViewById<FakeBoldTextView>(R.id.tv_content).postDelayed(this, 1 * 1000)
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by reference against findViewById results, so each branch handles
        // exactly one clickable view.
        when (v) {
            findViewById<ImageView>(R.id.iv_delete) -> {
                // A server voice must be deleted remotely before the screen resets; a local
                // recording is just cleared.
                if (curUrl.isNotEmpty())
                    deleteUrlVoice()
                else
                    deleteVoice()
                liveEvent(this, "click", "register_recorded_delete", hashMapOf("from" to eventFrom))
            }

            findViewById<TextView>(R.id.tv_skip) -> {
                liveEvent(this, "click", "register_record_skip", hashMapOf("from" to eventFrom))
                MainActivity.openUrl(this, url)
            }
            findViewById<ImageView>(R.id.iv_done) -> {

                liveEvent(this, "click", "register_recorded_ok", hashMapOf("from" to eventFrom))
                publicVoice()
            }
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie) -> {
                // While playing, a tap stops the proxy and resets the display; otherwise it
                // restarts the countdown from the full duration and plays.
                if (isPlay) {
                    chatVoiceProxy.onStop()
                    cancelLottie()
                } else {
                    liveEvent(this, "click", "register_recorded_play", hashMapOf("from" to eventFrom))
                    // Removing first keeps a single countdown chain even if an earlier one is
                    // still posted.
                    findViewById<FakeBoldTextView>(R.id.tv_content).removeCallbacks(playTimeRunnable)
                    curPlayTime = if (curUrl.isNotEmpty()) {
                        voiceJson?.duration ?: 0
                    } else {
                        curDuration.toLong()
                    }
                    findViewById<FakeBoldTextView>(R.id.tv_content).post(playTimeRunnable)
                    findViewById<SafeLottieAnimationView>(R.id.iv_lottie).playAnimation()
                    // The server voice wins when both exist, and the local file plays only when no
                    // server URL is set. If neither applies, the animation and countdown still
                    // start but isPlay stays false.
                    if (voiceJson != null && curUrl.isNotEmpty()) {
                        val audio = AudioPart(curUrl, 0)
                        // Each play creates a new proxy with its own listener; both the finish and
                        // the error path reset the animation and isPlay.
                        chatVoiceProxy = ChatVoiceProxy()
                        chatVoiceProxy.setOnVoicePlayListener(object :
                            ChatVoiceProxy.OnVoicePlayListener {
                            override fun onBufferingStart() {}
                            override fun onBufferingEnd() {}

                            override fun onPlayerError() {
                                cancelLottie()
                                isPlay = false
                            }

                            override fun onPlayFinished(audio: AudioPart?) {
                                cancelLottie()
                                isPlay = false
                            }
                        })
                        chatVoiceProxy.play(audio)
                        isPlay = true

                    } else if (curPath.isNotEmpty()) {
                        chatVoiceProxy = ChatVoiceProxy()
                        val audio = AudioPart(curPath, 0)
                        chatVoiceProxy.setOnVoicePlayListener(object :
                            ChatVoiceProxy.OnVoicePlayListener {
                            override fun onBufferingStart() {}
                            override fun onBufferingEnd() {}

                            override fun onPlayerError() {
                                cancelLottie()
                                isPlay = false
                            }

                            override fun onPlayFinished(audio: AudioPart?) {
                                cancelLottie()
                                isPlay = false
                            }
                        })
                        chatVoiceProxy.play(audio)
                        isPlay = true

                    }
                }
            }
        }
    }

    /**
     * Stops the lottie on its last frame, restores the full-duration label of whichever source is
     * active and stops the countdown. It is called on a manual stop and from the player's finish
     * and error callbacks.
     */
    fun cancelLottie() {
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie).cancelAnimation()
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie).setFrame(
            findViewById<SafeLottieAnimationView>(
                R.id.iv_lottie
            ).maxFrame.toInt()
        )
        curPlayTime = if (curUrl.isNotEmpty()) {
            voiceJson?.duration ?: 0
        } else {
            curDuration.toLong()
        }
        findViewById<FakeBoldTextView>(R.id.tv_record_time).text = "${curPlayTime}s"
        findViewById<FakeBoldTextView>(R.id.tv_content).removeCallbacks(playTimeRunnable)
    }

    /**
     * Deletes the published voice on the server by voiceJson's id and resets the screen only on
     * success; on error the state stays and the error is toasted. bindUntilEvent ties the
     * subscription to the activity lifecycle.
     */
    private fun deleteUrlVoice() {
        Loading.showLoading(this)
        PostApi().voiceDelete(voiceJson?.voice_id).mainThread()
            .compose(bindUntilEvent()).subscribe({
                Loading.dismiss(this)
                deleteVoice()
            }, {
                Loading.dismiss(this)
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    /**
     * Returns to record mode. It hides the play, delete and done controls, clears path, format and
     * url so later taps find nothing to play, and stops playback; curDuration and voiceJson keep
     * their values.
     */
    fun deleteVoice() {

        findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie).visibility = View.INVISIBLE
        curPath = ""
        curFmt = ""
        curUrl = ""
        findViewById<ImageView>(R.id.iv_done).visibility = View.INVISIBLE
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie).visibility =
            View.INVISIBLE
        findViewById<FakeBoldTextView>(R.id.tv_record_time).text = "0s"
        findViewById<TextView>(R.id.tv_hold).text =
            resources.getString(R.string.Hold_to_record)
        chatVoiceProxy.onStop()
    }

    /**
     * The emitted JSONObject carries fmt and path; recordDone receives it as a string and parses
     * it back into the same two keys.
     */
    private fun convertVoice(path: String) {
        val f = File(path)
        Loading.showLoading(this)
        // Converts the recorded wav to aac off the main thread; falls back to the wav file
        Observable.unsafeCreate<JSONObject> {
            val args = JSONObject()
            val output = File(PathManager.getInstance().chatDir(), f.name + ".aac")
            // Removes a stale output so the existence check after wavToAac reflects this
            // conversion only.
            if (output.exists())
                output.delete()
            val input = f.absolutePath
            val inputFile = File(input)
            // A missing input is only logged; conversion is still attempted, and the wav fallback
            // below then reports the same path.
            if (!inputFile.exists()) {
                ZLog.e("文件不存在")
            }
            FFmpeg.wavToAac(input, output.absolutePath)
            if (output.exists()) {
                try {
                    args.put("fmt", "aac")
                    args.put("path", output.absolutePath)
                    it.onNext(args)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    it.onError(e)
                }
                // The source wav is deleted only after the aac result has been emitted.
                if (inputFile.exists())
                    inputFile.delete()
            } else {
                try {
                    args.put("fmt", "wav")
                    args.put("path", input)
                    it.onNext(args)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    it.onError(e)
                }

            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                Loading.dismiss(this)
                recordDone(it.toString())
            }, {
                Loading.dismiss(this)
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    /**
     * Switches to playback mode for the new recording and snapshots its duration; it is called
     * only from convertVoice's success path.
     */
    private fun recordDone(data: String?) {
        val args = JSONObject(data)
        curFmt = args.optString("fmt")
        curPath = args.optString("path")
        // An accepted recording replaces any server voice, so delete and play must go
        // through the local file from now on.
        curUrl = ""
        // Read from the record layout, the same value the stop callback checked against two
        // seconds.
        curDuration = findViewById<VoiceRecordLayout>(R.id.record_status_layout).duration
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_done).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
        findViewById<FakeBoldTextView>(R.id.tv_record_time).text =
            "${findViewById<VoiceRecordLayout>(R.id.record_status_layout).duration}s"
        findViewById<TextView>(R.id.tv_hold).text =
            resources.getString(R.string.Click_to_play)
    }

    /**
     * Uploads the file at curPath as curFmt, then publishes it with the accepted recording's
     * duration. A failed upload only dismisses the loading dialog.
     */
    fun publicVoice() {
        // Shown before the upload; the success, publish-error and upload-failure branches below
        // all dismiss it.
        Loading.showLoading(this)
        SoundUploader(
            curPath,
            curFmt,
            "chat",
            object : SoundUploader.UploadListener {
                override fun onUploadFinish(
                    isSucc: Boolean,
                    voiceUrl: String?,
                    origin: String?
                ) {
                    if (isSucc) {
                        PostApi()
                            .publishMyVoice(
                                curDuration,
                                voiceUrl,
                                from
                            )
                            .mainThread()
                            .subscribe(object : Action1<VoiceInfoDataJson> {
                                override fun call(t: VoiceInfoDataJson?) {
                                    // Only launch source 7 continues to url; every source then
                                    // toasts success and closes the screen.
                                    when (from) {
                                        7 -> MainActivity.openUrl(this@VoiceInfoActivity, url)
                                        else -> {
                                        }
                                    }
                                    ToastUtil.showLENGTH_SHORT(R.string.Release_success)
                                    Loading.dismiss(this@VoiceInfoActivity)
                                    finish()
                                }
                            }, object : Action1<Throwable> {
                                override fun call(it: Throwable?) {
                                    Loading.dismiss(this@VoiceInfoActivity)
                                    ToastUtil.showLENGTH_SHORT(it)
                                }
                            })
                    } else {
                        Loading.dismiss(this@VoiceInfoActivity)
                    }
                }
            }).upload()
    }

    /**
     * Stops playback and the fade animators and removes the rotation and fade-out callbacks so
     * they stop posting to the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatVoiceProxy.onStop()
        animAlphaIn?.cancel()
        animAlphaOut?.cancel()
        findViewById<FakeBoldTextView>(R.id.tv_content).removeCallbacks(runnable)
        findViewById<FakeBoldTextView>(R.id.tv_content).removeCallbacks(dismissRunnable)
    }

    companion object {
        /**
         * Puts all three extras even when they are null; initView reads from as an int defaulting
         * to 0, and a null or empty data means no published voice.
         */
        fun open(context: Context, from: Int? = 0, data: String? = "", url: String? = "") {
            context.startActivity(Intent(context, VoiceInfoActivity::class.java).apply {
                putExtra("from", from)
                putExtra("data", data)
                putExtra("url", url)
            })
        }
    }
}
