/*
 * A chat input bar that combines a text field with three mutually exclusive bottom panels (emoji,
 * voice recorder and a "more" grid of interactive tools), a quick-message strip, a gift entry and
 * @-mention handling for group chats. The keyboard state arrives through
 * onSoftInputVisibilityChanged, which sets softVisible and sizes bottom_view to the keyboard
 * height, so a panel can later take the keyboard's place at the same height. When the view
 * switches between keyboard and panel, it pins the host's refreshLayout at its current height and
 * releases it 200 ms later, so the message list does not jump. The host must set listener and
 * refreshLayout, feed weatherglassJson, forward onResume and onPause, and call destroy to leave
 * EventBus. Text leaves through send(), which strips the mention prefix and hands the remaining
 * content and the mentioned ids to listener.onSend.
 */
package com.global.live.ui.live.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.ext.toJSONString
import com.global.base.firebase.CrashLogProxy
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.ChatGroupEnterJson
import com.global.base.json.live.EmojiTabJson
import com.global.live.ui.live.net.json.QuickMsgListJson
import com.global.live.ui.live.net.json.WeatherglassJson
import com.global.live.ui.live.utils.AtEditTextHelper
import com.global.base.utils.FastClickUtils
import com.global.base.utils.OfficialUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.api.live.RoomLiveApi
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.push.data.XSession
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatGroupActivity
import com.global.live.ui.chat.sheet.ChatInterActionAnswerSheet
import com.global.live.ui.chat.sheet.quickreplay.ChatQuickReplaySheet
import com.global.live.ui.chat.sheet.quickreplay.QuickReplayEnterGuideSheet
import com.global.live.ui.dress.sheet.PrivateQuickMesSheet
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.group.activity.AddMemberActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.live.adapter.QuickMessageAdapter
import com.global.live.ui.live.event.ClickEmojiEvent
import com.global.live.ui.live.view.InputChatMoreData
import com.global.live.ui.live.view.InputChatMoreItemView
import com.global.live.ui.live.view.LiveEmojiPanelView
import com.global.live.ui.live.view.livebullet.MrtCardContentView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.RtlUtils
import com.global.live.widget.Loading
import com.global.live.widget.RtlEditText
import com.global.live.widget.SoftInputMonitor
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.resource.R as ResR
import com.solvevio.common.ContextCompatExt
import com.solvevio.json.JSON
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import com.solvevio.util.AndroidPlatformUtil
import com.xl.basic.coreutils.log.XLLog
import kotlinx.android.synthetic.main.view_chat_input.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the keyboard-visibility listener, the caret listener for etInput and the click handler
 * for every item in the "more" grid.
 */
class InputChatView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SoftInputMonitor.Listener, RtlEditText.OnSelectionChangeListener, View.OnClickListener {
    /**
     * Receives panel height changes, photo requests and outgoing text, for both typed and quick
     * messages.
     */
    var listener: OnActionListener? = null
    /**
     * The show methods set at most one of these three panel flags, and the hide methods clear
     * them.
     */
    var isEmoji: Boolean = false
    var isVoice: Boolean = false
    var isMoreGame: Boolean = false
    /**
     * Page count of the emoji pager; EmojiPanelAdapter.getCount returns it, and initEmoji sets it
     * to 1.
     */
    var pageCount = 0
    /**
     * Read only by initEmoji for pager index i ≥ 1, at position i - 1.
     */
    var emojiList: ArrayList<EmojiTabJson>? = null
    /**
     * Last keyboard height in pixels; bottom_view is given this height so the emoji and voice
     * panels match the keyboard.
     */
    var softInputHeight: Int = 0
    /**
     * The host's content area; its layout params are cast to LinearLayout.LayoutParams, so it must
     * sit in a LinearLayout.
     */
    var refreshLayout: BaseSmartRefreshLoadLayout? = null
    /**
     * Written only by onSoftInputVisibilityChanged.
     */
    var softVisible: Boolean = false
    /**
     * Lets the send-button animation play once per empty-to-non-empty change instead of on every
     * keystroke.
     */
    var isTextEmpty = true
    /**
     * Whether sending voice is unlocked; every assignment redraws the voice icon through
     * setVoiceIcon.
     */
    var isVoiceOpen = false
        set(value) {
            field = value
            setVoiceIcon()
        }



    //是否设置过键盘高度
    var isSetSoftHeight = false

    /**
     * System-message, activity-reward and official ids hide the game entry; other ids leave its
     * visibility unchanged.
     */
    var to_memberId: Long? = 0
        set(value) {
            field = value
            if (OfficialUtils.isSystemMessage(to_memberId) || OfficialUtils.isActivityReward(
                    to_memberId
                ) ||
                OfficialUtils.isOfficial(to_memberId)
            ) {
                findViewById<View>(R.id.fl_game).visibility = View.GONE
                findViewById<View>(R.id.view_game).visibility = View.GONE
            }
        }
    val liveApi = LiveApi()

    private val mRoomLiveApi by lazy {
        RoomLiveApi()
    }

    var onSendGiftSuccess: LiveGiftSheet.OnSendGiftSuccess? = null

    /**
     * Parallel to atSpannables: index i of both lists is the same mention, in the order the
     * mentions appear at the start of the text, so the lists must be added to and removed from
     * together.
     */
    var atMembers = ArrayList<MemberJson>()
    var atSpannables = ArrayList<Spannable>()

    /**
     * When false, tapping send, the text field or a quick message shows the "follow each other"
     * toast instead.
     */
    var isCanChat = true

