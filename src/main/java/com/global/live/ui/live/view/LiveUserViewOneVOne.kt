/*
 * Top bar for a one-to-one live room, showing the room title and three icon buttons: close, report
 * and settings. setData fills the title and decides which icons are visible from whether
 * RoomInstance reports the current user as host, so hosts see only settings and everyone else sees
 * report and close. One click listener handles all three icons by comparing the clicked view
 * against fresh findViewById lookups. Settings opens a bottom sheet whose options are tagged with
 * their own string resource ids, and the sheet listener switches on those same ids.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.global.live.R
import com.global.live.common.AppController
import com.global.live.ui.live.RoomDialogUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.utils.ReportUtils
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet.OnSheetItemClickListener
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet.OptionItem
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet

import org.json.JSONObject

class LiveUserViewOneVOne @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), View.OnClickListener {

    private val dp4 = UIUtils.dpToPx(4f)
    private val dp26 = UIUtils.dpToPx(26f)

    init {
        inflate(context, R.layout.view_live_top_user_one_v_one, this)
        findViewById<ImageView>(R.id.iv_live_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_settings).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_report).setOnClickListener(this)
    }


    /**
     * Compares by reference (===) against the inflated icons; a click from any other view falls
     * through the when and does nothing.
     */
    override fun onClick(v: View) {
        when {
            v === findViewById<ImageView>(R.id.iv_live_close) -> {
                // A safe cast, so if the context is not an Activity the close click does nothing.
                val activity = context as? Activity
                activity?.onBackPressed()

            }
            v === findViewById<ImageView>(R.id.iv_live_report) -> {
                // Files a report on the current room, identified by RoomInstance's room id; the
                // other arguments are passed as null.
                ReportUtils.report(context,
                    "room",
                    null,
                    RoomInstance.getInstance().roomId,
                    null,
                    null,
                    null,
                    null)
            }
            v === findViewById<ImageView>(R.id.iv_live_settings) -> {
                // A hard cast: this branch needs the view's context to be an Activity, or it
                // throws ClassCastException.
                val baseActivity = this.context as Activity
                val sheet: SelectBottomSheet =
                    SelectBottomSheet(baseActivity, object : OnSheetItemClickListener {
                        override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                            // Tags match the ids passed to OptionItem below, so adding an option
                            // needs a matching branch here; an unknown tag does nothing.
                            when (tag) {
                                R.string.Theme -> {
                                    RoomDecorateSettingActivity.open(
                                        this@LiveUserViewOneVOne.context)

                                }
                                R.string.Exit_and_close_the_room -> {
                                    RoomDialogUtils.roomEdit(
                                        this@LiveUserViewOneVOne.context)

                                }
                            }
                        }
                    })
                val items = ArrayList<OptionItem>()
                // Labels come through AppController.instance, so a label is null when that
                // instance is null.
                items.add(OptionItem(AppController.instance?.getString(R.string.Theme),
                    R.string.Theme))
                items.add(OptionItem(AppController.instance?.getString(R.string.Exit_and_close_the_room),
                    R.string.Exit_and_close_the_room,
                    ColorUtils.parseColor("#fffb3958")))
                sheet.addItems(items)
                sheet.showOption()

            }

        }
    }

    fun setData(roomDetailJson: RoomDetailJson?) {
        // A null roomDetailJson or room_info sets null text, which a TextView shows as empty.
        findViewById<TextView>(R.id.tv_title).text = roomDetailJson?.room_info?.title
        // The host check is made against RoomInstance at call time, so setData must run again for
        // the icons to follow a change of host.
        if (RoomInstance.getInstance().isHost()) {
            findViewById<ImageView>(R.id.iv_live_settings).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_live_report).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_live_close).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_live_settings).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_live_report).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_live_close).visibility = View.VISIBLE

        }
    }
}
