/*
 * Shows the online members' avatar URLs as a row of 24 dp square WebImageViews built in code, one
 * per URL. It also offers a helper that reads the first visible position from the list's layout
 * manager.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView

/** The party room's top row of online members: one small avatar per url. */
class UserTopNormalRoomOnlineAdapter(context: Context) : HeaderAdapter<String>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val size = UIUtils.dpToPx(24f)
        val avatar = WebImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }
        return object : BaseViewHolder<String>(avatar) {
            override fun bind(item: String?, position: Int) {
                // A null URL is passed to setImageURI as it is.
                avatar.setImageURI(item)
            }
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<String>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Returns -1 for a null layout manager, or for any that is not a LinearLayoutManager.
     */
    fun findFirstVisibleItemPosition(layoutManager: RecyclerView.LayoutManager?): Int =
        (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
}
