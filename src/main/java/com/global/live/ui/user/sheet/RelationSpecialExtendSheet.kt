/*
 * A centered confirmation dialog for spending one relation expand card. setData fills in the card
 * image, the optional discount message and the price text, then logs a "show" event. On attach,
 * initView styles the panel and wires both buttons. Confirm sends the card through EquipSendUtils
 * and passes the Int it returns to incRelationCntLimitCallback. It then logs a "click" event with
 * the same is_wild and type values and dismisses.
 */
package com.global.live.ui.user.sheet

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.glideLoad
import com.global.base.json.live.RelationCardsDataJson
import com.global.base.json.live.RelationCardsJson
import com.global.live.utils.UIUtils
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.replaceSpanFirst
import com.global.live.analytics.liveEvent
import com.global.live.app.databinding.SheetRelationSpecialExtendBinding
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.utils.EquipSendUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class RelationSpecialExtendSheet(activity: Activity) : BaseCenterSheet(activity) {

    /**
     * Assigned only in getView, but read by both setData and initView, so getView must run before
     * either one.
     */
    private lateinit var binding: SheetRelationSpecialExtendBinding
    /**
     * Set to true only when setData sees half type 2 and never set back to false, so calling
     * setData again on the same sheet keeps it true.
     */
    private var mUseHalf: Boolean = false
    private var mType: Int? = null
    /**
     * Called with the Int that EquipSendUtils.sendExpandCard hands to its completion lambda.
     */
    var incRelationCntLimitCallback: ((Int?) -> Unit)? = null

    var mExtendCard: RelationCardsJson? = null

    override fun getView(): View {
        binding = SheetRelationSpecialExtendBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    /**
     * initView runs on every attach, so the background and listeners are applied again each time
     * the sheet is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    private fun initView() {
        binding.layoutSheetDialog.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = UIUtils.dpToPxF(20f)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // If setData was never called, mExtendCard is null and the button does nothing at all,
            // not even dismiss.
            mExtendCard?.let {
                EquipSendUtils.sendExpandCard(context as Activity, it) {
                    incRelationCntLimitCallback?.invoke(it)
                }
                liveEvent("click", "relation_expand", HashMap<String, Any>().apply {
                    this["is_wild"] = mUseHalf
                    // If setData has not stored a type, the "type" key is left out of the click
                    // event.
                    mType?.let { this["type"] = it }
                })
                dismiss()
            }
        }
    }

    fun setData(data: RelationCardsDataJson, extendCard: RelationCardsJson, type: Int) {
        mExtendCard = extendCard
        // Defaults to the card icon. With half type 2 it is replaced by half.image, which may be
        // null even when the icon is not.
        var image: String? = extendCard.icon
        // half type 2: show the discounted card image and its message
        if (extendCard.half?.type == 2) {
            image = extendCard.half?.image
            binding.tvHalf.visibility = View.VISIBLE
            binding.tvHalf.text = extendCard.half?.msg ?: ""
            mUseHalf = true
        }
        binding.ivIcon.glideLoad(image, null, arrayOf(RoundedCorners(UIUtils.dpToPx(4f))))
        // A null price is shown as "0". For example, a price of 30 becomes "30", is put into the
        // localized template, and gets colored below.
        val price = (extendCard.price ?: 0L).toString()
        val content = String.format(StringProtoUtil.getString("md5_b0ed6cde658644f328e6686f9500cd07"), price)
        // Each replaceSpanFirst call colors only the first match of its text in the formatted
        // message.
        binding.tvMessage.setText(SpannableStringBuilder(content).apply {
            replaceSpanFirst(price) { ColorSpan("#FF9F1A") }
            replaceSpanFirst("3") { ColorSpan("#FF9F1A") }
        })
        mType = type
        liveEvent("show", "relation_expand", HashMap<String, Any>().apply {
            this["is_wild"] = mUseHalf
            this["type"] = type
        })
    }
}
