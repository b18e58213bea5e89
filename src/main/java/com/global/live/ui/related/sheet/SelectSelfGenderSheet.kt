/*
 * Centered, non-cancelable sheet that asks the user to pick their own gender, stored as 2 for the
 * boy card and 1 for the girl card. gender starts at 0 and setGender is not called at creation, so
 * the views keep their layout state until a card is tapped. Each card tap stores the value and
 * redraws the icons, the card selection, and the confirm button colors. Confirm passes the value
 * to update and closes the sheet only once a choice exists, while the close icon dismisses without
 * calling update.
 */
package com.global.live.ui.related.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.global.live.R
import com.global.base.utils.FastClickUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletTextView

class SelectSelfGenderSheet(
    activity: Activity,
    var update: ((Int) -> Unit)? = null,
) : BaseCenterSheet(activity), View.OnClickListener {

    /**
     * 0 means no choice yet, and confirm is ignored while it stays 0.
     */
    var gender = 0

    init {

        setCancelable(false)

        findViewById<FilletConstraintLayout>(R.id.fcl_related_boy).setOnClickListener(this)
        findViewById<FilletConstraintLayout>(R.id.fcl_related_girl).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)

    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_select_self_gender
    }

    override fun onClick(v: View?) {

        if (!FastClickUtils.isFastClick()) {
            return
        }

        // Re-tapping the card already chosen returns early and redraws nothing.
        if (v == findViewById<FilletConstraintLayout>(R.id.fcl_related_boy)) {
            if (gender == 2) {
                return
            }
            gender = 2
            setGender()
        } else if (v == findViewById<FilletConstraintLayout>(R.id.fcl_related_girl)) {
            if (gender == 1) {
                return
            }
            gender = 1
            setGender()
        } else if (v == findViewById<FilletTextView>(R.id.tv_confirm)){

            // Stops a confirm before any card was picked, so update only ever receives 1 or 2.
            if(gender == 1 || gender == 2){
                update?.invoke(gender)
                dismiss()
            }
        }else if(v == findViewById<ImageView>(R.id.iv_close)){
            dismiss()
        }
    }


    fun setGender() {
        if (gender == 1) {
            findViewById<ImageView>(R.id.iv_related_select_boy).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_related_select_girl).visibility = View.VISIBLE
            findViewById<FilletConstraintLayout>(R.id.fcl_related_boy).isSelected = false
            findViewById<FilletConstraintLayout>(R.id.fcl_related_girl).isSelected = true
        } else {
            findViewById<ImageView>(R.id.iv_related_select_boy).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_related_select_girl).visibility = View.INVISIBLE
            findViewById<FilletConstraintLayout>(R.id.fcl_related_boy).isSelected = true
            findViewById<FilletConstraintLayout>(R.id.fcl_related_girl).isSelected = false
        }
        // Recolors the confirm button on every pick, so it keeps its layout colors until the first
        // choice.
        findViewById<FilletTextView>(R.id.tv_confirm).filletViewModel.fillColor = resources.getColor(R.color.CM)
        findViewById<FilletTextView>(R.id.tv_confirm).setTextColor(resources.getColor(R.color.live_white))
    }


}
