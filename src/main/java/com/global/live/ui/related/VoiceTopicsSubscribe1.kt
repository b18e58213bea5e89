/*
 * Handles the topic-list result for RelatedTabFragment. A null or empty list waits out the
 * fragment's minimum loading time and then shows the empty view through
 * VoiceTopicsSubscribe1TimerSubscribe. Otherwise it selects the first topic, fills the tab
 * adapter, loads the voice list and logs an analytics event.
 */
package com.global.live.ui.related

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.VoiceTopicDataJson
import com.global.live.ui.live.net.json.VoiceTopicJson
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class VoiceTopicsSubscribe1(
    internal val fragment: RelatedTabFragment,
    private val loadingMinTime: Long,
) : (VoiceTopicDataJson?) -> Unit {

    override fun invoke(it: VoiceTopicDataJson?) {
        val topics = it?.voice_topics
        if (topics.isNullOrEmpty()) {
            val time = System.currentTimeMillis() - fragment.loadingTime
            // The delay keeps the loading state up for at least loadingMinTime. For example, with
            // loadingMinTime 500 and 200 ms elapsed, the delay is 300; with 700 ms elapsed, it is
            // 0.
            val delay = if (time < loadingMinTime) loadingMinTime - time else 0L
            //延迟一个loadingTime
            val d = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .compose(fragment.bindUntilEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .progressSubscribe(VoiceTopicsSubscribe1TimerSubscribe(this))
            fragment.loadingTime = 0L
            fragment.compositeDisposable.add(d)
        } else {
            fragment.selectTopic = topics[0]
            fragment.selectTopic?.select = true
            fragment.tabAdapter?.data = topics
            // The "More" entry with id -1 goes after the real topics, so it is always the last
            // tab.
            fragment.tabAdapter?.data?.add(
                VoiceTopicJson(-1, name = fragment.getString(R.string.More))
            )
            fragment.getVoiceList(true, loadingMinTime)
            run {
                val map = java.util.HashMap<String, Any?>()
                map["topic_id"] = fragment.selectTopic?.voice_id
                // The !! throws if the fragment has no context.
                fragment.context!!.liveEvent("show", "topic_choose_tab", map)
            }
        }
    }
}
