/*
 * Runs the bullet-comment input panel of a live room, where the user types text, picks a send type
 * and sends. `initView` must run first: it calls `setAdd(true)`, and most public methods return
 * early while `isAdd()` is false. Each type button sets `sendType` and `maxLength`, then calls
 * `clearSelectSendType` and `updateHint`. The text watcher enforces `maxLength`, animates the send
 * icon and tracks the @-mention prefix. `send` strips that prefix and passes normal sends to
 * `OnActionListener.onSend`, while world sends go to `sendFtoDmk`. Keyboard callbacks resize the
 * bottom area, which the world panel also uses.
 */
package com.global.live.ui.live.width

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.global.live.matisse.MatisseHelper
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.live.RoomFtoVoteInfoJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.live.ui.live.utils.AtEditTextHelper
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ShowFirstTopUpEvent
import com.global.live.ui.live.sheet.LiveBottomPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.LiveBuyImgSheet
import com.global.live.ui.live.sheet.broadcasts.BroadCastsHomeSheet
import com.global.live.ui.live.view.LiveRoomSVIPGuideView
import com.global.live.ui.live.width.world.LiveInputWorldQuickView
import com.global.live.ui.live.width.world.LiveInputWorldTabView
import com.global.live.ui.live.width.world.LiveWorldPKView
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.CleanableEditText
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlEditText
import com.global.live.widget.RtlEditTextLayout
import com.global.live.widget.RtlImageView
import com.global.live.widget.SoftInputMonitor
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.pag.MyPAGFrameLayout
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import com.solvevio.util.AndroidPlatformUtil

import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile

/**
 * 房间内弹幕输入面板
 */
