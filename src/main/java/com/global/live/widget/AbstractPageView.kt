package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import rx.subjects.BehaviorSubject

/**
 * A view that stands for a page of its own: its Rx streams stop at the page's events, CREATE when
 * it is attached and DESTROY when it is detached (RxLifecycleUtil.bindUntilEvent).
 */
abstract class AbstractPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    enum class PageViewEvent { CREATE, DESTROY }

    private val lifecycleSubject = BehaviorSubject.create<PageViewEvent>()

    fun <T> bindUntilEvent(event: PageViewEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleSubject.onNext(PageViewEvent.CREATE)
    }

    override fun onDetachedFromWindow() {
        lifecycleSubject.onNext(PageViewEvent.DESTROY)
        super.onDetachedFromWindow()
    }
}
