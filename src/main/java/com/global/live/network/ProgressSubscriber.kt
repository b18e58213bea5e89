package com.global.live.network

import android.app.Activity
import android.content.Context
import com.global.live.utils.ToastUtil
import com.global.live.widget.Loading
import rx.Subscriber

/**
 * A Subscriber that shows the loading dialog on an Activity while the request runs and, when
 * cancelable, toasts the error. Subclasses take the result in onNext.
 */
abstract class ProgressSubscriber<T>(
    private val context: Context?,
    private val showDialog: Boolean,
    private val cancelable: Boolean
) : Subscriber<T>() {

    override fun onStart() {
        if (showDialog && context is Activity) {
            Loading.showLoading(context)
        }
        super.onStart()
    }

    override fun onError(e: Throwable) {
        dismissDialog()
        if (cancelable) {
            ToastUtil.showLENGTH_SHORT(e)
        }
    }

    override fun onCompleted() {
        dismissDialog()
    }

    private fun dismissDialog() {
        if (showDialog && context is Activity) {
            Loading.dismiss(context)
        }
    }
}
