/*
 * Shows the account settings screen and turns each row tap into a screen change, a confirm dialog,
 * a bottom sheet or a server call. initView wires every row to the single onClick and fills row
 * labels from language, cache size, remote config, preferences and two process-wide switches, then
 * fetches the profile. The profile cached in AccountManager is shared state: setUserInfo draws the
 * rows from it, and the two mis* calls write server-confirmed values back into it and save it. The
 * fetch in initView brings server data, and onResume redraws from the cache each time the screen
 * returns. Network-acceleration results arrive through a listener slot held by MpAccClientManager,
 * which this screen fills and clears.
 */
package com.global.live.ui.me

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.EmptyJson
import com.global.live.json.account.MemberJson
import com.global.live.utils.PermissionUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.cache.CacheUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.base.BaseActivity
import com.global.live.base.NBDelegate
import com.global.live.common.AppController
import com.global.live.delegate.MpAccClientManager
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.auth.AccountSecurityActivity
import com.global.live.ui.live.event.ChangeStrangerDisturbEvent
import com.global.live.ui.live.event.UpdateAccountEvent
import com.global.live.ui.me.netlog.NetLogActivity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.LanguageUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.RtlUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.MenuItemView2
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet.OnSheetItemClickListener
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet.OptionItem
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectPerssionReceiveBottomSheet
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import rx.functions.Action1

/**
 * Acts as its own click listener, so onClick tells rows apart by comparing the clicked view with
 * each row found by id.
 */
class SetingsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Both API clients are created on first use and then reused for the life of the activity.
     */
    private val accountApi: AccountApi by lazy {  AccountApi() }
    private val liveApi : LiveApi by lazy { LiveApi() }
    /**
     * Appearance preference as stored under "key_home_dark": 0 or 1. It is loaded in initView and
     * updated only by the appearance sheet.
     */
    var curDark = 0
    override fun getLayoutResId(): Int {
        return R.layout.activity_setings
    }
    /**
     * Runs once when the activity is built. The order matters in one place: curDark must be loaded
     * before setDarkText reads it.
     */
    override fun initView() {
        liveEvent(this, "show", "settings")
        findViewById<MenuItemView2>(R.id.menu_account_security).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_language).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_push).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_clean_up_the_cache).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_game_msg_broadcast_shield).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_info_url).setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_log_out).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_appearance).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_privacy_Setting).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_net_log).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_web_hardware).setOnClickListener(this)
        findViewById<MenuItemView2>(R.id.menu_net_optimization).setOnClickListener(this)
        // Picks the language row label from the current language code. "id" and "in" share one
        // label, and any code not listed, or the English code itself, falls back to the english
        // label.
        when (RtlUtils.getLanguage()) {
            "zh" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.Chinese_Traditional)
            }
            "pa" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.pa)
            }
            "tr" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.turkey)
            }
            "vi" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.yuenan)
            }
            "ar" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.alabo)
            }
            "id","in" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.yinni)
            }
            "ta" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.tam)
            }
            "hi" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.Hindi)
            }
            "te" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.tel)
            }
            "mn" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.MN)
            }
            "ms" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.malai)
            }
            "th" -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.taiyu)
            }
            else -> {
                findViewById<MenuItemView2>(R.id.menu_language).rightText = resources.getString(com.global.resource.R.string.english)
            }
        }
        // The cache size is only read when storage access is already granted. A null size shows as
        // an empty label, and the empty error action drops any failure, leaving the label
        // unchanged.
        if (PermissionUtils.isReadAndWrite(this)) {
            CacheUtils.getTotalCacheSize(this).subscribe(Action1 {
                findViewById<MenuItemView2>(R.id.menu_clean_up_the_cache).rightText = it ?: ""
            }, Action1 {

            })
        }
        val config = LiveConfig.getLiveConfig().web_url_config
        // The info row is shown only when the config holds a non-null, non-empty
        // settings_info_url. A missing web_url_config hides it as well.
        if(config?.settings_info_url?.isNotEmpty() == true) {
            findViewById<MenuItemView2>(R.id.menu_info_url).visibility = View.VISIBLE
        } else {
            findViewById<MenuItemView2>(R.id.menu_info_url).visibility = View.GONE
        }
        // Starts the server profile fetch. The rows are first drawn from cached data in onResume
        // and redrawn when the response arrives.
        refresh()
        curDark = AppInstances.getCommonPreference().getInt("key_home_dark", 0)
        setDarkText()
        // Callers that start this screen with type 1 through open() land directly on the
        // message-permission sheet.
        if (intent.getIntExtra("type", 0) == 1) {
            showChatDisturbSheet()
        }

        // Both labels come from live process state, not from this screen, so they reflect changes
        // made elsewhere.
        setWebHardWare(HiyaBase.webViewUseHardWare())
        setNetOptimization(MpAccClientManager.isUseSocketProxy.get())
    }

    /**
     * Shows one shared label when open is true and another when false. setNetOptimization uses the
     * same pair of strings.
     */
    private fun setWebHardWare(open : Boolean){
        if(open){
            findViewById<MenuItemView2>(R.id.menu_web_hardware).rightText = resources.getString(com.global.resource.R.string.md5_b4beae9447e69f888b537d01d77b59cf)
        } else {
            findViewById<MenuItemView2>(R.id.menu_web_hardware).rightText = resources.getString(com.global.resource.R.string.md5_6fa6ebaef303f45810a9e4fd5423283d)
        }
    }

    private fun setNetOptimization(open: Boolean) {
        if(open){
            findViewById<MenuItemView2>(R.id.menu_net_optimization).rightText = resources.getString(com.global.resource.R.string.md5_b4beae9447e69f888b537d01d77b59cf)
        } else {
            findViewById<MenuItemView2>(R.id.menu_net_optimization).rightText = resources.getString(com.global.resource.R.string.md5_6fa6ebaef303f45810a9e4fd5423283d)
        }
    }

    /**
     * curDark 0 shows the Dark string and any other value shows the Light string.
     */
    fun setDarkText() {
        if (curDark == 0) {
            findViewById<MenuItemView2>(R.id.menu_appearance).rightText = resources.getString(com.global.resource.R.string.Dark)
        } else {
            findViewById<MenuItemView2>(R.id.menu_appearance).rightText = resources.getString(com.global.resource.R.string.Light)
        }
    }

    /**
     * Redraws from the locally cached profile on each resume, so edits saved by screens opened
     * from here show up without waiting for a new fetch.
     */
    override fun onResume() {
        super.onResume()
        setUserInfo(AccountManager.getInstance().userInfo)
    }

    override fun onClick(v: View?) {
        if (v === findViewById<View>(R.id.menu_language)) {
            LanguageActivity.open(this)
        } else if (v === findViewById<View>(R.id.menu_push)) {
            PushSettingActivity.open(this)
        } else if (v === findViewById<View>(R.id.menu_clean_up_the_cache)) {
            // Asks for both storage permissions first; needGoSetting(true) lets the proxy send the
            // user to the system settings. Denial only shows a toast, and returning from settings
            // does nothing here.
            PermissionProxy.with(this, object : PermissionProxyListener {
                override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                    ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                }

                override fun onGranted() {
                    // The cache is cleared only after a second, in-app confirmation. On success
                    // the label is set straight to "0KB" rather than measured again.
                    GLAlertDialog.Builder(this@SetingsActivity)
                        .setConfirm(com.global.resource.R.string.Confirm) { view ->
                            CacheUtils.clearAllCache().progressSubscribe({
                                findViewById<MenuItemView2>(R.id.menu_clean_up_the_cache).rightText = "0KB"
                                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Cache_cleared)
                            }, this@SetingsActivity)
                        }
                        .setMessage(com.global.resource.R.string.Clear_Cache_ask)
                        .show()
                }

                override fun onSettingBack() {

                }
            }).title(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .needGoSetting(true)
                .start()
        } else if (v === findViewById<View>(R.id.menu_web_hardware)) {
            // Reads the current WebView hardware flag. The dialog message uses the label of the
            // state the user is switching to: if the flag is now true, the tips text is the
            // "false" label.
            val webViewUseHardWare = HiyaBase.webViewUseHardWare()
            val tips = if(webViewUseHardWare) com.global.resource.R.string.md5_6fa6ebaef303f45810a9e4fd5423283d else com.global.resource.R.string.md5_b4beae9447e69f888b537d01d77b59cf
            GLAlertDialog.Builder(this).setConfirm(com.global.resource.R.string.Confirm) { view ->
                val useHardWare = !webViewUseHardWare
                HiyaBase.updateWebViewHardWare(useHardWare)
                setWebHardWare(useHardWare)
            }.setMessage(tips, com.global.resource.R.string.md5_46a6b358519e0b408fc3f871a4fc429e).show()
        } else if (v === findViewById<View>(R.id.menu_net_optimization)) {
            // The row only starts acceleration. Tapping it while the proxy is already in use does
            // nothing, so this screen cannot switch it off.
            if(!MpAccClientManager.isUseSocketProxy.get()) {
                Loading.showLoading(this)
                // mStartCallback is a single shared slot. A new listener is installed only when
                // the slot is empty, which keeps any listener already waiting.
                if(MpAccClientManager.mStartCallback == null) {
                    MpAccClientManager.mStartCallback = object : MpAccClientManager.MpAccStartListener {
                        override fun onResult(isSuccess: Boolean, errorCode: Int?) {
                            // The label is redrawn from isUseSocketProxy itself rather than from
                            // isSuccess, so it shows whatever state the manager ended in.
                            setNetOptimization(MpAccClientManager.isUseSocketProxy.get())
                            Loading.dismiss(this@SetingsActivity)
                            // 操作成功后再清空
                            MpAccClientManager.mStartCallback = null
                            if(isSuccess) {
                                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.success)
                            } else {
                                ToastUtil.showLENGTH_SHORT("MpAcc ErrorCode:$errorCode")
                            }
                        }
                    }
                }
                // The result comes back through mStartCallback; "setting" is passed as the from
                // value.
                MpAccClientManager.startSocksAcc(from = "setting")
            }
        } else if (v === findViewById<View>(R.id.menu_info_url)) {
            // Opens the same config URL that made this row visible in initView.
            SchemeUtils.openActivityByUrl(this, LiveConfig.getLiveConfig().web_url_config?.settings_info_url)
        } else if (v === findViewById<View>(R.id.tv_log_out)) {
            // Logout runs only after the user confirms with Yes; No just closes the dialog.
            GLAlertDialog.Builder(this)
                    .setMessage(com.global.resource.R.string.Are_you_sure_to_log_out)
                    .setCancel(com.global.resource.R.string.No)
                    .setConfirm(com.global.resource.R.string.Yes) { view -> AccountManager.getInstance().logout(this, LogoutCallback(this)) }
                    .show()
        } else if (v === findViewById<View>(R.id.menu_appearance)) {
            liveEvent("click","appearence_set", HashMap<String, Any>())
            // Each option uses its string resource id as its tag, and onSheetItemClicked matches
            // the tag to decide which option was picked.
            val items = java.util.ArrayList<OptionItem>()
            items.add(OptionItem(AppController.instance?.getString(com.global.resource.R.string.Dark), com.global.resource.R.string.Dark))
            items.add(OptionItem(AppController.instance?.getString(com.global.resource.R.string.Light), com.global.resource.R.string.Light))
            val sheet = SelectBottomSheet(this, object : OnSheetItemClickListener{
                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                    // Picking the mode that is already stored does nothing. Otherwise the
                    // preference is saved with apply(), curDark is updated, the app is restarted
                    // through LanguageUtil.restart, and the change is logged. For example, with
                    // curDark 1, picking Dark writes 0.
                    if (tag == com.global.resource.R.string.Dark) {
                        if (curDark == 1) {
                            AppInstances.getCommonPreference().edit().putInt("key_home_dark", 0).apply()
                            curDark = 0
                            LanguageUtil.restart(this@SetingsActivity)
                            val params = HashMap<String, Any>()
                            params["homepage_type"] = "dark"
                            liveEvent("click", "dark_or_light", params)

                        }
                    } else if (tag == com.global.resource.R.string.Light) {
                        if (curDark == 0) {
                            AppInstances.getCommonPreference().edit().putInt("key_home_dark", 1).apply()
                            curDark = 1
                            LanguageUtil.restart(this@SetingsActivity)
                            val params = HashMap<String, Any>()
                            params["homepage_type"] = "light"
                            liveEvent("click", "dark_or_light", params)
                        }
                    }
                }
            })
            sheet.addItems(items)
            sheet.showOption()
        } else if (v === findViewById<View>(R.id.menu_permission_to_receive_messages)) {
            showChatDisturbSheet()
        } else if (v === findViewById<View>(R.id.menu_game_msg_broadcast_shield)) {
            showGameMsgBroadcastShieldSheet()
        } else if (v === findViewById<View>(R.id.menu_account_security)) {
            AccountSecurityActivity.open(this)
        } else if (v === findViewById<View>(R.id.menu_privacy_Setting)) {
            PrivacySettingActivity.open(this)
        } else if(v === findViewById<View>(R.id.menu_net_log)) {
            NetLogActivity.open(this)
        }
    }

    /**
     * Builds the sheet for who may message the user. Each option is pre-selected when
     * user_receive_permission matches its value: block 2, hide 1, Shut 0.
     */
    fun showChatDisturbSheet() {
        val sheet: SelectPerssionReceiveBottomSheet
        val items = java.util.ArrayList<OptionItem>()
        val hiyaHideExtra = JSONObject()
        hiyaHideExtra.put("desc", getString(com.global.resource.R.string.User_messages_that_I_have_not_responded))
        // The block option is offered only when allow_chat_block_mode is true. A false or null
        // value hides it, leaving two options.
        if (AccountManager.getInstance().getUserInfo().allow_chat_block_mode == true) {
            val extra = JSONObject()
            extra.put("desc", getString(com.global.resource.R.string.Hiya_block_detail))
            items.add(OptionItem(getString(com.global.resource.R.string.Hiya_block), com.global.resource.R.string.Hiya_block, AccountManager.getInstance().getUserInfo().user_receive_permission == 2, extra))
        }
        items.add(OptionItem(StringProtoUtil.getString("md5_60390264f90185e5a9055dc11b1879f7"), com.global.resource.R.string.Hiya_hide, AccountManager.getInstance().getUserInfo().user_receive_permission == 1, hiyaHideExtra))
        val extra = JSONObject()
        extra.put("desc", getString(com.global.resource.R.string.Receive_messages_from_everyone))
        items.add(OptionItem(getString(com.global.resource.R.string.Shut), com.global.resource.R.string.Shut, AccountManager.getInstance().getUserInfo().user_receive_permission == 0, extra))
        // Turns the tapped tag back into its numeric value. The server call changes nothing
        // locally until it succeeds.
        sheet = SelectPerssionReceiveBottomSheet(this, object : OnSheetItemClickListener{
            override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                if (tag == com.global.resource.R.string.Hiya_hide) {
                    misScwitchCtl(1, "user_receive_permission")
                } else if (tag == com.global.resource.R.string.Shut) {
                    misScwitchCtl(0, "user_receive_permission")
                } else if (tag == com.global.resource.R.string.Hiya_block) {
                    misScwitchCtl(2, "user_receive_permission")
                }
            }
        })
        sheet.addItems(items)
        sheet.showOption()
    }

    /**
     * Two options, tagged with the Shut and Open string ids, map to status 0 and 1. Each one
     * starts pre-selected when game_msg_broadcast_shield_status has its value.
     */
    fun showGameMsgBroadcastShieldSheet() {
        val sheet: SelectPerssionReceiveBottomSheet
        val items = java.util.ArrayList<OptionItem>()
        val extra = JSONObject()
        extra.put("desc", resources.getString(com.global.resource.R.string.md5_d0b951cf88c8914236240daee03f92f9))
        items.add(OptionItem(resources.getString(com.global.resource.R.string.md5_347ef3afbb58fde7a277c4a20721316e), com.global.resource.R.string.Shut, AccountManager.getInstance().getUserInfo().game_msg_broadcast_shield_status == 0, extra))

        val extraOpen = JSONObject()
        extraOpen.put("desc", resources.getString(com.global.resource.R.string.md5_fb94405b834c9272baa3b3218d006dd3))
        items.add(OptionItem(resources.getString(com.global.resource.R.string.md5_0ad38e367d6cafe6cedf2a0c9465dc4b), com.global.resource.R.string.Open, AccountManager.getInstance().getUserInfo().game_msg_broadcast_shield_status == 1, extraOpen))
        sheet = SelectPerssionReceiveBottomSheet(this, object : OnSheetItemClickListener{
            override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                if (tag == com.global.resource.R.string.Open) {
                    misGameMsgBroadcastShieldStatus(1)
                } else if (tag == com.global.resource.R.string.Shut) {
                    misGameMsgBroadcastShieldStatus(0)
                }
            }
        })
        sheet.addItems(items)
        sheet.showOption()
    }


    /**
     * Sends the switch to the server under the given name. On success, value is written into
     * user_receive_permission of the cached profile, which is then saved, whatever switch_name
     * was.
     */
    fun misScwitchCtl(value: Int, switch_name: String) {
        // Results arrive on the main thread, and the stream is tied to the activity lifecycle
        // through bindUntilEvent.
        liveApi.misScwitchCtl(switch_name, value).mainThread()
                .compose(bindUntilEvent<EmptyJson>())
                .progressSubscribe({ emptyJson ->
                    AccountManager.getInstance().getUserInfo().user_receive_permission = value
                    AccountManager.getInstance().saveToPreference(AccountManager.getInstance().getUserInfo(), "SetingsActivity")
                    // Updates the label the same way setUserInfo does and tells listeners whether
                    // stranger messages are restricted. 1 posts false, while 0 and 2 post true.
                    // Any other value is still saved but changes neither the label nor the event.
                    when (value) {
                        1 -> {
                            findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).rightText = StringProtoUtil.getString("md5_60390264f90185e5a9055dc11b1879f7")
                            EventBus.getDefault().post(ChangeStrangerDisturbEvent(false))
                        }
                        0 -> {
                            findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).rightText = getString(com.global.resource.R.string.Shut)
                            EventBus.getDefault().post(ChangeStrangerDisturbEvent(true))
                        }
                        2 -> {
                            findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).rightText = getString(com.global.resource.R.string.Hiya_block)
                            EventBus.getDefault().post(ChangeStrangerDisturbEvent(true))
                        }
                    }
                }, this, true)
    }

    /**
     * Uses the same server switch call under the name "game_msg_broadcast". The cached profile and
     * the row change only after the server accepts.
     */
    fun misGameMsgBroadcastShieldStatus(value: Int) {
        liveApi.misScwitchCtl("game_msg_broadcast", value).mainThread()
                .compose(bindUntilEvent<EmptyJson>())
                .progressSubscribe({ emptyJson ->
                    AccountManager.getInstance().getUserInfo().game_msg_broadcast_shield_status = value
                    AccountManager.getInstance().saveToPreference(AccountManager.getInstance().getUserInfo(), "SetingsActivity")
                    setGameMsgBroadcastShieldStatus(value)
                }, this, true)
    }

   /**
    * Skipped when not logged in. Otherwise it fetches the profile, redraws the rows and sends an
    * UpdateAccountEvent with the response so other listeners can update.
    */
   private fun refresh() {
        if (AccountManager.getInstance().isLogin(this)) {
            accountApi.accountProfile().mainThread()
                    .compose(bindUntilEvent<MemberJson>())
                    .progressSubscribe({ response ->
                        setUserInfo(response)
                        EventBus.getDefault().post(UpdateAccountEvent(response))
                    })
        }
    }

    /**
     * Safe to call with null: the permission label falls back to Shut, the game row is hidden, and
     * the account row shows the no-password prompt unless the NBDelegate check passes.
     */
    fun setUserInfo(memberJson: MemberJson?) {
        // Values 1 and 2 have their own labels, and 0, null or any other value shows Shut.
        when (memberJson?.user_receive_permission) {
            1 -> findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).rightText = StringProtoUtil.getString("md5_60390264f90185e5a9055dc11b1879f7")
            2 -> findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).rightText = getString(com.global.resource.R.string.Hiya_block)
            else -> findViewById<MenuItemView2>(R.id.menu_permission_to_receive_messages).rightText = getString(com.global.resource.R.string.Shut)
        }
        setGameMsgBroadcastShieldStatus(memberJson?.game_msg_broadcast_shield_status)
        // When the NBDelegate binding check fails, the account row shows a "New" badge and a red
        // rebind prompt, and the password and phone checks below are skipped.
        if (!NBDelegate.isBindNewFacebook(memberJson)) {
            findViewById<MenuItemView2>(R.id.menu_account_security).setLeftStatusText(getString(com.global.resource.R.string.New))
            findViewById<MenuItemView2>(R.id.menu_account_security).rightText = getString(com.global.resource.R.string.FaceBook_Rebind)
            findViewById<MenuItemView2>(R.id.menu_account_security).setRightTextColor(ContextCompat.getColor(this, com.global.resource.R.color.live_red_1))
        } else {
            // With a password set, the row prompts for a phone number (in CT_3) only when
            // magic_phone is null or empty, and shows nothing when one exists. Without a password,
            // it shows a red prompt. Each branch passes null to setLeftStatusText.
            if (memberJson?.is_had_pwd == true) {
                if (memberJson.magic_phone.isNullOrEmpty()) {
                    findViewById<MenuItemView2>(R.id.menu_account_security).setLeftStatusText(null)
                    findViewById<MenuItemView2>(R.id.menu_account_security).rightText = getString(com.global.resource.R.string.Unbound_phone_number)
                    findViewById<MenuItemView2>(R.id.menu_account_security).setRightTextColor(ContextCompat.getColor(this, com.global.resource.R.color.CT_3))
                } else {
                    findViewById<MenuItemView2>(R.id.menu_account_security).setLeftStatusText(null)
                    findViewById<MenuItemView2>(R.id.menu_account_security).rightText = ""
                }
            } else {
                findViewById<MenuItemView2>(R.id.menu_account_security).setLeftStatusText(null)
                findViewById<MenuItemView2>(R.id.menu_account_security).rightText = getString(com.global.resource.R.string.No_password_set)
                findViewById<MenuItemView2>(R.id.menu_account_security).setRightTextColor(ContextCompat.getColor(this, com.global.resource.R.color.live_red_1))
            }
        }

    }

    /**
     * null or -1 hides the row. 1 shows the label of the sheet's Open option, and any other value,
     * such as 0, shows the label of its Shut option.
     */
    private fun setGameMsgBroadcastShieldStatus(status: Int?) {
        if (status == null || status == -1) {
            findViewById<MenuItemView2>(R.id.menu_game_msg_broadcast_shield).visibility = View.GONE
        } else {
            findViewById<MenuItemView2>(R.id.menu_game_msg_broadcast_shield).visibility = View.VISIBLE
            findViewById<MenuItemView2>(R.id.menu_game_msg_broadcast_shield).rightText = if (status == 1) resources.getString(com.global.resource.R.string.md5_0ad38e367d6cafe6cedf2a0c9465dc4b)
            else resources.getString(com.global.resource.R.string.md5_347ef3afbb58fde7a277c4a20721316e)
        }
    }

    companion object {
        /**
         * type goes into the "type" extra and defaults to 0. Only 1 has an effect, opening the
         * message-permission sheet in initView.
         */
        fun open(context: Context, type: Int = 0) {
            val intent = Intent(context, SetingsActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared listener slot so a start result arriving later finds no listener that
        // points at this destroyed activity.
        MpAccClientManager.mStartCallback = null
    }

}
