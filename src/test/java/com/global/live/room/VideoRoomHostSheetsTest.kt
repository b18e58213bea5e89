package com.global.live.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.live.ui.live.funmanager.LiveVideoInterruptManager
import com.global.live.ui.live.sheet.CrossRoomPkRuleSheet
import com.global.live.ui.live.sheet.CrossRoomPkSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.LiveVideoQualitySheet
import com.global.live.ui.live.sheet.PkCureTaskInfoSheet
import com.global.live.ui.live.sheet.VideoPkResultSheet
import com.global.live.ui.live.sheet.linkmic.VideoLinkMicSettingsSheet
import com.global.live.ui.live.sheet.linkmic.VideoLinkMicSheet
import com.global.live.ui.live.view.LiveExtendItemPKCureLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The video room's host sheets: its co-host (link-mic) entry, its more sheet's quality entry and its PK messages. */
@RunWith(RobolectricTestRunner::class)
class VideoRoomHostSheetsTest : RoomFixture() {

    @Test
    fun ownersCoHostEntryOpensTheLinkMicSheetAndMoreSheetsQualityEntryOpensTheQualitySheet() {
        val video = ownVideoRoom()
        tap(video.findViewById(R.id.fl_video_link_mic))
        val linkMic = shown(video, VideoLinkMicSheet::class.java)
        // The settings need the applications' reply (whether members may apply); offline it opens none.
        tap(linkMic.findViewById(R.id.iv_settings))
        assertTrue(sheets(video, VideoLinkMicSettingsSheet::class.java).isEmpty())
        assertTrue(linkMic.isShown)
        linkMic.dismiss()
        settle(video)

        tap(video.findViewById(R.id.iv_bottom_activity))
        val more = shown(video, LiveBottomActivitySheet2::class.java)
        @Suppress("UNCHECKED_CAST")
        val adapter = more.findViewById<RecyclerView>(R.id.rcl_base_tool).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val items = adapter.javaClass.getMethod("getMData").invoke(adapter) as List<LiveBottomActivitySheet2.SelectItem>
        val at = items.indexOfFirst { it.tag == com.global.resource.R.string.Hiya_effect_level }
        assertTrue("the owner is offered the quality entry", at >= 0)
        val holder = adapter.createViewHolder(more.findViewById(R.id.rcl_base_tool), adapter.getItemViewType(at))
        adapter.bindViewHolder(holder, at)
        tap(holder.itemView)
        val quality = shown(video, LiveVideoQualitySheet::class.java)
        tap(quality.findViewById(R.id.fl_sd))
        tap(quality.findViewById(R.id.tv_confirm))
        assertTrue("confirm closes it", quality.isDismiss)
    }

    @Test
    fun coHostSettingsOpenOnceTheApplicationsReplyTellsWhetherMembersMayApplyAndShowTheScopeTheServerSaved() {
        reply(RoomService.videoApplyMicList, """{"allow_apply":1,"apply_scope":0,"list":[]}""")
        val video = ownVideoRoom()
        tap(video.findViewById(R.id.fl_video_link_mic))
        val linkMic = shown(video, VideoLinkMicSheet::class.java)
        waitFor("the applications reply") { linkMic.findViewById<View>(R.id.tv_empty_title).isShown }
        tapIn(video, linkMic.findViewById(R.id.iv_settings))
        val settings = shown(video, VideoLinkMicSettingsSheet::class.java)
        assertFalse("the link-mic sheet makes way", linkMic.isAdded)
        // Offline the save fails: the mark stays on all audiences.
        tapFailing(settings.findViewById(R.id.tv_fans_only), "the save")
        assertTrue(settings.findViewById<View>(R.id.iv_all_audiences).isShown)
        assertFalse(settings.findViewById<View>(R.id.iv_fans_only).isShown)
        reply(RoomService.linkSetting, """{"allow_apply":1,"apply_scope":1}""")
        tap(settings.findViewById(R.id.tv_fans_only))
        waitFor("the saved scope") { settings.findViewById<View>(R.id.iv_fans_only).isShown }
        assertFalse(settings.findViewById<View>(R.id.iv_all_audiences).isShown)
    }

    @Test
    fun applicationsReplysRefusalIsToldAndTheSettingsStayShut() {
        reply(RoomService.videoApplyMicList, """{"err_msg":"Co-hosting is paused"}""")
        val video = ownVideoRoom()
        tap(video.findViewById(R.id.fl_video_link_mic))
        val linkMic = shown(video, VideoLinkMicSheet::class.java)
        waitFor("the refusal") { ShadowToast.showedToast("Co-hosting is paused") }
        tap(linkMic.findViewById(R.id.iv_settings))
        assertTrue(sheets(video, VideoLinkMicSettingsSheet::class.java).isEmpty())
    }

