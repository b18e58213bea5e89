/*
 * Plays room-entrance effects for arriving members. onEnter filters each member and adds it to the
 * shared EffectManager queue. checkQueue later takes an entry once the previous effect has ended
 * and a cooldown has passed, and hands it to animEnter. animEnter chooses a full-screen
 * LiveAnimView effect, a downloaded car animation followed by a banner, or the banner alone; the
 * banner is then a fading strip, a CP/relation bar or a common sliding bar. The isEnd flag and
 * endTime, written only through setEnd, gate the queue, so any path that never reaches
 * setEnd(true) stops all later entrances from playing.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.FileLoader
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.getDp
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.CpMsgJson
import com.global.base.json.live.UserInfoTagConfig
import com.global.base.utils.FileUtil
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.common.HiyaConstants
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.room.R
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.HiyaUtils
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.WebImageView
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.widget.user.UserGradeTextLayout
import com.xl.basic.coreutils.log.XLLog

import org.libpag.PAGImageView

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements LiveAnimView.OnAnimListener so the full-screen effect can report its start, end,
 * download and error back here; those callbacks start the banner and release the queue.
 */
open class RoomEnterView : BaseAsynFrameLayout, LiveAnimView.OnAnimListener {
    /**
     * Stays null until the first entrance that carries an enter_room_effect, when
     * initNewEnterStripView creates it; every use goes through a null-safe call.
     */
    private var mLiveRoomEnterStripNewView: EnterRoomStripNewView? = null
    /**
     * tv_nick and userGenderAndVipLayout are created on the first common banner in startCommonAnim
     * and inserted into ll_content; they stay null until then.
     */
    var tv_nick: UserGradeTextLayout? = null
    var userGenderAndVipLayout: UserGenderAndVipLayout? = null

    /**
     * Horizontal slide positions for ll_enter: the banner enters one screen width off one side and
     * leaves one screen width off the other. initView swaps the signs under RTL, so with a 1080 px
     * screen LTR goes 1080 → 0 → -1080 and RTL goes -1080 → 0 → 1080.
     */
    private var startPos = UIUtils.getScreenWidth().toFloat()
    private var endPos = -startPos
    /**
     * The member being shown, set by checkQueue and read by the whole animation chain; destroy
     * nulls it, which makes animEnter return at once.
     */
    private var curMember: MemberJson? = null
    /**
     * animOne slides ll_enter in and animThree slides it out; transAnimStart builds both again for
     * each entrance.
     */
    private var animOne: ObjectAnimator? = null
    private var animThree: ObjectAnimator? = null

    /**
     * End animation of the CP or friend bar, shown in iv_lizi and limited to three loops.
     */
    var apngBgDrawable: APNGDrawable? = null

    /**
     * True while no entrance is playing; checkQueue dequeues only when this is true. It starts
     * true so the first queued member can play.
     */
    private var isEnd = true
    /**
     * Set when the car animation cannot be loaded and cleared in transAnimStart. Together with
     * isBannerOut it decides whether the banner exit or the load failure calls onAnimEnd, so the
     * entrance ends exactly when both are settled.
     */
    private var isCarApngFailed = false
    /**
     * Set when the banner has slid out for a member whose car animation is still pending;
     * onCarApngFailed reads it to end the entrance at once.
     */
    private var isBannerOut = false
    /**
     * elapsedRealtime of the last setEnd(true); checkQueue waits HiyaUtils.getRoomCheckQueueTime()
     * from this moment. The initial 0 makes the first check compare against time since boot.
     */
    private var endTime: Long = 0
    /**
     * When true, animEnter skips both the full-screen and the car effects, and the banner's
     * slide-out always ends the entrance itself.
     */
    var isBannerOnly = false
    /**
     * Fade-in (350 ms) and fade-out (500 ms) of the strip view, built once in
     * initNewEnterStripView and reused for every later strip.
     */
    private var mEnterRoomStripStartAnimator: ObjectAnimator? = null
    private var mEnterRoomBandEndAnimator: ObjectAnimator? = null
    /**
     * Posted 3150 ms after the fade-in finishes, so a strip is on screen for 350 + 3150 + 500 =
     * 4000 ms; destroy removes it.
     */
    private val mEnterRoomStripAnimEndRunnable = Runnable {
        mEnterRoomBandEndAnimator?.start()
    }
    /**
     * Fixed 430 dp top used in world-mic mode; mIsWorldMic records which layout is applied so
     * startEnterAnim only re-lays out when the room's bind state changes.
     */
    private val worldMicTopMargin: Int = getDp(430).toInt()
    private var mIsWorldMic = false

    /**
     * Kept in a field because setLoopPlay may run before initView has added the layout; initView
     * copies it onto the LiveAnimView.
     */
    private var isLoopPlay = false

    /** Keeps the entrance effect looping (the store's preview of an entrance). */
    fun setLoopPlay(loop: Boolean) {
        isLoopPlay = loop
        // The lookup is nullable because the layout may not be attached yet; in that case only the
        // field is set and initView applies it later.
        findViewById<LiveAnimView?>(R.id.live_anim_view)?.isRepeat = loop
    }

