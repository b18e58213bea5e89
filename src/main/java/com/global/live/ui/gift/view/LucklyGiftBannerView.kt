/*
 * Shows the lucky-gift banner: a normal message, a progress meter toward a target score, and win
 * or lose states, each with PAG animations and images. Callers first call show with a GiftJson,
 * which resets the views, stores the gift and picks between the surprise panel and a once-per-day
 * start animation. Then win or lose is called with each LuckyGiftResult. Each of them copies the
 * new lucky_score into mGiftJson so that checkCurPercent reads the latest progress.
 * updateHuntTreasure adds an extra result panel whose type is chosen on first use. totalRate and a
 * delayed runnable carry the running payout total across wins until the next resetData.
 */
package com.global.live.ui.gift.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.GiftJson
import com.global.base.json.live.HuntTreasureResJson
import com.global.base.json.live.LuckyGiftResult
import com.global.base.utils.ColorUtils
import com.global.base.utils.DateUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.SVGAUtil
import com.global.live.utils.UIUtils
import com.global.base.utils.span.HighlightSpan
import com.global.base.utils.span.replaceSpan
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveUtils
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.gift.view.treasure.ILiveGiftHuntTreasure
import com.global.live.ui.gift.view.treasure.LiveGiftHuntTreasureResKind1View
import com.global.live.ui.gift.view.treasure.LiveGiftHuntTreasureResKind2View
import com.global.live.utils.NumberUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.pag.MyPAGView
import org.json.JSONObject
import org.libpag.PAGImageView
import org.libpag.PAGView

/**
 * Takes an AttributeSet, so it is built from XML, and it inflates its children into itself. Every
 * view method below assumes the ids from layout_luckly_gift_banner_view exist. DownloaderAssets is
 * passed context cast to Activity, so the view must live in an Activity context or those casts
 * throw.
 */
