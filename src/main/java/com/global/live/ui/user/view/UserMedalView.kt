/*
 * Shows a medal icon and its numeric id, and hides itself when the data is incomplete. The
 * constructor inflates the layout, makes the id text bold and mirrors the icon in RTL layouts.
 */
package com.global.live.ui.user.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.live.utils.RtlUtils
import com.global.live.utils.TypeFaceInstances
import com.global.live.widget.WebImageView

class UserMedalView : FrameLayout {
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_user_medal, this)
        findViewById<TextView>(R.id.tv_medal_id).setTypeface(
            TypeFaceInstances.getInstances().getTypeface(Typeface.BOLD)
        )
        if (RtlUtils.isRtl()) {
            // Rotating 180 degrees about the Y axis flips the icon horizontally.
            findViewById<WebImageView>(R.id.iv_medal_icon).setRotationY(180f)
        }
    }

    fun setData(data: LiveMedalJson?) {
        // Any missing piece hides the view: a null item, a null or empty icon, or an id that is
        // null or not above zero. For example, id 0 hides it.
        if (data == null || data.icon == null || data.icon!!.length <= 0 || data.id == null || data.id!! <= 0) {
            setVisibility(GONE)
        } else {
            setVisibility(VISIBLE)
            findViewById<WebImageView>(R.id.iv_medal_icon).setImageURI(data.icon)
            findViewById<TextView>(R.id.tv_medal_id).setText(data.id.toString())
        }
    }
}
