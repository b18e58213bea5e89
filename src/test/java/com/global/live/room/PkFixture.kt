package com.global.live.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.json.PkConfigJson
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.view.RoomRandomPkView
import com.global.live.utils.moshi.MoshiUtils
import org.junit.After

/** The room tests of PK: PK on in the live config (off after each test), the owner's PK menu and invite list. */
open class PkFixture : RoomFixture() {

    @After
    fun pkOff() {
        LiveConfig.liveConfig.pk_config = null
    }

    /** Room 7 with PK on in the live config (the PK durations of its reply's holder). */
    fun roomWithPk(owner: Long = 1L, roomInfo: String = "", extra: String = ""): LiveRoomActivity {
        LiveConfig.liveConfig.pk_config = MoshiUtils.parseObject("""{"duration_list":[60,300],"default_duration":60}""", PkConfigJson::class.java)
        val room = joinedRoom(owner = owner, roomInfo = roomInfo, extra = extra)
        // The bottom bar is inflated off the main thread and may come after the join's room data: the
        // heartbeat's room reply (taken in as RoomHeartManager takes it) sets the PK entry up.
        instance.update(instance.roomDetailJson, true)
        idle()
        return room
    }

    /** The owner's PK button, then its menu's cross-room entry (the PK sheet). */
    fun pkMenuRoomEntry(room: LiveRoomActivity) {
        tap(room.findViewById(R.id.iv_pk))
        tapIn(room, sheetOf(room, LiveBottomPKSheet::class.java).findViewById(R.id.im_room_pk))
    }

    /** The PK button on the first row of the PK sheet's invite list, whose reply lists member 8. */
    fun invitePk(room: LiveRoomActivity): View {
        reply(RoomService.invitePKList, """{"list":[{"id":8,"name":"eight"}],"accept_pk":1}""")
        pkMenuRoomEntry(room)
        val list = find(find(sheetOf(room, RoomPkSheet::class.java), RoomRandomPkView::class.java)!!, RecyclerView::class.java)!!
        waitFor("the invite list") { (list.adapter?.itemCount ?: 0) > 0 }
        return row(list).findViewById(R.id.tv_pk)
    }

    /** The owner's PK invite to member 8, taken by the server: the waiting sheet. */
    fun inviteTaken(room: LiveRoomActivity): LiveBottomInvitePKSheet {
        reply(RoomService.invitePK, "{}")
        tap(invitePk(room))
        return sheetOf(room, LiveBottomInvitePKSheet::class.java)
    }

    /** The list's first row, made and bound as the list makes it (the sheets' lists aren't laid out here). */
    fun row(list: RecyclerView): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }
}
