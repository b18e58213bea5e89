/*
 * Text view that clips all of its drawing, background included, to a rounded-rectangle path, and
 * can paint a state-coloured rounded fill behind the text. Attributes are parsed once at
 * construction. onSizeChanged records the bounds in rect and, when radiusMatch is 1 or 2, replaces
 * radius with half the height or width. At each draw, checkPathChanged rebuilds mPath only when
 * the size, radius or mode differs from the cached values. The draw then clips to that path,
 * paints the fill, draws the view and restores the canvas. MODE_NONE skips both the clipping and
 * the fill.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.global.live.widget.ProtoTextView
import com.global.resource.R

/**
 * 文字圆角 通过裁剪的形式
 */
class FilletCropTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProtoTextView(context, attrs, defStyleAttr) {

    /**
     * Set in onSizeChanged and used only for the fill; checkPathChanged builds the clip path from
     * width and height instead.
     */
    private var rect = RectF()
    //圆角半径
    private var radius = 0F
    //圆角半径适配  1 以View的高度一半为半径  2 以View的宽度一半为半径
    private var radiusMatch = 0
    //圆角方式 默认为全部圆角
    private var mRoundMode = 1
    /**
     * 填充画笔
     */
    private var paintFill: Paint? = null
    /**
     * Resolved against drawableState on every draw, so pressed or selected states change the fill
     * colour when the view redraws.
     */
    private var fillColorStateList: ColorStateList? = null

    /**
     * 裁减的路径
     */
    private lateinit var mPath: Path

    /**
     * Any nonzero value outside these matches no branch in checkPathChanged, so mPath stays empty
     * after reset, and clipping to an empty path hides the whole view.
     */
    companion object {
        const val MODE_NONE = 0
        const val MODE_ALL = 1
        const val MODE_LEFT = 2
        const val MODE_TOP = 3
        const val MODE_RIGHT = 4
        const val MODE_BOTTOM = 5
        const val MODE_LEFT_TOP_RIGHT_BOTTOM = 6
        const val MODE_LEFT_BOTTOM_RIGHT_TOP = 7
    }


    /**
     * Values the current mPath was built for. mLastRoundMode starts at 0 while mRoundMode defaults
     * to 1, so the first draw always builds the path.
     */
    private var mWidth = 0
    private var mHeight = 0
    private var mLastRadius = 0f
    private var mLastRoundMode = 0

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field above
     * is already set when parsing starts. An initializer declared below this block would overwrite
     * the parsed values.
     */
    init {
        initFilletCrop(attrs)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //求取rect
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        when (radiusMatch) {
            // Example: a height of 40 gives a radius of 20, a pill shape, and this overrides any
            // roundedRadius attribute or setRadius value.
            1 -> { //高度的一半作为圆角半径
                radius = rect.height() / 2
            }

            2 -> { //宽度的一半作为圆角半径
                radius = rect.width() / 2
            }
        }
    }

