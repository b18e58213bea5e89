/*
 * Shows a room's profile panel: cover, ID, member count, title, country, tickets, join and follow
 * buttons, level progress, room mode and a decoration entry. Construction inflates the layout,
 * chooses controls from the roles reported by `RoomInstance.instance`, and routes most clicks to
 * the shared `onClick`. `setData` or `updateDetail` then copy a `RoomDetailJson` into the views.
 * The join and follow buttons use `isSelected` as their state, which `updateDetail` sets and
 * `onClick` reads. Follow, unfollow and quit results go back into `RoomInstance` and
 * `RoomHeartManager` rather than straight into this view.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.StringUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.TypeFaceInstances
import com.global.live.utils.UIUtils
import com.global.live.api.live.RoomLiveApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveEditModeActivity
import com.global.live.ui.live.activity.LiveSetActivity
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.live.ui.live.sheet.JoinRoomMicSheet
import com.global.live.ui.live.sheet.MembershipFeeSheet
import com.global.live.ui.live.sheet.RoomDecorationNewGuideSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.live.ui.live.utils.ReportUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.MenuItemView2
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.FilletWebImageView

/**
 * The view is its own click listener, and `onClick` tells the clicked views apart by comparing
 * them with `findViewById` results. The ticket row and prize menu are the exceptions: they get
 * their own lambdas in `checkItemVisibility`.
 */
class LiveDetailProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * The screen position is read when the runnable runs, after the delayed post, so it reflects
     * the laid-out decoration entry. The view's context must be an Activity, because the cast
     * throws otherwise.
     */
    private val mNewRoomDecorationGuideRunnable: Runnable = Runnable {
        val location = IntArray(2)
        findViewById<FrameLayout>(R.id.fl_room_decoration).getLocationOnScreen(location)
        RoomDecorationNewGuideSheet(context as Activity, location).showOption()
    }

    /**
     * Roles are read once here, so the report/settings choice, the mode arrow and the listeners do
     * not follow a role change. Only `updateDetail` re-checks roles, and only for the decoration
     * entry.
     */
    init {
        inflate(context, R.layout.layout_live_detail_profile, this)
        // Managers get settings in place of report. The decoration entry gets its click listener
        // only on this branch.
        if (RoomInstance.instance.isManager()) {
            findViewById<ImageView>(R.id.iv_detail_profile_report).visibility = GONE
            findViewById<ImageView>(R.id.iv_detail_profile_setings).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_detail_profile_setings).setOnClickListener(this)
            findViewById<FrameLayout>(R.id.fl_room_decoration).setOnClickListener(this)

            // Both keys default to -1 when never written.
            val lastTime =
                AppInstances.getCommonPreference().getInt("key_bottom_activity_set", -1)
            val roomMode =
                AppInstances.getCommonPreference().getInt("key_activity_set_room_mode", -1)
            // The red dot shows only while the first key is below 2 and the second is negative.
            // For example, -1 and -1 show it. Clicking settings writes 2, so later constructions
            // hide it, and any room-mode value of 0 or more hides it as well.
            if (lastTime < 2 && roomMode < 0) {
                findViewById<FilletTextView>(R.id.tv_detail_profile_setings_red).visibility =
                    VISIBLE
            } else {
                findViewById<FilletTextView>(R.id.tv_detail_profile_setings_red).visibility = GONE
            }

        } else {
            findViewById<FilletTextView>(R.id.tv_detail_profile_setings_red).visibility = GONE
            findViewById<ImageView>(R.id.iv_detail_profile_setings).visibility = GONE
            findViewById<ImageView>(R.id.iv_detail_profile_report).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_detail_profile_report).setOnClickListener(this)
        }
        //房主可以更改模式
        if (RoomInstance.instance.isFangzhu()) {
            findViewById<LinearLayout>(R.id.menu_room_mode).setOnClickListener(this)
        } else {
            // Without the arrow, the mode text gets a 16dp end margin so it does not end flush
            // against the edge. The mode row gets no click listener on this path.
            findViewById<RtlImageView>(R.id.mode_right).visibility = GONE
            var param =
                (findViewById<FakeBoldTextView>(R.id.tv_room_mode_right).layoutParams as LinearLayout.LayoutParams)
            param.marginEnd = UIUtils.dpToPx(16f)
            findViewById<FakeBoldTextView>(R.id.tv_room_mode_right).layoutParams = param
        }
        // These four controls are wired for every role.
        val joinBtn: FilletLinearLayout = findViewById(R.id.fll_detail_profile_join)
        joinBtn.setOnClickListener(this)
        findViewById<FilletLabelTextView>(R.id.tv_follow).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_profile_level_question).setOnClickListener(this)
         findViewById<LinearLayout>(R.id.ll_room_id).setOnClickListener(this)
        // Users for whom `isFangzhu()` is true never see the join row.
        if (RoomInstance.instance.isFangzhu()) {
            findViewById<LinearLayout>(R.id.ll_room_join).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_room_join).visibility = View.VISIBLE
        }
        // Both level labels get the same typeface from `TypeFaceInstances`.
        findViewById<TextView>(R.id.tv_profile_level_current).typeface =
            TypeFaceInstances.getInstances().getTypeface(1)
        findViewById<TextView>(R.id.tv_profile_level_upgrade).typeface =
            TypeFaceInstances.getInstances().getTypeface(1)
        // This runs after the role branches. Only the guide scheduling below depends on it being
        // attached.
        checkItemVisibility()

        checkIsShowNewRoomDecorationGuide()
    }

    /**
     * The flag defaults to true, so the guide is scheduled for the owner and managers, the only
     * users whose decoration entry takes clicks, whenever the key has never been written.
     */
    private fun checkIsShowNewRoomDecorationGuide() {
        val l =
            AppInstances.getCommonPreference().getBoolean("key_new_room_decoration_guide", true)
        // The preference is only read here, so the guide is scheduled again on every construction
        // and attach while the flag stays true.
        if (l && RoomInstance.instance.isManager()) {
            postDelayed(mNewRoomDecorationGuideRunnable, 2000)
        }
    }

    /**
     * Schedules again the guide that leaving the window took back, while it is still unshown; the
     * one already pending is dropped first, so it is posted once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(mNewRoomDecorationGuideRunnable)
        checkIsShowNewRoomDecorationGuide()
    }

    /** The guide is not shown over a screen that this view has left. */
    override fun onDetachedFromWindow() {
        removeCallbacks(mNewRoomDecorationGuideRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Only users for whom `isFangzhu()` is true see the ticket row, which opens
     * `MembershipFeeSheet`. The prize menu additionally needs `show_room_bonu == true`, so a null
     * flag hides it.
     */
    private fun checkItemVisibility() {
        if (RoomInstance.instance.isFangzhu()) {
            findViewById<LinearLayout>(R.id.ll_ticket).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.ll_ticket).setOnClickListener {
                MembershipFeeSheet(this.context as Activity).showOption()
            }
            if (LiveConfig.liveConfig.show_room_bonu == true) {
                findViewById<MenuItemView2>(R.id.menu_room_prize).visibility = VISIBLE
                findViewById<MenuItemView2>(R.id.menu_room_prize).setOnClickListener {
                    // `sheet_url` is passed even when it is null.
                    HiyaBase.openActivityByUrl(
                        this.context,
                        LiveConfig.liveConfig.web_url_config?.sheet_url
                    )
                }

            } else {
                findViewById<MenuItemView2>(R.id.menu_room_prize).visibility = GONE

            }
        } else {
            findViewById<LinearLayout>(R.id.ll_ticket).visibility = GONE
            findViewById<MenuItemView2>(R.id.menu_room_prize).visibility = GONE
        }
    }

    /**
     * Requires `RoomInstance.instance.roomDetailJson` to be set, because `!!` throws otherwise.
     */
    fun setData() {
        var newsDetailJson: RoomDetailJson = RoomInstance.instance.roomDetailJson!!
        updateDetail(newsDetailJson)
    }

    /**
     * Does nothing at all when `room_info` is null, so every view keeps its previous content. The
     * decoration section at the end reads `RoomInstance.instance.roomDetailJson` rather than this
     * parameter.
     */
    fun updateDetail(newsDetailJson: RoomDetailJson) {
        val roomInfo: RoomJson = newsDetailJson.room_info ?: return
        if (newsDetailJson.room_outfit_new_tag == true) {
            findViewById<View>(R.id.v_red_dot).visibility = View.VISIBLE
            // The dot's background is rebuilt on every call as a solid drawable with an 8dp corner
            // radius.
            findViewById<View>(R.id.v_red_dot).background =
                GradientDrawable().also {
                    it.setColor(ColorUtils.parseColor("#FB3958"))
                    it.cornerRadius = getDp(8)
                }
        } else {
            findViewById<View>(R.id.v_red_dot).visibility = View.GONE
        }
        // Falls back to the low-resolution avatar of `roomInfo.member` when the cover is null or
        // empty. A missing member passes null to the image view.
        if (!roomInfo.cover.isNullOrEmpty()) {
            findViewById<FilletWebImageView>(R.id.iv_detail_profile).setImageURI(roomInfo.cover)
        } else {
            findViewById<FilletWebImageView>(R.id.iv_detail_profile).setImageURI(roomInfo.member?.avatar_urls?.lowResolution)
        }
        // The ID comes from `RoomInstance`, not from `roomInfo`.
        findViewById<TextView>(R.id.tv_room_id).text =
            resources.getString(com.global.resource.R.string.room_id) + ":" + RoomInstance.instance.roomId
        // Missing counts show as 0. For example, 12 of 50 shows "12" and "/50".
        findViewById<FakeBoldTextView>(R.id.tv_detail_profile_member).text =
            (roomInfo.group_info?.cur_user_cnt ?: 0).toString()
        findViewById<FakeBoldTextView>(R.id.tv_detail_profile_member_max).text =
            "/" + (roomInfo.group_info?.max_user ?: 0)
        StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_detail_name), roomInfo.title)
        StringUtil.setText(
            findViewById<FakeBoldTextView>(R.id.tv_detail_profile_country),
            roomInfo.flag?.country
        )
        // The same ticket value is also written to `tv_ticket` further down.
        findViewById<FakeBoldTextView>(R.id.tv_detail_profile_ticket).text =
            (roomInfo.ticket ?: 0L).toString()
        // A null or false `joined` counts as not joined. The button's `isSelected` is then true,
        // and `onClick` opens the join sheet. When joined, it is false, and a click asks to quit.
        // The ticket row shows only when not joined.
        when (roomInfo.group_info?.joined) {
            true -> {
                findViewById<LinearLayout>(R.id.ll_detail_profile_ticket).visibility = GONE
                findViewById<FilletLinearLayout>(R.id.fll_detail_profile_join).isSelected = false
                findViewById<FilletLinearLayout>(R.id.fll_detail_profile_join).filletViewModel.fillColor =
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CL_3
                    )
                findViewById<FakeBoldTextView>(R.id.tv_detail_profile_join).text =
                    resources.getString(com.global.resource.R.string.Joined)
                findViewById<FakeBoldTextView>(R.id.tv_detail_profile_join).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CT_4
                    )
                )
            }

            else -> {
                findViewById<FilletLinearLayout>(R.id.fll_detail_profile_join).isSelected = true
                findViewById<LinearLayout>(R.id.ll_detail_profile_ticket).visibility = VISIBLE
                findViewById<FilletLinearLayout>(R.id.fll_detail_profile_join).filletViewModel.fillColor =
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CC_7
                    )
                findViewById<FakeBoldTextView>(R.id.tv_detail_profile_join).text =
                    resources.getString(com.global.resource.R.string.Join)
                findViewById<FakeBoldTextView>(R.id.tv_detail_profile_join).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CB
                    )
                )
            }
        }
        // A null or false `following` counts as not following, with `isSelected` true. In that
        // case `onClick` follows directly instead of asking for confirmation.
        when (roomInfo.group_info?.following) {
            true -> {
                findViewById<FilletLabelTextView>(R.id.tv_follow).isSelected = false
                findViewById<FilletLabelTextView>(R.id.tv_follow).filletViewModel.fillColor =
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CL_3
                    )
                findViewById<FilletLabelTextView>(R.id.tv_follow).text =
                    resources.getString(com.global.resource.R.string.Following)
                findViewById<FilletLabelTextView>(R.id.tv_follow).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CT_4
                    )
                )

            }

            else -> {
                findViewById<FilletLabelTextView>(R.id.tv_follow).isSelected = true
                // The unfollowed look sets a gradient through `colors`, while the followed look
                // sets `fillColor`.
                findViewById<FilletLabelTextView>(R.id.tv_follow).filletViewModel.colors =
                    intArrayOf(
                        ColorUtils.parseColor("#D967FF"),
                        ColorUtils.parseColor("#FF3399"),
                        ColorUtils.parseColor("#FF8359")
                    )
                findViewById<FilletLabelTextView>(R.id.tv_follow).text =
                    resources.getString(com.global.resource.R.string.Follow)
                findViewById<FilletLabelTextView>(R.id.tv_follow).setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.global.resource.R.color.CB
                    )
                )
            }

        }
        // The next level is always shown as the current level plus one. For example, level 3 shows
        // "LV.3" and "LV.4".
        findViewById<TextView>(R.id.tv_profile_level_current).text =
            "LV." + (roomInfo.room_exp?.level ?: 0)
        findViewById<TextView>(R.id.tv_profile_level_upgrade).text =
            "LV." + ((roomInfo.room_exp?.level ?: 0) + 1)
        // `cur_rate` is applied to the bar as it is.
        findViewById<ProgressBar>(R.id.progressBar_profile_level).progress =
            roomInfo.room_exp?.cur_rate ?: 0
        // The right-hand number is `upgrade_exp` plus `cur_exp`. For example, 300 current and 700
        // to upgrade give 300 and 1000 before formatting, shown as "300/1000" in LTR and
        // "1000/300" in RTL.
        val addUpExp = NumberUtils.getTwoStepStr(
            (roomInfo.room_exp?.upgrade_exp ?: 0L) +
                    (roomInfo.room_exp?.cur_exp ?: 0L)
        )
        val curExp = NumberUtils.getTwoStepStr(roomInfo.room_exp?.cur_exp ?: 0L)
        if (Language2Util.isRtl()) {
            findViewById<FakeBoldTextView>(R.id.tv_profile_level_progress).text =
                "$addUpExp/$curExp"
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_profile_level_progress).text =
                "$curExp/$addUpExp"
        }
        // Mode IDs 0 to 3 have their own labels. Any other value, or null, shows the publish-mode
        // label.
        findViewById<FakeBoldTextView>(R.id.tv_room_mode_right).text =
            when (roomInfo.mode_id) {
                0L -> resources.getString(com.global.resource.R.string.publish_mode)
                1L -> resources.getString(com.global.resource.R.string.friend_mode)
                2L -> resources.getString(com.global.resource.R.string.family_mode)
                3L -> resources.getString(com.global.resource.R.string.lock_mode)
                else -> resources.getString(com.global.resource.R.string.publish_mode)
            }
        findViewById<FakeBoldTextView>(R.id.tv_ticket).text =
            (roomInfo.ticket ?: 0L).toString()
        // The decoration entry is hidden for users who are neither `isFangzhu()` nor managers,
        // always shown for `isFangzhu()`, and shown for other managers only when
        // `admin_modify_room_outfit_right` is 0. For example, a manager with the value 1 does not
        // see it.
        if (!RoomInstance.instance.isFangzhu() && !RoomInstance.instance.isManager()) {
            findViewById<FrameLayout>(R.id.fl_room_decoration).visibility = View.GONE
        } else {
            val roomDetailJson = RoomInstance.instance.roomDetailJson
            if (!RoomInstance.instance.isFangzhu() && roomDetailJson == null) {
                findViewById<FrameLayout>(R.id.fl_room_decoration).visibility = View.GONE
                // This branch ends the method, so the early return skips nothing beyond the
                // visibility choice.
                return
            }
            if (RoomInstance.instance.isFangzhu() || (roomDetailJson?.admin_modify_room_outfit_right == 0)) {
                findViewById<FrameLayout>(R.id.fl_room_decoration).visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.fl_room_decoration).visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // A click is handled only when `FastClickUtils.isFastClick()` returns true; otherwise it
        // is dropped.
        if (!FastClickUtils.isFastClick()) return
        if (v == findViewById<ImageView>(R.id.iv_detail_profile_setings)) {
            // Writing 2 makes the `lastTime < 2` check in the constructor fail from now on, so the
            // settings red dot stays hidden.
            findViewById<FilletTextView>(R.id.tv_detail_profile_setings_red).visibility = GONE
            AppInstances.getCommonPreference().edit()
                .putInt("key_bottom_activity_set", 2).apply()
            LiveSetActivity.open(context, 2)
        } else if (v === findViewById<FrameLayout>(R.id.fl_room_decoration)) { //房间装饰
            RoomDecorateSettingActivity.open(context)
        } else if (v === findViewById<ImageView>(R.id.iv_detail_profile_report)) { //举报
            ReportUtils.report(
                context,
                "room",
                room_id = RoomInstance.instance.roomId
            )
        } else if (v === findViewById<FilletLinearLayout>(R.id.fll_detail_profile_join)) {
            // `isSelected` was set by `updateDetail`: true means not joined.
            if (v?.isSelected == true) {
                JoinRoomMicSheet(context as Activity, "2").showOption()
            } else {
                liveQuitGroup()
            }
        } else if (v === findViewById<FilletLabelTextView>(R.id.tv_follow)) {
            if (v?.isSelected == true) {
                // On success the cached `following` flag is set and the detail refresh is
                // requested. This button's look changes only when `updateDetail` runs again.
                RoomLiveApi().follow(
                    RoomInstance.instance.roomId,
                    1
                )
                    .mainThread().progressSubscribe({
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.followed_successfully)
                        RoomInstance.instance.roomJson?.group_info?.following = true
                        RoomHeartManager.instance.refreshDetail()
                        RoomInstance.instance.updateFollowGroup()
                    })
            } else {
                // Unfollowing needs a confirmation. Cancel passes no action, and success shows no
                // toast.
                GLAlertDialog.Builder(this.context)
                    .setMessage(
                        com.global.resource.R.string.Hiya_room_unfollow_confirm,
                        com.global.resource.R.string.Hiya_room_unfollow_title
                    )
                    .setCancel(com.global.resource.R.string.cancel, null)
                    .setConfirm(com.global.resource.R.string.Confirm) {
                        RoomLiveApi().follow(
                            RoomInstance.instance.roomId,
                            2
                        )
                            .mainThread().progressSubscribe({
                                RoomInstance.instance.roomJson?.group_info?.following = false
                                RoomHeartManager.instance.refreshDetail()
                                RoomInstance.instance.updateFollowGroup()
                            })
                    }.show()
            }
        } else if (v === findViewById<ImageView>(R.id.iv_profile_level_question)) { //等级问号
            HiyaBase.openActivityByUrl(
                this.context,
                LiveConfig.liveConfig.web_url_config?.room_level_url
            )
        } else if (v === findViewById<LinearLayout>(R.id.menu_room_mode)) { //房间模式
            // The role is checked again at click time, although only those users get this
            // listener.
            if (RoomInstance.instance.isFangzhu()) {
                LiveEditModeActivity.open(context)
            }
        }else if (v === findViewById<LinearLayout>(R.id.ll_room_id)) { //复制房间ID
            // Copies only the numeric room ID, without the "room_id:" prefix shown in the label.
            TBUtils.copyTxt(RoomInstance.instance.roomId.toString(),com.global.resource.R.string.copied)
        }
    }

    /**
     * 取消加入房间
     */
    fun liveQuitGroup() {
        // Confirming hands the quit to `RoomHeartManager`, whose callback clears the cached
        // `joined` flag and calls `updateJoinGroup`. As with follow, this view's button is updated
        // only through a later `updateDetail`.
        GLAlertDialog.Builder(this.context)
            .setMessage(
                com.global.resource.R.string.Sure_to_unjoin_the_room, com.global.resource.R.string.Unjoin)
            .setConfirm(com.global.resource.R.string.Confirm
            ) {
                RoomHeartManager.instance.liveQuitGroup({
                    RoomInstance.instance.roomJson?.group_info?.joined = false
                    RoomInstance.instance.updateJoinGroup()
                }, this.context)
            }.show()
    }
}
