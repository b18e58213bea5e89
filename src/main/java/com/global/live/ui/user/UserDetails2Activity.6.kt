package com.global.live.ui.user

import android.view.View
import com.android.compat.statusbar.StatusBarCompat
import com.global.base.json.account.MemberJson
import com.global.base.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.base.BaseActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.widget.ViewWrapper
import com.global.resource.R
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class UserDetails2Activity : BaseActivity(), View.OnClickListener , SlideHideCallback {
    private var imgMaxHeight = 0
    private var dark = false
    private var topScrollHeight = 0f
    private var userStatusBottom = 0
    private var topHeight = UIUtils.getScreenWidth() * 0.8933333f
    var haveMedal = false
    var haveBigMedal = false
    private var ivTopWrapper: ViewWrapper? = null

    private fun changeBarHeightWithMedal() {
        // Each of the two height functions sets its own flag and then reads the other, so
        // whichever runs second picks the taller 1.52 width and 1.7 ratio. The result is the same
        // in either call order.
        haveBigMedal = true
        if (haveMedal) {
            topHeight = UIUtils.getScreenWidth() * 1.52f
            view_appbar_top.setRatio(1.7f)
            view_appbar_top.requestLayout()
        } else {
            topHeight = UIUtils.getScreenWidth() * 1.157f
            view_appbar_top.setRatio(1.3f)
            view_appbar_top.requestLayout()
        }
    }

    private fun changeBarHeight() {
        haveMedal = true
        if (haveBigMedal) {
            topHeight = UIUtils.getScreenWidth() * 1.52f
            view_appbar_top.setRatio(1.7f)
            view_appbar_top.requestLayout()
        } else {
            topHeight = UIUtils.getScreenWidth() * 1.157f
            view_appbar_top.setRatio(1.3f)
            view_appbar_top.requestLayout()
        }
    }

    private fun setMedalList(data: MemberJson?) {
        tv_medal_cnt.text = (data?.medal_cnt ?: 0).toString()
        if (data?.wear_medal_list != null && data.wear_medal_list.isNotEmpty()) {
            ll_medal_title.visibility = View.VISIBLE
            tv_you_haven_won_a_medal_yet.visibility = View.GONE
            changeBarHeight()
        } else if (AccountManager.getInstance().isSelf(data?.id)) {
            /**
             * 1、已获得勋章数量为0时，文案显示“尚未获得勋章”
             * 2、已获得勋章数量不为0时，文案显示“B很遗憾没有配戴勋章”
             */
            changeBarHeight()
            ll_medal_title.visibility = View.VISIBLE
            if ((data?.medal_cnt ?: 0) == 0) {
                tv_you_haven_won_a_medal_yet.setText(R.string.No_medals_yet)
            } else {
                tv_you_haven_won_a_medal_yet.setText(R.string.Hiya_medal_no_here)
            }
            tv_you_haven_won_a_medal_yet.visibility = View.VISIBLE
        } else if ((data?.medal_cnt ?: 0) == 0) {
            ll_medal_title.visibility = View.GONE
            tv_you_haven_won_a_medal_yet.visibility = View.GONE
        } else {
            // Another user who has medals but wears none sees the No_medals_yet text.
            changeBarHeight()
            ll_medal_title.visibility = View.VISIBLE
            tv_you_haven_won_a_medal_yet.setText(R.string.No_medals_yet)
            tv_you_haven_won_a_medal_yet.visibility = View.VISIBLE
        }
    }

    private fun initScrll() {
        smartRefresh.setOnMultiListener(object : SimpleMultiListener(){
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(
                    header,
                    isDragging,
                    percent,
                    offset,
                    headerHeight,
                    maxDragHeight
                )
                // Pulling the refresh header stretches the top image by the drag offset, and an
                // offset of 0 restores imgMaxHeight.
                ivTopWrapper?.setTrueHeight(imgMaxHeight + offset)
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                super.onHeaderFinish(header, success)

            }

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight)
            }
        })
        var ref = 0
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alphaHeight = 0.6f * topScrollHeight

            // Re-show the post button with a delay once the offset actually changes
            if (iv_post_create.visibility == View.VISIBLE && ref != -verticalOffset) {
                hidePublic()
                showPublic(700)
            }

            // The last offset is kept so the post button is hidden and re-shown only when the
            // scroll position really moves.
            ref = -verticalOffset
            if (-verticalOffset > alphaHeight) {
                var alp: Float
                if (-verticalOffset < topScrollHeight) {
                    // Alpha ramps from 0 at 60% of topScrollHeight to 1 at topScrollHeight; with
                    // topScrollHeight 500, alphaHeight is 300, so a scroll of 400 gives (400 -
                    // 300) / 200 = 0.5.
                    alp = (-verticalOffset - alphaHeight) / (topScrollHeight - alphaHeight)
                } else {
                    alp = 1.0f
                }
                fl_title.alpha = alp
                if (alp < 0.5f) {
                    // The status bar style changes only when alpha crosses 0.5, and the dark flag
                    // stops it being set again on every offset event.
                    if (dark) {
                        dark = false
                        fl_title.isClickable = false
                        StatusBarCompat.setLightStatusBar(
                            this@UserDetails2Activity.window, dark
                        )
                    }
                } else {
                    if (!dark) {
                        dark = true
                        fl_title.isClickable = true
                        StatusBarCompat.setLightStatusBar(
                            this@UserDetails2Activity.window, dark
                        )
                    }
                }
            } else {
                // At or below 60% of topScrollHeight the title is fully transparent, and the
                // status bar returns to its non-dark style.
                if (dark) {
                    dark = false
                    StatusBarCompat.setLightStatusBar(
                        this@UserDetails2Activity.window, dark
                    )
                }
                fl_title.alpha = 0f
            }
            // Both containers stop taking clicks once scrolled past userStatusBottom + dp34.
            fll_user_status2.isClickable = -verticalOffset <= userStatusBottom + dp34
            fl_cp_container2.isClickable = -verticalOffset <= userStatusBottom + dp34
        })
    }

}
