/*
 * Rounds a view's corners by clipping it to its outline instead of drawing a mask.
 * initAttributeSet reads the radius settings and turns on clipToOutline. On each size change,
 * updateOutline resolves a half-size radius for radiusMatch, calls setRadii and installs an
 * outline provider. That provider uses a plain rounded rectangle where the corners allow it and a
 * path otherwise. radii is passed to Path.addRoundRect, so indexes 0, 2, 4 and 6 are the x radii
 * of the top-left, top-right, bottom-right and bottom-left corners. onDraw paints nothing, since
 * clipping happens entirely through the outline.
 */
package com.global.live.widget.fillet

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.global.live.widget.fillet.base.BaseFilletViewModel
import com.global.live.widget.fillet.base.FilletViewImp
import com.global.resource.R

class RoundClipOutlineModel(view: View) : BaseFilletViewModel(view), FilletViewImp {
     override fun initAttributeSet(attrs: AttributeSet?) {
        attrs?.let {
            with(view.context.obtainStyledAttributes(it, R.styleable.FilletTextView)) {
                //圆角半径
                setRadius(getDimension(R.styleable.FilletTextView_roundedRadius, 0f))
                //圆角半径适配  1 以View的高度一半为半径  2 以View的宽度一半为半径
                setRadiusMatch(getInt(R.styleable.FilletTextView_radiusMatch, 0))
                // 需要绘制圆角的方向（四个角）
                setDrawRadius(getInt(R.styleable.FilletTextView_drawRadius, 15))
                // Per-corner attributes are read only when neither a uniform radius nor
                // radiusMatch is set, and each falls back to getRadius().
                if (getRadius() <= 0f && getRadiusMatch() <= 0) {
                    setRadiusLeftTop(getDimension(R.styleable.FilletTextView_roundedRadiusLeftTop, getRadius()))
                    setRadiusLeftBottom(getDimension(R.styleable.FilletTextView_roundedRadiusLeftBottom, getRadius()))
                    setRadiusRightTop(getDimension(R.styleable.FilletTextView_roundedRadiusRightTop, getRadius()))
                    setRadiusRightBottom(getDimension(R.styleable.FilletTextView_roundedRadiusRightBottom, getRadius()))
                    setRadii()
                }
                recycle()
            }
        }
        //开启按轮廓裁减
        view.clipToOutline = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
      updateOutline(w, h)
    }

    private fun updateOutline(w: Int, h: Int) {
        // A zero width or height installs no provider, so any provider from an earlier size
        // remains.
        if (w > 0 && h > 0) {
            when (getRadiusMatch()) {
                1 -> {
                    // 以高度半径
                    setRadius(h /  2f)
                }

                2 -> {
                    //  以宽为半径
                    setRadius(w / 2f)
                }
            }
            setRadii()
            // The provider captures this call's w and h, so a new one is installed on every size
            // change; assigning it makes the view query getOutline again.
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    when {
                        isAllUniformPositiveRadius() -> {
                            // Example: all four corners at 12 on a 100×50 view give
                            // setRoundRect(0, 0, 100, 50, 12).
                            outline.setRoundRect(0, 0, w, h, radii[0])
                        }
                        isTopOnlyRadius() -> { // 向下多出半径的高度，只保留上方圆角
                            val r = topRadius()
                            // Example: a top radius of 12 on a 100×50 view gives the rect
                            // 0,0,100,62. The lower rounded corners fall below the view, so the
                            // visible bottom edge is square. If the two top radii differ, the
                            // larger one is used for both.
                            outline.setRoundRect(0, 0, w, h + r.toInt(), r)
                        }
                        isBottomOnlyRadius() -> {// 向上多出半径的高度，只保留下方圆角
                            val r = bottomRadius()
                            // This mirrors the top-only case: the rect starts r above the view, so
                            // only the bottom corners show as rounded.
                            outline.setRoundRect(0, -r.toInt(), w, h, r)
                        }
                        else -> {
                            applyPathOutline(outline, w, h)
                        }
                    }
                }
            }
        }

    }
    // 四角半径不规则时以路径作为轮廓
    private fun applyPathOutline(outline: Outline, w: Int, h: Int) {
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            radii,
            Path.Direction.CW
        )
        // Outline.setPath takes any path from Android R onward; older versions use setConvexPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path)
        } else {
            outline.setConvexPath(path)
        }
    }

    private fun topRadius() = radii[0].coerceAtLeast(radii[2])

    private fun bottomRadius() = radii[4].coerceAtLeast(radii[6])

    /**
     * Only the x radii are compared, and the first one must be positive, so an all-zero set falls
     * through to the path branch.
     */
    private fun isAllUniformPositiveRadius(): Boolean =
        radii[0] > 0 &&
                radii[0] == radii[2] && radii[2] == radii[4] && radii[4] == radii[6]

    private fun isTopOnlyRadius(): Boolean =
        radii[0] > 0 && radii[2] > 0 &&
                radii[4] == 0f && radii[6] == 0f

    private fun isBottomOnlyRadius(): Boolean =
        radii[4] > 0 && radii[6] > 0 &&
                radii[0] == 0f && radii[2] == 0f



    /**
     * Intentionally empty: the outline set in updateOutline does all of the clipping.
     */
    override fun onDraw(canvas: Canvas) {
    }
}
