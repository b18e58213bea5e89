/*
 * Shows a non-cancelable centered marketing sheet that hosts a web view, sized from the screen
 * width and the payload's width/height ratio. The page talks to the client through two registered
 * handlers: one answers with stored data for a named activity from WebCommonDataStorehouse, and
 * the other closes the sheet. The URL is loaded last, after both handlers are in place.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.live.ui.live.ext.toJSONString
import com.global.base.json.live.WebCommonDialogJson
import com.global.live.utils.UIUtils
import com.global.base.utils.setSize
import com.global.live.app.databinding.SheetWebCommonBinding
import com.global.live.ui.live.WebCommonDataStorehouse
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

import org.json.JSONObject

class WebCommonSheet(activity: Activity, val data: WebCommonDialogJson) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetWebCommonBinding


    init {
        setCancelable(false)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.dimView.visibility = if (data.is_shade == true) View.VISIBLE else View.GONE
        val w = UIUtils.getScreenWidth() - 64.getDp().toInt()
        // Height is width divided by the ratio, which defaults to 1 for a square; for example, w =
        // 888 px with ratio 2 gives h = 444.
        val h = (w / (data.w_h_ratio ?: 1F)).toInt()
        mBinding.webview.setSize(height = h)
        mBinding.webview.registerHandler("getCommonActivityData") { data, callBack ->
            val json = JSONObject(data)
            val name = json.optString("activity_name")
            // When no entry exists for the name, put with a null value stores nothing, so the
            // reply is an empty JSON object.
            callBack.onCallBack(JSONObject().apply { put("result", WebCommonDataStorehouse.webSheetDataMap[name]?.toJSONString) }.toString())
        }
        mBinding.webview.registerHandler("closeClientWebContainerView") { _, _ ->
            dismiss()
        }
        mBinding.webview.loadUrl(HiyaBase.getHeaderUrl?.invoke(data.web_url ?: "", context) ?: "")
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    override fun getView(): View {
        mBinding = SheetWebCommonBinding.inflate(LayoutInflater.from(context), this@WebCommonSheet, false)
        return mBinding.root
    }
}
