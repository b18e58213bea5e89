/*
 * Seat view for the one-on-one layout. Its empty state shows a placeholder image, hides the avatar
 * and mic-off icon, and stops the animation. The video animation hooks do nothing.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.global.live.R

class MicrophoneOneVOneView : BaseMicrophoneView {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int) : super(context,attrs,defStyleAttr)

    override fun showEmpty() {
        findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_1v1_avatar_empty)
        findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
        ivMicOff?.visibility = View.INVISIBLE
        avatarView?.visibility = View.INVISIBLE
        removeAnim()
    }

    /**
     * Only the avatar is shown again here, so the mic-off icon stays hidden until other code
     * changes it.
     */
    override fun hideEmpty() {
        findViewById<ImageView>(R.id.iv_empty).visibility = View.INVISIBLE
        avatarView?.visibility = View.VISIBLE
    }

    override fun getLayoutResId() = R.layout.layout_microphone_one_v_one

    override fun videoAnimStart() {}

    override fun videoAnimStop() {}
}
