package com.global.live.ui.user

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.global.base.ext.glideLoad
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.account.MemberJson
import com.global.base.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.base.BaseActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.utils.NumberUtils
import com.global.live.utils.RtlUtils
import com.global.resource.R
import android.view.View

// This part of UserDetails2Activity binds a loaded user's data to the
// header, badges, status line, relation block and tabs. The members it relies on are declared elsewhere:
//   private fun getDp50(): Int
//   private fun getDp49(): Int
//   private fun getDp34(): Int
//   private fun getDp48(): Int
//   fun setDress(value: Boolean?)
//   private fun setSuperMedal()
//   private fun setWearMedal(data: ArrayList<MedalJson>?)
//   fun eventShowProfile()
//   fun eventProfileTab(position: Int)
//   private fun setMedalList(data: MemberJson?)
//   private fun initHeaderHeight()
//   private fun setRelationAvatarCp(topRelationInfo: RelationUserInfoJson?)
//   private fun setVipDecoration()
//   fun setFeeling()
//   private fun setFollow()
//   fun setTopData()
class UserDetails2Activity  : BaseActivity(), View.OnClickListener, SlideHideCallback{

    private var userId = 0L
    private var memberJson: MemberJson? = null
    private lateinit var postFragment: UserPostFragment
    private lateinit var profileFragment: ProfileFragment
    private lateinit var trackFragment: TrackFragment
    private var userStatusBottom = 0
    private var tab = -1
    private val fragments = ArrayList<Fragment>()
    /**
     * Header height scales with screen width; a 1080 px wide screen gives about 964.8 px.
     */
    private var topHeight =
        (UIUtils.getScreenWidth() * 0.8933333f)
    private var isFirst = false

