/*
 * Shows the members who received coins from a red packet, one row each with avatar, name, receive
 * time, coin amount and a lucky marker, followed by one footer row holding the no-more-data text.
 * getItemCount reserves one extra position after the members, and getViewType marks the position
 * equal to the member count as the footer. The footer's row is a plain centered TextView.
 * onBindAdapterViewHolder either writes the footer text there or hands the member to
 * MemberListHolder.bind.
 */
package com.global.live.ui.family.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.base.json.live.RedPacketMemberJson
import com.global.live.ui.user.UserDetails2Activity
import com.global.base.utils.DateUtils
import kotlinx.android.synthetic.main.item_live_red_golds.view.*

class FamilyRedGoldsAdapter constructor(context: Context) : HeaderAdapter<RedPacketMemberJson>(context) {

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RedPacketMemberJson> = if (viewType == TYPE_FOOTER) {
        BaseViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // Padding values are raw pixels, not dp.
            setPadding(0, 24, 0, 24)
        })
    } else {
        MemberListHolder(parent, R.layout.item_live_red_golds)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RedPacketMemberJson>?, position: Int) {
        // Returning here keeps the footer position from indexing past the end of mDataList.
        if (position >= mDataList.size) {
            (holder?.itemView as? TextView)?.text = no_more_data
            return
        }
        holder?.bind(mDataList[position], position)
    }

    // With 3 members, positions 0 to 2 are members and position 3 is the footer.
    override fun getViewType(position: Int) = if (position == mDataList.size) TYPE_FOOTER else 0

    /** The text of the footer row after the last member (blank when empty or unset). */
    override fun setNo_more_data(noMoreData: String?) {
        super.setNo_more_data(noMoreData)
        // A full refresh redraws a footer that is already on screen with the new text.
        notifyDataSetChanged()
    }

    // The extra slot exists even with no members, so the footer still gets a position.
    override fun getItemCount(): Int = super.getItemCount() + 1

    inner class MemberListHolder(parent: ViewGroup, layout: Int) :
            BaseViewHolder<RedPacketMemberJson>(parent, layout) {
        override fun bind(item: RedPacketMemberJson?, position: Int) {
            itemView.avatar_view.setAvatar(item?.avatar_urls)
            itemView.avatar_view.setOnClickListener {
                // A missing id falls back to 0L.
                UserDetails2Activity.open(itemView.context, item?.id?:0L,
                    20)
            }
            itemView.tv_name.setOnClickListener {
                UserDetails2Activity.open(itemView.context, item?.id?:0L,
                    20)
            }
            itemView.tv_name.text=item?.name
            itemView.tv_time.text= DateUtils.getTimeFormat(
                (item?.recv_time ?: 0L)*1000)
            itemView.tv_coins.text=item?.recv_coins.toString()
            if(item?.is_best == true){
                itemView.ll_lucky.visibility=View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the marker's space, so rows stay the same
                // width.
                itemView.ll_lucky.visibility=View.INVISIBLE
            }
        }
    }

    companion object {
        private const val TYPE_FOOTER = 1
    }
}
