// Stand-in for the mention-span library com.iyao.eastat (not served by Maven Central): only what the app calls.
package com.iyao.eastat

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Makes an EditText's Editable with [watchers] over all of it, which stay when the text is copied. */
class NoCopySpanEditableFactory(private vararg val watchers: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val text = SpannableStringBuilder.valueOf(source)
        watchers.forEach {
            text.setSpan(it, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE or Spanned.SPAN_PRIORITY)
        }
        return text
    }
}
