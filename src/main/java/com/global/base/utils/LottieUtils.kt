package com.global.base.utils

import com.airbnb.lottie.LottieAnimationView

object LottieUtils {

    /** Loads the Lottie animation at [url] into [view] and plays it; an empty url does nothing. */
    @JvmStatic
    fun startLottieAnimation(view: LottieAnimationView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }
}
