/*
 * Keeps the PK pendant data passed to setData and always draws the same fixed list icon, scaled to
 * fit; the data does not change the image.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.json.live.PKPendantJson
import com.global.live.R

/** The room pendant shown in a PK's gift stage. */
class PKGiftPendantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Null until setData gives a value; only this class can set it.
     */
    var data: PKPendantJson? = null
        private set

    init {
        addView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.ic_pk_list)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(json: PKPendantJson?) {
        data = json
    }
}
