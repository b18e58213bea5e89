/*
 * Shows the new-user sheet for joining a union, anchored to the view's bottom activity icon, then
 * sets a shared preference flag to false.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.global.live.background.AppInstances
import com.global.live.ui.sheet.NewUserJoinUnionGuideSheet

internal class NewUserJoinUnionGuideRunnable(
    private val context: Context,
    private val liveContentView: LiveContentView
) : Runnable {
    override fun run() {
        // The cast throws ClassCastException unless the context is an Activity, so this runnable
        // needs an Activity context.
        NewUserJoinUnionGuideSheet(
            context as Activity,
            0,
            true,
            liveContentView.ivBottomActivity
        ).showOption()

        AppInstances.getCommonPreference().edit {
            putBoolean("key_live_new_user_join_union", false)
        }
    }

}
