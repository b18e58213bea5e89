package com.global.live.ui.live.adapter

import com.global.live.json.EmptyJson
import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.xl.basic.coreutils.log.XLLog
import rx.Observer

class GroupInviteObserver internal constructor(private val adapter: RoomFriendAdapter, private val holder: RoomFriendAdapter.GroupHolder) : Observer<EmptyJson> {
    private val invitedItem = holder.mItem

    override fun onCompleted() {
        // onNext carries no data, so success is handled on completion. The holder's mItem must be
        // set when this observer is created, or this throws.
        val item = invitedItem!!
        adapter.inviteGroupMap[item.group_id] = true
        if (holder.mItem?.group_id != item.group_id) return
        holder.itemView.findViewById<FilletTextView>(R.id.tv_group_invite).isSelected = false
        holder.itemView.findViewById<FilletTextView>(R.id.tv_group_invite).setText(com.global.resource.R.string.Invited)
    }

    /**
     * A failure is only logged. The map entry and the button stay unchanged.
     */
    override fun onError(e: Throwable?) {
        XLLog.i("invite_inter_game", "serverce problem")
    }

    override fun onNext(t: EmptyJson) {
    }
}
