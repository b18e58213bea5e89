package com.global.live.ui.user

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.utils.GlideLoader
import com.global.base.utils.UIUtils
import com.global.base.json.account.RelationUserInfoJson
import com.global.live.base.BaseActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.utils.RtlUtils

class UserDetails2Activity : BaseActivity(), View.OnClickListener, SlideHideCallback {
    private var extraHeight = 0
    private var topScrollHeight = 0f
    private val topHeight = UIUtils.getScreenWidth() * 0.8933333f
    private val dp58 = UIUtils.dpToPx(58f)
    var isFirst = false

    // Once the header is laid out, computes the scroll range and places the overlay views below the status bar.
    private fun initHeaderHeight() {
        ll_header_content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on the first call so the margins and scroll range are set once,
                // not recomputed on every later layout pass.
                ll_header_content.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // The scroll range is header image height minus extraHeight, 58dp and the measured
                // content. For example, 1080px wide gives topHeight ≈ 964.8px. This only works
                // here because the content must be measured first.
                topScrollHeight = topHeight - extraHeight - dp58 - ll_header_content.getMeasuredHeight()
                val fLayoutParams = fll_online.layoutParams as ViewGroup.MarginLayoutParams
                // In RTL this view is raised by dp50, while the lottie view below is raised by
                // dp25.
                fLayoutParams.topMargin = UIUtils.dpToPx(89f) + StatusBarHeightUtil.getStatusBarHeight(this@UserDetails2Activity) - if (RtlUtils.isRtl()) dp50 else 0
                fll_online.requestLayout()
                val fLayoutParamsLiveRoom = iv_lottie_liveroom.layoutParams as ViewGroup.MarginLayoutParams
                fLayoutParamsLiveRoom.topMargin = (UIUtils.dpToPx(89f) + StatusBarHeightUtil.getStatusBarHeight(this@UserDetails2Activity) - if (RtlUtils.isRtl()) dp25 else 0)
                iv_lottie_liveroom.requestLayout()
                val viewLayoutParams = fll_user_status.layoutParams as ViewGroup.MarginLayoutParams
                viewLayoutParams.topMargin = UIUtils.dpToPx(55f) + StatusBarHeightUtil.getStatusBarHeight(this@UserDetails2Activity) //状态栏高度+自适应

                fll_user_status.requestLayout()
                smartRefresh.setHeaderHeight(100f)
            }
        })
    }

    private fun setRelationAvatarCp(topRelationInfo: RelationUserInfoJson?) {
        val member = topRelationInfo?.member
        // Without a member the whole cover is hidden and the frame is left unloaded.
        if (member != null) {
            fl_cover_cp.visibility = View.VISIBLE
            wiv_cover_cp.setAvatar(member)
            GlideLoader.loadWebP(wiv_cover_ext_cp, topRelationInfo?.avatar_frame)
        } else {
            fl_cover_cp.visibility = View.GONE
        }
    }

}
