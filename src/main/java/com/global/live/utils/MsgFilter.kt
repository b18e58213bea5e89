/*
 * Reports whether a live-room message of a given action type matches a filter list, using the room
 * state read from the RoomInstance singleton on every call. Game rooms are checked against one
 * fixed list of types. Party rooms whose clear flag is set are checked against a second list
 * through filterClearScreen. All other rooms match nothing. Because nothing is cached, the answer
 * changes as soon as RoomInstance's flags change, even for a type that was checked moments
 * earlier.
 */
package com.global.live.utils

import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance

object MsgFilter {
    /**
     * The game-room test comes first, so a room flagged as both game and party uses the game list
     * and never reaches the clear-screen list.
     */
    fun filterMsg(type: Int): Boolean {
        return if (!RoomInstance.getInstance().isGameRoom) {
            if (RoomInstance.getInstance().isPartyRoom) {
                // Clear mode is consulted only for party rooms; a non-party room with isRoomClear
                // set still falls through to false.
                if (RoomInstance.getInstance().isRoomClear) {
                    return filterClearScreen(type)
                }
            }
            // Reached by every non-game room that is not a cleared party room, so any type, known
            // or unknown, returns false there.
            return false
        } else {
            // The game list overlaps the clear-screen list but is not the same. It adds the PK,
            // wheel, props, invite and mission-complete actions and leaves out plain gift, bullet
            // and emoji types. For example, ACTION_GIFT returns false in a game room but true in a
            // cleared party room.
            return type == LiveAction.ACTION_RED_PACKET ||
                    type == LiveAction.ACTION_SUPER_RED_PACKET ||
                    type == LiveAction.ACTION_COFFER ||
                    type == LiveAction.ACTION_COFFER_HIDE ||
                    type == LiveAction.ACTION_FLY_BULLET ||
                    type == LiveAction.ACTION_FLY_GENER_BULLET ||
                    type == LiveAction.ACTION_GUIZU_NOTIFT ||
                    type == LiveAction.ACTION_WORLD_RED_PACKET ||
                    type == LiveAction.ACTION_TASK_REFRESH ||
                    type == LiveAction.ACTION_PK_RESULT ||
                    type == LiveAction.ACTION_ROCKET_BOX ||
                    type == LiveAction.ACTION_ROCKET_UPDATE ||
                    type == LiveAction.关注消息 ||
                    type == LiveAction.SHARE_ROOM_GROUP ||
                    type == LiveAction.ACTION_PK_ROOM_RESULT ||
                    type == LiveAction.ACTION_INVITE_SUCCESSED ||
                    type == LiveAction.ACTION_PK_ROOM_REFUSE ||
                    type == LiveAction.ACTION_PK_FIRST_BLOOD ||
                    type == LiveAction.ACTION_PK_MEDICALBOX_START ||
                    type == LiveAction.ACTION_PK_BOMB ||
                    type == LiveAction.ACTION_PK_DRINKS ||
                    type == LiveAction.ACTION_PK_MEDICALBOX_RES ||
                    type == LiveAction.ACTION_PK_ACCEPT_OTHER ||
                    type == LiveAction.ACTION_PK_REFUSE_OTHER ||
                    type == LiveAction.ACTION_PK_SEND_REQUEST ||
                    type == LiveAction.ACTION_PK_CANCEL ||
                    type == LiveAction.ACTION_PK_NO_DISPOSE ||
                    type == LiveAction.ACTION_PK_MATCH ||
                    type == LiveAction.ACTION_PROPS ||
                    type == LiveAction.ACTION_WHEEL_CREATE ||
                    type == LiveAction.ACTION_WHEEL_START ||
                    type == LiveAction.ACTION_WHEEL_JOIN ||
                    type == LiveAction.ACTION_WHEEL_STOP ||
                    type == LiveAction.ACTION_BOX ||
                    type == LiveAction.ACTION_WORLD_PUSH ||
                    type == LiveAction.ACTION_GIFT_BADGE_MESSAGE ||
                    type == LiveAction.ACTION_BOX_BULLET ||
                    type == LiveAction.ACTION_WHEEL_PUSH ||
                    type == LiveAction.ACTION_LUCKY_WHEEL ||
                    type == LiveAction.ACTION_BULLET_NEW_GIFT ||
                    type == LiveAction.ACTION_ROOM_UPGRADE ||
                    type == LiveAction.ACTION_INVITE_JOIN_PK ||
                    type == LiveAction.ACIONT_PROFILE_GUIDE
                    || type == LiveAction.ACTION_MISSION_COMPLETE
                    || type == LiveAction.ACTION_GET_ARI_SHARE
                    || type == LiveAction.ACTION_ARI_SHARE_BROADCAST
                    || type == LiveAction.ACTION_LUCKLY_GAME_BANNER
                    || type == LiveAction.ACTION_INFLUENCE_PEOPLE_LUCKY_BAG

        }
    }

