/*
 * Cycles short texts through four stacked TextView slots, one at a time. show copies the strings,
 * calls release to stop any earlier loop, then posts a runnable. Every 3400 ms the runnable picks
 * a random slot that differs from the last one, sets that slot's text and animates it in and out.
 * The string list is read by slot index, so it needs at least four entries.
 */
package com.global.live.widget.date

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.R
import com.global.live.utils.UIUtils
import java.util.Random

class DateMatchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Strings are read by slot index, so entry i is always shown in slot i.
     */
    var mStrList = ArrayList<String>()

    /**
     * These hold only the animators from the latest animView call, so release can cancel the text
     * that is currently playing; earlier sets are simply replaced.
     */
    var animAlphaIn: ObjectAnimator? = null
    var animAlphaOut: ObjectAnimator? = null
    var animTranYIn: ObjectAnimator? = null
    var animTranYOut: ObjectAnimator? = null

    var viewList = ArrayList<TextView>()
    var curIndex = 0

    // Shows the text in a random slot other than the current one, then repeats.
    val runnable = object : Runnable {
        override fun run() {
            // nextInt(4) gives 0..3, and a repeat of the current slot is bumped to the next one,
            // wrapping at 4. For example, with curIndex 3, a draw of 3 becomes 4 and then 0.
            var index = Random().nextInt(4)
            if (curIndex == index) {
                index++
            }
            if (index >= 4) index = 0
            curIndex = index
            val s = mStrList[curIndex]
            val view = viewList[curIndex]
            animView(s, view)
            // 3400 ms is the 2700 ms out-delay plus the 700 ms fade-out, so the next slot starts
            // just as this one finishes.
            postDelayed(this, 3400)
        }
    }

    init {
        inflate(context, R.layout.view_date_match_text, this)
        viewList.add(findViewById(R.id.tv_text_1))
        viewList.add(findViewById(R.id.tv_text_2))
        viewList.add(findViewById(R.id.tv_text_3))
        viewList.add(findViewById(R.id.tv_text_4))
        // The view stays hidden until show is called.
        visibility = View.INVISIBLE
    }

    fun show(strList: ArrayList<String>) {
        visibility = View.VISIBLE
        mStrList.clear()
        mStrList.addAll(strList)
        release()
        postDelayed(runnable, 0)
    }

    private fun animView(str: String, view: TextView) {
        animAlphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animAlphaIn?.duration = 700

        animAlphaOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animAlphaOut?.duration = 700

        // The text rises 28dp into place, and the out-animation carries it another 28dp upward
        // while it fades.
        animTranYIn = ObjectAnimator.ofFloat(view, "translationY", UIUtils.dpToPxF(28f), 0f)
        animTranYIn?.duration = 700

        animTranYOut = ObjectAnimator.ofFloat(view, "translationY", 0f, -UIUtils.dpToPxF(28f))
        animTranYOut?.duration = 700

        view.text = str
        animAlphaIn?.start()
        animTranYIn?.start()
        animAlphaOut?.startDelay = 2700
        animAlphaOut?.start()
        animTranYOut?.startDelay = 2700
        animTranYOut?.start()
    }

    fun release() {
        // Resetting alpha hides any slot left mid-fade by the cancels below.
        viewList.forEach { it.alpha = 0f }
        removeCallbacks(runnable)
        animAlphaIn?.cancel()
        animAlphaOut?.cancel()
        animTranYIn?.cancel()
        animTranYOut?.cancel()
    }
}
