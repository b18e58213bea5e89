/*
 * The sheet is built first and filled later by setData. setData stores the offer that the buy
 * button reads, rebuilds the reward rows, marks the sheet as showing and seen in
 * FirstReunionManager, and then opens it. Payments go through HiyaBase's pay handler with this
 * sheet as the PayCallback, and onPayResult releases that handler whatever the result.
 */
package com.global.live.ui.sheet.firstTopUp

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.PayCallback
import com.global.base.ext.glideLoad
import com.global.base.json.live.FirstReunionDownJson
import com.global.live.app.R
import com.global.live.room.databinding.ItemFirstTopupDowngradeGiftItemViewBinding
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The lowered first top-up offer for a user who let the first one pass: setData shows it once
 * (FirstReunionManager records it as seen) with its header, rewards and price. Buy pays for the
 * android product; a paid order shows the success sheet.
 */
class FirstTopUpDowngradeSheet(activity: Activity, private val from: String?) : BaseCenterSheet(activity), PayCallback {
    private var data: FirstReunionDownJson? = null

    override fun getLayoutResId(): Int = R.layout.sheet_first_topup_offer

    init {
        // The showing flag is set in setData and cleared here, so any dismissal resets it, whether
        // by the close button or by a successful payment.
        setOnDismissCallback { FirstReunionManager.isFirstTopUpDownSheetISShowing = false }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            // Before setData runs, the product id is empty. The offer's own from value takes
            // precedence over the one passed to the constructor.
            HiyaBase.createPayHandler(context, data?.android_product_id ?: "", this, data?.from ?: from)
        }
    }

    fun setData(json: FirstReunionDownJson?) {
        data = json
        findViewById<ImageView>(R.id.iv_title).glideLoad(json?.title_image)
        findViewById<TextView>(R.id.tv_price).text = json?.amount
        findViewById<TextView>(R.id.tv_origin_price).text = json?.origin_amount
        val rewards = findViewById<LinearLayout>(R.id.ll_reward)
        // Cleared first so a second setData does not stack rows; big rewards are listed before the
        // normal ones.
        rewards.removeAllViews()
        (json?.big_reward_list.orEmpty() + json?.reward_list.orEmpty()).forEach { reward ->
            val item = ItemFirstTopupDowngradeGiftItemViewBinding.inflate(LayoutInflater.from(context), rewards, true)
            item.ivFirstTopupGift.glideLoad(reward.image)
            item.tvFirstTopupGift.text = reward.tag
        }
        FirstReunionManager.isFirstTopUpDownSheetISShowing = true
        // Records state 1 for the current user; with no user id, nothing is recorded but the sheet
        // still shows.
        HiyaBase.getMid()?.let { FirstReunionManager.setFirstRefillDownState(it, 1) }
        showOption()
    }

    override fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>?, order_id: String?, coin: Long?) {
        // Only code 0 counts as paid; any other code leaves the sheet open.
        if (code == 0) {
            dismiss()
            FirstTopUpPaySuccessSheet(mActivity).showOption()
        }
        HiyaBase.destroyPayHandler()
    }
}
