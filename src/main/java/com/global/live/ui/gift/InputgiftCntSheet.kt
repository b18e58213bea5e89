/*
 * Bottom sheet that asks for a gift quantity typed on the soft keyboard. A text watcher sorts each
 * edit into empty, zero, over-limit or valid, and drives both the send button's animation and
 * isCanClick. Tapping send hides the keyboard, dismisses the sheet and hands the parsed number to
 * onSetData. showOption starts listening for keyboard changes and opens the keyboard, and
 * performDismiss stops listening. While the keyboard is up, the content container is lifted by the
 * keyboard height, and the first height measured is saved to preferences.
 */
package com.global.live.ui.gift

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.live.utils.UIUtils
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.widget.RtlEditText
import com.global.live.widget.SoftInputMonitor
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.pag.MyPAGView
import com.solvevio.util.AndroidPlatformUtil

class InputgiftCntSheet(
    activity: Activity,
    var maxCount: Int = 999,
) :
    BaseBottomSheet(activity), SoftInputMonitor.Listener {
    /**
     * Only a valid, in-range value sets this to true, and the send button's click listener checks
     * it before calling send.
     */
    var isCanClick = false  //默认不可以发送
    var isTextEmpty = true   //文本框空时点击会叫
    /**
     * Marks that the last edit went over maxCount, so the next valid edit replays the button
     * animation once.
     */
    var isAlreadyBig = false   // 已经超过额度,还在继续输入
    /**
     * Receives the chosen quantity after send; it may stay null, in which case the value is simply
     * dropped.
     */
    var onSetData: ((Int) -> Unit)? = null
    /**
     * Starts from the saved keyboard height, or 325dp when none is stored, and is then updated on
     * each keyboard show.
     */
    var softInputHeight = 0

    init {
        id = R.id.id_input_gift_cnt

        findViewById<MyPAGView>(R.id.iv_send).setProgress(0.0)

        findViewById<MyPAGView>(R.id.iv_send).setOnClickListener {
            if (isCanClick) {
                send()
            }
        }
        if (HiyaBase.isRtl_2()) {
            findViewById<MyPAGView>(R.id.iv_send).rotationY = 180f
        }

        findViewById<RtlEditText>(R.id.etInput).hint =
            context.getString(
                com.global.resource.R.string.md5_5df8e07648ad6f371b59170876e5be42,
                maxCount.toString()
            )
        // The length cap is the digit count of maxCount: 999 allows 3 digits. With maxCount 500
        // the user can still type "999", so the over-limit branch below is still needed.
        findViewById<RtlEditText>(R.id.etInput).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxCount.toString().length))

        findViewById<RtlEditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any trimmed text whose value is zero, such as "0" or "00", is cleared. That
                // setText call fires this watcher again, and the second pass ends in the empty
                // branch.
                if ((s?.toString()?.trim()?.length ?: 0) > 0 &&
                    (s?.toString()?.trim()
                        ?.toInt() ?: 0) == 0
                ) {
                    findViewById<RtlEditText>(R.id.etInput).setText("")
                    findViewById<MyPAGView>(R.id.iv_send)
                        .setProgress(0.0)
                    isTextEmpty = true
                    isAlreadyBig = false;
                    isCanClick = false;
                    return;
                }
                // An empty field resets every flag, so the next valid digit counts as a fresh
                // start and plays the animation.
                if (s?.toString()?.length == 0) {
                    findViewById<MyPAGView>(R.id.iv_send)
                        .setProgress(0.0)
                    isTextEmpty = true
                    isAlreadyBig = false;
                    isCanClick = false;
                    return;
                }
                //已经超额还继续输入
                if ((s?.toString()?.trim()?.length ?: 0) > 0 && (s?.toString()
                        ?.trim()
                        ?.toInt() ?: 0) > maxCount
                ) {
                    // Example: with maxCount 500, typing "650" stops the animation, turns sending
                    // off and sets isAlreadyBig.
                    findViewById<MyPAGView>(R.id.iv_send)
                        .setProgress(0.0)
                    isAlreadyBig = true;
                    isCanClick = false;
                    isTextEmpty = false;
                    return
                }
                //只播放一次铃声
                if (isAlreadyBig) {
                    // Editing an over-limit value back into range, for example "650" to "65",
                    // plays the animation once and turns sending back on.
                    findViewById<MyPAGView>(R.id.iv_send).play()
                    isAlreadyBig = false
                    isCanClick = true
                    isTextEmpty = false
                    return

                }

                // The animation plays only on the change from empty to valid, so typing more
                // digits does not replay it.
                if (isTextEmpty) {
                    findViewById<MyPAGView>(R.id.iv_send).play()
                }

                isTextEmpty = false
                isCanClick = true

            }

        })
        softInputHeight = AppInstances.getCommonPreference().getInt("key_soft_height", 0)
        if (softInputHeight == 0) {
            softInputHeight = UIUtils.dpToPx(325f)
        }
    }

    /**
     * The field is read after dismiss; the trimmed text is parsed, and 1 is used when the view or
     * its text is null.
     */
    private fun send() {
        AndroidPlatformUtil.hideSoftInput((context as Activity))
        dismiss()
        onSetData?.run {
            val text = findViewById<RtlEditText>(R.id.etInput)
            invoke(text?.text?.toString()?.trim()?.toInt()?:1)
        }

    }

    /**
     * The listener is registered before the sheet shows, and the keyboard request is posted 100 ms
     * later rather than made at once.
     */
    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        SoftInputMonitor.from((context as Activity)).startMonitor(this)
        postDelayed({
            AndroidPlatformUtil.showSoftInput(findViewById<RtlEditText>(R.id.etInput), context)
        }, 100)
        return super.showOption(rootView, isTop, isShowNav)
    }

    override fun performDismiss() {
        super.performDismiss()
        AndroidPlatformUtil.hideSoftInput((context as Activity))
        // This pairs with startMonitor in showOption, so each show and dismiss adds and removes
        // this listener once.
        SoftInputMonitor.from((context as Activity)).stopMonitor(this)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_input_gift_cnt
    }

    /**
     * This flag belongs to each instance, so the saved height is written at most once per sheet,
     * on its first keyboard show.
     */
    var isSetSoftHeight = false

    override fun onSoftInputVisibilityChanged(
        visibility: Boolean,
        softHeight: Int,
        statusBarHeight: Int,
    ) {
        if (visibility) {
            if (!isSetSoftHeight) {
                AppInstances.getCommonPreference().edit().putInt("key_soft_height", softHeight)
                    .apply()
                isSetSoftHeight = true
            }
            softInputHeight = softHeight
            // Layout changes go through post, and the container's params are cast to
            // FrameLayout.LayoutParams, which assumes its parent is a FrameLayout.
            post {
                (findViewById<LinearLayout>(R.id.container).layoutParams as FrameLayout.LayoutParams)
                    .run {
                        bottomMargin = softHeight
                        findViewById<LinearLayout>(R.id.container).layoutParams = this
                    }
            }

        } else {
            // When the keyboard hides, the margin goes back to 0 so the container sits at the
            // bottom again.
            post {
                (findViewById<LinearLayout>(R.id.container).layoutParams as FrameLayout.LayoutParams)
                    .run {
                        bottomMargin = 0
                        findViewById<LinearLayout>(R.id.container).layoutParams = this
                    }
            }
        }
    }
}
