/*
 * Shows the watched text's length against a fixed limit, such as "12/35", in a counter TextView
 * after each change.
 */
package com.global.live.ui.live.create

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** 计数文本监听器 */
internal class CounterTextWatcher(
    private val counter: TextView,
    private val maxLength: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text shows as 0, and the limit is only displayed, not enforced.
        counter.text = "${s?.length ?: 0}/$maxLength"
    }
    override fun afterTextChanged(s: Editable?) = Unit
}
