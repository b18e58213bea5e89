/*
 * Displays a task-completion reward sheet filled from the toast part of a TaskRefreshJson, with
 * one button that follows the toast's url. The initializer copies the message, description, button
 * label, reward count and icon into the layout. It then registers the sheet itself as the button's
 * listener, so onClick below handles the tap.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.net.json.TaskRefreshJson
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class TaskDoneSheet(
    val activity: Activity,
    val taskRefreshJson: TaskRefreshJson?
) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        findViewById<AutoResizeTextView>(R.id.tv_title).needThinkHeight = false
        // Every value is read through safe calls, so a null json or toast hands null to each view
        // instead of throwing.
        findViewById<AutoResizeTextView>(R.id.tv_title).text = taskRefreshJson?.toast?.msg
        findViewById<TextView>(R.id.tv_bottom_text).text = taskRefreshJson?.toast?.desc
        findViewById<TextView>(R.id.tv_btn).text = taskRefreshJson?.toast?.btn
        findViewById<TextView>(R.id.tv_text).text = taskRefreshJson?.toast?.reward_num
        findViewById<WebImageView>(R.id.wiv_cover).setImageURI(taskRefreshJson?.toast?.reward_icon)

        findViewById<TextView>(R.id.tv_btn).setOnClickListener(this)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_task_done
    }

    override fun onClick(v: View?) {
        // Views are matched by equality with a fresh findViewById lookup, and only tv_btn has a
        // branch. Clicks from other views fall through with no effect.
        when(v) {
            findViewById<TextView>(R.id.tv_btn) -> {
                liveEvent(context, action = "click", otype = "user_task_pop", data = hashMapOf("task_id" to taskRefreshJson?.toast?.task_id))
                SchemeUtils.openActivityByUrl(context, taskRefreshJson?.toast?.url)
                dismiss()
            }
        }
    }
}
