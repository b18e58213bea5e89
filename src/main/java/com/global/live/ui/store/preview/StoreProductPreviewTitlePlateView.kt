/*
 * Builds a preview card for a store title plate. setData gives the card a diagonal gradient with a
 * border and gives the blank area a translucent fill. If data is present, it keeps the data's
 * title plate, shows the member's avatar and passes the plate to the nested title plate view.
 * updateCustomText writes a new title into that same plate object and redraws it, so it only has
 * an effect after setData has stored a plate.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.ui.live.ext.dp
import com.global.base.ext.dpInt
import com.global.base.json.live.LiveInfluenceTitleJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.base.utils.ColorUtils
import com.global.live.accont.AccountManager
import com.global.live.app.databinding.ViewStoreProductPreviewTitlePlateBinding

class StoreProductPreviewTitlePlateView : FrameLayout {

    companion object {
        const val TYPE_TITLE_PLATE = 13
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mBinding = ViewStoreProductPreviewTitlePlateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setData gets data. updateCustomText changes this same object, so the
     * caller's StoreProductPreviewJson sees the new title too.
     */
    private var titlePlate: LiveInfluenceTitleJson? = null

    fun setData(data: StoreProductPreviewJson?) {
        // The backgrounds are set before the null check, so even setData(null) styles the card.
        mBinding.vCard.background = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(ColorUtils.parseColor("#232843"), ColorUtils.parseColor("#33395A"))).apply {
            setStroke(1.dpInt, ColorUtils.parseColor("#505570"))
            cornerRadius = 15.dp
        }
        mBinding.vBlank.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#26FFFFFF"))
            cornerRadius = 4.dp
        }
        // On null data, any plate and avatar from an earlier call stay as they were.
        if (data == null) {
            return
        }
        this.titlePlate = data.title_plate
        // With no member, the avatar falls back to the signed-in user.
        mBinding.ivAvatar.setAvatar(data.member ?: AccountManager.getInstance().getUserInfo())
        bindTitlePlate()
    }

    fun updateCustomText(text: String?) {
        // If no plate is stored, this does nothing and bindTitlePlate also does nothing.
        this.titlePlate?.title = text
        bindTitlePlate()
    }

    private fun bindTitlePlate() {
        titlePlate?.let {
            mBinding.titlePlateView.setData(it)
        }
    }
}
