/*
 * A floating bubble with a purple gradient pill and an arrow, whose text is set from outside and
 * whose arrow can be shifted horizontally to point at the centre of a target list item. The
 * gradient direction follows the app's RTL setting. updateArrowFollowTargetCenter compares screen
 * positions of the item and the arrow after the next layout pass.
 */
package com.global.live.ui.me

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.getDp
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.app.databinding.ViewMeTabVipBubbleGuideBinding

class MeTabVipBubbleGuideView(context: Context) : FrameLayout(context) {

  val mBinding: ViewMeTabVipBubbleGuideBinding


  var targetHolderPosition: Int? = null

  var itemXOffset: Float = 0f

  init {
    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    val vipBubbleContainerBg = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      // Flipping the orientation under RTL keeps the darker purple at the reading start.
      orientation = if (Language2Util.isRtl())
        GradientDrawable.Orientation.RIGHT_LEFT
      else
        GradientDrawable.Orientation.LEFT_RIGHT
      colors = intArrayOf(ColorUtils.parseColor("#6224E9"), ColorUtils.parseColor("#8CA9FF"))
      cornerRadius = getDp(32)
    }

    mBinding = ViewMeTabVipBubbleGuideBinding.inflate(LayoutInflater.from(context), this, true)
    mBinding.llVipBubbleLayout.background = vipBubbleContainerBg
  }

  fun setBubbleText(text: String) {
    mBinding.tvVipBubbleText.text = text
  }

  /**
   * 根据目标 item 的中心位置，动态修正箭头的 x 平移量
   * @param targetItemView 目标列表项 view
   */
  fun updateArrowFollowTargetCenter(targetItemView: View) {
    // A zero width means the item is not laid out yet, so no centre can be measured.
    if (targetItemView.width <= 0) {
      return
    }
    // Posting defers the measurement until the arrow has been laid out.
    mBinding.ivArrow.post {

      // 先还原平移，再修正
      mBinding.ivArrow.translationX = 0f

      // 目标 item 在屏幕坐标（LTR）中的中心 x
      val itemLocation = IntArray(2)
      targetItemView.getLocationOnScreen(itemLocation)
      val targetCenterXInScreen = itemLocation[0] + targetItemView.width / 2f

      // 箭头自身在屏幕坐标（LTR）中的中心 x
      val arrowLocation = IntArray(2)
      mBinding.ivArrow.getLocationOnScreen(arrowLocation)
      // Falls back to 12dp when the arrow has not been measured yet.
      val arrowWidth = mBinding.ivArrow.width.takeIf { it > 0 } ?: getDp(12).toInt()
      val arrowCenterXInScreen = arrowLocation[0] + arrowWidth / 2f

      // 需要在当前 translationX 基础上补一个偏移，使箭头中心与 item 中心对齐
      val delta = targetCenterXInScreen - arrowCenterXInScreen
      // Because translation was reset to 0 before measuring, adding delta sets the final offset
      // directly. For example, an item centre at 400 and an arrow centre at 398 give translationX
      // 2.
      mBinding.ivArrow.translationX += delta
    }
  }

}
