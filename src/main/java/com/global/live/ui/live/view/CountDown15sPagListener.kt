/*
 * Clears the PK countdown animation when the PAG animation ends; a cancel is routed to
 * onAnimationEnd, so it clears the countdown too.
 */
package com.global.live.ui.live.view

import org.libpag.PAGView

internal class CountDown15sPagListener(
    private val pagView: PAGView,
    private val contentView: BaseLiveContentView
) : PAGView.PAGViewListener {
    override fun onAnimationStart(p0: PAGView?) {
    }

    override fun onAnimationCancel(p0: PAGView) {
        onAnimationEnd(p0)
    }

    override fun onAnimationEnd(p0: PAGView?) {
        // Posting moves the clear out of the listener callback and into the view's message queue.
        pagView.post { contentView.clearPkCountDownAnimation() }
    }

    override fun onAnimationRepeat(p0: PAGView?) {
    }

    override fun onAnimationUpdate(p0: PAGView?) {
    }
}
