/*
 * Drives one microphone seat from a single MicJson, through child views held in nullable fields so
 * that each step skips any view that is not set. setData stores the seat and calls updateData,
 * which chooses between the empty and the occupied look. Timed effects (voice wave, emoji, dice)
 * run as Runnables posted on this view and are cancelled when the member changes, when the seat
 * empties and on detach. startAnim and its delayed stop call the abstract videoAnimStart and
 * videoAnimStop around the voice wave. Taps go through onSeatClick, which reads room-wide state
 * from RoomInstance to take, change or manage an empty seat, or to post a ClickUserEvent for a
 * taken one.
 */
package com.global.live.ui.live.mic

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.global.base.HiyaBase
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.event.ClickUserEvent
import org.greenrobot.eventbus.EventBus
import com.global.base.download.DownloaderAssets
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.SurpriseGiftResInfoJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.SVGAUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.live.PagImageViewListenerAdapter
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.bean.UserLocation
import com.global.live.ui.live.mic.view.SurpriseGiftAnimView
import com.global.live.ui.live.mic.world.WordMicrophoneView
import com.global.live.ui.live.sheet.JoinRoomMicSheet
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.user.AvatarFrameView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.resource.R
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGImageView

/**
 * Description:麦位
 */
abstract class AppBaseMicrophoneView : FrameLayout {

    //相框
    var avatarFrameView: AvatarFrameView? = null

    //头像
    var avatarView: LiveAvatarView? = null

    //空的
    var ivEmpty: ImageView? = null

    //说话声音
    var ivLottieVoice: PAGImageView? = null

    //上麦特效
    var ivUpMic: PAGImageView? = null

    //禁麦
    var ivMicOff: ImageView? = null

    //高净值标签
    var ivHighValueTag: ImageView? = null

    //Emoji
    var emojiView: ImageView? = null

    //私聊特权：开启幸运礼物特权，播放开宝箱动效,开启后播放一次动效，然后隐藏。
    var privilegeTreasureChest: ImageView? = null

    //惊喜礼物动画
    var surpriseGiftAnimView: SurpriseGiftAnimView? = null

    //骰子消息
    var touziMsgJson: MsgJson? = null

    /**
     * Shown in place of the avatar frame whenever setWivAvatarExt finds no frame path, and hidden
     * when a frame is shown.
     */
    var flAvatarStroke: TextView? = null

    //麦位数据
    var micJson: MicJson? = null
    /**
     * These accessors for micJson read and write the field directly, so setting through micJsonTo
     * skips updateData and the display does not change.
     */
    @JvmName("micJsonOf") fun getMicJson(): MicJson? = micJson
    @JvmName("micJsonTo") fun setMicJson(json: MicJson?) { micJson = json }
    /** The seat's mic, as its parents read and set it: setting shows it through setData. */
    var data: MicJson?
        @JvmName("dataOf") get() = micJson
        /**
         * A null value only clears micJson, without calling updateData or showEmpty, so the views
         * keep their current state.
         */
        @JvmName("dataTo") set(value) { if (value != null) setData(value) else micJson = null }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 设置麦位数据
     */
    open fun setData(micJson: MicJson): Boolean {
        // Member ids are compared with null counting as a value, so a seat going from empty to
        // taken, or changing hands, is a different user; the previous occupant's emoji or dice is
        // then hidden and its timers are cancelled.
        val isDiffUser = (micJson.member?.id != this.micJson?.member?.id)
        if (isDiffUser) {
            emojiView?.visibility = View.INVISIBLE
            removeCallback()
        }
        // The return value reports whether on_call changed. On the first call the previous value
        // is null, so it is true unless the new on_call is also null.
        val isStatusChange = (micJson.on_call != this.micJson?.on_call)
        // Stored before updateData, which reads only the field.
        this.micJson = micJson
        updateData()
        return isStatusChange
    }

    /**
     * 获取麦位数据
     */
    fun getData(): MicJson? {
        return micJson
    }

