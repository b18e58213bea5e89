package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Base of the room views whose content is inflated apart from the view itself: the subclass
 * inflates its content (at once or later) and gets it in initView.
 */
abstract class BaseAsynFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Called with the inflated content. */
    abstract fun initView(view: View)

    /** True once the subclass has added its content (it sets this in initView). */
    private var add = false

    fun isAdd(): Boolean = add

    private var onAddView: (() -> Unit)? = null

    fun setAdd(add: Boolean) {
        this.add = add
        if (add) onAddView?.also { onAddView = null }?.invoke()
    }

    /** Runs [listener] once the content is added, or at once if it already is. */
    fun setOnAddView(listener: () -> Unit) {
        if (add) listener() else onAddView = listener
    }
}
