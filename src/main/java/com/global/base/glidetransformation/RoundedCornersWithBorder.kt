/*
 * A Glide transformation that keeps the source size, rounds all four corners by one radius and can
 * stroke a border along the rounded edge; equals, hashCode and the disk key share the same three
 * fields so cached results are reused only for identical settings.
 */
package com.global.base.glidetransformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Rounds the corners by [radius] px and draws a [borderWidth] px border in [borderColor]. */
class RoundedCornersWithBorder(
    private val radius: Float,
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        // The image fills a rounded rect through a clamped shader, so corner pixels outside the
        // curve stay transparent.
        canvas.drawRoundRect(rect, radius, radius, paint)
        // A width of 0 or less skips the border.
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth
            border.color = borderColor
            // The stroke is centered on its rect, so insetting by half the width keeps it inside:
            // width 4 insets by 2 and the stroke reaches the bitmap edge exactly.
            val half = borderWidth / 2
            canvas.drawRoundRect(RectF(half, half, rect.right - half, rect.bottom - half), radius, radius, border)
        }
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersWithBorder && other.radius == radius && other.borderWidth == borderWidth &&
            other.borderColor == borderColor

    override fun hashCode(): Int = listOf(ID, radius, borderWidth, borderColor).hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$borderWidth$borderColor".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.global.base.glidetransformation.RoundedCornersWithBorder"
    }
}
