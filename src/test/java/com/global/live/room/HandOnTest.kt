package com.global.live.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.json.PkConfigJson
import com.global.live.ui.live.sheet.LiveBottomAcceptPKSheet
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.view.RoomRandomPkView
import com.global.live.utils.moshi.MoshiUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Parts that only a message hands on, reached in a joined room the way the program reaches them.
 */
@RunWith(RobolectricTestRunner::class)
class HandOnTest : RoomFixture() {

    @After
    fun pkOff() {
        LiveConfig.liveConfig.pk_config = null
    }

    /** The owner's PK invite to member 8 is taken: the waiting sheet is up. */
    private fun waitingForInvite(): Pair<LiveRoomActivity, LiveBottomInvitePKSheet> {
        LiveConfig.liveConfig.pk_config = MoshiUtils.parseObject("""{"duration_list":[60],"default_duration":60}""", PkConfigJson::class.java)
        val room = joinedRoom(owner = 1L)
        instance.update(instance.roomDetailJson, true)
        idle()
        reply(RoomService.invitePKList, """{"list":[{"id":8,"name":"eight"}],"accept_pk":1}""")
        reply(RoomService.invitePK, "{}")
        tap(room.findViewById(R.id.iv_pk))
        tapIn(room, sheetOf(room, LiveBottomPKSheet::class.java).findViewById(R.id.im_room_pk))
        val list = find(find(sheetOf(room, RoomPkSheet::class.java), RoomRandomPkView::class.java)!!, RecyclerView::class.java)!!
        waitFor("the invite list") { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        tap(holder.itemView.findViewById(R.id.tv_pk))
        return room to sheetOf(room, LiveBottomInvitePKSheet::class.java)
    }

    @Test
    fun aRefusedPkInviteTurnsTheWaitingSheetToRefusedWithTheServersReasonWhenItGivesOne() {
        val (room, waiting) = waitingForInvite()
        val time = waiting.findViewById<TextView>(R.id.invite_time)
        push(LiveAction.ACTION_PK_ROOM_REFUSE, """{"invite_id":3,"member":{"id":8}}""")
        waitFor("the refusal") { time.text.toString() == room.getString(com.global.resource.R.string.Refuse_Invite) }
        assertEquals(View.INVISIBLE, waiting.findViewById<View>(R.id.tv_wait_accept_invite).visibility)
        assertEquals(room.getString(com.global.resource.R.string.ok), waiting.findViewById<TextView>(R.id.invite_button).text.toString())
        push(LiveAction.ACTION_PK_ROOM_REFUSE, """{"invite_id":3,"tip":"Busy now"}""")
        waitFor("the server's reason") { time.text.toString() == "Busy now" }
    }

    @Test
    fun anotherRoomsPkInviteShowsTheAcceptSheetWhoseRefusalClosesItOnlyOnceTheServerTakesIt() {
        val room = joinedRoom(owner = 1L)
        push(LiveAction.ACTION_INVITE_JOIN_PK, """{"invite_id":5,"invite_member":{"id":8,"name":"eight"},"type":0}""")
        val accept = sheetOf(room, LiveBottomAcceptPKSheet::class.java)
        assertEquals("eight", accept.findViewById<TextView>(R.id.invited_name).text.toString())
        // Offline the refusal fails: a toast, and the sheet stays for another answer.
        val toasts = ShadowToast.shownToastCount()
        tap(accept.findViewById(R.id.refuse_button))
        waitFor("the refusal to fail") { ShadowToast.shownToastCount() > toasts }
        settle(room)
        assertTrue(accept.isAdded)
        reply(RoomService.reportPKInvite, "{}")
        tap(accept.findViewById(R.id.refuse_button))
        waitFor("the sheet to close", stepMillis = 100) { accept.parent == null }
    }
}
