/*
 * Builds the about screen: initView routes every menu row plus the app name and logo to one click
 * handler, writes a version label, and makes a long press on the logo copy the Firebase instance
 * token. onClick picks a branch by view identity, opening an H5 page from ServerHelper.getH5Server
 * for each menu row. The name or logo opens TestActivity only while ServerHelper.isSwitchDebug is
 * set. open is the entry point that starts the screen.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.live.R
import com.global.live.api.ServerHelper
import com.global.live.base.BaseActivity
import com.global.live.ui.test.TestActivity
import com.global.live.ui.webview.SchemeUtils
import com.global.base.utils.FastClickUtils
import com.global.base.utils.TBUtils
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity(), View.OnClickListener {

    override fun initView() {

        menuTermsOfService.setOnClickListener(this)
        menuPrivacyPolicy.setOnClickListener(this)
        tv_app_name.setOnClickListener(this)
        iv_launcher.setOnClickListener(this)
        menuAboutUs.setOnClickListener(this)
        menuIntellectualPropertyRights.setOnClickListener(this)
        menuReturnPolicy.setOnClickListener(this)
        menuContactUs.setOnClickListener(this)

        // The label is the app name, a space and 3.15.3, with .10 appended under the debug switch,
        // giving the name followed by 3.15.3.10.
        val version = StringBuffer()
        version.append(getString(R.string.app_name))
        version.append(" ")
        version.append("3.15.3")
        if (ServerHelper.isSwitchDebug) {
            version.append(".10")
        }
        tv_app_name.text = version.toString()
        iv_launcher.setOnLongClickListener {
            val instance = FirebaseInstanceId.getInstance()
            TBUtils.copyTxt(instance.token)
            // Returning true consumes the long press so no click follows it.
            true
        }
    }

    override fun onClick(v: View?) {
        // Clicks go ahead only when isFastClick returns true; any other tap is dropped before
        // dispatch.
        if (!FastClickUtils.isFastClick()) {
            return
        }
        // Views are matched by reference against the synthetic layout views; each menu branch
        // differs only in the hash route given to getH5Server.
        if (v === menuTermsOfService) {
            val h5Server = ServerHelper.getH5Server("/#/services")
            SchemeUtils.openActivityByUrl(this@AboutActivity, h5Server)
        } else if (v === menuPrivacyPolicy) {
            val h5Server = ServerHelper.getH5Server("/#/privacy")
            SchemeUtils.openActivityByUrl(this@AboutActivity, h5Server)
        } else if (v === tv_app_name || v === iv_launcher) {
            // Without the debug switch, tapping the name or logo does nothing.
            if (ServerHelper.isSwitchDebug) {
                TestActivity.open(this@AboutActivity)
            }
        } else if (v === menuAboutUs) {
            val h5Server = ServerHelper.getH5Server("/#/about")
            SchemeUtils.openActivityByUrl(this@AboutActivity, h5Server)
        } else if (v === menuIntellectualPropertyRights) {
            val h5Server = ServerHelper.getH5Server("/#/rights")
            SchemeUtils.openActivityByUrl(this@AboutActivity, h5Server)
        } else if (v === menuReturnPolicy) {
            val h5Server = ServerHelper.getH5Server("/#/policy")
            SchemeUtils.openActivityByUrl(this@AboutActivity, h5Server)
        } else if (v === menuContactUs) {
            val h5Server = ServerHelper.getH5Server("/#/contact")
            SchemeUtils.openActivityByUrl(this@AboutActivity, h5Server)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_about
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
