/*
 * Three Glide bitmap transformations: a circle crop with a solid ring, a square crop with a
 * gradient ring, and per-corner rounding. Each draws into a bitmap taken from Glide's pool and
 * ignores outWidth and outHeight, so the output size follows the source bitmap alone. Each class
 * pairs equals, hashCode and updateDiskCacheKey over the same fields, prefixed with its own ID, so
 * Glide reuses memory and disk cache entries only for identical settings.
 */
package com.global.base.ext

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Crops to a circle and draws a ring of [borderWidth] px in [borderColor] around it. */
class GlideCircleWithBorder(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {

    /**
     * Lets callers pass the border width in whole px.
     */
    constructor(borderWidth: Int, borderColor: Int) : this(borderWidth.toFloat(), borderColor)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The centered square crop: for a 200x100 source, size is 100, and the shader shifts by
        // -50 in x so the middle 100 columns fill the circle.
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = android.graphics.Matrix()
        matrix.setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth
            border.color = borderColor
            // The stroke is centered on its path, so the radius shrinks by half the width to keep
            // the ring inside the bitmap: width 4 on radius 50 draws at 48 and covers 46 to 50.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        }
        return result
    }

    /**
     * Any field added to this class must join equals, hashCode and the disk key too, or Glide
     * serves images cached with other settings.
     */
    override fun equals(other: Any?): Boolean =
        other is GlideCircleWithBorder && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = ID.hashCode() * 31 + borderWidth.hashCode() * 17 + borderColor

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk key holds the same values as equals, so a changed width or color misses the old
        // disk entry.
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.global.base.ext.GlideCircleWithBorder"
    }
}

/** Draws a ring of [borderWidth] px with a top-to-bottom gradient of [colors] over the image. */
class GlideGradientCircleWithBorder(private val borderWidth: Float, private val colors: IntArray) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The source is drawn whole and unclipped, as the centered square crop, with the ring
        // drawn on top of it.
        canvas.drawBitmap(toTransform, -(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f, null)
        val border = Paint(Paint.ANTI_ALIAS_FLAG)
        border.style = Paint.Style.STROKE
        border.strokeWidth = borderWidth
        // Two or more colors give a vertical gradient spanning the full height; one color is used
        // flat; with none, the paint keeps its default color.
        if (colors.size >= 2) {
            border.shader = LinearGradient(0f, 0f, 0f, size.toFloat(), colors, null, Shader.TileMode.CLAMP)
        } else if (colors.size == 1) {
            border.color = colors[0]
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        return result
    }

    /**
     * IntArray equality is by reference, so contentEquals compares the colors themselves.
     */
    override fun equals(other: Any?): Boolean =
        other is GlideGradientCircleWithBorder && other.borderWidth == borderWidth && other.colors.contentEquals(colors)

    override fun hashCode(): Int = ID.hashCode() * 31 + borderWidth.hashCode() * 17 + colors.contentHashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The colors enter the key as their decimal values joined by commas.
        messageDigest.update("$ID$borderWidth${colors.joinToString()}".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.global.base.ext.GlideGradientCircleWithBorder"
    }
}

/** Rounds each corner by its own radius in px. */
class RoundedCornersTransformation(
    private val leftTop: Float,
    private val rightTop: Float,
    private val rightBottom: Float,
    private val leftBottom: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()
        // Path takes eight radii as x and y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which this array follows.
        path.addRoundRect(
            RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()),
            floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom),
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.leftTop == leftTop && other.rightTop == rightTop &&
            other.rightBottom == rightBottom && other.leftBottom == leftBottom

    /**
     * The list's hashCode combines ID and all four radii, matching the fields equals compares.
     */
    override fun hashCode(): Int = listOf(ID, leftTop, rightTop, rightBottom, leftBottom).hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$leftTop$rightTop$rightBottom$leftBottom".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.global.base.ext.RoundedCornersTransformation"
    }
}
