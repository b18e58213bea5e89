/*
 * Handles taps in a user-profile bottom sheet, matching each item's tag against string resource
 * ids. Report and Unblock act at once on the owning UserDetailsActivity. Block first shows a
 * confirmation dialog and calls onBlock only when OK is pressed. Tags that match no branch do
 * nothing.
 */
package com.global.live.ui.user

import com.global.live.R
import com.global.live.ui.live.utils.ReportUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import org.json.JSONObject

class UserDetailsActivityOnClickSheet1(

    val activity: UserDetailsActivity

) : BaseSelectBottomSheet.OnSheetItemClickListener {
    override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
        when (tag) {

            R.string.Report -> {
                ReportUtils.report(activity, "user", activity.id)
            }
            R.string.Unblock -> {
                activity.unblock()
            }
            R.string.Block -> {
                GLAlertDialog.Builder(activity)
                    .setMessage(
                        R.string.If_you_block_someone_unfollow_each_other,
                        R.string.Block_this_user
                    )
                    .setConfirm(R.string.ok, { v ->
                        activity.onBlock()
                    }).show()

            }
        }
    }

}