    /**
     * Receives the inflated layout, adds it, gives LiveAnimView its own inflated content, and
     * marks this view as added, which onEnter, checkQueue and destroy all require. The car
     * animation is sized to full width and width / 2.5 high with a bottom margin of height / 11;
     * for a 1080 × 2400 screen that is 1080 × 432 with a 218 px margin.
     */
    override fun initView(view: View) {
        addView(view)
        val liveAnimView = findViewById<LiveAnimView>(R.id.live_anim_view)
        val animView: View =
            View.inflate(context, R.layout.view_live_anim, null)
        liveAnimView.initView(animView)
        liveAnimView.isRepeat = isLoopPlay
        setAdd(true)
        val params = findViewById<ImageView>(R.id.iv_apng).layoutParams as FrameLayout.LayoutParams
        params.width = UIUtils.getScreenWidth()
        params.height = (UIUtils.getScreenWidth() / 2.5f).toInt()
        params.bottomMargin = (UIUtils.getScreenHeight() / 11f).toInt()
        // Under RTL the slide direction is reversed and the car, light and background images are
        // mirrored so their artwork faces the direction of travel.
        if (Language2Util.isRtl()) {
            startPos = -startPos
            endPos = -endPos
            findViewById<ImageView>(R.id.iv_apng).rotationY = 180f
            findViewById<ImageView>(R.id.iv_content_apng).rotationY = 180f
            findViewById<WebImageView>(R.id.wiv_bg).rotationY = 180f
        }
        setEnterRoomViewContainerMargin()
    }

    /**
     * Centres ll_enter on the line y = 400 dp + 0.26666668 × screenWidth / 2. With density 3 and a
     * 1080 px width that line is at 1200 + 144 = 1344 px, so a 150 px tall bar gets a top margin
     * of 1344 − 75 = 1269 px.
     */
    private fun setEnterRoomViewContainerMargin() {
        val topMargin =
            getDp(400) + UIUtils.getScreenWidth() * 0.26666668f / 2.0f
        val llEnter = findViewById<FrameLayout>(R.id.ll_enter)
        // Posted so that the bar's height is read after layout; before layout it would be 0 and
        // the bar would not be centred.
        llEnter.post {
            val llEnter = findViewById<FrameLayout>(R.id.ll_enter)
            llEnter.setMargin(top = topMargin.toInt() - findViewById<FrameLayout>(R.id.ll_enter).height / 2)
        }
    }

    /**
     * World-mic mode pins both the bar and the strip to 430 dp. The other mode re-centres the bar
     * and puts the strip at 400 dp. The mode is recorded last so that startEnterAnim can compare
     * against it.
     */
    fun updateEnterTopMargin(isWorldMic: Boolean) {
        if (isWorldMic) {
            val llEnter = findViewById<FrameLayout>(R.id.ll_enter)
            llEnter.post { findViewById<FrameLayout>(R.id.ll_enter).setMargin(top = worldMicTopMargin) }
            mLiveRoomEnterStripNewView?.setMargin(top = worldMicTopMargin)
        } else {
            setEnterRoomViewContainerMargin()
            mLiveRoomEnterStripNewView?.setMargin(top = getDp(400).toInt())
        }
        mIsWorldMic = isWorldMic
    }

    /**
     * Dequeues only when the view is added, nothing is playing and the cooldown since endTime has
     * passed. It reads and removes the last element of EffectManager.enterList, and the removal
     * happens after animEnter has started.
     */
    fun checkQueue() {
        if (isAdd() && isEnd) {
            val now = SystemClock.elapsedRealtime()
            val count = now - endTime
            // Example: with a 2000 ms queue time and an entrance that ended at 10 000 ms, a call
            // at 11 500 ms does nothing and a call at 12 000 ms plays the next member.
            if (count >= HiyaUtils.getRoomCheckQueueTime()) {
                val member = EffectManager.getInstance().enterList.peekLast()
                if (member != null) {
                    curMember = member
                    animEnter(curMember)
                    EffectManager.getInstance().enterList.pollLast()
                } else {
                    // With an empty queue the pending gainBuffCallback runs and is then cleared,
                    // so it fires once until something assigns it again.
                    EffectManager.getInstance().gainBuffCallback?.invoke()
                    EffectManager.getInstance().gainBuffCallback = null
                }
            }
        }
    }

