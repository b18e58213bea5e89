/*
 * Inflates its view through view binding and fills two option rows from send_img_goods. The chosen
 * option is kept in selected, and select updates the selected state of both rows. The buy button
 * sends the chosen item's id to liveBuyImg with a progress display and dismisses the sheet on
 * success. The other buttons close the sheet or open the aristocracy page first.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.SheetLiveBuyImgBinding
import com.global.live.ui.live.net.json.GuizuConfigDataJson
import com.global.live.ui.live.net.json.GuizuConfigJson
import com.global.live.ui.live.utils.OpenActivityUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R

/**
 * Buying the right to send pictures in the room's chat: the first two goods of the aristocracy
 * config (days and price each), one picked at a time, bought through liveBuyImg; the other way
 * to the right is becoming an aristocrat.
 */
class LiveBuyImgSheet(activity: Activity, val data: GuizuConfigDataJson) : BaseBottomSheet(activity) {
    private lateinit var mBinding: SheetLiveBuyImgBinding
    private val roomApi by lazy { RoomApi() }
    /**
     * Stays null when send_img_goods has no first entry. Buy then does nothing until a row backed
     * by a good is tapped.
     */
    private var selected: GuizuConfigJson? = null

    override fun getView(): View {
        mBinding = SheetLiveBuyImgBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * Reads mBinding, so getView must already have run inside the base constructor.
     */
    init {
        val goods = data.send_img_goods.orEmpty()
        val one = goods.getOrNull(0)
        val two = goods.getOrNull(1)
        // A missing good shows as 0 days and price 0, but its row still responds to taps.
        mBinding.tvDay1Time.text = context.getString(R.string.days, (one?.day ?: 0).toString())
        mBinding.tvOpneLockDaya1Price.text = (one?.price ?: 0).toString()
        mBinding.tvOpneLockDaya30.text = context.getString(R.string.days, (two?.day ?: 0).toString())
        mBinding.tvOpneLockDaya30Price.text = (two?.price ?: 0).toString()
        mBinding.llOne.setOnClickListener { select(one) }
        mBinding.llTwo.setOnClickListener { select(two) }
        // Preselects the first good, so buy works without a tap when that good exists.
        select(one)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.ivBack.setOnClickListener { dismiss() }
        mBinding.tvBecomeAri.setOnClickListener {
            OpenActivityUtils.openGuizu(context, HiyaBase.getUser(), "buy_img")
            dismiss()
        }
        mBinding.tvBuy.setOnClickListener {
            val item = selected ?: return@setOnClickListener
            roomApi.liveBuyImg(item.id, HiyaWalletRequestManager.EMPTY_FROM).mainThread().compose(bindUntilEvent())
                .progressSubscribe({ dismiss() }, context, true)
        }
    }

    private fun select(item: GuizuConfigJson?) {
        selected = item
        // Rows are matched by equality with the list entries. The item != null check keeps a row
        // from lighting up when both the choice and that entry are null.
        mBinding.llOne.isSelected = item != null && item == data.send_img_goods?.getOrNull(0)
        mBinding.llTwo.isSelected = item != null && item == data.send_img_goods?.getOrNull(1)
    }
}
