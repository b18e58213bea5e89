/*
 * Shows a profile's visitor and follower counts in a stats row and opens the matching list screen
 * when one is tapped. setData stores the MemberJson and fills both counters. onClick later reads
 * that stored member, checks access through isUserDataAuthority, and reports a stat event whether
 * or not the screen opens. isDress is set from outside and is only passed on to the stat call.
 */
package com.global.live.ui.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.global.live.json.account.MemberJson
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.StringUtil
import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.me.FollowersActivity
import com.global.live.ui.me.VisitedMemberActivity
import com.global.live.utils.NumberUtils
import com.global.live.utils.UserDetailsStat
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout

class UserDetailsTopVisitorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    var memberJson: MemberJson? = null
    var isDress: Boolean? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_details_top_visitor, this)
        val flowLayout = findViewById<FlowLayout>(R.id.fl_visitor_stats)
        // The flow layout's horizontal gravity is -1 in right-to-left locales and 1 otherwise.
        flowLayout.mGravityHorizontal = if (Language2Util.isRtl()) -1 else 1
        findViewById<LinearLayout>(R.id.ll_followers).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_visitors).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tap is acted on only when FastClickUtils.isFastClick() returns true; otherwise it is
        // ignored entirely, stat included.
        if (FastClickUtils.isFastClick()) {
            if (v == findViewById<LinearLayout?>(R.id.ll_followers)) {
                // A null member falls back to id 0L for the followers screen, while the visitors
                // screen below receives the nullable id as it is.
                if (isUserDataAuthority()) FollowersActivity.open(context, memberJson?.id ?: 0L)
                // The stat is sent even when access was refused.
                UserDetailsStat.stat("fans",memberJson,isDress,context)
            } else if (v == findViewById<LinearLayout?>(R.id.ll_visitors)) {
                if (isUserDataAuthority())VisitedMemberActivity.open(context,memberJson?.id)
                UserDetailsStat.stat("visitors",memberJson,isDress,context)
            }
        }

    }

    fun setData(memberJson: MemberJson?){
        this.memberJson = memberJson
        if(memberJson != null){
            // With a null memberJson the stored member is cleared but both counters keep their
            // previous text. A null count maps to null and is handed to StringUtil.setText
            // together with "0".
            StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_visitors),memberJson.visit_num?.let { NumberUtils.getOneStepStr(it) },"0")
            StringUtil.setText(findViewById<FakeBoldTextView>(R.id.tv_followers),memberJson.fans_num?.let { NumberUtils.getOneStepStr(it) },"0")
        }
    }

    /**
     * Returns true for the signed-in user's own profile or when user_data_privacy is 0; with 1 it
     * is also allowed when atted equals 2. Every refusal shows a toast; a null member or any other
     * privacy value, e.g. 2, takes the else branch and is refused.
     */
    fun isUserDataAuthority(): Boolean {
        if (AccountManager.getInstance().isSelf(memberJson?.id)) return true
        when (memberJson?.user_data_privacy) {
            0 -> return true
            1 -> {
                if (memberJson?.atted == 2) return true
                ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_03223ae61eb6a2b67ec87980e998ac02"))
            }
            else -> ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_877bd5af8e102614e69c3acc6a30663c"))
        }
        return false
    }

}
