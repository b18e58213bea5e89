/*
 * Shows a centered questionnaire prompt whose two buttons either leave the screen or open the
 * configured questionnaire link. Both handlers are set once in the initializer and act only when
 * FastClickUtils.isFastClick() returns true. Each logs an analytics event before dismissing. The
 * sheet pops in through paired spring animations on its dialog view.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.json.QuestionNaireConfigJson
import com.global.live.ui.webview.SchemeUtils
import com.global.base.utils.FastClickUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class ResearchSheet(
    val activity: Activity,
    val question_naire_config: QuestionNaireConfigJson
) : BaseCenterSheet(activity), View.OnClickListener {

    init {
        interceptKeycodeBack = false

        findViewById<FilletTextView>(R.id.dialog_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) {
                    liveEvent(context, "exit", "app", hashMapOf("way" to 3))
                    dismiss()
                    // The cancel button finishes the host activity after dismissing, so it closes
                    // the screen behind the sheet as well.
                    activity.finish()
                }
            }
        })

        findViewById<FilletTextView>(R.id.dialog_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) {
                    liveEvent(context, "click","research_popup_go")
                    // The url comes straight from the config passed at construction, and the sheet
                    // dismisses only after the open call returns.
                    SchemeUtils.openActivityByUrl(activity, question_naire_config.url)
                    dismiss()
                }
            }
        })
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_research
    }

    override fun showOptionAnimation() {
        // Both axes start at zero and spring to 1 with a damping ratio of 0.75, so the dialog
        // overshoots slightly before it settles. The two springs share stiffness and damping so
        // they stay in step.
        mSheetDialog?.scaleX = 0f
        mSheetDialog?.scaleY = 0f
        val animSpringX = SpringAnimation(mSheetDialog, DynamicAnimation.SCALE_X, 1f)
        animSpringX.spring.stiffness = 320F
        animSpringX.spring.dampingRatio = 0.75f
        animSpringX.start()
        val animSpringY = SpringAnimation(mSheetDialog, DynamicAnimation.SCALE_Y, 1f)
        animSpringY.spring.stiffness = 320F
        animSpringY.spring.dampingRatio = 0.75f
        animSpringY.start()
    }

    override fun onClick(v: View?) {

    }
}
