package com.global.live.ui.group.sheet

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import org.json.JSONObject

/**
 * The custom share a web page asks for ("shareWithCustom"): it offers the page's share text
 * (share_data) to the other apps. The page hears back {"status": 1, "msg_id"} once the chooser
 * opens, or {"status": 0, "msg_id"} when the sheet is closed without sharing.
 */
class ShareFamilyPkSheet(
    activity: Activity,
    private val extra: Any?,
    private val msgId: String?,
    private val shareData: String?,
    private val callBackFunction: CallBackFunction?
) : BaseBottomSheet(activity) {

    private var answered = false

    override fun getLayoutResId(): Int? = R.layout.sheet_quick_reply_guide

    init {
        setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_quick_reply_guide).apply {
            text = shareData
            setOnClickListener { share() }
        }
    }

    private fun share() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareData)
        try {
            mActivity.startActivity(Intent.createChooser(intent, StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")))
            answer(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismiss()
    }

    private fun answer(status: Int) {
        if (answered) return
        answered = true
        callBackFunction?.onCallBack(JSONObject().put("status", status).put("msg_id", msgId).toString())
    }

    override fun performDismiss() {
        super.performDismiss()
        answer(0)
    }
}
