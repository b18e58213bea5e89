/*
 * Builds the shared text row that the log, long-link, YLM and language adapters all use.
 */
package com.global.live.ui.test.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.utils.UIUtils

/** One full-width text row of the test screens' log lists. */
internal fun logRow(context: Context): TextView = TextView(context).apply {
    // RecyclerView.LayoutParams are used because the row goes straight into a RecyclerView. The
    // row fills the width and its height wraps the text.
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The 10 dp value is converted once and used on all four sides.
    val padding = UIUtils.dpToPx(10f)
    setPadding(padding, padding, padding, padding)
    setTextColor(Color.BLACK)
    textSize = 13f
}
