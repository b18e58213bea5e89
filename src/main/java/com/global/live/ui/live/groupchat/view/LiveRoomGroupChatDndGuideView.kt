/*
 * Shows a do-not-disturb guide bubble with text and an arrow. Both parts forward clicks to the
 * same listener, and alignArrow places the arrow under an anchor view's horizontal center.
 */
package com.global.live.ui.live.groupchat.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.room.databinding.ViewLiveRoomGroupChatDndGuideBinding

/** 群聊免打扰引导：文案气泡 + 箭头 */
class LiveRoomGroupChatDndGuideView(context: Context) : FrameLayout(context) {

    private val binding = ViewLiveRoomGroupChatDndGuideBinding.inflate(LayoutInflater.from(context), this, true)

    fun setGuideText(text: CharSequence) {
        binding.tvDndGuideText.text = text
    }

    fun setGuideClickListener(listener: View.OnClickListener) {
        binding.tvDndGuideText.setOnClickListener(listener)
        binding.ivDndGuideArrow.setOnClickListener(listener)
    }

    /**
     * 箭头对准锚点视图的水平中心；RTL 下按屏幕宽度镜像计算。
     */
    fun alignArrow(anchor: View) {
        // Posted so the anchor has been laid out and reports its width and screen position.
        post {
            val width = anchor.width
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val left = location[0]
            val arrowMargin = width / 2
            // In LTR, an anchor at left 300 with width 40 gives 300 + 20 − 8dp. In RTL,
            // screenWidth − left − width is the anchor's distance from the right edge, so the same
            // offset is measured from that side.
            val arrowOffX = if (HiyaBase.isRtl_2) {
                UIUtils.getScreenWidth() - left - width + arrowMargin - 8.dp.toInt()
            } else {
                left + arrowMargin - 8.dp.toInt()
            }
            binding.ivDndGuideArrow.setMargin(arrowOffX)
        }
    }
}
