/*
 * Shows a wrapping set of quick message chips and reports the one tapped. setQuickTexts replaces
 * the adapter's list wholesale, a null list becoming empty, and rebinds every row. Each holder
 * remembers the item it was last bound to and passes it to onQuickTextClick on click, while a
 * touch listener tints only that chip during a press. A flexbox layout manager lets chips flow
 * left to right and wrap onto new lines.
 */
package com.global.live.ui.live.width.world

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.global.base.json.live.TinyFtoMsgItem
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.ItemLiveInputWorldQuickBinding
import com.global.live.room.databinding.ViewLiveInputWorldQuickBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class LiveInputWorldQuickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: ViewLiveInputWorldQuickBinding = ViewLiveInputWorldQuickBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val quickAdapter = QuickAdapter()

    /**
     * Read at click time, so it can be set or replaced after items are already bound.
     */
    var onQuickTextClick: ((quickText: TinyFtoMsgItem) -> Unit)? = null

    init {
        mBinding.rvQuick.also { rv ->
            rv.layoutManager = FlexboxLayoutManager(context).apply {
                this.flexDirection = FlexDirection.ROW
                this.flexWrap = FlexWrap.WRAP
                this.justifyContent = JustifyContent.FLEX_START
                this.alignItems = AlignItems.FLEX_START
            }
            rv.adapter = quickAdapter
        }
    }

    fun setQuickTexts(quickTexts: List<TinyFtoMsgItem>?) {
        quickAdapter.setData(quickTexts ?: emptyList())
    }

    private inner class QuickAdapter : RecyclerView.Adapter<QuickHolder>() {
        private val quickTextList = mutableListOf<TinyFtoMsgItem>()

        fun setData(data: List<TinyFtoMsgItem>) {
            // The data is copied into the adapter's own list, so later changes to the caller's
            // list are not shown until setData is called again.
            quickTextList.clear()
            quickTextList.addAll(data)
            // The whole list is redrawn, since no per-item change is tracked.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickHolder {
            return QuickHolder(
                ItemLiveInputWorldQuickBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: QuickHolder, position: Int) {
            holder.bind(quickTextList[position])
        }

        override fun getItemCount(): Int {
            return quickTextList.size
        }
    }

    private inner class QuickHolder(private val binding: ItemLiveInputWorldQuickBinding) : RecyclerView.ViewHolder(binding.root) {
        private var quickText: TinyFtoMsgItem? = null
        /**
         * Each holder owns its own drawable, so changing the press colour tints only that chip;
         * corners are 14dp.
         */
        private val itemBackground = GradientDrawable().apply {
            this.setColor(ITEM_BG_NORMAL_COLOR)
            this.cornerRadius = UIUtils.dpToPx(14f).toFloat()
        }

        init {
            binding.root.background = itemBackground
            // Highlight the item background while it is pressed
            binding.root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        itemBackground.setColor(ITEM_BG_PRESS_COLOR)
                    }

                    // CANCEL restores the colour too, e.g. when the list scrolls and takes over
                    // the gesture mid-press.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        itemBackground.setColor(ITEM_BG_NORMAL_COLOR)
                    }
                }

                // Returning false leaves the event unconsumed, so the click listener below still
                // receives the tap.
                false
            }

            binding.root.setOnClickListener {
                // Before the first bind quickText is null and the click is ignored.
                quickText?.also { quickText ->
                    onQuickTextClick?.invoke(quickText)
                }
            }
        }

        fun bind(data: TinyFtoMsgItem) {
            this.quickText = data
            // A null msg shows as empty text rather than the word null.
            binding.tvQuick.text = data.msg ?: ""
        }
    }

    companion object {
        private const val ITEM_BG_NORMAL_COLOR = Color.WHITE
        private val ITEM_BG_PRESS_COLOR = Color.parseColor("#E4CEF9")
    }
}
