/*
 * Builds a JSONObject body for each GameService endpoint and returns that service's Observable,
 * creating the service lazily through HttpEngine2 on first use. Two methods read the current room
 * from the RoomInstance singleton at call time instead of taking it as an argument, so their
 * bodies depend on what that singleton holds when they run. quickMatch and commonQuickMatch post
 * to the same endpoint but differ in how they type from and is_new. A null argument drops out of
 * the body, because org.json removes a key put with null.
 */
package com.global.live.api.game

import com.global.live.json.EmptyJson
import com.global.live.json.game.GameBannerJson
import com.global.live.json.game.GameEntrancesDataJson
import com.global.base.json.game.GameMatchJson
import com.global.base.json.game.GameSpecialEmojiJson
import com.global.live.json.game.InviteEnterGameJson
import com.global.live.json.game.IsOfficeGameJson
import com.global.live.ui.live.RoomInstance
import com.solvevio.network.HttpEngine2

import java.util.ArrayList

import org.json.JSONObject

import rx.Observable

class GameApi {

    /**
     * Built once on first use and shared by every method below.
     */
    private val gameService by lazy {
        HttpEngine2.createAPI(GameService::class.java)
    }

    /**
     *  邀请指定用户入局
     */
    fun invite_inter_game(mes: InviteEnterGameJson?): Observable<EmptyJson> {
        // A null mes makes every value null, so the body goes out as an empty object; otherwise
        // any field that is null on mes is left out on its own.
        val json = JSONObject()
        json.put("game_id", mes?.game_id)
        json.put("round_id", mes?.round_id)
        json.put("room_id", mes?.room_id)
        json.put("mid", mes?.mid)
        json.put("type", mes?.type)
        json.put("invite_id", mes?.invite_id)
        return gameService.invite_inter_game(json)
    }

    /**
     *  被邀请用户接受入局
     */
    fun accept_inter_game(mes: InviteEnterGameJson?): Observable<EmptyJson> {
        // Sends only game_id, round_id, room_id and mid; the type and invite_id carried by the
        // same InviteEnterGameJson are not forwarded.
        val json = JSONObject()
        json.put("game_id", mes?.game_id)
        json.put("round_id", mes?.round_id)
        json.put("room_id", mes?.room_id)
        json.put("mid", mes?.mid)
        return gameService.accept_inter_game(json)
    }

    /**
     * 获取小游戏列表
     */
    fun get_game_list(): Observable<ArrayList<GameBannerJson>> {
        val json = JSONObject()
        return gameService.get_game_list(json)
    }

    /**
     * 当前房间是否是官方游戏房
     */
    fun is_offical_game_room(): Observable<IsOfficeGameJson> {
        val json = JSONObject()
        // roomId is read from the singleton at the moment of the call, so the request names
        // whatever room RoomInstance holds then.
        json.put("room_id", RoomInstance.getInstance().roomId)
        return gameService.is_offical_game_room(json)
    }

    /**
     * 游戏入口和对应banner
     */
    fun gameEntrances(game_tag: String? = null): Observable<GameEntrancesDataJson> {
        val json = JSONObject()
        // With game_tag null the body is an empty object.
        json.put("game_tag", game_tag)
        return gameService.gameEntrances(json)
    }

    /**
     * The game tab's quick start: from is the entry's number, withGuide whether the new-user
     * guide is showing (sent as is_new, as the other quick matches do).
     */
    fun quickMatch(game_id: Long?, from: Int, withGuide: Boolean): Observable<GameMatchJson> {
        // Posts to the same endpoint as commonQuickMatch, but from goes out as an Int, and is_new
        // is always present because withGuide is a non-null Boolean.
        val json = JSONObject()
        json.put("game_id", game_id)
        json.put("from", from)
        json.put("is_new", withGuide)
        return gameService.commonQuickMatch(json)
    }

    /**
     * 快速匹配
     */
    fun commonQuickMatch(game_id: Long?,
                         game_tag: String? = null,
                         from: String? = null,
                         currency_mode: Int? = null,
                         is_new: Boolean? = null): Observable<GameMatchJson> {
        // Here from is a String and is_new is nullable, so a call with only game_id sends game_id
        // alone.
        val json = JSONObject()
        json.put("game_id", game_id)
        json.put("from", from)
        json.put("game_tag", game_tag)
        json.put("currency_mode", currency_mode)
        json.put("is_new", is_new)
        return gameService.commonQuickMatch(json)
    }

    /**
     * 游戏内发送表情道具，game_tag 取当前房间的
     */
    fun send_emoji_prop(emoji_prop_id: Long?,
                        room_id: Long?,
                        to_mid: Long?,
                        rcFrom: Int,
                        rcQuick: Boolean? = null): Observable<GameSpecialEmojiJson> {
        val json = JSONObject()
        // If RoomInstance has no roomJson, the game_tag key is omitted.
        json.put("game_tag", RoomInstance.getInstance().roomJson?.game_tag)
        json.put("emoji_prop_id", emoji_prop_id)
        json.put("room_id", room_id)
        json.put("to_mid", to_mid)
        json.put("rc_from", rcFrom)
        // A null rcQuick becomes true, the same default gameGoto uses in FamilyApi.
        json.put("rc_quick", rcQuick ?: true)
        return gameService.send_emoji_prop(json)
    }

    /**
     * 设置金币数量信息
     */
    fun setCoinsNumInfo(game_tag: String?, from: String? = null): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("game_tag", game_tag)
        json.put("from", from)
        return gameService.setCoinsNumInfo(json)
    }
}
