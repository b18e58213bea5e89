package com.global.live.utils.moshi

import android.os.Handler
import android.os.Looper
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.live.room.utils.LiveAction
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executors

/** Unpacks a merged room message (LiveAction.ACTION_MERGE_MSG) off the main thread. */
object MoshiListUtils {

    /**
     * One message of the merge. msgJson is set only where the merge step has already parsed the
     * message; the others keep their raw data for the room's full message path.
     */
    class MergedMsg(
        var type: Int? = null,
        var data: String? = null,
        var s_t: Long? = null,
        var msgJson: MsgJson? = null
    )

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * data: {"list":[{"type":..., "data":..., "s_t":...}, ...]}, in the order sent. The callback
     * runs on the main thread with the messages, the room info of the last message that carries
     * one (room_info_msg), and the last birthday like (BIRTHDAY_ROOM_LIKE, kept out of the list).
     * Unparsable text gives no callback.
     */
    fun parseAsyncList(
        data: String?,
        callback: (list: List<MergedMsg>, roomInfoMsg: RoomInfoMsgJson?, birthdaysLikeMsg: BirthdayLikeMsgJson?) -> Unit
    ) {
        if (data.isNullOrEmpty()) return
        executor.execute {
            val array = try {
                JSONObject(data).optJSONArray("list")
            } catch (e: JSONException) {
                null
            } ?: return@execute
            val list = ArrayList<MergedMsg>()
            var roomInfo: RoomInfoMsgJson? = null
            var birthdayLike: BirthdayLikeMsgJson? = null
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val type = item.optInt("type")
                // An object or array payload is handed on as its JSON text.
                val raw = item.opt("data")?.takeIf { it != JSONObject.NULL }?.toString()
                if (type == LiveAction.BIRTHDAY_ROOM_LIKE) {
                    if (raw != null) MoshiUtils.parseObject(raw, BirthdayLikeMsgJson::class.java)?.let { birthdayLike = it }
                    continue
                }
                if (raw != null && raw.contains("\"room_info_msg\"")) {
                    MoshiUtils.parseObject(raw, MsgJson::class.java)?.room_info_msg?.let { roomInfo = it }
                }
                list.add(MergedMsg(type, raw, item.optLong("s_t")))
            }
            val info = roomInfo
            val like = birthdayLike
            mainHandler.post { callback(list, info, like) }
        }
    }
}
