/*
 * Binds a list of QuestionJson items into rows that show the question text. Tapping a row's image
 * passes that row's item to the select callback. Each Holder stores the item in mItem on bind, so
 * the listener set once in init always reports the row's current item.
 */
package com.global.live.ui.chat.sheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.QuestionJson
import com.global.base.utils.FastClickUtils
import com.global.live.widget.FakeBoldTextView

class PickAQuestionAdapter(
    context: Context,
    var select: ((QuestionJson) -> Unit)? = null
) : HeaderAdapter<QuestionJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuestionJson> = Holder(parent, R.layout.item_pick_a_question)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<QuestionJson>?, position: Int) {
        // Reads mDataList directly by position.
        holder?.bind(mDataList[position], position)
    }

    override fun getViewType(position: Int): Int {
        // Every row uses the same view type.
        return 0
    }

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<QuestionJson>(parent, layout) {

        var mItem: QuestionJson? = null

        init {
            itemView.findViewById<ImageView>(R.id.iv_game_desc).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Nothing fires before the first bind, when select is null, or when
                    // isFastClick returns false.
                    if (mItem != null && FastClickUtils.isFastClick()) {
                        select?.invoke(mItem!!)
                    }
                }
            })
        }

        override fun bind(item: QuestionJson?, position: Int) {
            mItem = item
            itemView.findViewById<FakeBoldTextView>(R.id.tv_game_desc)
                .text = item?.question ?: ""
        }
    }

}
