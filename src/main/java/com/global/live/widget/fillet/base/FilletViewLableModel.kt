/*
 * Draws a rounded label background for a host view: a filled rounded rectangle, then an optional
 * stroked outline on top. Attributes read in initAttributeSet set the radii, colours, gradient
 * directions and stroke style. onSizeChanged feeds updateRect, which rebuilds the fill and stroke
 * rectangles and drops the cached gradients. onDraw then uses a lazily built LinearGradient while
 * the view is selected (or when stroke gradients are on), and the colour state lists otherwise.
 * Each setter that changes a gradient input clears the matching cached shader, so the next draw
 * rebuilds it.
 */
package com.global.live.widget.fillet.base

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.utils.Language2Util
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.fillet.type.BgTypeEnum
import com.global.resource.R

/**
 * Keeps per-view drawing state; the radius fields and radii come from BaseFilletViewModel and are
 * filled in by setRadii.
 */
class FilletViewLableModel(view: View) : BaseFilletViewModel(view) {
    /**
     * In updateRect both rectCover and rectFill get the full view bounds; isStrokeCover picks
     * which one onDraw fills.
     */
    private var rectCover: RectF? = null

    private var rectFill: RectF? = null
    private var fillColorStateList: ColorStateList? = null
    private var strokeColorStateList: ColorStateList? = null
    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private var paintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rectStroke: RectF? = null
    private var bgType: BgTypeEnum = BgTypeEnum.Normal
    /**
     * Cached shaders, built from the current rect in onDraw and set to null whenever their
     * colours, direction or size change.
     */
    private var strokeShader: LinearGradient? = null
    private var fillShader: LinearGradient? = null

    //标签渐变方向 0左上到右下 1下到上 2左到右 3上到下 4左到右(RTL时右到左) 5左上到右下(RTL镜像) 6左下到右上(RTL镜像)
    var lableMatch: Int = 0
        set(lableMatch) {
            field = lableMatch
            // Clearing the cache makes the next onDraw rebuild the fill gradient in the new
            // direction.
            fillShader = null
            view.invalidate()
        }
    var radiusWidth: Float = 0f
        set(radiusWidth) {
            field = radiusWidth
            // The width also sets the half-width inset of rectStroke, so updateRect runs again to
            // keep the outline inside the view.
            paintStroke.strokeWidth = radiusWidth
            updateRect(view.width, view.height)
        }
    var labelStrokeMatch: Int = 0
        set(labelStrokeMatch) {
            field = labelStrokeMatch
            strokeShader = null
            view.invalidate()
        }
    var isStrokeCover: Boolean = false
        set(strokeCover) {
            field = strokeCover
            updateRect(view.width, view.height)
        }

    // ---------- 以下为多渐变支持 ----------
    var colors: IntArray = intArrayOf(-11203592, -9099530)
        set(value) {
            // LinearGradient with a colour array needs at least two colours, so short arrays are
            // padded first.
            field = normalizeColors(value)
            fillShader = null
            view.invalidate()
        }

    /**
     * Distinct JVM names are needed because the property setter and the vararg overload would
     * otherwise both compile to setColors(int[]).
     */
    @JvmName("setColorsArray")
    fun setColors(colors: IntArray) {
        this.colors = colors
    }

    @JvmName("setColorsVararg")
    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    var strokeColors: IntArray = intArrayOf(-11203592, -9099530)
        set(value) {
            field = normalizeColors(value)
            strokeShader = null
            view.invalidate()
        }

    var isOpenStrokeColor: Boolean = false
        set(value) {
            field = value
            strokeShader = null
            view.invalidate()
        }

    var fillAlpha: Int = 255
        set(value) {
            // Out-of-range values are clamped, e.g. 300 becomes 255 and -5 becomes 0.
            field = value.coerceIn(0, 255)
            view.invalidate()
        }

    var strokeAlpha: Int = 255
        set(value) {
            field = value.coerceIn(0, 255)
            view.invalidate()
        }