    /**
     * Depends only on the type and checks no room state itself. Called directly, it gives the
     * clear-screen answer whatever room is active, and it returns false for any type not in the
     * list.
     */
    fun filterClearScreen(type: Int): Boolean {
        return type == LiveAction.ACTION_RED_PACKET ||
                type == LiveAction.ACTION_SUPER_RED_PACKET ||
                type == LiveAction.ACTION_COFFER ||
                type == LiveAction.ACTION_COFFER_HIDE ||
                type == LiveAction.ACTION_FLY_BULLET ||
                type == LiveAction.ACTION_FLY_GENER_BULLET ||
                type == LiveAction.ACTION_GUIZU_NOTIFT ||
                type == LiveAction.ACTION_GIFT_REMAIN ||
                type == LiveAction.ACTION_WORLD_RED_PACKET ||
                type == LiveAction.ACTION_TASK_REFRESH ||
                type == LiveAction.ACTION_ROCKET_BOX ||
                type == LiveAction.ACTION_ROCKET_UPDATE ||
                type == LiveAction.关注消息 ||
                type == LiveAction.SHARE_ROOM_GROUP ||
                type == LiveAction.ACTION_GIFT_ALL ||
                type == LiveAction.ACTION_GIFT_NOTIFY ||
                type == LiveAction.ACTION_GIFT ||
                type == LiveAction.ACTION_BOX ||
                type == LiveAction.ACTION_BULLET ||
                type == LiveAction.ACTION_BULLET_LINK ||
                type == LiveAction.ACTION_BULLET_WELCOME ||
                type == LiveAction.ACTION_BULLET_THANK_EMOJI ||
                type == LiveAction.ACTION_BULLET_FOLLOW_SUCCESS ||
                type == LiveAction.ACTION_BULLET_WELCOME_INVITE ||
                type == LiveAction.ACTION_BULLET_WELCOM_NEW ||
                type == LiveAction.ACTION_EMOJI ||
                type == LiveAction.ACTION_WORLD_PUSH ||
                type == LiveAction.ACTION_GIFT_BADGE_MESSAGE ||
                type == LiveAction.ACTION_BOX_BULLET ||
                type == LiveAction.ACTION_WHEEL_PUSH ||
                type == LiveAction.ACTION_LUCKY_WHEEL ||
                type == LiveAction.ACTION_BULLET_NEW_GIFT ||
                type == LiveAction.ACTION_ROOM_UPGRADE ||
                type == LiveAction.ACIONT_PROFILE_GUIDE ||
                type == LiveAction.ACTION_GIFT_RECV ||
                type == LiveAction.ACTION_GET_ARI_SHARE ||
                type == LiveAction.ACTION_ARI_SHARE_BROADCAST ||
                type == LiveAction.ACTION_LUCKLY_GAME_BANNER ||
                type == LiveAction.ACTION_INFLUENCE_PEOPLE_LUCKY_BAG

    }
}
