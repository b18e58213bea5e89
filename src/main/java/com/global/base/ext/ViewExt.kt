/*
 * Small View, TextView and Fragment helpers: dp to px conversion through UIUtils, string cutting,
 * color and gradient text, a visibility check, and press scaling. Each extension has a plain
 * function twin under a JvmName so Java callers reach it as a static method.
 */
package com.global.base.ext

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.global.live.utils.UIUtils
import com.solvevio.json.JSON

/** dp to px. */
fun Float.getDp(): Float = UIUtils.dpToPxF(this)

fun Int.getDp(): Float = UIUtils.dpToPxF(this.toFloat())

@JvmName("getDpOf")
fun getDp(dp: Int): Float = UIUtils.dpToPxF(dp.toFloat())

@JvmName("getDpOfFloat")
fun getDp(dp: Float): Float = UIUtils.dpToPxF(dp)

fun Float.getDpInt(): Int = UIUtils.dpToPx(this)

fun Int.getDpInt(): Int = UIUtils.dpToPx(this.toFloat())

@JvmName("getDpIntOf")
fun getDpInt(dp: Int): Int = UIUtils.dpToPx(dp.toFloat())

/**
 * A property, so Kotlin writes 8.dpInt; Java calls the getter dpIntOf.
 */
@get:JvmName("dpIntOf")
val Int.dpInt: Int
    get() = UIUtils.dpToPx(this.toFloat())

fun getScreenWidth(): Int = UIUtils.getScreenWidth()

fun Any.getToJSONString(): String = JSON.toJSONString(this)

/** Cuts [str] to [maxLen] characters, marking a cut with "...". */
@JvmName("getMaxLenStringOf")
fun getMaxLenString(str: String, maxLen: Int): String =
    if (str.length > maxLen) str.substring(0, maxLen) + "..." else str

/**
 * The cut keeps maxLen characters and appends three dots, so "abcdef" with 4 gives "abcd...",
 * seven characters.
 */
fun String.getMaxLenString(maxLen: Int): String = getMaxLenString(this, maxLen)

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

@JvmName("setTextColorResOf")
fun setTextColorRes(textView: TextView, colorRes: Int) = textView.setTextColorRes(colorRes)

/**
 * Shows [text] drawn with a gradient of [colors]: left to right, or top to bottom when
 * [orientation] is 1.
 */
fun TextView.setGradientText(text: CharSequence?, colors: IntArray, orientation: Int = 0) {
    this.text = text
    val content = text?.toString() ?: ""
    val shader = if (colors.size < 2) null else if (orientation == 1) {
        // Before layout the height is 0, so the text size stands in as the gradient height.
        val height = if (this.height > 0) this.height.toFloat() else textSize
        LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP)
    } else {
        // The gradient spans the measured text width, at least 1px, so empty text does not give a
        // zero-length gradient.
        val width = paint.measureText(content).coerceAtLeast(1f)
        LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
    }
    paint.shader = if (colors.size >= 2) shader else null
    // With one color the text is drawn plainly in it; with no colors the shader is cleared and the
    // current color stays.
    if (colors.size == 1) setTextColor(colors[0])
    // Changing the paint's shader alone does not redraw the view.
    invalidate()
}

@JvmName("setGradientTextOf")
fun setGradientText(textView: TextView, text: CharSequence?, colors: IntArray, orientation: Int = 0) =
    textView.setGradientText(text, colors, orientation)

/** True while the fragment is added, shown, resumed and its view is visible. */
val Fragment.isFragmentVisible: Boolean
    get() = isAdded && !isHidden && isResumed && view?.isShown == true &&
        (parentFragment?.isFragmentVisible ?: true)

/**
 * The property walks up through parent fragments, so a child inside a hidden parent counts as not
 * visible.
 */
@JvmName("isFragmentVisibleOf")
fun isFragmentVisible(fragment: Fragment): Boolean = fragment.isFragmentVisible

/** Shrinks the view a little while it is pressed. */
@SuppressLint("ClickableViewAccessibility")
fun View.addClickScale(scale: Float = 0.9f, duration: Long = 100L) {
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            // CANCEL also restores the scale, or the view stays shrunk when a parent takes over
            // the touch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        }
        // Returning false leaves the event to the view's own handling, so clicks still fire.
        false
    }
}
