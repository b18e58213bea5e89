/*
 * Shows a two-tab screen of medal lists. It loads one homepage response and splits its achievement
 * and activity lists into two MedalFragment pages. initView builds the tabs, links the ViewPager
 * to the indicator, hooks pull-to-refresh and the empty view's retry to getData, then makes the
 * first request. getData keeps the last successful response in medalHomepageJson, which decides
 * whether loading and error states appear and where the right arrow leads. In RTL layouts the page
 * order and the requested start index are mirrored.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.compat.statusbar.StatusBarCompat
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseFragmentPagerAdapter
import com.global.live.ui.indicator.MeadlNavigatorAdapter
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MedalHomepageJson
import com.global.live.ui.webview.SchemeUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator

import kotlinx.android.synthetic.main.activity_medal.*

class MedalListActivity :BaseActivity(), View.OnClickListener {
    private val fragments = ArrayList<Fragment>()
    private var achievementFragment:MedalFragment?= null
    private var activityFragment:MedalFragment?= null
    // Holds the last successful response and stays null until the first success, so failures after
    // that keep the old content on screen instead of the error view.
    var medalHomepageJson:MedalHomepageJson?= null
    private val liveApi by lazy { LiveApi() }

    companion object{
        const val INTENT_CURRENT_ITEM = "currentItem"
        /**
         * currentItem is given in left-to-right tab order and initView mirrors it for RTL. The
         * enter event is logged right after startActivity is called, carrying the caller's from
         * value.
         */
        fun open(context: Context, from: String, currentItem:Int = 0) {
            val intent = Intent(context, MedalListActivity::class.java)
            intent.putExtra(INTENT_CURRENT_ITEM, currentItem)
            context.startActivity(intent)
            val params = HashMap<String, Any>()
            params["from"] = from
            liveEvent(context, "enter", "medal_page", params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar color and full-screen flags are applied before super.onCreate runs, and
        // the light status bar is turned off afterwards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setStatusBarColor(this, 0x00000000)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        StatusBarCompat.setLightStatusBar(window, false)
        emptyView?.setLightStatusBar(false)
    }

    override fun initView() {
        var currentItem = intent.getIntExtra(INTENT_CURRENT_ITEM, 0)
        val titleList= java.util.ArrayList<String>()
        // Both fragments are kept in fields so getData can push data to each one directly,
        // whatever page position it ends up at.
        achievementFragment = MedalFragment.newInstance(1)
        activityFragment = MedalFragment.newInstance(2)
        // RTL layouts show the tabs in reverse order
        if(RtlUtils.isRtl()) {
            titleList.add(resources.getString(R.string.Activity))
            titleList.add(resources.getString(R.string.Achievement))
            fragments.add(activityFragment!!)
            fragments.add(achievementFragment!!)
        }else{
            titleList.add(resources.getString(R.string.Achievement))
            titleList.add(resources.getString(R.string.Activity))
            fragments.add(achievementFragment!!)
            fragments.add(activityFragment!!)
        }
        // titleList and fragments are filled in the same order, so tab i always labels page i.
        val adapter =MeadlNavigatorAdapter(titleList)
        adapter.registerViewPager(viewpager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = adapter
        commonNavigator.setmIsNeedBottomMargin(UIUtils.dpToPx(3f))
        indicator.navigator = commonNavigator
        viewpager.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        // Every pager callback is forwarded to the indicator so the tab highlight follows swipes
        // and programmatic page changes.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
        // Only pull-to-refresh is used, and it refetches the whole homepage rather than paging.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener {
            getData()
        }
        if (RtlUtils.isRtl()){
            // Mirrors the requested index so it still names the same tab: with two pages, 0
            // becomes 1 and 1 becomes 0.
            currentItem = fragments.size - 1 - currentItem
            viewpager.currentItem = currentItem
        }else {
            viewpager.currentItem = currentItem
        }

        iv_arrow_left.setOnClickListener(this)
        iv_arrow_right.setOnClickListener(this)
        emptyView?.setOnRefreshClick {
            getData()
        }
        getData()
    }

    fun getData() {
        // The full-screen loading state appears only before any data exists; later refreshes keep
        // the current content and show only the refresh spinner.
        if (medalHomepageJson == null) {
            emptyView?.showLoading()
        }
        liveApi.privilegMedalHomepage().mainThread().compose(bindUntilEvent()).progressSubscribe({ medalHomepageJson ->
            smartRefreshLayout.finishRefresh()
            emptyView?.hideEmpty()
            this.medalHomepageJson = medalHomepageJson
            // The right arrow appears only for a non-empty url; a null response or null url counts
            // as length 0 and hides it.
            if(medalHomepageJson?.url?.length?:0>0){
                iv_arrow_right.visibility = View.VISIBLE
            }else{
                iv_arrow_right.visibility = View.GONE
            }
            indicator.visibility = View.VISIBLE
            achievementFragment?.setData(medalHomepageJson?.achievement_list)
            activityFragment?.setData(medalHomepageJson?.activity_list)
        }) {
            smartRefreshLayout.finishRefresh()
            // The error view appears only when nothing has loaded yet; otherwise the refresh just
            // stops.
            if (this.medalHomepageJson == null) {
                emptyView?.showError()
            }
        }
    }


    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                iv_arrow_left -> onBackPressed()
                // Opens the url from the last response, which is only reachable while the arrow is
                // visible.
                iv_arrow_right -> SchemeUtils.openActivityByUrl(this, medalHomepageJson?.url)
            }
        }
    }

    // Hands the refresh layout to the base class through this override.
    override fun isNeedLec(): View {
        return smartRefreshLayout
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_medal
    }
}
