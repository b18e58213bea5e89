/*
 * Paints a fill, an optional pointer triangle and a stroke for a host view, using the corner radii
 * kept by BaseFilletViewModel. initAttributeSet reads the attributes once and rebuilds radii.
 * onSizeChanged turns the view size into a fill rectangle and a stroke rectangle and, when
 * radiusMatch asks for it, into a radius. onDraw builds a Path from those rectangles and radii on
 * every draw. Most setters only change fields and invalidate, so their effect shows on the next
 * onDraw, and the single Path is reset before each use by onDraw and clip.
 */
package com.global.live.widget.fillet.base;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.global.live.utils.UIUtils;
import com.global.resource.R;

/**
 * Rounded fill, stroke and gradient of the Fillet views, read from the FilletTextView attributes.
 * The gradient (colors, or startColor/stopColor) is drawn while the view is selected or when set
 * by setColors; otherwise the fill colour follows the view's drawable state.
 */
public class FilletViewModel extends BaseFilletViewModel {
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectFill = new RectF();
    private final RectF rectStroke = new RectF();
    private final Path path = new Path();
    /**
     * State lists, so the fill and stroke colours follow pressed, selected and other drawable
     * states at draw time.
     */
    private ColorStateList fillColorStateList;
    private ColorStateList strokeColorStateList;
    private float radiusWidth;
    /**
     * Gradient colours of the fill; while null, the flat fill colour is used instead.
     */
    private int[] colors;
    private float[] positions;
    /**
     * Set by setColors so the gradient shows even when the view is not selected.
     */
    private boolean alwaysGradient;
    private int[] strokeColors;
    private boolean openStrokeColor;
    private int lableMatch;
    private int labelStrokeMatch;
    /**
     * When true, the fill uses the stroke's inset rectangle instead of the whole view.
     */
    private boolean strokeCover;
    /** The edge that carries a pointer triangle: 1 top, 3 bottom, else none. */
    private int triangleMatch;
    /** The pointer's centre from the left edge in px; 0 centres it. */
    private int triangleOffset;