    @Test
    fun interruptReportThatFailedOfflineIsSentAgainOnTheNextReconnect() {
        val video = ownVideoRoom()
        val manager = video.javaClass.getDeclaredField("videoInterruptManager").apply { isAccessible = true }
            .get(video) as LiveVideoInterruptManager
        Replies.await(RoomService.videoInterrupt) { manager.onNetworkStateChanged(LiveVideoNetworkState.RECONNECTING) }
        val sent = Replies.served(RoomService.videoInterrupt)
        manager.onNetworkStateChanged(LiveVideoNetworkState.GOOD)
        manager.onNetworkStateChanged(LiveVideoNetworkState.RECONNECTING)
        waitFor("the report sent again") { Replies.served(RoomService.videoInterrupt) > sent }
    }

    @Test
    fun videoPkResultMessageShowsTheResultCardWhoseCloseClosesIt() {
        val video = ownVideoRoom()
        push(LiveAction.ACTION_VIDEO_PK_RESULT, """{"room_id":9,"pk_res":{"id":4,"res":1,"rank":[]}}""")
        val result = shown(video, VideoPkResultSheet::class.java)
        assertTrue("no one gave: the empty rank shows", result.findViewById<View>(R.id.ll_empty).isShown)
        tap(result.findViewById(R.id.iv_sheet_close))
        gone(video, result)
    }

    @Test
    fun pkMatchingMessageShowsTheMatchingSheetWhoseStopOpensTheCrossRoomSheetWithItsRuleAndItsInvites() {
        reply(RoomService.videoStartRandomPK, "{}")
        reply(RoomService.videoInvitePKList, """{"list":[{"id":8,"name":"eight"}],"accept_pk":1,"rule":"Most gifts win"}""")
        reply(RoomService.videoInvitePK, "{}")
        val video = ownVideoRoom()
        push(LiveAction.ACTION_VIDEO_PK_MATCH_STATUS, """{"status":1}""")
        val matching = sheetOf(video, LiveBottomRandomPKSheet::class.java)
        tapIn(video, matching.findViewById(R.id.invite_button))
        val cross = sheetOf(video, CrossRoomPkSheet::class.java)
        assertNull("the matching sheet closes", matching.parent)
        // The help shows once the list's reply brings its rule.
        waitFor("the invite list's rule") { cross.findViewById<View>(R.id.iv_help).isShown }
        tap(cross.findViewById(R.id.iv_help))
        val rule = shown(video, CrossRoomPkRuleSheet::class.java)
        assertEquals("Most gifts win", rule.findViewById<TextView>(R.id.tv_rule).text.toString())
        tapIn(video, rule.findViewById(R.id.iv_back))
        assertNull(rule.parent)
        // The list's row, made and bound as the list makes it (the sheet's list isn't laid out here).
        @Suppress("UNCHECKED_CAST")
        val adapter = cross.findViewById<RecyclerView>(R.id.rv_pk_list).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(cross.findViewById(R.id.rv_pk_list), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        tap(holder.itemView.findViewById(R.id.tv_pk))
        val waiting = sheetOf(video, LiveBottomInvitePKSheet::class.java)
        assertEquals("eight", waiting.findViewById<TextView>(R.id.invite_name).text.toString())
    }

    @Test
    fun crossRoomListWithoutRoomsOrRuleShowsItsEmptyStateAndNoHelp() {
        reply(RoomService.videoStartRandomPK, "{}")
        reply(RoomService.videoInvitePKList, """{"list":[],"accept_pk":0,"rule":" "}""")
        val video = ownVideoRoom()
        push(LiveAction.ACTION_VIDEO_PK_MATCH_STATUS, """{"status":1}""")
        tapIn(video, sheetOf(video, LiveBottomRandomPKSheet::class.java).findViewById(R.id.invite_button))
        val cross = sheetOf(video, CrossRoomPkSheet::class.java)
        waitFor("the empty list") { cross.findViewById<View>(R.id.tv_empty).isShown }
        assertFalse("a blank rule: no help", cross.findViewById<View>(R.id.iv_help).isShown)
        assertTrue("accept_pk 0: invites are taken", cross.findViewById<View>(R.id.im_accept_invite).isSelected)
    }

    @Test
    fun runningVideoPksCureEntryShowsTheMedicalTaskAndATapClosesIt() {
        val video = ownVideoRoom(""","pk_info":{"pk_id":4,"status":2,"target_mid":8,"target_video_session_id":81,
            "medical_count_down":60,"medical_desc":{"en":"Send a medical box"}}""")
        waitFor("the cure entry", stepMillis = 100) { sheets(video, LiveExtendItemPKCureLayout::class.java).any { it.isShown } }
        tap(sheets(video, LiveExtendItemPKCureLayout::class.java).first { it.isShown })
        val task = shown(video, PkCureTaskInfoSheet::class.java)
        assertEquals("Send a medical box", task.findViewById<TextView>(R.id.tv_content).text.toString())
        tapIn(video, task)
        assertNull(task.parent)
    }
}
