package com.global.live.ui.user

import android.view.View
import android.view.ViewGroup
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.json.account.MemberJson
import com.global.base.utils.OfficialUtils
import com.global.base.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.ui.post.SlideHideCallback

class UserDetails2Activity : com.global.live.base.BaseActivity(), android.view.View.OnClickListener,
    SlideHideCallback {
    private var userId: Long = 0L
    private var memberJson: MemberJson? = null
    private var position: Int? = -1
    private var from: Int? = -1

    private var profileFragment: ProfileFragment? = null
    private lateinit var postFragment: UserPostFragment
    private lateinit var trackFragment: TrackFragment
    private var startTime: Long = 0L
    private var userDressWidth = 0
    private var extraHeight = 0 //需要额外显示的顶部高度
    private val topHeight = UIUtils.getScreenWidth() * 0.8933333f
    private val dp201 = UIUtils.dpToPx(201f)
    private val dp4 = UIUtils.dpToPx(4f)
    private var ivTopWrapper: com.global.live.widget.ViewWrapper? = null
    override fun initView() {
        startTime = System.currentTimeMillis()
        smartRefresh.setEnableLoadMore(false)
        // 将用户ID设置为从活动的Intent中获取的ID。
        userId = intent.getLongExtra("id", 0L)
        // Both values fall back to -1 when the intent lacks the extra.
        from = intent.getIntExtra("from", -1)
        position = intent.getIntExtra("position", -1)
        // 如果memberJson不为空且memberJson的id不为空，则将用户ID设置为memberJson的id。
        if (memberJson?.id != null) {
            userId = memberJson?.id!!
        }

        // All three fragments take userId, so any override of userId must happen before this.
        profileFragment = ProfileFragment.newInstance(userId)
        // 将postFragment初始化为UserPostFragment的实例。
        postFragment = UserPostFragment.newInstance(userId)
        // 将trackFragment初始化为TrackFragment的实例。
        trackFragment = TrackFragment.newInstance(userId)

        postFragment.setFrom(from)

        // The title bar is 44dp plus the status-bar height, padded so its content sits below the
        // status bar.
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        // 调整界面效果
        fl_title.layoutParams.height =
            UIUtils.dpToPx(44f) + extraHeight
        fl_title.setPadding(0, extraHeight, 0, 0)
        fl_title.alpha = 0f
        (fl_indicator.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            extraHeight + UIUtils.dpToPx(44f)
        (view_appbar_top.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            -(extraHeight + UIUtils.dpToPx(44f)) - dp4

        ivTopWrapper = com.global.live.widget.ViewWrapper(ll_header)

        initScrll()

        fl_follow.setOnClickListener(this)
        fl_chat.setOnClickListener(this)
        ic_arrow_left.setOnClickListener(this)
        ic_nav_edit2.setOnClickListener(this)
        wiv_cover.setOnClickListener(this)
        wiv_cover_cp.setOnClickListener(this)
        ll_user_id.setOnClickListener(this)
        iv_post_create.setOnClickListener(this)
        iv_lottie_liveroom.setOnClickListener(this)
        view_dress.setOnClickListener(this)
        fl_information.setOnClickListener(this)
        fl_bottom_post.setOnClickListener(this)
        fll_user_status2.setOnClickListener(this)
        fl_cp_container2.setOnClickListener(this)
        if (AccountManager.getInstance().isSelf(userId)) {
            ll_bottom.visibility = View.GONE
            ll_bottom_me.visibility = View.VISIBLE
            ic_nav_edit.setImageResource(com.global.resource.R.drawable.ic_nav_edit_white_v1)
            ic_nav_edit2.setImageResource(com.global.resource.R.drawable.ic_nav_edit)
            userDetailsTopMainLayout.visibility = View.VISIBLE
            userDetailsTopVisitorLayout.visibility = View.GONE
        } else {
            ll_bottom.visibility = View.VISIBLE
            ll_bottom_me.visibility = View.GONE
            ic_nav_edit.setImageResource(com.global.resource.R.drawable.ic_nav_more_white)
            ic_nav_edit2.setImageResource(com.global.resource.R.drawable.ic_nav_more)
            // Official accounts get no more button in either nav icon.
            if (OfficialUtils.isOfficial(userId)) {
                ic_nav_edit.visibility = View.GONE
                ic_nav_edit2.visibility = View.GONE
            }

            userDetailsTopMainLayout.visibility = View.GONE
            userDetailsTopVisitorLayout.visibility = View.VISIBLE
        }
        getEmptyView()?.setOnRefreshClick { getUserData(true) }
        getUserData(true)

        userGenderAndVipLayout.setMinLineHeight(UIUtils.dpToPx(22f))

        // Minimum height of the post and track lists is the screen height left below the top area
        // (0.8933 of the screen width), but never under 400dp. For example, 2340 - 1080 * 0.8933 ≈
        // 1375px, which is more than the 1200px of 400dp at 3x.
        var height = (UIUtils.getScreenHeight() - topHeight)
        val minHeight = UIUtils.dpToPxF(400f)
        if (height < minHeight) {
            height = minHeight
        }
        postFragment.setMinHeight(height.toInt())
        trackFragment.setMinHeight(height.toInt())


        userGenderAndVipLayout.wealthLevelView?.setOnClickListener(this)
        userGenderAndVipLayout.charmLevelView?.setOnClickListener(this)

        // Integer math: the width is 201/375 of the screen width, with 201dp as the floor. For
        // example, 1080 * 201 / 375 = 578, which is below the 603px of 201dp at 3x, so 603 is
        // used.
        userDressWidth = UIUtils.getScreenWidth() * 201 / 375
        if (userDressWidth < dp201) {
            userDressWidth = dp201
        }

        userGenderAndVipLayout.charmLevelView?.setOnClickListener(this)
        classicsHeader.setOnClickListener(this)
        tv_complete_material.text = getString(com.global.resource.R.string.Complete_mat).capitalize()

        ll_medal_container.setOnClickListener(this)
        ll_medal_title.setOnClickListener(this)

        // 更新超级徽章信息
        initSuperMedal()

    }
}
