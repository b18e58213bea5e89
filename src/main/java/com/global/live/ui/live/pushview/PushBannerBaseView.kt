package com.global.live.ui.live.pushview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.room.R
import com.global.live.ui.live.view.AvatarView

/**
 * A pushed room banner (styles 1055, 1061, 1062): it shows for its time, opens its scheme on a tap,
 * fades out and then tells its holder through the end callback.
 */
abstract class PushBannerBaseView(context: Context) : FrameLayout(context) {

    protected val ivBg: ImageView
    protected val avatarView: AvatarView
    protected val tvTitle: TextView
    protected val tvContent: TextView
    protected val ivIcon: ImageView
    private var onAnimEndCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_push_banner, this, true)
        ivBg = findViewById(R.id.iv_push_bg)
        avatarView = findViewById(R.id.iv_push_avatar)
        tvTitle = findViewById(R.id.tv_push_title)
        tvContent = findViewById(R.id.tv_push_content)
        ivIcon = findViewById(R.id.iv_push_icon)
    }

    fun setOnAnimEndCallback(callback: () -> Unit) {
        onAnimEndCallback = callback
    }

    private val endRunnable = Runnable {
        animate().alpha(0f).setDuration(FADE_MILLS).withEndAction { onAnimEndCallback?.invoke() }.start()
    }

    /** Fades in, stays [showMills] ms (3 s when not given) and ends; a tap opens [scheme]. */
    protected fun show(scheme: String?, showMills: Long?) {
        removeCallbacks(endRunnable)
        setOnClickListener {
            if (!scheme.isNullOrEmpty()) {
                HiyaBase.openActivityByUrl(context, scheme)
            }
        }
        alpha = 0f
        animate().alpha(1f).setDuration(FADE_MILLS).start()
        postDelayed(endRunnable, showMills?.takeIf { it > 0 } ?: DEFAULT_SHOW_MILLS)
    }

    companion object {
        private const val FADE_MILLS = 300L
        private const val DEFAULT_SHOW_MILLS = 3000L
    }
}
