/*
 * Schedules one-shot and repeating timeout checks for a socket connection on a one-thread
 * scheduler and delivers each expiry to a single listener on the Android main thread. Every
 * pending check is kept in a map under a string key, so starting a check first cancels any earlier
 * one under the same key. Heartbeat and idle checks both poll a shared last-activity timestamp
 * that recordActivity refreshes. The scheduler is created on first use, and release shuts it down;
 * a later start creates a new one.
 */
package com.alrodor.identity.platform.network.wss;

import android.os.Handler;
import android.os.Looper;

import com.alrodor.identity.base.log.xLogger;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 超时管理器，统一管理各种超时检测
 */
public class TimeoutManager {
    private static final String TAG = "TimeoutManager";

    // 超时回调接口
    public interface TimeoutListener {
        void onConnectTimeout();

        void onSendTimeout(String messageId);

        void onHeartbeatTimeout();

        void onQueueMessageTimeout(String messageId);

        void onIdleTimeout();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keys are "connect", "heartbeat", "idle", "send_" plus a message id, or "queue_" plus a
     * message id, with at most one live task per key.
     */
    private final ConcurrentHashMap<String, ScheduledFuture<?>> timeoutTasks = new ConcurrentHashMap<>();
    private ScheduledExecutorService scheduler;
    private TimeoutListener listener;
    /**
     * Volatile because the caller's thread writes it and the scheduler thread reads it.
     */
    private volatile long lastActiveTime = System.currentTimeMillis();

    /**
     * 设置回调
     */
    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化调度器
     */
    private synchronized void initScheduler() {
        // Also covers the state after release, when the old executor has been shut down and
        // cleared.
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
    }

    // ========== 连接超时 ==========

