/*
 * The web page's JSON is read once when the screen starts. That same object supplies the icon and
 * name on screen and is also what gets submitted. Missing or unparsable data becomes an empty
 * JSONObject, so the views get empty strings and an empty object is submitted.
 */
package com.global.live.ui.gift.stargift

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.live.api.room.RoomApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.utils.ToastUtil
import org.json.JSONObject

/**
 * Step 2 of a star gift ("showStarGiftMakeView"): shows the web page's gift ("icon", "name");
 * Make submits the page's data as it is (RoomApi.submitGiftMaking) and closes once the server took it.
 */
class LiveStarGiftMakeActivity : BaseActivity() {

    companion object {
        private const val KEY_DATA = "data"

        fun open(context: Context, data: String?) {
            val intent = Intent(context, LiveStarGiftMakeActivity::class.java).putExtra(KEY_DATA, data)
            // Starting an activity from a context that is not an activity requires the new-task
            // flag.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_star_gift_make

    override fun initView() {
        val data = intent.getStringExtra(KEY_DATA)
        val json = runCatching { JSONObject(data.orEmpty()) }.getOrDefault(JSONObject())
        findViewById<ImageView>(R.id.iv_icon).glideLoad(json.optString("icon"))
        findViewById<TextView>(R.id.tv_name).text = json.optString("name")
        val make = findViewById<TextView>(R.id.tv_make)
        make.setOnClickListener {
            // Disabled while the request runs so that a second tap cannot submit twice. It is
            // re-enabled only on failure, because success closes the screen.
            make.isEnabled = false
            RoomApi().submitGiftMaking(json).mainThread().subscribe({
                ToastUtil.showLENGTH_SHORT(R.string.star_gift_made)
                finish()
            }, {
                make.isEnabled = true
                ToastUtil.showLENGTH_SHORT(it)
            })
        }
    }
}
