/*
 * Looks up the membership-fee sheet's EditText and its tv_sheet_ok TextView by com.global.live.R
 * ids under any View receiver.
 */
package kotlinx.android.synthetic.main.sheet_live_membership_fee.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.et_ticket: android.widget.EditText
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.et_ticket, android.widget.EditText::class.java)

public val android.view.View.tv_sheet_ok: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_sheet_ok, android.widget.TextView::class.java)
