package com.global.live.ui.user

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.MemberJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.view.LiveEnterView
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.ui.user.event.UserBlockEvent
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.ui.user.event.UserRoomEvent
import com.global.live.utils.MemberUtils
import com.global.live.widget.Loading
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDetails2Activity : BaseActivity(),View.OnClickListener,SlideHideCallback {
    private var userId = 0L
    var isRefresh = false
    private var memberJson: MemberJson? = null
    var position: Int? = -1  //传入前界面列表中点击的index，用于通过事件更新列表中相应的记录
    private var from: Int? = -1
    var tab = -1

    fun unblock(){
        Loading.showLoading(this)
        userApi.unblock(userId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                memberJson?.set_blocked(false)
                // Only screens opened with a list index of 0 or more are told to update their row;
                // the default index is -1.
                if (position != null && position!! >= 0 && memberJson != null) {
                    EventBus.getDefault()
                        .post(UserBlockEvent(position!!, userId, false))
                }
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Unblock_successful)
            }, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollow(event: UserFollowEvent?) {
        // Acting only when the follow state actually changes keeps a repeated event from counting
        // a fan twice.
        if (event != null && userId == event.mid && memberJson?.atted != event.isFollow) {
            memberJson?.atted = event.isFollow
            // A positive atted counts as following, which also clears the blocked flag. A null
            // fans_num becomes 1 here, or 0 on unfollow.
            if ((memberJson?.atted ?: 0) > 0) {
                memberJson?.set_blocked(false)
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberEvent(event: RefreshMemberEvent?) {
        // Parsed as (event != null && mid1 == userId) || (event != null && mid2 == userId), so a
        // match on either id triggers a refresh.
        if (event != null && event.mid1 == userId || event != null && event.mid2 == userId) {
            if (isResume) {
                getUserData(false)
            } else {
                // While paused the reload is deferred; onResume picks it up through isRefresh.
                isRefresh = true
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRoomEvent(event: UserRoomEvent?) {
        if (AccountManager.getInstance().isSelf(userId)) {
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

    fun clickPrivilege(privilegeJson: PrivilegeJson?) {
        memberJson?.live_privilege?.vfx = privilegeJson?.vfx
        // If live_privilege is null, neither the copy nor the flag takes effect.
        memberJson?.live_privilege?.vfx?.profile_show = true
        showEnter()
    }

    // 自己的资料总是可见；否则按对方的隐私设置：0 公开，1 仅互相关注可见
    fun isUserDataAuthority(): Boolean {
        if (AccountManager.getInstance().isSelf(memberJson?.id)) {
            return true
        }
        val privacy = memberJson?.user_data_privacy
        // Any privacy value other than 0 or 1, including null, denies access.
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

    private var startTime = 0L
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

    override fun onPause() {
        // Every pause marks the profile stale, so the next onResume reloads it.
        isRefresh = true
        val viewPager: ViewPager? = findViewById<ViewPager>(R.id.viewpager)
        // On page index 1 the post button is reset: animators and the pending show are cancelled,
        // and the flags are set so that showPublic stays a no-op until hidePublic runs.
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


    override fun onDestroy() {
        super.onDestroy()
        findViewById<LiveEnterView>(R.id.live_enter_view).destroy()
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).removeCallbacks(hideScrllRunnable)

        val params =
            hashMapOf<String, Any>().apply {
                put("peer_id", userId)
                put("me_other", AccountManager.getInstance().isSelf(userId))
                // Duration in whole seconds, e.g. 95,400 ms gives 95.
                put("dur", (System.currentTimeMillis() - startTime) / 1000)
            }
        liveEvent(this, "leave", "profile", params)
    }

    //-------------------public----------------------------------------
    val showPublicPostAnimator: ObjectAnimator by lazy {
        // This slides the button 80 px left over 250 ms and makes it visible as soon as it starts.
        // The hide animator reverses this and sets it to GONE at the end.
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_post_create), "translationX", 0f, -80f)
            .apply {
                duration = 250
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        isShow = true
                        val post =
                            findViewById<ImageView>(R.id.iv_post_create)
                        post.visibility = View.VISIBLE
                    }
                })
            }
    }

    val hidePublicPostAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_post_create),
            "translationX",
            -80f,
            0f
        ).apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    isShow = false
                    val post =
                        findViewById<ImageView>(R.id.iv_post_create)
                    post?.visibility = View.GONE
                }
            })

        }
    }

    var isShow = false
    var isShowRunnable = false
    override fun showPublic(delayMillis: Long) {
        // isShowRunnable keeps more than one delayed show from being queued. hidePublic acts only
        // after a show was scheduled.
        if (!isShowRunnable) {
            isShowRunnable = true
            val post = findViewById<ImageView>(R.id.iv_post_create)
            post?.removeCallbacks(showPublicRunnable)
            findViewById<ImageView>(R.id.iv_post_create)
                ?.postDelayed(showPublicRunnable, delayMillis)
        }
    }

    val showPublicRunnable:Runnable by lazy {
        Runnable {
            showPublicPostAnimator.start()
        }
    }


    override fun hidePublic() {
        if (isShowRunnable) {
            isShowRunnable = false
            val post = findViewById<ImageView>(R.id.iv_post_create)
            post?.removeCallbacks(showPublicRunnable)
            if (isShow) {
                isShow = false
                // Cancelling the show first keeps the two animators from driving translationX at
                // the same time.
                showPublicPostAnimator.cancel()
                hidePublicPostAnimator.start()
            }
        }
    }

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
        findViewById<ImageView>(R.id.iv_post_create).visibility = View.GONE
    }

    //-----------------public----------------------------------------

    fun finishRefresh(success: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(success)
    }

    override fun enableStatusBarColor(): Boolean {
        return false
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun open(
            context: Context,
            id: Long = 0,
            from: Int? = -1,
            position: Int? = -1,
            tab: Int = 1,
            from_post_id: Long = 0
        ) {
            // A non-positive id launches nothing.
            if (id <= 0) {
                return
            }

            val intent = Intent(context, UserDetails2Activity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("from", from)
            intent.putExtra("position", position)
            // A tab outside 0..2 is not put in the intent at all.
            if (tab in 0..2) {
                intent.putExtra("tab", tab)
            }
            intent.putExtra("from_post_id", from_post_id)
            context.startActivity(intent)
        }
    }
}
