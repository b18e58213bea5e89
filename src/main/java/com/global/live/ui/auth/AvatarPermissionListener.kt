/*
 * Reacts to the result of a permission request for an avatar. When the permission is granted, it
 * starts downloading the avatar image into an AvatarDownloadListener that holds the same URL and
 * activity. When it is denied, it shows a short toast and reports the denied permissions.
 */
package com.global.live.ui.auth

import com.global.live.download.FileDownloadManager
import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.resource.proto.StringProtoUtil
import com.solvevio.permission.PermissionProxyListener

class AvatarPermissionListener(private val avatar:String, private val activity: LoginInitInfoActivity):
    PermissionProxyListener {


    override fun onGranted() {
        FileDownloadManager.downloadImage(avatar,AvatarDownloadListener(avatar,activity))
    }

    override fun onDenied(permissions: List<String>, isNeverAsk: Boolean) {
        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
        // The report carries the code 1 together with the list of denied permissions.
        PermissionEvent.report(1, permissions)
    }

    override fun onSettingBack() {
    }
}
