/*
 * Supplies 40 dp, converted to pixels by UIUtils.dpToPx, on each call.
 */
package com.global.live.ui.live.view

import com.global.live.utils.UIUtils

internal object Dp40Lambda : Function0<Int> {
    override fun invoke(): Int = UIUtils.dpToPx(40f)
}
