/*
 * Renders mixed search results (rooms, families, live video entries and users) in one list built
 * on HeaderAdapter. Each SearchItemJson's type picks its holder: 1 is a room, 2 a family, 3 a
 * video and any other value a user. Every holder extends BaseSearchHolder, which shows the section
 * title only on the first item of a run of equal types. Each holder keeps its bound model in a
 * field, so the click listeners set once in init act on whichever item was bound last. Clicks open
 * rooms, family details or user profiles through HiyaBase, and family join requests update
 * join_status in place before the button is redrawn.
 */
package com.global.base.home.search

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
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.ext.setTextColorRes
import com.global.base.home.api.BaseLiveApi
import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.SearchItemJson
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.OfficialUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.event.CreateFamilyEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.widget.LevelTextView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.WebImageView
import com.global.live.widget.ani.ThreePillarsView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.ui.live.view.AvatarView
import com.global.live.widget.user.UserGradeTextLayout
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGImageView

class SearchRoomUserAdapter(context: Context) : HeaderAdapter<SearchItemJson>(context) {
    /**
     * Created on first use and shared by every holder of this adapter; only
     * SearchFamilyHolder.join calls it.
     */
    private val baseLiveApi by lazy { BaseLiveApi() }
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<SearchItemJson>?, position: Int) {
        // The same position indexes mDataList here and is passed on to bind, where
        // BaseSearchHolder uses it to look at the previous item.
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int {
        // The item's own type field is the view type, so onCreateAdapterViewHolder and this method
        // must agree on the numbers 1, 2 and 3.
        return mDataList[position].type
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SearchItemJson> {
        // Unknown types fall through to the user holder. Types 3 and the default both inflate
        // item_search_user, so video and user rows share a layout and differ only in how they
        // bind.
        when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_search_room, parent, false)
                return SearchRoomHolder(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_search_family, parent, false)
                return SearchFamilyHolder(view)
            }
            3 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_search_user, parent, false)
                return SearchVideoHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_search_user, parent, false)
                return SearchUserHolder(view)
            }
        }

    }

    /**
     * Common base for all result rows. It owns the section title view, which subclasses fill with
     * their own text after calling super.bind.
     */
    abstract inner class BaseSearchHolder(view: View) : BaseViewHolder<SearchItemJson>(view) {
        val tv_search_title: TextView
        override fun bind(item: SearchItemJson?, position: Int) {
            // The title is shown for position 0, for a null item, or when the previous item has a
            // different type. For types [1, 1, 3, 4] the titles appear at positions 0, 2 and 3, so
            // results must arrive grouped by type for each section to get a single header.
            if (position == 0 || item == null || data[position - 1].type != item.type) {
                tv_search_title.visibility = View.VISIBLE
            } else {
                tv_search_title.visibility = View.GONE
            }
        }

        init {
            tv_search_title = view.findViewById<View>(R.id.tv_search_title) as TextView
        }
    }

    /**
     * Binds a live video entry from item.video into the user layout, hiding the gender and VIP
     * strip and always showing the live animation.
     */
    inner class SearchVideoHolder(view: View) : BaseSearchHolder(view) {
        /**
         * Kept so the click listener, which is installed once, reads the entry from the latest
         * bind.
         */
        private var searchItem: SearchItemJson? = null
        private val llSearchRoot: View = view.findViewById(R.id.ll_search_root)
        private val avatarView: AvatarView = view.findViewById(R.id.avatar_view)
        private val tvName: UserGradeTextLayout = view.findViewById(R.id.tv_name)
        private val userGenderAndVipLayout: UserGenderAndVipLayout2 = view.findViewById(R.id.userGenderAndVipLayout)
        private val ivVoice: PAGImageView = view.findViewById(R.id.iv_voice)

        init {
            llSearchRoot.setOnClickListener {
                openVideoRoom()
            }
        }

        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            searchItem = item
            // The section title is set on every bind, even when BaseSearchHolder has hidden it, so
            // a recycled row always carries the right text.
            tv_search_title.setText(com.global.resource.R.string.md5_1408bd4d6a5653661abd286b103092ae)
            val video = item?.video
            avatarView.setAvatar(video?.cover)
            tvName.setNick(video?.title, null, com.global.resource.R.color.CT_1)
            userGenderAndVipLayout.visibility = View.GONE
            // Visibility is changed only when needed, so a view that is already visible is not
            // reset.
            if (ivVoice.visibility != View.VISIBLE) {
                ivVoice.visibility = View.VISIBLE
            }
            ivVoice.alpha = 1f
            // The PAG file is loaded from assets only while the view has no composition, so a
            // recycled row reuses the one it already loaded.
            if (ivVoice.composition == null) {
                val pagFile = PAGFile.Load(
                    mContext.assets,
                    "anim/user_live.pag"
                )
                ivVoice.setComposition(pagFile)
            }
            ivVoice.repeatCount = 0
            // Playback is posted to the view's message queue, so it starts after the current bind
            // has finished.
            ivVoice.post { ivVoice.play() }
        }

        private fun openVideoRoom() {
            // Both the room id and the session id are required. If either is missing, the click
            // does nothing.
            val videoId = searchItem?.video?.video_room_id ?: return
            val videoSessionId = searchItem?.video?.video_session_id ?: return
            HiyaBase.openLiveVideoRoom(itemView.context, videoId, videoSessionId, "search_page")
        }
    }

    /**
     * Binds a family result from item.family. One click handler serves both the row and the join
     * button, and the button's look follows join_status.
     */
    inner class SearchFamilyHolder(view: View) : BaseSearchHolder(view), View.OnClickListener {

        var ll_search_root: View? = view.findViewById(R.id.ll_search_root)
        var wiv_cover: WebImageView = view.findViewById(R.id.wiv_cover)
        var tv_family_title: TextView? = view.findViewById(R.id.tv_family_title)
        var tv_family_join_num: TextView? = view.findViewById(R.id.tv_family_join_num)
        var tv_show_content: TextView? = view.findViewById(R.id.tv_show_content)
        var fll_join: FilletLinearLayout = view.findViewById(R.id.fll_join)
        var tv_join: TextView = view.findViewById(R.id.tv_join)
        var iv_join: ImageView = view.findViewById(R.id.iv_join)
        var wiv_family_icon: WebImageView = view.findViewById(R.id.wiv_family_icon)
        /**
         * The family bound last. join() writes the new join_status into it, so the button shows
         * the server result without a rebind.
         */
        var mItem: FamilyBaseInfoJson? = null

        init {
            ll_search_root?.setOnClickListener(this)
            fll_join.setOnClickListener(this)
        }

        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            mItem = item?.family
            // With no family data, the row keeps the views as they were and the join button state
            // is not refreshed.
            if (mItem == null) {
                return
            }
            val coverUrl = mItem?.cover?.lowResolution
            wiv_cover.setImageURI(coverUrl)
            wiv_cover.reportLog("SearchFamilyHolder", "bind", coverUrl)
            tv_family_title?.text = mItem?.name
            val num = mItem?.cur_cnt ?: 0
            val maxNum = mItem?.max_cnt ?: 0
            // Shows occupancy as current over maximum, so 12 of 50 reads "12/50". A missing count
            // shows as 0.
            tv_family_join_num?.text = "$num/$maxNum"
            tv_show_content?.visibility = View.VISIBLE
            val desc = mItem?.desc ?: ""
            tv_show_content?.text = desc
            val icon = mItem?.level_info?.icon
            // The level badge is hidden when the level icon is null or empty, so an old badge is
            // not left on a recycled row.
            if (!icon.isNullOrEmpty()) {
                wiv_family_icon.visibility = View.VISIBLE
                wiv_family_icon.setImageURI(mItem?.level_info?.icon)
            } else {
                wiv_family_icon.visibility = View.GONE
            }
            setJoinStatus()
        }

        /**
         * Three states. 1 is pending: the button is shown without an icon, with a different fill
         * and text. 2 is joined: the button is hidden. Any other value, including null, shows the
         * joinable button. Called from bind and again after every join response.
         */
        fun setJoinStatus() {
            if (mItem?.join_status == 1) { //pending状态
                fll_join.visibility = View.VISIBLE
                iv_join.visibility = View.GONE
                fll_join.filletViewModel.fillColor = ContextCompat.getColor(mContext, com.global.resource.R.color.CL_3)
                setTextColorRes(tv_join, com.global.resource.R.color.CB)
                tv_join.text = StringProtoUtil.getString("md5_c3dd4ffbbd8f70d52283bb2665390358")
            } else if (mItem?.join_status == 2) {  //Joined状态，不显示按钮
                fll_join.visibility = View.GONE

            } else { // 默认状态，可以点击加入
                fll_join.visibility = View.VISIBLE
                iv_join.visibility = View.VISIBLE
                fll_join.filletViewModel.fillColor = ContextCompat.getColor(mContext, com.global.resource.R.color.CG2)
                setTextColorRes(tv_join, com.global.resource.R.color.CM)
                tv_join.setText(com.global.resource.R.string.Join)
            }
        }

        override fun onClick(view: View?) {
            // Proceeds only when there is a bound family and FastClickUtils.isFastClick() returns
            // true.
            if (mItem == null || !FastClickUtils.isFastClick()) return

            // The "from" value in the analytics event tells the two targets apart: 1 for the join
            // button, 2 for the row.
            val from: Int
            if (view == fll_join) {
                from = 1
                if (mItem != null) {
                    // A pending request opens the family details instead of sending a second join.
                    if (mItem?.join_status == 1) { //pending状态，进入详情界面
                        HiyaBase.familyDetailsActivityOpen(mContext, mItem?.family_id, "search")
                    } else {
                        // 默认状态才能加入，已加入不能再加入
                        join()
                    }
                } else {
                    join()
                }

            } else {
                from = 2
                HiyaBase.familyDetailsActivityOpen(mContext, mItem?.family_id, "search")
                (mContext as? Activity)?.finish()
            }
            // The event is sent after either branch, including when the join button starts an
            // asynchronous request.
            val map = hashMapOf<String, Any>()
            map["from"] = from
            liveEvent(mContext, "click", "join_search", map)
        }


        fun join() {
            // The request is bound to the lifecycle of mContext through RxLifecycleUtil, and
            // progressSubscribe handles the callback with that same context.
            progressSubscribe(baseLiveApi.join(mItem?.family_id, null, "family_search")
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(mContext)), {
                // Response status 0 means the request awaits approval and is stored as pending
                // (1). Status 1 means the user joined at once: it is stored as joined (2), a toast
                // is shown and CreateFamilyEvent is posted on EventBus. Any other status or a null
                // response leaves join_status as it was.
                if (it != null && it.status == 0) {  // 进入待审批
                    mItem?.join_status = 1
                } else if (it != null && it.status == 1) { // 直接加入家族
                    mItem?.join_status = 2
                    ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Join_successfully)
                    EventBus.getDefault().post(CreateFamilyEvent())
                }
                // Runs for every response, so the button is redrawn even when nothing changed.
                setJoinStatus()
            }, mContext)
        }
    }

    /**
     * Binds a voice room result from item.room_info: cover, activity badges, theme tag, level,
     * region flag, live count, lock and cover frame.
     */
    inner class SearchRoomHolder(view: View) : BaseSearchHolder(view) {
        val cl_search_root: View? = view.findViewById(R.id.cl_search_root)
        val wiv_cover: WebImageView = view.findViewById(R.id.wiv_cover)
        val tv_user_theme: TextView = view.findViewById(R.id.tv_user_theme)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        var tv_name: TextView? = view.findViewById(R.id.tv_name)
        var iv_gender: ImageView? = view.findViewById(R.id.iv_gender)
        var tv_count: TextView? = view.findViewById(R.id.tv_count)
        var iv_voice: ThreePillarsView? = view.findViewById(R.id.iv_voice)
        var ll_tag: View? = view.findViewById(R.id.ll_tag)
        var iv_right_tag: WebImageView? = view.findViewById(R.id.iv_right_tag)
        var wiv_region: WebImageView? = view.findViewById(R.id.wiv_region)
        var iv_wheel: ImageView? = view.findViewById(R.id.iv_wheel)
        var tv_level: LevelTextView? = view.findViewById(R.id.tv_level)
        var tag_card_view: View? = view.findViewById(R.id.tag_card_view)
        var iv_lock: View? = view.findViewById(R.id.iv_lock)
        var mItem: RoomJson? = null
        var wiv_cover_ext: ImageView? = view.findViewById(R.id.wiv_cover_ext)
        var iv_rocket_status: ImageView? = view.findViewById(R.id.iv_rocket_status)
        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            mItem = item?.room_info
            // A room with no cover of its own shows the owner's low-resolution avatar.
            if (!mItem?.cover.isNullOrEmpty()) {
                wiv_cover.setImageURI(mItem?.cover)
            } else {
                wiv_cover.setImageURI(mItem?.member?.avatar_urls?.lowResolution)
            }
            wiv_cover.reportLog("SearchRoomHolder", "bind", "")

            // Only one activity badge is shown, chosen in this priority: red packet, pk_info
            // status, wheel, scoreboard, box, then room pk_status. A room with both
            // red_packet_status 1 and circle_status 1 shows the red packet icon.
            if (mItem?.red_packet_status == 1) {
                iv_wheel!!.visibility = View.VISIBLE
                iv_wheel!!.setImageResource(com.global.resource.R.drawable.ic_red_packet_list)
            } else if (mItem?.pk_info?.status == 1) {
                iv_wheel!!.visibility = View.VISIBLE
                iv_wheel!!.setImageResource(com.global.resource.R.drawable.ic_pk_list)
            } else if (mItem?.circle_status == 1) {
                iv_wheel!!.visibility = View.VISIBLE
                iv_wheel!!.setImageResource(com.global.resource.R.drawable.ic_wheel_list)
            } else if (mItem?.scoreboard_status == 1) {
                iv_wheel!!.visibility = View.VISIBLE
                iv_wheel!!.setImageResource(com.global.resource.R.drawable.ic_score_list)
            } else if (mItem?.show_box_icon == 1) {
                iv_wheel!!.visibility = View.VISIBLE
                iv_wheel!!.setImageResource(com.global.resource.R.drawable.ic_box_list)
            } else if (( item?.room_info?.pk_status ?: 0) == 1) {
                iv_wheel!!.visibility = View.VISIBLE
                iv_wheel!!.setImageResource(com.global.resource.R.drawable.ic_pk_room_list)
            } else {
                iv_wheel!!.visibility = View.GONE
            }
            // A missing rocket_status counts as 0. Only 1, 2 and 3 have icons; every other value
            // hides the view.
            when (mItem?.rocket_status ?: 0) {
                1 -> {
                    iv_rocket_status?.setImageResource(com.global.resource.R.drawable.ic_room_list_rocket1)
                    iv_rocket_status?.visibility = View.VISIBLE
                }
                2 -> {
                    iv_rocket_status?.setImageResource(com.global.resource.R.drawable.ic_room_list_rocket2)
                    iv_rocket_status?.visibility = View.VISIBLE
                }
                3 -> {
                    iv_rocket_status?.setImageResource(com.global.resource.R.drawable.ic_room_list_rocket3)
                    iv_rocket_status?.visibility = View.VISIBLE
                }
                else -> {
                    iv_rocket_status?.visibility = View.GONE
                }
            }
            // Only the first theme is shown. Its color and txt_color are applied only when
            // non-empty, because TextUtils.isEmpty also covers null. A missing color leaves
            // whatever color the recycled view had before.
            if ((mItem?.theme_list?.size ?: 0) > 0) {
                tag_card_view?.visibility = View.VISIBLE
                tv_user_theme.text=mItem?.theme_list?.get(0)?.name
                mItem?.theme_list?.get(0)?.color.let {
                    if (!TextUtils.isEmpty(it)) {
                        ll_tag?.setBackgroundColor(Color.parseColor(it))
                    }
                }
                mItem?.theme_list?.get(0)?.txt_color.let {
                    if (!TextUtils.isEmpty(it)) {
                        tv_user_theme.setTextColor(Color.parseColor(it))
                    }
                }
            }else{
                tag_card_view?.visibility = View.GONE
            }
            if (!mItem?.tag_url.isNullOrEmpty()) {
                iv_right_tag?.visibility = View.VISIBLE
                iv_right_tag?.setImageURI(mItem?.tag_url)
            } else {
                iv_right_tag?.visibility = View.GONE
                // The URI is set here as well, so a recycled row drops the previous room's tag
                // image.
                iv_right_tag?.setImageURI(mItem?.tag_url)
            }
            // A missing level is passed as 0.
            tv_level?.setData(mItem?.room_exp?.level ?: 0)
            wiv_region?.setImageURI(mItem?.flag?.url)
            tv_title.text = mItem?.title
            tv_name?.text = mItem?.member?.name
            // Only live_on 0 hides the count and bars, and as INVISIBLE they still keep their
            // space. A null live_on counts as live. The member count text comes from
            // TBUtils.getNumStyle, with 0 when missing.
            if (mItem?.live_on == 0) {
                tv_count?.visibility = View.INVISIBLE
                iv_voice?.visibility = View.INVISIBLE
            } else {
                tv_count?.visibility = View.VISIBLE
                if (iv_voice?.visibility != View.VISIBLE) {
                    iv_voice?.visibility = View.VISIBLE
                }
                tv_count?.text = TBUtils.getNumStyle(mItem?.member_cnt ?: 0)
            }
            if (mItem?.has_password == true) {
                iv_lock?.visibility = View.VISIBLE
            } else {
                iv_lock?.visibility = View.GONE
            }

            // The decorative frame over the cover is loaded through GlideLoader as WebP and hidden
            // when there is no frame URL.
            if (!mItem?.cover_frame.isNullOrEmpty()) {
                wiv_cover_ext?.visibility = View.VISIBLE
                GlideLoader.loadWebP(wiv_cover_ext!!, mItem?.cover_frame)
            } else {
                wiv_cover_ext?.visibility = View.GONE
            }
        }

        init {
            cl_search_root?.setOnClickListener {
                // Box rooms are opened with an extra JSON property of type 2. Other rooms open
                // with no property. A missing room_id is sent as 0.
                if (mItem?.show_box_icon == 1) {
                    val property = JSONObject()
                    property.put("type", 2)
                    HiyaBase.openRoomUtilsOpenRoom(
                        view.context,
                        mItem?.room_id ?: 0L, "search_page",
                        property
                    )
                } else {
                    HiyaBase.openRoomUtilsOpenRoom(
                        view.context,
                        mItem?.room_id ?: 0L, "search_page"
                    )
                }
            }
        }
    }

    /**
     * Binds a user result from item.member: avatar, nickname, badge strip, and a live indicator
     * when the user is in a room.
     */
    inner class SearchUserHolder(view: View) : BaseSearchHolder(view) {
        var ll_search_root: View? = view.findViewById(R.id.ll_search_root)
        var avatar_view: AvatarView? = view.findViewById(R.id.avatar_view)
        var wiv_avatar_ext: WebImageView? = view.findViewById(R.id.wiv_avatar_ext)
        var tv_name: UserGradeTextLayout? = view.findViewById(R.id.tv_name)
        var userGenderAndVipLayout: UserGenderAndVipLayout2? =
            view.findViewById(R.id.userGenderAndVipLayout)
        var iv_voice: PAGImageView? = view.findViewById(R.id.iv_voice)
        var mItem: MemberJson? = null
        override fun bind(item: SearchItemJson?, position: Int) {
            super.bind(item, position)
            tv_search_title.setText(com.global.resource.R.string.User)
            mItem = item?.member
            // With no member data, only the section title is updated.
            if (mItem == null) {
                return
            }
            avatar_view?.setAvatar(mItem)
            tv_name?.setNick(mItem?.name, mItem?.live_privilege?.profile, com.global.resource.R.color.CT_1)
            userGenderAndVipLayout?.setMaxLine(1)
            userGenderAndVipLayout?.setOfficial(OfficialUtils.isOfficial(mItem?.id))
            userGenderAndVipLayout?.setAristocracy(mItem?.live_privilege)
            userGenderAndVipLayout?.setRaXunzhangContainer(mItem?.live_privilege)
            userGenderAndVipLayout?.setVipXunzhangContainer(mItem?.live_privilege)
            userGenderAndVipLayout?.setCountry(mItem?.flag)
            userGenderAndVipLayout?.setInfluenceTitleCard(mItem?.live_privilege?.title_plate)

            // Only the higher of the wealth and charm levels is shown, compared by id, and the
            // other is cleared. Wealth 5 with charm 8 shows only charm, and a tie shows wealth. A
            // missing level counts as 0.
            val wealthLevel= item?.member?.wealth_level?.id ?: 0
            val coomLevel=item?.member?.charm_level?.id ?: 0
            if(wealthLevel >= coomLevel){
                userGenderAndVipLayout?.setWealthLevel(item?.member?.wealth_level)
                userGenderAndVipLayout?.setCharmLevel(null)
            }else{
                userGenderAndVipLayout?.setCharmLevel(item?.member?.charm_level)
                userGenderAndVipLayout?.setWealthLevel(null)
            }
            userGenderAndVipLayout?.setCampaignTag(mItem?.live_privilege?.campaign_tags)
            // Called last, after every setter on the badge layout has run.
            userGenderAndVipLayout?.updateView()

            // A non-null show_room means the user is in a room. The PAG animation is then shown
            // and played, and it is loaded only once per view, as in SearchVideoHolder.
            if (mItem?.show_room != null) {
                if (iv_voice?.visibility != View.VISIBLE) {
                    iv_voice?.visibility = View.VISIBLE
                }
                iv_voice?.alpha = 1f
                if (iv_voice?.composition == null) {
                    val pagFile = PAGFile.Load(mContext.assets, "anim/user_live.pag")
                    iv_voice?.composition = pagFile
                }
                iv_voice?.repeatCount = 0
                iv_voice?.post {
                    iv_voice?.play()
                }
            } else {
                // Outside a room, the indicator is made invisible and transparent and its playback
                // is paused, so a recycled row does not keep animating.
                iv_voice?.visibility = View.INVISIBLE
                iv_voice?.alpha = 0f
                iv_voice?.pause()
            }
        }

        init {
            // Opens the user's details with source code 7, using id 0 when it is missing, then
            // finishes the host Activity if the context is one.
            ll_search_root?.setOnClickListener(View.OnClickListener {
                HiyaBase.userDetails2ActivityOpen(
                    mContext,
                    mItem?.id ?: 0L, 7
                )
                (mContext as? Activity)?.finish()
            })
            iv_voice?.setOnClickListener(View.OnClickListener {
                // The voice indicator opens the user's current room only while show_room is set.
                // Otherwise the tap does nothing.
                if (mItem?.show_room != null) {
                    HiyaBase.openRoomUtilsOpenRoom(
                        view.context,
                        mItem?.show_room?.room_id ?: 0L, "search_page"
                    )
                }
            })
        }
    }
}
