// Stand-in for the mention-span library com.iyao.eastat (not served by Maven Central): only what the app calls.
package com.iyao.eastat

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

object SpanFactory {
    /** [source] as a Spannable with each of [spans] over the whole of it. */
    fun newSpannable(source: CharSequence, vararg spans: Any): Spannable {
        val text = SpannableString.valueOf(source)
        spans.forEach { text.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return text
    }
}
