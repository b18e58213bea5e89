package com.global.live.ui.picker.indexablerv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The entries of an IndexLayout: how a group title ("A", "B", ... "#") and an entry are shown.
 * setData groups the entries by the first letter of getFieldIndexBy() (anything else goes to "#")
 * and then calls back, once the layout shows them.
 */
abstract class IndexableAdapter<T : IndexableEntity> {

    internal var layout: IndexLayout? = null
    internal var items: List<T> = emptyList()
    internal var onItemContentClick: ((View?, Int, Int, T?) -> Unit)? = null

    abstract fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String?)
    abstract fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: T?)

    fun setData(list: List<T>?, callback: (() -> Unit)? = null) {
        items = list?.filterNotNull() ?: emptyList()
        items.forEach { it.setFieldPinyinIndexBy(it.fieldIndexBy?.lowercase() ?: "") }
        layout?.rebuild()
        callback?.invoke()
    }

    /** (view, position in the given list, position in the shown list, entry). */
    fun setOnItemContentClickListener(listener: ((View?, Int, Int, T?) -> Unit)?) {
        onItemContentClick = listener
    }

    @Suppress("UNCHECKED_CAST")
    internal fun clickContent(view: View?, originalPosition: Int, currentPosition: Int, entity: Any?) =
        onItemContentClick?.invoke(view, originalPosition, currentPosition, entity as T?)

    @Suppress("UNCHECKED_CAST")
    internal fun bindContentAny(holder: RecyclerView.ViewHolder, entity: Any?) =
        onBindContentViewHolder(holder, entity as T?)
}
