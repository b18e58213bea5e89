/*
 * Buffers outgoing WsMessage objects in a FIFO whose limit follows the strategy's fill-rate
 * thresholds instead of blocking producers. Every queue access and counter update happens while
 * one ReentrantLock is held, except the volatile maxSize, which adjustMaxSizeByMemory may change
 * between calls. offer drops an already expired message, purges expired entries, then evicts zero,
 * one or two oldest messages by fill rate before appending; poll skips expired messages at the
 * head. getStats copies the counters and sizes as one snapshot.
 */
package com.alrodor.identity.platform.network.wss;

import com.alrodor.identity.base.log.xLogger;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 业务层反压队列
 *
 * <pre>
 * 反压策略（按队列填充率）：
 *   填充率 < warningThreshold               → 正常入队
 *   warningThreshold ~ criticalThreshold    → 驱逐最旧 1 条消息后入队
 *   criticalThreshold ~ 1.0                 → 驱逐最旧 2 条消息后入队
 *   队列已满                                → 驱逐最旧 2 条消息后入队（ACCEPTED_FORCE_EVICT）
 *
 * 新消息本身已过期时直接丢弃（DROPPED_ALREADY_EXPIRED）。
 * </pre>
 */
public class SmartBackpressureQueue {

    private final static String TAG = "SmartBackpressureQueue";

    // =========================================================================
    // 配置常量
    // =========================================================================

    // 按可用堆内存动态计算队列大小
    private static final long HEAP_THRESHOLD_HIGH = 150L * 1024 * 1024;   // 内存充足
    /**
     * Free-heap tiers: more than 150 MB maps to 200 slots, more than 80 MB to 100, anything else
     * to 30.
     */
    private static final long HEAP_THRESHOLD_MEDIUM = 80L * 1024 * 1024;  // 内存适中

    // 对应的队列大小
    private static final int QUEUE_SIZE_HIGH = 200;
    private static final int QUEUE_SIZE_MEDIUM = 100;
    private static final int QUEUE_SIZE_LOW = 30;

    // 当前队列上限（可动态调整）
    private volatile int maxSize = QUEUE_SIZE_MEDIUM;

    // =========================================================================
    // OfferResult
    // =========================================================================

    public enum OfferResult {
        /**
         * 成功入队
         */
        ACCEPTED,
        /**
         * 成功入队，同时驱逐了最旧消息
         */
        ACCEPTED_WITH_EVICTION,
        /**
         * 成功入队，同时强制丢弃了旧消息（队列已满）
         */
        ACCEPTED_FORCE_EVICT,
        /**
         * 消息本身已过期，直接丢弃不入队
         */
        DROPPED_ALREADY_EXPIRED;

        /**
         * All three accepting results count, so isDropped is true only for
         * DROPPED_ALREADY_EXPIRED.
         */
        public boolean isAccepted() {
            return this == ACCEPTED || this == ACCEPTED_WITH_EVICTION || this == ACCEPTED_FORCE_EVICT;
        }

        public boolean isDropped() {
            return !isAccepted();
        }
    }

    // =========================================================================
    // 成员
    // =========================================================================

