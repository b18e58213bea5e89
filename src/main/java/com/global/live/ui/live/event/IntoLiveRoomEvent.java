/*
 * Event carrying the id of the live room being entered.
 */
package com.global.live.ui.live.event;

public class IntoLiveRoomEvent {
    //房间号
    public long roomId;

    public IntoLiveRoomEvent(long roomId) {
        this.roomId = roomId;
    }
}
