/*
 * Lists members who can be invited to a cross-room PK, one row each with avatar, name and ID text.
 * When isFastClick lets a tap on a row's PK button through, the holder logs an analytics event and
 * sends the invite through RoomApi. On success it opens the invite sheet for that member and then
 * calls the optional onSelect callback. The holder keeps the member it last bound so the shared
 * click listener can read it.
 */
package com.global.live.ui.live.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemCrossRoomPkInviteBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet

/**
 * onSelect defaults to null and runs only after the invite request succeeds, after the sheet is
 * shown.
 */
class CrossRoomPkInviteAdapter(context: Context,val onSelect:(()->Unit)? = null) : HeaderAdapter<MemberJson>(context){

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> {
        val binding = ItemCrossRoomPkInviteBinding.inflate(LayoutInflater.from(parent.context),parent,false)
       return InviteHolder(binding)
    }


    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>?, position: Int) {
        holder?.bind(mDataList[position],position)
    }

    inner class InviteHolder(private val mBinding:ItemCrossRoomPkInviteBinding):BaseViewHolder<MemberJson>(mBinding.root),View.OnClickListener{

        private var data:MemberJson? = null
        init {
            mBinding.tvPk.setOnClickListener(this)
        }


        override fun bind(item: MemberJson?, position: Int) {
            data = item
            mBinding.avatarView.setAvatar(item)
            mBinding.tvUserName.text = item?.name
            // The label prefers zyid, then id, then an empty string; for example, a null zyid and
            // an id of 42 give "ID:42", and both null give "ID:".
            mBinding.tvUserId.text = "ID:" + (item?.zyid ?: item?.id ?: "")
        }

        override fun onClick(v: View?) {
            // The PK action runs only when isFastClick returns true; otherwise the tap is dropped.
            if (FastClickUtils.isFastClick()){
                when(v){
                    mBinding.tvPk ->{
                        invitePk()
                    }
                }
            }
        }

        private fun invitePk(){
            // A holder tapped before any bind has no member and does nothing.
            val item = data ?: return
            val map = hashMapOf<String,Any>()
            map["invite_id"] = item.id
            map["from"] = "friend_recommend"
            // The same map goes to putVideoSessionId before logging, so anything that call adds is
            // sent with the event.
            RoomInstance.getInstance().putVideoSessionId(map)
            liveEvent(mContext,"click","cross_invite_pk",map)
            RoomApi().videoInvitePk(item.id,0,3)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(mContext))
                .progressSubscribe({
                    // The cast needs mContext to be an Activity; any other Context throws a
                    // ClassCastException.
                    LiveBottomInvitePKSheet(mContext as Activity,item,null,true).showOption()
                    onSelect?.invoke()
                }, mContext)

        }
    }
}
