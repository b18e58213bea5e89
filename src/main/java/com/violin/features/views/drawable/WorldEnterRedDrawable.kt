package com.violin.features.views.drawable

import android.graphics.drawable.GradientDrawable

/** The red team's background of the world-PK entry: a red band fading toward the middle. */
class WorldEnterRedDrawable : GradientDrawable(
    Orientation.RIGHT_LEFT,
    intArrayOf(0xFFFF3B5C.toInt(), 0x80FF3B5C.toInt())
)
