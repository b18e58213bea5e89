/*
 * Tests the rules of a joined room directly on the RoomInstance singleton, with no room screen.
 * Each test writes a room detail through joined(), then calls the instance's queries or feeds it
 * long-connection messages through onNewMsg and checks the state that follows. Listeners
 * registered in signedIn record what the instance passes on: finished rooms, info-message types,
 * PK actions and forwarded messages. Messages are handled off the calling thread, so each one is
 * followed by a wait on its recorded effect. leave unregisters the listeners and resets the
 * instance flags and config that outlive a test.
 */
package com.global.live.room

import com.global.base.json.live.RoomDetailJson
import com.global.live.TestApp
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.net.json.CloseMicPolicyJson
import com.global.live.ui.live.net.json.PkUpdateJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.AnalyticManager
import com.global.live.utils.MsgFilter
import com.global.live.utils.moshi.MoshiUtils
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.live.ui.live.base.BaseRoomInstance
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rules a joined room rests on, through RoomInstance as the room's screens and the long
 * connection call it: who may manage whom, the seats' owner and place, the server's room and PK
 * messages, the chat filter of a game or cleared room, the heartbeat's failures closing one's mic,
 * the wheel's guests and the game room's types. Member 1 is signed in; member 5 is another.
 */
@RunWith(RobolectricTestRunner::class)
class RoomRulesTest {

    /**
     * This is a getter, so each use reads the current singleton rather than one captured when the
     * test object was built.
     */
    private val room get() = RoomInstance.getInstance()

