/*
 * Periodic tick that advances the room's effect queues while the room is resumed, then reschedules
 * itself after HiyaUtils.getRoomCheckQueueTime(). Once isExit is true it returns without
 * reposting, which ends the loop.
 */
package com.global.live.ui.live.view

import android.view.View
import com.global.live.ui.live.EffectManager
import com.global.live.utils.HiyaUtils

internal class CheckQueueRunnable(private val view: BaseLiveContentView) : Runnable {
    override fun run() {
        if(view.isExit){
            return
        }
        if(view.isResume){
            // While the blind gift view is added, its animation is not over and no big gift is
            // running, only the blind gift queue advances and the new-gift view is hidden.
            if(view.liveBlindGiftView != null && view.liveBlindGiftView?.isAdd == true){
                if(!view.liveBlindGiftView!!.isOverBlindAni && !EffectManager.instance.isBigGiftStart){
                    view.liveBlindGiftView?.checkQueue()
                    view.live_gift_new_view?.visibility = View.GONE
                }else{
                    EffectManager.instance.checkQueue()
                    view.live_gift_new_view?.checkQueue()
                    view.live_gift_new_view?.visibility = View.VISIBLE
                }
            }else{
                EffectManager.instance.checkQueue()
                view.live_gift_new_view?.checkQueue()
                view.live_gift_new_view?.visibility = View.VISIBLE
            }
            view.liveEnterView?.checkQueue()
            view.live_fly_view.checkQueue()
            view.live_guizu_view.checkQueue()
            view.livePropsView.checkQueue()
            view.pickpickView?.checkQueue()
            view.live_push_view?.checkQueue()
        }
        // Reposts even while paused, so polling picks up again as soon as isResume turns true.
        view.postDelayed(this, HiyaUtils.getRoomCheckQueueTime())
    }
}
