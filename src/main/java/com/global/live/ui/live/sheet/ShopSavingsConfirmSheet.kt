/*
 * Centered confirm dialog for a discounted purchase, built on a view binding inflated in getView.
 * One of the two setData overloads fills the image, price, original price and description. Confirm
 * runs the caller's buy callback and then dismisses, while cancel only dismisses.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.RelationCardsJson
import com.global.base.utils.ColorUtils
import com.global.live.app.databinding.SheetShopSavingsConfirmBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class ShopSavingsConfirmSheet  constructor(activity: Activity, buyCallback: () -> Unit) :
    BaseCenterSheet(activity) {

    /**
     * This is assigned in getView, and the init block reads it, so getView must have run before
     * init.
     */
    private lateinit var mBinding: SheetShopSavingsConfirmBinding

    override fun getView(): View {
        mBinding = SheetShopSavingsConfirmBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        return mBinding.root
    }

    /**
     * If data is null, the views are left unchanged. If half is missing, the original price is set
     * to an empty string.
     */
    fun setData(data: PrivilegeJson?) {
        data?.let {
            mBinding.ivSavings.glideLoad(it.half?.image)
            mBinding.tvPrice.text = "${it.cost}"
            mBinding.tvPriceOrigin.text = it.half?.raw_cost ?: ""
            mBinding.tvDes.text = it.half?.msg
        }
    }

    fun setData(data: RelationCardsJson?) {
        data?.let {
            mBinding.ivSavings.glideLoad(it.half?.image)
            // This uses the same layout as the PrivilegeJson overload, except that the price comes
            // from price instead of cost.
            mBinding.tvPrice.text = "${it.price}"
            mBinding.tvPriceOrigin.text = it.half?.raw_cost ?: ""
            mBinding.tvDes.text = it.half?.msg
        }
    }

    init {
        mBinding.clRoot.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#FFFFFF"))
            cornerRadius = 20.getDp()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it fires while the sheet is still showing.
            buyCallback.invoke()
            dismiss()
        }
    }
}
