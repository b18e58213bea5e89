/*
 * A non-cancelable centered sheet that shows four lines of text, built from the room's boss seat
 * coin values, with back and close buttons. Back closes only this sheet. Close calls
 * BaseParentSheet.dismissAllSheets instead, and a positive height argument overrides the dialog's
 * layout height.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.global.base.utils.FastClickUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * 等待席
 */

class ThroneWaitingReportSheet(activity: Activity,height: Int?) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        isCancelable=false
        findViewById<RtlImageView>(R.id.iv_sheet_back).setOnClickListener(this)
        findViewById<ImageView>( R.id.iv_sheet_close).setOnClickListener(this)
        // bossSeat may be null. In that case both coin placeholders are filled with an empty
        // string rather than the text "null".
        val bossSeat = RoomInstance.getInstance().bossSeat
        val buffer=StringBuffer()
        findViewById<FakeBoldTextView>(R.id.tv_sheet_content)
            .text=buffer.append(activity.getString(
                    com.global.resource.R.string.Throne_Waiting_Report1, bossSeat?.base_coins?.toString() ?: ""
            )).append("\n")
            .append(activity.getString(com.global.resource.R.string.Throne_Waiting_Report2))
            .append("\n")
            .append(activity.getString(
                    com.global.resource.R.string.Throne_Waiting_Report3
            ))
            .append("\n")
            .append(activity.getString(com.global.resource.R.string.Throne_Waiting_Report4, bossSeat?.coins?.toString() ?: ""))
            .toString()
        // Only a positive height is applied, so null or 0 keeps the layout's own height. For
        // example, 600 sets the height to 600, while -1 is ignored.
        if ((height?:0)>0) {
            mSheetDialog?.layoutParams?.height=(height?:0.0).toInt()
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_throne_waiting_report
    }

    /**
     * Nothing happens unless FastClickUtils.isFastClick() returns true. The clicked view is then
     * matched by equality against views looked up again by id.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            when(v){
                findViewById<RtlImageView>(R.id.iv_sheet_back) -> dismiss()
                findViewById<ImageView>(R.id.iv_sheet_close)-> BaseParentSheet.dismissAllSheets(mActivity, true)
            }
        }
    }

}