    /**
     * Each paint keeps its style for its life; only colour, shader and width change later.
     */
    public FilletViewModel(View view) {
        super(view);
        paintFill.setStyle(Paint.Style.FILL);
        paintStroke.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initAttributeSet(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.FilletTextView);
            // The radius is set before radiusMatch, so a match applied at once on a laid-out view
            // overwrites it.
            setRadius(a.getDimension(R.styleable.FilletTextView_roundedRadius, 0f));
            setRadiusMatch(a.getInt(R.styleable.FilletTextView_radiusMatch, 0));
            // Per-corner radii are read only when there is no uniform radius and no match, since
            // setCorner lets a positive radius win over them. These setters do not rebuild radii;
            // setDrawRadius below does.
            if (getRadius() <= 0f && getRadiusMatch() <= 0) {
                setRadiusLeftTop(a.getDimension(R.styleable.FilletTextView_roundedRadiusLeftTop, 0f));
                setRadiusLeftBottom(a.getDimension(R.styleable.FilletTextView_roundedRadiusLeftBottom, 0f));
                setRadiusRightTop(a.getDimension(R.styleable.FilletTextView_roundedRadiusRightTop, 0f));
                setRadiusRightBottom(a.getDimension(R.styleable.FilletTextView_roundedRadiusRightBottom, 0f));
            }
            setDrawRadius(a.getInt(R.styleable.FilletTextView_drawRadius, 15));
            radiusWidth = a.getDimension(R.styleable.FilletTextView_radiusWidth, 0f);
            fillColorStateList = a.getColorStateList(R.styleable.FilletTextView_radiusFillColor);
            strokeColorStateList = a.getColorStateList(R.styleable.FilletTextView_radiusStrokeColor);
            if (a.getBoolean(R.styleable.FilletTextView_isDotted, false)) {
                // Dotted outlines: the view moves to a software layer and the stroke paint gets a
                // repeating 4 dp dash and 3 dp gap, shifted by a phase of 1 px.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                float gap = UIUtils.dpToPxF(3f);
                float dash = UIUtils.dpToPxF(4f);
                paintStroke.setPathEffect(new DashPathEffect(new float[]{dash, gap, dash, gap}, 1f));
            }
            strokeCover = a.getBoolean(R.styleable.FilletTextView_isStrokeCover, false);
            lableMatch = a.getInt(R.styleable.FilletTextView_lableMatch, 0);
            labelStrokeMatch = a.getInt(R.styleable.FilletTextView_labelStrokeMatch, 0);
            openStrokeColor = a.getBoolean(R.styleable.FilletTextView_openStrokeColors, false);
            int start = a.getColor(R.styleable.FilletTextView_startColor, 0);
            int stop = a.getColor(R.styleable.FilletTextView_stopColor, 0);
            // Both colours read as 0 when absent, so a gradient exists only if one is given. It
            // then shows only while the view is selected, since alwaysGradient stays false here.
            if (start != 0 || stop != 0) {
                colors = new int[]{start, stop};
            }
            // Selection is touched only when the attribute is present, so a view without it keeps
            // its own state.
            if (a.hasValue(R.styleable.FilletTextView_isSelected)) {
                view.setSelected(a.getBoolean(R.styleable.FilletTextView_isSelected, false));
            }
            a.recycle();
        }
        // Runs even without attrs, so radii matches the current fields after initialisation.
        setRadii();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The stroke is centred on its path, so an inset of half the width keeps it inside the
        // view: w 100, h 40 and a width of 4 give a stroke rect from 2,2 to 98,38.
        float half = radiusWidth / 2f;
        rectFill.set(0f, 0f, w, h);
        rectStroke.set(half, half, w - half, h - half);
        // Match 1 uses half the height: h 40 gives radius 20, which on a wide view makes a pill.
        // setRadius rebuilds radii and invalidates.
        if (getRadiusMatch() == 1) {
            setRadius(h / 2f);
        } else if (getRadiusMatch() == 2) {
            setRadius(w / 2f);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn before layout or without a canvas.
        if (canvas == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // Rebuilds the rectangles when the view's size differs from the last one recorded, as when
        // the host does not forward onSizeChanged.
        if (rectFill.width() != view.getWidth() || rectFill.height() != view.getHeight()) {
            onSizeChanged(view.getWidth(), view.getHeight(), 0, 0);
        }
        RectF fill = strokeCover ? rectStroke : rectFill;
        if (colors != null && (alwaysGradient || view.isSelected())) {
            paintFill.setShader(buildGradient(fill, lableMatch, colors, positions));
            // Opaque black lets the shader's colours show at full alpha, since a shader replaces
            // the paint's colour but keeps its alpha.
            paintFill.setColor(Color.BLACK);
        } else {
            paintFill.setShader(null);
            // The colour for the current drawable state, else the list's default.
            paintFill.setColor(fillColorStateList == null ? Color.TRANSPARENT
                    : fillColorStateList.getColorForState(view.getDrawableState(), fillColorStateList.getDefaultColor()));
        }
        // Skipped when there is no shader and the colour is transparent, as with an outline-only
        // view.
        if (paintFill.getShader() != null || paintFill.getColor() != Color.TRANSPARENT) {
            path.reset();
            if (triangleMatch == 1 || triangleMatch == 3) {
                // The pointer is 6 dp tall with a base 12 dp wide. With density 2, a top pointer,
                // offset 0 and a fill 100 wide: th is 12, the body starts at y 12, and the
                // triangle runs from (38,12) to the tip at (50,0) to (62,12).
                float th = view.getResources().getDisplayMetrics().density * 6f;
                boolean top = triangleMatch == 1;
                RectF body = new RectF(fill.left, fill.top + (top ? th : 0f), fill.right, fill.bottom - (top ? 0f : th));
                // An offset of 0 or less centres the pointer.
                float cx = triangleOffset > 0 ? triangleOffset : fill.centerX();
                float edge = top ? body.top : body.bottom;
                // The rounded body and the triangle are two contours of one path, filled in one
                // drawPath.
                path.addRoundRect(body, radii, Path.Direction.CW);
                path.moveTo(cx - th, edge);
                path.lineTo(cx, top ? fill.top : fill.bottom);
                path.lineTo(cx + th, edge);
                path.close();
            } else {
                path.addRoundRect(fill, radii, Path.Direction.CW);
            }
            canvas.drawPath(path, paintFill);
        }
        // A stroke needs a positive width and either enabled gradient colours or a state list; it
        // follows rectStroke only, without the pointer.
        if (radiusWidth > 0f && (openStrokeColor && strokeColors != null || strokeColorStateList != null)) {
            paintStroke.setStrokeWidth(radiusWidth);
            if (openStrokeColor && strokeColors != null) {
                // The stroke gradient ignores positions and uses its own direction code.
                paintStroke.setShader(buildGradient(rectStroke, labelStrokeMatch, strokeColors, null));
                paintStroke.setColor(Color.BLACK);
            } else {
                paintStroke.setShader(null);
                paintStroke.setColor(strokeColorStateList.getColorForState(view.getDrawableState(),
                        strokeColorStateList.getDefaultColor()));
            }
            path.reset();
            path.addRoundRect(rectStroke, radii, Path.Direction.CW);
            canvas.drawPath(path, paintStroke);
        }
    }

    /** Clips the canvas to the rounded shape, for views whose content is cut to it. */
    public void clip(Canvas canvas) {
        // Clips to the whole view's rounded rectangle, without the stroke inset or pointer; it
        // affects only what is drawn after it.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            path.reset();
            path.addRoundRect(new RectF(0f, 0f, view.getWidth(), view.getHeight()), radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
    }

    public int getFillColor() {
        // Only the default colour, not the one for the current state.
        return fillColorStateList == null ? Color.TRANSPARENT : fillColorStateList.getDefaultColor();
    }

    public void setFillColor(int color) {
        setFillColor(ColorStateList.valueOf(color));
    }

    public void setFillColor(ColorStateList colorStateList) {
        fillColorStateList = colorStateList;
        // Clearing colors makes the flat colour show again, even after setColors.
        colors = null;
        view.invalidate();
    }

    public int getStrokeColor() {
        return strokeColorStateList == null ? Color.TRANSPARENT : strokeColorStateList.getDefaultColor();
    }

    public void setStrokeColor(int color) {
        strokeColorStateList = ColorStateList.valueOf(color);
        view.invalidate();
    }

    public float getRadiusWidth() {
        return radiusWidth;
    }

    public void setRadiusWidth(float radiusWidth) {
        this.radiusWidth = radiusWidth;
        // Rebuilds both rectangles from the current size, since rectStroke depends on the width.
        onSizeChanged(view.getWidth(), view.getHeight(), view.getWidth(), view.getHeight());
        view.invalidate();
    }

    public int[] getColors() {
        return colors;
    }

    /** Shows a gradient of these colours (one colour is a flat fill) whatever the selection. */
    public void setColors(int[] colors) {
        // Normalized to at least two colours, which LinearGradient needs; null or empty becomes
        // two zero colours.
        this.colors = normalize(colors);
        alwaysGradient = true;
        view.invalidate();
    }

    public void setPositions(float[] positions) {
        // Used at draw time only if it has exactly as many entries as colors.
        this.positions = positions;
        view.invalidate();
    }

    public int[] getStrokeColors() {
        return strokeColors;
    }

    public void setStrokeColors(int[] strokeColors) {
        // The stroke gradient also needs openStrokeColor to be true.
        this.strokeColors = normalize(strokeColors);
        view.invalidate();
    }

    public boolean isOpenStrokeColor() {
        return openStrokeColor;
    }

    public void setOpenStrokeColor(boolean openStrokeColor) {
        this.openStrokeColor = openStrokeColor;
        view.invalidate();
    }

    public int getTriangleMatch() {
        return triangleMatch;
    }

    public void setTriangleMatch(int triangleMatch) {
        this.triangleMatch = triangleMatch;
        view.invalidate();
    }

    public void setTriangleOffset(int triangleOffset) {
        this.triangleOffset = triangleOffset;
        view.invalidate();
    }

    public int getLableMatch() {
        return lableMatch;
    }

    public void setLableMatch(int lableMatch) {
        this.lableMatch = lableMatch;
        view.invalidate();
    }

    public int getLabelStrokeMatch() {
        return labelStrokeMatch;
    }

    public void setLabelStrokeMatch(int labelStrokeMatch) {
        this.labelStrokeMatch = labelStrokeMatch;
        view.invalidate();
    }

    public void clearStroke() {
        // With all three cleared, onDraw skips the stroke.
        openStrokeColor = false;
        strokeColors = null;
        strokeColorStateList = null;
        view.invalidate();
    }

    /**
     * A single colour c becomes {c, c}, a flat colour drawn through the gradient path.
     */
    private static int[] normalize(int[] source) {
        if (source == null || source.length == 0) {
            return new int[]{0, 0};
        }
        if (source.length == 1) {
            return new int[]{source[0], source[0]};
        }
        return source;
    }

    /**
     * Direction codes as in the lableMatch attribute: 0 top-left to bottom-right, 1 bottom to top,
     * 2 left to right, 3 top to bottom, 4 start to end, 5 and 6 the diagonals mirrored under RTL.
     */
    private LinearGradient buildGradient(RectF r, int match, int[] c, float[] positions) {
        // Mismatched positions fall back to null, which spreads the colours evenly.
        float[] p = positions != null && positions.length == c.length ? positions : null;
        // Codes 0 to 3 never mirror; from 4 up, RTL swaps the left and right ends. Example: code 4
        // on a rect from 0 to 100 in RTL runs from x 100 to x 0.
        boolean rtl = match >= 4 && view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float left = rtl ? r.right : r.left;
        float right = rtl ? r.left : r.right;
        switch (match) {
            case 1:
                return new LinearGradient(0f, r.bottom, 0f, r.top, c, p, Shader.TileMode.CLAMP);
            case 2:
                return new LinearGradient(r.left, 0f, r.right, 0f, c, p, Shader.TileMode.CLAMP);
            case 3:
                return new LinearGradient(0f, r.top, 0f, r.bottom, c, p, Shader.TileMode.CLAMP);
            case 4:
                return new LinearGradient(left, 0f, right, 0f, c, p, Shader.TileMode.CLAMP);
            case 6:
                // Code 6 runs from the bottom of the start edge to the top of the end edge.
                return new LinearGradient(left, r.bottom, right, r.top, c, p, Shader.TileMode.CLAMP);
            // Codes 0 and 5 and any unknown code run from the top of the start edge to the bottom
            // of the end edge; only 5 mirrors under RTL.
            default:
                return new LinearGradient(left, r.top, right, r.bottom, c, p, Shader.TileMode.CLAMP);
        }
    }
}
