/*
 * Shows the members applying to take a mic in a live room, one row per MemberDataJson, with
 * avatar, name, an optional contribution badge, rank and gender icon. The adapter inflates
 * item_live_mic_apply rows, and each ApplyHolder fills its row on bind. Taps go back to the caller
 * through two optional callbacks: onItemClick gets the whole item, and roomUpdateMic gets the
 * member id when an anchor presses the agree button.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MemberDataJson
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.utils.NumberUtils

/**
 * app内上麦申请列表适配
 */
class ApplyListAdapter(val isAnchor:Boolean,context: Context,val onItemClick: ((MemberDataJson) -> Unit)? = null,val roomUpdateMic:((Long)->Unit)? = null
,val pos:Int= -1): HeaderAdapter<MemberDataJson>(context) {

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberDataJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, pos: Int): BaseViewHolder<MemberDataJson> {
        return ApplyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_mic_apply,parent,false))

    }


    inner class ApplyHolder(val view: View) : BaseViewHolder<MemberDataJson>(view) {

        val live_avatar = view.findViewById<LiveAvatarView>(R.id.avatar_view)
        val tv_nick = view.findViewById<TextView>(R.id.tv_nick)
        var memberDataJson:MemberDataJson? = null
        val iv_gender = view.findViewById<ImageView>(R.id.iv_gender)
        val tv_agree = view.findViewById<TextView>(R.id.tv_agree)
        val ll_god = view.findViewById<View>(R.id.ll_god)
        val tv_gold = view.findViewById<TextView>(R.id.tv_gold)
        val tv_index = view.findViewById<TextView>(R.id.tv_index)
        /**
         * Each view is set on both branches of its condition, so a recycled row does not keep
         * values from an earlier member.
         */
        override fun bind(item: MemberDataJson?, pos: Int) {
            memberDataJson = item
            live_avatar.setAvatar(item?.member)
            tv_nick.text = item?.member?.name
            // The gold badge shows only for a positive contribution. Null or zero hides it with
            // GONE, so it takes no space.
            if (item?.contribution != null){
                if (item.contribution!! > 0){
                    ll_god.visibility = View.VISIBLE
                    tv_gold.text = NumberUtils.getOneStepStr(item.contribution!!)
                } else {
                    ll_god.visibility = View.GONE
                }
            } else {
                ll_god.visibility = View.GONE
            }

            // A null rank writes an empty string rather than leaving the text untouched, which
            // clears a number left from a previous bind.
            if (item?.rank != null){
                tv_index.text = item.rank.toString()
            } else {
                tv_index.text = ""
            }


            // Gender 1 shows the girl icon and 2 the boy icon. A value of 0, null or any other
            // value uses INVISIBLE, which keeps the icon's space.
            when(item?.member?.gender){
                0-> iv_gender.visibility = View.INVISIBLE
                1-> {
                    iv_gender.visibility = View.VISIBLE
                    iv_gender.setImageResource(R.drawable.ic_live_girl)
                }
                2-> {
                    iv_gender.visibility = View.VISIBLE
                    iv_gender.setImageResource(R.drawable.ic_live_boy)
                }
                else -> iv_gender.visibility = View.INVISIBLE
            }

            // The agree button is shown and wired only when the adapter was built with isAnchor. A
            // member without an id ignores the tap.
            if(isAnchor){
                tv_agree.visibility = View.VISIBLE
                tv_agree.setOnClickListener {
                    item?.member?.id?.let {
                        roomUpdateMic?.invoke(it)
                    }
                }
            }

            // Listeners are set again on each bind, so they capture the item now shown and not one
            // from an earlier bind.
            itemView.setOnClickListener {
                item?.let { onItemClick?.invoke(it) }
            }

        }


    }
    val liveApi  by lazy {
        LiveApi()
    }
}
