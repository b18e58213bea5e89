/*
 * Bottom-sheet activity that hosts the web page named by the url intent extra. The ext extra is
 * handed back to the page whenever it calls the requestReportInfo bridge handler. onCreate fixes
 * the sheet height, loads the page and installs a chrome client whose file-picker results return
 * through onActivityResult under request code 263. isResume and isFirst track the lifecycle, so
 * the page gets webWillAppear on every resume except the first. Payment state is torn down on
 * stop, on destroy, or on a close-purchase event that arrives while the activity is not resumed,
 * and login changes are forwarded to the web view.
 */
package com.global.live.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.global.live.utils.UIUtils
import com.global.live.app.R
import com.global.live.event.ClosePurchaseEvent
import com.global.live.ui.auth.event.LoginEvent
import com.global.live.widget.sheet.BottomActivity
import com.solvevio.webview.XCWebChromeClient
import com.solvevio.webview.delegate.FileChooserDelegate
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebBottomActivity : BottomActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    var url: String? = ""
    var ext: String? = ""
    var isResume = false

    var webView: MlWebView? = null
    private var webChromeClient: XCWebChromeClient? = null
    var isFirst = true
    private val fileChooserDelegate = FileChooserDelegate()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheet.isEnableDrag = false
        // Caps the sheet at about 78% of screen height. For example, a 2000 px screen gives 2000 *
        // 0.78338 = 1566.76, which truncates to 1566 px.
        bottomSheet.maxHeight = (UIUtils.getScreenHeight() * 0.78338f).toInt()
        url = intent.getStringExtra("url")
        ext = intent.getStringExtra("ext")
        webView = contentView.findViewById(R.id.webView)
        webView?.loadUrl(url ?: "")
        webChromeClient = object : XCWebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }

            override fun openFileContentProxy(acceptTypes: Array<String>?): Boolean {
                val activity = this@WebBottomActivity
                val webChromeClient = this
                // Request code 263 must match the check in onActivityResult, which routes the
                // picked file URI back to this client.
                return fileChooserDelegate.openFileContent(activity, webChromeClient, "com.global.live.fileprovider", acceptTypes, 263)
            }
        }
        webView?.webChromeClient = webChromeClient
        registHandler()
    }

    private fun registHandler() {
        webView?.registerHandler("requestReportInfo") { s, function -> function.onCallBack(ext) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePurchaseEvent(event: ClosePurchaseEvent?) {
        // Payment teardown happens here only when the activity is out of the foreground.
        if (!isResume) {
            webView?.destroyPay()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web_bottom
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // The first resume follows onCreate's own page load, so webWillAppear is skipped once.
        if (isFirst) {
            isFirst = false
            return
        }
        webView?.callHandler("webWillAppear", null, null)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onStop() {
        super.onStop()
        webView?.destroyPay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStateChange(event: LoginEvent?) {
        webView?.loginSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroyPay()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 263) {
            webChromeClient?.onReceiveValue(resultCode, fileChooserDelegate.getFileUri(this, resultCode, data))
        }
    }

    companion object {
        @JvmStatic
        fun open(context: Context, url: String = "", ext: String? = "") {
            val intent = Intent(context, WebBottomActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("ext", ext)
            context.startActivity(intent)
        }
    }
}
