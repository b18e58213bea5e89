/*
 * Binds the live-greedy sheet's indicator, root layout and two web views for Activity, Fragment
 * and View receivers, with ids from com.global.live.app.R. Host receivers are cast to
 * AndroidExtensionsBase and served by findViewByIdCached through private inline properties, while
 * View receivers call KaceViewUtils.findViewById on each read. Each of the four views has both a
 * host variant and a View variant.
 */
package kotlinx.android.synthetic.main.sheet_live_greedy

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.KaceViewUtils

private inline val AndroidExtensionsBase.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.app.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

/**
 * Throws ClassCastException if the Activity is not an AndroidExtensionsBase.
 */
public val Activity.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * The same name exists in the sheet_live_gift_batter view package with a different class and id
 * source, so importing the wrong package binds a different view type.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val Activity.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

/**
 * webView and webview differ only in letter case, yet they map to different ids and different
 * classes, MlWebView and GameWebView. A case slip in a caller either binds the other view or gives
 * a type error at compile time.
 */
private inline val AndroidExtensionsBase.webView: com.global.live.ui.webview.MlWebView
    get() = findViewByIdCached(this, com.global.live.app.R.id.webView, com.global.live.ui.webview.MlWebView::class.java)

public val Activity.webView: com.global.live.ui.webview.MlWebView
    get() = (this as AndroidExtensionsBase).webView

public val Fragment.webView: com.global.live.ui.webview.MlWebView
    get() = (this as AndroidExtensionsBase).webView

private inline val AndroidExtensionsBase.webview: com.global.live.ui.webview.GameWebView
    get() = findViewByIdCached(this, com.global.live.app.R.id.webview, com.global.live.ui.webview.GameWebView::class.java)

public val Activity.webview: com.global.live.ui.webview.GameWebView
    get() = (this as AndroidExtensionsBase).webview

public val Fragment.webview: com.global.live.ui.webview.GameWebView
    get() = (this as AndroidExtensionsBase).webview

public val android.view.View.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val android.view.View.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.webView: com.global.live.ui.webview.MlWebView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.webView, com.global.live.ui.webview.MlWebView::class.java)

public val android.view.View.webview: com.global.live.ui.webview.GameWebView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.webview, com.global.live.ui.webview.GameWebView::class.java)
