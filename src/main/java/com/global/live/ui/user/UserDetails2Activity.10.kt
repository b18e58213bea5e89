package com.global.live.ui.user

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.EmptyJson
import com.global.base.json.account.MemberJson
import com.global.base.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.ui.live.view.LiveEnterView
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.event.UpdateMemberEvent
import com.global.live.ui.user.event.UserBlockEvent
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.ui.user.sheet.ProfileGuideSheet
import com.global.live.ui.user.view.UserDetailsTopMainLayout
import com.global.live.ui.user.view.UserDetailsTopVisitorLayout
import com.global.live.utils.MemberUtils
import com.global.live.utils.NotificationDialogUtils
import com.global.live.utils.NotifyUtils
import com.global.live.utils.adjust.AdjustEventUtils
import com.global.live.widget.fillet.FilletLinearLayout
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UserDetails2Activity : BaseActivity(), View.OnClickListener, SlideHideCallback {

    private var userId: Long = 0
    private var isRefresh = false
    private var memberJson: MemberJson? = null
    private var position: Int? = null

    private fun onFollow() {
        // A null or 0 atted counts as not following, so the tap follows; any other value
        // unfollows.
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
                    // Counters and events change only when the server's isFollow differs from the
                    // local state, so a repeated or already-applied result never counts twice. A
                    // missing isFollow key reads as 0, meaning not following.
                    if (memberJson?.atted != isFollow) {
                        memberJson?.atted = isFollow
                        // Following clears the blocked flag. Fan count is adjusted locally rather
                        // than reloaded.
                        if ((memberJson?.atted ?: 0) > 0) {
                            memberJson?.is_blocked = false
                            memberJson?.fans_num = (memberJson?.fans_num ?: 0) + 1
                        } else {
                            // An unknown fans_num is treated as 1, so unfollowing leaves 0 rather
                            // than -1.
                            memberJson?.fans_num = (memberJson?.fans_num ?: 1) - 1
                        }
                        setFollow()
                        updateMember()
                        EventBus.getDefault().post(UserFollowEvent(memberJson?.id, isFollow))
                        setTopData()
                    }
                    // Runs on every positive result, even when the state did not change above.
                    if ((isFollow ?: 0) > 0) {
                        AdjustEventUtils.sendFollow()
                    }
                    if ((isFollow ?: 0) > 0) {
                        // The notification permission dialog opens only when showNotifyMsg returns
                        // false.
                        if (!NotifyUtils.showNotifyMsg(memberJson?.id, memberJson?.avatar_urls, memberJson?.name)) {
                            NotificationDialogUtils.openNotificationPermissionDialog(this@UserDetails2Activity)
                        }
                    }
                }, this, true)
    }

    private fun updateMember() {
        // A null or negative position means there is no list entry to update. Otherwise a fresh
        // MemberJson for userId is filled from memberJson and posted with that position.
        if (position != null && position!! >= 0 && memberJson != null) {
            val member = MemberJson(userId)
            MemberUtils.updateMember(member, memberJson!!)
            EventBus.getDefault().post(UpdateMemberEvent(position!!, member))
        }
    }

    private fun setFollow() {
        // atted is checked before relation, so a followed user never shows "Follow back". atted 2
        // shows Connection; any other nonzero value shows Following.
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
        // Reached only when atted is null or 0.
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

    fun setTopData() {
        // Only the visible top layout gets the data; the hidden one keeps whatever it had.
        if (findViewById<UserDetailsTopMainLayout>(R.id.userDetailsTopMainLayout).visibility == View.VISIBLE) {
            findViewById<UserDetailsTopMainLayout>(R.id.userDetailsTopMainLayout).setData(memberJson)
        } else {
            findViewById<UserDetailsTopVisitorLayout>(R.id.userDetailsTopVisitorLayout).setData(memberJson)
        }
    }

    /**
     * isFirst only decides whether the entry effect plays, so refreshes do not replay it.
     */
    fun getUserData(isFirst: Boolean) {
        isRefresh = false
        // The loading and error views show only when nothing has loaded yet. After that, a failed
        // refresh only shows a toast and keeps the old content.
        if (memberJson == null) {
            emptyView?.showLoading()
        }
        accountApi
                .accountInit(userId, "user_detail")
                .mainThread()
                .compose(bindUntilEvent())
                .subscribe({ o ->
                    initViewPager(o)
                    setUserInfo(o, true)
                    if (emptyView?.state != 0) {
                        emptyView?.hideEmpty()
                    }
                    // Keeps the account-wide allow_update_region in step with this response.
                    AccountManager.getInstance().userInfo.allow_update_region = o?.allow_update_region
                    updateMember()
                    // showEnter reads memberJson, so it must run after setUserInfo has stored the
                    // new data.
                    if (isFirst) {
                        showEnter()
                    }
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

    private fun showEnter() {
        // The entry effect needs all three: live_privilege, its vfx, and profile_show set to true.
        if (memberJson?.live_privilege != null
                && memberJson?.live_privilege?.vfx != null
                && memberJson?.live_privilege?.vfx?.profile_show == true) {
            findViewById<LiveEnterView>(R.id.live_enter_view).onEnter(memberJson!!)
            findViewById<LiveEnterView>(R.id.live_enter_view).checkQueue()
        }
    }

    private fun onBlock() {
        userApi
                .block(userId)
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({ emptyJson: EmptyJson? ->
                    memberJson?.is_blocked = true
                    // Blocking also drops an existing follow, with the same fan-count and event
                    // updates as an unfollow.
                    if ((memberJson?.atted ?: 0) > 0) {
                        memberJson?.atted = 0
                        memberJson?.fans_num = (memberJson?.fans_num ?: 1) - 1
                        setFollow()
                        updateMember()
                        EventBus.getDefault().post(UserFollowEvent(memberJson?.id, 0))
                    }
                    // UserBlockEvent needs a list position, so it is posted only when a
                    // non-negative position is known.
                    if (position != null && position!! >= 0 && memberJson != null) {
                        EventBus.getDefault().post(UserBlockEvent(position!!, userId, true))
                    }
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Blocking_successful)
                }, this)
    }
}
