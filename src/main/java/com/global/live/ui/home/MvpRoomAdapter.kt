/*
 * Shows rooms as list cards: each card has the host avatar, title and name, gender-based styling,
 * either a second member's avatar or a mic badge, and a live or off state with a member count.
 * onCreateAdapterViewHolder inflates item_home_mvp into a RoomHolder, and onBindAdapterViewHolder
 * passes that position's entry from mDataList to bind. bind stores the room in mItem, and the
 * click listener reads mItem to log an event and open the room, passing from as the source.
 */
package com.global.live.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.live.view.AvatarView
import com.global.base.utils.ColorUtils
import com.global.base.utils.TBUtils
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLinearLayout

import org.json.JSONObject

class MvpRoomAdapter(context: Context) : HeaderAdapter<RoomJson>(context) {

    /**
     * Source tag passed to openRoom on every click; callers can overwrite it, and a holder reads
     * the current value at click time, not at bind time.
     */
    var from = "mvp_feed"
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<RoomJson> {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_mvp, parent, false)
        return RoomHolder(rootView)
    }


    /**
     * Inner class so it can reach mContext and from of the adapter.
     */
    inner class RoomHolder(itemView: View) : BaseViewHolder<RoomJson>(itemView) {
        /**
         * Written by bind and read by the click listener, so a click always acts on the room bound
         * last to this recycled holder.
         */
        var mItem: RoomJson? = null
        val avatar_view: AvatarView = itemView.findViewById(R.id.avatar_view)
        val avatar_view_two: AvatarView = itemView.findViewById(R.id.avatar_view_two)
        val iv_gender: ImageView = itemView.findViewById(R.id.iv_gender)
        val iv_gender_two: ImageView = itemView.findViewById(R.id.iv_gender_two)
        val iv_voice: SafeLottieAnimationView = itemView.findViewById(R.id.iv_voice)
        val fl_mic: View = itemView.findViewById(R.id.fl_mic)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_count: TextView = itemView.findViewById(R.id.tv_count)
        var fll_home_date: FilletLinearLayout = itemView.findViewById(R.id.fll_home_date)

        init {
            // Set once per holder, not per bind, so it must not capture item directly and goes
            // through mItem instead.
            itemView.setOnClickListener {
                mContext.liveEvent("click", "double_room_list", hashMapOf())
                val extra = JSONObject()
                extra.put(OpenRoomUtils.FOLLOW_MID, mItem?.member?.id)
                extra.put("source_type", "broadcast")
                extra.put("source_id", mItem?.broadcast_id)
                // If nothing has been bound yet, room_id falls back to 0L; with org.json, putting
                // a null value removes that key, so extra may lack FOLLOW_MID and source_id.
                OpenRoomUtils.openRoom(itemView.context, mItem?.room_id ?: 0L, from, extra)
            }
        }


        override fun bind(item: RoomJson?, position: Int) {
            mItem = item
            avatar_view.setAvatar(item?.member)
            tv_title.text = item?.title
            tv_name.text = item?.member?.name

            // Only gender 1 gets the female icon and tint; any other value, including a null
            // member, gets the male styling.
            if (item?.member?.gender == 1) {
                iv_gender.setImageResource(R.drawable.ic_mvp_female)
                fll_home_date.filletViewModel.setFillColor(ColorUtils.parseColor("#0DFC7AD9"))
            } else {
                iv_gender.setImageResource(R.drawable.ic_mvp_male)
                fll_home_date.filletViewModel.setFillColor(ColorUtils.parseColor("#0D4FA9FF"))
            }

            // When isNNNEmpty returns true, the mic badge is hidden and the second slot shows the
            // first entry of room_members with a fixed female icon; otherwise the second slot is
            // hidden and the badge background follows the host's gender.
            if (isNNNEmpty(item?.room_members)) {
                fl_mic?.visibility = View.INVISIBLE
                avatar_view_two?.visibility = View.VISIBLE
                iv_gender_two?.visibility = View.VISIBLE
                iv_gender_two?.setImageResource(R.drawable.ic_mvp_female)
                avatar_view_two.setAvatar(item?.room_members?.get(0))
            } else {
                fl_mic?.visibility = View.VISIBLE
                avatar_view_two?.visibility = View.INVISIBLE
                iv_gender_two?.visibility = View.INVISIBLE
                if (item?.member?.gender == 1) {
                    fl_mic?.setBackgroundResource(R.drawable.bg_mvp_female)
                } else {
                    fl_mic?.setBackgroundResource(R.drawable.bg_mvp_male)
                }
            }
            // Only live_on equal to 0 counts as off; a null or other value takes the live branch.
            if (mItem?.live_on == 0) {
                tv_count?.text = mContext.resources.getString(R.string.room_off)
                iv_voice?.visibility = View.INVISIBLE
                iv_voice?.cancelAnimation()
            } else {
                iv_voice?.visibility = View.VISIBLE
                iv_voice?.setAnimation("anim/live/voice.json")
                // repeat forever
                iv_voice?.repeatCount = -1
                iv_voice?.playAnimation()
                // A null member_cnt is shown as the formatted form of 0.
                tv_count?.text = TBUtils.getNumStyle(mItem?.member_cnt ?: 0L)
            }
        }
    }
}