    // ------------------------------------------------- 数据相关 ----------------------------------------------------//

    /**
     * 数据变动更新麦位的显示效果
     */
    open fun updateData() {
        // An on_call of -1, or no seat data at all, counts as an empty seat; any other value,
        // including a null on_call, shows the member's avatar.
        val onCall = micJson?.on_call
        if (micJson == null || onCall == -1) {
            //无用户进入的麦位
            showEmpty()
        } else {
            avatarView?.visibility = View.VISIBLE
            avatarView?.setAvatar(micJson?.member)
            //close_status 为 1 时显示禁麦图标
            if (micJson?.close_status == 1) {
                ivMicOff?.visibility = View.VISIBLE
            } else {
                ivMicOff?.visibility = View.INVISIBLE
            }
            hideEmpty()
        }
    }

    /////////show upMicView///////////
    var isUpMic: Boolean = false
    /**
     * isUpMic stays true from the start of an entrance effect until its end listener runs, so a
     * call during playback only refreshes the avatar frame and does not restart the effect.
     */
    open fun checkShowMicVfc() {
        if (isUpMic) {
            setWivAvatarExt()
            //正在上麦动画播放中，不再播放
            return
        }
        setWivAvatarExt()
        val anima = micJson?.member?.live_privilege?.on_mic_vfx
        // Goes on only when isNNNEmpty reports true for the member's entrance-effect URL;
        // otherwise, including when there is no effect, only the frame refresh above has happened.
        if (anima?.android_ani?.isNNNEmpty() != true) {
            return
        }
        val newUrl = anima!!.android_ani!!
        // A non-null local path is played at once; with null the file is only fetched, and nothing
        // plays on this call.
        val newPath = SVGAUtil.exitFile(newUrl, "pag")
        if (newPath != null) {
            isUpMic = true
            ivUpMic?.setPath(newPath)
            // Plays with a repeat count of 1. The end listener removes itself, so listeners do not
            // pile up on ivUpMic across entrances.
            ivUpMic?.setRepeatCount(1)
            ivUpMic?.visibility = View.VISIBLE
            ivUpMic?.addListener(object : PagImageViewListenerAdapter() {
                override fun onAnimationEnd(p0: PAGImageView?) {
                    ivUpMic?.removeListener(this)
                    isUpMic = false
                    ivUpMic?.visibility = View.INVISIBLE
                }
            })
            ivUpMic?.play()
        } else {
            //要下载
            UseLoadResource.loadResourceFromUrl(
                newUrl,
                "pag",
                object : SVGAUtil.OnDownloadComplete {
                    override fun onError() {}

                    // The download result is ignored: even on success nothing plays here.
                    override fun onComplete(path: String) {
                        //仅预下载资源
                    }
                }
            )
        }
    }

    //设置头像框
    fun setWivAvatarExt() {
        // Does nothing when no frame view is set. The room's mic_frame takes precedence over the
        // member's own avatar icon, so with a room frame set, this seat shows it even when its
        // member has a frame of their own.
        avatarFrameView?.let {
            //房间挂件
            val roomLottieUrl =
                RoomInstance.getInstance().roomDetailJson?.mic_frame
            var lottiePath: String? = roomLottieUrl
            if (roomLottieUrl.isNullOrEmpty()) {
                //用户挂件
                lottiePath = micJson?.member?.live_privilege?.avatar?.icon
            }
            // bind always receives the member's avatar data together with whichever path was
            // chosen, even when the room frame wins.
            it.bind(micJson?.member?.live_privilege?.avatar, lottiePath)
            if (lottiePath.isNullOrEmpty()) {
                it.visibility = View.INVISIBLE
                flAvatarStroke?.visibility = View.VISIBLE
            } else {
                it.visibility = View.VISIBLE
                flAvatarStroke?.visibility = View.INVISIBLE
            }
        }
    }

    //隐藏挂件
    fun hideWivAvatarExt() {
        // Hides only the frame; flAvatarStroke keeps its current visibility.
        avatarFrameView?.visibility = View.INVISIBLE
    }

