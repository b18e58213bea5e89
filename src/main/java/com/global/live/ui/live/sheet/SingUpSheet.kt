/*
 * Fills the inherited notice sheet's views from a sign-up payload and keeps that payload, so the
 * button wired once at construction acts on whatever setData stored last.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.base.HiyaBase
import com.global.base.json.live.SignUpDialogJson

/** Push 2059: a sign-up invitation; the button opens its link and closes the sheet. */
class SingUpSheet(activity: Activity) : LiveNoticeCenterSheet(activity) {

    private var data: SignUpDialogJson? = null

    init {
        tvOk.setOnClickListener {
            data?.link?.takeIf { it.isNotEmpty() }?.let { HiyaBase.openActivityByUrl(context, it) }
            dismiss()
        }
    }

    fun setData(json: SignUpDialogJson?) {
        data = json
        showImage(json?.image)
        tvTitle.text = json?.title
        tvContent.text = json?.content
        // A missing or empty button_text keeps the button's existing label.
        json?.button_text?.takeIf { it.isNotEmpty() }?.let { tvOk.text = it }
    }
}
