package com.global.live.ui.live.beauty

import com.solvevio.common.base.BaseApplication
import com.tencent.xmagic.XmagicApi
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Readies the beauty SDK before a video room needs it (MainActivity, once video rooms are on).
 */
object TEBeautySdk {

    /** Loads the SDK off the main thread by asking it for the device's level once. */
    @JvmStatic
    fun preload() {
        Observable.fromCallable { XmagicApi.getDeviceLevel(BaseApplication.getAppContext()) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
