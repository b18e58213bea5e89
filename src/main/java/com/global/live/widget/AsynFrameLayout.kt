package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/**
 * A BaseAsynFrameLayout that inflates getLayoutResId off the main thread, adds it, then calls
 * initView, then marks itself added; until then its children are not there (findViewById gives null).
 */
abstract class AsynFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseAsynFrameLayout(context, attrs, defStyleAttr) {

    abstract fun getLayoutResId(): Int

    init {
        AsyncLayoutInflater(context).inflate(getLayoutResId(), this) { view: View, _, _ ->
            addView(view)
            initView(view)
            setAdd(true)
        }
    }
}
