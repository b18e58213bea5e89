package com.global.live.ui.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.base.json.live.SuperAtmSheetJson
import com.global.live.room.databinding.SheetCoinsGetFailureBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The super ATM's answer when its coins cannot be had (any status but 0 to 2): the title and the
 * remaining-time text of the push; the button closes it.
 */
class CoinsGetFailureSheet(activity: Activity, val data: SuperAtmSheetJson) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetCoinsGetFailureBinding

    override fun getView(): View {
        mBinding = SheetCoinsGetFailureBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        mBinding.tvTitle.text = data.title
        mBinding.tvContent.text = data.remain_text
        mBinding.tvButton.setOnClickListener { dismiss() }
    }
}
