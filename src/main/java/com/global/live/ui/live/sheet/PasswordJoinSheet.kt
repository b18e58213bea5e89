/*
 * Collects a four-character room password through the hidden input et_data, copies each character
 * into four display views, and passes the text to onPasswordComplete once the fourth character
 * arrives. join() locks the input and, unless Firebase is switched off, starts a performance
 * trace. The caller must then report back through onJoinResult or onJoinError, which stop that
 * trace and log an enter-room event. On success the sheet closes without animation. On error it
 * either closes and shows a non-cancelable alert, or re-enables input through resetInput.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation

import com.global.base.HiyaBase
import com.global.base.json.live.RoomDetailJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.room.R
import com.global.live.ui.live.utils.TraceUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solvevio.network.ClientErrorException
import com.solvevio.util.AndroidPlatformUtil
import kotlinx.android.synthetic.main.sheet_live_password_join.*

import org.json.JSONObject

class PasswordJoinSheet(
    activity: Activity,
    private val from: String,
    private val roomId: Long,
    private val actionName: String = "join_v2",
    private val onPasswordComplete: (String) -> Unit,
    private val close: (() -> Unit)? = null
) :
    BaseCenterSheet(activity), View.OnClickListener {

    /**
     * Started in join() and set back to null by both result callbacks, so a repeated callback does
     * nothing to the trace; it stays null when HiyaBase.isCloseFirebase is true.
     */
    private var trace: Trace? = null

    init {
        // The four boxes only show characters; tapping any of them just brings the keyboard back
        // for et_data, which holds the real text.
        et_1.setOnClickListener(this)
        et_2.setOnClickListener(this)
        et_3.setOnClickListener(this)
        et_4.setOnClickListener(this)

        // Mirrors the digits of the hidden input into the four display boxes
        et_data.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Lengths above 4 match no branch, so the boxes keep their last values. Only
                // reaching exactly 4 calls join(), e.g. typing "1234" fills all four boxes and
                // submits once.
                when (s.length) {
                    0 -> {
                        et_1.text = ""
                        et_2.text = ""
                        et_3.text = ""
                        et_4.text = ""
                    }
                    1 -> {
                        et_1.text = s.toString().substring(0, 1)
                        et_2.text = ""
                        et_3.text = ""
                        et_4.text = ""
                    }

                    2 -> {
                        et_1.text = s.toString().substring(0, 1)
                        et_2.text = s.toString().substring(1, 2)
                        et_3.text = ""
                        et_4.text = ""
                    }

                    3 -> {
                        et_1.text = s.toString().substring(0, 1)
                        et_2.text = s.toString().substring(1, 2)
                        et_3.text = s.toString().substring(2, 3)
                        et_4.text = ""
                    }
                    4 -> {
                        et_1.text = s.toString().substring(0, 1)
                        et_2.text = s.toString().substring(1, 2)
                        et_3.text = s.toString().substring(2, 3)
                        et_4.text = s.toString().substring(3, 4)
                        // Runs on every change that leaves the length at 4, so after
                        // resetInput(false) a retry needs the text to change and come back to four
                        // characters.
                        join()
                    }
                }
            }
        })
        et_data.requestFocus()
        // Shows the keyboard after a 300 ms delay; onAttachedToWindow also posts a separate show
        // request.
        et_data.postDelayed({
            AndroidPlatformUtil.showSoftInput(et_data, mActivity)
        }, 300)
        iv_sheet_close.setOnClickListener(this)
        dim_view.setOnClickListener(this)
        // Back and outside taps cannot cancel the sheet, so it closes only through the close
        // button or the join callbacks.
        setCancelable(false)
    }

    override fun getLayoutResId(): Int? = R.layout.sheet_live_password_join

    override fun onClick(v: View) {
        // The click is handled only when isFastClick() returns true; otherwise it is ignored.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                et_1, et_2, et_3, et_4 -> {
                    AndroidPlatformUtil.showSoftInput(et_data, mActivity)
                }
                iv_sheet_close -> {
                    // When a close callback is given, the sheet does not dismiss itself and leaves
                    // closing to the caller.
                    if (close != null) {
                        close.invoke()
                    } else {
                        dismiss()
                    }
                }
                // Tapping the dimmed area only hides the keyboard and does not close the sheet.
                dim_view -> {
                    AndroidPlatformUtil.hideSoftInput(mActivity)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { AndroidPlatformUtil.showSoftInput(et_data, mActivity) }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // Every dismissal hides the keyboard, including the ones from onJoinResult and
        // onJoinError.
        super.dismiss(animate, listener)
        AndroidPlatformUtil.hideSoftInput(mActivity)
    }

    private fun join() {
        AndroidPlatformUtil.hideSoftInput(mActivity)
        // Turning focus off blocks further typing while the join request runs; resetInput turns it
        // back on.
        et_data.isFocusable = false
        et_data.isFocusableInTouchMode = false
        if (!HiyaBase.isCloseFirebase) {
            // With the default actionName the trace is named "api_live_room_join_v2".
            trace = FirebasePerformance.getInstance().newTrace("api_live_room_$actionName")
            trace?.putAttribute("uid", HiyaBase.getMid().toString())
            trace?.putAttribute("room_id", roomId.toString())
            trace?.start()
        }
        // Paired with "stopApiJoinV2" in onJoinResult; onJoinError records no stop time.
        TraceUtils.putFlurryLiveJoinTime("startApiJoinV2", System.currentTimeMillis())
        onPasswordComplete(et_data.text.toString())
    }

    /**
     * Turns focus back on and reopens the keyboard. Clearing the text makes the watcher take its
     * length-0 branch, which blanks all four boxes.
     */
    fun resetInput(clearPassword: Boolean) {
        et_data.isFocusableInTouchMode = true
        et_data.isFocusable = true
        if (clearPassword) {
            et_data.setText("")
        }
        et_data.requestFocus()
        AndroidPlatformUtil.showSoftInput(et_data, mActivity)
    }

    fun onJoinResult(detail: RoomDetailJson) {
        trace?.stop()
        trace = null
        TraceUtils.putFlurryLiveJoinTime("stopApiJoinV2", System.currentTimeMillis())
        ReportEventAnalyzeManager.analyzeEnterRoomEvent(
            from,
            "PasswordJoinSheet response $actionName",
            actionName,
            JSONObject().apply {
                put("status", detail.status)
                // When room_info is null the value is null, and org.json's put then leaves the key
                // out.
                put("room_type", detail.room_info?.type)
            }
        )
        dismiss(false, null)
    }

    fun onJoinError(error: Throwable) {
        trace?.stop()
        trace = null
        ReportEventAnalyzeManager.analyzeEnterRoomEvent(
            from,
            "PasswordJoinSheet response $actionName",
            actionName,
            JSONObject().apply {
                if (error is ClientErrorException) {
                    put("error_code", error.errCode())
                }
                // A null message likewise leaves the "error_message" key out.
                put("error_message", error.message)
            }
        )
        // Codes -101 and -2003 end the attempt: the sheet closes and the server message is shown
        // in an alert whose confirm button runs close.
        if (error is ClientErrorException && (error.errCode() == -101 || error.errCode() == -2003)) {
            dismiss()
            GLAlertDialog.Builder(mActivity)
                .setMessage(error.message)
                .setCancelable(false)
                .setCancelVisibility(View.GONE)
                .setConfirm(com.global.resource.R.string.ok) {
                    close?.invoke()
                }.show()
        } else {
            // Any other error keeps the sheet open. The password is cleared only for code -2004;
            // otherwise the four characters stay in place for editing.
            resetInput(error is ClientErrorException && error.errCode() == -2004)
            ToastUtil.showLENGTH_LONG_CENTER(error)
        }
    }
}
