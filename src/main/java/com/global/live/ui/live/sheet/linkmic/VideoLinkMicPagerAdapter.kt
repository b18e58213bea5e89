/*
 * Serves two prebuilt views as adapter pages, the application view at position 0 and the invite
 * view at position 1, with no binding step.
 */
package com.global.live.ui.live.sheet.linkmic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class VideoLinkMicPagerAdapter(
    applicationView: VideoLinkMicApplicationView,
    inviteView: VideoLinkMicInviteView,
) : RecyclerView.Adapter<VideoLinkMicPagerAdapter.PageHolder>() {

    private val pages: Array<View> = arrayOf(applicationView, inviteView)

    /**
     * Each position gets its own view type so onCreateViewHolder can pick the matching prebuilt
     * view by index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class PageHolder(container: View) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PageHolder {
        val container = pages[viewType]
        /**
         * Pages fill the parent in both directions.
         */
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        return PageHolder(container)
    }

    override fun onBindViewHolder(
        holder: PageHolder,
        position: Int,
    ) {
        // Pre-built views; no rebinding needed.
    }

    override fun getItemCount() = pages.size
}
