/*
 * A chat input panel for a live room that hands typed text to an OnActionListener. It switches
 * between a normal 270-character mode and a 50-character fly mode, cuts over-long text and shows a
 * toast. It keeps an optional @member prefix valid only while the text still starts with it. It
 * sizes emoji_view to the soft keyboard height, which is saved in preferences the first time the
 * keyboard appears. Callers use show() to open the panel, send() to pass text to onSend, and
 * dismiss() to hide it and clear the text.
 */
package com.global.live.ui.live.widget

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.AtEditTextHelper
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.RtlUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.RtlEditText
import com.global.live.widget.RtlImageView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.SoftInputMonitor
import com.solvevio.network.receiver.NetworkMonitor
import com.solvevio.util.AndroidPlatformUtil
import kotlinx.android.synthetic.main.view_live_input.view.*
import org.libpag.PAGFile

class InputBulletView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), SoftInputMonitor.Listener, RtlEditText.OnSelectionChangeListener {

    /**
     * Starts as the saved keyboard height, or 300dp if none is saved, and is updated each time the
     * keyboard opens.
     */
    var softInputHeight = 0
    /**
     * 270 in normal mode and 50 in fly mode; the TextWatcher and updateHint cut the text to this
     * length.
     */
    var maxLength = 270
    /**
     * Lets the send animation play only when the text goes from empty to non-empty, not on every
     * keystroke.
     */
    var isTextEmpty = true

    var listener: OnActionListener? = null

    //@的用户
    var atMember: MemberJson? = null

    //一个@是否生效的tag，当文本没有被删除@的时候设置为true
    var isShowAt = false


    // 文本超过最大长度时，提示只显示一次
    var isShowTip = false

    /**
     * 软键盘高度只保存一次
     */
    var isSetSoftHeight = false

    init {
        View.inflate(context, R.layout.view_live_input, this)

        // Progress 0 shows the first frame, which is the idle state for empty input.
        iv_send.getView().composition = PAGFile.Load(context.assets, "anim/send.json")
        iv_send.getView().progress = 0.0
        iv_send.setOnClickListener {
            send()
        }

        if (RtlUtils.isRtl()) {
            iv_send.rotationY = 180f
        }

        iv_fly.setOnClickListener {
            //调用打点
            context.liveEvent("hiya_click", "fly_comment_btn")
            iv_fly.isSelected = !iv_fly.isSelected
            isShowTip = false
            if (iv_fly.isSelected) {
                iv_fly.setImageResource(R.drawable.ic_fly_dmk_select)
            } else {
                iv_fly.setImageResource(R.drawable.ic_fly_dmk_unselect)
            }
            // Shrinking to 50 may leave longer text behind, so updateHint also cuts it down;
            // growing back to 270 only needs a new hint.
            if (iv_fly.isSelected) {
                maxLength = 50
                updateHint()
            } else {
                maxLength = 270
                etInput.hint = resources.getString(R.string.say_sommething)
            }
        }

        // An empty listener makes the panel clickable, so taps on it are used up here and never
        // reach the dismissing view_bg or the views behind.
        this.setOnClickListener { }

        view_bg.setOnClickListener {
            dismiss()
        }


        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.isEmpty() == true) {
                    iv_send.getView().progress = 0.0
                    isTextEmpty = true
                } else {
                    // play() runs only on the empty to non-empty change, because isTextEmpty is
                    // already false for later edits.
                    if (isTextEmpty) {
                        iv_send.getView().play()
                    }
                    isTextEmpty = false
                }

                val length = s?.toString()?.length ?: 0

                // In fly mode, pasting 60 characters shows the "50" toast and keeps the first 50.
                // The setText call re-enters this watcher with 50 characters, and the else branch
                // resets isShowTip.
                if (length > maxLength && !isShowTip) {
                    isShowTip = true
                    iv_send.getView().progress = 0.0
                    if (!isTextEmpty) {
                        if (iv_fly.isSelected) {
                            ToastUtil.showLENGTH_SHORT(resources.getString(R.string.Up_to_num_words, "50"))
                        } else {
                            ToastUtil.showLENGTH_SHORT(resources.getString(R.string.Type_up_to_num_words, "270"))
                        }
                    }
                    // Marking the text empty before setText makes the nested callback replay the
                    // send animation, whose progress was just reset to 0.
                    isTextEmpty = true
                    val newString = s?.toString()?.substring(0, maxLength)
                    etInput.setText(newString)
                    etInput.setSelection(newString?.length ?: 0)
                } else if (s?.toString()?.length ?: 0 <= maxLength) {
                    isShowTip = false
                }

