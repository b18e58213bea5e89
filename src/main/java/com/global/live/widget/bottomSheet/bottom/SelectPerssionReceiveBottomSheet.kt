package com.global.live.widget.bottomSheet.bottom

import android.app.Activity

/**
 * The option list for a receive-permission setting: each option shows its description (the
 * "desc" of its extra) under the title and marks the current one.
 */
class SelectPerssionReceiveBottomSheet(activity: Activity, listener: OnSheetItemClickListener?) :
    SelectBottomSheet(activity, listener) {

    override fun addItems(options: List<OptionItem>) {
        super.addItems(options.map { item ->
            val desc = item.extra?.optString("desc").orEmpty()
            OptionItem(if (desc.isEmpty()) item.title else "${item.title}\n$desc", item.tag, item.color, item.isSelected, item.extra)
        })
    }
}
