/*
 * Plays a chain of birthday animations over a list of pair avatars. Each finished clip advances a
 * shared index and asks the view to play the next entry. After the last clip, it hides the
 * animation view, starts the exit animation of the hold-hands avatar children and opens a prize
 * sheet if rewards exist. An error skips the remaining clips, clears the avatars and still shows
 * the prize sheet.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.view.View
import com.global.base.json.live.PairMemberAvatarJson
import com.global.base.json.live.PrizePopopJson
import com.global.live.ui.live.mic.view.DatingHoldHandsAvatarView
import com.global.live.ui.live.sheet.PrizeAwardSheet
import kotlin.jvm.internal.Ref

/**
 * index is a boxed counter that the creator of this listener also holds, so the position persists
 * across onAnimEnd calls.
 */
internal class PrizeAnimListener(
    private val liveContentView: LiveContentView,
    private val index: Ref.IntRef,
    private val pairMemberAvatar: ArrayList<PairMemberAvatarJson>,
    private val prize: PrizePopopJson?
) :
    LiveAnimView.OnAnimListener {

    /**
     * Only DatingHoldHandsAvatarView children get the entrance animation; other children are
     * ignored.
     */
    override fun onAnimStart() {
        val birthdayAnimChildCount =
            liveContentView.birthday_anim_view_desc?.childCount ?: 0
        for (i in 0 until birthdayAnimChildCount) {
            val childAt = liveContentView.birthday_anim_view_desc?.getChildAt(i)
            if (childAt is DatingHoldHandsAvatarView) {
                childAt.inStart()

            }
        }
    }

    override fun onAnimEnd() {
        // With three avatars and index starting at 0, the first two ends raise it to 1 and 2 and
        // play those entries. The third end reaches 3 and falls through to cleanup.
        index.element += 1
        if (pairMemberAvatar.size > index.element) {
            val pairMemberAvatarJson1 = pairMemberAvatar[index.element]
            liveContentView.birthdayAnim(
                pairMemberAvatarJson1.url,
                pairMemberAvatarJson1.pair_user_info
            )
            return
        }

        liveContentView.birthday_anim_view?.visibility = View.INVISIBLE
        val birthdayAnimChildCount =
            liveContentView.birthday_anim_view_desc?.childCount ?: 0
        for (i in 0 until birthdayAnimChildCount) {
            val childAt = liveContentView.birthday_anim_view_desc?.getChildAt(i)
            if (childAt is DatingHoldHandsAvatarView) {
                childAt.outStart()
            }
        }

        if (null != prize?.rewards && prize.rewards!!.isNotEmpty()) {
            PrizeAwardSheet(
                (liveContentView.context as Activity),
                prize
            ).showOption()
        }


    }

    override fun onError() {
        liveContentView.birthday_anim_view?.visibility = View.INVISIBLE
        liveContentView.birthday_anim_view_desc?.removeAllViews()

        if (null != prize?.rewards && prize.rewards!!.isNotEmpty()) {
            PrizeAwardSheet(
                (liveContentView.context as Activity),
                prize
            ).showOption()
        }

    }

    override fun onDownloadEnd() {}

    override fun onDownload() {}

}