class LucklyGiftBannerView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    /**
     * Created once by initLiveGiftHuntTreasureView and kept for later updates. It stays null while
     * activity_type maps to no known kind.
     */
    var liveGiftHuntTreasureView: ILiveGiftHuntTreasure? = null
    /**
     * Created lazily on the first showSurpriseView and then reused, never recreated.
     */
    private var lucklySurpriseBannerView: LucklySurpriseBannerView? = null
    /**
     * The gift shown now. win and lose overwrite its lucky_score in place, so it also holds the
     * latest score.
     */
    var mGiftJson: GiftJson? = null
    /**
     * Sum of total_sheet over the wins since the last resetData. After a short delay, runnable
     * shows it in tv_total_rate.
     */
    var totalRate = 0L

    init {
        inflate(context, R.layout.layout_luckly_gift_banner_view, this)
        // Clicking anywhere on the banner opens the current gift's jump_url.
        setOnClickListener {
            HiyaBase.openActivityByUrl(context, mGiftJson?.jump_url)
        }
        // mGiftJson is still null here, so the message uses the 2000 default from getPointsTime
        // until show sets a gift.
        findViewById<FakeBoldTextView>(R.id.tv_normal_mes).text = getNormalMesText()
        findViewById<MyPAGView>(R.id.pag_start).addListener(object : PAGView.PAGViewListener{
            override fun onAnimationStart(p0: PAGView?) {

            }

            // checkOneDayAnimation sets iv_win and cl_lose to alpha 0 while the start animation
            // plays. When it ends, they return to the same dimmed 0.2 that resetData uses.
            override fun onAnimationEnd(p0: PAGView?) {
                p0?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_win).alpha = 0.2f
                findViewById<ConstraintLayout>(R.id.cl_lose).alpha = 0.2f
            }

            override fun onAnimationCancel(p0: PAGView?) {

            }

            override fun onAnimationRepeat(p0: PAGView?) {
            }

            override fun onAnimationUpdate(p0: PAGView?) {
            }
        })
        findViewById<PAGImageView>(R.id.pag_win).addListener(object : PAGImageView.PAGImageViewListener {
            override fun onAnimationStart(p0: PAGImageView?) {
            }

            override fun onAnimationEnd(p0: PAGImageView?) {
                // Hides the win animation once its single play finishes, so a later win can start
                // it again.
                p0?.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(p0: PAGImageView?) {
            }

            override fun onAnimationRepeat(p0: PAGImageView?) {
            }

            override fun onAnimationUpdate(p0: PAGImageView?) {
            }
        })
    }

    private fun getPointsTime(): Int {
        // Falls back to 2000 when there is no gift or the gift has no points_times.
        return mGiftJson?.points_times ?: 2000
    }

    /**
     * Picks the lose image and lose text from cur_score divided by target_score. For example, 60
     * of 100 gives 0.6, which selects the _50 image and the last text branch. A missing target
     * counts as 1 and a missing current score as 0. The image uses thresholds 0.5 and 1, but the
     * text checks for exactly 1 first.
     */
    fun checkCurPercent() {
        val total = mGiftJson?.lucky_score?.target_score?.toFloat() ?: 1f
        val curPercent = mGiftJson?.lucky_score?.cur_score?.toFloat() ?: 0f
        val percent = curPercent / total

        when {
            percent < 0.5f -> {
                findViewById<ImageView>(R.id.iv_lose).setImageResource(R.drawable.ic_lucky_fail_image)
            }
            percent < 1f -> {
                findViewById<ImageView>(R.id.iv_lose).setImageResource(R.drawable.ic_lucky_fail_image_50)
            }
            else -> {
                findViewById<ImageView>(R.id.iv_lose).setImageResource(R.drawable.ic_lucky_fail_image_100)
            }
        }

        // Also passes the raw lucky_score to the progress bar, which draws its own fill.
        findViewById<LucklyProgressView>(R.id.ll_percent).checkCurPercent(mGiftJson?.lucky_score)

        when {
            percent == 1f -> {
                findViewById<FakeBoldTextView>(R.id.tv_lose).text = resources.getString(com.global.resource.R.string.md5_b63232cdd677a465eb59fc65b1b7162f)
            }
            percent < 0.5f -> {
                findViewById<FakeBoldTextView>(R.id.tv_lose).text = resources.getString(com.global.resource.R.string.md5_28fe1d8c309402fdada2d84734bd6ad5)
            }
            else -> {
                findViewById<FakeBoldTextView>(R.id.tv_lose).text = resources.getString(com.global.resource.R.string.md5_ec4857623fd4f15916306aabeea48fa6)
            }
        }
    }

    /**
     * Builds two lines: a fixed string, then a format string filled with the points time padded by
     * spaces. With the default, " 2000 " is inserted. Both replaceSpan calls then look for "2000"
     * in the text, make it yellow and bold, and size it to 22 dp.
     */
    private fun getNormalMesText(): CharSequence {
        val time = getPointsTime().toString()
        val builder = SpannableStringBuilder()
        val sencodFullText = builder.append(StringProtoUtil.getString("md5_41b7b43bb93002ad850af76b88ac44b7"))
                .append("\n")
                .append(String.format(StringProtoUtil.getString("md5_0e159664193b65b631871cf3152927f1"), " $time "))
        sencodFullText.replaceSpan(time) {
            HighlightSpan(ColorUtils.parseColor("#F4FF19"), Typeface.DEFAULT_BOLD)
        }.replaceSpan(time) {
            AbsoluteSizeSpan(22, true)
        }
        // Returns builder itself; sencodFullText is the same builder that append returned.
        return builder
    }

    /**
     * With a collected piece, the piece icon takes iv_win's place and the gift sheet is told to
     * show its piece notice. A null result or no piece restores iv_win and hides the icon.
     */
    private fun checkShowPieceIcon(luckyData: LuckyGiftResult?) {
        if(luckyData?.obtain_piece == true) {
            findViewById<ImageView>(R.id.iv_piece_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_piece_icon).glideLoad(luckyData.piece_url)
            LiveGiftSheet.getInstance()?.showGetGiftPiece()
            findViewById<ImageView>(R.id.iv_win).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_win).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_piece_icon).visibility = View.GONE
        }
    }

    /**
     * resetData runs before the new gift is stored. checkCurPercent and getNormalMesText run after
     * it, because both read mGiftJson.
     */
    fun show(giftJson: GiftJson) {
        this.visibility = View.VISIBLE
        resetData()
        this.mGiftJson = giftJson
        checkCurPercent()
        findViewById<FakeBoldTextView>(R.id.tv_normal_mes).text = getNormalMesText()
        // The daily start animation is skipped while the surprise panel is showing, because that
        // panel hides iv_win and cl_lose, which the animation fades.
        checkShowSurpriseView(giftJson)
        if (findViewById<FrameLayout>(R.id.fl_surprise_container).visibility != View.VISIBLE) {
            checkOneDayAnimation()
        }
    }

    fun hide() {
        this.visibility = View.INVISIBLE
    }

    /**
     * The score is stored before checkCurPercent so the meter shows the post-win progress.
     * hideSurpriseView runs before the message is hidden, because restoring the normal view would
     * make tv_normal_mes visible again.
     */
    fun win(luckyData: LuckyGiftResult) {
        mGiftJson?.lucky_score = luckyData.lucky_score
        hideSurpriseView()
        findViewById<FakeBoldTextView>(R.id.tv_normal_mes).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.fl_lucky_win).visibility = View.VISIBLE
        findViewById<RtlImageView>(R.id.iv_win_bg).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.iv_lucky_fail).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_lose).alpha = 0.2f
        findViewById<ImageView>(R.id.iv_win).alpha = 1f
        findViewById<FakeBoldTextView>(R.id.tv_plus_count).visibility = View.INVISIBLE
        // reveal_times above zero swaps iv_simple for iv_lucky_simple. A missing score counts as
        // zero.
        if ((luckyData.lucky_score?.reveal_times ?: 0) > 0) {
            findViewById<ImageView>(R.id.iv_lucky_simple).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_simple).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_simple).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_lucky_simple).visibility = View.GONE
        }
        if (luckyData.rate < 1) {
            findViewById<ImageView>(R.id.iv_plus).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_plus).visibility = View.VISIBLE
        }
        checkCurPercent()
        // Added before setWinCount so the delayed runnable shows a total that includes this win.
        totalRate += luckyData.total_sheet
        setWinCount(luckyData.total_sheet, luckyData.rate)

        // Plays the win animation from the cached asset if it is there, or else after
        // DownloaderAssets finishes fetching it. Both paths skip starting it if it is already
        // playing.
        val filePath = DownloaderAssets.getFilePath(context as Activity, 10072L)
        if (filePath == null) {
            DownloaderAssets.download(context as Activity, 10072L, SVGAUtil.OnDownloadComplete { path ->
                if (path.isNullOrEmpty() || findViewById<PAGImageView>(R.id.pag_win).isPlaying) {
                    return@OnDownloadComplete
                }
                findViewById<PAGImageView>(R.id.pag_win).visibility = View.VISIBLE
                findViewById<PAGImageView>(R.id.pag_win).setPath(path)
                findViewById<PAGImageView>(R.id.pag_win).setRepeatCount(1)
                findViewById<PAGImageView>(R.id.pag_win).play()
            })
        } else if (!findViewById<PAGImageView>(R.id.pag_win).isPlaying) {
            findViewById<PAGImageView>(R.id.pag_win).visibility = View.VISIBLE
            findViewById<PAGImageView>(R.id.pag_win).setPath(filePath)
            findViewById<PAGImageView>(R.id.pag_win).setRepeatCount(1)
            findViewById<PAGImageView>(R.id.pag_win).play()
            CrashLogProxy.log("Pag_LucklyGiftBannerView", "win")
        }

        // Runs last so that a piece reward overrides the iv_win state set above.
        checkShowPieceIcon(luckyData)
    }

    /**
     * A non-null result creates the panel once and updates it. The container is shown only if a
     * panel exists for the activity type. A null result hides the container but keeps the panel
     * for later.
     */
    fun updateHuntTreasure(hunt_treasure_Info: HuntTreasureResJson?) {
        if (hunt_treasure_Info != null) {
            initLiveGiftHuntTreasureView(hunt_treasure_Info)
            liveGiftHuntTreasureView?.let {
                it.updateData(hunt_treasure_Info)
                findViewById<FrameLayout?>(R.id.fl_win_hunt_treasure_res_container)
                        ?.visibility = View.VISIBLE
            }
        } else {
            findViewById<FrameLayout?>(R.id.fl_win_hunt_treasure_res_container)
                    ?.visibility = View.INVISIBLE
        }
    }

    /**
     * True only when the banner, the result container and the panel's own view are all VISIBLE. A
     * missing panel or panel view gives false.
     */
    fun isLiveGiftHuntTreasureViewVisiable(): Boolean {
        if (visibility == View.VISIBLE && findViewById<FrameLayout?>(R.id.fl_win_hunt_treasure_res_container)
                        ?.visibility == View.VISIBLE) {
            liveGiftHuntTreasureView?.apply {
                this.view?.let {
                    if (it.visibility == View.VISIBLE) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs once. A missing activity_type counts as 0 and maps to Kind1, 1 maps to Kind2, and other
     * values leave the field null, so the next call tries again. The click listener keeps the url
     * from the info passed on that first call.
     */
    private fun initLiveGiftHuntTreasureView(hunt_treasure_Info: HuntTreasureResJson) {
        if (null == liveGiftHuntTreasureView) {
            liveGiftHuntTreasureView =
                    when (hunt_treasure_Info.activity_type ?: 0) {
                        0 -> LiveGiftHuntTreasureResKind1View(context)
                        1 -> LiveGiftHuntTreasureResKind2View(context)
                        else -> null
                    }
            liveGiftHuntTreasureView?.view?.let {
                findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container).setOnClickListener {
                    // Logs the click and opens the url only when FastClickUtils.isFastClick()
                    // returns true.
                    if (FastClickUtils.isFastClick()) {
                        liveEvent(context, "click", "banner_crystal", hashMapOf<String, Any>())
                        HiyaBase.openActivityByUrl(context,
                                hunt_treasure_Info.url,
                                null,
                                null,
                                JSONObject().apply { put("from", "gift_banner") },
                                false)
                    }
                }

                findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container)
                        .addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Replaces the "+N" text for one win with the total so far. For example, a win of 100 shows
     * "+100", then "100" after 500 ms. A second win of 50 shows "+50", then "150".
     */
    val runnable = Runnable {
        findViewById<FakeBoldTextView>(R.id.tv_total_rate).text = totalRate.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending total update so it does not run on a detached view.
        removeCallbacks(runnable)
    }

    /**
     * The gained points are worked out before lucky_score is overwritten. For example, an old
     * cur_score of 50 and a new one of 80 show "+30". No gain, or a loss, hides the label.
     */
    fun lose(luckyData: LuckyGiftResult) {
        val commonScore = (luckyData.lucky_score?.cur_score ?: 0) - (mGiftJson?.lucky_score?.cur_score ?: 0)
        if (commonScore > 0) {
            findViewById<FakeBoldTextView>(R.id.tv_plus_count).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_plus_count).text = "+${commonScore}"
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_plus_count).visibility = View.INVISIBLE
        }
        mGiftJson?.lucky_score = luckyData.lucky_score
        hideSurpriseView()
        // Runs after the score is stored so the meter and lose text show the new progress.
        checkCurPercent()
        findViewById<FakeBoldTextView>(R.id.tv_normal_mes).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.fl_lucky_win).visibility = View.INVISIBLE
        findViewById<RtlImageView>(R.id.iv_win_bg).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.iv_lucky_fail).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.iv_lucky_fail).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_lose).alpha = 1f
        findViewById<ImageView>(R.id.iv_win).alpha = 0.2f
        checkShowPieceIcon(luckyData)
    }

    /**
     * Draws rate digit by digit with images. For example, rate 25 adds one image for 2 and one for
     * 5, each 27×34 dp, after clearing any earlier digits. When rate is not positive, only
     * ll_count is hidden and fl_win_percent keeps its state.
     */
    private fun setWinCount(total_cash_back: Long, rate: Long) {
        if (rate > 0) {
            findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_count).removeAllViews()
            findViewById<FrameLayout>(R.id.fl_win_percent).visibility = View.VISIBLE
            val strCount = rate.toString()
            for (i in strCount.indices) {
                val ret = strCount.get(i)
                val imageView = ImageView(context).apply {
                    setImageResource(LiveUtils.getLuckyWinCount(NumberUtils.parseInt(ret.toString())))
                }
                findViewById<LinearLayout>(R.id.ll_count).addView(imageView,
                        ConstraintLayout.LayoutParams(UIUtils.dpToPx(27f), UIUtils.dpToPx(34f)))
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE
        }
        // Cancels any earlier pending update so only the latest win's total is shown, 500 ms after
        // it.
        removeCallbacks(runnable)
        postDelayed(runnable, 500)
        // A zero or negative total_cash_back leaves the previous text in place until the runnable
        // runs.
        if (total_cash_back > 0) {
            findViewById<FakeBoldTextView>(R.id.tv_total_rate).text = "+${total_cash_back}"
        }
    }

    /**
     * Plays the start animation only when DateUtils.differentDays between the stored time and now
     * is not 0. A stored value of 0 means it has never played. The new time is saved before the
     * asset is found, so that day counts as played even if the download returns no path.
     */
    private fun checkOneDayAnimation() {
        val bundleTime = AppInstances.getCommonPreference().getLong("key_is_show_lucky_gift_banner_start_animation", 0)
        if (DateUtils.differentDays(bundleTime, System.currentTimeMillis()) != 0) {
            AppInstances.getCommonPreference().edit().putLong("key_is_show_lucky_gift_banner_start_animation", System.currentTimeMillis()).apply()
            val filePath = DownloaderAssets.getFilePath(context as Activity, 10073L)
            if (filePath == null) {
                DownloaderAssets.download(context as Activity, 10073L, SVGAUtil.OnDownloadComplete { path ->
                    if (path.isNullOrEmpty()) {
                        return@OnDownloadComplete
                    }
                    // Hides the win and lose areas while the animation plays. The pag_start end
                    // listener sets them back to 0.2.
                    findViewById<ImageView>(R.id.iv_win).alpha = 0f
                    findViewById<ConstraintLayout>(R.id.cl_lose).alpha = 0f
                    findViewById<MyPAGView>(R.id.pag_start).setRepeatCount(1)
                    findViewById<MyPAGView>(R.id.pag_start).visibility = View.VISIBLE
                    findViewById<MyPAGView>(R.id.pag_start).setPath(path)
                    findViewById<MyPAGView>(R.id.pag_start).play()
                })
            } else {
                findViewById<ImageView>(R.id.iv_win).alpha = 0f
                findViewById<ConstraintLayout>(R.id.cl_lose).alpha = 0f
                findViewById<MyPAGView>(R.id.pag_start).setRepeatCount(1)
                findViewById<MyPAGView>(R.id.pag_start).visibility = View.VISIBLE
                findViewById<MyPAGView>(R.id.pag_start).setPath(filePath)
                findViewById<MyPAGView>(R.id.pag_start).play()
                CrashLogProxy.log("Pag_LucklyGiftBannerView", "checkOneDayAnimation")
            }
        }
    }

    /**
     * Returns the banner to its idle state: message shown, win and lose panels hidden, both icons
     * dimmed, both animations hidden, and the running total cleared. The tv_total_rate text is not
     * cleared.
     */
    fun resetData() {
        findViewById<FakeBoldTextView>(R.id.tv_normal_mes).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.fl_lucky_win).visibility = View.INVISIBLE
        findViewById<RtlImageView>(R.id.iv_win_bg).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.iv_lucky_fail).visibility = View.INVISIBLE
        findViewById<MyPAGView>(R.id.pag_start).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.fl_win_percent).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_win).alpha = 0.2f
        findViewById<ConstraintLayout>(R.id.cl_lose).alpha = 0.2f
        findViewById<PAGImageView>(R.id.pag_win).visibility = View.INVISIBLE
        totalRate = 0
        checkShowPieceIcon(null)
    }

    /**
     * The surprise panel is shown only for kind 1 with no current score yet, that is cur_score
     * zero, negative or missing. Every other case restores the normal banner.
     */
    private fun checkShowSurpriseView(giftJson: GiftJson? = null) {
        if ((giftJson?.lucky_score?.kind ?: 0) != 1) {
            hideSurpriseView()
        } else if ((giftJson?.lucky_score?.cur_score ?: 0) <= 0) {
            showSurpriseView(giftJson)
        } else {
            hideSurpriseView()
        }
    }

    /**
     * Hides the normal elements and switches the background. The panel's times animation is
     * started only when the panel is first created, using the points time from that moment.
     */
    private fun showSurpriseView(giftJson: GiftJson? = null) {
        findViewById<RtlImageView>(R.id.iv_normal_bg).setImageResource(R.drawable.ic_gift_surprise_normal_bg)
        findViewById<ImageView>(R.id.iv_win).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_luck_decorate_top).visibility = View.GONE
        findViewById<FakeBoldTextView>(R.id.tv_normal_mes).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_lose).visibility = View.GONE
        if (lucklySurpriseBannerView == null) {
            lucklySurpriseBannerView = LucklySurpriseBannerView(context).apply {
                this@LucklyGiftBannerView.findViewById<FrameLayout>(R.id.fl_surprise_container).addView(this)
                showTimesAnmi(getPointsTime())
            }
        }
        findViewById<FrameLayout>(R.id.fl_surprise_container).visibility = View.VISIBLE
    }

    /**
     * Does nothing unless the surprise container is visible. Otherwise it would undo visibility
     * changes that win, lose or checkShowPieceIcon have made.
     */
    private fun hideSurpriseView() {
        if (findViewById<FrameLayout>(R.id.fl_surprise_container).visibility == View.VISIBLE) {
            findViewById<RtlImageView>(R.id.iv_normal_bg).setImageResource(R.drawable.ic_luck_normal_bg)
            findViewById<FrameLayout>(R.id.fl_surprise_container).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_luck_decorate_top).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_normal_mes).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_win).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_lose).visibility = View.VISIBLE
        }
    }

    /**
     * Moves a visible prize view up by 20 dp while the surprise panel is showing, and back to 0
     * otherwise. A hidden or null view is left unchanged.
     */
    fun adjustGiftWinPrizeViewMargin(giftWinPrizeView: LuckyGiftWinPrizeView?) {
        giftWinPrizeView?.apply {
            if (visibility != VISIBLE) return@apply
            val marginTop: Float = if (this@LucklyGiftBannerView.findViewById<FrameLayout>(R.id.fl_surprise_container).visibility == View.VISIBLE) {
                -getDp(20)
            } else {
                0f
            }
            if (this.translationY == marginTop) return@apply // 已调整过了，不需要重复调整
            this.translationY = marginTop
        }
    }

    /**
     * Selecting shows a fixed string in place of the points message. Deselecting rebuilds the
     * message from the current gift's points time.
     */
    fun selectLuckyStar(select: Boolean) {
        if (select) {
            findViewById<FakeBoldTextView>(R.id.tv_normal_mes).text = StringProtoUtil.getString("md5_78331f872409ac8d21e86a4de242e2ac")
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_normal_mes).text = getNormalMesText()
        }
    }
}
