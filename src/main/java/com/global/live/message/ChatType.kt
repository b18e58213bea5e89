package com.global.live.message

import com.global.live.app.R

/**
 * The kinds of rows of the chat screen, each the layout it is drawn with (a holder built with
 * its layout knows its kind from it): a relation invite received, and one sent.
 */
object ChatType {
    @JvmField
    val TYPE_SP = R.layout.view_item_chat_sp

    @JvmField
    val TYPE_SELF_SP = R.layout.view_item_chat_sp_self
}
