/*
 * Lets another sender open an in-app screen by broadcasting the package name plus
 * ".action.OPEN_SCHEME_FOR_AUTOMATION" with a "url" extra. onReceive hands the url to SchemeUtils
 * against the top activity from ActivityStackManager and reports the outcome as the broadcast's
 * result code and data. register and unregister share one static field, so at most one instance is
 * registered at a time, and only while ServerHelper.isSwitchDebug is true.
 */
package com.global.live.ui.test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.global.live.api.ServerHelper
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.ActivityStackManager

class SchemeAutomationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        //获取广播intent中的url值
        val url = intent.getStringExtra(EXTRA_URL)
        // isNullOrBlank covers both a missing extra and a whitespace-only value. For example, " "
        // yields code 0 with "url is empty".
        if (url.isNullOrBlank()) {
            //结果是当前路径为空设置失败
            setResult(RESULT_CANCELED, RESULT_URL_EMPTY, null)
            return
        }

        //获取当前栈顶的Activity
        val activity = ActivityStackManager.getCurrentActivity()
        if (activity == null) {
            //结果是当前没有Activity，设置失败
            setResult(RESULT_CANCELED, RESULT_NO_CURRENT_ACTIVITY, null)
            return
        }

        // Any Throwable from navigation becomes code 0 with its message, or the class's simple
        // name when the message is null. The failure is reported to the sender instead of escaping
        // the receiver.
        try {
            //根据url跳转，会跳转到指定的界面
            SchemeUtils.openActivityByUrl(activity, url)
            //成功跳转，并把当前的路径传回到setResult中显示在广播结果中
            setResult(RESULT_OK, RESULT_ACCEPTED + url, null)
        } catch (t: Throwable) {
            //未能跳转，设置失败
            setResult(RESULT_CANCELED, t.message ?: t.javaClass.simpleName, null)
        }
    }

    companion object {
        const val EXTRA_URL = "url"

        /**
         * These are this class's own codes, 1 and 0, not Activity.RESULT_OK (-1).
         */
        const val RESULT_OK = 1
        const val RESULT_CANCELED = 0

        private const val RESULT_URL_EMPTY = "url is empty"
        private const val RESULT_ACCEPTED = "accepted: "
        private const val RESULT_NO_CURRENT_ACTIVITY = "no current activity"

        /**
         * A non-null value means an instance is registered. That makes a repeated register a no-op
         * and gives unregister the instance to remove.
         */
        private var receiver: SchemeAutomationReceiver? = null

        //注册广播
        fun register(context: Context) {
            if (!ServerHelper.isSwitchDebug || receiver != null) {
                return
            }
            val schemeReceiver = SchemeAutomationReceiver()
            val filter = IntentFilter(context.packageName + ".action.OPEN_SCHEME_FOR_AUTOMATION")
            // RECEIVER_EXPORTED lets broadcasts from outside the app reach this receiver.
            ContextCompat.registerReceiver(context, schemeReceiver, filter,
                ContextCompat.RECEIVER_EXPORTED)
            receiver = schemeReceiver
        }

        //取消注册
        fun unregister(context: Context) {
            // Returns early when nothing is registered, so calling unregister first or twice does
            // nothing.
            val current = receiver ?: return
            context.unregisterReceiver(current)
            receiver = null
        }
    }
}
