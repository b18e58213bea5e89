package com.global.live.ui.live.ext

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.global.base.network.ProgressSubscriber3
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs the request on the io scheduler and delivers its results on the main thread.
 */
fun <T> Observable<T>.mainThread(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("mainThreadOf")
fun <T> mainThread(observable: Observable<T>): Observable<T> = observable.mainThread()

/**
 * Subscribes with a [ProgressSubscriber3]: with a context and loading, a loading dialog shows
 * until the first result or error; with isCancel, errors are also shown to the user.
 */
fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    context: Context? = null,
    loading: Boolean = false,
    isCancel: Boolean = true,
    onError: ((Throwable) -> Unit)? = null
): Subscription = subscribe(ProgressSubscriber3(context, loading, isCancel, onNext, onError))

fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    error: (Throwable) -> Unit,
    isCancel: Boolean = true
): Subscription = progressSubscribe(onNext, null, false, isCancel, error)

fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    isCancel: Boolean,
    onError: (Throwable) -> Unit
): Subscription = progressSubscribe(onNext, null, false, isCancel, onError)

fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    context: Context?,
    onError: (Throwable) -> Unit,
    onCompleted: () -> Unit,
    isCancel: Boolean
): Subscription = subscribe(ProgressSubscriber3(context, false, isCancel, onNext, onError, onCompleted))

fun <T> progressSubscribe(
    observable: Observable<T>,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null
): Subscription = observable.progressSubscribe(onNext, onError = onError)

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
