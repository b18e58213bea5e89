/*
 * Renders candidate users for a link-mic invite list, with one primary button per row that passes
 * the row's item to onAction. Rows reuse the application row layout, so each holder hides the
 * reject button and reanchors the nickname once. The text and selected state of the primary button
 * are derived from link_status on every bind.
 */
package com.global.live.ui.live.sheet.linkmic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.ext.glideLoad
import com.global.base.json.live.VideoLinkListItemJson
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemVideoLinkMicUserBinding
import com.global.resource.R

class VideoLinkMicInviteAdapter(
    context: Context,
    private val onAction: (VideoLinkListItemJson) -> Unit
) : HeaderAdapter<VideoLinkListItemJson>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VideoLinkListItemJson> {
        return UserHolder(ItemVideoLinkMicUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VideoLinkListItemJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    /**
     * Inner so that rows can call the adapter's onAction.
     */
    inner class UserHolder(private val binding: ItemVideoLinkMicUserBinding) :
        BaseViewHolder<VideoLinkListItemJson>(binding.root) {

        /**
         * Runs once per holder rather than per bind; the nickname's end is tied to the primary
         * button's start, now that the reject button is gone.
         */
        init {
            binding.tvReject.visibility = View.GONE
            binding.tvNickname.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToStart = binding.tvPrimary.id
            }
        }

        override fun bind(item: VideoLinkListItemJson?, position: Int) = binding.run {
            val member = item?.member
            // Uses the low-resolution URL when it is non-blank, falls back to avatar, and shows
            // the placeholder when neither is set.
            ivAvatar.glideLoad(
                member?.avatar_urls?.lowResolution?.takeIf { it.isNotBlank() } ?: member?.avatar,
                R.drawable.icon_placeholder_white_round,
                CircleCrop(),
                replaceDefaultTransformation = true
            )
            tvNickname.text = member?.name ?: ""
            // A mid of null or 0 leaves the line empty; mid 42 shows the label followed by ": 42".
            tvUserId.text = item?.mid?.takeIf { it > 0 }?.let { "${root.context.getString(R.string.Actively_join_ID)}: $it" } ?: ""
            // Statuses 1 and 7 share one label and the selected state; 0 gets another label; any
            // other status leaves the button blank and unselected, yet still clickable.
            tvPrimary.text = when (item?.link_status) {
                1, 7 -> root.context.getString(R.string.md5_198620a32fb4a87845ad238f1b493d6e)
                0 -> root.context.getString(R.string.md5_741937012be2171be53996b5f1d67f16)
                else -> ""
            }
            tvPrimary.isSelected = item?.link_status == 1 || item?.link_status == 7
            // Set on every bind so a recycled holder reports its current item; a null item makes
            // the click do nothing.
            tvPrimary.setOnClickListener { item?.let { onAction(it) } }
        }
    }
}
