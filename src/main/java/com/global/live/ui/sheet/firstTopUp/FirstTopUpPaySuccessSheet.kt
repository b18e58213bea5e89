/*
 * A centered sheet shown after a first top-up payment succeeds: it cannot be cancelled, and its
 * tvRight button closes it.
 */
package com.global.live.ui.sheet.firstTopUp

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.live.room.databinding.SheetFirstTopupPaySuccessBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

@SuppressLint("ViewConstructor")
class FirstTopUpPaySuccessSheet(
    activity: Activity,
) : BaseCenterSheet(activity), View.OnClickListener {

    private lateinit var mBinding: SheetFirstTopupPaySuccessBinding

    override fun getView(): View {
        mBinding = SheetFirstTopupPaySuccessBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * The init block uses mBinding, so it relies on getView having run during BaseCenterSheet's
     * construction; otherwise the lateinit access would throw.
     */
    init {
        setCancelable(false)
        mBinding.tvRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.tvRight -> {
                dismiss()
            }
        }
    }
}
