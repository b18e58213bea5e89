package com.global.base.utils

import android.widget.TextView

object StringUtil {

    /** Sets [text] on [view], or [default] when the text is null or empty. */
    @JvmStatic
    @JvmOverloads
    fun setText(view: TextView?, text: CharSequence?, default: CharSequence = "") {
        view?.text = if (text.isNullOrEmpty()) default else text
    }

    /** The length a user sees: each character counts once, an emoji or other surrogate pair too. */
    @JvmStatic
    fun length(str: String?): Int = str?.let { it.codePointCount(0, it.length) } ?: 0
}
