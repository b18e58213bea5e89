/*
 * A PAGView that reads autoplay, scale mode, repeat count and an asset file name from XML
 * attributes, and loads that asset when it is built. It plays once after being attached to a
 * window. Autoplay is one-shot: the posted runnable clears the flag after playing, so later
 * re-attachments do not replay unless autoPlay is set true again. Detaching removes any pending
 * post and stops playback.
 */
package com.global.live.widget.pag

import android.content.Context
import android.util.AttributeSet
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.resource.R
import org.libpag.PAGFile
import org.libpag.PAGView

open class MyPAGView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PAGView(context, attrs, defStyleAttr) {
    var autoPlay = true

    var filePath: String? = null

    init {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.MyPAGView)
        autoPlay = array.getBoolean(R.styleable.MyPAGView_auto_Play, true)
        setScaleMode(array.getInt(R.styleable.MyPAGView_scale_Type, 2))
        setRepeatCount(array.getInt(R.styleable.MyPAGView_pag_repeatCount, 1))
        filePath = array.getString(R.styleable.MyPAGView_pag_fileName)
        array.recycle()
        // The local copy lets the null check smart-cast the mutable property.
        val filePath = this.filePath
        if (filePath != null && filePath.isNNNEmpty()) {
            composition = PAGFile.Load(context.assets, filePath)
        }
    }

    private val autoPlayRunnable: Runnable = Runnable {
        // Checked again because the view may detach, or autoplay be turned off, between posting
        // and running.
        if (isAttachedToWindow && autoPlay) {
            play()
            autoPlay = false
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) {
            post(autoPlayRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoPlayRunnable)
        stop()
        super.onDetachedFromWindow()
    }
}
