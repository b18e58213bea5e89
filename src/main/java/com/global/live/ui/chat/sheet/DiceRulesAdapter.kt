/*
 * Fills item_dice_rule rows: the title comes from game_desc, and every occurrence of each
 * rule_desc_highlight word in rule_desc is coloured orange with spans on a SpannableString.
 */
package com.global.live.ui.chat.sheet

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.live.net.json.RulesJson

/** The dice game's rules: each with its title and its text, the highlighted words in colour. */
class DiceRulesAdapter(context: Context) : HeaderAdapter<RulesJson>(context) {
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RulesJson> =
        Holder(parent, R.layout.item_dice_rule)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<RulesJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<RulesJson>(parent, layout) {
        override fun bind(item: RulesJson?, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_game_desc).text = item?.game_desc
            val desc = item?.rule_desc ?: ""
            val text = SpannableString(desc)
            item?.rule_desc_highlight?.forEach { word ->
                var start = if (word.isEmpty()) -1 else desc.indexOf(word)
                while (start >= 0) {
                    text.setSpan(ForegroundColorSpan(HIGHLIGHT), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The search resumes after the end of the match, so overlapping occurrences
                    // are not coloured: in "aaa", the word "aa" is coloured only at 0..2.
                    start = desc.indexOf(word, start + word.length)
                }
            }
            itemView.findViewById<TextView>(R.id.tv_rule_desc).text = text
        }
    }

    companion object {
        /**
         * ARGB: fully opaque.
         */
        private val HIGHLIGHT = Color.parseColor("#FFFF8A00")
    }
}
