package com.global.live.ui.live

import com.global.live.room.utils.LiveAction
import java.util.LinkedList

/**
 * Keeps the room's latest chat bullets that arrive while no room screen shows them (RoomInstance
 * hands them on only then), so the room's message list can be filled again on return; emptied when
 * the room is cleared.
 */
class BulletInstance private constructor() {

    class Bullet(val type: Int, val data: String)

    private val bullets = LinkedList<Bullet>()

    /** The kept bullets, oldest first. */
    val messages: List<Bullet>
        @Synchronized get() = ArrayList(bullets)

    @Synchronized
    fun onNewMsg(type: Int, data: String) {
        if (type == LiveAction.ACTION_CLEAR_BULLET) {
            bullets.clear()
            return
        }
        if (type != LiveAction.ACTION_BULLET) return
        bullets.add(Bullet(type, data))
        while (bullets.size > MAX_COUNT) bullets.removeFirst()
    }

    @Synchronized
    fun clear() {
        bullets.clear()
    }

    companion object {
        private const val MAX_COUNT = 50

        @JvmStatic
        val instance: BulletInstance by lazy { BulletInstance() }
    }
}
