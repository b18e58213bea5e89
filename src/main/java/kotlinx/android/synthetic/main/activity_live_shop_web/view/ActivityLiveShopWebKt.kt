/*
 * Adds a View.webView property that looks up R.id.webView as MlWebView through
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.activity_live_shop_web.view

import android.view.View
import com.global.live.app.R
import com.kanyun.kace.KaceViewUtils

public val View.webView: com.global.live.ui.webview.MlWebView
	get() = KaceViewUtils.findViewById<com.global.live.ui.webview.MlWebView>(this, R.id.webView)