                // The mention stays valid only while the text begins with exactly "@name "
                // including the space; any edit to that prefix drops the member.
                if (isShowAt && s != null) {
                    if (!s.toString().startsWith("@" + atMember?.name + " ")) {
                        atMember = null
                        isShowAt = false

                    }
                }
            }
        })

        etInput.onSelectionChangeListener = this

        // Falls back to 300dp until onSoftInputVisibilityChanged has stored a measured height.
        var height = AppInstances.getCommonPreference().getInt("key_soft_height", 0)

        if (height == 0) {
            height = UIUtils.dpToPx(300f)
        }
        softInputHeight = height

        val controlLayoutParams = emoji_view.layoutParams as LinearLayout.LayoutParams

        controlLayoutParams.height = height

    }


    /**
     * In fly mode, the hint shows the sum of both aristocracy counters; for example 2 + 3 gives "5
     * times remaining". A sum of 0 shows the configured cost message instead.
     */
    fun updateHint() {
        if (iv_fly.isSelected) {
            val dmkCnt = (RoomInstance.getInstance().roomDetailJson?.self_member?.aristocracy?.fly_dmk_cnt
                    ?: 0) +
                    (RoomInstance.getInstance().roomDetailJson?.self_member?.aristocracy?.fly_dmk_gener_cnt
                            ?: 0)
            if (dmkCnt > 0) {
                etInput.hint = "$dmkCnt ${resources.getString(R.string.times_remaining)}"
            } else {
                etInput.hint = LiveConfig.getLiveConfig().fly_gener_dmk_cost_msg ?: ""
            }

        } else {
            etInput.hint = resources.getString(R.string.say_sommething)
        }
        if (etInput.text?.length ?: 0 > maxLength) {
            val newString = etInput.text?.toString()?.substring(0, maxLength)
            etInput.setText(newString)
            etInput.setSelection(newString?.length ?: 0)
        }
    }


    /**
     * 发送消息
     */
    fun send() {
        // With no network, the toast is shown and the text is left in place so it can be sent
        // again.
        if (!NetworkMonitor.isNetworkConnected()) {
            ToastUtil.showLENGTH_SHORT(resources.getString(R.string.Connection_failed))
            return
        }
        // Leading whitespace is dropped, so whitespace-only input sends nothing; trailing
        // whitespace is kept.
        if (etInput?.text.toString().trimStart().isNotEmpty()) {
            var msg = etInput?.text.toString().trimStart()

            val at = "@" + atMember?.name + " "

            //如果文本是以@的对象的name开头，截取掉
            if (atMember != null && msg.startsWith(at)) {
                // Cutting at at.length - 1 keeps the space after the name. For "@Ann hi", at is
                // "@Ann " (length 5), so msg becomes " hi".
                msg = msg.substring(at.length - 1, msg.length)
            }

            // Sending does not clear the field; the caller must call clearEtInput or dismiss
            // afterwards.
            listener?.onSend(msg, iv_fly.isSelected, atMember?.id)
        }
    }

    fun clearEtInput() {
        etInput?.setText("")
        atMember = null
        isShowAt = false
    }

    /**
     * atMember must be set before addAtMember, which builds the span from it.
     */
    fun show(member: MemberJson? = null) {
        atMember = member
        visibility = View.VISIBLE
        AndroidPlatformUtil.showSoftInput(etInput, context)
        if (member != null) {
            addAtMember()
        }

        if (RoomInstance.getInstance().isGameRoom) {
            iv_fly.visibility = View.GONE
        } else {
            iv_fly.visibility = View.VISIBLE
        }
    }

    /**
     * Reports the last known keyboard height as hidden, then empties the text and the mention.
     */
    fun dismiss() {
        visibility = View.INVISIBLE
        AndroidPlatformUtil.hideSoftInput(context, etInput)
        listener?.onHeightChange(false, softInputHeight)
        clearEtInput()

    }


    /**
     * The height is written to preferences only on the first visible callback of this instance.
     * Later callbacks still update softInputHeight and resize emoji_view, and the layout work is
     * posted to run after the current pass.
     */
    override fun onSoftInputVisibilityChanged(visibility: Boolean, softInputHeight: Int, statusBarHeight: Int) {
        if (visibility) {
            val map = hashMapOf<String, String>()
            map["page"] = "room"
            context.liveEvent("hiya_show", "keyboard", map)


            if (!isSetSoftHeight) {
                AppInstances.getCommonPreference().edit().putInt("key_soft_height", softInputHeight).apply()
                isSetSoftHeight = true
            }

            this.softInputHeight = softInputHeight
            post {
                listener?.onHeightChange(visibility, softInputHeight)

                emoji_view.visibility = View.VISIBLE
                val params = emoji_view.layoutParams as LinearLayout.LayoutParams
                params.height = softInputHeight
                emoji_view.layoutParams = params
            }

        } else {
            post {
                listener?.onHeightChange(visibility, softInputHeight)
                emoji_view.visibility = View.GONE
            }
        }

    }

    /**
     * The span goes in at index 0, ahead of any text already there.
     */
    private fun addAtMember() {
        val atHelper = AtEditTextHelper()
        atHelper.init(etInput)
        val spannable: Spannable = atHelper.newSpannable(context, atMember)
        etInput.text?.insert(0, spannable)
        etInput.requestFocus()

        // isShowAt turns on only after the insert has been handled, so the TextWatcher's prefix
        // check applies to later edits.
        post {
            isShowAt = true
        }
    }

    /**
     * 光标位置不要在@开头位置
     */
    override fun onSelectionChange(selStart: Int, selEnd: Int) {
        // A collapsed cursor at 0 with a mention is moved to the end on the next frame. The length
        // recheck keeps setSelection in range if the text shrank in the meantime.
        if (selStart == selEnd && selStart == 0 && atMember != null) {
            val selectIndex = etInput.text?.length ?: 0
            if (selectIndex > 0) {
                post {
                    if (selectIndex <= (etInput.text?.length ?: 0)) {
                        etInput.setSelection(selectIndex)
                    }
                }
            }

        }
    }

    fun destroy() {

    }

    interface OnActionListener {
        fun onHeightChange(visible: Boolean, softInputHeight: Int)
        /**
         * atMid is the mentioned member's id, or null when there is no mention.
         */
        fun onSend(content: String, isFly: Boolean = false, atMid: Long? = 0)
    }

}
