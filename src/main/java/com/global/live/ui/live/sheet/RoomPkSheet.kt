/*
 * Builds a bottom sheet with a tabbed pager: a PK rank page always, plus a random PK page when
 * RoomInstance reports isFangzhu. Both pages report their accept-invite toggle into the shared
 * acceptPK flag, and page selection pushes that flag back into whichever page becomes visible, so
 * the two stay in step. The random page can shift the sheet upward, for example for the soft
 * keyboard. Leaving that page or dismissing the sheet hides the keyboard and resets the shift.
 * getView must have run before init, because init reads mBinding.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.viewpager.widget.ViewPager
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.ui.user.view.KannerPagerAdapter
import com.global.live.room.R
import com.global.live.room.databinding.SheetLivePkAllBinding
import com.global.live.ui.indicator.PkNavigatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.PkRankView
import com.global.live.ui.live.view.RoomRandomPkView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.solvevio.util.AndroidPlatformUtil

class RoomPkSheet(activity: Activity, from: Int) : BaseBottomSheet(activity) {

    private lateinit var mBinding: SheetLivePkAllBinding
    private val pagerAdapter: KannerPagerAdapter<View> by lazy { KannerPagerAdapter() }

    var navigatorAdapter: PkNavigatorAdapter? = null
    var commonNavigator: CommonNavigator? = null
    /**
     * Last accept-invite choice from either page, copied into the newly selected page on each page
     * change.
     */
    var acceptPK = false


    init {
        setId(R.id.id_pkRank_sheet)
        val mTitles = ArrayList<String>()
        // Under RTL the titles are added in the reverse order, while pages are always added rank
        // first, then random.
        if (Language2Util.isRtl()) {
            if (RoomInstance.getInstance().isFangzhu()) {
                mTitles.add(resources.getString(com.global.resource.R.string.pk_entertainment))
            }
            mTitles.add(resources.getString(com.global.resource.R.string.Pk_rank))
        } else {
            mTitles.add(resources.getString(com.global.resource.R.string.Pk_rank))
            if (RoomInstance.getInstance().isFangzhu()) {
                mTitles.add(resources.getString(com.global.resource.R.string.pk_entertainment))
            }
        }
        navigatorAdapter = PkNavigatorAdapter(mTitles)
        navigatorAdapter?.registerViewPager(mBinding.viewpager)
        commonNavigator = CommonNavigator(activity)
        commonNavigator?.isAdjustMode = false
        commonNavigator?.adapter = navigatorAdapter
        mBinding.indicator.navigator = commonNavigator

        pagerAdapter.addData(PkRankView(context, {
            dismiss()
        }, {
            acceptPK = it
        }))
        if (RoomInstance.getInstance().isFangzhu()) {
            pagerAdapter.addData(RoomRandomPkView(context, {
                dismiss()
            }, {
                acceptPK = it
            }).apply {
                // Moves the sheet content up by the offset the random page reports;
                // resetSheetOffset later undoes it.
                onSheetOffsetChange = { offsetDiff ->
                    mBinding.layoutSheetDialog.translationY = -offsetDiff.toFloat()
                }
            })
        }

        // With at most two pages, a limit of 1 keeps both pages alive while switching between
        // them.
        mBinding.viewpager.offscreenPageLimit = 1
        mBinding.viewpager.adapter = pagerAdapter
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.indicator.onPageSelected(position)
                val tabView = pagerAdapter.views[position]
                val isRandomSelected = tabView is RoomRandomPkView
                // Leaving the random page hides the keyboard it may have opened and drops any
                // upward shift.
                if (!isRandomSelected) {
                    AndroidPlatformUtil.hideSoftInput(mActivity)
                    getRandomPkView()?.resetSheetOffset()
                }
                // Logged on every selection as well as once at setup.
                liveEvent(context, "show", "cross_pk_kind", hashMapOf<String, Any>().apply {
                    this["from"] = from
                })
                if (tabView is RoomRandomPkView) {
                    tabView.setAcceptInviteSelected(acceptPK)
                    liveEvent(context, "click", "cross_entertainment_pk")
                } else if (tabView is PkRankView) {
                    tabView.setAcceptInviteSelected(acceptPK)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.indicator.onPageScrollStateChanged(state)
            }

        })
        // The start page depends on direction: with from 0, RTL opens page 0 and LTR opens page 1.
        // ViewPager clamps the index to the last page when the random page is absent.
        if (Language2Util.isRtl()){
            mBinding.viewpager.currentItem = from
            commonNavigator?.setLeftPadding(UIUtils.dpToPx(8f))
        }else{
            mBinding.viewpager.currentItem = 1 - from
            commonNavigator?.setRightPadding(UIUtils.dpToPx(8f))
        }
        // The navigation bar height is applied here to llPk, and shouldAddNavHeightToPaddingBottom
        // returns false so the base sheet does not add it.
        mBinding.llPk.setPaddingRelative(0, 0, 0, navHeight)
        liveEvent(context, "show", "cross_pk_kind", hashMapOf<String, Any>().apply {
            this["from"] = from
        })
        setViewClick()
    }


    override fun getView(): View {
        mBinding = SheetLivePkAllBinding.inflate(LayoutInflater.from(context), this, false)

        return mBinding.root
    }

    fun setViewClick() {
        mBinding.llLearnMore.setOnClickListener { v ->
            liveEvent(context, "click", "learn_more_button", hashMapOf())
            RoomPkVipSheet(context as Activity).showOption()
            dismiss()
        }
    }

    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }

    /**
     * Returns null when the random page was not added, so every caller uses a safe call.
     */
    private fun getRandomPkView(): RoomRandomPkView? {
        return pagerAdapter.views.filterIsInstance<RoomRandomPkView>().firstOrNull()
    }

    /**
     * Forwards keyboard changes only to the random page; without that page this does nothing.
     */
    fun onSoftInputVisibilityChanged(isVisible: Boolean, keyboardHeight: Int) {
        getRandomPkView()?.onSoftInputVisibilityChanged(isVisible, keyboardHeight)
    }

    /**
     * Clears the keyboard and the random page's offset before the base dismissal runs.
     */
    override fun dismiss(animate: Boolean, animationListener: Animation.AnimationListener?) {
        AndroidPlatformUtil.hideSoftInput(mActivity)
        getRandomPkView()?.resetSheetOffset()
        super.dismiss(animate, animationListener)
    }
}
