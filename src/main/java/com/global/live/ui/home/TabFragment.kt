/*
 * Hosts one top-level home tab: it reads its tab id and type from the arguments, finds the
 * matching TabJson in TabData.square_tabs, and shows one child page per kind in a ViewPager, with
 * a CommonNavigator indicator fed by TabNavigatorAdapter. The pager listener, refreshHomeTitle and
 * checkIsDate share TabData.curTabId, TabData.curSub_type and the isSelect flag. Together they
 * switch the indicator between its dark and normal style and post RefreshHomeTitleEvent.
 * onPageSelect, setUserVisibleHint and onHiddenChanged pass visibility on to the child fragments.
 * initTabs uses the synthetic view references, so it can only run after the view has been
 * inflated.
 */
package com.global.live.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.base.BaseFragment
import com.global.live.event.RefreshHomeTitleEvent
import com.global.live.ui.indicator.TabNavigatorAdapter
import com.global.live.ui.live.net.json.KindJson
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.live.utils.TabData
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import kotlinx.android.synthetic.main.fragment_tab.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabFragment : BaseFragment() {
    companion object {
        /**
         * The two ints go into the arguments Bundle under the keys that initTabs reads back, with
         * 0 as the default.
         */
        fun newInstance(tab_id: Int, tab_type: Int): TabFragment {
            val fragment = TabFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tab_id)
            bundle.putInt("tab_type", tab_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both stay null until initTabs runs, and also when the fragment has no arguments.
     * onPageSelect does nothing while tab_id is null.
     */
    var tab_id: Int? = null
    var tab_type: Int? = null
    /**
     * The index in this list is the pager position and the indicator position. In RTL the list is
     * reversed, so index 0 is the rightmost kind.
     */
    var list: ArrayList<KindJson> = arrayListOf()
    var navigatorAdapter: TabNavigatorAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In RTL the padding goes on the start side and the end gradient is mirrored.
        if (RtlUtils.isRtl()) {
            indicatorTab.setPaddingRelative(UIUtils.dpToPx(10f), 0, 0, 0)
            view_end.setBackgroundResource(R.drawable.bg_gradient_tab_end_rtl)
        }

        initTabs()

        //指示器顶部让出状态栏和标题栏的高度
        val sbHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        // The cast assumes the indicator container sits in a FrameLayout. The top margin is the
        // status bar height plus 44dp.
        val params = fl_tab_indicator.layoutParams as FrameLayout.LayoutParams
        params.topMargin = sbHeight + UIUtils.dpToPx(44f)
        fl_tab_indicator.layoutParams = params
    }

    private fun initTabs() {
        tab_id = arguments?.getInt("tab_id", 0)
        tab_type = arguments?.getInt("tab_type", 0)
        // Type 1 hides the indicator, and getItem then builds a GameFragment for every page.
        if (tab_type == 1) {
            fl_tab_indicator.visibility = View.GONE
        } else {
            fl_tab_indicator.visibility = View.VISIBLE
        }
        var position = 0
        val square_tabs = TabData.square_tabs
        var tab: TabJson? = null
        // If several tabs share the id, the last one wins. If none matches, the list stays empty
        // and the pager has no pages.
        square_tabs?.forEach {
            if (it.tab_id == tab_id) {
                tab = it
            }
        }
        list.clear()
        // position changes only when this is the main tab and a kind matches main_kind_id. In
        // every other case page 0 is shown first.
        tab?.list?.forEachIndexed { index, kind ->
            if (tab_id == TabData.main_tab_id && kind.kind_id == TabData.main_kind_id) {
                position = index
            }
            // A country kind with sub entries starts on its first sub entry, and getItem uses that
            // entry's kind_id.
            if (kind.sub_type == TabData.SUB_TYPE_COUNTRY && !kind.sub_list.isNullOrEmpty()) {
                kind.selectTab = kind.sub_list?.first()
            }
            list.add(kind)
        }
        if (RtlUtils.isRtl()) {
            list.reverse()
            // The start index is mirrored for the reversed list. For example, with 5 kinds and the
            // main kind at index 1, position becomes 5 - 1 - 1 = 3.
            position = list.size - position - 1
        }

        // When a kind's selection changes, the callback finds the KindFragment still showing
        // oldKind's id and refreshes it with the new kind_id.
        navigatorAdapter = TabNavigatorAdapter(list) { _, kind, oldKind ->
            childFragmentManager.fragments.forEach { f ->
                if (f is KindFragment && f.kind_id == oldKind.kind_id) {
                    f.refresh(kind.kind_id)
                }
            }
        }
        navigatorAdapter?.registerViewPager(viewpager)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = navigatorAdapter
        indicatorTab.navigator = commonNavigator
        viewpager.adapter = MyPagerAdapter(childFragmentManager)
        // Up to three pages on each side are kept alive, so childFragmentManager.fragments can
        // hold several children, and the loops below walk all of them.
        viewpager.offscreenPageLimit = 3
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicatorTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicatorTab.onPageSelected(position)
                // Title state is updated only while this tab is visible to the user: isSelect is
                // re-armed, curSub_type is taken from the new page, and a state-0 event is posted.
                if (userVisibleHint) {
                    isSelect = true
                    TabData.curSub_type = list[position].sub_type ?: 0
                    EventBus.getDefault().post(RefreshHomeTitleEvent(0))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicatorTab.onPageScrollStateChanged(state)
                // The dark-style switching below only runs when the ab_date flag is on.
                if (!TabData.ab_date) {
                    return
                }
                // State 1 is dragging. Starting a drag on a date or mvp page turns the indicator
                // light once, and clearing isSelect stops this from repeating until the pager is
                // idle again.
                if (state == 1) {
                    if (isSelect && TabData.curTabId == TabData.dateTabId && TabData.curSub_type == TabData.SUB_TYPE_DATE) {
                        navigatorAdapter?.isDark = false
                        navigatorAdapter?.notifyDataSetChanged()
                        view_end.visibility = View.VISIBLE
                        isSelect = false
                        EventBus.getDefault().post(RefreshHomeTitleEvent(state))
                    }

                    if (isSelect && TabData.curTabId == TabData.mvpTabId && TabData.curSub_type == TabData.SUB_TYPE_MVP) {
                        navigatorAdapter?.isDark = false
                        navigatorAdapter?.notifyDataSetChanged()
                        view_end.visibility = View.VISIBLE
                        isSelect = false
                        EventBus.getDefault().post(RefreshHomeTitleEvent(state))
                    }
                } else if (state == 0) {
                    isSelect = true
                    TabData.curSub_type = list[viewpager.currentItem].sub_type ?: 0
                    EventBus.getDefault().post(RefreshHomeTitleEvent(state))
                }
            }
        })
        viewpager.currentItem = position
        if (TabData.ab_date) {
            checkIsDate()
        }
    }

    /**
     * True except between the start of a drag on a date or mvp page and the next idle state or
     * page selection.
     */
    var isSelect = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeTitle(event: RefreshHomeTitleEvent?) {
        // State 1 forces the light style. State 0 re-runs checkIsDate, which may turn the dark
        // style back on.
        if (event?.state == 1) {
            navigatorAdapter?.isDark = false
            navigatorAdapter?.notifyDataSetChanged()
        } else if (event?.state == 0) {
            checkIsDate()
        }
    }

    /**
     * The dark style is used only on a date sub page of the date tab or an mvp sub page of the mvp
     * tab. Each branch first checks the current isDark, so the adapter is notified only when the
     * style actually changes. If the adapter is null, isDark compares as null and no branch
     * changes anything.
     */
    fun checkIsDate() {
        if (!TabData.ab_date) {
            return
        }
        if (TabData.curTabId == TabData.dateTabId && TabData.curSub_type == TabData.SUB_TYPE_DATE) {
            if (navigatorAdapter?.isDark == false) {
                navigatorAdapter?.isDark = true
                navigatorAdapter?.notifyDataSetChanged()
                view_end.visibility = View.INVISIBLE
            }
        } else if (TabData.curTabId == TabData.mvpTabId && TabData.curSub_type == TabData.SUB_TYPE_MVP) {
            if (navigatorAdapter?.isDark == false) {
                navigatorAdapter?.isDark = true
                navigatorAdapter?.notifyDataSetChanged()
                view_end.visibility = View.INVISIBLE
            }
        } else {
            if (navigatorAdapter?.isDark == true) {
                navigatorAdapter?.isDark = false
                navigatorAdapter?.notifyDataSetChanged()
                view_end.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The request is ignored unless tabId equals this fragment's own tab_id. The work is posted on
     * the pager so it runs after pending layout. It takes sub_type from a child whose
     * userVisibleHint is true; if several children qualify, the last one in the list wins.
     * Exceptions are swallowed.
     */
    fun onPageSelect(tabId: Int) {
        try {
            if (isAdded && tab_id != null && tabId == tab_id) {
                viewpager.post {
                    if (isAdded) {
                        childFragmentManager.fragments.forEach { f ->
                            if (f is KindFragment) {
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is DateFragment) {
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is HotFragment) {
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is GameFragment) {
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is MvpFragment) {
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                        }
                        EventBus.getDefault().post(RefreshHomeTitleEvent(0))
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Unlike onPageSelect, this calls onVisible on every child of the five page types, whatever
     * each child's own hint is. The refresh event is posted every time the runnable runs, even if
     * the fragment is no longer added by then.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            if (isAdded && isVisibleToUser) {
                viewpager.post {
                    if (isAdded && isVisibleToUser) {
                        childFragmentManager.fragments.forEach { f ->
                            if (f is KindFragment) {
                                f.onVisible()
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is DateFragment) {
                                f.onVisible()
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is HotFragment) {
                                f.onVisible()
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is GameFragment) {
                                f.onVisible()
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                            if (f is MvpFragment) {
                                f.onVisible()
                                if (f.userVisibleHint) {
                                    TabData.curSub_type = f.sub_type ?: 0
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post(RefreshHomeTitleEvent(0))
                }
            }
        } catch (e: Exception) {

        }
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // The checks are in order of priority: tab_type 1 overrides every sub_type, and a
            // country kind uses its selected sub entry's kind_id only when one was set in
            // initTabs.
            val kind = list[position]
            when {
                tab_type == 1 -> {
                    return GameFragment.newInstance(tab_id, kind.kind_id, kind.sub_type)
                }
                kind.sub_type == TabData.SUB_TYPE_HOT -> {
                    return HotFragment.newInstance(tab_id, kind.kind_id, kind.sub_type)
                }
                kind.sub_type == TabData.SUB_TYPE_DATE -> {
                    return DateFragment.newInstance(tab_id, kind.kind_id, kind.sub_type)
                }
                kind.sub_type == TabData.SUB_TYPE_MVP -> {
                    return MvpFragment.newInstance(tab_id, kind.kind_id, kind.sub_type)
                }
                kind.sub_type == TabData.SUB_TYPE_COUNTRY && kind.selectTab != null -> {
                    return KindFragment.newInstance(tab_id, kind.selectTab?.kind_id, kind.sub_type)
                }
                else -> return KindFragment.newInstance(tab_id, kind.kind_id, kind.sub_type)
            }
        }

        /**
         * The count comes from list, so list must not change without notifying the adapter.
         */
        override fun getCount(): Int {
            return list.size
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // If the fragment is not added, nothing is forwarded, and any exception thrown while
        // forwarding is swallowed.
        try {
            if (isAdded) {
                childFragmentManager.fragments.forEach { f ->
                    //把隐藏状态传给子Fragment
                    (f.onHiddenChanged(hidden))
                }
            }
        } catch (e: Exception) {

        }
    }
}
