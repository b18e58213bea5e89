/*
 * Declares the Retrofit POST endpoints that GameApi calls, each taking a JSONObject body and
 * returning an RxJava 1 Observable of its response type. The paths are const vals in the companion
 * because Kotlin annotation arguments must be compile-time constants.
 */
package com.global.live.api.game

import com.global.live.json.EmptyJson
import com.global.live.json.game.GameBannerJson
import com.global.live.json.game.GameEntrancesDataJson
import com.global.base.json.game.GameMatchJson
import com.global.base.json.game.GameSpecialEmojiJson
import com.global.live.json.game.IsOfficeGameJson

import java.util.ArrayList

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface GameService {

    /**
     * Each path starts with a slash, which Retrofit resolves against the host of the base URL and
     * which drops any path the base URL has.
     */
    companion object {
        const val game_list = "/gamestore/common/banner_list"//游戏列表
        const val invite_inter_game = "/gamestore/common/player_invite"//邀请用户入局
        const val accept_inter_game = "/gamestore/ludo/player_join"//用户加入邀请入局
        const val offical_game_room = "/gamestore/common/is_official_room" //当前房间是否是官方游戏房
        const val game_entrances = "/gamestore/common/official_entrances_v2" //游戏入口
        /**
         * Both quickMatch and commonQuickMatch in GameApi post here.
         */
        const val commonQuickMatch = "/gamestore/common/quick_match"
        const val send_emoji_prop = "/gamestore/common/send_emoji_prop"
        const val setCoinsNumInfo = "/gamestore/common/set_coins_num_info"
    }

    @POST(game_list)
    fun get_game_list(@Body json: JSONObject?): Observable<ArrayList<GameBannerJson>>

    @POST(invite_inter_game)
    fun invite_inter_game(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(accept_inter_game)
    fun accept_inter_game(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(offical_game_room)
    fun is_offical_game_room(@Body json: JSONObject?): Observable<IsOfficeGameJson>

    @POST(game_entrances)
    fun gameEntrances(@Body json: JSONObject?): Observable<GameEntrancesDataJson>

    @POST(commonQuickMatch)
    fun commonQuickMatch(@Body json: JSONObject?): Observable<GameMatchJson>

    @POST(send_emoji_prop)
    fun send_emoji_prop(@Body json: JSONObject): Observable<GameSpecialEmojiJson>

    /*
    设置金币数量信息
     */
    @POST(setCoinsNumInfo)
    fun setCoinsNumInfo(@Body json: JSONObject): Observable<EmptyJson>
}
