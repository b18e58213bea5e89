/*
 * Drives the family screens in Robolectric against canned server replies. Each test queues JSON
 * for an endpoint with reply, opens or joins a screen, waits until that reply has been rendered,
 * then checks the views and the next activity started. The coffer tests chain replies, queuing
 * each one just before the tap that triggers its request, so the sheet, its opening and its record
 * page each read their own JSON. Room ids, family ids and coin counts in the JSON reappear in the
 * assertions, so changing one means changing both.
 */
package com.global.live.family

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.room.RoomFixture
import com.global.live.room.utils.LiveAction
import com.global.live.ui.family.CreateFamilyActivity
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.family.FamilyRedGoldsActivity
import com.global.live.ui.family.FamilyRoomActivity
import com.global.live.ui.family.FamilyRoomFragment
import com.global.live.ui.family.GoldOpenSheet
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.EmptyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The family pages a reply fills that FamilyRepliesTest doesn't reach: a family's rooms
 * (family/homepage), the family coffer a room offers (family/coffer_info, its push, opening it with
 * coffer_recv_red_packet) with its record page (coffer_red_packet_detail), the family on a member's
 * card in a room (live/user_info) and creating a family (family/create). Signed in as member 1.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomsAndCofferRepliesTest : RoomFixture() {

    /**
     * Reads a TextView under root as a String; a wrong id gives a null TextView and so an
     * exception rather than a failed assertion.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Signs in, goes online and opens family 7's rooms from the main screen. It returns the
     * activity and the RecyclerView inside the refresh layout of its single FamilyRoomFragment,
     * and single() fails the test if there is none or more than one. Both callers queue the
     * family/homepage reply before calling it.
     */
    private fun familyRooms(): Pair<FamilyRoomActivity, RecyclerView> {
        TestApp.signIn("family-replies2-test")
        online()
        val main = main()
        FamilyRoomActivity.open(main, 7L)
        val rooms = startNext(main, FamilyRoomActivity::class.java)
        val fragment = rooms.supportFragmentManager.fragments.filterIsInstance<FamilyRoomFragment>().single()
        return rooms to fragment.requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout).recyclerView
    }

    @Test
    fun familyRoomsShowTheRepliedRoomsAndATapEntersOne() {
        // Two rooms with more false, so exactly these two rows are expected.
        reply("/live/family/homepage", """{"list":[{"room_info":{"room_id":9,"title":"Den","member_cnt":4}},
            {"room_info":{"room_id":10,"title":"Nest","member_cnt":2}}],"offset":2,"more":false}""")
        // Queued before the tap so that joining room 9, the first row, finds its join reply; the
        // anchor is member 2 and no mics are taken.
        reply(LiveServer.liveJoin2, """{"room_id":9,"room_info":{"room_id":9,"type":2,"mid":2,"member":{"id":2},"title":"Den","member_cnt":4,"max_mic_cnt":4},
            "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},"mic_list":[]}}""")
        val (rooms, list) = familyRooms()
        // Polls until the adapter holds both rooms; while no adapter is set, the count reads as 0.
        waitFor("the rooms' reply") { (list.adapter?.itemCount ?: 0) == 2 }
        laidOut(rooms)
        assertTrue("the list fills the page", list.isShown && list.height > 1000)
        val rows = rows(list)
        assertEquals(listOf("Den", "Nest"), rows.map { text(it, R.id.tv_title) })
        assertEquals(listOf("4", "2"), rows.map { text(it, R.id.tv_count) })
        // The second row must be laid out below the first, with a height, rather than stacked over
        // it or collapsed.
        assertTrue(rows[1].isShown && rows[1].height > 0 && rows[1].top >= rows[0].bottom)

        // Taps Den and waits on the join request it triggers, so the room id checked below is 9,
        // the first row's room_id.
        Replies.await(LiveServer.liveJoin2) { tap(rows[0]) }
        // Polled every 100 ms because the room screen is started once the join has been answered,
        // not on the tap itself.
        waitFor("the room screen", stepMillis = 100) { shadowOf(rooms).peekNextStartedActivity() != null }
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(rooms).nextStartedActivity.component!!.className)
        assertEquals(9L, instance.roomId)
    }

    @Test
    fun familyRoomsWithNoRoomsShowTheEmptyStateAndAFailedLoadTheError() {
        // An empty list with more false is the empty case.
        reply("/live/family/homepage", """{"list":[],"offset":0,"more":false}""")
        val (rooms, list) = familyRooms()
        val empty = rooms.findViewById<EmptyView>(R.id.empty_view)
        // This test treats EmptyView state 2 as empty and state 3, checked further on, as the
        // error.
        waitFor("the empty reply") { empty.state == 2 }
        assertTrue(empty.isShown)
        assertEquals(0, list.adapter!!.itemCount)

        // A pull that fails with nothing listed shows the error state, and the screen stays.
        Replies.answers.clear()
        // With the answers cleared, the refresh below has nothing queued to serve it, which is
        // what makes the load fail.
        val fragment = rooms.supportFragmentManager.fragments.filterIsInstance<FamilyRoomFragment>().single()
        // Calls the fragment's load directly, with true, and waits on the homepage request.
        Replies.await("/live/family/homepage") { fragment.getData(true) }
        assertEquals(3, empty.state)
        assertFalse(rooms.isFinishing)
    }

    /**
     * Shared coffer payload: room 7, 500 coins, minimum level 2, family 4 named Owls. Tests wrap
     * it as the info of a coffer_info reply or push it bare.
     */
    private val coffer = """{"rid":3,"room_id":7,"coins":500,"min_level":2,"family":{"family_id":4,"name":"Owls"}}"""

    @Test
    fun aRoomsCofferShowsItsSheetWhoseOpeningShowsTheCoinsAndItsRecordListsWhoGotThem() {
        // recv false marks the coffer as not yet taken, so joining the room brings up its opening
        // sheet.
        reply(RoomService.cofferRoomInfo, """{"info":$coffer,"recv":false}""")
        val room = joinedRoom()
        val sheet = shown(room, GoldOpenSheet::class.java)
        assertEquals("Owls", text(sheet, R.id.tv_family_name))
        assertEquals("500", text(sheet, R.id.tv_coin))
        // The level line is the localized prefix, then " Lv", then min_level; 2 gives "… Lv2".
        assertEquals(room.getString(R.string.The_lowest_level) + " Lv2", text(sheet, R.id.tv_level))
        assertTrue(sheet.findViewById<View>(R.id.tv_open).isShown)

        // status 0 is the success case here, and the sheet should then show the 120 coins won
        // rather than the coffer's 500.
        reply(RoomService.cofferRecvRed, """{"status":0,"coins":120}""")
        Replies.await(RoomService.cofferRecvRed) { tap(sheet.findViewById(R.id.tv_open)) }
        assertEquals("120", text(sheet, R.id.tv_success_coins))
        assertTrue("the sheet turns to its result", sheet.findViewById<View>(R.id.tv_success_coins).isShown)
        assertFalse(sheet.findViewById<View>(R.id.tv_open).isShown)

        // The record: 1000 coins, 350 remaining, 4 of 10 opened. Member 2 got 120 and is marked
        // best, which matches what the opener just won.
        reply(RoomService.coffer_red_packet_detail, """{"red_packet_info":{"coins":1000,"remain_coins":350,"number":10,"receive_number":4,
            "family":{"name":"Owls"}},"result":{"has_recv":true,"recv_coins":120,"list":[{"id":2,"name":"two","recv_time":90,"recv_coins":120,"is_best":true}]},
            "offset":"o1","more":0}""")
        tap(sheet.findViewById(R.id.tv_details))
        // The record screen keeps room 7 from the shared payload.
        val record = startNext(room, FamilyRedGoldsActivity::class.java)
        assertEquals(7L, record.roomId)
        waitFor("the record's reply") { record.redPacketInfoJson != null }
        assertEquals("120", text(record.window.decorView, R.id.tv_you_get))
        assertEquals("Owls", text(record.window.decorView, R.id.tv_nick))
        assertEquals(record.getString(R.string.Opened) + " 4/10", text(record.window.decorView, R.id.tv_opened))
        // Received coins are coins minus remain_coins, 1000 − 350 = 650, shown next to the "/1000"
        // total.
        assertEquals("650", text(record.window.decorView, R.id.tv_recv_coins))
        assertEquals("/1000", text(record.window.decorView, R.id.tv_total_coins))
        assertFalse("got some: no miss", record.findViewById<View>(R.id.ll_failed).isShown)
        laidOut(record)
        // Takes the first row that has a coins field, which skips any row without one, such as a
        // header.
        val row = rows(record.findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView)
            .first { it.findViewById<View>(R.id.tv_coins) != null }
        assertEquals("two", text(row, R.id.tv_name))
        assertEquals("120", text(row, R.id.tv_coins))
        // is_best true is what shows the lucky badge on this row.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ll_lucky).visibility)
        // Tapping a winner's name opens that member's details, with id 2 taken from the list
        // entry.
        tap(row.findViewById(R.id.tv_name))
        val user = shadowOf(record).nextStartedActivity
        assertEquals(UserDetails2Activity::class.java.name, user?.component?.className)
        assertEquals(2L, user!!.getLongExtra("id", 0))
    }

    @Test
    fun aTakenCofferShowsNoSheetButItsBannerWhoseTapOpensTheRecord() {
        // recv true marks the coffer as already taken, so no sheet should come up on joining.
        reply(RoomService.cofferRoomInfo, """{"info":$coffer,"recv":true}""")
        // An empty record with a blank offset, served once the banner tap leads on to the record.
        reply(RoomService.coffer_red_packet_detail, """{"red_packet_info":{"coins":1000,"remain_coins":0,"number":2,"receive_number":2},
            "result":{"has_recv":true,"recv_coins":5,"list":[]},"offset":"","more":0}""")
        val room = joinedRoom()
        // Waits until coffer_info has been served, then idles 500 ms so that any sheet it would
        // bring up has had time to appear.
        waitFor("the coffer's reply", stepMillis = 100) { Replies.served(RoomService.cofferRoomInfo) > 0 }
        TestApp.idle(500)
        assertTrue("already taken: no sheet", sheets(room, GoldOpenSheet::class.java).none { it.isAdded })

        // The room's banner offers the coffer; a tap asks again and, taken, opens its record.
        laidOut(room)
        // The clickable banner page is the parent of the image inside banner5.
        val page = room.findViewById<View>(R.id.banner5).findViewById<View>(R.id.iv_img).parent as View
        assertTrue(page.isShown)
        // Clears activities started while joining, so that startNext below sees the one started by
        // the tap.
        shadowOf(room).clearNextStartedActivities()
        // The tap requests coffer_info again; with recv still true, it leads to the record instead
        // of a sheet.
        Replies.await(RoomService.cofferRoomInfo) { tap(page) }
        val record = startNext(room, FamilyRedGoldsActivity::class.java)
        assertEquals(7L, record.roomId)
        assertTrue(sheets(room, GoldOpenSheet::class.java).none { it.isAdded })
    }

    @Test
    fun aPushedCofferThatRanOutSaysSorryAndItsRecordShowsTheMiss() {
        val room = joinedRoom()
        // The server pushes a new coffer to the room: its sheet comes up, but the coffer is empty.
        push(LiveAction.ACTION_COFFER, coffer)
        val sheet = shown(room, GoldOpenSheet::class.java)
        // status 1 is the ran-out case: the title turns to Sorry and the coin row becomes
        // INVISIBLE, keeping its space.
        reply(RoomService.cofferRecvRed, """{"status":1}""")
        Replies.await(RoomService.cofferRecvRed) { tap(sheet.findViewById(R.id.tv_open)) }
        assertEquals(room.getString(R.string.Sorry), text(sheet, R.id.tv_success_title))
        assertEquals(View.INVISIBLE, sheet.findViewById<View>(R.id.ll_success_coins).visibility)

        // has_recv false with both shares taken, so the record shows its miss block and lists no
        // winners.
        reply(RoomService.coffer_red_packet_detail, """{"red_packet_info":{"coins":1000,"remain_coins":0,"number":2,"receive_number":2,
            "family":{"name":"Owls"}},"result":{"has_recv":false,"recv_coins":0,"list":[]},"offset":"","more":0}""")
        tap(sheet.findViewById(R.id.tv_details))
        val record = startNext(room, FamilyRedGoldsActivity::class.java)
        waitFor("the record's reply") { record.redPacketInfoJson != null }
        assertTrue(record.findViewById<View>(R.id.ll_failed).isShown)
        assertEquals(View.INVISIBLE, record.findViewById<View>(R.id.ll_success).visibility)
        assertEquals("Owls", text(record.window.decorView, R.id.tv_nick_failed))
        // remain_coins 0 gives 1000 − 0 = 1000 as the received total.
        assertEquals("1000", text(record.window.decorView, R.id.tv_recv_coins))
        assertEquals("nobody listed: the empty state", 2, record.findViewById<EmptyView>(R.id.empty_view).state)
    }

    @Test
    fun aMembersCardShowsTheRepliedFamilyWhoseNameOpensIt() {
        val room = joinedRoom()
        // The card's extra fields are a JSON fragment with a leading comma, so it can follow the
        // fields before it.
        val card = seatCard(room, ""","family":{"family_id":4,"name":"Owls"}""")
        val name = card.findViewById<TextView>(R.id.tv_family_name)
        assertEquals("Owls", name.text.toString())
        assertTrue(card.findViewById<View>(R.id.fl_sheet_family).isShown)
        // Clears earlier starts so the tap's start is the next one read.
        shadowOf(room).clearNextStartedActivities()
        tap(name)
        val opened = shadowOf(room).nextStartedActivity
        assertEquals(FamilyDetailsActivity::class.java.name, opened?.component?.className)
        assertEquals(4L, opened!!.getLongExtra("family_id", 0))
        // The room id 7 comes from the joined room, not from the card's reply.
        assertEquals(7L, opened.getLongExtra("room_id", 0))
    }

    @Test
    fun aMembersCardHidesTheFamilyForAGuildMemberAndWithoutOne() {
        val room = joinedRoom()
        // union_status 2 with a guild name: the card shows the guild slot and hides the family,
        // even though a family is given.
        val guild = seatCard(room, ""","family":{"family_id":4,"name":"Owls"},"union_info":{"union_status":2,"union_name":"Guild"}""")
        assertFalse(guild.findViewById<View>(R.id.fl_sheet_family).isShown)
        assertTrue(guild.findViewById<View>(R.id.fl_join_guild).isShown)
        // Dismissed and waited out before the next card, so two cards are never up at once.
        guild.dismiss()
        gone(room, guild)

        // With no extra fields there is no family at all, and the slot is GONE rather than merely
        // off screen.
        val none = seatCard(room, "")
        assertEquals(View.GONE, none.findViewById<View>(R.id.fl_sheet_family).visibility)
    }

    /** The more sheet's entry labelled [label], if it lists one. */
    private fun moreEntry(room: LiveRoomActivity, label: String): View? {
        // Opens the more sheet from the bottom bar and settles the room so the sheet's entries are
        // bound before they are searched.
        tap(room.findViewById(R.id.iv_bottom_activity))
        val more = shown(room, LiveBottomActivitySheet2::class.java)
        settle(room)
        // Finds the label's TextView, returning null if the sheet lists no entry with that text.
        var item: View = sheets(more, TextView::class.java).firstOrNull { it.text.toString() == label } ?: return null
        // The label may sit inside a clickable row, so this climbs to the nearest ancestor with a
        // click listener; the cast fails if it climbs past a View.
        while (!item.hasOnClickListeners()) item = item.parent as View
        return item
    }

    /**
     * A getter, so the string is read each time it is used rather than when the test class is
     * built.
     */
    private val familyEntry get() = app.getString(com.global.resource.R.string.Hiya_im_page_entrance_family)

    @Test
    fun aFamilysRoomOffersItsFamilyInTheMoreSheet() {
        // The family comes with the join reply, so the more sheet can offer it.
        val room = joinedRoom(extra = ""","family":{"family_id":4,"name":"Owls"}""")
        val entry = moreEntry(room, familyEntry)
        shadowOf(room).clearNextStartedActivities()
        tap(entry!!)
        val opened = shadowOf(room).nextStartedActivity
        assertEquals(FamilyDetailsActivity::class.java.name, opened?.component?.className)
        assertEquals(4L, opened!!.getLongExtra("family_id", 0))
        // from is "room" here, while creating a family gives "create".
        assertEquals("room", opened.getStringExtra("from"))
    }

    @Test
    fun aRoomWithoutAFamilyOffersNoFamilyEntry() {
        // moreEntry returns null when no entry bears the family label.
        assertEquals(null, moreEntry(joinedRoom(), familyEntry))
    }

    @Test
    fun creatingAFamilyOpensTheNewFamilyAndCloses() {
        TestApp.signIn("family-replies2-test")
        val main = main()
        // Opens the create screen through the scheme link, the same way a web page does.
        SchemeUtils.openActivityByUrl(main, "${SchemeUtils.HIYA_SCHEME}://${SchemeUtils.HOST_OPEN_CREATE_FAMILY}")
        idle()
        val create = startNext(main, CreateFamilyActivity::class.java)
        // The name is padded with spaces but still has text, unlike the blank name in
        // FamilyScreensTest, so creation goes ahead.
        create.findViewById<EditText>(R.id.et_name).setText(" Owls ")
        reply("/live/family/create", """{"family_id":12,"name":"Owls"}""")
        // family_id 12 in the reply is the id the details screen must be opened with.
        Replies.await("/live/family/create") { tap(create.findViewById(R.id.tv_create)) }
        val opened = shadowOf(create).nextStartedActivity
        assertEquals(FamilyDetailsActivity::class.java.name, opened?.component?.className)
        assertEquals(12L, opened!!.getLongExtra("family_id", 0))
        assertEquals("create", opened.getStringExtra("from"))
        // The create screen finishes itself once it has opened the new family.
        assertTrue(create.isFinishing)
    }
}
