/*
 * Two pages of the newer online sheet that reuse the list and VIP loading unchanged and only
 * switch the adapter's row style.
 */
package com.global.live.ui.live.fragment.roomonline2

import com.global.live.ui.live.fragment.withPos
import com.global.live.ui.live.fragment.OnlineRoomFragment
import com.global.live.ui.live.fragment.OnlineVipFragment

/** OnlineAudienceFragment's online page: OnlineRoomFragment with the newer sheet's rows. */
class OnlineRoomFragment2 : OnlineRoomFragment() {
    companion object {
        fun newInstance(pos: Int): OnlineRoomFragment2 = OnlineRoomFragment2().withPos(pos)
    }

    /**
     * Read in onViewCreated when the adapter is built, so the override takes effect before the
     * first load.
     */
    override val isOnlineSheet2 = true
}

/** OnlineAudienceFragment's VIP page. */
class OnlineVipFragment2 : OnlineVipFragment() {
    companion object {
        fun newInstance(pos: Int): OnlineVipFragment2 = OnlineVipFragment2().withPos(pos)
    }

    override val isOnlineSheet2 = true
}
