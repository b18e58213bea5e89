package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.getScreenWidth
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.utils.GlideLoader
import com.global.base.utils.SVGAUtil
import com.global.base.utils.TypeFaceInstances
import com.global.base.utils.UIUtils
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.ui.live.mic.PkCountdownView2
import com.global.live.ui.live.sheet.PkSendGiftGuideSheet
import com.global.live.widget.AsynFrameLayout

class PkRoomView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsynFrameLayout(
    context, attrs,
    defStyleAttr
), View.OnClickListener, PkFlyTargetProvider {

    companion object {
        const val TAG = "PkRoomView"
    }

    var closeCallback: ((PkRoomInfoJson?) -> Unit)? = null

    var pkSendGiftGuideSheet: PkSendGiftGuideSheet? = null

    var pkRoomInfoJson: PkRoomInfoJson? = null

    private lateinit var mBinding: LayoutPkRoomBinding

    private var mLastLeftScore: Long = 0
    private var mLastRightScore: Long = 0

    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    var bossSeatViewRight1: PkBossSeatView2? = null

    var bossSeatViewRight2: PkBossSeatView2? = null
    var bossSeatViewRight3: PkBossSeatView2? = null

    var bossSeatViewLeft1: PkBossSeatView2? = null
    var bossSeatViewLeft2: PkBossSeatView2? = null
    var bossSeatViewLeft3: PkBossSeatView2? = null
    var pk_countdown: PkCountdownView2? = null

    val minPercent: Float by lazy { 55f / UIUtils.getPhysicsScreenSize() }

    val roomApi: RoomApi by lazy { RoomApi() }

    private val mInterpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)

    // Slides the view off screen towards the end side (start side in RTL)
    private val mCloseTransAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        this, "translationX", 0f,
        if (!HiyaBase.isRtl_2()) UIUtils.getScreenWidth().toFloat() else -UIUtils.getScreenWidth().toFloat()
    ).apply {
        duration = 400L
        interpolator = mInterpolator
    }

    private val mCloseAlphaAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 200L
            interpolator = mInterpolator
        }

    /**
     * Slides in from the same side the close animation slides out to.
     */
    private val mShowTransAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        this, "translationX",
        if (!HiyaBase.isRtl_2()) UIUtils.getScreenWidth().toFloat() else -UIUtils.getScreenWidth().toFloat(),
        0f
    ).apply {
        duration = 400L
        interpolator = mInterpolator
    }

    private val mShowAlphaAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 200L
            interpolator = mInterpolator
        }

    /**
     * The close callback fires right after the fade starts, not when it ends, so listeners see the
     * info while the view is still visible.
     */
    private val mCloseRunnable = Runnable {
        mCloseAlphaAnimator.start()
        closeCallback?.invoke(pkRoomInfoJson)
    }

    private val mShowRunnable = Runnable { mShowAlphaAnimator.start() }

    /**
     * mBinding is assigned only in initView; public entry points check this before touching views.
     */
    private fun isViewReady(): Boolean {
        return this::mBinding.isInitialized
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_pk_room
    }

    override fun initView(view: View) {
        mBinding = LayoutPkRoomBinding.bind(view)
        // Passed to the countdown view; it resets both stored scores and their labels to 0.
        val progressBarListener: Function0<Unit> = {
            mLastLeftScore = 0
            mLastRightScore = 0

            mBinding.tvProgressBarLeft.text = mLastLeftScore.toString()
            mBinding.tvProgressBarRight.text = mLastRightScore.toString()
        }

        pk_countdown = PkCountdownView2(context, progressBarListener = progressBarListener)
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
        // flBomb is two thirds of the screen width tall, with a top margin of 44% of that height;
        // e.g. width 1080 gives height 720 and topMargin 316.
        mBinding.flBomb.layoutParams?.height = (getScreenWidth() * (2 / 3f)).toInt()
        (mBinding.flBomb.layoutParams as MarginLayoutParams).topMargin =
            (mBinding.flBomb.layoutParams.height * 0.44f).toInt()
        mBinding.flDrinks.layoutParams?.height = (getScreenWidth() * 1f).toInt()
        mBinding.ivPkBuffLeft.layoutParams?.width = getScreenWidth()
        mBinding.ivPkBuffRight.layoutParams?.width = getScreenWidth()
        // The context is cast to Activity here and in showBomb, so this view must be created with
        // an Activity context or these casts throw.
        DownloaderAssets.getFilePath(context as Activity, 10129L)
            ?.let {
                // A missing asset just leaves the composition unloaded; unlike showBomb, no
                // download is started here.
                mBinding.pagExtraScoreBlue.loadComposition(it)
            }
        DownloaderAssets.getFilePath(context as Activity, 10122L)
            ?.let {
                mBinding.pagExtraScoreRed.loadComposition(it)
            }

        // Applies any pkRoomInfoJson assigned before the binding existed.
        setData(pkRoomInfoJson)
    }

    private val dp37: Int by lazy { UIUtils.dpToPx(37f) }
    private val dp47: Int by lazy { UIUtils.dpToPx(47f) }

    /** 显示炸弹特效 */
    fun showBomb(isMe: Boolean) {
        if (!isViewReady())
            return
        // With six or more children already in flBomb the new effect is dropped, which bounds how
        // many bomb effects stack.
        if (mBinding.flBomb.childCount > 5) return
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
                    // The asset is not on disk yet, so it is downloaded and the effect plays from
                    // onComplete; this return leaves showBomb so playVideo is never called with a
                    // null path. On download error nothing is played.
                    return
                }
        playVideo(isMe, svgaPath)
    }
}
