/*
 * Binds each play-list item into a row and forwards its taps to the one listener set by
 * setOnMusicItemClickListener, which receives the click type, the position and the item.
 * setMCurrentPlayMusic only stores the playing item. Rows pick it up the next time they are bound,
 * so the caller must refresh the list after changing it.
 */
package com.global.live.ui.live.sheet.livemusic2.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.global.base.ext.glideLoad
import com.global.base.json.live.MusicPlayItemJson
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemLiveMusicPlayingBinding
import com.global.live.ui.live.sheet.livemusic2.LiveMusicList2Sheet

/**
 * The room's play list. A row tap reports type 0 (play it), the delete button type 1 and the up
 * button type 2 (move it to the top); only users allowed to operate the music see those buttons.
 */
class LiveMusicPlayingListAdapter(context: Context) : HeaderAdapter<MusicPlayItemJson>(context) {

    private var mCurrentPlayMusic: MusicPlayItemJson? = null
    private var onMusicItemClickListener: ((type: Int, position: Int, item: MusicPlayItemJson?) -> Unit)? = null

    fun setMCurrentPlayMusic(item: MusicPlayItemJson?) {
        mCurrentPlayMusic = item
    }

    fun setOnMusicItemClickListener(listener: (type: Int, position: Int, item: MusicPlayItemJson?) -> Unit) {
        onMusicItemClickListener = listener
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MusicPlayItemJson> =
        Holder(ItemLiveMusicPlayingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MusicPlayItemJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    inner class Holder(val mBinding: ItemLiveMusicPlayingBinding) : BaseViewHolder<MusicPlayItemJson>(mBinding.root) {
        override fun bind(item: MusicPlayItemJson?, position: Int) {
            // The playing row is found by equality with the stored item, so it relies on
            // MusicPlayItemJson's equals. A null item is never marked as playing.
            val playing = item != null && item == mCurrentPlayMusic
            mBinding.ivAvatar.glideLoad(item?.avatar)
            mBinding.tvSongName.text = item?.song_name
            mBinding.tvSongName.setTextColor(if (playing) Color.parseColor("#FFFFD91A") else Color.WHITE)
            mBinding.tvSongAuthor.text = item?.song_author
            val canOperate = LiveMusicList2Sheet.isMusicOperatePermission()
            // The playing song gets no move-up button. Delete shows on every row whenever the user
            // has permission to operate the music.
            mBinding.ivUpMic.isVisible = canOperate && !playing
            mBinding.ivDelete.isVisible = canOperate
            // The listeners capture the bound position, so they stay correct only until the list
            // changes without a rebind.
            mBinding.root.setOnClickListener { onMusicItemClickListener?.invoke(0, position, item) }
            mBinding.ivDelete.setOnClickListener { onMusicItemClickListener?.invoke(1, position, item) }
            mBinding.ivUpMic.setOnClickListener { onMusicItemClickListener?.invoke(2, position, item) }
        }
    }
}
