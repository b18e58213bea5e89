package com.global.live.ui.picker.indexablerv

import android.view.View

/**
 * Entries shown above the indexed groups of an IndexLayout (e.g. the popular ones), with the
 * index letter that jumps to them and their own title; they are drawn by the main adapter.
 */
class SimpleHeaderAdapter<T>(
    internal val adapter: IndexableAdapter<*>,
    internal val index: String?,
    internal val indexTitle: String?,
    internal val datas: List<T>
) {
    internal var onItemHeaderClick: ((View?, Int, T?) -> Unit)? = null

    /** (view, position in datas, entry). */
    fun setOnItemHeaderClickListener(listener: ((View?, Int, T?) -> Unit)?) {
        onItemHeaderClick = listener
    }

    internal fun click(view: View?, position: Int) {
        onItemHeaderClick?.invoke(view, position, datas.getOrNull(position))
    }
}
