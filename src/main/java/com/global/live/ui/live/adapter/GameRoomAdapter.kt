/*
 * Shows game rooms as a list of cards, each with a cover, title, lock, cover frame, a waiting or
 * playing status and up to four player seats. The adapter inflates item_game_room, and RoomHolder
 * fills each card from a RoomJson on bind, storing it in mItem. A click listener, set once per
 * holder, reads mItem at tap time and opens the room through OpenRoomUtils with a join-game flag.
 * It passes the adapter's from value as the source.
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
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.base.utils.ColorUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletImageView
import org.json.JSONObject

/**
 * 游戏房间列表适配
 */
class GameRoomAdapter(context: Context) : HeaderAdapter<RoomJson>(context) {
    /**
     * Source label passed to OpenRoomUtils.openRoom on each card tap. It is read at click time, so
     * a caller may change it after creating the adapter.
     */
    var from = "live_page"

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, pos: Int): BaseViewHolder<RoomJson> {
        return RoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_room, parent, false))
    }


    inner class RoomHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        /**
         * Item bound last. The click listener in init relies on bind storing it here before any
         * tap.
         */
        var mItem:RoomJson? = null
        override fun bind(item: RoomJson?, pos: Int) {
            mItem = item
            //封面
            if (item?.cover != null && item?.cover!!.isNotEmpty()) {
                itemView.findViewById<WebImageView>(R.id.wiv_cover).setImageURI(item.cover)
            } else {
                itemView.findViewById<WebImageView>(R.id.wiv_cover).setImageURI(item?.member?.avatar_urls?.lowResolution)
            }
            //标题
            itemView.findViewById<FakeBoldTextView>(R.id.tv_title).text = item?.title
            //有密码
            if (item?.has_password == true) {
                itemView.findViewById<FilletImageView>(R.id.iv_lock).visibility = View.VISIBLE
            } else {
                itemView.findViewById<FilletImageView>(R.id.iv_lock).visibility = View.GONE
            }
            // The frame overlay is loaded as WebP through GlideLoader. It is hidden with GONE when
            // cover_frame is null or empty.
            if (item?.cover_frame != null && item.cover_frame!!.isNotEmpty()) {
                itemView.findViewById<ImageView>(R.id.wiv_cover_ext).visibility = View.VISIBLE
                GlideLoader.loadWebP(itemView.findViewById(R.id.wiv_cover_ext), mItem?.cover_frame)
            } else {
                itemView.findViewById<ImageView>(R.id.wiv_cover_ext).visibility = View.GONE
            }

            //房间状态
            if (item?.ludo_info?.status != 1) {
                itemView.findViewById<ImageView>(R.id.iv_game_room_status).setImageResource(R.drawable.ic_game_room_status_red)
                itemView.findViewById<TextView>(R.id.tv_game_room_status).setTextColor(ColorUtils.parseColor("#FF2970"))
                itemView.findViewById<TextView>(R.id.tv_game_room_status).setText(R.string.WAITING)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_game_room_status).setImageResource(R.drawable.ic_game_room_status_blue)
                itemView.findViewById<TextView>(R.id.tv_game_room_status).setTextColor(ColorUtils.parseColor("#3A8EFF"))
                itemView.findViewById<TextView>(R.id.tv_game_room_status).setText(R.string.PLAYING)
            }
            //游戏玩家列表
            val list = item?.ludo_info?.players
            // Fills four seats in order. Seat k gets player k's avatar when the list has at least
            // k entries, and the seat placeholder otherwise. For example, two players give avatars
            // in seats 1 and 2 and placeholders in seats 3 and 4. Players past the fourth are not
            // shown. Every seat is set on each bind, so recycled cards lose old avatars.
            if (!list.isNullOrEmpty()) {
                itemView.findViewById<WebImageView>(R.id.win_player1).setImageURI(list[0].avatar_url)
                if (list.size > 1) {
                    itemView.findViewById<WebImageView>(R.id.win_player2).setImageURI(list[1].avatar_url)
                    if (list.size > 2) {
                        itemView.findViewById<WebImageView>(R.id.win_player3).setImageURI(list[2].avatar_url)
                        if (list.size > 3) {
                            itemView.findViewById<WebImageView>(R.id.win_player4).setImageURI(list[3].avatar_url)
                        } else {
                            itemView.findViewById<WebImageView>(R.id.win_player4).setImageResource(R.drawable.ic_game_room_list_seat)
                        }
                    } else {
                        itemView.findViewById<WebImageView>(R.id.win_player3).setImageResource(R.drawable.ic_game_room_list_seat)
                        itemView.findViewById<WebImageView>(R.id.win_player4).setImageResource(R.drawable.ic_game_room_list_seat)
                    }
                } else {
                    itemView.findViewById<WebImageView>(R.id.win_player2).setImageResource(R.drawable.ic_game_room_list_seat)
                    itemView.findViewById<WebImageView>(R.id.win_player3).setImageResource(R.drawable.ic_game_room_list_seat)
                    itemView.findViewById<WebImageView>(R.id.win_player4).setImageResource(R.drawable.ic_game_room_list_seat)
                }

            } else {
                // An empty or null player list leaves all four seats as placeholders.
                itemView.findViewById<WebImageView>(R.id.win_player1).setImageResource(R.drawable.ic_game_room_list_seat)
                itemView.findViewById<WebImageView>(R.id.win_player2).setImageResource(R.drawable.ic_game_room_list_seat)
                itemView.findViewById<WebImageView>(R.id.win_player3).setImageResource(R.drawable.ic_game_room_list_seat)
                itemView.findViewById<WebImageView>(R.id.win_player4).setImageResource(R.drawable.ic_game_room_list_seat)
            }

        }

        /**
         * The listener is set once per holder rather than in bind, so the tap handler reads
         * whatever mItem holds at the moment of the tap.
         */
        init {
            view.setOnClickListener {
                // Both branches set JOIN_GAME to 1. A show_box_icon of 1 also adds type 2 to the
                // extras. A null item or room_id opens room 0.
                if (mItem?.show_box_icon == 1) {

                    val jsonObject = JSONObject()
                    jsonObject.put("type", 2)
                    jsonObject.put(OpenRoomUtils.JOIN_GAME, 1)

                    OpenRoomUtils.openRoom(view.context, mItem?.room_id
                            ?: 0L, from, jsonObject)
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put(OpenRoomUtils.JOIN_GAME, 1)

                    OpenRoomUtils.openRoom(view.context, mItem?.room_id
                            ?: 0L, from, jsonObject)
                }
            }
        }

    }

}
