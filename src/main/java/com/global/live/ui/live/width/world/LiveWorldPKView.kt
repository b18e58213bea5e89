/*
 * Shows a room's live match panel: two teams, their vote totals, the score and the match status,
 * with a collapsed fold view as an alternative. The companion holds the shared state: the bound
 * match info, the vote and match payload, and the one attached panel in INSTANCE. checkFtoInfo
 * decides whether a panel should exist and fetches the payload when the bound match changes.
 * showWorldPkView plays an entry animation and then attaches a new panel, which registers itself
 * in INSTANCE. Push updates go through updateFtoData and the vote-result callback, which change
 * the shared payload in place and then redraw the panel and its fold view.
 */
package com.global.live.ui.live.width.world

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.ext.setGradientText
import com.global.base.json.live.FtoInfoJson
import com.global.base.json.live.RoomFto1071Json
import com.global.base.json.live.RoomFtoVoteInfoJson
import com.global.base.json.live.WorldFtoVoteStatusJson
import com.global.base.json.live.WorldMatBrief
import com.global.base.json.live.WorldVoteInfo
import com.global.base.utils.ActivityUtils
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.ViewLiveWorldPkLayoutBinding
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.LiveContentView
import com.global.live.utils.NumberUtils
import com.global.resource.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class LiveWorldPKView : FrameLayout, View.OnClickListener {

    /**
     * Inflated in the property initializer, which runs before any constructor body, so initView
     * can already use it.
     */
    val mBinding = ViewLiveWorldPkLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var mData: RoomFtoVoteInfoJson? = null
    val roomApi by lazy { RoomApi() }
    /**
     * One ease curve shared by the show and close animations.
     */
    private val mInterpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)
    var closeAnimSet: AnimatorSet? = null
    /**
     * Set only by the four-argument constructor. It stays null unless a caller passes a container,
     * and then showFoldView does nothing.
     */
    val foldViewContainer: FrameLayout?
    var showAnimSet: AnimatorSet? = null
    /**
     * Smallest share either side of the progress bar may show. With 3 home and 97 away points the
     * raw 0.03 is raised to this value, and the mirror case is capped at 1 minus it.
     */
    val minPercent by lazy { 105f / UIUtils.getPhysicsScreenSize() }

    /**
     * Kickoff time in seconds, read on each countdown tick.
     */
    private var unstartKickoffAt: Long = 0L

    companion object {
        /**
         * State shared by every panel. It lives outside any view, so it survives removal and
         * re-creation of the panel.
         */
        var mFtoInfo: FtoInfoJson? = null
        var mRoomFtoVoteInfoJson : RoomFtoVoteInfoJson? = null

        /**
         * The panel currently attached. It is set in initView and cleared in onDetachedFromWindow,
         * so companion updates stop once the view leaves the window.
         */
        private var INSTANCE: LiveWorldPKView? = null

        private const val COUNT_DOWN_INTERVAL = 1000L

        /**
         * Bound means has_bind is true and a mat_id is present. A null argument counts as unbound.
         */
        fun isFtoInfoBind(ftoInfo: FtoInfoJson? = mFtoInfo): Boolean {
            return ftoInfo != null && ftoInfo.has_bind == true && ftoInfo.mat_id != null
        }

        fun isFtoMatInfoEnable(): Boolean {
            return isFtoInfoBind() && mRoomFtoVoteInfoJson?.mat != null
        }

        /**
         * Outside a party room, or when the match is unbound, it tears down the panel and clears
         * the shared state. When the bound mat_id differs from the stored one, it removes the old
         * panel and requests the new payload; the same mat_id does nothing. mFtoInfo is replaced
         * even while the request is in flight.
         */
        fun checkFtoInfo(ftoInfo: FtoInfoJson?, liceContentView: LiveContentView?, roomApi: RoomApi) {
            if (RoomInstance.getInstance().isPartyRoom) {
                if (isFtoInfoBind(ftoInfo)) {
                    if (ftoInfo?.mat_id != mFtoInfo?.mat_id) {
                        removeWorldPkView()
                        requestRoomFtoVoteInfo(ftoInfo?.mat_id, liceContentView, roomApi)
                    }
                    mFtoInfo = ftoInfo
                } else {
                    removeWorldPkView()
                }
            } else {
                removeWorldPkView()
            }
        }

        private fun requestRoomFtoVoteInfo(
            matid: Long?,
            liceContentView: LiveContentView?,
            roomApi: RoomApi
        ) {
            // The request is tied to the content view's context lifecycle, and results are handled
            // on the main thread.
            roomApi.getRoomFtoVoteInfo(matid).compose(RxLifecycleUtil.bindUntilEvent<RoomFtoVoteInfoJson?>(liceContentView?.context))
                .mainThread()
                .progressSubscribe({ data ->
                    if (ActivityUtils.isDestroy(liceContentView?.context)) {
                        clearData()
                    } else {
                        mRoomFtoVoteInfoJson = data
                        if(data != null) {
                            liceContentView?.inputBulletView?.updateWorldPanelInfo(data)
                        }
                        showWorldPkView(data, liceContentView)
                    }
                }, onError = { mFtoInfo = null })
        }

        private fun showWorldPkView(data: RoomFtoVoteInfoJson?, liveContentView: LiveContentView?) {
            liveContentView?.run {
                // The entry view goes into fl_pk_an_container. The real panel is built only in its
                // end callback and added to flPkRoomView. The same container is passed as the
                // panel's fold container, so the fold view later appears where the entry animation
                // played.
                val inputWorldEnterView = LiveInputWorldEnterView(context)
                findViewById<FrameLayout>(com.global.live.room.R.id.fl_pk_an_container).addView(inputWorldEnterView)
                // With null data the entry animation is not started.
                data?.run {
                    inputWorldEnterView.startAnim(this)
                }
                inputWorldEnterView.animEndCallback = {
                    val pkView =
                        LiveWorldPKView(context, foldViewContainer = findViewById<FrameLayout>(com.global.live.room.R.id.fl_pk_an_container))
                    findViewById<FrameLayout>(com.global.live.room.R.id.flPkRoomView).addView(pkView)
                    pkView.setData(data)
                }
            }
        }

        /**
         * Removes the attached panel and its fold view, then clears the shared match and payload.
         */
        private fun removeWorldPkView() {
            INSTANCE?.run {
                removeWorldPkView()
            }
            clearData()
        }

        fun clearData() {
            mFtoInfo = null
            mRoomFtoVoteInfoJson = null
        }

        /**
         * 更新用户积分、双方总票数与比分
         */
        fun updateFtoData(data: RoomFto1071Json?) {
            // The user's point total is applied without a mat_id check. Vote totals and match
            // fields below are copied only when the message's mat_id equals the bound one.
            data?.run {
                user_point?.run {
                    val userTotalPoint = toLong()
                    // It writes into the shared payload object in place, so the panel's mData,
                    // which is the same object passed to setData, sees the new values too.
                    mRoomFtoVoteInfoJson?.vote?.run {
                        user_total_point = userTotalPoint
                        INSTANCE?.updateUserTotalPoint(this)
                    }
                }
            }
            data?.run {
                vote?.run {
                    val newVote = this
                    if (mat_id == mFtoInfo?.mat_id) {
                        mRoomFtoVoteInfoJson?.vote?.run {
                            home_total_point = newVote.home_total_point
                            away_total_point = newVote.away_total_point
                            INSTANCE?.updatePkTotalProgress(this)
                        }
                    }
                }
            }

            data?.run {
                mat?.run {
                    val newMat = this
                    if (mat_id == mFtoInfo?.mat_id) {
                        // Maps the message's home_pk/away_pk onto the payload's
                        // home_pk_score/away_pk_score before redrawing the score area.
                        mRoomFtoVoteInfoJson?.mat?.run {
                            home_score = newMat.home_score
                            away_score = newMat.away_score
                            home_pk_score = newMat.home_pk
                            away_pk_score = newMat.away_pk
                            live_minute = newMat.live_minute
                            status = newMat.status
                            INSTANCE?.updateScoreInfo(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each shorter constructor ends in the four-argument one with a null fold container.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attributes,
        defStyleAttr,
        null
    )

    constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyleAttr: Int = 0,
        foldViewContainer: FrameLayout? = null
    ) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        // initView runs after every property initializer, so both Runnables declared further down
        // already exist when it posts them.
        this.foldViewContainer = foldViewContainer
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    private fun initView() {
        mBinding.run {
            // An empty listener makes the root clickable, so taps on blank areas of the panel are
            // consumed and do not reach views underneath.
            clWorldPkRoot.setOnClickListener {}

            flTeamBlue.setOnClickListener(this@LiveWorldPKView)
            flTeamRed.setOnClickListener(this@LiveWorldPKView)
            ivClose.setOnClickListener(this@LiveWorldPKView)
            ivFold.setOnClickListener(this@LiveWorldPKView)
            GlideLoader.loadWebP(ivProgressLight, R.drawable.ic_progress_bar_center)

            val guideStr = resources.getString(R.string.watch_mode_pk_vote_guide_text)
            val builderStr = StringBuilder()
            // The guide text is repeated five times with tab gaps into one long string for the
            // scrolling title.
            for (index in 0..4) {
                builderStr.append(guideStr)
                builderStr.append("\t\t\t\t")
            }
            tvTitle.setGradientText(
                builderStr.toString(), intArrayOf(
                    ColorUtils.parseColor("#F8FF9B"),
                    ColorUtils.parseColor("#FFC654"),
                    ColorUtils.parseColor("#D27315")
                )
            )
            // A TextView marquee scrolls only while the view is selected.
            tvTitle.isSelected = true


            // After 30 seconds titleCloseRunnable hides and empties the title. The callback is
            // removed on detach.
            postDelayed(titleCloseRunnable, 30 * 1000L)

            flTeamRedVote.setOnClickListener(this@LiveWorldPKView)
            flTeamBlueVote.setOnClickListener(this@LiveWorldPKView)
        }

        // Registers this panel as the one the companion updates. A newer panel replaces an older
        // one here.
        INSTANCE = this

        // The close button, which unbinds the match from the room, is shown only to room managers.
        if (RoomInstance.getInstance().isManager(HiyaBase.getMid())) {
            mBinding.ivClose.visibility = View.VISIBLE
        } else {
            mBinding.ivClose.visibility = View.GONE
        }

        val background = GradientDrawable().apply {
            // The blue-to-red score line runs the other way in right-to-left layouts, so blue
            // stays on the home side.
            if (Language2Util.isRtl()) {
                orientation = GradientDrawable.Orientation.RIGHT_LEFT
            } else {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            colors = (intArrayOf(
                ColorUtils.parseColor("#8DB5FF"),
                ColorUtils.parseColor("#FF8D8D")
            ))
        }
        mBinding.viewScoreLine.background = background

        // Vote results are applied only when they belong to the shown match. They overwrite the
        // shared vote object and redraw. The callback is set to null on detach.
        HiyaBase.setUpdateRoomWorldVoteResult {
            if (it.mat_id == mRoomFtoVoteInfoJson?.mat?.mat_id) {
                mRoomFtoVoteInfoJson?.vote?.run {
                    away_total_point = it.away_total_point
                    home_total_point = it.home_total_point
                    away_point = it.away_point
                    home_point = it.home_point
                    user_total_point = it.user_total_point
                    updateVoteInfo(this)
                }
            }

        }
    }


    /**
     * Keeps the payload, loads both teams' logos and names, draws votes and score, then logs a
     * show event with the mat_id.
     */
    fun setData(data: RoomFtoVoteInfoJson?) {
        mData = data
        data?.mat?.home_team?.run {
            mBinding.ivTeamBlueIconProgress.glideLoad(logo)
            mBinding.ivTeamBlueIconBg.glideLoad(logo)
            mBinding.tvTeamBlueName.text = name ?: ""
        }
        data?.mat?.away_team?.run {
            mBinding.ivTeamRedIconProgress.glideLoad(logo)
            mBinding.ivTeamRedIconBg.glideLoad(logo)
            mBinding.tvTeamRedName.text = name ?: ""
        }
        data?.vote?.run {
            updateVoteInfo(this)
        }
        data?.mat?.run {
            updateScoreInfo(this)
        }
        liveEvent("show", "wc_team_vote", hashMapOf<String, Any?>().apply {
            put("mid", HiyaBase.getMid())
            put("pk_id", mData?.mat?.mat_id)
        })
    }

    /**
     * The team vote labels come from home_point/away_point. The totals and the bar come from the
     * *_total_point fields.
     */
    fun updateVoteInfo(vote: WorldVoteInfo) {
        mBinding.tvTeamBlueVote.text = "${vote.home_point}"
        mBinding.tvTeamRedVote.text = "${vote.away_point ?: 0L}"
        updateUserTotalPoint(vote)
        updatePkTotalProgress(vote)
    }

    fun updateUserTotalPoint(vote: WorldVoteInfo) {
        mBinding.tvBottomPoint.text = NumberUtils.getOneStepStr(vote.user_total_point ?: 0L)
    }

    /**
     * Moves the center guideline to the home share of all points. With no points at all it sits at
     * 0.5. Otherwise the share is clamped to [minPercent, 1 − minPercent]; for example, 40 home
     * and 60 away gives 0.4. The fold view gets the same update.
     */
    fun updatePkTotalProgress(vote: WorldVoteInfo) {
        val homeCount = vote.home_total_point ?: 0L
        val awayCount = vote.away_total_point ?: 0L
        mBinding.tvTeamBlueScore.text = NumberUtils.getOneStepStr(homeCount)
        mBinding.tvTeamRedScore.text = NumberUtils.getOneStepStr(awayCount)
        val total = homeCount + awayCount
        val percent: Float
        if (total.toFloat() == 0f) {
            percent = 0.5f
        } else {
            var usePercent = homeCount / total.toFloat()
            if (usePercent < minPercent) {
                usePercent = minPercent
            }
            if (usePercent > 1f - minPercent) {
                usePercent = 1f - minPercent
            }
            percent = usePercent
        }
        val layoutParams = mBinding.guidelineCenter.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = percent
        // Assigning layoutParams again triggers a relayout, so the new guidePercent takes effect.
        mBinding.guidelineCenter.layoutParams = layoutParams
        mPkFoldView?.updatePkTotalProgress(vote)
    }

    private fun updateScoreInfo(mat: WorldMatBrief) {
        // Any status other than 1 stops the kickoff countdown.
        when (mat.status) {
            1 -> {}
            else -> {
                cancelUnstartCountDown()
            }
        }
        mBinding.tvRedPkScore.visibility = View.GONE
        mBinding.tvBluePkScore.visibility = View.GONE
        // Every direct child of the score container is hidden first, so each call starts from a
        // blank state and only the views for the current status are shown again.
        for (index in 0..<mBinding.flScoreContainer.childCount) {
            mBinding.flScoreContainer.getChildAt(index).visibility = View.GONE
        }
        // The central score is shown for every status except 1 and 4.
        if (mat.status != 1 && mat.status != 4) {
            // 中间展示比分
            mBinding.llTeamScoreLayout.visibility = View.VISIBLE
            mBinding.tvBlueScore.setGradientText(
                "${mat.home_score ?: 0L}",
                intArrayOf(ColorUtils.parseColor("#CDEFFF"), ColorUtils.parseColor("#68A1FB"))
            )
            mBinding.tvRedScore.setGradientText(
                "${mat.away_score ?: 0L}",
                intArrayOf(ColorUtils.parseColor("#FFE6BA"), ColorUtils.parseColor("#F84E4E"))
            )
        }
        when (mat.status) {
            // Shows the kickoff date and a live countdown to kickoff_at.
            1 -> {
                mBinding.tvUnstartTimeLeft.visibility = View.VISIBLE
                mBinding.tvDate.visibility = View.VISIBLE
                mBinding.tvDate.text = formatTimestamp((mat.kickoff_at ?: 0L))
                startUnstartCountDown(mat.kickoff_at ?: 0L)
            }

            2 -> {
                mBinding.llStateLayout.visibility = View.VISIBLE
                mBinding.tvStateStartContext.text = "${mat.live_minute ?: 0}'"
                mBinding.ivStateStartIcon.setImageResource(R.drawable.ic_world_score_start)
            }

            3 -> {
                // Shoot-out scores appear only when at least one side is above zero.
                if ((mat.home_pk_score ?: 0L) > 0L || (mat.away_pk_score ?: 0L) > 0L) {
                    mBinding.tvRedPkScore.visibility = View.VISIBLE
                    mBinding.tvBluePkScore.visibility = View.VISIBLE
                    mBinding.tvBluePkScore.text = "(${mat.home_pk_score ?: 0L})"
                    mBinding.tvRedPkScore.text = "(${mat.away_pk_score ?: 0L})"
                }
                // 展示时间
                mBinding.tvDate.visibility = View.VISIBLE
                mBinding.tvDate.text = formatTimestamp(mat.kickoff_at ?: 0)
            }

            4 -> {
                mBinding.tvDate.visibility = View.VISIBLE
                mBinding.tvDate.text = formatTimestamp(mat.kickoff_at ?: 0)
                mBinding.tvScoreCancel.visibility = View.VISIBLE
            }

            5 -> {
                mBinding.llStateLayout.visibility = View.VISIBLE
                // This label ends in a different mark from the status 2 branch.
                mBinding.tvStateStartContext.text = "${mat.live_minute ?: 0}‘"
                mBinding.ivStateStartIcon.setImageResource(R.drawable.ic_world_score_pause)
            }

            6 -> {
                mBinding.tvRedPkScore.visibility = View.VISIBLE
                mBinding.tvBluePkScore.visibility = View.VISIBLE
                mBinding.tvBluePkScore.text = "(${mat.home_pk_score ?: 0L})"
                mBinding.tvRedPkScore.text = "(${mat.away_pk_score ?: 0L})"
                mBinding.llStateLayout.visibility = View.VISIBLE
                mBinding.tvStateStartContext.text = "${mat.live_minute ?: 0}‘"
                mBinding.ivStateStartIcon.setImageResource(R.drawable.ic_world_score_ball)
            }
        }
        // The fold view mirrors whatever the full panel shows.
        mPkFoldView?.updateScoreInfo(mat)
    }

    /**
     * Reposts itself every second while time remains. At zero it stops and leaves "00:00:00" on
     * screen.
     */
    private val unstartCountDownRunnable = object : Runnable {
        override fun run() {
            if (updateUnstartTimeText() > 0) {
                postDelayed(this, COUNT_DOWN_INTERVAL)
            }
        }
    }

    private fun startUnstartCountDown(kickoffAt: Long) {
        unstartKickoffAt = kickoffAt
        // Removing any pending tick first keeps repeated status 1 updates from running two loops
        // at once.
        removeCallbacks(unstartCountDownRunnable)
        if (updateUnstartTimeText() > 0) {
            postDelayed(unstartCountDownRunnable, COUNT_DOWN_INTERVAL)
        }
    }

    private fun cancelUnstartCountDown() {
        removeCallbacks(unstartCountDownRunnable)
    }

    private fun updateUnstartTimeText(): Long {
        // Both the kickoff time and now are in seconds. A past kickoff gives 0, not a negative
        // value.
        val now = System.currentTimeMillis() / 1000
        val timeLeft = (unstartKickoffAt - now).coerceAtLeast(0L)
        val formattedTime = formatDuration(timeLeft)
        mBinding.tvUnstartTimeLeft.text = formattedTime
        mPkFoldView?.updateUnstartTimeText(formattedTime)
        return timeLeft
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds, and adds a day prefix only when
     * days > 0. 90061 gives "1D 01:01:01"; 3725 gives "01:02:05".
     */
    private fun formatDuration(seconds: Long): String {
        val total = seconds.coerceAtLeast(0L)
        val days = total / 86_400
        val hours = (total % 86_400) / 3_600
        val minutes = ((total % 3_600) / 60)
        val secs = total % 60

        return if (days > 0) {
            "${days}D ${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
        } else {
            "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
        }
    }

    /**
     * Takes seconds and scales them to milliseconds. It formats as month.day, 12-hour time and
     * AM/PM in English, in the device's default time zone.
     */
    fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp * 1000)
        val sdf = SimpleDateFormat("M.d h:mma", Locale.ENGLISH)
        return sdf.format(date)
    }

    override fun onClick(view: View) {
        when (view) {
            mBinding.ivClose -> {
                // Unbinds the match from the room and then refreshes the room details. This
                // handler does not remove the panel itself.
                roomApi.unbindRoomFto(RoomInstance.getInstance().roomId).mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent<Any?>(context))
                    .progressSubscribe({
                        RoomHeartManager.getInstance().refreshDetail(false)
                    }, context)
            }

            mBinding.ivFold -> {
                startCloseAnim()
            }

            // Side 1 is the home (blue) team and side 2 the away (red) team, passed on to the vote
            // page.
            mBinding.flTeamBlueVote -> {
                startVoteIconAnim(mBinding.ivTeamBlueVote)
                checkRoomFtoVoteStatus(1)
            }

            mBinding.flTeamRedVote -> {
                startVoteIconAnim(mBinding.ivTeamRedVote)
                checkRoomFtoVoteStatus(2)
            }

            mBinding.flTeamBlue, mBinding.flTeamRed -> {
                HiyaBase.openActivityByUrl(context, mRoomFtoVoteInfoJson?.detail_url)
            }
        }
    }

    /**
     * Asks the server whether voting is open. When vote_phase is 1 it opens the vote page with
     * mat_id and side; otherwise it shows the server's toast if there is one. Either way it logs a
     * click event whose status is "open" or "ended".
     */
    private fun checkRoomFtoVoteStatus(side: Int) {
        roomApi.checkRoomFtoVoteStatus(RoomInstance.getInstance().roomId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent<WorldFtoVoteStatusJson>(context))
            .progressSubscribe({ data ->
                val awayTeamId= mData?.mat?.away_team?.team_id
                if (data.vote_phase == 1L) {
                    HiyaBase.openActivityByUrl(
                        context,
                        mRoomFtoVoteInfoJson?.vote?.vote_url,
                        null,
                        null,
                        JSONObject().apply {
                            put("mat_id", mRoomFtoVoteInfoJson?.mat?.mat_id)
                            put("side", side)
                        })
                } else {
                    data.toast?.run {
                        ToastUtil.showLENGTH_SHORT_CENTER(this)
                    }
                }
                liveEvent("click", "wc_team_vote", hashMapOf<String, Any?>().apply {
                    put("mid", HiyaBase.getMid())
                    put("pk_id", mData?.mat?.mat_id)
                    put("blue_mid", mData?.mat?.home_team?.team_id)
                    put("red_mid", awayTeamId)
                    if (data.vote_phase == 1L) {
                        put("status", "open")
                    } else {
                        put("status", "ended")
                    }
                })
            }, context)
    }

    /**
     * Slides the panel content a full screen width off the side edge (left in RTL) over 400 ms. It
     * fades out over the last 200 ms, and the fold view is shown from the fade's start callback.
     * Only the inner root moves; this view stays attached.
     */
    private fun startCloseAnim() {
        closeAnimSet = AnimatorSet()

        val translationXAnim = ObjectAnimator.ofFloat(
            mBinding.clWorldPkRoot, "translationX",
            0f, if (!HiyaBase.isRtl_2())
                UIUtils.getScreenWidth().toFloat() else -UIUtils.getScreenWidth().toFloat()
        )
        translationXAnim.duration = 400
        translationXAnim.interpolator = mInterpolator

        val alphaAnim = ObjectAnimator.ofFloat(
            mBinding.clWorldPkRoot, "alpha",
            1f, 0f
        )
        alphaAnim.startDelay = 200
        alphaAnim.duration = 200
        alphaAnim.interpolator = mInterpolator
        alphaAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Showing the fold view here lets it appear while the panel is still leaving.
                showFoldView()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        closeAnimSet?.run {
            playTogether(translationXAnim, alphaAnim)
            start()
        }
    }

    /**
     * The reverse of startCloseAnim, started by the fold view's unfold click.
     */
    private fun startShowAnim() {

        val translationXAnim = ObjectAnimator.ofFloat(
            mBinding.clWorldPkRoot, "translationX",
            if (!HiyaBase.isRtl_2())
                UIUtils.getScreenWidth().toFloat() else -UIUtils.getScreenWidth().toFloat(), 0f
        )
        translationXAnim.duration = 400
        translationXAnim.interpolator = mInterpolator

        val alphaAnim = ObjectAnimator.ofFloat(
            mBinding.clWorldPkRoot, "alpha",
            0f, 1f
        )
        alphaAnim.startDelay = 200
        alphaAnim.duration = 200
        alphaAnim.interpolator = mInterpolator

        AnimatorSet().apply {
            showAnimSet = this
            playTogether(translationXAnim, alphaAnim)
            start()
        }

    }

    var mPkFoldView: LiveWorldPkFoldView? = null
    /**
     * The fold view is created once and reused. Its top margin is the blue team block's window y
     * minus 36 dp; for example, y = 300 px at 3x density gives 300 − 108 = 192 px. Each call
     * refreshes its data before showing it.
     */
    private fun showFoldView() {
        foldViewContainer?.run {
            if (mPkFoldView == null) {
                mPkFoldView = LiveWorldPkFoldView(this@LiveWorldPKView.context, onUnfoldClick = {
                    startShowAnim()
                })
                addView(
                    mPkFoldView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                val coord = IntArray(2)
                mBinding.flTeamBlue.getLocationInWindow(coord)
                val topMargin = coord[1] - 36.dp.toInt()
                mPkFoldView?.setRootTopMargin(topMargin)
            }
            // The current countdown text goes along only for status 1 matches.
            val mUnstartLeftTime =
                if (mData?.mat?.status == 1) mBinding.tvUnstartTimeLeft.text.toString() else null
            mPkFoldView?.setData(mData, mUnstartLeftTime)
            mPkFoldView?.showLayout()
        }
    }

    /**
     * Stops the countdown, the pending title timer and every running animation. It also drops the
     * companion reference and the vote-result callback, so no update touches a detached view.
     */
    override fun onDetachedFromWindow() {
        cancelUnstartCountDown()
        voteIconAnimator?.cancel()
        closeAnimSet?.cancel()
        showAnimSet?.cancel()
        INSTANCE = null
        HiyaBase.setUpdateRoomWorldVoteResult(null)
        removeCallbacks(titleCloseRunnable)
        super.onDetachedFromWindow()
    }

    private val titleCloseRunnable = Runnable {
        mBinding.tvTitle.visibility = View.INVISIBLE
        mBinding.tvTitle.ellipsize = TextUtils.TruncateAt.END
        mBinding.tvTitle.text = ""
    }

    /**
     * Removes this panel and its fold view, which sits in a different parent.
     */
    private fun removeWorldPkView() {
        (parent as? ViewGroup)?.removeView(this)
        (mPkFoldView?.parent as? ViewGroup)?.removeView(mPkFoldView)
    }

    private var voteIconAnimator: AnimatorSet? = null

    /**
     * Cancels any previous pulse and resets the scale, so rapid taps restart cleanly. The icon
     * then scales 1 → 1.16 → 1 over one second.
     */
    private fun startVoteIconAnim(view: View) {
        voteIconAnimator?.cancel()
        val defaultScale = 1f
        val maxScale = 1.16f
        view.scaleX = defaultScale
        view.scaleY = defaultScale
        val scaleXAni = ObjectAnimator.ofFloat(view, View.SCALE_X, defaultScale, maxScale, defaultScale)
        val scaleYAni = ObjectAnimator.ofFloat(view, View.SCALE_Y, defaultScale, maxScale, defaultScale)
        voteIconAnimator = AnimatorSet().apply {
            duration = 1000
            playTogether(scaleXAni, scaleYAni)
            start()
        }
    }
}
