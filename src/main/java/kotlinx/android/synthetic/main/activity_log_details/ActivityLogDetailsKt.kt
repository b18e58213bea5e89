/*
 * Gives Activity and Fragment typed access to the log details screen's title view and two text
 * views. Each is looked up through a private inline AndroidExtensionsBase accessor using an id
 * from com.global.live.room.R, after the receiver has been cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_log_details

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Unlike the titleView in activity_live_shop, this one reads com.global.live.room.R.id.titleView,
 * so the package a caller imports decides which module's id is used.
 */
private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.room.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

/**
 * tv_desc and tv_desc2 are both AppCompatTextView under separate ids; only the id string
 * distinguishes them, so swapping it changes which text a caller writes to without any type error.
 */
private inline val AndroidExtensionsBase.tv_desc: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_desc, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_desc: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_desc

public val Fragment.tv_desc: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_desc

private inline val AndroidExtensionsBase.tv_desc2: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_desc2, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_desc2: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_desc2

public val Fragment.tv_desc2: androidx.appcompat.widget.AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_desc2
