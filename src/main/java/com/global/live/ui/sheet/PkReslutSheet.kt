/*
 * Shows a non-cancelable centered dialog with the result of a PK match. The init block fills it
 * from a nullable PkResultJson: it picks the winner or draw layout, scales one side's progress
 * bar, and writes scores and duration. It then fills the MVP and up to three contributors, hiding
 * slots that have no data. All four avatars share one click listener: onClick maps the tapped view
 * back to the same source entry and posts a ClickUserEvent on the default EventBus.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.net.json.PkResultJson
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.greenrobot.eventbus.EventBus

class PkReslutSheet(val activity: Activity, val pkResultJson: PkResultJson?): BaseCenterSheet(
    activity
), View.OnClickListener {
    override fun getLayoutResId(): Int? {
        return R.layout.sheet_pk_result
    }

    init {
        // With cancel disabled, the close icon wired just below is the dismissal path this class
        // sets up.
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // winner 0 shows the right-hand win icon and shrinks the blue bar to half of 294dp times
        // blue/red. For example, red 200 and blue 100 gives 147dp × 0.5, or 73.5dp in pixels. The
        // red_score check avoids dividing by zero; when red is 0, the bar keeps its layout width.
        if (pkResultJson != null && pkResultJson.winner == 0) {
            findViewById<ImageView>(R.id.iv_right_win).visibility = View.VISIBLE
            if (pkResultJson.red_score != 0) {
                var params = findViewById<View>(R.id.view_blue).layoutParams as FrameLayout.LayoutParams
                params.width = (UIUtils.dpToPx(294f) / 2f) .times(pkResultJson.blue_score.toFloat() / pkResultJson.red_score.toFloat()).toInt()
                findViewById<View>(R.id.view_blue).layoutParams = params
            }

        } else if (pkResultJson != null && pkResultJson.winner == 1) {
            findViewById<ImageView>(R.id.iv_left_win).visibility = View.VISIBLE
            if (pkResultJson.blue_score != 0) {
                var params = findViewById<View>(R.id.view_red).layoutParams as FrameLayout.LayoutParams
                params.width = (UIUtils.dpToPx(294f) / 2f)  .times(pkResultJson.red_score.toFloat() / pkResultJson.blue_score.toFloat()).toInt()
                findViewById<View>(R.id.view_red).layoutParams = params
            }

        } else {
            //平局
            findViewById<TextView>(R.id.tv_title).visibility = View.INVISIBLE
            // Reached for a draw, for any other winner value, and also when pkResultJson is null.
            // The visibility set here is never restored later, because the MVP and contributor
            // code below only sets text or hides views. A draw therefore stays free of title, MVP
            // and contributors.
            findViewById<LiveAvatarView>(R.id.avatar_mvp).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_text).visibility = View.INVISIBLE

            findViewById<FrameLayout>(R.id.fl_one).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_one).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_two).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_two).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_three).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_three).visibility = View.INVISIBLE

            findViewById<ImageView>(R.id.iv_pk_draw).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_draw).visibility = View.VISIBLE
        }

        // A null result shows 0 for both scores. The left label takes blue_score and the right
        // label takes red_score.
        findViewById<TextView>(R.id.tv_left_text).text = (pkResultJson?.blue_score ?: 0).toString()
        findViewById<TextView>(R.id.tv_right_text).text = (pkResultJson?.red_score ?: 0).toString()
        // Integer division drops the remainder and the suffix is fixed, so a duration of 150
        // prints "2:00", and null prints "0:00".
        findViewById<TextView>(R.id.tv_time).text = "${(pkResultJson?.duration?:0) / 60}:00"

        //mvp
        val mvpMember = pkResultJson?.mvp_member
        // A missing member or id becomes 0, which hides the MVP avatar and nickname instead of
        // showing an empty entry.
        val mvpId = mvpMember?.id?:0L
        if (mvpId > 0L) {
            val avatarView = findViewById<LiveAvatarView>(R.id.avatar_mvp)
            avatarView.setAvatar(pkResultJson?.mvp_member)
            findViewById<FakeBoldTextView>(R.id.tv_nick).text = mvpMember?.name
        } else {
            findViewById<LiveAvatarView>(R.id.avatar_mvp).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick).visibility = View.INVISIBLE
        }

        if (RtlUtils.isRtl()) {
            // Flipping the progress row around its vertical axis mirrors the bars for
            // right-to-left layouts.
            findViewById<LinearLayout>(R.id.ll_pk_progress).rotationY = 180f
        }

        // The class itself is the listener, so onClick must tell the four avatars apart by
        // comparing view identity.
        findViewById<LiveAvatarView>(R.id.avatar_mvp).setOnClickListener(this)
        findViewById<LiveAvatarView>(R.id.avatar_one).setOnClickListener(this)
        findViewById<LiveAvatarView>(R.id.avatar_two).setOnClickListener(this)
        findViewById<LiveAvatarView>(R.id.avatar_three).setOnClickListener(this)

        //送礼榜，显示头像
        val size = pkResultJson?.contribution_list?.size?:0
        // Fills contributor slots in list order and hides the unused ones. A list of one hides
        // slots two and three, and a list of two hides slot three. Any entries after the third are
        // ignored.
        if (size == 1) {
            findViewById<LiveAvatarView>(R.id.avatar_one).setAvatar(pkResultJson?.contribution_list?.get(0))
            findViewById<FakeBoldTextView>(R.id.tv_nick_one).text = pkResultJson?.contribution_list?.get(0)?.name
            findViewById<FrameLayout>(R.id.fl_two).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_two).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_three).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_three).visibility = View.INVISIBLE
        } else if (size == 2){
            findViewById<LiveAvatarView>(R.id.avatar_one).setAvatar(pkResultJson?.contribution_list?.get(0))
            findViewById<FakeBoldTextView>(R.id.tv_nick_one).text = pkResultJson?.contribution_list?.get(0)?.name
            findViewById<LiveAvatarView>(R.id.avatar_two).setAvatar(pkResultJson?.contribution_list?.get(1))
            findViewById<FakeBoldTextView>(R.id.tv_nick_two).text = pkResultJson?.contribution_list?.get(1)?.name
            findViewById<FrameLayout>(R.id.fl_three).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_three).visibility = View.INVISIBLE
        } else if (size >= 3) {
            findViewById<LiveAvatarView>(R.id.avatar_one).setAvatar(pkResultJson?.contribution_list?.get(0))
            findViewById<FakeBoldTextView>(R.id.tv_nick_one).text = pkResultJson?.contribution_list?.get(0)?.name
            findViewById<LiveAvatarView>(R.id.avatar_two).setAvatar(pkResultJson?.contribution_list?.get(1))
            findViewById<FakeBoldTextView>(R.id.tv_nick_two).text = pkResultJson?.contribution_list?.get(1)?.name
            findViewById<LiveAvatarView>(R.id.avatar_three).setAvatar(pkResultJson?.contribution_list?.get(2))
            findViewById<FakeBoldTextView>(R.id.tv_nick_three).text = pkResultJson?.contribution_list?.get(2)?.name
        } else {
            // A null or empty contribution list hides all three slots.
            findViewById<FrameLayout>(R.id.fl_one).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_one).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_two).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_two).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_three).visibility = View.INVISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_nick_three).visibility = View.INVISIBLE
        }
    }

    /**
     * Each branch looks up the view by id again and compares it with v. Because each branch also
     * re-checks the list size, a tap on a slot without data posts nothing.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LiveAvatarView>(R.id.avatar_mvp)) {
            // Elvis binds tighter than != here, so this reads as (id ?: 0L) != 0L. The event is
            // posted only for a non-zero MVP id.
            if (pkResultJson?.mvp_member?.id ?: 0L != 0L) {
                EventBus.getDefault().post(ClickUserEvent(pkResultJson?.mvp_member?.id ?:0L,"pk_contribute_list"))
            }
        } else {
            if (v == findViewById<LiveAvatarView>(R.id.avatar_one)) {
                // Parsed as (size ?: 0) >= 1. Unlike the MVP branch, only the list size is
                // checked, so an entry with a null id posts 0L.
                if (pkResultJson?.contribution_list?.size ?: 0 >= 1) {
                    EventBus.getDefault().post(ClickUserEvent(pkResultJson?.contribution_list?.get(0)?.id ?:0L,"pk_contribute_list"))
                }
            } else if (v == findViewById<LiveAvatarView>(R.id.avatar_two)) {
                // The second avatar needs at least two entries and posts the id at index 1.
                if (pkResultJson?.contribution_list?.size ?: 0 >= 2) {
                    EventBus.getDefault().post(ClickUserEvent(pkResultJson?.contribution_list?.get(1)?.id ?:0L,"pk_contribute_list" ))
                }
            } else if (v == findViewById<LiveAvatarView>(R.id.avatar_three)) {
                // The third avatar needs at least three entries and posts the id at index 2, under
                // the same "pk_contribute_list" tag.
                if (pkResultJson?.contribution_list?.size ?: 0 >= 3) {
                    EventBus.getDefault().post(ClickUserEvent(pkResultJson?.contribution_list?.get(2)?.id ?:0L, "pk_contribute_list"))
                }
            }
        }
    }
}
