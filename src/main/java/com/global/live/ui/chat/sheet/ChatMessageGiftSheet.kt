/*
 * Shows a centered dialog for a received gift, filled from a ChatTreasureChestJson and the sender
 * name. getView inflates the binding, and initView fills the views once the sheet is attached, so
 * getView must have run by then. The apply button opens data.url when present and dismisses; the
 * later button only dismisses. A layout listener keeps the background llBg the same height as the
 * content clContent.
 */
package com.global.live.ui.chat.sheet

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.json.chat.ChatTreasureChestJson
import com.global.live.app.databinding.SheetChatMessageGiftBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class ChatMessageGiftSheet(
    activity: Activity,
    private val data: ChatTreasureChestJson,
    private val fromName: String?
) : BaseCenterSheet(activity) {
    /**
     * Set only in getView; initView and fillBackground rely on it already being assigned.
     */
    private lateinit var binding: SheetChatMessageGiftBinding
    override fun getView(): View {
            binding = SheetChatMessageGiftBinding.inflate(LayoutInflater.from(context), this, false)
            return binding.root
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views are filled here, after getView has set binding, rather than in the constructor.
        initView()
    }

    private fun initView() {
        binding.tvTitle.text =
            resources.getString(R.string.gold_coin_store_gift_received_from_sender_text, fromName)
        binding.ivGift.setImageURI(data.icon)
        bindNameTag()
        binding.tvContent.text = data.content
        binding.tvLater.text = resources.getString(R.string.gold_coin_store_view_later_button)
        binding.tvUse.text = resources.getString(R.string.room_decor_item_button_apply)
        binding.tvLater.setOnClickListener { dismiss() }
        binding.tvUse.setOnClickListener {
            data.url?.let {
                HiyaBase.openActivityByUrl(
                    context,
                    it
                )
            }
            // Dismisses whether or not a url was present.
            dismiss()
        }

        // Fires after each layout of clContent, so the background follows later content height
        // changes.
        binding.clContent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            fillBackground()
        }
    }

    private fun fillBackground() {
        val h = binding.clContent.height
        // A height of 0 before the first measure is ignored, and layout is requested only when the
        // height differs, so the layout this change causes does not request another.
        if (h > 0) {
            if (binding.llBg.layoutParams.height != h) {
                binding.llBg.layoutParams.height = h
                binding.llBg.requestLayout()
            }
        }
    }

    private fun bindNameTag() {
        // Joins the non-empty parts with a space and bolds the duration; title "Frame" with
        // duration "7d" gives "Frame 7d" with bold at 6 to 8.
        val title = data.title.orEmpty()
        val valid = data.duration_msg.orEmpty()
        if (title.isEmpty() && valid.isEmpty()) {
            binding.tvNameTag.visibility = View.GONE
            return
        }
        binding.tvNameTag.visibility = View.VISIBLE
        val display = listOf(title, valid).filter { it.isNotEmpty() }.joinToString(" ")
        val span = SpannableString(display)
        if (valid.isNotEmpty()) {
            // lastIndexOf picks the trailing match, so a title that contains the duration text
            // does not get the bold.
            val start = display.lastIndexOf(valid)
            if (start >= 0) {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + valid.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvNameTag.text = span
    }
}