    /**
     * 解析圆角属性
     */
    private fun initFilletCrop(attrs: AttributeSet?) {
        // With no attrs the defaults stand: radius 0, MODE_ALL from the field initializer, and no
        // fill.
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.FilletTextView)) {
                //圆角
                radius = getDimension(R.styleable.FilletTextView_roundedRadius, 0f)
                //圆角半径适配
                radiusMatch = getInt(R.styleable.FilletTextView_radiusMatch, 0)
                //  圆角方式
                mRoundMode = getInt(R.styleable.FilletTextView_mRoundMode, MODE_ALL)
                //填充颜色
                fillColorStateList = getColorStateList(R.styleable.FilletTextView_radiusFillColor)
                // The paint is created only when a fill colour exists; draw also creates it
                // lazily, covering any case where the colour list exists but the paint does not.
                fillColorStateList?.run {
                    paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.FILL_AND_STROKE
                    }
                    paintFill?.isAntiAlias = true
                }
                // A TypedArray must be recycled once its values have been read.
                recycle()
            }
        }
        // mPath is created outside the attrs block, so the lateinit field is set even for views
        // built without attrs; otherwise draw would throw.
        mPath = Path()
        mPath.setFillType(Path.FillType.EVEN_ODD)
    }

    /**
     * 设置圆角方式
     */
    fun setRoundMode(roundMode: Int) {
        this.mRoundMode = roundMode
        invalidate()
    }

    /**
     * 设置圆角半径
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }


    /**
     * 尺寸、半径或圆角方式变化时重建裁剪路径
     */
    private fun checkPathChanged() {
        // Comparing against the cached values keeps allocation and path building out of draw calls
        // where nothing changed.
        if (width != mWidth || height != mHeight || mLastRadius != radius || mLastRoundMode != mRoundMode) {
            mWidth = width
            mHeight = height
            mLastRadius = radius
            mLastRoundMode = mRoundMode
            mPath.reset()
            when (mRoundMode) {
                //四角圆角
                MODE_ALL -> {
                    val radius1 = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // mLastRadius was just copied from radius, so this branch and the per-corner
                    // branches below use the same value.
                    mPath.addRoundRect(radius1, radius, radius, Path.Direction.CW)
                }
                //左边圆角
                MODE_LEFT -> {
                    val radius = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // Path radii come as x,y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left, so this array rounds only the two left corners.
                    val array =
                        floatArrayOf(mLastRadius, mLastRadius, 0f, 0f, 0f, 0f, mLastRadius, mLastRadius)
                    mPath.addRoundRect(radius, array, Path.Direction.CW)
                }
                //上边圆角
                MODE_TOP -> {
                    val radius = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // The first two pairs round top-left and top-right.
                    val array = floatArrayOf(
                        mLastRadius,
                        mLastRadius,
                        mLastRadius,
                        mLastRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                    mPath.addRoundRect(radius, array, Path.Direction.CW)
                }
                //右边圆角
                MODE_RIGHT -> {
                    val radius = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // The middle two pairs round top-right and bottom-right.
                    val array = floatArrayOf(
                        0f,
                        0f,
                        mLastRadius,
                        mLastRadius,
                        mLastRadius,
                        mLastRadius,
                        0f,
                        0f
                    )
                    mPath.addRoundRect(radius, array, Path.Direction.CW)
                }
                //下边圆角
                MODE_BOTTOM -> {
                    val radius = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // The last two pairs round bottom-right and bottom-left.
                    val array = floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        mLastRadius,
                        mLastRadius,
                        mLastRadius,
                        mLastRadius
                    )
                    mPath.addRoundRect(radius, array, Path.Direction.CW)
                }
                //左上角和右下角
                MODE_LEFT_TOP_RIGHT_BOTTOM -> {
                    val radius = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // The first and third pairs round top-left and bottom-right.
                    val array = floatArrayOf(
                        mLastRadius,
                        mLastRadius,
                        0f,
                        0f,
                        mLastRadius,
                        mLastRadius,
                        0f,
                        0f
                    )
                    mPath.addRoundRect(radius, array, Path.Direction.CW)
                }
                //左下角和右上角
                MODE_LEFT_BOTTOM_RIGHT_TOP -> {
                    val radius = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
                    // The second and fourth pairs round top-right and bottom-left.
                    val array = floatArrayOf(
                        0f,
                        0f,
                        mLastRadius,
                        mLastRadius,
                        0f,
                        0f,
                        mLastRadius,
                        mLastRadius
                    )
                    mPath.addRoundRect(radius, array, Path.Direction.CW)
                }
            }
        }
    }

    /**
     * Overriding draw instead of onDraw places the view's background inside the clip as well,
     * because View.draw paints the background before onDraw.
     */
    override fun draw(canvas: Canvas) {
        //模式为NONE时直接绘制
        if (mRoundMode != MODE_NONE) {
            //做内容的裁减 并加一个填充圆角
            val c0 = canvas.save()
            //裁减路径的处理
            checkPathChanged()
            // The clip is set between save and restoreToCount, so it affects only this view's own
            // drawing and is gone for whatever the parent draws next.
            canvas.clipPath(mPath)
            //填充圆角背景
            if (fillColorStateList != null) {
                if (paintFill == null) {
                    paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.FILL_AND_STROKE
                    }
                    paintFill?.isAntiAlias = true
                }
                // A colour of 0, which is transparent, is used when no state in the list matches.
                paintFill?.color = fillColorStateList!!.getColorForState(drawableState, 0)
                // The fill is drawn before super.draw, so the text lands on top of it. Before the
                // first onSizeChanged, rect is empty and nothing is painted.
                canvas.drawRoundRect(rect, radius, radius, paintFill!!)
            }
            super.draw(canvas)
            canvas.restoreToCount(c0)
        } else {
            super.draw(canvas)
        }
    }

}
