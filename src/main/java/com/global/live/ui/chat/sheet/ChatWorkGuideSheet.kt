/*
 * Shows a non-cancelable centered guide that steps through three panels. cl_button_guide shows
 * first; iv_button runs buttonClick and swaps to cl_content_guide, tv_next swaps to
 * cl_chat_service, and ll_lv_enter opens the chat job page with a guide flag and dismisses. During
 * init, each of the two guide texts gets a color span over a substring looked up through
 * StringProtoUtil. All three clicks go through one onClick that matches the clicked view.
 */
package com.global.live.ui.chat.sheet

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.RtlImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import org.json.JSONObject

class ChatWorkGuideSheet(
    val activity: Activity,
    val buttonClick: (() -> Unit)? = null
) : BaseCenterSheet(activity), View.OnClickListener {

    /**
     * init runs after the BaseCenterSheet constructor, and these lookups need the views of
     * getLayoutResId to exist already.
     */
    init {
        // Back and outside taps won't close it; in this class only the ll_lv_enter step calls
        // dismiss.
        setCancelable(false)
        findViewById<RtlImageView>(R.id.iv_button).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_next).setOnClickListener(this)
        findViewById<FilletLinearLayout>(R.id.ll_lv_enter).setOnClickListener(this)
        // Opens on the button guide panel; the other panels are revealed by the clicks.
        findViewById<ConstraintLayout>(R.id.cl_button_guide).visibility = View.VISIBLE
        setButtonGuideColorSpan()
        setGuideOneColorSpan()

    }

    override fun getLayoutResId(): Int = R.layout.sheet_chat_work_guide

    private fun setButtonGuideColorSpan() {
        val guide = findViewById<FilletTextView>(R.id.tv_button_guide_mes).text
        val spannable = SpannableString(guide)
        val colorSpan = ForegroundColorSpan(resources.getColor(com.global.resource.R.color.CC_81))
        val password = StringProtoUtil.getString("md5_0bdde77bfb206412b2dfcef1d28ba928")
        // The span is placed where the looked-up string first occurs in the current text; with
        // "Tap the button" and "button", start is 8 and the span covers 8 to 14.
        val start = guide.indexOf(password)
        spannable.setSpan(colorSpan, start, start + password.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<FilletTextView>(R.id.tv_button_guide_mes).text = spannable
    }

    private fun setGuideOneColorSpan() {
        val guide = findViewById<FilletTextView>(R.id.tv_button_guide_mes1).text
        val spannable = SpannableString(guide)
        val colorSpan = ForegroundColorSpan(resources.getColor(com.global.resource.R.color.CC_81))
        // Same highlighting as the first text, with a different lookup key and target view.
        val password = StringProtoUtil.getString("md5_862029307dc6b75d26e6c8387b652d76")
        val start = guide.indexOf(password)
        spannable.setSpan(colorSpan, start, start + password.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<FilletTextView>(R.id.tv_button_guide_mes1).text = spannable
    }

    override fun onClick(v: View?) {
        // Each branch compares v with a freshly looked-up view, so the match works because both
        // refer to the same view instance.
        when(v) {
            findViewById<RtlImageView>(R.id.iv_button) -> {
                // The callback runs before the panels swap, so it sees the button guide still
                // visible.
                buttonClick?.invoke()
                findViewById<ConstraintLayout>(R.id.cl_button_guide).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_content_guide).visibility = View.VISIBLE
            }

            findViewById<FilletTextView>(R.id.tv_next) -> {
                findViewById<ConstraintLayout>(R.id.cl_content_guide).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_chat_service).visibility = View.VISIBLE
            }

            findViewById<FilletLinearLayout>(R.id.ll_lv_enter) -> {
                // Passed as the last argument to openActivityByUrl so the opened page receives
                // guide set to true; the url comes from web_url_config and is null when that
                // config is missing.
                val obj = JSONObject()
                obj.put("guide",true)
                SchemeUtils.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.chat_job_url, null, null, obj)
                dismiss()
            }
        }
    }
}
