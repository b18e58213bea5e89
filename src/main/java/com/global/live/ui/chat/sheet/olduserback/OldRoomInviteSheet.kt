/*
 * Shows a non-cancelable, centered marketing sheet that invites a returning user to a room,
 * drawing OldRoomInviteSheetContent inside the ComposeView of the inflated layout. Construction
 * stores the state, wires the join and close handlers, draws the content and logs a show event.
 * Join logs a click, opens a scheme or the room, then the sheet dismisses; close logs and
 * dismisses. Handlers and logging read whatever state updateUiState last set.
 */
package com.global.live.ui.chat.sheet.olduserback

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.global.base.HiyaBase
import com.global.base.json.account.OldUserInviteJson
import com.global.live.analytics.liveEvent
import com.global.live.app.databinding.SheetOldRoomInviteBinding
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class OldRoomInviteSheet(activity: Activity, uiState: OldUserInviteJson) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetOldRoomInviteBinding
    private var uiState: OldUserInviteJson
    private var onJoinClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    /**
     * Uses mBinding, so getView must already have run, because reading the lateinit field before
     * it is assigned throws.
     */
    init {
        this.uiState = uiState
        mBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        setCancelable(false)

        // Reads uiState when clicked, so a state swapped in later decides the target.
        onJoinClick = {
            actionReport("click")
            val scheme = this.uiState.v_v_scheme
            if (scheme.isNullOrEmpty()) {
                // Taken when v_v_scheme is null or empty; a null room_id is sent as room 0.
                HiyaBase.openRoomUtilsOpenRoom(context, this.uiState.room_id ?: 0L, "recall_social_popup")
            } else {
                HiyaBase.openActivityByUrl(context, this.uiState.v_v_scheme)
            }
        }
        onCloseClick = {
            actionReport("close")
            dismiss()
        }

        updateUiState(this.uiState)
        actionReport("show")
    }

    override fun getView(): View {
        mBinding = SheetOldRoomInviteBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    private fun actionReport(action: String) {
        liveEvent(action, "social_acceptance_popup", hashMapOf("room_id" to uiState.room_id,
            "from_mid" to uiState.from_mid, "reason_str" to uiState.reason_str))
    }

    fun updateUiState(state: OldUserInviteJson) {
        uiState = state
        bindComposeContent()
    }

    private fun bindComposeContent() {
        // setContent replaces the earlier composition, so each call redraws with the current
        // uiState.
        mBinding.composeView.setContent {
            // The content's join action runs the join handler and then dismisses, whichever target
            // was opened.
            OldRoomInviteSheetContent(
                uiState,
                { onJoinClick?.invoke(); dismiss() },
                { onCloseClick?.invoke() }
            )
        }
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }
}
