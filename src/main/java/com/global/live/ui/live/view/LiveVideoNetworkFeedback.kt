/*
 * Shows a short-lived network tip on a bound TextView when the local network or the anchor's
 * network starts or stops reconnecting. One flag pairs each reconnecting message with at most one
 * later recovered message, so repeated reports produce no repeated tips. Each shown tip hides
 * itself after RECONNECT_TIP_DURATION_MS through a runnable posted on the view. Binding or
 * unbinding a view hides any tip still showing.
 */
package com.global.live.ui.live.view

import android.view.View
import android.widget.TextView
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.resource.R

class LiveVideoNetworkFeedback {

    var localState: LiveVideoNetworkState = LiveVideoNetworkState.GOOD
        private set

    private var tipView: TextView? = null
    private var anchorReconnecting = false
    /**
     * Set when a reconnecting message is produced and cleared when the recovered message is
     * produced, so only one reconnecting tip appears before recovery.
     */
    private var reconnectTipShown = false

    private val hideTip = Runnable { clearTip() }

    fun bindView(tip: TextView) {
        // Binding the same view again is a no-op; otherwise the tip on the old view is hidden
        // before switching.
        if (tipView === tip) return
        clearTip()
        tipView = tip
        tip.visibility = View.GONE
    }

    fun unbindView(tip: TextView) {
        if (tipView !== tip) return
        clearTip()
        tipView = null
    }

    fun onLocalNetworkChanged(state: LiveVideoNetworkState) {
        localState = state
        // WEAK counts as recovered. For example, RECONNECTING then GOOD while the anchor is not
        // reconnecting yields the reconnecting message and then the recovered message.
        val message = when (state) {
            LiveVideoNetworkState.GOOD,
            LiveVideoNetworkState.WEAK -> {
                if (!anchorReconnecting) {
                    recoveredMessage()
                } else {
                    null
                }
            }
            LiveVideoNetworkState.RECONNECTING -> reconnectingMessage(anchorReconnecting)
        }
        showTip(message)
    }

    fun onAnchorNetworkReconnecting(reconnecting: Boolean) {
        // Duplicate reports are ignored, so they cannot re-trigger a tip.
        if (anchorReconnecting == reconnecting) return
        anchorReconnecting = reconnecting
        val message = if (reconnecting) {
            reconnectingMessage(true)
        } else if (localState != LiveVideoNetworkState.RECONNECTING) {
            recoveredMessage()
        } else {
            null
        }
        showTip(message)
    }

    private fun showTip(messageRes: Int?) {
        val tip = tipView ?: return
        if (messageRes == null) return
        // postDelayed needs an attached view, so nothing is shown while the view is detached.
        if (!tip.isAttachedToWindow) return
        // Cancels the pending hide so each new tip gets the full 2000 ms.
        tip.removeCallbacks(hideTip)
        tip.setText(messageRes)
        tip.visibility = View.VISIBLE
        tip.postDelayed(hideTip, RECONNECT_TIP_DURATION_MS)
    }

    private fun clearTip() {
        val tip = tipView ?: return
        tip.removeCallbacks(hideTip)
        tip.visibility = View.GONE
    }

    private fun reconnectingMessage(isAnchorReconnecting: Boolean): Int? {
        if (reconnectTipShown) return null
        reconnectTipShown = true
        return if (isAnchorReconnecting) {
            R.string.md5_cee2add3ad6b097302c21886d3f34ced
        } else {
            R.string.md5_8a55cd86e32834bb4e1ee1cff4da1c3d
        }
    }

    private fun recoveredMessage(): Int? {
        if (!reconnectTipShown) return null
        reconnectTipShown = false
        return R.string.md5_e9158888b9aee9034c5fffa5fcfa0c5a
    }

    companion object {
        private const val RECONNECT_TIP_DURATION_MS = 2000L
    }
}
