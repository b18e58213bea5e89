/*
 * Centered sheet that shows a log text, lets it be shared or copied, and on Wi-Fi serves it
 * through LogWebService until the sheet leaves the window. When descLanguage is given,
 * Language2Util supplies a translated text. That text is shown in tv_sheet_desc3 and stored in
 * language, which the long-press copy then appends after a blank line.
 */
package com.global.live.ui.test

import android.app.Activity
import android.content.Intent
import android.view.View
import com.global.base.utils.Language2Util
import com.global.base.utils.NetUtils
import com.global.base.utils.TBUtils
import com.global.live.utils.UIUtils
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.test.adapter.LiveYLMAdapter
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLinearLayout
import rx.android.schedulers.AndroidSchedulers

class LogCenterSheet(activity: Activity, var strDetails: String?, var descLanguage: String? = null) :
    BaseCenterSheet(activity) {
    var language: String? = null
    override fun getLayoutResId(): Int? = R.layout.sheet_live_center
    var adapter = LiveYLMAdapter(activity)

    init {
        // The dialog height is set to the screen width.
        findViewById<FilletLinearLayout>(R.id.layout_sheet_dialog).layoutParams.height =
            UIUtils.getScreenWidth()
        // The right title action sends strDetails as plain text through the system share chooser.
        findViewById<CommonTitleView>(R.id.sheetTitleView).setRightClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, strDetails)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "text/plain"
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                )
            )
        }
        findViewById<CommonTitleView>(R.id.sheetTitleView).hideLeftImg()
        findViewById<CommonTitleView>(R.id.sheetTitleView).setOnLongClickListener {
            // language is read at press time, so the translation is included only after its
            // callback has run.
            TBUtils.copyTxt(
                strDetails + if (language.isNullOrEmpty()) "" else "\n\n$language",
                +com.global.resource.R.string.copied
            )
            true
        }
        if (NetUtils.isWifiConnected(mActivity)) {
            // language is still null here, because it is only assigned in the translation callback
            // further down, so the served text is strDetails by itself.
            LogWebService.start(
                mActivity,
                strDetails + if (language.isNullOrEmpty()) "" else "\n\n$language"
            )
            findViewById<FakeBoldTextView>(R.id.tv_sheet_desc).visibility = View.VISIBLE
            findViewById<FakeBoldTextView>(R.id.tv_sheet_desc).text =
                "电脑访问链接：${
                    String.format(
                        mActivity.getString(com.global.resource.R.string.http_address),
                        NetUtils.getWifiIp(mActivity),
                        "8853"
                    )
                }"
        }
        findViewById<FakeBoldTextView>(R.id.tv_sheet_desc2).text = strDetails
        findViewById<FakeBoldTextView>(R.id.tv_sheet_desc).setOnClickListener {
            TBUtils.copyTxt(
                String.format(
                    mActivity.getString(com.global.resource.R.string.http_address),
                    NetUtils.getWifiIp(mActivity), "8853"
                )
            )

        }
        // With no descLanguage the translation row is hidden.
        if (descLanguage?.isNotEmpty() == true) {
            findViewById<FakeBoldTextView>(R.id.tv_sheet_desc3).visibility = View.VISIBLE
            Language2Util.getZhString(descLanguage!!) {
                // The result is posted to the main-thread scheduler before it touches the view and
                // language, whatever thread the callback arrives on. A null result shows as empty
                // text.
                AndroidSchedulers.mainThread().createWorker().schedule {
                    language = it
                    findViewById<FakeBoldTextView>(R.id.tv_sheet_desc3).text = it ?: ""
                }
            }
        } else {
            findViewById<FakeBoldTextView>(R.id.tv_sheet_desc3).visibility = View.GONE
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the LogWebService.start call in init.
        LogWebService.stop(mActivity)
    }

}
