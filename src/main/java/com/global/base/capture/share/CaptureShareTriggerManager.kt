/*
 * Detects screenshots and screen recordings while started and, when the provider's scene is valid,
 * captures the preview view as a bitmap and shows a share guide sheet over it, logging each stage
 * to analytics. Screenshots come from the activity screen-capture callback on API 34+, or from a
 * MediaStore observer on older releases, which needs image read permission. Recordings come from
 * the window manager recording callback on API 35+, and only visibility changes act. Every
 * detection flows through dispatchCaptureEvent, then a post on the preview view, then
 * tryShowGuide, then the async bitmap capture, then the sheet. isStarted gates each stage, a
 * stored last-trigger time enforces a one-minute gap, and one weakly held sheet is shared by all
 * instances.
 */
package com.global.base.capture.share

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.global.base.HiyaBase
import com.global.base.utils.CaptureUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.ui.live.utils.LiveConfig
import com.global.resource.R
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.function.Consumer

/**
 * The provider supplies the activity, preview view, scene validity and analytics scene.
 * canShowGuide is an extra gate checked in dispatchCaptureEvent, and a false result drops the
 * event without a trigger-check report.
 */
class CaptureShareTriggerManager(
    private val provider: CaptureShareSceneProvider,
    private val canShowGuide: () -> Boolean = { true },
) {

    // Main-looper handler: observer onChange and the delayed media query both run on the UI
    // thread.
    private val mainHandler = Handler(Looper.getMainLooper())
    // Checked at every async stage, so callbacks that arrive after stop() report "other" or do
    // nothing.
    private var isStarted = false
    private var screenshotObserver: ScreenshotContentObserver? = null
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null
    private var screenRecordingCallback: Consumer<Int>? = null
    // Last recording visibility seen, so that only a change from hidden to visible or back starts
    // or finishes a session.
    private var isRecordingVisible = false
    // Scene validity captured when a recording became visible; finishRecordingSession needs it to
    // be true as well as validity at the end.
    private var recordingStartedValid = false
    // Limits the permission prompt to one per instance; stop() does not reset it.
    private var hasRequestedScreenshotPermission = false

    // Idempotent; a second call without stop() registers nothing twice.
    fun start() {
        if (isStarted) {
            return
        }
        isStarted = true
        registerScreenshotListener()
        registerScreenRecordingListener()
    }

    // Resetting the recording flags means a recording still visible at the next start() is treated
    // as a fresh session from its initial state.
    fun stop() {
        if (!isStarted) {
            return
        }
        isStarted = false
        unregisterScreenshotListener()
        unregisterScreenRecordingListener()
        isRecordingVisible = false
        recordingStartedValid = false
    }

    private fun registerScreenshotListener() {
        val activity = provider.getCaptureShareActivity()
        // On API 34+ the system reports screenshots of this activity directly, so no media query
        // or storage permission is involved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback = Activity.ScreenCaptureCallback {
                dispatchCaptureEvent(CaptureShareEventType.SCREENSHOT)
            }
            activity.registerScreenCaptureCallback(
                ContextCompat.getMainExecutor(activity),
                screenCaptureCallback!!
            )
        } else {
            registerScreenshotContentObserver(activity)
        }
    }

    private fun unregisterScreenshotListener() {
        // Uses the non-throwing lookup because the activity may already be gone; the fields are
        // cleared even when unregistration is skipped.
        val activity = safeCaptureShareActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let {
                activity?.unregisterScreenCaptureCallback(it)
            }
            screenCaptureCallback = null
        } else {
            screenshotObserver?.let {
                activity?.contentResolver?.unregisterContentObserver(it)
            }
            screenshotObserver = null
        }
    }

    private fun registerScreenshotContentObserver(activity: Activity) {
        // Guards against registering a second observer for the same instance.
        if (screenshotObserver != null) {
            return
        }
        screenshotObserver = ScreenshotContentObserver(
            activity = activity,
            handler = mainHandler,
            onScreenshotDetected = {
                dispatchCaptureEvent(CaptureShareEventType.SCREENSHOT)
            },
            canQueryLatestImage = {
                ensureScreenshotPermissionForMediaChange(activity)
            },
        )
        // notifyForDescendants is true, so inserts under individual image URIs in the collection
        // also trigger onChange.
        activity.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            screenshotObserver!!,
        )
    }

    // Tells the observer whether it may query now. Without permission it prompts once and returns
    // false; if the user grants it, a query is scheduled so the screenshot that caused the prompt
    // can still be found. After a denial every later call returns false for this instance.
    private fun ensureScreenshotPermissionForMediaChange(activity: Activity): Boolean {
        if (hasScreenshotReadPermission(activity)) {
            return true
        }
        if (hasRequestedScreenshotPermission) {
            return false
        }
        hasRequestedScreenshotPermission = true
        PermissionProxy.with(activity, object : PermissionProxyListener {
            override fun onGranted() {
                if (isStarted) {
                    screenshotObserver?.requestQueryLatestImage()
                }
            }

            override fun onDenied(permissions: List<String>, cancel: Boolean) {
            }

            override fun onSettingBack() {
            }
        }).title(activity.getString(R.string.second_application_popup_title)).permissions(*getScreenshotPermissions())
            .needGoSetting(true).start()
        return false
    }

    private fun hasScreenshotReadPermission(activity: Activity): Boolean {
        // READ_MEDIA_IMAGES replaced READ_EXTERNAL_STORAGE for images from API 33; this must match
        // getScreenshotPermissions.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun getScreenshotPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun registerScreenRecordingListener() {
        // The screen recording callback only exists from API 35, so older devices never report
        // recordings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return
        }
        val activity = provider.getCaptureShareActivity()
        screenRecordingCallback = Consumer { state ->
            handleScreenRecordingState(state)
        }
        // The returned current state is fed through the same handler, so a recording already
        // visible at start() opens a session at once.
        val initialState = activity.windowManager.addScreenRecordingCallback(
            ContextCompat.getMainExecutor(activity),
            screenRecordingCallback!!,
        )
        handleScreenRecordingState(initialState)
    }

    private fun unregisterScreenRecordingListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return
        }
        screenRecordingCallback?.let {
            safeCaptureShareActivity()?.windowManager?.removeScreenRecordingCallback(it)
        }
        screenRecordingCallback = null
    }

    // Ignores repeated states; for example VISIBLE arriving while isRecordingVisible is already
    // true changes nothing.
    private fun handleScreenRecordingState(state: Int) {
        if (!isStarted) {
            return
        }
        val visible = state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE
        if (visible == isRecordingVisible) {
            return
        }
        isRecordingVisible = visible
        if (visible) {
            startRecordingSession()
        } else {
            finishRecordingSession()
        }
    }

    private fun startRecordingSession() {
        recordingStartedValid = provider.isCaptureShareSceneValid()
    }

    // Detection is always logged when a recording ends. The guide only follows if the scene was
    // valid both when recording began and now; reportCaptureDetected=false avoids logging
    // detection twice.
    private fun finishRecordingSession() {
        reportCaptureDetected(CaptureShareEventType.SCREEN_RECORDING)
        if (!recordingStartedValid) {
            reportTriggerCheck(CaptureShareEventType.SCREEN_RECORDING, FAIL_REASON_NOT_ALLOW_SCENE)
            return
        }
        // Cleared before the second check so a stale true cannot carry into the next session.
        recordingStartedValid = false
        if (!provider.isCaptureShareSceneValid()) {
            reportTriggerCheck(CaptureShareEventType.SCREEN_RECORDING, FAIL_REASON_NOT_ALLOW_SCENE)
            return
        }
        dispatchCaptureEvent(CaptureShareEventType.SCREEN_RECORDING, reportCaptureDetected = false)
    }

    // Logs detection, then checks started state, scene, the external gate and the preview view. It
    // posts to the preview view so the guide runs on the UI thread after pending layout. The
    // frequency limit is not checked here but in tryShowGuide.
    private fun dispatchCaptureEvent(
        eventType: CaptureShareEventType,
        reportCaptureDetected: Boolean = true,
    ) {
        if (reportCaptureDetected) {
            reportCaptureDetected(eventType)
        }
        if (!isStarted) {
            reportTriggerCheck(eventType, FAIL_REASON_OTHER)
            return
        }
        if (!provider.isCaptureShareSceneValid()) {
            reportTriggerCheck(eventType, FAIL_REASON_NOT_ALLOW_SCENE)
            return
        }
        if (!canShowGuide()) {
            return
        }
        val previewView = provider.getCaptureSharePreviewView()
        if (previewView == null) {
            reportTriggerCheck(eventType, FAIL_REASON_OTHER)
            return
        }
        previewView.post {
            tryShowGuide(eventType)
        }
    }

    // A screenshot while a sheet is showing refreshes that sheet's image instead of opening a new
    // one, and skips both the frequency limit and trigger-check reports. A recording while a sheet
    // shows falls through and is rejected as frequency_limit.
    private fun tryShowGuide(eventType: CaptureShareEventType) {
        val existingGuideSheet = currentGuideSheet?.get()
        val visibleGuideSheet = existingGuideSheet?.takeIf { it.isShowing }
        if (visibleGuideSheet != null && eventType == CaptureShareEventType.SCREENSHOT) {
            capturePreviewBitmapForShareGuide { bitmap ->
                if (bitmap == null) {
                    return@capturePreviewBitmapForShareGuide
                }
                val activity = provider.getCaptureShareActivity()
                if (activity.isFinishing || activity.isDestroyed) {
                    return@capturePreviewBitmapForShareGuide
                }
                // Re-read after the async capture, because the sheet may have been dismissed or
                // replaced while the bitmap was produced.
                val currentGuideSheetInstance = currentGuideSheet?.get()
                if (currentGuideSheetInstance != null && currentGuideSheetInstance.isShowing &&
                    currentGuideSheet?.get() == currentGuideSheetInstance
                ) {
                    currentGuideSheetInstance.applyUpdatedCapture(bitmap, eventType)
                }
            }
            return
        }

        // Frequency is checked before capturing so rate-limited events skip the capture work; the
        // re-check after capture skips frequency because the time was just validated.
        if (!canContinueToShowGuide(eventType, checkFrequency = true)) {
            return
        }

        capturePreviewBitmapForShareGuide { bitmap ->
            if (bitmap == null) {
                reportTriggerCheck(eventType, FAIL_REASON_OTHER)
                return@capturePreviewBitmapForShareGuide
            }

            if (!canContinueToShowGuide(eventType, checkFrequency = false)) {
                return@capturePreviewBitmapForShareGuide
            }

            val activity = provider.getCaptureShareActivity()
            val payload = CaptureSharePayload(
                eventType = eventType,
                previewBitmap = bitmap,
                analyticsScene = provider.getCaptureShareAnalyticsScene(),
            )
            val sheet = CaptureShareGuideSheet(activity, payload)
            // Clears the shared reference only if it still points to this sheet, so dismissing an
            // older sheet does not drop a newer one.
            sheet.setOnDismissCallback {
                if (currentGuideSheet?.get() == sheet) {
                    currentGuideSheet = null
                }
            }
            // The trigger time is stored only when the sheet actually shows, so a failed show does
            // not start the one-minute cooldown.
            if (sheet.showOption()) {
                markTriggered()
                currentGuideSheet = WeakReference(sheet)
                reportTriggerCheck(eventType, FAIL_REASON_SUCCESS)
                reportSharePopupShow(eventType)
            } else {
                reportTriggerCheck(eventType, FAIL_REASON_OTHER)
            }
        }
    }

    // Each failure logs its own reason: "other" when stopped, not_allow_scene for an invalid
    // scene, and frequency_limit for the cooldown or for a recording while a sheet shows.
    private fun canContinueToShowGuide(
        eventType: CaptureShareEventType,
        checkFrequency: Boolean,
    ): Boolean {
        if (!isStarted) {
            reportTriggerCheck(eventType, FAIL_REASON_OTHER)
            return false
        }
        if (!provider.isCaptureShareSceneValid()) {
            reportTriggerCheck(eventType, FAIL_REASON_NOT_ALLOW_SCENE)
            return false
        }

        if (checkFrequency && !canTriggerNow()) {
            reportTriggerCheck(eventType, FAIL_REASON_FREQUENCY_LIMIT)
            return false
        }

        if (eventType == CaptureShareEventType.SCREEN_RECORDING && isGuideShowing()) {
            reportTriggerCheck(eventType, FAIL_REASON_FREQUENCY_LIMIT)
            return false
        }
        return true
    }

    private fun isGuideShowing(): Boolean {
        return currentGuideSheet?.get()?.isShowing == true
    }

    // Example: with the last trigger at T, a check at T+59,999 ms fails and one at T+60,000 ms
    // passes. The stored default of 0 lets the first trigger through, and a clock set backwards
    // gives a negative gap that blocks.
    private fun canTriggerNow(): Boolean {
        val lastTriggerTime = getLastTriggerTime()
        return System.currentTimeMillis() - lastTriggerTime >= MIN_TRIGGER_INTERVAL
    }

    private fun reportCaptureDetected(eventType: CaptureShareEventType) {
        val activity = safeCaptureShareActivity() ?: return
        activity.liveEvent(
            EVENT_ACTION_CAPTURE_DETECT,
            EVENT_OTYPE_SCREENSHOT_RECORD_MONITOR,
            buildBaseEventData(eventType),
        )
    }

    // room_id is logged as null when the base room-id supplier is not set.
    private fun reportTriggerCheck(
        eventType: CaptureShareEventType,
        failReason: String,
    ) {
        val activity = safeCaptureShareActivity() ?: return
        val data = buildBaseEventData(eventType).apply {
            put("room_id", HiyaBase.getRoomId?.invoke())
            put("fail_reason", failReason)
        }
        activity.liveEvent(
            EVENT_ACTION_TRIGGER_CHECK,
            EVENT_OTYPE_SCREENSHOT_RECORD_MONITOR,
            data,
        )
    }

    private fun reportSharePopupShow(eventType: CaptureShareEventType) {
        val activity = safeCaptureShareActivity() ?: return
        val data = buildBaseEventData(eventType).apply {
            put("room_id", HiyaBase.getRoomId?.invoke())
        }
        activity.liveEvent(
            EVENT_ACTION_SHOW,
            EVENT_OTYPE_SCREENSHOT_SHARE_POPUP,
            data,
        )
    }

    // Shared fields for all three events; action_type is "screenshot" or "record".
    private fun buildBaseEventData(eventType: CaptureShareEventType): HashMap<String, Any?> {
        return hashMapOf(
            "mid" to HiyaBase.mid,
            "role" to LiveConfig.getLiveConfig().role,
            "action_type" to eventType.toAnalyticsActionType(),
            "scene" to provider.getCaptureShareAnalyticsScene(),
        )
    }

    private fun CaptureShareEventType.toAnalyticsActionType(): String {
        return when (this) {
            CaptureShareEventType.SCREENSHOT -> "screenshot"
            CaptureShareEventType.SCREEN_RECORDING -> "record"
        }
    }

    // Only IllegalStateException from the provider is treated as "no activity"; any other
    // exception still propagates.
    private fun safeCaptureShareActivity(): Activity? {
        return try {
            provider.getCaptureShareActivity()
        } catch (e: IllegalStateException) {
            null
        }
    }

    // If a sheet is visible, it is made invisible and the capture is posted to the next frame so
    // the sheet is not in the bitmap. Every path ends in capturePreviewBitmapForShareGuideFinish,
    // so the sheet is made visible again even when the preview has no size and the result is null.
    private fun capturePreviewBitmapForShareGuide(onResult: (Bitmap?) -> Unit) {
        val previewView = provider.getCaptureSharePreviewView()
        val existingGuideSheet = currentGuideSheet?.get()?.takeIf { it.visibility == View.VISIBLE }
        if (previewView == null || previewView.width <= 0 || previewView.height <= 0) {
            capturePreviewBitmapForShareGuideFinish(existingGuideSheet, onResult, null)
            return
        }

        if (existingGuideSheet != null) {
            // Hide the visible guide sheet so it is not part of the captured preview.
            existingGuideSheet.visibility = View.INVISIBLE
            previewView.post {
                capturePreviewBitmap(previewView) { bitmap ->
                    capturePreviewBitmapForShareGuideFinish(existingGuideSheet, onResult, bitmap)
                }
            }
            return
        }

        capturePreviewBitmap(previewView) { bitmap ->
            capturePreviewBitmapForShareGuideFinish(existingGuideSheet, onResult, bitmap)
        }
    }

    private fun capturePreviewBitmapForShareGuideFinish(
        existingGuideSheet: CaptureShareGuideSheet?,
        onResult: (Bitmap?) -> Unit,
        data: Bitmap?
    ) {
        // Restores visibility before handing over the bitmap, so callers see the sheet in its
        // normal state.
        existingGuideSheet?.visibility = View.VISIBLE
        onResult(data)
    }


    private fun capturePreviewBitmap(
        previewView: View?,
        onResult: (Bitmap?) -> Unit,
    ) {
        if (previewView == null) {
            onResult(null)
            return
        }
        if (previewView.width <= 0 || previewView.height <= 0) {
            onResult(null)
            return
        }
        // Tries the callback form first and falls back to the overload that returns a bitmap
        // directly; that fallback can still yield null, which callers handle.
        CaptureUtils.captureView1(previewView) { bitmap ->
            if (bitmap != null) {
                onResult(bitmap)
            } else {
                onResult(CaptureUtils.captureView1(previewView))
            }
        }
    }

    // A key that was never written reads as 0, so the first trigger on a device always passes the
    // interval check.
    private fun getLastTriggerTime(): Long {
        return AppInstances.getCommonPreference().getLong(KEY_LAST_TRIGGER_TIME, 0L)
    }

    // The shared preference makes the cooldown apply across instances and app restarts.
    private fun markTriggered() {
        AppInstances.getCommonPreference().edit {
            putLong(KEY_LAST_TRIGGER_TIME, System.currentTimeMillis())
        }
    }

    // Used only below API 34. It turns MediaStore image changes into a debounced query for the
    // newest image and reports it when its name or path looks like a screenshot.
    private class ScreenshotContentObserver(
        activity: Activity,
        handler: Handler,
        private val onScreenshotDetected: () -> Unit,
        private val canQueryLatestImage: () -> Boolean,
    ) : ContentObserver(handler) {

        /**
         * Weak so the registered observer does not keep a destroyed activity alive; queries stop
         * once it is cleared.
         */
        private val activityRef = WeakReference(activity)
        private val observerHandler = handler
        /**
         * Id of the last newest row examined, so several change notifications for one insert fire
         * the callback only once; -1 matches no real row.
         */
        private var lastMediaId = -1L
        private val queryRunnable = Runnable { queryLatestImage() }

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (!canQueryLatestImage()) {
                return
            }
            requestQueryLatestImage()
        }

        /**
         * Debounce: each call cancels the pending query and reschedules it, so a burst of changes
         * yields one query 350 ms after the last.
         */
        fun requestQueryLatestImage() {
            activityRef.get() ?: return
            observerHandler.removeCallbacks(queryRunnable)
            observerHandler.postDelayed(queryRunnable, 350)
        }

        private fun queryLatestImage() {
            val activity = activityRef.get() ?: return
            try {
                val projection = buildProjection()
                // Newest first, so moveToFirst lands on the most recently added image; only that
                // row is examined.
                val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
                activity.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder,
                )?.use { cursor ->
                    if (!cursor.moveToFirst()) {
                        return
                    }
                    val mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    // The id is recorded before the screenshot check, so a non-screenshot newest
                    // image is also skipped on later notifications.
                    if (mediaId == lastMediaId) {
                        return
                    }
                    lastMediaId = mediaId
                    val displayName = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    ).orEmpty()
                    // The column read must match the one added in buildProjection for the same API
                    // level, otherwise getColumnIndexOrThrow throws.
                    val pathOrRelativePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH))
                    } else {
                        @Suppress("DEPRECATION")
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    }.orEmpty()
                    // Example: display name "Screenshot_01.png" with relative path "Pictures/"
                    // becomes "screenshot_01.png pictures/", which contains "screenshot".
                    if (isScreenshot(displayName, pathOrRelativePath)) {
                        onScreenshotDetected()
                    }
                }
            } catch (e: Throwable) {
                // Media query failures are ignored.
            }
        }

        /**
         * From API 29 RELATIVE_PATH is used for the folder; older releases use the deprecated DATA
         * file path.
         */
        private fun buildProjection(): Array<String> {
            val projection = mutableListOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                projection.add(MediaStore.Images.Media.RELATIVE_PATH)
            } else {
                @Suppress("DEPRECATION")
                projection.add(MediaStore.Images.Media.DATA)
            }
            return projection.toTypedArray()
        }

        private fun isScreenshot(displayName: String, pathOrRelativePath: String): Boolean {
            // The name and path are joined with a space and lowercased, so a keyword may match in
            // either part.
            val value = "$displayName $pathOrRelativePath".lowercase(Locale.getDefault())
            return SCREENSHOT_KEYWORDS.any { keyword -> value.contains(keyword) }
        }
    }

    companion object {
        private const val KEY_LAST_TRIGGER_TIME = "capture_share_last_trigger_time"
        /**
         * 60,000 ms between shown guides.
         */
        private const val MIN_TRIGGER_INTERVAL = 60 * 1000L
        private const val EVENT_OTYPE_SCREENSHOT_RECORD_MONITOR = "screenshot_record_monitor"
        private const val EVENT_ACTION_CAPTURE_DETECT = "capture_detect"
        private const val EVENT_ACTION_TRIGGER_CHECK = "trigger_check"
        private const val EVENT_ACTION_SHOW = "show"
        private const val EVENT_OTYPE_SCREENSHOT_SHARE_POPUP = "screenshot_share_popup"
        private const val FAIL_REASON_SUCCESS = "success"
        private const val FAIL_REASON_OTHER = "other"
        private const val FAIL_REASON_FREQUENCY_LIMIT = "frequency_limit"
        private const val FAIL_REASON_NOT_ALLOW_SCENE = "not_allow_scene"
        /**
         * Matched as substrings of the lowercased text, so any Latin keyword added here must be
         * lowercase to ever match.
         */
        private val SCREENSHOT_KEYWORDS = listOf(
            "screenshot",
            "screen_shot",
            "screen-shot",
            "截屏",
            "截图",
        )

        /**
         * Held in the companion, so every manager instance in the process sees the same current
         * sheet; weak so a dismissed sheet can be collected.
         */
        private var currentGuideSheet: WeakReference<CaptureShareGuideSheet>? = null
    }
}
