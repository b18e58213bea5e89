/*
 * Builds a title bar by inflating a fixed layout that has left and right image and text slots plus
 * a centered title, then fills them from XML attributes. Each text comes either as a literal
 * string or as a key looked up through StringProtoUtil, and the literal string wins when it is
 * non-empty. All four side views share one onClick, which forwards to a listener set through the
 * setters; with no left listener set, the left views trigger a back press instead. Setters that
 * return CommonTitleView can be chained.
 */
package com.global.live.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedDispatcherOwner
import com.global.base.R
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.live.resource.proto.StringProtoUtil
import com.kanyun.kace.KaceViewUtils

class CommonTitleView : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    /**
     * When set, replaces the default back-press behaviour of the left image and text.
     */
    private var leftClickListener: OnClickListener? = null
    private var rightClickListener: OnClickListener? = null

    /**
     * Attribute handling runs only when inflated from XML; views built in code keep the layout's
     * defaults until the setters are called.
     */
    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_title, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, com.global.resource.R.styleable.CommonTitleView)
            typedArray.getColorStateList(com.global.resource.R.styleable.CommonTitleView_toolbarTitleColor)?.let {
                KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java).setTextColor(it)
            }
            typedArray.getColorStateList(com.global.resource.R.styleable.CommonTitleView_toolbarRightColor)?.let {
                KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).setTextColor(it)
            }

            // The content setters run before the visibility attributes below, because setLeftImg
            // forces iv_left to VISIBLE and the explicit toolbarLeftImgVisibility value must be
            // able to override that.
            setTitle(typedArray)
            setLeftImg(typedArray)
            setRightImg(typedArray)
            setLeftText(typedArray)
            setRightText(typedArray)

            // These int attributes are assigned straight to visibility, so they must hold View's
            // VISIBLE, INVISIBLE or GONE values; the line defaults to GONE and the left image to
            // VISIBLE.
            KaceViewUtils.findViewById(this, R.id.view_line, View::class.java).visibility =
                typedArray.getInt(com.global.resource.R.styleable.CommonTitleView_lineVisibility, GONE)
            KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).visibility =
                typedArray.getInt(com.global.resource.R.styleable.CommonTitleView_toolbarLeftImgVisibility, VISIBLE)
            typedArray.recycle()
        }
        // Each side has an image and a text that share this view as listener, so onClick tells
        // them apart by identity.
        KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).run { setOnClickListener(this@CommonTitleView) }
        KaceViewUtils.findViewById(this, R.id.tv_left, FakeBoldTextView::class.java).run { setOnClickListener(this@CommonTitleView) }
        KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java).run { setOnClickListener(this@CommonTitleView) }
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).run { setOnClickListener(this@CommonTitleView) }

        // In right-to-left layouts the left icon is mirrored horizontally so that a back arrow
        // points the right way.
        if (Language2Util.isRtl()) {
            KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).run { rotationY = 180f }
        }
    }

    override fun onClick(view: View) {
        // The click is handled only when FastClickUtils.isFastClick() returns true; otherwise it
        // is dropped silently.
        if (!FastClickUtils.isFastClick()) return
        when {
            view == KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java) || view == KaceViewUtils.findViewById(this, R.id.tv_left, FakeBoldTextView::class.java) -> {
                // A custom left listener fully takes over, and no back press happens.
                if (leftClickListener != null) {
                    leftClickListener?.onClick(view)
                    return
                }
                // The back press is sent only when the context itself is an
                // OnBackPressedDispatcherOwner, such as a ComponentActivity. A wrapped or other
                // context makes the click do nothing.
                context.let { context ->
                    if (context is OnBackPressedDispatcherOwner) {
                        context
                    } else {
                        null
                    }
                }?.onBackPressedDispatcher?.onBackPressed()
                return
            }

            view == KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java) || view == KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java) -> {
                // Right clicks have no default action; without a listener they are ignored.
                if (rightClickListener != null) {
                    rightClickListener?.onClick(view)
                    return
                }
            }

        }

    }

    /**
     * A literal title wins; the proto key is looked up only when the literal is null or empty. If
     * neither is present, the title is set to null and shows nothing.
     */
    private fun setTitle(attribute: TypedArray) {
        var titleText = attribute.getString(com.global.resource.R.styleable.CommonTitleView_toolbarTitleText)
        if (titleText.isNullOrEmpty()) {
            val titleProto = attribute.getString(com.global.resource.R.styleable.CommonTitleView_toolbarTitleTextProtoKey)
            if (titleProto != null) {
                titleText = StringProtoUtil.getString(titleProto)
            }
        }
        setTitleMsg(titleText)
    }

    fun setTitleColor(color: Int) {
        KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java).setTextColor(color)
    }

    fun setTitleMsg(msg: String?) {
        KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java).text = msg
    }

    fun setTitleMsg(msg: Int) {
        KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java).setText(msg)
    }

    fun setTitleMode(mode: Int) {
        KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java).setFakeBoldText(mode)
    }

    /**
     * Does nothing when the attribute is missing, so the layout's default image stays in place.
     */
    fun setLeftImg(attribute: TypedArray) {
        val drawable: Drawable? = attribute.getDrawable(com.global.resource.R.styleable.CommonTitleView_toolbarLeftImg)
        if (drawable != null) {
            setLeftImg(drawable)
        }
    }

    /**
     * Passing null clears the image but still leaves the view VISIBLE.
     */
    fun setLeftImg(drawable: Drawable?): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).setImageDrawable(drawable)
        return this
    }

    fun setLeftImg(resId: Int): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).setImageResource(resId)
        return this
    }

    /**
     * Same lookup order as the title. tv_left is made visible only when a non-empty text results,
     * so a missing attribute leaves it in its layout state.
     */
    fun setLeftText(attribute: TypedArray) {
        var leftText = attribute.getString(com.global.resource.R.styleable.CommonTitleView_toolbarLeftText)
        if (leftText.isNullOrEmpty()) {
            val leftTextProto: String? = attribute.getString(com.global.resource.R.styleable.CommonTitleView_toolbarLeftTextProtoKey)
            if (leftTextProto != null) {
                leftText = StringProtoUtil.getString(leftTextProto)
            }
        }
        if (!TextUtils.isEmpty(leftText)) {
            setLeftText(leftText)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the image's space, so neighbouring views do not shift.
     */
    fun hideLeftImg() {
        KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java).visibility = View.INVISIBLE
    }

    fun setLeftText(text: String?): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.tv_left, FakeBoldTextView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.tv_left, FakeBoldTextView::class.java).text = text
        return this
    }

    fun setLeftText(resId: Int): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.tv_left, FakeBoldTextView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.tv_left, FakeBoldTextView::class.java).setText(resId)
        return this
    }

    fun setRightImg(attribute: TypedArray) {
        val drawable: Drawable? = attribute.getDrawable(com.global.resource.R.styleable.CommonTitleView_toolbarRightImg)
        if (drawable != null) {
            setRightImg(drawable)
        }
    }

    fun setRightImg(drawable: Drawable?): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java).setImageDrawable(drawable)
        return this
    }

    fun setRightImg(resId: Int): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java).setImageResource(resId)
        return this
    }

    /**
     * Exposes the right image view directly so that callers can change it beyond what the setters
     * allow.
     */
    val rightIV: ImageView
        get() {
            return KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java)
        }
    /**
     * Follows the same lookup order as the left text: literal string first, then the proto key,
     * and tv_right is shown only if the result is non-empty.
     */
    fun setRightText(attribute: TypedArray) {
        var rightText = attribute.getString(com.global.resource.R.styleable.CommonTitleView_toolbarRightText)
        if (rightText.isNullOrEmpty()) {
            val rightTextProto = attribute.getString(com.global.resource.R.styleable.CommonTitleView_toolbarRightTextProtoKey)
            if (rightTextProto != null) {
                rightText = StringProtoUtil.getString(rightTextProto)
            }
        }
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText)
        }
    }

    fun setRightText(text: String?): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).text = text
        return this
    }

    /**
     * Takes a View visibility constant and applies it to the right text only; the right image is
     * not affected.
     */
    fun setRightVisible(visible: Int) {
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).visibility = visible
    }

    fun setRightTextColor(color: Int) {
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).setTextColor(color)
    }

    fun setRightText(resId: Int): CommonTitleView {
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java).setText(resId)
        return this
    }

    val tvRight: FakeBoldTextView
        get() {
            return KaceViewUtils.findViewById(this, R.id.tv_right, FakeBoldTextView::class.java)
        }

    /**
     * Passing null restores the default back-press behaviour for the left views.
     */
    fun setLeftClickListener(leftClickListener: OnClickListener?): CommonTitleView {
        this.leftClickListener = leftClickListener
        return this
    }

    /**
     * Passing null makes right clicks do nothing again.
     */
    fun setRightClickListener(rightClickListener: OnClickListener?): CommonTitleView {
        this.rightClickListener = rightClickListener
        return this
    }
}
