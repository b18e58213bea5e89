/*
 * Shows a home-page card that loads a list from BaseLiveApi, puts the first item on a large card
 * and up to four more into smaller slots, and shows or hides itself based on the result. A
 * self-reposting Runnable asks for the list again every WAITTIME ms through this view's message
 * queue. It is first posted in init, re-armed by startTimer, and cancelled by stopTimer or on
 * detach. Taps on the large card, chip area and rank area lead to match, wallet or rank screens
 * and log a click event. Season info from newSeasonInfo picks between a stage sheet and the
 * new-season flows. A PAG guide animation is added to a container only while the first item asks
 * for it.
 */
package com.global.base.home

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.databinding.LayoutHomePageQuickMatchBinding
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.home.api.BaseLiveApi
import com.global.base.home.sheet.LudoStageSheet
import com.global.base.home.sheet.MoreGamesSheet
import com.global.base.home.sheet.NewRankSeasonDisplaySheet
import com.global.base.json.game.NewSeasonInfoJson
import com.global.base.json.live.AllHomePagerJson
import com.global.base.json.live.FollowHomePagerJson
import com.global.base.json.live.HomePagerJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.utils.TabData
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.pag.RtlPAGPlayerView
import com.global.resource.R
import org.json.JSONObject

class HomePageQuickMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener, IHomePageQuickMatchView {

    /**
     * Delay in milliseconds both before the first timer run and between later runs.
     */
    companion object {
        //快速组队轮询时间
        const val WAITTIME = 5000L
    }

    /**
     * Passing this as the root attaches the inflated layout to the view; the field runs before
     * init, which already uses binding.
     */
    private val binding = LayoutHomePageQuickMatchBinding.inflate(LayoutInflater.from(context), this)
    private val baseLiveApi: BaseLiveApi by lazy {
        BaseLiveApi()
    }
    /**
     * Both fields are replaced on every successful load and kept on error, so the error handler
     * can tell whether anything was shown before.
     */
    private var allHomePageJson: AllHomePagerJson? = null
    private var quickMatchData: ArrayList<HomePagerJson>? = null
    /**
     * Receives only the follow part of the response, and only for loads with from == 0.
     */
    var onHomeDataCallback: ((FollowHomePagerJson?) -> Unit)? = null
    /**
     * Null while no guide view is attached; set by addSheetLottieGuideIfNeeded and cleared by
     * removeSheetLottieGuide.
     */
    private var sheetLottieGuide: RtlPAGPlayerView? = null

    /**
     * The preference is read once on first use, so later changes to it are not seen by this view;
     * a missing or empty value gives an empty object, where optBoolean("ludo", false) returns
     * false.
     */
    private val jsonGuideTabGame by lazy {
        val commendStr = AppInstances.getCommonPreference().getString("key_show_guide_tab_game", "")
        if (!commendStr.isNullOrEmpty()) JSONObject(commendStr) else JSONObject()
    }

    /**
     * One Runnable instance is kept so removeCallbacks can match it; each run asks for data with
     * from = 1 and reposts itself, so the chain repeats until removed.
     */
    private val timer by lazy {
        object : Runnable {
            override fun run() {
                getData(1)
                postDelayed(this, WAITTIME)
            }
        }
    }

    init {
        // During construction, tag holds only what the View constructor read from the attributes,
        // so only a view given this tag in its attributes skips the first load.
        if (tag != "HomeSquareTabFragment") {
            getData(0)
        }
        setViewClick()
        // Polling starts even when the first load was skipped.
        postDelayed(timer, WAITTIME)

        // 0 selects the dark stroke and 1 the tinted one; any other value keeps the layout's
        // stroke.
        when (TabData.dark_mode_ab) {
            0 -> setDark()
            1 -> setTint()
            else -> {}
        }
    }


    fun setDark() {
        // Safe call: with no filletViewModel, nothing changes.
        binding.wivBigBg.filletViewModel?.strokeColor = this.context.resources.getColor(R.color.live_black_60)
    }

    fun setTint() {
        binding.wivBigBg.filletViewModel?.strokeColor = this.context.resources.getColor(R.color.CC_56)
    }

