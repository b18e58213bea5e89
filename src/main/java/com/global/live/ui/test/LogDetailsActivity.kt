/*
 * Shows a log text passed in through the intent, lets the user share it from the title's right
 * button or copy it with a long press on the title, and, when Wi-Fi is connected, starts
 * LogWebService with the same text and displays a link built from the Wi-Fi IP. The companion
 * open() puts the text under the "strDetails" extra that initView reads. onDestroy stops the
 * service, so the start in initView and the stop are paired over the activity's life.
 */
package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.base.utils.NetUtils
import com.global.base.utils.TBUtils
import com.global.live.base.BaseParent2Activity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import kotlinx.android.synthetic.main.activity_log_details.*

class LogDetailsActivity : BaseParent2Activity(), View.OnClickListener {

    var strDetails: String? = null


    override fun getLayoutResId(): Int {
        return R.layout.activity_log_details
    }

    override fun initView() {
        // This is null when the activity is started without open(). Share and copy then both pass
        // null along.
        strDetails = intent.getStringExtra("strDetails")

        //分享日志
        titleView.setRightClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, strDetails)
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                )
            )
        }
        //复制日志
        titleView.setOnLongClickListener {
            // A long press on the title copies the whole log. Returning true consumes the event,
            // so no normal click follows.
            TBUtils.copyTxt(strDetails, com.global.resource.R.string.copied)
            true
        }


        //开启web服务
        val context: Context = this
        // Without Wi-Fi, tv_desc keeps its layout visibility and no service is started. The log
        // body below is still shown.
        if (NetUtils.isWifiConnected(context)) {
            LogWebService.start(context, strDetails)
            tv_desc.visibility = View.VISIBLE
            val webServiceUrl =
                String.format(getString(com.global.resource.R.string.http_address), NetUtils.getWifiIp(context), "8853")
            tv_desc.text = "电脑访问链接：$webServiceUrl"
        }
        tv_desc2.text = strDetails
        // This listener is set whether or not the Wi-Fi branch ran. It rebuilds the link from
        // whatever getWifiIp returns at tap time instead of reusing the value formatted above.
        tv_desc.setOnClickListener {
            val webServiceUrl =
                String.format(
                    getString(com.global.resource.R.string.http_address),
                    NetUtils.getWifiIp(this),
                    "8853"
                )
            TBUtils.copyTxt(webServiceUrl)
        }
    }

    override fun onClick(view: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        LogWebService.stop(this)
    }


    companion object {
        fun open(context: Context, strDetails: String?) {
            // Null or empty text opens nothing, so the screen never appears blank when it is
            // launched through here.
            if (strDetails == null || strDetails.isEmpty()) {
                return
            }
            val intent = Intent(context, LogDetailsActivity::class.java)
            intent.putExtra("strDetails", strDetails)
            context.startActivity(intent)
        }
    }
}
