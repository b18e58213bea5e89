/*
 * Error callback for the voice review request: it shows the throwable as a short toast and
 * dismisses the loading dialog left open by the upload.
 */
package com.global.live.ui.related

import com.global.live.utils.ToastUtil
import com.global.live.widget.Loading

import rx.functions.Action1

internal class RelatedTabFragmentRecordDoneError(private val recordDone: RelatedTabFragmentRecordDone) :
    Action1<Throwable> {

    override fun call(it: Throwable) {
        ToastUtil.showLENGTH_SHORT(it)
        Loading.dismiss(recordDone.fragment.context)
    }

}
