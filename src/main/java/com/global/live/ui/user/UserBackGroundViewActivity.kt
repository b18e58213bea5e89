/*
 * Builds its own layout in code: a black frame with one full-size ImageView. initView finds that
 * frame as the first child of the content view, loads the intent's url into the image with Glide,
 * and closes the screen on a tap.
 */
package com.global.live.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.live.base.BaseActivity

/**
 * Shows the background picture of the user's own page full screen; a tap closes it.
 */
class UserBackGroundViewActivity : BaseActivity() {

    companion object {
        private const val KEY_URL = "url"

        fun open(context: Context, url: String?) {
            context.startActivity(Intent(context, UserBackGroundViewActivity::class.java).putExtra(KEY_URL, url))
        }
    }

    override fun getActivityContentView(): View = FrameLayout(this).apply {
        setBackgroundColor(Color.BLACK)
        addView(ImageView(this@UserBackGroundViewActivity).apply {
            id = View.generateViewId()
            // FIT_CENTER keeps the whole picture in view, with black bars around it when the
            // shapes differ.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun initView() {
        // This relies on the built frame being child 0 of the content view and the image being
        // child 0 of the frame. Any other layout breaks these casts.
        val root = findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout
        (root.getChildAt(0) as ImageView).glideLoad(intent.getStringExtra(KEY_URL), replaceDefaultTransformation = true)
        // An ImageView is not clickable by default, so taps on the picture pass through to this
        // frame.
        root.setOnClickListener { finish() }
    }
}
