/*
 * Keeps its own copy of the medal list and shows one icon per medal, loaded with Glide into
 * item_big_super_medal. setData replaces the whole list and redraws, and setMemberJson stores the
 * member that the page belongs to.
 */
package com.global.live.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.glideLoad
import com.global.base.json.account.MedalJson
import com.global.live.app.R
import com.global.live.json.account.MemberJson

/**
 * The big title medals of a profile, one picture each, for [memberJson]'s page.
 */
class BigSuperMedalAdapter(val context: Context) : RecyclerView.Adapter<BigSuperMedalAdapter.Holder>() {
    /**
     * This is the adapter's own copy, so a later change to the caller's list does not reach the
     * rows until setData is called again.
     */
    private val list = ArrayList<MedalJson>()
    var memberJson: MemberJson? = null
        private set

    fun setMemberJson(memberJson: MemberJson?) {
        this.memberJson = memberJson
    }

    fun setData(data: List<MedalJson>?) {
        list.clear()
        // A null list clears the rows and leaves an empty grid.
        data?.let { list.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_big_super_medal, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Only the icon is bound, and the rows have no click handling.
        holder.ivMedal.glideLoad(list[position].icon)
    }

    override fun getItemCount(): Int = list.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMedal: ImageView = itemView.findViewById(R.id.iv_medal)
    }
}