    /**
     * Peer id used for gift, switch and status requests and as the key for send-frequency checks.
     */
    var toUserId: Long? = 0L
    private var groupEnterJson: ChatGroupEnterJson? = null
    val editTextHelper: AtEditTextHelper = AtEditTextHelper()
    var quickMessageAdapter: QuickMessageAdapter? = null
    /**
     * Null once the quick-reply guide has been shown, so this instance does not show it again.
     */
    private var mShowQuickReplayGuide: Boolean? = null
    /**
     * Registration is guarded because registering the same subscriber twice would make EventBus
     * throw.
     */
    init {
        inflate(context, R.layout.view_chat_input, this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Group chat hides the game entry and its divider.
        if (context is ChatGroupActivity || OfficialUtils.isSystemMessage(to_memberId) || OfficialUtils.isActivityReward(
                to_memberId
            )
        ) {
            findViewById<View>(R.id.fl_game).visibility = View.GONE
            findViewById<View>(R.id.view_game).visibility = View.GONE
        }
        // Resets the send button's animation to its start; afterTextChanged plays it when text
        // appears.
        iv_send.setProgress(0.0)
        iv_send.setOnClickListener {
            if (!isCanChat) {
                ToastUtil.showLENGTH_SHORT(resources.getString(ResR.string.Follow_each_other_to_talk))
                return@setOnClickListener
            }
            send()
        }
        // Mirrors the send arrow for right-to-left layouts.
        if (RtlUtils.isRtl()) iv_send.rotationY = 180F
        iv_gift.setOnClickListener {
            showGift()
        }
        fl_shop.setOnClickListener {
            LiveShopWebActivity.open(context, LiveShopWebActivity.buildOtherInfo())
        }
        editTextHelper.atColor = ContextCompat.getColor(context, ResR.color.CT_1)
        // The adapter must be set before initEmoji, which calls notifyDataSetChanged on it.
        emoji_pager.setAdapter(EmojiPanelAdapter())
        initEmoji()
        // Sends a synthetic DEL key down/up pair so the emoji-panel delete button removes text
        // exactly as the keyboard's delete key does, through the field's own key handling.
        iv_delete.setOnClickListener {
            val keyEventDown = KeyEvent(
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL
            )
            val keyEventUp = KeyEvent(
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_DEL
            )
            etInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown)
            etInput.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp)
        }
        // Group chat skips the unlock check. In other chats the tap first needs weatherglassJson;
        // until it has loaded, the tap only asks the host to refresh it and does nothing else.
        iv_photo.setOnClickListener {
            if (context is ChatGroupActivity) {
                this.hide()
                listener?.onPhoto()
                return@setOnClickListener
            }
            if (weatherglassJson == null) {
                refreshWeatherglass?.invoke()
                return@setOnClickListener
            }
            // Logs the lock state before deciding, so taps on a locked button are logged as well.
            val map = HashMap<String, Any?>()
            if (weatherglassJson?.send_img == true) {
                map["status"] = "unlock"
            } else {
                map["status"] = "lock"
            }
            liveEvent(
                context,
                "click",
                "send_picture_chat",
                map
            )
            // When locked, shows the server-provided toast text and leaves the panels as they are.
            if (weatherglassJson?.send_img != true) {
                ToastUtil.showLENGTH_SHORT(weatherglassJson?.img_toast)
                return@setOnClickListener
            }
            this.hide()
            listener?.onPhoto()
        }
        // Same gating as the photo button; when voice is unlocked, the permission check toggles
        // the voice panel.
        iv_voice.setOnClickListener {
            if (context is ChatGroupActivity) {
                checkRecordPermissionAndStart()
                return@setOnClickListener
            }

            if (weatherglassJson == null) {
                refreshWeatherglass?.invoke()
                return@setOnClickListener
            }
            val map = HashMap<String, Any?>()
            if (weatherglassJson?.send_voice == true) {
                map["status"] = "unlock"
            } else {
                map["status"] = "lock"
            }
            liveEvent(
                context,
                "click",
                "send_voice_chat",
                map
            )
            if (weatherglassJson?.send_voice == true) {
                checkRecordPermissionAndStart()
                return@setOnClickListener
            }
            ToastUtil.showLENGTH_SHORT(weatherglassJson?.voice_toast)
        }
        // A second tap switches from emoji back to the keyboard. The content height is pinned
        // around the swap so the message list does not resize while the panel closes and the
        // keyboard opens.
        iv_emoji.setOnClickListener {
            if (isEmoji) {
                lockContentViewHeight()
                AndroidPlatformUtil.showSoftInput(etInput, context)
                iv_emoji.setImageResource(ResR.drawable.ic_session_emoji)
                isEmoji = false
                unlockContentViewHeight()
            } else {
                showEmoji()
            }
        }
        // Toggles the "more" panel. The first tap also clears the game red dot for good by storing
        // false under the same key read at the end of init.
        findViewById<View>(R.id.fl_game).setOnClickListener {
            if (isMoreGame) {
                hideGameMore()
            } else {
                showGameMore()
            }
            if (tv_game_red_dot.visibility == View.VISIBLE) {
                tv_game_red_dot.visibility = View.GONE
                AppInstances.getCommonPreference().edit()
                    .putBoolean("key_chat_input_red_dot", false).apply()
            }
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Plays the send animation only on an empty-to-non-empty change: typing "a" plays it,
            // then "ab" does not, and deleting back to "" resets the progress and the flag.
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString()?.length == 0) {
                    iv_send.setProgress(0.0)
                    isTextEmpty = true
                } else if (isTextEmpty) {
                    iv_send.play()
                    isTextEmpty = false
                }
            }

            // Runs only in group chat, that is, when groupEnterJson is set; exceptions in this
            // handler are swallowed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (groupEnterJson == null) return
                try {
                    // A single typed "@" opens the member picker and is then removed with a
                    // synthetic DEL. The chosen member comes back through addAtMember as a mention
                    // span.
                    if (count == 1) {
                        if (s?.toString()?.substring(start, start + 1) == "@") {
                            AddMemberActivity.open(context, groupEnterJson?.group_info?.group_id, groupEnterJson?.family_info,groupEnterJson?.group_info,2,groupEnterJson?.family_info?.family_id)
                            val keyEventDown = KeyEvent(
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL
                            )
                            val keyEventUp = KeyEvent(
                                KeyEvent.ACTION_UP,
                                KeyEvent.KEYCODE_DEL
                            )
                            etInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown)
                            etInput.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp)
                            return
                        }
                    }
                    // Mentions must stay an exact prefix such as "@Ann @Bob ". Once the text no
                    // longer starts with it, for example "@Ann @Bobhi" after the space is deleted,
                    // the last mention is dropped from both lists. Each text change drops at most
                    // one mention.
                    if (atMembers.isNotEmpty()) {
                        var atStr = ""
                        for (atMember in atMembers) {
                            atStr += "@" + atMember.name + " "
                        }
                        if (s != null && !s.toString().startsWith(atStr)) {
                            atMembers.removeAt(atMembers.size - 1)
                            atSpannables.removeAt(atSpannables.size - 1)
                        }
                    }
                } catch (e: Exception) {
                }
            }

        })

        // Consumes the touch-down while chat is blocked. On touch-up with any panel open, the
        // panels close under a pinned content height. Returning false lets the field still take
        // focus and open the keyboard.
        etInput.setOnTouchListener { v, event ->
            if (!isCanChat && event.action == MotionEvent.ACTION_DOWN) {
                ToastUtil.showLENGTH_SHORT(resources.getString(ResR.string.Follow_each_other_to_talk))
                return@setOnTouchListener true
            }
            if (event.action == MotionEvent.ACTION_UP && (isEmoji || isVoice || isMoreGame)) {
                lockContentViewHeight()
                hideEmoji()
                hideVoice()
                hideGameMore()
                unlockContentViewHeight()
            }
            return@setOnTouchListener false
        }
        etInput.onSelectionChangeListener = this
        // 使用上次保存的键盘高度
        val lastHeight =
            AppInstances.getCommonPreference().getInt("key_soft_height", 0)
        // A stored 0 means no height was saved yet, and bottom_view keeps its layout height.
        if (lastHeight != 0) {
            softInputHeight = lastHeight
            val layoutParams = bottom_view.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = softInputHeight
            bottom_view.layoutParams = layoutParams
        }
        // Without the chat-job config, the strip shows a close button that turns the quick-message
        // switch off with value 1. With it, a "hi" button is shown instead, with a red dot until
        // the sheet has been opened once.
        if (LiveConfig.getLiveConfig().is_chat_job == false) {
            iv_quick_message_close.setOnClickListener {
                if (FastClickUtils.isFastClick()) {
                    misScwitchCtl(1)
                }
            }
            findViewById<FrameLayout>(R.id.ll_quick_message_hi).visibility = View.GONE
            iv_quick_message_close.visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.ll_quick_message_hi).visibility = View.VISIBLE
            iv_quick_message_close.visibility = View.GONE

            if (!AppInstances.getCommonPreference().getBoolean("PRIVATE_QUICK_LIST", false)) {
                findViewById<FilletTextView>(R.id.tv_red_point).visibility = View.VISIBLE
            } else {
                findViewById<FilletTextView>(R.id.tv_red_point).visibility = View.GONE
            }
        }
        // The preference is written and the red dot hidden on every tap, even when the click check
        // does not open the sheet.
        iv_quick_message_hi.setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                // The sheet's callback runs quickMsgList on the host when the host is a
                // ChatActivity.
                PrivateQuickMesSheet(context as Activity) {
                    if (context is ChatActivity) {
                        (context as ChatActivity).quickMsgList()
                    }
                }.apply {
                    setItemClickLister(object : PrivateQuickMesSheet.ItemClickLister {
                        override fun onItemClick(msg: String?) {
                            // A picked phrase is sent straight to listener.onSend with no mentions
                            // and bypasses the text field.
                            AndroidPlatformUtil.hideSoftInput(context, this@InputChatView.etInput)
                            this@InputChatView.listener?.onSend(msg ?: "", null)
                        }
                    })
                    AndroidPlatformUtil.hideSoftInput(context, this@InputChatView.etInput)
                    showOption()
                }
                liveEvent(context, "click", "add_quick_word")
            }
            AppInstances.getCommonPreference().edit().putBoolean("PRIVATE_QUICK_LIST", true).apply()
            findViewById<FilletTextView>(R.id.tv_red_point).visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Quick-message taps send the item's text directly, with "" for a null msg. Under the
        // chat-job config, every send also turns off the "quick_bubble_send" switch with value 1.
        quickMessageAdapter = QuickMessageAdapter(context) {
            if (!isCanChat) {
                ToastUtil.showLENGTH_SHORT(
                    resources.getString(ResR.string.Follow_each_other_to_talk)
                )
                return@QuickMessageAdapter
            }

            val map = HashMap<String, Any?>()
            if (LiveConfig.getLiveConfig().is_chat_job == false) {
                map["message_id"] = it.id
                liveEvent(context, "click", "chat_remind_message", map)
            } else {
                // Only items whose typ is 1 are logged as a quick-word send.
                if (it.typ != null && it.typ == 1) {
                    map["from"] = 1
                    map["message_o_user"] = to_memberId
                    map["corpus_from"] = it.typ
                    map["corpus_id"] = it.id
                    map["text"] = it.msg
                    liveEvent(context, "send", "quick_word", map)
                }
            }
            listener?.onSend(it.msg ?: "", null)

            if (LiveConfig.getLiveConfig().is_chat_job== true) {
                misScwitchCtl(1, "quick_bubble_send")
            }
        }
        rv_quick_message.layoutManager = layoutManager
        rv_quick_message.adapter = quickMessageAdapter
        rv_quick_message.overScrollMode = View.OVER_SCROLL_NEVER
        rv_quick_message.isNestedScrollingEnabled = false
        // Hands etInput to the mention helper after this view's own text and touch listeners are
        // attached.
        editTextHelper.init(etInput)
        // 游戏入口
        if (AppInstances.getCommonPreference().getBoolean("key_chat_input_red_dot", true)) {
            tv_game_red_dot.visibility = View.VISIBLE
        }
        // Reads once whether the quick-reply guide should show; addFlowChatItemView acts on it.
        mShowQuickReplayGuide = ChatQuickReplaySheet.checkShowQuickGuideSheet()

    }

    /**
     * Called when the photo or voice button is tapped before weatherglassJson has loaded.
     */
    var refreshWeatherglass: (()->Unit)? = null
    /**
     * Each assignment updates isVoiceOpen, which redraws the voice icon, and swaps the photo icon.
     * The locked icon is 36 dp and the unlocked one 34 dp, the same sizes setVoiceIcon uses.
     */
    var weatherglassJson: WeatherglassJson? = null
        set(value) {
            field = value
            isVoiceOpen = value?.send_voice == true
            val layoutParams = iv_photo.layoutParams
            if (value?.send_img == true) {
                iv_photo.setImageResource(ResR.drawable.ic_chat_photo)
                layoutParams.width = UIUtils.dpToPx(34f)
                layoutParams.height = UIUtils.dpToPx(34f)
            } else {
                iv_photo.setImageResource(ResR.drawable.ic_chat_photo_lock)
                layoutParams.width = UIUtils.dpToPx(36f)
                layoutParams.height = UIUtils.dpToPx(36f)
            }
            iv_photo.layoutParams = layoutParams
        }
    /**
     * Member data behind the guild, biz card and share items and the biz-card message content.
     */
    var mMemberData: MemberJson? = null
    /**
     * Biz-card status of toUserId, filled by mrtGetUserStatus; the biz-card item shows only when
     * it is true.
     */
    var mUserMrtStatus: Boolean? = null
    /**
     * Rotation animations for the game icon, created on first use and then reused.
     */
    var animShow: RotateAnimation? = null
    var animHide: RotateAnimation? = null
    /**
     * Character count of the mention prefix; onSelectionChange keeps the caret from resting inside
     * it.
     */
    var atCount: Int = 0
    var session: XSession? = null
    /**
     * On grant, toggles the voice panel: if it is open, it goes back to the keyboard under a
     * pinned content height; otherwise showVoice opens it. Denial shows a microphone toast, and
     * needGoSetting(true) lets the permission proxy send the user to settings.
     */
    private fun checkRecordPermissionAndStart() {
        PermissionProxy.with(ContextCompatExt.covertContext2Activity(context), object : PermissionProxyListener {
            override fun onGranted() {
                if (isVoice) {
                    lockContentViewHeight()
                    bottom_view.visibility = View.GONE
                    AndroidPlatformUtil.showSoftInput(etInput, context)
                    setVoiceIcon()
                    isVoice = false
                    unlockContentViewHeight()
                } else {
                    showVoice()
                }
            }

            override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                ToastUtil.showLENGTH_SHORT(ResR.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
            }

            override fun onSettingBack() {
            }

        }).title(resources.getString(ResR.string.second_application_popup_title)).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        ).needGoSetting(true).start()
    }

    /**
     * Only a resumed instance inserts emoji from ClickEmojiEvent, so other registered input bars
     * ignore the event.
     */
    var isResume = false
    /**
     * Fixes the content area at its current pixel height with weight 0, so it keeps its size while
     * the keyboard or a panel appears or disappears. Each call is paired with
     * unlockContentViewHeight.
     */
    private fun lockContentViewHeight() {
        val params = refreshLayout?.layoutParams as LinearLayout.LayoutParams
        params.height = refreshLayout?.height ?: 0
        params.weight = 0f
    }

    /**
     * After 200 ms, sets height 0 and weight 1 again, so the content area fills the remaining
     * space of the LinearLayout once the swap has settled.
     */
    private fun unlockContentViewHeight() {
        postDelayed({
            val params = refreshLayout?.layoutParams as LinearLayout.LayoutParams
            params.height = 0
            params.weight = 1f
            refreshLayout?.requestLayout()
        }, 200)
    }

    /**
     * When the keyboard is not up, hide() first closes any open panel. Non-empty text replaces the
     * field's content with the caret at its end; the default "" keeps the current text.
     */
    fun show(text: String = "") {
        if (!softVisible) hide()
        AndroidPlatformUtil.showSoftInput(etInput, context)
        if (text.isNotEmpty()) {
            etInput.setText(text)
            etInput.setSelection(text.length)
        }
    }

    /**
     * Shows the unlocked or locked voice icon according to isVoiceOpen; the "selected" icon is set
     * only by showVoice.
     */
    fun setVoiceIcon() {
        val layoutParams = iv_voice.layoutParams
        if (isVoiceOpen) {
            iv_voice.setImageResource(ResR.drawable.ic_chat_voice)
            layoutParams.width = UIUtils.dpToPx(34f)
            layoutParams.height = UIUtils.dpToPx(34f)
        } else {
            iv_voice.setImageResource(ResR.drawable.ic_chat_voice_lock)
            layoutParams.width = UIUtils.dpToPx(36f)
            layoutParams.height = UIUtils.dpToPx(36f)
        }
        iv_voice.layoutParams = layoutParams
    }

    /**
     * Shows a loading dialog, fetches the gift list for a scene of "chat", "group" or "" chosen by
     * host type, opens LiveGiftSheet with the result, caches the gifts in LiveConfig.giftConfig
     * and logs the show. On error it dismisses the dialog and shows a toast.
     */
    fun showGift(segment: Int = -1, isGroupSingle: Boolean = false, targetUid: Long = 0) {
        Loading.showLoading(context)
        val gotGift = false
        val uid = if (session?.x_other != null) {
            session?.x_other?.uid
        } else {
            null
        }
        // For a group single gift, targetUid is the receiver; otherwise it is the session's other
        // member, or null when there is none.
        val to_uid = if (isGroupSingle) { targetUid } else { uid }
        liveApi.giftList(to_uid, 0, if (context is ChatActivity) {"chat"} else {if (context is ChatGroupActivity) {"group"} else {""}}).mainThread()
            .subscribe({ giftUser ->
                Loading.dismiss(context)
                val type = if (context is ChatGroupActivity) {
                    "group"
                } else {
                    "chat"
                }
                if (gotGift) {
                    LiveGiftSheet(context, type, toUserId, giftIdBannerMap = giftUser.gift_id_banner_map).apply {
                        setGroupSingle(isGroupSingle)
                        setOnSendGiftSuccess(this@InputChatView.onSendGiftSuccess)
                        setGroupEnterJson(this@InputChatView.groupEnterJson)
                        show(giftUser, 0, segment = 20000, showType = 1, giftId = this@InputChatView.weatherglassJson?.love_gift_id)
                    }
                } else {
                    LiveGiftSheet(context, type, toUserId, giftIdBannerMap = giftUser.gift_id_banner_map).apply {
                        setGroupSingle(isGroupSingle)
                        setOnSendGiftSuccess(this@InputChatView.onSendGiftSuccess)
                        setGroupEnterJson(this@InputChatView.groupEnterJson)
                        show(giftUser, 0, segment = segment)
                    }
                }
                LiveConfig.giftConfig = giftUser.gifts
                val map = HashMap<String, Any?>()
                if (gotGift) {
                    map["from"] = "chat_guide"
                } else {
                    map["from"] = "chat"
                }
                // host_id is logged as null unless a live-room host with a member id exists.
                map["host_id"] = null
                RoomInstance.getInstance().host?.member?.id?.let {
                    map["host_id"] = it
                }
                liveEvent(context, "live_show", "present", map)
                AndroidPlatformUtil.hideSoftInput(context, etInput)
            }, {
                Loading.dismiss(context)
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    /**
     * Closes the keyboard if it is up. If a panel is open, it resets both icons, hides
     * bottom_view, clears every panel flag and reports a closed height through
     * onHeightChange(false, …).
     */
    fun hide() {
        if (softVisible) {
            AndroidPlatformUtil.hideSoftInput(context, etInput)
        }
        if (isEmoji || isVoice || isMoreGame) {
            iv_emoji.setImageResource(ResR.drawable.ic_session_emoji)
            setVoiceIcon()
            bottom_view.visibility = View.GONE
            isEmoji = false
            isVoice = false
            hideGameMore()
            listener?.onHeightChange(false, softInputHeight)
        }
    }

    fun send() {
        if (etInput.text.toString().trim().isNotEmpty()) {
            var mids: ArrayList<Long>? = null
            var content = etInput.text.toString().trimStart()
            if (atMembers.isNotEmpty()) {
                mids = ArrayList()
                var atStr = ""
                for (atMember in atMembers) {
                    atStr += "@" + atMember.name + " "
                    mids.add(atMember.id)
                }
                content = content.substring(atStr.length, content.length)
            }
            listener?.onSend(content, mids)
            // Clears the text and all mention state only after the listener has received the
            // content.
            clearEtInput()
        }
    }

    /**
     * Resets both mention lists, the text and atCount together so they never disagree.
     */
    fun clearEtInput(){
        atMembers.clear()
        atSpannables.clear()
        val text = findViewById<RtlEditText>(R.id.etInput)
        text?.setText("")
        atCount = 0
    }

    /**
     * An id of -1 is the "all members" mention, and its name is replaced by the localized "all".
     * The new span goes right after the existing mention spans: with spans of 5 and 6 characters
     * it is inserted at 11, and atCount becomes 11 plus the new span's length. Exceptions are
     * swallowed.
     */
    fun addAtMember(atMember: MemberJson, isUpdate: Boolean) {
        try {
            if (atMember.id == -1L) {
                atMember.name = context.getString(ResR.string.all)
            }
            val spannable = editTextHelper.newSpannable(context, atMember)
            if (spannable != null) {
                var length = 0;
                for (s in atSpannables) {
                    length += s.length
                }
                this.findViewById<RtlEditText>(R.id.etInput)?.text?.insert(length, spannable)
                this.findViewById<RtlEditText>(R.id.etInput)?.requestFocus()
                this.atMembers.add(atMember)
                this.atSpannables.add(spannable)
                atCount = length + spannable.length
                // Posted so the insert and focus settle first. The keyboard is opened only when
                // this instance has not yet recorded a keyboard height and neither the emoji nor
                // the voice panel is open.
                post {
                    if (!isSetSoftHeight && !isEmoji && !isVoice) {
                        AndroidPlatformUtil.showSoftInput(this.etInput, this.context)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rotates the game icon back from 45° to 0° only if the panel was open. The flag is always
     * cleared and the grid emptied, so calling it when closed is harmless.
     */
    private fun hideGameMore() {
        if (isMoreGame) {
            if (animHide == null) {
                animHide = RotateAnimation(
                    45F, 0F, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                animHide?.duration = 250
                animHide?.fillAfter = true
            }
            iv_game.startAnimation(animHide)
        }
        isMoreGame = false
        hideFlowChatItemView()
    }

    /**
     * Rotates the icon to 45° the first time, hides the keyboard and bottom_view, clears the other
     * panel flags and fills the grid. It then reports a fixed 102 dp height instead of the
     * keyboard height.
     */
    private fun showGameMore() {
        val map = HashMap<String, Any>()
        map["name"] = "Outer entrance"
        liveEvent(
            context, "click", "interactive_tool_portal", map
        )
        if (!isMoreGame) {
            if (animShow == null) {
                animShow = RotateAnimation(
                    0F, 45F, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                animShow?.duration = 250
                animShow?.fillAfter = true
            }
            iv_game.startAnimation(animShow)
        }
        if (softVisible) lockContentViewHeight()
        isMoreGame = true
        isEmoji = false
        isVoice = false
        iv_emoji.setImageResource(ResR.drawable.ic_session_emoji)
        setVoiceIcon()
        AndroidPlatformUtil.hideSoftInput(context, etInput)
        bottom_view.visibility = View.GONE
        addFlowChatItemView()
        if (softVisible) unlockContentViewHeight()
        listener?.onHeightChange(true, UIUtils.dpToPx(102f))
    }

    /**
     * The Q&A, dice and family items are always added. Guild, quick reply, biz card and share are
     * added only when their member or config flags allow, so the grid is rebuilt from current data
     * each time it opens.
     */
    private fun addFlowChatItemView() {
        val mData = ArrayList<InputChatMoreData>().apply {
            add(
                InputChatMoreData(
                    drawable = ResR.drawable.ic_chat_quest,
                    content = ResR.string.Hiya_im_page_entrance_qa,
                    type = InputChatMoreItemView.TYPE_QA
                )
            )
            add(
                InputChatMoreData(
                    drawable = ResR.drawable.ic_chat_dice,
                    content = ResR.string.Hiya_im_page_entrance_dice,
                    type = InputChatMoreItemView.TYPE_DICE
                )
            )
            val familyInfo = InputChatMoreData(
                drawable = ResR.drawable.ic_chat_invite_chat_group_un,
                content = ResR.string.Hiya_im_page_entrance_family,
                type = InputChatMoreItemView.TYPE_FAMILY
            )
            // In a family (family_id > 0), the family item uses the family level icon URL instead
            // of the local drawable.
            if (AccountManager.getInstance().userInfo != null) {
                AccountManager.getInstance().userInfo.family?.apply {
                    if ((family_id ?: 0) > 0) {
                        val svgUrl = level_info?.icon
                        if (svgUrl != null) {
                            familyInfo.drawableUrl = svgUrl
                        }
                    }
                }
            }
            add(familyInfo)
            if (mMemberData?.union_info?.union_enter == true){
                add(InputChatMoreData(drawable = ResR.drawable.ic_msg_input_layout_guild, type = InputChatMoreItemView.TYPE_GUILD, contentName = StringProtoUtil.getString("md5_f17bdb219ea751dd8863674dfd605706")))
            }
            if (LiveConfig.getLiveConfig().func_config?.quick_reply_enable == true) {
                add(   InputChatMoreData(
                    drawable = ResR.drawable.ic_chat_invite_chat_quick,
                    content = ResR.string.md5_4b2187f53799b574aecdf4ab1424c55b,
                    type = InputChatMoreItemView.TYPE_QUICK_REPLY
                ))
            }
            if (LiveConfig.getLiveConfig().func_config?.bc_e == true) {
                // The biz card needs both the member's card data and a true status from
                // mrtGetUserStatus; while that request is pending or finds no match, the item is
                // left out.
                if (mMemberData?.mrt_card != null && mUserMrtStatus == true) {
                    add(   InputChatMoreData(
                        drawable = ResR.drawable.ic_chat_invite_chat_bizcard,
                        type = InputChatMoreItemView.TYPE_BIZ_CARD,
                        contentName = StringProtoUtil.getString("md5_0c0a3f7e199f754b347e4cb040214c6a")
                    ))
                }
            }
            if (mMemberData?.can_share_banner == true) {
                add(   InputChatMoreData(
                    drawable = ResR.drawable.ic_chat_invite_chat_share,
                    type = InputChatMoreItemView.TYPE_SHARE,
                    contentName = StringProtoUtil.getString("md5_6a89c10af5f07bf99d23c1319df6956c")
                ))
            }
        }
        // Clears earlier items so reopening does not duplicate them.
        if (flow_chat_more_container.childCount > 0) {
            flow_chat_more_container.removeAllViews()
        }

        flow_chat_more_container.visibility = VISIBLE
        // Each item is a quarter of the screen wide.
        val padding = UIUtils.getScreenWidth() / 4
        var questionShowTarget: InputChatMoreItemView? = null
        mData.forEach {
            val flowLayoutParams = ViewGroup.MarginLayoutParams(
                padding,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val inputChatMoreItemView = InputChatMoreItemView(context).apply {
                setData(it)
                setOnClickListener(this@InputChatView)
            }
            if (it.type == InputChatMoreItemView.TYPE_QUICK_REPLY) {
                questionShowTarget = inputChatMoreItemView
            }
            flow_chat_more_container.addView(inputChatMoreItemView, flowLayoutParams)
        }
        // Posted so the quick-reply item has been laid out before the guide anchors to its icon.
        // The guide shows only in ChatActivity and only when that item exists. Dismissing it opens
        // the quick-reply sheet, and the shown state is stored so it is not offered again.
        if (mShowQuickReplayGuide == true) {
            flow_chat_more_container.post {
                if (context is ChatActivity) {
                    val ctx = context as ChatActivity
                    val quickEntranceView = questionShowTarget?.getTopIconLayoutView()
                    if (quickEntranceView != null) {
                        val sheet = QuickReplayEnterGuideSheet(ctx, quickEntranceView)
                        sheet.showInOption()
                        sheet.setOnDismissCallback {
                            ChatQuickReplaySheet.showSheet(sheet.context as ChatActivity, "chat")
                        }
                        ChatQuickReplaySheet.updateShowQuickGuideSheetState()
                        mShowQuickReplayGuide = null
                    }
                }
            }
        }
    }

    /**
     * Hides the grid and drops its item views; showGameMore rebuilds them.
     */
    private fun hideFlowChatItemView() {
        flow_chat_more_container.visibility = GONE
        if (flow_chat_more_container.childCount > 0) {
            flow_chat_more_container.removeAllViews()
        }
    }

    /**
     * Stores the member and starts the biz-card status request; the result affects the grid the
     * next time it opens.
     */
    fun setShareData(memberData: MemberJson) {
        this.mMemberData = memberData
        mrtGetUserStatus()
    }

    /**
     * Runs only when biz cards are enabled and the member has a card. It takes the status of the
     * first entry whose mid equals toUserId; with no match, mUserMrtStatus keeps its previous
     * value.
     */
    private fun mrtGetUserStatus() {
        if (LiveConfig.getLiveConfig().func_config?.bc_e == true) {
            if (mMemberData?.mrt_card != null) {
                liveApi.mrtGetUserStatus(toUserId).mainThread().progressSubscribe({
                    for (status in it.list ?: ArrayList()) {
                        if (status.mid == toUserId) {
                            mUserMrtStatus = status.status
                            break
                        }
                    }
                }, false)
            }
        }
    }

    /**
     * Hides the panel area, then lets hideBottomView decide on the keyboard spacer.
     */
    private fun hideEmoji() {
        bottom_view.visibility = GONE
        isEmoji = false
        iv_emoji.setImageResource(ResR.drawable.ic_session_emoji)
        hideBottomView()
    }

    private fun hideVoice() {
        bottom_view.visibility = GONE
        isVoice = false
        setVoiceIcon()
        hideBottomView()
    }

    /**
     * Keeps emoji_view INVISIBLE rather than GONE so the panel area keeps its size while the voice
     * panel shows. The content height is pinned only when the keyboard was up, since only then
     * does the swap change the available space.
     */
    private fun showVoice() {
        if (softVisible) lockContentViewHeight()
        iv_emoji.setImageResource(ResR.drawable.ic_session_emoji)
        AndroidPlatformUtil.hideSoftInput(context, etInput)
        bottom_view.visibility = VISIBLE
        emoji_view.visibility = INVISIBLE
        voice_pannel.visibility = VISIBLE
        hideGameMore()
        isEmoji = false
        isVoice = true
        iv_voice.setImageResource(ResR.drawable.ic_chat_voice_select)
        if (softVisible) unlockContentViewHeight()
        listener?.onHeightChange(true, softInputHeight)
    }

    /**
     * Mirror of showVoice: emoji_view is shown, voice_pannel is kept INVISIBLE, and the emoji
     * button shows the keyboard icon that switches back.
     */
    private fun showEmoji() {
        if (softVisible) lockContentViewHeight()
        setVoiceIcon()

        AndroidPlatformUtil.hideSoftInput(context, etInput)
        bottom_view.visibility = VISIBLE
        emoji_view.visibility = VISIBLE
        voice_pannel.visibility = INVISIBLE
        hideGameMore()
        isEmoji = true
        isVoice = false
        iv_emoji.setImageResource(R.drawable.ic_emoji_soft)
        if (softVisible) unlockContentViewHeight()
        listener?.onHeightChange(true, softInputHeight)
    }

    /**
     * bottom_view stays visible while the keyboard is up, because it reserves the keyboard's
     * height for the next panel swap.
     */
    fun hideBottomView() {
        if (!isEmoji && !isVoice && !softVisible) {
            bottom_view.visibility = GONE
        }
    }

    fun onResume() {
        isResume = true
    }

    fun onPause() {
        isResume = false
    }

    /**
     * Inserts the emoji name at the caret. A caret at the end or an invalid one (-1) appends
     * instead. Example: in a 5-character text, caret 5 appends and caret 2 inserts at index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickEmoji(event: ClickEmojiEvent) {
        if (isResume) {
            val selection = etInput.selectionStart
            val editable = etInput.editableText
            if (selection < 0 || selection >= editable.length) {
                editable.append(event.name)
            } else {
                editable.insert(selection, event.name)
            }
        }
    }

    /**
     * Builds one tab per pager page: index 0 gets the plain emoji tab, and each later index i gets
     * a big-emoji tab with the image of emojiList[i - 1]. offscreenPageLimit equals the page
     * count, so every page stays in memory. The first tab starts selected, and the page listener
     * moves the selection to the tab with the same index.
     */
    private fun initEmoji() {
        this.pageCount = 1
        ll_index.removeAllViews()
        for (i in 0 until this.pageCount) {
            if (i == 0) {
                val item1 =
                    LayoutInflater.from(context).inflate(R.layout.item_emoji_tab, null)
                ll_index.addView(
                    item1,
                    ViewGroup.LayoutParams(UIUtils.dpToPx(50f), UIUtils.dpToPx(34f))
                )
                item1.setOnClickListener {
                    emoji_pager.currentItem = 0
                }
            } else {
                val item2 =
                    LayoutInflater.from(context).inflate(R.layout.item_big_emoji_tab, null)
                item2.findViewById<WebImageView>(R.id.iv_emoji_tab).setImageURI(emojiList?.get(i - 1)?.tab_url)
                CrashLogProxy.LogWebIV("InputChatView", "initEmoji", emojiList?.get(i-1)?.tab_url)
                val params =
                    LinearLayout.LayoutParams(UIUtils.dpToPx(50f), UIUtils.dpToPx(34f))
                params.leftMargin = UIUtils.dpToPx(10f)
                ll_index.addView(item2, params)
                item2.setOnClickListener {
                    emoji_pager.currentItem = i
                }
            }
        }
        this.emoji_pager.adapter?.notifyDataSetChanged()
        this.emoji_pager.offscreenPageLimit = this.pageCount
        if (ll_index.childCount > 0) {
            (ll_index.getChildAt(0)).isSelected = true
        }
        this.emoji_pager.currentItem = 0
        emoji_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                for (i in 0 until ll_index.childCount) {
                    val item1 = ll_index.getChildAt(i)
                    item1.isSelected = position == i
                }
            }

        })
    }

    /**
     * Must be called when the host is torn down; EventBus keeps a reference to every registered
     * subscriber until it is unregistered.
     */
    fun destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Implemented by the host: a height change with its pixel height, a photo request, and
     * outgoing text with optional mentioned ids.
     */
    interface OnActionListener {
        fun onHeightChange(visible: Boolean, softInputHeight: Int)

        fun onPhoto()

        fun onSend(content: String, mids: List<Long>?)
    }

    /**
     * The first opening in this instance saves the keyboard height to preferences. Every opening
     * updates softInputHeight, resizes bottom_view when the height is non-zero and shows
     * bottom_view under the keyboard. On closing, bottom_view hides unless a panel still needs it.
     */
    override fun onSoftInputVisibilityChanged(open: Boolean, height: Int, statusBarHeight: Int) {
        softVisible = open
        listener?.onHeightChange(open, height)
        if (open) {
            if (!isSetSoftHeight) {
                AppInstances.getCommonPreference().edit().putInt("key_soft_height", height).apply()
                isSetSoftHeight = true
            }
            softInputHeight = height
            if (height != 0) {
                val layoutParams = bottom_view.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = softInputHeight
                bottom_view.layoutParams = layoutParams
            }
            bottom_view.visibility = VISIBLE
        } else {
            hideBottomView()
        }
    }

    /**
     * Sends a switch change for toUserId, bound to the host's lifecycle. When value is 1, the
     * quick-message strip is hidden on success and the removal is logged.
     */
    fun misScwitchCtl(value: Int, switch_name: String = "quick_msg_show") {
        liveApi.misScwitchCtl(switch_name, value, null, toUserId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                if (value == 1) {
                    ll_quick_message.visibility = GONE
                    liveEvent(context, "delete", "chat_remind_popup")
                }
            }, context, true)
    }

    /**
     * The strip shows only when switch_status is 0, the list is non-empty, and the chat-job config
     * does not combine with switch_bubble 1. Example: switch_status 0, two items, chat job on and
     * switch_bubble 0 show the strip. A null status, any other status or an empty list hides it.
     */
    fun setQuickMsgList(quickMsgListJson: QuickMsgListJson?) {
        val list = quickMsgListJson?.list
        if (quickMsgListJson?.switch_status != null && quickMsgListJson.switch_status == 0) {
            if (quickMsgListJson.list == null || list == null || list.isEmpty()) {
                ll_quick_message.visibility = GONE
                return
            }

            if (LiveConfig.getLiveConfig().is_chat_job == true) {
                if (quickMsgListJson.switch_bubble != null && quickMsgListJson.switch_bubble == 1) {
                    ll_quick_message.visibility = GONE
                    return
                }
            }

            ll_quick_message.visibility = VISIBLE
            quickMessageAdapter?.setData(list)
            liveEvent(context, "show", "chat_remind_popup")
        } else {
            ll_quick_message.visibility = GONE
        }
    }

    override fun onSelectionChange(selStart: Int, selEnd: Int) {
        if (selStart == selEnd && (selStart == 0 || selStart < atCount)) {
            if (atMembers.isNotEmpty()) {
                val length = this.findViewById<RtlEditText>(R.id.etInput)?.text?.length ?: 0
                if (length > 0) {
                    // Posted so it runs after the current selection change. The caret is moved
                    // only if the text has not become shorter, which keeps the index in range.
                    this.post {
                        if (length <= (this.findViewById<RtlEditText>(R.id.etInput)?.text?.length
                                ?: 0)
                        ) {
                            this.findViewById<RtlEditText>(R.id.etInput)?.setSelection(length)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles taps in the "more" grid by item type. The send-frequency checks are keyed by a
     * message type code and toUserId, and chatMsgSendSuccess records the timestamps they read.
     */
    override fun onClick(v: View?) {
        if (v is InputChatMoreItemView) {
            when (v.mData?.type) {
                InputChatMoreItemView.TYPE_QA -> {
                    if (!FastClickUtils.isFastClick()) {
                        showClickFrequentlyMsg()
                        return
                    }
                    if (ChatMsgSendTimestamp.isSendMsgFrequently(
                            1041,
                            toUserId
                        )
                    ) {
                        showClickFrequentlyMsg()
                        return
                    }
                    val map = HashMap<String, Any>()
                    map["name"] = "exchange answer"
                    liveEvent(
                        context, "click", "interactive_tool_portal", map
                    )
                    // Fetches questions and opens the answer sheet. The chosen answer is sent
                    // through ChatActivity.say with the type the sheet returns.
                    liveApi.getDiceQuestion(1).mainThread().progressSubscribe({
                        ChatInterActionAnswerSheet(
                            context as Activity,
                            1,
                            it?.question_list,
                            toMid = to_memberId
                        ) { info,type ->
                            if (context is ChatActivity) {
                                (context as ChatActivity).say(info, type, false)
                            }
                        }.showInOption()
                    })
                }
                InputChatMoreItemView.TYPE_DICE -> {
                    if (!FastClickUtils.isFastClick()) {
                        showClickFrequentlyMsg()
                        return
                    }
                    if (ChatMsgSendTimestamp.isSendMsgFrequently(
                            1042,
                            toUserId
                        )
                    ) {
                        showClickFrequentlyMsg()
                        return
                    }
                    val map = HashMap<String, Any>()
                    map["name"] = "dice"
                    liveEvent(
                        context, "click", "interactive_tool_portal", map
                    )
                    // After the join request succeeds, builds the dice message JSON: both sides'
                    // text, joined false and a remark. It sends the JSON as type 1042, the same
                    // code used in the frequency check above.
                    liveApi.joinDice(toMid = to_memberId, type = 3).mainThread()
                        .progressSubscribe({
                            if (context is ChatActivity) {
                                val jsonObject = JSONObject()
                                jsonObject.put(
                                    "from_msg", resources.getString(
                                        ResR.string.Hiya_dice_message
                                    )
                                )
                                jsonObject.put(
                                    "to_msg", resources.getString(
                                        ResR.string.Hiya_dice_message
                                    )
                                )
                                jsonObject.put("joined", false)
                                jsonObject.put("tips", resources.getString(ResR.string.Hiya_dice_message_remark))
                                (context as ChatActivity).say(jsonObject.toJSONString, 1042, false)
                            }
                        })
                }
                // A failed click check here shows the long family toast instead of the generic
                // one.
                InputChatMoreItemView.TYPE_FAMILY -> {
                    if (!FastClickUtils.isFastClick()) {
                        ToastUtil.showLENGTH_LONG_CENTER(ResR.string.Hiya_im_send_joinfamily_toast)
                        return
                    }
                    if (ChatMsgSendTimestamp.isSendMsgFrequently(
                            1017,
                            toUserId
                        )
                    ) {
                        showClickFrequentlyMsg()
                        return
                    }
                    val map = HashMap<String, Any>()
                    map["name"] = "family"
                    liveEvent(
                        context, "click", "interactive_tool_portal", map
                    )
                    // Users without a family (family_id 0 or null) get a toast, and the host
                    // callback is not run.
                    if ((AccountManager.getInstance().userInfo.family?.family_id
                            ?: 0) <= 0) {
                        ToastUtil.showLENGTH_LONG_CENTER(ResR.string.You_need_to_join_the_family_first)
                        return
                    }
                    inviteChatGroupClick?.invoke()
                }
                InputChatMoreItemView.TYPE_QUICK_REPLY -> { // 快速回复
                    if (!FastClickUtils.isFastClick()) {
                        showClickFrequentlyMsg()
                        return
                    }
                    val map = HashMap<String, Any>()
                    map["name"] = "quick reply"
                    liveEvent(
                        context, "click", "interactive_tool_portal", map
                    )
                    ChatQuickReplaySheet.showSheet(context as ChatActivity, "chat")
                }
                // Both the click check and the frequency check show the "too frequent" text
                // instead of the default toast.
                InputChatMoreItemView.TYPE_BIZ_CARD -> {
                    if (!FastClickUtils.isFastClick()) {
                        showClickFrequentlyMsg(ResR.string.send_too_frequently_try)
                        return
                    }
                    if (ChatMsgSendTimestamp.isSendMsgFrequently(1049, toUserId)) {
                        showClickFrequentlyMsg(ResR.string.send_too_frequently_try)
                        return
                    }
                    val map = HashMap<String, Any>()
                    map["name"] = "biz card"
                    liveEvent(context, "click", "interactive_tool_portal", map)
                    val map3 = HashMap<String, Any?>()
                    map3["type"] = 2
                    map3["level"] = if (mMemberData != null && mMemberData?.mrt_card != null) mMemberData?.mrt_card?.type else null
                    liveEvent(context, "send", "substitute_biz_card", map3)

                    // Serializes the member's card and adds the nested member object, cn_value and
                    // cur_value under the card view's keys. A missing card sends "" as type 1049.
                    val obj = JSON.toJSON(if(mMemberData != null) mMemberData?.mrt_card else null)
                    mMemberData?.mrt_card?.let {
                        obj?.put(MrtCardContentView.mrt_member, JSON.toJSON(it.mrt_member))
                        obj?.put(MrtCardContentView.cn_value, it.cn_value)
                        obj?.put(MrtCardContentView.cur_value, it.cur_value)
                    }
                    if (context is ChatActivity) {
                        (context as ChatActivity).say(obj?.toString() ?: "", 1049, false)
                    }
                }
                // Opens the share banner URL through the scheme router; unlike the other items, it
                // has no click or frequency check.
                InputChatMoreItemView.TYPE_SHARE -> {
                    val shareUrl = mMemberData?.share_banner_url
                    val map = HashMap<String, Any>()
                    map["name"] = "sharing"
                    liveEvent(
                        context, "click", "interactive_tool_portal", map
                    )
                    SchemeUtils.openActivityByUrl(context, shareUrl)
                }
                // Asks the server for message text for this member and sends it as type 1053 when
                // text is returned and the host is a ChatActivity.
                InputChatMoreItemView.TYPE_GUILD ->{
                    mRoomLiveApi.getClientSayContent(mMemberData?.id, from = "chat")
                        .mainThread()
                        .compose(RxLifecycleUtil.bindUntilEvent(context))
                        .progressSubscribe({
                            val content = it?.content
                            if (content != null && context is ChatActivity) {
                                (context as ChatActivity).say(content, 1053, false)
                            }
                        })
                }
                else -> {

                }
            }
        }
    }

    /**
     * A stringID of 0 selects the default toast.
     */
    private fun showClickFrequentlyMsg(stringID: Int = 0) {
        if (stringID == 0) {
            ToastUtil.showLENGTH_SHORT_CENTER(ResR.string.Hiya_im_send_joinfamily_toast)
        } else {
            ToastUtil.showLENGTH_SHORT_CENTER(stringID)
        }
    }

    /**
     * The host calls this after a message is sent, so later frequency checks for that type and
     * peer see the new timestamp.
     */
    fun chatMsgSendSuccess(msgType: Int) {
        XLLog.d("InputChatView", "chatMsgSendSuccess:msgType:$msgType toUserId:$toUserId")
        ChatMsgSendTimestamp.setMsgSendTimestamp(msgType, toUserId)
    }

    /**
     * Each page is a fresh LiveEmojiPanelView that is added on instantiate and removed on destroy;
     * the page object is the view itself, hence the identity check.
     */
    inner class EmojiPanelAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pageCount
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LiveEmojiPanelView(this@InputChatView.context)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    fun getGroupEnterJson(): ChatGroupEnterJson? {
        return groupEnterJson
    }

    /**
     * Run by the family item once the user is shown to belong to a family.
     */
    var inviteChatGroupClick: (()->Unit)? = null

    /**
     * A non-null value turns on the "@" member-picker handling in the text watcher.
     */
    fun setGroupEnterJson(groupEnterJson: ChatGroupEnterJson?) {
        this.groupEnterJson = groupEnterJson
    }
}
