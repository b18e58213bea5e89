/*
 * A non-cancelable bottom sheet lists questions from a paged result and lets the user pick one,
 * close the sheet, or load another batch. The init block wires the close and change views, caps
 * the list height and fills the adapter from data.list. Picking an item posts a ClickQaEvent
 * carrying the question text and dismisses the sheet. Each action logs a "game_qa" click with
 * from, and its position value tells close (2), change (3) and pick (4) apart.
 */
package com.global.live.ui.chat.sheet

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.json.BaseDataJson
import com.global.live.push.event.ClickQaEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.QuestionJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import kotlinx.android.synthetic.main.sheet_pick_a_question.*
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class PickAQuestionSheet constructor(
    activity: Activity,
    var data: BaseDataJson<QuestionJson>,
    var from: Int
) :
    BaseBottomSheet(activity), View.OnClickListener {

    var adapter: PickAQuestionAdapter? = null

    override fun getLayoutResId(): Int? = R.layout.sheet_pick_a_question

    val liveApi: LiveApi by lazy { LiveApi() }

    init {
        // Back presses and outside touches do not dismiss the sheet, so it closes through the
        // dismiss() calls in the close and pick handlers.
        setCancelable(false)
        ic_sheet_close.setOnClickListener(this)
        ll_change.setOnClickListener(this)
        // The list is capped at 84% of screen height minus 186dp; for example, a 2000px screen at
        // density 3 gives 1680 - 558 = 1122px.
        recyclerViewRules.setMaxHeight(((UIUtils.getScreenHeight() * 0.84f) - UIUtils.dpToPx(186f)).toInt())
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = PickAQuestionAdapter(context, { item ->
            val properties = HashMap<String, Any>()
            properties["from"] = from
            properties["position"] = 4
            // A question with a null id is logged as 0.
            properties["question_id"] = item.id ?: 0
            liveEvent(context, "click", "game_qa", properties)
            EventBus.getDefault().post(ClickQaEvent(item.question))
            dismiss()
        })
        recyclerViewRules.layoutManager = layoutManager
        recyclerViewRules.adapter = adapter
        recyclerViewRules.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerViewRules.isNestedScrollingEnabled = false
        adapter?.setData(data.list)
    }

    override fun onClick(v: View?) {
        // Clicks are acted on only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            if (v == ic_sheet_close) {
                val properties = HashMap<String, Any>()
                properties["from"] = from
                properties["position"] = 2
                liveEvent(context, "click", "game_qa", properties)
                dismiss()
            } else if (v == ll_change) {
                val properties = HashMap<String, Any>()
                properties["from"] = from
                properties["position"] = 3
                liveEvent(context, "click", "game_qa", properties)
                change()
            }
        }
    }

    fun change() {
        // The request uses the offset of the current result. On success the new result replaces
        // data, so the next change continues from its offset, and the list is refilled and
        // scrolled back to the top.
        liveApi.getQuestionList(data.offset).mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe(
                {
                    data = it
                    adapter?.setData(data.list)
                    (recyclerViewRules.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }, context, true
            )
    }
}
