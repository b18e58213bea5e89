/*
 * Gives any View the same three layout_empty properties, each looked up under that view by
 * KaceViewUtils.findViewById with the id and expected class, so no AndroidExtensionsBase cast is
 * involved.
 */
package kotlinx.android.synthetic.main.layout_empty.view

import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar

import com.global.base.R
import com.kanyun.kace.KaceViewUtils

public val View.stub_empty: ViewStub
	get() = KaceViewUtils.findViewById(this, R.id.stub_empty, ViewStub::class.java)

public val View.stub_error: ViewStub
	get() = KaceViewUtils.findViewById(this, R.id.stub_error, ViewStub::class.java)

public val View.loadingProgressBar: ProgressBar
	get() = KaceViewUtils.findViewById(this, R.id.loadingProgressBar, ProgressBar::class.java)
