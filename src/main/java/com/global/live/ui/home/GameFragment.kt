/*
 * Shows a paged list of game rooms for one tab and kind, above which a game banner header appears
 * only when the server reports a positive game id. onRefresh asks liveApi.roomList for a page
 * using the offset cursor, fills GameRoomAdapter, then updates the load-more footer, the empty or
 * error view and the list's minimum height. checkGameHeaderView fetches the game entrances into
 * gameEntrances, which the quick-start click and the match guide animation read afterwards. The
 * first load and the homepage event run from onViewCreated, setUserVisibleHint and onVisible, and
 * only when this fragment and its parent both report userVisibleHint. onViewCreated must run
 * before the other methods, because it creates the adapter they all use.
 */
package com.global.live.ui.home

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.game.GameApi
import com.global.live.base.BaseFragment
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.json.game.GameEntrancesDataJson
import com.global.live.ui.live.adapter.GameRoomAdapter
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.net.json.RoomListJson
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.me.OpenWalletUtils
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.EmptyView
import com.global.live.widget.Loading
import com.global.live.widget.RatioSafeLottieAnimationView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLabelConstraintLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioTextView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Listens for clicks on the quick-start view and the coin view through onClick.
 */
class GameFragment : BaseFragment(), View.OnClickListener {
    /**
     * The three ids are null only until onViewCreated copies them from the arguments, where a
     * missing value becomes 0.
     */
    var kind_id: Int? = null
    var tab_id: Int? = null
    var sub_type: Int? = null
    val liveApi = LiveApi()
    /**
     * Paging cursor sent to roomList: emptied for a refresh and replaced by the server's offset
     * after each successful page.
     */
    var offset = ""
    /**
     * Assigned in onViewCreated; any method that touches it earlier throws.
     */
    lateinit var adapter: GameRoomAdapter
    /**
     * Last response of checkGameHeaderView; null until that call first succeeds. onClick reads its
     * game id and showMatchGuide reads its new_user_guide flag.
     */
    var gameEntrances: GameEntrancesDataJson? = null

