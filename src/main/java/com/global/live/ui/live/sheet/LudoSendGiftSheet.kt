/*
 * Shows a centered gift notice whose message comes from a formatted string resource containing
 * giftText. The first occurrence of giftText is recolored, and a WebP image for resource 10026 is
 * loaded from its cached file path or, if none is cached yet, from loadResource1's download
 * callback. The next button dismisses the sheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.global.base.downloadData.UseLoadResource
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.SVGAUtil
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class LudoSendGiftSheet(
    val activity: Activity,
    giftText: String
) :
    BaseCenterSheet(activity) {
    override fun getLayoutResId() = R.layout.sheet_ludo_gift

    init {
        findViewById<FilletTextView>(R.id.next_botton).setOnClickListener {
            dismiss()
        }
        // The string resource must contain a format placeholder for giftText; otherwise the gift
        // name does not appear.
        findViewById<FilletTextView>(R.id.tv_gift).text = String.format(StringProtoUtil.getString("md5_9cf60c0b1780472a983d7735d3ace1dd"), giftText)
        val ss = SpannableString(findViewById<FilletTextView>(R.id.tv_gift).text)
        // The span covers the first place giftText appears in the formatted text; for example,
        // "Rose" at index 10 is colored from 10 to 14.
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#FF2E68")), findViewById<FilletTextView>(R.id.tv_gift).text.indexOf(giftText), findViewById<FilletTextView>(R.id.tv_gift).text.indexOf(giftText) + giftText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<FilletTextView>(R.id.tv_gift).text = ss

        UseLoadResource.getFilePath(10026)?.let {
            GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_ludo_topic), it)
        } ?: kotlin.run {
            // Runs only when no cached path exists, and the image is set only if the callback
            // returns a non-null path.
            UseLoadResource.loadResource1(10026, object : SVGAUtil.OnDownloadComplete {
                override fun onComplete(filePath: String?) {
                    filePath?.let {
                        GlideLoader.loadWebP(findViewById<ImageView>(R.id.iv_ludo_topic), it)
                    }
                }

                override fun onError() {

                }

            })
        }
    }
}
