/*
 * Adapts an Rx subscription to plain lambdas while showing a loading overlay and error feedback to
 * the user. onStart records the start time and, when showDialog is set and the context is an
 * Activity, shows Loading. onNext and onError both dismiss the overlay before running their
 * callbacks, and onNext passes the start time to HiyaBase.updateNetSpeed. onError always runs the
 * caller's lambda first, then shows toasts or dialogs only while cancelable is true.
 */
package com.global.base.network

import android.app.Activity
import android.content.Context
import com.global.base.HiyaBase
import com.global.live.utils.ToastUtil
import com.global.live.utils.ActivityStackManager
import com.global.live.widget.Loading
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvevio.network.ClientErrorException
import retrofit2.HttpException
import rx.Subscriber

class ProgressSubscriber3<T>(context: Context?, showDialog: Boolean, cancelable: Boolean, val onNext: (T) -> Unit, var onError: ((Throwable) -> Unit)? = null, var onCompleted: (() -> Unit)? = null) : Subscriber<T>() {

	private var context: Context? = null

	private var showDialog: Boolean = true

	private var cancelable: Boolean = true

	private var startTime: Long = 0

	init {
		init(context, showDialog, cancelable)
	}

	private fun init(context: Context?, showDialog: Boolean, cancelable: Boolean) {
		this.context = context
		this.showDialog = showDialog
		this.cancelable = cancelable
	}

	override fun onNext(t: T) {
		dismissDialog()
		HiyaBase.updateNetSpeed?.invoke(startTime)
		onNext.invoke(t)
	}

	override fun onStart() {
		startTime = System.currentTimeMillis()
		if (showDialog) {
			if (context != null && context is Activity) {
				Loading.showLoading(
					context as Activity)
			}
		}
		super.onStart()
	}

	override fun onError(e: Throwable) {
		dismissDialog()
		onError?.invoke(e)
		if (cancelable) {
			// With no context given, the current activity is taken and kept in the field, so later
			// dismissDialog calls use it too.
			if (context == null) context =
				ActivityStackManager.currentActivity
			if (context != null && context is Activity && e is ClientErrorException) {
				// -900001 shows an alert with the message, and -900002 logs out and shows a dialog
				// with errData; any other code falls through to a toast.
				if (e.errCode() == -900001 || e.errCode() == -900002) {
					if (e.errCode() == -900001) {
						HiyaBase.showAlertDialog?.invoke(context as Activity,
							e.message ?: "")
					}
					if (e.errCode() == -900002) {
						HiyaBase.logout?.invoke()
						HiyaBase.showErrorCustomDialog?.invoke(context as Activity,
							e.errData())
					}
				} else {
					ToastUtil.showLENGTH_SHORT_CENTER(e)
				}
			} else {
				ToastUtil.showLENGTH_SHORT_CENTER(e)
			}
		}

		// HttpException is matched first, so even though it is a RuntimeException it is never
		// recorded.
		if (HiyaBase.debug) {
			when (e) {
				is HttpException -> {
				}
				is RuntimeException,
				is ClassNotFoundException -> {
					FirebaseCrashlytics.getInstance().recordException(e)
				}
				else -> {

				}
			}
		}
	}

	override fun onCompleted() {
		onCompleted?.invoke()
	}

	fun dismissDialog() {
		if (showDialog) {
			if (context != null && context is Activity) {
				Loading.dismiss(context as Activity)
			}
		}
	}

	/**
	 * This gates only the toasts and dialogs; the onError lambda runs either way.
	 */
	fun setCancelable(cancelable: Boolean) {
		this.cancelable = cancelable
	}
}
