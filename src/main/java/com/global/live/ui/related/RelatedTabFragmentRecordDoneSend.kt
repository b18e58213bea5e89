/*
 * Success callback for the voice review request. It sends a chat message carrying the stored data
 * to the member of the first card. Whether the send succeeds or fails, it then dismisses loading
 * and shows the match result for the card returned by the review. Only a successful send also
 * records the analytics event.
 */
package com.global.live.ui.related

import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.OnSendMessageListener
import com.global.live.ui.live.net.json.VoiceReviewDataJson
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.Loading

import rx.functions.Action1

internal class RelatedTabFragmentRecordDoneSend(private val recordDone: RelatedTabFragmentRecordDone) :
    Action1<VoiceReviewDataJson> {

    override fun call(it: VoiceReviewDataJson) {
        // getOrNull guards against an empty list, so the receiver id becomes 0 when there is no
        // first card.
        ChatProxy.sendMessage(
            recordDone.fragment.requireContext(),
            recordDone.fragment.adapter?.data?.getOrNull(0)?.member?.id ?: 0L,
            recordDone.data,
            1012,
            object : OnSendMessageListener {
                override fun onSendSuccess() {
                    Loading.dismiss(recordDone.fragment.context)
                    recordDone.fragment.showMatchSuccess(it.card)
                    AdjustEventTracker.sendCardSuccess()
                }

                override fun onSendFailed() {
                    Loading.dismiss(recordDone.fragment.context)
                    recordDone.fragment.showMatchSuccess(it.card)
                }
            },
            "sweet_voice"
        )
    }

}
