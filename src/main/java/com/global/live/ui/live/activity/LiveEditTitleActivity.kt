/*
 * Lets the user edit the current live room's title and save it. initView fills the edit field from
 * the room held in RoomInstance and stores that title in oldText. It then opens the keyboard after
 * a short delay and installs a text watcher that keeps the count label and the title bar's right
 * button in step with the input. Tapping that button sends the trimmed text through roomUpdate,
 * which closes the screen from the first callback given to progressSubscribe.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.StringUtil
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.CleanableEditText
import com.global.live.widget.CommonTitleView
import com.solvevio.util.AndroidPlatformUtil

class LiveEditTitleActivity : BaseParent2Activity() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, LiveEditTitleActivity::class.java))
        }
    }
    private val roomApi: RoomApi by lazy { RoomApi() }
    override fun getLayoutResId(): Int = R.layout.activity_live_edit_title
    /**
     * This is the title shown on entry, and the watcher disables saving while the trimmed input
     * equals it. It stays null when the room has no title, so then only emptiness and length
     * decide whether saving is allowed.
     */
    private var oldText:String? = null

    override fun initView() {
        // This runs only when both a room and its title exist; otherwise the field starts empty
        // and the counter keeps its layout text.
        RoomInstance.getInstance().roomJson?.title?.let {
            oldText = it
            findViewById<CleanableEditText>(R.id.et_data).setText(it)
            // Places the cursor after the last character, so a 10-character title gives selection
            // 10.
            val index = findViewById<CleanableEditText>(R.id.et_data).text?.length?:0
            findViewById<CleanableEditText>(R.id.et_data).setSelection(index)
            findViewById<TextView>(R.id.tv_count).text = "${StringUtil.length(findViewById<CleanableEditText>(R.id.et_data).text.toString())}/35"
        }
        // Saving starts disabled even with a prefilled title, because that text equals oldText;
        // only an edit seen by the watcher can enable it.
        findViewById<CommonTitleView>(R.id.titleView).tvRight.isEnabled = false
        findViewById<CommonTitleView>(R.id.titleView).tvRight.isSelected = false
        // The 300 ms delay lets the view be laid out before the soft keyboard is requested.
        findViewById<CleanableEditText>(R.id.et_data).postDelayed({
            AndroidPlatformUtil.showSoftInput(findViewById<CleanableEditText>(R.id.et_data),this)
        },300)

        findViewById<CleanableEditText>(R.id.et_data).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            
            override fun afterTextChanged(s:Editable?) {
                // Drops every character at or below space, control characters included, which
                // matches the trim applied when saving.
                val trimmed = s.toString().trim { it <= ' ' }
                if (s != null) {
                    findViewById<TextView>(R.id.tv_count).text = "${StringUtil.length(s.toString())}/35"
                    findViewById<TextView>(R.id.tv_count).setTextColor(ContextCompat.getColor(this@LiveEditTitleActivity, if (StringUtil.length(s.toString()) > 35) com.global.resource.R.color.live_red else com.global.resource.R.color.CT_1))
                }
                // The checks run in order: empty, then unchanged, then too long. The first two
                // return early, so the count colour set just above is left as it is.
                if(TextUtils.isEmpty(trimmed)){
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isSelected = false
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isEnabled = false
                    return
                }
                if(TextUtils.equals(trimmed,oldText)){
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isSelected = false
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isEnabled = false
                    return
                }
                // The 35 limit is measured by StringUtil.length on the untrimmed text, so trailing
                // spaces count toward it even though saving drops them.
                if(StringUtil.length(s.toString()) > 35) {
                    findViewById<TextView>(R.id.tv_count).setTextColor(ContextCompat.getColor(this@LiveEditTitleActivity, com.global.resource.R.color.live_red))
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isSelected = false
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isEnabled = false
                } else {
                    findViewById<TextView>(R.id.tv_count).setTextColor(ContextCompat.getColor(this@LiveEditTitleActivity, com.global.resource.R.color.CT_1))
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isSelected = true
                    findViewById<CommonTitleView>(R.id.titleView).tvRight.isEnabled = true
                }
            }
        })
        findViewById<CommonTitleView>(R.id.titleView).setRightClickListener {
            // Sends the trimmed text, so "  abc " is saved as "abc".
            roomUpdate(findViewById<CleanableEditText>(R.id.et_data).text.toString().trim { it <= ' ' })
        }

    }


    /**
     * 更新房间信息
     */
    fun roomUpdate(title:String) {
        // Without a current room id nothing is sent and the screen stays open.
        val roomId = RoomInstance.getInstance().roomJson?.room_id?:return
        roomApi.roomUpdate(roomId,title,null,null,null,null,null,1)
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({
                    finish()
                }, this)
    }
}
