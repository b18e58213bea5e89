package com.global.live.ui.live.view.giftfalling

/**
 * A gift rain: [pieceCount] pieces of [icon] ([width] x [height] px) start at once and [subCount]
 * more follow over [second] seconds; a piece falls one screen in 1..[speedRange] tenths of
 * [second]. [isSingleWithFixedDirection] keeps each piece upright and straight; [withAlpha]
 * fades it while it falls. With [hasFake], SnowFallInterface.addFakes adds pieces to the running
 * rain.
 */
data class SnowParamsConfig(
    val icon: String?,
    val width: Int,
    val height: Int,
    val pieceCount: Int,
    val speedRange: Int,
    val withAlpha: Boolean = false,
    val subCount: Int = 0,
    val second: Int = 3,
    val isSingleWithFixedDirection: Boolean = false,
    val hasFake: Boolean = false
) {
    /** The combo sheet's form: [fakeSize] pieces to start with, falling in 1..[realSize] tenths. */
    constructor(url: String?, imgWidth: Int, imgHeight: Int, fakeSize: Int, realSize: Int, hasFake: Boolean) :
        this(icon = url, width = imgWidth, height = imgHeight, pieceCount = fakeSize, speedRange = realSize, hasFake = hasFake)
}
