package com.global.live.ui.live.view

import com.global.live.widget.bottomSheet.BaseParentSheet

/**
 * While the room's broadcast create sheet is open the chat input sends nothing; once the sheet is
 * gone, the input sends to the room again.
 */
internal class LiveBroadCastDismissListener(private val view: BaseLiveContentView) :
    BaseParentSheet.OnSheetDismissListener {

    override fun startDismiss() {}

    override fun dismiss() {
        view.inputBulletView.listener = view.inputActionListener
    }

    override fun cancel() {
        view.inputBulletView.listener = view.inputActionListener
    }
}
