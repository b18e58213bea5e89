package com.global.live.widget.bottomSheet

import kotlin.collections.ArrayDeque

/**
 * 临时消息载荷队列：用于临时保存业务载荷。
 *
 * 设计：
 * - 使用 FIFO 队列结构，保证“先进先出 (FIFO)”语义。
 * - 调用 [poll] 取出最早一条载荷；若取不到数据则返回 null。
 * - 最多保留 [MAX_SIZE] 条，超出时丢弃最早的一条。
 */
internal object SheetTempPayloadQueue {

    private const val MAX_SIZE = 3

    /**
     * 内部存储队列：`ArrayDeque<Any?>`
     * - 入队：addLast
     * - 出队：removeFirstOrNull
     */
    private val queue = ArrayDeque<Any?>()

    /**
     * 入队。
     * - payload 可为空；为了避免无限增长，固定最多3个
     * @param payload 临时消息载荷
     */
    fun offer(payload: Any?) {
        // At capacity the oldest entry is dropped first, so size never exceeds MAX_SIZE. Offering
        // a, b, c, d leaves b, c, d.
        if (queue.size >= MAX_SIZE) {
            queue.removeFirstOrNull()
        }
        // A null payload is stored like any other, so a null from poll or peek does not alone mean
        // the queue is empty.
        queue.addLast(payload)
    }

    /**
     * 出队并返回第一条载荷。
     * @return Any? 载荷；队列为空时返回 null
     */
    fun poll(): Any? = queue.removeFirstOrNull()

    /**
     * 查看（不移除）第一条载荷。
     * @return Any? 载荷；队列为空时返回 null
     */
    fun peek(): Any? = queue.firstOrNull()

    /**
     * 判断队列是否为空。
     */
    fun isEmpty(): Boolean = queue.isEmpty()

    /**
     * 清空对列
     */
    fun clear() = queue.clear()


}
