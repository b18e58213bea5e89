/*
 * Shows a centered sheet for editing the room's ticket value, prefilled from the current room
 * data. On creation it wires the input and confirm button, then positions the sheet above the soft
 * keyboard once its first layout is known. Attaching the sheet opens the keyboard on the input. A
 * valid confirm sends the ticket through roomUpdate, which dismisses the sheet on success, and
 * every dismiss hides the keyboard again.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.solvevio.util.AndroidPlatformUtil
import kotlinx.android.synthetic.main.sheet_live_membership_fee.view.*

class MembershipFeeSheet(activity: Activity) : BaseCenterSheet(activity), View.OnClickListener {
    private val roomApi: RoomApi by lazy {
        RoomApi()
    }

    init {
        // A room with no data or no ticket shows 0 rather than an empty field.
        et_ticket.setText((RoomInstance.getInstance().roomJson?.ticket ?: 0).toString())
        et_ticket.isSelected = true
        tv_sheet_ok.setOnClickListener(this)
        et_ticket.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val noSpaceText = s.toString().trim { it <= ' ' } // 去除左右空格
                // The confirm button's selected state follows whether the field holds any
                // non-whitespace text.
                if (!noSpaceText.isEmpty()) {
                    tv_sheet_ok.isSelected = true
                } else {
                    tv_sheet_ok.isSelected = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mSheetDialog?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the margin change and requestLayout
                    // below do not run it again.
                    mSheetDialog?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                    // When no keyboard height is known, three quarters of the screen width is used
                    // instead, e.g. 1080 wide gives 810.
                    var softInputHeight = HiyaBase.softInputHeight?.invoke() ?: 0
                    if (softInputHeight == 0) {
                        softInputHeight = UIUtils.getScreenWidth() * 3 / 4
                    }
                    val dp35 = UIUtils.dpToPx(27F)
                    // Example with screen height 2000, sheet height 600, keyboard 800 and dp35 at
                    // 81: 1400 > 1043, so the bottom margin becomes 881. With a 1200-high sheet,
                    // 800 > 1043 fails, so the margin is 2000 - 1200 - 162 = 638.
                    if (UIUtils.getScreenHeight() - (mSheetDialog?.measuredHeight ?: 0) > softInputHeight + dp35 * 3) {
                        (mSheetDialog?.layoutParams as ViewGroup.MarginLayoutParams).let { mp -> mp.bottomMargin = softInputHeight + dp35 }
                    } else {
                        (mSheetDialog?.layoutParams as ViewGroup.MarginLayoutParams).let { mp -> mp.bottomMargin = UIUtils.getScreenHeight() - (mSheetDialog?.measuredHeight ?: 0) - dp35 * 2 }
                    }
                    mSheetDialog?.requestLayout()
                }
            })
        }
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_live_membership_fee

    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                tv_sheet_ok -> {
                    // Empty text sends nothing. Otherwise the text is parsed as a Long and sent.
                    if (et_ticket.text != null) {
                        if (et_ticket.text.toString().isNotEmpty()) {
                            var ticket = 0L
                            if (et_ticket.text != null) {
                                ticket = et_ticket.text.toString().toLong()
                            }
                            roomUpdate(ticket)
                        }
                    }
                }
            }
        }
    }

    /**
     * 修改房间门票
     */
    fun roomUpdate(ticket: Long) {
        // Without room data, nothing is sent and the sheet stays open.
        val roomJson = RoomInstance.getInstance().roomJson ?: return
        // The new ticket goes in as the only non-null field beside the room id, with 5 as the
        // final argument. bindUntilEvent ties the request to this sheet's lifecycle, and only a
        // successful result dismisses.
        roomApi.roomUpdate(roomJson.room_id, null, null, null, null, null, ticket, 5)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe(
                { dismiss() },
                mActivity
            )
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        super.dismiss(animate, listener)
        // The keyboard opened on attach is hidden on every dismiss path.
        AndroidPlatformUtil.hideSoftInput(mActivity)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting runs this after the current attach pass. The caret then goes to the end of the
        // prefilled value.
        post {
            AndroidPlatformUtil.showSoftInput(et_ticket, mActivity)
            et_ticket.setSelection(et_ticket.text.length)
        }
    }
}
