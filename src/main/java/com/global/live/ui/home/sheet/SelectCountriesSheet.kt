/*
 * Builds a centered sheet with one SelectCountriesView for each KindJson in list, added to a flow
 * layout in list order. An item is marked selected when its kind_id equals selectTab's. Tapping an
 * item passes that item and the unchanged selectTab to showTab and closes the sheet.
 */
package com.global.live.ui.home.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.ui.home.view.SelectCountriesView
import com.global.live.ui.live.net.json.KindJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.FlowLayout
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class SelectCountriesSheet(activity: Activity,var list:ArrayList<KindJson>,var selectTab:KindJson,var showTab:((kindJson:KindJson,selectTab:KindJson)->Unit)?) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int?=R.layout.sheet_select_countries

    /**
     * 8 dp converted to pixels once, on first use, and reused for the margins of every item.
     */
    val dp8 by lazy {
        UIUtils.dpToPx(8f)
    }
    init {
        // The dim area's height is 84 dp plus the status bar height, so it stays 84 dp tall below
        // the status bar on any device.
        findViewById<View>(R.id.dim_view2).layoutParams.height= UIUtils.dpToPx(84f)+StatusBarHeightUtil.getStatusBarHeight(context)
        for (kindJson in list) {
            SelectCountriesView(context).apply {
                // -2 is wrap-content for both width and height.
                layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                    topMargin=dp8
                    bottomMargin=dp8
                    marginStart=dp8
                }
                // Matching is by kind_id only, so every item that shares selectTab's id is shown
                // as selected.
                setData(kindJson,selectTab.kind_id== kindJson.kind_id)
                setOnClickListener {
                    // The callback and dismiss run only when isFastClick returns true; otherwise
                    // the tap does nothing.
                    if (FastClickUtils.isFastClick()) {
                        showTab?.invoke(kindJson,selectTab)
                        dismiss()
                    }
                }

                this@SelectCountriesSheet.findViewById<FlowLayout>(R.id.flow_countries).addView(this)
            }
        }

    }

}
