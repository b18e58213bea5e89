/*
 * Shows a single-type list of mic seats to pick one member from. Each row shows an avatar and
 * either an anchor icon or a seat number. The row whose member id equals selectUId is drawn in the
 * selected style. A click stores the new id, rebinds every row so only one looks selected, and
 * passes the id to the optional select callback.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.MicJson
import com.global.live.ui.live.view.LiveAvatarView
import com.global.base.utils.ColorUtils
import com.global.live.widget.fillet.FilletLayout

class SecretCandidatesAdapter(
    context: Context,//回调 包含当前 member_id
    val select: ((Long) -> Unit)? = null
) : HeaderAdapter<MicJson?>(context) {
    /**
     * Holds the member id of the chosen row, or null before any click; bind compares every row
     * against it.
     */
    var selectUId: Long? = null

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MicJson?> {
        return Holder(parent, R.layout.item_secret_candidates)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MicJson?>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int {
        // A single row type is used for every position.
        return 0
    }

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<MicJson?>(parent, layout),
        View.OnClickListener {
        /**
         * Kept per holder so that onClick acts on the item bound last, not on the one the view was
         * first made for.
         */
        private var micJson: MicJson? = null
        override fun bind(item: MicJson?, position: Int) {
            micJson = item
            val itemView = itemView
            val avatarView = itemView.findViewById<View>(R.id.avatar_view) as LiveAvatarView
            avatarView.setAvatar(item?.member)
            val molPos = item?.pos
            // Seat 1000 shows the anchor icon in place of a number; seat 2000 is labelled "9"; any
            // other seat shows its own number, e.g. pos 3 gives "3".
            if (molPos == 1000) {
                itemView.findViewById<View>(R.id.iv_anchor).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.tv_pos).visibility = View.INVISIBLE
            } else if (molPos == 2000) {
                itemView.findViewById<View>(R.id.iv_anchor).visibility = View.INVISIBLE
                itemView.findViewById<View>(R.id.tv_pos).visibility = View.VISIBLE
                val tv_pos = itemView.findViewById<View>(R.id.tv_pos) as TextView
                tv_pos.text = "9"
            } else {
                itemView.findViewById<View>(R.id.iv_anchor).visibility = View.INVISIBLE
                itemView.findViewById<View>(R.id.tv_pos).visibility = View.VISIBLE
                val tv_pos = itemView.findViewById<View>(R.id.tv_pos) as TextView
                tv_pos.text = molPos.toString() + ""
            }
            val id = item?.member?.id
            if (id == selectUId) {
                itemView.findViewById<View>(R.id.iv_select_avatar).visibility = View.VISIBLE
                val ffl_pos = itemView.findViewById<View>(R.id.ffl_pos) as FilletLayout
                ffl_pos.filletViewModel.setFillColor(ContextCompat.getColor(mContext, R.color.CC_4))
                itemView.findViewById<TextView>(R.id.tv_pos).setTextColor(ContextCompat.getColor(mContext, R.color.CB))
                // The selected and unselected branches each set the fill, the text colour and the
                // anchor image, so a recycled view never keeps the look of its last row.
                itemView.findViewById<ImageView>(R.id.iv_anchor).setImageResource(R.drawable.ic_gift_anchor)
            } else {
                itemView.findViewById<View>(R.id.iv_select_avatar).visibility = View.INVISIBLE
                val ffl_pos = itemView.findViewById<View>(R.id.ffl_pos) as FilletLayout
                ffl_pos.filletViewModel.setFillColor(ContextCompat.getColor(mContext, R.color.CG))
                itemView.findViewById<TextView>(R.id.tv_pos).setTextColor(ColorUtils.parseColor("#626470"))
                itemView.findViewById<ImageView>(R.id.iv_anchor).setImageResource(R.drawable.ic_live_1v1_user)
            }
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Rows whose mic has no member id do nothing on click.
            val id = micJson?.member?.id ?: return
            // Clicking the row that is already selected does not notify or call back again; e.g.
            // with selectUId 5, clicking id 7 sets 7, but a second click on 7 does nothing.
            if (selectUId == null || id != selectUId) {
                selectUId = id
                // Rebinding every row is what clears the highlight on the row selected before.
                notifyDataSetChanged()
                select?.invoke(id)
            }
        }
    }
}
