/*
 * Shows one saved live log file as a browsable JSON tree and offers ways to reuse it. open starts
 * the screen with a file name, initView wires the title view, and getData loads the text
 * asynchronously into strDetails, which every handler reads. Title actions therefore do nothing
 * until loading finishes. On Wi-Fi the loaded text is also handed to LogWebService, whose address
 * appears in tv_desc, and onDestroy stops that service.
 */
package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.base.ext.progressSubscribe
import com.global.base.utils.LiveLogUtils
import com.global.base.utils.NetUtils
import com.global.base.utils.TBUtils
import com.global.live.base.BaseParent2Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.yuyh.jsonviewer.library.JsonRecyclerView
import java.util.regex.Pattern

class LiveLogDetailsActivity : BaseParent2Activity(), View.OnClickListener {
    var strDetails: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_live_log_details


    override fun initView() {
        // A missing or empty file name closes the screen through the elvis branch below.
        intent.getStringExtra(EXTRA_FILE_NAME)?.takeIf { it.isNotEmpty() }?.let { fileName ->
            findViewById<CommonTitleView>(R.id.titleView).setTitleMsg(fileName)
            findViewById<CommonTitleView>(R.id.titleView).setRightClickListener {
                strDetails?.takeIf { it?.isNotEmpty() == true }?.let {
                    // The message type is taken from the file name, between "-" and ".txt"
                    Pattern.compile("(?<=-).*?(?=.txt)").apply {
                        matcher(fileName).apply {
                            if (find()) {
                                // The replay is posted on the room heart handler with a 2000 ms
                                // delay, so it still runs after this activity finishes. For
                                // "123-2001.txt" the lazy match yields "2001", and each listener
                                // gets type 2001, the log text and the current time. With no match
                                // nothing is posted and the screen stays open.
                                RoomHeartManager.getInstance().mHandler.postDelayed({
                                    RoomInstance.getInstance().onNewMsgListener.forEach { it.onNewMsg(group().toInt(),strDetails!!,System.currentTimeMillis()) }
                                },2000)
                                finish()
                            }
                        }
                    }
                }
            }
            // Long-pressing the title copies the loaded text, so it only copies content once
            // getData has finished.
            findViewById<CommonTitleView>(R.id.titleView).setOnLongClickListener {
                TBUtils.copyTxt(strDetails,+com.global.resource.R.string.copied)
                true
            }
            getData(fileName)
            findViewById<JsonRecyclerView>(R.id.rv_json).setTextSize(16f)
            findViewById<JsonRecyclerView>(R.id.rv_json).setScaleEnable(true)
            findViewById<FakeBoldTextView>(R.id.tv_desc).setOnClickListener {
                // Copies the same address shown in tv_desc, built from the Wi-Fi IP and port 8853.
                TBUtils.copyTxt(String.format(getString(com.global.resource.R.string.http_address),NetUtils.getWifiIp(this),8853))

            }
        } ?: let {
            finish()
        }
    }

    private fun getData(fileName: String) {
        // progressSubscribe delivers the file text in onNext. The web service starts only when
        // Wi-Fi is connected; otherwise tv_desc keeps its layout visibility.
        LiveLogUtils.getLog(fileName).progressSubscribe(onNext = {
            this.strDetails = it
            findViewById<JsonRecyclerView>(R.id.rv_json).bindJson(it)
            if (NetUtils.isWifiConnected(this)) {
                LogWebService.start(this,strDetails)
                findViewById<FakeBoldTextView>(R.id.tv_desc).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.tv_desc).text =
                    "电脑访问链接：${String.format(getString(com.global.resource.R.string.http_address),NetUtils.getWifiIp(this),8853)}\n后接/stringify可格式化json"

            }
        }, context = this)
    }

    companion object {
        private const val EXTRA_FILE_NAME = "fileName"
        fun open(context: Context, fileName: String) {
            // Empty names are dropped here, matching the check in initView.
            if (fileName.isEmpty()) return
            val intent = Intent(context, LiveLogDetailsActivity::class.java).also {
                it.putExtra(EXTRA_FILE_NAME, fileName)
            }
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogWebService.stop(this)
    }

    override fun onClick(v: View) {

    }
}
