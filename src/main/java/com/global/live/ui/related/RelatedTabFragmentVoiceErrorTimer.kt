/*
 * Timer callback that shows the error state in emptyView1 once the minimum loading time has
 * passed. If cards have arrived in the meantime, it does nothing.
 */
package com.global.live.ui.related

import com.global.live.R
import com.global.live.widget.EmptyRelatedView

internal class RelatedTabFragmentVoiceErrorTimer(private val subscribe: RelatedTabFragmentVoiceErrorSubscribe) :
    (Long?) -> Unit {

    override fun invoke(it: Long?) {
        val fragment = subscribe.fragment
        if (!fragment.adapter?.data.isNullOrEmpty()) {
            return
        }
        fragment.requireView().findViewById<EmptyRelatedView>(R.id.emptyView1)
            ?.showError()
    }

}
