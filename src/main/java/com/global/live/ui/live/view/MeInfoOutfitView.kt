package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.json.live.OutfitInfoJson
import com.global.live.R

/** The outfit entry of a user's room card: shown when the user has an outfit; its holder opens it on a tap. */
class MeInfoOutfitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var data: OutfitInfoJson? = null
        private set

    init {
        addView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.ic_dress_im_figure)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(json: OutfitInfoJson?) {
        data = json
    }
}
