/*
 * Builds one horizontal row of equal-width text entries at construction, one for each effect type
 * from 0 to EFFECT_COUNT, and adds it to fl_whine_list. A tap passes the entry's type to
 * LiveVoiceModel. Every entry's background is then redrawn from the model's curWhineEffect, so the
 * highlight follows the model's state rather than the tap.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.room.R
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The voice changer: one entry per effect type that the voice engines know (0 is the natural
 * voice, 1 to 5 the changers); a tap applies the type through LiveVoiceModel.setWhineEffect.
 */
class LiveWhineSheet(activity: Activity) : BaseBottomSheet(activity) {

    private val items = ArrayList<TextView>()

    override fun getLayoutResId(): Int = R.layout.sheet_live_whine

    init {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // The range is inclusive, so with EFFECT_COUNT at 5 this makes six entries, types 0 to 5.
        for (type in 0..EFFECT_COUNT) {
            val item = TextView(context).apply {
                text = if (type == 0) context.getString(R.string.rs_whine_off)
                else context.getString(R.string.rs_whine_effect, type)
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setOnClickListener { select(type) }
            }
            // A width of 0 with weight 1 splits the row evenly among the entries, each 40 dp tall.
            row.addView(item, LinearLayout.LayoutParams(0, UIUtils.dpToPx(40f), 1f))
            items.add(item)
        }
        findViewById<FrameLayout>(R.id.fl_whine_list).addView(row)
        updateSelected()
    }

    private fun select(type: Int) {
        LiveVoiceModel.getInstance().setWhineEffect(type)
        updateSelected()
    }

    private fun updateSelected() {
        val cur = LiveVoiceModel.getInstance().curWhineEffect
        // Each entry's index equals its type because entries are added in type order. An effect
        // outside 0..5 highlights no entry.
        items.forEachIndexed { index, item ->
            item.setBackgroundColor(if (index == cur) Color.parseColor("#FF7B4DFF") else Color.parseColor("#FF2E2A45"))
        }
    }

    companion object {
        private const val EFFECT_COUNT = 5
    }
}
