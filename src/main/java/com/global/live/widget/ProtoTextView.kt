/*
 * Text view that, if the XML sets the protoKey attribute, replaces its text with the string
 * StringProtoUtil returns for that key.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.global.live.resource.proto.StringProtoUtil
import com.global.resource.R

open class ProtoTextView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProtoTextView, 0, 0)
        val text = array.getString(R.styleable.ProtoTextView_protoKey)
        text?.let {
            setText(StringProtoUtil.getString(it))
        }
        // The TypedArray must be recycled once read so the framework can reuse it.
        array.recycle()
    }
}
