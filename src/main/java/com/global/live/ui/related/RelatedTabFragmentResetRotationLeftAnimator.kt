/*
 * Builds a new ValueAnimator on every call that runs from -0.35 up to 0 over 334 ms.
 */
package com.global.live.ui.related

import android.animation.ValueAnimator

internal object RelatedTabFragmentResetRotationLeftAnimator : () -> ValueAnimator {

    override fun invoke(): ValueAnimator = ValueAnimator.ofFloat(-0.35f, 0f)
        .setDuration(334)

}
