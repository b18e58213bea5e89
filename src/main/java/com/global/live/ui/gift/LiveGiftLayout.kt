/*
 * Shows one tab of the gift panel as a grid of gifts and decides which gift is selected and where
 * the grid scrolls. setGiftData(GiftDataJson?) stores the tab data, initView() picks either a
 * vertical four-column grid or a paged grid of eight cells per page, and refreshGift() rebuilds
 * the adapter list, reselects and scrolls, then redraws. The owning LiveGiftSheet is shared,
 * mutable state: this layout reads and writes its selectIndex, curGift, curView and page-indicator
 * row llIndex. Most public calls return early once that sheet is missing or dismissed. The
 * star-gift tab also hands its data to a separate manager, which receives this view's attach and
 * detach events.
 */
package com.global.live.ui.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.firebase.CrashLogProxy
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.base.json.live.GiftJson
import com.global.live.utils.UIUtils
import com.global.live.background.AppInstances
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.room.databinding.LayoutLiveGiftBinding
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.gift.stargift.LiveStarGiftEntranceView
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.gift.LiveGiftView
import com.global.live.widget.pagergridlayoutmanager.PagerGridLayoutManager

class LiveGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : FrameLayout(context, attrs, style) {

    /**
     * Created only by setGiftData(GiftDataJson?) for the star-gift tab; for any other tab it stays
     * null, so the attach and detach forwarders do nothing.
     */
    private var mLiveGiftLayoutTypeStarGift: LiveGiftLayoutTypeStarGiftManager? = null

    val mBinding: LayoutLiveGiftBinding =
        LayoutLiveGiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While this is null, isSheetDismiss() reports true and most methods below return without
     * doing anything.
     */
    var liveGiftSheet: LiveGiftSheet? = null
    /**
     * Read by initView() to choose the layout manager and by the adapter to choose cell height;
     * changing it after initView() leaves the existing layout manager in place.
     */
    var isSlideUpDown = true
    /**
     * Returns the adapter's own data cast to ArrayList, so the cast throws at runtime if the
     * adapter holds a different list type.
     */
    val giftList: ArrayList<GiftJson>
        get() = panel2Adapter.data as ArrayList<GiftJson>
    /**
     * Nothing in this class sets this flag, so refreshGift() and notifyDataSetChanged() do nothing
     * until a caller sets it to true.
     */
    var isBinding = false

    val panel2Adapter: Panel2Adapter by lazy {
        Panel2Adapter(
            context
        )
    }

    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * In grid mode a scroll happens only for targets above 7, i.e. beyond the first two rows of
     * four (indices 0 to 7), which are treated as already visible.
     */
    var auto_scroll_count = 7

    var giftDataJson: GiftDataJson? = null

    fun isSheetDismiss(): Boolean {
        // False only when a sheet exists and reports itself not dismissed; a null sheet counts as
        // dismissed.
        return !(liveGiftSheet != null && !liveGiftSheet!!.isSheetDismiss)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mLiveGiftLayoutTypeStarGift?.doOnAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLiveGiftLayoutTypeStarGift?.doOnDetachedFromWindow()
    }

