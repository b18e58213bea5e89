/*
 * Supplies 10 dp, converted to pixels by UIUtils.dpToPx, on each call.
 */
package com.global.live.ui.live.view

import com.global.live.utils.UIUtils

internal object Dp10Lambda : Function0<Int> {
    override fun invoke(): Int = UIUtils.dpToPx(10f)
}
