// Stand-in for the mention-span library com.iyao.eastat (not served by Maven Central): only what the app calls.
package com.iyao.eastat.watcher

import android.text.NoCopySpan
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import kotlin.reflect.KClass

/** Keeps the cursor out of spans of [kClass]: a selection edge inside one moves to its nearer end. */
class SelectionSpanWatcher(private val kClass: KClass<*>) : SpanWatcher, NoCopySpan {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what !== Selection.SELECTION_START && what !== Selection.SELECTION_END) return
        var selStart = Selection.getSelectionStart(text)
        var selEnd = Selection.getSelectionEnd(text)
        text.getSpans(0, text.length, kClass.java).forEach {
            val spanStart = text.getSpanStart(it)
            val spanEnd = text.getSpanEnd(it)
            selStart = outside(selStart, spanStart, spanEnd)
            selEnd = outside(selEnd, spanStart, spanEnd)
        }
        if (selStart != Selection.getSelectionStart(text) || selEnd != Selection.getSelectionEnd(text)) {
            Selection.setSelection(text, selStart, selEnd)
        }
    }

    private fun outside(index: Int, start: Int, end: Int): Int =
        if (index in (start + 1) until end) (if (index - start < end - index) start else end) else index
}
