/*
 * Timer callback that applies a first or refreshed page of voice cards. A null or empty list shows
 * the empty state in emptyView1. Otherwise it copies the card show type from LiveConfig into the
 * adapter, card callback and layout manager, and switches the header image and bottom buttons to
 * match. It then replaces the adapter data, hides the empty view, reveals ll_related_voice and
 * calls updateCard.
 */
package com.global.live.ui.related

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.R
import com.global.live.json.BaseDataJson4
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.EmptyRelatedView
import com.global.live.widget.StretchedImageView

internal class RelatedTabFragmentVoiceListTimer(
    private val subscribe: RelatedTabFragmentVoiceListSubscribe,
    private val json: BaseDataJson4<VoiceFeedJson>?
) : (Long?) -> Unit {

    override fun invoke(it: Long?) {
        val fragment = subscribe.fragment
        val list = json?.list
        if (list.isNullOrEmpty()) {
            fragment.requireView().findViewById<EmptyRelatedView>(R.id.emptyView1)
                ?.showEmpty(
                    fragment.getString(R.string.empty),
                    R.drawable.ic_empty_no_data_notifications
                )
        } else {
            // The elvis binds tighter than !=, so a null config type compares as 0. A missing
            // adapter gives null, which differs from 0, so it enters this branch. Views change
            // only when the type differs.
            if (fragment.adapter?.social_card_show_type != LiveConfig.liveConfig.social_card_show_type ?: 0) {
                fragment.adapter?.social_card_show_type = LiveConfig.liveConfig.social_card_show_type ?: 0
                fragment.cardCallback?.social_card_show_type = LiveConfig.liveConfig.social_card_show_type ?: 0
                fragment.cardLayoutManager?.social_card_show_type = LiveConfig.liveConfig.social_card_show_type ?: 0
                // Type 1 shows the first voice image and both like and dislike buttons. Any other
                // value, including a missing adapter, uses the second image and hides both
                // buttons.
                if (fragment.adapter?.social_card_show_type == 1) {
                    fragment.requireView().findViewById<StretchedImageView>(R.id.iv_related_voice).setImageResource(R.drawable.ic_related_voice)
                    fragment.requireView().findViewById<StretchedImageView>(R.id.ic_related_bottom_dislike).visibility = View.VISIBLE
                    fragment.requireView().findViewById<StretchedImageView>(R.id.ic_related_bottom_like).visibility = View.VISIBLE
                } else {
                    fragment.requireView().findViewById<StretchedImageView>(R.id.iv_related_voice).setImageResource(R.drawable.ic_related_voice2)
                    fragment.requireView().findViewById<StretchedImageView>(R.id.ic_related_bottom_dislike).visibility = View.GONE
                    fragment.requireView().findViewById<StretchedImageView>(R.id.ic_related_bottom_like).visibility = View.GONE
                }
            }
            // setData replaces the list instead of appending, because this path serves first loads
            // and refreshes.
            fragment.adapter?.setData(list)
            fragment.requireView().findViewById<EmptyRelatedView>(R.id.emptyView1)
                ?.hideEmpty()
            fragment.requireView().findViewById<ConstraintLayout>(R.id.ll_related_voice).visibility = View.VISIBLE
            // updateCard runs last, after the data is set and the card container is visible.
            fragment.updateCard()
        }
    }

}
