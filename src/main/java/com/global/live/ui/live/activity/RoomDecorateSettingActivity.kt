/*
 * Shows a paged screen of room decoration categories, where a ViewPager2 holds one fragment per
 * first-level tab and a MagicIndicator mirrors its scrolling. At start it loads a dot map, then
 * requests the outfit list using any tabs given in the launch intent. Each response rebuilds the
 * tabs only when their types, titles or fragment count changed, selects the chosen page and hands
 * the data to that page's fragment. Page changes and fragment callbacks issue new requests, and a
 * sequence counter lets only the latest response apply.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.json.live.RoomOutfitTabInfoJson
import com.global.live.analytics.liveEvent
import com.global.live.api.live.RoomLiveApi
import com.global.live.base.BaseParent2Activity
import com.global.live.room.R
import com.global.live.ui.indicator.RoomDecorationNavigatorAdapter
import com.global.live.ui.live.view.LiveRoomBackgroundFragment
import com.global.live.utils.ToastUtil
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator

class RoomDecorateSettingActivity : BaseParent2Activity() {

    /**
     * Null means the intent carried no value, so the server's default tab is used instead.
     */
    private var mInitFirstTab: Int? = null
    private var mInitSecondTab: Int? = null
    private var mCommonNavigator: CommonNavigator? = null
    private var mNavigatorAdapter: RoomDecorationNavigatorAdapter? = null
    /**
     * Taken from the latest applied response and sent with exposure events; it stays null until
     * the first response arrives.
     */
    private var roomAreaCode: Long? = null


    private val mApi by lazy { RoomLiveApi() }

    /**
     * Index i here matches mFirstTabTypeList[i] and mFirstTabTitleList[i], and the pager adapter
     * serves these instances by position.
     */
    private val mFragmentList by lazy { ArrayList<LiveRoomBackgroundFragment>() }
    private val mFirstTabTypeList by lazy { ArrayList<Int>() }
    private val mFirstTabTitleList by lazy { ArrayList<String>() }
    /**
     * Replaced wholesale by refreshDotMap, becoming empty on failure, and pushed to the navigator
     * adapter whenever the navigator is rebuilt.
     */
    private var mTabDotMap: Map<Int, Boolean> = emptyMap()
    /**
     * Holds the titles the current navigator adapter was built from, so updateNavigator can skip a
     * rebuild when they are unchanged.
     */
    private var mNavigatorTitleCache: List<String> = emptyList()
    /**
     * Incremented on every refreshData call. A response applies only if the value it captured
     * still equals this one.
     */
    private var mRequestSeq = 0

    companion object {
        private const val EXTRA_FIRST_TAB = "first_tab"
        private const val EXTRA_SECOND_TAB = "second_tab"

        /**
         * Extras are added only for non-null arguments, so initView can use hasExtra to tell a
         * missing tab from one passed as 0.
         */
        fun open(context: Context, firstTab: Int? = null, secondTab: Int? = null) {
            Intent(context, RoomDecorateSettingActivity::class.java).apply {
                firstTab?.let { putExtra(EXTRA_FIRST_TAB, it) }
                secondTab?.let { putExtra(EXTRA_SECOND_TAB, it) }
            }.let { context.startActivity(it) }
        }
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_room_decorate_setting
    }

    override fun initView() {
        val firstTab = intent.getIntExtra(EXTRA_FIRST_TAB, 0)
        // getIntExtra falls back to 0, so hasExtra decides between a real value and null.
        mInitFirstTab = if (intent.hasExtra(EXTRA_FIRST_TAB)) firstTab else null
        val secondTab = intent.getIntExtra(EXTRA_SECOND_TAB, 0)
        mInitSecondTab = if (intent.hasExtra(EXTRA_SECOND_TAB)) secondTab else null

        findViewById<FakeBoldTextView>(R.id.tv_room_title).setFakeBoldText(3)
        (findViewById<AppCompatImageView>(R.id.iv_back).layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = StatusBarHeightUtil.getStatusBarHeight(this)

        // Keeps the indicator in step with the pager and requests data for each selected tab type;
        // a position with no matching type is ignored.
        findViewById<ViewPager2>(R.id.viewpager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
                val firstTabType = mFirstTabTypeList.getOrNull(position) ?: return
                trackFirstTabExpose(firstTabType)
                // The response may call setCurrentItem, but the currentItem check in refreshData
                // stops it from reselecting the same page in a loop.
                refreshData(firstTabType)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)
            }
        })

        // The first data load waits for the dot map, whether it succeeds or fails, so the
        // navigator built during that load already has the dots.
        refreshDotMap { refreshData(firstTab = mInitFirstTab, secondTab = mInitSecondTab) }

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<AppCompatImageView>(R.id.iv_shop).setOnClickListener {
            HiyaBase.openShopActivity(this)
        }
    }

    private fun refreshData(firstTab: Int? = null, secondTab: Int? = null) {
        val requestSeq = ++mRequestSeq
        mApi.getRoomOutfitList(HiyaBase.getRoomId?.invoke(), firstTab, secondTab)
            .mainThread().compose(bindUntilEvent()).subscribe({
                // Only the most recent request may update the tabs and the selected page.
                if (requestSeq != mRequestSeq) return@subscribe
                it ?: return@subscribe
                roomAreaCode = it.room_area_code
                buildTabs(it.first_tab_list)
                if (mFirstTabTypeList.isEmpty()) return@subscribe
                // An explicit tab above 0 wins. Null or 0 falls back to default_first_tab, or to
                // the first listed type when there is no default.
                val selectedFirstTab = if (firstTab != null && firstTab > 0) {
                    firstTab
                } else {
                    it.default_first_tab ?: mFirstTabTypeList.first()
                }
                // A type not in the list falls back to page 0. For example, types [1,2,3] with a
                // default of 5 give index 0 and finalFirstTab 1.
                val targetIndex = mFirstTabTypeList.indexOf(selectedFirstTab).takeIf { index -> index >= 0 } ?: 0
                if (findViewById<ViewPager2>(R.id.viewpager).currentItem != targetIndex) {
                    findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(targetIndex, false)
                }
                val finalFirstTab = mFirstTabTypeList.getOrNull(targetIndex) ?: selectedFirstTab
                // Exposure is tracked here only when no tab was requested; page selection already
                // tracks before it calls refreshData with a tab.
                if (firstTab == null || firstTab == 0) {
                    trackFirstTabExpose(finalFirstTab)
                }
                // Only the target page's fragment receives this response; other pages get their
                // data when they are selected.
                mFragmentList.getOrNull(targetIndex)?.setData(it, finalFirstTab)
            }, { throwable ->
                if (requestSeq != mRequestSeq) return@subscribe
                ToastUtil.showLENGTH_SHORT(throwable)
            })
    }

    private fun buildTabs(tabList: List<RoomOutfitTabInfoJson>?) {
        val firstTabIndexList = ArrayList<Int>()
        val firstTabTitleList = ArrayList<String>()
        // Entries without outfit_type are skipped, and a null name becomes an empty title.
        tabList.orEmpty().forEach {
            val firstTab = it.outfit_type ?: return@forEach
            firstTabIndexList.add(firstTab)
            firstTabTitleList.add(it.name.orEmpty())
        }
        // An empty result still produces one tab of type 1 with the background title, so the pager
        // always has a page.
        if (firstTabIndexList.isEmpty()) {
            firstTabIndexList.add(1)
            firstTabTitleList.add(getString(com.global.resource.R.string.room_decor_tab_background))
        }
        // When nothing changed, the existing fragments and adapter are kept, so the pages are not
        // recreated on every refresh.
        if (mFirstTabTypeList == firstTabIndexList &&
            mFirstTabTitleList == firstTabTitleList &&
            mFragmentList.size == firstTabIndexList.size
        ) {
            return
        }

        mFirstTabTypeList.clear()
        mFirstTabTypeList.addAll(firstTabIndexList)
        mFirstTabTitleList.clear()
        mFirstTabTitleList.addAll(firstTabTitleList)
        mFragmentList.clear()
        // Each fragment's callback sends its tab choices back through refreshData, so they pass
        // the same sequence check.
        repeat(firstTabIndexList.size) {
            mFragmentList.add(LiveRoomBackgroundFragment.newInstance().apply {
                setCallback { firstTab, secondTab ->
                    refreshData(firstTab, secondTab)
                }
            })
        }
        // A new adapter is set because the fragment list was replaced, and the old pages must not
        // be reused.
        findViewById<ViewPager2>(R.id.viewpager).adapter = RoomDecorationPagerAdapter(this)
        updateNavigator()
    }

    /**
     * Both outcomes invoke onComplete, so the caller's follow-up runs even when the dot request
     * fails.
     */
    private fun refreshDotMap(onComplete: (() -> Unit)? = null) {
        mApi.getRoomOutfitDotMap(HiyaBase.getRoomId?.invoke())
            .mainThread().compose(bindUntilEvent()).subscribe({
                mTabDotMap = it?.dot_map.orEmpty()
                onComplete?.invoke()
            }, {
                mTabDotMap = emptyMap()
                onComplete?.invoke()
            })
    }

    private fun updateNavigator() {
        if (mFirstTabTitleList.isEmpty()) return
        val titleList = mFirstTabTitleList.toList()
        // The adapter is rebuilt only on the first call or when the titles differ from the cached
        // ones.
        if (mNavigatorAdapter != null && mNavigatorTitleCache == titleList) return
        mNavigatorTitleCache = titleList
        val viewPager = findViewById<ViewPager2>(R.id.viewpager)
        val navigatorAdapter = RoomDecorationNavigatorAdapter(titleList, viewPager).also {
            mNavigatorAdapter = it
        }
        // The CommonNavigator is created and attached to the indicator once, and is reused later
        // with each new adapter.
        val commonNavigator = mCommonNavigator ?: CommonNavigator(this).also {
            it.isAdjustMode = false
            mCommonNavigator = it
            findViewById<MagicIndicator>(R.id.indicator).navigator = it
        }
        commonNavigator.adapter = navigatorAdapter
        updateNavigatorDots()
    }

    private fun updateNavigatorDots() {
        mNavigatorAdapter?.updateDotMap(mTabDotMap)
    }

    private fun trackFirstTabExpose(firstTab: Int) {
        // Types 1 to 3 map to event names; any other type sends an empty target name.
        val targetName = when (firstTab) {
            1 -> "room_bg"
            2 -> "room_frame"
            3 -> "room_cardtheme"
            else -> ""
        }
        liveEvent(
            "show",
            targetName,
            hashMapOf<String, Any?>(
                "room_area_code" to roomAreaCode
            )
        )
    }

    inner class RoomDecorationPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = mFragmentList.size

        /**
         * Returns the stored instance rather than creating a new one, so the callback set in
         * buildTabs stays attached.
         */
        override fun createFragment(position: Int): LiveRoomBackgroundFragment = mFragmentList[position]

    }
}