    /**
     * Returns the existing view if there is one, so repeated setDataOnView calls never stack guide
     * views; otherwise creates a full-size player and adds it to the container.
     */
    private fun addSheetLottieGuideIfNeeded(): RtlPAGPlayerView {
        if (sheetLottieGuide != null) {
            return sheetLottieGuide!!
        }
        sheetLottieGuide = RtlPAGPlayerView(context)
        sheetLottieGuide!!.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.flSheetLottieGuideContainer.addView(sheetLottieGuide)
        return sheetLottieGuide!!
    }

    /**
     * Stops playback and detaches from whatever parent holds the view; nulling the field makes the
     * next add create a fresh player.
     */
    private fun removeSheetLottieGuide() {
        sheetLottieGuide?.let {
            it.stopAnimation()
            val parentContainer = it.parent
            if (parentContainer is ViewGroup) {
                parentContainer.removeView(it)
            }
            sheetLottieGuide = null
        }
    }

    /**
     * removeCallbacks before posting keeps a single pending run; calling startTimer twice still
     * leaves one 5000 ms chain. A guide left visible but stopped is resumed here.
     */
    override fun startTimer(requestData: Boolean) {
        if (requestData) {
            getData(0)
        }
        removeCallbacks(timer)
        postDelayed(timer, WAITTIME)
        sheetLottieGuide?.let {
            if (it.visibility == View.VISIBLE && !it.isPlaying) {
                it.startAnimation()
            }
        }
    }

    /**
     * Only the pending poll is cancelled; a request already sent still reaches the success or
     * error handler.
     */
    override fun stopTimer() {
        removeCallbacks(timer)
    }

    fun setViewClick() {
        binding.clBig.setOnClickListener(this)
        binding.llChip.setOnClickListener(this)
        binding.llRank.setOnClickListener(this)
    }

