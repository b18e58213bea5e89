/*
 * Non-cancelable reward popup that shows a title and one square RewardAwardLayout tile per reward
 * in a FlowLayout. Tile size and margins are chosen in init from the reward count, so that roughly
 * two or three tiles fit per row. The send-gift button is the only handler that dismisses it.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.global.base.json.live.RewardPopopJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.view.RewardAwardLayout
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.FlowLayout
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView

class RewardAwardSheet(activity: Activity,val rewardPopopJson: RewardPopopJson) : BaseCenterSheet(activity),View.OnClickListener {
    /**
     * These size fields are written once in init and applied to every tile.
     */
    var childWidth = 0
    var childMargin = 0
    var childMarginBottom = 0

    init {
        // Back press and outside taps cannot close it; only the send-gift button dismisses it.
        setCancelable(false)
        findViewById<FakeBoldTextView>(R.id.tv_sheet_title).text = rewardPopopJson.title?:""
        findViewById<FilletTextView>(R.id.tv_send_gift).setOnClickListener(this)
        val rewards = rewardPopopJson.rewards
        // A null rewards list counts as size 0: it gets the two-column sizing and adds no tiles.
        if ((rewards?.size?:0) <= 2) {
            // Example at density 3 on a 1080 px screen: (1080 − 546) / 2 = 267 px tiles with 30 px
            // side margins. In the other branch: (1080 − 441) / 3 = 213 px tiles with 18 px
            // margins.
            childWidth = (UIUtils.getScreenWidth() - UIUtils.dpToPx(182f)) / 2
            childMargin = UIUtils.dpToPx(10f)
            childMarginBottom = UIUtils.dpToPx(20f)
        } else{
            childWidth = (UIUtils.getScreenWidth() - UIUtils.dpToPx(147f)) / 3
            childMargin = UIUtils.dpToPx(6f)
            childMarginBottom = UIUtils.dpToPx(12f)
        }
        rewards?.forEach {
            val itemView = RewardAwardLayout(context)
            // Width and height are both childWidth, so every tile is square.
            val layoutParams = ViewGroup.MarginLayoutParams(childWidth, childWidth)
            layoutParams.marginStart = childMargin
            layoutParams.marginEnd = childMargin
            layoutParams.bottomMargin = childMarginBottom
            itemView.setData(it)
            findViewById<FlowLayout>(R.id.fl_sheet_desc).addView(itemView,layoutParams)
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.sheet_reward_award
    }

    override fun onClick(v: View) {
        // The sheet closes only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()){
            when(v){
                findViewById<FilletTextView>(R.id.tv_send_gift) -> dismiss()
            }
        }
    }
}
