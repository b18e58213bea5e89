package com.global.base.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Sets the given margins (px) of this view's layout params; a null one stays as it was. */
fun View.setMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    layoutParams = params
}

/** Sets this view's width and height (px); a null one stays as it was. */
fun View.setSize(width: Int? = null, height: Int? = null) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
}

/** [text] with every occurrence of [sub] drawn in [color]. */
fun highlightSubstring(text: String, sub: String?, color: Int): SpannableString =
    highlight(text, listOfNotNull(sub), color, false)

@JvmName("highlightSubstringOf")
fun String.highlightSubstring(sub: String?, color: Int): SpannableString = highlightSubstring(this, sub, color)

/** Shows [text] with each of [keywords] drawn in [color]. */
fun TextView.highlightKeywordsColor(text: String?, keywords: List<String>?, color: Int) {
    this.text = highlight(text ?: "", keywords ?: emptyList(), color, false)
}

/** Shows [text] with each keyword drawn in [color] and bold. */
fun TextView.highlightKeywordsColorAndBold(text: String?, vararg keywording: String, color: Int) {
    this.text = highlight(text ?: "", keywording.toList(), color, true)
}

private fun highlight(text: String, keywords: List<String>, color: Int, bold: Boolean): SpannableString {
    val spannable = SpannableString(text)
    for (keyword in keywords) {
        if (keyword.isEmpty()) continue
        var index = text.indexOf(keyword)
        while (index >= 0) {
            val end = index + keyword.length
            spannable.setSpan(ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(keyword, end)
        }
    }
    return spannable
}