    override fun getData(from: Int) {
        // from goes to the API and is passed on to the success handler; results arrive on the main
        // thread, and the subscription is tied to context through RxLifecycleUtil.
        baseLiveApi.liveRoomHomepage(from).mainThread()
            .compose<AllHomePagerJson>(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe(
                { data -> setRoomHomePageSuccessData(from, data) },
                { throwable -> setRoomHomePageErrorData(throwable) })
    }

    /**
     * A null response sets quickMatchData to null; the view is filled and shown only when
     * isNNNEmpty() holds, otherwise it is hidden.
     */
    override fun setRoomHomePageSuccessData(from: Int, pagerJson: AllHomePagerJson?) {
        allHomePageJson = pagerJson
        quickMatchData = pagerJson?.list
        if (quickMatchData.isNNNEmpty()) {
            setDataOnView()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        // Timer polls (from == 1) skip the callback, so follow data is only sent on explicit
        // loads.
        if (from == 0) {
            onHomeDataCallback?.invoke(allHomePageJson?.follow)
        }
    }

    /**
     * A toast is shown for each failure, including failed polls. The card is hidden only if no
     * list was ever stored, so a failed poll leaves the last data on screen.
     */
    override fun setRoomHomePageErrorData(throwable: Throwable) {
        ToastUtil.showLENGTH_LONG(throwable)
        if (quickMatchData.isNullOrEmpty()) {
            visibility = View.GONE
        }
    }

    /**
     * Item 0 fills the large card. With five or more items, items 1–4 go to leftOne, rightOne,
     * rightTwo and rightThree. With four or fewer, items 1–2 go to rightOne and rightTwo, and
     * leftOne and rightThree are hidden. Items past index 4, or past index 2 with four or fewer
     * items, are ignored.
     */
    fun setDataOnView() {
        // Example: with 3 items, leftOne and rightThree are hidden, item 1 goes to rightOne and
        // item 2 to rightTwo; with 5 items, items 1 to 4 fill leftOne, rightOne, rightTwo and
        // rightThree.
        quickMatchData?.let {
            if (it.size < 5) {
                binding.leftOne.visibility = View.GONE
                binding.rightThree.visibility = View.GONE
            } else {
                binding.leftOne.visibility = VISIBLE
                binding.rightThree.visibility = VISIBLE
            }
            for (i in it.indices) {
                when (i) {
                    0 -> {
                        binding.tvBigName.text = it[0].title
                        binding.wivBigBg.glideLoad(it[0].background)
                        binding.tvNumberCount.text = java.lang.String.valueOf(it[0].member_cnt)
                        val ludoInfo = it[0].ludo
                        val season = ludoInfo?.season
                        binding.tvSeason.text = "S${season?.season_num}"
                        binding.tvChipCount.text = java.lang.String.valueOf(it[0].user_chips)
                        // Only divisions 1 to 3 change the image; any other value, or null, keeps
                        // the image already shown.
                        when (ludoInfo?.level_info?.division) {
                            1 -> {
                                binding.ivDivision.setImageResource(R.drawable.ic_ludo_grade_one)
                            }

                            2 -> {
                                binding.ivDivision.setImageResource(R.drawable.ic_ludo_grade_two)
                            }

                            3 -> {
                                binding.ivDivision.setImageResource(R.drawable.ic_ludo_grade_three)
                            }

                            else -> {}
                        }
                        binding.ivTier.glideLoad(ludoInfo?.level_info?.icon)
                        // The guide plays only when the item sets new_user_guide and the stored
                        // "ludo" flag is not true. Since this runs on every successful poll, each
                        // pass through this branch reloads the composition and logs the show event
                        // again.
                        if (ludoInfo?.new_user_guide == true) {
                            if (!jsonGuideTabGame.optBoolean("ludo", false)) {
                                addSheetLottieGuideIfNeeded().loadAssetsComposition(
                                    "anim/game/game_room_guide.pag",
                                    2,
                                    0
                                )
                                liveEvent(context, "show", "finger_dongxiao")
                            } else {
                                removeSheetLottieGuide()
                            }
                        } else {
                            removeSheetLottieGuide()
                        }
                    }

                    1 -> {
                        if (it.size >= 5) {
                            binding.leftOne.setData(it[i])
                        } else {
                            binding.rightOne.setData(it[i])
                        }
                    }

                    2 -> {
                        if (it.size >= 5) {
                            binding.rightOne.setData(it[i])
                        } else {
                            binding.rightTwo.setData(it[i])
                        }
                    }

                    3 -> {
                        if (it.size >= 5) {
                            binding.rightTwo.setData(it[i])
                        }
                    }

                    4 -> {
                        binding.rightThree.setData(it[i])
                    }
                }

            }
        }
    }


    override fun onClick(v: View?) {
        // Navigation and the click event happen only when FastClickUtils.isFastClick() returns
        // true; a view with no branch still logs the event with an empty map.
        if (FastClickUtils.isFastClick()) {
            val map = HashMap<String, Any>()
            when (v) {
                binding.clBig -> {
                    // New-guide users go straight to a rank match; everyone else enters the season
                    // flow, with from taking the default declared on IHomePageQuickMatchView.
                    if (quickMatchData?.get(0)?.ludo?.new_user_guide == true) {
                        HiyaBase.rankMatch(context, null, true, quickMatchData?.get(0)?.ludo?.game_id, null, "homepage_new")
                    } else {
                        newSeasonInfo()
                    }
                    map["type_str"] = "ludo"
                }
                binding.llChip -> {
                    HiyaWalletRequestManager.getRCOpt(1, null, HiyaWalletRequestManager.MY)
                    map["type_str"] = "coin"
                }
                binding.llRank -> {
                    // The rank sheet opens only when the first item has both a season and
                    // level_info.
                    quickMatchData?.get(0)?.ludo?.season?.let {
                        quickMatchData!![0].ludo!!.level_info?.let { levelInfo ->
                            GameRankExhibitSheet(context as Activity, levelInfo).showOption()
                        }
                    }
                    map["type_str"] = "level"
                }
                else -> {}
            }
            liveEvent(context, "click", "direct_corresponding", map)
        }
    }

    /**
     * Dialog text in the response takes priority: confirming opens its scheme. Otherwise, status 1
     * with members opens LudoRankActivity, and any other response shows nothing.
     */
    override fun rankMatch(from: String?) {
        val gameId = quickMatchData?.get(0)?.ludo?.game_id
        baseLiveApi.rankMatch(gameId, from, HiyaWalletRequestManager.GAME_BANNER, false).mainThread()
            .progressSubscribe({
                if (!it.content.isNullOrEmpty()) {
                    GLAlertDialog.Builder(context)
                        .setMessage(it.content)
                        .setCancelable(false)
                        .setConfirm(R.string.Yes) { v ->
                            HiyaBase.openActivityByUrl(context, it.scheme)
                        }
                        .setCancel(R.string.No) { v -> }
                        .show()
                } else if (it.status == 1 && it.members != null) {
                    LudoRankActivity.open(context, it.members!!)
                } else {
                    it.status
                }
            }, context)
    }

    /**
     * For from == 1, new-guide users stop before any request. A null cur_season counts as 0, so
     * only a positive value leads to showSeason; otherwise from 0 leads to showNewSeason and any
     * other value to showNewSeason1.
     */
    override fun newSeasonInfo(from: Int) {
        if (from == 1) {
            if (quickMatchData?.get(0)?.ludo?.new_user_guide == true) {
                return
            }
        }
        baseLiveApi.newSeasonInfo()
            .mainThread().progressSubscribe({ newSeasonInfoJson: NewSeasonInfoJson ->
                //有赛季
                if ((newSeasonInfoJson.cur_season ?: 0L) > 0L) {
                    showSeason(newSeasonInfoJson, from)
                } else {
                    if (from == 0) {
                        showNewSeason(newSeasonInfoJson)
                    } else {
                        showNewSeason1(newSeasonInfoJson)
                    }
                }
            })
    }

    fun showSeason(newSeasonInfoJson: NewSeasonInfoJson, from: Int = 0) {
        // When last_season is 0 the sheet shows cur_season; any other value shows last_season.
        val ludoDialog =
            if (newSeasonInfoJson.last_season == 0L) {
                LudoStageSheet(context as Activity, newSeasonInfoJson, newSeasonInfoJson.cur_season!!)
            } else {
                LudoStageSheet(context as Activity, newSeasonInfoJson, newSeasonInfoJson.last_season!!)//上一赛季数据
            }
        // The sheet's callback continues into the new-season flow that matches from; any other
        // from sets no callback.
        when (from) {
            0 -> {
                ludoDialog.setCallback { showNewSeason(newSeasonInfoJson) } //比赛入口
            }
            1 -> {
                ludoDialog.setCallback { showNewSeason1(newSeasonInfoJson) } // 游戏页入口
            }
            else -> {
            }
        }
        ludoDialog.showOption()
        val map = HashMap<String, Any>()
        // 0 is logged as "match"; every other value is logged as "game tab".
        map["from"] = if (from == 0) "match" else "game tab"
        liveEvent(context, "show", "show_game_season", map)
    }

    fun showNewSeason(newSeasonInfoJson: NewSeasonInfoJson) {
        // Mode choices, when present, open in a sheet; without them a rank match starts directly.
        val list = quickMatchData?.get(0)?.ludo?.mode_list
        if (list != null) {
            MoreGamesSheet((context as Activity), list, context.resources.getString(R.string.Choose_Ludo))
                .showOption()
        } else {
           rankMatch("rank_match_new")
        }
    }

    fun showNewSeason1(newSeasonInfoJson: NewSeasonInfoJson) {
        // A null new season number counts as 0, so nothing is shown unless the number is positive;
        // pressing go in the sheet starts a rank match.
        val newSeasonNum = newSeasonInfoJson.new_season?.season_num?:0
        if (newSeasonNum > 0) {
            val newRankSeasonDisplaySheet =
                NewRankSeasonDisplaySheet(context as Activity, newSeasonInfoJson.new_season!!)
            newRankSeasonDisplaySheet.setLister(object : NewRankSeasonDisplaySheet.GoLister {
                override fun goClick() {
                    rankMatch("new_season_click_go")
                }
            })
            newRankSeasonDisplaySheet.showOption()
        }
    }


    override fun setViewAlpha(alpha: Float) {
        this.alpha = alpha
    }

    /**
     * Polling is not restarted on re-attach; startTimer must be called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(timer)
        removeSheetLottieGuide()
    }

}
