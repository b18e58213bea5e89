/*
 * Binds three views of the first-charge coin sheet in two ways, for an Activity or Fragment host
 * and for any View. The host getters cast the receiver to AndroidExtensionsBase and hand off to a
 * private inline property that calls findViewByIdCached, so the host class must implement that
 * interface or the first access throws ClassCastException. The View getters call
 * KaceViewUtils.findViewById directly and keep nothing.
 */
package kotlinx.android.synthetic.main.sheet_first_charge_get_coin

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.KaceViewUtils

/**
 * Private and inline, so its body is expanded into the two public host getters below and cannot be
 * called from outside this file.
 */
private inline val AndroidExtensionsBase.fl_coin: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.fl_coin, android.widget.FrameLayout::class.java)

public val Activity.fl_coin: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_coin

public val Fragment.fl_coin: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_coin

private inline val AndroidExtensionsBase.pag_in: org.libpag.PAGImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.pag_in, org.libpag.PAGImageView::class.java)

public val Activity.pag_in: org.libpag.PAGImageView
    get() = (this as AndroidExtensionsBase).pag_in

public val Fragment.pag_in: org.libpag.PAGImageView
    get() = (this as AndroidExtensionsBase).pag_in

private inline val AndroidExtensionsBase.tv_coin: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_coin, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_coin: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_coin

public val Fragment.tv_coin: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_coin

public val android.view.View.fl_coin: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_coin, android.widget.FrameLayout::class.java)

public val android.view.View.pag_in: org.libpag.PAGImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.pag_in, org.libpag.PAGImageView::class.java)

public val android.view.View.tv_coin: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_coin, com.global.live.widget.FakeBoldTextView::class.java)
