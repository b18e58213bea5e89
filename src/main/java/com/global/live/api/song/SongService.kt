/*
 * Declares the song requests for Retrofit. SongApi builds every JSON body and returns these
 * Observables unchanged.
 */
package com.global.live.api.song

import com.global.live.json.EmptyJson
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/** The room song requests (play list, song PK and rush rounds): a JSON body each, posted to /live/song/<name>. */
interface SongService {
    @POST("/live/song/heartbeat")
    fun heartbeat(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/delete_list")
    fun deleteList(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/rush_end")
    fun rushEnd(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/pk_song_finish")
    fun pkSongFinish(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/end")
    fun end(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/pk_skip_song")
    fun pkSkipSong(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/singer_score")
    fun singerScore(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/singer_sing_ratio")
    fun singerSingRatio(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * pk_song_enable_set and rush_song_enable_set get room_id and status from SongApi, with 1 for
     * on and 0 for off.
     */
    @POST("/live/song/pk_song_enable_set")
    fun pkSongEnableSet(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/song/rush_song_enable_set")
    fun rushSongEnableSet(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * This is the only call here with a typed reply. The path is singer_mission_entrance even
     * though the method name adds Center, and SongApi posts it an empty {} body.
     */
    @POST("/live/song/singer_mission_entrance")
    fun singerMissionCenterEntrance(@Body json: JSONObject): Observable<SingerMissionEntranceJson>
}
