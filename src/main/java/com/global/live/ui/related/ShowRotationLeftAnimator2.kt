/*
 * Builds a ValueAnimator that runs a float from 0 to -2.5 over 400 ms.
 */
package com.global.live.ui.related

import android.animation.ValueAnimator

internal object ShowRotationLeftAnimator2 : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, -2.5f)
            .setDuration(400L)
    }
}