    private final Deque<WsMessage> queue;
    /**
     * The ArrayDeque is not thread-safe, so this lock guards it and the counters below.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final BackpressureStrategy strategy;

    // 统计
    private int totalOffered = 0;
    private int totalDropped = 0;
    private int totalEvicted = 0;

    // =========================================================================
    // 构造
    // =========================================================================

    public SmartBackpressureQueue(int maxSize, BackpressureStrategy strategy) {
        this.maxSize = maxSize;
        this.strategy = strategy;
        this.queue = new ArrayDeque<>();
    }

    // =========================================================================
    // 根据 JVM 可用堆内存动态调整队列大小
    // =========================================================================

    /**
     * 根据当前 JVM 可用堆内存重新计算队列最大容量
     * 可用堆内存越多 → 队列越大（缓存更多消息，减少丢弃）
     */
    public void adjustMaxSizeByMemory() {
        Runtime rt = Runtime.getRuntime();
        long maxHeap = rt.maxMemory();
        long usedHeap = rt.totalMemory() - rt.freeMemory();
        // Unallocated heap counts as free: maxMemory 256 MB, totalMemory 128 MB and freeMemory 28
        // MB give 100 MB used and 156 MB free, which selects 200.
        long freeHeap = maxHeap - usedHeap;

        int newSize;
        if (freeHeap > HEAP_THRESHOLD_HIGH) {
            newSize = QUEUE_SIZE_HIGH;
        } else if (freeHeap > HEAP_THRESHOLD_MEDIUM) {
            newSize = QUEUE_SIZE_MEDIUM;
        } else {
            newSize = QUEUE_SIZE_LOW;
        }

        // Work happens only when the tier changes; growing keeps every message, while shrinking
        // drops oldest messages until the queue fits the new limit.
        if (newSize != maxSize) {
            xLogger.d(TAG, "📐 Queue sizing：" + maxSize + " → " + newSize + "（freeHeap=" + freeHeap / 1024 / 1024 + "MB）");
            maxSize = newSize;
            // 队列缩小时，立即清理超出部分（释放内存）
            lock.lock();
            try {
                while (queue.size() > maxSize) {
                    WsMessage old = queue.pollFirst();
                    if (old != null) {
                        totalEvicted++;
                        xLogger.w(TAG, "♻️ Scale out old messages：" + old.getMessageId());
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 获取当前队列容量上限
     */
    public int getMaxSize() {
        return maxSize;
    }

    // =========================================================================
    // 核心操作：offer
    // =========================================================================

    /**
     * 尝试入队，含反压逻辑
     *
     * @return OfferResult 入队结果
     */
    public OfferResult offer(WsMessage message) {
        lock.lock();
        try {
            // Counted before the expiry check, so dropped offers are part of the total used by
            // dropRate.
            totalOffered++;

            // 1. 消息本身已过期 → 直接丢弃
            if (message.isExpired()) {
                totalDropped++;
                xLogger.d(TAG, "⏭️ The new message has expired and is directly discarded：" + message.getMessageId());
                return OfferResult.DROPPED_ALREADY_EXPIRED;
            }

            // 2. 先清理队列中已过期消息（惰性清理，减少后续压力）
            evictExpired();

            // 3. 按填充率处理反压
            float fillRate = (float) queue.size() / maxSize;

            if (fillRate < strategy.warningThreshold) {
                // 正常水位：直接入队
                queue.addLast(message);
                return OfferResult.ACCEPTED;

            } else if (fillRate < strategy.criticalThreshold) {
                // 警告水位：驱逐最旧的一条消息
                evictOldest("Warning zone");
                queue.addLast(message);
                return OfferResult.ACCEPTED_WITH_EVICTION;
            } else if (fillRate < 1.0f) {
                // 危险水位：驱逐最旧的两条消息
                evictOldest("Danger zone");
                evictOldest("Danger zone");
                queue.addLast(message);
                return OfferResult.ACCEPTED_WITH_EVICTION;
            } else {
                // 饱和：强制丢弃最旧消息，确保新消息入队
                evictOldest("Saturation zone");
                evictOldest("Saturation zone");
                queue.addLast(message);
                xLogger.w(TAG, "🔴 [Saturation Zone] eliminated 2 old messages, new messages joined the queue, and the queue was reduced by 1");
                return OfferResult.ACCEPTED_FORCE_EVICT;
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * 取出队头消息
     *
     * @return 队头消息，队列为空返回 null
     */
    public WsMessage poll() {
        lock.lock();
        try {
            // 跳过已过期消息（取出时二次检查）
            while (!queue.isEmpty() && queue.peekFirst().isExpired()) {
                WsMessage expired = queue.pollFirst();
                totalEvicted++;
                xLogger.w(TAG, "🗑️ poll Clean up expired messages：" + expired.getMessageId());
            }
            // Null when the queue is empty or held only expired messages.
            return queue.pollFirst();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 丢弃所有已过期消息
     */
    private void evictExpired() {
        // Caller must hold the lock; removal goes through the iterator so the deque is not changed
        // while being walked.
        Iterator<WsMessage> it = queue.iterator();
        while (it.hasNext()) {
            if (it.next().isExpired()) {
                it.remove();
                totalEvicted++;
            }
        }
    }

    /**
     * 驱逐队头（最旧）消息
     */
    private void evictOldest(String reason) {
        // Caller must hold the lock; the logged age is measured from the message's creation time.
        WsMessage oldest = queue.pollFirst();
        if (oldest != null) {
            totalEvicted++;
            xLogger.d(TAG, "♻️ [" + reason + "] Eliminate the oldest news：" + oldest.getMessageId() + " age=" + (System.currentTimeMillis() - oldest.getCreateTime()) + "ms");
        }
    }

    // =========================================================================
    // 状态查询
    // =========================================================================

    public int size() {
        lock.lock();
        try {
            return queue.size();
        } finally {
            lock.unlock();
        }
    }

    public boolean isEmpty() {
        lock.lock();
        try {
            return queue.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        lock.lock();
        try {
            // Cleared messages are not added to any counter, and the totals survive.
            queue.clear();
        } finally {
            lock.unlock();
        }
    }

    public float getFillRate() {
        lock.lock();
        try {
            return (float) queue.size() / maxSize;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Built under the lock so size and counters come from the same moment.
     */
    public Stats getStats() {
        lock.lock();
        try {
            return new Stats(totalOffered, totalDropped, totalEvicted, queue.size(), maxSize);
        } finally {
            lock.unlock();
        }
    }

    // =========================================================================
    // 内部类
    // =========================================================================

    public static class Stats {
        public final int totalOffered;
        public final int totalDropped;
        public final int totalEvicted;
        public final int currentSize;
        public final int maxSize;

        public Stats(int offered, int dropped, int evicted, int size, int max) {
            this.totalOffered = offered;
            this.totalDropped = dropped;
            this.totalEvicted = evicted;
            this.currentSize = size;
            this.maxSize = max;
        }

        public float dropRate() {
            // Only expired new messages count as dropped, not evictions; 3 drops in 40 offers give
            // 0.075, shown as "7.5%".
            return totalOffered == 0 ? 0f : (float) totalDropped / totalOffered;
        }

        @Override
        public String toString() {
            return "BackpressureStats{" + "offered=" + totalOffered + ", dropped=" + totalDropped + ", evicted=" + totalEvicted + ", queue=" + currentSize + "/" + maxSize + ", dropRate=" + String.format("%.1f%%", dropRate() * 100) + '}';
        }
    }
}
