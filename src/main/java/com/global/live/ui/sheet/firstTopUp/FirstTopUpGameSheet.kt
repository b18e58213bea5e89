package com.global.live.ui.sheet.firstTopUp

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.PayCallback
import com.global.base.ext.glideLoad
import com.global.base.json.live.FirstReunionGameJson
import com.global.live.app.R
import com.global.live.room.databinding.ItemFirstTopupGameGiftItemViewBinding
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The first top-up offer shown after a game (FirstReunionManager): its header, the rewards, the
 * price and what it was worth. Buy pays for the android product; a paid order shows the success
 * sheet. [isShowBGAnim] is true only for the first one shown, which fades its background in.
 */
class FirstTopUpGameSheet(activity: Activity, private val isShowBGAnim: Boolean) : BaseCenterSheet(activity), PayCallback {
    private var data: FirstReunionGameJson? = null

    override fun getLayoutResId(): Int = R.layout.sheet_first_topup_offer

    init {
        FirstReunionManager.isFirstTopUpGameSheetISShowing = true
        setOnDismissCallback { FirstReunionManager.isFirstTopUpGameSheetISShowing = false }
        if (isShowBGAnim) mDimView?.alpha = 0f
        mDimView?.animate()?.alpha(1f)?.setDuration(if (isShowBGAnim) 300L else 0L)?.start()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            HiyaBase.createPayHandler(context, data?.android_product_id ?: "", this, data?.from ?: "game_first_reunion")
        }
    }

    /** [lastTime] is the end of the game that led here. */
    fun setData(json: FirstReunionGameJson?, lastTime: Long) {
        data = json
        findViewById<ImageView>(R.id.iv_title).glideLoad(json?.title_image)
        findViewById<TextView>(R.id.tv_price).text = json?.amount
        findViewById<TextView>(R.id.tv_origin_price).text = json?.origin_amount
        val rewards = findViewById<LinearLayout>(R.id.ll_reward)
        rewards.removeAllViews()
        json?.reward_list?.forEach { reward ->
            val item = ItemFirstTopupGameGiftItemViewBinding.inflate(LayoutInflater.from(context), rewards, true)
            item.ivFirstTopupGift.glideLoad(reward.image)
            item.tvFirstTopupGift.text = reward.tag
        }
    }

    override fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>?, order_id: String?, coin: Long?) {
        if (code == 0) {
            dismiss()
            FirstTopUpPaySuccessSheet(mActivity).showOption()
        }
        HiyaBase.destroyPayHandler()
    }
}
