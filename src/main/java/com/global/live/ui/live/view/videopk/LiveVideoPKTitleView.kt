/*
 * Shows a PK countdown as mm:ss and switches between a PK icon and a gradient "punishing" label,
 * driven by VideoPkInfo pushed into updatePkInfo. Status 2 and 3 keep a countdown running, and any
 * other status resets the view to the icon and 00:00. A new pk_id or status clears
 * remainingSeconds, which is the signal to pick the mode again and recompute the seconds from
 * end_time. Later updates for the same PK and status are ignored while a value is held.
 * countdownTick re-posts itself once a second through updateCountdown only while attached, and the
 * attach and detach callbacks resume and cancel it.
 */
package com.global.live.ui.live.view.videopk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.ext.setGradientText
import com.global.base.json.live.VideoPkInfo
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.event.PkCountDown15sEvent
import com.global.live.room.databinding.ViewLiveVideoPkTitleBinding
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.math.roundToLong

/**
 * 视频PK标题显示
 */
class LiveVideoPKTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLiveVideoPkTitleBinding =
        ViewLiveVideoPkTitleBinding.inflate(LayoutInflater.from(context), this, true)

    private val countdownTick = Runnable {
        // Counts down by one second and stops at 0; a null value stays null, so a PK without
        // end_time never ticks.
        remainingSeconds = remainingSeconds?.minus(1)?.coerceAtLeast(0)
        updateCountdown()
    }

    private var currentPkId: Long? = null

    private var currentStatus: Int? = null

    private var remainingSeconds: Long? = null

    init {
        binding.tvPunishing.setGradientText(
            resources.getString(R.string.hiya_pk_punishing),
            intArrayOf(
                ColorUtils.parseColor("#FF6699"),
                ColorUtils.parseColor("#DCB2FF"),
                ColorUtils.parseColor("#66BFFF")
            ).apply {
                // In RTL layouts the colour array is reversed in place before it is handed to
                // setGradientText.
                if (Language2Util.isRtl()) {
                    reverse()
                }
            },
            2
        )
    }

    fun updatePkInfo(info: VideoPkInfo) {
        if (info.status == 2 || info.status == 3) {
            // 2:开始pk 3:惩罚时间
            // 更新pk id
            if (currentPkId != info.pk_id || currentStatus != info.status) {
                // Cancels the pending tick first, so the old countdown cannot decrement the value
                // recomputed for the new PK or status.
                removeCallbacks(countdownTick)
                currentPkId = info.pk_id
                currentStatus = info.status
                remainingSeconds = null
            }

            // 更新 mode
            if (remainingSeconds == null) {
                // 当pk类型改变时，更新模式
                when (info.status) {
                    2 -> {
                        // pk 模式
                        setPkMode()
                    }

                    3 -> {
                        // 惩罚模式
                        setPushingMode()
                    }
                }
                // Rounds the time left to whole seconds, and an end_time already past becomes 0;
                // for example, 90,400 ms left gives 90 and shows 01:30. A null end_time leaves the
                // value null, so 00:00 is shown and the next update tries to compute it again.
                remainingSeconds = info.end_time?.let {
                    ((it - System.currentTimeMillis()).coerceAtLeast(0) / 1000.0).roundToLong()
                }
                updateCountdown()
            }
        } else {
            // 重置状态
            removeCallbacks(countdownTick)
            currentPkId = null
            currentStatus = null
            remainingSeconds = null
            setPkMode()
            showTime(0)
        }
    }

    private fun updateCountdown() {
        // Removes any queued tick, so a direct call never leaves two ticks running in parallel.
        removeCallbacks(countdownTick)
        val seconds = remainingSeconds ?: 0L
        showTime(seconds)
        if (isAttachedToWindow) {
            // The 15s event is posted only in status 2, only while attached, and only when this
            // run sees exactly 15 seconds left.
            if (currentStatus == 2) {
                // PK状态
                if (seconds == 15L) {
                    // 最后15s，发送倒计时事件
                    EventBus.getDefault().post(PkCountDown15sEvent())
                }
            }
        }
        // Scheduling stops once the count reaches 0 or the view is detached.
        if (seconds > 0 && isAttachedToWindow) {
            postDelayed(countdownTick, 1000L)
        }
    }

    private fun showTime(seconds: Long) {
        // For example, 754 seconds shows 12:34; minutes are not capped, so 6000 seconds shows
        // 100:00. Locale.US keeps the digits ASCII.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        binding.tvPkTime.text = String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No ticks run while detached, so the count resumes from the value it had when it left the
        // window.
        updateCountdown()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(countdownTick)
        super.onDetachedFromWindow()
    }

    /**
     * 设置PK模式
     */
    private fun setPkMode() {
        binding.ivPkIcon.visibility = VISIBLE
        binding.tvPunishing.visibility = GONE
    }

    /**
     * 设置惩罚推流模式
     */
    private fun setPushingMode() {
        binding.ivPkIcon.visibility = GONE
        binding.tvPunishing.visibility = VISIBLE
    }
}
