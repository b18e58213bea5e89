/*
 * Decides whether an incoming room message type should be flagged, based on the current room held
 * by RoomInstance. filterMsg returns true for a fixed set of LiveAction types only when the room
 * is a game room. In any other room it returns false for every type, and in a game room any type
 * not listed also gets false.
 */
package com.global.live.ui.live.utils

import com.global.live.ui.live.RoomInstance

object MsgFilter {

    /**
     * Returns true when the type is flagged and false when it passes through.
     */
    fun filterMsg(type: Int) : Boolean {
        // This check runs first, so outside a game room no type is ever flagged, whatever the
        // lists below contain.
        if (!RoomInstance.getInstance().isGameRoom) {
            return false
        }

        // This grouped check and each of the single-type checks below all return true, so their
        // order has no effect; adding a type to any one of them gives the same result.
        if (type == LiveAction.ACTION_RED_PACKET
            || type == LiveAction.ACTION_COFFER
            || type == LiveAction.ACTION_COFFER_HIDE
            || type == LiveAction.ACTION_FLY_BULLET
            || type == LiveAction.ACTION_FLY_GENER_BULLET
            || type == LiveAction.ACTION_GUIZU_NOTIFT
            || type == LiveAction.ACTION_GIFT_REMAIN
            || type == LiveAction.ACTION_WORLD_RED_PACKET
            || type == LiveAction.ACTION_TASK_REFRESH
            || type == LiveAction.ACTION_PK_RESULT
            || type == LiveAction.ACTION_ROCKET_BOX
            || type == LiveAction.ACTION_ROCKET_UPDATE
            || type == LiveAction.关注消息
            || type == LiveAction.SHARE_ROOM_GROUP
            || type == LiveAction.ACTION_PK_ROOM_RESULT
            || type == LiveAction.ACTION_INVITE_SUCCESSED
            || type == LiveAction.ACTION_PK_ROOM_REFUSE
            || type == LiveAction.ACTION_PK_FIRST_BLOOD
            || type == LiveAction.ACTION_PK_MEDICALBOX_START
            || type == LiveAction.ACTION_PK_BOMB
            || type == LiveAction.ACTION_PK_DRINKS
            || type == LiveAction.ACTION_PK_MEDICALBOX_RES
            || type == LiveAction.ACTION_PK_ACCEPT_OTHER
            || type == LiveAction.ACTION_PK_REFUSE_OTHER
            || type == LiveAction.ACTION_PK_SEND_REQUEST
            || type == LiveAction.ACTION_PK_CANCEL
            || type == LiveAction.ACTION_PK_NO_DISPOSE
            || type == LiveAction.ACTION_PK_MATCH
            || type == LiveAction.ACTION_PROPS
            || type == LiveAction.ACTION_GIFT_ALL
            || type == LiveAction.ACTION_GIFT_NOTIFY) {
            return true
        }

        // The gift and turntable types are tested separately but lead to the same outcome as the
        // grouped list above.
        if (type == LiveAction.ACTION_GIFT) {
            return true
        }

        if (type == LiveAction.ACTION_TURNTABLE_CREATE
            || type == LiveAction.ACTION_TURNTABLE_START
            || type == LiveAction.ACTION_TURNTABLE_JOIN
            || type == LiveAction.ACTION_TURNTABLE_STOP) {
            return true
        }

        if (type == LiveAction.ACTION_BOX) {
            return true
        }

        if (type == LiveAction.ACTION_WORLD_PUSH) {
            return true
        }

        if (type == LiveAction.ACTION_BOX_BULLET) {
            return true
        }

        if (type == LiveAction.ACTION_TURNTABLE_PUSH) {
            return true
        }

        if (type == LiveAction.ACTION_LUCKY_TURNTABLE) {
            return true
        }

        if (type == LiveAction.ACTION_BULLET_NEW_GIFT) {
            return true
        }

        if (type == LiveAction.ACTION_ROOM_UPGRADE) {
            return true
        }

        if (type == LiveAction.ACTION_GIFT_RECV) {
            return true
        }

        if (type == LiveAction.ACTION_INVITE_JOIN_PK) {
            return true
        }

        if (type == LiveAction.ACTION_MISSION_COMPLETE ) {
            return true
        }

        // Any type not named above, including unknown values, is not flagged even in a game room.
        return false
    }
}
