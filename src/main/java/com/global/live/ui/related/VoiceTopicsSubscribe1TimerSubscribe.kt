/*
 * Callback for the delay timer on an empty topic list. It shows the empty text and no-data icon on
 * emptyView1. The view!! throws if the fragment's view is gone.
 */
package com.global.live.ui.related

import com.global.live.R
import com.global.live.widget.EmptyRelatedView

internal class VoiceTopicsSubscribe1TimerSubscribe(
    private val subscriber: VoiceTopicsSubscribe1,
) : (Long?) -> Unit {
    override fun invoke(t: Long?) {
        val emptyRelatedView =
            subscriber.fragment.view!!.findViewById<EmptyRelatedView>(R.id.emptyView1)
        emptyRelatedView?.showEmpty(
            subscriber.fragment.getString(R.string.empty),
            R.drawable.ic_empty_no_data_notifications
        )
    }
}
