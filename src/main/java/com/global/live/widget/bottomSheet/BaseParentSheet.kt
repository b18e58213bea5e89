/*
 * Provides a base for full-screen sheets that live inside the activity's own view tree rather than
 * in a separate window. Each sheet is a FrameLayout with a dim backdrop and a dialog area. Sheets
 * are placed in a shared bottom_sheet container under the content view, or in caller-supplied
 * containers that the companion records per activity in topMap or bottomMap. Lookups search top
 * containers, then the shared container, then bottom containers, newest first, and back presses go
 * to the first visible sheet found. Attach and detach drive both an AndroidX Lifecycle and an
 * RxLifecycle subject.
 */
package com.global.live.widget.bottomSheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.push.event.ProductSheetCloseEvent
import com.global.live.widget.EmptyView
import com.global.resource.R
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.android.ActivityEvent
import com.trello.rxlifecycle.android.RxLifecycleAndroid

import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Content comes from getLayoutResId or getView, both read in init; that runs during the
 * FrameLayout constructor, before subclass property initializers, so overrides must not rely on
 * subclass fields.
 */
abstract class BaseParentSheet(var mActivity: Activity) : FrameLayout(mActivity),
    LifecycleProvider<ActivityEvent>, LifecycleOwner {
    /**
     * Both are found by the fixed ids dim_view and layout_sheet_dialog and stay null if the
     * content lacks them; with no mSheetDialog the hit rect stays empty and every tap counts as
     * outside.
     */
    var mDimView: View? = null
    var mSheetDialog: View? = null
    /**
     * While true, onTouchEvent ignores ACTION_DOWN and returns false, so taps during an animation
     * cannot start a dismissal.
     */
    var animationPerforming: Boolean = false
    /**
     * Set after the view is added in showOption or showInOption and cleared in performDismiss;
     * isShowing also requires VISIBLE.
     */
    var isAdded: Boolean = false
    /**
     * Gates both outside-tap and back dismissal; onlyKeycodeBackCancelable lets back dismiss even
     * when this is false.
     */
    var isCancelable: Boolean = true

    /**
     * The JvmName avoids a JVM signature clash with the setter generated for isCancelable; the
     * other renamed setters below exist for the same reason.
     */
    @JvmName("setCancelableFun")
    fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }
    var onlyKeycodeBackCancelable: Boolean = false
    /**
     * Only read in this class: dismiss() and consumeBack skip the sheet while it is true.
     */
    var isDismiss: Boolean = false
    var onSheetDismissListener: OnSheetDismissListener? = null

    @JvmName("setOnSheetDismissListenerFun")
    fun setOnSheetDismissListener(listener: OnSheetDismissListener?) {
        onSheetDismissListener = listener
    }
    var emptyView: EmptyView? = null
    /**
     * Read on attach to decide whether to register a back callback, so changing it after attach
     * does not add or remove one; consumeBack also checks it.
     */
    var interceptKeycodeBack = true
    /**
     * Returned from onTouchEvent for every event, so true swallows touches that would otherwise
     * reach views under the sheet.
     */
    var interceptTouchEvent = true

    @JvmName("setInterceptTouchEventFun")
    fun setInterceptTouchEvent(intercept: Boolean) {
        interceptTouchEvent = intercept
    }
    var parentView: ViewGroup? = null
    /**
     * Present only between attach and detach; its enabled flag is what findBackPressedSheet uses
     * to choose the sheet that receives back.
     */
    private var sheetBackPressedCallback: OnBackPressedCallback? = null
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * A BehaviorSubject replays the latest event, so a stream bound mid-life still knows the
     * current stage.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding the sheet disables its callback so back passes to the next sheet or to the
        // activity. Before attach the callback is null, and registration always starts enabled,
        // even if the view is already hidden.
        sheetBackPressedCallback?.isEnabled = visibility == View.VISIBLE
    }

    private fun registerBackPressedCallback() {
        // Activities that are not dispatcher owners get no callback, and then their sheets are
        // never chosen by getBackPressedSheetView.
        val owner = mActivity as? OnBackPressedDispatcherOwner ?: return
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Routes through consumeBack, which picks the topmost enabled sheet by position,
                // not necessarily this one.
                consumeBack(mActivity, true)
            }
        }
        // Using the activity as lifecycle owner also lets the dispatcher drop the callback when
        // the activity is destroyed.
        owner.onBackPressedDispatcher.addCallback(owner, callback)
        sheetBackPressedCallback = callback
    }

    private fun unregisterBackPressedCallback() {
        val callback = sheetBackPressedCallback
        if (callback != null) {
            callback.isEnabled = false
            callback.remove()
            // Clearing the reference makes later setVisibility calls no-ops, and a re-attach
            // registers a fresh callback.
            sheetBackPressedCallback = null
        }
    }

    open fun getLayoutResId(): Int? {
        return null
    }

    /**
     * DESTROY is emitted on detach, so bound streams end when the sheet leaves the window.
     */
    fun <T> bindUntilEvent(): LifecycleTransformer<T>{
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    open fun getView(): View? {
        return null
    }

    /**
     * Returning true makes taps outside the dialog area do nothing.
     */
    open fun isInterceptDismss(): Boolean {
        return false
    }

    var onSpaceClickListener: (() -> Unit)? = null

    open fun dismiss() {
        if (!isDismiss)
            dismiss(true, null)
    }

    abstract fun dismiss(animate: Boolean, listener: Animation.AnimationListener? = null)
    var onDismissCallback: (() -> Unit)? = null

    @JvmName("setOnDismissCallbackFun")
    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    fun lifecycleOwner(): LifecycleOwner = this

    /**
     * Both branches can run; if both supply content, the getView content is added after the
     * inflated layout, and the id lookups and emptyView are redone across the whole sheet, so the
     * second pass wins.
     */
    init {
        val layoutId = getLayoutResId()
        if (layoutId != null) {
            LayoutInflater.from(mActivity).inflate(layoutId, this)
            mDimView = findViewById(R.id.dim_view)
            mSheetDialog = findViewById(R.id.layout_sheet_dialog)
            val v = isNeedLec()
            // The view from isNeedLec is handed to EmptyView; null leaves emptyView null.
            emptyView = if (v != null) EmptyView.setView(v) else null
            emptyView?.setBackgroundColor(Color.WHITE)
        }
        val v = getView()
        if (v != null) {
            addView(v)
            mDimView = findViewById(R.id.dim_view)
            mSheetDialog = findViewById(R.id.layout_sheet_dialog)
            val v = isNeedLec()
            emptyView = if (v != null) EmptyView.setView(v) else null
            emptyView?.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Order matters: detach, clear isAdded, notify listeners, drop the shared container if it is
     * empty, notify the activity, then post the marketing event.
     */
    protected open fun performDismiss() {
        if (parentView != null)
            parentView!!.removeView(this)
        isAdded = false
        onSheetDismissListener?.dismiss()
        onDismissCallback?.invoke()
        // Null means the shared bottom_sheet container is absent or has no children, so it is
        // detached; the next show recreates it through getRootContentView(activity, true). Only
        // the shared container is checked, even for a sheet that lived in a custom container.
        val sheet = getSheetContentView<BaseParentSheet>(mActivity)
        if (sheet == null) {
            val rootView = getRootContentView(mActivity, false)
            if (rootView != null)
                (mActivity.findViewById<View>(android.R.id.content) as ViewGroup).removeView(rootView)
        }
        val a = mActivity
        if (a is BaseParentActivity) {
            a.sheetUpdate(false)
        }
        parentView = null
        if (getSheetProductType() == SheetProductType.Marketing) {
            EventBus.getDefault().post(ProductSheetCloseEvent())
        }
    }

    open fun isShowing(): Boolean {
        return isAdded && visibility == View.VISIBLE
    }

    val isShowing: Boolean
        /**
         * Exposes the same check as a property, with a Java getter named getIsShowing.
         */
        @JvmName("getIsShowing") get() = isShowing()

    @SuppressLint("ClickableViewAccessibility")
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isCancelable) {
            // Stops ancestors such as scrolling parents from taking over the gesture the sheet is
            // handling.
            parent?.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (animationPerforming) return false
                val outRect = Rect()
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                mSheetDialog?.getGlobalVisibleRect(outRect)
                // Screen coordinates of the tap are compared with the dialog's visible rect. For
                // example, with the dialog at (0,1200)-(1080,1920), a tap at y=400 is outside, so
                // the sheet calls onBack (dismiss by default) and then the space-click listener.
                if (!outRect.contains(x, y)&&!this.isInterceptDismss()) {
                    onBack()
                    onSpaceClick()
                }
            }
        }
        // Even a non-cancelable sheet still returns this value, so it keeps blocking touches.
        return interceptTouchEvent
    }

    /**
     * Called right after the view is added and before isAdded becomes true.
     */
    abstract fun showOptionAnimation()

    private fun addThisToRootView(rootView: ViewGroup? = null, isTop: Boolean = false, isShowNav: Boolean = false) {
        if (rootView == null) {
            val parentView = getRootContentView(mActivity, true)
            // Bottom padding is added only when the window has translucent navigation and
            // isShowNav is false. For example, with a 126px bar the padding is 126, which keeps
            // content clear of the bar; otherwise it is 0.
            setPadding(0, 0, 0,
                if (isShowNav || !UIUtils.isTranslucentNavigation(mActivity.window)) 0
                else UIUtils.getNavigationBarHeight(mActivity))
            parentView?.addView(this, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            this.parentView = parentView
        } else {
            // A caller-supplied container is registered in topMap or bottomMap according to isTop.
            // Registration happens before the sheet is added.
            addRootView(mActivity, rootView, isTop)
            // Custom containers get no padding change; the sheet fills them as they are.
            this.parentView = rootView
            rootView.addView(this, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        val a = mActivity
        if (a is BaseParentActivity) {
            // Tells the hosting activity a sheet was added; performDismiss sends false.
            a.sheetUpdate(true)
        }
    }

    /**
     * Same as the other overload but inserts at a child index. Because lookups treat the last
     * child as topmost, a sheet added at 0 sits below existing sheets and is chosen last for back
     * presses.
     */
    private fun addThisToRootView(index: Int, rootView: ViewGroup? = null, isTop: Boolean = false, isShowNav: Boolean = false) {
        if (rootView == null) {
            val parentView = getRootContentView(mActivity, true)
            setPadding(0, 0, 0, if (isShowNav || !UIUtils.isTranslucentNavigation(mActivity.window)) 0 else UIUtils.getNavigationBarHeight(mActivity))
            parentView?.addView(this, index, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            this.parentView = parentView
        } else {
            addRootView(mActivity, rootView, isTop)
            this.parentView = rootView
            rootView.addView(this, index, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        val a = mActivity
        if (a is BaseParentActivity) {
            a.sheetUpdate(true)
        }
    }

    /**
     * isShowNav defaults to true here, so no navigation bar padding is applied unless the caller
     * asks for it.
     */
    open fun showOption(rootView: ViewGroup? = null, isTop: Boolean = false, isShowNav: Boolean = true): Boolean {
        addThisToRootView(rootView, isTop, isShowNav)
        showOptionAnimation()
        isAdded = true
        return true
    }

    /**
     * Defaults differ from showOption: the sheet goes to index 0, and isShowNav is false, so bar
     * padding may apply.
     */
    open fun showInOption(rootView: ViewGroup? = null, isTop: Boolean = false, isShowNav: Boolean = false): Boolean {
        addThisToRootView(0, rootView, isTop, isShowNav)
        showOptionAnimation()
        isAdded = true
        return true
    }

    /**
     * Marketing makes performDismiss post ProductSheetCloseEvent.
     */
    open fun getSheetProductType(): SheetProductType {
        return SheetProductType.Normal
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * consumeBack calls this on animated back presses, so overrides change back behaviour as well
     * as outside taps.
     */
    open fun onBack() {
        dismiss()
    }

    open fun onSpaceClick() {
        onSpaceClickListener?.invoke()
    }


    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.asObservable()

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    /**
     * RxLifecycleAndroid pairs each event with its opposite (CREATE with DESTROY, START with STOP,
     * RESUME with PAUSE), so a stream ends at the matching teardown.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only CREATE comes from attach; START and RESUME arrive only if something calls onStart
        // or onResume.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (interceptKeycodeBack) {
            registerBackPressedCallback()
        }
    }

    open fun onStart() {
        lifecycleSubject.onNext(ActivityEvent.START)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun onResume() {
        lifecycleSubject.onNext(ActivityEvent.RESUME)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    open fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        // The guard keeps a registry already set to DESTROYED by detach from moving back; the Rx
        // subject still receives PAUSE.
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    open fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before the DESTROY events means a back press cannot reach a sheet that is
        // leaving the window.
        unregisterBackPressedCallback()
        super.onDetachedFromWindow()
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Of these callbacks, only dismiss() is invoked in this class, from performDismiss.
     */
    interface OnSheetDismissListener {
        /**
         * 开始去掉当前Sheet
         */
        fun startDismiss()

        /**
         * 当前Sheet已移除
         */
        fun dismiss()

        fun cancel()
    }

    companion object {

        /**
         * Keyed by Activity, each list is in registration order, and later containers are searched
         * first; entries hold the activity and its containers until removeMap or clearMap.
         */
        val bottomMap by lazy { ArrayMap<Activity, ArrayList<ViewGroup>>() }
        val topMap by lazy { ArrayMap<Activity, ArrayList<ViewGroup>>() }


        /**
         * Returns true whenever an eligible sheet is found, even one that cannot be cancelled, so
         * back is swallowed without a dismissal. animate=true goes through onBack; false calls
         * dismiss(false) directly.
         */
        fun consumeBack(activity: Activity, animate: Boolean): Boolean {
            val view = getBackPressedSheetView(activity)
            if (view != null && !view.isDismiss && view.interceptKeycodeBack) {
                if (view.isCancelable || view.onlyKeycodeBackCancelable) {
                    if (animate) {
                        view.onBack()
                    } else {
                        view.dismiss(false, null)
                    }
                }
                return true
            }
            return false
        }

        // 关闭所有的Sheet
        fun dismissAllSheets(activity: Activity, animate: Boolean) {
            // The list is a snapshot, so sheets leaving their containers during the loop do not
            // disturb it. Only the first entry, from the newest bottom container, animates.
            val list = getSheetViews<BaseParentSheet>(activity)
            for ((index: Int, view: BaseParentSheet) in list.withIndex()) {
                view.dismiss(animate && index == 0, null)
            }
        }

        /**
         * Collects every child of bottom containers (newest first), then of the shared container,
         * then of top containers. The cast to T is unchecked and erased, so it is not verified
         * here.
         */
        fun <T : View> getSheetViews(activity: Activity): List<T> {
            val list = ArrayList<T>()
            val bottomRootViews = bottomMap[activity]
            if (bottomRootViews != null && bottomRootViews.isNotEmpty()) {
                for (i in bottomRootViews.size - 1 downTo 0) {
                    val bottomRootView = bottomRootViews[i]
                    if (bottomRootView.childCount > 0) {
                        for (j in 0 until bottomRootView.childCount)
                            list.add((bottomRootView.getChildAt(j)) as T)
                    }
                }
            }
            val root = getRootContentView(activity, false)
            if (root != null) {
                for (i in 0 until root.childCount)
                    list.add(root.getChildAt(i) as T)
            }
            val topRootViews = topMap[activity]
            if (topRootViews != null && topRootViews.isNotEmpty()) {
                for (i in topRootViews.size - 1 downTo 0) {
                    val topRootView = topRootViews[i]
                    if (topRootView.childCount > 0) {
                        for (j in 0 until topRootView.childCount)
                            list.add((topRootView.getChildAt(j)) as T)
                    }
                }
            }
            return list
        }

        /**
         * Returns the last child, which is the most recent sheet unless one was inserted at index
         * 0.
         */
        fun <T : View> getSheetContentView(activity: Activity): T? {
            val viewGroup = getRootContentView(activity, false)
            if (viewGroup != null && viewGroup.childCount > 0)
                return viewGroup.getChildAt(viewGroup.childCount - 1) as T?
            return null
        }

        /**
         * Priority is the newest top container that has children, then the shared container, then
         * the newest non-empty bottom container; each yields its last child.
         */
        fun <T : View> getSheetView(activity: Activity): T? {
            val topRootViews = topMap[activity]
            if (topRootViews != null && topRootViews.isNotEmpty()) {
                for (i in topRootViews.size - 1 downTo 0) {
                    val topRootView = topRootViews[i]
                    if (topRootView.childCount > 0) {
                        return topRootView.getChildAt(topRootView.childCount - 1) as T
                    }
                }
            }
            val t = getSheetContentView<T>(activity)
            if (t != null)
                return t
            val list = bottomMap[activity] ?: return null
            if (list.isNotEmpty()) {
                for (i in list.size - 1 downTo 0) {
                    val bottomRootView = list[i]
                    if (bottomRootView.childCount > 0) {
                        return bottomRootView.getChildAt(bottomRootView.childCount - 1) as T
                    }
                }
            }
            return null
        }

        /**
         * Follows the same priority but skips non-sheet children and sheets whose callback is
         * disabled. For example, a hidden sheet in a top container is passed over, and with
         * visible sheets A then B in the shared container, B is returned.
         */
        fun getBackPressedSheetView(activity: Activity): BaseParentSheet? {
            val topSheet = findBackPressedSheet(topMap[activity])
            if (topSheet != null) return topSheet
            val rootSheet = findBackPressedSheet(getRootContentView(activity, false))
            if (rootSheet != null) return rootSheet
            return findBackPressedSheet(bottomMap[activity])
        }

        private fun findBackPressedSheet(viewGroups: List<ViewGroup>?): BaseParentSheet? {
            if (viewGroups.isNullOrEmpty()) return null
            for (i in viewGroups.size - 1 downTo 0) {
                val sheetView = findBackPressedSheet(viewGroups[i])
                if (sheetView != null) return sheetView
            }
            return null
        }

        private fun findBackPressedSheet(viewGroup: ViewGroup?): BaseParentSheet? {
            if (viewGroup == null) return null
            for (i in viewGroup.childCount - 1 downTo 0) {
                val view = viewGroup.getChildAt(i)
                val sheetView = view as? BaseParentSheet ?: continue
                if (sheetView.sheetBackPressedCallback?.isEnabled == true) {
                    return sheetView
                }
            }
            return null
        }

        /**
         * These id and tag lookups search only the given container or the shared one, never the
         * registered maps.
         */
        fun <T : View> getSheetView(activity: Activity, id: Int, rootView: ViewGroup? = null) = (rootView
            ?: getRootContentView(activity, false))?.findViewById(id) as T?

        fun <T : View> getSheetView(activity: Activity, tag: Any?, rootView: ViewGroup? = null) = (rootView
            ?: getRootContentView(activity, false))?.findViewWithTag(tag) as T?


        fun getRootContentView(activity: Activity, isAdd: Boolean = true): ViewGroup? {
            // The shared container is found by id, and is created on demand as the last child of
            // the content view, so it lies above the activity's own views; with isAdd false it
            // only queries.
            val root = activity.findViewById<View>(android.R.id.content) as ViewGroup
            var parentView: FrameLayout? = root.findViewById(R.id.bottom_sheet)
            if (parentView == null && isAdd) {
                parentView = FrameLayout(activity)
                parentView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                parentView.id = R.id.bottom_sheet
                root.addView(parentView)
            }
            return parentView
        }

        /**
         * A parallel container with its own id that no sheet lookup consults;
         * removeRootContentView2 detaches it and ignores any exception.
         */
        fun getRootContentView2(activity: Activity, isAdd: Boolean = true): ViewGroup? {
            val root = activity.findViewById<View>(android.R.id.content) as ViewGroup
            var parentView: FrameLayout? = root.findViewById(R.id.bottom_sheet2)
            if (parentView == null && isAdd) {
                parentView = FrameLayout(activity)
                parentView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                parentView.id = R.id.bottom_sheet2
                root.addView(parentView)
            }
            return parentView
        }

        fun removeRootContentView2(activity: Activity) {
            getRootContentView2(activity, false)?.apply {
                try {
                    (activity.findViewById<View>(android.R.id.content) as ViewGroup?)?.removeView(this)
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Duplicates are ignored; a new container is appended, so it is searched before older
         * ones.
         */
        fun addRootView(activity: Activity, view: ViewGroup, isTop: Boolean = false) {
            if (isTop) {
                var rootViews = topMap[activity]
                if (rootViews != null) {
                    if (rootViews.contains(view)) return
                } else {
                    rootViews = ArrayList()
                    topMap[activity] = rootViews
                }
                rootViews.add(view)
                return
            }
            var rootViews = bottomMap[activity]
            if (rootViews != null) {
                if (rootViews.contains(view)) return
            } else {
                rootViews = ArrayList()
                bottomMap[activity] = rootViews
            }
            rootViews.add(view)
        }

        /**
         * The list stays in the map even when it becomes empty; removeMap drops it.
         */
        fun removeRootView(activity: Activity, view: ViewGroup, isTop: Boolean = false) {
            val map = if (isTop) topMap else bottomMap
            val rootViews = map[activity]
            if (rootViews != null && rootViews.contains(view)) {
                rootViews.remove(view)
            }
        }

        fun removeMap(activity: Activity) {
            bottomMap.remove(activity)
            topMap.remove(activity)
        }

        fun clearMap() {
            bottomMap.clear()
            topMap.clear()
        }

        /**
         * Counts any child of any container, including hidden sheets and views that are not
         * sheets.
         */
        fun isShowSheet(activity: Activity): Boolean {
            return getSheetViews<View>(activity).isNotEmpty()
        }

    }


    /**
     * The view returned here is what init passes to EmptyView.setView; null means no empty view.
     */
    open fun isNeedLec(): View? {
        return null
    }
}
