/*
 * Open class whose single constructor takes view-style arguments and ignores them.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet

open class RecylerView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }
}