    override fun initAttributeSet(attrs: AttributeSet?) {
        // With no attributes, only setRadii runs and the defaults stay in place.
        attrs?.let {
            val mTypedArray =
                view.context.obtainStyledAttributes(it, R.styleable.FilletTextView)
            //设置圆角半径
            this.radius = mTypedArray.getDimension(R.styleable.FilletTextView_roundedRadius, 0f)
            //圆角半径的匹配方向   0 用户设置   1 充满高度  2充满宽度
            radiusMatch = mTypedArray.getInt(R.styleable.FilletTextView_radiusMatch, 0)
            // Per-corner radii are read only when there is no uniform radius and no
            // fill-height/width match; each corner defaults to that non-positive radius.
            if (this.radius <= 0f && radiusMatch <= 0) {
                this.radiusLeftTop =
                    mTypedArray.getDimension(R.styleable.FilletTextView_roundedRadiusLeftTop, radius)
                this.radiusLeftBottom = mTypedArray.getDimension(
                    R.styleable.FilletTextView_roundedRadiusLeftBottom,
                    radius
                )
                this.radiusRightTop = mTypedArray.getDimension(
                    R.styleable.FilletTextView_roundedRadiusRightTop,
                    radius
                )
                this.radiusRightBottom = mTypedArray.getDimension(
                    R.styleable.FilletTextView_roundedRadiusRightBottom,
                    radius
                )
            }
            //标签渐变方向 0左上到右下 1下到上 2左到右 3上到下 4左到右(RTL时右到左) 5左上到右下(RTL镜像) 6左下到右上(RTL镜像)
            lableMatch = mTypedArray.getInt(R.styleable.FilletTextView_lableMatch, 0)
            labelStrokeMatch = mTypedArray.getInt(R.styleable.FilletTextView_labelStrokeMatch, 0)

            isStrokeCover = mTypedArray.getBoolean(R.styleable.FilletTextView_isStrokeCover, false)

            drawRadius = mTypedArray.getInt(
                R.styleable.FilletTextView_drawRadius,
                15
            )
            radiusWidth = mTypedArray.getDimension(R.styleable.FilletTextView_radiusWidth, 0f)
            fillColorStateList = mTypedArray.getColorStateList(R.styleable.FilletTextView_radiusFillColor)
            // Falls back to the CL_2 resource colour when no fill colour is given.
            if (fillColorStateList == null) {
                val color = ContextCompat.getColor(view.context, R.color.CL_2)
                fillColorStateList = ColorStateList.valueOf(color)
            }
            strokeColorStateList = mTypedArray.getColorStateList(R.styleable.FilletTextView_radiusStrokeColor)
            // The stroke paint is set up here only when a stroke colour list exists; the
            // gradient-only stroke path in onDraw relies on radiusWidth's setter for the width.
            strokeColorStateList?.let {
                paintStroke.strokeWidth = radiusWidth
                paintStroke.style = Paint.Style.STROKE
                paintStroke.isAntiAlias = true
                //虚线
                val isDotted =
                    mTypedArray.getBoolean(R.styleable.FilletTextView_isDotted, false)
                // Dashes are 4dp long with 3dp gaps and a phase of 1; the view is also switched to
                // a software layer.
                if (isDotted) {
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val gapLength = UIUtils.dpToPxF(3f)
                    val dashLength = UIUtils.dpToPxF(4f)
                    paintStroke.pathEffect = DashPathEffect(
                        floatArrayOf(dashLength, gapLength, dashLength, gapLength),
                        1f
                    )
                }
            }
            isOpenStrokeColor = mTypedArray.getBoolean(R.styleable.FilletTextView_openStrokeColors, false)

            // A bg_type value of 1 selects the sheet style; any other value is Normal.
            bgType = if (mTypedArray.getInt(R.styleable.FilletTextView_bg_type, 0) == 1)  BgTypeEnum.SHEET else BgTypeEnum.Normal

            // The sheet style forces the selected state, so the dialog gradient from UIPxUtils is
            // drawn left-to-right, mirrored under RTL.
            if (bgType == BgTypeEnum.SHEET && HiyaBase.isPro()){
                view.isSelected = true
                colors = UIPxUtils.getDialogBgColors()
                lableMatch = 4
            }else{
                // Missing start or stop colours read as 0, giving a fully transparent gradient.
                val gradientColors =intArrayOf(
                    mTypedArray.getColor(R.styleable.FilletTextView_startColor, 0),
                    mTypedArray.getColor(R.styleable.FilletTextView_stopColor, 0)
                )
                val isSelected = mTypedArray.getBoolean(R.styleable.FilletTextView_isSelected, false)
                view.isSelected = isSelected
                colors = gradientColors
            }

            // The typed array must be recycled only after every attribute is read.
            mTypedArray.recycle()
        }
        // Runs after the radius fields are set so radii reflects them.
        setRadii()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateRect(w, h)
    }

    override fun onDraw(canvas: Canvas?) {
        // The fill is drawn before the stroke so the outline stays on top.
        val targetRect = if (isStrokeCover) rectCover else rectFill
        targetRect?.let { rect ->
            //设置画笔为渐变
            if (view.isSelected) {
                if (fillShader == null) {
                    fillShader = buildGradient(rect, lableMatch, colors)
                }
                paintFill.shader = fillShader
                paintFill.color = ContextCompat.getColor(view.context, R.color.CB)
            } else {
                paintFill.shader = null
                paintFill.color =
                    fillColorStateList?.getColorForState(view.drawableState, 0) ?: Color.TRANSPARENT
            }
            // Alpha is applied after the colour because setting the colour also replaces the
            // paint's alpha.
            paintFill.alpha = fillAlpha

            val fillPath = Path()
            fillPath.addRoundRect(rect, radii, Path.Direction.CCW)
            canvas?.drawPath(fillPath, paintFill)
        }

        // rectStroke is null until updateRect first runs, so nothing is stroked before layout.
        rectStroke?.let {
            paintStroke.style = Paint.Style.STROKE
            paintStroke.isAntiAlias = true
            // The stroke gradient wins over the stroke colour list; with neither, the colour is
            // transparent and the draw below is skipped.
            if (isOpenStrokeColor) {
                if (strokeShader == null) strokeShader = buildGradient(rectStroke!!, labelStrokeMatch, strokeColors)
                paintStroke.shader = strokeShader
                paintStroke.color = ContextCompat.getColor(view.context, R.color.CB)
            } else if (strokeColorStateList != null) {
                paintStroke.shader = null
                paintStroke.color = strokeColorStateList!!.getColorForState(view.drawableState, 0)
            } else {
                paintStroke.shader = null
                paintStroke.color = Color.TRANSPARENT
            }
            paintStroke.alpha = strokeAlpha
            if (isOpenStrokeColor || strokeColorStateList != null) {
                val path = Path()
                path.addRoundRect(rectStroke!!, radii, Path.Direction.CCW)
                canvas?.drawPath(path, paintStroke)
            }
        }
    }

