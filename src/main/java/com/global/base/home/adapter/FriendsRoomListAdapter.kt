/*
 * Binds each FeedFriendRoomJson to a friend-room card in a RecyclerView list.
 * onCreateAdapterViewHolder inflates item_friends_room and hands it to the GameHomeProxy holder
 * factory when one is set, otherwise to FriendRoomHolder. bind applies base colors, then fills
 * cover, frame, flag, name, type background, rocket badge, member counts, reason tag and card skin
 * from the item. The holders share two static values in the companion: currentTab, read when a
 * card is clicked, and reasonTagMap, read during binding, so a map set after binding only shows on
 * cards bound later. Because views are recycled, the setters reset visibility or images in their
 * empty branches too.
 */
package com.global.base.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.getDp
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.home.GameHomeProxy
import com.global.base.home.NestedSmallAvatarLayout
import com.global.base.json.live.FeedFriendRoomJson
import com.global.base.json.live.TagJson
import com.global.base.utils.ColorUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletLinearLayout

class FriendsRoomListAdapter(context: Context) : HeaderAdapter<FeedFriendRoomJson>(context) {

    companion object {

        /**
         * Read inside the click listener, not at bind time, so changing it later also changes the
         * action code sent by cards already on screen.
         */
        var currentTab: Int? = 0

        /**
         * Keyed by FeedFriendRoomJson.reason; when the map is null or has no entry for the reason,
         * the status icon gets a null url and the description gets null text.
         */
        public var reasonTagMap: HashMap<Int, TagJson>? = null

        /**
         * Text up to 10 characters is returned unchanged; anything longer keeps only its first 7
         * characters plus an ellipsis, so "ABCDEFGHIJKL" (12) becomes "ABCDEFG…" while a
         * 10-character name stays whole.
         */
        fun setTextWithEllipsis(text: String): String {
            var text = text
            if (text.length > 10) {
                text = text.substring(0, 7) + "…"
            }
            return text
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<FeedFriendRoomJson>?, position: Int) {
        // A null holder binds nothing; the item is taken from mDataList at the given position.
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<FeedFriendRoomJson> {
        // attachToRoot is false because RecyclerView attaches the returned holder's view itself.
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_friends_room, parent, false)
        // An installed factory takes precedence: the return inside let exits the whole method, so
        // FriendRoomHolder is built only when the factory is null.
        GameHomeProxy.gameFriendRoomHolder?.let {
            return it(itemView)
        }
        return FriendRoomHolder(itemView)
    }

    /**
     * 游戏公用样式holder
     * */
    open class FriendRoomHolder(itemView: View) : BaseViewHolder<FeedFriendRoomJson>(itemView) {
        /**
         * These views are looked up once per holder and are the ones recolored by setRoomStyle,
         * which subclasses can override.
         */
        val clRoomEntrance: FilletConstraintLayout = itemView.findViewById(R.id.cl_room_entrance)
        val tvRoomName: FakeBoldTextView = itemView.findViewById(R.id.tv_room_name)
        val tvRoomTip: FakeBoldTextView = itemView.findViewById(R.id.tv_room_tip)
        val tvLine: FakeBoldTextView = itemView.findViewById(R.id.tv_line_single)
        val tvRoomMemberCountMic: FakeBoldTextView = itemView.findViewById(R.id.tv_room_member_count_mic)
        val tvRoomMemberCountRoom: FakeBoldTextView = itemView.findViewById(R.id.tv_room_member_count_room)
        val nllMemeberHead: NestedSmallAvatarLayout = itemView.findViewById(R.id.nll_member_head)
        val llRoomStatus: FilletLinearLayout = itemView.findViewById(R.id.ll_room_status)
        val tvRoomStatusDescription: FakeBoldTextView = itemView.findViewById(R.id.tv_room_status_description)

        /**
         * 占位图
         * */
        open val placeAvatar: Int = com.global.resource.R.drawable.icon_placeholder_black_square

        /**
         * A null bean leaves every view as the previous binding left it.
         */
        override fun bind(bean: FeedFriendRoomJson?, position: Int) {
            bean?.let { item ->
                setRoomStyle()
                itemView.setOnClickListener {
                    // Maps the tab at click time to an action code, e.g. tab 2 gives 10019 and the
                    // source "Room_Related_FriendRoom_10019"; a null or unknown tab gives 0.
                    val action = when (currentTab) {
                        0 -> 10003
                        1 -> 10001
                        2 -> 10019
                        3 -> 10002
                        else -> 0
                    }
                    // A missing room_id is passed on as 0L.
                    HiyaBase.openRoomUtilsOpenRoom(itemView.context, item.room_id ?: 0L, "Room_Related_FriendRoom_${action}")
                }
                itemView.findViewById<ImgCardView>(R.id.iv_room_owner).loadImg(item.room_cover, placeAvatar)
                setCoverFrame(item)

                // The flag's corner radius is 1dp in pixels, raised to 1 when the conversion
                // truncates to 0 on low-density screens.
                itemView.findViewById<AppCompatImageView>(R.id.iv_region).glideLoad(item.flag, placeAvatar, arrayOf(
                        RoundedCorners(if (getDp(1).toInt() > 0) getDp(1).toInt() else 1)
                ), true)
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_name).text = item.room_name
                setRoomTypeCover(item)

                setRocketStatus(item)
                setRoomMemberInfo(item)
                setRoomTagInfo(item)
                setCardSkinBackground(item)
            }


        }

        private fun setCoverFrame(item: FeedFriendRoomJson) {
            // The frame view is hidden and its drawable cleared so a recycled card does not keep
            // the previous room's frame.
            if(item.cover_frame_1.isNullOrEmpty()){
                itemView.findViewById<AppCompatImageView>(R.id.iv_avatar_cover).visibility = View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.iv_avatar_cover).setImageDrawable(null)
            }else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_avatar_cover).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_avatar_cover).glideLoad(item.cover_frame_1)
            }
        }


        private fun setCardSkinBackground(item: FeedFriendRoomJson) {//卡片皮肤
            // Resource id 0 clears the skin image so a recycled card drops an earlier room's skin.
            if (item.card_skin_single.isNullOrEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_card_skin_single).setImageResource(0)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_card_skin_single).glideLoad(item.card_skin_single, null, arrayOf(
                        RoundedCorners(getDpInt(8))
                ))
            }
        }

        /**
         * 设置基础颜色
         * */
        open fun setRoomStyle() {
            //背景色
            clRoomEntrance.filletViewModel.setFillColor(ColorUtils.parseColor("#211F3B"))
            //标题文字颜色
            tvRoomName.setTextColor(ColorUtils.parseColor("#FFFFFF"))
            // Colors are ARGB hex strings; the leading pair sets transparency over the base white
            // text.
            tvRoomTip.setTextColor(ColorUtils.parseColor("#B3FFFFFF"))
            tvLine.setTextColor(ColorUtils.parseColor("#4DFFFFFF"))
            tvRoomMemberCountMic.setTextColor(ColorUtils.parseColor("#B3FFFFFF"))
            tvRoomMemberCountRoom.setTextColor(ColorUtils.parseColor("#B3FFFFFF"))
            //房间状态
            llRoomStatus.filletViewModel.setFillColor(ColorUtils.parseColor("#3BFFFFFF"))
            tvRoomStatusDescription.setTextColor(ColorUtils.parseColor("#FFFFFF"))
        }

        /**
         * 添加房间内成员的头像，数据加载
         * */
        open fun setRoomMemberCircle(item: FeedFriendRoomJson) {
            // friend_avatars is passed on as a nullable mutable list together with a fixed color
            // string and the item view's context.
            val avatarUrls = item.friend_avatars as MutableList<String>?
            val context = this@FriendRoomHolder.itemView.context
            nllMemeberHead.setAvatarsData(avatarUrls, "#1E1B30", context)
        }

        /**
         * 背景
         * */
        open fun setRoomTypeCover(item: FeedFriendRoomJson) {
            // Only TYPE_GAME and TYPE_GAME_MODE get the game background; every other type, null
            // included, gets the voice background.
            when (item.room_type) {
                HiyaBase.TYPE_GAME, HiyaBase.TYPE_GAME_MODE -> {//游戏房间
                    itemView.findViewById<RtlImageView>(R.id.iv_room_type_cover).setImageResource(com.global.resource.R.drawable.bg_game_single)
                }
                else -> {
                    itemView.findViewById<RtlImageView>(R.id.iv_room_type_cover).setImageResource(com.global.resource.R.drawable.bg_voice_single)
                }

            }
        }


        private fun setRocketStatus(item: FeedFriendRoomJson) {
            // Levels 1 to 3 each show their own badge; any other value, null included, hides the
            // rocket view.
            when (item.rocket_status) {
                1 -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv1)
                }
                2 -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).visibility =  View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv2)
                }
                3 -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).visibility =  View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).setImageResource(com.global.resource.R.drawable.ic_rocket_rank_lv3)
                }
                else -> {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_rocket).visibility =  View.GONE
                }
            }
        }

        /**
         * 根据推荐理由设置房间状态标签的图标和文案
         * */
        private fun setRoomTagInfo(item: FeedFriendRoomJson) {
            // The map is consulted twice, once for the icon url and once for the text, both looked
            // up by item.reason.
            Glide.with(itemView.context).load(reasonTagMap?.get(item.reason)?.url).into(itemView.findViewById<AppCompatImageView>(R.id.iv_room_status))
            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_status_description).text =reasonTagMap?.get(item.reason)?.content
        }

        /**
         * 是否有朋友在房间 ，人数拼接
         * 房间人数
         * 麦上人数
         * */
        private fun setRoomMemberInfo(item: FeedFriendRoomJson) {
            itemView.findViewById<RtlImageView>(R.id.iv_live_pag).setImageResource(com.global.resource.R.drawable.ic_home_member_icon)
            // Both counts are shown as their toString() form.
            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_mic).text =  item.on_mic_cnt.toString()
            itemView.findViewById<FakeBoldTextView>(R.id.tv_room_member_count_room).text =  item.member_cnt.toString()
            // With no friends in the room, a null count included, the owner's name is shown
            // shortened by setTextWithEllipsis and the tip uses Who_room with an empty argument;
            // otherwise the name is hidden and the tip reads in_the_room. Both branches then load
            // the friend avatars.
            if (item.friend_cnt == 0 || item.friend_cnt == null){
                itemView.findViewById<FakeBoldTextView>(R.id.tv_owner_name).visibility = View.VISIBLE
                itemView.findViewById<FakeBoldTextView>(R.id.tv_owner_name).text = setTextWithEllipsis(item.name ?: "")//房主名称
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tip).text = itemView.context.getString(com.global.resource.R.string.Who_room, "")
                setRoomMemberCircle(item)
            } else {
                itemView.findViewById<FakeBoldTextView>(R.id.tv_owner_name).visibility = View.GONE
                itemView.findViewById<FakeBoldTextView>(R.id.tv_room_tip).text = itemView.context.getString(com.global.resource.R.string.in_the_room)
                setRoomMemberCircle(item)
            }
        }
    }
}
