/*
 * Binds each invitable host into an ItemCrossRoomPkInviteBinding row and sends the PK invite from
 * it. The holder keeps the member it last bound, and its PK button calls RoomApi.invitePk for that
 * member. Only a successful reply shows LiveBottomInvitePKSheet and then calls onInvited. The
 * request is tied to the activity's lifecycle through RxLifecycleUtil and shows progress while it
 * runs.
 */
package com.global.live.ui.live.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.FastClickUtils
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.MemberJson
import com.global.live.room.databinding.ItemCrossRoomPkInviteBinding
import com.global.live.utils.RxLifecycleUtil
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet

/**
 * The hosts a voice room can invite to a PK (RoomRandomPkView's list), in the rows of
 * CrossRoomPkInviteAdapter: the PK button sends the invite, shows the waiting sheet and then runs
 * [onInvited].
 */
class RoomPKInviteAdapter(private val activity: Activity, val onInvited: (() -> Unit)? = null) :
    HeaderAdapter<MemberJson>(activity) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> =
        InviteHolder(ItemCrossRoomPkInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    inner class InviteHolder(private val mBinding: ItemCrossRoomPkInviteBinding) :
        BaseViewHolder<MemberJson>(mBinding.root) {
        private var data: MemberJson? = null

        init {
            // The listener is set once per holder and reads data at click time, so a reused holder
            // invites the member it shows now. The invite goes ahead only when
            // FastClickUtils.isFastClick() returns true.
            mBinding.tvPk.setOnClickListener { if (FastClickUtils.isFastClick()) invitePk() }
        }

        override fun bind(item: MemberJson?, position: Int) {
            // Kept for invitePk, which has no other way to know the row's member.
            data = item
            mBinding.avatarView.setAvatar(item)
            mBinding.tvUserName.text = item?.name
            // zyid comes first, then id; with neither, the row reads "ID:".
            mBinding.tvUserId.text = "ID:" + (item?.zyid ?: item?.id ?: "")
        }

        private fun invitePk() {
            // A holder not yet bound sends nothing.
            val item = data ?: return
            RoomApi().invitePk(item.id, 0, 0)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .progressSubscribe({
                    // The sheet is shown before onInvited runs, and neither runs on a failed
                    // request.
                    LiveBottomInvitePKSheet(activity, item).showOption()
                    onInvited?.invoke()
                }, activity)
        }
    }
}
