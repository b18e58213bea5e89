/*
 * Shows a paid-letter notice from the message's JSON: the text in msg, an icon, and a bottom
 * button labelled button_msg that opens jump_url. bind stores jump_url in a field, and the
 * button's click handler reads it at tap time, so a recycled holder always opens the link of its
 * latest bind.
 */
package com.global.live.ui.chat

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.json.chat.Chat
import com.global.live.app.R
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.fillet.FilletTextView
import com.solvevio.json.JSON
import org.json.JSONObject

class ChatTextPayLetterBottomHolder : ChatViewHolder {
    val tv_container: TextView = getView().findViewById(R.id.tv_container)
    val iv_icon: ImageView = getView().findViewById(R.id.iv_icon)
    val tv_bottom: FilletTextView = getView().findViewById(R.id.tv_bottom)
    var jump_url: String? = null
    var mItem: Chat? = null
    constructor(view: View) : super(view) {
        // LinkMovementMethod makes any clickable spans in the text respond to taps.
        tv_container.movementMethod = LinkMovementMethod()
        tv_bottom.setOnClickListener {
            SchemeUtils.openActivityByUrl(itemView.context, jump_url)
        }
    }

    constructor(parent: ViewGroup, layout: Int) : super(parent, layout) {
        tv_container.movementMethod = LinkMovementMethod()
        tv_bottom.setOnClickListener {
            SchemeUtils.openActivityByUrl(itemView.context, jump_url)
        }
    }

    override fun bind(item: Chat?, position: Int) {
        mItem = item
        // When the content does not parse, every field below becomes null; for a parsed object,
        // org.json's optString returns an empty string for a missing key.
        val jsonObject: JSONObject? = JSON.parseObject(item?.content)
        val msg: String? = jsonObject?.optString("msg")
        val icon: String? = jsonObject?.optString("icon")
        val button_msg: String? = jsonObject?.optString("button_msg")
        jump_url = jsonObject?.optString("jump_url")
        tv_bottom.text = button_msg
        iv_icon.glideLoad(icon)
        tv_container.text = msg
    }
}
