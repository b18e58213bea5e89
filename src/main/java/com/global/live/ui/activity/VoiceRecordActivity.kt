/*
 * Runs a screen where the user records a voice clip for a topic, listens to it and publishes it.
 * initView turns the intent's JSON string into recordVoiceJson and wires the press-to-record
 * layout. initVoice then either shows the user's existing voice with its likes or offers an
 * example clip. When a recording stops, convertVoice turns the WAV file into AAC off the main
 * thread. recordDone then shows a done overlay that plays the clip, and its confirm button uploads
 * the file, publishes it, posts RecordDoneEvent and closes the screen. isRecording blocks preview
 * playback while the user is recording.
 */
package com.global.live.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.post.PostApi
import com.global.live.base.BaseActivity
import com.global.live.event.RecordDoneEvent
import com.global.live.json.EmptyJson
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.chat.utils.SoundUploader
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.json.RecordVoiceJson
import com.global.live.ui.live.net.json.VoiceLikeDataJson
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.live.widget.record.OnRecordListener
import com.global.live.ui.live.widget.record.VoiceRecordLayout
import com.global.live.ui.voice.VoiceLikesMemberAdapter
import com.global.base.utils.DateUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.user.GendeLinearLayout
import com.solvevio.common.PathManager
import com.solvevio.components.log.ZLog
import com.solvevio.json.JSON
import com.solvevio.media.FFmpeg

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class VoiceRecordActivity : BaseActivity() {

    /**
     * Entry source read from the intent in initView; it is passed unchanged as the last argument
     * of publishVoice when the clip is published.
     */
    var from:Int = 0
    /**
     * Parsed from the "data" extra in initView; every later step reads topic_id, voice_id, voice
     * URLs and texts from it through safe calls, so a null value just leaves those views
     * unchanged.
     */
    var recordVoiceJson:RecordVoiceJson? = null
    /**
     * Shared by the record layout (via bindChatVoiceProxy) and the preview buttons in initVoice;
     * each preview click replaces its play listener before calling play.
     */
    val chatVoiceProxy = ChatVoiceProxy()
    /**
     * Separate player for the done overlay, so its listener and stop calls do not disturb the
     * preview listener installed on chatVoiceProxy.
     */
    private val voicePlayProxy = ChatVoiceProxy()
    /**
     * Set in the record listener's start and cleared in stop and cancel; preview click handlers
     * return early while it is true.
     */
    var isRecording:Boolean = false
    val postApi: PostApi = PostApi()
    /**
     * Tracks whether the done overlay is playing, so the overlay's play button can toggle between
     * stop and replay.
     */
    var isPlay = false

    companion object {
        /**
         * data must be a JSON string that parses to RecordVoiceJson; from defaults to 0 and is
         * read back with the same default in initView.
         */
        fun open(context: Context, data: String, from:Int = 0) {
            context.startActivity(Intent(context, VoiceRecordActivity::class.java).apply {
                this.putExtra("data", data)
                this.putExtra("from", from)
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_voice_record
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val data = intent.getStringExtra("data")
        from = intent.getIntExtra("from", 0)
        recordVoiceJson = JSON.parseObject(data, RecordVoiceJson::class.java)
        liveEvent(this, "show", "sound_record", hashMapOf<String, Any?>().also {
            it["topic_id"] = recordVoiceJson?.topic_id
        })
        // Passes topic_id to the record layout before it is used.
        findViewById<VoiceRecordLayout>(R.id.record_status_layout).also {
            it.topic_id = recordVoiceJson?.topic_id
        }
        val statusHeight=StatusBarHeightUtil.getStatusBarHeight(this)
        // The content is shifted down by the status bar height through its top margin; the cast
        // assumes ll_content sits directly inside a FrameLayout.
        findViewById<LinearLayout>(R.id.ll_content).also {
            val lp: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = statusHeight
            it.layoutParams = lp
        }
        recordVoiceJson?.also {
            // The default layout text stays unless page_desc is non-empty.
            if(!it.page_desc.isNullOrEmpty()) {
                findViewById<FakeBoldTextView>(R.id.tv_content).setText(recordVoiceJson?.page_desc);
            }
        }
        // The layout is bound to the press background, the shared player and the listener below,
        // in that order, before any touch can start a recording.
        findViewById<VoiceRecordLayout>(R.id.record_status_layout)
            .registerVoiceControl(findViewById<ImageView>(R.id.iv_voice_record_press_bg))
        findViewById<VoiceRecordLayout>(R.id.record_status_layout)
            .bindChatVoiceProxy(chatVoiceProxy)
        findViewById<VoiceRecordLayout>(R.id.record_status_layout)
            .setOnOnRecordListener(object : OnRecordListener {
                override fun start() {
                    AdjustEventTracker.sendRecordCardGo()
                    findViewById<TextView>(R.id.tv_hold).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_start).alpha = 0.6f
                    findViewById<ImageView>(R.id.iv_voice_record_press_bg).alpha = 0.8f
                    isRecording = true
                }

                override fun stop(filePath: String) {
                    findViewById<TextView>(R.id.tv_hold).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_start).alpha = 1.0f
                    findViewById<ImageView>(R.id.iv_voice_record_press_bg).alpha = 1.0f
                    // Any preview playback on the shared proxy is stopped when a recording ends,
                    // before the result is handled.
                    chatVoiceProxy.onStop()
                    findViewById<ImageView>(R.id.iv_voice_play)
                        .setImageResource(R.drawable.ic_voice_record_play)
                    findViewById<ImageView>(R.id.iv_voice_play)
                        .setImageResource(R.drawable.ic_voice_record_play)
                    // Only recordings whose layout duration is above 2 go on to conversion; a
                    // duration of 2 or less logs a short-recording event, shows a toast and
                    // discards the take.
                    if (findViewById<VoiceRecordLayout>(R.id.record_status_layout).duration > 2) {
                        convertVoice(filePath)
                    } else {
                        liveEvent(this@VoiceRecordActivity, "show", "sound_short_toast", hashMapOf<String, Any?>().also {
                            it["topic_id"] = recordVoiceJson?.topic_id
                        })
                        ToastUtil.showLENGTH_SHORT(R.string.talking_time_short)
                    }
                    // Cleared after the branch, so preview clicks stay blocked until the stop
                    // handling has run.
                    isRecording = false
                }

                override fun cancel() {
                    findViewById<TextView>(R.id.tv_hold).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_start).alpha = 1.0f
                    findViewById<ImageView>(R.id.iv_voice_record_press_bg).alpha = 1.0f
                    isRecording = false
                }
            })
        // Mirrors the done-overlay animation horizontally in right-to-left layouts.
        if(RtlUtils.isRtl()) {
            findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).rotationY = 180f
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            liveEvent(this@VoiceRecordActivity, "click", "sound", hashMapOf<String, Any?>().also {
                it["topic_id"] = recordVoiceJson?.topic_id
                it["type"] = "delete_sound"
            })
            // Deletion only happens after the dialog is confirmed; the cancel path sends no
            // request.
            GLAlertDialog.Builder(this).setMessage(R.string.delete_voice_title)
                .setConfirm(R.string.Confirm) {
                    liveEvent(this@VoiceRecordActivity, "click", "sound", hashMapOf<String, Any?>().also {
                        it["topic_id"] = recordVoiceJson?.topic_id
                        it["type"] = "delete_sound_confirm"
                    })
                    Loading.showLoading(this@VoiceRecordActivity)
                    // bindUntilEvent ties the request to the activity lifecycle. On success the
                    // screen closes; on failure the loading spinner is dismissed and the error is
                    // shown, and the screen stays open.
                    postApi.voiceDelete(recordVoiceJson?.voice_id).mainThread().compose(bindUntilEvent())
                        .subscribe(object : Action1<EmptyJson?> {
                            override fun call(data: EmptyJson?) {
                                Loading.dismiss(this@VoiceRecordActivity)
                                onBackPressed()
                            }
                        }, object : Action1<Throwable?> {
                            override fun call(data: Throwable?) {
                                Loading.dismiss(this@VoiceRecordActivity)
                                ToastUtil.showLENGTH_SHORT(data)
                            }
                        })
                }.show()
        }
        // Runs last, after recordVoiceJson is parsed and the record layout is wired.
        initVoice()
    }

    @SuppressLint("SetTextI18n")
    private fun initVoice() {
        // A missing voice_id counts as 0, so only a positive id selects the "existing voice" mode;
        // anything else shows the example mode.
        val voiceId = recordVoiceJson?.voice_id ?: 0L
        if(voiceId > 0) {
            findViewById<TextView>(R.id.tv_voice).text = resources.getString(R.string.My_voice)
            findViewById<LinearLayout>(R.id.ll_voice_play).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_voice_play).setOnClickListener {
                //播放音频
                if (isRecording)
                    return@setOnClickListener
                // A null voice_url becomes an empty path rather than failing.
                val part = AudioPart(recordVoiceJson?.voice_url?:"", 0)
                chatVoiceProxy.setOnVoicePlayListener(object : ChatVoiceProxy.OnVoicePlayListener {
                    override fun onBufferingStart() {
                        findViewById<ImageView>(R.id.iv_voice_play).setImageResource(R.drawable.ic_voice_record_stop)
                    }

                    override fun onBufferingEnd() {
                    }

                    override fun onPlayFinished(audio: AudioPart?) {
                        findViewById<ImageView>(R.id.iv_voice_play).setImageResource(R.drawable.ic_voice_record_play)
                    }

                    override fun onPlayerError() {
                    }

                })
                chatVoiceProxy.play(part)
            }
            // Loads the likes for the existing voice; errors are ignored, so the like area keeps
            // its layout state.
            postApi.voiceLikes(recordVoiceJson?.voice_id).mainThread().compose(bindUntilEvent())
                .subscribe(object : Action1<VoiceLikeDataJson?> {
                    @SuppressLint("SetTextI18n")
                    override fun call(data: VoiceLikeDataJson?) {
                        // A null response body leaves the screen unchanged.
                        data?:return
                        if(data.list.isNotEmpty()) {
                            findViewById<LinearLayout>(R.id.ll_like).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.fl_record).visibility = View.INVISIBLE
                            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                            // Number of grid columns, from the screen width minus 64dp divided by
                            // 54dp and truncated. For example, at 3x density on a 1080px screen:
                            // (1080 − 192) / 162 = 5.48, so 5 columns.
                            val screenWidth = ((UIUtils.getScreenWidth() - UIUtils.dpToPxF(64f)) / UIUtils.dpToPxF(54f)).toInt()
                            val layoutManage = GridLayoutManager(this@VoiceRecordActivity, screenWidth)
                            findViewById<RecyclerView>(R.id.rv_likes).layoutManager = layoutManage
                            val adapter = VoiceLikesMemberAdapter(this@VoiceRecordActivity)
                            findViewById<RecyclerView>(R.id.rv_likes).adapter = adapter
                            // At most three rows are shown. With 5 columns the cap is 15, so a
                            // total of 20 shows the first 15 avatars and passes 5 to the "and
                            // others" text. A total under 15 hides that text and shows the whole
                            // list.
                            if(data.total >= screenWidth * 3) {
                                val list = data.list.subList(0, screenWidth * 3)
                                val count = data.total - screenWidth * 3
                                findViewById<TextView>(R.id.tv_others).text = resources.getString(R.string.and_other,count)
                                adapter.setData(list)
                            } else {
                                findViewById<TextView>(R.id.tv_others).visibility = View.GONE
                                adapter.setData(data.list)
                            }
                        }
                    }
                }, object : Action1<Throwable?> {
                    override fun call(t: Throwable?) {

                    }
                })
        } else {
            recordVoiceJson?.run {
                // The default tv_voice text stays unless the example description is non-empty.
                if(!recordVoiceJson?.example_voice_desc.isNullOrEmpty()){
                    findViewById<TextView>(R.id.tv_voice).text = recordVoiceJson?.example_voice_desc
                }
            }
            // Example mode hides the likes area and the delete button, and shows the record area.
            findViewById<LinearLayout>(R.id.ll_like).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_record).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
            when {
                // TextUtils.isEmpty is true for null too, so the click listener in the else branch
                // is only installed when an example URL was present.
                TextUtils.isEmpty(recordVoiceJson?.example_voice_url) -> findViewById<LinearLayout>(R.id.ll_voice_play).visibility = View.INVISIBLE
                else -> findViewById<LinearLayout>(R.id.ll_voice_play).setOnClickListener {
                    //播放音频
                    if(isRecording)
                        return@setOnClickListener
                    liveEvent(this@VoiceRecordActivity, "click", "voice_example", hashMapOf<String, Any?>().also {
                        it["topic_id"] = recordVoiceJson?.topic_id
                    })
                    // The !! relies on the when above, which sends null or empty example URLs to
                    // the hidden-button branch.
                    val part = AudioPart(recordVoiceJson?.example_voice_url!!, 0)
                    chatVoiceProxy.setOnVoicePlayListener(object : ChatVoiceProxy.OnVoicePlayListener {
                        override fun onBufferingStart() {
                            findViewById<ImageView>(R.id.iv_voice_play).setImageResource(R.drawable.ic_voice_record_stop)
                        }
                        override fun onBufferingEnd() {
                        }
                        override fun onPlayFinished(audio: AudioPart?) {
                            findViewById<ImageView>(R.id.iv_voice_play).setImageResource(R.drawable.ic_voice_record_play)
                        }
                        override fun onPlayerError() {
                        }
                    })
                    chatVoiceProxy.play(part)
                }
            }
        }
    }

    /**
     * Shows the loading spinner and builds a one-item observable that runs on the io scheduler.
     * Results come back on the main thread, where the spinner is dismissed and either recordDone
     * or an error toast follows.
     */
    private fun convertVoice(file:String) {
        val lastFile = File(file)
        Loading.showLoading(this)
         val ob: Observable<JSONObject> = Observable.unsafeCreate(object: Observable.OnSubscribe<JSONObject> {
            override fun call(subscriber: Subscriber<in JSONObject?>) {
                val result = JSONObject()
                // The AAC output goes in the chat directory under the recording's file name plus
                // ".aac"; any earlier file with that name is deleted first.
                val aacFile = File(PathManager.getInstance().chatDir(), lastFile.name + ".aac")
                if (aacFile.exists())
                    aacFile.delete()
                val wav_file = lastFile.absolutePath
                val wf = File(wav_file)
                // A missing source file is only logged; the conversion is still attempted and the
                // existence check below decides the outcome.
                if (!wf.exists()) {
                    ZLog.e("文件不存在")
                }
                //转换格式
                FFmpeg.wavToAac(wav_file, aacFile.absolutePath)
                // If the AAC file exists after the conversion, it is emitted as fmt "aac" and the
                // source WAV is deleted. Otherwise the original WAV path is emitted as fmt "wav",
                // so a failed conversion still yields something to upload.
                if (aacFile.exists()) {//转换aac
                    try {
                        result.put("fmt", "aac")
                        result.put("path", aacFile.absolutePath)
                        subscriber.onNext(result)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        subscriber.onError(e)
                    }

                    val sFile = File(wav_file)
                    if (sFile.exists())
                        sFile.delete()
                } else {//直接发送wav
                    try {
                        result.put("fmt", "wav")
                        result.put("path", wav_file)
                        subscriber.onNext(result)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        subscriber.onError(e)
                    }
                }

            }


        })
        ob.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<JSONObject?> {
                override fun call(jsonObject: JSONObject?) {
                    Loading.dismiss(this@VoiceRecordActivity)
                    // The result is passed as a JSON string and parsed again in recordDone for its
                    // "fmt" and "path" keys.
                    recordDone(jsonObject.toString())
                }
            }, object : Action1<Throwable?> {
                override fun call(data: Throwable?) {
                    Loading.dismiss(this@VoiceRecordActivity)
                    ToastUtil.showLENGTH_SHORT(data)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun recordDone(data:String) {
        liveEvent(this, "show", "record_success_pop", hashMapOf<String, Any?>().also {
            it["topic_id"] = recordVoiceJson?.topic_id
        })
        val json = JSONObject(data)
        val fmt = json.optString("fmt")
        val path = json.optString("path")
        findViewById<FrameLayout>(R.id.fl_done).visibility = View.VISIBLE
        // consume clicks so they don't reach the views underneath
        findViewById<FrameLayout>(R.id.fl_done).setOnClickListener {

        }
        // The overlay shows the signed-in user's avatar, name, gender and age next to the new
        // clip.
        findViewById<AvatarView>(R.id.avatar_view).setAvatar(AccountManager.getInstance().userInfo)
        findViewById<TextView>(R.id.tv_name).text = AccountManager.getInstance().userInfo.name
        val audioPart = AudioPart(path, 0)
        voicePlayProxy.setOnVoicePlayListener(object : ChatVoiceProxy.OnVoicePlayListener {
            override fun onBufferingStart() {

            }

            override fun onBufferingEnd() {

            }

            // When playback ends, the animation stops on its last frame and isPlay is cleared, so
            // the next tap on the play button replays the clip.
            override fun onPlayFinished(audio: AudioPart?) {
                findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).cancelAnimation()
                findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).frame = findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).maxFrame.toInt()
                isPlay = false
            }

            override fun onPlayerError() {

            }

        })
        // Playback and the animation start right away when the overlay opens, which is why isPlay
        // starts out true.
        voicePlayProxy.play(audioPart)
        isPlay = true
        findViewById<FrameLayout>(R.id.fl_done_play).setOnClickListener {
            // Each tap toggles the state. While playing it stops the player and parks the
            // animation on its last frame; otherwise it replays the same AudioPart and restarts
            // the animation.
            if(isPlay) {
                voicePlayProxy.onStop()
                findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).cancelAnimation()
                findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).frame = findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).maxFrame.toInt()
                isPlay = false
            } else {
                voicePlayProxy.play(audioPart)
                findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).playAnimation()
                isPlay = true
            }

        }
        // Shows the record layout's duration with a double-apostrophe suffix.
        findViewById<TextView>(R.id.tv_done_time).text = findViewById<VoiceRecordLayout>(
            R.id.record_status_layout).duration.toString() + "''"
        findViewById<SafeLottieAnimationView>(R.id.done_play_lottie).playAnimation()
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            // Re-record only hides the overlay and stops playback; the converted file is kept, and
            // the next recording runs a fresh recordDone that re-binds these listeners.
            findViewById<FrameLayout>(R.id.fl_done).visibility = View.INVISIBLE
            voicePlayProxy.onStop()
            liveEvent(this@VoiceRecordActivity, "click", "re_record_button", hashMapOf<String, Any?>().also {
                it["topic_id"] = recordVoiceJson?.topic_id
            })
        }
        // The birth value is multiplied by 1000 before the age is computed, and both gender and
        // birth are force-unwrapped from the user info.
        findViewById<GendeLinearLayout>(R.id.gendeLinearLayout).setGender(AccountManager.getInstance().userInfo.gender!!,DateUtils.getAgeFromBirthTime(AccountManager.getInstance().userInfo.birth!! * 1000L))
        findViewById<FilletLabelTextView>(R.id.tv_confirm).setOnClickListener {
            liveEvent(this@VoiceRecordActivity, "click", "record_upload", hashMapOf<String, Any?>().also {
                it["topic_id"] = recordVoiceJson?.topic_id
            })
            Loading.showLoading(this@VoiceRecordActivity)
            // The file is uploaded with the fmt chosen in convertVoice. A failed upload only
            // dismisses the spinner, so the overlay stays open for another try.
            SoundUploader(path, fmt, "chat", object : SoundUploader.UploadListener {
                override fun onUploadFinish(success: Boolean, url:String, cufurl:String) {
                    if(success) {
                        // The published duration is read again from the record layout at callback
                        // time and sent as a Long, together with the uploaded URL and the entry
                        // source.
                        postApi.publishVoice(recordVoiceJson?.topic_id,
                            findViewById<VoiceRecordLayout>(R.id.record_status_layout).duration.toLong(),
                        url, 1, from
                        )
                            .mainThread().subscribe(object : Action1<EmptyJson?> {
                                override fun call(data: EmptyJson?) {
                                    Loading.dismiss(this@VoiceRecordActivity)
                                    EventBus.getDefault().post(RecordDoneEvent(url,
                                        findViewById<VoiceRecordLayout>(
                                            R.id.record_status_layout
                                        ).duration.toLong()
                                    ))
                                    onBackPressed()
                                }
                            }, object : Action1<Throwable?> {
                                override fun call(t: Throwable?) {
                                    Loading.dismiss(this@VoiceRecordActivity)
                                    ToastUtil.showLENGTH_SHORT(t)
                                }
                            })
                        // The screen closes only once publishing succeeds. The publish
                        // subscription has no bindUntilEvent, and RecordDoneEvent is posted
                        // only if publishing succeeds.
                    } else {
                        Loading.dismiss(this@VoiceRecordActivity)
                    }
                }
            }).upload()
        }
    }

    override fun onBackPressed() {
        // Both players are stopped after the default back handling, so preview or overlay audio
        // does not keep playing once the screen is closed.
        super.onBackPressed()
        chatVoiceProxy.onStop()
        voicePlayProxy.onStop()
    }
}
