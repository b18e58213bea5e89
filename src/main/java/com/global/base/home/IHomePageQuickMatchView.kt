package com.global.base.home

import com.global.base.json.live.AllHomePagerJson

/** The quick-match header of the square tab, as the tab drives it. */
interface IHomePageQuickMatchView {

    /** Starts the refresh timer; with [requestData] the data is also loaded at once. */
    fun startTimer(requestData: Boolean)

    fun stopTimer()

    /** Loads the header's data; [from] tells the request where it was started. */
    fun getData(from: Int)

    fun setRoomHomePageSuccessData(from: Int, pagerJson: AllHomePagerJson?)

    fun setRoomHomePageErrorData(throwable: Throwable)

    /** Starts a rank match, reporting [from] as its source. */
    fun rankMatch(from: String?)

    /** Loads and shows the new-season information; [from] is 1 from the game tab, else 0. */
    fun newSeasonInfo(from: Int = 0)

    fun setViewAlpha(alpha: Float)
}
