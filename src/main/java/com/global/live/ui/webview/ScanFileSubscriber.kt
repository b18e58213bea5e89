package com.global.live.ui.webview

import android.app.Activity
import android.net.Uri
import com.global.live.utils.ToastUtil
import com.global.resource.R
import com.global.live.widget.Loading
import rx.Subscriber

/**
 * Ends MlWebView.saveImg once the saved picture is scanned into the gallery: the loading goes
 * away and the caller gets the picture's uri (null on failure); a plain save shows a toast.
 */
internal class ScanFileSubscriber(
    private val view: MlWebView,
    private val saveImageCallback: ((Uri?) -> Unit)?
) : Subscriber<Uri>() {

    override fun onNext(uri: Uri?) {
        (view.context as? Activity)?.let { Loading.dismiss(it) }
        if (saveImageCallback != null) {
            saveImageCallback.invoke(uri)
        } else {
            ToastUtil.showLENGTH_SHORT_CENTER(R.string.Saved_successfully)
        }
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable?) {
        (view.context as? Activity)?.let { Loading.dismiss(it) }
        ToastUtil.showLENGTH_SHORT_CENTER(R.string.Failed)
        saveImageCallback?.invoke(null)
    }
}