    /**
     * 开始连接超时检测
     */
    public synchronized void startConnectTimeout(long timeoutMs) {
        // Cancelling first means a repeated start restarts the countdown rather than adding a
        // second one.
        cancelTimeout("connect");
        initScheduler();

        ScheduledFuture<?> task = scheduler.schedule(() -> {
            xLogger.w(TAG, "⏰ Connection timeout");
            if (listener != null) {
                // The listener is read when the task fires, not when it is scheduled. If it is
                // null then, nothing is posted.
                mainHandler.post(listener::onConnectTimeout);
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);

        timeoutTasks.put("connect", task);
        xLogger.d(TAG, "🕐 The connection timeout detection starts：" + timeoutMs + "ms");
    }

    /**
     * 取消连接超时
     */
    public void cancelConnectTimeout() {
        cancelTimeout("connect");
        xLogger.d(TAG, "✅ The connection timeout detection is canceled");
    }

    // ========== 发送超时 ==========

    /**
     * 开始发送超时检测
     */
    public synchronized void startSendTimeout(String messageId, long timeoutMs) {
        cancelSendTimeout(messageId);
        initScheduler();

        ScheduledFuture<?> task = scheduler.schedule(() -> {
            xLogger.w(TAG, "⏰ Send timeout：" + messageId);
            if (listener != null) {
                mainHandler.post(() -> listener.onSendTimeout(messageId));
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);

        // The prefix stops a send timeout and a queue timeout for the same message id from
        // replacing each other.
        timeoutTasks.put("send_" + messageId, task);
    }

    /**
     * 取消发送超时
     */
    public void cancelSendTimeout(String messageId) {
        cancelTimeout("send_" + messageId);
    }

    // ========== 心跳超时 ==========

    /**
     * 开始心跳超时检测
     */
    public synchronized void startHeartbeatTimeout(long timeoutMs) {
        cancelTimeout("heartbeat");
        initScheduler();

        // Polls every half timeout, so timeoutMs must be at least 2; a zero period throws. For
        // example, with 10000 ms the check runs every 5000 ms and reports 10000 to 15000 ms after
        // the last activity. It keeps reporting on each poll until activity is recorded or the
        // check is stopped.
        ScheduledFuture<?> task = scheduler.scheduleWithFixedDelay(() -> {
            long idleTime = System.currentTimeMillis() - lastActiveTime;
            if (idleTime >= timeoutMs) {
                xLogger.w(TAG, "⏰ Heartbeat timeout: no activity for " + idleTime + "ms");
                if (listener != null) {
                    mainHandler.post(listener::onHeartbeatTimeout);
                }
            }
        }, timeoutMs / 2, timeoutMs / 2, TimeUnit.MILLISECONDS);

        timeoutTasks.put("heartbeat", task);
        xLogger.d(TAG, "🕐 Heartbeat timeout monitoring started: " + timeoutMs + "ms");
    }

    /**
     * 停止心跳超时检测
     */
    public void stopHeartbeatTimeout() {
        cancelTimeout("heartbeat");
        xLogger.d(TAG, "⏹️ Heartbeat timeout monitoring stopped");
    }

    /**
     * 记录活动时间
     */
    public void recordActivity() {
        // Both heartbeat and idle checks measure from this value, so one call postpones both.
        this.lastActiveTime = System.currentTimeMillis();
    }

    // ========== 队列消息超时 ==========

    /**
     * 开始队列消息超时检测
     */
    public synchronized void startQueueMessageTimeout(String messageId, long timeoutMs) {
        cancelQueueMessageTimeout(messageId);
        initScheduler();

        ScheduledFuture<?> task = scheduler.schedule(() -> {
            xLogger.w(TAG, "⏰ Queue messages time out：" + messageId);
            if (listener != null) {
                mainHandler.post(() -> listener.onQueueMessageTimeout(messageId));
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);

        timeoutTasks.put("queue_" + messageId, task);
    }

    /**
     * 取消队列消息超时
     */
    public void cancelQueueMessageTimeout(String messageId) {
        cancelTimeout("queue_" + messageId);
    }

    // ========== 空闲超时 ==========

    /**
     * 开始空闲超时检测
     */
    public synchronized void startIdleTimeout(long timeoutMs) {
        cancelIdleTimeout();
        initScheduler();

        // Uses the same polling scheme and minimum timeout as the heartbeat check.
        ScheduledFuture<?> task = scheduler.scheduleWithFixedDelay(() -> {
            long idleTime = System.currentTimeMillis() - lastActiveTime;
            if (idleTime >= timeoutMs) {
                xLogger.w(TAG, "⏰ Idle timeout：" + idleTime + "ms");
                if (listener != null) {
                    mainHandler.post(listener::onIdleTimeout);
                }
            }
        }, timeoutMs / 2, timeoutMs / 2, TimeUnit.MILLISECONDS);

        timeoutTasks.put("idle", task);
        xLogger.d(TAG, "🕐 Idle timeout detection starts：" + timeoutMs + "ms");
    }

    /**
     * 取消空闲超时
     */
    public void cancelIdleTimeout() {
        cancelTimeout("idle");
    }

    // ========== 通用方法 ==========

    /**
     * 取消指定超时
     */
    private void cancelTimeout(String key) {
        ScheduledFuture<?> task = timeoutTasks.remove(key);
        if (task != null && !task.isDone()) {
            // Passing false does not interrupt a check that is already running, and a callback it
            // has already posted to the main thread still runs.
            task.cancel(false);
        }
    }

    /**
     * 重置所有超时
     */
    public synchronized void resetAll() {
        // Removing keys while iterating is allowed here because the concurrent map's key view
        // tolerates changes during iteration.
        for (String key : timeoutTasks.keySet()) {
            cancelTimeout(key);
        }
        // Gives any monitor started afterwards a fresh baseline, so old inactivity does not
        // trigger it at once.
        lastActiveTime = System.currentTimeMillis();
        xLogger.d(TAG, "🔄 All timeouts are reset");
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        resetAll();

        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            try {
                // Allows queued work up to one second to finish before forcing the scheduler to
                // stop.
                if (!scheduler.awaitTermination(1, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException e) {
                scheduler.shutdownNow();
                // Restores the interrupt flag so callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
        // Clearing the field makes the next start create a new scheduler.
        scheduler = null;

        xLogger.d(TAG, "🛑 超时管理器释放");
    }
}
