/*
 * Gives Activity and Fragment typed access to the home tab's indicator image and tab name, using
 * ids from the base module's R. Each public getter casts its receiver to AndroidExtensionsBase and
 * hands off to a private extension that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_home_tab

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase;
 * the Fragment getters carry the same requirement.
 */
public val Activity.iv_indicator: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_indicator

public val Fragment.iv_indicator: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_indicator

private val AndroidExtensionsBase.iv_indicator: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_indicator, AppCompatImageView::class.java)

public val Activity.tv_tab_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_tab_name

public val Fragment.tv_tab_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_tab_name

private val AndroidExtensionsBase.tv_tab_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_tab_name, FakeBoldTextView::class.java)
