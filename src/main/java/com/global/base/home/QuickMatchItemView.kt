/*
 * A home-page tile that shows one quick-match entry and starts the flow that entry stands for when
 * it is tapped. setData stores the HomePagerJson, fills the title, picks the count or song label
 * and icon from model_id, and loads the background. onClick later reads that same stored item to
 * route the tap. An item with a scheme opens that URL; otherwise model_id picks a room lookup, a
 * rank match, a ranked-game request or the more-games sheet, and a click event is logged with a
 * type string.
 */
package com.global.base.home

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.databinding.ViewItemQuickMatchBinding
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.home.api.BaseLiveApi
import com.global.base.home.sheet.MoreGamesSheet
import com.global.base.json.live.HomePagerJson
import com.global.base.utils.FastClickUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.utils.TabData
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.resource.R

class QuickMatchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflating with this as the parent attaches the layout as the frame's child, so every binding
     * field points into this view.
     */
    private val binding: ViewItemQuickMatchBinding =
        ViewItemQuickMatchBinding.inflate(LayoutInflater.from(context), this)

    private val baseLiveApi by lazy { BaseLiveApi() }
    /**
     * Null until setData runs; onClick reads it only through safe calls, so a tap before setData
     * goes to the else branch with a null game id and type string.
     */
    private var quickMatchData: HomePagerJson? = null
    /**
     * Runs on every tap before the FastClickUtils check, so it fires even when that check stops
     * the rest of onClick.
     */
    var onClick: () -> Unit = {}

    init {
        setViewClick()
        // Only values 0 and 1 change the stroke; any other value keeps the layout's own stroke
        // colour.
        when (TabData.dark_mode_ab) {
            0 -> setDark()
            1 -> setTint()
        }
    }

    fun setDark() {
        binding.ivBg.filletViewModel.setStrokeColor(context.resources.getColor(R.color.live_black_60))
    }

    fun setTint() {
        binding.ivBg.filletViewModel.setStrokeColor(context.resources.getColor(R.color.CC_56))
    }

    /**
     * Registers the view as its own listener, which is why onClick compares v with this.
     */
    fun setViewClick() {
        setOnClickListener(this)
    }

    fun setData(data: HomePagerJson) {
        quickMatchData = data
        binding.tvTopic.text = data.title
        // The topic's params are cast to FrameLayout.LayoutParams so gravity and topMargin can be
        // set; they are only changed and written back for models 9, 11, 12 and 13, and a later
        // setData with another model does not restore them or the 15f text size.
        var layoutParams = binding.tvTopic.layoutParams
        layoutParams as LayoutParams
        when (data.model_id) {
            8 -> {                 // avatar
                binding.tvNumberCount.visibility = VISIBLE
                binding.ivNumberMusic.visibility = VISIBLE
                binding.tvNumberCount.text = data.member_cnt.toString()
                binding.ivNumberMusic.setImageResource(R.drawable.ic_number_count)
            }
            2 -> {
                binding.tvNumberCount.visibility = VISIBLE
                binding.ivNumberMusic.visibility = VISIBLE
                binding.tvNumberCount.text = data.member_cnt.toString()
                binding.ivNumberMusic.setImageResource(R.drawable.ic_number_count)
            }
            3 -> {
                binding.tvNumberCount.visibility = VISIBLE
                binding.ivNumberMusic.visibility = VISIBLE
                // The song name is shown when isNNNEmpty passes on it; otherwise the come_to_sing
                // string is shown.
                binding.tvNumberCount.text =
                    if (data.song_name.isNNNEmpty()) data.song_name else resources.getString(R.string.come_to_sing)
                binding.ivNumberMusic.setImageResource(R.drawable.ic_quick_song)
            }
            9, 12, 13 -> {  // 9  more, 12 ludoGold, 13 ludoRank
                binding.tvNumberCount.visibility = GONE
                binding.ivNumberMusic.visibility = GONE
                layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                layoutParams.topMargin = 0
                binding.tvTopic.layoutParams = layoutParams
            }
            11 -> { // ludoLudoChip
                binding.tvNumberCount.visibility = GONE
                binding.ivNumberMusic.visibility = GONE
                layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                layoutParams.topMargin = 0
                binding.tvTopic.layoutParams = layoutParams
                binding.tvTopic.textSize = 15f
            }
            else -> {
                binding.tvNumberCount.visibility = VISIBLE
                binding.ivNumberMusic.visibility = VISIBLE
                binding.tvNumberCount.text = data.member_cnt.toString()
                binding.ivNumberMusic.setImageResource(R.drawable.ic_number_count)
            }
        }
        // An effect, when present, replaces the static background; with effect null or "",
        // background is loaded instead.
        if (data.effect.isNullOrEmpty()) {
            GlideLoader.loadWebP(binding.ivBg, data.background)
        } else {
            GlideLoader.loadWebP(binding.ivBg, data.effect)
        }
        // In RTL layouts the background is mirrored unless bg_flip_disable is set; a null flag
        // also skips the flip, since only false matches. rotationY is never set back to 0 here.
        if (HiyaBase.isRtl_2 && data.bg_flip_disable == false) {
            binding.ivBg.rotationY = 180f
        }
    }

    override fun onClick(v: View?) {
        onClick()
        // The rest of the handler, including the analytics event, runs only when isFastClick
        // returns true.
        if (FastClickUtils.isFastClick()) {
            val exposureMap = HashMap<String, Any?>()
            // The only registered listener target is this view itself; any other v skips routing
            // and logs an empty map.
            if (v === this) {
                // A scheme takes priority over model_id. The type string then records the id, for
                // example "model_id_12", or "model_id_null" when model_id is null.
                if (quickMatchData?.scheme != null) {
                    HiyaBase.openActivityByUrl(context, quickMatchData?.scheme)
                    exposureMap["type_str"] = "model_id_${quickMatchData?.model_id ?: null}"
                } else {
                    when (quickMatchData?.model_id) {
                        2 -> {
                            partyMatch()
                            exposureMap["type_str"] = "party"
                        }
                        3 -> {
                            singMatch()
                            exposureMap["type_str"] = "sing"
                        }
                        8 -> {
                            avatarMatch()
                            exposureMap["type_str"] = "avatar"
                        }
                        9 -> {// more
                            // If more_games fails the isNNNEmpty check, nothing opens. No type_str
                            // is set for this model. The cast needs the view to be hosted directly
                            // in an Activity.
                            if (quickMatchData?.more_games.isNNNEmpty()) {
                                MoreGamesSheet(
                                    context as Activity,
                                    quickMatchData?.more_games!!
                                ).showOption()
                            }
                        }
                        11 -> { //ludoChip
                            HiyaBase.rankMatch(
                                context,
                                game_id = quickMatchData?.game_common?.game_id,
                                from = "homepage_new"
                            )
                            exposureMap["type_str"] = "ludo_chip"
                        }
                        // Same call as model 11, plus currency_mode = 1.
                        12 -> { //goldMatch
                            HiyaBase.rankMatch(
                                context,
                                currency_mode = 1,
                                game_id = quickMatchData?.game_common?.game_id,
                                from = "homepage_new"
                            )
                            exposureMap["type_str"] = "ludo_gold"
                        }
                        13 -> { //ludoRank
                            // Unlike the other rank paths, this one goes through rank(), which
                            // reads the game id from ludo rather than game_common.
                            rank("rank_match_new")
                            exposureMap["type_str"] = "ludo_rank"
                        }
                        // Models 15, 16 and 17 map to room types 3, 4 and 5 for the
                        // corresponding-room lookup, next to 0 for party, 1 for sing and 2 for
                        // avatar.
                        15 -> { //dating
                            roomMatch(3)
                            exposureMap["type_str"] = "dating"
                        }
                        16 -> { //wedding
                            roomMatch(4)
                            exposureMap["type_str"] = "wedding"
                        }
                        17 -> { //birthday
                            roomMatch(5)
                            exposureMap["type_str"] = "birthday"
                        }
                        18 -> { //openactivity
                            HiyaBase.openActivityByUrl(context, quickMatchData?.scheme)
                            exposureMap["type_str"] =    "model_id_${quickMatchData?.model_id ?: null}"
                        }
                        else -> {
                            HiyaBase.rankMatch(
                                context,
                                game_id = quickMatchData?.game_common?.game_id,
                                from = "homepage_new"
                            )
                            // Unknown models report the game's tag, which may be null.
                            exposureMap["type_str"] = quickMatchData?.game_common?.game_tag
                        }
                    }
                }
            }
            // Sent for every tap that passes the fast-click check, whichever branch ran.
            liveEvent(context, "click", "direct_corresponding", exposureMap)
        }
    }

    /**
     * Shows the loading dialog, asks for a room of type 2 and opens it with the
     * "direct_corresponding" source. Loading is dismissed on success and on error. A null result
     * only closes the dialog. bindUntilEvent ties the subscription to the context's lifecycle.
     */
    fun avatarMatch() {
        Loading.showLoading(context)
        baseLiveApi.liveRoomGetCorrespondingRoom(2)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                Loading.dismiss(context)
                it?.let {
                    HiyaBase.openRoomUtilsOpenRoom(context, it.room_id, "direct_corresponding")
                }
            }, {
                Loading.dismiss(context)
                ToastUtil.showLENGTH_LONG(it)
            })
    }

    /**
     * Same flow as avatarMatch with room type 0; here the toast is shown before loading is
     * dismissed.
     */
    fun partyMatch() {
        Loading.showLoading(context)
        baseLiveApi.liveRoomGetCorrespondingRoom(0)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                Loading.dismiss(context)
                it?.let {
                    HiyaBase.openRoomUtilsOpenRoom(context, it.room_id, "direct_corresponding")
                }
            }, {
                ToastUtil.showLENGTH_LONG(it)
                Loading.dismiss(context)
            })
    }

    /**
     * Same flow as avatarMatch with room type 1.
     */
    fun singMatch() {
        Loading.showLoading(context)
        baseLiveApi.liveRoomGetCorrespondingRoom(1)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                Loading.dismiss(context)
                it?.let {
                    HiyaBase.openRoomUtilsOpenRoom(context, it.room_id, "direct_corresponding")
                }
            }, {
                Loading.dismiss(context)
                ToastUtil.showLENGTH_LONG(it)
            })
    }

    /**
     * Generic form of the match helpers for any room type; onClick passes 3, 4 or 5.
     */
    fun roomMatch(roomType: Int) {
        Loading.showLoading(context)
        baseLiveApi.liveRoomGetCorrespondingRoom(roomType)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                Loading.dismiss(context)
                it?.let {
                    HiyaBase.openRoomUtilsOpenRoom(context, it.room_id, "direct_corresponding")
                }
            }, {
                Loading.dismiss(context)
                ToastUtil.showLENGTH_LONG(it)
            })
    }

    /**
     * Shows no Loading dialog of its own; progressSubscribe is given the context instead. Uses the
     * ludo game id and the GAME_BANNER source with quick mode off.
     */
    fun rank(from: String? = null) {
        baseLiveApi.rankMatch(
            quickMatchData?.ludo?.game_id,
            from,
            rcFrom = HiyaWalletRequestManager.GAME_BANNER,
            rcQuick = false
        )
            .mainThread()
            .progressSubscribe({
                // A non-empty content message takes priority: it opens a non-cancelable dialog
                // whose Yes opens the returned scheme and whose No only closes it. Otherwise
                // status 1 with members opens the rank screen, and any other response does
                // nothing.
                if (it.content != null && it.content!!.isNotEmpty()) {
                    GLAlertDialog.Builder(context)
                        .setMessage(it.content)
                        .setCancelable(false)
                        .setConfirm(R.string.Yes, { _ -> HiyaBase.openActivityByUrl(context, it.scheme) })
                        .setCancel(R.string.No, {})
                        .show()
                } else if (it.status == 1 && it.members != null) {
                    LudoRankActivity.open(context, it.members!!)
                }
            }, context)
    }
}
