/*
 * Shows RoomJson entries as two kinds of cards. Room cards show the host's avatar, a gender tint,
 * mic state, seat icons per gender and the first theme tag. Guide cards ask the current user to
 * fill in their profile. getViewType picks the card kind from item.ext, and
 * onCreateAdapterViewHolder inflates the matching layout. Each holder's bind stores the item in
 * mItem, so the click listener set once in init acts on whatever item the recycled view now shows.
 */
package com.global.live.ui.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.date.OpenMatchUtils
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.user.EditInfoActivity
import com.global.base.utils.ColorUtils
import com.global.live.utils.OpenPerfectUserUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import org.json.JSONObject

class DateUserAdapter(context: Context) : HeaderAdapter<RoomJson>(context) {

    /**
     * Source label passed to OpenRoomUtils.openRoom when a room card is tapped; defaults to
     * "live_page".
     */
    var from: String = "live_page"

    // Items whose ext is 1 or 2 are shown as guide cards instead of rooms
    override fun getViewType(position: Int): Int {
        val item = mDataList[position];
        if (item.ext is Int && item.ext == 1) {
            return 1;
        }
        if (item.ext is Int && item.ext == 2) {
            return 2
        }
        // Any other ext, including null or a non-Int value, falls back to the base type, which
        // onCreateAdapterViewHolder turns into a room card.
        return super.getViewType(position)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RoomJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<RoomJson> {
        // Both guide kinds share one layout; GuideHolder chooses its text and click action from
        // ext when it binds.
        if (viewType == 1 || viewType == 2) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_date_guide, parent, false)
            return GuideHolder(view)
        } else {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_date, parent, false)
            return RoomHolder(view)
        }
    }

    inner class RoomHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        val avatar_view: AvatarView = view.findViewById(R.id.avatar_view)
        val iv_mic: ImageView = view.findViewById(R.id.iv_mic)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        var userGenderAndVipLayout: UserGenderAndVipLayout =
            view.findViewById(R.id.userGenderAndVipLayout)
        var tv_user_theme: FilletTextView = view.findViewById(R.id.tv_user_theme)

        var ll_user_container: LinearLayout = view.findViewById(R.id.ll_user_container)
        var fll_home_date: FilletLinearLayout = view.findViewById(R.id.fll_home_date)

        /**
         * Read by the click listener, which is attached once in init, so a tap uses the item bound
         * last rather than the one present when the holder was created.
         */
        var mItem: RoomJson? = null

        override fun bind(item: RoomJson?, position: Int) {
            this.mItem = item
            avatar_view.setAvatar(item?.member)
            tv_name.text = item?.title

            userGenderAndVipLayout.setAristocracy(item?.member?.aristocracy)
            // Only gender 1 gets the second tint and gender 1; every other value, including a
            // missing member or gender, gets the first tint and is shown as gender 2.
            if (item?.member?.gender == null || item.member?.gender != 1) {
                fll_home_date.filletViewModel.fillColor = ColorUtils.parseColor("#0D4FA9FF")
                userGenderAndVipLayout.setGender(2, item?.member?.birth)
            } else {
                fll_home_date.filletViewModel.fillColor = ColorUtils.parseColor("#0DFC7AD9")
                userGenderAndVipLayout.setGender(1, item?.member?.birth)
            }
            userGenderAndVipLayout.updateView()
            if (item?.member?.on_mic == true) {
                iv_mic.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row keeps the same
                // width whether or not the host is on mic.
                iv_mic.visibility = View.INVISIBLE
            }

            if(item != null) {
                val mic_count = item.mic_count
                // Only a two-element list is used: index 0 gives the ic_date_girl count and index
                // 1 the ic_date_boy count, with null entries counted as 0. For [2, 3] the
                // container is cleared, then gets 2 girl icons followed by 3 boy icons, each 14dp
                // square.
                if(mic_count != null && mic_count.size == 2) {
                    val man_count = mic_count.get(0)
                    var woman_count = mic_count.get(1)
                    ll_user_container.removeAllViews()
                    for(i in 0 until (man_count?:0)) {
                        var imageView = ImageView(mContext)
                        val params = LinearLayout.LayoutParams(UIUtils.dpToPx(14f),
                            UIUtils.dpToPx(14f))
                        imageView.setImageResource(R.drawable.ic_date_girl)
                        ll_user_container.addView(imageView, params)
                    }
                    for(i in 0 until (woman_count?:0)) {
                        var imageView = ImageView(mContext)
                        val params = LinearLayout.LayoutParams(UIUtils.dpToPx(14f),
                            UIUtils.dpToPx(14f))
                        imageView.setImageResource(R.drawable.ic_date_boy)
                        ll_user_container.addView(imageView, params)
                    }
                }
            }

            // Only the first theme is shown; a null or empty list hides the tag with GONE.
            if (mItem?.theme_list != null && !mItem?.theme_list.isNullOrEmpty()) {
                tv_user_theme.visibility = View.VISIBLE
                tv_user_theme.text = mItem?.theme_list?.get(0)?.name
                val color = mItem?.theme_list?.get(0)?.color
                // Each color is applied only when non-empty; otherwise the fill or text color
                // already set on this view stays.
                if (!TextUtils.isEmpty(color)) {
                    tv_user_theme.filletViewModel.fillColor = Color.parseColor(color)
                }
                val txt_color = mItem?.theme_list?.get(0)?.txt_color
                if (!TextUtils.isEmpty(txt_color)) {
                    tv_user_theme.setTextColor(Color.parseColor(txt_color))
                }
            } else {
                tv_user_theme.visibility = View.GONE
            }
        }

        init {
            // With no bound item the room id falls back to 0L. The JSON carries the host's member
            // id under FOLLOW_MID and the broadcast id as the source.
            itemView.setOnClickListener {
                val info = JSONObject()
                info.put(OpenRoomUtils.FOLLOW_MID, mItem?.member?.id)
                info.put("source_type", "broadcast")
                info.put("source_id", mItem?.broadcast_id)
                OpenRoomUtils.openRoom(itemView.context, mItem?.room_id?:0L, from, info)

            }
        }
    }

    inner class GuideHolder(view: View) : BaseViewHolder<RoomJson>(view) {
        val avatar_view: AvatarView = view.findViewById(R.id.avatar_view)
        val tv_text: TextView = view.findViewById(R.id.tv_text)
        var mItem: RoomJson? = null

        override fun bind(item: RoomJson?, position: Int) {
            this.mItem = item
            // ext 1 shows the plain prompt. ext 2 inserts the reward from LiveConfig into the
            // string, using 0 when it is unset.
            if (item?.ext is Int) {
                if (item?.ext == 1) {
                    tv_text.text = mContext.resources.getString(R.string.Enrich_personal_data)
                } else if (item?.ext == 2) {
                    tv_text.text = mContext.resources.getString(R.string.Enrich_your_information_get_an_extra, (LiveConfig.liveConfig.impression_enrich_reward ?: 0).toString())
                }
            }

            // The avatar is always the logged-in user's, never the item's member.
            avatar_view.setAvatar(AccountManager.getInstance().userInfo)

        }

        init {
            itemView.setOnClickListener {
                if (mItem?.ext is Int) {
                    if (mItem?.ext == 1) {
                        EditInfoActivity.open(mContext, false)
                    } else if (mItem?.ext == 2) {
                        // mContext is cast to Activity, so an ext 2 tap needs the adapter to have
                        // been built with an Activity context or the cast throws. Matching opens
                        // only when the callback reports code 1.
                        OpenPerfectUserUtils.open(mContext as Activity, 7, { code: Int, message: String ->
                            if (code == 1) {
                                OpenMatchUtils.openMatch(mContext)
                            }
                        })
                    }
                }
            }
        }
    }
}
