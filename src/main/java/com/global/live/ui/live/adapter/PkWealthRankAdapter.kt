package com.global.live.ui.live.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.view.PkWealthRankView

/**
 * The pages of PkContributionSheet: each added kind (0 wealth, 1 charm) is a PkWealthRankView
 * loading that rank of the room's PK, or of the video PK [videoSessionId].
 */
class PkWealthRankAdapter(
    private val activity: Activity,
    /** The PK's kind, as the sheet got it from the PK info. */
    val pkType: Int?,
    private val videoSessionId: Long? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val pages = ArrayList<Int>()

    fun addData(kind: Int) {
        pages.add(kind)
        notifyItemInserted(pages.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(PkWealthRankView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as PkWealthRankView
        view.videoSessionId = videoSessionId
        // Setting the type loads the page.
        view.type = pages[position]
    }

    override fun getItemCount(): Int = pages.size
}
