/*
 * Clips a web view to a rounded rectangle whose rounded corners are picked by a mode constant.
 * Radius, radius-match setting, mode and an optional fill colour come from XML attributes at
 * construction, and setRoundMode/setRadius change them at runtime and invalidate. On each draw,
 * unless the mode is MODE_NONE, checkPathChanged rebuilds the cached path only if something it
 * depends on has changed. The canvas is then clipped to that path before the web view draws
 * itself.
 */
package com.global.live.widget.fillet

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.content.Context
import com.global.live.R
import com.global.live.ui.webview.MlWebView

class FilletCropWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MlWebView(context, attrs) {
    companion object {
        const val MODE_NONE: Int = 0x0000 //四个角都不做裁剪
        const val MODE_ALL: Int = 0x0001 //四个角都做圆角裁剪
        const val MODE_LEFT: Int = 0x0002 //左上 左下 两个角做圆角裁剪
        const val MODE_TOP: Int = 0x0003 //左上 右上 两个角做圆角裁剪
        const val MODE_RIGHT: Int = 0x0004 //右上 右下 两个角做圆角裁剪
        const val MODE_BOTTOM: Int = 0x0005 //左下 右下 两个角做圆角裁剪
        const val MODE_LEFT_TOP_RIGHT_BOTTOM: Int = 0x0006 //左上 右下 两个角做圆角裁剪
    }
    /**
     * Corner radius in pixels. When radiusMatch is 1 or 2, it is recomputed from the size on each
     * size change, overwriting any value set through setRadius.
     */
    private var radius = 0f
    private var radiusMatch = 0
    private var mRoundMode = MODE_ALL
    private lateinit var mPath: Path
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Values from the last path build, compared in checkPathChanged to decide whether the path is
     * stale.
     */
    private var mLastRadius = 0f
    private var mLastRoundMode = 0
    private var mLastScrollX = 0
    private var mLastScrollY = 0

    private var fillColorStateList: ColorStateList? = null
    private var paintFill: Paint? = null
    private var rect = RectF()

    init {
        initFilletCrop(attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        if (radiusMatch == 1) {
            // Half the height gives fully round ends, e.g. a 40px tall view gets radius 20.
            radius = rect.height() / 2
        } else if (radiusMatch == 2) {
            radius = rect.width() / 2
        }
    }

    private fun initFilletCrop(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs,
                R.styleable.FilletTextView)
            // Attributes are read by index from the FilletTextView styleable; radius defaults to 0
            // and mode to MODE_ALL.
            radius = a.getDimension(9, 0f)
            radiusMatch = a.getInt(6, 0)
            mRoundMode = a.getInt(4, MODE_ALL)
            fillColorStateList = a.getColorStateList(5)
            if (fillColorStateList != null) {
                paintFill = Paint(Paint.ANTI_ALIAS_FLAG)
                paintFill?.style = Paint.Style.FILL_AND_STROKE
                paintFill?.isAntiAlias = true
            }
            a.recycle()
        }
        // Created even without attributes, so checkPathChanged and draw can always use it.
        mPath = Path().apply {
            fillType = Path.FillType.EVEN_ODD;
        }

    }

    /**
    * 设置圆角裁剪模式
    */
    fun setRoundMode(roundMode: Int) {
        mRoundMode = roundMode
        invalidate()
    }

    /**
    * 设置圆角大小
    */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /**
     * The path is rebuilt only when size, radius, mode or scroll offset differ from the last build; otherwise the
     * cached path is reused on every draw.
     */
    private fun checkPathChanged() {
        //检测是否需要刷新绘制
        if (width == mWidth && height == mHeight && mLastRadius == radius
            && mLastRoundMode == mRoundMode && mLastScrollX == scrollX && mLastScrollY == scrollY
        ) {
            return
        }
        mWidth = width
        mHeight = height
        mLastRadius = radius
        mLastRoundMode = mRoundMode
        mLastScrollX = scrollX
        mLastScrollY = scrollY

        //重置路径
        mPath.reset()
        // The canvas handed to draw is shifted by the scroll offset, so the clip rect is moved by
        // scrollX/scrollY to cover the visible area. E.g. scrollY 300 and height 500 give top 300
        // and bottom 800. This is why scrolling also triggers a rebuild.
        rect.set(scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat())
        when (mRoundMode) {
            MODE_ALL -> mPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
            // Each pair in the array is the x and y radius of one corner, in the order top-left,
            // top-right, bottom-right, bottom-left.
            MODE_LEFT -> mPath.addRoundRect(rect, floatArrayOf(
                radius, radius,  //左上
                0f, 0f,  //右上
                0f, 0f,  //右下
                radius, radius //左下
            ), Path.Direction.CW)
            MODE_TOP -> mPath.addRoundRect(rect, floatArrayOf(
                radius, radius,  //左上
                radius, radius,  //右上
                0f, 0f,  //右下
                0f, 0f //左下
            ), Path.Direction.CW)
            MODE_RIGHT -> mPath.addRoundRect(rect, floatArrayOf(
                0f, 0f,  //左上
                radius, radius,  //右上
                radius, radius,  //右下
                0f, 0f //左下
            ), Path.Direction.CW)
            MODE_BOTTOM -> mPath.addRoundRect(rect, floatArrayOf(
                0f, 0f,  //左上
                0f, 0f,  //右上
                radius, radius,  //右下
                radius, radius //左下
            ), Path.Direction.CW)
            MODE_LEFT_TOP_RIGHT_BOTTOM -> mPath.addRoundRect(rect, floatArrayOf(
                radius, radius,  //左上
                0f, 0f,  //右上
                radius, radius,  //右下
                0f, 0f //左下
            ), Path.Direction.CW)
            else -> {}
        }
    }

    override fun draw(canvas: Canvas) {
        // With MODE_NONE no path is built and nothing is clipped.
        if (mRoundMode != MODE_NONE) {
            checkPathChanged()
            canvas.clipPath(mPath)
            super.draw(canvas)
        } else {
            super.draw(canvas)
        }
    }
}
