/*
 * Adapts an RxJava Subscriber to caller-supplied lambdas while showing a Loading overlay for the
 * request's lifetime. The overlay appears in onStart and is dismissed in onError or onCompleted,
 * but only when showDialog is set and the context is an Activity. Errors also show a short toast
 * unless cancelable has been cleared.
 */
package com.global.live.network

import android.app.Activity
import android.content.Context

import com.global.live.utils.ToastUtil
import com.global.live.widget.Loading

import rx.Subscriber

class ProgressSubscriber3<T>(context: Context?, showDialog: Boolean, cancelable: Boolean, onNext: (T) -> Unit, onError: ((Throwable) -> Unit)? = null, onCompleted: (() -> Unit)? = null) : Subscriber<T>() {
    private var context: Context? = null
    private var showDialog = true
    private var cancelable = true
    val onNext: (T) -> Unit
    var onError: ((Throwable) -> Unit)? = null
    var onCompleted: (() -> Unit)? = null

    /**
     * @param showDialog  是否显示dialog
     * @param cancelable 当错误时是否显示toast提示
     */
    private fun init(context: Context?, showDialog: Boolean, cancelable: Boolean) {
        this.context = context
        this.showDialog = showDialog
        this.cancelable = cancelable
    }

    override fun onNext(t: T) {
        onNext.invoke(t)
    }

    override fun onStart() {
        if (showDialog && this.context is Activity) {
            Loading.showLoading(this.context as Activity)
        }
        super.onStart()
    }

    override fun onError(e: Throwable) {
        // The caller's handler runs before the overlay is dismissed and before the toast appears.
        onError?.invoke(e)
        dismissDialog()
        // Cancelable only decides whether the error toast appears, and setCancelable can change it
        // before an error arrives.
        if (cancelable) {
            ToastUtil.showLENGTH_SHORT(e) //错误提示
        }
    }

    override fun onCompleted() {
        onCompleted?.invoke()
        dismissDialog()
    }

    fun dismissDialog() {
        if (showDialog && this.context is Activity) {
            Loading.dismiss(this.context as Activity)
        }
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    init {
        this.onNext = onNext
        this.onError = onError
        this.onCompleted = onCompleted
        // These defaults are replaced at once by init with the constructor's flags.
        this.showDialog = true
        this.cancelable = true
        init(context, showDialog, cancelable)
    }
}
