/*
 * Shows one member's profile page and keeps it in sync with follow, block and room changes made
 * here or elsewhere. initView reads the id, source, list position and start tab from the intent
 * and builds a pager of track, optional post and profile fragments. It then calls getUserData,
 * whose result goes through setUserInfo into the header views, the counters and the fragments.
 * Follow and block actions call UserApi, patch the cached memberJson locally and broadcast
 * EventBus events; the subscriber methods apply the same patches when other screens post them.
 * Scrolling fades in a title bar and flips the status bar mode, using a scroll range that
 * initHeaderHeight measures after each data bind, and it slides the post button out and back.
 */
package com.global.live.ui.user

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.api.user.UserApi
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseFragmentPagerAdapter
import com.global.live.common.AppController
import com.global.live.json.EmptyJson
import com.global.live.json.account.MemberJson
import com.global.base.json.img.ImageJson
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.date.OpenMatchUtils
import com.global.live.ui.indicator.UserDetailsNavigatorAdapter
import com.global.live.ui.live.activity.RoomsActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.PrivilegeJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.me.FollowersActivity
import com.global.live.ui.me.FollowingActivity
import com.global.live.ui.me.VisitedMemberActivity
import com.global.live.ui.me.VoiceInfoActivity
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.ui.user.event.UpdateMemberEvent
import com.global.live.ui.user.event.UserBlockEvent
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.ui.user.event.UserRoomEvent
import com.global.base.utils.FastClickUtils
import com.global.live.utils.MemberUtils
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.OfficialUtils
import com.global.live.utils.OpenPerfectUserUtils
import com.global.live.utils.RtlUtils
import com.global.base.utils.StringUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.ViewWrapper
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.google.android.material.appbar.AppBarLayout
import com.solvevio.json.JSON
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.android.synthetic.main.activity_user_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Handles every tap in one onClick through View.OnClickListener. It implements SlideHideCallback
 * through showPublic, hidePublic, showPublicView and hidePublicView, which move the post-create
 * button.
 */
class UserDetailsActivity : BaseActivity(), View.OnClickListener, SlideHideCallback {
    /**
     * Member shown on this page. initView reads it from the intent, and every API call, fragment
     * and self check uses it.
     */
    var id: Long = 0
    /**
     * Stays null until the first successful load. While it is null, onClick ignores taps and
     * getUserData shows the loading and error views.
     */
    var memberJson: MemberJson? = null
    var from: Int? = -1
    /**
     * A value of 0 or more means the page was opened for an item at that index of a list. Only
     * then are UpdateMemberEvent and UserBlockEvent posted.
     */
    var position: Int? = -1
    private val fragments = mutableListOf<Fragment>()
    private var extraHeight = 0
    /**
     * Height of the top area as screen width times 1.109. For example, a 1080 px wide screen gives
     * 1197.72 px. It feeds both the post fragment's minimum height and the title fade range.
     */
    private val topHeight = UIUtils.getScreenWidth() * 1.109f;

    /**
     * Scroll distance at which the title bar is fully opaque. It stays 0 until the layout callback
     * in initHeaderHeight has run once.
     */
    private var topScrollHeight = 0f
    /**
     * Resting height of the stretchable header image. initView sets it to the screen width, and
     * pulling the refresh header or footer adds or subtracts the drag offset.
     */
    private var imgMaxHeight = 0
    private lateinit var profileFragment: ProfileFragment
    private lateinit var postFragment: UserPostFragment
    private lateinit var trackFragment: TrackFragment
    /**
     * Last value passed to setLightStatusBar. The appbar listener compares against it so the
     * window is only touched when the mode actually changes.
     */
    private var dark = false

    private var dp58 = UIUtils.dpToPx(58f)

    private var dp4 = UIUtils.dpToPx(4f)

