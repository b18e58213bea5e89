/*
 * Shows a non-cancelable guide overlay that darkens the screen except for a hole around an anchor
 * view, and places its line, picture, text and button below that anchor. Tapping the button opens
 * VipLevelGuideSheet3 for the same anchor and dismisses this sheet, so the guide moves on one step
 * at a time.
 */
package com.global.live.ui.me.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.global.base.ext.getDp
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.live.app.databinding.SheetVipLevelGuide2Binding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class VipLevelGuideSheet2(activity: Activity, anchorView: View) :
    BaseCenterSheet(activity) {

    /**
     * The binding is inflated directly into the sheet itself with attachToRoot set to true.
     */
    private val mBinding: SheetVipLevelGuide2Binding =
        SheetVipLevelGuide2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Back presses cannot close the sheet; the button is the only way to leave it.
        setCancelable(false)
        val dialog = this

        mBinding.tvButton.setOnClickListener {
            VipLevelGuideSheet3(activity, anchorView).showOption()
            dialog.dismiss()
        }
        // Height and screen position are read only once, here, so the anchor must already be laid
        // out; a height of 0 would place everything at the anchor's top edge.
        val height = anchorView.height

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val y = location[1]

        mBinding.viewAnchor.apply {
            setShadowBackgroundColor("#B2000000")
            addHole(anchorView, getDp(16))
        }

        mBinding.tvContent.let {


            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    ColorUtils.parseColor("#FFE0FF"), ColorUtils.parseColor("#A1FFEF")
                )
            ).apply {
                cornerRadius = getDp(10)
            }
            it.background = drawable
        }

        mBinding.tvButton.let {
            val drawable = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#4D000000"))
                this.cornerRadius = getDp(36)
                this.setStroke(getDp(1).toInt(), ColorUtils.parseColor("#99FFFFFF"))
            }
            it.background = drawable
        }

        // Every top margin is measured from the anchor's bottom edge: with y = 400 and height =
        // 120 px the line gets 520, the picture 520 + 8dp, the text 520 + 80dp and the button 520
        // + 164dp.
        mBinding.ivLine.setMargin(top = y + height)
        mBinding.tvContent.setMargin(top = y + height + getDp(80).toInt())
        mBinding.ivPic.setMargin(top = y + height + getDp(8).toInt())
        mBinding.tvButton.setMargin(top = y + height + getDp(164).toInt())
    }

}
