/*
 * Shows one privilege detail in a centered sheet. On creation it logs a "show" event for
 * "medal_preview", carrying the item name and whether it came from the user's own profile or
 * another one. It then sizes the sheet and hands the data to a MedalDetailView.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.net.json.PrivilegeDetailJson
import com.global.live.ui.me.widget.MedalDetailView
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class PreViewSheet(
    activity: Activity,
    privilegeDetail: PrivilegeDetailJson,
    isSelf: Boolean
) : BaseCenterSheet(activity) {
    init {
        val map = hashMapOf(Pair("name", privilegeDetail.name))
        if (isSelf) {
            map["from"] = "my_profile"
        } else {
            map["from"] = "other_profile"
        }
        context!!.liveEvent("show", "medal_preview", map)
        // Uses the same height formula as the medal detail pager: 280 scaled units plus 272/446 of
        // the remaining screen height.
        mSheetDialog?.layoutParams?.height =
            (280 * UIUtils.getScreenWidth() / 375.0f + (UIUtils.getScreenHeight() - 332 * UIUtils.getScreenWidth() / 375.0f) * 272 / 446.0f).toInt()
        // Assumes the layout's sheet view is a MedalDetailView; any other view type, or a null
        // view, makes this cast throw.
        val detailView = mSheetDialog as MedalDetailView
        detailView.baseParentSheet = this
        detailView.setIsSelf(isSelf)
        detailView.setData(privilegeDetail)
        // Both a tap on the sheet view and the detail view's own dismissClick close the sheet.
        mSheetDialog?.setOnClickListener {
            dismiss()
        }
        detailView.dismissClick = {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_preview_detail
    }
}
