/*
 * Binds search results of three kinds (rooms, users and families) into one list, choosing a row
 * layout from each item's type and drawing a section title only where a run of one type begins.
 * The adapter maps type 1 to a room row, 2 to a family row and every other value to a user row;
 * each holder keeps the bound sub-object in its own mItem so its click listeners, set once in
 * init, act on whatever was bound last. Room and user rows open a room or a profile; family rows
 * can also send a join request through FamilyApi and redraw their join button from the reply.
 */
package com.global.live.ui.search

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.family.FamilyApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.event.CreateFamilyEvent
import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.ext.setTextColorRes
import com.global.live.ui.live.net.json.RoomJson
import com.global.live.ui.live.net.json.SearchItemJson
import com.global.base.json.live.StatusJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.user.UserDetails2Activity
import com.global.base.utils.DateUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.OfficialUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.LevelTextView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.user.GendeLinearLayout
import com.global.live.widget.user.UserGradeTextLayout
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Rows come from mDataList, indexed by the position the base adapter passes to
 * onBindAdapterViewHolder.
 */
class SearchRoomUserAdapter(context: Context) :
    HeaderAdapter<SearchItemJson>(context) {
    /**
     * Created on first use, so only a tap on a family join button ever builds the API object.
     */
    private val familyApi by lazy { FamilyApi() }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<SearchItemJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * The item's own type is the view type, so the choice of holder below depends only on the
     * value the search result carries.
     */
    override fun getViewType(position: Int): Int {
        return mDataList[position].type
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<SearchItemJson> {
        when (viewType) {
            1 -> {
                return SearchRoomHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_search_room,
                        parent, false
                    )
                )
            }
            2 -> {
                return SearchFamilyHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_search_family,
                        parent, false
                    )
                )
            }
        }
        // Fallback for any type that is neither 1 nor 2, including 0, so a result with an unknown
        // type is still drawn, using the user layout.
        return SearchUserHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_search_user,
                parent, false
            )
        )
    }

    /**
     * Shared base for all three rows; every subclass calls super.bind first so the section title
     * is settled before its own fields are filled.
     */
    abstract inner class BaseSearchHolder(view: View) :
        BaseViewHolder<SearchItemJson>(view) {
        /**
         * Each of the three layouts must contain a view with this id, or findViewById returns null
         * and the non-null property fails when the holder is built.
         */
        val tv_search_title: View = view.findViewById<View>(R.id.tv_search_title)
        override fun bind(item: SearchItemJson?, position: Int) {
            var position = position
            // Position 0 always shows the title; a later row shows it only when its type differs
            // from the row before it. For types [1, 1, 0, 2] titles appear at positions 0, 2 and
            // 3, so the list is expected to be grouped by type, or titles repeat.
            if (position != 0) {
                //与上一条同类型时隐藏标题
                position -= 1
                val type = data[position].type
                // A null item never matches, so it keeps the title visible.
                if (item != null && type == item.type) {
                    tv_search_title.visibility = View.GONE
                    return
                }
            }
            // Set explicitly because recycled holders may still carry GONE from an earlier
            // binding.
            tv_search_title.visibility = View.VISIBLE
        }
    }

    inner class SearchRoomHolder(view: View) :
        BaseSearchHolder(view) {
        /**
         * Kept so the click listener in init opens the room bound most recently, not the one
         * present when the holder was created.
         */
        var mItem: RoomJson? = null
        val cl_search_root: View? = view.findViewById<View>(R.id.cl_search_root)
        val wiv_cover: WebImageView = view.findViewById<WebImageView>(R.id.wiv_cover)
        val tv_user_theme: TextView = view.findViewById<TextView>(R.id.tv_user_theme)
        val tv_title: TextView = view.findViewById<TextView>(R.id.tv_title)
        var tv_name: TextView = view.findViewById<TextView>(R.id.tv_name)
        var iv_gender: ImageView = view.findViewById<ImageView>(R.id.iv_gender)
        var tv_count: TextView = view.findViewById<TextView>(R.id.tv_count)
        var iv_voice: SafeLottieAnimationView = view.findViewById(R.id.iv_voice)
        var ll_tag: View = view.findViewById(R.id.ll_tag)
        var iv_right_tag: WebImageView = view.findViewById(R.id.iv_right_tag)
        var wiv_region: WebImageView = view.findViewById(R.id.wiv_region)
        var iv_turntable: ImageView = view.findViewById(R.id.iv_turntable)
        var tv_level: LevelTextView = view.findViewById(R.id.tv_level)
        var tag_card_view: View = view.findViewById(R.id.tag_card_view)

        var iv_lock: View = view.findViewById<View>(R.id.iv_lock)

        // 头像框
        var wiv_cover_ext: ImageView = view.findViewById(R.id.wiv_cover_ext)
        var iv_rocket_status: ImageView = view.findViewById(R.id.iv_rocket_status)
        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            mItem = item?.room_info
            // With no room cover, the owner's low-resolution avatar is used instead.
            if (!mItem?.cover.isNullOrEmpty()) {
                wiv_cover.setImageURI(mItem?.cover)
            } else {
                wiv_cover.setImageURI(mItem?.member?.avatar_urls?.lowResolution)
            }
            // At most one activity badge is shown, in this order of priority: red packet, PK from
            // pk_info, turntable, scoreboard, box, then room pk_status. A room with both
            // red_packet_status 1 and turntable_status 1 shows only the red packet icon.
            if (mItem?.red_packet_status == 1) {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_red_packet_list)
            } else if (mItem?.pk_info?.status == 1) {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_pk_list)
            } else if (mItem?.turntable_status == 1) {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_turntable_list)
            } else if (mItem?.scoreboard_status == 1) {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_score_list)
            } else if (mItem?.show_box_icon == 1) {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_box_list)
            } else if (item?.room_info?.pk_status == 1) {
                iv_turntable.visibility = View.VISIBLE
                iv_turntable.setImageResource(R.drawable.ic_pk_room_list)
            } else {
                iv_turntable.visibility = View.GONE
            }
            // Rocket levels 1 to 3 each have their own drawable; null, 0 or any other value hides
            // the icon.
            when (mItem?.rocket_status) {
                1 -> {
                    iv_rocket_status.setImageResource(R.drawable.ic_room_list_rocket1)
                    iv_rocket_status.visibility = View.VISIBLE
                }
                2 -> {
                    iv_rocket_status.setImageResource(R.drawable.ic_room_list_rocket2)
                    iv_rocket_status.visibility = View.VISIBLE
                }
                3 -> {
                    iv_rocket_status.setImageResource(R.drawable.ic_room_list_rocket3)
                    iv_rocket_status.visibility = View.VISIBLE
                }
                else -> {
                    iv_rocket_status.visibility = View.GONE
                }
            }


            // Only the first theme is displayed; its background and text colours are applied only
            // when the colour strings are non-empty.
            if (mItem?.theme_list.isNullOrEmpty()) {
                tag_card_view.visibility = View.GONE
            } else {
                tag_card_view.visibility = View.VISIBLE
                tv_user_theme.text = mItem?.theme_list?.get(0)?.name
                if (!TextUtils.isEmpty(mItem?.theme_list?.get(0)?.color)) {
                    ll_tag.setBackgroundColor(Color.parseColor(mItem?.theme_list?.get(0)?.color))
                }
                if (!TextUtils.isEmpty(mItem?.theme_list?.get(0)?.txt_color)) {
                    tv_user_theme.setTextColor(Color.parseColor(mItem?.theme_list?.get(0)?.txt_color))
                }
            }
            // The tag image is visible only when tag_url is non-empty.
            if (mItem?.tag_url.isNullOrEmpty()) {
                iv_right_tag.visibility = View.GONE
                iv_right_tag.setImageURI(mItem?.tag_url)
            } else {
                iv_right_tag.visibility = View.VISIBLE
                iv_right_tag.setImageURI(mItem?.tag_url)
            }
            // A room without room_exp is shown as level 0.
            tv_level.setData(mItem?.room_exp?.level ?: 0)
            wiv_region.setImageURI(mItem?.flag?.url)
            tv_title.text = mItem?.title
            tv_name.text = mItem?.member?.name
            // Only an explicit live_on of 0 hides the member count and voice animation; null,
            // including an unbound room, takes the live branch. INVISIBLE keeps their space in the
            // layout, and cancelAnimation stops a loop left running by an earlier binding.
            if (mItem?.live_on == 0) {
                tv_count.visibility = View.INVISIBLE
                iv_voice.visibility = View.INVISIBLE
                iv_voice.cancelAnimation()
            } else {
                tv_count.visibility = View.VISIBLE
                iv_voice.visibility = View.VISIBLE
                // The Lottie animation is reloaded and restarted on every bind and loops until the
                // row is bound to a room that is not live.
                iv_voice.setAnimation("anim/live/voice.json")
                iv_voice.setRepeatCount(LottieDrawable.INFINITE)
                iv_voice.playAnimation()
                // A missing member_cnt is formatted as 0.
                tv_count.text = TBUtils.getNumStyle(mItem?.member_cnt ?: 0L)
            }

            // has_password is nullable, so only true shows the lock.
            if (mItem?.has_password == true) {
                iv_lock.visibility = View.VISIBLE
            } else {
                iv_lock.visibility = View.GONE
            }
            // The frame is loaded through GlideLoader as WebP and hidden when the room has no
            // cover_frame.
            if (mItem != null && !mItem!!.cover_frame.isNullOrEmpty()) {
                wiv_cover_ext.visibility = View.VISIBLE
                GlideLoader.loadWebP(wiv_cover_ext, mItem?.cover_frame)
            } else {
                wiv_cover_ext.visibility = View.GONE
            }
        }

        init {
            cl_search_root?.setOnClickListener(View.OnClickListener {
                // Rooms without the box icon open with only the room id and the search_page
                // source; a missing room id is passed as 0.
                if (mItem?.show_box_icon != 1) {
                    OpenRoomUtils.openRoom(view.context, mItem?.room_id ?: 0L, "search_page")
                } else {
                    //显示宝箱图标的房间带上 type 参数
                    val jsonObject = JSONObject()
                    jsonObject.put("type", 2)
                    OpenRoomUtils.openRoom(view.context, mItem?.room_id ?: 0L, "search_page", jsonObject)
                }
            })
        }
    }

    inner class SearchUserHolder(view: View) :
        BaseSearchHolder(view) {
        /**
         * Set in bind and read by both click listeners in init.
         */
        var mItem //数据源
                : MemberJson? = null
        var ll_search_root: View? = view.findViewById(R.id.ll_search_root)
        var avatar_view //头像
                : AvatarView = view.findViewById(R.id.avatar_view)
        var wiv_avatar_ext: WebImageView = view.findViewById(R.id.wiv_avatar_ext)

        var tv_name //用户名字
                : UserGradeTextLayout = view.findViewById(R.id.tv_name)
        var gendeLinearLayout: GendeLinearLayout = view.findViewById(R.id.gendeLinearLayout)
        var userGenderAndVipLayout: UserGenderAndVipLayout =
            view.findViewById(R.id.userGenderAndVipLayout)

        /**
         * Declared without an initializer and assigned in init, which runs before any bind can
         * reach it.
         */
        var iv_voice: SafeLottieAnimationView

        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            // A result without a member is bound with no user data.
            mItem = item?.member
            // The avatar and name are set even when mItem is null, so the row is still drawn
            // without user data.
            avatar_view.setAvatar(mItem)
            val name = mItem?.name
            val live_privilege = mItem?.live_privilege
            val profile = live_privilege?.profile
            tv_name.setNick(name, profile, R.color.CT_1)
            // Gender and age are set only when birth is known; birth is in seconds and is
            // converted to milliseconds, so 946684800 becomes 946684800000 before the age is
            // computed.
            if (mItem?.birth != null) {
                gendeLinearLayout.setGender(
                    mItem?.gender ?: 0,
                    DateUtils.getAgeFromBirthTime(mItem?.birth!! * 1000L)
                )
            }

            userGenderAndVipLayout.setOfficial(OfficialUtils.isOfficial(mItem?.id))
            userGenderAndVipLayout.setAristocracy(mItem?.aristocracy)
            userGenderAndVipLayout.setCountry(mItem?.flag)
            // Only one of the two levels is shown, whichever has the higher id; a missing level
            // counts as 0 and a tie shows wealth. With wealth id 3 and charm id 7, only the charm
            // level is set and wealth is cleared to null.
            if ((item?.member?.wealth_level?.id ?: 0L) >= (item?.member?.charm_level?.id ?: 0L)) {
                userGenderAndVipLayout.setWealthLevel(item?.member?.wealth_level)
                userGenderAndVipLayout.setCharmLevel(null)
            } else {
                userGenderAndVipLayout.setCharmLevel(item?.member?.charm_level)
                userGenderAndVipLayout.setWealthLevel(null)
            }
            userGenderAndVipLayout.setNewUser(mItem?.is_new_user)
            userGenderAndVipLayout.setGender(mItem)
            userGenderAndVipLayout.updateView()
            // A non-null show_room makes the voice animation visible, and it then doubles as a
            // shortcut into that room through the listener in init.
            if (mItem?.show_room != null) {
                iv_voice.visibility = View.VISIBLE
                iv_voice.setAnimation("anim/user_live.json")
                iv_voice.setRepeatCount(LottieDrawable.INFINITE)
                iv_voice.playAnimation()
            } else {
                iv_voice.visibility = View.INVISIBLE
                iv_voice.cancelAnimation()
            }
        }

        init {
            iv_voice = view.findViewById(R.id.iv_voice)
            // Opens the profile with source value 7, then finishes the hosting activity when the
            // adapter's context is one, so the search screen closes behind the profile.
            ll_search_root?.setOnClickListener { v: View? ->
                UserDetails2Activity.open(
                    mContext,
                    mItem?.id ?: 0L,
                    7
                )
                if (mContext is Activity) {
                    (mContext as Activity).finish()
                }
            }
            iv_voice.setOnClickListener(View.OnClickListener {
                // Taps on an INVISIBLE icon cannot arrive, but this guard also covers a row
                // rebound to a user who left the room.
                if (mItem?.show_room == null) {
                    return@OnClickListener
                }
                OpenRoomUtils.openRoom(view.context, mItem?.show_room?.room_id ?: 0L, "search_page")
            })
        }
    }

    /**
     * One listener serves both the whole row and the join button; onClick tells them apart by
     * comparing the clicked view with fll_join.
     */
    inner class SearchFamilyHolder(view: View) :
        BaseSearchHolder(view), View.OnClickListener {

        var mItem: FamilyBaseInfoJson? = null
        var ll_search_root: View? = itemView.findViewById(R.id.ll_search_root)
        var wiv_cover: WebImageView = itemView.findViewById(R.id.wiv_cover)
        var tv_family_title: TextView = itemView.findViewById(R.id.tv_family_title)
        var tv_family_join_num: TextView = itemView.findViewById(R.id.tv_family_join_num)
        var tv_show_content: TextView = itemView.findViewById(R.id.tv_show_content)
        var fll_join: FilletLinearLayout = itemView.findViewById(R.id.fll_join)
        var tv_join: TextView = view.findViewById(R.id.tv_join)
        var iv_join: ImageView = view.findViewById(R.id.iv_join)
        var wiv_family_icon: WebImageView = itemView.findViewById<WebImageView>(R.id.wiv_family_icon)

        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            mItem = item?.family
            wiv_cover.setImageURI(mItem?.cover?.lowResolution)
            tv_family_title.text = mItem?.name
            // Shows current over maximum members, e.g. 12/50; missing counts print as 0.
            tv_family_join_num.text = "${mItem?.cur_cnt ?: 0}/${mItem?.max_cnt ?: 0}"
            // Description is always visible, with an empty string when desc is null.
            tv_show_content.visibility = View.VISIBLE
            tv_show_content.text = mItem?.desc ?: ""
            if (!mItem?.level_info?.icon.isNullOrEmpty()) {
                wiv_family_icon.visibility = View.VISIBLE
                wiv_family_icon.setImageURI(mItem?.level_info?.icon)
            } else {
                wiv_family_icon.visibility = View.GONE
            }
            // Called after mItem is replaced, so the button reflects this family's join_status and
            // not the previous row's.
            setJoinStatus()
        }

        override fun onClick(v: View?) {
            // Ignores taps on a holder that was never bound.
            mItem ?: return
            // Work continues only when FastClickUtils.isFastClick() returns true; otherwise the
            // tap is dropped with no analytics event.
            if (!FastClickUtils.isFastClick()) {
                return
            }
            var from: Int
            // On the join button, any status other than 1 sends a join request and status 1 opens
            // family details. A status of 2 hides the button, so in practice only 0 or null reach
            // join().
            if (v == fll_join) {
                from = 1
                if (mItem?.join_status != 1) {
                    join()
                } else {
                    FamilyDetailsActivity.open(mContext, mItem?.family_id, "search")
                }
            } else {
                // A tap elsewhere on the row opens the details and closes the search activity when
                // the context is an Activity.
                from = 2
                FamilyDetailsActivity.open(mContext, mItem?.family_id, "search")
                if (mContext is Activity) {
                    (mContext as Activity).finish()
                }
            }

            // The click event is logged after the action starts, with from set to 1 for the join
            // button and 2 for the row.
            val map = HashMap<String, Any>()
            map["from"] = from
            liveEvent(
                mContext,
                "click", "join_search", map
            )
        }

        /**
         * Sends the request with the search source, delivers the reply on the main thread, stops
         * listening when the context's lifecycle ends, and shows a progress indicator through
         * progressSubscribe.
         */
        fun join() {
            familyApi.join(
                mItem?.family_id,
                null,
                "family_search"
            )
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent<StatusJson>(mContext))
                .progressSubscribe({
                    // Reply status 0 moves the family to join_status 1, the in-review state;
                    // status 1 moves it to 2, shows a toast and posts CreateFamilyEvent on the
                    // default EventBus. Any other reply leaves join_status unchanged.
                    if (it?.status == 0) { // 申请成功
                        mItem?.join_status = 1
                    } else if (it?.status == 1) { //直接join成功
                        mItem?.join_status = 2
                        ToastUtil.showLENGTH_SHORT_CENTER(R.string.Join_successfully)
                        EventBus.getDefault().post(CreateFamilyEvent())
                    }
                    // Redraws the button for every reply, so a reply of 1 hides it and a reply of
                    // 0 turns it into the in-review label.
                    setJoinStatus()
                }, mContext)
        }

        /**
         * Three button states: join_status 1 shows the in-review label with no icon, 2 hides the
         * button, and anything else, including null, shows the join label with its icon. Each
         * visible branch sets colour, icon and text together so a recycled row carries nothing
         * over.
         */
        fun setJoinStatus() {
            if (mItem?.join_status == 1) {
                fll_join.visibility = View.VISIBLE
                fll_join.filletViewModel.setFillColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.CL_3
                    )
                )
                iv_join.visibility = View.GONE
                tv_join.setTextColorRes(R.color.CB)
                tv_join.setText(R.string.In_Review)
            } else if (mItem?.join_status == 2) {
                fll_join.visibility = View.GONE
            } else {
                fll_join.visibility = View.VISIBLE
                fll_join.filletViewModel.setFillColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.CG2
                    )
                )
                iv_join.visibility = View.VISIBLE
                tv_join.setTextColorRes(R.color.CM)
                tv_join.setText(R.string.Join)
            }
        }

        /**
         * Both views are registered once per holder; onClick reads mItem at tap time.
         */
        init {
            ll_search_root?.setOnClickListener(this)
            fll_join.setOnClickListener(this)
        }
    }

}
