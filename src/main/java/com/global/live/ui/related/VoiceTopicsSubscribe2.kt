/*
 * Error handler for the topic load. It waits until the minimum loading time has passed since
 * fragment.loadingTime and then runs VoiceTopicsSubscribe2TimerSubscribe on the main thread.
 */
package com.global.live.ui.related

import com.global.live.ui.live.ext.progressSubscribe
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class VoiceTopicsSubscribe2(
    internal val fragment: RelatedTabFragment,
    private val loadingMinTime: Long,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        val time = System.currentTimeMillis() - fragment.loadingTime
        val delay = if (time < loadingMinTime) loadingMinTime - time else 0L
        //延迟一个loadingTime
        val d = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .compose(fragment.bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .progressSubscribe(VoiceTopicsSubscribe2TimerSubscribe(this))
        // The timer is bound to the fragment lifecycle and tracked in compositeDisposable, so it
        // can be disposed with the fragment.
        fragment.compositeDisposable.add(d)
        fragment.loadingTime = 0L
    }
}
