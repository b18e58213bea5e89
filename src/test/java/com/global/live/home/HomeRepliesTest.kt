/*
 * These tests exercise the square tab's room page, the live tab and search against canned replies;
 * each queues bodies, builds a main screen through HomeFixture and reaches its page, then waits
 * for rows and checks texts, EmptyView states and started screens. The square page's tab list
 * comes from the static TabData.square_tabs_v2. squarePage sets it before main() builds the pager,
 * and closeMains clears it after every test, so no test inherits another's tabs. The live page is
 * reached by tapping its MagicIndicator title. search() types into the box and awaits the search
 * request.
 */
package com.global.live.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.KindV2Fragment
import com.global.base.home.api.LiveServer as HomeServer
import com.global.base.home.hometabv3.HomeLiveTabFragment
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.live.api.room.RoomService
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.Replies
import com.global.live.app.R
import com.global.live.event.RefreshKindEvent
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveSearchActivity
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.live.net.json.TabJson
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.utils.TabData
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home feed and search filled by the server's replies: the square tab's room page (list_v2) and
 * a tap on a room that enters it (join_v2), the search results (search_by_id) and a tap on a member.
 * Signed in as member 1; paths not answered fail offline.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRepliesTest : HomeFixture("home-replies-test") {

    @After
    override fun closeMains() {
        // A main screen left up keeps its square pager, whose page count follows the tab list.
        super.closeMains()
        // Clears the static tab list set by squarePage, so the next test's square pager is built
        // from its own tabs.
        TabData.square_tabs_v2 = null
    }

    private fun room(id: Long, title: String) = """{"room_id":$id,"title":"$title","member_cnt":3}"""

    /**
     * list and rec holds raw room objects; more defaults to 0, meaning no further page.
     */
    private fun rooms(list: String, rec: String = "", more: Int = 0) =
        """{"list":[$list],"rec_list":[$rec],"offset":"o1","more":$more,"tips":""}"""

    /** The main screen with the square tab's one room page (the tab the live config would list). */
    private fun squarePage(): Pair<MainActivity, KindV2Fragment> {
        // The tab list has to be set before main(), because the square pager builds one page per
        // tab.
        TabData.square_tabs_v2 = arrayListOf(TabJson(1, "Hot", 0, null))
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()
        val square = home.childFragmentManager.fragments.filterIsInstance<HomeSquareTabFragment>().single()
        // The one visible page whose userVisibleHint is set is the tab shown; single throws if
        // there is none or more than one.
        val page = square.childFragmentManager.fragments.filterIsInstance<KindV2Fragment>()
            .single { it.isVisible && it.userVisibleHint }
        return main to page
    }

    private fun list(page: KindV2Fragment) = find(page.requireView(), RecyclerView::class.java)!!

    /** The list's rows, laid out on a phone-sized screen. */
    private fun roomRows(list: RecyclerView) = rows(list).filter { it.findViewById<View>(com.global.base.R.id.tv_room_name) != null }

    private fun titles(list: RecyclerView) =
        roomRows(list).map { it.findViewById<TextView>(com.global.base.R.id.tv_room_name).text.toString() }

    @Test
    fun squarePageListsTheRepliedRoomsAndATapEntersOne() {
        // more = 1 reports a further page, but the test only checks the first one.
        reply(HomeServer.roomList, rooms(room(7, "Seven") + "," + room(8, "Eight"), more = 1))
        // The join body for room 7 is queued before the tap, so the join request gets it.
        reply(LiveServer.liveJoin2,
            """{"room_id":7,"room_info":{"room_id":7,"type":2,"mid":2,"member":{"id":2},"title":"Seven","member_cnt":3,"max_mic_cnt":4},
               "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},"mic_list":[]}}""")
        val (main, page) = squarePage()
        val list = list(page)
        // The titles come back in reply order, Seven then Eight.
        waitFor("the room list", stepMillis = 100) { titles(list) == listOf("Seven", "Eight") }
        assertTrue(roomRows(list)[0].isShown)

        shadowOf(main).clearNextStartedActivities()
        // The tap on room 7's row sends the join request.
        Replies.await(LiveServer.liveJoin2) { tap(roomRows(list)[0]) }
        waitFor("the room screen", stepMillis = 100) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The join sets the shared room id to 7.
        assertEquals(7L, instance.roomId)
    }

    @Test
    fun squarePageFallsBackToRecommendedRoomsThenEmptyAndKeepsRoomsWhenARefreshFails() {
        // The tab's own list is empty and rec_list holds room 9.
        reply(HomeServer.roomList, rooms("", rec = room(9, "Nine")))
        val (_, page) = squarePage()
        val list = list(page)
        // No rooms of the tab: the recommended ones show.
        waitFor("the recommended rooms", stepMillis = 100) { titles(list) == listOf("Nine") }
        // State 0 here means the rooms are shown with no empty or error layer on top.
        assertEquals(0, page.emptyView!!.state)

        // A refresh that fails keeps the rooms shown.
        Replies.answers.clear()
        // The EventBus refresh event makes the page request the room list again.
        Replies.await(HomeServer.roomList) { EventBus.getDefault().post(RefreshKindEvent(0, 0, null, true)) }
        idle()
        assertEquals(listOf("Nine"), titles(list))
        assertEquals("no error state over the rooms", 0, page.emptyView!!.state)

        // Nothing at all: the empty state.
        reply(HomeServer.roomList, rooms(""))
        Replies.await(HomeServer.roomList) { EventBus.getDefault().post(RefreshKindEvent(0, 0, null, true)) }
        idle()
        assertEquals(emptyList<String>(), titles(list))
        // State 2 is the empty state.
        assertEquals(2, page.emptyView!!.state)
    }

    /** The home tab's live page, reached by a tap on its title (friends, live, square). */
    private fun livePage(): HomeLiveTabFragment {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()
        val navigator = home.requireView().findViewById<MagicIndicator>(com.global.base.R.id.mi_tab).navigator
        // Index 1 of the tab titles (friends, live, square) is the live tab.
        tap(navigator.getPagerTitleView(1) as View)
        return home.childFragmentManager.fragments.filterIsInstance<HomeLiveTabFragment>()
            .single { it.isVisible && it.userVisibleHint }
    }

    private fun liveTitles(page: HomeLiveTabFragment): List<String> {
        // mapNotNull skips rows that have no tv_live_title.
        return rows(page.binding!!.rvLiveList.recyclerView).mapNotNull {
            it.findViewById<TextView>(com.global.base.R.id.tv_live_title)?.text?.toString()
        }
    }

    @Test
    fun liveTabListsTheRepliedLivesAndATapAsksToJoinTheVideoRoom() {
        reply(HomeServer.videoList, rooms(
            """{"room_id":7,"title":"Live seven","mid":2,"heat":30,"video_room_id":70,"video_session_id":71}"""))
        val page = livePage()
        waitFor("the live list", stepMillis = 100) { liveTitles(page) == listOf("Live seven") }
        // State 0 means the live list is shown with no empty layer.
        assertEquals(0, page.binding!!.liveEmpty.state)

        val card = page.binding!!.rvLiveList.recyclerView.getChildAt(0)
        // No video-join reply is queued; the test checks only that tapping the card sends the
        // request.
        Replies.await(RoomService.videoJoin) { tap(card) }
    }

    @Test
    fun liveTabWithNoLivesShowsTheEmptyState() {
        reply(HomeServer.videoList, rooms(""))
        val page = livePage()
        waitFor("the empty live list", stepMillis = 100) { page.binding!!.liveEmpty.state == 2 }
        assertTrue(page.binding!!.liveEmpty.isShown)
        assertEquals(emptyList<String>(), liveTitles(page))
    }

    /**
     * The caller queues the search reply before calling this.
     */
    private fun search(text: String): LiveSearchActivity {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()
        val search = opens(main, LiveSearchActivity::class.java) {
            home.requireView().findViewById<View>(com.global.base.R.id.iv_search).performClick()
        }
        search.findViewById<TextView>(R.id.et_search).text = text
        Replies.await(LiveServer.liveSearch) { tap(search.findViewById(R.id.tv_search)) }
        // Waits until isSearch is false, meaning the search request has been handled.
        waitFor("the search to settle") { !search.isSearch }
        return search
    }

    @Test
    fun searchShowsTheRepliedMemberAndFamilyAndAMemberTapOpensTheProfile() {
        // A family result (type 2) and a member result (type 3), in that order.
        reply(LiveServer.liveSearch, """{"list":[
            {"type":2,"family":{"family_id":9,"name":"Nine","cur_cnt":3,"max_cnt":50}},
            {"type":3,"member":{"id":2,"name":"Two"}}]}""")
        val search = search("2")
        assertEquals(0, search.emptyView!!.state)
        val list = find(search.window.decorView, RecyclerView::class.java)!!
        // The result is not used; findViewHolderForAdapterPosition below returns null for any
        // position that has no bound holder.
        rows(list)
        // Everything before the two results counts as header rows; for example, an itemCount of 3
        // puts one header at 0 and the results at 1 and 2.
        val headers = search.adapter!!.itemCount - 2
        fun row(i: Int) = list.findViewHolderForAdapterPosition(headers + i)!!.itemView
        // cur_cnt 3 and max_cnt 50 are shown as "3/50".
        assertEquals("3/50", row(0).findViewById<TextView>(R.id.tv_family_join_num).text.toString())
        assertTrue(row(1).findViewById<TextView>(R.id.tv_name).text.toString().contains("Two"))

        opens(search, UserDetails2Activity::class.java) { tap(row(1).findViewById(R.id.ll_search_root)) }
        // Opening a profile from a search result finishes the search screen.
        assertTrue("a profile opened from search closes the search", search.isFinishing)
    }

    @Test
    fun searchWithNoResultShowsNoResult() {
        reply(LiveServer.liveSearch, """{"list":[]}""")
        val search = search("404")
        // State 2 is the no-result state, and the adapter data is left empty.
        assertEquals(2, search.emptyView!!.state)
        assertTrue(search.emptyView!!.isShown)
        assertEquals(0, search.adapter!!.data?.size ?: 0)
    }
}
