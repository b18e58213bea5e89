/*
 * Click handler for one member's avatar in the gift sheet. It toggles that member in
 * sheet.curMemberList and keeps the avatar's selection marker and label background in step with
 * the list, but it refuses to remove the only selected member.
 */
package com.global.live.ui.live.gift

import android.view.View
import android.widget.LinearLayout
import com.global.live.R
import com.global.live.json.account.MemberJson
import com.global.live.utils.ToastUtil

internal class AddAvatarViewClickListener(
    private val member: MemberJson,
    private val viewSelect: View,
    private val flTextBg: View,
    private val sheet: LiveGiftSheet,
    private val containerInlined: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The only selected recipient stays selected: when curMemberList holds just this member,
        // the click shows the gift_cannot_cancel toast and changes nothing.
        if (sheet.curMemberList.contains(member) && sheet.curMemberList.size == 1) {
            ToastUtil.showLENGTH_SHORT(
                sheet.resources.getString(
                    R.string.gift_cannot_cancel
                )
            )
        } else {
            // Every click that gets past the guard clears sheet.sendAllMic, whether it adds or
            // removes the member.
            sheet.sendAllMic = false
            if (sheet.curMemberList.contains(member)) {
                // To deselect, the marker is hidden and the plain background restored as the
                // member leaves the list, so the view matches the list.
                viewSelect.setVisibility(View.INVISIBLE)
                flTextBg.setBackgroundResource(R.drawable.bg_gift_user_text)
                sheet.curMemberList.remove(member)
            } else {
                viewSelect.setVisibility(View.VISIBLE)
                flTextBg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                if (!sheet.curMemberList.contains(member)) {
                    sheet.curMemberList.add(member)
                }
                if (sheet.curMemberList.size == sheet.memberList.size) {
                }
            }
        }
    }

}
