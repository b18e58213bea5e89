/*
 * Shows a list of ShareMemberAndGroup entries as two kinds of rows, group rows and user rows,
 * choosing the holder from whether an entry carries group_info. Each holder saves the group or
 * member from its latest bind, and its share button's click listener passes that saved object to
 * the matching callback. The owner sets onGroupShareClick and onUserShareClick. They are read only
 * when a click happens, so they can be assigned before or after the list is filled.
 */
package com.global.base.capture.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.databinding.ItemCaptureShareMessageGroupBinding
import com.global.base.databinding.ItemCaptureShareMessageUserBinding
import com.global.base.ext.glideLoad
import com.global.live.json.account.MemberJson
import com.global.live.json.group.ShareMemberAndGroup
import com.global.live.ui.live.net.json.ChatGroupJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.resource.proto.StringProtoUtil

class CaptureShareMessageAdapter(context: Context) :
    HeaderAdapter<ShareMemberAndGroup>(context) {

    /**
     * Read inside GroupHolder.onClick rather than during bind, so replacing it changes the
     * handling of rows that are already on screen. While it is null, group share clicks are
     * dropped.
     */
    var onGroupShareClick: ((ChatGroupJson) -> Unit)? = null
    /**
     * Read inside UserHolder.onClick in the same way; while it is null, user share clicks do
     * nothing.
     */
    var onUserShareClick: ((MemberJson) -> Unit)? = null

    companion object {
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_GROUP = 1
    }

    /**
     * An entry with a non-null group_info is a group row even if it also has a member. A null
     * entry, or one without group_info, is shown as a user row.
     */
    override fun getViewType(position: Int): Int {
        return when {
            data[position]?.group_info != null -> VIEW_TYPE_GROUP
            else -> VIEW_TYPE_USER
        }
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ShareMemberAndGroup> {
        // Every view type other than VIEW_TYPE_GROUP inflates the user layout, so the else branch
        // covers VIEW_TYPE_USER.
        return when (viewType) {
            VIEW_TYPE_GROUP -> {
                val binding = ItemCaptureShareMessageGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GroupHolder(binding)
            }
            else -> {
                val binding = ItemCaptureShareMessageUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserHolder(binding)
            }
        }
    }

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<ShareMemberAndGroup>?,
        position: Int
    ) {
        holder?.bind(mDataList[position], position)
    }

    inner class GroupHolder(private val binding: ItemCaptureShareMessageGroupBinding) :
        BaseViewHolder<ShareMemberAndGroup>(binding.root), View.OnClickListener {

        init {
            binding.tvGroupShare.setOnClickListener(this)
        }

        /**
         * Saved on each bind so that a click on a recycled holder forwards the group it currently
         * shows, not an earlier one.
         */
        private var item: ChatGroupJson? = null

        override fun bind(data: ShareMemberAndGroup?, position: Int) {
            item = data?.group_info
            binding.ivGroupCover.glideLoad(
                item?.cover?.lowResolution,
                null,
                arrayOf(RoundedCorners(UIUtils.dpToPx(8f)))
            )
            binding.tvGroupName.text = item?.name ?: ""

            // Family badge is shown only for family groups when the current user has a family level icon
            val familyLevelIcon = HiyaBase.user?.family?.level_info?.icon
            // A missing family_id counts as 0. For example, family_id 12 with a non-empty icon
            // shows the badge, while family_id 0 hides it whatever the icon is.
            val familyId = item?.family_id ?: 0L
            if (familyId > 0L && !familyLevelIcon.isNullOrEmpty()) {
                binding.ivFamilyIcon.glideLoad(familyLevelIcon)
                binding.llFamilyIcon.visibility = View.VISIBLE
            } else {
                // Hidden on every bind, because a recycled holder may still be showing the badge
                // from a family group it displayed before.
                binding.llFamilyIcon.visibility = View.GONE
            }

            binding.tvGroupShare.isSelected = true
            // The label comes from StringProtoUtil by key, and it is the same key the user row
            // uses for its share button.
            binding.tvGroupShare.text =
                StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
        }

        override fun onClick(v: View?) {
            // Returns without action if no group was bound, for example when the entry had no
            // group_info.
            val group = item ?: return
            // The callback only runs when FastClickUtils.isFastClick() returns true.
            if (!FastClickUtils.isFastClick()) return
            onGroupShareClick?.invoke(group)
        }
    }

    inner class UserHolder(private val binding: ItemCaptureShareMessageUserBinding) :
        BaseViewHolder<ShareMemberAndGroup>(binding.root), View.OnClickListener {

        init {
            binding.tvShare.setOnClickListener(this)
        }

        private var item: MemberJson? = null

        override fun bind(data: ShareMemberAndGroup?, position: Int) {
            // A null entry leaves item null, so the name falls back to an empty string and a later
            // click is ignored.
            item = data?.member
            binding.ivAvatar.setAvatar(item)
            binding.tvUserName.text = item?.name ?: ""
            binding.tvShare.isSelected = true
            binding.tvShare.text =
                StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
        }

        override fun onClick(v: View?) {
            // Returns without action when the bound entry had no member.
            val user = item ?: return
            if (!FastClickUtils.isFastClick()) return
            onUserShareClick?.invoke(user)
        }
    }
}
