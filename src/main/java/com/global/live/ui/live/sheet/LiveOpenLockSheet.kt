/*
 * A bottom sheet that sells the room lock for one or thirty days and points users to the
 * aristocrat page. The constructor fills the description and price labels from LiveConfig and logs
 * a show event tagged with `from`. A tap on a buy button goes through onClick to roomBuyLock,
 * which logs a click event, calls RoomApi and reacts to the returned status. The ColorSpan inner
 * class colours the aristocrat label and opens the same aristocracy page when that label is
 * tapped.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.JoinGroupJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.activity.LiveSetActivity
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.common.UrlSpanTextView
import com.global.live.widget.fillet.FilletTextView

/**
 * `from` is sent as the "from" value of the show event, and a value of 1 sets the click event's
 * page to "setting".
 */
class LiveOpenLockSheet(activity: Activity, val from: Int) :
    BaseBottomSheet(activity), View.OnClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_open_lock
    }

    /**
     * Created on first use, so a sheet that is closed without buying never builds a RoomApi.
     */
    val roomApi by lazy {
        RoomApi()
    }

    init {
        findViewById<UrlSpanTextView>(R.id.tv_open_lock_desc).visibility = View.VISIBLE
        val guizhu = activity.getString(com.global.resource.R.string.enjoy_color_nickname_colorized_message_room_lock_and_other_super_privileges)
        val aristocrat = activity.getString(com.global.resource.R.string.Open_aristocrats)
        // The aristocrat label comes first, then a space, then the privileges message, so the span
        // range 0 to aristocrat.length covers the label alone; a 4-character label spans 0..4 and
        // leaves the space and message in the default colour.
        val spannableString = SpannableString("$aristocrat $guizhu")
        spannableString.setSpan(
            ColorSpan(ColorUtils.parseColor("#ECB95F")),
            0,
            aristocrat.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<UrlSpanTextView>(R.id.tv_open_lock_desc).paint.isFakeBoldText = true
        findViewById<UrlSpanTextView>(R.id.tv_open_lock_desc).text = spannableString

        findViewById<FakeBoldTextView>(R.id.tv_opne_lock_daya30).text =
            mActivity.getString(com.global.resource.R.string.days, "30")

        // If room_lock is null, both price labels keep the text from the layout; a missing "day1"
        // or "day30" key gives an empty price, so only " Coins" is shown.
        val roomLock = LiveConfig.liveConfig.room_lock
        roomLock?.let {
            findViewById<AutoResizeTextView>(R.id.tv_opne_lock_daya1_price).text =
                it.optString("day1", "") + " " + mActivity.getString(com.global.resource.R.string.Coins)
            findViewById<AutoResizeTextView>(R.id.tv_opne_lock_daya30_price).text =
                it.optString("day30", "") + " " + mActivity.getString(com.global.resource.R.string.Coins)
        }
        findViewById<FilletTextView>(R.id.tv_open_lock_buy1).setOnClickListener(this)
        findViewById<FilletTextView>(R.id.tv_open_lock_buy2).setOnClickListener(this)

        findViewById<UrlSpanTextView>(R.id.tv_open_lock_desc).setOnClickListener(this)

        val params: HashMap<String, Any> = HashMap()
        params["from"] = from
        liveEvent(mActivity, "hiya_show", "roomlock_popup", params)
    }

    override fun onClick(v: View?) {
        // Every branch runs only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            if (v == findViewById<FilletTextView>(R.id.tv_open_lock_buy1)) {
                roomBuyLock(0)
            } else if (v == findViewById<FilletTextView>(R.id.tv_open_lock_buy2)) {
                roomBuyLock(1)
            } else if (v == findViewById<UrlSpanTextView>(R.id.tv_open_lock_desc)) {
                // Opens the level-3 aristocracy URL with the source tag "lockroom_card", then
                // flags LiveSetActivity to refresh.
                HiyaBase.openGuizu(
                    context,
                    LiveConfig.liveConfig.web_url_config?.aristocracy_url_level_3,
                    "lockroom_card"
                )
                (mActivity as? LiveSetActivity)?.setRefresh(true)
            }
        }
    }

    /**
     * kind 0 is the one-day buy and kind 1 the thirty-day buy; kind is passed to the API
     * unchanged, and the event "type" becomes 1 or 30 to match.
     */
    fun roomBuyLock(kind: Int) {
        val map: HashMap<String, Any> = HashMap()
        when (kind) {
            0 -> map["type"] = 1
            1 -> map["type"] = 30
        }
        when {
            from == 1 -> map["page"] = "setting"
            kind == 2 -> map["page"] = "chat"
        }
        liveEvent(context, "hiya_click", "roomlock", map)

        // bindToLifecycle ties the request to the sheet's lifecycle, and mainThread delivers the
        // result on the UI thread before the toasts and dismiss run.
        roomApi.roomBuyLock(kind, HiyaWalletRequestManager.BUY_LOCK_ROOM)
            .compose(bindToLifecycle<JoinGroupJson>())
            .mainThread()
            .progressSubscribe({
                // Status 0 shows the success toast, closes the sheet and, in LiveSetActivity only,
                // refreshes the room detail; status 1 shows a different toast; any other status or
                // null result does nothing.
                if (it?.status == 0) {
                    ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_bd7c2fc31639600d48156c9b122d77e8"))
                    dismiss()
                    if (mActivity is LiveSetActivity) {
                        (RoomHeartManager.getInstance()).refreshDetail()
                    }
                } else if (it?.status == 1) {
                    ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                }
            }, context)
    }


    /**
     * The span for the aristocrat label; its click opens the level-3 aristocracy URL through
     * openActivityByUrl, also only when isFastClick() returns true.
     */
    inner class ColorSpan(val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (FastClickUtils.isFastClick()) {
                HiyaBase.openActivityByUrl(
                    context!!,
                    LiveConfig.liveConfig.web_url_config?.aristocracy_url_level_3
                )
            }
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // The underline is removed and the colour is set so the label looks like coloured text
            // rather than a link.
            paint.isUnderlineText = false
            paint.color = color
        }
    }
}
