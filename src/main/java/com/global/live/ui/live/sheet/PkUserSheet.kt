/*
 * Builds the contributor list once, in the constructor: the title colour is picked by side, then
 * row() turns each PkMemberJson into a horizontal LinearLayout added to ll_list. The rows are
 * built in code and not recycled, so the whole list is inflated at once.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.ui.live.net.json.PkMemberDataJson
import com.global.live.ui.live.net.json.PkMemberJson
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The contributors of one PK team (the red or the blue side) in contribution order, from the boss
 * seat of that side.
 */
class PkUserSheet(activity: Activity, data: PkMemberDataJson, isRed: Boolean) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_pk_user

    init {
        // These colours are in #AARRGGBB form, which Color.parseColor accepts: an opaque red for
        // the red side and an opaque blue otherwise.
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor(if (isRed) "#FFFF4D6A" else "#FF4DA3FF"))
        val list = findViewById<LinearLayout>(R.id.ll_list)
        // Rows follow the order of data.list, and a null list leaves the sheet without rows.
        data.list?.forEach { list.addView(row(it)) }
    }

    /**
     * The columns are a 28dp index, a 36dp avatar, the name and the contribution; the name has
     * width 0 and weight 1, so it takes the spare width and pushes the contribution to the end
     * edge.
     */
    private fun row(item: PkMemberJson): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, UIUtils.dpToPx(6f), 0, UIUtils.dpToPx(6f))
        addView(TextView(context).apply {
            setTextColor(Color.WHITE)
            text = item.index.toString()
        }, LinearLayout.LayoutParams(UIUtils.dpToPx(28f), LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(ImageView(context).apply { glideLoad(item.member?.avatar) },
            LinearLayout.LayoutParams(UIUtils.dpToPx(36f), UIUtils.dpToPx(36f)))
        addView(TextView(context).apply {
            setTextColor(Color.WHITE)
            text = item.member?.name
            setPaddingRelative(UIUtils.dpToPx(8f), 0, 0, 0)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            setTextColor(Color.parseColor("#FFFFD91A"))
            text = item.contribution.toString()
        })
    }
}
