/*
 * Shows one menu row: the constructor inflates layout_menu_item into this FrameLayout, then reads
 * the MenuItemView styleable attributes and passes each one to the matching public setter. For
 * text attributes, a literal string is used first, and otherwise a key is resolved through
 * StringProtoUtil. Every setter and getter looks up its child by id on each call, so they only
 * work after inflation, and the inflated layout must contain those ids. Whichever overload sets
 * the right text colour also stores it in rightColorStateList.
 */
package com.global.live.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.fillet.FilletTextView
import com.global.resource.R
import com.kanyun.kace.KaceViewUtils
import com.global.base.R as BaseR

class MenuItemView : FrameLayout {
    /**
     * Holds the last colour list applied to tv_right; both setRightTextColor overloads write it,
     * and the Int overload wraps its colour first.
     */
    private var rightColorStateList: ColorStateList? = null

    /**
     * There is no single-argument constructor, so the view is built from XML or with explicit
     * attrs; defStyleAttr defaults to 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        // Inflation must come before the setters below, because each one finds its child with
        // findViewById and would find nothing in an empty view.
        inflateView(context, BaseR.layout.layout_menu_item)

        // 左边文字
        var leftText = array.getString(R.styleable.MenuItemView_leftText)
        // A non-empty literal leftText wins; the proto key is read only when the literal is
        // missing or empty, and a missing key leaves leftText null.
        if (leftText.isNullOrEmpty()) {
            array.getString(R.styleable.MenuItemView_leftTextProtoKey)?.let {
                leftText = StringProtoUtil.getString(it)
            }
        }
        setLeftText(leftText)

        // 左边状态文字
        setLeftStatusText(array.getString(R.styleable.MenuItemView_leftTextStatus))

        setLeftDescText(array.getString(R.styleable.MenuItemView_leftTextDesc))

        //右边文字
        var rightText = array.getString(R.styleable.MenuItemView_rightText)
        if (rightText.isNullOrEmpty()) {
            array.getString(R.styleable.MenuItemView_rightTextProtoKey)?.let {
                rightText = StringProtoUtil.getString(it)
            }
        }
        setRightText(rightText)



        var rightTextHint = array.getString(R.styleable.MenuItemView_rightTextHint)
        if (rightTextHint.isNullOrEmpty()) {
            array.getString(R.styleable.MenuItemView_rightTextHintProtoKey)?.let {
                rightTextHint = StringProtoUtil.getString(it)
            }
        }
        setRightTextHint(rightTextHint)

        // 设置左字体样式
        val leftTextFakeBoldText = array.getInt(R.styleable.MenuItemView_leftTextFakeBoldText, 1)
        setLeftBoldType(leftTextFakeBoldText)

        // -1 marks an absent resource id, leaving the left image container as the layout defines
        // it.
        var drawable = array.getResourceId(R.styleable.MenuItemView_leftImage, -1)
        if (-1 != drawable) {
            setLeftImage(drawable)
        }

        drawable = array.getResourceId(R.styleable.MenuItemView_rightImage, -1)
        if (-1 != drawable) {
            setRightImage(drawable)
        }

        // When the color is absent, the text keeps its layout color.
        var color = array.getColor(R.styleable.MenuItemView_leftTextColor, -1)
        // -1 is also opaque white (0xFFFFFFFF), so hasValue, not the returned value, decides
        // whether a colour was given.
        if (array.hasValue(R.styleable.MenuItemView_leftTextColor)) {
            setLeftTextColor(color)
        }

        color = array.getColor(R.styleable.MenuItemView_rightTextColor, -1)
        if (-1 != color) {
            setRightTextColor(color)
        }

        // When the attribute is present, this state-list call runs after the Int one, so its list
        // is what stays on tv_right and in rightColorStateList.
        val colorStateList = array.getColorStateList(R.styleable.MenuItemView_rightTextColor)
        rightColorStateList = colorStateList
        colorStateList?.let {
            setRightTextColor(it)
        }

        // Recycling returns the TypedArray to the system, so no attribute may be read from array
        // after this.
        array.recycle()
    }

    private fun inflateView(context: Context, resource: Int) {
        View.inflate(context, resource, this)
    }

    fun setLeftBoldType(type: Int) {
        findViewById<FakeBoldTextView>(BaseR.id.tv_left).setFakeBoldText(type)
    }

    fun setLeftText(text: String?) {
        findViewById<FakeBoldTextView>(BaseR.id.tv_left).text = text
    }

    fun setLeftText(res: Int) {
        findViewById<FakeBoldTextView>(BaseR.id.tv_left).setText(res)
    }

    fun setLeftTextColor(color: Int) {
        findViewById<FakeBoldTextView>(BaseR.id.tv_left).setTextColor(color)
    }

    fun setLeftStatusText(text: String?) {
        if (text != null && text.isNotEmpty()) {
            findViewById<FilletTextView>(BaseR.id.tv_left_status).visibility = View.VISIBLE
            findViewById<FilletTextView>(BaseR.id.tv_left_status).text = text
        } else {
            findViewById<FilletTextView>(BaseR.id.tv_left_status).visibility = View.GONE
        }
    }

    fun setLeftDescText(text: String?) {
        // Only shows the description; a value that fails isNNNEmpty leaves the visibility and text
        // of tv_left_desc as they were.
        if (text.isNNNEmpty()) {
            findViewById<TextView>(BaseR.id.tv_left_desc).visibility = View.VISIBLE
            findViewById<TextView>(BaseR.id.tv_left_desc).text = text
        }
    }

    fun setLeftDescText(res: Int) {
        findViewById<TextView>(BaseR.id.tv_left_desc).setText(res)
    }

    fun setRightText(text: String?) {
        // Null becomes an empty string, which lets the hint from setRightTextHint show in its
        // place.
        findViewById<TextView>(BaseR.id.tv_right).text = text ?: ""
    }

    fun setRightTextHint(text: String?) {
        findViewById<TextView>(BaseR.id.tv_right).hint = text
    }

    fun setRightTextColor(color: Int) {
        rightColorStateList = ColorStateList.valueOf(color)
        findViewById<TextView>(BaseR.id.tv_right).setTextColor(rightColorStateList)
    }

    fun setRightTextColor(rightColorStateList: ColorStateList?) {
        this.rightColorStateList = rightColorStateList
        findViewById<TextView>(BaseR.id.tv_right).setTextColor(rightColorStateList)
    }

    fun getRightImage() : ImageView {
        return findViewById(BaseR.id.iv_right)
    }

    fun setRightImage(res: Int) {
        findViewById<View>(BaseR.id.iv_right).visibility = View.VISIBLE
        findViewById<RtlImageView>(BaseR.id.iv_right).setImageResource(res)
    }

    fun setLeftImage(res : Int){
        findViewById<View>(BaseR.id.fl_left).visibility = View.VISIBLE
        findViewById<ImageView>(BaseR.id.iv_left).setImageResource(res)
    }

    fun setLeftImage(url: String?) {
        findViewById<View>(BaseR.id.fl_left).visibility = View.VISIBLE
        GlideLoader.loadImg(findViewById<ImageView>(BaseR.id.iv_left), url)
    }

    fun getIvLeft(): ImageView {
        return findViewById<ImageView>(BaseR.id.iv_left)
    }

    fun getRedLeft(): View {
        return findViewById<FilletTextView>(BaseR.id.tv_red_left)
    }

    fun getWebImageView() : WebImageView {
        return findViewById(BaseR.id.webImageView)
    }

    fun getIvRight2(): ImageView {
        return findViewById(BaseR.id.iv_right2)
    }

    fun tvRightStatus() : View {
        return findViewById(BaseR.id.tv_right_status)
    }
}
