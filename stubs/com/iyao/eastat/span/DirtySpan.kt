// Stand-in for the mention-span library com.iyao.eastat (not served by Maven Central): only what the app calls.
package com.iyao.eastat.span

import android.text.Spannable

/** A span that knows when the text under it was edited, so it no longer stands for its data. */
interface DirtySpan {
    fun isDirty(text: Spannable): Boolean
}
