/*
 * Shows a non-cancelable centered dialog telling the user their wealth level is hidden. The
 * binding is created in getView, then init styles the root and button in code and wires the close
 * icon. setData later fills the title, message, image and button text, and the button opens a URL
 * before dismissing.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.HideWealthLevelJson
import com.global.base.utils.ColorUtils
import com.global.live.app.databinding.SheetHiddenWealthLevelsBinding
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.json.JSONObject

/**
 * Wealth level are hidden
 */
class HiddenWealthLevelsSheet(activity: Activity) : BaseCenterSheet(activity) {

    /**
     * Assigned only in getView, but read by init and setData, so both depend on getView having run
     * first; otherwise the lateinit access throws.
     */
    private lateinit var mBinding: SheetHiddenWealthLevelsBinding

    init {
        // With cancelling turned off, the close icon and the button are the two ways to dismiss
        // that this class sets up.
        setCancelable(false)

        mBinding.apply {
            flRoot.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.parseColor("#DBE7FF"),
                    ColorUtils.parseColor("#FFFFFF"),
                    ColorUtils.parseColor("#BFD5FF")
                )
            ).apply {
                cornerRadius = getDp(20)
            }

            tvButton.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#242A4D"))
                cornerRadius = getDp(28)
            }

            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getView(): View {
        mBinding = SheetHiddenWealthLevelsBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * A null argument leaves every view as it was. A null level is passed to the format as null,
     * so the button shows the text null in its place.
     */
    fun setData(data: HideWealthLevelJson?) {
        data?.run {
            mBinding.apply {
                tvTitle.text = title
                tvContent.text = msg
                tvButton.text = String.format(
                    StringProtoUtil.getString("md5_c0d71e9b22771afbf7b0ff95e87bc1d9"),
                    level?.toString()
                )

                tvButton.setOnClickListener {
                    HiyaBase.openActivityByUrl(
                        context,
                        jump_url,
                        null,
                        null,
                        JSONObject().apply {
                            // Adds from=hide_pop to the JSON extras passed along with the URL.
                            put("from", "hide_pop")
                        },
                        false
                    )
                    // Runs after the navigation call, so the sheet closes only once the URL has
                    // been handed off.
                    dismiss()
                }
            }
            mBinding.ivPic.glideLoad(icon)
        }

    }
}
