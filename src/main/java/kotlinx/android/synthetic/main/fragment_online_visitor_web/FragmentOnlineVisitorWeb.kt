/*
 * Exposes the fl_web FrameLayout on Activity and Fragment. Both getters cast the receiver to
 * AndroidExtensionsBase, so any receiver that does not implement it throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_online_visitor_web

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.fl_web: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_web, FrameLayout::class.java)

public val Activity.fl_web: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_web

public val Fragment.fl_web: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_web
