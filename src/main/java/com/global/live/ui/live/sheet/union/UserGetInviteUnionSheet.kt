/*
 * Fills a centered invitation sheet from one UserGetInviteJoinGuildJson and acts on it. getView
 * inflates the binding that init reads, so it must run first. init wires the buttons and a
 * horizontal avatar list whose adapter reads the avatars field. setData writes every view,
 * rebuilds the medal row, refills avatars and keeps the data for the buttons. join applies with
 * the union's id and source plus the current room id, dismissing on success and toasting the error
 * message on failure.
 */
package com.global.live.ui.live.sheet.union

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.UserGetInviteJoinGuildJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.SheetUserGetInviteUnionBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * A user is invited into a union (guild): the union's picture, name, id, country, member count,
 * medals and some members; "details" opens the union's page, "join" applies to join
 * (RoomApi.applyJoinUnion) and closes the sheet.
 */
class UserGetInviteUnionSheet(activity: Activity) : BaseCenterSheet(activity) {

    /**
     * Set only in getView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SheetUserGetInviteUnionBinding
    /**
     * Null until setData; until then the details button does nothing and join just closes the
     * sheet.
     */
    private var data: UserGetInviteJoinGuildJson? = null
    private val roomApi by lazy { RoomApi() }
    private val avatars = ArrayList<String>()

    override fun getView(): View {
        mBinding = SheetUserGetInviteUnionBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvGuildDetails.setText(R.string.ss_union_details)
        mBinding.tvGuildDetails.setOnClickListener {
            // Only a non-null, non-empty link opens a page.
            data?.link_url?.takeIf { it.isNotEmpty() }?.let { HiyaBase.openActivityByUrl(context, it) }
        }
        mBinding.tvJoinGuild.setText(R.string.ss_union_join)
        mBinding.tvJoinGuild.setOnClickListener { join() }
        mBinding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Avatars are 32dp squares spaced by a 4dp end margin.
                val size = getDpInt(32)
                return object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = getDpInt(4) }
                }) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).glideLoad(avatars[position])
            }

            override fun getItemCount(): Int = avatars.size
        }
    }

    fun setData(json: UserGetInviteJoinGuildJson?) {
        data = json
        mBinding.tvTitle.text = json?.title
        mBinding.tvSecTitle.text = json?.sec_title
        mBinding.ivUnion.glideLoad(json?.union_avatar)
        mBinding.tvUnionName.text = json?.union_name
        // The shown id comes first, then the numeric union_id as text, then an empty string; for
        // example, union_show_id null and union_id 123 give 123.
        mBinding.tvUnionId.text = context.getString(R.string.ss_union_id, json?.union_show_id ?: json?.union_id?.toString() ?: "")
        mBinding.ivCountry.glideLoad(json?.country_icon)
        // A missing count shows as 0.
        mBinding.tvPeopleNum.text = (json?.union_cnt ?: 0L).toString()
        // Cleared first so a second setData doesn't add medals beside the old ones.
        mBinding.llMedal.removeAllViews()
        json?.medal_list?.forEach { url ->
            mBinding.llMedal.addView(ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(getDpInt(20), getDpInt(20))
                glideLoad(url)
            })
        }
        // Refilled in place, then the adapter is told the whole list changed.
        avatars.clear()
        json?.member_avatars?.let { avatars.addAll(it) }
        mBinding.rvList.adapter?.notifyDataSetChanged()
    }

    private fun join() {
        // Without data there is nothing to apply for, so the sheet just closes.
        val json = data ?: return dismiss()
        roomApi.applyJoinUnion(json.union_id, json.source, RoomInstance.instance.roomId, null, null)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ dismiss() }, { ToastUtil.showLENGTH_SHORT(it.message) })
    }
}
