/*
 * Draws a relationship card that links the profile owner on the left with a related member on the
 * right: background layers, title, chain image, names, framed avatars, a level badge, the days
 * together and, on one's own profile, the time left on an experience period. setData derives
 * isSelf and mRelationMember, which the click handlers read later. mSecondaryProfileJson is not
 * set by setData and must be assigned from outside before any control URL exists. When the related
 * member has no positive id, setData ends by resetting the card to an empty waiting state.
 */
package com.global.live.ui.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.json.account.MemberJson
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.account.SecondaryProfileJson
import com.global.base.json.account.SecondaryProfileMemberJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.UIUtils
import com.global.live.app.databinding.LayoutUserSpecialCpBinding
import com.global.resource.R

import org.json.JSONObject

class UserSpecialCpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = LayoutUserSpecialCpBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var isSelf: Boolean? = null
    var mRelationMember: MemberJson? = null
    var mSecondaryProfileJson: SecondaryProfileJson? = null

    /**
     * Callback for right-avatar taps; it receives mRelationMember, which may be null.
     */
    var onRightAvatarClick:((MemberJson?)->Unit)? = null

    init {
        mBinding.ivAvatarRight.setOnClickListener {
            // When isSelf is true and the URL passes isNNNEmpty, the tap goes to openControlUrl
            // and never to the callback, so on one's own profile without a related member with a
            // positive id it does nothing.
            if (isSelf == true && mSecondaryProfileJson?.control_display_url.isNNNEmpty()) {
                openControlUrl()
            }else{
                onRightAvatarClick?.invoke(mRelationMember)
            }
        }
        mBinding.tvRelationDays.setFakeBoldText(3)
        mBinding.tvRelationLevel.setFakeBoldText(3)
        mBinding.root.setOnClickListener {
            openControlUrl()
        }
        // On screens with density 3 or lower, both names are capped at 105dp converted to pixels;
        // denser screens keep the layout's widths.
        val density = context.resources.displayMetrics.density
        if(density <= 3){
            val maxWidth = UIUtils.dpToPx(105f)
            mBinding.tvPeopleLeft.setMaxWidth(maxWidth)
            mBinding.tvPeopleRight.setMaxWidth(maxWidth)
        }
    }

    private fun openControlUrl() {
        // Acts only on one's own profile with a related member whose id is above 0. The target id
        // and bg_clear=true are sent with the URL as a JSON object of extra data.
        if (isSelf == true && mRelationMember != null && (mRelationMember?.id ?: 0L) > 0L) {
            val url = mSecondaryProfileJson?.control_display_url
            val params = JSONObject()
            params.put("target_mid",mRelationMember?.id)
            params.put("bg_clear",true)
            HiyaBase.openActivityByUrl(context, url , otherInfoJson = params)
        }
    }

    /**
     * 设置 数据
     *
     * @param member        用户自己
     * @param relationUser  关系人员
     */
    fun setData(member: SecondaryProfileMemberJson?, relationUser: RelationUserInfoJson?) {
        // The click handlers read isSelf and mRelationMember, so before the first setData call the
        // card tap does nothing and the avatar callback gets null.
        isSelf = HiyaBase.isSelf(member?.id)
        mRelationMember = relationUser?.member
        // The custom colour goes to both names and the days text, but not to the level text.
        if(relationUser?.text_color.isNNNEmpty()){
            val parseColor = ColorUtils.parseColor(relationUser?.text_color)
            mBinding.tvPeopleLeft.setTextColor(parseColor)
            mBinding.tvPeopleRight.setTextColor(parseColor)
            mBinding.tvRelationDays.setTextColor(parseColor)
        }
        mBinding.ivBg.glideLoad(relationUser?.card_url)
        mBinding.ivBgMid.glideLoad(relationUser?.middle_layer_url)
        mBinding.ivTitle.glideLoad(relationUser?.title_bg_url)
        mBinding.ivTitleIcon.glideLoad(relationUser?.diamond_url)
        mBinding.ivChain.glideLoad(relationUser?.link_url)

        // A missing level becomes 0 and still shows as lv0; only a negative level hides the badge.
        val level = relationUser?.level ?: 0
        if (level >= 0) {
            mBinding.tvRelationLevel.visibility = View.VISIBLE
            mBinding.tvRelationLevel.text = "lv${level}"
        } else mBinding.tvRelationLevel.visibility = View.GONE

        mBinding.ivAvatarLeft.setAvatar(member?.avatar_urls)
        //头像框
        var mineAvatarFrames = member?.live_privilege?.avatar?.icon
        // The left frame prefers the owner's live privilege avatar icon, then
        // relationUser.mine_avatar_frame, and only after both the card's avatar_frame, which is
        // also the right frame. With none of them, the cover is hidden.
        if (mineAvatarFrames.isNullOrEmpty()) {
            mineAvatarFrames = relationUser?.mine_avatar_frame
        }
        if (mineAvatarFrames.isNNNEmpty()) {
            mBinding.ivAvatarCoverLeft.visibility = View.VISIBLE
            GlideLoader.loadWebP(mBinding.ivAvatarCoverLeft, mineAvatarFrames)
        } else if (relationUser?.avatar_frame.isNNNEmpty()) {
            mBinding.ivAvatarCoverLeft.visibility = View.VISIBLE
            GlideLoader.loadWebP(mBinding.ivAvatarCoverLeft, relationUser?.avatar_frame)
        } else {
            mBinding.ivAvatarCoverLeft.visibility = View.GONE
        }
        mBinding.tvPeopleLeft.text = member?.name ?: ""

        // INVISIBLE rather than GONE keeps the right avatar's space in the layout when the related
        // member has no avatar urls.
        if (relationUser?.member?.avatar_urls != null) {
            mBinding.ivAvatarRight.visibility = View.VISIBLE
        } else {
            mBinding.ivAvatarRight.visibility = View.INVISIBLE
        }
        mBinding.ivAvatarRight.setAvatar(relationUser?.member?.avatar_urls)
        if (relationUser?.avatar_frame.isNNNEmpty()) {
            mBinding.ivAvatarCoverRight.visibility = View.VISIBLE
            GlideLoader.loadWebP(mBinding.ivAvatarCoverRight, relationUser?.avatar_frame)
        } else {
            mBinding.ivAvatarCoverRight.visibility = View.GONE
        }
        mBinding.tvPeopleRight.text = relationUser?.member?.name ?: ""

        // The day count is followed by a line break and relation_name. For example, days 1 uses
        // the One_day string, days 5 passes "5" into the days string, and 0 or null hides the
        // text.
        val days = relationUser?.days ?: 0L
        if (days > 0) {
            mBinding.tvRelationDays.visibility = View.VISIBLE
            if (days == 1L) {
                mBinding.tvRelationDays.text = context.getString(R.string.One_day) +
                        "\n" + (relationUser?.relation_name ?: "")
            } else {
                mBinding.tvRelationDays.text = context.getString(
                    R.string.days, days.toString()
                ) + "\n" + (relationUser?.relation_name ?: "")
            }
        } else {
            mBinding.tvRelationDays.visibility = View.GONE
        }

        if (isSelf == true) {
            // Times are in seconds, so the clock is divided by 1000. An expiry 90,000 s ahead
            // gives 90000/86400 = 1 day, 7,200 s ahead gives 2 hours, and 1,800 s ahead shows 0
            // hours; a past or missing expiry hides the text. When isSelf is not true, this view's
            // visibility is left as it was.
            val experience = relationUser?.experience_expire_at ?: 0L; // 结束时间
            val now = System.currentTimeMillis() / 1000
            val showTime = experience - now
            if (showTime >= 24 * 3600) {
                mBinding.tvExperienceDay.visibility = View.VISIBLE
                mBinding.tvExperienceDay.text = mBinding.tvExperienceDay.context.getString(
                    R.string.days_time_relation,
                    (showTime / (24 * 3600)).toString()
                )
            } else if (showTime >= 3600) {
                mBinding.tvExperienceDay.visibility = View.VISIBLE
                mBinding.tvExperienceDay.text = mBinding.tvExperienceDay.context.getString(
                    R.string.hours_time_relation,
                    (showTime / 3600).toString()
                )
            } else if (showTime > 0) {
                mBinding.tvExperienceDay.visibility = View.VISIBLE
                mBinding.tvExperienceDay.text = mBinding.tvExperienceDay.context.getString(
                    R.string.hours_time_relation,
                    "0"
                )
            } else {
                mBinding.tvExperienceDay.visibility = View.GONE
            }
        }


        // A related member with a positive id ends here; otherwise the card is reset on top of the
        // values set above.
        if ((mRelationMember?.id ?: 0L) > 0L) return
        //关系人id为0时，查不到交友关系，展示默认状态
        mBinding.ivBg.setImageDrawable(null)
        mBinding.ivBgMid.setImageDrawable(null)
        mBinding.ivChain.setImageDrawable(null)
        // Both names get the fixed #A245FF colour, replacing any text_color applied earlier.
        mBinding.tvPeopleRight.setTextColor(ColorUtils.parseColor("#A245FF"))
        mBinding.tvPeopleLeft.setTextColor(ColorUtils.parseColor("#A245FF"))
        mBinding.ivTitleIcon.setImageDrawable(null)
        mBinding.ivTitle.setImageDrawable(null)

        // The level text is emptied but keeps the visibility set above, and the experience text is
        // hidden even on one's own profile.
        mBinding.tvRelationLevel.text = ""
        mBinding.tvExperienceDay.visibility = View.GONE
        mBinding.tvPeopleRight.text = mBinding.tvPeopleRight.context.getString(R.string.inv_waiting_you)
    }


}
