package com.global.live.utils

import android.app.Activity
import com.global.base.utils.ActivityUtils
import com.global.base.utils.TBUtils
import com.global.live.app.R
import com.global.live.widget.GLAlertDialog

/** Asks the user to turn notifications on, when they are off, and opens their settings on confirm. */
object NotificationDialogUtils {

    @JvmStatic
    fun openNotificationPermissionDialog(activity: Activity?) {
        if (activity == null || ActivityUtils.isDestroy(activity)) return
        if (TBUtils.isNotificationEnabled(activity)) return
        GLAlertDialog.Builder(activity)
            .setMessage(R.string.Notification_Settings)
            .setConfirm(R.string.Open) { TBUtils.openNotificationPermission(activity) }
            .setCancel(R.string.cancel)
            .show()
    }
}
