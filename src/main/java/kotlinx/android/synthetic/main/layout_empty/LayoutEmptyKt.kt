/*
 * Exposes the stub_empty, stub_error and loadingProgressBar views of the layout_empty layout as
 * typed properties on Activity and Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase, which throws ClassCastException for a receiver lacking that interface,
 * and then runs a private inline getter.
 */
package kotlinx.android.synthetic.main.layout_empty

import android.app.Activity
import android.view.ViewStub
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.global.base.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Hands the id and expected class to findViewByIdCached, and because it is inline its body is
 * expanded into both public getters below.
 */
private inline val AndroidExtensionsBase.stub_empty: ViewStub
	get() = findViewByIdCached(this, R.id.stub_empty, ViewStub::class.java)

public val Activity.stub_empty: ViewStub
	get() = (this as AndroidExtensionsBase).stub_empty


public val Fragment.stub_empty: ViewStub
	get() = (this as AndroidExtensionsBase).stub_empty

private inline val AndroidExtensionsBase.stub_error: ViewStub
	get() = findViewByIdCached(this, R.id.stub_error, ViewStub::class.java)

public val Activity.stub_error: ViewStub
	get() = (this as AndroidExtensionsBase).stub_error


public val Fragment.stub_error: ViewStub
	get() = (this as AndroidExtensionsBase).stub_error

private inline val AndroidExtensionsBase.loadingProgressBar: ProgressBar
	get() = findViewByIdCached(this, R.id.loadingProgressBar, ProgressBar::class.java)

public val Activity.loadingProgressBar: ProgressBar
	get() = (this as AndroidExtensionsBase).loadingProgressBar


public val Fragment.loadingProgressBar: ProgressBar
	get() = (this as AndroidExtensionsBase).loadingProgressBar
