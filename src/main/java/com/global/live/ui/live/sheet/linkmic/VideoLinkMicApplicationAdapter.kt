/*
 * Lists link-mic applications in a HeaderAdapter. Each row shows the applicant's avatar, nickname
 * and ID, plus two buttons that pass the row's item to onAction: reject with false, primary with
 * true. Binding indexes mDataList by the position it receives, and every view type gets the same
 * UserHolder.
 */
package com.global.live.ui.live.sheet.linkmic

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.ext.glideLoad
import com.global.base.json.live.VideoLinkListItemJson
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemVideoLinkMicUserBinding
import com.global.resource.R

/**
 * 连麦申请适配器
 */
class VideoLinkMicApplicationAdapter constructor(
    context: Context,
    private val onAction: (VideoLinkListItemJson, pass: Boolean) -> Unit
) : HeaderAdapter<VideoLinkListItemJson>(context) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VideoLinkListItemJson> {
        return UserHolder(
            ItemVideoLinkMicUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VideoLinkListItemJson>, position: Int) {
        // The position is used directly as an index into mDataList.
        holder.bind(mDataList[position], position)
    }

    private inner class UserHolder constructor(
        private val binding: ItemVideoLinkMicUserBinding
    ) : BaseViewHolder<VideoLinkListItemJson>(
        binding.root
    ) {

        override fun bind(item: VideoLinkListItemJson?, position: Int) {
            // For a null item, the nickname and ID come out empty and both buttons do nothing when
            // tapped.
            val member = item?.member
            binding.run {
                // Prefer the non-blank low-resolution avatar, else the plain avatar
                ivAvatar.glideLoad(
                    member?.avatar_urls?.lowResolution?.takeIf { it.isNotBlank() } ?: member?.avatar,
                    R.drawable.icon_placeholder_white_round,
                    arrayOf<Transformation<Bitmap>>(CircleCrop()),
                    true
                )
                tvNickname.text = member?.name.orEmpty()
                // The ID line appears only for a positive mid: mid 123 gives the Actively_join_ID
                // text, then ": 123", while 0 or a negative value gives an empty string.
                tvUserId.text = item?.mid?.takeIf { it > 0 }?.let {
                    "${root.context.getString(R.string.Actively_join_ID)}: $it"
                }.orEmpty()
                tvReject.setText(R.string.md5_6c58861338deade68a4c35b214c23a15)
                tvPrimary.setText(R.string.md5_37afddb32fb4af2bddda01a69a409e25)
                // The listeners are replaced on every bind, so a recycled holder reports the item
                // it currently shows.
                tvReject.setOnClickListener { item?.let { onAction.invoke(it, false) } }
                tvPrimary.setOnClickListener { item?.let { onAction.invoke(it, true) } }
            }
        }
    }
}
