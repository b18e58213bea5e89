/*
 * Opens rooms through OpenRoomUtils from a signed-in main screen, with every server unreachable,
 * and checks what reaches the screen. When a room has no data, and for a video room card, a join
 * is asked first; it fails, so no screen starts, and the pending flag clears. A room card carrying
 * its type and mic count opens the room screen at once, and a failed join there offers a
 * retry-or-exit dialog. Other tests start from room 7 with 1234 members, joined through the
 * fixture's joinedRoom, and check its seats, member count, speaking wave, emoji panel, more sheet
 * and gift sheet. Requests are answered only where reply sets an answer.
 */
package com.global.live.room

import com.global.live.TestApp
import com.global.live.Replies
import com.global.live.api.room.RoomService
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.global.base.json.live.RoomJson
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.view.LiveContentView
import com.global.live.utils.OpenRoomUtils
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.moshi.MoshiUtils
import android.content.ComponentName
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.net.json.GiftUserJson
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.EmojiDataJson
import com.global.base.json.live.EmojiTabJson
import com.global.base.json.live.MusicAmbientJson
import com.global.base.json.live.MusicAmbientList
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import com.global.live.ui.live.utils.LiveAction
import org.junit.After
import org.libpag.PAGFile
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * A live room opened the way the app opens one: OpenRoomUtils.openRoom from the main screen.
 * Servers point at this machine, where no one answers, so the room's join request fails.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest : RoomFixture() {

    /**
     * Each test signs in under its own name and goes online before the main screen is built.
     */
    private fun mainScreen(): MainActivity {
        TestApp.signIn("live-room-test")
        online()
        return main()
    }

    /** The screens [activity] has started since the last call. */
    private fun startedBy(activity: MainActivity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className ?: "" }.toList()

    /** Lets the failing request come back and the posted work run. */
    private fun settle() {
        // Twenty rounds of a real 100 ms sleep and 200 ms of main-looper time: the sleep lets a
        // request on another thread fail, and the idling runs what it posts, about 2 s of wall
        // time and 4 s of looper time in all.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** Party room 7 with 1234 members inside, entered from the main screen, and its posted work run. */
    private fun joinedRoom(): LiveRoomActivity = joinedRoom(members = 1234, from = mainScreen()).also { settle() }

    @Test
    fun videoRoomCardJoinsFirstAndItsJoinedRoomOpensTheVideoRoomScreen() {
        val main = mainScreen()
        // A room card with a video room: video_join is asked first; it fails, so nothing opens.
        OpenRoomUtils.openRoomOrVideoRoom(main, RoomJson(room_id = 9L, video_room_id = 90L, video_session_id = 91L), "test")
        // isLoading is already set when openRoomOrVideoRoom returns, so the join is asked before
        // any wait; waitFor then polls until its failure clears it.
        assertTrue("the join is asked", com.global.live.utils.OpenRoomVar.isLoading)
        TestApp.waitFor("the video join to fail") { !com.global.live.utils.OpenRoomVar.isLoading }
        // startedBy drains the queue of started intents, so the nextStartedActivity read below
        // sees only what starts after this point.
        assertFalse(LiveVideoRoomActivity::class.java.name in startedBy(main))
        assertFalse("a failed join leaves no open pending", com.global.live.utils.OpenRoomVar.isLoading)

        // Its reply taken in as the switch manager takes it: room data first, then the screen.
        val detail = MoshiUtils.parseObject(
            """{"room_id":9,"room_info":{"room_id":9,"type":2,"mid":2,"video_room_id":90,"video_session_id":91}}""",
            RoomDetailJson::class.java
        )!!
        OpenRoomUtils.applyRoomData(detail)
        LiveVideoRoomActivity.openJoinedRoom(main, 90L, 91L, "test")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LiveVideoRoomActivity::class.java.name, next?.component?.className)
        // Built from the started intent itself, so the screen gets the ids openJoinedRoom put in
        // it.
        val video = Robolectric.buildActivity(LiveVideoRoomActivity::class.java, next).setup().get()
        settle()
        assertFalse(video.isFinishing)
        assertTrue("the video room's content is up", video.findViewById<View>(R.id.live_video_content).isShown)
    }

    @Test
    fun roomWithoutItsDataIsJoinedFirstAndAFailedJoinOpensNothing() {
        val main = mainScreen()
        OpenRoomUtils.openRoom(main, 43L, "test")
        assertTrue("the join is asked", com.global.live.utils.OpenRoomVar.isLoading)
        TestApp.waitFor("the join to fail") { !com.global.live.utils.OpenRoomVar.isLoading }
        assertFalse(LiveRoomActivity::class.java.name in startedBy(main))
        assertFalse("a failed join leaves no open pending", com.global.live.utils.OpenRoomVar.isLoading)
    }

    @Test
    fun roomAskedForWhileAJoinIsOnItsWayIsNotJoinedToo() {
        val main = mainScreen()
        // Taking the served count before opening makes the check below independent of joins asked
        // by earlier tests.
        Replies.watch()
        val asked = Replies.served(RoomService.liveJoin2)
        OpenRoomUtils.openRoom(main, 43L, "test")
        // Asked while the join for 43 is still loading; the count below must grow by exactly one,
        // so this second open adds no join_v2 request.
        OpenRoomUtils.openRoom(main, 44L, "test")
        TestApp.waitFor("the join to fail") { !com.global.live.utils.OpenRoomVar.isLoading }
        settle()
        assertEquals("one join is asked", asked + 1, Replies.served(RoomService.liveJoin2))
    }

    @Test
    fun joinedRoomShowsItsSeatsWithTheirNamesAndMemberCountWhichOpensTheOnlineList() {
        val room = joinedRoom()
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        assertTrue(seats.isShown)
        // The fixture's room has four mics, one seat view each; only the first holds a member,
        // member 5.
        assertEquals("one seat per mic of the room", 4, seats.godViews.size)
        assertEquals("seat 1 holds member 5", 5L, seats.godViews[0].data?.member?.id)
        assertEquals(null, seats.godViews[1].data?.member)
        // Polled because a seat's name label is inflated off the main thread and may not exist
        // yet.
        waitFor("seat 1's name") { seats.godViews[0].findViewById<TextView>(R.id.tv_mic_nick)?.text?.toString() == "five" }

        val count = room.findViewById<TextView>(R.id.tv_user_count)
        // 1234 members is past what the label shows, so it reads 999+.
        assertEquals("999+", count.text.toString())
        count.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("the online members sheet is up", shownIn<RoomOnline2Sheet>(room))
    }

    @Test
    fun seatsSpeakingWaveStopsASecondAfterTheLastVolumeReportEvenWhenAnEmojiLandsOnTheSeat() {
        val room = joinedRoom()
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        val seat = seats.godViews[0]
        // The bundled wave (anim/livenew/*.pag) is not among this build's assets: the seat's wave view gets a file's.
        seat.ivLottieVoice!!.composition = PAGFile.Load(File.createTempFile("speak", ".pag").apply { deleteOnExit() }.path)
        // The voice engine reports member 5 (seat 1) speaking once.
        room.live_content!!.onVolumeChanged(mutableListOf(5L))
        idle()
        // A playing wave has alpha 1; after it stops, alpha 0 is expected.
        assertTrue("the wave plays", seat.isStartAnim)
        assertEquals(1f, seat.ivLottieVoice!!.alpha, 0f)
        // Member 5 sends an emoji while the wave plays (the room's long-connection message).
        push(LiveAction.ACTION_EMOJI, """{"member":{"id":5},"url":"http://127.0.0.1/e.webp"}""")
        // The emoji lands on the speaking seat before the second passes, so the stop below also
        // covers a seat that shows an emoji.
        waitFor("the emoji on seat 1") { seat.emojiView?.visibility == View.VISIBLE }
        // No more volume reports: the wave stops a second after the last one.
        TestApp.idle(1000)
        assertFalse("the wave stopped", seat.isStartAnim)
        assertEquals(0f, seat.ivLottieVoice!!.alpha, 0f)
    }

    @Test
    fun emojiPanelShownWithAListWithoutAmbientPageDropsTheAmbientIconTheRoomsPanelHad() {
        val emoji = joinedRoom().live_content!!.inputEmojiView
        waitFor("the emoji panel's layout") { emoji.findViewById<View>(R.id.iv_ambient) != null }
        // An ambient list of one track gives the panel an ambient page, so its icon shows.
        emoji.show(EmojiDataJson(ambient_music = MusicAmbientList(3L, arrayListOf(MusicAmbientJson(music_id = 1L)))))
        val icon = emoji.findViewById<View>(R.id.iv_ambient)
        assertEquals(View.VISIBLE, icon.visibility)
        // showInVideo gets only an emoji tab and no ambient list: the icon hides and
        // musicAmbienPosition is null.
        emoji.showInVideo(arrayListOf(EmojiTabJson(tab_id = 1L)))
        assertEquals("no ambient page: no icon", View.GONE, icon.visibility)
        assertEquals(null, emoji.musicAmbienPosition)
    }

    @Test
    fun joinedRoomsMoreButtonOpensTheActivityAndGameSheet() {
        val room = joinedRoom()
        room.findViewById<View>(R.id.iv_bottom_activity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shownIn<LiveBottomActivitySheet2>(room)
        assertNotNull("the activity and game sheet is up", sheet)
        // No activities were answered for the room, so the sheet keeps its activity row gone.
        assertEquals("no activities were listed: their row is hidden", View.GONE, sheet!!.findViewById<View>(R.id.ll_activity).visibility)
    }

    @Test
    fun roomFromAListOpensTheRoomScreenWhichOffersRetryWhenTheJoinFails() {
        val main = mainScreen()
        // A room card carries its type and mic count: the room screen opens at once.
        OpenRoomUtils.openRoom(main, 42L, "test", roomJson = RoomJson(room_id = 42L, type = 2, max_mic_cnt = 4))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, next?.component?.className)

        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, next).setup().get()
        // The join fails in the background; the latest dialog showing is how the test knows that
        // failure has reached the screen.
        TestApp.waitFor("the join to fail", stepMillis = 200) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The screen stays open after the failure, with its content, room view and bottom bar all
        // shown.
        assertFalse(room.isFinishing)
        assertTrue(room.findViewById<View>(R.id.fl_content).isShown)
        assertTrue("the room content view is up", room.live_content?.isShown == true)
        assertTrue("its bottom bar is up", room.findViewById<View>(R.id.iv_gift)?.isShown == true)

        // join_v2 failed: the loading bar is gone and a dialog offers retry or exit.
        assertEquals(View.GONE, room.findViewById<View>(R.id.loadingProgressBar).visibility)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertTrue("the join error dialog shows", dialog?.isShowing == true)
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Exit leaves the room", room.isFinishing)
    }

    @Test
    fun joinedRoomsGiftButtonAsksForTheGiftListAndItsSheetShowsTheList() {
        val room = joinedRoom()
        // The bottom bar's clicks are enabled only once the room is live, so the taps below reach
        // the gift button.
        assertTrue("the room is live: its bottom bar takes clicks", room.live_content?.isEnableClick == true)
        // The bar's gift button asks the server for the gift list; no one answers, so no sheet comes up.
        val button = room.live_content!!.ivGift!!
        tap(button)
        settle()
        assertEquals(null, shownIn<LiveGiftSheet>(room))

        // Answered with one tab of two gifts, the button brings up the sheet with the list.
        reply(LiveServer.giftList, """{"coins":50,"gifts":[{"tab_id":1000,"tab":"Gifts","list":[
            {"id":11,"name":"Rose","status":1,"enable_send_cnts":[1,10]},{"id":12,"name":"Car","status":1,"enable_send_cnts":[1,10]}]}]}""")
        tap(button)
        waitFor("the gift sheet") { shownIn<LiveGiftSheet>(room)?.isShown == true }
        val sheet = shownIn<LiveGiftSheet>(room)
        assertNotNull("the gift sheet is up", sheet)
        // The sheet keeps the answered tab's two gifts and picks the first, id 11.
        assertEquals("the tab's two gifts", 2, sheet!!.giftList?.size)
        assertEquals("the first is picked", 11L, sheet.curGift?.id)
    }
}
