/*
 * Defines the contract for a persistent server connection: subclasses implement connect,
 * disconnect, release, sendMsg and isConnected. They report lifecycle changes through
 * LongConnectionListener and pass incoming messages through OnNewDataListener. Both listeners are
 * nullable and may be swapped at any time through the property or the setters.
 */
package com.global.live.ui.live.net

import org.json.JSONException
import org.json.JSONObject

abstract class BaseLongConnection {
    var longConnectionListener: LongConnectionListener? = null
    var onNewDataListener: OnNewDataListener? = null

    /**
     * The JVM name is changed so that this setter does not clash with the setter Kotlin generates
     * for the property.
     */
    @JvmName("longConnectionListenerTo")
    fun setLongConnectionListener(l: LongConnectionListener?) { longConnectionListener = l }

    @JvmName("onNewDataListenerTo")
    fun setOnNewDataListener(l: OnNewDataListener?) { onNewDataListener = l }

    /**
     * 建立长连接
     */
    abstract fun connect()

    /**
     * 主动断开长连接
     */
    abstract fun disconnect()

    /**
     * 销毁长连接
     */
    abstract fun release()

    /**
     * 发送消息到服务器
     */
    abstract fun sendMsg(jsonObject: JSONObject?)


    /**
     * 长连接是否还有效
     */
    abstract fun isConnected(): Boolean


    /**
     * onConnected is declared to throw JSONException, so whoever invokes it must catch or rethrow
     * that.
     */
    interface LongConnectionListener {
        // 开始准备长连接
        fun onStartConnect()

        //开始连接长连接
        fun onConnecting()

        //长连接失败
        fun onFailure(code: Int, msg: String?)

        //长连接重试
        fun onRetry()

        //长连接已关闭
        fun onClosed()

        //长连接正在关闭
        fun onClosing()

        //长连接成功
        @Throws(JSONException::class)
        fun onConnected()
    }

    interface OnNewDataListener {
        fun onNewData(data: JSONObject?)
    }
}
