/*
 * Builds cards for a list of relation partners, each one third of the usable screen width, and
 * binds each RelationUserInfoJson either as an empty waiting slot or as a full card with artwork,
 * level, days and name. How a card looks and acts depends on three adapter fields the host sets
 * before binding. itemAlpha fades every card, mIsSelf turns on the expiry countdown and the
 * control page, and mSecondaryProfileJson supplies that page's URL. Each holder keeps its bound
 * item, so a tap on the avatar or the card can open either the member's detail screen or the
 * control URL for that member.
 */
package com.global.live.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.account.SecondaryProfileJson
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.UIUtils
import com.global.live.app.databinding.ItemUserSpecialFriendBinding
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.user.UserDetails2Activity
import com.global.resource.R

import org.json.JSONObject

class SpecialFriendAdapter(context: Context?) :
    HeaderAdapter<RelationUserInfoJson?>(context) {
    /**
     * Computed once on first use, so later changes in screen width are not picked up. For example,
     * a 1080px screen at density 3 gives (1080 - 144) / 3 = 312px.
     */
    val width: Int by lazy {
        (UIUtils.getScreenWidth() - UIUtils.dpToPx(48f)) / 3
    }
    var mSecondaryProfileJson: SecondaryProfileJson? = null
    /**
     * Null and false act alike; only true turns on the countdown and the control page.
     */
    var mIsSelf: Boolean? = null

    /**
     * Read at each bind, so a new value only reaches cards that are bound again afterwards.
     */
    var itemAlpha: Float = 1f

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RelationUserInfoJson?> {
        return Holder(
            ItemUserSpecialFriendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RelationUserInfoJson?>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    inner class Holder(private val binding: ItemUserSpecialFriendBinding):
        BaseViewHolder<RelationUserInfoJson?>(binding.root), View.OnClickListener {
        var mItem: RelationUserInfoJson? = null

        init {
            // Relies on the root already having layout params, which inflating with the parent and
            // attachToRoot set to false provides.
            itemView.layoutParams.width = width
            itemView.setOnClickListener(this)
            binding.ivAvatar.setOnClickListener(this)
            binding.tvRelationLevel.setFakeBoldText(3)
            binding.tvDays.setFakeBoldText(3)
        }

        override fun bind(item: RelationUserInfoJson?, position: Int) {
            itemView.alpha = itemAlpha
            // Kept so that onClick acts on the entry most recently bound to this holder.
            mItem = item
            if (item != null) {
                // A missing member, or a member id of zero or less, marks a waiting slot.
                if (item.member == null || (item.member?.id ?: 0L) <= 0L) {
                    // 等待位显示placeholder
                    binding.tvWaiting.visibility = View.VISIBLE
                    binding.ivTitle.visibility = View.INVISIBLE
                    binding.ivTitleIcon.visibility = View.GONE
                    binding.tvRelationLevel.visibility = View.GONE
                    binding.ivBgMid.visibility = View.GONE
                    binding.ivAvatarCover.visibility = View.GONE
                    binding.tvName.visibility = View.GONE
                    binding.tvExperienceDay.visibility = View.GONE
                    binding.ivAvatar.visibility = View.INVISIBLE
                } else {
                    // 非等待位显示信息
                    binding.tvWaiting.visibility = View.GONE
                    binding.ivTitle.visibility = View.VISIBLE
                    binding.ivTitleIcon.visibility = View.VISIBLE
                    binding.tvRelationLevel.visibility = View.VISIBLE
                    binding.ivBgMid.visibility = View.VISIBLE
                    binding.ivAvatarCover.visibility = View.VISIBLE
                    binding.ivAvatar.visibility = View.VISIBLE
                    binding.tvName.visibility = View.VISIBLE
                }

                // Colours, background, middle layer and title art are set for both slot kinds, so
                // a waiting slot still shows the card artwork.
                binding.tvDays.setTextColor(ColorUtils.parseColor(item.text_color))
                binding.tvName.setTextColor(ColorUtils.parseColor(item.text_color))
                binding.ivBg.glideLoad(item.card_url)
                binding.ivBgMid.glideLoad(item.middle_layer_url)
                binding.ivTitle.glideLoad(item.title_bg_url)
                binding.ivTitleIcon.glideLoad(item.diamond_url)
                // A null level prints "lv0".
                binding.tvRelationLevel.text = "lv${item.level ?: 0}"
                binding.ivAvatar.setAvatar(item.member)
                // Runs after the visibility branches above, so this check decides the frame's
                // visibility for both slot kinds.
                if (item.avatar_frame.isNNNEmpty()) {
                    binding.ivAvatarCover.visibility = View.VISIBLE
                    GlideLoader.loadWebP(binding.ivAvatarCover, item.avatar_frame)
                } else {
                    binding.ivAvatarCover.visibility = View.GONE
                }
                // Null or zero days hides the label with INVISIBLE, so its space is kept and the
                // layout does not shift.
                if ((item.days ?: 0L) > 0L) {
                    binding.tvDays.visibility = View.VISIBLE
                    // A value of 1 uses the singular string. A value of 5 passes "5" to the days
                    // format. Both are prefixed by the relation name and a dot.
                    if (item.days != 1L) {
                        binding.tvDays.text = (item.relation_name ?: "") + "·" + mContext.getString(
                            R.string.days,
                            item.days.toString()
                        )
                    } else {
                        binding.tvDays.text = (item.relation_name ?: "") + "·" + mContext.getString(R.string.One_day)
                    }
                } else {
                    binding.tvDays.visibility = View.INVISIBLE
                }
                binding.tvName.text =
                    if (item.member != null) item.member!!.name ?: "" else ""
                // When mIsSelf is not true, tvExperienceDay is changed only by the waiting branch,
                // so filled cards keep whatever visibility it already had.
                if (mIsSelf == true) {
                    // The gap is measured in seconds. A null expiry gives a negative gap, which
                    // hides the label.
                    val dis = (item.experience_expire_at ?: 0L) - System.currentTimeMillis() / 1000L
                    // Counts whole units, rounded down. 90000 s left shows 1 day, and 7200 s left
                    // shows 2 hours.
                    if (dis >= 24 * 60 * 60) {
                        binding.tvExperienceDay.visibility = View.VISIBLE
                        binding.tvExperienceDay.text = binding.tvExperienceDay.context.getString(
                            R.string.days_time_relation,
                            "${dis / (24 * 60 * 60)}"
                        )
                    } else if (dis >= 60 * 60) {
                        binding.tvExperienceDay.visibility = View.VISIBLE
                        binding.tvExperienceDay.text = binding.tvExperienceDay.context.getString(
                            R.string.hours_time_relation,
                            "${dis / (60 * 60)}"
                        )
                    } else if (dis > 0) {
                        // Less than an hour left still shows as 0 hours instead of hiding the
                        // label.
                        binding.tvExperienceDay.visibility = View.VISIBLE
                        binding.tvExperienceDay.text = binding.tvExperienceDay.context.getString(
                            R.string.hours_time_relation,
                            "0"
                        )
                    } else {
                        binding.tvExperienceDay.visibility = View.GONE
                    }
                }
            }
        }

        override fun onClick(v: View) {
            // If mIsSelf is true and isNNNEmpty holds for the control URL, the avatar opens the
            // control page. Otherwise it opens the member's profile.
            if (v == binding.ivAvatar) {
                if (mIsSelf == true && mSecondaryProfileJson?.control_display_url.isNNNEmpty()) {
                    openControlUrl(v.context)
                } else {
                    openUserDetail(v.context)
                }
            } else if (v == itemView && mIsSelf == true && mSecondaryProfileJson?.control_display_url.isNNNEmpty()) {
                // A tap elsewhere on the card does nothing unless the same self and URL condition
                // holds.
                openControlUrl(v.context)
            }
        }

        private fun openUserDetail(context: Context) {
            // Waiting slots with no member ignore the tap.
            mItem ?: return
            mItem!!.member ?: return
            UserDetails2Activity.open(
                context, mItem!!.member!!.id,
                26)
        }

        private fun openControlUrl(context: Context) {
            mItem ?: return
            mItem!!.member ?: return
            // Unlike openUserDetail, this also skips members whose id is zero or less.
            if ((mItem!!.member?.id ?: 0L) > 0L) {
                val url = mSecondaryProfileJson?.control_display_url
                // The target member id is sent in an extra JSONObject passed to openActivityByUrl
                // together with the URL.
                val jsonObject = JSONObject()
                jsonObject.put("target_mid", mItem?.member?.id)
                jsonObject.put("bg_clear", true)
                HiyaBase.openActivityByUrl(context, url, null, null, jsonObject)
            }
        }
    }
}
