/*
 * Builds a ValueAnimator that runs a float from 0 to 0.35 over 334 ms.
 */
package com.global.live.ui.related

import android.animation.ValueAnimator

internal object ShowRotationAnimator : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 0.35f)
            .setDuration(334L)
    }
}
