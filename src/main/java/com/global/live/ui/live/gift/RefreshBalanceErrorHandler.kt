/*
 * RxJava error action for the balance refresh that takes the throwable and shows nothing.
 */
package com.global.live.ui.live.gift

import rx.functions.Action1

internal object RefreshBalanceErrorHandler : Action1<Throwable?> {
    override fun call(t: Throwable?) {
    }
}