    /**
     * Chooses one of three paths from the member's vfx data. The order of the checks matters
     * because big_car_url wins over car_url, and both are skipped when isBannerOnly is set.
     */
    private fun animEnter(memberJson: MemberJson?) {
        XLLog.d("animEnter", "start")
        if (curMember == null) {
            return
        }
        // The bar is moved to its off-screen start before it is made visible, so it never shows at
        // its resting position before the slide.
        findViewById<FrameLayout>(R.id.ll_enter).translationX = startPos
        findViewById<FrameLayout>(R.id.ll_enter).visibility = VISIBLE

        // At effect level 3 the HD url is written into the member's own big_car_url, so the later
        // checks here and in transAnimStart see the HD effect as the big car.
        if (HiyaConstants.EFFECT_LEVEL == 3) {
            val url = curMember?.live_privilege?.vfx?.hd_car_url
            if (isNNNEmpty(url)) {
                curMember?.live_privilege?.vfx?.big_car_url = curMember?.live_privilege?.vfx?.hd_car_url
            }
        }
        // Full-screen path: LiveAnimView plays the effect and calls onAnimStart to bring in the
        // banner, then onAnimEnd or onError to release the queue. The early return keeps the
        // banner from starting twice.
        if (!isBannerOnly) {
            val big_car_url = curMember?.live_privilege?.vfx?.big_car_url
            if (big_car_url != null && big_car_url.isNotEmpty()) {
                findViewById<LiveAnimView>(R.id.live_anim_view).setOnAnimListener(this)
                findViewById<LiveAnimView>(R.id.live_anim_view).anim(
                    curMember?.live_privilege?.vfx?.type,
                    curMember?.live_privilege?.vfx?.big_car_url,
                    curMember?.live_privilege?.vfx?.sound,
                    1,
                    curMember?.live_privilege?.vfx?.show_effect_avatar,
                    curMember?.live_privilege?.vfx?.avatar_location,
                    memberJson,
                    curMember?.live_privilege?.vfx?.svga_avatar_key,
                    tag_tag = "RoomEnterView",
                    avatar_index = curMember?.live_privilege?.vfx?.avatar_index
                )
                HiyaProfilerPlugin.addAction(HiyaProfilerPlugin.HP_ACTION_ENTER.toString() + "_" + curMember?.live_privilege?.vfx?.id)
                return
            }
        }
        // Car path: the car file is downloaded first, and the banner and the car animation start
        // only once the file exists.
        if (!isBannerOnly) {
            val car_url = curMember?.live_privilege?.vfx?.car_url
            if (car_url != null && car_url.length > 0) {
                setEnd(false)
                // Bridges the download callback into an Observable; the work runs on the io
                // scheduler, the result is delivered on the main thread, and it is dropped when
                // the context's lifecycle event fires.
                Observable.unsafeCreate<String?> { subscriber ->
                    SVGAUtil.loadAssetFromURL(
                        context, curMember?.live_privilege?.vfx?.car_url ?: "",
                        object : SVGAUtil.OnDownloadComplete {
                            override fun onComplete(path: String?) {
                                subscriber.onNext(path)
                                subscriber.onCompleted()
                            }

                            override fun onError() {
                                subscriber.onError(Throwable())
                            }
                        }
                    )
                }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtil.bindUntilEvent(context))
                    .subscribe({
                        // The banner starts only once the car asset exists locally. The end flag is
                        // held false during the download and restored when it ends or fails, so a
                        // failed download does not block the queue.
                        setEnd(true)
                        if (FileUtil.exists(it)) {
                            startEnterAnim(memberJson)
                            enterVisible()
                        }
                    }) { throwable -> setEnd(true) }
                HiyaProfilerPlugin.addAction(HiyaProfilerPlugin.HP_ACTION_ENTER.toString() + "_" + curMember?.live_privilege?.vfx?.id)
                return
            }
        }
        // Banner-only path, taken when there is no car url or when isBannerOnly is set: the banner
        // starts at once.
        enterVisible()
        startEnterAnim(memberJson)
    }

    /**
     * First aligns the layout mode with the room's fto_info.has_bind, then picks the banner. A
     * member with enter_room_effect gets the strip even when extra is 1; extra == 1 gets the CP
     * bar; all others get the common bar.
     */
    private fun startEnterAnim(memberJson: MemberJson?) {
        RoomInstance.getInstance().roomDetailJson?.fto_info?.has_bind?.let {
            if (mIsWorldMic != it) updateEnterTopMargin(it)
        }
        val enterRoomEffect = memberJson?.live_privilege?.enter_room_effect
        if (enterRoomEffect != null) {
            startNewEnterAnim(memberJson)
            return
        }
        if (memberJson?.extra == 1L) {
            startCpAnim(memberJson)
            return
        }
        startCommonAnim(memberJson)
    }

    private fun startNewEnterAnim(memberJson: MemberJson?) { // 开始进房条动画
        if (memberJson == null) return
        // The strip path does not use transAnimStart. isEnd is released only by the fade-out's end
        // listener or by destroy.
        setEnd(false)
        if (mLiveRoomEnterStripNewView == null) {
            initNewEnterStripView()
        }
        mLiveRoomEnterStripNewView?.let {
            // Alpha is reset to 0 because hideEnterStripView can leave the strip visible at alpha
            // 0 when another member is queued; the fade-in then starts from transparent.
            it.alpha = 0f
            it.visibility = VISIBLE
            it.setData(memberJson)
        }
        mEnterRoomStripStartAnimator?.start()
    }

    /**
     * Adds the strip to fl_root at full width and content height (-1, -2 are MATCH_PARENT and
     * WRAP_CONTENT), sets its top margin for the current mode, and chains the animators: fade-in
     * end → delayed runnable → fade-out → hide and setEnd(true).
     */
    private fun initNewEnterStripView() {
        val stripView = EnterRoomStripNewView(context)
        mLiveRoomEnterStripNewView = stripView
        findViewById<FrameLayout>(R.id.fl_root).addView(stripView, FrameLayout.LayoutParams(-1, -2))
        val marginTop: Int = if (mIsWorldMic) worldMicTopMargin else getDp(400).toInt()
        stripView.setMargin(top = marginTop)
        mEnterRoomStripStartAnimator =
            ObjectAnimator.ofFloat(stripView, "alpha", 0f, 1f).apply {
                duration = 350
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        postDelayed(mEnterRoomStripAnimEndRunnable, 3150)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                })
            }
        mEnterRoomBandEndAnimator =
            ObjectAnimator.ofFloat(stripView, "alpha", 1f, 0f).apply {
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Hiding comes before setEnd(true) so that the next strip, started through
                        // checkQueue, finds the old effects already stopped.
                        hideEnterStripView()
                        setEnd(true)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                })
            }
    }

    /**
     * Stops the strip's effects every time, but hides it only when the queue is empty, so
     * back-to-back strips do not flicker. When hidden, alpha is set back to 1.
     */
    private fun hideEnterStripView() {
        mLiveRoomEnterStripNewView?.stopEffects()
        if (EffectManager.getInstance().enterList.peekLast() == null) {
            mLiveRoomEnterStripNewView?.apply {
                setAlpha(1f)
                visibility = INVISIBLE
            }
        }
    }

    /**
     * Shows the relation bar in place of the common bar. Its art depends on relation_level and,
     * below level 5, on relation_type. When ext is not a CpMsgJson, the method only switches
     * container visibility and starts no slide.
     */
    private fun startCpAnim(memberJson: MemberJson?) {
        val showBar = memberJson?.live_privilege?.vfx?.show_join_bar ?: false
        if (showBar) {
            findViewById<FrameLayout>(R.id.ll_enter).visibility = VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.ll_enter).visibility = INVISIBLE
        }
        findViewById<FrameLayout>(R.id.fl_common).visibility = INVISIBLE
        findViewById<FrameLayout>(R.id.fl_cp).visibility = VISIBLE
        if (memberJson?.ext is CpMsgJson) {
            val cpMsgJson = memberJson.ext as? CpMsgJson
            // Under RTL the relation name is shown without the "'s" suffix that LTR appends.
            if (Language2Util.isRtl()) {
                findViewById<TextView>(R.id.tv_relation_name).text = cpMsgJson?.relation_member?.name
            } else {
                findViewById<TextView>(R.id.tv_relation_name).text =
                    cpMsgJson?.relation_member?.name + "'s"
            }

            findViewById<TextView>(R.id.tv_member_name).text = memberJson.name
            findViewById<LiveAvatarView>(R.id.avatar_view_member).setAvatar(memberJson)
            findViewById<LiveAvatarView>(R.id.avatar_view_relation_member).setAvatar(cpMsgJson?.relation_member)
            // All four background and avatar-frame views are hidden first, so a level branch only
            // has to show the ones it uses.
            findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = GONE
            findViewById<PAGImageView>(R.id.iv_enter_bg_new).visibility = GONE
            findViewById<ImageView>(R.id.iv_avatar_bg).visibility = GONE
            findViewById<PAGImageView>(R.id.iv_avatar_bg_new).visibility = GONE
            // Level 5 and above uses white text, the CP label and level-specific art. Below 5,
            // relation_type 10 selects CP colours and art, and any other type selects the Friend
            // style.
            if ((cpMsgJson?.relation_level ?: 0) >= 5) {
                findViewById<TextView>(R.id.tv_relation_name).setTextColor(resources.getColor(com.global.resource.R.color.live_white))
                findViewById<TextView>(R.id.tv_member_name).setTextColor(resources.getColor(com.global.resource.R.color.live_white))
                findViewById<TextView>(R.id.tv_relation_type).text = resources.getString(com.global.resource.R.string.CP)
                (findViewById<LinearLayout>(R.id.ll_cp_nick).layoutParams as FrameLayout.LayoutParams).topMargin = UIUtils.dpToPx(20f)
                // Levels 5 and 6 use static images. Levels 7 to 9 prefer PAG files from
                // DownloaderAssets and fall back to static drawables when getFilePath returns
                // null. A level above 9 shows no background or frame.
                val level = cpMsgJson?.relation_level
                if (level == 5) {
                    findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = VISIBLE
                    findViewById<ImageView>(R.id.iv_avatar_bg).visibility = VISIBLE
                    findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_5_bg)
                    findViewById<ImageView>(R.id.iv_avatar_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_5_icon)
                } else if (level == 6) {
                    findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = VISIBLE
                    findViewById<ImageView>(R.id.iv_avatar_bg).visibility = VISIBLE
                    findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_6_bg)
                    findViewById<ImageView>(R.id.iv_avatar_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_6_icon)
                } else if (level == 7) {
                    // Level 7 always uses a static avatar frame; only its background can be a PAG
                    // animation.
                    findViewById<ImageView>(R.id.iv_avatar_bg).visibility = VISIBLE
                    findViewById<ImageView>(R.id.iv_avatar_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_7_icon)
                    val pag2 = DownloaderAssets.getFilePath(context as Activity, 10086L) // 下载地址
                    if (pag2 != null) {
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).visibility = VISIBLE
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).setPath(pag2)
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).play()
                    } else {
                        findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = VISIBLE
                        findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_7_bg)
                    }
                } else if (level == 8) {
                    // Levels 8 and 9 try PAG files for both the avatar frame and the background,
                    // and fall back to the level-7 frame icon and a level-specific background.
                    val pag = DownloaderAssets.getFilePath(context as Activity, 10087L)
                    if (pag != null) {
                        findViewById<PAGImageView>(R.id.iv_avatar_bg_new).visibility = VISIBLE
                        findViewById<PAGImageView>(R.id.iv_avatar_bg_new).setPath(pag)
                        findViewById<PAGImageView>(R.id.iv_avatar_bg_new).play()
                    } else {
                        findViewById<ImageView>(R.id.iv_avatar_bg).visibility = VISIBLE
                        findViewById<ImageView>(R.id.iv_avatar_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_7_icon)
                    }
                    val pag2 = DownloaderAssets.getFilePath(context as Activity, 10088L) // 下载地址
                    if (pag2 != null) {
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).visibility = VISIBLE
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).setPath(pag2)
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).play()
                    } else {
                        findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = VISIBLE
                        findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_8_bg)
                    }
                } else if (level == 9) {
                    val pag = DownloaderAssets.getFilePath(context as Activity, 10089L)
                    if (pag != null) {
                        findViewById<PAGImageView>(R.id.iv_avatar_bg_new).visibility = VISIBLE
                        findViewById<PAGImageView>(R.id.iv_avatar_bg_new).setPath(pag)
                        findViewById<PAGImageView>(R.id.iv_avatar_bg_new).play()
                    } else {
                        findViewById<ImageView>(R.id.iv_avatar_bg).visibility = VISIBLE
                        findViewById<ImageView>(R.id.iv_avatar_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_7_icon)
                    }
                    val pag2 = DownloaderAssets.getFilePath(context as Activity, 10090L) // 下载地址
                    if (pag2 != null) {
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).visibility = VISIBLE
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).setPath(pag2)
                        findViewById<PAGImageView>(R.id.iv_enter_bg_new).play()
                    } else {
                        findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = VISIBLE
                        findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_cp_lv_9_bg)
                    }
                }
            } else {
                // Below level 5 both static views are shown, and the branch below fills them and
                // adds a three-loop end animation in iv_lizi.
                findViewById<RtlImageView>(R.id.iv_enter_bg).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_avatar_bg).visibility = VISIBLE
                if (cpMsgJson?.relation_type == 10) {
                    findViewById<TextView>(R.id.tv_relation_name).setTextColor(resources.getColor(com.global.resource.R.color.CC_13))
                    findViewById<TextView>(R.id.tv_member_name).setTextColor(resources.getColor(com.global.resource.R.color.CC_13))
                    findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_enter_cp)
                    findViewById<TextView>(R.id.tv_relation_type).text = resources.getString(com.global.resource.R.string.CP)
                    DownloaderAssets.setPicInView(findViewById<ImageView>(R.id.iv_avatar_bg), 10022L)
                    apngBgDrawable = APNGDrawable.fromResource(context, com.global.resource.R.drawable.ic_enter_cp_end)
                    apngBgDrawable?.setLoopLimit(3)
                    findViewById<ImageView>(R.id.iv_lizi).scaleType = ImageView.ScaleType.CENTER_CROP
                    findViewById<ImageView>(R.id.iv_lizi).setImageDrawable(apngBgDrawable)
                    (findViewById<LinearLayout>(R.id.ll_cp_nick).layoutParams as FrameLayout.LayoutParams).topMargin = UIUtils.dpToPx(20f)
                } else {
                    findViewById<TextView>(R.id.tv_relation_name).setTextColor(resources.getColor(com.global.resource.R.color.CC_14))
                    findViewById<TextView>(R.id.tv_member_name).setTextColor(resources.getColor(com.global.resource.R.color.CC_14))
                    findViewById<RtlImageView>(R.id.iv_enter_bg).setImageResource(com.global.resource.R.drawable.ic_enter_friend)
                    findViewById<TextView>(R.id.tv_relation_type).text = resources.getString(com.global.resource.R.string.Friend)
                    GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_avatar_bg), com.global.resource.R.drawable.ic_enter_friend_avatar)
                    apngBgDrawable = APNGDrawable.fromResource(context, com.global.resource.R.drawable.ic_enter_friend_end)
                    apngBgDrawable?.setLoopLimit(3)
                    findViewById<ImageView>(R.id.iv_lizi).scaleType = ImageView.ScaleType.CENTER_CROP
                    findViewById<ImageView>(R.id.iv_lizi).setImageDrawable(apngBgDrawable)
                    (findViewById<LinearLayout>(R.id.ll_cp_nick).layoutParams as FrameLayout.LayoutParams).topMargin = UIUtils.dpToPx(24f)
                }
            }
            transAnimStart(memberJson)
        }
    }

    /**
     * Fills the common bar with nickname, welcome text, background, optional avatar and badges. It
     * then starts the slide and any decorative animations the vfx data asks for.
     */
    private fun startCommonAnim(memberJson: MemberJson?) {
        // Created once. Both views are inserted at index 0, so userGenderAndVipLayout ends up
        // first and tv_nick second, before the layout's own children.
        if (tv_nick == null) {
            tv_nick = UserGradeTextLayout(context)
            tv_nick?.setFakeBoldText(2)
            tv_nick?.setIncludeFontPadding(false)
            tv_nick?.setTextSzie(UIPxUtils.dp14f)
            tv_nick?.setMaxLines(1)
            (findViewById<View>(R.id.ll_content) as LinearLayout).addView(tv_nick, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = UIPxUtils.dp2 })
            userGenderAndVipLayout = UserGenderAndVipLayout(context)
            (findViewById<View>(R.id.ll_content) as LinearLayout).addView(userGenderAndVipLayout, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = UIPxUtils.dp2 })
        }
        // When show_join_bar is false the bar stays invisible, but the slide and the timing still
        // run, so the queue is released as usual.
        val showBar = memberJson?.live_privilege?.vfx?.show_join_bar ?: false
        if (showBar) {
            findViewById<FrameLayout>(R.id.ll_enter).visibility = VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.ll_enter).visibility = INVISIBLE
        }
        findViewById<FrameLayout>(R.id.fl_common).visibility = VISIBLE
        findViewById<FrameLayout>(R.id.fl_cp).visibility = INVISIBLE
        tv_nick?.setNick(memberJson?.name, memberJson?.live_privilege?.profile, com.global.resource.R.color.CC_3)
        findViewById<TextView>(R.id.tv_enter).text = Language2Util.getStrByLanguage(memberJson?.live_privilege?.vfx?.wel_msg_map)
        findViewById<WebImageView>(R.id.wiv_bg).setImageURI(memberJson?.live_privilege?.vfx?.bg_url)
        val showAvatar = memberJson?.live_privilege?.vfx?.show_avatar ?: false
        // With an avatar the content is inset 17 dp to clear it; without one the inset is 7 dp.
        // The params are assigned back so the change takes effect.
        if (showAvatar) {
            findViewById<FrameLayout>(R.id.fl_avatar).visibility = VISIBLE
            (findViewById<LinearLayout>(R.id.ll_content).layoutParams as FrameLayout.LayoutParams).apply {
                marginStart = UIUtils.dpToPx(17f)
                findViewById<LinearLayout>(R.id.ll_content).layoutParams = this
            }
            findViewById<LiveAvatarView>(R.id.avatar_view_enter).setAvatar(memberJson)
        } else {
            findViewById<FrameLayout>(R.id.fl_avatar).visibility = GONE
            (findViewById<LinearLayout>(R.id.ll_content).layoutParams as FrameLayout.LayoutParams).apply {
                marginStart = UIUtils.dpToPx(7f)
                findViewById<LinearLayout>(R.id.ll_content).layoutParams = this
            }
        }
        //设置最大宽度
        val tvMsg = findViewById<TextView>(R.id.tv_enter)
        val paint = tvMsg.paint
        // The nickname gets whatever is left of 220 dp after the welcome text plus 15 dp, capped
        // at 120 dp. With density 3 and a 300 px message: 660 − 345 = 315 px, which stays under
        // the 360 px cap; a 100 px message would give 515, capped to 360.
        val length = paint.measureText(Language2Util.getStrByLanguage(memberJson?.live_privilege?.vfx?.wel_msg_map) ?: "") + UIUtils.dpToPx(15f)
        val maxWidth = if (TextUtils.isEmpty(memberJson?.live_privilege?.vfx?.car_url)) {
            UIUtils.dpToPx(220f) - length
        } else {
            UIUtils.dpToPx(220f) - length
        }
        var width = maxWidth
        if (width > UIUtils.dpToPx(120f)) {
            width = UIUtils.dpToPx(120f).toFloat()
        }
        userGenderAndVipLayout?.setAristocracy(memberJson?.live_privilege)
        userGenderAndVipLayout?.setRaXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout?.setVipXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout?.setXunzhangContainer(
            memberJson?.live_privilege,
            true,
            memberJson?.id
        )
        userGenderAndVipLayout?.setWealthLevel(memberJson?.wealth_level)
        userGenderAndVipLayout?.setCampaignTag(
            memberJson?.live_privilege?.campaign_tags,
            UserInfoTagConfig(RoomInstance.getInstance().roomDetailJson)
        )
        userGenderAndVipLayout?.updateView()
        tv_nick?.setMaxWidth(width.toInt())
        transAnimStart(memberJson)
        // The car animation is started here, after the banner, because its end callback is what
        // releases the queue for members with a car_url.
        if (!isBannerOnly) {
            if (!TextUtils.isEmpty(curMember?.live_privilege?.vfx?.car_url)) {
                animApng()
            }
        }
        // The avatar animation plays only when the member both has an avatar_url and shows the
        // avatar.
        if (!TextUtils.isEmpty(curMember?.live_privilege?.vfx?.avatar_url)) {
            if (curMember?.live_privilege?.vfx?.show_avatar == true) {
                animAvatarApng()
            }
        }
        // The WebP light effect takes priority over the APNG one when both urls are present.
        if (!TextUtils.isEmpty(curMember?.live_privilege?.vfx?.light_url_v2)) {
            animBgWebP()
        } else if (!TextUtils.isEmpty(curMember?.live_privilege?.vfx?.light_url)) {
            animBgApng()
        }
    }

    /**
     * The hold time between slide-in and slide-out is vfx.time seconds when positive, otherwise
     * 3000 ms, minus 800 ms for the two 400 ms slides. For example, vfx.time 5 gives 4200 ms on
     * screen; a missing time gives 2200 ms.
     */
    private fun transAnimStart(memberJson: MemberJson?) {
        var time = 3000
        val vfxTime = memberJson?.live_privilege?.vfx?.time ?: 0;
        if (vfxTime > 0) {
            time = (memberJson?.live_privilege?.vfx?.time ?: 3) * 1000
        }
        time -= 800 //减去前后两个动画时间
        if (time < 0) {
            time = 2200
        }
        // Clears the per-entrance flags before the animators start, so results from the previous
        // entrance cannot end this one.
        setEnd(false)
        isCarApngFailed = false
        isBannerOut = false
        EffectManager.getInstance().isEnterStart = true
        animOne = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.ll_enter),
            "translationX",
            startPos,
            0f
        )
        animOne?.duration = 400
        animThree = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.ll_enter),
            "translationX",
            0f,
            endPos
        )
        animThree?.duration = 400
        animOne?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The slide-out is posted as a delayed runnable rather than chained, so destroy
                // can cancel it with removeCallbacks.
                postDelayed(runnable, time.toLong())
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animThree?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // After the slide-out, a CP bar (extra == 1) ends at once. With big_car_url,
            // LiveAnimView's onAnimEnd ends the entrance. With car_url and no failure yet,
            // isBannerOut is left set for the car's end or failure to finish. Every other case
            // ends here.
            override fun onAnimationEnd(animation: Animator) {
                if (memberJson?.extra == 1L) {
                    onAnimEnd()
                } else if (!isBannerOnly) {
                    if (!TextUtils.isEmpty(curMember?.live_privilege?.vfx?.big_car_url)) {
                        return
                    }
                    isBannerOut = true
                    if (!TextUtils.isEmpty(curMember?.live_privilege?.vfx?.car_url) && !isCarApngFailed) {
                        return
                    }
                    onAnimEnd()
                } else {
                    onAnimEnd()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animOne?.start()
    }

    /**
     * Shared by transAnimStart and destroy; it must be the same instance for removeCallbacks to
     * cancel the pending slide-out.
     */
    private val runnable = Runnable { animThree?.start() }
    /**
     * Plays the car animation once in iv_apng; its end callback calls onAnimEnd, which releases
     * the queue. A missing file or a stream error goes to onCarApngFailed.
     */
    private fun animApng() {//加载动画
        Observable.unsafeCreate<String?> { subscriber ->
            SVGAUtil.loadAssetFromURL(context, curMember?.live_privilege?.vfx?.car_url ?: "", object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String?) {
                    subscriber.onNext(path)
                    subscriber.onCompleted()
                }
            })
        }
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (FileUtil.exists(it)) {
                    //特效动画
                    val loader = FileLoader(it)
                    val drawable = APNGDrawable(loader)
                    findViewById<ImageView>(R.id.iv_apng).scaleType = ImageView.ScaleType.CENTER_CROP
                    findViewById<ImageView>(R.id.iv_apng).setImageDrawable(drawable)
                    drawable.setLoopLimit(1)
                    drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            onAnimEnd()
                        }
                    })
                } else {
                    onCarApngFailed()
                }
            }) { throwable -> onCarApngFailed() }
    }

    /**
     * If the banner has already slid out the entrance ends now. Otherwise the flag makes the
     * banner's slide-out listener end it instead.
     */
    private fun onCarApngFailed() {
        isCarApngFailed = true
        if (isBannerOut) {
            onAnimEnd()
        }
    }

    /**
     * Decorative avatar animation, three loops. Load errors are ignored and it has no part in
     * releasing the queue.
     */
    private fun animAvatarApng() {//加载头像动画
        Observable.unsafeCreate<String?> { subscriber ->
            SVGAUtil.loadAssetFromURL(context, curMember?.live_privilege?.vfx?.avatar_url ?: "", object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String?) {
                    subscriber.onNext(path)
                    subscriber.onCompleted()
                }
            })
        }
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (FileUtil.exists(it)) {
                    //特效动画
                    val loader = FileLoader(it)
                    val drawable = APNGDrawable(loader)
                    findViewById<ImageView>(R.id.iv_avatar_apng).scaleType = ImageView.ScaleType.FIT_CENTER
                    findViewById<ImageView>(R.id.iv_avatar_apng).setImageDrawable(drawable)
                    drawable.setLoopLimit(3)
                    drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {})
                }
            }) { throwable -> }
    }

    /**
     * Decorative light animation in iv_content_apng, three loops; errors are ignored, as in
     * animAvatarApng.
     */
    private fun animBgApng() {
        Observable.unsafeCreate<String?> { subscriber ->
            SVGAUtil.loadAssetFromURL(context, curMember?.live_privilege?.vfx?.light_url ?: "", object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(path: String?) {
                    subscriber.onNext(path)
                    subscriber.onCompleted()
                }
            })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                if (FileUtil.exists(it)) {
                    //特效动画
                    val loader = FileLoader(it)
                    val drawable = APNGDrawable(loader)
                    findViewById<ImageView>(R.id.iv_content_apng).scaleType = ImageView.ScaleType.FIT_CENTER
                    findViewById<ImageView>(R.id.iv_content_apng).setImageDrawable(drawable)
                    drawable.setLoopLimit(3)
                    drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {})
                }
            }) { throwable -> }
    }

    /**
     * WebP alternative to animBgApng, loaded through glideLoadWebp with three loops.
     */
    private fun animBgWebP() {
        findViewById<ImageView>(R.id.iv_content_apng).scaleType = ImageView.ScaleType.CENTER_CROP
        findViewById<ImageView>(R.id.iv_content_apng).glideLoadWebp(curMember?.live_privilege?.vfx?.light_url_v2, loopCount = 3)
    }

    /**
     * Only enqueues; playback happens later in checkQueue. A rush room shows only the local user's
     * own entrance. Nothing is queued before initView, while effects are stopped, while a live
     * room is cleared or has entry effects closed, or while a high-value gift plays (except for
     * the local user).
     */
    fun onEnter(memberJson: MemberJson) {
        if (RoomInstance.getInstance().type == RoomInstance.TYPE_RUSH && !HiyaBase.isSelf(memberJson.id)) {
            return
        }
        if (!isAdd()) return
        if (HiyaConstants.IS_STOP_EFFECT) return
        if (HiyaBase.isLiveRoom(context) && RoomInstance.getInstance().isRoomClear) return
        if (HiyaBase.isLiveRoom(context) && RoomInstance.getInstance().isEffectEntryRoomClose) return
        if (!HiyaBase.isSelf(memberJson.id) && EffectManager.getInstance().isHighValueGiftStart) return
        EffectManager.getInstance().addEnterMsg(memberJson)
    }

    /**
     * Drops all queued members, cancels the animators and pending runnables, and releases the
     * drawables and effects. It then marks the view idle, so a later checkQueue can start fresh.
     */
    fun destroy() {
        if (!isAdd()) {
            return
        }
        EffectManager.getInstance().enterList.clear()
        curMember = null
        if (animOne != null) {
            animOne!!.cancel()
        }
        if (animThree != null) {
            animThree!!.cancel()
        }
        findViewById<ImageView>(R.id.iv_apng).setImageDrawable(null)
        findViewById<ImageView>(R.id.iv_avatar_apng).setImageDrawable(null)
        findViewById<ImageView>(R.id.iv_content_apng).setImageDrawable(null)
        findViewById<LiveAnimView>(R.id.live_anim_view).release()
        // Without this the delayed slide-out could start after teardown.
        removeCallbacks(runnable)
        if (mEnterRoomStripStartAnimator != null) {
            mEnterRoomStripStartAnimator!!.cancel()
        }
        if (mEnterRoomBandEndAnimator != null) {
            mEnterRoomBandEndAnimator!!.cancel()
        }
        removeCallbacks(mEnterRoomStripAnimEndRunnable)
        mLiveRoomEnterStripNewView?.apply {
            releaseEffects()
            visibility = INVISIBLE
        }
        setEnd(true)
        EffectManager.getInstance().isEnterStart = false
    }

    /**
     * Posted to the view's queue. The banner starts when the full-screen effect reports its start,
     * so the two appear together.
     */
    override fun onAnimStart() {
        post {
            enterVisible()
            startEnterAnim(curMember)
        }
    }

    /**
     * Reached from LiveAnimView, from the car animation's end and from the banner's slide-out. The
     * drawable cleanup is posted, but setEnd(true) runs at once, so the cooldown counts from the
     * call.
     */
    override fun onAnimEnd() {
        post {
            findViewById<ImageView>(R.id.iv_apng).setImageDrawable(null)
            findViewById<ImageView>(R.id.iv_avatar_apng).setImageDrawable(null)
            findViewById<ImageView>(R.id.iv_content_apng).setImageDrawable(null)
            findViewById<LiveAnimView>(R.id.live_anim_view).release()
        }
        setEnd(true)
        EffectManager.getInstance().isEnterStart = false
    }

    /**
     * Clears any car image left from the last entrance while LiveAnimView fetches its asset.
     */
    override fun onDownload() {
        findViewById<ImageView>(R.id.iv_apng).setImageDrawable(null)
    }

    override fun onDownloadEnd() {
        
    }

    /**
     * Releases the queue after a LiveAnimView failure, so one bad effect does not block later
     * entrances.
     */
    override fun onError() {
        post {
            setEnd(true)
            EffectManager.getInstance().isEnterStart = false
        }
    }

    /**
     * Only the transition to true stamps endTime, so checkQueue's cooldown runs from the end of
     * the last entrance, not from its start.
     */
    private fun setEnd(end: Boolean) {
        isEnd = end
        if (isEnd) {
            endTime = SystemClock.elapsedRealtime()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun enterVisible() {

    }

}
