/*
 * Shows the PK battle bar of a live room: both teams' avatars, a two-part score bar sized by each
 * side's share of the points, three contributor seats per side, a countdown, an optional ranking
 * panel and PK gift shortcuts. AsynFrameLayout inflates the layout and calls initView, which binds
 * the views and then replays through setData any PkRoomInfoJson that was stored before binding
 * existed; most entry points return early through isViewReady until then. setData is the main
 * path: it stores the data, shows or hides the whole view, fills the seats, bar, buffs and panel,
 * then hands off to animGainBuff and updateBoosted. Clicks go through onClick to network calls
 * (pkBoost, sendGift), sheets or URLs, while the four slide and fade animators drive folding and
 * showLayoutAnim. State is shared through mLastLeftScore and mLastRightScore, the pulse animators,
 * the guide sheet field, flags in RoomInstance and RoomViewInstance, and shared preferences.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.getDp
import com.global.base.ext.getScreenWidth
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GiftJson
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.PkRoomInfoItem
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.json.live.SendGiftResult
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.TypeFaceInstances
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.mic.PkCountdownView2
import com.global.live.ui.live.sheet.PkContributionSheet
import com.global.live.ui.live.sheet.PkSendGiftGuideSheet
import com.global.live.ui.live.sheet.RoomPkVipSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.live.utils.OpenRoomUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Also acts as a PkFlyTargetProvider: getVipMicView, vipMicLeft and vipMicRight hand out the seat
 * or avatar views that match a user or a side, or null before binding.
 */
class PkRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsynFrameLayout(context, attrs, defStyleAttr), PkFlyTargetProvider,
    View.OnClickListener {

    companion object {
        const val TAG = "PkRoomView"
        /**
         * Preference key for a JSON object that maps gift id strings to 1 once that gift's
         * description dialog has been shown; read through jsonObject and written back in openGift.
         */
        private val SAVE_KEY: String = "key_pk_room_send_gift_show_desc"
    }

    /**
     * Invoked from mCloseRunnable with the current data, 200 ms after the fold tap starts the
     * slide-out, so the owner learns that the bar was minimized.
     */
    var closeCallback: ((PkRoomInfoJson?) -> Unit)? = null

    /**
     * Non-null while the send-gift guide is on screen; showSendGiftGuide refuses to open a second
     * one, and the sheet's dismiss listener resets this to null.
     */
    var pkSendGiftGuideSheet: PkSendGiftGuideSheet? = null

    /**
     * Last data given to setData. It can be assigned before inflation finishes, and initView then
     * applies it by calling setData with this value.
     */
    var pkRoomInfoJson: PkRoomInfoJson? = null

    lateinit var mBinding: LayoutPkRoomBinding

    //存储上次左侧的分数 用于比较当前左侧分数 判断左侧是否加分
    var mLastLeftScore: Long = 0
    //存储上次右侧的分数 用于比较当前右侧分数 判断右侧是否加分
    var mLastRightScore: Long = 0

    /**
     * Infinite scale pulse on llSendGift, created once in updateBoosted and reused; cancelled when
     * the PK is boosted, when the PK ends and on detach.
     */
    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    /**
     * The six seat fields are filled together the first time setData shows a PK. The left
     * container receives seats 3, 2, 1 in that order and the right container receives 1, 2, 3, so
     * the two sides are added in mirrored order.
     */
    var bossSeatViewRight1: PkBossSeatView2? = null

    var bossSeatViewRight2: PkBossSeatView2? = null
    var bossSeatViewRight3: PkBossSeatView2? = null

    var bossSeatViewLeft1: PkBossSeatView2? = null
    var bossSeatViewLeft2: PkBossSeatView2? = null
    var bossSeatViewLeft3: PkBossSeatView2? = null
    /**
     * Created in initView and placed inside flPkCountdown. Its clicks toggle the ranking panel,
     * and the progressBarListener passed to it resets both score labels.
     */
    var pk_countdown: PkCountdownView2? = null

    /**
     * Smallest width fraction either half of the score bar may shrink to; it is computed lazily on
     * the first setData call with unequal scores and is used in the mapping shown inside setData.
     */
    val minPercent: Float by lazy { 55f / UIUtils.getPhysicsScreenSize() }

    val roomApi: RoomApi by lazy { RoomApi() }

    /**
     * Cubic Bezier ease-in-out curve shared by all four show and close animators.
     */
    private val mInterpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)

    // Slides the view off screen towards the end side (start side in RTL)
    private val mCloseTransAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        this, "translationX", 0f,
        if (!HiyaBase.isRtl_2()) UIUtils.getScreenWidth().toFloat() else -UIUtils.getScreenWidth().toFloat()
    ).apply {
        duration = 400L
        interpolator = mInterpolator
    }

    /**
     * Fades from 1 to 0 in 200 ms. mCloseRunnable starts it 200 ms after the 400 ms slide begins,
     * so the fade and the slide end together.
     */
    private val mCloseAlphaAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 200L
            interpolator = mInterpolator
        }

    /**
     * Slides in from one screen width past the end edge (past the start edge in RTL) back to 0
     * over 400 ms. The direction is chosen once, when the view is constructed.
     */
    private val mShowTransAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        this, "translationX",
        if (!HiyaBase.isRtl_2()) UIUtils.getScreenWidth().toFloat() else -UIUtils.getScreenWidth().toFloat(),
        0f
    ).apply {
        duration = 400L
        interpolator = mInterpolator
    }

    /**
     * Fades from 0 to 1 in 200 ms. mShowRunnable starts it 200 ms into the slide, so the view
     * keeps its current alpha, which is 0 after a fold, for the first half of the slide.
     */
    private val mShowAlphaAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 200L
            interpolator = mInterpolator
        }

    /**
     * Posted 200 ms after the fold tap and removed on detach, so neither the fade nor
     * closeCallback runs on a detached view.
     */
    private val mCloseRunnable = Runnable {
        mCloseAlphaAnimator.start()
        closeCallback?.invoke(pkRoomInfoJson)
    }

    private val mShowRunnable = Runnable { mShowAlphaAnimator.start() }

    /**
     * True once initView has assigned mBinding. Checking it keeps calls that arrive before the
     * asynchronous inflation from throwing UninitializedPropertyAccessException on the lateinit
     * field.
     */
    private fun isViewReady(): Boolean {
        return this::mBinding.isInitialized
    }

    /**
     * Layout that AsynFrameLayout inflates; the resulting root is what initView receives.
     */
    override fun getLayoutResId(): Int {
        return R.layout.layout_pk_room
    }

    /**
     * Binds the views, builds the countdown, routes every clickable view to onClick, sizes the
     * effect containers, preloads the extra-score compositions and finally applies any data that
     * was stored before binding.
     */
    override fun initView(view: View) {
        mBinding = LayoutPkRoomBinding.bind(view)
        // Resets both remembered scores and both labels to 0. PkCountdownView2 decides when to run
        // it; after a reset, animGainBuff treats the next nonzero score as a change.
        val progressBarListener: Function0<Unit> = {
            mLastLeftScore = 0
            mLastRightScore = 0

            mBinding.tvProgressBarLeft.text = mLastLeftScore.toString()
            mBinding.tvProgressBarRight.text = mLastRightScore.toString()
        }

        pk_countdown = PkCountdownView2(context, progressBarListener = progressBarListener)
        // -2 is WRAP_CONTENT for both width and height.
        mBinding.flPkCountdown.addView(pk_countdown, FrameLayout.LayoutParams(-2, -2))
        mBinding.llSendGift.setOnClickListener(this)
        mBinding.avatarPkRight.setOnClickListener(this)
        pk_countdown?.setOnClickListener(this)
        mBinding.tvPkRanking.setOnClickListener(this)
        mBinding.tvPkVip.setOnClickListener(this)
        mBinding.flPkGiftPrice1.setOnClickListener(this)
        mBinding.flPkGiftPrice2.setOnClickListener(this)
        mBinding.viewPkRoomBg.setOnClickListener(this)
        mBinding.llPkRank.setOnClickListener(this)
        mBinding.ivFold.setOnClickListener(this)


        GlideLoader.loadImg(mBinding.ivPkRoomBg, com.global.resource.R.drawable.ic_pk_room_bg)
        mBinding.tvPkRank.setTypeface(
            TypeFaceInstances.getInstances().getTypeface(3)
        )
        mBinding.tvPkPoints.setTypeface(
            TypeFaceInstances.getInstances().getTypeface(3)
        )
        // The bomb container is two thirds of the screen width tall, with a top margin of 44% of
        // that height. Example: at 1080 px width the height is 720 and the margin is 316 (720 ×
        // 0.44 = 316.8, truncated).
        mBinding.flBomb.layoutParams?.height = (getScreenWidth() * (2 / 3f)).toInt()
        (mBinding.flBomb.layoutParams as MarginLayoutParams).topMargin =
            (mBinding.flBomb.layoutParams.height * 0.44f).toInt()
        // The drinks container is as tall as the screen is wide, and both buff images span the
        // full screen width.
        mBinding.flDrinks.layoutParams?.height = (getScreenWidth() * 1f).toInt()
        mBinding.ivPkBuffLeft.layoutParams?.width = getScreenWidth()
        mBinding.ivPkBuffRight.layoutParams?.width = getScreenWidth()
        // The compositions are loaded only if the asset file is already on disk; nothing is
        // downloaded here. The cast requires the view to sit in an Activity context, otherwise it
        // throws ClassCastException.
        DownloaderAssets.getFilePath(context as Activity, 10129L)
            ?.let {
                mBinding.pagExtraScoreBlue.loadComposition(it)
            }
        DownloaderAssets.getFilePath(context as Activity, 10122L)
            ?.let {
                mBinding.pagExtraScoreRed.loadComposition(it)
            }

        // setData returned null while binding was missing, so the stored data is applied here.
        setData(pkRoomInfoJson)
    }

    //boss座位宽度
    val dp37: Int by lazy { (37 * resources.displayMetrics.density + 0.5f).toInt() }

    //boss座位高度
    val dp47: Int by lazy { (47 * resources.displayMetrics.density + 0.5f).toInt() }

    /** 显示炸弹特效 */
    fun showBomb(isMe: Boolean) {
        // Returns before binding exists; the decision about effects being turned off is left to
        // playVideo.
        if (!isViewReady())
            return
        // A new animation is added only while the container holds at most five children, so at
        // most six can be stacked.
        if (mBinding.flBomb.childCount > 5) return
        // If the asset is not on disk, it is downloaded and played from the completion callback;
        // download errors are ignored. The return inside run leaves showBomb, so nothing plays
        // synchronously in that case.
        val svgaPath =
            DownloaderAssets.getFilePath(context as Activity, 10029L)
                ?: run {
                    DownloaderAssets.download(
                        context as Activity,
                        10029L,
                        object : SVGAUtil.OnDownloadComplete {
                            override fun onComplete(filePath: String?) {
                                filePath?.let {
                                    playVideo(isMe, it)
                                }
                            }

                            override fun onError() {

                            }
                        }
                    )
                    return
                }
        playVideo(isMe, svgaPath)
    }

    fun playVideo(isMe: Boolean, path: String) {
        // Nothing is added when the room has effects switched off in RoomInstance.
        if (isViewReady() && !RoomInstance.getInstance().isEffectClose) {
            val bombAnimView = PkBombAnimView(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            bombAnimView.play(path)

            // The animation stays unmirrored for the own side in LTR or for the other side in RTL,
            // and is flipped 180° about Y otherwise, so it always comes from the matching team's
            // side.
            if (isMe && !Language2Util.isRtl() || !isMe && Language2Util.isRtl()) {
                bombAnimView.setRotationY(0f)
            } else {
                bombAnimView.setRotationY(180f)
            }

            mBinding?.flBomb?.addView(bombAnimView, params)
        }
    }

    /**
     * Same flow as showBomb, for the drinks effect and its own container and asset, with the same
     * limit of six stacked children.
     */
    fun showDrinks(isMe: Boolean) {
        if (isViewReady()) {
            // At most a few drink animations are stacked at once
            if (mBinding?.flDrinks?.childCount ?: 0 > 5) {
                return
            }
            val filePath = DownloaderAssets.getFilePath(context as Activity, 10030)
            if (filePath == null) {
                // On a failed download the callback does nothing, and on success the effect plays
                // once the file arrives.
                DownloaderAssets.download(context as Activity, 10030, object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String?) {
                        if (path != null) {
                            playDrinkVideo(isMe, path)
                        }
                    }

                    override fun onError() {}
                })
            } else {
                playDrinkVideo(isMe, filePath)
            }
        }
    }

    /**
     * Same as playVideo but adds to flDrinks, and any exception while playing or adding is only
     * printed, so a broken asset cannot crash the room.
     */
    fun playDrinkVideo(isMe: Boolean, path: String) {
        if (isViewReady() && !RoomInstance.getInstance().isEffectClose && isViewReady()) {
            val bombAnimView = PkBombAnimView(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            try {
                bombAnimView.play(path)
                if (isMe && !Language2Util.isRtl() || !isMe && Language2Util.isRtl()) {
                    bombAnimView.setRotationY(0f)
                } else {
                    bombAnimView.setRotationY(180f)
                }
                if (mBinding?.flDrinks != null) {
                    mBinding?.flDrinks?.addView(bombAnimView, params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each branch runs only when FastClickUtils.isFastClick() returns true; the view identity
     * decides which action runs.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            if (v === mBinding?.llSendGift) {
                val map = HashMap<String, Any?>()
                // Once the PK is boosted, tapping the button posts ClickUserGiftEvent(0, "") for a
                // subscriber to act on. Otherwise it calls pkBoost, and on success marks
                // is_boosted locally and calls updateBoosted to stop the pulse. The "free" or
                // "coins" type is logged right away, whatever the request's outcome.
                if (RoomInstance.getInstance()?.roomDetailJson?.pk?.is_boosted ?: false) {
                    EventBus.getDefault().post(ClickUserGiftEvent(0, ""))
                    map["type"] = "coins"
                } else {
                    // bindUntilEvent ties the request to the context's lifecycle, and
                    // progressSubscribe shows progress while it runs.
                    roomApi.pkBoost(RoomInstance.getInstance().roomId, pkRoomInfoJson?.id)
                        .compose(RxLifecycleUtil.bindUntilEvent(context))
                        .mainThread().progressSubscribe({
                            RoomInstance.getInstance()?.roomDetailJson?.pk?.is_boosted = true
                            updateBoosted()
                        }, context)
                    map["type"] = "free"
                }
                map["from"] = pkRoomInfoJson?.type
                liveEvent(context, "click", "send_gift", map)
            } else if (v == mBinding?.avatarPkRight) {
                // 点击好友切磋打开房间
                if (!pkRoomInfoJson?.v_v_scheme.isNullOrEmpty()) {
                    HiyaBase.openActivityByUrl(context, pkRoomInfoJson?.v_v_scheme)
                } else {
                    // Without v_v_scheme, opens the second team's room, but only when there are at
                    // least two entries; a null room_id becomes 0.
                    if ((pkRoomInfoJson?.pk_info_list?.size ?: 0) > 1) {
                        OpenRoomUtils.openRoom(
                            context,
                            pkRoomInfoJson?.pk_info_list?.get(1)?.room_id ?: 0
                        )
                    }
                }
            } else if (v == pk_countdown) {
                val map = java.util.HashMap<String, Any?>()
                // Toggles the ranking panel only while the countdown's ranking part is visible,
                // which setData arranges only for type 1 PKs with a pk_level. Closing also sets
                // isPkRoomShowLevel so later setData calls do not reopen it; opening leaves the
                // flag as it is.
                if (pk_countdown?.getPkRoomDownVisibility() == View.VISIBLE) {
                    var isVisible = mBinding?.ivPkRoomBg?.visibility == View.VISIBLE
                    if (isVisible) {
                        map.put("status", "close");
                        RoomViewInstance.getInstance().isPkRoomShowLevel = true
                        hidePkRoomBg()
                    } else {
                        map.put("status", "open");
                        showPkRoomBg()
                    }
                    liveEvent(context, "click", "qualifying_time", map)
                    return;
                }
            } else if (v === mBinding?.tvPkRanking) {
                // Opens the season ranking page whose URL comes from LiveConfig.
                liveEvent(context, "click", "qualifying_time_rank")
                HiyaBase.openActivityByUrl(
                    context,
                    LiveConfig.getLiveConfig().web_url_config?.season_room_pk_url
                )
            } else if (v == mBinding?.tvPkVip) {
                RoomPkVipSheet(context as Activity).showOption()
                var map = HashMap<String, Any?>()
                liveEvent(context, "click", "pk_panel_privilege", map)
            } else if (v == mBinding?.flPkGiftPrice1) {
                // First gift shortcut: takes the first PK gift, looks up its description by gift
                // id string, and uses the first team's room owner as the receiver. The !! on
                // pk_info_list assumes the list exists whenever gifts do.
                if (pkRoomInfoJson?.pk_gift_list?.isNotEmpty() == true) {
                    val gift = pkRoomInfoJson!!.pk_gift_list!![0]
                    val gift_desc = pkRoomInfoJson!!.pk_gift_desc_map?.get(gift.id.toString())
                    val mid = pkRoomInfoJson!!.pk_info_list!![0].room_owner?.mid
                    openGift(gift, mid, gift_desc)
                }
            } else if (v == mBinding?.flPkGiftPrice2) {
                // Second shortcut, shown only when there are at least two gifts; the receiver is
                // again the first team's room owner.
                if ((pkRoomInfoJson?.pk_gift_list?.size ?: 0) > 1) {
                    val gift = pkRoomInfoJson!!.pk_gift_list!![1]
                    val gift_desc = pkRoomInfoJson!!.pk_gift_desc_map?.get(gift.id.toString())
                    val mid = pkRoomInfoJson!!.pk_info_list!![0].room_owner?.mid
                    openGift(gift, mid, gift_desc)
                }
            } else if (v === mBinding?.viewPkRoomBg || v === mBinding?.llPkRank) {
                // Type 2 PKs with a scheme open it instead of the contribution sheet
                if (pkRoomInfoJson?.type == 2) {
                    if (pkRoomInfoJson?.scheme?.isNotEmpty() == true) {
                        HiyaBase.openActivityByUrl(context, pkRoomInfoJson?.scheme)
                        return
                    }
                }

                // Every other PK type, and type 2 without a scheme, opens the contribution sheet
                // for the PK type.
                PkContributionSheet(
                    context as Activity,
                    pkRoomInfoJson?.type
                ).showOption()
            } else if (v === mBinding?.ivFold) {
                // Fold: the 400 ms slide-out starts now, and 200 ms later mCloseRunnable fades the
                // view and calls closeCallback.
                liveEvent("click", "pk_bar_minimize")
                mCloseTransAnimator.start()
                postDelayed(mCloseRunnable, 200)
            }
        }
    }

    /**
     * Binds the PK room data. Returns null when the view is not ready yet,
     * the new visibility when it changed, or -1 otherwise.
     */
    fun setData(data: PkRoomInfoJson?): Int? {
        if (!isViewReady()) return null
        // Visibility before any change, compared at the end to build the return value.
        val visibility = visibility
        pkRoomInfoJson = data
        // Title image, plus the top line and royale background, which only type 4 shows (0 is
        // VISIBLE, 8 is GONE).
        this.mBinding.ivBattleRoyale.glideLoad(pkRoomInfoJson?.title_img)
        this.mBinding.ivTopLine.setVisibility(if (data?.type == 4) 0 else 8)
        this.mBinding.ivPkRoyaleBg.setVisibility(if (data?.type == 4) 0 else 8)
        val pkTime = data?.count_down ?: 0L
        val pkSetCount = data?.pk_info_list?.size ?: 0
        // The bar is shown only with a positive countdown, at least two teams and is_in_match not
        // true. Null data gives count_down 0 and falls into the hide branch. Example: count_down
        // 30, two entries and is_in_match null show it.
        val isShowPk = pkTime > 0 && pkSetCount > 1 && (data == null || data.is_in_match != true)

        if (isShowPk) {
            // The !! is safe because pkSetCount > 1 already proved that the list has two entries.
            val pkInfo1 = data?.pk_info_list!![0] // 左队信息
            val pkInfo2 = data.pk_info_list!![1] // 右队信息

            pkInfo1.color = 0
            // The animated center and leading-side overlays are loaded only on the transition to
            // VISIBLE, so repeated updates do not reload them.
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
                GlideLoader.loadWebP(this.mBinding.wivProgressBarCenter, R.drawable.ic_progress_bar_center)
                GlideLoader.loadWebP(
                        mBinding.wivProgressBarStimulateLeft,
                        R.drawable.ic_progress_bar_stimulate_blue
                )
                GlideLoader.loadWebP(
                        mBinding.wivProgressBarStimulateRight,
                        R.drawable.ic_progress_bar_stimulate_red
                )
            }
            // The seats are created once, guarded by bossSeatViewLeft3. Every read of bossSeatView
            // builds a new view, so each of the six fields gets its own instance.
            if (null == bossSeatViewLeft3) {
                bossSeatViewLeft3 = bossSeatView
                bossSeatViewLeft2 = bossSeatView
                bossSeatViewLeft1 = bossSeatView
                this.mBinding.llBossSeatViewLeft?.addView(bossSeatViewLeft3)
                this.mBinding.llBossSeatViewLeft?.addView(bossSeatViewLeft2)
                this.mBinding.llBossSeatViewLeft?.addView(bossSeatViewLeft1)
                bossSeatViewRight1 = bossSeatView
                bossSeatViewRight2 = bossSeatView
                bossSeatViewRight3 = bossSeatView
                this.mBinding.llBossSeatViewRight?.addView(bossSeatViewRight1)
                this.mBinding.llBossSeatViewRight?.addView(bossSeatViewRight2)
                this.mBinding.llBossSeatViewRight?.addView(bossSeatViewRight3)
            }
            if (0 != pkInfo1.color) { // 已经反转
                setReverse(!Language2Util.isRtl())
                GlideLoader.loadImg(this.mBinding.ivPkRoomLeftBg, R.drawable.ic_pk_mic_red_bg2)
                GlideLoader.loadImg(this.mBinding.ivPkRoomRightBg, R.drawable.ic_pk_mic_blue_bg2)
                GlideLoader.loadImg(this.mBinding.ivProgressBarLeft, R.drawable.ic_progress_bar_red)
                GlideLoader.loadImg(this.mBinding.ivProgressBarRight, R.drawable.ic_progress_bar_blue)
                this.mBinding.ivBarLeftArrow1?.setImageResource(R.drawable.ic_progress_bar_red_arrow)
                this.mBinding.ivBarLeftArrow2?.setImageResource(R.drawable.ic_progress_bar_red_arrow2)
                this.mBinding.ivBarRightArrow1?.setImageResource(R.drawable.ic_progress_bar_blue_arrow)
                this.mBinding.ivBarRightArrow2?.setImageResource(R.drawable.ic_progress_bar_blue_arrow2)

                bossSeatViewLeft1?.setImageResource(R.drawable.ic_boss_seat_right1, true)
                bossSeatViewLeft2?.setImageResource(R.drawable.ic_boss_seat_right2, true)
                bossSeatViewLeft3?.setImageResource(R.drawable.ic_boss_seat_right3, true)
                bossSeatViewRight1?.setImageResource(R.drawable.ic_boss_seat_left1, false)
                bossSeatViewRight2?.setImageResource(R.drawable.ic_boss_seat_left2, false)
                bossSeatViewRight3?.setImageResource(R.drawable.ic_boss_seat_left3, false)

                if ((pkInfo1.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    if (DownloaderAssets.getFilePath(context, 10020L) == null) {
                        DownloaderAssets.download(
                                context,
                                10020L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffLeft, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffLeft,
                                DownloaderAssets.getFilePath(context, 10020L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffLeft.setImageDrawable(null)
                }

                if ((pkInfo2.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    if (DownloaderAssets.getFilePath(context, 10021L) == null) {
                        DownloaderAssets.download(
                                context,
                                10021L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffRight, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffRight,
                                DownloaderAssets.getFilePath(context, 10021L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffRight.setImageDrawable(null)
                }
            } else {
                // Standard colors: left team blue, right team red. setReverse mirrors the side art
                // when the app language is RTL.
                setReverse(Language2Util.isRtl())
                GlideLoader.loadImg(this.mBinding.ivPkRoomLeftBg, R.drawable.ic_pk_mic_blue_bg2)
                GlideLoader.loadImg(this.mBinding.ivPkRoomRightBg, R.drawable.ic_pk_mic_red_bg2)
                GlideLoader.loadImg(this.mBinding.ivProgressBarLeft, R.drawable.ic_progress_bar_blue)
                GlideLoader.loadImg(this.mBinding.ivProgressBarRight, R.drawable.ic_progress_bar_red)

                this.mBinding.ivBarLeftArrow1?.setImageResource(R.drawable.ic_progress_bar_blue_arrow)
                this.mBinding.ivBarLeftArrow2?.setImageResource(R.drawable.ic_progress_bar_blue_arrow2)
                this.mBinding.ivBarRightArrow1?.setImageResource(R.drawable.ic_progress_bar_red_arrow)
                this.mBinding.ivBarRightArrow2?.setImageResource(R.drawable.ic_progress_bar_red_arrow2)

                // The boolean passed with each seat image marks the seats that use the right-hand
                // artwork.
                bossSeatViewLeft1?.setImageResource(R.drawable.ic_boss_seat_left1, false)
                bossSeatViewLeft2?.setImageResource(R.drawable.ic_boss_seat_left2, false)
                bossSeatViewLeft3?.setImageResource(R.drawable.ic_boss_seat_left3, false)
                bossSeatViewRight1?.setImageResource(R.drawable.ic_boss_seat_right1, true)
                bossSeatViewRight2?.setImageResource(R.drawable.ic_boss_seat_right2, true)
                bossSeatViewRight3?.setImageResource(R.drawable.ic_boss_seat_right3, true)

                // A positive medical_buff_count_down shows that team's buff image, downloading the
                // asset first if it is missing; otherwise the image is cleared.
                if ((pkInfo1.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    // The download path fills the image from its completion callback, and its
                    // error callback does nothing.
                    if (DownloaderAssets.getFilePath(context, 10020L) == null) {
                        DownloaderAssets.download(
                                context,
                                10020L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffLeft, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffLeft,
                                DownloaderAssets.getFilePath(context, 10020L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffLeft.setImageDrawable(null)
                }


                if ((pkInfo2.medical_buff_count_down ?: 0L) > 0) {
                    val context = this.context as Activity
                    if (DownloaderAssets.getFilePath(context, 10021L) == null) {
                        DownloaderAssets.download(
                                context,
                                10021L,
                                object : SVGAUtil.OnDownloadComplete {
                                    override fun onComplete(path: String) {
                                        GlideLoader.loadWebPFitXY(mBinding.ivPkBuffRight, path)
                                    }

                                    override fun onError() {}
                                })
                    } else {
                        GlideLoader.loadWebPFitXY(
                                mBinding.ivPkBuffRight,
                                DownloaderAssets.getFilePath(context, 10021L)
                        )
                    }
                } else {
                    mBinding.ivPkBuffRight?.setImageDrawable(null)
                }
            }

            val type = data?.type
            val background = data?.background
            // A type 2 PK with a background URL shows one shared background and makes the two side
            // backgrounds INVISIBLE, so they keep their layout space. Every other case hides and
            // clears the shared image.
            if (type == 2 && !background.isNullOrEmpty()) {
                mBinding.wivPkRoomBg?.visibility = VISIBLE
                mBinding.ivPkRoomLeftBg?.visibility = INVISIBLE
                mBinding.ivPkRoomRightBg?.visibility = INVISIBLE
                mBinding.wivPkRoomBg?.setImageURI(data?.background)
            } else {
                mBinding.wivPkRoomBg?.visibility = View.GONE
                mBinding.ivPkRoomLeftBg?.visibility = VISIBLE
                mBinding.ivPkRoomRightBg?.visibility = VISIBLE
                mBinding.wivPkRoomBg?.setImageDrawable(null)
            }

            mBinding.avatarPkLeft?.setAvatar(pkInfo1.room_owner?.avatar)
            mBinding.avatarPkRight?.setAvatar(pkInfo2.room_owner?.avatar)

            // The countdown receives the remaining time on every update.
            pk_countdown?.setData(data?.count_down ?: 0L)
            // Score labels and gain animations are handled in posted blocks, so they run after
            // this pass.
            animGainBuff(pkInfo1, pkInfo2)

            // 左1位分数、头像
            if (pkInfo1.rank?.size ?: 0 > 0) {
                bossSeatViewLeft1?.setData(pkInfo1.rank?.get(0))
            } else {
                // Seats without a ranked contributor get setData(null); fewer than three
                // contributors leave the rest of the seats without data.
                bossSeatViewLeft1?.setData(null)
            }

            // 左2位分数、头像
            if (pkInfo1.rank?.size ?: 0 > 1) {
                bossSeatViewLeft2?.setData(pkInfo1.rank?.get(1))
            } else {
                bossSeatViewLeft2?.setData(null)
            }

            // 左3位分数、头像
            if (pkInfo1.rank?.size ?: 0 > 2) {
                bossSeatViewLeft3?.setData(pkInfo1.rank?.get(2))
            } else {
                bossSeatViewLeft3?.setData(null)
            }

            // 右1位分数、头像
            if (pkInfo2.rank?.size ?: 0 > 0) {
                bossSeatViewRight1?.setData(pkInfo2.rank?.get(0))
            } else {
                bossSeatViewRight1?.setData(null)
            }

            // 右2位分数、头像
            if (pkInfo2.rank?.size ?: 0 > 1) {
                bossSeatViewRight2?.setData(pkInfo2.rank?.get(1))
            } else {
                bossSeatViewRight2?.setData(null)
            }

            // 右3位分数、头像
            if (pkInfo2.rank?.size ?: 0 > 2) {
                bossSeatViewRight3?.setData(pkInfo2.rank?.get(2))
            } else {
                bossSeatViewRight3?.setData(null)
            }

            // Equal scores, including both zero, split the bar 50/50 and show no leading overlay;
            // this also avoids dividing 0 by 0.
            if (pkInfo1.score == pkInfo2.score) {
                (mBinding.flPkProgressBarLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.5f
                (mBinding.flPkProgressBarRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.5f
                mBinding.wivProgressBarStimulateLeft.visibility = GONE
                mBinding.wivProgressBarStimulateRight.visibility = GONE
            } else {
                // share of the left score, then mapped into [minPercent, 1 - minPercent]
                val scorePercent = (pkInfo1.score ?: 0L).toFloat() / ((pkInfo1.score ?: 0L) + (pkInfo2.score ?: 0L))

                // The share is mapped into [minPercent, 1 − minPercent] so the losing side never
                // vanishes. Example with minPercent 0.05, left 300 and right 100: scorePercent is
                // 0.75, leftPercent is 0.05 + 0.9 × 0.75 = 0.725, and rightPercent is 0.275.
                val leftPercent = minPercent + ((1 - minPercent * 2) * scorePercent)
                val rightPercent = 1 - leftPercent

                (mBinding.flPkProgressBarLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = leftPercent
                (mBinding.flPkProgressBarRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = rightPercent

                // The animated overlay is shown only on the leading side.
                if (scorePercent < 0.5f) {
                    mBinding.wivProgressBarStimulateLeft.visibility = GONE
                    mBinding.wivProgressBarStimulateRight.visibility = VISIBLE
                } else if (scorePercent > 0.5f) {
                    mBinding.wivProgressBarStimulateLeft.visibility = VISIBLE
                    mBinding.wivProgressBarStimulateRight.visibility = GONE
                } else {
                    mBinding.wivProgressBarStimulateLeft.visibility = GONE
                    mBinding.wivProgressBarStimulateRight.visibility = GONE
                }
            }

            // Changing matchConstraintPercentWidth in place does not trigger layout, so both
            // halves ask for it explicitly.
            mBinding.flPkProgressBarLeft.requestLayout()
            mBinding.flPkProgressBarRight.requestLayout()

            val pkRoomLevel = pkInfo1.pk_level
//            可显示PK段位
            if (null != pkRoomLevel && data.type == 1) {
                pk_countdown?.setPkRoomDownVisibility(View.VISIBLE)
                GlideLoader.loadImg(mBinding.wivRankIcon, pkRoomLevel.level_icon)
                // Ranks from 1 to 999 are shown as numbers; 0, null, negative or larger ranks show
                // "999+".
                if ((pkRoomLevel.pk_rank ?: 0L) in 1L..999L) {
                    mBinding.tvPkRank?.text = pkRoomLevel.pk_rank?.toString() ?: "999+"
                } else {
                    mBinding.tvPkRank?.text = "999+"
                }

                // Positive points are formatted by NumberUtils.getTwoStepStr; zero, null or
                // negative show "0".
                if (pkRoomLevel.pk_score ?: 0L > 0) {
                    mBinding.tvPkPoints?.text = NumberUtils.getTwoStepStr(pkRoomLevel.pk_score ?: 0L)
                } else {
                    mBinding.tvPkPoints?.text = "0"
                }

                mBinding.tvPointsForThisVictory?.text = context.getString(R.string.points_for_this_victory, (pkRoomLevel.diff_score?:0).toString())


                // The panel opens automatically unless isPkRoomShowLevel is set, which happens
                // after the user closes it or when the PK is not ranked in a sing room.
                if (!RoomViewInstance.getInstance().isPkRoomShowLevel) { // 可显示
                    showPkRoomBg()
                }

                val pkGiftList = data.pk_gift_list
                // The first shortcut shows when any gift exists, and the second is made visible
                // only when there are at least two; an empty or null list makes both INVISIBLE.
                if (!pkGiftList.isNullOrEmpty()) {
                    mBinding.flPkGiftPrice1?.visibility = VISIBLE
                    var pkRoomGiftBean = pkGiftList[0]
                    mBinding.tvPkGiftPrice1?.text = pkRoomGiftBean.cost.toString()
                    GlideLoader.loadImg(mBinding.pkGiftIcon1, pkRoomGiftBean.thumb_url)
                    if (pkGiftList.size > 1) {
                        mBinding.flPkGiftPrice2?.visibility = VISIBLE
                        pkRoomGiftBean = pkGiftList[1]
                        mBinding.tvPkGiftPrice2?.text = pkRoomGiftBean.cost.toString()
                        GlideLoader.loadImg(mBinding.pkGiftIcon2, pkRoomGiftBean.thumb_url)
                    }
                } else {
                    mBinding.flPkGiftPrice1?.visibility = INVISIBLE
                    mBinding.flPkGiftPrice2?.visibility = INVISIBLE
                }
            } else {
//                不可显示PK段位
                hidePkRoomBg()
                pk_countdown?.setPkRoomDownVisibility(View.GONE)
                RoomViewInstance.getInstance().isPkRoomShowLevel =
                    RoomInstance.getInstance().type == RoomInstance.TYPE_SING

            }

            // The bar frame comes from the left team's entry.
            mBinding.wivPkProgressBar?.setImageURI(pkInfo1.pk_frame_url)
        } else {
            // Hide path: releases the bomb and drink animations, resets position and alpha left
            // over from a fold, and clears the overlays only on the transition to GONE.
            releaseAnim()
            setX(0f)
            setAlpha(1f)
            if (this.visibility != View.GONE){
                setVisibility(View.GONE)
                GlideLoader.loadWebP(mBinding.wivProgressBarCenter, R.drawable.ic_progress_bar_center)

                GlideLoader.loadWebP(mBinding.wivProgressBarStimulateLeft, null)

                GlideLoader.loadWebP(mBinding.wivProgressBarStimulateRight, null)
            }

            // Dismisses the guide, stops the pulse, restores the button label and clears every
            // background and buff image, so the next PK starts from a blank bar.
            hideSendGiftGuide()

            animScaleX?.cancel()
            animScaleY?.cancel()
            mBinding.ivSendGift?.setVisibility(View.GONE)
            mBinding.tvSendGift?.setText(R.string.Send_Gift)
            if (mBinding.ivPkRoomBg?.visibility == View.VISIBLE) {
                hidePkRoomBg()
            }
            RoomViewInstance.getInstance().isPkRoomShowLevel =
                RoomInstance.getInstance().type == RoomInstance.TYPE_SING
            mBinding.ivPkBuffLeft?.setImageDrawable(null)
            mBinding.ivPkBuffRight?.setImageDrawable(null)
            mBinding.wivPkRoomBg?.setImageDrawable(null)
            mBinding.ivPkRoomLeftBg?.setImageDrawable(null)
            mBinding.ivPkRoomRightBg?.setImageDrawable(null)
        }

        // Runs in both branches, so the button state always follows RoomInstance's is_boosted
        // flag.
        updateBoosted()

        // Type 4 hides both side backgrounds; every other type shows them.
        mBinding.ivPkRoomLeftBg.visibility = if (data?.type == 4) View.GONE else View.VISIBLE
        mBinding.ivPkRoomRightBg.visibility = if (data?.type == 4) View.GONE else View.VISIBLE
        // Example: GONE before and VISIBLE now returns 0 (VISIBLE); unchanged visibility returns
        // -1.
        if (visibility != this.visibility) {
            return this.visibility
        }
        return -1
    }

    /**
     * Both sides run in posts on their buff containers, so widths are measured by the time the
     * offsets are computed. Each side updates its label when the score differs from the remembered
     * one; when last_extra_value is positive and score plus extra exceeds the remembered value, it
     * animates the bonus.
     */
    private fun animGainBuff(pkRoomInfo: PkRoomInfoItem, otherPkInfo: PkRoomInfoItem) {
        if (!isViewReady()) {
            return
        }
        mBinding.flPkBuffLeft.post {
            mBinding.tvProgressBarLeft?.setTextColor(Color.WHITE)
            // Example: score 500, extra 50, remembered 400. The label shows 500 and 500 is
            // remembered; 550 > 500 starts the animation, and when the fade ends the label shows
            // 550 and 550 is remembered.
            if ((pkRoomInfo.score ?: 0) != mLastLeftScore) {
                mBinding.tvProgressBarLeft?.setData(pkRoomInfo.score)
                mLastLeftScore = pkRoomInfo.score ?: 0
            }
            if (pkRoomInfo.last_extra_value != null && pkRoomInfo.last_extra_value!! > 0) {
                // The left label is tinted while a bonus is pending and reset to white at the
                // start of every update.
                mBinding.tvProgressBarLeft?.setTextColor(ColorUtils.parseColor("#094AA9"))
                val buffValue: Long = (pkRoomInfo.score ?: 0) + (pkRoomInfo.last_extra_value
                    ?: 0)
                if (buffValue > mLastLeftScore) {
                    mBinding.tvGainPkValueLeft.setText(pkRoomInfo.score?.toString())
                    val money: String? = pkRoomInfo.score?.toString()
                    val width = mBinding.tvGainPkValueLeft.getPaint().measureText(money)
                    // The bonus label travels across the container minus twice the measured text
                    // width and 12 dp. Example: a 400 px container, 60 px text and 12 dp = 36 px
                    // at density 3 give 400 − 120 − 36 = 244 px.
                    val maxOffset =
                        mBinding.flPkBuffLeft.width - (2 * width) - 12.getDp()
                    val translateAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueLeft, "translationX",
                        *floatArrayOf(0f, maxOffset)
                    )
                    translateAnimator.setDuration(200)
                    translateAnimator.interpolator = LinearInterpolator()
                    val alphaAnimatin = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueLeft, "alpha",
                        *floatArrayOf(0F, 1F)
                    )
                    alphaAnimatin.setDuration(200)
                    alphaAnimatin.interpolator = LinearInterpolator()
                    mBinding.tvGainPkValueLeft.text = pkRoomInfo.last_extra_value?.toString()
                    mBinding.tvGainPkValueLeft.visibility = View.VISIBLE
                    // The bonus composition is loaded only when its asset is already on disk;
                    // nothing is downloaded here.
                    val path =
                        DownloaderAssets.getFilePath(context as Activity, 10129L)
                    if (path != null) {
                        mBinding.pagExtraScoreBlue.loadComposition(
                            path,
                            2,
                            1
                        )
                    }
                    translateAnimator.start()
                    alphaAnimatin.start()
                    val fadeOutAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueLeft, "alpha",
                        *floatArrayOf(1F, 0F)
                    )
                    fadeOutAnimator.setDuration(200)
                    fadeOutAnimator.interpolator = LinearInterpolator()
                    fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            mBinding.tvProgressBarLeft?.setData(buffValue)
                            this@PkRoomView.mLastLeftScore = buffValue
                        }
                    })
                    // The bonus label stays for 1920 ms before fading; the listener then writes
                    // the summed value so the next comparison uses it.
                    postDelayed({ fadeOutAnimator.start() }, 1920)
                }
            }
        }
        // Mirror of the left side without the text tint, with the bonus moving the opposite way
        // through a negative offset.
        mBinding.flPkBuffRight.post {
            if ((otherPkInfo.score ?: 0) != mLastRightScore) {
                mBinding.tvProgressBarRight.setData(otherPkInfo.score)
                mLastRightScore = otherPkInfo.score ?: 0
            }
            if (otherPkInfo.last_extra_value != null && otherPkInfo.last_extra_value!! > 0) {
                val buffValue: Long = (otherPkInfo.score ?: 0) + (otherPkInfo.last_extra_value
                    ?: 0)
                if (buffValue > mLastRightScore) {
                    mBinding.tvGainPkValueRight.setText(otherPkInfo.score?.toString())
                    val money: String? = otherPkInfo.score?.toString()
                    val width = mBinding.tvGainPkValueRight.getPaint().measureText(money)
                    val maxOffset =
                        mBinding.flPkBuffRight.width - (2 * width) - 12.getDp()
                    val translateAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueRight, "translationX",
                        *floatArrayOf(0f, -maxOffset)
                    )
                    translateAnimator.setDuration(200)
                    translateAnimator.interpolator = LinearInterpolator()
                    val alphaAnimatin = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueRight, "alpha",
                        *floatArrayOf(0F, 1F)
                    )
                    alphaAnimatin.setDuration(200)
                    alphaAnimatin.interpolator = LinearInterpolator()
                    mBinding.tvGainPkValueRight.text = otherPkInfo.last_extra_value?.toString()
                    mBinding.tvGainPkValueRight.visibility = View.VISIBLE
                    val path =
                        DownloaderAssets.getFilePath(context as Activity, 10122L)
                    if (path != null) {
                        mBinding.pagExtraScoreRed.loadComposition(
                            path,
                            2,
                            1
                        )
                    }
                    translateAnimator.start()
                    alphaAnimatin.start()
                    val fadeOutAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueRight, "alpha",
                        *floatArrayOf(1F, 0F)
                    )
                    fadeOutAnimator.setDuration(200)
                    fadeOutAnimator.interpolator = LinearInterpolator()
                    fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            mBinding.tvProgressBarRight.setData(buffValue)
                            this@PkRoomView.mLastRightScore = buffValue
                        }
                    })
                    postDelayed({ fadeOutAnimator.start() }, 1920)
                }
            }
        }
    }

    //释放AsyncFrame中播放的动画
    private fun releaseAnim() {
        if (!isViewReady()) {
            return
        }
        // Calls release on every PkBombAnimView in both effect containers; the children stay
        // attached.
        if (mBinding.flBomb.childCount > 0) {
            val count = mBinding.flBomb.childCount
            for (i in 0 until count) {
                val view = mBinding.flBomb.getChildAt(i)
                if (view is PkBombAnimView) {
                    view.release()
                }
            }
        }
        if (mBinding.flDrinks.childCount > 0) {
            val count = mBinding.flDrinks.childCount
            for (i in 0 until count) {
                val view = mBinding.flDrinks.getChildAt(i)
                if (view is PkBombAnimView) {
                    view.release()
                }
            }
        }
    }

    /**
     * Boosted: stops the pulse, hides the icon and restores the Send_Gift label. Not boosted:
     * starts the pulse and switches the label to support. The icon's visibility marks which state
     * is active, so repeated calls do not restart the animators.
     */
    fun updateBoosted() {
        if (!isViewReady())
            return
        val roomDetailBean = RoomInstance.getInstance().roomDetailJson
        //加速时 隐藏送礼 和 加速
        val isBoosted = roomDetailBean?.pk?.is_boosted == true
        if (isBoosted) {
            if (mBinding.ivSendGift != null && mBinding.ivSendGift.visibility == View.VISIBLE) {
                animScaleX?.cancel()
                animScaleY?.cancel()
                mBinding.ivSendGift?.visibility = View.GONE
                mBinding.tvSendGift?.setText(R.string.Send_Gift)
            }
        } else {
            //开始动画
            if (mBinding.ivSendGift.visibility == View.GONE) {
                // The animators are built once and reused on later starts.
                if (animScaleX == null) {
                    animScaleX = ObjectAnimator.ofFloat(mBinding.llSendGift, "scaleX", 1f, .9f, 1f)
                    animScaleY = ObjectAnimator.ofFloat(mBinding.llSendGift, "scaleY", 1f, .9f, 1f)

                    //贝塞尔曲线因子
                    val p1 = .48f
                    val p2 = .04f
                    val p3 = .52f
                    val p4 = .96f
                    animScaleX?.interpolator = PathInterpolatorCompat.create(p1, p2, p3, p4)
                    animScaleX?.duration = 1000
                    animScaleX?.repeatCount = ValueAnimator.INFINITE
                    animScaleY?.interpolator = PathInterpolatorCompat.create(p1, p2, p3, p4)
                    animScaleY?.duration = 1000
                    animScaleY?.repeatCount = ValueAnimator.INFINITE
                }
                animScaleX?.start()
                animScaleY?.start()
                mBinding.ivSendGift?.visibility = View.VISIBLE
                mBinding.tvSendGift?.setText(R.string.support)
            }
            //展示送礼引导
            if (visibility == View.VISIBLE && pkSendGiftGuideSheet == null) {
                if (AppInstances.getCommonPreference().getInt("key_show_pk_send_gift", -1) < 1) {
                    post {
                        showSendGiftGuide()
                        AppInstances.getCommonPreference().edit().putInt("key_show_pk_send_gift", 1).apply()
                    }
                }
            }
        }
    }

    /**
     * Places the guide next to tvSendGift. marginX is the gap from the label's end edge to a point
     * 7 dp inside the screen's right edge, and marginY is the label top plus 19 dp. Example: 1080
     * px screen, 7 dp = 21 px, label at x 800 and 150 px wide give 1059 − 800 − 150 = 109.
     */
    fun showSendGiftGuide() {
        if (!isViewReady())
            return
        if (pkSendGiftGuideSheet != null) {
            return
        }
        pkSendGiftGuideSheet = PkSendGiftGuideSheet(context as Activity)
        pkSendGiftGuideSheet?.showInOption()
        val location = IntArray(2)
        mBinding.tvSendGift?.getLocationOnScreen(location)
        val screenWidth = UIUtils.getScreenWidth() - UIUtils.dpToPx(7f)
        val right = screenWidth
        val centerRight = right - location[0]
        val marginX = centerRight - mBinding.tvSendGift.measuredWidth
        val marginY = location[1] + UIUtils.dpToPx(19f)
        pkSendGiftGuideSheet?.setSendGiftGuideMargin(marginX, marginY)
        pkSendGiftGuideSheet?.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
            override fun startDismiss() {

            }

            override fun dismiss() {
                // Clearing the field here allows a later guide to be shown.
                pkSendGiftGuideSheet = null
            }

            override fun cancel() {

            }

        })
    }

    fun hideSendGiftGuide() {
        // Only dismisses; the sheet's dismiss listener clears the field.
        pkSendGiftGuideSheet?.dismiss()
    }

    /**
     * Mirrors the side artwork, bar images, arrows, buffs and shared background by a 180° Y
     * rotation; labels and avatars are left alone, so text is not mirrored.
     */
    fun setReverse(isReverse: Boolean) {
        if (!isViewReady())
            return
        if (isReverse) {
            mBinding.ivPkRoomLeftBg?.rotationY = 180f
            mBinding.ivPkRoomRightBg?.rotationY = 180f
            mBinding.ivProgressBarLeft?.rotationY = 180f
            mBinding.ivProgressBarRight?.rotationY = 180f
            mBinding.ivBarLeftArrow1?.rotationY = 180f
            mBinding.ivBarLeftArrow2?.rotationY = 180f
            mBinding.ivBarRightArrow1?.rotationY = 180f
            mBinding.ivBarRightArrow2?.rotationY = 180f
            mBinding.ivPkBuffLeft.rotationY = 180f
            mBinding.ivPkBuffRight.rotationY = 180f
            mBinding.wivPkRoomBg.rotationY = 180f
        } else {
            mBinding.ivPkRoomLeftBg?.rotationY = 0f
            mBinding.ivPkRoomRightBg?.rotationY = 0f
            mBinding.ivProgressBarLeft?.rotationY = 0f
            mBinding.ivProgressBarRight?.rotationY = 0f
            mBinding.ivBarLeftArrow1?.rotationY = 0f
            mBinding.ivBarLeftArrow2?.rotationY = 0f
            mBinding.ivBarRightArrow1?.rotationY = 0f
            mBinding.ivBarRightArrow2?.rotationY = 0f
            mBinding.ivPkBuffLeft?.rotationY = 0f
            mBinding.ivPkBuffRight?.rotationY = 0f
            mBinding.wivPkRoomBg?.rotationY = 0f
        }
    }

    /**
     * Hides the ranking panel and its scroll area and passes rotation 0 to the countdown;
     * showPkRoomBg does the reverse with 180.
     */
    fun hidePkRoomBg() {
        if (!isViewReady())
            return
        pk_countdown?.setPkRoomDownRotation(0f)
        mBinding.ivPkRoomBg?.visibility = View.GONE
        mBinding.scrollViewPkRank?.visibility = View.GONE
    }

    fun showPkRoomBg() {
        if (!isViewReady())
            return
        pk_countdown?.setPkRoomDownRotation(180f)
        mBinding.ivPkRoomBg?.visibility = View.VISIBLE
        mBinding.scrollViewPkRank?.visibility = View.VISIBLE
    }

    /** 赠送礼物
     */
    fun openGift(giftJson: GiftJson, mid: Long?, gift_desc: LanguageJson?) {
        if (!isViewReady()) {
            return
        }

        val map = HashMap<String, Any>()
        map["gid"] = giftJson.id
        liveEvent(context, "click", "pk_panel_icon", map)

        val json = jsonObject
        val gid = giftJson.id.toString()
        if (gift_desc == null) {
            sendGift(giftJson, mid)
        } else if (json.optInt(gid, -1) > 0) {
            sendGift(giftJson, mid)
        } else {
            json.put(gid, 1)
            AppInstances.getCommonPreference().edit()
                .putString(SAVE_KEY, json.toString()).apply()

            GLAlertDialog.Builder(context)
                .setMessage(Language2Util.getStrByLanguage(gift_desc))
                .setCancelable(false)
                .setConfirm(R.string.Use_Now) { sendGift(giftJson, mid) }
                .show()
        }
    }

    /**
     * Sends one unit of the gift to the single receiver mid, tagged "pk", bound to the context's
     * lifecycle. Status 1 records a tracking event, 2 to 4 show different toasts, and any other
     * status does nothing.
     */
    fun sendGift(giftJson: GiftJson, mid: Long?) {
        if (!isViewReady()) {
            return
        }

        val receiveMids = JSONArray()
        receiveMids.put(mid)
        roomApi.sendGift(
            receiveMids,
            RoomInstance.getInstance().roomId,
            giftJson.id,
            1,
            0,
            false,
            null,
            "pk",
            null,
            null,
            null,
            1
        )
            .mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe<SendGiftResult>({ result ->
                when (result.status) {
                    1 // 发送
                        -> {
                        AdjustEventTracker.sendGift()
                    }

                    2 -> {
                        ToastUtil.showLENGTH_SHORT(
                            StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5")
                        )
                    }

                    3 // 赠送礼物提示
                        -> {
                        ToastUtil.showLENGTH_LONG_CENTER(R.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                    }

                    4 -> {
                        ToastUtil.showLENGTH_SHORT(R.string.faild_send_backpack)
                    }
                }
            }, context)
    }

    /**
     * Returns an empty object when the preference is missing or empty, otherwise parses it again
     * on each read. openGift therefore edits a fresh copy and must write it back. The !! throws if
     * parsing yields null.
     */
    val jsonObject: JSONObject
        get() {
            var string = AppInstances.getCommonPreference().getString(SAVE_KEY, null)
            if (string == null || string.length <= 0) {
                return JSONObject()
            } else {
                return JSON.parseObject(string)!!
            }
        }

    /**
     * Passing 0 searches both sides.
     */
    override fun getVipMicView(mid: Long): View? {
        return getVipMicView(mid, 0)
    }

    /**
     * isMe 1 searches only the left seats, 2 only the right, and any other value both; the left
     * side is checked first, in rank order 1 to 3. The result is the seat whose contributor mid
     * matches, or null.
     */
    fun getVipMicView(mid: Long, isMe: Int): View? {
        if (!isViewReady()) {
            return null
        }

        if (isMe != 2) {
            val left1 = bossSeatViewLeft1
            val left2 = bossSeatViewLeft2
            val left3 = bossSeatViewLeft3
            if (left1 != null &&
                left1.pkContributorInfo?.mid == mid
            ) {
                return left1
            } else if (left2 != null &&
                left2.pkContributorInfo?.mid == mid
            ) {
                return left2
            } else if (left3 != null &&
                left3.pkContributorInfo?.mid == mid
            ) {
                return left3
            }
        }

        if (isMe != 1) {
            val right1 = bossSeatViewRight1
            val right2 = bossSeatViewRight2
            val right3 = bossSeatViewRight3
            if (right1 != null &&
                right1.pkContributorInfo?.mid == mid
            ) {
                return right1
            } else if (right2 != null &&
                right2.pkContributorInfo?.mid == mid
            ) {
                return right2
            } else if (right3 != null &&
                right3.pkContributorInfo?.mid == mid
            ) {
                return right3
            }
        }

        return null
    }

    /**
     * The avatars act as the fly targets for each side; both are null before binding.
     */
    override val vipMicLeft: View? get() {
        if (!isViewReady()) {
            return null
        }

        return mBinding.avatarPkLeft
    }

    override val vipMicRight: View? get() {
        if (!isViewReady()) {
            return null
        }

        return mBinding.avatarPkRight
    }

    /**
     * Each read builds a new seat sized 37 × 47 dp, which is why setData reads it once per field.
     */
    val bossSeatView: PkBossSeatView2
        get() {
            val view = PkBossSeatView2(context)
            view.layoutParams = ViewGroup.MarginLayoutParams(dp37, dp47)
            return view
        }

    /**
     * Slides in over 400 ms and fades in from 200 ms; visibility itself is left to setData.
     */
    fun showLayoutAnim() {
        mShowTransAnimator.start()
        postDelayed(mShowRunnable, 200)
    }

    /**
     * Cancels every animator and pending runnable this view owns, so no fade or closeCallback
     * fires after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        animScaleX?.cancel()

        animScaleY?.cancel()
        mCloseTransAnimator.cancel()
        mCloseAlphaAnimator.cancel()
        removeCallbacks(mCloseRunnable)

        mShowTransAnimator.cancel()
        mShowAlphaAnimator.cancel()
        removeCallbacks(mShowRunnable)
        super.onDetachedFromWindow()
    }

}
