/*
 * Shows topic tabs and highlights the one the user picked. Selection lives in each
 * VoiceTopicJson's isSelect flag. A tap, or a call to update, clears the flag on the other items,
 * sets it on the chosen one, and reports it through selectTab. It then redraws every row with
 * notifyDataSetChanged, and bind copies each flag into the title view's selected state.
 */
package com.global.live.ui.related.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.global.base.utils.FastClickUtils
import com.global.live.widget.fillet.FilletLabelTextView

class RelatedTabAdapter(context: Context) : HeaderAdapter<VoiceTopicJson>(context) {

    public var selectTab: ((data: VoiceTopicJson?, position: Int) -> Unit)? = null

    override fun onBindAdapterViewHolder(
        holder: BaseViewHolder<VoiceTopicJson?>?,
        position: Int
    ) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<VoiceTopicJson?> {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_related_tab, parent, false)
        return Holder(view)
    }


    inner class Holder(val view: View) : BaseViewHolder<VoiceTopicJson?>(view) {

        var mItem: VoiceTopicJson? = null

        init {
            itemView.setOnClickListener {

                // The click is handled only when FastClickUtils.isFastClick() returns true; the
                // full redraw below runs either way.
                if(FastClickUtils.isFastClick()){

                    // 如果点击的就是当前分类，不做处理
                    if(mItem?.isSelect != true){

                        // A tab whose voice_tid is null or not positive leaves the highlight where
                        // it is, but selectTab still fires for it with its adapter position.
                        if ((mItem?.voice_tid ?: 0L) > 0L) {
                            getData()?.forEach {
                                it?.isSelect = false
                            }
                            mItem?.isSelect = true
                        }


                        selectTab?.invoke(mItem, adapterPosition)
                    }

                }

                notifyDataSetChanged()
            }
        }

        override fun bind(item: VoiceTopicJson?, position: Int) {

            mItem = item

            itemView.findViewById<FilletLabelTextView>(R.id.tv_related_title).text = item?.title

            itemView.findViewById<FilletLabelTextView>(R.id.tv_related_title).isSelected = item?.isSelect == true
        }

    }


    /**
     * Highlights every tab whose voice_tid equals the given id, clears the rest, and invokes
     * selectTab once for each match. A null or non-positive id, for example update(0), changes
     * nothing and fires no callback.
     */
    fun update(voice_tid: Long?) {

        if ((voice_tid ?: 0L) > 0L) {
            getData()?.forEachIndexed { index, element ->

                if (element?.voice_tid == voice_tid) {
                    // 将需要高亮的voice_tid匹配的tab数据高亮
                    element?.isSelect = true

                    selectTab?.invoke(element, index)

                } else {
                    element?.isSelect = false
                }

                notifyDataSetChanged()
            }
        }
    }


}
