/*
 * Shows one room as a row with its title, a cover image and a PK button, and stays hidden until
 * the caller runs setData and then show. The button passes the stored room to onPkClickListener.
 * hide clears that room, so a tap after hide does nothing.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.RoomJson
import com.global.live.room.databinding.ViewPkSearchResultBinding

class PkSearchResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    var onPkClickListener: ((RoomJson) -> Unit)? = null

    private val mBinding = ViewPkSearchResultBinding.inflate(LayoutInflater.from(context), this)

    private var roomJson: RoomJson? = null

    val data: RoomJson? get() = roomJson

    init {
        orientation = VERTICAL
        // The row has a fixed 60dp height and spans the parent's width. A parent that assigns its
        // own layout params replaces these.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60.dp.toInt())
        visibility = View.GONE

        mBinding.pkBotton.setOnClickListener {
            roomJson?.let {
                onPkClickListener?.invoke(it)
            }
        }
    }

    fun setData(data: RoomJson) {
        roomJson = data

        mBinding.tvUserName.text = data.title
        mBinding.ivAvatar.loadImg(data.cover)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        roomJson = null

        visibility = View.GONE
    }
}
