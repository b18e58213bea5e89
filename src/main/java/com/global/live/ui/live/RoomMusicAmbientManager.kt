/*
 * Plays one ambient sound effect at a time in the room and tracks what is playing.
 * playMusicAmbient stops the current effect and downloads the file on the io scheduler. Then, on
 * the main thread, it plays the file through RoomInstance under a single reused effect id and
 * stores its data in cData. When a callback is given, a listener registered with MusicModel for
 * that id clears cData and reports playEndCallback once that effect finishes. destroy drops all
 * state and unregisters the listener, and a manager-only new-guide flag is cached from shared
 * preferences.
 */
package com.global.live.ui.live

import android.content.Context
import com.global.base.json.live.MusicAmbientPlayJson
import com.global.base.utils.FileUtil
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.live.background.AppInstances
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.agora.MusicModel
import com.global.live.ui.live.base.BaseRoomInstance
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object RoomMusicAmbientManager {

    /**
     * Data of the effect now playing. It is null while loading, after the effect finishes and
     * after destroy.
     */
    var cData: MusicAmbientPlayJson? = null

    private var mIRoomMusicAmbientListener: IRoomMusicAmbientListener? = null
    private var mIAudioEffectListener: MusicModel.OnAudioEffectListener? = null
    /**
     * Allocated once from RoomInstance.EFFECT_ID and then kept, so each new ambient effect
     * replaces the previous one under the same id.
     */
    var mEffectId: Int? = null


    /**
     * Null until first read from preferences; after that the cached value is used.
     */
    var showMusicAmbientNewGuide: Boolean? = null

    fun showNewGuide(): Boolean {
        // Non-managers never see the guide, and their calls never load the preference.
        if (!(RoomInstance.getInstance() as BaseRoomInstance).isManager()) {
            return false
        }
        if (showMusicAmbientNewGuide == null) {
            showMusicAmbientNewGuide = AppInstances.getCommonPreference().getBoolean("key_live_room_emoji_music_ambient_guide", true)
        }
        return showMusicAmbientNewGuide ?: false
    }

    fun closeNewGuideState() {
        // Writes the preference only while the guide is still showing for a manager.
        if (showNewGuide()) {
            AppInstances.getCommonPreference().edit()
                .putBoolean("key_live_room_emoji_music_ambient_guide", false).apply()
            showMusicAmbientNewGuide = false
        }
    }

    fun destroy() {
        cData = null
        mIRoomMusicAmbientListener = null
        mIAudioEffectListener = null
        // The listener is removed by id, and clearing mEffectId makes the next play allocate a
        // fresh id.
        mEffectId?.also {
            LiveVoiceModel.getInstance().musicModel.removeAudioEffectListener(it)
            mEffectId = null
        }
    }

    private fun initAudioListener() {
        // Built and registered once until destroy; later plays reuse it through
        // mIRoomMusicAmbientListener.
        if (mIAudioEffectListener == null) {
            mIAudioEffectListener = object : MusicModel.OnAudioEffectListener {
                override fun onAudioEffectFinished(soundId: Int) {
                    mEffectId?.also {
                        // Ignores finish events for other effects played through the same
                        // MusicModel.
                        if (soundId == it) {
                            cData = null
                            mIRoomMusicAmbientListener?.playEndCallback()
                            mIRoomMusicAmbientListener = null
                        }
                    }
                }
            }
            mEffectId?.also {
                LiveVoiceModel.getInstance().musicModel.addAudioEffectListener(it, mIAudioEffectListener!!)
            }
        }
    }

    /**
     * 播放音效
     */
    fun playMusicAmbient(context: Context, data: MusicAmbientPlayJson, isMutePlay: Boolean = false, playCallback: IRoomMusicAmbientListener? = null,
                         isResult: (() -> Unit)? = null) {
        stopMusicAmbient()
        cData = null
        // The previous listener is told about the switch before it is replaced and does not
        // receive playEndCallback.
        mIRoomMusicAmbientListener?.playSwitchMusicCallback()
        Observable.unsafeCreate(Observable.OnSubscribe<String> {
            SVGAUtil.loadAssetSongEffortFromURL(data.music_url, null, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(s: String) {
                    it.onNext(s)
                    it.onCompleted()
                }

                override fun onError() {
                    // Any download failure reaches the error branch below.
                    it.onError(Throwable())
                }
            })
        }).subscribeOn(Schedulers.io()).compose(RxLifecycleUtil.bindUntilEvent<String>(context))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // isResult hears that the download ended, before the start is reported.
                    isResult?.invoke()
                    // A missing file reports failure and leaves the effect id, the listener and
                    // cData untouched.
                    if (!FileUtil.exists(it)) {
                        playCallback?.playStartCallback(false)
                        return@subscribe
                    }
                    mEffectId = mEffectId ?: ++RoomInstance.EFFECT_ID
                    mIRoomMusicAmbientListener = playCallback
                    if (playCallback != null) {
                        initAudioListener()
                    }
                    // Muted play passes 0 instead of 100 to playEffect.
                    val audioProgress = if (isMutePlay) 0 else 100
                    RoomInstance.getInstance().playEffect(it, mEffectId!!, 0, audioProgress, true)
                    cData = data
                    playCallback?.playStartCallback(true)
                },
                {
                    isResult?.invoke()
                    playCallback?.playStartCallback(false)
                }
            )
    }

    /**
     * Stops only the RoomInstance effect. cData and the listener stay until playMusicAmbient, the
     * finish callback or destroy clears them.
     */
    fun stopMusicAmbient() {
        mEffectId?.also {
            RoomInstance.getInstance().stopEffect(it)
        }
    }

    interface IRoomMusicAmbientListener {
        /**
         * 音效播放开始回调
         */
        fun playStartCallback(isSuccess: Boolean)

        /**
         * 音效播放切换回调
         */
        fun playSwitchMusicCallback()

        /**
         * 音效播放结束回调
         */
        fun playEndCallback()
    }
}
