/*
 * Lets any View look up its fl_web FrameLayout through KaceViewUtils.findViewById, with no
 * AndroidExtensionsBase receiver needed.
 */
package kotlinx.android.synthetic.main.fragment_online_visitor_web.view

import android.view.View
import android.widget.FrameLayout
import com.global.live.room.R
import com.kanyun.kace.KaceViewUtils

public val View.fl_web: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_web, FrameLayout::class.java)
