/*
 * Shows the relationship section of a user profile. It has a featured relation card, a
 * three-column grid of further relations, a horizontal list of gift supporters, a family block and
 * a guild card, plus an empty state when none of them show. onViewCreated reads the user id from
 * the arguments and wires the two adapters, the click listeners and the gradient backgrounds. The
 * host then pushes a MemberJson through setData, which stores it and runs setSpecial,
 * setSupporterList, setFamily and setGuild in turn; each one toggles its own block, and setData
 * then decides the empty state from the visibilities they leave behind. Avatar taps go through
 * openUserDetails, while title and card taps open other screens and record a stat using the stored
 * memberJson and isDress.
 */
package com.global.live.ui.user

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.live.json.account.MemberJson
import com.global.base.json.account.SecondaryProfileMemberJson
import com.global.live.json.account.SendGiftUserInfoJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.live.MemberUnionInfo
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.user.adapter.SpecialFriendAdapter
import com.global.live.ui.user.adapter.SupporterAdapter
import com.global.live.utils.UserDetailsStat
import kotlinx.android.synthetic.main.fragment_user_track.*

class TrackFragment : BaseFragment(), View.OnClickListener {

    // Id of the profile owner, read from the KEY_ID argument in onViewCreated, falling back to 0.
    // openUserDetails compares it with tapped members, and setSpecial and setFamily check it
    // against the logged-in account.
    var userId = 0L
    // Last member passed to setData. It is null until then, so clicks before data arrive pass null
    // ids and urls onward.
    var memberJson: MemberJson? = null
    // Height for the empty view. The setter applies it at once if emptyView exists, and
    // onViewCreated reapplies a positive value, so it may be set before the view is created.
    var minHeight: Int = 0
        set(value) {
            field = value
            emptyView?.layoutParams?.height = field
            emptyView?.requestLayout()
        }
    // Passed unchanged to every UserDetailsStat.stat call.
    var isDress: Boolean? = null
    private lateinit var supporterAdapter: SupporterAdapter
    private lateinit var specialFriendAdapter: SpecialFriendAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_user_track, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = arguments?.getLong(KEY_ID) ?: 0
        //礼物赞助列表
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Tapping a supporter opens that member's profile, or shakes the tapped view if it is the
        // owner, and records the "support_head" stat.
        supporterAdapter = SupporterAdapter(context) { itemView, item ->
            openUserDetails(item.member, itemView)
            UserDetailsStat.stat("support_head", memberJson, isDress, context)
        }
        rvSupporterList.layoutManager = layoutManager
        rvSupporterList.adapter = supporterAdapter
        rvSupporterList.overScrollMode = View.OVER_SCROLL_NEVER
        rvSupporterList.isNestedScrollingEnabled = false
        //特别亲友列表
        val layoutManager2 = GridLayoutManager(context, 3)
        specialFriendAdapter = SpecialFriendAdapter(context)
        rv_special_friend_list.layoutManager = layoutManager2
        rv_special_friend_list.adapter = specialFriendAdapter
        rv_special_friend_list.overScrollMode = View.OVER_SCROLL_NEVER
        rv_special_friend_list.isNestedScrollingEnabled = false
        iv_user_special.setOnClickListener(this)
        // The featured card's right avatar opens that member. The view is null here, so tapping
        // the owner does nothing visible.
        cl_user_special_cp.onRightAvatarClick = {
            openUserDetails(it, null)
            UserDetailsStat.stat("special_head", memberJson, isDress, context)
        }
        recFamilyEntLayout.from = "space"
        recFamilyEntLayout.setUid(userId)
        ll_supporter_title.setOnClickListener(this)
        ll_special_title.setOnClickListener(this)
        // Only a positive stored height is applied; 0 leaves the layout's own height.
        minHeight?.let {
            if(it > 0) {
                emptyView?.layoutParams?.height = minHeight
            }
        }
        cl_guild.setOnClickListener(this)
        // Guild card background: a left-to-right two-colour gradient with 8dp corners. The rank
        // badge below gets a three-colour gradient, a 1dp stroke and 47dp corners.
        val gradientDrawable3 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorUtils.parseColor("#FAA1FF"),
                ColorUtils.parseColor("#C273FF")
            )
        )
        gradientDrawable3.cornerRadius = getDp(8)
        v_guild_bg.background = gradientDrawable3
        val gradientDrawable4 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorUtils.parseColor("#8000C4"),
                ColorUtils.parseColor("#E859FF"),
                ColorUtils.parseColor("#7D1DC8")
            )
        )
        gradientDrawable4.setStroke(
            getDp(1).toInt(),
            ColorUtils.parseColor("#E6BAFF")
        )
        gradientDrawable4.cornerRadius = getDp(47)
        ll_guild_rank.background = gradientDrawable4
    }

    override fun onClick(v: View?) {
        // The click is handled only when FastClickUtils.isFastClick() returns true; otherwise it
        // is dropped.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                cl_guild -> {
                    context?.let {
                        // memberJson can still be null here, so a click before setData passes a
                        // null link_url.
                        HiyaBase.openActivityByUrl(it, memberJson?.union_info?.link_url)
                    }
                }
                iv_user_special -> {
                    UserDetailsStat.stat("special_go_shop", memberJson, isDress, context)
                    activity?.let {
                        LiveShopWebActivity.open(
                            it,
                            LiveShopWebActivity.buildOtherInfo("profile", 0, 3)
                        )
                    }
                }
                ll_special_title -> {
                    context?.let { context ->
                        SpecialActivity.open(
                            context,
                            0,
                            memberJson?.id
                        )
                    }
                    UserDetailsStat.stat("special_more", memberJson, isDress, context)
                }
                ll_supporter_title -> {
                    context?.let { context ->
                        SpecialActivity.open(
                            context,
                            1,
                            memberJson?.id
                        )
                    }
                    UserDetailsStat.stat("support_more", memberJson, isDress, context)
                }
            }
        }
    }

    fun setData(memberJson: MemberJson) {
        // Returns when the fragment is detached or cl_user_special_cp is null, because every later
        // step reads or writes the layout's views.
        if (isDetached || null == cl_user_special_cp) {
            return
        }
        this.memberJson = memberJson
        setSpecial(memberJson)
        setSupporterList(memberJson.gift_from_top_list)
        setFamily(memberJson.family)
        setGuild(memberJson.union_info)
        // Set after setSpecial has already handed the list to the adapter, so it only affects
        // later bindings.
        specialFriendAdapter.mIsSelf = HiyaBase.isSelf(
            memberJson.id
        )
        // Must run after the four setters because it reads the visibilities they just set. On the
        // owner's own profile, setSpecial always keeps ll_special_title visible, so this empty
        // state never shows there.
        if (ll_special_title.visibility == View.GONE
            && ll_family.visibility == View.GONE
            && ll_supporter_title.visibility == View.GONE
            && cl_guild.visibility == View.GONE
        ) {
            emptyView?.showEmpty(
                getString(com.global.resource.R.string.No_intimacy_yet),
                com.global.resource.R.drawable.ic_empty_no_data_notifications
            )
        } else {
            emptyView?.hideEmpty()
        }
    }

    private fun setSpecial(memberJson: MemberJson) {
        // Example: with 3 relations, the first fills the card and the other 2 fill the grid. With
        // 1 relation, the card shows and the grid hides. With null, both hide.
        var all_rl_list = memberJson.all_rl_list
        val cpUser = all_rl_list?.getOrNull(0)
        if (cpUser != null) {
            cl_user_special_cp.visibility = View.VISIBLE
            // The card pairs the profile's own member, converted to SecondaryProfileMemberJson,
            // with the first relation.
            cl_user_special_cp.setData(
                SecondaryProfileMemberJson().getSecondaryProfileMemberJson(
                    memberJson
                ), cpUser
            )
        } else {
            cl_user_special_cp.visibility = View.GONE
        }
        // the first relation is shown as the cp card, the rest go to the list
        all_rl_list = all_rl_list?.drop(1) ?: emptyList()
        if (!all_rl_list.isNullOrEmpty()) {
            rv_special_friend_list.visibility = View.VISIBLE
            specialFriendAdapter.setData(all_rl_list)
        } else {
            rv_special_friend_list.visibility = View.GONE
        }
        // If both the card and the grid are hidden, the owner's own profile still shows the title
        // and tv_special_empty, while another user's profile hides the whole block.
        if (this.cl_user_special_cp.visibility == View.GONE
            && this.rv_special_friend_list.visibility == View.GONE
        ) {
            if (AccountManager.getInstance().isSelf(this.userId)) {
                ll_special_title.visibility = View.VISIBLE
                tv_special_empty.visibility = View.VISIBLE
                view_special_bottom.visibility = View.VISIBLE
            } else {
                ll_special_title.visibility = View.GONE
                tv_special_empty.visibility = View.GONE
                view_special_bottom.visibility = View.GONE
            }
        } else {
            ll_special_title.visibility = View.VISIBLE
            view_special_bottom.visibility = View.VISIBLE
            tv_special_empty.visibility = View.GONE
        }
    }

    private fun setSupporterList(list: List<SendGiftUserInfoJson>?) {
        // A null or empty list hides both the list and its title without calling setData, so the
        // adapter keeps its previous items while hidden.
        if (list.isNullOrEmpty()) {
            rvSupporterList.visibility = View.GONE
            ll_supporter_title.visibility = View.GONE
        } else {
            rvSupporterList.visibility = View.VISIBLE
            ll_supporter_title.visibility = View.VISIBLE
            supporterAdapter.setData(list)
        }
    }

    private fun setFamily(family: FamilyBaseInfoJson?) {
        // The block hides only when there is no family and the profile is not the logged-in user's
        // own. On one's own profile, recFamilyEntLayout is shown and receives a null family.
        if (family == null && !AccountManager.getInstance().isSelf(userId)) {
            ll_family.visibility = View.GONE
            recFamilyEntLayout.visibility = View.GONE
            return
        }
        ll_family.visibility = View.VISIBLE
        recFamilyEntLayout.visibility = View.VISIBLE
        recFamilyEntLayout.setData(family)
    }

    private fun setGuild(union: MemberUnionInfo?) {
        // && binds tighter than ||, so the card hides when union is null or union_id is exactly 0.
        // A null union_id still shows the card.
        if (union == null || union.union_id != null && union.union_id == 0L) {
            cl_guild.visibility = View.GONE
            return
        }
        cl_guild.visibility = View.VISIBLE
        iv_guild_pic.glideLoad(
            union.union_avatar,
            com.global.resource.R.drawable.icon_placeholder_white_square,
            RoundedCorners(getDp(7).toInt())
        )
        tv_guild_name.text = union.union_name
        tv_guild_people_count.text = union.union_cnt.toString()
        // The rank shows only for a reception union with a non-null rank of 0 or more; a null rank
        // becomes -1 and fails the test. The display is 1-based: rank 0 shows "1" and rank 4 shows
        // "5".
        if (union.is_reception_union == true && (union.union_rank ?: -1) > -1) {
            ll_guild_rank.visibility = View.VISIBLE
            tv_guild_des.visibility = View.VISIBLE
            tv_guild_rank.text = (1 + (union.union_rank ?: 0)).toString()
        } else {
            ll_guild_rank.visibility = View.GONE
            tv_guild_des.visibility = View.GONE
        }
    }

    fun openUserDetails(member: MemberJson?, view: View?) {
        member ?: return
        // Any member other than the profile owner opens UserDetails2Activity with their id.
        // Tapping the owner shakes the given view instead, or does nothing when the view is null.
        if (member.id != this.userId) {
            UserDetails2Activity.open(
                requireContext(),
                member.id, 29
            )
        } else {
            val shake = AnimationUtils.loadAnimation(context, com.global.resource.R.anim.shake)
            view?.startAnimation(shake)
        }
    }

    override fun isNeedLec(): View = ll_special

    companion object {
        const val KEY_ID = "id"
        /**
         * Stores userId under KEY_ID, which onViewCreated reads back.
         */
        fun newInstance(userId: Long): TrackFragment {
            val fragment = TrackFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
