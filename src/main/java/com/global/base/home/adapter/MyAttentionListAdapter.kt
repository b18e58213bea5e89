/*
 * Shows a list of rooms tied to the user's relations, with one holder per row built from an
 * inflated item layout. onCreateAdapterViewHolder uses the holder factory from GameHomeProxy if
 * one is set, and otherwise falls back to AttentionHeadHolder. onBindAdapterViewHolder then hands
 * each row's RelationRoomJson to that holder's bind. Bind reads the shared companion reasonTagMap
 * to pick each row's tip icon and description, rebuilds the friend-avatar strip, and sets a click
 * that opens the room.
 */
package com.global.base.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.GlideGradientCircleWithBorder
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.home.GameHomeProxy
import com.global.base.json.live.RelationRoomJson
import com.global.base.json.live.TagJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.widget.FakeBoldTextView

import org.json.JSONObject

/**
 *  我的关注房间适配器
 */
class MyAttentionListAdapter(context: Context) :
    HeaderAdapter<RelationRoomJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RelationRoomJson> {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_my_attention_room, parent, false
        )
        // The cast is unchecked because AttentionHeadHolder is typed on a nullable
        // RelationRoomJson.
        return (GameHomeProxy.gameHotMyAttentionHolder?.invoke(view)
            ?: AttentionHeadHolder(view)) as BaseViewHolder<RelationRoomJson>

    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RelationRoomJson>?, position: Int) {
        // If the holder is null, nothing is bound.
        holder?.bind(mDataList[position], position)
    }

    companion object {
        /**
         * Shared by every adapter instance. While it is null or has no entry for a reason, rows
         * show no tip icon, and their description is only the count prefix.
         */
        var reasonTagMap: HashMap<Int, TagJson?>? = null//key 是推荐原因，value 是对应标签
    }


    open class AttentionHeadHolder(view: View) : BaseViewHolder<RelationRoomJson?>(view) {
        /**
         * Open so that subclasses can change the placeholder shown while an avatar loads.
         */
        open val avatarPlaceHolder = com.global.resource.R.drawable.ic_post_item_place_ava
        val tvFriendName: FakeBoldTextView = itemView.findViewById(R.id.tv_friend_name)
        val tvRoomDescribe: FakeBoldTextView = itemView.findViewById(R.id.tv_room_describe)


        init {
            // This runs during base construction, so an override runs before the subclass's own
            // properties are initialised.
            setHolderStyle()
        }

        override fun bind(item: RelationRoomJson?, position: Int) {
            item?.run {
                tvFriendName.text = name
                itemView.findViewById<ImageView>(R.id.iv_room_tip).glideLoad(reasonTagMap?.get(reason)?.url)
                setFriendAvatar(friend_avatars)
                val prefixString = when (reason) {
                    // Only reason 3 gets a count prefix, and only when there is more than one
                    // friend. For example, friend_cnt 4 gives "4 " before the tag content, while
                    // null or 1 gives nothing.
                    3 -> if ((friend_cnt ?: 0) > 1) "$friend_cnt " else ""
                    else -> ""
                }
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_describe).text =
                    prefixString + (reasonTagMap?.get(reason)?.content ?: "")
                // Built fresh on each bind and captured by the click lambda, so the type and
                // reason sent with the open call match the currently bound item.
                val object1 = JSONObject()
                object1.put("type", type)
                object1.put("reason", reason)
                // Each bind replaces the previous listener, so a recycled view opens its current
                // room. A null room_id is passed as 0.
                itemView.findViewById<LinearLayout>(R.id.ll_friend_head).setOnClickListener {
                    HiyaBase.openRoomUtilsOpenRoom(
                        itemView.context, room_id ?: 0,
                        "Room_Hot_Recommended_FriendRoom_0",
                        object1
                    )
                }
            }
        }

        open fun setHolderStyle() {
            tvFriendName.setTextColor(ColorUtils.parseColor("#FFFFFF"))
            tvRoomDescribe.setTextColor(ColorUtils.parseColor("#CC4DBEFF"))
        }

        /**
         * 设置方下房间头像
         */
        private fun setFriendAvatar(friendAvatars: ArrayList<String>?) {
            // Clears avatars left over from an earlier bind of a recycled view before new ones are
            // added.
            if (itemView.findViewById<LinearLayout>(R.id.ll_friend_head).childCount > 0) itemView.findViewById<LinearLayout>(
                R.id.ll_friend_head
            )
                .removeAllViews()

            //设置root宽度
            itemView.findViewById<LinearLayout>(R.id.cl_root).layoutParams.width =
                (if (friendAvatars?.size == 1) 68.dp else 93.dp).toInt()
            // A null list leaves the strip empty, after the width has already been set.
            if (friendAvatars == null) return
            friendAvatars.forEachIndexed { index, roomAvatar ->
                val avatarLayout = LayoutInflater.from(itemView.context).inflate(
                    R.layout.view_room_freind_avatar,
                    itemView.findViewById(R.id.ll_friend_head),
                    false
                )
                // Loads a transparent drawable through a circle crop and gradient border, which
                // draws only the ring into the separate border view of each avatar.
                Glide.with(itemView.context).load(com.global.resource.R.drawable.bg_transparent)
                    .transform(CircleCrop(), GlideGradientCircleWithBorder(
                        1.5f.dp, intArrayOf(
                            ColorUtils.parseColor("#D98DFF"),
                            ColorUtils.parseColor("#9226FE")
                        )
                    )).into(avatarLayout.findViewById<AppCompatImageView>(R.id.iv_shader_broder))
                avatarLayout.findViewById<ImageView>(R.id.iv_friend_avatar)
                    .glideLoad(roomAvatar, avatarPlaceHolder, CircleCrop(), isNotSetWidth = true)
                if (index == 1) {
                    // Only the second avatar gets this negative 32dp margin. The third and later
                    // avatars keep their normal spacing.
                    avatarLayout.setMargin(-32.dp.toInt())
                }
                itemView.findViewById<LinearLayout>(R.id.ll_friend_head)
                    .addView(avatarLayout)
            }
        }
    }

}
