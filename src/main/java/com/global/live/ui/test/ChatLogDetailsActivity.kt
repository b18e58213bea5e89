/*
 * Shows the contents of one chat log file as zoomable JSON. open puts a non-empty file name in the
 * intent. initView uses that name as the title, links sharing to the right title button and
 * copying to a long press, then loads the log. getData loads the log through LiveLogUtils with a
 * progress subscription, then stores the text in strDetails and binds it to the JSON view. Sharing
 * and copying both read strDetails, so until loading finishes they act on null.
 */
package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.base.ext.progressSubscribe
import com.global.base.utils.LiveLogUtils
import com.global.base.utils.TBUtils
import com.global.live.base.BaseParent2Activity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import kotlinx.android.synthetic.main.activity_live_log_details.*

class ChatLogDetailsActivity : BaseParent2Activity(), View.OnClickListener {
    var fileName: String? = null
    var strDetails: String? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_live_log_details
    }

    override fun initView() {
        // getData asserts this is non-null, so the screen expects to be started through open.
        fileName = intent.getStringExtra("fileName")
        titleView.setTitleMsg(fileName)
        // Shares the loaded text as plain text through a system chooser.
        titleView.setRightClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, strDetails)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    intent,
                    StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                )
            )
        }
        // Returning true consumes the long press, so no later click handling runs.
        titleView.setOnLongClickListener {
            TBUtils.copyTxt(strDetails, com.global.resource.R.string.copied)
            true
        }

        getData()
        rv_json.setTextSize(16f)
        rv_json.setScaleEnable(true)
    }

    fun getData() {
        // The activity is passed as the owner of the progress subscription. On success, the text
        // is kept for sharing and copying and also rendered.
        LiveLogUtils.getChatLog(fileName!!).progressSubscribe({ data: String? ->
            strDetails = data
            rv_json.bindJson(data)
        }, this)
    }

    override fun onClick(v: View?) {
    }


    companion object {
        fun open(context: Context, fileName: String) {
            // An empty name returns without starting the screen.
            if (fileName.length == 0) {
                return
            }
            val intent = Intent(context, ChatLogDetailsActivity::class.java)
            intent.putExtra("fileName", fileName)
            context.startActivity(intent)
        }
    }
}