    /**
     * Room ids handed to onFinish, in call order.
     */
    private val finished = ArrayList<Long>()
    /**
     * The type_list of each info message handed to listeners, kept whole so that both the order
     * and the number of calls can be compared.
     */
    private val infoMsgs = ArrayList<List<Int>?>()
    private val changed = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun onFinish(room_id: Long, videoLeave: VideoLeaveJson?, videoRoomInfo: RoomJson?) { finished.add(room_id) }
        override fun updateInfoMsg(infoMsg: com.global.base.json.live.RoomInfoMsgJson) { infoMsgs.add(infoMsg.type_list) }
    }
    /**
     * Each PK update's action in arrival order; its size tells the PK test when a message has been
     * handled.
     */
    private val pkUpdates = ArrayList<Int?>()
    private val expand = object : RoomInstance.OnRoomExpandListener() {
        override fun updatePK(pkUpdateJson: PkUpdateJson) { pkUpdates.add(pkUpdateJson.action) }
    }
    /**
     * Collects what the instance passes on as (action, body) pairs, which the room-in and
     * chat-queue tests search.
     */
    private val passedOn = PassedOn()

    @Before
    fun signedIn() {
        TestApp.signIn("room-rules-test")
        // No room screen in front (an earlier test's may still be named there).
        AnalyticManager::class.java.getDeclaredField("activity").apply { isAccessible = true }.set(null, null)
        // With isShowActivity false the instance acts as though no room screen is in front, which
        // the close test relies on when it finds its notice held back.
        room.isShowActivity = false
        room.registerOnChangedListener(changed)
        room.registerOnExpandListener(expand)
        passedOn.listen()
    }

    @After
    fun leave() {
        room.unregisterOnChangedListener(changed)
        room.unregisterOnExpandListener(expand)
        passedOn.leave()
        // The singleton and LiveConfig outlive each test, so the clear flag, the net error state
        // and the mic policy are reset here.
        room.isRoomClear = false
        room.clearNetError()
        LiveConfig.liveConfig.close_mic_policy = null
    }

    /**
     * Joined room 7 of [type] owned by [owner]: member 5 on seat 1, seat 2 empty, member 1 on seat 3
     * (mic open); [roomInfo] and [extra] add fields to room_info and to the detail.
     */
    private fun joined(type: Int = 2, owner: Long = 2L, roomInfo: String = "", extra: String = "") {
        // roomInfo and extra are spliced into the JSON as they are, so each must begin with a
        // comma, as every caller's does. Pos 1000 is the anchor seat and 2000 the boss seat; seat
        // 2, with close_status and on_call both -1 and no member, is the empty one.
        room.roomDetailJson = MoshiUtils.parseObject(
            """{"room_id":7,"room_info":{"room_id":7,"type":$type,"member":{"id":$owner}$roomInfo},
               "mic_room_info":{"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":$owner}},
               "boss_mic":{"pos":2000,"close_status":0,"on_call":0,"member":{"id":8}},"mic_list":[
               {"pos":1,"close_status":0,"on_call":0,"member":{"id":5}},
               {"pos":2,"close_status":-1,"on_call":-1},
               {"pos":3,"close_status":0,"on_call":0,"pk_score":50,"member":{"id":1}}]}$extra}""",
            RoomDetailJson::class.java
        )
        // One's own seat is seat 3, member 1's, looked up by its pos; the mic-closing checks act
        // on this object.
        room.meMicJson = room.getMicPos(3)
        room.isJoin = true
    }

    private fun idle(millis: Long = 0) = TestApp.idle(millis)

    @Test
    fun theOwnerManagesEveryoneAJoinedManagerOnlyOrdinaryMembersAndAManagerOutOfTheGroupNoOne() {
        // The owner: role 1, and may act on an admin.
        joined(owner = 1L, roomInfo = ""","group_info":{"joined":true,"manage_mids":[6]}""")
        assertTrue(room.isManager())
        assertFalse("the owner is no admin", room.isAdmin())
        assertEquals(1, room.getRole())
        // The second argument is the target's role, using getRole's values (1 owner, 2 admin, 0
        // ordinary); the owner may act even on an admin, member 6.
        assertTrue(room.isManagerPermission(6L, 2))

        // Named a manager but out of the room's group: no rights.
        joined(roomInfo = ""","group_info":{"joined":false,"manage_mids":[1,6]}""")
        assertFalse(room.isManager())
        assertEquals(0, room.getRole())
        assertFalse(room.isManagerPermission(5L, 0))

        // A manager in the group: role 2; acts on an ordinary member, not on the owner or another admin.
        joined(roomInfo = ""","group_info":{"joined":true,"manage_mids":[1,6]}""")
        assertTrue(room.isManager())
        assertTrue(room.isAdmin())
        assertEquals(2, room.getRole())
        assertTrue(room.isManagerPermission(5L, 0))
        // A joined manager is refused for target roles 1 and 2, and only role 0 passes.
        assertFalse("not on the owner", room.isManagerPermission(2L, 1))
        assertFalse("not on an admin", room.isManagerPermission(6L, 2))
        // A null member id is refused whatever the role.
        assertFalse("no one to act on", room.isManagerPermission(null, 0))
        // Without a role the target is checked by id: 5 is not in manage_mids and passes, while 6
        // is and is refused.
        assertTrue(room.isManagerPermission(5L))
        assertFalse("not on another manager", room.isManagerPermission(6L))

        // No managers named: an ordinary member.
        joined(roomInfo = ""","group_info":{"joined":true,"manage_mids":[]}""")
        assertFalse(room.isManager())
        assertFalse(room.isManagerPermission(5L, 0))
    }

    @Test
    fun theHostIsTheAnchorSeatOrASingingRoomsFirstSeatAndEachMemberHasOnePlace() {
        joined()
        assertEquals(2L, room.getHost()?.member?.id)
        // getMicIndex returns the seat's pos: 1000 for the anchor, 2000 for the boss, the list's
        // own pos for the others, and -1 for a member on no seat.
        assertEquals(1000, room.getMicIndex(2L))
        assertEquals(2000, room.getMicIndex(8L))
        assertEquals(3, room.getMicIndex(1L))
        assertEquals(-1, room.getMicIndex(9L))
        assertTrue(room.isHost(2L))
        assertTrue(room.isBoss(8L))
        assertFalse(room.isInMic(9L))
        // getMics lists the anchor, then the boss, then mic_list; seat 2, which has no member, is
        // left out, so four ids remain.
        assertEquals(listOf(2L, 8L, 5L, 1L), room.getMics().map { it.member?.id })

        // A singing room's host is the singer on seat 1, not the anchor seat.
        joined(type = RoomInstance.TYPE_SING)
        assertEquals(5L, room.getHost()?.member?.id)
        assertEquals(1, room.getHost()?.pos)
    }

    @Test
    fun theServersRoomInfoCountsMembersAndSeatsButARoomTypeChangeDropsTheRest() {
        joined()
        // A member comes in: the message carries the room's new count and seats (member 1 left seat 3).
        room.onNewMsg(LiveAction.ACTION_ROOM_IN, """{"member":{"id":9},"room_info_msg":{"type_list":[3,1],"member_cnt":30,
            "mic_room_info":{"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},"mic_list":[
            {"pos":1,"close_status":0,"on_call":0,"member":{"id":5}},{"pos":3,"close_status":-1,"on_call":-1}]}}}""", 0L)
        // member_cnt 30 is the sign that the message has been applied.
        TestApp.waitFor("the room info") { room.roomDetailJson?.room_info?.member_cnt == 30L }
        // The message's mic_list has no seat 2, so the seats are replaced by the message's list
        // and not merged with it.
        assertNull("the seat list is the message's", room.getMicPos(2))
        assertFalse(room.isInMic(1L))
        // Seat 3 comes back empty (close_status -1, no member), so one's own seat is cleared.
        assertNull("no seat of one's own", room.meMicJson)
        assertEquals(listOf(listOf(3, 1)), infoMsgs)
        assertTrue("the entry itself passes on", passedOn.any { it.first == LiveAction.ACTION_ROOM_IN })

        // The room became a singing room: the count in the same message is not taken and no one is told.
        room.updateInfoMsg(MoshiUtils.parseObject("""{"type_list":[7,3],"room_type":1001,"member_cnt":40}""",
            com.global.base.json.live.RoomInfoMsgJson::class.java)!!)
        assertEquals(30L, room.roomDetailJson?.room_info?.member_cnt)
        assertEquals(1, infoMsgs.size)
    }

    @Test
    fun aPkUpdateScoresTheListedSeatsAnEmptyOneZeroesThemAndAnyOtherActionEndsThePk() {
        joined()
        // score_map is keyed by member id: "5" scores member 5 on seat 1 with 300, and seat 3
        // (member 1) is left alone.
        room.onNewMsg(LiveAction.ACTION_PK_UPDATE, """{"action":1,"pk_info":{"pk_id":3,"status":1,"score_map":{"5":300}}}""", 0L)
        TestApp.waitFor("the PK update") { pkUpdates.size == 1 }
        assertEquals(300L, room.getMicPos(1)?.pk_score)
        assertEquals("a seat the map leaves out keeps its score", 50L, room.getMicPos(3)?.pk_score)
        assertTrue(room.isPk())

        // Action 2 carries no map and zeroes every seat, including seat 3's 50.
        room.onNewMsg(LiveAction.ACTION_PK_UPDATE, """{"action":2,"pk_info":{"pk_id":3,"status":1}}""", 0L)
        TestApp.waitFor("the second PK update") { pkUpdates.size == 2 }
        assertEquals(0L, room.getMicPos(1)?.pk_score)
        assertEquals(0L, room.getMicPos(3)?.pk_score)

        // Seat 1 is scored again so that the end action can be seen to zero it.
        room.getMicPos(1)?.pk_score = 70L
        // Action 3 ends the PK: status goes to 0, and the map's 900 for member 5 is not applied.
        room.onNewMsg(LiveAction.ACTION_PK_UPDATE, """{"action":3,"pk_info":{"pk_id":3,"status":1,"score_map":{"5":900}}}""", 0L)
        TestApp.waitFor("the PK's end") { pkUpdates.size == 3 }
        assertEquals(listOf(1, 2, 3), pkUpdates)
        assertFalse("the PK is over", room.isPk())
        assertEquals(0, room.getRoomJson()?.pk_info?.status)
        assertEquals(0L, room.getMicPos(1)?.pk_score)

        // A party room's PK runs while its count-down does and two rooms are in it.
        joined(extra = ""","pk":{"count_down":30,"pk_info_list":[{},{}]}""")
        assertTrue(room.isPkRooming())
        // These two cases each break one condition: only one room is listed, then count_down is 0.
        joined(extra = ""","pk":{"count_down":30,"pk_info_list":[{}]}""")
        assertFalse(room.isPkRooming())
        joined(extra = ""","pk":{"count_down":0,"pk_info_list":[{},{}]}""")
        assertFalse(room.isPkRooming())
    }

    @Test
    fun aGameRoomFiltersItsPkAndBannerMessagesAClearedPartyRoomItsChatAndGiftsOtherRoomsNothing() {
        joined(type = RoomInstance.TYPE_GAME)
        // filterMsg returns true for a message to drop; in a game room, PK results and red-packet
        // banners are dropped.
        assertTrue(MsgFilter.filterMsg(LiveAction.ACTION_PK_RESULT))
        assertTrue(MsgFilter.filterMsg(LiveAction.ACTION_RED_PACKET))
        assertFalse("a game room still shows gifts", MsgFilter.filterMsg(LiveAction.ACTION_GIFT))
        assertFalse("and chat", MsgFilter.filterMsg(LiveAction.ACTION_BULLET))

        joined()
        assertFalse(MsgFilter.filterMsg(LiveAction.ACTION_PK_RESULT))
        assertFalse(MsgFilter.filterMsg(LiveAction.ACTION_GIFT))
        // isRoomClear is set directly, as the clear-screen entry sets it; the party room then
        // drops gift, chat and emoji messages.
        room.isRoomClear = true
        assertTrue(MsgFilter.filterMsg(LiveAction.ACTION_GIFT))
        assertTrue(MsgFilter.filterMsg(LiveAction.ACTION_BULLET))
        assertTrue(MsgFilter.filterMsg(LiveAction.ACTION_EMOJI))
        assertFalse("a cleared room keeps its PK", MsgFilter.filterMsg(LiveAction.ACTION_PK_RESULT))

        // isRoomClear is still true here, yet the singing room keeps its chat.
        joined(type = RoomInstance.TYPE_SING)
        assertFalse("only a party room clears its chat", MsgFilter.filterMsg(LiveAction.ACTION_BULLET))
    }

    @Test
    fun failingHeartbeatsCloseOnesOpenMicOnceThePolicysWindowHasPassedUnlessThePolicyTurnsItOff() {
        // The config's policy: two failed heartbeats within 1 s (or 1.5 s whatever the count) close the mic.
        LiveConfig.liveConfig.close_mic_policy = CloseMicPolicyJson(auto_close_enabled = 1, req_failed_counter = 2, req_failed_duration = 1)
        joined()
        val toasts = ShadowToast.shownToastCount()
        // Each updateError(1) reports one failed heartbeat, so two calls reach the policy's
        // counter of 2.
        room.updateError(1)
        room.updateError(1)
        assertEquals("open within the window", 0, room.meMicJson?.close_status)
        // The re-checks come on the heartbeat's handler.
        TestApp.waitFor("the mic to close", stepMillis = 10_000) { room.meMicJson?.close_status == 1 }
        assertEquals("anchor", room.meMicJson?.close_source)
        // The close shows exactly one toast, the network notice.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(TestApp.app.getString(com.global.resource.R.string.Your_network_is_abnormal), ShadowToast.getTextOfLatestToast())

        // The same failures with auto-close off leave the mic alone.
        LiveConfig.liveConfig.close_mic_policy = CloseMicPolicyJson(auto_close_enabled = 0, req_failed_counter = 2, req_failed_duration = 1)
        joined()
        // The failures from the first half are cleared, so only this half's three count.
        room.clearNetError()
        repeat(3) { room.updateError(1) }
        // 1.6 s of real time is past both the 1 s window and the 1.5 s bound, and the idle then
        // runs pending handler work, so a close would have happened by now if the policy allowed
        // it.
        Thread.sleep(1_600)
        idle(30_000)
        assertEquals(0, room.meMicJson?.close_status)
    }

    @Test
    fun theServerClosingTheRoomSendsMembersOutButNotTheOwnerAndTheClosingNoticeWaitsForAScreen() {
        joined()
        room.onNewMsg(LiveAction.ACTION_ROOM_CLOSE, "{}", 0L)
        // The close is handled asynchronously; idling lets it finish before the state is read.
        idle()
        assertFalse(room.isJoin)
        assertNull(room.roomDetailJson)
        assertEquals(listOf(7L), finished)
        // With no screen in front, the closing notice is held in backstageDialogs as a JSON object
        // whose type is the message's action.
        assertEquals(listOf(LiveAction.ACTION_ROOM_CLOSE), room.backstageDialogs.map { it.optInt("type") })

        // This is cleared so the owner's case can show that onFinish was not called at all.
        finished.clear()
        joined(owner = 1L)
        room.onNewMsg(LiveAction.ACTION_ROOM_CLOSE, "{}", 0L)
        idle()
        assertTrue("the owner stays", room.isJoin)
        // The owner keeps room 7 and its detail.
        assertEquals(7L, room.getRoomId())
        assertTrue(finished.isEmpty())
    }

    @Test
    fun ownChatEchoesAreDroppedFromTheQueueWhileOthersAndSystemLinesComeInOldestFirst() {
        joined()
        // The queue's loop runs on its own thread, whose tasks an earlier test's end may have dropped.
        room.cacheIsStart = false
        // Member 1 is the signed-in member, so this plain line is one's own echo and is dropped.
        room.addBulletCache(LiveAction.ACTION_BULLET, """{"member":{"id":1},"msg":"mine"}""", 0L)
        room.addBulletCache(LiveAction.ACTION_BULLET, """{"member":{"id":5},"msg":"theirs"}""", 0L)
        // msg_type 1 marks a system line, which passes even though member 1 sent it.
        room.addBulletCache(LiveAction.ACTION_BULLET, """{"member":{"id":1},"msg_type":1,"msg":"system"}""", 0L)
        fun lines() = passedOn.filter { it.first == LiveAction.ACTION_BULLET }.map { JSONObject(it.second!!).optString("msg") }
        TestApp.waitFor("the queued lines", stepMillis = 400) { lines().size >= 2 }
        TestApp.waitFor("the queue to empty", stepMillis = 400) { room.cacheList.isEmpty() }
        // Both waits and then this idle give a late line time to show up, so the exact list below
        // also proves that "mine" never came.
        idle(800)
        assertEquals(listOf("theirs", "system"), lines())
    }

    @Test
    fun wheelGuestsAreTheJoinedMembersOfAnOpenOrCountingWheelAndASpinningWheelHasNone() {
        // status 0 with members 1 and 5 joined: with no argument the check is for member 1, the
        // signed-in one, who is listed, as is 5; 9 and null are not.
        joined(extra = ""","circle_info":{"status":0,"join_users":[{"id":1},{"id":5}]}""")
        assertTrue(room.isWheelGame())
        assertTrue(room.isWheelGame(5L))
        assertFalse(room.isWheelGame(9L))
        assertFalse(room.isWheelGame(null))
        assertTrue(room.isWheelGameing())
        // With status 3, no one counts as joined, yet isWheelGameing still reports a wheel in
        // play.
        joined(extra = ""","circle_info":{"status":3,"join_users":[{"id":1}]}""")
        assertFalse("spinning: no one joins", room.isWheelGame())
        assertTrue(room.isWheelGameing())
        // status 1 gives false for both checks.
        joined(extra = ""","circle_info":{"status":1,"join_users":[{"id":1}]}""")
        assertFalse(room.isWheelGame())
        assertFalse(room.isWheelGameing())
    }

    @Test
    fun aGameRoomsTypeIsFoundInTheFirstGameGroupAndItsRedDotOnlyForAnotherGame() {
        // The list has three groups: one of room_type 2, then two of room_type 1000. Lookups
        // search only the first 1000 group.
        val types = ""","room_types":{"list":[{"room_type":2,"list":[{"game_tag":"ludo","title":"Party ludo"}]},
            {"room_type":1000,"list":[{"game_tag":"ludo","title":"Ludo"},{"game_tag":"uno","title":"Uno","room_red_dot":true}]},
            {"room_type":1000,"list":[{"game_tag":"domino","title":"Domino"}]}]}"""
        joined(type = RoomInstance.TYPE_GAME, roomInfo = ""","game_tag":"ludo"""", extra = types)
        // With no tag, the room's own game_tag, ludo, is looked up, which gives the 1000 group's
        // "Ludo" and not the type-2 "Party ludo".
        assertEquals("Ludo", room.getGameRoomTypes()?.title)
        assertEquals("Uno", room.getGameRoomTypes("uno")?.title)
        // domino is only in the second 1000 group, which is never searched.
        assertNull("only the first game group counts", room.getGameRoomTypes("domino"))
        // The dot comes from uno's room_red_dot, while the room plays ludo.
        assertTrue("uno, another game, has news", room.isGameRoomRed())
        // Same list, but now the room plays uno, the game that carries the dot.
        joined(type = RoomInstance.TYPE_GAME, roomInfo = ""","game_tag":"uno"""", extra = types)
        assertFalse("the room's own game shows no dot", room.isGameRoomRed())
    }
}
