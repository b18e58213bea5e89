/*
 * Bottom sheet that switches a gender value between 2 (boy row) and 1 (girl row). The current
 * value comes in through the constructor and setGender draws it as a check icon. Tapping the other
 * row stores the new value, redraws, logs a click event, passes the value to update, and closes
 * the sheet.
 */
package com.global.live.ui.related.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.base.utils.FastClickUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletLinearLayout

class ChooseYourGenderSheet(
    activity: Activity,
    var gender: Int,
    var update: ((Int) -> Unit)? = null,
) : BaseBottomSheet(activity), View.OnClickListener {

    init {
        findViewById<FilletLinearLayout>(R.id.fll_select_boy).setOnClickListener(this)
        findViewById<FilletLinearLayout>(R.id.fll_select_girl).setOnClickListener(this)

        setGender()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_choose_your_gender
    }

    /**
     * Tapping the row that is already chosen returns early: no event is logged, update is not
     * called, and the sheet stays open.
     */
    override fun onClick(v: View?) {

        if (!FastClickUtils.isFastClick()) {
            return
        }

        if (v == findViewById<FilletLinearLayout>(R.id.fll_select_boy)) {
            if (gender == 2) {
                return
            }
            gender = 2
            setGender()
            liveEvent(context!!, "click", "listen_boy")
        } else if (v == findViewById<FilletLinearLayout>(R.id.fll_select_girl)) {
            if (gender == 1) {
                return
            }
            gender = 1
            setGender()
            liveEvent(context!!, "click", "listen_girl")
        } else {
            return
        }

        update?.invoke(gender)

        dismiss()
    }


    /**
     * Any value other than 1, including 0, shows the boy icon and hides the girl icon.
     */
    fun setGender() {
        if (gender == 1) {
            findViewById<ImageView>(R.id.iv_select_boy).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_select_girl).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_select_boy).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_select_girl).visibility = View.INVISIBLE
        }
    }
}
