/*
 * RxJava error action for the backpack refresh that shows the throwable through
 * ToastUtil.showLENGTH_SHORT.
 */
package com.global.live.ui.live.gift

import com.global.live.utils.ToastUtil
import rx.functions.Action1

internal object RefreshBackPackErrorHandler : Action1<Throwable?> {
    override fun call(t: Throwable?) {
        ToastUtil.showLENGTH_SHORT(t)
    }
}
