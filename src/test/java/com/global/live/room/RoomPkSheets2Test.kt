package com.global.live.room

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RoomDetailJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveVideoQualitySheet
import com.global.live.ui.live.sheet.linkmic.VideoLinkMicSettingsSheet
import com.global.live.ui.live.sheet.linkmic.VideoLinkMicSheet
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video room's host sheets: its co-host (link-mic) entry and its more sheet's quality entry. */
@RunWith(RobolectricTestRunner::class)
class RoomPkSheets2Test : RoomFixture() {

    /** Video room 9 owned by member 1, entered as the switch manager enters it: room data first, then the screen. */
    private fun ownVideoRoom(): LiveVideoRoomActivity {
        TestApp.signIn("video-room-test")
        online()
        // The owner goes live once the camera and microphone are granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = main()
        val detail = MoshiUtils.parseObject(
            """{"room_id":9,"room_info":{"room_id":9,"type":2,"mid":1,"member":{"id":1},"video_room_id":90,"video_session_id":91}}""",
            RoomDetailJson::class.java
        )!!
        OpenRoomUtils.applyRoomData(detail)
        LiveVideoRoomActivity.openJoinedRoom(main, 90L, 91L, "test")
        val video = startNext(main, LiveVideoRoomActivity::class.java)
        waitFor("the video room's content", stepMillis = 200) { video.findViewById<View>(R.id.live_video_content)?.isShown == true }
        settle(video)
        return video
    }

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
}
