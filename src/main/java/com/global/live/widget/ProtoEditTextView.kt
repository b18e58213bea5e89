/*
 * An AppCompatEditText whose hint can be set from XML by key: every constructor reads the
 * hintProtoKey attribute of the ProtoTextView styleable and, when it is present, replaces the hint
 * with the string StringProtoUtil returns for that key.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.global.live.resource.proto.StringProtoUtil
import com.global.resource.R

open class ProtoEditTextView : AppCompatEditText {

    constructor(context: Context) : super(context) {
        initProto(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initProto(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initProto(context, attrs)
    }

    /**
     * 加载proto
     */
    private fun initProto(context: Context, attrs: AttributeSet? = null) {
        val arr =
            context.obtainStyledAttributes(attrs, R.styleable.ProtoTextView, 0, 0)
        val key = arr.getString(R.styleable.ProtoTextView_hintProtoKey)
        // Without the attribute the existing hint stays as it is; the TypedArray is recycled
        // either way.
        if (key != null) hint = StringProtoUtil.getString(key)
        arr.recycle()
    }

}
