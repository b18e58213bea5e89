package com.global.live

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.KindV2Fragment
import com.global.base.home.api.LiveServer as HomeServer
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.home.HomeFixture
import com.global.live.ui.MainActivity
import com.global.live.ui.SplashActivity
import com.global.live.ui.auth.LoginActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.me.SetingsActivity
import com.global.live.utils.TabData
import com.global.live.widget.indicator.MagicIndicator
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app on a phone of 360 by 740 dp, walked by touch from the start: the sign-in screen of a signed-out
 * launch, then the main screen's home pages and tabs, the settings and their log-out dialog, and a room entered
 * from the home list. On each screen every control that the code listens to must have a
 * size, lie on the screen and be what a touch at its middle reaches. Prints each screen's views with their
 * place and size and writes a PNG of it under target/phone-walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest : HomeFixture("phone-walk-test") {

    private val faults = ArrayList<String>()

    private val rooms = ArrayList<ActivityController<LiveRoomActivity>>()

    @After
    fun forgetSquareTabsAndCloseRooms() {
        TabData.square_tabs_v2 = null
        rooms.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun eachScreenFromTheStartHasItsControlsOnTheScreenAndInReach() {
        TestApp.signIn("phone-walk-test")
        AccountManager.getInstance().logout()
        val login = launch()
        assertTrue(login is LoginActivity)
        look(login, "sign-in")

        TabData.square_tabs_v2 = arrayListOf(TabJson(1, "Hot", 0, null))
        reply(HomeServer.roomList, """{"list":[{"room_id":7,"title":"Seven","member_cnt":3}],"rec_list":[],"offset":"o1","more":0,"tips":""}""")
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()
        val square = home.childFragmentManager.fragments.filterIsInstance<HomeSquareTabFragment>().single()
        val page = square.childFragmentManager.fragments.filterIsInstance<KindV2Fragment>().single()
        waitFor("the room list", stepMillis = 100) { (find(page.requireView(), RecyclerView::class.java)?.adapter?.itemCount ?: 0) > 0 }
        look(main, "home")
        val titles = home.requireView().requireViewById<MagicIndicator>(com.global.base.R.id.mi_tab).navigator
        for (i in 0 until home.requireView().requireViewById<ViewPager>(com.global.base.R.id.vp_content).adapter!!.count) {
            touch(main, titles.getPagerTitleView(i) as View)
            look(main, "home-$i")
        }

        val tabs = main.requireViewById<TabLayout>(R.id.tabLayout)
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i)!!
            touch(main, tab.view)
            assertTrue(tab.isSelected)
            look(main, "tab-${tab.tag}")
        }

        val settings = opens(main, SetingsActivity::class.java) { touch(main, main.requireViewById(R.id.menu_setings)) }
        look(settings, "settings")
        touch(settings, settings.requireViewById(R.id.tv_log_out))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        look(dialog.window!!.decorView, "log-out")
        dialog.dismiss()

        touch(main, tabs.getTabAt(0)!!.view)
        val list = find(page.requireView(), RecyclerView::class.java)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(com.global.base.R.id.tv_room_name) != null }
        reply(LiveServer.liveJoin2, """{"room_id":7,"room_info":{"room_id":7,"type":2,"mid":2,"member":{"id":2},"title":"Seven","member_cnt":3,"max_mic_cnt":4},
            "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},"mic_list":[]}}""")
        shadowOf(main).clearNextStartedActivities()
        Replies.await(LiveServer.liveJoin2) { touch(main, row) }
        waitFor("the room screen", stepMillis = 100) { shadowOf(main).peekNextStartedActivity() != null }
        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { rooms.add(it) }.get()
        waitFor("the room's content", stepMillis = 200) { room.findViewById<View>(R.id.iv_bottom_activity)?.isShown == true }
        // The first visit's guides cover the room; a touch on each moves on to the next.
        val guide = room.requireViewById<View>(R.id.fl_guide)
        TestApp.idle(1200)
        repeat(10) { if (guide.isShown) touch(room, guide) }
        look(room, "room")
        assertEquals("controls that are 0 px, off the screen or out of reach", emptyList<String>(), faults)
    }

    /** The launcher's start: the splash and the screen it opens. */
    private fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        val next = generateSequence { shadowOf(splash).nextStartedActivity }.toList().last()
        return show(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    /** A finger's tap at the middle of [view], which must be what the touch reaches. */
    private fun touch(activity: Activity, view: View) {
        val decor = activity.window.decorView
        scrolledTo(view)
        val (x, y) = middle(view)
        val hit = reached(decor, x, y)
        assertTrue("a touch at ${name(view)}'s middle reaches ${name(hit)}", hit != null && (inside(hit, view) || inside(view, hit)))
        TestApp.pastFastClick()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Prints [activity]'s views, writes its picture and checks each of its controls. */
    private fun look(activity: Activity, screen: String) = look(activity.window.decorView, screen)

    private fun look(decor: View, screen: String) {
        val file = File("target/phone-walk/$screen.png").absoluteFile
        file.parentFile!!.mkdirs()
        // Robolectric paints a TextureView white; on a phone an idle one shows what lies behind it.
        fun idleTextures(view: View) {
            if (view is TextureView) view.visibility = View.INVISIBLE
            if (view is ViewGroup) for (i in 0 until view.childCount) idleTextures(view.getChildAt(i))
        }
        idleTextures(decor)
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $screen ${decor.width}x${decor.height}: $file")
        fun walk(view: View, depth: Int) {
            val r = place(view)
            val control = view.isShown && view.hasOnClickListeners()
            var line = "  ".repeat(depth) + "${name(view)} ${r.left},${r.top} ${view.width}x${view.height}" +
                (if (view.visibility == View.VISIBLE) "" else " hidden") +
                ((view as? TextView)?.let { " \"${it.text}\"" } ?: "")
            if (control) {
                val fault = when {
                    view.width == 0 || view.height == 0 -> "0 px"
                    !Rect(0, 0, decor.width, decor.height).contains(r) -> if (scrolls(view)) null else "off the screen"
                    else -> reached(decor, r.exactCenterX(), r.exactCenterY()).let {
                        if (it != null && (inside(it, view) || inside(view, it))) null else "covered by ${name(it)}"
                    }
                }
                if (fault != null) { faults.add("$screen: ${name(view)} $fault"); line += "  <- $fault" }
            }
            println(line)
            if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(decor, 0)
    }

    /** Whether a list, pager or scrolling view holds [view], which can then be brought onto the screen. */
    private fun scrolls(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }
        .any { it is ScrollView || it is HorizontalScrollView || it is NestedScrollView || it is RecyclerView || it is ViewPager || it is ViewPager2 }

    /** Scrolls [view]'s scrolling parents until it is on the screen, as a finger would first. */
    private fun scrolledTo(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
    }

    private fun place(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun middle(view: View): Pair<Float, Float> = place(view).let { it.exactCenterX() to it.exactCenterY() }

    /** The view a touch at (x, y) goes to: the topmost shown clickable view there, as the window hands it on. */
    private fun reached(view: View, x: Float, y: Float): View? {
        if (!view.isShown || !place(view).contains(x.toInt(), y.toInt())) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) reached(view.getChildAt(i), x, y)?.let { return it }
        return if (view.isClickable || view.hasOnClickListeners()) view else null
    }

    private fun inside(view: View, parent: View): Boolean =
        generateSequence(view) { it.parent as? View }.any { it === parent }

    private fun name(view: View?): String = when {
        view == null -> "nothing"
        view.id == View.NO_ID -> view.javaClass.simpleName
        else -> view.javaClass.simpleName + "#" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
    }
}
