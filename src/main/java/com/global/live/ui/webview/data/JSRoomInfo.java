package com.global.live.ui.webview.data;

/** enterRoom: the room to open and where the request came from. */
public class JSRoomInfo implements JSData {
    private Long roomId;
    private String from;

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
