package com.global.live.ui.user

import android.view.View
import com.global.base.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.account.MemberJson
import com.global.base.utils.GlideLoader
import com.global.live.accont.AccountManager
import com.global.live.base.BaseActivity
import com.global.live.ui.post.SlideHideCallback
import kotlinx.android.synthetic.main.activity_user_details2.*

class UserDetails2Activity : BaseActivity(), View.OnClickListener, SlideHideCallback {
    private var userId: Long = 0
    private var memberJson: MemberJson? = null



    // Shows each homepage skin layer only when its URL is non-empty, and hides it otherwise, so a
    // member without the privilege shows neither layer.
    private fun setVipDecoration() {
        if (!memberJson?.live_privilege?.user_homepage_skin?.shading.isNullOrEmpty()) {
            iv_vip_bg.visibility = View.VISIBLE
            // Only an explicit true picks the animated WebP loader; a null flag falls back to the
            // static load.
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

        // A set feeling is shown on any profile, own or other, in both status views.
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
            // Reached only when feeling is null, because the let block ends in an assignment and
            // so yields Unit.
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
                // INVISIBLE rather than GONE keeps the status area's space in the layout.
                fll_user_status.visibility = View.INVISIBLE
                fll_user_status2.visibility = View.INVISIBLE
            }
        }


    }


}
