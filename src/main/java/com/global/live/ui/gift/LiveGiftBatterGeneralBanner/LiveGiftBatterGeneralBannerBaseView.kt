/*
 * Base class for the banner views that show a gift combo: each subclass fills its layout in
 * setData, and release runs automatically when the view leaves the window. The shared helpers
 * cache their last applied input as a view tag (background key, image key or text color) and skip
 * the work when the same input comes again. mLeftBottomBG is one gradient drawable, created lazily
 * and reused on every later background call. The animation helpers return animators without
 * starting them, so the subclass decides when they run.
 */
package com.global.live.ui.gift.LiveGiftBatterGeneralBanner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.LiveGiftBatterGeneralBannerData
import com.global.base.utils.ColorUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView

abstract class LiveGiftBatterGeneralBannerBaseView (context: Context):
  FrameLayout(context) {

  var isDetachedFromWindow: Boolean = false
  /**
   * 10dp converted to pixels. playIncrementTvAnim raises the increment text by this distance while
   * it fades out.
   */
  val mTransFormY = UIUtils.dpToPx(10f)
  /**
   * Created on the first call that has colors. Its gradient direction is fixed at creation from
   * the RTL setting, so later calls only change its colors and radius.
   */
  var mLeftBottomBG : GradientDrawable? = null
  var mPreData: LiveGiftBatterGeneralBannerData? = null

  override fun onDetachedFromWindow() {
    // release is called before the superclass detach runs.
    release()
    super.onDetachedFromWindow()
  }

  abstract fun setData(data: LiveGiftBatterGeneralBannerData)

  abstract fun release()

  fun setLeftBottomBG(data: LiveGiftBatterGeneralBannerData, bottomLayout: View){
    val leftBottomText = data.left_bottom_text
    val leftBottomIcon = data.left_bottom_icon
    // With neither text nor icon, the layout is only hidden. Its background and tag stay as they
    // were.
    if (leftBottomText.isNullOrEmpty() && leftBottomIcon.isNullOrEmpty()){
      if (bottomLayout.visibility != View.GONE){
        bottomLayout.visibility = View.GONE
      }
      return
    }else{
      if (bottomLayout.visibility != View.VISIBLE){
        bottomLayout.visibility = View.VISIBLE
      }
    }
    if (data.left_bottom_bg_colors.isNullOrEmpty()){
      bottomLayout.background = null
      // The tag is cleared so that a later call with colors cannot match a stale key and skip the
      // rebuild.
      bottomLayout.tag = null
      return
    }
    val bgColors = data.left_bottom_bg_colors
    val radiusType = data.left_bottom_bg_radius_type
    val tag = "bgColor:${bgColors},type:${radiusType}"

    // The key covers both the colors and the radius type, so a change in either rebuilds the
    // background.
    if (bottomLayout.tag == tag) return
    if (null == mLeftBottomBG){
      mLeftBottomBG = GradientDrawable()
      if (Language2Util.isRtl()) {
        mLeftBottomBG?.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT)
      } else {
        mLeftBottomBG?.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
      }
    }
    // A single color is used twice so the gradient draws as a solid fill. Colors after the second
    // are ignored.
    if ((data.left_bottom_bg_colors?.size ?: 0) > 1) {
      mLeftBottomBG?.setColors(
        intArrayOf(
          ColorUtils.parseColor(data.left_bottom_bg_colors?.get(0)),
          ColorUtils.parseColor(data.left_bottom_bg_colors?.get(1))
        )
      )
    } else {
      mLeftBottomBG?.setColors(
        intArrayOf(
          ColorUtils.parseColor(data.left_bottom_bg_colors?.get(0)),
          ColorUtils.parseColor(data.left_bottom_bg_colors?.get(0))
        )
      )
    }
    // Type 1 gives 3dp corners and type 2 gives 7dp corners. Any other value, null included, gives
    // square corners.
    when (data.left_bottom_bg_radius_type){
      1 -> {
        mLeftBottomBG?.cornerRadius = UIUtils.dpToPx(3f).toFloat()
      }
      2 -> {
        mLeftBottomBG?.cornerRadius = UIUtils.dpToPx(7f).toFloat()
      }
      else -> {
        mLeftBottomBG?.cornerRadius = 0f
      }
    }
    bottomLayout.background = mLeftBottomBG
    bottomLayout.tag = tag
  }

  fun playIncrementAnim(preNum: Int,cNum: Int) : ValueAnimator{
    // The animator is not started here, and the count reaches the screen only through an update
    // listener that the caller adds.
    val numAnimator = ValueAnimator.ofInt(preNum,cNum)
    numAnimator.duration = 800
    return numAnimator
  }

  /**
   * The three stages run one after another, and each stage's start delay adds to the timeline. The
   * text pops in from 0 to 1.5 scale with a fade-in (0–160 ms). It then settles to 1.0 (320–480
   * ms). Finally it fades out while rising (880–1280 ms). AnimatorSet.setDuration overrides the
   * durations of its children.
   */
  fun playIncrementTvAnim(incrementTV: TextView): AnimatorSet {
    val incrementScaleXIn = ObjectAnimator.ofFloat(incrementTV,"scaleX",0f, 1.5f)
    val incrementScaleYIn = ObjectAnimator.ofFloat(incrementTV,"scaleY",0f, 1.5f)
    val incrementAlpha = ObjectAnimator.ofFloat(incrementTV,"alpha",0f, 1f)
    val incrementInAnimatorSet = AnimatorSet()
    incrementInAnimatorSet.playTogether(incrementScaleXIn,incrementScaleYIn,incrementAlpha)
    incrementInAnimatorSet.setDuration(160)
    val incrementScaleXOut = ObjectAnimator.ofFloat(incrementTV,"scaleX",1.5f, 1.0f)
    val incrementScaleYOut = ObjectAnimator.ofFloat(incrementTV,"scaleY",1.5f, 1.0f)
    val incrementOutAnimatorSet = AnimatorSet()
    incrementOutAnimatorSet.playTogether(incrementScaleXOut,incrementScaleYOut)
    incrementOutAnimatorSet.setStartDelay(160)
    incrementOutAnimatorSet.setDuration(160)
    val incrementAlphaDisappear = ObjectAnimator.ofFloat(incrementTV,"alpha",1f, 0f)
    val incrementTVYDisappear = ObjectAnimator.ofFloat(incrementTV,"translationY",0f, -mTransFormY.toFloat())
    val incrementDisappearAnimatorSet = AnimatorSet()
    incrementDisappearAnimatorSet.playTogether(incrementAlphaDisappear,incrementTVYDisappear)
    incrementDisappearAnimatorSet.setStartDelay(400)
    incrementDisappearAnimatorSet.setDuration(400)
    val finalIncrementAnimatorSet = AnimatorSet()
    finalIncrementAnimatorSet.playSequentially(incrementInAnimatorSet,incrementOutAnimatorSet,incrementDisappearAnimatorSet)
    return finalIncrementAnimatorSet
  }

  fun getNumString(num : Int?): String? {
    // A null count gives null instead of the string "null".
    return num?.toString()
  }

  fun isValidMidStr(midStr: String?): Boolean {
    return !midStr.isNullOrEmpty()
  }

  /**
   * Returns true only when there is a URL, so the caller can skip loading when it gets false.
   */
  fun checkImageViewVisibility(url: String?, imageView: ImageView) : Boolean{
    if (url.isNullOrEmpty()){
      imageView.visibility = GONE
      return false
    }else{
      imageView.visibility = VISIBLE
      return true
    }
  }

  fun loadIVRes(isAnim: Boolean?, url: String?, imageView: ImageView){
    // Null and false both load as a static image, but they produce different keys. Switching
    // between them therefore reloads the same URL once.
    val tag = "isAnim:${isAnim},url:${url}"
    if (imageView.getTag() == tag){
      return
    }
    if (isAnim == true){
      GlideLoader.loadWebP(imageView,url)
    }else{
      imageView.glideLoad(url)
    }
    imageView.setTag(tag)
  }

  /**
   * When isSetTextValue is false, the current text is kept and visibility, color and weight are
   * still applied.
   */
  fun setFakeText(text: String?, textColor: String?, weight: Int?, textView: FakeBoldTextView, isSetTextValue: Boolean = true){
    if (text.isNullOrEmpty()){
      textView.visibility = View.GONE
      return
    }else{
      textView.visibility = View.VISIBLE
      if (isSetTextValue){
        textView.setText(text)
      }
      // The color string is kept in the tag so it is parsed and applied only when it changes.
      if (textView.tag != textColor){
        textView.setTextColor(ColorUtils.parseColor(textColor))
        textView.tag = textColor
      }
      // A null weight counts as 0. At 700 or more the fake bold level is 2, from 510 to 699 it is
      // 1, and below 510 it is 0. For example, 600 gives level 1.
      val realWeight = weight ?: 0
      if (realWeight >= 700){
        textView.setFakeBoldText(2)
      }else if (realWeight >= 510){
        textView.setFakeBoldText(1)
      }else{
        textView.setFakeBoldText(0)
      }
    }
  }



}
