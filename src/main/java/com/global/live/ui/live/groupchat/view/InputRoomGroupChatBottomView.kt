/*
 * Provides the group chat input bar. It has a collapsed state showing the gift, sound and
 * open-room buttons, and an expanded state whose spacer matches the soft keyboard height and which
 * shows the send animation. SoftInputMonitor visibility callbacks switch between the two states.
 * The keyboard height is cached in common preferences, so the spacer starts at the right size on
 * the next inflate. Text watching, @-member insertion and selection handling share the atMember
 * and isTextEmpty state. send() reads that state to strip the "@name " prefix and post through
 * RoomApi. Monitoring starts on attach and stops on detach, and both cast context to Activity.
 */
package com.global.live.ui.live.groupchat.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.HiyaBase
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.utils.AtEditTextHelper
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.databinding.ViewLiveRoomGroupChatBottomViewBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.RtlEditText
import com.global.live.widget.SoftInputMonitor
import com.global.resource.R
import com.solvevio.util.AndroidPlatformUtil

/**
 * 群聊输入条
 *
 * 收起态显示 llBottomContainer；展开态显示 bottomView 与 pagSend。
 * 展开态高度 = 键盘高度，由 [SoftInputMonitor] 测量。
 */
class InputRoomGroupChatBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SoftInputMonitor.Listener, RtlEditText.OnSelectionChangeListener {

    private lateinit var mBinding: ViewLiveRoomGroupChatBottomViewBinding
    private val editTextHelper = AtEditTextHelper()
    /**
     * True while the input is empty, so afterTextChanged plays the send animation only on the
     * empty-to-non-empty transition, not on every keystroke.
     */
    private var isTextEmpty = true

    /** 当前 @ 的成员 */
    private var atMember: MemberJson? = null

    /** 键盘高度 */
    private var mSoftInputHeight = 0

    /**
     * Last visibility reported by SoftInputMonitor; hideKeyBord asks the system to hide the
     * keyboard only when this is true.
     */
    private var softVisible = false

    /**
     * Limits the preference write to the first visible-keyboard callback of this view instance.
     */
    private var isSetSoftHeight = false

    /**
     * Invoked after every keyboard visibility callback with the new visibility, once the layout
     * state has been switched.
     */
    var onSoftInputChanged: ((Boolean) -> Unit)? = null

    var onGiftClickListener: (() -> Unit)? = null
    var onOpenRoomClickListener: (() -> Unit)? = null

    /** 发送成功回调 */
    var onSendSuccess: (() -> Unit)? = null

    /**
     * send() does nothing unless this is positive; it is also reported in every tracking map.
     */
    var roomId: Long = 0

    private val roomApi by lazy { RoomApi() }

    /** action_name：off=点击前未静音，on=点击前已静音 */
    private fun buildAudioTrackMap(targetMute: Boolean): HashMap<String, Any?> {
        // targetMute is the state the click moves to, so true yields "off" (unmuted before the
        // click) and false yields "on".
        return hashMapOf(
            "room_id" to roomId,
            "room_type" to RoomInstance.getInstance().groupChatTrackRoomType(),
            "action_name" to if (targetMute) TRACK_STATUS_OFF else TRACK_STATUS_ON,
        )
    }

    /**
     * Shared by the open-room and gift click events, which carry no action name.
     */
    private fun buildRoomTrackMap(): HashMap<String, Any?> {
        return hashMapOf(
            "room_id" to roomId,
            "room_type" to RoomInstance.getInstance().groupChatTrackRoomType(),
        )
    }

