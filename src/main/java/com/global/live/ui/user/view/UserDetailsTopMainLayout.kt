/*
 * Inflates the header layout into itself and listens to taps on its three count rows. setData
 * stores the member and writes its counts. A tap opens the matching list screen and then logs a
 * statistic. The stored memberJson and isDress are only passed to that statistic, so the host sets
 * them, the member through setData and isDress directly, before a tap for the log to carry them.
 */
package com.global.live.ui.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.utils.FastClickUtils
import com.global.base.utils.StringUtil
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.me.FollowersActivity
import com.global.live.ui.me.FollowingActivity
import com.global.live.ui.me.VisitedMemberActivity
import com.global.live.utils.NumberUtils
import com.global.live.utils.UserDetailsStat
import com.global.live.widget.FakeBoldTextView

/**
 * The header counts of the user's own profile: following, followers and visitors, each opening
 * its list.
 */
class UserDetailsTopMainLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Written by setData; a null member passed there keeps the earlier one.
     */
    var memberJson: MemberJson? = null
    /**
     * Stays null unless the host sets it, and is handed as is to the statistic call.
     */
    var isDress: Boolean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_details_top_main, this)
        findViewById<View>(R.id.ll_following).setOnClickListener(this)
        findViewById<View>(R.id.ll_followers).setOnClickListener(this)
        findViewById<View>(R.id.ll_visitors).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Goes on only when FastClickUtils.isFastClick returns true; otherwise the tap opens
        // nothing and logs nothing.
        if (!FastClickUtils.isFastClick()) return
        when (v?.id) {
            R.id.ll_following -> {
                FollowingActivity.open(context)
                UserDetailsStat.stat("following", memberJson, isDress, context)
            }
            R.id.ll_followers -> {
                FollowersActivity.open(context)
                // The statistic label differs from the row: the followers row logs "fans".
                UserDetailsStat.stat("fans", memberJson, isDress, context)
            }
            R.id.ll_visitors -> {
                VisitedMemberActivity.open(context)
                UserDetailsStat.stat("visitors", memberJson, isDress, context)
            }
        }
    }

    /** Shows the member's counts; a null count shows "0", a null member leaves the counts as they are. */
    fun setData(memberJson: MemberJson?) {
        this.memberJson = memberJson ?: return
        // The let keeps a null count null, so StringUtil.setText gets its fallback; a present
        // count goes through NumberUtils.getOneStepStr first.
        StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_following), memberJson.follow_num?.let { NumberUtils.getOneStepStr(it) }, "0")
        StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_followers), memberJson.fans_num?.let { NumberUtils.getOneStepStr(it) }, "0")
        StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_visitors), memberJson.visit_num?.let { NumberUtils.getOneStepStr(it) }, "0")
    }
}
