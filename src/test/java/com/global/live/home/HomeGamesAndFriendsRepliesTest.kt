/*
 * Each test queues canned server bodies with reply() before the action that sends the request,
 * builds a main screen through HomeFixture's main() or matchCard(), then taps views and waits with
 * Replies.await and waitFor until a request is served, a row appears or an activity is recorded as
 * started. The shared helpers carry most of the flow. entersRoom chains a queued join body, the
 * action and the checks of the started LiveRoomActivity and instance.roomId. friendsPage and
 * liveList reach a home page by tapping its MagicIndicator title. searchScreen opens the search
 * screen while awaiting its recommendation request. The EmptyView states checked here are 0 with
 * content shown, 2 for empty and 3 for the error state.
 */
package com.global.live.home

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.global.base.R
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.LudoRankActivity
import com.global.base.home.api.LiveServer as HomeServer
import com.global.base.home.hometabv3.HomeFriendsTabFragment
import com.global.base.home.hometabv3.HomeLiveTabFragment
import com.global.base.home.sheet.LudoStageSheet
import com.global.live.Replies
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveSearchActivity
import com.global.live.ui.live.create.LiveCreateActivity3
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.widget.EmptyView
import com.global.live.widget.WebImageView
import com.global.live.widget.indicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The home tab's parts that only replies fill: the square tab's game entries (/live/room/homepage) and
 * the matches they start (corresponding room, season, rank match -> the ranked queue screen), the
 * friends tab (friend_feed_list) and the search screen's recommended rooms (chat_tab_rec_list).
 * Signed in as member 1; paths not answered fail offline.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeGamesAndFriendsRepliesTest : HomeFixture("home-games-and-friends-replies-test") {

    /**
     * single() throws if the main screen holds no HomeTabV3Fragment or more than one, so this is
     * only called on a screen main() has already set up.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()

    /**
     * The room id goes both at the top level and inside room_info; member 2 owns the room and sits
     * on the anchor mic, and mic_list is empty, so the signed-in member 1 is on no mic.
     */
    private fun joinReply(id: Long) =
        """{"room_id":$id,"room_info":{"room_id":$id,"type":2,"mid":2,"member":{"id":2},"title":"R$id","member_cnt":3,"max_mic_cnt":4},
           "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},"mic_list":[]}}"""

    /** [action] on [from] ends in room [id]'s join and its room screen. */
    private fun entersRoom(from: Activity, id: Long, action: () -> Unit) {
        // The join body is queued before the action runs, so the join request the action leads to
        // gets it instead of going unanswered.
        reply(LiveServer.liveJoin2, joinReply(id))
        // Clears intents recorded earlier, so the peek below can only see an activity that this
        // action started.
        shadowOf(from).clearNextStartedActivities()
        // The action runs inside Replies.await keyed by the join path.
        Replies.await(LiveServer.liveJoin2) { action() }
        // Polls every 100 ms, because the room screen is started once the join reply has been
        // handled, not at the tap itself.
        waitFor("the room screen", stepMillis = 100) { shadowOf(from).peekNextStartedActivity() != null }
        // Unlike the peek above, nextStartedActivity takes the recorded intent off the list.
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
        // For example, entersRoom(main, 7) queues joinReply(7) and then expects roomId 7 here.
        assertEquals(id, instance.roomId)
    }

    // ---- The square tab's game entries ----

    private val entries = """{"list":[
        {"model_id":1,"title":"Ludo","member_cnt":12,"user_chips":30,"ludo":{"game_id":5,"season":{"season_num":3}}},
        {"model_id":2,"title":"Party","member_cnt":40},
        {"model_id":3,"title":"Sing","song_name":"Song A"},
        {"model_id":13,"title":"Rank","ludo":{"game_id":5}},
        {"model_id":18,"title":"Event","scheme":"hiya://openUser?uid=2"}]}"""

    /** The main screen whose square tab's entry card took the homepage reply [reply]. */
    private fun topic(card: View, id: Int) = card.findViewById<View>(id).findViewById<TextView>(R.id.tv_topic).text.toString()

    @Test
    fun homepageReplyFillsTheGameEntriesAndThePartyEntryEntersItsRoom() {
        // The five-entry body fills the card; matchCard returns only after tv_big_name has text.
        val (main, card) = matchCard(entries)
        assertEquals(View.VISIBLE, card.visibility)
        assertTrue(card.isShown)
        // The first entry (model 1) fills the big slot: its title, season_num 3 shown as "S3" and
        // user_chips 30 shown as "30".
        assertEquals("Ludo", card.findViewById<TextView>(R.id.tv_big_name).text.toString())
        assertEquals("S3", card.findViewById<TextView>(R.id.tv_season).text.toString())
        assertEquals("30", card.findViewById<TextView>(R.id.tv_chip_count).text.toString())
        // Five entries: the four small ones in order, the sing entry naming its song.
        assertEquals(listOf("Party", "Sing", "Rank", "Event"),
            listOf(R.id.left_one, R.id.right_one, R.id.right_two, R.id.right_three).map { topic(card, it) })
        // The sing entry lands in right_one and puts its song_name into tv_number_count.
        assertEquals("Song A", card.findViewById<View>(R.id.right_one).findViewById<TextView>(R.id.tv_number_count).text.toString())

        // The party entry asks for the room to join (type 0) and enters it.
        reply(HomeServer.liveRoomGetCorrespondingRoom, """{"room_id":7}""")
        // Tapping left_one (Party) asks for the corresponding room, whose reply gives room_id 7,
        // and then joins 7, which is the id entersRoom checks.
        entersRoom(main, 7) { tap(card.findViewById(R.id.left_one)) }
    }

    @Test
    fun fewEntriesHideTheOuterSlotsAndAFailedMatchOnlyTellsSo() {
        // Only three entries here: one for the big slot and two for the small ones.
        val (main, card) = matchCard("""{"list":[{"model_id":1,"title":"Ludo"},{"model_id":3,"title":"Sing"},{"model_id":2,"title":"Party"}]}""")
        // Three entries: the outer slots hide, the two others fill the inner ones; no song: the invitation.
        assertEquals(View.GONE, card.findViewById<View>(R.id.left_one).visibility)
        // With two small entries, both outer slots (left_one and right_three) are GONE.
        assertEquals(View.GONE, card.findViewById<View>(R.id.right_three).visibility)
        // The remaining entries fill the inner slots in reply order, so Sing comes before Party.
        assertEquals(listOf("Sing", "Party"), listOf(R.id.right_one, R.id.right_two).map { topic(card, it) })
        // Without a song_name, the sing entry shows the come_to_sing string.
        assertEquals(app.getString(R.string.come_to_sing),
            card.findViewById<View>(R.id.right_one).findViewById<TextView>(R.id.tv_number_count).text.toString())

        // The party entry's request fails: a toast, the loading layer closes, no room opens.
        ShadowToast.reset()
        // No corresponding-room reply is queued, so tapping the party entry in right_two makes a
        // request that fails.
        Replies.await(HomeServer.liveRoomGetCorrespondingRoom) { tap(card.findViewById(R.id.right_two)) }
        waitFor("the failure's toast") { ShadowToast.getLatestToast() != null }
        // A null from loading(main) means the loading layer shown for the request has been taken
        // down again.
        assertNull(loading(main))
        // No room screen is started after the failure.
        assertNull(shadowOf(main).peekNextStartedActivity())
        // Zero join requests served shows that the failure ended the chain before any join.
        assertEquals(0, Replies.served(LiveServer.liveJoin2))
    }

    @Test
    fun anEntryWithALinkOpensTheLinkInsteadOfItsMatch() {
        // Only the party entry has a scheme, and it is the first small entry, so with three
        // entries it sits in right_one.
        val (main, card) = matchCard("""{"list":[{"model_id":1,"title":"Ludo"},
            {"model_id":2,"title":"Party","scheme":"hiya://openUser?uid=2"},{"model_id":3,"title":"Sing"}]}""")
        // The tap opens the profile named by the entry's link instead of starting a match.
        opens(main, UserDetails2Activity::class.java) { tap(card.findViewById(R.id.right_one)) }
        // No corresponding-room request is sent, which shows the link replaced the party entry's
        // match.
        assertEquals(0, Replies.served(HomeServer.liveRoomGetCorrespondingRoom))
    }

    // ---- Ranked ludo: the season and the queue screen ----

    private val queue = """{"status":1,"members":[{"id":2,"name":"Ann"},{"id":1,"name":"Me"}]}"""

    @Test
    fun ludoEntryShowsTheSeasonThenItsOkQueuesForARankedMatch() {
        val (main, card) = matchCard(entries)
        // cur_season 4 in the reply overrides the entry's season_num 3, giving the "S4" title
        // checked below.
        reply(HomeServer.newSeasonInfo, """{"cur_season":4,"last_season":0}""")
        // A tap on the big Ludo card asks for the season info, then shows the stage sheet.
        Replies.await(HomeServer.newSeasonInfo) { tap(card.findViewById(R.id.cl_big)) }
        // shown() returns the LudoStageSheet on main.
        val stage = shown(main, LudoStageSheet::class.java)
        assertEquals("S4", stage.findViewById<TextView>(R.id.tv_title).text.toString())

        // No ludo modes in the entry: OK goes straight to a ranked match, whose queue opens.
        reply(HomeServer.rankMatch, queue)
        // The OK tap sends the rank-match request; the queue body lists Ann (id 2) first and Me
        // (id 1) second.
        Replies.await(HomeServer.rankMatch) { tap(stage.findViewById(R.id.tv_ok)) }
        // The queue screen starts only after the rank-match reply is handled, so the test waits
        // for it.
        waitFor("the queue screen") { shadowOf(main).peekNextStartedActivity() != null }
        val rank = startNext(main, LudoRankActivity::class.java)
        fun name(slot: Int) = rank.findViewById<View>(slot).findViewById<TextView>(R.id.tv_name).text.toString()
        // The screen shows Me in player1 although the reply listed Ann first, so the signed-in
        // member 1 takes the first slot.
        assertEquals(listOf("Me", "Ann"), listOf(name(R.id.player1), name(R.id.player2)))
    }

    @Test
    fun ludoMatchLinkQueuesFromTheHomeTab() {
        // matchCard is used only to bring the main screen up with its home tab filled; the card
        // itself is not used.
        val (main, _) = matchCard(entries)
        reply(HomeServer.rankMatch, queue)
        // The openLudoTabAndMatch link, opened on the main screen, sends the rank-match request
        // without any tap on the card.
        Replies.await(HomeServer.rankMatch) { SchemeUtils.openActivityByUrl(main, "hiya://openLudoTabAndMatch?from=link") }
        waitFor("the queue screen") { shadowOf(main).peekNextStartedActivity() != null }
        // The queue screen stays up after it starts.
        assertFalse(startNext(main, LudoRankActivity::class.java).isFinishing)
    }

    @Test
    fun rankEntrysMatchReplyWithANoticeAsksFirstAndOneWithoutAQueueOpensNothing() {
        // In the shared entries, right_two holds the Rank entry (model 13), after Party in
        // left_one and Sing in right_one.
        val (main, card) = matchCard(entries)
        // The server's notice: a confirm whose Yes opens the notice's link, and no queue.
        reply(HomeServer.rankMatch, """{"status":1,"members":[{"id":2}],"content":"Season over","scheme":"hiya://openUser?uid=2"}""")
        // Unlike the queue body, this reply has content and scheme, so it leads to a confirm
        // instead of the queue screen.
        Replies.await(HomeServer.rankMatch) { tap(card.findViewById(R.id.right_two)) }
        // The cast fails if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Season over", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing starts until the confirm is answered.
        assertNull(shadowOf(main).peekNextStartedActivity())
        // The positive button opens the notice's link, the profile of uid 2.
        opens(main, UserDetails2Activity::class.java) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }

        // Status 0 (not queued): nothing opens.
        reply(HomeServer.rankMatch, """{"status":0}""")
        // Clears the profile intent recorded above, so the null check below covers only the second
        // tap.
        shadowOf(main).clearNextStartedActivities()
        Replies.await(HomeServer.rankMatch) { tap(card.findViewById(R.id.right_two)) }
        // Status 0 means not queued, so no screen starts.
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    // ---- The live tab's banner row ----

    private fun liveList(main: MainActivity): RecyclerView {
        val home = home(main)
        // Index 1 of the tab titles is the live tab; tapping it makes that page the visible one.
        tap(home.requireView().findViewById<MagicIndicator>(R.id.mi_tab).navigator.getPagerTitleView(1) as View)
        // single throws unless exactly one live page is both visible and has userVisibleHint set.
        return home.childFragmentManager.fragments.filterIsInstance<HomeLiveTabFragment>()
            .single { it.isVisible && it.userVisibleHint }.binding!!.rvLiveList.recyclerView
    }

    /**
     * The first list item is the banner holder (item_type 1) with [banners] inserted as raw JSON,
     * followed by one live room; more 0 means no further page.
     */
    private fun lives(banners: String) = """{"list":[{"item_type":1,"banners":[$banners]},
        {"room_id":7,"title":"Live seven","mid":2,"video_room_id":70,"video_session_id":71}],"offset":"o1","more":0,"tips":""}"""

    @Test
    fun liveTabsBannerRowShowsTheRepliedBannerAndATapOpensItsLink() {
        reply(HomeServer.videoList, lives("""{"id":3,"cover":"http://127.0.0.1/b.png","link":"hiya://openUser?uid=2"}"""))
        val main = main()
        val list = liveList(main)
        // A row counts as the banner row only once it has both the banner view and a WebImageView
        // inside it.
        fun banner() = rows(list).firstOrNull { it.findViewById<View>(R.id.banner) != null && find(it, WebImageView::class.java) != null }
        waitFor("the banner row", stepMillis = 100) { banner() != null }
        val row = banner()!!
        assertEquals(View.VISIBLE, row.visibility)
        // A height above zero shows that the row took up room in the layout.
        assertTrue(row.height > 0)
        // The tap goes to the image's parent, which carries the banner's link to uid 2.
        opens(main, UserDetails2Activity::class.java) { tap(find(row, WebImageView::class.java)!!.parent as View) }
    }

    @Test
    fun liveTabsBannerRowWithNoBannersTakesNoRoom() {
        // An empty string leaves the banners array empty.
        reply(HomeServer.videoList, lives(""))
        val list = liveList(main())
        // Waits for at least two rows, the banner row and the live room, so the banner row has
        // been bound.
        waitFor("the live list", stepMillis = 100) { rows(list).size >= 2 }
        val row = rows(list).first { it.findViewById<View>(R.id.banner) != null }
        // The empty banner row stays in the list but is GONE with a layout height of 0.
        assertEquals(View.GONE, row.visibility)
        assertEquals(0, row.layoutParams.height)
    }

    // ---- The friends tab ----

    /** The home tab's friends page, reached by a tap on its title. */
    private fun friendsPage(main: MainActivity): HomeFriendsTabFragment {
        val home = home(main)
        val navigator = home.requireView().findViewById<MagicIndicator>(R.id.mi_tab).navigator
        // Index 0 of the tab titles is the friends tab.
        tap(navigator.getPagerTitleView(0) as View)
        return home.childFragmentManager.fragments.filterIsInstance<HomeFriendsTabFragment>()
            .single { it.isVisible && it.userVisibleHint }
    }

    /**
     * Keeps only rows that have tv_room_name, which drops rows of other kinds from the count.
     */
    private fun roomRows(page: HomeFriendsTabFragment) =
        rows(page.requireView().findViewById<BaseLoadLayout>(R.id.rv_rooms).recyclerView)
            .filter { it.findViewById<View>(R.id.tv_room_name) != null }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun friendsTabShowsMyRoomAndTheFriendsRoomsAndATapEntersOne() {
        // Room 8 has friend_cnt 0 and an owner name; room 9 has friend_cnt 2; my_room reports 3
        // members and 2 on the mic.
        reply(HomeServer.friendFeedList, """{"my_room":{"room_id":7,"room_name":"Mine","member_cnt":3,"on_mic_cnt":2},
            "list":[{"room_id":8,"room_name":"Eight","name":"Ownerlongname","member_cnt":5,"on_mic_cnt":1,"friend_cnt":0},
                    {"room_id":9,"room_name":"Nine","member_cnt":4,"on_mic_cnt":0,"friend_cnt":2}]}""")
        val main = main()
        lateinit var page: HomeFriendsTabFragment
        // page is lateinit because it is assigned inside the lambda; the feed request goes out
        // when the friends page first shows.
        Replies.await(HomeServer.friendFeedList) { page = friendsPage(main) }
        waitFor("the friends' rooms", stepMillis = 100) { roomRows(page).size == 2 }

        val header = page.requireView().findViewById<View>(R.id.fl_my_room_header)
        assertEquals("Mine", text(header, R.id.tv_room_name))
        assertEquals("3", text(header, R.id.tv_room_member_count))
        // on_mic_cnt 2 is passed into the tip format as the string "2".
        assertEquals(app.getString(R.string.FriendRoom_MyRoom_Someone_OnTheMic, "2"), text(header, R.id.tv_room_tip))

        val (eight, nine) = roomRows(page)
        assertEquals(listOf("Eight", "Nine"), listOf(text(eight, R.id.tv_room_name), text(nine, R.id.tv_room_name)))
        // Room 8's mic count (1) and member count (5) go into two separate fields.
        assertEquals("1", text(eight, R.id.tv_room_member_count_mic))
        assertEquals("5", text(eight, R.id.tv_room_member_count_room))
        // No friend inside: the owner's name, cut; friends inside: the name gives way to "in the room".
        assertEquals("Ownerlo…", text(eight, R.id.tv_owner_name))
        // Room 9 has friends inside, so its owner name is hidden.
        assertEquals(View.GONE, nine.findViewById<View>(R.id.tv_owner_name).visibility)
        assertEquals(app.getString(R.string.in_the_room), text(nine, R.id.tv_room_tip))
        assertEquals(0, page.requireView().findViewById<EmptyView>(R.id.fl_empty_view).state)

        // Row 0 is room 8, so the tap should end in the join of room 8.
        entersRoom(main, 8) { tap(roomRows(page)[0]) }
    }

    @Test
    fun friendsTabFailsToTheErrorStateWhoseRetryShowsTheCreateCardAndTheEmptyState() {
        // No friend feed reply is queued, so the page's first request fails.
        val main = main()
        val page = friendsPage(main)
        val empty = page.requireView().findViewById<EmptyView>(R.id.fl_empty_view)
        // State 3 is the error state, and it shows the refresh button.
        waitFor("the error state", stepMillis = 100) { empty.state == 3 }
        assertTrue(empty.findViewById<View>(R.id.tv_refresh).isShown)

        // Retry: no room of my own yet (the create card) and no friends' rooms (the empty state).
        reply(HomeServer.friendFeedList, """{"my_room":{"room_id":0},"list":[]}""")
        tap(empty.findViewById(R.id.tv_refresh))
        waitFor("the empty state", stepMillis = 100) { empty.state == 2 }
        val header = page.requireView().findViewById<android.view.ViewGroup>(R.id.fl_my_room_header)
        // The header holds a single child, the create-room card, instead of a room header.
        assertEquals(1, header.childCount)
        assertEquals(R.id.cl_create_room, header.getChildAt(0).id)
        assertTrue(roomRows(page).isEmpty())
        // No room of my own in the config either: the card leads to creating one.
        opens(main, LiveCreateActivity3::class.java) { tap(header.getChildAt(0)) }
    }

    // ---- The search screen's recommended rooms ----

    private val recommended = """{"list":[{"room_id":7,"title":"Seven"},{"room_id":8,"title":"Eight"}],"offset":"","more":0,"tips":""}"""

    /**
     * The caller must queue the recommendation reply first; the request goes out when the search
     * screen opens from the home tab's search icon.
     */
    private fun searchScreen(): LiveSearchActivity {
        val main = main()
        lateinit var search: LiveSearchActivity
        Replies.await(HomeServer.chatTabRecList) {
            search = opens(main, LiveSearchActivity::class.java) { home(main).requireView().findViewById<View>(R.id.iv_search).performClick() }
        }
        return search
    }

    private fun recTitles(search: LiveSearchActivity) =
        rows(search.recommendRoomHeaderLayout!!.findViewById(com.global.live.app.R.id.rvRecommend))
            .map { it.findViewById<TextView>(com.global.live.app.R.id.tv_title).text.toString() }

    @Test
    fun searchShowsTheRecommendedRoomsAndATapEntersOne() {
        reply(HomeServer.chatTabRecList, recommended)
        val search = searchScreen()
        // The header is added to the adapter only once the recommendations have arrived.
        waitFor("the recommended rooms") { search.adapter!!.containsHeader(search.recommendRoomHeaderLayout) }
        assertEquals(listOf("Seven", "Eight"), recTitles(search))
        // The screen is laid out before the isShown check.
        laidOut(search)
        assertTrue(search.recommendRoomHeaderLayout!!.isShown)

        entersRoom(search, 8) {
            // Row 1 is room 8, so the tap should end in the join of room 8.
            tap(rows(search.recommendRoomHeaderLayout!!.findViewById(com.global.live.app.R.id.rvRecommend))[1])
        }
    }

    @Test
    fun searchResultsTakeTheRecommendedRoomsAwayAnEmptySearchBringsThemBackUnlessNoneAreLeft() {
        reply(HomeServer.chatTabRecList, recommended)
        val search = searchScreen()
        val header = search.recommendRoomHeaderLayout!!
        waitFor("the recommended rooms") { search.adapter!!.containsHeader(header) }

        // One member result (type 3) answers the search for "2".
        reply(LiveServer.liveSearch, """{"list":[{"type":3,"member":{"id":2,"name":"Two"}}]}""")
        search.findViewById<TextView>(com.global.live.app.R.id.et_search).text = "2"
        Replies.await(LiveServer.liveSearch) { tap(search.findViewById(com.global.live.app.R.id.tv_search)) }
        // Once results arrive, the adapter no longer holds the recommendation header.
        assertFalse("results replace the recommendations", search.adapter!!.containsHeader(header))

        // An empty box: back to the recommendations, asked for again.
        search.findViewById<TextView>(com.global.live.app.R.id.et_search).text = ""
        // No new reply is queued here; the one queued at the start of the test is expected to
        // answer the repeated request.
        Replies.await(HomeServer.chatTabRecList) { tap(search.findViewById(com.global.live.app.R.id.tv_search)) }
        assertTrue(search.adapter!!.containsHeader(header))
        // The member result from the earlier search is gone from the adapter's data.
        assertEquals(0, search.adapter!!.data?.size ?: 0)

        // None recommended any more: the header goes.
        reply(HomeServer.chatTabRecList, """{"list":[],"offset":"","more":0,"tips":""}""")
        // An empty list in the recommendation reply removes the header.
        Replies.await(HomeServer.chatTabRecList) { tap(search.findViewById(com.global.live.app.R.id.tv_search)) }
        assertFalse(search.adapter!!.containsHeader(header))
    }
}