    //开始播放挂件动画
    fun startAvatarExt() {
        avatarFrameView?.startAnim()
    }

    fun stopAvatarExt() {
        avatarFrameView?.stopAnim()
    }

    fun startSurpriseGiftAnim(data: SurpriseGiftResInfoJson) {
        // The surprise-gift view is created lazily, once, and only when getMicrophoneConfigParams
        // returns sizes. The base class returns null, so without an override no view exists and
        // the startAnim call below is skipped.
        if (surpriseGiftAnimView == null) {
            val lp = getMicrophoneConfigParams()
            if (lp != null) {
                surpriseGiftAnimView = SurpriseGiftAnimView(context)
                // Square, microphoneWidth on each side, centred horizontally.
                surpriseGiftAnimView?.layoutParams = LayoutParams(
                    lp.microphoneWidth,
                    lp.microphoneWidth
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                //插入到禁麦图标所在的层级
                var index = childCount - 1
                while (index > -1) {
                    if (getChildAt(index) == ivMicOff) {
                        addView(surpriseGiftAnimView, index)
                        break
                    }
                    index--
                }
            }
        }
        // Runs on every call and reuses the view created by the first one.
        surpriseGiftAnimView?.startAnim(data)
    }

    /**
     * 显示空位
     */
    open fun showEmpty() {
        // Clears the emoji and dice timers and hides the emoji, so a leftover reaction does not
        // stay over an empty seat; the avatar, frame and mic-off icon are left as they are here.
        removeCallback()
        emojiView?.visibility = View.INVISIBLE
        surpriseGiftAnimView?.stopAnim()
    }

    fun setImageResource(id: Int) {
        // Shows a fixed image in place of the avatar. updateData changes only ivEmpty's
        // visibility, through hideEmpty, and never resets its image.
        avatarView?.visibility = View.INVISIBLE
        ivEmpty?.visibility = View.VISIBLE
        ivEmpty?.setImageResource(id)
    }

    /**
     * 隐藏空位
     */
    open fun hideEmpty() {
        ivEmpty?.visibility = View.INVISIBLE
    }


    // ------------------------------------------------- 说话音频波动 ----------------------------------------------------//

    var isStartAnim: Boolean = false
    /**
     * isStartAnim marks a running wave. This runnable ends the wave one second after the last
     * startAnim call: it pauses the player, rewinds to frame 0, makes the view transparent rather
     * than gone, clears the flag and calls the subclass's videoAnimStop.
     */
    private val runnable = Runnable {
        ivLottieVoice?.pause()
        ivLottieVoice?.setCurrentFrame(0)
        ivLottieVoice?.alpha = 0f
        isStartAnim = false

        videoAnimStop()
    }

    /**
     * 开始播放音波特效
     */
    fun startAnim() {
        // Without a wave view nothing happens, and videoAnimStart is not called either.
        if (ivLottieVoice == null) {
            return
        }
        // Each call cancels the pending stop and reposts it at the end, so repeated calls keep a
        // single animation running. For example, calls at 0 ms, 600 ms and 1200 ms keep it playing
        // until 2200 ms.
        removeCallbacks(runnable)
        // While the wave is already running, only the stop timer moves; the player is not
        // restarted.
        if (!isStartAnim) {
            val anima =
                micJson?.member?.live_privilege?.voice_print
            // A member voiceprint is used when isNNNEmpty reports true and its file is already
            // local; otherwise it is only downloaded, and the player keeps whatever composition it
            // had.
            if (anima?.android_ani?.isNNNEmpty() == true) {
                val newUrl = anima!!.android_ani!!
                val newPath = SVGAUtil.exitFile(newUrl, "pag")
                if (newPath != null) {
                    ivLottieVoice?.setPath(newPath)
                } else {
                    UseLoadResource.loadResourceFromUrl(
                        newUrl, "pag", object : SVGAUtil.OnDownloadComplete {
                            override fun onError() {}

                            override fun onComplete(path: String) {
                                //仅预下载资源
                            }
                        }
                    )
                }
            } else {
                // The built-in wave is loaded only when the player has no composition yet. The
                // asset depends on the concrete seat class, with white_speak for any class not
                // listed, and !! makes a missing asset throw.
                if (ivLottieVoice?.composition == null) {
                    //使用本地pag动画
                    val file = when (this) {
                        is WordMicrophoneView,
                        is MicrophoneView,
                        is MicrophoneView2,
                        is MicrophoneView3,
                        is BirthdayMicrophoneHostView,
                        is BirthdayMicrophoneView -> {
                            PAGFile.Load(this.context.assets, "anim/livenew/red_speak.pag")!!
                        }
                        is RushMicrophoneView, is RushMicrophoneUserView -> {
                            PAGFile.Load(this.context.assets, "anim/livenew/rush_voice.pag")!!
                        }
                        else -> {
                            PAGFile.Load(this.context.assets, "anim/livenew/white_speak.pag")!!
                        }
                    }
                    ivLottieVoice?.composition = file
                }

            }
            // Repeat count 0 here, against 1 for the entrance effect; the wave is ended by the
            // delayed runnable or by removeAnim, not by the file.
            ivLottieVoice?.setRepeatCount(0)
            if (ivLottieVoice?.visibility != VISIBLE) {
                ivLottieVoice?.visibility = VISIBLE
            }
            // Alpha is reset to 1 because the stop runnable hides the wave through alpha, not
            // through visibility.
            ivLottieVoice?.alpha = 1f
            ivLottieVoice?.play()
            videoAnimStart()

            isStartAnim = true
        }
        postDelayed(runnable, 1000)
    }

    /**
     * 移除说话音频波动动画
     */
    fun removeAnim() {
        // Stops the wave at once, cancels the pending delayed stop and calls videoAnimStop itself;
        // it also hides the mic-off icon.
        ivMicOff?.visibility = View.INVISIBLE
        ivLottieVoice?.alpha = 0f
        ivLottieVoice?.pause()
        ivLottieVoice?.setCurrentFrame(0)
        removeCallbacks(runnable)
        videoAnimStop()
    }

    /**
     * 获取UID
     */
    fun getUid(): Long? {
        // Null for an empty seat or for a seat without member data.
        return micJson?.member?.id
    }

    /**
     * 麦位动画开始
     */
    abstract fun videoAnimStart()

    /**
     * 麦位动画结束
     */
    abstract fun videoAnimStop()

    // ------------------------------------------------- 表情播放 ----------------------------------------------------//

    /**
     * 显示骰子动画
     */
    fun showTouzi(msgJson: MsgJson) {
        // The message is kept for the delayed face swap. Earlier emoji or dice timers are
        // cancelled first, so they cannot hide this roll early.
        touziMsgJson = msgJson
        removeCallback()

        // Timeline from the call: the rolling image at 0 ms, the face for the rolled number at
        // 1980 ms, hidden at 2900 ms.
        postDelayed(touZiRunnable, 2900)
        postDelayed(touZiPlayDoneRunnable, 1980)

        if (emojiView != null) {
            emojiView?.visibility = VISIBLE
            GlideLoader.loadWebP(emojiView!!, R.drawable.ic_touzi)
        }
    }


    /**
     * 添加Emoji
     */
    fun addEmoji(url: String) {
        // An empty URL leaves any current emoji or dice as it is.
        if (url.isEmpty()) {
            return
        }
        removeCallback()
        // The emoji stays for 3000 ms and cancels a dice roll still in progress.
        postDelayed(emojiRunnable, 3000)
        if (emojiView != null) {
            emojiView?.visibility = VISIBLE
            GlideLoader.loadWebP(emojiView!!, url)
        }
    }

    private val touZiPlayDoneRunnable = Runnable {
        // Only numbers 1 to 6 map to a face, at index number - 1 in LiveConstants.numberList; for
        // example, 4 loads numberList[3]. Any other number, or a cleared message, keeps the
        // rolling image until it is hidden.
        if (emojiView != null && touziMsgJson?.number in 1..6) {
            GlideLoader.loadWebP(emojiView!!, LiveConstants.numberList[touziMsgJson?.number!! - 1])
        }
    }

    private val touZiRunnable = Runnable {
        // Hides the emoji and drops the message, so a later face swap has no number to show.
        emojiView?.let {
            emojiView?.visibility = View.INVISIBLE
            touziMsgJson = null
        }
    }

    private val emojiRunnable = Runnable {
        emojiView?.visibility = View.INVISIBLE
    }

    /**
     * 显示私聊特权：开启幸运礼物特权
     */
    fun showPrivilegeGiftEffect(url: String?) {
        // A null URL does nothing; otherwise the view is shown before the image loads.
        if (url != null) {
            privilegeTreasureChest?.let {
                it.visibility = View.VISIBLE
                Glide.with(it.context)
                    .asDrawable()
                    .load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {

                            // An animated WebP plays once and then clears and hides the view; any
                            // other drawable is set and stays visible.
                            if (resource is WebpDrawable) {
                                resource.apply {
                                    setLoopCount(1) // 设置循环次数为1
                                    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable?) {
                                            super.onAnimationEnd(drawable)
                                            privilegeTreasureChest?.setImageDrawable(null)
                                            privilegeTreasureChest?.visibility = View.INVISIBLE
                                        }
                                    })
                                    start()
                                }
                            }
                            // Runs for every drawable, so the WebP started above is shown here.
                            privilegeTreasureChest?.setImageDrawable(resource)

                        }

                        // Called when Glide clears the target; the placeholder, which may be null,
                        // replaces the image.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            privilegeTreasureChest?.setImageDrawable(placeholder)
                        }
                    })
            }
        }
    }

    //幸运礼物中奖动画
    var luckGiftGetAni: PAGImageView? = null
        set(value) {
            // Every assignment adds a hide-on-end listener to the new view. The listener hides
            // whatever luckGiftGetAni holds at that time, which is not necessarily the view it was
            // added to.
            value?.addListener(object : PagImageViewListenerAdapter() {
                override fun onAnimationEnd(p0: PAGImageView?) {
                    super.onAnimationEnd(p0)
                    luckGiftGetAni?.visibility = View.INVISIBLE
                }
            })
            field = value
        }

    /**
     * 开始播放幸运礼物中奖动画
     */
    fun startLuckyGetAni() {
        // The context must be an Activity, or the cast throws. The file is looked up by a fixed
        // asset id, and when no path comes back nothing plays.
        val filePath = DownloaderAssets.getFilePath(
            context as Activity,
            10085L
        )
        if (filePath != null) {
            luckGiftGetAni?.let {
                // A call during playback is ignored rather than restarting the animation.
                if (!it.isPlaying) {
                    it.visibility = View.VISIBLE
                    it.setPath(filePath)
                    it.play()
                }
            }
        }
    }

    /**
     * Cancelled on detach; nothing here creates or starts it.
     */
    var sendGiftScaleAnimSet: AnimatorSet? = null

    /**
     * A tap on the seat (WordMicrophoneView's and MicrophoneView's): an empty seat is taken, changed
     * to or managed; a taken one opens its member's card.
     */
    fun onSeatClick() {
        // The whole handler runs only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            // An on_call of -1 is an empty seat. Any other value, including null, posts a
            // ClickUserEvent with the member id, or 0 when there is none.
            if (micJson?.on_call == -1) {//空麦
                // A manager who is not on a mic gets the seat menu for any non-host seat, and this
                // happens before the lock check, so managers can act on locked seats.
                if (!RoomInstance.getInstance()
                        .isInMic(HiyaBase.getMid())
                ) { //没有上麦
                    if (RoomInstance.getInstance()
                            .isManager() && micJson?.isHost(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) != true
                    ) {
                        showBottomSheet1()
                        return
                    }
                    //自己没上麦 且 麦未锁定 此时点击麦位就上麦
                    if (micJson?.is_blocked == true) {
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Seat_locked_by_owner)
                        return
                    }
                    if (micJson?.isHost(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) == true
                        && !RoomInstance.getInstance().isManager()
                    ) {
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Sorry_you_don_have_permission)
                        return
                    }
                    // When up_mic_status is 1, only users for whom isJoinGroup is true may take a
                    // seat; others get the join sheet instead.
                    val isNeedDismiss =
                        RoomInstance.getInstance().roomJson?.up_mic_status == 1
                                && !RoomInstance.getInstance().isJoinGroup()
                    if (isNeedDismiss) {
                        JoinRoomMicSheet(context as Activity, "4").showOption()
                        //点击麦位弹出加入房间弹框
                        return
                    }
                    // Otherwise the user takes this seat; a missing pos falls back to 0.
                    RoomHeartManager.getInstance().liveForceUpMic(micJson?.pos ?: 0, "force")
                } else { //已在麦上
                    // The user is already on a mic: a non-manager cannot move to a locked seat or
                    // a host seat, a manager gets showBottomSheet2, and others move here with
                    // changeMic.
                    if (!RoomInstance.getInstance()
                            .isManager() && micJson?.is_blocked == true
                    ) {
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Seat_locked_by_owner)
                        return
                    }
                    if (micJson?.isHost(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) == true
                        && !RoomInstance.getInstance().isManager()
                    ) {
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Sorry_you_don_have_permission)
                        return
                    }
                    if (RoomInstance.getInstance().isManager()) {
                        //展示管理员权限
                        showBottomSheet2()
                    } else {
                        //展示普通权限
                        if (micJson?.is_blocked == true) {
                            return
                        }
                        changeMic(micJson?.pos ?: 1)
                    }
                }
            } else {
                EventBus.getDefault()
                    .post(ClickUserEvent(if (micJson?.member?.id == null) 0 else micJson?.member?.id!!, "mic"))
            }
        }
    }

    /**
     * 显示邀请用户上麦的对话框
     */
    fun showRoomOnlineInviteSheet() {
        // The context must be an Activity; pos may be null.
        RoomOnlineSheet.open(context as Activity, micJson?.pos)
    }

    /**
     * Cancels the emoji and dice runnables; the voice-wave stop posted by startAnim stays pending.
     */
    private fun removeCallback() {
        removeCallbacks(emojiRunnable)
        removeCallbacks(touZiPlayDoneRunnable)
        removeCallbacks(touZiRunnable)
    }

    /**
     * Cancels every posted runnable, the voice-wave stop included, so none of them runs against a
     * detached view; videoAnimStop is not called here.
     */
    override fun onDetachedFromWindow() {
        removeCallback()
        removeCallbacks(runnable)
        sendGiftScaleAnimSet?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 麦位操作菜单
     */
    fun showBottomSheet1() {
        // Reached from onSeatClick when a manager who is not on a mic taps a non-host empty seat.
        // Lock and unlock update this seat's micJson and RoomInstance's copy only inside the
        // callback passed to liveBlockMic, then redraw.
        val bottomSheet = SelectBottomSheet(context as Activity, object : BaseSelectBottomSheet.OnSheetItemClickListener {
            override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                when (tag) {
                    R.string.lock_the_seat -> {
                        (RoomHeartManager.getInstance()).liveBlockMic(micJson?.pos, "block", context) {
                            //锁定麦位
                            micJson?.is_blocked = true
                            RoomInstance.getInstance().getMicPos(micJson?.pos)?.is_blocked = true
                            updateData()
                        }
                        context.liveEvent("live_show", "seat")
                    }
                    R.string.open_the_seat -> {
                        (RoomHeartManager.getInstance()).liveBlockMic(micJson?.pos, "cancel", context) {
                            //解锁麦位
                            micJson?.is_blocked = false
                            RoomInstance.getInstance().getMicPos(micJson?.pos)?.is_blocked = false
                            updateData()
                        }
                    }
                    R.string.take_the_seat -> {
                        //上麦
                        if (RoomInstance.getInstance().roomJson?.up_mic_status == 1 && !RoomInstance.getInstance().isJoinGroup) {
                            JoinRoomMicSheet(
                                (context as Activity), "4"
                            ).showOption()
                        } else {
                            AdjustEventTracker.liveSuccess()
                            (RoomHeartManager.getInstance()).liveForceUpMic(micJson?.pos ?: 0, "force")
                        }
                    }
                    R.string.invite_to_seat -> {
                        inviteMic()
                    }
                }
            }
        })
        // A locked seat offers unlock; an open seat offers lock and take. Invite is always
        // offered, so this list is never empty.
        val list: MutableList<BaseSelectBottomSheet.OptionItem> = mutableListOf()
        if (micJson?.is_blocked == true) {
            list.add(BaseSelectBottomSheet.OptionItem(context?.getString(R.string.open_the_seat), R.string.open_the_seat))
        } else {
            list.add(BaseSelectBottomSheet.OptionItem(context?.getString(R.string.lock_the_seat), R.string.lock_the_seat))
            list.add(BaseSelectBottomSheet.OptionItem(context?.getString(R.string.take_the_seat), R.string.take_the_seat))
        }
        list.add(BaseSelectBottomSheet.OptionItem(context?.getString(R.string.invite_to_seat), R.string.invite_to_seat))

        if (list.isNotEmpty()) {
            bottomSheet.addItems(list)
            bottomSheet.showOption()
        }
    }


    /**
     * 麦位操作菜单
     */
    fun showBottomSheet2() {
        // Reached when a manager who is already on a mic taps an empty seat; take here means
        // moving to this seat with changeMic, which gets -1 when pos is missing.
        val bottomSheet = SelectBottomSheet(context as Activity, object : BaseSelectBottomSheet.OnSheetItemClickListener {
            override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                when (tag) {
                    R.string.lock_the_seat -> {
                        (RoomHeartManager.getInstance()).liveBlockMic(micJson?.pos, "block", context) {
                            //锁定麦位
                            micJson?.is_blocked = true
                            RoomInstance.getInstance().getMicPos(micJson?.pos)?.is_blocked = true
                            updateData()
                        }
                        context.liveEvent("live_show", "seat")
                    }
                    R.string.open_the_seat -> {
                        (RoomHeartManager.getInstance()).liveBlockMic(micJson?.pos, "cancel", context) {
                            //解锁麦位
                            micJson?.is_blocked = false
                            RoomInstance.getInstance().getMicPos(micJson?.pos)?.is_blocked = false
                            updateData()
                        }
                    }
                    R.string.take_the_seat -> {
                        //已锁定的麦位不能上麦
                        if (micJson?.is_blocked == true) {
                            ToastUtil.showLENGTH_SHORT(R.string.Seat_locked_by_owner)
                            return
                        }
                        //换到该麦位
                        changeMic(micJson?.pos ?: -1)
                    }
                    R.string.invite_to_seat -> {
                        inviteMic()
                    }
                }
            }
        })
        // A host seat offers neither lock, unlock nor invite, and take is offered only when the
        // seat is not locked; a locked host seat therefore yields an empty list, and no menu is
        // shown.
        val list: MutableList<BaseSelectBottomSheet.OptionItem> = mutableListOf()
        if (micJson?.isHost(RoomInit.getRoomInstance()?.roomDetailJson?.room_info?.type) == true) {
            //主持位置
        } else {
            if (micJson?.is_blocked == true) {
                list.add(BaseSelectBottomSheet.OptionItem(context.getString(R.string.open_the_seat), R.string.open_the_seat))
            } else {
                list.add(BaseSelectBottomSheet.OptionItem(context.getString(R.string.lock_the_seat), R.string.lock_the_seat))
            }
        }

        if (micJson?.is_blocked != true) {
            list.add(BaseSelectBottomSheet.OptionItem(context.getString(R.string.take_the_seat), R.string.take_the_seat))
        }
        if (micJson?.isHost(RoomInit.getRoomInstance()?.roomDetailJson?.room_info?.type) != true) {
            list.add(BaseSelectBottomSheet.OptionItem(context?.getString(R.string.invite_to_seat), R.string.invite_to_seat))
        }

        if (list.isNotEmpty()) {
            bottomSheet.addItems(list)
            bottomSheet.showOption()
        }
    }

    /**
     * 强制上麦
     */
    fun forceUpMic(pos: Int) {
        // Applies the same group rule as onSeatClick, for an explicit pos, and records
        // AdjustEventTracker.liveSuccess before the request.
        if (RoomInstance.getInstance().roomJson?.up_mic_status == 1 && !RoomInstance.getInstance().isJoinGroup) {
            JoinRoomMicSheet(
                (context as Activity), "4"
            ).showOption()
        } else {
            AdjustEventTracker.liveSuccess()
            (RoomHeartManager.getInstance()).liveForceUpMic(pos, "force")
        }
    }

    /**
     * 换麦位请求
     *
     * @param pos
     */
    fun changeMic(pos: Int) {
        // The host check reads this view's own seat, and only managers pass it.
        if (micJson?.isHost(RoomInit.getRoomInstance()?.roomDetailJson?.room_info?.type) == true && !RoomInstance.getInstance().isManager()) {
            ToastUtil.showLENGTH_SHORT(R.string.Sorry_you_don_have_permission)
            return
        }
        if (RoomInstance.getInstance().roomJson?.up_mic_status == 1 && !RoomInstance.getInstance().isJoinGroup) {
            JoinRoomMicSheet(
                (context as Activity), "4"
            ).showOption()
        } else {
            RoomHeartManager.getInstance().liveChangeMic(pos)
        }
    }

    /**
     * 邀请上麦
     */
    fun inviteMic() {
        showRoomOnlineInviteSheet()
    }

    /**
     * 更新麦位坐标信息
     *
     * @param x
     * @param y
     */
    fun updateMicLocation(x: Float, y: Float) {
        // Stores the seat centre by adding half the avatar width to both x and y; for example, x
        // 100, y 200 and an 80-pixel avatar store (140, 240). A missing pos writes slot 0, and an
        // unmeasured avatar adds 0.
        val w = (avatarView?.width ?: 0) / 2
        RoomViewInstance.getInstance()
            .micLocation[micJson?.pos ?: 0] =
            UserLocation((x + w).toInt(), (y + w).toInt())
    }

    fun setHighValueUserData() {
        // Skips the current user's own seat. Each matching tag loads its icon in turn, so the last
        // match in campaign_tags is the one shown.
        micJson?.let { jus ->
            jus.member?.let { user ->
                if (user.id == HiyaBase.getMid()) return@let

                user.live_privilege?.let { tagsUser ->
                    tagsUser.campaign_tags?.let { tagsList ->
                        for (tLab in tagsList) {
                            // Tag types 1 to 3 need is_wnp_anchor. Type 4 also shows for
                            // is_chat_job or for a chatting-config host.
                            if (LiveConfig.getLiveConfig().is_wnp_anchor == true && tLab.type in 1..3) {
                                ivHighValueTag?.visibility = VISIBLE
                                ivHighValueTag?.glideLoad(tLab.icon_v2)
                            }
                            if (tLab.type == 4 && (LiveConfig.getLiveConfig().is_wnp_anchor == true
                                        || LiveConfig.getLiveConfig().is_chat_job == true
                                        || LiveConfig.getLiveConfig().chatting_config?.is_host == true)
                            ) {
                                ivHighValueTag?.visibility = VISIBLE
                                ivHighValueTag?.glideLoad(tLab.icon_v2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null means the seat has no size config, which stops startSurpriseGiftAnim from creating its
     * view.
     */
    open fun getMicrophoneConfigParams(): MicrophoneConfig? {
        return null
    }
}
