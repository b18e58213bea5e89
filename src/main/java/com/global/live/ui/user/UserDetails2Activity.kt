/*
 * Shows one user's profile and keeps it in step with follow, block, mood and room changes. open()
 * passes the id and options as extras; initView reads them, creates the three tab fragments and
 * calls getUserData, whose response builds the pager once and goes to setUserInfo for binding.
 * memberJson is the shared state that clicks, network callbacks and EventBus subscribers change
 * before redrawing through setFollow, setTopData or setFeeling, while updateMember reports changes
 * to the opening list. Scrolling fades the title bar, switches the status-bar icons and slides the
 * post button. initView must run before any isDress assignment, whose setter uses the lateinit
 * fragments.
 */
package com.global.live.ui.user

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.firebase.CrashLogProxy
import com.global.live.json.EmptyJson
import com.global.base.json.account.MedalJson
import com.global.live.json.account.MemberJson
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.img.ImageJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.OfficialUtils
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.api.dress.DressApi
import com.global.live.api.live.LiveApi
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseFragmentPagerAdapter
import com.global.live.common.AppController
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.indicator.UserDetailsNavigatorAdapter
import com.global.live.ui.live.view.LiveEnterView
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.adapter.BigSuperMedalAdapter
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.ui.user.event.UpdateMemberEvent
import com.global.live.ui.user.event.UserBlockEvent
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.ui.user.event.UserRoomEvent
import com.global.live.ui.user.sheet.ChooseMoodSheet
import com.global.live.ui.user.sheet.OtherMoodCareSheet
import com.global.live.ui.user.sheet.ProfileGuideSheet
import com.global.live.ui.user.view.UserDetailsTopMainLayout
import com.global.live.ui.user.view.UserDetailsTopVisitorLayout
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.LiveRoomSwitchManager
import com.global.live.utils.MemberUtils
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.NotifyUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.OpenRoomUtils
import com.global.live.ui.live.utils.ReportUtils
import com.global.live.utils.RtlUtils
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.utils.UserDetailsStat
import com.global.live.utils.adjust.AdjustEventUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.RtlImageView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.ViewWrapper
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.live.widget.pag.MyPAGView
import com.global.live.widget.user.AvatarExtView
import com.global.live.ui.live.view.AvatarView
import com.global.resource.R as ResR
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.android.synthetic.main.activity_user_details2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

// This part of UserDetails2Activity binds a loaded user's data to the
// header, badges, status line, relation block and tabs. The members it relies on are declared elsewhere:
//   private fun dp50: Int
//   private fun dp49: Int
//   private fun dp34: Int
//   private fun dp48: Int
//   fun setDress(value: Boolean?)
//   private fun setSuperMedal()
//   private fun setWearMedal(data: ArrayList<MedalJson>?)
//   fun eventShowProfile()
//   fun eventProfileTab(position: Int)
//   private fun setMedalList(data: MemberJson?)
//   private fun initHeaderHeight()
//   private fun setRelationAvatarCp(topRelationInfo: RelationUserInfoJson?)
//   private fun setVipDecoration()
//   fun setFeeling()
//   private fun setFollow()
//   fun setTopData()
class UserDetails2Activity : BaseActivity(), View.OnClickListener, SlideHideCallback {

