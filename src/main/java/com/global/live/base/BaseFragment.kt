package com.global.live.base

import android.os.Bundle
import android.view.View
import com.global.live.widget.EmptyView
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.components.RxFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Base of the app's fragments: requests bound to the view's life, an empty view over the view
 * that isNeedLec names, and EventBus delivery to the fragment's @Subscribe methods from its start
 * until its view is destroyed.
 */
abstract class BaseFragment : RxFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    var emptyView: EmptyView? = null

    @JvmName("emptyViewOf")
    fun getEmptyView(): EmptyView? = emptyView

    /** The view that the empty placeholder covers, or null for none. */
    open fun isNeedLec(): View? = null

    /** Unsubscribes when the fragment's view is destroyed. */
    open fun <T> bindUntilEvent(): LifecycleTransformer<T> = bindUntilEvent(FragmentEvent.DESTROY_VIEW)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lec = isNeedLec()
        emptyView = if (lec != null) EmptyView.setView(lec) else null
    }

    /** False once EventBus has refused this class for having no @Subscribe method. */
    private var hasSubscribers = true

    override fun onStart() {
        super.onStart()
        if (hasSubscribers && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
                hasSubscribers = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emptyView = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
