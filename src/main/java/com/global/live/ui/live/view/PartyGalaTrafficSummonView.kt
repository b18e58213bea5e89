/*
 * Shows a prompt card asking the user to summon others to a party gala, with a Later button and a
 * Summon button. setData stores the payload, sets the body text and reports a show event, then
 * sizes and paints the backgrounds once the text has been laid out. Attaching to a window starts a
 * 60-second timer that fires onLaterClick as if the user had dismissed it. Either button cancels
 * that timer first. Detaching cancels the timer and clears both callbacks, so a late network
 * result cannot reach the host.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.global.base.ext.RoundedCornersTransformation
import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.json.live.RoomPartyGalaBottomDialogJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.base.utils.setSize
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.ViewPartyGalaTrafficSummonBinding
import com.global.live.ui.live.RoomInstance
import com.global.resource.R

class PartyGalaTrafficSummonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewPartyGalaTrafficSummonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fires the same callback as the Later button but sends no analytics event, so the host cannot
     * tell a timeout from a tap.
     */
    private val autoDismissRunnable = Runnable {
        onLaterClick?.invoke()
    }
    /**
     * Set by setData; the gala id and action type read from it stay null if a button is tapped
     * before setData.
     */
    private var mData: RoomPartyGalaBottomDialogJson? = null

    var onLaterClick: (() -> Unit)? = null
    var onSummonClick: (() -> Unit)? = null

    init {
        // Setup Later button
        mBinding.tvLater.apply {
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#00FFFFFF"))
                // Gives a transparent fill with a 1dp translucent white outline, so only the
                // border and text show on the gradient.
                setStroke(1.dp.toInt(), ColorUtils.parseColor("#CCFFFFFF"))
                cornerRadius = 16.dp
            }
            text = resources.getString(R.string.partygala_room_reservation_live_prompt_cta_later)
            setOnClickListener {
                removeCallbacks(autoDismissRunnable)
                reportClickAction("summon_cancel_click")
                onLaterClick?.invoke()
            }
        }

        // Setup Summon button
        mBinding.tvSummon.apply {
            background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#FFFFFF"))
                cornerRadius = 16.dp
            }
            // Draws a 16dp summon icon centred on the text line, placed before the button label.
            val imageSpan = GlideImageSpan(this, R.drawable.ic_party_gala_summon)
                .setAlign(GlideImageSpan.Align.CENTER)
                .setDrawableSize(16.dp.toInt(), 16.dp.toInt())
            // The leading space carries the icon span, and the label is appended after one more
            // space so the icon and text do not touch.
            text = " ".setSpan(imageSpan).addSpan(" " + context.getString(R.string.partygala_room_reservation_live_prompt_cta_now))
            setOnClickListener {
                removeCallbacks(autoDismissRunnable)
                // The request is bound to the context's lifecycle, not to this view, so it can
                // finish after detach; by then onDetachedFromWindow has nulled onSummonClick and
                // the callback does nothing.
                RoomApi().galaSummon(mData?.gala_id, "app_popup")
                    .mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent(this@PartyGalaTrafficSummonView.context))
                    .subscribe({
                        reportClickAction("summon_confirm_click")
                        onSummonClick?.invoke()
                    }, { throwable ->
                        ToastUtil.showLENGTH_SHORT(throwable.message)
                        onSummonClick?.invoke()
                    })
            }
        }
    }

    /**
     * Sends a party_gala event tagged with the current room and the gala id and action type from
     * mData, which are null before setData.
     */
    private fun reportClickAction(action: String) {
        liveEvent("party_gala", action, hashMapOf<String, Any?>().apply {
            put("room_id", RoomInstance.instance.roomId)
            put("activity_id", mData?.gala_id)
            put("action_type", mData?.action_type)
        })
    }

    fun setData(data: RoomPartyGalaBottomDialogJson) {
        mData = data
        mBinding.tvGalaContent.text = context.getString(R.string.partygala_room_reservation_live_prompt_body)
        // Height is only known after layout, so sizing is posted. For example, a 120px text block
        // at density 2 gives 120 + 112 = 232px for the root and both background layers.
        mBinding.tvGalaContent.post {
            mBinding.clRoot.setSize(null, mBinding.tvGalaContent.height + 56.dp.toInt())
            // Apply GradientDrawable for View background
            mBinding.vBg.setSize(null, mBinding.tvGalaContent.height + 56.dp.toInt())
            mBinding.vBg.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                ColorUtils.parseColor("#FF9933"), ColorUtils.parseColor("#FF404E"), ColorUtils.parseColor("#E54DFF")
            )).apply {
                cornerRadius = 12.dp
            }
            mBinding.ivBg.setSize(null, mBinding.tvGalaContent.height + 56.dp.toInt())
            // The image sits at 30% opacity over the gradient, and its 12dp rounded corners match
            // the gradient's radius.
            mBinding.ivBg.alpha = 0.3f
            Glide.with(mBinding.ivBg)
                .load(R.drawable.bg_party_gala_summon)
                .transform(CenterCrop(), RoundedCornersTransformation(12.dp, 12.dp, 12.dp, 12.dp))
                .into(mBinding.ivBg)
        }
        reportClickAction("summon_popup_show")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing any pending runnable first means a re-attach restarts the 60-second countdown
        // instead of queueing a second one.
        removeCallbacks(autoDismissRunnable)
        postDelayed(autoDismissRunnable, 60000L)
    }

    override fun onDetachedFromWindow() {
        animate().cancel()
        removeCallbacks(autoDismissRunnable)
        onLaterClick = null
        onSummonClick = null
        super.onDetachedFromWindow()
    }
}
