/*
 * Shows a room's gala entry as a pill pinned to the right edge of its parent, in one of two forms:
 * a programme box whose title expands and later shrinks, or a gradient "summon" pill. setData
 * picks the form from the entry status and starts expandKeepRightReal for programme states. It
 * also posts mRunnable to call shrinkKeepRightReal 60 seconds later. Both animations write the
 * same MarginLayoutParams of llProgrammes, so each one cancels the other's animator before it
 * starts. A click anywhere logs an event and opens the gala web page with the same room context.
 */
package com.global.live.ui.live.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.GalaEntryInfoJson
import com.global.base.utils.ColorUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.ViewPartyGalaProgramListBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.utils.LiveConfig
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class PartyGalaProgramListView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         style: Int = 0) : FrameLayout(context, attrs, style) {
    /**
     * Held so a new expand, a shrink or detaching can cancel a running width animation.
     */
    private var expandAnimator: ValueAnimator? = null
    /**
     * Last entry shown, used to skip identical updates and to report is_active on click.
     */
    private var mData: GalaEntryInfoJson? = null
    private var shrinkAnimator: ValueAnimator? = null
    private val mBinding: ViewPartyGalaProgramListBinding = ViewPartyGalaProgramListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Scheduled by setData and removed on each new entry and on detach, so that only the latest
     * programme state shrinks itself.
     */
    private val mRunnable = Runnable { this.shrinkKeepRightReal() }

    init {
        minimumWidth = 40.dp.toInt()
        minimumHeight = 40.dp.toInt()
        (mBinding.flRoot.layoutParams as? LayoutParams)?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        mBinding.llSummon.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(ColorUtils.parseColor("#FF9933"), ColorUtils.parseColor("#FF404E"), ColorUtils.parseColor("#E54DFF"))
        ).apply {
            cornerRadius = 6.dp
        }
        mBinding.tvProgrammeContent.apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            // A marquee only scrolls while the text view is selected, and a limit of -1 makes it
            // repeat forever.
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
        }
        mBinding.tvSummonContent.apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            maxWidth = 92.dp.toInt()
        }
        setOnClickListener {
            // Role code is 0 for the room owner, 1 for a manager and 2 for anyone else, checked in
            // that order.
            val role = if ((RoomInstance.instance as BaseRoomInstance).isFangzhu())
                0
            else if ((RoomInstance.instance as BaseRoomInstance).isManager())
                1
            else
                2
            val map = hashMapOf<String, Any?>(
                    "role" to role,
                    "room_id" to RoomInstance.instance.roomId,
                    "host_id" to RoomInstance.instance.fangzhuId(),
                    "is_active" to mData?.is_active
            )
            liveEvent("party_gala", "room_program_entry_click", map)
            val objJson = JSONObject()
            objJson.put("status", RoomInstance.instance.gala_entry_info?.status)
            objJson.put("room_id", RoomInstance.instance.roomId)
            objJson.put("host_id", RoomInstance.instance.fangzhuId())
            objJson.put("is_active", mData?.is_active)
            objJson.put("role", role)
            // The page gets the room's current gala status from RoomInstance, which can differ
            // from the status stored in mData.
            HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.gala_url, null, null, objJson)
        }
    }

    fun setData(data: GalaEntryInfoJson?) {
        // A null entry leaves the current display as it is.
        if (data == null) return
        if (isSameGalaEntryForUi(data, mData)) return
        // Drops any pending shrink from the previous entry before the new state may schedule its
        // own.
        removeCallbacks(mRunnable)
        mData = data
        when (data.status) {
            // Status 1 and statuses 3 and 4 both use the expanding programme box and differ only
            // in text color. Status 2 shows the summon pill without animation, and any other
            // status hides both views.
            1 -> {
                mBinding.llProgrammes.visibility = VISIBLE
                mBinding.llSummon.visibility = GONE
                mBinding.tvProgrammeContent.setTextColor(ColorUtils.parseColor("#FFE872"))
                expandKeepRightReal(data.entry_title ?: "")
                postDelayed(mRunnable, 60000L)
            }

            2 -> {
                mBinding.llProgrammes.visibility = GONE
                mBinding.llSummon.visibility = VISIBLE
                mBinding.tvSummonContent.text = data.entry_title ?: ""
            }

            3, 4 -> {
                mBinding.llProgrammes.visibility = VISIBLE
                mBinding.llSummon.visibility = GONE
                mBinding.tvProgrammeContent.setTextColor(ColorUtils.parseColor("#02E8D6"))
                expandKeepRightReal(data.entry_title ?: "")
                postDelayed(mRunnable, 60000L)
            }

            else -> {
                mBinding.llProgrammes.visibility = GONE
                mBinding.llSummon.visibility = GONE
            }
        }
    }

    /**
     * 按界面展示字段比较：内容相同的新对象视为同一份数据，
     * 避免重复 removeCallbacks 并重置 expand 动画。
     */
    private fun isSameGalaEntryForUi(newData: GalaEntryInfoJson, oldData: GalaEntryInfoJson?): Boolean {
        if (oldData == null) return false
        return newData.gala_id == oldData.gala_id
                && newData.entry_title == oldData.entry_title
                && newData.status == oldData.status
                && newData.is_active == oldData.is_active
    }

    /**
     * Keeps the right edge fixed by adding the lost width to marginStart. For example, shrinking
     * from 200px through 150px gives marginStart 50, so width plus margin stays 200.
     */
    fun shrinkKeepRightReal(endWidthDp: Int = 24, duration: Long = 500L) {
        // Posted so that width is read after layout, when it holds the expanded size.
        mBinding.llProgrammes.post {
            shrinkAnimator?.cancel()
            val oldWidth = mBinding.llProgrammes.width
            val newWidth = endWidthDp.dp.toInt()
            val params = mBinding.llProgrammes.layoutParams as ViewGroup.MarginLayoutParams
            // Pins the current measured width as an explicit width so the animator starts from
            // what is on screen.
            params.width = oldWidth
            mBinding.llProgrammes.layoutParams = params
            val animator = ValueAnimator.ofInt(oldWidth, newWidth)
            animator.duration = duration
            animator.addUpdateListener {
                val current = it.animatedValue as Int
                params.width = current
                params.marginStart = oldWidth - current
                mBinding.llProgrammes.layoutParams = params
            }
            shrinkAnimator = animator
            animator.start()
        }
    }


    fun expandKeepRightReal(targetText: String, duration: Long = 500L) {
        expandAnimator?.cancel()
        shrinkAnimator?.cancel()

        // 设置文案（不显示也可以算宽度）
        mBinding.tvProgrammeContent.text = targetText

        // Posted so that the new text is set before it is measured.
        mBinding.tvProgrammeContent.post {
            // The text view is measured unconstrained, so the shrunken box does not clamp the new
            // title's width. If that still gives 0, the width comes from measuring the string with
            // its paint, plus padding.
            mBinding.tvProgrammeContent.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredTextWidth = mBinding.tvProgrammeContent
                .takeIf { it.measuredWidth > 0 }
                ?.run { measuredWidth + paddingStart + paddingEnd }
                ?: (mBinding.tvProgrammeContent.paint.measureText(targetText).toInt() + mBinding.tvProgrammeContent.paddingStart + mBinding.tvProgrammeContent.paddingEnd)
            val oldWidth = 24.dp.toInt()
            // Adds 30dp around the text and clamps the result between 24dp and 120dp. For example,
            // text 50dp wide gives 80dp, and text 100dp wide gives 130dp, which is capped at
            // 120dp.
            val newWidth = min(max(measuredTextWidth + 30.dp.toInt(), oldWidth), 120.dp.toInt())
            val params = mBinding.llProgrammes.layoutParams as ViewGroup.MarginLayoutParams
            params.width = oldWidth
            // Starts collapsed at 24dp with the remaining space as marginStart, so the box grows
            // leftward and its right edge stays put.
            params.marginStart = newWidth - oldWidth
            mBinding.llProgrammes.layoutParams = params
            val animator = ValueAnimator.ofInt(oldWidth, newWidth)
            animator.duration = duration
            animator.addUpdateListener {
                val current = it.animatedValue as Int
                params.width = current
                // Width plus margin always equals newWidth, so the right edge does not move during
                // the animation.
                params.marginStart = newWidth - current
                mBinding.llProgrammes.layoutParams = params
            }
            animator.start()
            expandAnimator = animator
        }
    }

    /**
     * Stops both animators and the pending shrink so that none of them touches layout params after
     * the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shrinkAnimator?.cancel()
        expandAnimator?.cancel()
        removeCallbacks(mRunnable)
    }
}
