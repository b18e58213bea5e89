/*
 * Renders notification settings as rows that show either a switch (type 0) or a right-hand label
 * with the current audience choice (type 1). Tapping a type-0 row or its switch sends the flipped
 * status through setPush. Item 19 is the exception: it opens the system notification settings
 * instead. Tapping a type-1 row opens DetailPushSettingSheet. Both paths hand selectSuccess on,
 * and the holder's listeners, set once in init, act on whatever item was bound last.
 */
package com.global.live.ui.live.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.SettingItemJson
import com.global.base.json.live.SettingListJson
import com.global.base.utils.TBUtils
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.ui.user.sheet.DetailPushSettingSheet
import com.global.live.widget.AppSwitch
import com.global.live.widget.FakeBoldTextView

/**
 * selectSuccess is a var, so it can be replaced after construction; holders read it when clicked
 * and pass the current value to the sheet.
 */
class DetailPushSettingLineAdapter(context: Context, var selectSuccess:((SettingListJson)->Unit)? = null) : HeaderAdapter<SettingItemJson>(context) {

    /**
     * Created on the first setPush and reused for every later call.
     */
    val roomApi: RoomApi by lazy { RoomApi() }
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<SettingItemJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SettingItemJson> {
        return DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_setting_line, parent, false))
    }

    inner class DetailHolder(val view: View) : BaseViewHolder<SettingItemJson>(view) {
        private var mItem: SettingItemJson? = null

        init {
            view.setOnClickListener {
                // A null item, or a type other than 0 or 1, makes the row click do nothing.
                when (mItem?.type) {
                    0 -> {
                        // Item 19 is toggled through the system notification settings
                        if (mItem?.id == 19L) {
                            TBUtils.openNotificationPermission(mContext)
                        } else {
                            setPush(mItem)
                        }
                    }
                    1 -> {
                        DetailPushSettingSheet(view.context as Activity, mItem,selectSuccess).showOption()
                    }
                    else -> {
                    }
                }
            }

            // The switch, visible only on type-0 rows, has its own listener with the same item-19
            // rule, so tapping it does not depend on the row listener.
            view.findViewById<AppSwitch>(R.id.switch_button).setOnClickListener {
                if (mItem?.id == 19L) {
                    TBUtils.openNotificationPermission(mContext)
                } else {
                    setPush(mItem)
                }
            }
        }

        override fun bind(item: SettingItemJson?, position: Int) {
            mItem = item
            view.findViewById<ImageView>(R.id.iv_cover).glideLoad(mItem?.icon)
            view.findViewById<FakeBoldTextView>(R.id.tv_mes).text = mItem?.desc
            when (mItem?.type) {
                0 -> {
                    view.findViewById<AppSwitch>(R.id.switch_button).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.ll_right_mes).visibility = View.GONE
                    // The switch is checked only when status is exactly 0, which matches setPush
                    // sending 1 to turn a status-0 item off; null or any other status shows it
                    // unchecked.
                    view.findViewById<AppSwitch>(R.id.switch_button).isChecked = mItem?.status == 0L
                }
                1 -> {
                    view.findViewById<AppSwitch>(R.id.switch_button).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_right_mes).visibility = View.VISIBLE
                    // Statuses 0 to 3 pick one of four labels, and null or unknown values fall
                    // back to the ALL label; for example, status 2 shows the Friends label.
                    view.findViewById<FakeBoldTextView>(R.id.tv_right).text = when (mItem?.status) {
                        0L -> mContext.resources.getString(com.global.resource.R.string.ALL_select)
                        1L -> mContext.resources.getString(com.global.resource.R.string.Followed_select)
                        2L -> mContext.resources.getString(com.global.resource.R.string.Friends_select)
                        3L -> mContext.resources.getString(com.global.resource.R.string.Not_Allow_select)
                        else -> mContext.resources.getString(com.global.resource.R.string.ALL_select)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * A null item still sends a request, with a null id and status 0. This method does not change
     * the item's own status, so a row shows the new state only after it is bound again.
     */
    fun setPush(mItem: SettingItemJson?) {
        // Sends the toggled status: 0 becomes 1, anything else becomes 0
        roomApi.setPushInformSetting(mItem?.id, if (mItem?.status == 0L) 1L else 0L)
            .mainThread()
            .progressSubscribe({
                // Runs only on success, with the list the server returns after the change.
                selectSuccess?.invoke(it)
            })
    }
}