    companion object {
        /**
         * A null id is stored as 0, so the fragment later cannot tell a null id from 0.
         */
        fun newInstance(tab_id: Int?, kind_id: Int?, sub_type: Int?): GameFragment {
            val fragment = GameFragment()
            fragment.arguments = Bundle().apply {
                putInt("tab_id", tab_id ?: 0)
                putInt("kind_id", kind_id ?: 0)
                putInt("sub_type", sub_type ?: 0)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    fun setHeader() {
    }

    /**
     * Status bar height in pixels, computed on first access, which needs an attached context.
     */
    val extraHeight by lazy {
        StatusBarHeightUtil.getStatusBarHeight(context)
    }

    /**
     * Height taken up above the content, for example a 72 px status bar plus 44 dp at density 3
     * (132 px) gives 204 px.
     */
    val top by lazy {
        extraHeight + UIUtils.dpToPx(44f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kind_id = arguments?.getInt("kind_id", 0)
        tab_id = arguments?.getInt("tab_id", 0)
        sub_type = arguments?.getInt("sub_type", 0)
        adapter = GameRoomAdapter(requireContext())
        // Tag for the adapter and the analytics event, for example tab 2 and kind 5 give "2_5".
        adapter.from = "${tab_id}_${kind_id}"

        //Dynamic adaptation of top
        requireView().findViewById<View>(R.id.view_game_top).layoutParams.height =
            top + UIUtils.dpToPx(100f)
        (requireView().findViewById<FrameLayout>(R.id.fl_game_root)
            .layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
        //Set up scrolling
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .finishLoadMoreWithNoMoreData()
        // The SmartRefreshLayout only handles pull-to-refresh; paging goes through the
        // BaseLoadLayout below, whose load-more is enabled.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableLoadMore(false)
        // A pull sends "up", which resets the offset just as "refresh" does.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener {
                onRefresh("up")
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener {
                onRefresh("down")
            }

        requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout).setAdapter(adapter)
        requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        // isFirst skips checkHeaderView, because checkGameHeaderView already runs further down in
        // this method.
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            onRefresh("refresh", true)
            //Collect data on the display of room lists on the homepage
            eventHomePage()
        }
        requireView().findViewById<EmptyView>(R.id.empty_view)?.setOnRefreshClick {
            onRefresh("refresh")
        }

        setHeader()
        requireView().findViewById<RatioTextView>(R.id.tv_kind_game_kv).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.ll_coin).setOnClickListener(this)
        checkGameHeaderView()

        // Empty view height while the header is hidden; checkGameHeaderView shrinks it when the
        // header appears.
        requireView().findViewById<EmptyView>(R.id.empty_view).layoutParams.height =
            UIUtils.getScreenHeight() - top
        requireView().findViewById<EmptyView>(R.id.empty_view).requestLayout()

        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#F3F4F8"),
                ColorUtils.parseColor("#80BFFF"),
                ColorUtils.parseColor("#6A4DFF"),
            )
        )

        // Mirrors the guide animation horizontally in right-to-left layouts.
        if(RtlUtils.isRtl()){
            requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).rotationY =
                180f
        }
    }

    /**
     * The body runs only when FastClickUtils.isFastClick() returns true.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            if (v == requireView().findViewById<RatioTextView>(R.id.tv_kind_game_kv)) {
                val now = System.currentTimeMillis()
                // Ignores the click within 1000 ms of the last room click or while a room is still
                // opening.
                if (now - OpenRoomUtils.lastRoomClickTime < 1000 || OpenRoomUtils.isLoading) {
                    return
                }
                // Also ignores it within 3000 ms of last entering a room; for example, entering
                // 2500 ms ago returns here.
                if (now - OpenRoomUtils.lastInRoomTime < 3000) {
                    return
                }

                liveEvent(requireContext(), "click", "game_quick_start")


                // Quick match runs only with a positive game id; a missing id counts as 0, so
                // nothing happens.
                if ((gameEntrances?.entrances?.game_tab?.game_id ?: 0L) > 0L) {
                    Loading.showLoading(activity as Activity)

                    // Besides the game id and the constant 4, sends whether the guide animation is
                    // showing at this moment.
                    GameApi().quickMatch(
                        gameEntrances?.entrances?.game_tab?.game_id, 4,
                        requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).isVisible
                    )
                        .compose(bindUntilEvent())
                        .mainThread()
                        .progressSubscribe({
                            // Clears the guide flag locally, so the next showMatchGuide hides the
                            // animation; a null room id is passed as 0.
                            gameEntrances?.new_user_guide = false
                            OpenRoomUtils.openRoom(requireContext(), it.room_id ?: 0L,"game_banner")
                        }, context, false, false, {
                            // This final callback dismisses the loading dialog shown above.
                            activity?.let { Loading.dismiss(it) }
                        })
                }

            } else if (v == requireView().findViewById<FrameLayout>(R.id.ll_coin)) {
                liveEvent(requireContext(), "click", "ludo_enter_coin")
                OpenWalletUtils.openWallet1(requireContext(), "game_banner", "ludo")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the entrances again on each resume, so the coin balance and header visibility
        // follow the server.
        checkGameHeaderView()
    }

    /**
     * Loads only when the list is empty, so returning to a filled tab keeps its rooms.
     */
    fun onVisible() {
        if (userVisibleHint && isResumed && requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout) != null && adapter.data?.isEmpty() == true) {
            onRefresh("refresh")
            //Collect data on the display of room lists on the homepage
            eventHomePage()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the view exists, isResumed is false and the check stops before requireView is
        // reached.
        if (isResumed && isVisibleToUser && requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout) != null && adapter.data?.isEmpty() == true) {
            if (parentFragment?.userVisibleHint == true) {
                onRefresh("refresh")
            }
        }
        // Unlike the load above, the homepage event is sent on every visible hint, even when the
        // list already has data.
        if (isResumed && isVisibleToUser && requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout) != null) {
            if (parentFragment?.userVisibleHint == true) {
                eventHomePage()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming unhidden also logs the homepage event, but only when both this fragment and its
        // parent are user-visible.
        if (!hidden && userVisibleHint) {
            if (parentFragment?.userVisibleHint == true) {
                eventHomePage()
            }
        }
    }

    /**
     * Acts only while the header is shown, and only changes the animation when its visibility must
     * flip, so an animation that is already playing is not restarted.
     */
    fun showMatchGuide() {
        val hasGuide = gameEntrances?.new_user_guide ?: false
        if (requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).isVisible && activity != null) {
            if (hasGuide) {
                if (!requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).isVisible) {
                    requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).isVisible =
                        true
                    requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation)
                        .setAnimation("anim/game/game_room_guide.json")
                    requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation)
                        .playAnimation()
                }

            } else {
                if (requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).isVisible) {
                    requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation).isVisible =
                        false
                    requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation)
                        .cancelAnimation()
                }
            }
        }
    }

    /**
     * Does nothing for the current kind. A new kind retags and clears the adapter, then reloads
     * only if the fragment is user-visible.
     */
    fun refresh(kind_id: Int) {
        if (this.kind_id == null || kind_id != this.kind_id) {
            if (requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout) != null) {
                adapter.from = "${tab_id}_${kind_id}"
                this.kind_id = kind_id
                adapter.clear()
            }
            if (userVisibleHint) {
                onRefresh("refresh")
            }
        }
    }

    /**
     * Reports the list display with the same tab_kind tag the adapter uses.
     */
    fun eventHomePage() {
        liveEvent(
            requireContext(),
            "show",
            "homepage",
            HashMap<String, Any>().apply { put("from", "${tab_id}_${kind_id}") })
    }

    /**
     * "up" and "refresh" restart from the first page and replace the data; any other direction, in
     * practice "down", appends the next page.
     */
    fun onRefresh(direction: String, isFirst: Boolean = false) {
        if (direction == "up" || direction == "refresh") {
            offset = ""
        }
        // Shows the loading state only when no rooms and no header views are displayed, so
        // existing content is not covered.
        if (adapter.data?.isEmpty() == true && adapter.headViewCount <= 0) {
            requireView().findViewById<NestedScrollView>(R.id.emptyViewScrollView).isVisible = true
            requireView().findViewById<EmptyView>(R.id.empty_view)?.showLoading()
        }

        val observable = liveApi.roomList(offset, direction, tab_id, kind_id).mainThread()
        // bindUntilEvent ties the request to the fragment lifecycle, so a late response is not
        // delivered after that point.
        observable.compose(bindUntilEvent()).subscribe({
            offset = it.offset
            if (direction == "up" || direction == "refresh") {
                // An empty room list falls back to the recommended list; a null list does not
                // match and is passed to setData as is.
                if (it.list?.isEmpty() == true) {
                    adapter.setData(it.rec_list)
                } else {
                    adapter.setData(it.list)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefresh()
                if (!isFirst) {
                    // checkHeaderView only calls checkGameHeaderView, so a later refresh fetches
                    // the entrances again.
                    checkHeaderView(it)
                }
                showEmpty()
            } else {
                // Appended pages drop rooms the adapter already holds.
                adapter.addData(filterDuplicated(it.list))
            }
            // More pages are assumed only when the server sets more to 1 and this page has more
            // than 9 rooms; for example, more 1 with 7 rooms still ends paging.
            if (it.more == 1) {
                if ((it.list?.size ?: 0) > 9)
                    requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout).finishLoadMore()
                else {
                    finishLoadMoreWithNoMoreData()
                }
            } else {
                finishLoadMoreWithNoMoreData()
            }

            updateRecyclerHeight()
        }, {
            // On failure, stops whichever indicator matches the direction, then shows the error
            // view if nothing is displayed.
            ToastUtil.showLENGTH_SHORT(it)
            if (direction == "up" || direction == "refresh") {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefresh()
            } else {
                requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout).finishLoadMore()
            }

            showError()
        })
    }

    private fun checkHeaderView(it: RoomListJson) {
        checkGameHeaderView()
    }

    /**
     * Compares with the adapter's contains, so what counts as a duplicate depends on RoomJson
     * equality; a null page gives an empty list.
     */
    private fun filterDuplicated(list: ArrayList<RoomJson>?): List<RoomJson> {
        return list?.filter { json ->
            !(adapter.data?.contains(json) ?: false)
        } ?: ArrayList()
    }

    /**
     * Toggles the scrollable empty view purely on whether the adapter holds any rooms.
     */
    fun showEmpty() {
        if (adapter?.data?.isEmpty() == true) {
            requireView().findViewById<EmptyView>(R.id.empty_view)?.showEmpty(getString(R.string.There_are_not_open_rooms))
            requireView().findViewById<NestedScrollView>(R.id.emptyViewScrollView).isVisible = true
        } else {
            requireView().findViewById<EmptyView>(R.id.empty_view)?.hideEmpty()
            requireView().findViewById<NestedScrollView>(R.id.emptyViewScrollView).isVisible = false
        }
    }

    fun showError() {
        // The error view appears only when there are neither rooms nor header views.
        if (adapter?.data?.isEmpty() == true && adapter.headViewCount <= 0) {
            requireView().findViewById<NestedScrollView>(R.id.emptyViewScrollView).isVisible = true
            requireView().findViewById<EmptyView>(R.id.empty_view)?.showError()
        }
    }

    /**
     * Changes the layout only when the header's visibility must change, so repeated responses with
     * the same state just update the coin text and the guide.
     */
    fun checkGameHeaderView() {
        GameApi().gameEntrances()
            .compose(bindUntilEvent())
            .mainThread()
            .progressSubscribe({

                gameEntrances = it
                // The header is 0.632 of the screen width; on a 1080 px wide screen that is 682
                // px.
                if ((it.entrances?.game_tab?.game_id ?: 0L) > 0L) {
                    requireView().findViewById<FilletTextView>(R.id.tv_coin)?.text =
                        it.user_chips.toString()
                    if (!requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).isVisible) {
                        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).isVisible =
                            true


                        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).layoutParams.height =
                            (UIUtils.getScreenWidth() * 0.632f).toInt()
                        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header)
                            .requestLayout()

                        requireView().findViewById<ClassicsHeader>(R.id.classicsHeader)
                            .setAccentColorId(R.color.CB)
                        requireView().findViewById<ClassicsHeader>(R.id.classicsHeader)
                            .setPrimaryColor(ColorUtils.parseColor("#6A4DFF"))

                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            .setBackgroundColor(Color.TRANSPARENT)

                        // The empty view fills what is left; for example, 2340 − 682.56 − 204
                        // truncates to 1453 px.
                        requireView().findViewById<EmptyView>(R.id.empty_view).layoutParams.height =
                            (UIUtils.getScreenHeight() - (UIUtils.getScreenWidth() * 0.632f) - top).toInt()
                        requireView().findViewById<EmptyView>(R.id.empty_view).requestLayout()
                        requireView().findViewById<RatioSafeLottieAnimationView>(R.id.game_kv_lottieAnimation)
                            .setAnimation("anim/game/game_room_kv.json")
                        requireView().findViewById<RatioSafeLottieAnimationView>(R.id.game_kv_lottieAnimation)
                            .playAnimation()

                    }
                } else {
                    // Hides the header by making it invisible and setting its height to 0, then
                    // restores the hidden-header colours and empty view height.
                    if (requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).isVisible) {
                        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).isInvisible =
                            true
                        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header).layoutParams.height =
                            0
                        requireView().findViewById<FilletLabelConstraintLayout>(R.id.ll_game_header)
                            .requestLayout()

                        requireView().findViewById<ClassicsHeader>(R.id.classicsHeader)
                            .setAccentColorId(R.color.CT_1)
                        requireView().findViewById<ClassicsHeader>(R.id.classicsHeader)
                            .setPrimaryColor(ColorUtils.parseColor("#F3F4F8"))

                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            .setBackgroundColor(ColorUtils.parseColor("#F3F4F8"))

                        requireView().findViewById<EmptyView>(R.id.empty_view).layoutParams.height =
                            UIUtils.getScreenHeight() - top
                        requireView().findViewById<EmptyView>(R.id.empty_view).requestLayout()
                        requireView().findViewById<RatioSafeLottieAnimationView>(R.id.game_kv_lottieAnimation)
                            .cancelAnimation()
                    }
                }
                // Runs after every response, so the guide follows the latest new_user_guide flag.
                showMatchGuide()
            })
    }

    fun finishLoadMoreWithNoMoreData() {
        // With fewer than 10 rooms the end-of-list footer text is blank; from 10 rooms it shows
        // the no-more-data string.
        if ((adapter?.data?.size ?: 0) < 10) {
            adapter?.setNo_more_data("")
        } else {
            adapter?.setNo_more_data(getString(R.string.no_more_data))
        }
        requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
    }

    /**
     * Cancels both animations before super, while requireView still returns the view.
     */
    override fun onDestroyView() {
        requireView().findViewById<SafeLottieAnimationView>(R.id.sheetLottieAnimation)
            ?.cancelAnimation()
        requireView().findViewById<RatioSafeLottieAnimationView>(R.id.game_kv_lottieAnimation)
            ?.cancelAnimation()
        super.onDestroyView()
    }

    val dp100 by lazy {
        UIUtils.dpToPx(100f)
    }

    /**
     * Smallest list height: screen height minus top minus 10 dp.
     */
    val minRecyclerHeight by lazy {
        UIUtils.getScreenHeight() - top - UIUtils.dpToPx(10f)
    }

    /**
     * Number of 100 dp rows that fit in minRecyclerHeight, using integer division; for example,
     * 2106 / 300 gives 7.
     */
    val minRecyclerSzie by lazy {
        minRecyclerHeight / UIUtils.dpToPx(100f)
    }

    /**
     * Short lists get the fixed minimum height and longer ones match the parent, so a short list
     * still fills the screen.
     */
    fun updateRecyclerHeight() {
        if (adapter.data.size < minRecyclerSzie) {
            requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout)?.recyclerView?.layoutParams?.height =
                minRecyclerHeight
        } else {
            requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout)?.recyclerView?.layoutParams?.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
