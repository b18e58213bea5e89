/*
 * Sends IPCType-coded string messages to the game process through IPCInstance, and rebuilds room
 * state from a JSON string. setRoomData parses a RoomDetailJson and stores it in RoomInstance. It
 * fills GameService's ext from that room when ext is unset, then joins the room with ext parsed as
 * JSON.
 */
package com.global.live.process

import com.global.base.json.live.RoomDetailJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.BaseRoomInstance
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONObject

object SyncUtils {
    fun syncToken() {
    }

    fun syncRoomData(roomDetailJson: RoomDetailJson) {
        // A null serialisation result is sent as an empty string, so the payload is never null.
        IPCInstance.getInstance().sendGameMsg(IPCType.SYNC_ROOM_INSTANCE,MoshiUtils.toJSONString(roomDetailJson)?:"")
    }

    fun closeGame(data:String){
        IPCInstance.getInstance().sendGameMsg(IPCType.CLOSE_GAME_PROCESS,data)
    }

    fun closeGameOnly(){
        val jsonObj = JSONObject()
        jsonObj.put("only_close",true)
        // The payload is the one-key JSON object {"only_close":true}.
        closeGame(jsonObj.toString())
    }

    fun openVideo(data: String){
        IPCInstance.getInstance().sendGameMsg(IPCType.GAME_VIDEO_PROCESS, data)
    }

    fun setOtherProcessNetProxyIPC(data: String) {
        IPCInstance.getInstance().sendGameMsg(IPCType.SET_GAME_NET_PROXY, data)
    }

    fun setRoomData(roomData:String){
        try {
            val roomDetailJson = MoshiUtils.parseObject(roomData, RoomDetailJson::class.java)!!

            RoomInstance.getInstance().setData(MoshiUtils.parseObject(roomData, RoomDetailJson::class.java)!!)

            // The room's own ext is used only when GameService has no ext or an empty one; a
            // non-empty ext already set takes precedence.
            if (GameService.getExt()==null || GameService.getExt()!!.length <=0){
                GameService.setExt(roomDetailJson.ext)
            }

            // join receives null instead of a JSONObject when ext is still null or empty.
            val extObj: JSONObject? = if (GameService.getExt() != null && GameService.getExt()!!.isNotEmpty()) JSONObject(GameService.getExt()!!) else null
            (RoomInstance.getInstance() as BaseRoomInstance).join(extObj,false, roomDetailJson.sdk_type,false)
        }catch (e :Exception){
            // Any parse, null-assertion or join failure is logged along with whether ext was null,
            // and is otherwise swallowed.
            XLLog.d("TAG_TEST","1-"+(GameService.getExt()==null)+"-"+e.message)
        }

    }
}
