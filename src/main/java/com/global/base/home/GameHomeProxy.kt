package com.global.base.home

import android.view.View
import com.global.base.home.hometabv3.HomeTabV3BaseFragment
import com.global.base.json.live.FeedFriendRoomJson
import com.global.base.json.live.RelationRoomJson
import com.global.base.json.live.RoomJson
import com.global.live.base.adapter.BaseViewHolder

/**
 * Hooks through which a game module may put its own home tabs and room holders in place of the
 * default ones. Each is null until a module sets it, and a null hook keeps the default.
 */
object GameHomeProxy {

    @JvmField
    var gameSquareTabFragment: (() -> HomeTabV3BaseFragment)? = null

    @JvmField
    var gameFriendTabFragment: (() -> HomeTabV3BaseFragment)? = null

    @JvmField
    var gameHotRoomDoubleHolder: ((View) -> BaseViewHolder<RoomJson>)? = null

    @JvmField
    var gameHotRoomSingleHolder: ((View) -> BaseViewHolder<RoomJson>)? = null

    @JvmField
    var gameHotMyAttentionHolder: ((View) -> BaseViewHolder<RelationRoomJson?>)? = null

    @JvmField
    var gameFriendRoomHolder: ((View) -> BaseViewHolder<FeedFriendRoomJson>)? = null

    /** Makes the style proxy that the main screen hands its tab background to. */
    @JvmField
    var gameMainActivityProxy: (() -> IMainActivityStyleProxy)? = null

    fun getGameMainActivityProxy(): (() -> IMainActivityStyleProxy)? = gameMainActivityProxy
}
