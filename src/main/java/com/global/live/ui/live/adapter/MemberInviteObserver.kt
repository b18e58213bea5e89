/*
 * Observes a member invite request: completion marks the captured member as invited in the adapter
 * and relabels that member's row as Invited, while errors are only logged.
 */
package com.global.live.ui.live.adapter

import com.global.live.json.EmptyJson
import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.xl.basic.coreutils.log.XLLog
import rx.Observer

class MemberInviteObserver internal constructor(private val adapter: RoomFriendAdapter, private val holder: RoomFriendAdapter.Holder) : Observer<EmptyJson> {
    private val item = holder.mItem

    override fun onCompleted() {
        // The item captured at construction must be non-null. Recording the id in inviteMap marks this member as invited.
        adapter.inviteMap[item!!.id] = true
        // If the holder was rebound to another member during the request, skip the view update so
        // that row keeps its own state.
        if (holder.mItem?.id != item.id) return
        holder.itemView.findViewById<FilletTextView>(R.id.tv_invite).isSelected = false
        holder.itemView.findViewById<FilletTextView>(R.id.tv_invite).setText(com.global.resource.R.string.Invited)
    }

    override fun onError(e: Throwable?) {
        XLLog.i("invite_inter_game", "serverce problem")
    }

    override fun onNext(t: EmptyJson) {
    }
}
