// Stand-in for the mention-span library com.iyao.eastat (not served by Maven Central): only what the app calls.
package com.iyao.eastat

import android.text.Selection
import android.text.Spannable
import com.iyao.eastat.span.DataBindingSpan

object KeyCodeDeleteHelper {
    /**
     * Delete pressed with the cursor right after a mention: the mention's text and span go at
     * once, and true tells that the key was used. Anything else is a normal delete (false).
     */
    fun onDelDown(text: Spannable): Boolean {
        val start = Selection.getSelectionStart(text)
        val end = Selection.getSelectionEnd(text)
        if (start != end || start <= 0) return false
        val span = text.getSpans(start, end, DataBindingSpan::class.java).firstOrNull { text.getSpanEnd(it) == start }
            ?: return false
        val spanStart = text.getSpanStart(span)
        text.removeSpan(span)
        (text as? android.text.Editable)?.delete(spanStart, start) ?: return false
        return true
    }
}
