/*
 * Base activity that builds the screen in onCreate, sets up status bar flags, window insets and
 * back handling, applies the app locale, and relays lifecycle calls and EventBus events. The order
 * in onCreate matters: the window flags and enter animation are set before super.onCreate; then
 * EventBus is registered, the content view is chosen and set, back_view and the empty view are
 * found, initView runs, and the insets listener and back callback are attached last. Each bottom
 * sheet that BaseParentSheet holds for this activity gets the start, resume, pause, stop and
 * activity-result calls. Back presses go to an optional custom callback; defaultBackCallback is
 * enabled only while one is set.
 */
package com.global.base.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import com.android.compat.statusbar.StatusBarCompat
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.global.base.HiyaBase
import com.global.base.utils.Language2Util
import com.global.live.base.EmptyEvent
import com.global.live.event.AriPushEvent
import com.global.live.event.BroadCastInRoomInviteEvent
import com.global.live.event.FirstTopUpSuccessEvent
import com.global.live.push.event.ChatInsertEvent
import com.global.live.ui.auth.event.FinishEvent
import com.global.live.ui.auth.event.LogoutEvent
import com.global.live.ui.game.event.OpenLudoTabAndMatchEvent
import com.global.live.ui.group.GroupMsgInsertEvent
import com.global.live.ui.group.MvpMsgEvent
import com.global.live.ui.live.event.MainUpdateTabAndFinshEvent
import com.global.live.ui.video.VideoMatchFailEvent
import com.global.live.widget.EmptyView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.solvevio.auth.SocialApi
import com.solvevio.common.base.BaseApplication
import com.solvevio.components.log.Z
import com.solvevio.rom.ROM
import com.solvevio.util.AndroidPlatformUtil
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.android.ActivityEvent
import com.trello.rxlifecycle.components.RxAppCompatActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseParentActivity : RxAppCompatActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Looked up by id iv_back after the content view is set. It is null when the layout has no
     * such view, and mirrored on the Y axis in RTL.
     */
    var back_view: View? = null

    var emptyView: EmptyView? = null

    /**
     * The JVM name differs from the property getter getEmptyView that Kotlin generates for
     * emptyView, which would otherwise clash with this function.
     */
    @JvmName("emptyViewOf")
    fun getEmptyView(): EmptyView? = emptyView

    /**
     * Updated on each ACTION_DOWN in dispatchTouchEvent while needHideSoft is true. It is true
     * when a touch outside the focused EditText hid the keyboard, and it is reset to false on
     * every other event.
     */
    var isShouldHideInput = false

    /**
     * onDestroy 时置为 true
     */
    protected var isActivityDestroyed = false

    /**
     * Renamed for the same reason as emptyViewOf: the property already generates a JVM getter
     * named isActivityDestroyed.
     */
    @JvmName("activityDestroyed")
    fun isActivityDestroyed(): Boolean = isActivityDestroyed


    /**
     * Set before super.onResume and cleared before super.onPause, so it is true only between the
     * two.
     */
    var isResume = false

    /**
     * Held from onActionModeStarted until onActionModeFinished; onPause finishes it if one is
     * still open.
     */
    private var mActionMode: ActionMode? = null

    var backPackTyp = 0

    /**
     * These hold the last inset values the API 35+ listener saw; it compares against them to skip
     * repeated padding. imeHeight stays 0 unless isFitsImeHeight returns true.
     */
    var navHeight = 0
    var statusBarsHeight = 0
    var imeHeight = 0

    /**
     * API 大於等於 35 時，窗口內邊距變化後調用該方法
     */
    open fun initWindowInsets() {}

    private var mOnBackPressCallback: IBackPressedCallback? = null

    open fun isARouteEnable(): Boolean {
        return true
    }

    /**
     * Ends the Rx subscription when the activity reaches DESTROY.
     */
    open fun <T> bindUntilEvent(): LifecycleTransformer<T> {
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // In RTL the enter animation slides in from the left, mirroring the default direction.
        // finish does the same for the exit animation.
        if (isPendingTransition() && Language2Util.isRtl()) {
            overridePendingTransition(
                com.global.resource.R.anim.swipe_slide_in_left,
                com.global.resource.R.anim.swipe_slide_out_right
            )
        }
        if (enableStatusBarColor()) {
            if (isFullScreen()) {
                setFullScreenFlag(window)
            }

            // 魅族与MIUI旧版本适配
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && (ROM.isMIUI() || ROM.isFlyme())) {
                StatusBarCompat.setStatusBarColor(
                    this, ContextCompat.getColor(
                        this, com.global.resource.R.color.CB
                    )
                )
            } else {
                StatusBarCompat.setLightStatusBar(window, true)
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        /* 布局资源ID为 0 时，返回布局View对象，结合ViewBinding使用 */
        var layoutView: View? = null
        // Content comes from three sources, in order: a nonzero layout id, then the ViewBinding
        // root, then getActivityContentView. When all three give null, no content view is set here
        // and the insets listener below is not attached.
        if (getLayoutResId() != 0) {
            // Inflating with a null parent drops the layout_ attributes of the XML root;
            // setContentView then fills the window.
            layoutView = layoutInflater.inflate(getLayoutResId(), null)
        } else {
            val binding = getViewBinding()
            layoutView =
                if ((binding == null) || (binding.root == null)) getActivityContentView() else binding.root
        }
        if (layoutView != null) setContentView(layoutView)

        back_view = findViewById(com.global.base.R.id.iv_back)
        if (Language2Util.isRtl() && (back_view != null)) back_view!!.setRotationY(180f)

        // The empty view is built on the host view from isNeedLec and stays null when there is
        // none.
        val lec = isNeedLec()
        emptyView = if (lec != null) EmptyView.setView(lec) else null
        emptyView?.run {
            setBackgroundColor(emptyBgColor())
        }
        // Runs after the content view, back_view and emptyView exist, so subclasses can use them
        // here.
        initView()


        /**
         * API 35 及以上，按导航栏、状态栏与输入法的高度设置内边距
         */
        if (layoutView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(layoutView) { view, windowInsets ->
                val navBottom: Int =
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val statusTop: Int =
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val imeBottom: Int =
                    if (isFitsImeHeight()) windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom else 0

                // The view is padded again only when one of the three inset values changes.
                // Example: navigation bar 48, status bar 24 and keyboard 0 give top padding 24 and
                // bottom padding 48. With isFitsImeHeight true, opening a keyboard of 300 gives a
                // bottom padding of max(48, 300) = 300. Left and right padding are kept.
                if ((navHeight != navBottom)
                    || (statusTop != statusBarsHeight)
                    || (imeBottom != imeHeight)
                ) {
                    navHeight = navBottom
                    statusBarsHeight = statusTop
                    imeHeight = imeBottom
                    val h = if (isFitsNavigationBar()) navHeight else 0
                    val t = if (isFitsSystemWindows()) statusBarsHeight else 0
                    view.setPadding(
                        view.paddingLeft,
                        t,
                        view.paddingRight,
                        h.coerceAtLeast(imeHeight)
                    )
                    // Called only after the padding and the three height fields are updated, so an
                    // override reads the new values.
                    initWindowInsets()
                }
                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
        }


        // Registered as disabled. With no custom callback set, the dispatcher passes the press on
        // to other callbacks or the activity's default handling.
        onBackPressedDispatcher.addCallback(
            this, defaultBackCallback
        )

        updateParentBackCallback()
    }


    /**
     * Keeps the callback's enabled state equal to "a custom callback is set"; every change of
     * mOnBackPressCallback or of sheet visibility calls this.
     */
    private fun updateParentBackCallback() {
        defaultBackCallback.isEnabled = (mOnBackPressCallback != null)
    }

    abstract fun initView()

    open fun getViewBinding(): ViewBinding? {
        return null
    }

    open fun getActivityContentView(): View? {
        return null
    }

    @LayoutRes
    open fun getLayoutResId(): Int {
        return 0
    }

    /**
     * 返回用于挂载 EmptyView 的 View
     */
    open fun isNeedLec(): View? {
        return null
    }

    open fun emptyBgColor(): Int {
        return Color.WHITE
    }

    /**
     * Adds LAYOUT_STABLE and LAYOUT_FULLSCREEN to the flags already set on the decor view, so
     * content is drawn under the status bar. A null window returns early, and exceptions go to
     * Z.catchException.
     */
    protected open fun setFullScreenFlag(window: Window?) {
        try {
            val decorView = window?.decorView ?: return
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = decorView.systemUiVisibility or option
        } catch (e: Exception) {
            Z.catchException(e)
        }
    }

    protected open fun isFullScreen(): Boolean {
        return true
    }

    // 跳转页面动画
    open fun isPendingTransition(): Boolean {
        return true
    }

    fun interface IBackPressedCallback {
        fun onBackPressed()
    }

    /**
     * The locale is applied only on API 26 and above; older versions get the context unchanged.
     */
    private fun languageWork(context: Context): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateResources(context)
        } else {
            context
        }
    }

    // android 8.0 以上使用
    @RequiresApi(api = Build.VERSION_CODES.O)
    open fun updateResources(context: Context): Context {
        val resources = context.resources
        // 获取全局 app 设置的语言
        val locale = Language2Util.getLocale(BaseApplication.getAppContext())
            ?: return context
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    /**
     * The base context is wrapped before the activity uses any resources, so strings and layouts
     * load in the app language.
     */
    protected override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageWork(newBase))
    }

    /**
     * When triggered, it runs the custom callback, then updates its own enabled state, since that
     * callback may have cleared itself through setBackPressedCallback(null).
     */
    private val defaultBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            public override fun handleOnBackPressed() {
                mOnBackPressCallback?.onBackPressed()
                updateParentBackCallback()
            }
        }

    /**
     * Passing null disables defaultBackCallback, so back falls through to the default handling.
     */
    fun setBackPressedCallback(onBackPressCallback: IBackPressedCallback?) {
        mOnBackPressCallback = onBackPressCallback
        updateParentBackCallback()
    }

    /**
     * Disables this callback for one dispatch so the press reaches the next enabled handler or the
     * activity default, such as finish. finally restores the enabled state even if dispatch
     * throws.
     */
    protected fun dispatchBackPressedToDefault() {
        defaultBackCallback.isEnabled = false
        try {
            onBackPressedDispatcher.onBackPressed()
        } finally {
            updateParentBackCallback()
        }
    }

    public override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        mActionMode = mode
    }

    /**
     * 是否有系统栏的内边距
     * @return 是否有系统栏的内边距
     */
    open fun isFitsSystemWindows(): Boolean {
        return true
    }

    /**
     * 设置底部输入板的内边距
     */
    open fun isFitsImeHeight(): Boolean {
        return false
    }

    /**
     * 设置底部系统导航栏的内边距
     * @return 是否设置
     */
    open fun isFitsNavigationBar(): Boolean {
        return true
    }

    /**
     * Sheets are resumed after the activity, then the app locale is applied again.
     */
    protected override fun onResume() {
        isResume = true
        super.onResume()
        val set = BaseParentSheet.getSheetViews<BaseParentSheet>(this)
        if (set.isNotEmpty()) {
            var sheetView: BaseParentSheet
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                sheetView = iterator.next()
                sheetView.onResume()
            }
        }
        recoverLanguage()
    }

    protected open fun enableStatusBarColor(): Boolean {
        return true
    }

    /**
     * Writes the locale from Language2Util for this activity into the application context's
     * resources, which updateResources does not touch.
     */
    fun recoverLanguage() {
        val resources = BaseApplication.getAppContext().resources
        val config = resources
            .configuration
        val dm = resources.displayMetrics
        config.setLocale(Language2Util.getLocale(this))
        resources.updateConfiguration(config, dm)
    }

    /**
     * Sheets are paused, and any open action mode is finished so it does not outlive the pause.
     */
    protected override fun onPause() {
        isResume = false
        super.onPause()
        var sheetView: BaseParentSheet
        val set = BaseParentSheet.getSheetViews<BaseParentSheet>(this)
        if (set.isNotEmpty()) {
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                sheetView = iterator.next()
                sheetView.onPause()
            }
        }
        if (mActionMode != null) mActionMode!!.finish()
    }

    public override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
        mActionMode = null
    }

    protected override fun onStart() {
        super.onStart()
        val set = BaseParentSheet.getSheetViews<BaseParentSheet>(this)
        if (set.isNotEmpty()) {
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                iterator.next().onStart()
            }
        }
    }

    protected override fun onStop() {
        super.onStop()
        val set = BaseParentSheet.getSheetViews<BaseParentSheet>(this)
        if (set.isNotEmpty()) {
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                iterator.next().onStop()
            }
        }
    }

    /**
     * The destroyed flag is set and the sheets for this activity are removed before
     * super.onDestroy; EventBus is unregistered after it.
     */
    protected override fun onDestroy() {
        isActivityDestroyed = true
        BaseParentSheet.removeMap(this)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Each sheet sees the result first, then SocialApi.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val set = BaseParentSheet.getSheetViews<BaseParentSheet>(this)
        if (set.isNotEmpty()) {
            var sheetView: BaseParentSheet
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                sheetView = iterator.next()
                sheetView.onActivityResult(requestCode, resultCode, data)
            }
        }
        SocialApi.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With needHideSoft true, an ACTION_DOWN checks the focused view. If there is no focused view,
     * the !! throws, the empty catch swallows it and isShouldHideInput keeps its value. The DOWN
     * event is always dispatched normally. Other events reset the flag and return true when the
     * window consumes them. Exceptions in the final dispatch are printed and the method returns
     * false.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (needHideSoft()) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                try {
                    val v = getCurrentFocus()!!
                    if (isShouldHideInput(v, ev)) {
                        AndroidPlatformUtil.hideSoftInput(this)
                        isShouldHideInput = true
                    } else {
                        isShouldHideInput = false
                    }
                } catch (e: Exception) {
                }
                return super.dispatchTouchEvent(ev)
            }

            isShouldHideInput = false

            if (window.superDispatchTouchEvent(ev)) {
                return true
            }
        }

        try {
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // 是否隐藏键盘
    open fun needHideSoft(): Boolean {
        return false
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window bounds. Example: an EditText at (20, 300) of size 200x50 covers 20<x<220 and
     * 300<y<350, so a touch at (100, 400) returns true and hides the keyboard.
     */
    open fun isShouldHideInput(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(
                0,
                0
            )
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
            // 点击的是输入框区域，保留点击EditText的事件
        }
        return false
    }

    /**
     * The exit animation is overridden after super.finish, and only in RTL.
     */
    public override fun finish() {
        super.finish()
        if (isPendingTransition() && Language2Util.isRtl()) {
            overridePendingTransition(0, com.global.resource.R.anim.swipe_slide_out_left2)
        }
    }

    /**
     * Every instance of this class that is registered and alive finishes when a FinishEvent is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishEvent(event: FinishEvent?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun mainUpdateTabAndFinshEvent(event: MainUpdateTabAndFinshEvent?) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: LogoutEvent?) {
        // A null event returns before the handler is called; an unset handler is skipped.
        HiyaBase.logoutEvent?.invoke(event ?: return, this)
    }

    /**
     * This and the subscribers below run on the main thread and pass the event and this activity
     * to the matching nullable handler on HiyaBase; nothing happens when the handler is unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun chatInsert(chatInsertEvent: ChatInsertEvent) {
        HiyaBase.chatInsert?.invoke(chatInsertEvent, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mvpMsg(mvpMsg: MvpMsgEvent) {
        HiyaBase.mvpMsg?.invoke(mvpMsg, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun groupInsert(event: GroupMsgInsertEvent) {
        HiyaBase.groupInsert?.invoke(event, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun openAndMatch(event: OpenLudoTabAndMatchEvent) {
        HiyaBase.openAndMatch?.invoke(event, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun broadCastInRoomInviteEvent(event: BroadCastInRoomInviteEvent) {
        HiyaBase.broadCastInRoomInviteEvent?.invoke(event, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ariPushEvent(event: AriPushEvent) {
        HiyaBase.ariPushEvent?.invoke(event, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoMatchFailEvent(event: VideoMatchFailEvent) {
        HiyaBase.videoMatchFailEvent?.invoke(event, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun firstTopUpSuccessEvent(event: FirstTopUpSuccessEvent) {
        HiyaBase.firstTopUpSuccessEvent?.invoke(event, this)
    }

    /**
     * Delivered on the posting thread and does nothing here; subclasses may override it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    open fun emptyEvent(event: EmptyEvent?) {
    }

    /**
     * The back callback state is refreshed before the visibility change is passed to
     * HiyaBase.sheetUpdate.
     */
    open fun sheetUpdate(isVisible: Boolean) {
        updateParentBackCallback()
        HiyaBase.sheetUpdate?.invoke(isVisible, this)
    }
}
