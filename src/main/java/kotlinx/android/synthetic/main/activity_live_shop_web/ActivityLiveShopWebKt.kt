/*
 * Gives an Activity or Fragment a webView property that fetches the MlWebView through Kace's
 * cached lookup.
 */
package kotlinx.android.synthetic.main.activity_live_shop_web

import android.app.Activity
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.ui.webview.MlWebView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.webView: MlWebView
    get() = this.findViewByIdCached(this, R.id.webView,MlWebView::class.java)

/**
 * The as cast throws ClassCastException unless this Activity implements AndroidExtensionsBase.
 */
val Activity.webView: MlWebView
    get() = (this as AndroidExtensionsBase).webView
val Fragment.webView: MlWebView
    get() = (this as AndroidExtensionsBase).webView
