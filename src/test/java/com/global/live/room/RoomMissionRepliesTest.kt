package com.global.live.room

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.live.api.live.RoomLiveServer
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.gift.MissionCompleteSheet
import com.global.live.ui.live.gift.MissionSecondSheet
import com.global.live.ui.live.gift.MissionSheet
import com.global.live.ui.live.net.api.LiveServer
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.live.ui.live.sheet.LiveThemeLookSheet
import com.global.live.ui.live.sheet.VipLimitMissionSheet1
import com.global.live.ui.live.view.LiveRoomBackgroundFragment
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.sheet.VipLimitMissionSheet2
import com.global.live.ui.live.sheet.VipLimitMissionSheet3
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's mission sheets, brought up as the server brings them: the mission push (855, style 2)
 * asks for the member's missions (user_mission_acti) and the reply picks the sheet; the VIP mission
 * push (2072) offers the VIP limited mission, whose go asks for it (get_vip_task_info) and its start;
 * the room's decoration link builds its pages from the outfit list reply, whose worn background opens
 * the full-screen theme look.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMissionRepliesTest : RoomFixture() {

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun missions(done: String, firstReward: Int = 0) = """{"remain_dur":3725,"worth":300,"first_reward":$firstReward,
        "mission_list":[$done],"reward_list":[{"id":1,"tag":"x1","icon":""},{"id":2,"tag":"x2","icon":""},{"id":3,"tag":"x3","icon":""}]}"""

    /** The mission push (855, style 2), the member's missions replied with [done]: the sheet of [type] it brings. */
    private fun <T : BaseParentSheet> missionPush(room: Activity, type: Class<T>, done: String, firstReward: Int = 0): T {
        reply(RoomService.liveMissionActi, missions(done, firstReward))
        push(LiveAction.ACTION_MISSION_COMPLETE, """{"style":2}""")
        return shown(room, type)
    }

    @Test
    fun missionPushShowsTheMissionsWhoseRewardOpensTheCompleteSheet() {
        val room = joinedRoom()
        val sheet = missionPush(room, MissionSheet::class.java, "1,1,1")
        assertEquals("01:02:05", text(sheet, R.id.tv_time))
        assertEquals("x2", text(sheet, R.id.tv_gift_cnt_two))
        // All three done: the button takes the reward and there is no close.
        assertEquals(app.getString(R.string.Receive), text(sheet, R.id.tv_btn))
        assertFalse(sheet.findViewById<View>(R.id.iv_close).isShown)
        // The countdown ticks each second.
        com.global.live.TestApp.idle(1000)
        assertEquals("01:02:04", text(sheet, R.id.tv_time))

        reply(LiveServer.liveMissionReward, "{}")
        tap(sheet.findViewById(R.id.tv_btn))
        val complete = shown(room, MissionCompleteSheet::class.java)
        assertEquals("x3", text(complete, R.id.tv_gift_cnt_three))
        gone(room, sheet)
        tapIn(room, complete.findViewById(R.id.layout_sheet_dialog))
        gone(room, complete)
    }

    @Test
    fun missionRepliesPickTheSheetAndAFailedRewardKeepsIt() {
        val room = joinedRoom()
        // Missions not all done: the button only says go and closes the sheet.
        val open = missionPush(room, MissionSheet::class.java, "1,0,1")
        assertEquals(app.getString(R.string.Go), text(open, R.id.tv_btn))
        assertTrue(open.findViewById<View>(R.id.iv_close).isShown)
        tapIn(room, open.findViewById(R.id.tv_btn))
        gone(room, open)
        assertTrue("going asks for no reward", sheets(room, MissionCompleteSheet::class.java).isEmpty())

        // All done, but the reward request fails: a toast, and the sheet stays.
        val done = missionPush(room, MissionSheet::class.java, "1,1,1")
        tapFailing(done.findViewById(R.id.tv_btn), "the reward request")
        settle(room)
        assertTrue(done.isAdded)
        assertTrue(sheets(room, MissionCompleteSheet::class.java).isEmpty())

        // The first reward already taken: the second-reward sheet comes instead, and claims it.
        val second = missionPush(room, MissionSecondSheet::class.java, "1,1,1", firstReward = 1)
        assertEquals("x1", text(second, R.id.tv_gift_cnt_one))
        reply(LiveServer.liveMissionSecondReward, "{}")
        tap(second.findViewById(R.id.tv_btn))
        waitFor("the claim to come back") { ShadowToast.showedToast(app.getString(R.string.Success)) }
        gone(room, second)
    }

    private fun vipTask(status: Int) = """{"status":$status,"level":3,"pre_level":2,"task_msg":"Refill 100 to keep VIP3",
        "high_light":["100"],"countdown":${System.currentTimeMillis() / 1000 + 3725},"reunion":20,"reunion_target":100}"""

    /** The VIP mission push (2072), whose offer's go is taken. */
    private fun offer(room: Activity) {
        push(LiveAction.ACTION_LIVE_VIP_LIMIT_MISSION, """{"title":"VIP mission","content":"Keep your VIP"}""")
        tapIn(room, sheetOf(room, VipLimitMissionSheet1::class.java).findViewById(R.id.tv_ok))
    }

    @Test
    fun vipMissionOfferLoadsTheMissionWhoseStartShowsItsCountdown() {
        val room = joinedRoom()
        reply(RoomLiveServer.getVipTaskInfo, vipTask(2))
        offer(room)
        val mission = shown(room, VipLimitMissionSheet2::class.java)
        assertEquals("Refill 100 to keep VIP3", text(mission, R.id.tv_des))

        reply(RoomLiveServer.startVipLimitTask, "{}")
        tap(mission.findViewById(R.id.tv_button))
        val started = shown(room, VipLimitMissionSheet3::class.java)
        gone(room, mission)
        assertTrue(text(started, R.id.tv_count_down), text(started, R.id.tv_count_down).matches(Regex("01:02:0[345]")))
        assertTrue(text(started, R.id.tv_refill).endsWith(": 20/100"))
        tapIn(room, started.findViewById(R.id.iv_close))
        gone(room, started)
    }

    @Test
    fun vipMissionRepliesPickTheSheetAndAFailedStartClosesIt() {
        val room = joinedRoom()
        // A mission already started (status 1) goes straight to its countdown.
        reply(RoomLiveServer.getVipTaskInfo, vipTask(1))
        offer(room)
        val started = shown(room, VipLimitMissionSheet3::class.java)
        assertTrue(sheets(room, VipLimitMissionSheet2::class.java).none { it.isAdded })
        tapIn(room, started.findViewById(R.id.iv_close))

        // Offered, but starting fails offline: a toast, the sheet closes, no countdown.
        reply(RoomLiveServer.getVipTaskInfo, vipTask(2))
        offer(room)
        val mission = shown(room, VipLimitMissionSheet2::class.java)
        tapFailing(mission.findViewById(R.id.tv_button), "the start request")
        gone(room, mission)
        assertTrue(sheets(room, VipLimitMissionSheet3::class.java).none { it.isAdded })
        assertFalse(room.isFinishing)
    }

    /** The room's decoration screen, opened by its link from the room, with [outfits] as the outfit list reply. */
    private fun decoration(outfits: String, ready: (View) -> Boolean): Pair<RoomDecorateSettingActivity, View> {
        val room = joinedRoom(owner = 1L)
        reply(RoomLiveServer.getRoomOutfitList, outfits)
        val decor = opens(room, RoomDecorateSettingActivity::class.java, R.id.viewpager) {
            SchemeUtils.openActivityByUrl(room, "hiya://openRoomDecoration?first_tab=1")
        }
        waitFor("the backgrounds page", stepMillis = 200) {
            decor.supportFragmentManager.fragments.filterIsInstance<LiveRoomBackgroundFragment>().firstOrNull()?.view?.let(ready) == true
        }
        settle(decor)
        return decor to decor.supportFragmentManager.fragments.filterIsInstance<LiveRoomBackgroundFragment>().first().requireView()
    }

    @Test
    fun decorationsWornBackgroundOpensTheThemeLookWhichATapCloses() {
        val (decor, page) = decoration("""{"first_tab_list":[{"outfit_type":1,"name":"Backgrounds"}],"default_first_tab":1,
            "default_second_tab":1,"second_tab_list":[{"name":"All"},{"name":"Mine"}],"room_sample_img":"",
            "list":[{"id":11,"name":"Sea","outfit_resource":"http://127.0.0.1/sea.png","in_use":true,"button_msg":"In use"},{"id":12,"name":"Sky","button_msg":"Buy"}]}""") {
            it.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount == 2
        }
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        assertEquals("All", text(page, R.id.tv_tab1))
        assertEquals("the worn one's button", "In use", text(page, R.id.tv_button))
        tap(page.findViewById(R.id.iv_enlarge))
        val look = shown(decor, LiveThemeLookSheet::class.java)
        tapIn(decor, look)
        gone(decor, look)
    }

    @Test
    fun anEmptyOutfitListSaysSo() {
        val (decor, page) = decoration("""{"first_tab_list":[{"outfit_type":1,"name":"Backgrounds"}],"default_first_tab":1,"default_second_tab":1,"list":[]}""") {
            it.findViewById<View>(R.id.fl_empty).isShown
        }
        assertTrue(page.findViewById<View>(R.id.fl_empty).isShown)
        assertTrue(sheets(page, TextView::class.java).any { it.isShown && it.text.toString() == app.getString(R.string.room_decor_all_none) })
        assertEquals(0, page.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        assertFalse(decor.isFinishing)
    }
}
