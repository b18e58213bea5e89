package com.global.base.utils.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/** A [SpannableStringBuilder] holding this text, or this text itself when it is one already. */
private fun CharSequence.asBuilder(): SpannableStringBuilder =
    this as? SpannableStringBuilder ?: SpannableStringBuilder(this)

private fun Spannable.applySpan(span: Any?, start: Int, end: Int, flags: Int) {
    when (span) {
        null -> Unit
        is Array<*> -> span.forEach { applySpan(it, start, end, flags) }
        is Iterable<*> -> span.forEach { applySpan(it, start, end, flags) }
        else -> setSpan(span, start, end, flags)
    }
}

/** This text with [span] (one span, an array or a list of them) set over all of it. */
fun CharSequence.setSpan(span: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = asBuilder()
    builder.applySpan(span, 0, builder.length, flags)
    return builder
}

/** This text followed by [text], with [span] set over the added part. */
fun CharSequence.addSpan(text: CharSequence?, span: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = asBuilder()
    val start = builder.length
    builder.append(text ?: "")
    builder.applySpan(span, start, builder.length, flags)
    return builder
}

@JvmName("addSpanTo")
fun addSpan(text: CharSequence, added: CharSequence?, span: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    text.addSpan(added, span, flags)

private fun CharSequence.matches(target: String): List<IntRange> {
    if (target.isEmpty()) return emptyList()
    val text = toString()
    val result = ArrayList<IntRange>()
    var index = text.indexOf(target)
    while (index >= 0) {
        result.add(index until index + target.length)
        index = text.indexOf(target, index + target.length)
    }
    return result
}

private fun CharSequence.spanRanges(
    ranges: List<IntRange>,
    flags: Int,
    replacement: (IntRange) -> Any?
): CharSequence {
    if (ranges.isEmpty()) return this
    val builder = asBuilder()
    ranges.forEach { builder.applySpan(replacement(it), it.first, it.last + 1, flags) }
    return builder
}

/**
 * Sets the span that [replacement] gives over each occurrence of [target] (taken literally).
 * A builder is changed in place; other text is copied first.
 */
fun CharSequence.replaceSpan(
    target: String,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    replacement: (IntRange) -> Any?
): CharSequence = spanRanges(matches(target), flags, replacement)

/** [replaceSpan] for the first occurrence of [target] only. */
fun CharSequence.replaceSpanFirst(
    target: String,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    replacement: (IntRange) -> Any?
): CharSequence = spanRanges(matches(target).take(1), flags, replacement)

/** [replaceSpan] for the last occurrence of [target] only. */
fun CharSequence.replaceSpanLast(
    target: String,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    replacement: (IntRange) -> Any?
): CharSequence = spanRanges(matches(target).takeLast(1), flags, replacement)
