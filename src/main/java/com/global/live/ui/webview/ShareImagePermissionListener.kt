/*
 * After the permission request is granted, saves the given image through the web view. Once a URI
 * comes back, it attaches that URI to the caller's share intent as an image stream and launches
 * sharing. A denial shows a toast and reports a permission event.
 */
package com.global.live.ui.webview

import android.content.Intent

import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.resource.proto.StringProtoUtil
import com.solvevio.permission.PermissionProxyListener

internal class ShareImagePermissionListener(private val view: MlWebView, private val img: String, private val shareIntent: Intent) : PermissionProxyListener {
    override fun onGranted() {
        view.saveImg(img) { imageUri ->
            if (imageUri != null) {
                view.shareImageUri = imageUri
                shareIntent.setType("image/*")
                shareIntent.putExtra(Intent.EXTRA_STREAM, view.shareImageUri)
                view.openShareStartActivity(shareIntent)
            }
        }
    }

    override fun onDenied(permissions: List<String>, cancel: Boolean) {
        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
        PermissionEvent.report(5, permissions)
    }

    override fun onSettingBack() {}
}
