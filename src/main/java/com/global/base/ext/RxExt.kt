package com.global.base.ext

import android.content.Context
import com.global.base.network.ProgressSubscriber3
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs the request on the io scheduler and delivers its result on the main thread.
 */
fun <T> Observable<T>.mainThread(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("mainThreadOf")
fun <T> mainThread(observable: Observable<T>): Observable<T> = observable.mainThread()

/**
 * Subscribes with only a result callback; errors are shown as a toast.
 */
fun <T> Observable<T>.progressSubscribe(onNext: (T) -> Unit): Subscription =
    subscribe(ProgressSubscriber3(null, false, true, onNext))

/**
 * Subscribes with a [ProgressSubscriber3]. With [showDialog] the loading dialog shows in
 * [context] while the request runs; with [cancelable] false errors reach only [onError], with no
 * toast.
 */
fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    context: Context? = null,
    showDialog: Boolean = false,
    cancelable: Boolean = true,
    onError: ((Throwable) -> Unit)? = null
): Subscription = subscribe(ProgressSubscriber3(context, showDialog, cancelable, onNext, onError))

fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    cancelable: Boolean,
    onError: ((Throwable) -> Unit)? = null
): Subscription = subscribe(ProgressSubscriber3(null, false, cancelable, onNext, onError))

/**
 * [onCompleted] runs after the result, and [onError] instead of it when the request fails.
 */
fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    context: Context? = null,
    onError: (Throwable) -> Unit,
    onCompleted: () -> Unit,
    showDialog: Boolean = false
): Subscription = subscribe(ProgressSubscriber3(context, showDialog, true, onNext, onError, onCompleted))

/**
 * [isResult] runs once the request has ended, after its result or on its error (the error is
 * toasted too). It is called by name: a trailing lambda stays the other forms' onError.
 */
fun <T> Observable<T>.progressSubscribe(
    onNext: (T) -> Unit,
    isResult: () -> Unit,
    context: Context? = null
): Subscription = subscribe(ProgressSubscriber3(context, false, true, onNext, { isResult() }, isResult))

@JvmName("progressSubscribeOf")
fun <T> progressSubscribe(
    observable: Observable<T>,
    onNext: (T) -> Unit,
    context: Context? = null,
    showLoading: Boolean = false,
    isCancelable: Boolean = true,
    onError: ((Throwable) -> Unit)? = null
): Subscription = observable.progressSubscribe(onNext, context, showLoading, isCancelable, onError)
