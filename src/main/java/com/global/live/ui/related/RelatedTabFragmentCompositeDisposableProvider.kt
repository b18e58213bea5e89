/*
 * Returns a new, empty CompositeSubscription on every invoke, so each caller gets its own
 * container.
 */
package com.global.live.ui.related

import rx.subscriptions.CompositeSubscription

internal object RelatedTabFragmentCompositeDisposableProvider : () -> CompositeSubscription {

    override fun invoke(): CompositeSubscription = CompositeSubscription()

}
