/*
 * Builds a ranked-PK panel that requests pkRankInfo for the current room when it is created, then
 * fills in the season banner, the level, the score bar, the ranking and the win statistics. The
 * response also sets the accept-invite toggle, which is reported through setAcceptPk, and may
 * start an ApplyTimer countdown. While a countdown runs, the match button is greyed out and has a
 * no-op click listener. ApplyTimer reposts itself on this view once a second and, at zero,
 * restores the gradient and this view as the listener. Pressing the match button either starts a
 * random PK and calls function, or sends a request that starts a new countdown.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.TypeFaceInstances
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.ViewPkRankBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.resource.R

import java.util.HashMap

/**
 * function is invoked only after startRandomPk succeeds; setAcceptPk receives the toggle state
 * whenever it is loaded from or confirmed by the server.
 */
class PkRankView @JvmOverloads constructor(context: Context,
                                           val function: () -> Unit,
                                           val setAcceptPk:(Boolean)->Unit) :
    LinearLayout(context), View.OnClickListener {
    /**
     * Holds the countdown runnable currently posted on this view, or null; it is cleared when the
     * countdown finishes and on detach.
     */
    var applyTimer: ApplyTimer? = null
    /**
     * attachToRoot is true, so the inflated layout becomes the content of this LinearLayout.
     */
    private val mBinding: ViewPkRankBinding =
        ViewPkRankBinding.inflate(LayoutInflater.from(context), this, true)

    private val roomApi: RoomApi by lazy {
        RoomApi()
    }

    /**
     * setOnViewClick runs before getData, so a countdown found in the response can replace the
     * match listener with its empty one.
     */
    init {
        applyMatchButtonGradient()
        initView()
        setOnViewClick()
        getData()
        mBinding.rankRanking.typeface = TypeFaceInstances.getInstances().getTypeface(3)
        mBinding.winStreak.typeface = TypeFaceInstances.getInstances().getTypeface(3)
        mBinding.winRate.typeface = TypeFaceInstances.getInstances().getTypeface(3)
    }

    /**
     * The selected state plus a three-stop gradient marks the button as active; ApplyTimer calls
     * this again when a countdown ends.
     */
    private fun applyMatchButtonGradient() {
        mBinding.tvMatch.isSelected = true
        mBinding.tvMatch.filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#FE2553"),
                ColorUtils.parseColor("#EE0086"),
                ColorUtils.parseColor("#3E18FF")
            )
        )
    }

    /**
     * Changes only the look; each caller also installs an empty click listener to block presses.
     */
    private fun setMatchButtonDisabled() {
        mBinding.tvMatch.isSelected = false
        mBinding.tvMatch.filletViewModel.setFillColor(ColorUtils.parseColor("#D0D0D0"))
    }

    /**
     * Sets only the toggle's appearance; unlike the click path, it neither calls the server nor
     * notifies setAcceptPk.
     */
    fun setAcceptInviteSelected(selected: Boolean) {
        mBinding.imAcceptInvite.isSelected = selected
    }

    /**
     * When isFangzhu() is false, the accept-invite row is hidden and the button shows the apply
     * label; otherwise the layout defaults stay.
     */
    fun initView() {
        if (RoomInstance.instance.isFangzhu().not()) {
            mBinding.llAccepteInvite.visibility = View.GONE
            mBinding.tvMatch.text = resources.getString(R.string.Apply_to_host)
        }
    }

    /**
     * Nothing is requested when roomId is null; mainThread() comes before subscribing because the
     * callback writes to views.
     */
    fun getData() {
        RoomInstance.instance.roomId?.let {
            roomApi.pkRankInfo(
                it
            ).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
                // An accept_pk of 0 selects the toggle; any other value, null included, leaves it
                // unselected.
                mBinding.imAcceptInvite.isSelected = it.accept_pk == 0
                setAcceptPk.invoke(mBinding.imAcceptInvite.isSelected)
                // The banner is shown only when the response carries a season.
                when {
                    it.season != null -> {
                        mBinding.rankBanner.visibility = View.VISIBLE
                        it.season?.let { seson ->
                            mBinding.pkRankBg.glideLoad(seson.bg_url)
                            mBinding.pkSeason.text = seson.title_info
                            mBinding.bannerTitle.text = seson.title
                            mBinding.bannerTime.text = "${seson.start_time} - ${seson.end_time}"
                        }
                    }
                    else -> {
                        mBinding.rankBanner.visibility = View.GONE
                    }
                }
                // When level_info is null, the whole level block is skipped and the previous texts
                // stay.
                it.level_info?.let { level_info ->
                    mBinding.rankIcon.setImageURI(level_info.level_icon)
                    mBinding.rankName.text = resources.getString(
                        R.string.rank_level,
                        if (level_info.pk_level == "")
                            "-"
                        else
                            level_info.pk_level
                    )
                    mBinding.rankEx.text =
                        resources.getString(R.string.Points) + ": " + level_info.pk_score + "/" + level_info.top_score
                    // The bar fraction is pk_score / top_score, with a null top_score treated as
                    // 1; for example, 300 and 1200 give 0.25. A null pk_score gives null, so the
                    // bar keeps its width and color.
                    val width = level_info.pk_score?.div(
                        (level_info.top_score
                            ?: 1).toFloat()
                    )
                    width?.let {
                        // The params are reassigned rather than only mutated, so the new percent
                        // width takes effect in layout.
                        mBinding.rankCurEx.layoutParams =
                            (mBinding.rankCurEx.layoutParams as ConstraintLayout.LayoutParams).apply {
                                matchConstraintPercentWidth = it
                            }
                        // If score_color cannot be used, live_black is the fallback fill.
                        mBinding.rankCurEx.filletViewModel.setFillColor(ColorUtils.parseColor(
                            level_info.score_color,
                            resources.getColor(
                                R.color.live_black
                            )
                        ))
                    }
                    // A null or zero rank, or one above 999, shows as "999+"; for example, 12
                    // shows "12" and 1500 shows "999+".
                    val i =  level_info.pk_rank?.toInt()?:0
                    mBinding.rankRanking.text = if (i==0||i>999) "999+"
                    else level_info.pk_rank.toString()
                    mBinding.winStreak.text =
                        level_info.winning_streak.toString()
                    mBinding.winRate.text = "${level_info.win_rate}%"
                }

                // Applies only when isFangzhu() is false and a positive countdown remains; the
                // label shows the seconds, and the button stays disabled until ApplyTimer restores
                // it.
                if (it.apply_count_down != null && it.apply_count_down!! > 0 && RoomInstance.instance.isFangzhu().not()) {
                    mBinding.tvMatch.text =
                        resources.getString(R.string.Apply_rank_pk) + " (" + it.apply_count_down + "s)"
                    // The first tick comes after one second; for example, 5 shows "(5s)" now and
                    // "(4s)" at that tick.
                    applyTimer = ApplyTimer(it.apply_count_down!!).also {
                        postDelayed(it, 1000)
                    }
                    setMatchButtonDisabled()
                    mBinding.tvMatch.setOnClickListener {
                    }
                }

                // Only an explicit false locks the panel and shows pk_desc; a null or true value
                // shows the PK info.
                if (it.pk_enable == false){
                    mBinding.pkInfo.visibility = View.GONE
                    mBinding.lockView.visibility = View.VISIBLE
                    mBinding.lockView.text = it.pk_desc
                }else{
                    mBinding.pkInfo.visibility = View.VISIBLE
                    mBinding.lockView.visibility = View.GONE
                }
            })
        }
    }

    /**
     * This view is the one listener for all five targets, and onClick dispatches by view identity.
     */
    fun setOnViewClick() {
        mBinding.tvMatch.setOnClickListener(this)
        mBinding.imAcceptInvite.setOnClickListener(this)
        mBinding.rankRankingLink.setOnClickListener(this)
        mBinding.winStreakLink.setOnClickListener(this)
        mBinding.pkRankBg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.tvMatch -> {
                // The press is handled only when FastClickUtils.isFastClick() returns true;
                // otherwise it is dropped.
                if (FastClickUtils.isFastClick()) {
                    when {
                        RoomInstance.instance.isFangzhu() -> {
                            roomApi.startRandomPk(
                                RoomInstance.instance.roomId,
                                0,
                                1
                            ).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
                                .progressSubscribe({
                                    liveEvent(
                                        context,
                                        "click",
                                        "qualifying_match",
                                        HashMap<String, Any>().apply {
                                            put("status", "open")
                                        }
                                    )
                                    // Any pending countdown is stopped before function is invoked.
                                    removeCallbacks(applyTimer)
                                    function.invoke()
                                })
                        }
                        else -> {
                            // Sends the request to fangzhuId(). On success, the old timer is
                            // removed before a new one starts, so two countdowns do not tick
                            // together. A null apply_count_down gives 0, which restores the button
                            // on the first tick, one second later.
                            roomApi.requestPK(
                                RoomInstance.instance.roomId,
                                RoomInstance.instance.fangzhuId()
                            ).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
                                ToastUtil.showLENGTH_SHORT(R.string.Send_successed)
                                setMatchButtonDisabled()
                                removeCallbacks(applyTimer)
                                applyTimer = ApplyTimer(it.apply_count_down?.toInt() ?: 0).also {
                                    postDelayed(
                                        it,
                                        1000
                                    )
                                }
                                // The empty listener replaces this view, blocking repeat requests
                                // until the countdown ends.
                                mBinding.tvMatch.setOnClickListener {
                                }
                                liveEvent(
                                    context,
                                    "click",
                                    "apply_button",
                                    HashMap<String, Any?>().apply {
                                        put("mid", HiyaBase.mid)
                                    }
                                )
                            })
                        }
                    }
                }
            }

            mBinding.imAcceptInvite -> {
                // The toggle flips and `setAcceptPk` is notified only after the server accepts
                // the change.
                val accept = !mBinding.imAcceptInvite.isSelected
                // The event records the intended state before the server has answered.
                liveEvent(
                    context,
                    "click",
                    "accept_all_invitation",
                    HashMap<String, Any?>().apply {
                        put("mid", HiyaBase.mid)
                        put(
                            "status",
                            (if (accept) "open" else "close")
                        )
                        put("from", "party")
                    }
                )
                // The server value is inverted from the toggle: accepting sends 0 and refusing
                // sends 1, matching the accept_pk == 0 check in getData.
                roomApi.updateOkSetting(if (accept) 0L else 1L).mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
                        mBinding.imAcceptInvite.isSelected = accept
                        setAcceptPk.invoke(accept)
                    })
            }

            mBinding.rankRankingLink->{
                // The URL is passed as read and is null when web_url_config is absent; the same
                // holds for the two links below.
                HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.season_room_pk_url)
            }

            mBinding.winStreakLink->{
                HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.season_winning_streak_url)
            }
            mBinding.pkRankBg->{
                HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.season_rule_url)
                liveEvent(
                    context,
                    "click",
                    "qualifying_banner",
                    HashMap<String, Any>()
                )
            }
        }
    }


    override fun onDetachedFromWindow() {
        // Removes the pending tick so the runnable stops reposting once the view leaves the
        // window.
        removeCallbacks(applyTimer)
        applyTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * time is decremented before it is shown, so a start of 3 shows 2s, 1s and 0s on successive
     * ticks, and the fourth tick restores the button.
     */
    inner class ApplyTimer(var time: Int) : Runnable {
        override fun run() {
            when {
                (time > 0) -> {
                    time--
                    mBinding.tvMatch.text =
                        resources.getString(R.string.Apply_rank_pk) + " (" + time + "s)"
                    postDelayed(this, 1000)
                }
                else -> {
                    // Clearing applyTimer here means later removeCallbacks calls get null instead
                    // of this finished runnable.
                    removeCallbacks(this)
                    applyTimer = null
                    applyMatchButtonGradient()
                    // Reinstates this view as the listener, replacing the empty one set while
                    // counting.
                    mBinding.tvMatch.setOnClickListener(this@PkRankView)
                    // The apply-to-host label is set no matter what isFangzhu() returns.
                    mBinding.tvMatch.setText(R.string.Apply_to_host)
                }
            }
        }
    }
}
