/*
 * Shows a bottom sheet that cannot be cancelled, listing dice-game rules for a chat partner.
 * Depending on the constructor status, it lets the user reshuffle the rules, send an invite or
 * accept one. The init block sets up the rules list, then sets the action button's text and
 * selected state. onClick runs inviteDiceGame or acceptDiceGame only while that button is
 * selected, so the selected flag also acts as its enabled state. All three network actions run
 * through liveApi on the main thread and are bound to the context's lifecycle. Invite and accept
 * share isLoading to block a second request.
 */
package com.global.live.ui.chat.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.push.event.ChatRefreshEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RulesDataJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.maxHeight.MaxHeightRecyclerView
import org.greenrobot.eventbus.EventBus

class DiceGameRulesSheet(
    activity: Activity,
    val status: Int,
    var data: RulesDataJson,
    private val toUserId: Long?,
    val game_id: Long? = null
) : BaseBottomSheet(activity), View.OnClickListener {

    /**
     * Set true when an invite or accept request starts and cleared in both its success and error
     * callbacks. onClick ignores the action button while it is true.
     */
    var isLoading = false
    var adapter: DiceRulesAdapter? = null

    val liveApi: LiveApi by lazy { LiveApi() }

    init {
        setCancelable(false)
        findViewById<ImageView>(R.id.ic_sheet_close).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_change).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_invite_to_play).setOnClickListener(this)
        // Caps the rules list at screen height minus 400dp when status is 0, the case that also
        // shows ll_change, and minus 376dp otherwise. For example, a 2000px screen at 3px per dp
        // gives an 800px cap for status 0.
        findViewById<MaxHeightRecyclerView>(R.id.recyclerViewRules).setMaxHeight(UIUtils.getScreenHeight() - if (status == 0) UIUtils.dpToPx(400f) else UIUtils.dpToPx(376f))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = DiceRulesAdapter(context)
        findViewById<MaxHeightRecyclerView>(R.id.recyclerViewRules).run {
            layoutManager = linearLayoutManager
            adapter = this@DiceGameRulesSheet.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
        }
        // Fills the list from the data passed in. change() later replaces both data and the list
        // contents.
        adapter?.setData(data.rules)
        // With status 0 the button starts selected as an invite. Otherwise a game whose
        // data.status is 1 shows as over and unselected. If not, status 1 shows as waiting and
        // unselected, and any other status shows as selected, ready to start.
        if (status == 0) {
            findViewById<LinearLayout>(R.id.ll_change).visibility = View.VISIBLE
            findViewById<FilletTextView>(R.id.tv_invite_to_play).isSelected = true
            findViewById<FilletTextView>(R.id.tv_invite_to_play).text = context.getString(R.string.Invite_to_play)
            findViewById<FakeBoldTextView>(R.id.tv_the_system_will_roll_a_dice).text = context.getString(R.string.The_system_will_roll_a_dice_for_each_of_you)
        } else {
            findViewById<LinearLayout>(R.id.ll_change).visibility = View.GONE
            when (data.status) {
                1 -> {
                    findViewById<FilletTextView>(R.id.tv_invite_to_play).isSelected = false
                    findViewById<FilletTextView>(R.id.tv_invite_to_play).text = context.getString(R.string.This_game_is_over)
                }

                else -> {
                    if (status == 1) {
                        findViewById<FilletTextView>(R.id.tv_invite_to_play).isSelected = false
                        findViewById<FilletTextView>(R.id.tv_invite_to_play).text = context.getString(R.string.Waiting_to_be_accepted)
                    } else {
                        findViewById<FilletTextView>(R.id.tv_invite_to_play).isSelected = true
                        findViewById<FilletTextView>(R.id.tv_invite_to_play).text = context.getString(R.string.Let_start)
                    }
                }
            }
            findViewById<FakeBoldTextView>(R.id.tv_the_system_will_roll_a_dice).text = context.getString(R.string.The_system_will_roll_a_dice_for_each_of_you2)
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_dice_game_rules
    }

    override fun onClick(v: View?) {
        // The click is handled only when isFastClick returns true; otherwise it is dropped.
        if (!FastClickUtils.isFastClick()) {
            return
        }

        when (v) {
            findViewById<ImageView>(R.id.ic_sheet_close) -> {

                // For analytics, from is 2 when status is 2 and 1 otherwise, and pos is 0 when
                // status is 0 and 1 otherwise. Action is 2 for close, 3 for change, 4 for invite
                // and 6 for accept.
                context.liveEvent("click", "game_dice", hashMapOf("from" to if (status == 2) 2 else 1, "pos" to if (status == 0) 0 else 1, "action" to 2))
                dismiss()
            }

            findViewById<LinearLayout>(R.id.ll_change) -> {

                context.liveEvent("click", "game_dice", hashMapOf("from" to if (status == 2) 2 else 1, "pos" to if (status == 0) 0 else 1, "action" to 3))
                change()
            }

            findViewById<FilletTextView>(R.id.tv_invite_to_play) -> {
                // When status is 1 the button is never selected, so this branch does nothing.
                // Status 0 invites, status 2 accepts, and any other status does nothing.
                if (!isDismiss && !isLoading && findViewById<FilletTextView>(R.id.tv_invite_to_play).isSelected) {
                    if (status == 0) {

                        inviteDiceGame()
                    } else if (status == 2) {

                        acceptDiceGame()
                    }
                }
            }
        }
    }

    /**
     * Fetches a new rule set for toUserId, replaces data and the list, then scrolls back to the
     * first row. This path does not check or set isLoading.
     */
    fun change() {
        liveApi.shakeDiceRule(toUserId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                data = it
                adapter?.setData(it.rules)
                (findViewById<MaxHeightRecyclerView>(R.id.recyclerViewRules).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }, context, true)
    }

    fun inviteDiceGame() {
        isLoading = true

        context.liveEvent("click", "game_dice",hashMapOf("from" to if (status == 2) 2 else 1, "pos" to if (status == 0) 0 else 1, "action" to 4))
        liveApi.inviteDiceGame(toUserId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                    // Posts a refresh for this chat, with 0 when toUserId is null, before closing
                    // the sheet.
                    EventBus.getDefault().post(ChatRefreshEvent(toUserId ?: 0L))
                    dismiss()
                    // Success and error both dismiss the sheet and then clear isLoading.
                    isLoading = false
                }, context, true,
                onError = {
                    dismiss()
                    isLoading = false
                })
    }

    fun acceptDiceGame() {
        isLoading = true
        context.liveEvent("click", "game_dice",hashMapOf("from" to if (status == 2) 2 else 1, "pos" to if (status == 0) 0 else 1, "action" to 6))
        // game_id is null unless the caller supplied it.
        liveApi.acceptDiceGame(toUserId, game_id)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                    dismiss()
                    isLoading = false
                }, context, true,
                onError = {
                    dismiss()
                    isLoading = false
                })
    }
}
