package com.global.base.home.hometabv3

import com.global.base.ext.mainThread
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.live.AllHomePagerJson
import com.trello.rxlifecycle.LifecycleTransformer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Loads the home page data (the quick-match entries and the follow list) and hands each result
 * to every registered listener, so the views that show parts of it share one request.
 */
object HomePageRequestManager {

    interface HomePageRequestResultListener {
        fun onSuccess(from: Int, data: AllHomePagerJson?)

        fun onError(throwable: Throwable)
    }

    private val listeners = CopyOnWriteArraySet<HomePageRequestResultListener>()

    private val api by lazy { BaseLiveApi() }

    fun registerListener(listener: HomePageRequestResultListener) {
        listeners.add(listener)
    }

    fun unRegisterListener(listener: HomePageRequestResultListener) {
        listeners.remove(listener)
    }

    /**
     * Requests the home page; [from] is 0 for a load the user caused and 1 for a timed refresh.
     * The request ends with [transformer]'s lifecycle.
     */
    fun requestHomePageData(from: Int, transformer: LifecycleTransformer<AllHomePagerJson?>) {
        api.liveRoomHomepage(from).mainThread()
            .map<AllHomePagerJson?> { it }
            .compose(transformer)
            .subscribe(
                { data -> listeners.forEach { it.onSuccess(from, data) } },
                { throwable -> listeners.forEach { it.onError(throwable) } })
    }
}
