/*
 * Cycles avatar strings through fourteen DateUserView slots, in the order they are added in init
 * rather than their id numbers. start copies the list, resets every slot through release and posts
 * a runnable. Each tick, the runnable shows the slot at index with the avatar at that index,
 * advances index and reposts itself after time plus 0–99 ms.
 */
package com.global.live.widget.date

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.live.R
import java.util.Random

class DateMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val userViewList = ArrayList<DateUserView>()
    /**
     * index is not reset by start or release, so a restart continues from the slot where the last
     * loop stopped.
     */
    var index = 0
    var time: Long = 600L
    var mAatarList = ArrayList<String>()

    // Shows the next avatar slot in turn, with a small random extra delay.
    val runnable = object : Runnable {
        override fun run() {
            // Wraps before use, so index 14 goes back to slot 0.
            if (index >= userViewList.size) {
                index = 0
            }
            // Slots past the avatar count are skipped but still use up a tick. With 5 avatars,
            // slots 5–13 leave gaps in the cycle.
            if (index < mAatarList.size) {
                userViewList[index].show(mAatarList[index])
            }
            index++
            val i = Random().nextInt(100)
            // With the default time of 600, slots appear 600–699 ms apart.
            postDelayed(this, time + i)
        }
    }

    init {
        inflate(context, R.layout.date_match, this)
        userViewList.add(findViewById(R.id.duv_1))
        userViewList.add(findViewById(R.id.duv_5))
        userViewList.add(findViewById(R.id.duv_11))
        userViewList.add(findViewById(R.id.duv_2))
        userViewList.add(findViewById(R.id.duv_9))
        userViewList.add(findViewById(R.id.duv_12))
        userViewList.add(findViewById(R.id.duv_6))
        userViewList.add(findViewById(R.id.duv_7))
        userViewList.add(findViewById(R.id.duv_8))
        userViewList.add(findViewById(R.id.duv_3))
        userViewList.add(findViewById(R.id.duv_14))
        userViewList.add(findViewById(R.id.duv_4))
        userViewList.add(findViewById(R.id.duv_10))
        userViewList.add(findViewById(R.id.duv_13))
    }

    fun start(avatarList: ArrayList<String>) {
        mAatarList.clear()
        mAatarList.addAll(avatarList)
        release()
        postDelayed(runnable, 0)
    }

    fun release() {
        removeCallbacks(runnable)
        userViewList.forEach { it.release() }
    }
}
