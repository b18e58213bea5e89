/*
 * A floating card hosts a live video controller's render view, covers it with the room's
 * background image and a wait message while video is unavailable, and shows a network status badge
 * whenever the state is not GOOD. A press outside the close button is taken over by this view. A
 * move within touch slop ends as a content click, while a larger move drags the card, clamped
 * inside the parent. On release the card animates to the nearer side edge and reports that side
 * and its top through onPositionSettled, which placeAt can later replay. The network tip view is
 * unbound from its feedback when the controller is detached or the view leaves the window.
 */
package com.global.live.ui.live.floatingview

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.agora.LiveVideoController
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.live.ui.live.view.LiveVideoNetworkFeedback
import kotlin.math.abs

class LiveVideoFloatingView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    /**
     * Lowest allowed y, in px; it is also the floor for maxTop, so the vertical clamp range is
     * never empty.
     */
    private val minTop = UIUtils.dpToPxF(65f)
    private val bottomReservedHeight = UIUtils.dpToPxF(50f)
    /**
     * Distance in px a finger must travel before a press becomes a drag instead of a click.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val closeHitRect = Rect()

    private val renderContainer: FrameLayout
    private val closeView: View
    private val waitCoverView: ImageView
    private val waitMessageView: View
    private val networkStatusView: View
    private val networkTipView: TextView
    private var networkFeedback: LiveVideoNetworkFeedback? = null

    private var downX = 0f
    private var downY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var dragging = false
    /**
     * Set on each ACTION_DOWN by onInterceptTouchEvent and cleared on UP or CANCEL; it decides
     * whether onTouchEvent runs the drag and click logic or falls back to default handling.
     */
    private var trackingContentTouch = false
    private var coverUrl: String? = null

    /**
     * Called only after the snap animation ends, with the chosen side and the clamped target y.
     */
    var onPositionSettled: ((right: Boolean, top: Float) -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var onContentClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_video_floating, this, true)
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(ColorUtils.parseColor("#333333"), ColorUtils.parseColor("#000000"))
            cornerRadius = UIUtils.dpToPxF(8f)
        }
        // Clips the video and child views to the rounded outline of the background drawable.
        clipToOutline = true
        isClickable = true
        renderContainer = findViewById(R.id.video_floating_render_container)
        closeView = findViewById(R.id.video_floating_close)
        waitCoverView = findViewById(R.id.video_floating_wait_cover)
        waitCoverView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(ColorUtils.parseColor("#333333"), ColorUtils.parseColor("#000000"))
        }
        waitMessageView = findViewById(R.id.tv_wait_msg)
        networkStatusView = findViewById(R.id.video_network_status)
        networkTipView = findViewById(R.id.tv_network_tip)
        findViewById<View>(R.id.video_floating_border).background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(0)
            cornerRadius = UIUtils.dpToPxF(8f)
            setStroke(UIUtils.dpToPx(1f), Color.parseColor("#80FFFFFF"))
        }
        closeView.setOnClickListener {
            onCloseClick?.invoke()
        }
    }

    fun attachController(controller: LiveVideoController) {
        val target = controller.getView()
        // Already the sole child here, so the view is left in place rather than removed and added
        // again.
        if (target.parent === renderContainer && renderContainer.childCount == 1) {
            return
        }
        (target.parent as? ViewGroup)?.removeView(target)
        renderContainer.removeAllViews()
        renderContainer.addView(target, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun detachController(controller: LiveVideoController?) {
        // The tip view is unbound even when no controller is given.
        networkFeedback?.unbindView(networkTipView)
        if (controller == null) return
        val target = controller.getView()
        if (target.parent === renderContainer) {
            renderContainer.removeView(target)
        }
    }

    fun setVideoAvailable(available: Boolean) {
        waitCoverView.visibility = if (available) View.GONE else View.VISIBLE
        waitMessageView.visibility = if (available) View.GONE else View.VISIBLE
    }

    fun setRoomData(roomJson: RoomJson?) {
        // A null room, a null cover or a blank cover returns early and keeps whatever cover is
        // already shown.
        val nextCover = roomJson?.bg_cover?.takeIf { it.isNotBlank() } ?: return
        // The same URL is not loaded again.
        if (nextCover == coverUrl) return
        coverUrl = nextCover
        waitCoverView.glideLoad(nextCover)
    }

    fun setNetworkState(state: LiveVideoNetworkState) {
        networkStatusView.visibility = if (state == LiveVideoNetworkState.GOOD) View.GONE else View.VISIBLE
    }

    fun bindNetworkFeedback(feedback: LiveVideoNetworkFeedback) {
        // The old feedback is unbound only when it is a different object; the same feedback is
        // simply bound again.
        if (networkFeedback !== feedback) {
            networkFeedback?.unbindView(networkTipView)
        }
        networkFeedback = feedback
        feedback.bindView(networkTipView)
    }

    override fun onDetachedFromWindow() {
        networkFeedback?.unbindView(networkTipView)
        super.onDetachedFromWindow()
    }

    fun placeAt(right: Boolean, top: Float) {
        // Deferred until after layout, so that width and the parent's size are known. For example,
        // a parent 1080 px wide and a card 300 px wide put the right edge at x = 780.
        post {
            val parentView = parent as? View ?: return@post
            x = if (right) (parentView.width - width).coerceAtLeast(0).toFloat() else 0f
            y = top.coerceIn(minTop, maxTop(parentView))
        }
    }

    // Touches outside the close button are taken over for dragging and content clicks
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // closeView's hit rect is in this view's coordinates, the same space as ev.x and ev.y,
            // so a press on the close button is not intercepted and its click listener still
            // fires.
            closeView.getHitRect(closeHitRect)
            trackingContentTouch = !closeHitRect.contains(ev.x.toInt(), ev.y.toInt())
        }
        return trackingContentTouch
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!trackingContentTouch) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Raw screen coordinates are used for the delta because the card itself moves,
                // which would shift event-local coordinates.
                downX = x
                downY = y
                dragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // For example, with touchSlop 24, a finger moved dx = 10 and dy = 5 is still a
                // potential click.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                }
                if (!dragging) return true
                val parentView = parent as? View ?: return true
                // Keeps the card fully inside the parent horizontally; coerceAtLeast(0) avoids an
                // inverted range when the card is wider than the parent.
                x = (downX + dx).coerceIn(0f, (parentView.width - width).coerceAtLeast(0).toFloat())
                y = (downY + dy).coerceIn(minTop, maxTop(parentView))
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    settleToNearestEdge()
                } else {
                    performClick()
                }
                trackingContentTouch = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled press that never became a drag produces no click.
                if (dragging) {
                    settleToNearestEdge()
                }
                trackingContentTouch = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        onContentClick?.invoke()
        return true
    }

    private fun settleToNearestEdge() {
        val parentView = parent as? View ?: return
        // The card's centre picks the side. For example, with x = 400, width 300 and parent width
        // 1080, the centre is 550, which is at least 540, so the card goes right.
        val right = x + width / 2f >= parentView.width / 2f
        val targetX = if (right) (parentView.width - width).coerceAtLeast(0).toFloat() else 0f
        val targetY = y.coerceIn(minTop, maxTop(parentView))
        animate()
            .x(targetX)
            .y(targetY)
            .setDuration(200)
            .withEndAction {
                onPositionSettled?.invoke(right, targetY)
            }
            .start()
    }

    private fun maxTop(parentView: View): Float {
        // For example, a parent 2000 px high, a card 400 px high and a 150 px reserve give 1450.
        // The floor at minTop keeps coerceIn's max from falling below its min, which would throw.
        return (parentView.height - height - bottomReservedHeight).coerceAtLeast(minTop)
    }
}
