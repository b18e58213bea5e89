/*
 * Sizes and places a drawable inside text through ReplacementSpan: getSize reports the width and,
 * in baseline mode, raises the line's ascent when the picture is taller, and draw moves the canvas
 * to the chosen top before drawing. Both go through size, so the builder settings and the
 * drawable, which subclasses set, decide the result at each layout and draw.
 */
package com.global.live.widget.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * A picture drawn in place of text. Its size is imgSize when set; with scaleMode 11 it is the
 * text line's height times scaleImg, else the picture's own size. With fontMetricScaleMode 21 it
 * is centred on the text line, else it sits on the baseline.
 */
open class ImageTextSpan : ReplacementSpan() {
    /**
     * Set by subclasses; while null the span has zero width and draws nothing.
     */
    protected var drawable: Drawable? = null
    private var scaleMode = 0
    private var fontMetricScaleMode = 0
    private var scale = 1f
    private var width = 0
    private var height = 0

    fun scaleMode(mode: Int): ImageTextSpan = apply { scaleMode = mode }

    fun fontMetricScaleMode(mode: Int): ImageTextSpan = apply { fontMetricScaleMode = mode }

    fun scaleImg(scale: Float): ImageTextSpan = apply { this.scale = scale }

    fun imgSize(width: Int, height: Int): ImageTextSpan = apply {
        this.width = width
        this.height = height
    }

    /**
     * Returns width to height. With SCALE_TO_TEXT, ascent -40, descent 10, scale 1 and a 200x100
     * picture: h = 50, width = 50*200/100 = 100. Intrinsic sizes below 1 count as 1, so drawables
     * without an intrinsic size don't divide by zero.
     */
    private fun size(paint: Paint): Pair<Int, Int> {
        if (width > 0 && height > 0) return width to height
        val d = drawable ?: return 0 to 0
        val dw = d.intrinsicWidth.coerceAtLeast(1)
        val dh = d.intrinsicHeight.coerceAtLeast(1)
        if (scaleMode == SCALE_TO_TEXT) {
            val fm = paint.fontMetricsInt
            val h = ((fm.descent - fm.ascent) * scale).toInt()
            return h * dw / dh to h
        }
        // Otherwise scale multiplies the picture's own size, truncated to whole pixels.
        return (dw * scale).toInt() to (dh * scale).toInt()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val (w, h) = size(paint)
        // In baseline mode the line grows upward to fit the picture; centred mode leaves the
        // line's metrics as they are.
        if (fm != null && fontMetricScaleMode != CENTER_ON_TEXT) {
            val pfm = paint.fontMetricsInt
            // Ascent is negative, so minOf keeps the taller of text and picture: text ascent -40
            // and h 60 give -60.
            fm.ascent = minOf(pfm.ascent, -h)
            fm.top = fm.ascent
            fm.descent = pfm.descent
            fm.bottom = pfm.bottom
        }
        return w
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        val (w, h) = size(paint)
        val pfm = paint.fontMetricsInt
        // Centred: the middle of ascent and descent, measured from baseline y, minus half the
        // picture; y 100, ascent -40, descent 10, h 30 give 100 - 15 - 15 = 70.
        val drawTop = if (fontMetricScaleMode == CENTER_ON_TEXT) {
            y + (pfm.ascent + pfm.descent) / 2 - h / 2
        } else {
            // Baseline mode: the picture's bottom edge sits on the baseline.
            y - h
        }
        d.setBounds(0, 0, w, h)
        canvas.save()
        canvas.translate(x, drawTop.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    companion object {
        /**
         * Values for scaleMode and fontMetricScaleMode; any other value picks the default
         * behaviour.
         */
        const val SCALE_TO_TEXT = 11
        const val CENTER_ON_TEXT = 21
    }
}
