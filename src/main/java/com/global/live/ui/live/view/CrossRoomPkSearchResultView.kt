/*
 * A result row for a cross-room PK search that starts hidden and can be filled from either a
 * VideoSearchDirectedInviteRoomJson or a RoomJson. Each setData stores its item and binds the
 * avatar, name and ID. A tap on tvPk passes each stored item to its matching listener. hide()
 * clears both items, so a later tap reports nothing until setData runs again.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoSearchDirectedInviteRoomJson
import com.global.live.room.databinding.ViewCrossRoomPkSearchResultBinding

/**
 * 搜索结果 View
 */
class CrossRoomPkSearchResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewCrossRoomPkSearchResultBinding

    var onPkClickListener: ((VideoSearchDirectedInviteRoomJson) -> Unit)? = null
    private var searchData: VideoSearchDirectedInviteRoomJson? = null

    // The party-room search (RoomRandomPkView) finds a RoomJson and invites that room.
    private var roomData: RoomJson? = null
    private var onRoomPkClickListener: ((RoomJson) -> Unit)? = null

    init {
        mBinding = ViewCrossRoomPkSearchResultBinding.inflate(
            LayoutInflater.from(context), this
        )
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The row starts GONE, so callers must call show() after setData to make it visible.
        visibility = View.GONE

        mBinding.tvPk.setOnClickListener {
            this.searchData?.also {
                onPkClickListener?.invoke(it)
            }
            // Neither setData clears the other item, so if both were set, one tap runs both
            // listeners, the search item first.
            this.roomData?.also { onRoomPkClickListener?.invoke(it) }
        }
    }

    fun setData(data: VideoSearchDirectedInviteRoomJson) {
        searchData = data

        val member = data.member
        if (member != null) {
            mBinding.avatarView.setAvatar(member)
        } else {
            mBinding.avatarView.setAvatar(data.cover)
        }

        mBinding.tvUserName.text = member?.name ?: data.title
        // The ID prefers show_mid, then mid; if both are null, the text is just "ID:".
        mBinding.tvUserId.text = "ID:" + (data.show_mid ?: data.mid ?: "")
    }

    /**
     * JvmName keeps this from clashing on the JVM with the generated setter of onPkClickListener,
     * since both take a Function1.
     */
    @JvmName("setOnRoomPkClickListener")
    fun setOnPkClickListener(listener: (RoomJson) -> Unit) {
        onRoomPkClickListener = listener
    }

    fun setData(data: RoomJson) {
        roomData = data
        val member = data.member
        if (member != null) {
            mBinding.avatarView.setAvatar(member)
        } else {
            mBinding.avatarView.setAvatar(data.cover)
        }
        mBinding.tvUserName.text = member?.name ?: data.title
        mBinding.tvUserId.text = "ID:" + data.mid
    }

    /**
     * Returns only the search item; a RoomJson set through the other overload is not exposed here.
     */
    fun getData(): VideoSearchDirectedInviteRoomJson? {
        return searchData
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        searchData = null
        roomData = null
        visibility = View.GONE
    }

}
