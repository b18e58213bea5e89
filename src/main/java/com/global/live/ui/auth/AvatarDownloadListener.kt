package com.global.live.ui.auth

import com.global.live.utils.ToastUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/**
 * Hands the downloaded sign-in picture [avatar] to [activity] as the new user's avatar; a failed
 * download only toasts, and the user goes on without one.
 */
class AvatarDownloadListener(private val avatar: String, private val activity: LoginInitInfoActivity) :
    FileDownloadListener() {

    override fun completed(task: BaseDownloadTask) {
        if (!activity.isFinishing) {
            activity.setAvatar(task.targetFilePath)
        }
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        ToastUtil.showLENGTH_SHORT(e)
    }

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
    }

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
    }

    override fun warn(task: BaseDownloadTask) {
    }
}
