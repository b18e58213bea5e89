package com.global.live.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.global.base.home.HomePageQuickMatchView
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.api.LiveServer as HomeServer
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.live.TestApp
import com.global.live.room.RoomFixture
import com.global.live.ui.MainActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Home tab tests whose replies may enter a room: member 1 signed in and online, each main screen closed after the test. */
open class HomeFixture(private val token: String) : RoomFixture() {

    private val mains = ArrayList<ActivityController<MainActivity>>()

    @After
    open fun closeMains() {
        mains.forEach { it.pause().stop().destroy() }
    }

    /** The main screen, without its downloader bind due 3 s on (it gets no binder here). */
    override fun main(): MainActivity {
        TestApp.signIn(token)
        online()
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            .also { mains.add(it) }.get().also {
                idle()
                shadowOf(it).clearNextStartedActivities()
                it.findViewById<View>(com.global.live.app.R.id.container).removeCallbacks(it.downLoadRunnable)
            }
    }

    /** The main screen and its square tab's game entry card, once the homepage reply [entries] has filled it. */
    fun matchCard(entries: String): Pair<MainActivity, HomePageQuickMatchView> {
        reply(HomeServer.liveRoomHomepage, entries)
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()
        val square = home.childFragmentManager.fragments.filterIsInstance<HomeSquareTabFragment>().single()
        val card = square.homePageMatchView as HomePageQuickMatchView
        waitFor("the entries", stepMillis = 100) { card.findViewById<TextView>(com.global.base.R.id.tv_big_name).text.isNotEmpty() }
        return main to card
    }
}
