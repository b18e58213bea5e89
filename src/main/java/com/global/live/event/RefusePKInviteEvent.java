/*
 * Event carrying one tips string, fixed at construction and publicly readable.
 */
package com.global.live.event;

public class RefusePKInviteEvent {
    public final String tips;

    public RefusePKInviteEvent(String tips) {
        this.tips = tips;
    }
}
