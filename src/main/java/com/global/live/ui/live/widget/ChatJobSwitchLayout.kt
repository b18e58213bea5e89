/*
 * Panel for the chat job, with an on/off switch, a level badge and a daily income figure. Only a
 * switch change the user makes by pressing reports to onSwitch, with 1 for on and 0 for off, and
 * shows a matching toast. Setting isChecked in setJobStatus does not call back, because the switch
 * is not pressed then. The left and middle images both open chat_job_url from the live config.
 * setLevel fills the badge and income, and setJobStatus syncs the switch, the tips row and the
 * right background from a status the caller supplies.
 */
package com.global.live.ui.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.ui.live.net.json.MissionMidDataJson
import com.global.live.utils.ToastUtil
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.AppSwitch
import com.global.live.widget.RtlImageView

class ChatJobSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var onSwitch:((job:Int)->Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_job_switch, this)
        findViewById<AppSwitch>(R.id.switch_job).setOnCheckedChangeListener { b, isCheck ->
            if (!b.isPressed) return@setOnCheckedChangeListener
            if (isCheck) {
                onSwitch?.invoke(1)
                ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_6fb4edfb435c5d576e4dffb112fd562d"))
            } else {
                onSwitch?.invoke(0)
                ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_85633e287446ca8c77ccd2ba11f91e40"))
            }

        }

        findViewById<RtlImageView>(R.id.iv_chat_left).setOnClickListener {
            SchemeUtils.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.chat_job_url)
        }
        findViewById<RtlImageView>(R.id.iv_chat_mid).setOnClickListener {
            SchemeUtils.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.chat_job_url)
        }
    }

    fun setLevel(json: MissionMidDataJson) {
        // Levels 3, 2 and 1 map to the s, a and b badges; any other value, such as 0 or 5, shows
        // c.
        when(json.level){
            3L -> findViewById<ImageView>(R.id.iv_chat_level).setImageResource(com.global.resource.R.drawable.ic_chat_level_s)
            2L -> findViewById<ImageView>(R.id.iv_chat_level).setImageResource(com.global.resource.R.drawable.ic_chat_level_a)
            1L -> findViewById<ImageView>(R.id.iv_chat_level).setImageResource(com.global.resource.R.drawable.ic_chat_level_b)
            else -> findViewById<ImageView>(R.id.iv_chat_level).setImageResource(com.global.resource.R.drawable.ic_chat_level_c)
        }
        // The income is shown as the raw toString of daily_income, with no grouping or formatting.
        findViewById<TextView>(R.id.tv_chat_coins).text = json.daily_income.toString()
    }

    fun setJobStatus(status:Int) {
        // Only status 1 counts as on: the switch is checked, the tips are hidden and the open
        // background is used. Any other value shows the off state with the tips visible.
        if (status == 1) {
            findViewById<AppSwitch>(R.id.switch_job).isChecked = true
            findViewById<LinearLayout>(R.id.ll_chat_tips).visibility = View.GONE
            findViewById<RtlImageView>(R.id.iv_chat_right).setImageResource(com.global.resource.R.drawable.ic_chat_switch_bg_open)
        } else {
            findViewById<AppSwitch>(R.id.switch_job).isChecked = false
            findViewById<LinearLayout>(R.id.ll_chat_tips).visibility = View.VISIBLE
            findViewById<RtlImageView>(R.id.iv_chat_right).setImageResource(com.global.resource.R.drawable.ic_chat_switch_bg_close)
        }
    }
}
