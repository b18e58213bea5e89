package com.global.live.ui.user

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.global.base.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.MedalJson
import com.global.base.json.account.MemberJson
import com.global.base.utils.UIUtils
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseFragmentPagerAdapter
import com.global.live.ui.indicator.UserDetailsNavigatorAdapter
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.adapter.BigSuperMedalAdapter
import com.global.live.utils.LiveConfig
import com.global.live.utils.RtlUtils
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.resource.R

class UserDetails2Activity : BaseActivity(), View.OnClickListener, SlideHideCallback {

    private var userId: Long = 0
    var memberJson: MemberJson? = null
    private var isViewpagerInit = false
    private var mBigSuperMedalAdapter: BigSuperMedalAdapter? = null

    private lateinit var postFragment: UserPostFragment

    private lateinit var profileFragment: ProfileFragment

    private lateinit var trackFragment: TrackFragment

    private var position: Int? = null
    private var tab = -1

    private val fragments = ArrayList<Fragment>()

    private fun initViewPager(userInfo: MemberJson?) {
        // Pages are appended to the shared fragments list, so running this a second time would add
        // every page again.
        if (isViewpagerInit)
            return
        isViewpagerInit = true

        val indicatorTitles = ArrayList<String>()

        indicatorTitles.add(resources.getString(R.string.Post))
        fragments.add(postFragment)
        indicatorTitles.add(resources.getString(R.string.Relation))
        fragments.add(trackFragment)
        indicatorTitles.add(resources.getString(R.string.Honor))
        fragments.add(profileFragment)

        if(userInfo?.vip_honor_show == true){
            indicatorTitles.add(resources.getString(R.string.Profile_SVIP_Honor_wall))
            fragments.add(VipHonorHistoryFragment.newInstance(userId))
        }

        //数据翻转
        if (RtlUtils.isRtl()) {
            fragments.reverse()
            indicatorTitles.reverse()
        }

        viewpager.offscreenPageLimit = 3
        var mAdapter = UserDetailsNavigatorAdapter(indicatorTitles)
        mAdapter.registerViewPager(viewpager)
        val navigator = CommonNavigator(this)
        // With more than three tabs, the titles stop stretching to fill the bar. Each one instead
        // gets a minimum width of an equal share.
        if (indicatorTitles.size > 3 ){
            navigator.isAdjustMode = false
            // The indicator reports width 0 before layout, so this falls back to the screen width
            // less 8dp.
            val actWidth = if(indicator.width>0) indicator.width else UIUtils.getScreenWidth()-8.dp
            // For example, 4 titles across 1000px give each title a minimum width of 250px.
            val calculateSplit = actWidth/indicatorTitles.size.toFloat()
            mAdapter.titleMinWidth = calculateSplit.toInt()
        }else{
            navigator.isAdjustMode = true
        }
        navigator.adapter = mAdapter
        navigator.setmIsNeedBottomMargin(UIUtils.dpToPx(7f))
        indicator.setNavigator(navigator)
        viewpager!!.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                // The tab event is only sent once the member data has loaded.
                if (memberJson != null) {
                    eventProfileTab(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })

        // Tab 0 and the missing-extra default of -1 both leave the pager on its initial item.
        tab = intent.getIntExtra("tab", -1)
        if (tab > 0) {
            if (RtlUtils.isRtl()) {
                // Pages and titles were reversed for RTL, so the logical tab maps to the mirrored
                // index. For example, with 4 pages, tab 1 becomes item 2.
                viewpager!!.currentItem = fragments.size - 1 - tab
            } else {
                viewpager!!.currentItem = tab
            }
        }
    }

    private fun initSuperMedal() {
        mBigSuperMedalAdapter = BigSuperMedalAdapter(this)
        rcl_super_medal.adapter = mBigSuperMedalAdapter
        val layoutManager = StaggeredGridLayoutManager(3, LinearLayout.VERTICAL)
        rcl_super_medal.layoutManager = layoutManager
        rcl_super_medal.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    private fun setSuperMedal() {
        mBigSuperMedalAdapter?.setMemberJson(memberJson)
        getLiveApi().getUserTitleMedals(userId, false)
            .mainThread()
            .progressSubscribe({ it ->
                val count = if (it != null && it.list != null) it.list!!.size else 0
                if (count > 0) {
                    mBigSuperMedalAdapter?.setData(it?.list)
                    rcl_super_medal.visibility = View.VISIBLE
                    changeBarHeightWithMedal()
                } else {
                    rcl_super_medal.visibility = View.GONE
                }
                // The body list goes to the profile page even when the title medal list is empty.
                profileFragment.setBigMedalList(it?.body_list)
            })
    }

    private fun setWearMedal(data: ArrayList<MedalJson>?) {
        // The container is cleared before the early return, so medals from an earlier call never
        // remain.
        ll_medal_container.removeAllViews()
        val medalCount = data?.size ?: 0

        if (medalCount <= 0 || LiveConfig.liveConfig.new_medal_config?.switch == false) {
            return
        }

        ll_medal_container.visibility = View.VISIBLE

        data?.forEachIndexed { index, medalJson ->
            val medalSize =
                (UIUtils.getScreenWidth() - UIUtils.dpToPx(31f) - UIUtils.dpToPx(11f) * 4) / 5
            val medalImg = ImageView(this).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                glideLoad(medalJson.icon)
            }
            val layoutParams = LinearLayout.LayoutParams(medalSize, medalSize).apply {
                if (index != 0) {
                    marginStart = UIUtils.dpToPx(11f)
                }
            }
            ll_medal_container.addView(medalImg, layoutParams)
        }
    }
}
