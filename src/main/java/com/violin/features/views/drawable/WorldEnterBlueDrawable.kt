package com.violin.features.views.drawable

import android.graphics.drawable.GradientDrawable

/** The blue team's background of the world-PK entry: a blue band fading toward the middle. */
class WorldEnterBlueDrawable : GradientDrawable(
    Orientation.LEFT_RIGHT,
    intArrayOf(0xFF2F6BFF.toInt(), 0x802F6BFF.toInt())
)
