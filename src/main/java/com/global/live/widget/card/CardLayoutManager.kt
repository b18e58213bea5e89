/*
 * Stacks adapter items as centred cards, drawing at most four (positions 0 to 3), with each lower
 * card scaled down by 5% and shifted down. Layout runs only while isUpdate is true and then clears
 * it, so later layout passes keep the existing views until a caller sets it again. Only the top
 * card gets the touch listener. That listener turns a short, still touch into the card's onClick
 * and longer or farther movement into an ItemTouchHelper swipe of the holder at adapter position
 * 0.
 */
package com.global.live.widget.card

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.utils.UIUtils
import com.youth.banner.util.LogUtils
import kotlin.math.abs

class CardLayoutManager constructor(mRecyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper) : RecyclerView.LayoutManager() {

    /**
     * A value of 0 gives each stack level a 2.5dp downward step; any other value gives no extra
     * step.
     */
    var social_card_show_type = 0


    var mRecyclerView = mRecyclerView
    var itemTouchHelper = itemTouchHelper
    private val dp2_5f = UIUtils.dpToPxF(2.5f)

    val translation: Float
        get() {
            if (social_card_show_type == 0) {
                return dp2_5f
            }
            return 0f
        }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (recycler == null) {
            return
        }
        // Once this pass finishes, isUpdate is false, so later calls skip layout.
        if (isUpdate) {
            this.removeAllViews()
            isUpdate = false
            detachAndScrapAttachedViews(recycler)
            val itemCount = itemCount
            // With more than three items, only positions 3 down to 0 are added. Position 0 is
            // added last, so it is drawn on top.
            if (itemCount > 3) {
                for (position in 3 downTo 0) {
                    val view = recycler.getViewForPosition(position)
                    addView(view)
                    measureChildWithMargins(view, 0, 0)
                    // Half the free space on each side centres the card; for example, a 1000px
                    // card in a 1080px width starts at 40px.
                    val widthSpace: Int = width - getDecoratedMeasuredWidth(view)
                    val heightSpace: Int = height - getDecoratedMeasuredHeight(view)
                    layoutDecoratedWithMargins(
                        view,
                        widthSpace / 2,
                        heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view)
                    )
                    if (position == 3) {
                        // The bottom card is stacked with the same scale and offset as the one above it
                        val sy = 1 - (position - 1) * 0.05f
                        // Position 3 uses sy = 0.9, the same as position 2, so it sits exactly
                        // behind the third card.
                        view.scaleX = sy
                        view.scaleY = sy
                        view.translationY =
                            (view.measuredHeight * (1 - sy) / 2 + (position - 1) * translation)
                        view.findViewById<View>(R.id.ccl_avatar_cover)?.setOnTouchListener(null)
                    } else if (position > 0) {
                        // With the default centre pivot, shifting by height*(1-sy)/2 puts the
                        // scaled card's bottom back on its unscaled bottom. For example, position
                        // 1 with height 1000 gives sy 0.95 and translationY 25px plus one step.
                        val sy = 1 - position * 0.05f
                        view.scaleX = sy
                        view.scaleY = sy
                        view.translationY =
                            (view.measuredHeight * (1 - sy) / 2 + position * translation)
                        view.findViewById<View>(R.id.ccl_avatar_cover)?.setOnTouchListener(null)
                    } else {
                        // The top card listens both on itself and on its avatar cover, while lower
                        // cards have the cover's listener cleared.
                        view.setOnTouchListener(mOnTouchListener)
                        view.findViewById<View>(R.id.ccl_avatar_cover)?.setOnTouchListener(mOnTouchListener)
                    }
                }

            } else {
                // With three or fewer items, every item is laid out with the plain per-position
                // scale, so no duplicate scale appears.
                for (position in itemCount - 1 downTo 0) {
                    val view = recycler.getViewForPosition(position)
                    addView(view)
                    measureChildWithMargins(view, 0, 0)
                    val widthSpace: Int = width - getDecoratedMeasuredWidth(view)
                    val heightSpace: Int = height - getDecoratedMeasuredHeight(view)
                    layoutDecoratedWithMargins(
                        view,
                        widthSpace / 2,
                        heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view)
                    )
                    val sy = 1 - position * 0.05f
                    view.scaleX = sy
                    view.scaleY = sy
                    view.translationY =
                        (view.measuredHeight * (1 - sy) / 2 + position * translation)
                    if (position == 0) {
                        view.setOnTouchListener(mOnTouchListener)
                        view.findViewById<View>(R.id.ccl_avatar_cover)?.setOnTouchListener(mOnTouchListener)
                    } else {
                        view.findViewById<View>(R.id.ccl_avatar_cover)?.setOnTouchListener(null)
                    }
                }
            }
        }
    }

    /**
     * Starts true so that the first layout pass builds the stack.
     */
    var isUpdate = true

    /**
     * Where and when the current gesture went down, used by the later UP and MOVE checks.
     */
    private var downX = 0f

    private var downY = 0f

    private var downTime = 0L

    /**
     * Lazy, so the touch slop is read from the RecyclerView's context only on first touch.
     */
    val scaledTouchSlop: Int by lazy {
        ViewConfiguration.get(mRecyclerView.context).scaledTouchSlop
    }

    // On the top card a short, still touch is a click; anything longer or farther starts a swipe
    private val mOnTouchListener = object : View.OnTouchListener {
        // Acts only when a holder exists for adapter position 0. On a CardClickLayout it consumes
        // every event; on other views it returns false so they still get the event.
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (itemCount > 0) {
                val holder = mRecyclerView.findViewHolderForAdapterPosition(0)
                if (holder != null) {
                    if (view is CardClickLayout) {
                        when (event!!.action) {
                            MotionEvent.ACTION_DOWN -> {
                                downX = event.x
                                downY = event.y
                                downTime = System.currentTimeMillis()
                            }
                            MotionEvent.ACTION_UP -> {
                                LogUtils.e("downTime:${(System.currentTimeMillis() - downTime).toString()}")
                                LogUtils.e("downX:${(event.x - downX).toString()}")
                                LogUtils.e("downY:${(event.y - downY).toString()}")
                                // A tap means lifting within 150ms and moving less than the slop
                                // on both axes. For example, 100ms with 5px of movement and an 8px
                                // slop calls onClick.
                                if (System.currentTimeMillis() - downTime <= delay && abs(event.x - downX) < scaledTouchSlop && abs(event.y - downY) < scaledTouchSlop) {
                                    view.onClick?.invoke()
                                }
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // Holding for 150ms or more, or moving past the slop on either
                                // axis, hands the top card to ItemTouchHelper as a swipe.
                                if (System.currentTimeMillis() - downTime >= delay ||
                                    abs(event.x - downX) > scaledTouchSlop ||
                                    abs(event.y - downY) > scaledTouchSlop
                                ) {
                                    itemTouchHelper.startSwipe(holder)
                                }
                            }

                        }
                        return true
                    } else {
                        // Views other than CardClickLayout start a swipe as soon as the finger
                        // goes down.
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            itemTouchHelper.startSwipe(holder)
                        }
                    }
                }
            }
            return false
        }
    }


    /**
     * The time limit, in milliseconds, shared by the tap test and the swipe test.
     */
    private var delay = 150L

}
