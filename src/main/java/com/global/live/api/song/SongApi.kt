/*
 * Turns the sing room's typed calls into JSON bodies for SongService. Each method puts its
 * arguments into a fresh JSONObject and returns the service's Observable untouched, so subscribing
 * and error handling stay with the caller. The only state is the lazily built service, which all
 * methods of one SongApi share. Every call except singerMissionCenterEntrance carries room_id,
 * songs are named by sid, and rush rounds are named by rush_id with round.
 */
package com.global.live.api.song

import com.global.live.json.EmptyJson
import com.solvevio.network.HttpEngine2
import org.json.JSONObject
import rx.Observable

/** Wraps SongService: named arguments become the JSON body (a null value leaves its key out). */
class SongApi {

    /**
     * Built by HttpEngine2.createAPI on first use and then reused. Kotlin's lazy locks that first
     * build, so concurrent callers share one instance.
     */
    private val songService by lazy {
        HttpEngine2.createAPI(SongService::class.java)
    }

    /** is_rush: 1 while a rush round is open. */
    fun heartbeat(room_id: Long?, is_rush: Int?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("is_rush", is_rush)
        return songService.heartbeat(json)
    }

    /** The singer mission centre's entry for this user. */
    fun singerMissionCenterEntrance(): Observable<SingerMissionEntranceJson> =
        songService.singerMissionCenterEntrance(JSONObject())

    fun deleteList(mid: Long?, room_id: Long?, sid: Long?, kind: Int?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("mid", mid)
        json.put("room_id", room_id)
        json.put("sid", sid)
        json.put("kind", kind)
        return songService.deleteList(json)
    }

    /**
     * rushEnd and singerSingRatio both send rush_id and round, so a rush round is named by the
     * pair. For example, rush 3 round 2 goes out as "rush_id":3,"round":2.
     */
    fun rushEnd(room_id: Long?, rush_id: Long?, round: Long?, reason: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("rush_id", rush_id)
        json.put("round", round)
        json.put("reason", reason)
        return songService.rushEnd(json)
    }

    fun pkSongFinish(room_id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        return songService.pkSongFinish(json)
    }

    fun end(room_id: Long?, sid: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("sid", sid)
        return songService.end(json)
    }

    fun pkSkipSong(mid: Long?, room_id: Long?, sid: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("mid", mid)
        json.put("room_id", room_id)
        json.put("sid", sid)
        return songService.pkSkipSong(json)
    }

    fun singerScore(room_id: Long?, sid: Long?, scores: JSONObject?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("sid", sid)
        // scores is nested as an object under the key scores, and a null value leaves the key out.
        json.put("scores", scores)
        return songService.singerScore(json)
    }

    fun singerSingRatio(room_id: Long?, sid: Long?, rush_id: Long?, round: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("sid", sid)
        json.put("rush_id", rush_id)
        json.put("round", round)
        return songService.singerSingRatio(json)
    }

    /** status: 1 turns song PK on, 0 off. */
    fun pkSongEnableSet(room_id: Long?, status: Int?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("status", status)
        return songService.pkSongEnableSet(json)
    }

    /** status: 1 turns the rush game on, 0 off. */
    fun rushSongEnableSet(room_id: Long?, status: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        // status is a Long here but an Int in pkSongEnableSet. put takes both as objects, and a
        // value of 1 is written as 1 either way.
        json.put("status", status)
        return songService.rushSongEnableSet(json)
    }
}