    /**
     * Names of the Intent extras; open() and the reading code write the same keys as literal
     * strings, so a key changed here has to be changed in those places too.
     */
    companion object {
        const val KEY_FROM = "from"
        const val KEY_FROM_POST_ID = "from_post_id"
        const val KEY_ID = "id"
        const val KEY_POSITION = "position"
        const val KEY_TAB = "tab"
        /**
         * Starts the profile for a positive user id; an id of 0 or less starts nothing. The tab
         * extra is written only for 0, 1 or 2, so for example tab = 5 leaves it absent,
         * getIntExtra then yields -1 and the member's default_tab picks the opening page in
         * setUserInfo.
         */
        @JvmStatic
        fun open(
            context: Context,
            id: Long = 0,
            from: Int? = -1,
            position: Int? = -1,
            tab: Int = 1,
            from_post_id: Long = 0
        ) {
            if (id <= 0) {
                return
            }

            val intent = Intent(context, UserDetails2Activity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("from", from)
            intent.putExtra("position", position)
            if (tab in 0..2) {
                intent.putExtra("tab", tab)
            }
            intent.putExtra("from_post_id", from_post_id)
            context.startActivity(intent)
        }
    }

    /**
     * Set when initView runs; onDestroy subtracts it from the current time to report the visit
     * length in whole seconds.
     */
    var startTime: Long = 0L
    /**
     * Created in initView. The isDress setter and setUserInfo use these fragments, so neither may
     * run before initView, since reading an uninitialized lateinit property throws.
     */
    private lateinit var profileFragment: ProfileFragment
    private lateinit var postFragment: UserPostFragment
    private lateinit var trackFragment: TrackFragment

    /**
     * Wraps ll_header so setTrueHeight can resize the header image; set in initView and used by
     * the dress-mode switch and by the pull-down stretch in initScrll.
     */
    private var ivTopWrapper: ViewWrapper? = null
    /**
     * API clients are created on first use and then reused for the activity's lifetime.
     */
    private val accountApi: AccountApi by lazy { AccountApi() }
    private val userApi: UserApi by lazy { UserApi() }
    private val dressApi: DressApi by lazy { DressApi() }
    private val liveApi: LiveApi by lazy { LiveApi() }
    /**
     * Null until the first successful accountInit response reaches setUserInfo. onClick ignores
     * every tap while it is null, and the follow, block and event handlers change it in place
     * before redrawing.
     */
    var memberJson: MemberJson? = null
    val id: Long get() = userId
    private var userId: Long = 0L
    /**
     * Only values of 0 or more make updateMember, onBlock and unblock post events back to that
     * list.
     */
    var position: Int? = -1  //传入前界面列表中点击的index，用于通过事件更新列表中相应的记录
    var from: Int? = -1
    var tab: Int = -1
    /**
     * Marks that data must be reloaded: onPause and refreshMemberEvent (while not resumed) set it,
     * onResume then calls getUserData, and getUserData clears it at its start.
     */
    private var isRefresh = false
    var userDressWidth = 0
    /**
     * Resting height of the header image in pixels, chosen by the isDress setter; onHeaderMoving
     * adds the pull distance to it.
     */
    private var imgMaxHeight = 0
    var mBigSuperMedalAdapter: BigSuperMedalAdapter? = null
    private var extraHeight = 0 //需要额外显示的顶部高度
    /**
     * Scroll distance over which the header collapses, computed in initHeaderHeight; it stays 0
     * until that layout pass has run.
     */
    private var topScrollHeight = 0F
    /**
     * Guards initViewPager so tabs and fragments are added only on the first successful load,
     * although getUserData runs again on every refresh.
     */
    private var isViewpagerInit = false
    /**
     * Room reserved under the status chip for the online line or live-room icon, computed in
     * setUserInfo and reused by the offset listener to decide when the status chips still accept
     * taps.
     */
    var userStatusBottom = 0
    /**
     * haveMedal and haveBigMedal record which medal rows are shown; changeBarHeight and
     * changeBarHeightWithMedal each read both to size the app bar.
     */
    private var haveMedal: Boolean = false

    /**
     * Current status-bar icon mode passed to StatusBarCompat.setLightStatusBar; it starts false
     * and is flipped only when the title fade crosses half opacity.
     */
    private var dark: Boolean = false
    private var haveBigMedal = false
    /**
     * Pager pages in display order, filled once by initViewPager; in right-to-left layouts the
     * list is reversed, so a page index and its logical tab differ.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Header height in pixels used in layout sums, starting at 0.8933333 of the screen width
     * (964.8 on a 1080-pixel screen) and raised to 1.157 or 1.52 widths by the medal methods.
     */
    private var topHeight = UIUtils.getScreenWidth() * 0.8933333f
    private var dp201 = UIUtils.dpToPx(201f)
    private var dp147 = UIUtils.dpToPx(147f)
    private var dp58 = UIUtils.dpToPx(58f)
    private var dp4 = UIUtils.dpToPx(4f)
    private var dp10 = UIUtils.dpToPx(10f)
    /**
     * Converted on first use, when resources are available.
     */
    private val dp50: Int by lazy { UIUtils.dpToPx(50f) }
    private val dp25: Int by lazy { UIUtils.dpToPx(25f) }
    private val dp49: Int by lazy { UIUtils.dpToPx(49f) }
    private val dp63: Int by lazy { UIUtils.dpToPx(63f) }
    private val dp34: Int by lazy { UIUtils.dpToPx(34f) }
    private val dp48: Int by lazy { UIUtils.dpToPx(48f) }
    private val dp16: Int by lazy { UIUtils.dpToPx(16f) }

    /**
     * Cleared by hideScrllRunnable; onDestroy removes any pending post of that runnable from
     * smartRefresh.
     */
    var isDressScrll: Boolean = false

    // Switches the header and refresh behaviour between dress mode and normal mode
    var isDress: Boolean? = null
        set(value) {
            // The new value is pushed to both header layouts and all three fragments on every
            // assignment, even when it equals the current one.
            findViewById<UserDetailsTopMainLayout>(R.id.userDetailsTopMainLayout).isDress = value
            findViewById<UserDetailsTopVisitorLayout>(R.id.userDetailsTopVisitorLayout).isDress = value
            postFragment.isDress = value
            trackFragment.isDress = value
            profileFragment.isDress = value

            // Refresh and header settings are reconfigured only on a real change. The field starts
            // null, so the first isDress = false from setUserInfo still differs and runs the
            // normal-mode branch; later binds assigning false again skip it.
            if (field != value) {
                if (value == true) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnablePureScrollMode(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setReboundDuration(1000)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setDragRate(0.6f)
                    this.ivTopWrapper?.setTrueHeight(UIUtils.getScreenWidth())
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setHeaderMaxDragRate(1.0f)
                    (findViewById<WebImageView>(R.id.win_header_bg).hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    (findViewById<WebImageView>(R.id.win_header_bg).hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    findViewById<FilletLabelTextView>(R.id.flt_header_bg).visibility = View.GONE
                    // Dress mode uses a 16:9 image height, for example 1080 * 9 / 16 = 607 pixels
                    // after truncation.
                    imgMaxHeight = (UIUtils.getScreenWidth() * 9f / 16f).toInt()
                    this.ivTopWrapper?.setTrueHeight(this.imgMaxHeight)
                    findViewById<WebImageView>(R.id.win_header_bg).requestLayout()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnablePureScrollMode(true)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setReboundDuration(300)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setDragRate(0.5f)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).setHeaderMaxDragRate(2.5f)
                    (findViewById<WebImageView>(R.id.win_header_bg).hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    findViewById<FilletLabelTextView>(R.id.flt_header_bg).visibility = View.VISIBLE
                    // Ends any refresh still in progress, reporting it as unsuccessful.
                    finishRefresh(false)
                    // Normal mode uses two thirds of the width, for example 1080 * 2 / 3 = 720
                    // pixels.
                    imgMaxHeight = (UIUtils.getScreenWidth() * 2f / 3f).toInt()
                    this.ivTopWrapper?.setTrueHeight(this.imgMaxHeight)
                    findViewById<WebImageView>(R.id.win_header_bg).requestLayout()
                }
            }
            // Stored only after the comparison above, so the check always compares against the
            // previous value.
            field = value
        }


    /**
     * Clears isDressScrll when run; onDestroy removes it from smartRefresh's pending callbacks.
     */
    val hideScrllRunnable: Runnable by lazy {

        Runnable {
            if (isDressScrll) {
                isDressScrll = false
            }
        }
    }

    /**
     * True until the first setUserInfo call picks the opening tab and sends the show events; later
     * binds skip that block.
     */
    private var isFirst = true

    // Slides the post-create button back into view
    val showPublicPostAnimator: ObjectAnimator by lazy {
        // Animates the button back to zero offset over 500 ms.
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_post_create), "translationX", 0f)
            .setDuration(500L)
    }

    // Slides the post-create button off the screen edge
    val hidePublicPostAnimator: ObjectAnimator by lazy {
        // The 70 dp offset is negated in right-to-left layouts so the button moves toward the edge
        // on that side.
        ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_post_create), "translationX",
            UIUtils.dpToPxF(if (RtlUtils.isRtl()) -70f else 70f)
        ).setDuration(500L)
    }

    /**
     * isShow tracks whether the button is shown or animating in; hidePublic animates it out only
     * when this is true, and showPublicRunnable sets it back.
     */
    private var isShow = true
    /**
     * isShowRunnable alternates with each hide/show pair: hidePublic acts only while it is true
     * and sets it false, showPublic acts only while it is false and sets it true, so repeated
     * calls of the same kind are ignored.
     */
    private var isShowRunnable = true

    /**
     * Posted by showPublic after a delay; it cancels the hide animation before starting the show
     * animation so the two do not run on translationX at the same time.
     */
    val showPublicRunnable: Runnable by lazy {
        Runnable {
            isShow = true
            hidePublicPostAnimator.cancel()
            showPublicPostAnimator.start()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_details2
    }

    /**
     * The transparent status bar for API levels below 23 and the full-screen flag are applied
     * before super.onCreate; the light-icon mode is set afterwards from dark, which is still false
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        if (Build.VERSION.SDK_INT < 23) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        super.onCreate(savedInstanceState)
        StatusBarCompat.setLightStatusBar(window, dark)
    }

    /**
     * Reads the extras, builds the three fragments, sizes the title bar for the status bar, wires
     * clicks, chooses the self or visitor layout and starts the first load. The request runs
     * asynchronously, so the setup after the getUserData call continues without waiting for it.
     */
    override fun initView() {
        startTime = System.currentTimeMillis()
        smartRefresh.setEnableLoadMore(false)
        // 将用户ID设置为从活动的Intent中获取的ID。
        userId = intent.getLongExtra("id", 0L)
        from = intent.getIntExtra("from", -1)
        position = intent.getIntExtra("position", -1)
        // 如果memberJson不为空且memberJson的id不为空，则将用户ID设置为memberJson的id。
        if (memberJson?.id != null) {
            userId = memberJson?.id!!
        }

        // All three fragments are created for the same userId; initViewPager adds them to the
        // pager after the first response.
        profileFragment = ProfileFragment.newInstance(userId)
        // 将postFragment初始化为UserPostFragment的实例。
        postFragment = UserPostFragment.newInstance(userId)
        // 将trackFragment初始化为TrackFragment的实例。
        trackFragment = TrackFragment.newInstance(userId)

        postFragment.setFrom(from)

        // extraHeight is the status-bar height. The 44 dp title bar grows by it and pads its
        // content below it, the tab indicator sits under both, and view_appbar_top is pulled up by
        // the same sum plus 4 dp. At 3x density with a 72-pixel status bar the title is 132 + 72 =
        // 204 pixels tall and the bottom margin is -216.
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        // 调整界面效果
        fl_title.layoutParams.height =
            UIUtils.dpToPx(44f) + extraHeight
        fl_title.setPadding(0, extraHeight, 0, 0)
        // Starts fully transparent; the app bar offset listener fades it in as the header scrolls
        // away.
        fl_title.alpha = 0f
        (fl_indicator.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            extraHeight + UIUtils.dpToPx(44f)
        (view_appbar_top.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            -(extraHeight + UIUtils.dpToPx(44f)) - dp4

        ivTopWrapper = com.global.live.widget.ViewWrapper(ll_header)

        // Listeners are attached before any data arrives, so drags and scrolls are tracked from
        // the start.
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
        // The own profile gets the edit icons, the own bottom bar and the main header; anyone else
        // gets the follow/chat bar, the more icons and the visitor header.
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
            // Official accounts get no more icon, so the report and block sheet cannot be opened
            // from it.
            if (OfficialUtils.isOfficial(userId)) {
                ic_nav_edit.visibility = View.GONE
                ic_nav_edit2.visibility = View.GONE
            }

            userDetailsTopMainLayout.visibility = View.GONE
            userDetailsTopVisitorLayout.visibility = View.VISIBLE
        }
        // Retrying from the empty view repeats the first-load path, including showEnter.
        getEmptyView()?.setOnRefreshClick { getUserData(true) }
        getUserData(true)

        userGenderAndVipLayout.setMinLineHeight(UIUtils.dpToPx(22f))

        // Post and track lists get at least the space left under the header, and never less than
        // 400 dp. For example 2340 - 964.8 = 1375 pixels beats 400 dp = 1200 pixels at 3x density,
        // so 1375 is used.
        var height = (UIUtils.getScreenHeight() - topHeight)
        val minHeight = UIUtils.dpToPxF(400f)
        if (height < minHeight) {
            height = minHeight
        }
        postFragment.setMinHeight(height.toInt())
        trackFragment.minHeight = height.toInt()


        userGenderAndVipLayout.wealthLevelView?.setOnClickListener(this)
        userGenderAndVipLayout.charmLevelView?.setOnClickListener(this)

        // Takes 201/375 of the screen width with integer division but never less than 201 dp: 1080
        // * 201 / 375 = 578, which is below 603 at 3x density, so 603 is kept.
        userDressWidth = UIUtils.getScreenWidth() * 201 / 375
        if (userDressWidth < dp201) {
            userDressWidth = dp201
        }

        userGenderAndVipLayout.charmLevelView?.setOnClickListener(this)
        classicsHeader.setOnClickListener(this)
        // capitalize upper-cases only the first character of the resource text.
        tv_complete_material.text = getString(com.global.resource.R.string.Complete_mat).capitalize()

        // Taps on the medal row and on its title both open the medal web page in onClick.
        ll_medal_container.setOnClickListener(this)
        ll_medal_title.setOnClickListener(this)

        // 更新超级徽章信息
        initSuperMedal()

    }

    /**
     * Builds the tabs Post, Relation and Honor, plus the SVIP honor wall when vip_honor_show is
     * true, and connects the indicator to the pager. It runs once, so whether the fourth tab
     * exists depends only on the first successful response.
     */
    private fun initViewPager(userInfo: MemberJson?) {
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
            // Titles and fragments are reversed together so each title stays paired with its page.
            fragments.reverse()
            indicatorTitles.reverse()
        }

        // Keeps up to three pages on each side of the current one in memory, which covers every
        // tab when there are four.
        viewpager.offscreenPageLimit = 3
        var mAdapter = UserDetailsNavigatorAdapter(indicatorTitles)
        mAdapter.registerViewPager(viewpager)
        val navigator = CommonNavigator(this)
        // With four tabs the indicator stops stretching titles and gives each a minimum width of
        // an equal share. If the indicator is not measured yet (width 0), the screen width minus 8
        // dp is used, e.g. (1080 - 24) / 4 = 264 pixels at 3x density.
        if (indicatorTitles.size > 3 ){
            navigator.isAdjustMode = false
            val actWidth = if(indicator.width>0) indicator.width.toFloat() else UIUtils.getScreenWidth()-8.dp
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

            // Tab events are sent only once member data exists; eventProfileTab maps the page
            // index back to the logical tab.
            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                if (memberJson != null) {
                    eventProfileTab(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })

        // Only a positive tab moves the pager here, mirrored in right-to-left layouts: tab 1 with
        // four pages opens page 4 - 1 - 1 = 2. setUserInfo selects the tab again on the first
        // bind.
        tab = intent.getIntExtra("tab", -1)
        if (tab > 0) {
            if (RtlUtils.isRtl()) {
                viewpager!!.currentItem = fragments.size - 1 - tab
            } else {
                viewpager!!.currentItem = tab
            }
        }
    }

    /**
     * Sets up the super-medal grid with three vertical columns; the item decoration adds no
     * offsets.
     */
    private fun initSuperMedal() {
        mBigSuperMedalAdapter = BigSuperMedalAdapter(this)
        rcl_super_medal.adapter = mBigSuperMedalAdapter
        val layoutManager = StaggeredGridLayoutManager(3, LinearLayout.VERTICAL)
        rcl_super_medal.layoutManager = layoutManager
        rcl_super_medal.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * Gives the adapter the current member, then requests title medals. A null response or list
     * counts as zero and hides the grid; a non-empty list fills it and enlarges the app bar.
     * body_list goes to the profile fragment in both cases.
     */
    private fun setSuperMedal() {
        mBigSuperMedalAdapter?.setMemberJson(memberJson)
        liveApi.getUserTitleMedals(userId, false)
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
                profileFragment.setBigMedalList(it?.body_list)
            })
    }

    /**
     * Rebuilds the worn-medal row from scratch, so repeated binds do not stack icons. It stops
     * when there are no medals or the new-medal switch is explicitly false; a missing config or
     * switch still shows the row.
     */
    private fun setWearMedal(data: ArrayList<MedalJson>?) {
        ll_medal_container.removeAllViews()
        val medalCount = data?.size ?: 0

        if (medalCount <= 0 || LiveConfig.liveConfig.new_medal_config?.switch == false) {
            return
        }

        ll_medal_container.visibility = View.VISIBLE

        data?.forEachIndexed { index, medalJson ->
            val medalSize =
                (UIUtils.getScreenWidth() - UIUtils.dpToPx(31f) - UIUtils.dpToPx(11f) * 4) / 5
            // Five icons fit one row: the width minus 31 dp and four 11 dp gaps, divided by five.
            // At 1080 pixels and 3x density that is (1080 - 93 - 132) / 5 = 171 pixels; each icon
            // after the first gets the 11 dp start margin.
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

    /**
     * Sends the page-show event only when the entry source is positive, as my_profile for the own
     * page or other_profile otherwise. The pager index is mapped back to the logical tab, and
     * from_post_id is added only when positive.
     */
    fun eventShowProfile(){
        val from_post_id=intent.getLongExtra("from_post_id",0)
        if(AccountManager.getInstance().isSelf(id)){
            if((from?:-1)>0){
                val map= HashMap<String, Any?>()
                map["from"]=from
                map["page_type"]=if(isDress==true) "virtual" else "normal"
                // Tab order is mirrored in right-to-left layouts
                val _position=if(RtlUtils.isRtl()) fragments.size-findViewById<ViewPager>(R.id.viewpager).currentItem-1 else findViewById<ViewPager>(R.id.viewpager).currentItem
                map["tab"] = when(_position){
                    0->"post"
                    1->"relation"
                    2->"track"
                    3->"sviphonor"
                    else->null
                }
                map["peer_complete"] = memberJson?.profile_rate
                if(from_post_id>0L){
                    map["from_post_id"]=from_post_id
                }
                map["mood_id"]=memberJson?.feeling?.id
                liveEvent(this@UserDetails2Activity,
                    "show",
                    "my_profile",
                    map)
            }
        }else{
            if((from?:-1)>0){
                val map= HashMap<String, Any?>()
                map["from"]=from
                map["page_type"]=if(isDress==true) "virtual" else "normal"
                map["from_id"]=HiyaBase.getMid()
                map["app_name"]=memberJson?.app_name
                // Unknown or null relation codes are sent as an empty string.
                map["relation"]= when(memberJson?.relation){
                    0->"normal"
                    1->"follow"
                    2->"follow-back"
                    3->"fans"
                    else->""
                }
                // Tab order is mirrored in right-to-left layouts
                val _position=if(RtlUtils.isRtl()) fragments.size-findViewById<ViewPager>(R.id.viewpager).currentItem-1 else findViewById<ViewPager>(R.id.viewpager).currentItem
                map["tab"] = when(_position){
                    0->"post"
                    1->"relation"
                    2->"track"
                    3->"sviphonor"
                    else->null
                }
                map["peer_complete"] = memberJson?.profile_rate
                map["peer_gender"] = memberJson?.gender
                map["peer_id"] = memberJson?.id
                if(from_post_id>0L){
                    map["from_post_id"]=from_post_id
                }
                map["mood_id"]=memberJson?.feeling?.id
                liveEvent(this@UserDetails2Activity,
                    "show",
                    "other_profile",
                    map)
            }
        }
    }

    /**
     * Reports a tab view once member data exists. In right-to-left layouts the pager index is
     * mirrored, e.g. page 0 of four reports index 3, sviphonor.
     */
    fun eventProfileTab(position: Int) {
        val p=if (RtlUtils.isRtl()) fragments.size - position - 1 else position
        if(memberJson!=null) {
            val map = HashMap<String, Any?>()
            map["tab"] = when (p) {
                0 -> "post"
                1 -> "relation"
                2 -> "track"
                3->"sviphonor"
                else -> null
            }
            liveEvent(this, "show", "profile_tab", map)
        }
    }

    /**
     * Opens the more sheet for another user: Report is always offered, then Block unless
     * is_blocked is true, or Unblock when it is. String resource ids double as item tags, so the
     * listener branches on them.
     */
    private fun checkOnePerson(){
        UserDetailsStat.stat("more",memberJson,isDress,this)
        memberJson?.let {member->
            val data = ArrayList<BaseSelectBottomSheet.OptionItem>()

            data.add(
                BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(ResR.string.Report),
                    ResR.string.Report)
            )
            if (member.is_blocked != true){
                data.add(
                    BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(ResR.string.Block),
                        ResR.string.Block)
                )
            }else{
                data.add(
                    BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(ResR.string.Unblock),
                        ResR.string.Unblock)
                )
            }

            val dialog = SelectBottomSheet(this, object : BaseSelectBottomSheet.OnSheetItemClickListener{
                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {

                    // Blocking waits for confirmation in the dialog; the more_block stat is sent
                    // as soon as the dialog is shown, whether or not it is confirmed.
                    if (tag == ResR.string.Block) {
                        GLAlertDialog.Builder(this@UserDetails2Activity)
                            .setMessage(ResR.string.If_you_block_someone_unfollow_each_other,
                                ResR.string.Block_this_user)
                            .setConfirm(ResR.string.ok) { view: View? -> onBlock() }
                            .show()
                        UserDetailsStat.stat("more_block",memberJson,isDress,this@UserDetails2Activity)
                    } else if (tag == ResR.string.Unblock) {
                        unblock()
                    }  else if (tag == ResR.string.Report) {
                        ReportUtils.report(this@UserDetails2Activity, "user", null, id)
                        UserDetailsStat.stat("more_report",memberJson,isDress,this@UserDetails2Activity)

                    }
                }

            })
            dialog.addItems(data)
            dialog.showOption()

        }
    }

    /**
     * Handles every registered view by comparing v with views looked up by id. Nothing happens
     * before memberJson is loaded, and the branches run only when FastClickUtils.isFastClick()
     * returns true.
     */
    override fun onClick(v: View?) {
        if (memberJson == null) return
        if (FastClickUtils.isFastClick()) {
            if (v == findViewById<FilletLinearLayout>(R.id.fl_follow)) {
                // Not following (atted null or 0) follows at once; any other value asks for
                // confirmation before onFollow cancels. The follow stat is logged on the tap in
                // both cases.
                if (memberJson?.atted == null || memberJson?.atted == 0) {
                    onFollow()
                } else {
                    GLAlertDialog.Builder(this@UserDetails2Activity)
                        .setMessage(com.global.resource.R.string.Unfollow_this_user)
                        .setConfirm(com.global.resource.R.string.Unfollow) {
                            onFollow()
                        }
                        .show()
                }
                UserDetailsStat.stat("follow", memberJson, isDress, this)
            } else if (v == findViewById<FilletLinearLayout>(R.id.fl_chat)) {
                ChatProxy.open(this@UserDetails2Activity, memberJson!!)
                UserDetailsStat.stat("chat", memberJson, isDress, this)
            } else if (v == findViewById<FilletConstraintLayout>(R.id.fl_information)) {
                if (AccountManager.getInstance().isSelf(id)) {
                    EditInfoActivity_V2.open(this, "profile_page")
                } else {
                    checkOnePerson()
                }
                UserDetailsStat.stat("complete", memberJson, isDress, this)
            } else if (v == findViewById<View>(R.id.view_dress) || v == findViewById<RtlImageView>(R.id.ic_nav_edit) || v == findViewById<RtlImageView>(R.id.ic_nav_edit2)) {
                // The background area and both edit/more icons share one action: the background
                // editor on the own page, the more sheet on anyone else's.
                if (AccountManager.getInstance().isSelf(id)) {
                    UserBackGroundViewActivity.open(this, memberJson?.homepage_background)
                } else {
                    checkOnePerson()
                }
                UserDetailsStat.stat("complete", memberJson, isDress, this)
            } else if (v == findViewById<RtlImageView>(R.id.ic_arrow_left)) {
                onBackPressedDispatcher.onBackPressed()
            } else if (v == findViewById<LinearLayout>(R.id.ll_user_id)) {
                // Copies zyid when present, otherwise the numeric id, otherwise an empty string.
                val id = memberJson?.zyid ?: memberJson?.id ?: ""
                TBUtils.copyTxt(id.toString(), com.global.resource.R.string.copied)
            } else if (v == findViewById<MyPAGView>(R.id.iv_lottie_liveroom)) {
                // A video room takes priority when video is present and opens only if both its
                // room and session ids are set. The show_room fallback is reached only when video
                // is null, because the let block otherwise returns Unit, which is not null.
                memberJson?.video?.let {
                    val roomId = it.video_room_id
                    val sessionId = it.video_session_id
                    if (roomId != null && sessionId != null){
                        LiveRoomSwitchManager.openVideoRoom(
                            this@UserDetails2Activity,
                            roomId,
                            sessionId,
                            "user_space"
                        )
                    }

                } ?:let {
                    memberJson?.show_room?.let { show_room ->
                        val roomId = show_room.room_id
                        OpenRoomUtils.openRoom(this@UserDetails2Activity, roomId, "user_space")
                    }
                }

            } else if (v == findViewById<AvatarExtView>(R.id.wiv_cover)) {
                // Opens the viewer with one image whose rect is the avatar's on-screen bounds; the
                // URLs stay unset when avatar_urls is null.
                val listImage = ArrayList<ImageJson>()
                val imageJson = ImageJson()
                val rect = Rect()
                findViewById<AvatarExtView>(R.id.wiv_cover).avatarView.getGlobalVisibleRect(rect)
                imageJson.type = 0
                val urls = memberJson?.avatar_urls
                if (urls != null) {
                    imageJson.raw_url = urls.getOrigin()
                    imageJson.down_url = urls.getOrigin()
                    imageJson.thumb_url = urls.lowResolution
                }
                imageJson.rect = rect
                listImage.add(imageJson)
                MediaBrowseActivity.open(this, listImage)
                UserDetailsStat.stat("head", memberJson, isDress, this)
            } else if (v == findViewById<AvatarView>(R.id.wiv_cover_cp)) {
                // Opens the partner's profile with from = 1 and position = 0, and only for a
                // positive id.
                val id =
                    memberJson?.top_rl_info?.member?.id ?: 0L
              if (id>0){
                  open(this, id, 1, 0)
              }

            } else if (v == findViewById<ImageView>(R.id.iv_post_create)) {
                // While the button is slid away, a tap only brings it back at once; a tap while it
                // is shown opens the post editor.
                if (isShow) {
                    PostCreateActivity.open(this, 0, null, "discover_own_my_sapce")
                } else {
                    showPublic(0)
                }
            } else if (v == findViewById<FilletLinearLayout>(R.id.fl_bottom_post)) {
                PostCreateActivity.open(this, 0, null, "discover_own_my_sapce")
                UserDetailsStat.stat("post", memberJson, isDress, this)
            } else if (v == findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).wealthLevelView) {
                SchemeUtils.openActivityByUrl(
                    this,
                    LiveConfig.liveConfig.web_url_config?.level_url,
                )
            } else if (v == findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).charmLevelView) {
                SchemeUtils.openActivityByUrl(
                    this,
                    LiveConfig.liveConfig.web_url_config?.charm_url,
                )
            } else if (v == findViewById<FilletLinearLayout>(R.id.fll_user_status2)) {
                if (AccountManager.getInstance().isSelf(id)) {
                    // Own page with a mood offers Change or End; own page without one opens the
                    // mood picker directly; another user's page opens the care sheet. The
                    // mypage_state click is logged in every case.
                    if (memberJson?.feeling != null) {
                        //修改状态
                        val optionData = java.util.ArrayList<BaseSelectBottomSheet.OptionItem>()
                        optionData.add(
                            BaseSelectBottomSheet.OptionItem(
                                getString(com.global.resource.R.string.Change_State),
                                com.global.resource.R.string.Change_State
                            )
                        )
                        optionData.add(
                            BaseSelectBottomSheet.OptionItem(
                                getString(com.global.resource.R.string.End_State),
                                com.global.resource.R.string.End_State
                            )
                        )
                        val selectSheet = SelectBottomSheet(
                            this,
                            object : BaseSelectBottomSheet.OnSheetItemClickListener {
                                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                                    when (tag) {
                                        // The picker's result replaces the feeling locally and
                                        // redraws the chips before the change is logged.
                                        com.global.resource.R.string.Change_State -> {
                                            //重新设置mood
                                            ChooseMoodSheet(
                                                this@UserDetails2Activity,
                                                memberJson?.feeling,
                                                false,
                                                "mood_state_mypage",
                                                {
                                                    //更新
                                                    memberJson?.feeling = it
                                                    setFeeling()
                                                    var map =
                                                        HashMap<String, Any?>().apply {
                                                            put("type", "change")
                                                            put("from", "mood_state_mypage")
                                                            put("mood_id", it?.id)
                                                        }
                                                    liveEvent(
                                                        this@UserDetails2Activity,
                                                        "click",
                                                        "state_update",
                                                        map
                                                    )
                                                }).showOption()
                                        }
                                        com.global.resource.R.string.End_State -> {
                                            // Ending the mood sends 0 to the server and clears the
                                            // local feeling only on success; bindUntilEvent ties
                                            // the request to the activity lifecycle.
                                            AccountApi().setFeeling(0).mainThread().compose(
                                                bindUntilEvent()
                                            ).progressSubscribe({
                                                    //成功
                                                    memberJson?.feeling = null
                                                    setFeeling()
                                                    var map =
                                                        HashMap<String, Any?>().apply {
                                                            put("type", "end")
                                                            put("from", "mood_state_mypage")
                                                        }
                                                    liveEvent(
                                                        this@UserDetails2Activity,
                                                        "click",
                                                        "state_update",
                                                        map
                                                    )
                                                }, this@UserDetails2Activity)

                                        }
                                        else -> {}
                                    }

                                }

                            })
                        selectSheet.addItems(optionData)
                        selectSheet.showOption()
                    } else {
                        ChooseMoodSheet(
                            this,
                            null,
                            false,
                            "mood_state_mypage",
                            {
                                memberJson?.feeling = it
                                setFeeling()
                                var map =
                                    HashMap<String, Any?>().apply {
                                        put("type", "new")
                                        put("from", "mood_state_mypage")
                                        put("mood_id", it?.id)
                                    }
                                liveEvent(
                                    this@UserDetails2Activity,
                                    "click",
                                    "state_update",
                                    map
                                )
                            }).showOption()
                    }
                } else {
                    //用户查看别人的页面
                    OtherMoodCareSheet(this, memberJson).showOption()
                }
                var map =
                    HashMap<String, Any?>().apply {
                        put("mood_id", memberJson?.feeling?.id)
                        put("me_other", AccountManager.getInstance().isSelf(id))
                    }
                liveEvent(this, "click", "mypage_state", map)
            } else if (v == findViewById<View>(R.id.fl_cp_container2)){
                SchemeUtils.openActivityByUrl(this, memberJson?.relation_info?.link_url)
            }

            else if (v == findViewById<LinearLayout>(R.id.ll_medal_container) || v == findViewById<LinearLayout>(R.id.ll_medal_title)){
                // On another user's page the otherMid JSON is added as other_info; the from marker
                // is then added to the resulting URL for both own and other pages.
                val url = LiveConfig.liveConfig.new_medal_config?.url
                val base = HiyaBase
                val finalUrl = if (!base.isSelf(memberJson?.id)) {
                    SchemeURIWrapper.addQueryParameterDecodeValue(
                        url,
                        "other_info",
                        """{"otherMid":${memberJson?.id ?: memberJson}}"""
                    )
                } else {
                    url
                }
                val newUrl = SchemeURIWrapper.addQueryParameterDecodeValue(
                    finalUrl,
                    "other_info",
                    """{"from":"medal_me"}"""
                )
                SchemeUtils.openActivityByUrl(this, newUrl)

            }
        }
    }

    /**
     * Records that the big-medal grid is shown and resizes the app bar. With worn medals too,
     * topHeight becomes 1.52 widths and the ratio 1.7, otherwise 1.157 widths and 1.3; on a
     * 1080-pixel screen that is 1641.6 or 1249.56 pixels.
     */
    private fun changeBarHeightWithMedal() {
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

    /**
     * Counterpart of changeBarHeightWithMedal for the worn-medal row; whichever of the two runs
     * second sees both flags and picks the taller size, so their order does not matter.
     */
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

    /**
     * Chooses among four states: worn medals show the title row; the own page without worn medals
     * shows a hint that depends on medal_cnt; another user with zero medals hides both views
     * without resizing; another user with medals but none worn shows the title and the
     * No_medals_yet hint.
     */
    private fun setMedalList(data: MemberJson?) {
        // A missing count shows as 0.
        tv_medal_cnt.text = (data?.medal_cnt ?: 0).toString()
        if (data?.wear_medal_list != null && data.wear_medal_list!!.isNotEmpty()) {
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
            changeBarHeight()
            ll_medal_title.visibility = View.VISIBLE
            tv_you_haven_won_a_medal_yet.setText(R.string.No_medals_yet)
            tv_you_haven_won_a_medal_yet.visibility = View.VISIBLE
        }
    }

    /**
     * Connects pull-to-refresh and app bar scrolling to the header image, title bar, status bar
     * and post button.
     */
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
                // Stretches the header by the pull distance, e.g. 720 + 150 = 870 pixels while
                // pulled 150 pixels in normal mode.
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
        // verticalOffset is 0 when expanded and negative as the header scrolls up; ref keeps the
        // last distance so repeated callbacks with the same offset leave the button alone.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alphaHeight = 0.6f * topScrollHeight

            // Re-show the post button with a delay once the offset actually changes
            if (iv_post_create.visibility == View.VISIBLE && ref != -verticalOffset) {
                // hidePublic followed by showPublic(700) slides the button out and re-arms a 700
                // ms return, so it reappears 700 ms after the last offset change.
                hidePublic()
                showPublic(700)
            }

            ref = -verticalOffset
            // The title fades in over the last 40% of topScrollHeight. With topScrollHeight = 500,
            // alphaHeight is 300 and a distance of 400 gives (400 - 300) / (500 - 300) = 0.5.
            // Until initHeaderHeight has run, topScrollHeight is 0, so any upward scroll gives
            // full opacity.
            if (-verticalOffset > alphaHeight) {
                var alp: Float
                if (-verticalOffset < topScrollHeight) {
                    alp = (-verticalOffset - alphaHeight) / (topScrollHeight - alphaHeight)
                } else {
                    alp = 1.0f
                }
                fl_title.alpha = alp
                // The icon mode and the title's clickability change only when the alpha crosses
                // 0.5, so StatusBarCompat is not called on every frame.
                if (alp < 0.5f) {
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
                // Back in the lower 60%, the title is hidden and the icon mode is reset if it was
                // dark.
                if (dark) {
                    dark = false
                    StatusBarCompat.setLightStatusBar(
                        this@UserDetails2Activity.window, dark
                    )
                }
                fl_title.alpha = 0f
            }
            // Both status chips accept taps only while the scroll distance is at most
            // userStatusBottom + 34 dp.
            fll_user_status2.isClickable = -verticalOffset <= userStatusBottom + dp34
            fl_cp_container2.isClickable = -verticalOffset <= userStatusBottom + dp34
        })
    }

    // Once the header is laid out, computes the scroll range and places the overlay views below the status bar.
    private fun initHeaderHeight() {
        // The listener removes itself on its first callback, so each setUserInfo call adds one
        // single-use measurement. topScrollHeight is topHeight minus the status bar, 58 dp and the
        // header content height; e.g. 964.8 - 72 - 174 - 400 = 318.8 pixels.
        ll_header_content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ll_header_content.viewTreeObserver.removeGlobalOnLayoutListener(this)
                topScrollHeight = topHeight - extraHeight - dp58 - ll_header_content.getMeasuredHeight()
                val fLayoutParams = fll_online.layoutParams as ViewGroup.MarginLayoutParams
                // The online line and live-room icon sit 89 dp below the status bar, raised by 50
                // dp and 25 dp respectively in right-to-left layouts.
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

    /**
     * Shows the top relation partner's avatar and frame, or hides the block when there is no
     * partner member.
     */
    private fun setRelationAvatarCp(topRelationInfo: RelationUserInfoJson?) {
        val member = topRelationInfo?.member
        if (member != null) {
            fl_cover_cp.visibility = View.VISIBLE
            wiv_cover_cp.setAvatar(member)
            GlideLoader.loadWebP(wiv_cover_ext_cp, topRelationInfo?.avatar_frame)
        } else {
            fl_cover_cp.visibility = View.GONE
        }
    }

    /**
     * Binds one MemberJson to the whole page, on every successful load and on each resume of the
     * own page. memberJson is assigned first because setFollow, setTopData, setFeeling and the
     * medal methods read it. initHeaderHeight is queued, the status margin uses the current
     * topHeight, and the medal methods run last and may enlarge topHeight afterwards.
     */
    private fun setUserInfo(userInfo: MemberJson?, isUpdate: Boolean = false) {
        if (userInfo == null) return
        memberJson = userInfo
        // zyid is preferred; the numeric id is shown only when zyid is null.
        tv_user_id.text = "ID:${memberJson?.zyid ?: memberJson?.id}"

        userGenderAndVipLayout.setAristocracy(memberJson?.live_privilege)

        userGenderAndVipLayout.setRaXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout.setVipXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout.setXunzhangContainer(memberJson?.live_privilege, false)

        userGenderAndVipLayout.setWealthLevel(memberJson?.wealth_level)
        userGenderAndVipLayout.setCharmLevel(memberJson?.charm_level)
        userGenderAndVipLayout.setOutfitLevel(memberJson?.collection_level)

        val levelTag = memberJson?.live_privilege?.title_plate
        userGenderAndVipLayout.setInfluenceTitleCard(levelTag)
        userGenderAndVipLayout.setNamingPlate(memberJson?.id, memberJson?.nameplate)
        if (memberJson?.show_info?.is_show() == true) {
            userGenderAndVipLayout.showFeaturedTag()
        }
        userGenderAndVipLayout.updateView()
        // Gender 1 gets one header gradient; every other value, including null, gets the other.
        if (memberJson?.gender == 1) {
            val colors = intArrayOf(Color.parseColor("#71FF00C8"), Color.parseColor("#3EFF0F00"))
            flt_header_bg.filletViewModel.setColors(colors)
        } else {
            val colors = intArrayOf(Color.parseColor("#A10B8BFF"), Color.parseColor("#403BF4FF"))
            flt_header_bg.filletViewModel.setColors(colors)
        }

        // A special style replaces the plain ID text, falling back to userId when zyid is null.
        if (memberJson?.special_style != null) {
            specialIdView.setData(memberJson?.special_style, memberJson?.zyid ?: userId.toString())
            specialIdView.visibility = View.VISIBLE
            tv_user_id.visibility = View.GONE
        } else {
            specialIdView.visibility = View.GONE
            tv_user_id.visibility = View.VISIBLE
        }

        iv_user_country.setImageURI(memberJson?.flag?.url)
        tv_user_country.text = memberJson?.flag?.country ?: ""
        // 用户头像信息
        wiv_cover.setAvatar(memberJson)
        setRelationAvatarCp(memberJson?.top_rl_info)

        // 用户姓名/性别信息
        userNameGendeLayout.setData(memberJson, R.color.CT_1)
        userNameGendeLayout.setCampaignTag(memberJson?.live_privilege?.campaign_tags)

        // 用户昵称2
        tv_username2.text = memberJson?.name ?: ""

        // 在线/不在线 描述
        if (memberJson?.show_room == null && memberJson?.video?.live_on != 1) {
            // Reached when there is no show room and the video is not live. The online line then
            // appears only on another user's page with a non-empty description; online_status 1
            // uses full opacity, anything else 0.6.
            iv_lottie_liveroom.visibility = View.INVISIBLE
            iv_lottie_liveroom.stop()

            if (!AccountManager.getInstance().isSelf(userId) && !userInfo.online_desc.isNullOrEmpty()) {
                fll_online.visibility = View.VISIBLE
                tv_online_desc.text = userInfo.online_desc ?: ""
                if (userInfo.online_status == 1) {
                    tv_online_red.filletViewModel
                        .setFillColor(ContextCompat.getColor(this, R.color.CT_15))
                    tv_online_desc.alpha = 1.0f
                } else {
                    tv_online_red.filletViewModel
                        .setFillColor(ContextCompat.getColor(this, R.color.CT_4))
                    tv_online_desc.alpha = 0.6f
                }
            } else {
                fll_online.visibility = View.GONE
            }
        } else {
            // A show room or live video plays the room animation and hides the online line.
            iv_lottie_liveroom.visibility = View.VISIBLE
            iv_lottie_liveroom.setRepeatCount(0)
            iv_lottie_liveroom.play()
            fll_online.visibility = View.GONE
        }
        setFollow()
        setTopData()

        // 数据填充
        profileFragment.setData(userInfo)
        postFragment.setData(userInfo)
        trackFragment.setData(userInfo)

        val profileRate = memberJson?.profile_rate ?: 0
        tv_information_pro.text = getString(R.string.Information_Current, "${profileRate}")
        initHeaderHeight()
        // Resets to normal mode on each bind; only the first one changes the refresh setup, since
        // later ones assign the same value.
        isDress = false
        win_header_bg.setImageURI(userInfo.homepage_background)
        CrashLogProxy.LogWebIV("UserDetails2Activity", "setUserInfo", userInfo.homepage_background)
        // The red dot shows only when profile_reward_dot is exactly 1.
        if (userInfo.profile_reward_dot != 1) {
            tv_complete_material_red.visibility = View.GONE
        } else {
            tv_complete_material_red.visibility = View.VISIBLE
        }
        // Picks the opening tab once: an explicit tab extra of 0 or more wins, otherwise
        // default_tab 2 maps to 1, 3 to 2 and anything else to 0. Values above 2 fall back to 0,
        // so the SVIP wall is never the opening tab. E.g. default_tab 3 in a right-to-left layout
        // with three pages selects page 3 - 1 - 2 = 0.
        if (isFirst) {
            if (tab < 0) {
                tab = when (memberJson?.default_tab) {
                    2 -> 1
                    3 -> 2
                    else -> 0
                }
            }
            if (tab > 2 || tab < 0) {
                tab = 0
            }
            if (RtlUtils.isRtl()) {
                viewpager.setCurrentItem(fragments.size - 1 - tab, false)
            } else {
                viewpager.setCurrentItem(tab, false)
            }
            isFirst = false
            // The show event is sent after the pager position is set so its tab field is right;
            // the separate tab event is skipped when the pager sits on index 0.
            eventShowProfile()
            if (viewpager.currentItem > 0) {
                eventProfileTab(viewpager.currentItem)
            }
        }
        setFeeling()

        // Space under the status chip: 34 dp for the online line, 48 dp for the live icon,
        // otherwise 0, plus 50 dp in right-to-left layouts. With the online line at 3x density
        // left-to-right that is 102 pixels, and the margin becomes topHeight - content height -
        // 147 - 102.
        userStatusBottom = if (fll_online.visibility == View.VISIBLE) dp34 else
            if(iv_lottie_liveroom.visibility == View.VISIBLE) dp48 else 0
        userStatusBottom += if (RtlUtils.isRtl()) dp50 else 0
        val lp =
            fll_user_status.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin =
            (topHeight - ll_header_content.measuredHeight - dp49 - userStatusBottom).toInt()
        fll_user_status.requestLayout()

        // The relation block appears only on the own page with relation_info. An exp above -1,
        // including a null exp counted as 0, shows the first icon with the formatted score; -1 or
        // lower shows only the second icon.
        if (AccountManager.getInstance().isSelf(memberJson?.id)) {
            if (memberJson?.relation_info != null) {
                fl_cp_container.visibility = View.VISIBLE
                if (memberJson?.relation_info?.exp ?: 0 > -1) {
                    fl_cp_1.visibility = View.VISIBLE
                    iv_cp_2.visibility = View.INVISIBLE
                    iv_cp_1.glideLoad(memberJson?.relation_info?.icon)
                    tv_cp_name.text = getString(R.string.Hiya_profile_cp_words)
                    tv_cp_score.text = NumberUtils.getStepZhStr(memberJson?.relation_info?.exp?.toDouble() ?: 0.0, false)
                } else {
                    fl_cp_1.visibility = View.INVISIBLE
                    iv_cp_2.visibility = View.VISIBLE
                    iv_cp_2.glideLoad(memberJson?.relation_info?.icon)
                }
            } else {
                fl_cp_container.visibility = View.GONE
            }
        } else {
            fl_cp_container.visibility = View.GONE
        }

        // For block_relation 2 or 3 the bottom bar, online line and live icon are hidden after the
        // earlier steps showed them, and the post list switches to its block view.
        if (memberJson?.block_relation == 2 || memberJson?.block_relation == 3) {
            ll_bottom.visibility = View.GONE
            fll_online.visibility = View.GONE
            iv_lottie_liveroom.visibility = View.INVISIBLE
            iv_lottie_liveroom.stop()
            postFragment.setBlock(memberJson?.block_relation?:0)
            postFragment.showBlock()
        }
        // Medals are bound last; setSuperMedal answers asynchronously and may raise topHeight
        // after the status margin above was computed.
        setSuperMedal()
        setWearMedal(memberJson?.wear_medal_list)
        setMedalList(memberJson)

        setVipDecoration()
    }

    /**
     * Draws the VIP background and header decoration when their URLs are non-empty. The dynamic
     * flags choose the WebP loader; otherwise glideLoad is used, with 15 dp arguments for the
     * background.
     */
    private fun setVipDecoration() {
        if (!memberJson?.live_privilege?.user_homepage_skin?.shading.isNullOrEmpty()) {
            iv_vip_bg.visibility = View.VISIBLE
            if (memberJson?.live_privilege?.user_homepage_skin?.is_shading_dynamic == true)
                GlideLoader.loadWebP(iv_vip_bg, memberJson?.live_privilege?.user_homepage_skin?.shading)
            else
                iv_vip_bg.glideLoad(memberJson?.live_privilege?.user_homepage_skin?.shading, 15.dp, 15.dp)
        } else {
            iv_vip_bg.visibility = View.GONE
        }

        val dress = memberJson?.live_privilege?.user_homepage_skin?.dress
        if (dress.isNullOrEmpty()) {
            iv_vip_header.visibility = View.GONE
        } else {
            iv_vip_header.visibility = View.VISIBLE
            if (memberJson?.live_privilege?.user_homepage_skin?.is_dress_dynamic == true)
                GlideLoader.loadWebP(iv_vip_header, dress)
            else
                iv_vip_header.glideLoad(dress)
        }
    }

    /**
     * Shows the member's mood status, or an "add state" prompt on the own profile.
     */
    fun setFeeling() {

        // With a mood, both the header chip and the collapsed chip show its name and the header
        // chip its animation. Without one, the own page shows the Add State prompt, while another
        // user's chips become INVISIBLE and so keep their space.
        memberJson?.feeling?.let { feeling ->
            fll_user_status.visibility = View.VISIBLE
            iv_user_add_status.visibility = View.GONE
            iv_user_status.visibility = View.VISIBLE
            GlideLoader.loadWebP(iv_user_status, memberJson?.feeling?.gif)
            tv_user_status.text = memberJson?.feeling?.name ?: ""

            fll_user_status2.visibility = View.VISIBLE
            iv_user_add_status2.visibility = View.GONE
            wiv_user_status2.visibility = View.VISIBLE
            tv_user_status2.text = memberJson?.feeling?.name ?: ""
        } ?: run {
            if (AccountManager.getInstance().isSelf(userId)) {
                fll_user_status.visibility = View.VISIBLE
                iv_user_add_status.visibility = View.VISIBLE
                iv_user_status.visibility = View.GONE
                tv_user_status.setText(com.global.resource.R.string.Add_State)

                fll_user_status2.visibility = View.VISIBLE
                iv_user_add_status2.visibility = View.VISIBLE
                wiv_user_status2.visibility = View.GONE
                tv_user_status2.setText(com.global.resource.R.string.Add_State)
            } else {
                fll_user_status.visibility = View.INVISIBLE
                fll_user_status2.visibility = View.INVISIBLE
            }
        }


    }


    /**
     * Follows when atted is null or 0 and unfollows otherwise. The reply's isFollow (0 when
     * missing) is stored only if it differs, and fans_num moves by one, a null count taken as 0
     * for follows and 1 for unfollows. The posted UserFollowEvent also reaches userFollow here,
     * but atted already equals isFollow, so that handler changes nothing.
     */
    private fun onFollow() {
        val observable = if (memberJson?.atted != null) {
            if (memberJson?.atted == 0) {
                userApi.attentionAdd(userId, "other_profile")
            } else {
                userApi.attentionCancel(userId)
            }
        } else {
            userApi.attentionAdd(userId, "other_profile")
        }
        observable.mainThread().compose(bindUntilEvent())
                .progressSubscribe({ jsonObject: JSONObject? ->
                    val isFollow: Int? = jsonObject?.optInt("isFollow", 0)
                    if (memberJson?.atted != isFollow) {
                        memberJson?.atted = isFollow
                        if ((memberJson?.atted ?: 0) > 0) {
                            memberJson?.is_blocked = false
                            memberJson?.fans_num = (memberJson?.fans_num ?: 0) + 1
                        } else {
                            memberJson?.fans_num = (memberJson?.fans_num ?: 1) - 1
                        }
                        setFollow()
                        updateMember()
                        EventBus.getDefault().post(UserFollowEvent(memberJson?.id, isFollow))
                        setTopData()
                    }
                    // AdjustEventUtils.sendFollow and the notification check run for every
                    // positive reply, even when atted already held that value.
                    if ((isFollow ?: 0) > 0) {
                        AdjustEventUtils.sendFollow()
                    }
                    if ((isFollow ?: 0) > 0) {
                        // The permission dialog opens only when NotifyUtils.showNotifyMsg returns
                        // false.
                        if (!NotifyUtils.showNotifyMsg(memberJson?.id, memberJson?.avatar_urls, memberJson?.name)) {
                            NotificationDialogUtils.openNotificationPermissionDialog(this@UserDetails2Activity)
                        }
                    }
                }, this, true)
    }

    /**
     * Sends the page's changes back to the list that opened it, only when that list passed a
     * position of 0 or more. A new MemberJson(userId) and memberJson go to
     * MemberUtils.updateMember, and the new object is posted with the position.
     */
    private fun updateMember() {
        if (position != null && position!! >= 0 && memberJson != null) {
            val member = MemberJson(userId)
            MemberUtils.updateMember(member, memberJson!!)
            EventBus.getDefault().post(UpdateMemberEvent(position!!, member))
        }
    }

    /**
     * Three states, checked in order: any non-zero atted (2 shows Connection, others Following),
     * relation 3 shows Follow back, and the rest show Follow. The early returns keep a later state
     * from overwriting an earlier one.
     */
    private fun setFollow() {
        if (memberJson?.atted != null && memberJson?.atted != 0) {
            if (memberJson?.atted == 2) {
                findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.ic_follow_each)
                findViewById<AppCompatTextView>(R.id.tv_follow).setText(com.global.resource.R.string.Connection)
            } else {
                findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.ic_user_following)
                findViewById<AppCompatTextView>(R.id.tv_follow).setText(com.global.resource.R.string.Following)
            }
            findViewById<FilletLinearLayout>(R.id.fl_follow).filletViewModel.fillColor =
                    ContextCompat.getColor(this, com.global.resource.R.color.CT_5)
            findViewById<AppCompatTextView>(R.id.tv_follow).setTextColor(ContextCompat.getColor(this, com.global.resource.R.color.CB))
            return
        }
        if (memberJson?.relation != null && memberJson?.relation == 3) {
            findViewById<FilletLinearLayout>(R.id.fl_follow).filletViewModel.fillColor =
                    ContextCompat.getColor(this, com.global.resource.R.color.CG_7)
            findViewById<AppCompatTextView>(R.id.tv_follow).setText(com.global.resource.R.string.Follow_back)
            findViewById<AppCompatTextView>(R.id.tv_follow).setTextColor(ContextCompat.getColor(this, com.global.resource.R.color.CM))
            findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.ic_follow_huiguan)
            return
        }
        findViewById<FilletLinearLayout>(R.id.fl_follow).filletViewModel.fillColor =
                ContextCompat.getColor(this, com.global.resource.R.color.CG2)
        findViewById<AppCompatTextView>(R.id.tv_follow).setText(com.global.resource.R.string.Follow)
        findViewById<AppCompatTextView>(R.id.tv_follow).setTextColor(ContextCompat.getColor(this, com.global.resource.R.color.CM))
        findViewById<ImageView>(R.id.iv_follow).setImageResource(com.global.resource.R.drawable.ic_user_follow)
    }

    /**
     * Sends the member to whichever header initView made visible: main for the own page, visitor
     * otherwise.
     */
    fun setTopData() {
        if (findViewById<UserDetailsTopMainLayout>(R.id.userDetailsTopMainLayout).visibility == View.VISIBLE) {
            findViewById<UserDetailsTopMainLayout>(R.id.userDetailsTopMainLayout).setData(memberJson)
        } else {
            findViewById<UserDetailsTopVisitorLayout>(R.id.userDetailsTopVisitorLayout).setData(memberJson)
        }
    }

    /**
     * Loads the profile. The isFirst parameter shadows the field of the same name and only decides
     * whether showEnter runs. On failure the error view appears only if nothing was loaded yet,
     * while the toast always shows.
     */
    fun getUserData(isFirst: Boolean) {
        isRefresh = false
        // Later reloads keep the old content on screen instead of the loading view.
        if (memberJson == null) {
            emptyView?.showLoading()
        }
        accountApi
                .accountInit(userId, "user_detail")
                .mainThread()
                .compose(bindUntilEvent())
                .subscribe({ o ->
                    initViewPager(o)
                    // initViewPager has just filled fragments, which setUserInfo needs for mapping
                    // the opening tab.
                    setUserInfo(o, true)
                    if (emptyView?.state != 0) {
                        emptyView?.hideEmpty()
                    }
                    // Keeps the account-wide allow_update_region in step with the own profile's
                    // response.
                    if (AccountManager.getInstance().isSelf(userId)) {
                        AccountManager.getInstance().userInfo.allow_update_region = o?.allow_update_region
                    }
                    updateMember()
                    if (isFirst) {
                        showEnter()
                    }
                    // The profile guide sheet opens whenever the response asks for it, on reloads
                    // too.
                    val status: Boolean = o?.profile_guide?.show == true
                    if (status) {
                        ProfileGuideSheet(this@UserDetails2Activity, o.profile_guide, "proflie").showOption()
                    }
                }, { throwable ->
                    if (memberJson == null) {
                        emptyView?.showError()
                    }
                    ToastUtil.showLENGTH_LONG(throwable)
                })
    }

    /**
     * Plays the entrance effect only when the member's privilege has a vfx with profile_show true.
     */
    private fun showEnter() {
        if (memberJson?.live_privilege != null
                && memberJson?.live_privilege?.vfx != null
                && memberJson?.live_privilege?.vfx?.profile_show == true) {
            findViewById<LiveEnterView>(R.id.live_enter_view).onEnter(memberJson!!)
            findViewById<LiveEnterView>(R.id.live_enter_view).checkQueue()
        }
    }

    /**
     * Blocks the user and updates local state on success. A followed user is also unfollowed
     * locally and fans_num drops by one (null taken as 1); a follow event with 0 and, when opened
     * from a list, a block event are posted.
     */
    private fun onBlock() {
        userApi
                .block(userId)
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({ emptyJson: EmptyJson? ->
                    memberJson?.is_blocked = true
                    if ((memberJson?.atted ?: 0) > 0) {
                        memberJson?.atted = 0
                        memberJson?.fans_num = (memberJson?.fans_num ?: 1) - 1
                        setFollow()
                        updateMember()
                        setTopData()
                        EventBus.getDefault().post(UserFollowEvent(memberJson?.id, 0))
                    }
                    if (position != null && position!! >= 0 && memberJson != null) {
                        EventBus.getDefault().post(UserBlockEvent(position!!, userId, true))
                    }
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Blocking_successful)
                }, this)
    }

    /**
     * Shows the loading overlay and unblocks. Only is_blocked changes locally; the follow state is
     * left as it is.
     */
    fun unblock(){
        Loading.showLoading(this)
        userApi.unblock(userId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                memberJson?.is_blocked = false
                if (position != null && position!! >= 0 && memberJson != null) {
                    EventBus.getDefault()
                        .post(UserBlockEvent(position!!, userId, false))
                }
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Unblock_successful)
            }, this)
    }

    /**
     * Applies follow changes made elsewhere for this user. The atted comparison skips events whose
     * value is already stored, including the one onFollow posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollow(event: UserFollowEvent?) {
        if (event != null && userId == event.mid && memberJson?.atted != event.isFollow) {
            memberJson?.atted = event.isFollow
            if ((memberJson?.atted ?: 0) > 0) {
                memberJson?.is_blocked = false
                memberJson?.apply {
                    fans_num = (fans_num ?: 0) + 1
                }

            } else {
                memberJson?.apply {
                    fans_num = (fans_num ?: 1) - 1
                }
            }
            setFollow()
            updateMember()
            setTopData()
        }
    }

    /**
     * Reacts when either id in the event is this user: reloads now while resumed, or sets
     * isRefresh so onResume reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberEvent(event: RefreshMemberEvent?) {
        if (event != null && event.mid1 == userId || event != null && event.mid2 == userId) {
            if (isResume) {
                getUserData(false)
            } else {
                isRefresh = true
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRoomEvent(event: UserRoomEvent?) {
        if (AccountManager.getInstance().isSelf(userId)) {
            // A joinCount of 0 or more is used as is; otherwise the count moves by one, with null
            // taken as 0 when joining and 1 when leaving. A null event gives -1 and a null isJoin
            // counts as leaving, so join_room_cnt 4 becomes 3.
            val joinCount =
                if (event?.joinCount ?: -1 >= 0) event?.joinCount else {
                    if (event?.isJoin == true) {
                        (memberJson?.join_room_cnt ?: 0) + 1
                    } else {
                        (memberJson?.join_room_cnt ?: 1) - 1
                    }
                }
            memberJson?.join_room_cnt = joinCount
            setTopData()

        }
    }

    /**
     * Replaces the entrance effect with the chosen privilege's vfx and forces profile_show so
     * showEnter plays it; when live_privilege is null nothing is stored and showEnter does
     * nothing.
     */
    fun clickPrivilege(privilegeJson: PrivilegeJson?) {
        memberJson?.live_privilege?.vfx = privilegeJson?.vfx
        memberJson?.live_privilege?.vfx?.profile_show = true
        showEnter()
    }

    // 自己的资料总是可见；否则按对方的隐私设置：0 公开，1 仅互相关注可见
    fun isUserDataAuthority(): Boolean {
        if (AccountManager.getInstance().isSelf(memberJson?.id)) {
            return true
        }
        // Privacy 0 allows access. Value 1 allows it only when atted is 2; any other value,
        // including null, is refused. Each refusal shows its own message from StringProtoUtil
        // before returning false.
        val privacy = memberJson?.user_data_privacy
        if (privacy == null || privacy != 0) {
            if (privacy == null || privacy != 1) {
                ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_877bd5af8e102614e69c3acc6a30663c"))
                return false
            }
            if (memberJson?.atted == 2) {
                return true
            }
            ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_03223ae61eb6a2b67ec87980e998ac02"))
            return false
        }
        return true
    }

    override fun isNeedLec(): View {
        return findViewById<SmartRefreshLayout>(R.id.smartRefresh)
    }

    /**
     * On each resume of the own page the account's current user data is merged into memberJson and
     * bound again before super.onResume, which also repeats setUserInfo's medal request. A pending
     * isRefresh then triggers a full reload.
     */
    override fun onResume() {
        if (memberJson != null && AccountManager.getInstance().isSelf(userId)) {
            val user = AccountManager.getInstance().userInfo
            memberJson?.apply {
                MemberUtils.updateMemberDesc(this, user)
            }
            setUserInfo(memberJson)
        }
        if (isRefresh) {
            this.getUserData(false)
        }

        super.onResume()
    }

    /**
     * Setting isRefresh here makes every return to the page reload. When the pager is on index 1,
     * pending and running button animations are stopped and the post button is put back in place.
     */
    override fun onPause() {
        isRefresh = true
        val viewPager: ViewPager? = findViewById<ViewPager>(R.id.viewpager)
        if (viewPager?.currentItem == 1) {
            showPublicPostAnimator.cancel()
            hidePublicPostAnimator.cancel()
            val post = findViewById<ImageView>(R.id.iv_post_create)
            post?.removeCallbacks(showPublicRunnable)

            isShow = true
            isShowRunnable = true
            findViewById<ImageView>(R.id.iv_post_create).translationX = 0f
        }

        super.onPause()
    }


    /**
     * Releases the entrance view and the pending runnable, then logs the leave event; dur is whole
     * seconds, e.g. 95,400 ms gives 95.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<LiveEnterView>(R.id.live_enter_view).destroy()
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).removeCallbacks(hideScrllRunnable)

        val params =
            hashMapOf<String, Any>().apply {
                put("peer_id", userId)
                put("me_other", AccountManager.getInstance().isSelf(userId))
                put("dur", (System.currentTimeMillis() - startTime) / 1000)
            }
        liveEvent(this, "leave", "profile", params)
    }

    //-------------------public----------------------------------------
    override fun showPublic(delayMillis: Long) {
        // Acts only after a hidePublic; any pending show is replaced, so the delay restarts from
        // this call.
        if (!isShowRunnable) {
            isShowRunnable = true
            val post = findViewById<ImageView>(R.id.iv_post_create)
            post?.removeCallbacks(showPublicRunnable)
            findViewById<ImageView>(R.id.iv_post_create)
                ?.postDelayed(showPublicRunnable, delayMillis)
        }
    }


    /**
     * Acts once per hide/show pair. Any pending show is cancelled, and the slide-out animation
     * runs only if the button was shown.
     */
    override fun hidePublic() {
        if (isShowRunnable) {
            isShowRunnable = false
            val post = findViewById<ImageView>(R.id.iv_post_create)
            post?.removeCallbacks(showPublicRunnable)
            if (isShow) {
                isShow = false
                showPublicPostAnimator.cancel()
                hidePublicPostAnimator.start()
            }
        }
    }

    /**
     * Resets the slide state as if shown and then hides the button, so a later showPublicView
     * brings it back unshifted.
     */
    override fun hidePublicView() {
        showPublicPostAnimator.cancel()
        hidePublicPostAnimator.cancel()
        findViewById<ImageView>(R.id.iv_post_create)?.removeCallbacks(showPublicRunnable)
        isShow = true
        isShowRunnable = true
        findViewById<ImageView>(R.id.iv_post_create).translationX = 0f
        findViewById<ImageView>(R.id.iv_post_create).visibility = View.GONE
    }

    override fun showPublicView() {
        // Only restores visibility; the slide flags and offset are left as they are.
        findViewById<ImageView>(R.id.iv_post_create).visibility = View.VISIBLE
    }

    //-----------------public----------------------------------------

    fun finishRefresh(success: Boolean) {
        // Used by the isDress setter when leaving dress mode.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(success)
    }

    /**
     * Returns false; the status bar is set through StatusBarCompat in onCreate and in the offset
     * listener.
     */
    override fun enableStatusBarColor(): Boolean {
        return false
    }

    /**
     * Content is not fitted to system windows, which is why initView and initHeaderHeight add the
     * status-bar height themselves.
     */
    override fun isFitsSystemWindows(): Boolean {
        return false
    }

}
