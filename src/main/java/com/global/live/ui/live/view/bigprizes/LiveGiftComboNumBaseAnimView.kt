/*
 * Adds effect sound to combo animation views, while subclasses supply the visuals and the
 * onAnimEnd listener. A subclass must call super.startAnim, because that is the only path into
 * playMusic. The voice URL is downloaded by SVGAUtil on the io scheduler, bound to the context's
 * lifecycle and played on the main thread.
 */
package com.global.live.ui.live.view.bigprizes

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import com.global.live.media.VoicePlayer
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.NobleEffectInfoJson
import com.global.base.utils.FileUtil
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class LiveGiftComboNumBaseAnimView(context: Context) : FrameLayout(context) {

    /**
     * Subclasses own the storage and decide when to invoke it.
     */
    abstract var onAnimEnd: (() -> Unit)?

    var curMusicId = 0

    open fun startAnim(count: Int, animData: NobleEffectInfoJson, giftData: GiftMsgJson) {
        playMusic(animData)
    }

    private fun playMusic(animData: NobleEffectInfoJson) {
        val musicUrl = animData.voice
        // An empty voice URL, or room effect audio being switched off, means the effect plays
        // silently.
        if (TextUtils.isEmpty(musicUrl)) return
        if (!RoomInstance.getInstance().isEffectOpenAudio()) return
        // Wraps the download callback in an Observable. onError sends a bare Throwable, which the
        // empty error handler below ignores.
        Observable.unsafeCreate<String> { subscriber ->
            SVGAUtil.loadAssetFromURL(
                context, musicUrl,
                object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String) {
                        subscriber.onNext(path)
                        subscriber.onCompleted()
                    }

                    override fun onError() {
                        subscriber.onError(Throwable())
                    }
                })
        }
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ soundPath ->
                if (FileUtil.exists(soundPath)) {
                    // The sound plays only if the downloaded path exists on disk.
                    startPlayMusic(soundPath)
                }
            }, {})
    }

    private fun startPlayMusic(soundPath: String) {
        // Inside a live room the sound goes through RoomInstance with a fresh effect id; for
        // example, if EFFECT_ID is 4, it becomes 5, curMusicId is set to 5 and playback uses
        // volume 70.
        if (context is BaseLiveRoomActivity) {
            RoomInstance.EFFECT_ID++
            curMusicId = RoomInstance.EFFECT_ID
            RoomInstance.getInstance().playEffect(soundPath, RoomInstance.EFFECT_ID, volume = 70)
        } else {
            // Outside a live room activity, VoicePlayer plays the sound and curMusicId is left
            // unchanged.
            VoicePlayer.getInstance().start(soundPath)
        }
    }
}