    /**
     * For example, w=100, h=40 and radiusWidth=2 give rectStroke (1, 1, 99, 39); with radiusMatch
     * 1 the radius becomes 38 / 2 = 19.
     */
    fun updateRect(w: Int, h: Int) {
        rectCover = RectF(0f, 0f, w.toFloat(), h.toFloat())
        rectFill = RectF(0f, 0f, w.toFloat(), h.toFloat())
        rectStroke = RectF(
            (radiusWidth / 2f),
            (radiusWidth / 2f),
            w - (radiusWidth / 2f),
            h - (radiusWidth / 2f)
        )
        when (radiusMatch) {
            1 -> {
                this.radius = rectStroke!!.height() / 2
                setRadii()
            }
            2 -> {
                this.radius = rectStroke!!.width() / 2
                setRadii()
            }
            else -> {}
        }
        // Gradients hold absolute coordinates of the old rect, so they must be rebuilt at the new
        // size.
        fillShader = null // 重新生成
        strokeShader = null // 重新生成
    }

    /** The fill colour (the default of its colour list); setting it fills with that one colour. */
    var fillColor: Int
        /**
         * Reads the list's default colour; a state-specific colour in the list is not reflected
         * here.
         */
        @JvmName("fillColorValue") get() = fillColorStateList?.defaultColor ?: Color.TRANSPARENT
        /**
         * Renamed so the property setter does not clash with setFillColor(Int).
         */
        @JvmName("changeFillColor") set(value) = setFillColor(value)

    fun setFillColor(color: Int) {
        this.fillColorStateList = ColorStateList.valueOf(color)
        view.invalidate()
    }

    fun setFillColor(colorStateList: ColorStateList?) {
        this.fillColorStateList = colorStateList
        view.invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokeColorStateList = ColorStateList.valueOf(color)
        view.invalidate()
    }

    /**
     * Only the colour sources are cleared; the stroke width and any dash effect stay on the paint.
     */
    fun clearStroke() {
        isOpenStrokeColor = false
        strokeColorStateList = null
        strokeShader = null
        view.invalidate()
    }

    private fun normalizeColors(source: IntArray): IntArray {
        return when (source.size) {
            // An empty array becomes two transparent colours; a single colour is doubled, e.g. [c]
            // becomes [c, c].
            0 -> intArrayOf(0, 0)
            1 -> intArrayOf(source[0], source[0])
            else -> source
        }
    }

    /**
     * Colours are spaced evenly (null positions), and CLAMP repeats the end colours beyond the
     * line; the vertical directions run at x = 0.
     */
    private fun buildGradient(rect: RectF, directionMatch: Int, gradientColors: IntArray): LinearGradient {
        return when (directionMatch) {
            1 -> {
                LinearGradient(
                    0f,
                    rect.bottom,
                    0f,
                    rect.top,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            2 -> {
                LinearGradient(
                    rect.left,
                    0f,
                    rect.right,
                    0f,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            3 -> {
                LinearGradient(
                    0f,
                    rect.top,
                    0f,
                    rect.bottom,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            4 -> {
                // Direction 4 runs right-to-left when Language2Util.isRtl() reports RTL, and
                // left-to-right otherwise.
                if (Language2Util.isRtl()) LinearGradient(rect.right, 0f, rect.left, 0f, gradientColors, null, Shader.TileMode.CLAMP)
                else LinearGradient(rect.left, 0f, rect.right, 0f, gradientColors, null, Shader.TileMode.CLAMP)
            }
            5 -> {
                // Direction 5 mirrors the top-left to bottom-right diagonal horizontally under
                // RTL.
                if (Language2Util.isRtl()) LinearGradient(rect.right, rect.top, rect.left, rect.bottom, gradientColors, null, Shader.TileMode.CLAMP)
                else LinearGradient(rect.left, rect.top, rect.right, rect.bottom, gradientColors, null, Shader.TileMode.CLAMP)
            }
            6 -> {
                // Direction 6 runs bottom-left to top-right, or bottom-right to top-left under
                // RTL.
                if (Language2Util.isRtl()) {
                    LinearGradient(
                        rect.right,
                        rect.bottom,
                        rect.left,
                        rect.top,
                        gradientColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                } else LinearGradient(
                    rect.left,
                    rect.bottom,
                    rect.right,
                    rect.top,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            else -> {
                // Direction 0 and any unlisted value draw a top-left to bottom-right diagonal.
                LinearGradient(
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }
}