class InputBulletView(context: Context, attrs: AttributeSet? = null) : BaseAsynFrameLayout(context, attrs),
        SoftInputMonitor.Listener, RtlEditText.OnSelectionChangeListener {

    /**
     * Send type used by the world button; the other types are raw numbers: 0 normal, 1 fly, 3
     * noble push, and 2 appears only in hint and limit checks.
     */
    val SEND_TYPE_WORLD = 4

    /**
     * Makes sure only the first reported keyboard height is handed to
     * `HiyaBase.setSoftInputHeight`.
     */
    var isSetSoftHeight: Boolean = false
    /**
     * True while the send icon rests at frame 0; going from empty to non-empty plays the icon
     * once.
     */
    var isTextEmpty: Boolean = true
    /**
     * 270 for normal sends and 50 for fly and world sends; the text watcher cuts input to this
     * length.
     */
    var maxLength = 270
    var sendType: Int = 0
    /**
     * Stops the overflow toast from repeating; it is cleared once the text fits within `maxLength`
     * again.
     */
    var isShowTip: Boolean = false
    var isShowAt: Boolean = false
    var atMember: MemberJson? = null
    /**
     * Taken from `HiyaBase` at init, falling back to 325dp, and replaced by each height the
     * keyboard reports.
     */
    var softInputHeight: Int = 0
    var bottomPading: Int = 0
    /**
     * Null until the first keyboard callback; the keyboard toggle treats null as hidden.
     */
    var softInputVisible: Boolean? = null
    var etInput: RtlEditText? = null
    private var liveInputWorldTabView: LiveInputWorldTabView? = null
    private var liveInputWorldQuickView: LiveInputWorldQuickView? = null

    var listener: OnActionListener? = null

    val roomApi by lazy { RoomApi() }

    /**
     * Request code passed to the image picker in `sendPhoto`.
     */
    private val reqCodeSelectPicture = 100
    var ivSendPagPath = "anim/send.pag"
    /**
     * `setAdd(true)` comes first so the `isAdd()` guards in the methods called below pass.
     */
    override fun initView(rootView: View) {
        addView(rootView)

        setAdd(true)

        findViewById<RtlImageView>(R.id.iv_rush_emoji).setOnClickListener {
            dismiss()
            listener?.onClick(findViewById(R.id.iv_rush_emoji))
        }
        // The send icon loads its PAG animation, plays it once per `play()`, and rests at frame 0
        // until text is typed.
        findViewById<MyPAGFrameLayout>(R.id.iv_send).getView(false).composition = PAGFile.Load(context.getAssets(), ivSendPagPath);
        findViewById<MyPAGFrameLayout>(R.id.iv_send).getView().setRepeatCount(1)
        findViewById<MyPAGFrameLayout>(R.id.iv_send).getView().setProgress(0.0)
        findViewById<MyPAGFrameLayout>(R.id.iv_send).setOnClickListener { send() }
        // The edit text comes from the layout helper; every later use of `etInput` is null-safe.
        etInput = findViewById<RtlEditTextLayout>(R.id.etInputLayout).getView(R.layout.view_live_input_edittext)
        // RTL 语言下镜像发送图标
        if(Language2Util.isRtl()){
            findViewById<MyPAGFrameLayout>(R.id.iv_send).setRotationY(180f)
        }

        // Fly mode: type 1 with a 50-character limit; `isShowTip` is reset so the next overflow
        // shows a toast again.
        findViewById<RtlImageView>(R.id.iv_fly).setOnClickListener {
            liveEvent(context, "hiya_click", "fly_comment_btn")
            sendType = 1
            clearSelectSendType(findViewById<RtlImageView>(R.id.iv_fly))
            isShowTip = false
            maxLength = 50
            findViewById<RtlImageView>(R.id.iv_fly).setImageResource(com.global.resource.R.drawable.ic_fly_dmk_select)
            updateHint()
        }

        // World mode: `clearSelectSendType` sees the world button as the clicked view and opens
        // the world panel; the "free" label is then hidden for good.
        findViewById<FrameLayout>(R.id.fl_world_fly).setOnClickListener {
            sendType = SEND_TYPE_WORLD
            clearSelectSendType(findViewById<FrameLayout>(R.id.fl_world_fly))
            isShowTip = false
            maxLength = 50
            updateHint()
            hideWorldFreeLabel()
        }

        // Toggles the keyboard based on the last reported visibility; icon 0 means the keyboard is
        // being hidden.
        findViewById<RtlImageView>(R.id.iv_keyboard).setOnClickListener {
            if (softInputVisible == true) {
                findViewById<RtlImageView>(R.id.iv_keyboard).setImageResource(com.global.resource.R.drawable.ic_world_keybord_0)
                AndroidPlatformUtil.hideSoftInput(context, etInput)
            }else{
                findViewById<RtlImageView>(R.id.iv_keyboard).setImageResource(com.global.resource.R.drawable.ic_world_keybord_1)
                AndroidPlatformUtil.showSoftInput(etInput, context)
            }
        }

        findViewById<RtlImageView>(R.id.iv_normal).setOnClickListener {
            liveEvent(context, "hiya_click", "comment")
            sendType = 0
            clearSelectSendType(findViewById<RtlImageView>(R.id.iv_normal))
            maxLength = 270
            findViewById<RtlImageView>(R.id.iv_normal).setImageResource(com.global.resource.R.drawable.ic_normal_dmk_select)
            updateHint()
        }

        // Noble push needs the user's aristocracy level to be at least the configured level. For
        // example, with user level 0 and config level 3, the tip sheet opens and the panel closes.
        // If the config has no level, it counts as 0 and every user passes.
        findViewById<RtlImageView>(R.id.iv_ari_push).setOnClickListener {
            val aristocrat = HiyaBase.getUser()?.aristocracy?.level ?: 0
            val level = LiveConfig.liveConfig.ari_config?.customized_push?.level ?: 0
            if (aristocrat < level) {
                HiyaBase.openAriTipSheet?.invoke(
                    context as Activity,
                    4,
                    null
                )
                dismiss()
                return@setOnClickListener
            }
            // With push count 2, type 3 is selected and the hint reads the remaining count of 2;
            // with 0, only a toast is shown.
            val pushCount = RoomInstance.instance.roomDetailJson?.self_member?.aristocracy?.push_cnt ?: 0
            if (pushCount > 0) {
                sendType = 3
                clearSelectSendType(findViewById<RtlImageView>(R.id.iv_ari_push))
                findViewById<RtlImageView>(R.id.iv_ari_push).setImageResource(com.global.resource.R.drawable.ic_ari_push_select)
                updateHint(RoomInstance.instance.roomDetailJson?.self_member?.aristocracy?.push_cnt!!)
            } else
                ToastUtil.showLENGTH_SHORT(resources.getString(com.global.resource.R.string.Hiya_push_time_out))
        }

        findViewById<RtlImageView>(R.id.iv_broadcast).setOnClickListener {
            liveEvent(context, "hiya_click", "customized_broadcas")
            liveEvent(context, "click", "message_broadcast")
            // The sheet is given a callback that dismisses this panel.
            BroadCastsHomeSheet.openSheet(context as Activity, "message_broadcast") { this.dismiss() }
        }
        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // the views behind it.
        this.setOnClickListener { }
        findViewById<RtlImageView>(R.id.iv_pic).setOnClickListener {
            sendPhoto()
        }

        // Tapping the background area closes the panel.
        findViewById<View>(R.id.view_bg).setOnClickListener { dismiss() }
        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            // Empty text resets the send icon to frame 0. The first non-empty change plays it.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.toString().length == 0) {
                    findViewById<MyPAGFrameLayout>(R.id.iv_send).getView().setProgress(0.0)
                    isTextEmpty = true
                } else {
                    if (isTextEmpty) {
                        findViewById<MyPAGFrameLayout>(R.id.iv_send).getView().play()
                    }
                    isTextEmpty = false
                }
                val textLength = editable?.toString()?.length ?: 0
                // Overflow example: with `maxLength` 50, pasting 60 characters shows the "50"
                // toast, then cuts the text to its first 50 characters with the cursor at the end.
                // `setText` re-enters this watcher with 50 characters. Because `isTextEmpty` was
                // set to true just before, that nested call replays the icon and clears
                // `isShowTip`.
                if (textLength > maxLength && !isShowTip) {
                    isShowTip = true
                    findViewById<MyPAGFrameLayout>(R.id.iv_send).getView().setProgress(0.0)
                    // The toast text depends only on `sendType`: types 1, 2 and 4 show "50" and
                    // the rest show "270".
                    if (!isTextEmpty)
                        if (sendType == 1 || sendType == 2 || sendType == SEND_TYPE_WORLD)
                            ToastUtil.showLENGTH_SHORT(resources.getString(com.global.resource.R.string.Up_to_num_words, "50"))
                        else
                            ToastUtil.showLENGTH_SHORT(resources.getString(com.global.resource.R.string.Type_up_to_num_words, "270"))
                    isTextEmpty = true
                    val text = editable?.toString()?.substring(0, maxLength)
                    etInput?.setText(text)
                    etInput?.setSelection(text?.length ?: 0)

                } else if ((editable?.toString()?.length ?: 0) <= maxLength) {
                    isShowTip = false
                }

                // When the text no longer begins with the exact "@name " prefix, the mention is
                // dropped, so `send` will not strip the prefix.
                if (isShowAt && editable != null) {
                    if (!editable.toString().startsWith("@${atMember?.name} ")) {
                        atMember = null
                        isShowAt = false
                    }
                }
            }
        })
        etInput?.onSelectionChangeListener = this
        // The bottom area is sized to the keyboard height plus `bottomPading` before any keyboard
        // shows, so the panel reserves the space up front.
        softInputHeight = HiyaBase.softInputHeight?.invoke() ?: 0
        if (softInputHeight == 0) {
            softInputHeight = UIUtils.dpToPx(325f)
        }
        val parm = findViewById<FrameLayout>(R.id.fl_bottom_view).layoutParams as LinearLayout.LayoutParams
        parm.height = softInputHeight + bottomPading

        // The SVIP guide opens the VIP home page URL from the live config when tapped.
        findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).setBGCorner(12)
        findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).setTextID(com.global.resource.R.string.md5_9867b71f118a7adf971e5d08bda3535d)
        findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).setOnClickListener {
            HiyaBase.openActivityByUrl(
                context,
                LiveConfig.liveConfig.vip_config?.vip_homepage_url
            )
        }


    }

    /**
     * Forwards fresh world data to the world subviews; before `showWorldPanel` creates them, the
     * calls do nothing.
     */
    fun updateWorldPanelInfo(data: RoomFtoVoteInfoJson) {
        liveInputWorldTabView?.setData(data.mat)
        liveInputWorldQuickView?.setQuickTexts(data.msg_list)

    }

    /**
     * Acts only when the world container is not visible yet. The tab and quick views are created
     * on first use, seeded from the static `LiveWorldPKView` data.
     */
    private fun showWorldPanel() {
        if (findViewById<FrameLayout>(R.id.fl_world_tap_container).visibility != View.VISIBLE) {
            findViewById<RtlImageView>(R.id.iv_keyboard).visibility = View.VISIBLE

            if (liveInputWorldTabView == null) {
                liveInputWorldTabView = LiveInputWorldTabView(context).also {
                    it.setData(LiveWorldPKView.mRoomFtoVoteInfoJson?.mat)
                }
                findViewById<FrameLayout>(R.id.fl_world_tap_container).addView(liveInputWorldTabView)
            }
            if (liveInputWorldQuickView == null) {
                liveInputWorldQuickView = LiveInputWorldQuickView(context).also {
                    // A quick text sends only its reply id; `content` stays null, so the typed
                    // input is not cleared.
                    it.onQuickTextClick = {
                        sendFtoDmk(quick_reply_id = it.id)
                    }
                }
                liveInputWorldQuickView?.setQuickTexts(LiveWorldPKView.mRoomFtoVoteInfoJson?.msg_list)
                findViewById<FrameLayout>(R.id.fl_bottom_view).addView(liveInputWorldQuickView)
            }


            findViewById<FrameLayout>(R.id.fl_world_tap_container).visibility = View.VISIBLE
            findViewById<RtlImageView>(R.id.iv_world_fly).setImageResource(com.global.resource.R.drawable.ic_world_fly_icon1)
            findViewById<RtlImageView>(R.id.iv_keyboard).setImageResource(com.global.resource.R.drawable.ic_world_keybord_0)

            // Hiding the keyboard here does not collapse the bottom area, because the
            // hidden-keyboard callback skips that step while the world type is selected. The quick
            // view can therefore fill the space the keyboard leaves.
            if (softInputVisible == true) {
                AndroidPlatformUtil.hideSoftInput(context, etInput)
            }

            if (findViewById<FrameLayout>(R.id.fl_bottom_view).visibility != visibility) {
                findViewById<FrameLayout>(R.id.fl_bottom_view).visibility = View.VISIBLE
            }

        }

    }

    /**
     * Hides only the keyboard button and the tab container; the quick view stays in the bottom
     * area.
     */
    private fun hideWorldPanel() {
        if (findViewById<FrameLayout>(R.id.fl_world_tap_container).visibility != View.GONE) {
            findViewById<RtlImageView>(R.id.iv_keyboard).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_world_tap_container).visibility = View.GONE
            findViewById<RtlImageView>(R.id.iv_world_fly).setImageResource(com.global.resource.R.drawable.ic_world_fly_icon0)

        }
    }

    /**
     * The null check covers calls made before the layout is inflated. Rush rooms show the rush
     * emoji and drop fly, broadcast and push. Other rooms show broadcast when `vipEnabled` is set,
     * and show picture and push when `aristocracyEnabled` is set.
     */
    fun updateRoomType() {
        if (findViewById<RtlImageView>(R.id.iv_rush_emoji) == null) return
        if (RoomInstance.instance.isRushRoom()) {
            findViewById<RtlImageView>(R.id.iv_rush_emoji).visibility = View.VISIBLE
            findViewById<RtlImageView>(R.id.iv_fly).visibility = View.GONE
            findViewById<RtlImageView>(R.id.iv_broadcast).visibility = View.GONE
            findViewById<RtlImageView>(R.id.iv_ari_push).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_world_fly).visibility = View.GONE

            if (LiveConfig.aristocracyEnabled)
                findViewById<RtlImageView>(R.id.iv_pic).visibility = View.VISIBLE
            else findViewById<RtlImageView>(R.id.iv_pic).visibility = View.GONE
        } else {
            findViewById<RtlImageView>(R.id.iv_rush_emoji).visibility = View.GONE
            findViewById<RtlImageView>(R.id.iv_fly).visibility = View.VISIBLE
            if (LiveConfig.vipEnabled)
                findViewById<RtlImageView>(R.id.iv_broadcast).visibility = View.VISIBLE
            else findViewById<RtlImageView>(R.id.iv_broadcast).visibility = View.GONE
            if (LiveConfig.aristocracyEnabled) {
                findViewById<RtlImageView>(R.id.iv_pic).visibility = View.VISIBLE
                findViewById<RtlImageView>(R.id.iv_ari_push).visibility = View.VISIBLE
            } else {
                findViewById<RtlImageView>(R.id.iv_pic).visibility = View.GONE
                findViewById<RtlImageView>(R.id.iv_ari_push).visibility = View.GONE
            }
        }
    }

    /**
     * Persists false, so the label stays hidden in later sessions; a null value, meaning
     * preferences were not read yet, also triggers the write.
     */
    private fun hideWorldFreeLabel() {
        if (showWorldFreeLabel != false) {
            val sharedPreferences = AppInstances.getCommonPreference()
            val sharedPreferencesEditor = sharedPreferences.edit()
            sharedPreferencesEditor.putBoolean("key_world_bullet_free_label", false)
            showWorldFreeLabel = false
            findViewById<FakeBoldTextView>(R.id.tv_world_free).visibility = View.GONE
            sharedPreferencesEditor.apply()
        }
    }

    /**
     * Three states: null until read from preferences, then cached for the life of the view.
     */
    var showWorldFreeLabel: Boolean? = null
    private fun checkShowWorldFreeLabel() {
        if (showWorldFreeLabel == null) {
            val sharedPreferences = AppInstances.getCommonPreference()
            showWorldFreeLabel = sharedPreferences.getBoolean("key_world_bullet_free_label", true)
        }
        if (showWorldFreeLabel == false) {
            findViewById<FakeBoldTextView>(R.id.tv_world_free).visibility = View.GONE
        } else {
            // `cornerRadii` takes x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // LTR squares the bottom-left corner and RTL squares the bottom-right corner.
            val bg = GradientDrawable()
            val radius = UIUtils.dpToPx(14f).toFloat()
            if(Language2Util.isRtl()){
                bg.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, radius, radius)
            }else{
                bg.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, 0f, 0f)
            }
            bg.setColor(ColorUtils.parseColor("#FF4D69"))
            findViewById<FakeBoldTextView>(R.id.tv_world_free).background = bg
            findViewById<FakeBoldTextView>(R.id.tv_world_free).visibility = View.VISIBLE
        }
    }

    /**
     * When the world feature is off, both world subviews are detached and dropped, so the next
     * enable rebuilds them with current data. If world was the selected type, `performClick` on
     * the normal button runs its listener and switches to type 0 with the 270 limit.
     */
    private fun checkWorldEnable() {
        if (LiveWorldPKView.isFtoMatInfoEnable()) {
            checkShowWorldFreeLabel()
            findViewById<FrameLayout>(R.id.fl_world_fly).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fl_world_fly).visibility = View.GONE

            liveInputWorldTabView?.let {
                if (it.parent != null)
                    (it.parent as ViewGroup).removeView(it)
                liveInputWorldTabView = null
            }

            liveInputWorldQuickView?.let {
                if (it.parent != null)
                    (it.parent as ViewGroup).removeView(it)
                liveInputWorldQuickView = null
            }

            //世界弹幕不可用，隐藏之后选中普通发送
            if (sendType == SEND_TYPE_WORLD) {
                findViewById<RtlImageView>(R.id.iv_world_fly).setImageResource(com.global.resource.R.drawable.ic_world_fly_icon0)
                findViewById<RtlImageView>(R.id.iv_normal).performClick()
            }
        }
    }

    /**
     * Asks the server for the picture config first. If sending pictures is enabled, it requests
     * storage and camera permissions and then opens a single static image picker. Otherwise, a buy
     * sheet opens only when at least two goods exist; with one good, nothing opens. The panel is
     * dismissed after every successful response.
     */
    fun sendPhoto() {
        roomApi.liveGuizuConfig().compose(RxLifecycleUtil.bindUntilEvent(context)).mainThread().progressSubscribe({
            if (it?.enable_send_img == true) {
                PermissionProxy.with(context as Activity, object : PermissionProxyListener {
                    override fun onGranted() {
                        MatisseHelper.openForSingleStaticImageSelect(context as Activity, reqCodeSelectPicture, false, MatisseActivity::class.java)
                    }

                    override fun onDenied(permissions: List<String>, cancel: Boolean) {
                        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                    }

                    override fun onSettingBack() {
                    }
                })
                        .title(context.getString(com.global.resource.R.string.second_application_popup_title))
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .needGoSetting(true)
                        .start()
            } else if ((it?.send_img_goods?.size ?: 0) >= 2) {
                LiveBuyImgSheet(context as Activity, it!!).showOption()
            }
            this.dismiss()
        }, context)
    }

    /**
     * Returns before init. `count` is used only by types 2 and 3.
     */
    fun updateHint(count: Int? = 0) {
        if (!isAdd()) {
            return
        }
        when (sendType) {
            1 -> {
                // The fly hint adds both counters: 2 + 3 gives "5 times remaining". At 0, it shows
                // the configured cost message, or an empty hint when there is none.
                val vipTimes = RoomInstance.instance.roomDetailJson?.self_member?.aristocracy?.fly_dmk_cnt ?: 0
                val flyTimes = RoomInstance.instance.roomDetailJson?.self_member?.aristocracy?.fly_dmk_gener_cnt ?: 0
                val totalTimes = vipTimes + flyTimes
                if (totalTimes > 0)
                    etInput?.hint = "$totalTimes ${resources.getString(com.global.resource.R.string.times_remaining)}"
                    else{
                        val tips = LiveConfig.liveConfig.fly_gener_dmk_cost_msg ?: ""
                        etInput?.hint = tips
                    }
                showVipGuideView()
            }
            2 -> etInput?.hint = resources.getString(com.global.resource.R.string.Hiya_vip_times_remain, count?.toString())

            3 -> etInput?.hint = resources.getString(com.global.resource.R.string.Hiya_noble_push_remaining, count?.toString())

            else -> {
                etInput?.hint = resources.getString(com.global.resource.R.string.say_sommething)
                hideVipGuideView()
            }
        }

        // Applies the new limit to existing text. For example, switching from normal to fly with
        // 120 characters cuts the text to 50; the `setText` also runs the text watcher.
        val textLength = etInput?.text?.toString()?.length ?: 0
        if (textLength > maxLength) {
            val text = etInput?.text?.toString()?.substring(0, maxLength)
            etInput?.setText(text)
            etInput?.setSelection(text?.length ?: 0)
            if (sendType == 1 || sendType == 2 || sendType == 3 || sendType == SEND_TYPE_WORLD)
                ToastUtil.showLENGTH_SHORT(resources.getString(com.global.resource.R.string.Up_to_num_words, "50"))
            else
                ToastUtil.showLENGTH_SHORT(resources.getString(com.global.resource.R.string.Type_up_to_num_words, "270"))
        }
    }

    /**
     * The guide appears only in fly mode and only when VIP is enabled in the config.
     */
    private fun showVipGuideView() {
        if (!LiveConfig.vipEnabled) {
            hideVipGuideView()
            return
        }
        if (findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).visibility != View.VISIBLE) {

            findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).visibility = View.VISIBLE
        }
    }

    private fun hideVipGuideView() {
        if (findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).visibility != View.GONE) {

            findViewById<LiveRoomSVIPGuideView>(R.id.svip_guide).visibility = View.GONE
        }
    }

    /**
     * Text that is empty after trimming leading whitespace is ignored. The first top-up event is
     * posted before every real send.
     */
    fun send() {
        if (isAdd()) {
            val trim = etInput?.text.toString().trimStart()
            if (trim.length <= 0)
                return
            EventBus.getDefault().post(ShowFirstTopUpEvent("right_pack_bulletscreen", 1))

            var content = etInput?.text.toString().trimStart()
            atMember?.let {
                if (content.startsWith("@${atMember?.name} ")) {
                    // For "@Ann hi", the prefix "@Ann " has length 5 and `substring(4)` yields "
                    // hi".
                    content = content.substring(("@${atMember?.name} ").length - 1)
                }
            }

            // 世界弹幕发送接口不同 又在同一个引用view中 需要单独拆分
            if(sendType == SEND_TYPE_WORLD){
                sendFtoDmk(content, atMember)
            }else{
                listener?.onSend(content, sendType, atMember)
            }
        }
    }

    /**
     * The world send uses the room id, the match id from the static `mFtoInfo`, the mention's
     * member id and the tab view's `role`, which is null if the tab view was never created. Typed
     * input is cleared only after a successful response.
     */
    private fun sendFtoDmk(content: String? = null, memberJson: MemberJson? = null, quick_reply_id: Long? = null) {
        roomApi.sendFtoDmk(RoomInstance.instance.roomId, LiveWorldPKView.mFtoInfo?.mat_id, memberJson?.id, content, quick_reply_id, liveInputWorldTabView?.role)
            .mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                if (content != null) {
                    clearEtInput()
                }
            }, context)
    }

    /**
     * 清空输入框
     */
    fun clearEtInput() {
        // Also resets the mention state, so the next text change does not compare against a stale
        // name.
        if (!isAdd()) return
        etInput?.setText("")
        atMember = null
        isShowAt = false
    }

    fun show(memberJson: MemberJson? = null) {
        if (!isAdd()) return
        // These steps act on the member held before this call, ahead of `memberJson` replacing it.
        // They strip any U+202A/U+202B embedding mark and then prefix the one that matches the
        // layout direction.
        atMember?.apply { name = name?.replace("\u202A", "") }
        atMember?.apply { name = name?.replace("\u202B", "") }
        if (Language2Util.isRtl()) atMember?.apply { name = "\u202B$name" }
        else atMember?.apply { name = "\u202A$name" }

        atMember = memberJson
        this.visibility = View.VISIBLE
        // `checkWorldEnable` runs first, so a world type that is no longer available falls back to
        // normal before the keyboard decision below.
        checkWorldEnable()
        if (sendType == SEND_TYPE_WORLD) {
            findViewById<RtlImageView>(R.id.iv_keyboard).setImageResource(com.global.resource.R.drawable.ic_world_keybord_0)
        } else {
            AndroidPlatformUtil.showSoftInput(etInput, context)
        }
        // The mention span is built from `atMember`, which must already hold `memberJson`.
        if (memberJson != null) addAtMember()
        if (!RoomInstance.instance.isEmpty() && !RoomInstance.instance.isGameRoom() && !RoomInstance.instance.isRushRoom())
            findViewById<RtlImageView>(R.id.iv_fly).visibility = View.VISIBLE
        else findViewById<RtlImageView>(R.id.iv_fly).visibility = View.GONE
        // Runs last, so its room-type rules set the final visibility of the type buttons.
        updateRoomType()
    }

    fun dismiss() {
        if (!isAdd()) return
        // INVISIBLE keeps the panel's layout space. The listener is told the keyboard height is no
        // longer in use, and the input and mention state are cleared.
        this.visibility = View.INVISIBLE
        AndroidPlatformUtil.hideSoftInput(context, etInput)
        listener?.onHeightChange(false, softInputHeight)
        clearEtInput()
    }

    /**
     * Resets all four type icons to unselected; each caller then sets its own selected icon. The
     * world panel is toggled only while the world button is shown. Picking any other type closes
     * the world panel and reopens the keyboard, but only if the keyboard is known to be hidden
     * (false, not null).
     */
    fun clearSelectSendType(clickView: View) {
        findViewById<RtlImageView>(R.id.iv_normal).setImageResource(com.global.resource.R.drawable.ic_normal_dmk_unselect)
        findViewById<RtlImageView>(R.id.iv_fly).setImageResource(com.global.resource.R.drawable.ic_fly_dmk_unselect)
        findViewById<RtlImageView>(R.id.iv_broadcast).setImageResource(com.global.resource.R.drawable.ic_broadcast_dmk_unselect)
        findViewById<RtlImageView>(R.id.iv_ari_push).setImageResource(com.global.resource.R.drawable.ic_ari_push_unselect)

        if (findViewById<FrameLayout>(R.id.fl_world_fly).visibility == View.VISIBLE) {
            if (clickView == findViewById<FrameLayout>(R.id.fl_world_fly)) {
                showWorldPanel()
            } else {
                hideWorldPanel()
                if (softInputVisible == false)
                    AndroidPlatformUtil.showSoftInput(etInput, context)
            }
        }
    }

    fun destroy() {
    }

    /**
     * Both song sheet views are looked up before branching because the hidden branch needs them.
     */
    override fun onSoftInputVisibilityChanged(visible: Boolean, height: Int, statusBarHeight: Int) {
        if (!isAdd()) return
        softInputVisible = visible
        val pickSongView = BaseParentSheet.getSheetView<LiveBottomPickSongSheet>(context as Activity, R.id.id_pick_song_sheet)
        val pickPkSongView = BaseParentSheet.getSheetView<LiveBottomPkPickSongSheet>(context as Activity, R.id.id_pk_pick_song_sheet)
        when (visible) {
            true -> {
                val params = HashMap<String, Any>()
                params["page"] = "room"
                liveEvent(context, "hiya_show", "keyboard", params)
                // Only the first reported height is stored globally; every height still updates
                // `softInputHeight`.
                if (!isSetSoftHeight) {
                    HiyaBase.setSoftInputHeight?.invoke(height)
                    isSetSoftHeight = true
                }
                softInputHeight = height
                // Posted so the listener call and the resize run after this callback, sizing the
                // bottom area to the keyboard height plus `bottomPading`.
                post {
                    listener?.onHeightChange(visible, height)
                    findViewById<FrameLayout>(R.id.fl_bottom_view).visibility = View.VISIBLE
                    val parm = findViewById<FrameLayout>(R.id.fl_bottom_view).layoutParams as LinearLayout.LayoutParams
                    parm.height = height + bottomPading
                    findViewById<FrameLayout>(R.id.fl_bottom_view).layoutParams = parm
                }
            }
            else -> {
                // With the world type selected, the bottom area stays open to hold the world
                // panel. Otherwise it collapses, and an empty search field in either song sheet
                // loses focus.
                if (sendType != SEND_TYPE_WORLD) {
                    post {
                        listener?.onHeightChange(visible, height)
                        findViewById<FrameLayout>(R.id.fl_bottom_view).visibility = View.GONE
                        if (pickSongView?.findViewById<CleanableEditText>(R.id.et_search)?.text?.length == 0) {
                            pickSongView?.findViewById<CleanableEditText>(R.id.et_search)?.clearFocus()
                        }
                        if (pickPkSongView?.findViewById<CleanableEditText>(R.id.et_search)?.text?.length == 0) {
                            pickPkSongView?.findViewById<CleanableEditText>(R.id.et_search)?.clearFocus()
                        }
                    }
                }
            }
        }

    }

    /**
     * Inserts the colored mention span at position 0 and focuses the input.
     */
    private fun addAtMember() {
        if (!isAdd()) return
        val atEditTextHelper = AtEditTextHelper()
        atEditTextHelper.atColor = resources.getColor(com.global.resource.R.color.CC_74)
        atEditTextHelper.init(etInput)
        val spannable = atEditTextHelper.newSpannable(context, atMember)
        if (spannable != null) {
            etInput?.getText()?.insert(0, spannable)  // 插入aitSpannable（处理换行-end）
            etInput?.requestFocus() // 此处光标处于插入的at名称中，需要requestFocus选取一下焦点把光标拿出来（处理换行-end）
            // Posted so the text-watcher call caused by the insert runs while `isShowAt` is still
            // false and cannot clear `atMember`.
            post {
                //光标问题处理
                isShowAt = true
            }
        }
    }

    override fun onSelectionChange(start: Int, end: Int) {
        if (!isAdd()) return
        if (start == end && start == 0 && atMember != null) {
            val oldpos = etInput?.text?.length ?: 0
            if (oldpos > 0) {
                post {
                    if (oldpos <= etInput?.text?.length ?: 0) {
                        etInput?.setSelection(oldpos)
                    }
                }
            }
        }
    }

    /**
     * `onSend` gets the content with the mention prefix reduced, plus the send type and member.
     * `onHeightChange` comes from keyboard changes and `dismiss`, and `onClick` comes from the
     * rush emoji button.
     */
    interface OnActionListener {
        fun onSend(content: String, type: Int = 0, memberJson: MemberJson?)

        fun onHeightChange(visible: Boolean, softInputHeight: Int)

        fun onClick(view: View)
    }
}
