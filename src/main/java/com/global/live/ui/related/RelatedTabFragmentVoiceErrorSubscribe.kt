/*
 * Error handler for loading the voice list. It clears the fragment's load flag. When no cards are
 * shown, it schedules a timer that holds back the error view until loadingMinTime has passed since
 * loadingTime. The timer is bound to the fragment lifecycle, observed on the main thread and kept
 * in the fragment's compositeDisposable.
 */
package com.global.live.ui.related

import com.global.live.ui.live.ext.progressSubscribe
import java.util.concurrent.TimeUnit
import kotlin.math.max

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class RelatedTabFragmentVoiceErrorSubscribe(
    val fragment: RelatedTabFragment,
    private val loadingMinTime: Long
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.load = false
        // If cards are already shown, the error is dropped without any view change. For example,
        // with loadingMinTime 1000 and 300 ms elapsed the delay is 700 ms, and past 1000 ms max
        // clamps it to 0.
        if (fragment.adapter?.data.isNullOrEmpty()) {
            // Keep the loading state visible for at least loadingMinTime
            Observable.timer(
                max(
                    loadingMinTime - (System.currentTimeMillis() - fragment.loadingTime),
                    0L
                ),
                TimeUnit.MILLISECONDS
            )
                .compose(fragment.bindUntilEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .progressSubscribe(RelatedTabFragmentVoiceErrorTimer(this))
                .apply {
                    fragment.compositeDisposable.add(this)
                }
        }
        // Reset right away rather than when the timer fires, since the delay has already been
        // computed.
        fragment.loadingTime = 0
    }

}
