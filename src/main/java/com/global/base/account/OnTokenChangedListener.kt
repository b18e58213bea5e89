package com.global.base.account

/** Told each time the account's token is set, the null set by logout included. */
fun interface OnTokenChangedListener {
    fun onTokenChanged()
}
