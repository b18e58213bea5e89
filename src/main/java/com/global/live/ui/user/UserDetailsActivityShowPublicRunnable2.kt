/*
 * Builds a Runnable that marks the public-post view as shown, cancelling the hide animation before
 * it starts the show animation.
 */
package com.global.live.ui.user

internal class UserDetailsActivityShowPublicRunnable2(

    private val activity: UserDetailsActivity

) : Function0<Runnable> {
    override fun invoke(): Runnable = object : Runnable {
        override fun run() {
            activity.isShow = true
            activity.hidePublicPostAnimator.cancel()
            activity.showPublicPostAnimator.start()
        }
    }
}
