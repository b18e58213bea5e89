package com.global.live.ui.live.mic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.widget.WebImageView

/**
 * One member of a pair in the room's pairing animation: the avatar over the name. It grows in
 * with inStart when the animation starts and fades out with outStart when it ends.
 */
class DatingHoldHandsAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val avatarView = WebImageView(context)
    private val nameView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        nameView.setTextColor(Color.WHITE)
        nameView.textSize = 12f
        nameView.maxLines = 1
        nameView.gravity = Gravity.CENTER
        addView(nameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The avatar is square, as wide as this view.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (avatarView.layoutParams.height != width) avatarView.layoutParams.height = width
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setImageURI(avatar: String?, name: String?) {
        avatarView.setImageURI(avatar)
        nameView.text = name
    }

    fun inStart() {
        animate().cancel()
        visibility = View.VISIBLE
        alpha = 0f
        scaleX = 0.5f
        scaleY = 0.5f
        animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
    }

    fun outStart() {
        animate().cancel()
        animate().alpha(0f).setDuration(300).withEndAction { visibility = View.INVISIBLE }.start()
    }
}
