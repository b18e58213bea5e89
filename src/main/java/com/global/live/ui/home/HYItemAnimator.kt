package com.global.live.ui.home

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The home lists' item animator: rows are added, moved and removed with the default animations,
 * but a row whose data changes is redrawn in place, without the cross-fade that would make the
 * refreshed cards blink.
 */
class HYItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