    init {
        mBinding = ViewLiveRoomGroupChatBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

        editTextHelper.setAtColor(ContextCompat.getColor(context, R.color.CT_1))
        editTextHelper.init(mBinding.etInput)
        mBinding.etInput.onSelectionChangeListener = this

        val sp = AppInstances.getCommonPreference()
        // A stored 0 means no height has been measured yet, so the spacer keeps its layout height
        // until the first keyboard callback.
        val screenHeight = sp.getInt("key_soft_height", 0)
        if (screenHeight != 0) {
            mSoftInputHeight = screenHeight
            // The cast requires bottomView to sit inside a LinearLayout; the same cast is made
            // when the keyboard height changes.
            val bottomParams = mBinding.bottomView.layoutParams as LinearLayout.LayoutParams
            bottomParams.height = mSoftInputHeight
            mBinding.bottomView.layoutParams = bottomParams
        }

        val gd = GradientDrawable()
        gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM // 上下的渐变
        gd.shape = GradientDrawable.RECTANGLE // 形状是一个矩形
        gd.cornerRadius = 6.dp // 4个圆角
        gd.colors = intArrayOf(ColorUtils.parseColor("#6B48F0"), ColorUtils.parseColor("#988FF8")) // 渐变的颜色
        mBinding.tvOpenRoom.background = gd

        mBinding.tvOpenRoom.setOnClickListener {
            liveEvent(context, "click", "room_chat_return_main_room", buildRoomTrackMap())
            onOpenRoomClickListener?.invoke()
        }
        mBinding.ivGift.setOnClickListener {
            liveEvent(context, "click", "room_chat_gift", buildRoomTrackMap())
            onGiftClickListener?.invoke()
        }
        mBinding.ivSound.setOnClickListener {
            // willMute is read before updateRoomMute runs, so the event records the target state;
            // the icon refreshes only in the completion callback.
            val willMute = !RoomInstance.getInstance().isRoomMute
            liveEvent(context, "click", "room_chat_audio", buildAudioTrackMap(willMute))
            RoomInstance.getInstance().updateRoomMute {
                updateSoundIcon()
            }
        }
        // Each play() runs the animation once; progress 0.0 shows its first frame while the input
        // is empty.
        mBinding.pagSend.setRepeatCount(1)
        mBinding.pagSend.setProgress(0.0)
        // Mirrors the send animation horizontally for right-to-left layouts.
        if (Language2Util.isRtl()) {
            mBinding.pagSend.rotationY = 180f
        }
        mBinding.pagSend.setOnClickListener {
            send()
        }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field resets the animation and forgets the @ member, so any
                // setText("") also drops atMember.
                if (s.isNullOrEmpty()) {
                    mBinding.pagSend.progress = 0.0
                    isTextEmpty = true
                    atMember = null
                } else if (isTextEmpty) {
                    mBinding.pagSend.play()
                    isTextEmpty = false
                }

                // If an edit breaks the leading "@name " text, atMember is dropped so send() won't
                // attach a member id the text no longer shows.
                if (atMember != null && s != null) {
                    val atStartText = "@${atMember?.name} "
                    if (!s.toString().startsWith(atStartText)) {
                        atMember = null
                    }
                }
            }
        })
    }

    /** 声音按钮视图 */
    fun getSoundAnchorView(): View = mBinding.ivSound

    /**
     * 在输入框开头插入 @成员，保留原有正文。
     */
    fun addAtMember(member: MemberJson) {
        // Members without a name, and the current user, cannot be @-ed.
        if (member.name.isNullOrEmpty()) return
        if (HiyaBase.isSelf(member.id)) return
        val editText = mBinding.etInput

        val textRemain: String
        // When replacing an existing @, a still-intact "@old " prefix is cut off, so "@Ann hi"
        // keeps "hi". Otherwise the helper removes the old span and the remaining text is kept as
        // is.
        if (atMember != null) {
            val etText = editText.text?.toString() ?: ""
            val atStartText = "@${atMember?.name} "
            textRemain = if (etText.startsWith(atStartText)) {
                atStartText.length.let { etText.substring(it) }
            } else {
                editTextHelper.removeAtFriend(editText, atMember)
                editText.text?.toString() ?: ""
            }

            atMember = null
            editText.setText("")
        } else {
            textRemain = editText.text?.toString() ?: ""
            editText.setText("")
        }

        // Assigned after the field is cleared, because clearing fires afterTextChanged, which
        // nulls atMember.
        atMember = member
        val sp = editTextHelper.newSpannable(context, member) ?: return
        // The @ span goes at index 0, and the kept body is appended after it.
        editText.text?.insert(0, sp)

        if (textRemain.isNotEmpty()) {
            editText.text?.append(textRemain)
        }

        editText.requestFocus()
        // Showing the keyboard is posted so it runs on a later main-loop pass, after the focus
        // request.
        post {
            AndroidPlatformUtil.showSoftInput(editText, context)
        }
    }

    override fun onSelectionChange(selStart: Int, selEnd: Int) {
        // Acts only for a collapsed cursor at position 0 while an @ member is set. atMemberLen is
        // the full text length, so the cursor moves to the end of the text, out of the @ prefix.
        if (selStart != selEnd || selStart != 0 || atMember == null) return
        val atMemberLen = mBinding.etInput.text?.length ?: 0
        if (atMemberLen <= 0) return
        post {
            // Rechecked inside the post because the text may shrink before it runs, and a
            // selection past the end would be out of range.
            if (atMemberLen <= (mBinding.etInput.text?.length ?: 0)) {
                mBinding.etInput.setSelection(atMemberLen)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requires the view's context to be an Activity.
        SoftInputMonitor.from(context as Activity).startMonitor(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SoftInputMonitor.from(context as Activity).stopMonitor(this)
    }

    override fun onSoftInputVisibilityChanged(visible: Boolean, softInputHeight: Int, statusBarHeight: Int) {
        softVisible = visible
        if (visible) {
            if (!isSetSoftHeight) {
                // Only the first measured height is persisted; later heights that differ only
                // resize the spacer.
                AppInstances.getCommonPreference().edit { putInt("key_soft_height", softInputHeight) }
                isSetSoftHeight = true
            }
            // Skips the relayout when the height is unchanged, for example when it matches the
            // value loaded from preferences.
            if (softInputHeight != mSoftInputHeight) {
                val bottomParams = mBinding.bottomView.layoutParams as LinearLayout.LayoutParams
                bottomParams.height = softInputHeight
                mBinding.bottomView.layoutParams = bottomParams
                mSoftInputHeight = softInputHeight
            }
            showKeyBord()
        } else {
            hideKeyBord()
        }
        onSoftInputChanged?.invoke(visible)
    }

    private fun showKeyBord() {
        mBinding.bottomView.visibility = View.VISIBLE
        mBinding.llBottomContainer.visibility = View.GONE
        mBinding.pagSend.visibility = View.VISIBLE
    }

    fun hideKeyBord() {
        // The layout switches to the collapsed state even when no keyboard is showing.
        if (softVisible) {
            AndroidPlatformUtil.hideSoftInput(context, mBinding.etInput)
        }
        mBinding.bottomView.visibility = View.GONE
        mBinding.llBottomContainer.visibility = View.VISIBLE
        mBinding.pagSend.visibility = View.GONE
    }

    private fun send() {
        if (roomId <= 0) return
        // Leading spaces are trimmed before the prefix check, so " @Ann hi" with Ann set sends
        // "hi" plus Ann's id; the @ text is not sent, because the member goes as memberId.
        var content = mBinding.etInput.text?.toString()?.trimStart() ?: ""
        val memberId = atMember?.id
        atMember?.apply {
            val atTextStart = "@${name} "
            if (content.startsWith(atTextStart)) {
                content = content.substring(atTextStart.length)
            }
        }

        // Empty text is sent only with a positive member id, so a bare @ can still be posted.
        if (content.isEmpty() && (memberId ?: 0L) <= 0L) {
            return
        }

        // The result is delivered on the main thread and bound to the context's lifecycle. On
        // success the input is reset; on failure the error message is toasted and the text is
        // kept.
        roomApi.liveSendText(content, roomId, memberId, true)
            ?.mainThread()
            ?.compose(RxLifecycleUtil.bindUntilEvent(context))
            ?.subscribe(
                {
                    clearEtInput()
                    onSendSuccess?.invoke()
                },
                {
                    ToastUtil.showLENGTH_SHORT(it.message)
                })
    }

    private fun clearEtInput() {
        // Resets the same state afterTextChanged resets on empty text, and also clears isTextEmpty
        // and the animation progress explicitly.
        mBinding.etInput.setText("")
        atMember = null
        isTextEmpty = true
        mBinding.pagSend.progress = 0.0
    }

    fun updateSoundIcon() {
        // Reads the current room mute flag, so it can be called after any mute change.
        val resM = if (RoomInstance.getInstance().isRoomMute) R.drawable.icon_room_group_chat_mute else R.drawable.icon_room_group_chat_un_mute
        mBinding.ivSound.setImageResource(resM)
    }

    companion object {
        private const val TRACK_STATUS_OFF = "off"
        private const val TRACK_STATUS_ON = "on"
    }
}
