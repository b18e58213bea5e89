package com.global.base.home

import android.view.View

/** Lets a game module style the main screen; the main activity hands its parts to it. */
interface IMainActivityStyleProxy {

    /** Styles the view behind the bottom tabs. */
    fun initTabBackground(tabBackgroundView: View)
}
