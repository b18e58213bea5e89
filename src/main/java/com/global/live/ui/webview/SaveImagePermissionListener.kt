/*
 * Once the permission request is granted, asks the web view to save the image at the page-supplied
 * URL; on denial it shows a localized toast and reports a permission event with code 5.
 */
package com.global.live.ui.webview

import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.webview.data.JSUrl
import com.solvevio.permission.PermissionProxyListener

internal class SaveImagePermissionListener(private val view: MlWebView, private val jsUrl: JSUrl?) : PermissionProxyListener {
    override fun onGranted() {
        // A missing jsUrl or url reaches saveImg as an empty string.
        view.saveImg(jsUrl?.url ?: "")
    }

    override fun onDenied(permissions: List<String>, cancel: Boolean) {
        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
        PermissionEvent.report(5, permissions)
    }

    override fun onSettingBack() {}
}
