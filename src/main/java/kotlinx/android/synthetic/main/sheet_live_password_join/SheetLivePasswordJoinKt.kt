/*
 * Binds the password-join sheet's views, with ids from com.global.live.room.R. dim_view, et_data
 * and iv_sheet_close can be reached from an Activity or Fragment, whose getters cast the receiver
 * to AndroidExtensionsBase and call findViewByIdCached through private inline properties. They can
 * also be reached from any View through KaceViewUtils.findViewById, while et_1 to et_4 exist only
 * on View.
 */
package kotlinx.android.synthetic.main.sheet_live_password_join

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.KaceViewUtils

/**
 * Private and inline, so the lookup is expanded into each public host getter and the property
 * itself cannot be called outside this file.
 */
private inline val AndroidExtensionsBase.dim_view: android.view.View
    get() = findViewByIdCached(this, com.global.live.room.R.id.dim_view, android.view.View::class.java)

/**
 * The `as` cast is not checked at compile time and throws ClassCastException for an Activity that
 * does not implement AndroidExtensionsBase.
 */
public val Activity.dim_view: android.view.View
    get() = (this as AndroidExtensionsBase).dim_view

public val Fragment.dim_view: android.view.View
    get() = (this as AndroidExtensionsBase).dim_view

private inline val AndroidExtensionsBase.et_data: com.global.live.widget.CleanableEditText
    get() = findViewByIdCached(this, com.global.live.room.R.id.et_data, com.global.live.widget.CleanableEditText::class.java)

public val Activity.et_data: com.global.live.widget.CleanableEditText
    get() = (this as AndroidExtensionsBase).et_data

public val Fragment.et_data: com.global.live.widget.CleanableEditText
    get() = (this as AndroidExtensionsBase).et_data

private inline val AndroidExtensionsBase.iv_sheet_close: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_sheet_close, android.widget.ImageView::class.java)

public val Activity.iv_sheet_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_sheet_close

public val Fragment.iv_sheet_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_sheet_close

public val android.view.View.dim_view: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.dim_view, android.view.View::class.java)

public val android.view.View.et_data: com.global.live.widget.CleanableEditText
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.et_data, com.global.live.widget.CleanableEditText::class.java)

public val android.view.View.iv_sheet_close: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_sheet_close, android.widget.ImageView::class.java)

/**
 * et_1 to et_4 are typed TextView rather than EditText, so EditText methods are not available on
 * them without a cast. All four share the type and differ only by id.
 */
public val android.view.View.et_1: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.et_1, android.widget.TextView::class.java)

public val android.view.View.et_2: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.et_2, android.widget.TextView::class.java)

public val android.view.View.et_3: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.et_3, android.widget.TextView::class.java)

public val android.view.View.et_4: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.et_4, android.widget.TextView::class.java)