    private fun setUserInfo(userInfo: MemberJson?, isUpdate: Boolean) {
        // A null update leaves the previously bound user on screen.
        if (userInfo == null) return
        memberJson = userInfo
        // zyid is preferred; the numeric id is shown only when zyid is null.
        tv_user_id.text = "ID:${memberJson?.zyid ?: memberJson?.id}"

        userGenderAndVipLayout.setAristocracy(memberJson?.live_privilege)

        userGenderAndVipLayout.setRaXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout.setVipXunzhangContainer(memberJson?.live_privilege)
        userGenderAndVipLayout.setXunzhangContainer(memberJson?.live_privilege, false)

        userGenderAndVipLayout.setWealthLevel(memberJson?.wealth_level)
        userGenderAndVipLayout.setCharmLevel(memberJson?.charm_level)
        userGenderAndVipLayout.setOutfitLevel(memberJson?.collection_level)

        val levelTag = memberJson?.live_privilege?.title_plate
        userGenderAndVipLayout.setInfluenceTitleCard(levelTag)
        userGenderAndVipLayout.setNamingPlate(memberJson?.id, memberJson?.nameplate)
        if (memberJson?.show_info?.is_show() == true) {
            userGenderAndVipLayout.showFeaturedTag()
        }
        userGenderAndVipLayout.updateView()
        // Only gender 1 gets the first gradient; any other value, null included, gets the second.
        if (memberJson?.gender == 1) {
            val colors = intArrayOf(Color.parseColor("#71FF00C8"), Color.parseColor("#3EFF0F00"))
            flt_header_bg.filletViewModel.setColors(colors)
        } else {
            val colors = intArrayOf(Color.parseColor("#A10B8BFF"), Color.parseColor("#403BF4FF"))
            flt_header_bg.filletViewModel.setColors(colors)
        }

        if (memberJson?.special_style != null) {
            specialIdView.setData(memberJson?.special_style, memberJson?.zyid ?: userId.toString())
            specialIdView.visibility = View.VISIBLE
            tv_user_id.visibility = View.GONE
        } else {
            specialIdView.visibility = View.GONE
            tv_user_id.visibility = View.VISIBLE
        }

        iv_user_country.setImageURI(memberJson?.flag?.url)
        tv_user_country.text = memberJson?.flag?.country ?: ""
        // 用户头像信息
        wiv_cover.setAvatar(memberJson)
        setRelationAvatarCp(memberJson?.top_rl_info)

        // 用户姓名/性别信息
        userNameGendeLayout.setData(memberJson, R.color.CT_1)
        userNameGendeLayout.setCampaignTag(memberJson?.live_privilege?.campaign_tags)

        // 用户昵称2
        tv_username2.text = memberJson?.name ?: ""

        // 在线/不在线 描述
        if (memberJson?.show_room == null && memberJson?.video?.live_on != 1) {
            iv_lottie_liveroom.visibility = View.INVISIBLE
            iv_lottie_liveroom.stop()

            // The online line never shows on the user's own profile or when there is no
            // description.
            if (!AccountManager.getInstance().isSelf(userId) && !userInfo.online_desc.isNullOrEmpty()) {
                fll_online.visibility = View.VISIBLE
                tv_online_desc.text = userInfo.online_desc ?: ""
                if (userInfo.online_status == 1) {
                    tv_online_red.filletViewModel
                        .setFillColor(ContextCompat.getColor(this, R.color.CT_15))
                    tv_online_desc.alpha = 1.0f
                } else {
                    tv_online_red.filletViewModel
                        .setFillColor(ContextCompat.getColor(this, R.color.CT_4))
                    tv_online_desc.alpha = 0.6f
                }
            } else {
                fll_online.visibility = View.GONE
            }
        } else {
            // Reached when show_room is set or video.live_on is 1; the live animation replaces the
            // online line.
            iv_lottie_liveroom.visibility = View.VISIBLE
            iv_lottie_liveroom.setRepeatCount(0)
            iv_lottie_liveroom.play()
            fll_online.visibility = View.GONE
        }
        setFollow()
        setTopData()

        // 数据填充
        profileFragment.setData(userInfo)
        postFragment.setData(userInfo)
        trackFragment.setData(userInfo)

        // A missing profile_rate is shown as 0.
        val profileRate = memberJson?.profile_rate ?: 0
        tv_information_pro.text = getString(R.string.Information_Current, "${profileRate}")
        initHeaderHeight()
        setDress(false)
        win_header_bg.setImageURI(userInfo.homepage_background)
        CrashLogProxy.LogWebIV("UserDetails2Activity", "setUserInfo", userInfo.homepage_background)
        // The red dot shows only when profile_reward_dot is exactly 1.
        if (userInfo.profile_reward_dot != 1) {
            tv_complete_material_red.visibility = View.GONE
        } else {
            tv_complete_material_red.visibility = View.VISIBLE
        }
        if (isFirst) {
            if (tab < 0) {
                // Only used when no tab was set yet: default_tab 2 maps to page 1, 3 to page 2,
                // anything else (null included) to page 0.
                tab = when (memberJson?.default_tab) {
                    2 -> 1
                    3 -> 2
                    else -> 0
                }
            }
            // Keeps tab within 0..2 whatever came in.
            if (tab > 2 || tab < 0) {
                tab = 0
            }
            if (RtlUtils.isRtl()) {
                // In RTL the pages are addressed from the end: with three fragments, tab 0 becomes
                // item 2.
                viewpager.setCurrentItem(fragments.size - 1 - tab, false)
            } else {
                viewpager.setCurrentItem(tab, false)
            }
            // Cleared here, so the initial page selection and the profile-shown event happen once,
            // not on later updates.
            isFirst = false
            eventShowProfile()
            // Page 0 gets no tab event here; only a non-first starting page is reported.
            if (viewpager.currentItem > 0) {
                eventProfileTab(viewpager.currentItem)
            }
        }
        setFeeling()

        userStatusBottom = if (fll_online.visibility == View.VISIBLE) getDp34() else
            if(iv_lottie_liveroom.visibility == View.VISIBLE) getDp48() else 0
        // userStatusBottom reads the visibilities set by the online/live block above, so it must
        // stay after that block. RTL adds a further 50 dp.
        userStatusBottom += if (RtlUtils.isRtl()) getDp50() else 0
        val lp =
            fll_user_status.layoutParams as ViewGroup.MarginLayoutParams
        // The status row sits above the header bottom: 964.8 - 500 measured - 147 (49 dp at
        // density 3) - 102 (34 dp) = 215.8, truncated to 215. Before the first layout pass
        // measuredHeight is 0, so the margin comes out larger.
        lp.topMargin =
            (topHeight - ll_header_content.measuredHeight - getDp49() - userStatusBottom).toInt()
        fll_user_status.requestLayout()

        if (AccountManager.getInstance().isSelf(memberJson?.id)) {
            if (memberJson?.relation_info != null) {
                fl_cp_container.visibility = View.VISIBLE
                // A missing exp counts as 0, so it takes the score branch; only negative exp shows
                // the single icon.
                if (memberJson?.relation_info?.exp ?: 0 > -1) {
                    fl_cp_1.visibility = View.VISIBLE
                    iv_cp_2.visibility = View.INVISIBLE
                    iv_cp_1.glideLoad(memberJson?.relation_info?.icon)
                    tv_cp_name.text = getString(R.string.Hiya_profile_cp_words)
                    tv_cp_score.text = NumberUtils.getStepZhStr(memberJson?.relation_info?.exp?.toDouble() ?: 0.0, false)
                } else {
                    fl_cp_1.visibility = View.INVISIBLE
                    iv_cp_2.visibility = View.VISIBLE
                    iv_cp_2.glideLoad(memberJson?.relation_info?.icon)
                }
            } else {
                fl_cp_container.visibility = View.GONE
            }
        } else {
            fl_cp_container.visibility = View.GONE
        }

        // Block relation 2 or 3 hides the bottom bar and status, overriding the online/live state
        // set above, and switches the post list to its block view.
        if (memberJson?.block_relation == 2 || memberJson?.block_relation == 3) {
            ll_bottom.visibility = View.GONE
            fll_online.visibility = View.GONE
            iv_lottie_liveroom.visibility = View.INVISIBLE
            iv_lottie_liveroom.stop()
            postFragment.setBlock(memberJson?.block_relation?:0)
            postFragment.showBlock()
        }
        setSuperMedal()
        setWearMedal(memberJson?.wear_medal_list)
        setMedalList(memberJson)

        setVipDecoration()
    }
}
