/*
 * Success handler for a page of voice cards. It stores the paging state offset and more on the
 * fragment. For a load-more while cards exist, it appends the new cards at once. For a refresh or
 * an empty list, it defers applying the page through a timer, so the loading state lasts at least
 * loadingMinTime, counted as in the error handler.
 */
package com.global.live.ui.related

import com.global.live.json.BaseDataJson4
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.post.PostUtils
import java.util.concurrent.TimeUnit
import kotlin.math.max

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class RelatedTabFragmentVoiceListSubscribe(
    val fragment: RelatedTabFragment,
    private val isRefresh: Boolean,
    private val loadingMinTime: Long
) : (BaseDataJson4<VoiceFeedJson>?) -> Unit {

    override fun invoke(it: BaseDataJson4<VoiceFeedJson>?) {
        fragment.load = false
        fragment.offset = it?.offset
        // A null response means there are no further pages.
        fragment.more = it?.more ?: false
        // The response must be non-null on this path, or the !! throws.
        if (!isRefresh && !fragment.adapter?.data.isNullOrEmpty()) {
            PostUtils.removeVoices(fragment.adapter?.data, it!!.list)
            fragment.cardLayoutManager?.setUpdate(true)
            fragment.adapter?.addData(it.list)
        } else {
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
                .progressSubscribe(RelatedTabFragmentVoiceListTimer(this, it))
                .apply {
                    // loadingTime is cleared right after scheduling, since the delay was fixed
                    // when the timer was built.
                    fragment.loadingTime = 0
                    fragment.compositeDisposable.add(this)
                }
        }
    }

}
