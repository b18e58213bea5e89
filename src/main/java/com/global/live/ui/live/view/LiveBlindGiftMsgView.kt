package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.GiftMsgJson
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import java.util.LinkedList

/**
 * Opens blind-box gifts in the room, one gift at a time: each gift that came out of a box shows
 * its picture, name and count for a moment. While any are waiting or showing, isOverBlindAni is
 * false and the room's other gift animations wait. A send registered with addSendMsg calls its
 * action once all of its gifts have been shown.
 */
class LiveBlindGiftMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** True once the two inflated layouts are in place; until then nothing is shown. */
    var isAdd = false
        private set

    /** True while no blind-box gift is waiting or showing. */
    val isOverBlindAni: Boolean get() = queue.isEmpty() && !isShowing

    private class PendingSend(var remaining: Int, val blindType: Int, val action: () -> Unit)

    private val queue = LinkedList<GiftMsgJson>()
    private val pending = LinkedList<PendingSend>()
    private val types = LinkedList<Int>()
    private var isShowing = false
    private var showingType = 0
    private var itemView: ViewGroup? = null
    private var ivGift: WebImageView? = null
    private var tvGift: TextView? = null

    /** view is the box's area, view2 the line that shows one opened gift. */
    fun initView(view: View, view2: View) {
        if (isAdd) return
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val item = view2 as? ViewGroup ?: FrameLayout(context)
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val size = UIUtils.dpToPx(40f)
        ivGift = WebImageView(context).also { row.addView(it, LinearLayout.LayoutParams(size, size)) }
        tvGift = TextView(context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 14f
            setPadding(UIUtils.dpToPx(6f), 0, 0, 0)
        }.also { row.addView(it) }
        item.addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        item.visibility = View.INVISIBLE
        addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        itemView = item
        isAdd = true
    }

    /** A send of count gifts out of boxes of blind_type; action runs after the last one shows. */
    fun addSendMsg(count: Int, blind_type: Int, action: () -> Unit) {
        if (count <= 0) {
            action()
            return
        }
        pending.add(PendingSend(count, blind_type, action))
    }

    /** Queues one opened gift; type 1 is a gift of the user's own send. */
    fun onGiftMsg(json: GiftMsgJson, type: Int = 0) {
        queue.add(json)
        types.add(type)
    }

    /** Shows the next opened gift when none is showing. The room's queue tick calls this. */
    fun checkQueue() {
        if (!isAdd || isShowing) return
        val json = queue.poll() ?: return
        showingType = types.poll() ?: 0
        val item = itemView ?: return
        isShowing = true
        ivGift?.setImageURI(json.thumbUrl)
        tvGift?.text = "${json.name.orEmpty()} x${json.cnt}"
        item.visibility = View.VISIBLE
        item.alpha = 0f
        item.scaleX = 0.6f
        item.scaleY = 0.6f
        item.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).withEndAction {
            item.animate().alpha(0f).setStartDelay(1200).setDuration(300).withEndAction {
                item.visibility = View.INVISIBLE
                item.animate().setStartDelay(0)
                isShowing = false
                onShown(showingType)
            }.start()
        }.start()
    }

    private fun onShown(type: Int) {
        if (type != 1) return
        val send = pending.peek() ?: return
        send.remaining--
        if (send.remaining <= 0) {
            pending.poll()
            send.action()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        itemView?.animate()?.cancel()
        if (isShowing) {
            itemView?.visibility = View.INVISIBLE
            itemView?.animate()?.setStartDelay(0)
            isShowing = false
            onShown(showingType)
        }
    }
}