    /**
     * Must run before update() or scrollToPagerIndex(), because both branch on the layout
     * manager's type; with no layout manager they skip all scrolling.
     */
    fun initView() {
        if (isSlideUpDown) {
            layoutManager = GridLayoutManager(context, 4)
        } else {
            // Pages hold eight cells, which matches the divisor 8 used for page and position
            // arithmetic throughout this class.
            layoutManager = PagerGridLayoutManager(2, 4).also {
                it.setMaxScrollOnFlingDuration(100)
                it.setMillisecondPreInch(100f)
                it.setChangeSelectInScrolling(true)
                it.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                    override fun onPagerIndexSelected(
                        prePagerIndex: Int,
                        currentPagerIndex: Int,
                    ) {
                        if (isSheetDismiss())
                            return

                        liveGiftSheet?.apply {
                            llIndex?.apply {
                                // Highlights the indicator whose child index equals the newly
                                // selected page and clears the background of every other
                                // indicator.
                                for (index in 0 until childCount) {
                                    if (currentPagerIndex == index) {
                                        getChildAt(index).setBackgroundResource(R.drawable.bg_gift_panel_index_select)
                                    } else {
                                        getChildAt(index).setBackgroundResource(0)
                                    }
                                }
                            }
                        }
                    }

                    override fun onPagerCountChanged(pagerCount: Int) {
                    }
                })
            }
        }
        mBinding.recyclerGift.layoutManager = layoutManager

        mBinding.recyclerGift.adapter = panel2Adapter
    }

    fun getRecyclerGiftView(): RecyclerView {
        return mBinding.recyclerGift
    }

    /**
     * Only stores the data and, for the star-gift tab, creates the manager once and reuses it; the
     * adapter list is filled later by setGiftData().
     */
    fun setGiftData(giftDataJson: GiftDataJson?) {
        this.giftDataJson = giftDataJson
        if (giftDataJson?.tab_id == LiveConstants.SHEET_STAR_GIFT_TAB_ID) {
            if (null == mLiveGiftLayoutTypeStarGift) {
                mLiveGiftLayoutTypeStarGift = LiveGiftLayoutTypeStarGiftManager()
            }
            mLiveGiftLayoutTypeStarGift?.setData(
                giftDataJson, panel2Adapter, mBinding.recyclerGift
            )
        }
    }

    /**
     * Builds the visible list from the stored tab data and gives it to the adapter. It returns
     * without touching the adapter when there is no data or no list.
     */
    fun setGiftData() {
        val giftDataJson = giftDataJson
        val list = giftDataJson?.list ?: return

        //过滤隐藏gift
        val showList = ArrayList<GiftJson>()
        for (giftJson in list) {
            if (giftJson.status == 0) continue
            showList.add(giftJson)
        }
        // The sort mode comes from a map keyed by tab id, and a missing entry counts as 0, which
        // keeps the server order. Mode 1 sorts costs [30,10,20] to [10,20,30] and mode 2 sorts
        // them to [30,20,10]. The star-gift tab is never sorted.
        val tabId = this.giftDataJson?.tab_id
        if (tabId != null && tabId != LiveConstants.SHEET_STAR_GIFT_TAB_ID) {
            val map = RoomViewInstance.instance.giftListDescending
            val sortType = map[tabId] ?: 0
            when (sortType) {
                1 -> { // 增序
                    if (showList.size > 1)
                        showList.sortBy { it.cost }
                }

                2 -> { // 降序
                    if (showList.size > 1)
                        showList.sortByDescending { it.cost }
                }
            }
        }

        // Insert entries are added after filtering and sorting, so they are never hidden by status
        // or moved by cost.
        panel2Adapter.setData(showList as MutableList<GiftJson>, false)
        insertGiftItems()
    }

    /**
     * Order matters: the list is rebuilt first, then the selection is computed against it, then
     * the recycler is redrawn.
     */
    fun refreshGift(segment: Int, isNeedSelect: Boolean = true) {
        if (isSheetDismiss() || !isBinding) return
        setGiftData()
        update(segment, isNeedSelect)
        notifyDataSetChanged()
    }

    fun update(segment: Int, isNeedSelect: Boolean = true) {
        if (isSheetDismiss())
            return
        val liveGiftSheet = liveGiftSheet ?: return
        liveGiftSheet.apply {
            if (isSlideUpDown) {
                // Vertical mode counts one page when any item exists; paged mode rounds up, so 17
                // items give 17/8+1 = 3 pages and 16 give 2. An empty list is raised to one page
                // below.
                pageCount = if (panel2Adapter.data?.isNotEmpty() == true) 1 else 0
            } else {
                pageCount = if ((panel2Adapter.data?.size ?: 0) % 8 == 0)
                    (panel2Adapter.data?.size ?: 0) / 8 else (panel2Adapter.data?.size
                    ?: 0) / 8 + 1
            }
            if (pageCount == 0) {
                pageCount++
            }
            //移动到选中的礼物上
            var selectIndex = 0

            // Selection priority: the sheet's own selectIndex if it is in range; else the
            // last-sent gift when the segment matches and is not the backpack, e.g. sendPageIndex
            // 1 and sendGiftIndex 3 give 11, which needs at least 12 items; else index 1 on the
            // star tab with the entrance enabled; else 0.
            if (liveGiftSheet.selectIndex in 0 until (panel2Adapter?.data?.size
                    ?: 0)
            ) {
                selectIndex = liveGiftSheet.selectIndex
            } else if (segment == RoomInstance.instance.sendSeg &&
                RoomInstance.instance.sendSeg != LiveConstants.SHEET_BACK_PACK &&
                RoomInstance.instance.sendSeg >= 0 &&
                RoomInstance.instance.sendGiftIndex >= 0 &&
                RoomInstance.instance.sendGiftIndex + RoomInstance.instance.sendPageIndex * 8 < (panel2Adapter?.data?.size
                    ?: 0)
            ) {
                //移动到上次发送的礼物位置
                selectIndex =
                    RoomInstance.instance.sendGiftIndex + RoomInstance.instance.sendPageIndex * 8
            } else if (giftDataJson?.tab_id == LiveConstants.SHEET_STAR_GIFT_TAB_ID
                && LiveGiftSheet.isStartGiftEntranceEnable()
            ) {
                //如果开启了新人礼物入口 默认选中第二个礼物
                selectIndex = 1;
            }

            val instance = LiveGiftSheet.instance
            // Unless the sheet asks for auto-scroll to a page, the default special gift overrides
            // the choice, and only when that check gives null is the one-time surprise gift
            // consulted.
            if (instance?.autoScrollToPage != true) {
                val scrollToCustomIndex = checkScrollToDefaultSpecialGift()
                if (scrollToCustomIndex != null) {
                    selectIndex = scrollToCustomIndex
                } else {
                    checkScrollToSurpriseNewGift()?.let {
                        selectIndex = it
                    }
                }
            }
            // An insert entrance is never the selected gift; e.g. with an entrance at 0 and
            // selectIndex 0, selection moves to index 1, the first ordinary item.
            panel2Adapter?.data?.let { list ->
                if (selectIndex in list.indices && list[selectIndex].is_insert_entrance) {
                    val targetIndex = list.indexOfFirst { json ->
                        !json.is_insert_entrance
                    }
                    if (targetIndex >= 0) {
                        selectIndex = targetIndex
                    }
                }
            }
            // isNeedSelect false keeps the previous curGift and its select flag untouched while
            // the scroll steps below still run.
            if (selectIndex < (panel2Adapter.data?.size
                    ?: 0) && isNeedSelect
            ) {
                liveGiftSheet.curGift?.select = false //上次选中那个置空
                panel2Adapter.data?.get(selectIndex)?.select = true
                liveGiftSheet.curGift = panel2Adapter.data?.get(selectIndex)
            }
            if (layoutManager is PagerGridLayoutManager) {
                // A notice source or a nonzero sheet selectIndex pages to selectIndex/8 (19 goes
                // to page 2); otherwise the last-sent page is used only when it exists and
                // contains the computed selection, else page 0.
                val goPagerIndex =
                    if (liveGiftSheet.from == "live_giftsend_notice" || liveGiftSheet.selectIndex != 0) {
                        liveGiftSheet.selectIndex / 8
                    } else {
                        if (segment == RoomInstance.instance.sendSeg) {
                            val maxPagerIndex =
                                if (layoutManager is PagerGridLayoutManager) (layoutManager as PagerGridLayoutManager).maxPagerIndex else 0
                            val isVisSeg =
                                RoomInstance.instance.sendPageIndex >= 0 && RoomInstance.instance.sendPageIndex <= maxPagerIndex
                            if (isVisSeg && selectIndex / 8 == RoomInstance.instance.sendPageIndex) {
                                RoomInstance.instance.sendPageIndex
                            } else {
                                0
                            }
                        } else {
                            0
                        }
                    }

                val layoutManager = layoutManager as PagerGridLayoutManager
                // Indicators are rebuilt as 10x2 dp views with the first highlighted; the pager
                // listener moves the highlight when the page changes. The scroll is posted so it
                // runs after the current message on the main thread, not in the middle of this
                // update.
                liveGiftSheet.llIndex.removeAllViews()
                for (index in 0 until pageCount) {
                    val view = View(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        UIUtils.dpToPx(10f),
                        UIUtils.dpToPx(2f),
                    )
                    view.layoutParams = layoutParams
                    liveGiftSheet.llIndex.addView(view)
                }
                if (liveGiftSheet.llIndex.childCount > 0) {
                    liveGiftSheet.llIndex.getChildAt(0).setBackgroundResource(R.drawable.bg_gift_panel_index_select)
                }
                mBinding.recyclerGift.post {
                    layoutManager.scrollToPagerIndex(goPagerIndex)
                }
            } else if (layoutManager is GridLayoutManager) {
                // Grid mode puts the selected gift at the top only when it lies past the first
                // eight positions.
                if (selectIndex > auto_scroll_count) {
                    (layoutManager as GridLayoutManager).scrollToPositionWithOffset(selectIndex, 0)
                }
            }

            updateNamingState(panel2Adapter.data)
        }
    }

    /**
     * 默认礼物自动跳转
     */
    private fun checkScrollToDefaultSpecialGift(): Int? {
        // Returns the index of the user's default special gift on this fixed tab only when the
        // remind check passes and the user's coins cover its cost. The first id match decides, so
        // an unaffordable match returns null without scanning further.
        val defaultSpecialGiftTabId = 100003L
        val targetTabId = giftDataJson?.tab_id?.toLong()
        if (targetTabId == defaultSpecialGiftTabId) {
            val liveUserJsonOrNull = liveGiftSheet?.liveUserJsonOrNull
            val giftId = liveUserJsonOrNull?.default_special_gift_id
            if (liveUserJsonOrNull != null && giftId != null) {
                if (LiveGiftPieceRemindManager.isDefaultSpecialGiftRemind(opened = false)) {
                    panel2Adapter.data.forEachIndexed { index, giftJson ->
                        if (giftId == giftJson.id) {
                            if (LiveGiftPieceRemindManager.isDefaultSpecialGiftCostEnough(
                                    giftCost = giftJson.cost,
                                    userCost = liveUserJsonOrNull.coins
                                )
                            ) {
                                return index
                            } else {
                                return null
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     *  惊喜礼物存在时，默认选中第一个惊喜礼物（只选中一次）
     */
    private var isCheckSurpriseNewGift = false
    /**
     * Runs at most once per layout because the flag is set before any other check, so later calls
     * return null even if nothing was found. After a hit the preference is set to false, which
     * stops the surprise selection for later layouts too. A gift counts as a surprise gift when
     * its lucky_score kind is 1 and its remind_icon passes isNNNEmpty().
     */
    private fun checkScrollToSurpriseNewGift(): Int? {
        val surpriseNewGiftTabId = 100003L
        val targetTabId = giftDataJson?.tab_id?.toLong()
        if (targetTabId == surpriseNewGiftTabId && !isCheckSurpriseNewGift) {
            isCheckSurpriseNewGift = true
            if (!AppInstances.getCommonPreference().getBoolean("key_gift_surprise_position", true)) {
                return null
            }
            val panel2Adapter = panel2Adapter
            val giftJsons = panel2Adapter.data
            giftJsons.forEachIndexed { index, giftJson ->
                val isSurpriseGift =
                    giftJson.lucky_score?.kind == 1 && giftJson.remind_icon.isNNNEmpty()
                if (isSurpriseGift) {
                    AppInstances.getCommonPreference().edit {
                        putBoolean("key_gift_surprise_position", false)
                    }
                    return index
                }
            }
        }
        return null
    }

    /**
     * 背包插入判定
     */
    private var shiftedSelectIndex = -1
    /**
     * Inserts this tab's entries from the user's insert_gift_list in position order, each at
     * min(position, current size); null or negative positions are skipped. E.g. 10 items with
     * positions 2 and 20: the first goes in at 2, the second is clamped to 11 and appended. With
     * selectIndex 5, the insert at 2 shifts it to 6. The shift happens only while selectIndex
     * differs from the value recorded after the previous pass, so a repeated refresh does not
     * shift twice.
     */
    private fun insertGiftItems() {
        val tabId = giftDataJson?.tab_id ?: return
        val adapterData = panel2Adapter.data ?: return
        val shiftSelect = liveGiftSheet?.selectIndex != shiftedSelectIndex
        liveGiftSheet?.liveUserJsonOrNull?.insert_gift_list
            ?.filter { it.tab_id == tabId.toLong() }
            ?.sortedBy { it.position }
            ?.forEach { json ->
                val position = json.position ?: return@forEach
                if (position < 0)
                    return@forEach
                val safePosition = position.coerceAtMost(adapterData.size)
                // The flag is set on the shared entry object itself, which the adapter and
                // update() later use to recognise insert cells.
                json.is_insert_entrance = true
                liveGiftSheet?.apply {
                    //如果刷新时已选定到insert item之后上移一位
                    if (shiftSelect && selectIndex >= 0 && safePosition <= selectIndex) {
                        selectIndex += 1
                    }
                }
                adapterData.add(safePosition, json)
            }
        shiftedSelectIndex = liveGiftSheet?.selectIndex ?: -1
    }

    /**
     * 更新状态
     */
    private fun updateNamingState(list: MutableList<GiftJson>?, notifyData: Boolean = false) {
        if (isSheetDismiss())
            return

        // For backpack items the naming fields go on the wrapped gift rather than the list item.
        // Gifts whose id string is absent from mGiftNamingMap have their naming fields cleared, so
        // an earlier naming state does not linger.
        list?.forEach {
            var json: GiftJson? = it
            if (it.backPackJson != null) {
                json = it.backPackJson?.gift
            }
            json?.also {
                val id = json.id
                val namingState = liveGiftSheet?.mGiftNamingMap?.get(id.toString())
                if (namingState != null) {
                    json.naming_info = namingState
                    json.naming_gift = true
                } else {
                    json.naming_info = null
                    json.naming_gift = false
                }
            }
        }
    }

    fun scrollToPagerIndex(curItem: Int) {
        // Paged mode treats curItem as a page index and posts the scroll; the inner call resolves
        // to the layout manager's own scrollToPagerIndex, since apply makes it the innermost
        // receiver. Grid mode treats curItem as a position and scrolls only past
        // auto_scroll_count.
        if (layoutManager is PagerGridLayoutManager) {
            (layoutManager as PagerGridLayoutManager).apply {
                post {
                    scrollToPagerIndex(curItem)
                }
            }
        } else if (layoutManager is GridLayoutManager) {
            if (curItem > auto_scroll_count) {
                (layoutManager as GridLayoutManager).scrollToPositionWithOffset(curItem, 0)
            }
        }
    }

    fun getCurrentPagerIndex(): Int {
        // Grid mode has no pages, so it always reports page 0.
        return if (layoutManager is PagerGridLayoutManager) {
            (layoutManager as PagerGridLayoutManager).currentPagerIndex
        } else 0
    }

    fun findViewHolderForLayoutPosition(position: Int): RecyclerView.ViewHolder? {
        // Returns null when the sheet is dismissed or the recycler is detached; otherwise it logs
        // the tab id to the crash log before the lookup.
        return if (isSheetDismiss())
            return null
        else if (mBinding.recyclerGift.isAttachedToWindow) {
            CrashLogProxy.log(
                "LiveGiftLayout",
                "findViewHolderForLayoutPosition",
                "tabId:${giftDataJson?.tab_id}"
            )
            mBinding.recyclerGift.findViewHolderForLayoutPosition(position)
        } else
            null
    }

    fun notifyDataSetChanged() {
        if (isSheetDismiss() || !isBinding)
            return
        CrashLogProxy.log(
            "LiveGiftLayout",
            "notifyDataSetChanged",
            "tabId:${giftDataJson?.tab_id.toString()}"
        )
        // Stops any fling before the full rebind so the scroll does not continue over a list that
        // has changed.
        mBinding.recyclerGift.stopScroll()
        mBinding.recyclerGift.adapter?.notifyDataSetChanged()
    }

    inner class Panel2Adapter(
        context: Context,
    ) : HeaderAdapter<GiftJson>(context) {
        /**
         * An item with this fixed id gets the star-gift entrance cell. The backpack insert cell
         * needs both a backpack wrapper and the insert flag; every other item uses the base
         * adapter's type.
         */
        override fun getViewType(position: Int): Int {
            data?.also {
                if (it[position].id == 9000001L) {
                    return LiveConstants.SHEET_STAR_GIFT_ENTRANCE_ID
                } else if (it[position].backPackJson != null && it[position].is_insert_entrance) {
                    //标记需要插入特殊view
                    return LiveConstants.SHEET_BACK_PACK_INSERT_ID
                }
            }
            return super.getViewType(position)
        }

        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<GiftJson>? {
            // Entrance cells get the tab data once at creation, insert cells are inflated from a
            // layout, and all other types become gift cells.
            val viewHolder = when (viewType) {
                LiveConstants.SHEET_STAR_GIFT_ENTRANCE_ID -> LiveStarGiftEntranceView(this@LiveGiftLayout.context).also {
                    it.dataJson = this@LiveGiftLayout.giftDataJson
                }.let {
                    StarGiftEntranceHolder(it)
                }

                LiveConstants.SHEET_BACK_PACK_INSERT_ID -> {
                    LayoutInflater.from(this@LiveGiftLayout.context)
                        .inflate(R.layout.view_live_gift_back_pack_insert, parent, false)
                        .let {
                            LiveGiftBackPackInsertHolder(it)
                        }
                }

                else -> LiveGiftView(this@LiveGiftLayout.context).apply {
                    // Cells wrap their height in the vertical grid but fill the parent in paged
                    // mode, so eight cells span one page.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (isSlideUpDown)
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        else
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }.let {
                    PannelHolder(it)
                }
            }
            return viewHolder
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<GiftJson>?, position: Int) {
            // Assumes the adapter's data is non-null while binding; the !! throws otherwise.
            holder?.bind(data!![position], position)
        }

        inner class PannelHolder(val view: LiveGiftView) : BaseViewHolder<GiftJson>(view) {

            /**
             * Records this cell as the sheet's curView when it shows curGift, comparing the item
             * itself for ordinary segments and the wrapped gift for the backpack or an unset
             * segment. Paged mode passes the cell's slot within its page, e.g. position 13 gives
             * slot 5, plus the page index from the layout manager; grid mode passes the raw
             * position and page 0.
             */
            override fun bind(item: GiftJson, position: Int) {
                liveGiftSheet?.apply {
                    if (segmentIndex != -1 && segmentIndex != LiveConstants.SHEET_BACK_PACK) {
                        if (curGift == item) {
                            curView = this@PannelHolder.view
                        }
                    } else {
                        if (curGift == item.backPackJson?.gift) {
                            curView = this@PannelHolder.view
                        }
                    }
                }

                if (layoutManager != null && layoutManager is PagerGridLayoutManager) {
                    val layoutManager = layoutManager as PagerGridLayoutManager
                    view.setData(
                        item,
                        position % 8,
                        layoutManager.getPagerIndexByPosition(position),
                        liveGiftSheet?.curGift
                    )
                } else {
                    view.setData(item, position, 0, liveGiftSheet?.curGift)
                }
                if (liveGiftSheet?.isBlindCriticalActive == true) {
                    view.criticalType()
                }
            }

            override fun onViewRecycled() {
                // A recycled holder may soon show another gift, so the sheet stops pointing at
                // this view.
                if (liveGiftSheet?.curView == view) {
                    liveGiftSheet?.curView = null
                }
            }
        }

        inner class StarGiftEntranceHolder(val view: LiveStarGiftEntranceView) :
            BaseViewHolder<GiftJson>(view) {
            /**
             * Binds nothing, because the entrance view receives its data when it is created.
             */
            override fun bind(item: GiftJson?, position: Int) {
            }
        }
    }
}
