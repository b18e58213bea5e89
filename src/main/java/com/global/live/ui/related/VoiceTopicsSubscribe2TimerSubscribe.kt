/*
 * When the post-error timer fires, it shows the error state on emptyView1 only if the adapter
 * holds no items.
 */
package com.global.live.ui.related

import com.global.live.R
import com.global.live.widget.EmptyRelatedView

internal class VoiceTopicsSubscribe2TimerSubscribe(
    private val subscriber: VoiceTopicsSubscribe2,
) : (Long?) -> Unit {
    override fun invoke(t: Long?) {
        // A null adapter or null data also counts as empty.
        if (subscriber.fragment.adapter?.data.isNullOrEmpty()) {
            subscriber.fragment.view!!
                .findViewById<EmptyRelatedView>(R.id.emptyView1)?.showError()
        }
    }
}
