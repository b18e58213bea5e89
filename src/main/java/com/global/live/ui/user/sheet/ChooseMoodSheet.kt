/*
 * init sets up a four-column grid and asks AccountApi().feelingList for the moods; the answer
 * replaces moods and redraws the grid. A tap sends setFeeling with the mood's id. Only when that
 * call succeeds does onChoose receive the mood and the sheet close. Both requests run through
 * RxLifecycleUtil.bindUntilEvent on this sheet and deliver on the main thread.
 */
package com.global.live.ui.user.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.MoodDataJson
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.RxLifecycleUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Picks the owner's mood (state): lists the moods the server offers, marks [current], and on a
 * tap sets the chosen one on the server; once that succeeds [onChoose] gets it and the sheet closes.
 * [isRoom] tells whether it was opened in a room, [from] which entry opened it.
 */
class ChooseMoodSheet(
    activity: Activity,
    private val current: MoodDataJson?,
    private val isRoom: Boolean,
    private val from: String?,
    private val onChoose: (MoodDataJson?) -> Unit
) : BaseBottomSheet(activity) {
    /**
     * The whole list is replaced each time the mood-list response arrives.
     */
    private val moods = ArrayList<MoodDataJson>()
    /**
     * These fields must stay above the init block, because Kotlin runs initializers in order and
     * init uses the adapter.
     */
    private val adapter = MoodAdapter()

    override fun getLayoutResId(): Int = R.layout.sheet_choose_mood

    init {
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = GridLayoutManager(activity, 4)
            it.adapter = adapter
        }
        AccountApi().feelingList()
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .progressSubscribe({ list ->
                moods.clear()
                // A null response or a null list leaves the grid empty.
                list?.list?.let { moods.addAll(it) }
                adapter.notifyDataSetChanged()
            })
    }

    private fun choose(mood: MoodDataJson) {
        // If this request fails, onChoose is not called and the sheet stays open.
        AccountApi().setFeeling(mood.id)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .progressSubscribe({
                // onChoose runs before dismiss, so the caller gets the mood while the sheet is
                // still showing.
                onChoose(mood)
                dismiss()
            }, mActivity)
    }

    private inner class MoodAdapter : RecyclerView.Adapter<MoodHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodHolder =
            MoodHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_mood, parent, false))

        override fun onBindViewHolder(holder: MoodHolder, position: Int) {
            val mood = moods[position]
            GlideLoader.loadWebP(holder.ivMood, mood.gif)
            holder.tvName.text = mood.name
            // Only an id equal to a non-null current id is marked; with no current mood, or a mood
            // without an id, no row is marked.
            holder.itemView.isSelected = mood.id != null && mood.id == current?.id
            // Tapping the mood already marked still sends the request again.
            holder.itemView.setOnClickListener { choose(mood) }
        }

        override fun getItemCount(): Int = moods.size
    }

    private class MoodHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMood: ImageView = itemView.findViewById(R.id.iv_mood)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
