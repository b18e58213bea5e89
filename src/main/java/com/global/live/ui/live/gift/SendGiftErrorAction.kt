/*
 * Rx error callback that shows any throwable from a gift send as a short toast.
 */
package com.global.live.ui.live.gift

import com.global.live.utils.ToastUtil
import rx.functions.Action1

object SendGiftErrorAction : Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
        ToastUtil.showLENGTH_SHORT(throwable)
    }
}