    private var dp8 = UIUtils.dpToPx(8f)
    private var dp16 = UIUtils.dpToPx(16f)
    private var ivTopWrapper: ViewWrapper? = null
    var chatVoiceProxy = ChatVoiceProxy()
    /**
     * Set by onPause, or by a refresh event that arrives while paused. It makes the next onResume
     * reload the member, and getUserData clears it.
     */
    private var isRefresh = false
    var isPlay = false
    /**
     * initView reads it from LiveConfig, and it decides whether the post tab exists. That changes
     * page indices and the tab offset applied to the intent's tab value.
     */
    var bottom_tab_feed_switch = 0  // 0 为不展示发帖 1展示
    private val accountApi: AccountApi by lazy { AccountApi() }
    private val userApi: UserApi by lazy { UserApi() }
    override fun enableStatusBarColor(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int = R.layout.activity_user_details

    public override fun onCreate(savedInstanceState: Bundle?) {
        // On API 21 and 22 the status bar is made transparent. The full-screen flag is set before
        // super.onCreate. dark is still false here, so the page starts in non-dark status bar
        // mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }
        if (isFullScreen()) {
            setFullScreenFlag(window);
        }
        super.onCreate(savedInstanceState)
        // 改变statusbar的模式
        StatusBarCompat.setLightStatusBar(window, dark)
    }

    override fun initView() {
        // A null config value counts as 0, so the post tab is left out.
        bottom_tab_feed_switch = LiveConfig.getLiveConfig().bottom_tab_feed_switch ?: 0
        id = intent.getLongExtra(KEY_ID, 0)
        from = intent.getIntExtra(KEY_FROM, -1)
        position = intent.getIntExtra(KEY_POSITION, -1)
        // If memberJson has already been set, its id replaces the one from the intent before the
        // fragments are built.
        memberJson?.run {
            id = memberJson?.id!!
        }
        profileFragment = ProfileFragment.newInstance(id)
        postFragment = UserPostFragment.newInstance(id)
        trackFragment = TrackFragment.newInstance(id)
        val titles = mutableListOf<String>()

        // Pages are mirrored by layout direction: Profile, [Post], Track in RTL and Track, [Post],
        // Profile otherwise. Post is always the middle page, index 1, when the switch is on.
        if (RtlUtils.isRtl()) {
            titles.add(resources.getString(R.string.Profile))
            fragments.add(profileFragment)
            if (bottom_tab_feed_switch == 1) {
                titles.add(resources.getString(R.string.Post))
                fragments.add(postFragment)
            }
            titles.add(resources.getString(R.string.Track))
            fragments.add(trackFragment)
        } else {
            titles.add(resources.getString(R.string.Track))
            fragments.add(trackFragment)
            if (bottom_tab_feed_switch == 1) {
                titles.add(resources.getString(R.string.Post))
                fragments.add(postFragment)
            }
            titles.add(resources.getString(R.string.Profile))
            fragments.add(profileFragment)
        }
        // Three pages at most, so every fragment stays alive while swiping and none reloads.
        viewpager.offscreenPageLimit = 3
        val adapter = UserDetailsNavigatorAdapter(titles)
        adapter.registerViewPager(viewpager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = adapter
        indicator.setNavigator(commonNavigator)
        viewpager.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                // The floating post button only appears on the user's own profile while the post
                // page (index 1) is selected. Leaving that page resets and hides it through
                // hidePublicView.
                if (AccountManager.getInstance().isSelf(id) && bottom_tab_feed_switch == 1) {
                    if (position == 1) {
                        showPublicView()
                    } else {
                        hidePublicView()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
        // The intent's tab counts Track, Post, Profile and is shifted by one when there is no post
        // page; in RTL the index is then mirrored. With the post page on, tab 1 gives item 1
        // (Post) in both directions. With it off, tab 2 becomes 1: LTR item 1 is Profile, and RTL
        // item 2-1-1=0 is also Profile.
        val tab = intent.getIntExtra(KEY_TAB, 0) - if (bottom_tab_feed_switch == 1) 0 else 1
        if (RtlUtils.isRtl()) viewpager.currentItem = fragments.size - 1 - tab else viewpager.currentItem =
            tab
        // The title bar is the status bar height plus 44dp, padded down by the status bar height.
        // It starts fully transparent, and the appbar listener fades it in.
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(this@UserDetailsActivity)
        val titleHeight = extraHeight + UIUtils.dpToPx(44f)
        fl_title.layoutParams.height = titleHeight
        fl_title.setPadding(0, extraHeight, 0, 0)
        fl_title.alpha = 0f

        // The live-room badge sits 12dp below the title bar, and the tab indicator sits directly
        // under it.
        val params: ViewGroup.MarginLayoutParams =
            fl_lottie_liveroom.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = titleHeight + UIUtils.dpToPx(12f)

        val paramsFlIndicator: ViewGroup.MarginLayoutParams =
            fl_indicator.layoutParams as ViewGroup.MarginLayoutParams
        paramsFlIndicator.topMargin = titleHeight

        val params2: ViewGroup.MarginLayoutParams =
            view_appbar_top.layoutParams as ViewGroup.MarginLayoutParams
        // A negative bottom margin of title height plus 4dp lets the top view extend under the
        // pinned title and indicator.
        params2.bottomMargin = -(titleHeight + dp4)

        // Wraps the header so its height can be set directly while the refresh layout is dragged.
        ivTopWrapper = ViewWrapper(ll_header)
        initScrll()
        ll_room.setOnClickListener(this)
        ll_visitors.setOnClickListener(this)
        ll_following.setOnClickListener(this)
        ll_followers.setOnClickListener(this)
        fl_follow.setOnClickListener(this)
        fl_chat.setOnClickListener(this)
        ic_arrow_left.setOnClickListener(this)
        ic_nav_edit2.setOnClickListener(this)
        wiv_cover1.setOnClickListener(this)
        wiv_cover2.setOnClickListener(this)
        ll_user_id.setOnClickListener(this)
        iv_post_create.setOnClickListener(this)
        fl_lottie_liveroom.setOnClickListener(this)
        // Own profile: the follow and chat bar is hidden and the icons become edit icons.
        // OpenPerfectUserUtils may call back, and a value of 1 opens matching.
        if (AccountManager.getInstance().isSelf(id)) {
            ll_bottom.visibility = View.GONE
            ic_nav_edit.setImageResource(R.drawable.ic_nav_edit_white)
            ic_nav_edit2.setImageResource(R.drawable.ic_nav_edit)
            OpenPerfectUserUtils.open(this, 5, { i, open ->
                if (i == 1)
                    OpenMatchUtils.openMatch(this@UserDetailsActivity)
            })
        } else {
            ll_bottom.visibility = View.VISIBLE
            ic_nav_edit.setImageResource(R.drawable.ic_nav_more_white)
            ic_nav_edit2.setImageResource(R.drawable.ic_nav_more)
            // Official accounts get no more-menu at all, so they cannot be reported or blocked
            // from here.
            if (OfficialUtils.isOfficial(id)) {
                ic_nav_edit.visibility = View.GONE
                ic_nav_edit2.visibility = View.GONE
            }
        }
        // The retry button on the empty view runs the same first-load path, including the entrance
        // effect.
        emptyView?.setOnRefreshClick {
            getUserData(true)
        }
        getUserData(true);
        val postId = intent.getLongExtra(KEY_FROM_POST_ID, 0L)
        // A "show" analytics event is logged only when from is above 0. The page name is
        // my_profile or other_profile depending on whose profile this is, and the post id is added
        // only when it is positive.
        if (AccountManager.getInstance().isSelf(id)) {
            if ((from ?: -1) > 0) {
                val data = HashMap<String, Any?>()
                data["from"] = from
                if (postId > 0L) {
                    data[KEY_FROM_POST_ID] = postId
                }
                liveEvent(this, "show", "my_profile", data)
            }
        } else {
            if ((from ?: -1) > 0) {
                val data = HashMap<String, Any?>()
                data["from"] = from
                if (postId > 0L) {
                    data[KEY_FROM_POST_ID] = postId
                }
                liveEvent(this, "show", "other_profile", data)
            }
        }

        userGenderAndVipLayout.setGravityHorizontal(Gravity.NO_GRAVITY)
        userGenderAndVipLayout.setMinLineHeight(UIUtils.dpToPx(22f))

        imgMaxHeight = UIUtils.getScreenWidth()
        ivTopWrapper?.setTrueHeight(imgMaxHeight)

        // The post fragment's minimum height is the screen height minus topHeight, but never less
        // than 400dp. For example, a 1080x2340 screen gives 2340-1197.72=1142.28, which becomes
        // 1142 px.
        var postTopHeight = UIUtils.getScreenHeight() - topHeight;
        if(postTopHeight < UIUtils.dpToPxF(400f)) {
            postTopHeight = UIUtils.dpToPxF(400f)
        }

        postFragment.setMinHeight(postTopHeight.toInt())
    }

    override fun onClick(v: View) {
        // Taps before the first load are dropped, because every branch below reads memberJson.
        if (memberJson == null) {
            return
        }
        // The branches only run when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            if (v === fl_follow) {
                // The condition holds when atted is non-null and non-zero, which is the state the
                // follow button shows as Following. Unfollowing then asks for confirmation, while
                // null or 0 follows straight away. onFollow repeats the same test to choose the
                // API call.
                if (memberJson!!.atted != null && (memberJson!!.atted == null || memberJson!!.atted != 0)) {
                    GLAlertDialog.Builder(this)
                        .setMessage(R.string.Unfollow_this_user)
                        .setConfirm(
                            R.string.Unfollow
                        ) { onFollow() }.show()
                } else {
                    onFollow()
                }
            } else if (v === fl_chat) {
                ChatProxy.open(this, memberJson!!)
            } else if (v === ll_room) {
                // isuserDataAuthority both decides access and shows the toast when access is
                // denied, so these branches only open the target screen.
                if (isuserDataAuthority()) {
                    RoomsActivity.open(this, id)
                }
            } else if (v === ll_visitors) {
                if (isuserDataAuthority()) {
                    VisitedMemberActivity.open(this, if (memberJson == null) null else memberJson!!.id)
                }
            } else if (v === ll_following) {
                if (isuserDataAuthority()) {
                    FollowingActivity.open(this, id)
                }
            } else if (v === ll_followers) {
                if (isuserDataAuthority()) {
                    FollowersActivity.open(this, id)
                }
            } else if (v === ic_nav_edit || v === ic_nav_edit2) {
                if (AccountManager.getInstance().isSelf(id)) {
                    EditInfoActivity.open(this)
                } else if (memberJson != null) {
                    // The sheet always has Report first, then Block or Unblock depending on
                    // is_blocked when the sheet is built.
                    val list: MutableList<BaseSelectBottomSheet.OptionItem> = ArrayList()
                    list.add(
                        BaseSelectBottomSheet.OptionItem(
                            AppController.instance?.getString(R.string.Report),
                            R.string.Report
                        )
                    )
                    if (memberJson!!.is_blocked != true) {
                        list.add(
                            BaseSelectBottomSheet.OptionItem(
                                AppController.instance?.getString(R.string.Block),
                                R.string.Block
                            )
                        )
                    } else {
                        list.add(
                            BaseSelectBottomSheet.OptionItem(
                                AppController.instance?.getString(R.string.Unblock),
                                R.string.Unblock
                            )
                        )
                    }
                    val selectBottomSheet =
                        SelectBottomSheet(this) { sheet: BaseSelectBottomSheet, item: BaseSelectBottomSheet.OptionItem? ->
                            // 第二项为屏蔽或解除屏蔽
                            if (item != null && list.indexOf(item) == 1) {
                                if (memberJson?.is_blocked == true) {
                                    unblock()
                                } else {
                                    onBlock()
                                }
                            }
                        }
                    selectBottomSheet.addItems(list)
                    selectBottomSheet.showOption()
                }
            } else if (v === ic_arrow_left) {
                onBackPressed()
            } else if (v === ll_user_id) {
                // The copied ID prefers zyid and falls back to the member id, matching what
                // setUserInfo displays. This local id shadows the field.
                val id = if (memberJson?.zyid != null) memberJson?.zyid else memberJson?.id
                TBUtils.copyTxt(id.toString(), R.string.copied)
            } else if (v === fl_lottie_liveroom) {
                if (memberJson != null && memberJson!!.show_room != null) {
                    OpenRoomUtils.openRoom(this, memberJson!!.show_room!!.room_id, "user_space")
                }
            } else if (v === wiv_cover2) {
                // The most-intimate member's avatar opens another instance of this screen for that
                // member, through the companion open.
                if (memberJson != null && memberJson!!.most_intimate != null) {
                    // 亲密度
                    open(this@UserDetailsActivity, memberJson!!.most_intimate!!.id)
                }
            } else if (v === wiv_cover1) { // 查看大图开始
                // Opens the avatar as a single image. The avatar's on-screen rectangle is passed
                // as the start position, and the URLs are only filled when avatar_urls is present.
                val images = mutableListOf<ImageJson>()
                val startRect = Rect()
                val image = ImageJson()
                wiv_cover1.avatarView.getGlobalVisibleRect(startRect)
                image.type = 0
                if (memberJson != null && memberJson!!.avatar_urls != null) {
                    image.raw_url = memberJson!!.avatar_urls?.getOrigin()
                    image.down_url = memberJson!!.avatar_urls?.getOrigin()
                    image.thumb_url = memberJson!!.avatar_urls?.lowResolution
                }
                image.rect = startRect
                images.add(image)
                MediaBrowseActivity.open(this, images)
            } else if (v === iv_post_create) {
                // When the post button is at rest, a tap opens the post composer. When it has slid
                // away, the tap only schedules its immediate return.
                if (isShow) {
                    PostCreateActivity.open(this, 0, null, "discover_own_my_sapce")
                } else {
                    showPublic(0)
                }
            }
        }
    }

    /**
     * Dragging the pull-to-refresh header stretches the top image by the drag offset, and dragging
     * the footer shrinks it by the same amount.
     */
    private fun initScrll() {
        smartRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                ivTopWrapper?.setTrueHeight(imgMaxHeight + offset)
            }

            override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight)
                ivTopWrapper?.setTrueHeight(imgMaxHeight - offset)
            }
        });
        // Last appbar offset stored as a positive scroll distance, shared across callbacks to
        // detect real movement.
        var appbarOffset = 0
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // The title fades in between 60% and 100% of topScrollHeight. With topScrollHeight
                // 500, it starts at 300, an offset of 400 gives (400-300)/200 = 0.5 and so the
                // dark mode, and offsets of 500 or more give full opacity.
                val start = topScrollHeight * 0.6f
                val end = topScrollHeight
                val iv_post_create = findViewById<ImageView>(R.id.iv_post_create)
                // Each change while the button is visible hides it and re-arms a 700 ms return.
                // hidePublic cancels the pending return each time, so the button comes back 700 ms
                // after the last scroll movement.
                if (iv_post_create.visibility == View.VISIBLE && appbarOffset != -i) {
                    hidePublic()
                    showPublic(700)
                }
                appbarOffset = -i
                if (appbarOffset > start) {
                    var alpha = 0f
                    alpha = if (appbarOffset < end) {
                        (appbarOffset - start) / (end - start)
                    } else {
                        1f
                    }
                    fl_title.alpha = alpha
                    // Half opacity is the switch point. Below it the title does not take taps and
                    // the status bar is light; at or above it the title takes taps and the status
                    // bar turns dark.
                    if (alpha < 0.5) {
                        if (dark) {
                            dark = false
                            fl_title.isClickable = false
                            StatusBarCompat.setLightStatusBar(window, dark)
                        }
                    } else {
                        if (!dark) {
                            dark = true
                            fl_title.isClickable = true
                            StatusBarCompat.setLightStatusBar(window, dark)
                        }
                    }
                } else {
                    // Above the fade window the title is fully hidden and the status bar goes back
                    // to non-dark.
                    if (dark) {
                        dark = false
                        StatusBarCompat.setLightStatusBar(window, dark)
                    }
                    fl_title.alpha = 0f
                }
            }
        })
    }
    /**
     * Measures the header content once it has been laid out, then removes the listener so it runs
     * only once per call. For example, 1197.72 - 66 (status bar) - 174 (58dp at 3x) - 600
     * (content) gives 357.72 px of fade range. setUserInfo calls it on every bind, so the range
     * follows content size changes.
     */
    private fun initHeaderHeight() {
        ll_header_content.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ll_header_content.viewTreeObserver.removeGlobalOnLayoutListener(this)
                topScrollHeight = topHeight - extraHeight - dp58 - ll_header_content.measuredHeight
            }
        })
    }

    private fun setUserInfo(userInfo: MemberJson?) {
        // A null response keeps the previous data, and the non-null one replaces memberJson
        // entirely.
        if (userInfo == null) return
        memberJson = userInfo
        tv_user_id.text = "ID:" + if (memberJson?.zyid != null) memberJson?.zyid else memberJson?.id
        userGenderAndVipLayout.setAristocracy(memberJson?.aristocracy)
        userGenderAndVipLayout.setXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout.setWealthLevel(memberJson?.wealth_level)
        userGenderAndVipLayout.setCharmLevel(memberJson?.charm_level)
        userGenderAndVipLayout.setNewUser(memberJson?.is_new_user)

        userGenderAndVipLayout.updateView()

        val colors: IntArray
        // Gender 1 selects one header gradient, and every other value, including null, selects the
        // second.
        if (memberJson?.gender == 1) {
            colors = intArrayOf(Color.parseColor("#71FF00C8"), Color.parseColor("#3EFF0F00"))
            flt_header_bg.filletViewModel.colors = colors
        } else {
            colors = intArrayOf(Color.parseColor("#A10B8BFF"), Color.parseColor("#403BF4FF"))
            flt_header_bg.filletViewModel.colors = colors
        }
        // 设置ID左边的小图标
         if (memberJson?.special_icon != null && memberJson?.special_icon!!.isNotEmpty()) {
             iv_user_id.visibility = View.VISIBLE
             iv_user_id.setImageURI(memberJson?.special_icon)
        } else {
             iv_user_id.visibility = View.GONE
        }
        iv_user_country.setImageURI(memberJson?.flag?.url)
        tv_user_country.text = memberJson?.flag?.country ?: ""
        win_header_bg.setImageURI(userInfo.avatar_urls?.getOrigin())
        wiv_cover1.setAvatar(memberJson)
        userNameGendeLayout.setData(memberJson, R.color.CT_1)
        tv_username2.text = memberJson?.name ?: ""
        userTagLayoutView.setTags(memberJson)
        fl_avatar.setPaddingRelative(
            dp8, 0, 0, 0
        )
        if (userInfo.most_intimate != null) {
            wiv_cover2.visibility = View.VISIBLE
            wiv_cover2.setAvatar(userInfo.most_intimate)
        } else {
            wiv_cover2.visibility = View.GONE
        }
        // When the member has a room showing, the live badge loops its animation forever.
        // Otherwise it becomes INVISIBLE, so it keeps its layout space, and the animation is
        // stopped.
        if (memberJson?.show_room != null) {
            fl_lottie_liveroom.visibility = View.VISIBLE
            iv_lottie_liveroom.setAnimation("anim/user/个人页直播中.json")
            iv_lottie_liveroom.repeatCount = ValueAnimator.INFINITE
            iv_lottie_liveroom.playAnimation()
        } else {
            fl_lottie_liveroom.visibility = View.INVISIBLE
            iv_lottie_liveroom.cancelAnimation()
        }
        // The follow button, counters, fragments and scroll range are refreshed in this order
        // after the header views. The scroll range is measured last so it reflects the new
        // content.
        setFollow()
        setTopData()
        profileFragment.setData(userInfo)
        trackFragment.setData(userInfo)
        initHeaderHeight()
    }

    private fun onFollow() {
        // Uses the same followed test as onClick. The server's isFollow then decides the local
        // state, not the request that was sent.
        val observable = if (memberJson?.atted != null && (memberJson?.atted == null || memberJson?.atted != 0)) {
            userApi.attentionCancel(id)
        } else {
            userApi.attentionAdd(id, "other_profile")
        }
        observable.mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json: JSONObject? ->
                val isFollow = json?.optInt("isFollow", 0)
                // Local counts change only when the server state differs from the cached one.
                // Following clears is_blocked and adds one fan, and unfollowing removes one. A
                // null fan count becomes 1 or 0.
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
                    // If this activity is registered on EventBus, it also receives this event.
                    // atted already equals isFollow by then, so userFollow skips it and the fan
                    // count is not changed twice.
                    EventBus.getDefault().post(UserFollowEvent(memberJson?.id, isFollow))
                    setTopData()
                }
                // The Adjust event and the notification permission prompt fire on any positive
                // result, even when the state was already following.
                if ((isFollow ?: 0) > 0) AdjustEventTracker.sendFollow()
                if ((isFollow ?: 0) > 0) {
                    NotificationDialogUtils.openNotificationPermissionDialog(this@UserDetailsActivity)
                }
            }, this, true)
    }

    private fun updateMember() {
        // Runs only when the page was opened from a list position. It builds a fresh MemberJson
        // for this id, runs MemberUtils.updateMember on it with the cached member, and posts it
        // with the position so the list can update that row.
        if (position != null && position!! >= 0 && memberJson != null) {
            val uMemberJson =
                MemberJson(id)
            MemberUtils.updateMember(uMemberJson, memberJson!!)
            EventBus.getDefault().post(UpdateMemberEvent(position!!, uMemberJson))
        }
    }

    private fun setFollow() {
        // 关注按钮
        if (memberJson?.atted != null && (memberJson?.atted == null || memberJson?.atted != 0)) {
            fl_follow.filletViewModel
                .setFillColor(ContextCompat.getColor(this, R.color.CT_5))
            tv_follow.setText(R.string.Following)
            tv_follow.setTextColor(ContextCompat.getColor(this, R.color.CB))
            iv_follow.setImageResource(R.drawable.ic_user_following)
        } else {
            fl_follow.filletViewModel
                .setFillColor(ContextCompat.getColor(this, R.color.CG2))
            tv_follow.setText(R.string.Follow)
            tv_follow.setTextColor(ContextCompat.getColor(this, R.color.CM))
            iv_follow.setImageResource(R.drawable.ic_user_follow)
        }
    }

    /**
     * Counts are formatted with NumberUtils.getOneStepStr, and "0" is passed for null counts.
     * Nothing happens before the first load.
     */
    fun setTopData() {
        if (memberJson != null) {
            StringUtil.setText(tv_visitors, memberJson?.visit_num?.let { NumberUtils.getOneStepStr(it) }, "0")
            StringUtil.setText(
                tv_following,
                memberJson?.follow_num?.let { NumberUtils.getOneStepStr(it) },
                "0"
            )
            StringUtil.setText(
                tv_followers,
                memberJson?.fans_num?.let { NumberUtils.getOneStepStr(it) },
                "0"
            )
            // 房间
            StringUtil.setText(
                tv_room,
                memberJson?.join_room_cnt?.let { NumberUtils.getOneStepStr(it) },
                "0"
            )
        }
    }

    /**
     * Clears the pending-refresh flag first, so a reload request made during this call is not
     * lost.
     */
    fun getUserData(isFirst: Boolean) {
        isRefresh = false
        // The full-page loading view shows only on the first load, and later reloads update
        // silently.
        if (memberJson == null) {
            emptyView?.showLoading()
        }
        accountApi.accountInit(id, "user_detail").mainThread()
            .compose(bindUntilEvent())
            .subscribe({ userInfo: MemberJson? ->
                emptyView?.hideEmpty()
                setUserInfo(userInfo)
                val account = AccountManager.getInstance()
                // For the user's own profile, the fresh allow_update_region flag is copied into
                // the account cache.
                if (account.isSelf(id)) {
                    account.userInfo.allow_update_region = userInfo?.allow_update_region
                }
                updateMember()
                // The entrance effect plays only when isFirst is true, that is from initView or
                // the retry button, not from later refreshes.
                if (isFirst) {
                    showEnter()
                }
                setVoiceData()
            }, { throwable: Throwable? ->
                if (memberJson == null) {
                    emptyView?.showError()
                }
                ToastUtil.showLENGTH_LONG(throwable)
            })
    }

    /**
     * Logs a voice-card show event on every load, with voice_id 0 when there is none.
     */
    private fun setVoiceData() {
        val data = HashMap<String, Any?>()
        data["from"] = from
        data["page_mid"] = memberJson?.id
        data["target_type"] = "voice_card"
        data["target_id"] = memberJson?.voice_info?.voice_id ?: 0
        liveEvent(this, "show", "voice_card", data)

        // On one's own profile the card is always visible. With audio it shows play and the
        // duration, and a tap opens VoiceInfoActivity with the serialized voice_info; without
        // audio it shows a record prompt and opens it with no info.
        if (memberJson != null && (memberJson!!.id == AccountManager.getInstance().id)) {
            ll_user_voice.visibility = View.VISIBLE // 自己进自己的界面，可以显示声音卡片
            if (memberJson?.voice_info?.voice_url != null && memberJson!!.voice_info!!.voice_url!!.isNotEmpty()) {
                iv_lottie_voice.visibility = View.VISIBLE
                iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
                ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_play)
                tv_voice_dur.text = "${memberJson?.voice_info?.duration ?: 0}s"
            } else {
                iv_lottie_voice.visibility = View.GONE
                ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_record)
                tv_voice_dur.text = resources.getString(R.string.Record_voice_card)
            }
            ll_user_voice.setOnClickListener {
                if (memberJson != null && memberJson!!.voice_info != null && memberJson!!.voice_info!!.voice_url != null && memberJson!!.voice_info!!.voice_url!!.isNotEmpty()) {
                    VoiceInfoActivity.open(this, 6, JSON.toJSONString(memberJson?.voice_info))
                } else {
                    VoiceInfoActivity.open(this, 6)
                }
                reportVoiceClickEvent()
            }
            return
        }
        // For other members the card appears only when they have a non-empty voice_url. Otherwise
        // it is made INVISIBLE rather than GONE.
        if (memberJson?.voice_info?.voice_url != null && memberJson!!.voice_info!!.voice_url!!.isNotEmpty()) {
            // 对方有声音
            ll_user_voice.visibility = View.VISIBLE
            iv_lottie_voice.visibility = View.VISIBLE
            iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
            ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_play)
            tv_voice_dur.text = "${memberJson?.voice_info?.duration ?: 0}s"
            ll_user_voice.setOnClickListener {
                VoiceInfoActivity.open(this, 6, JSON.toJSONString(memberJson?.voice_info))
                reportVoiceClickEvent()
            }
            return
        }
        ll_user_voice.visibility = View.INVISIBLE
    }

    override fun isNeedLec(): View? {
        return smartRefresh
    }

    fun reportVoiceClickEvent() {
        val data = HashMap<String, Any?>()
        data["from"] = from
        data["page_mid"] = memberJson?.id
        data["target_type"] = "voice_card"
        data["target_id"] = memberJson?.voice_info?.voice_id ?: 0
        liveEvent(this, "click", "voice_card", data)
    }

    // 普通情况，直接取消动画，要使得声音的时长是录音的真是时长
    fun cancelLottie() {
        iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
        tv_voice_dur.text =
            "${memberJson?.voice_info?.duration ?: 0}s"
        ic_voice_user_icon.setImageResource(R.drawable.ic_voice_user_play)
    }

    private fun showEnter() {
        // The entrance effect plays only when the member's privilege carries a vfx whose
        // profile_show is true.
        if (memberJson != null && memberJson?.live_privilege?.vfx != null && memberJson?.live_privilege?.vfx!!.profile_show) {
            live_enter_view.onEnter(memberJson!!)
            live_enter_view.checkQueue()
        }
    }

    fun onBlock() {
        // On success the member is marked blocked. If they were followed, the follow is dropped
        // locally: atted becomes 0, one fan is removed, the views refresh and a UserFollowEvent
        // with 0 is posted.
        userApi.block(id)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ dato: EmptyJson? ->
                memberJson?.is_blocked = true
                if ((memberJson?.atted ?: 0) > 0) {
                    memberJson?.atted = 0
                    memberJson?.fans_num = (memberJson?.fans_num ?: 1) - 1
                    setFollow()
                    updateMember()
                    setTopData()
                    EventBus.getDefault().post(
                        UserFollowEvent(
                            memberJson?.id,
                            0
                        )
                    )
                }
                // 屏蔽后发送 UserBlockEvent
                if (position != null && position!! >= 0 && memberJson != null) {
                    EventBus.getDefault().post(
                        UserBlockEvent(
                            position!!, id, true
                        )
                    )
                }
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.Blocking_successful)
            }, this)

    }

    fun unblock() {
        // On success only is_blocked is cleared. atted stays as it is, so unblocking does not
        // restore a follow.
        Loading.showLoading(this)
        userApi.unblock(id)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ dato: EmptyJson? ->
                memberJson?.is_blocked = false
                // 发送解除屏蔽
                if (position != null && position!! >= 0 && memberJson != null) {
                    EventBus.getDefault().post(
                        UserBlockEvent(
                            position!!, id, false
                        )
                    )
                }
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.Unblock_successful)
            }, this)

    }

    /**
     * Applies follow changes made for this member anywhere in the app, using the same counting as
     * onFollow. No event is re-posted, so events do not bounce between screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollow(event: UserFollowEvent?) {
        if (event != null && id == event.mid) {
            if (memberJson?.atted != event.isFollow) {
                memberJson?.atted = event.isFollow
                if ((memberJson?.atted ?: 0) > 0) {
                    memberJson?.is_blocked = false
                    memberJson?.fans_num = (memberJson?.fans_num ?: 0) + 1
                } else {
                    memberJson?.fans_num = (memberJson?.fans_num ?: 1) - 1
                }
                setFollow()
                updateMember()
                setTopData()
            }
        }
    }

    // 更新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberEvent(event: RefreshMemberEvent?) {
        // Matches the event when either mid1 or mid2 is this member. A resumed page reloads at
        // once, otherwise the reload waits for onResume.
        if (event?.mid1 == id || event?.mid2 == id) {
            if (isResume) {
                getUserData(false)
            } else {
                isRefresh = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRoomEvent(event: UserRoomEvent?) {
        // Only affects the user's own profile. A joinCount of 0 or more replaces the count;
        // otherwise it moves by one. For example, a count of 5 with joinCount -1 and isJoin true
        // gives 6. A null event counts as a leave.
        if (AccountManager.getInstance().isSelf(id)) {
            val room: Long =
                if ((event?.joinCount ?: -1L) >= 0) {
                    event!!.joinCount
                } else {
                    if (event?.isJoin == true) {
                        (memberJson?.join_room_cnt ?: 0L) + 1
                    } else {
                        (memberJson?.join_room_cnt ?: 1L) - 1
                    }
                }
            memberJson?.join_room_cnt = room
            setTopData()
        }
    }
    /**
     * Copies the given vfx into the member's privilege, forces profile_show on and replays the
     * entrance effect. Without live_privilege nothing changes, and showEnter does nothing.
     */
    fun clickPrivilege(privilegeJson: PrivilegeJson?) {
        memberJson?.live_privilege?.run {
            vfx = privilegeJson?.vfx
        }
        memberJson?.live_privilege?.vfx?.profile_show = true
        showEnter()
    }

    override fun onResume() {
        // On the user's own profile, edits made elsewhere are merged from the account's cached
        // info into memberJson and re-bound before any reload.
        if (memberJson != null && AccountManager.getInstance().isSelf(id)) {
            MemberUtils.updateMemberDesc(memberJson!!, AccountManager.getInstance().userInfo)
            setUserInfo(memberJson)
        }
        // onPause always sets isRefresh, so every return after a pause also reloads from the
        // server.
        if(isRefresh) {
            getUserData(false);
        }
        super.onResume()
    }

    /**
     * Own profile is always allowed. Privacy 0 allows everyone. Privacy 1 allows only when atted
     * is exactly 2 and otherwise shows its own toast. Any other or null privacy value is denied
     * with the general settings toast.
     */
    fun isuserDataAuthority(): Boolean {
        if (AccountManager.getInstance().isSelf(memberJson?.id)) return true  // 自己可以查看自己
        if (memberJson?.user_data_privacy != null) {
            if (memberJson?.user_data_privacy == 0) {
                return true // 所有人都可以查看
            } else if (memberJson?.user_data_privacy == 1) {
                if (memberJson?.atted == null || memberJson?.atted != 2) {
                    ToastUtil.showLENGTH_LONG_CENTER(R.string.Unable_to_view_this_user_setting_is_only_visible_to_friends)
                    return false
                } else {
                    return true
                }
            }
        }
        ToastUtil.showLENGTH_LONG_CENTER(R.string.Due_to_the_user_settings)
        return false
    }

    override fun onPause() {
        isRefresh = true;
        // While the post page is showing, pending slides are stopped and the button is put back at
        // rest, so it is fully in place when the page resumes.
        if(viewpager != null && viewpager.currentItem == 1) {
            showPublicPostAnimator.cancel()
            hidePublicPostAnimator.cancel()
            iv_post_create?.removeCallbacks(showPublicRunnable)
            isShow = true
            isShowRunnable = true
            iv_post_create.setTranslationX(0f)
        }

        super.onPause()
        // Stops any voice playback and resets the card background after the base class pause.
        chatVoiceProxy.onStop()
        iv_lottie_voice.setImageResource(R.drawable.ic_voice_user_anim_bg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The entrance effect view and the voice player are released after the base class
        // teardown.
        live_enter_view.destroy()
        chatVoiceProxy.onStop()
    }

    /**
     * Both animators act on iv_post_create over 500 ms. Show returns it to translation 0, and hide
     * moves it 70dp along positive x, or negative x in RTL.
     */
    val showPublicPostAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(iv_post_create, "translationX", 0f).setDuration(500)
    }

    val hidePublicPostAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(iv_post_create, "translationX", UIUtils.dpToPxF(if(RtlUtils.isRtl()) -70f else 70f)).setDuration(500)
    }

    /**
     * isShow is true while the button is at rest or sliding back. isShowRunnable is false between
     * hidePublic and the next showPublic. Together they keep hide and show from running twice in a
     * row.
     */
    var isShow: Boolean = true
    var isShowRunnable: Boolean = true

    // 延迟后把发帖按钮滑回原位
    val showPublicRunnable: Runnable by lazy {
        // The hide animation is cancelled first so the slide-in does not compete with a
        // half-finished slide-out.
        Runnable {
            isShow = true
            hidePublicPostAnimator.cancel()
            showPublicPostAnimator.start()
        }
    }

    /**
     * Acts only after a hide. Any pending return is removed before posting, so at most one return
     * is queued.
     */
    override fun showPublic(delayMillis:Long) {
        if(!isShowRunnable) {
            isShowRunnable = true
            iv_post_create?.removeCallbacks(showPublicRunnable)
            iv_post_create?.postDelayed(showPublicRunnable, delayMillis)
        }

    }

    /**
     * Acts only once per hide cycle. The pending return is dropped, and the slide-out starts only
     * if the button was at rest.
     */
    override fun hidePublic() {
        if(isShowRunnable) {
            isShowRunnable = false
            iv_post_create?.removeCallbacks(showPublicRunnable)
            if(isShow) {
                isShow = false
                showPublicPostAnimator.cancel()
                hidePublicPostAnimator.start()
            }
        }
    }

    /**
     * Fully resets the slide state before hiding, so the button starts at rest the next time the
     * post page is selected.
     */
    override fun hidePublicView() {
        showPublicPostAnimator.cancel()
        hidePublicPostAnimator.cancel()
        iv_post_create?.removeCallbacks(showPublicRunnable)
        isShow = true
        isShowRunnable = true
        iv_post_create.setTranslationX(0f)
        iv_post_create.visibility = View.GONE
    }

    override fun showPublicView() {
        iv_post_create.visibility = View.VISIBLE
    }
    companion object {
        const val KEY_ID: String = "id"
        const val KEY_FROM: String = "from"
        const val KEY_POSITION: String = "position"
        const val KEY_TAB: String = "tab"
        const val KEY_FROM_POST_ID: String = "from_post_id"

        @JvmStatic
        fun open(
            context: Context, id: Long = 0,
            from: Int? = -1, position: Int? = -1, tab: Int = 0, from_post_id: Long = 0
        ) {
            // Non-positive ids open nothing. A tab above 2 is not stored, so initView falls back
            // to tab 0.
            if (id <= 0) return
            val intent = Intent(context, UserDetailsActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_FROM, from)
            intent.putExtra(KEY_POSITION, position)
            if (tab <= 2) intent.putExtra(KEY_TAB, tab)
            intent.putExtra(KEY_FROM_POST_ID, from_post_id)
            context.startActivity(intent)
        }
    }
}
