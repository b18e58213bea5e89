package com.global.live.widget.bottomSheet.bottom

import android.app.Activity
import android.view.View
import com.global.resource.R
import org.json.JSONObject

/**
 * Bottom sheet of options: a tapped view's tag (an Int, usually the option's string id) and its
 * sheet_extra tag go to the listener, and the sheet closes.
 */
abstract class BaseSelectBottomSheet(activity: Activity, var listener: OnSheetItemClickListener?) :
    BaseBottomSheet(activity), View.OnClickListener {

    fun interface OnSheetItemClickListener {
        fun onSheetItemClicked(tag: Int, extra: JSONObject?)
    }

    /** One option: its text, its tag, and a text colour (0: the default) or a selected mark. */
    class OptionItem(
        @JvmField var title: String?,
        @JvmField var tag: Int,
        @JvmField var color: Int = 0,
        @JvmField var isSelected: Boolean = false,
        @JvmField var extra: JSONObject? = null,
    ) {
        constructor(title: String?, tag: Int, isSelected: Boolean, extra: JSONObject?) : this(title, tag, 0, isSelected, extra)
    }

    override fun onClick(v: View) {
        val tag = v.tag as? Int ?: return
        val extra = v.getTag(R.id.sheet_extra) as? JSONObject
        dismiss()
        listener?.onSheetItemClicked(tag, extra)
    }
}
