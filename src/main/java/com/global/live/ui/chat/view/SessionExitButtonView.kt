/*
 * A circular room-cover thumbnail inside a clickable layout that spins continuously while attached
 * and slides sideways out of view whenever a bound RecyclerView is dragged, returning after the
 * list settles. bind supplies the list and the exit callback. The attach and detach hooks add and
 * remove the scroll listener and start or cancel the spin, so the listener is registered only
 * while the view is attached.
 */
package com.global.live.ui.chat.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.global.base.ext.glideLoad
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.RtlUtils
import com.global.resource.R

class SessionExitButtonView constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Created in onFinishInflate and used by the attach and detach hooks, so the view must be
     * inflated from XML before it attaches.
     */
    private lateinit var profileAnimator: ObjectAnimator
    private var recyclerView: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (Language2Util.isRtl()) {
            setBackgroundResource(R.drawable.bg_session_exit_rtl_bg)
        }
        val ivProfile = findViewById<ImageView>(com.global.live.app.R.id.iv_profile)
        // The room cover is used when it is non-null and non-empty; otherwise the member's
        // low-resolution avatar is loaded.
        RoomInstance.getInstance().getRoomDetailJson()?.room_info?.let { roomInfo ->
            val cover = roomInfo.cover?.takeIf { it.isNotEmpty() }
                ?: roomInfo.member?.avatar_urls?.lowResolution
            ivProfile.glideLoad(
                cover,
                null,
                arrayOf<Transformation<Bitmap>>(CircleCrop())
            )
        }
        // One full turn every 4 s at constant speed, repeating until it is cancelled on detach.
        profileAnimator = ObjectAnimator.ofFloat(ivProfile, View.ROTATION, 0.0f, 360.0f).apply {
            duration = 4_000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }


    fun bind(recyclerView: RecyclerView, onExit: () -> Unit) {
        // Listeners are swapped only when the view is already attached; otherwise
        // onAttachedToWindow registers the stored list later, which avoids registering it twice.
        if (isAttachedToWindow) {
            this.recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
        }
        this.recyclerView = recyclerView
        setOnClickListener { onExit() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recyclerView?.addOnScrollListener(scrollListener)
        profileAnimator.start()
    }

    override fun onDetachedFromWindow() {
        recyclerView?.removeOnScrollListener(scrollListener)
        removeCallbacks(showButton)
        animate().cancel()
        // Resets the offset so a view detached mid-slide reappears in its resting place.
        translationX = 0F
        profileAnimator.cancel()
        super.onDetachedFromWindow()
    }

    // Slides the button off-screen while the list is dragged and back in shortly after it stops
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    removeCallbacks(showButton)
                    // Clearing the pending show first means the button returns 700 ms after the
                    // last stop, not after an earlier one.
                    postDelayed(showButton, 700L)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    removeCallbacks(showButton)
                    // Moves 70 dp toward the edge: positive (right) in LTR and negative (left) in
                    // RTL.
                    val translationX = UIUtils.dpToPxF(if (RtlUtils.isRtl()) -70F else 70F)
                    animate()
                        .translationX(translationX)
                        .setDuration(400L)
                        .start()
                }
            }
        }
    }

    /**
     * Slides back to the resting position over 400 ms. It is posted on idle and removed when a
     * drag starts or the view detaches.
     */
    private val showButton = Runnable {
        animate()
            .translationX(0F)
            .setDuration(400L)
            .start()
    }
}
