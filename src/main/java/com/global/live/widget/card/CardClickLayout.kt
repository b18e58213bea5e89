/*
 * Container holding an optional click callback, which CardLayoutManager's touch handler calls on a
 * short, still tap of the top card.
 */
package com.global.live.widget.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CardClickLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    var onClick: (() -> Unit)? = null
}
