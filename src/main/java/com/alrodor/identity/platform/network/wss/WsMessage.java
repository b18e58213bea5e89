/*
 * Immutable text payload with a random id, a creation time and an adjustable timeout; isExpired
 * and getRemainingTime measure from creation, so a message built at time t with the default 10000
 * ms expires from t+10001.
 */
package com.alrodor.identity.platform.network.wss;

import java.util.UUID;

public class WsMessage {
    private final String content;
    private final String messageId;
    private final long createTime;
    private long timeoutMs;

    public WsMessage(String content, long timeoutMs) {
        this.content = content;
        // 32 hex characters, a UUID with its dashes removed.
        this.messageId = java.util.UUID.randomUUID().toString().replace("-", "");
        this.createTime = System.currentTimeMillis();
        this.timeoutMs = timeoutMs;
    }

    public WsMessage(String content) {
        this(content, 10000);
    }

    // Getters and methods
    public String getContent() { return content; }

    public String getMessageId() { return messageId; }

    public long getCreateTime() { return createTime; }

    public long getTimeoutMs() { return timeoutMs; }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public boolean isExpired() {
        // Strictly greater, so exactly timeoutMs old still counts as live.
        return System.currentTimeMillis() - createTime > timeoutMs;
    }

    public long getRemainingTime() {
        long elapsed = System.currentTimeMillis() - createTime;
        // Clamped at 0 once the timeout has passed.
        return Math.max(0, timeoutMs - elapsed);
    }
}
