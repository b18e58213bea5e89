/*
 * Extension properties that find the splash layout's image view and skip text view by resource id
 * beneath any View receiver.
 */
package kotlinx.android.synthetic.main.view_splash.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.app.R
import com.kanyun.kace.KaceViewUtils

/**
 * Direct access properties for view_splash
 */

public val View.iv_splash: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_splash, android.widget.ImageView::class.java)

/**
 * Typed as TextView, so callers can use text APIs without casting.
 */
public val View.tv_skip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_skip, android.widget.TextView::class.java)
