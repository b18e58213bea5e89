/*
 * A bottom sheet shown after a screen capture, offering feedback, sharing inside the app, saving
 * to the gallery and sharing to other apps, with an analytics event for each choice. On
 * construction it asks the server for share data, which fills the reward and chance labels and
 * supplies the feedback URL and the chance count. Saving and screenshot sharing both fetch a
 * server response, render it together with the payload preview into a bitmap, and then write that
 * bitmap to the gallery or to a file shared through the system chooser. Recording sharing instead
 * fetches share text, opens a video picker and shares the picked video from onActivityResult.
 * While the sheet is attached, a lifecycle callback watches the host activity stop and resume
 * after a chooser launch, and opens the raffle link if at least three seconds passed.
 * isSavingImage is a busy flag that blocks clicks until each flow ends.
 */
package com.global.base.capture.share

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.global.base.HiyaBase
import com.global.base.databinding.SheetCaptureShareGuideBinding
import com.global.base.ext.getDp
import com.global.base.ext.mainThread
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.screenshot.ScreenshotShareJson
import com.global.base.json.screenshot.ScreenshotShareSaveImageJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.utils.CaptureUtils
import com.global.base.utils.ColorUtils
import com.global.base.utils.FileUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import com.solvevio.common.PathManager
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

import java.io.File
import java.util.HashMap

import org.json.JSONObject

/**
 * payload is mutable: applyUpdatedCapture replaces its bitmap and event type, and every later flow
 * reads the current values rather than the ones the sheet was built with.
 */
class CaptureShareGuideSheet constructor(
    activity: Activity,
    private val payload: CaptureSharePayload
) : BaseBottomSheet(activity), View.OnClickListener {

    private lateinit var mBinding: SheetCaptureShareGuideBinding
    private val mApi = BaseLiveApi()
    /**
     * Busy flag, set at the start of the save and share flows and cleared on success, permission
     * denial or failure; while it is true onClick ignores every tap, including the dim background.
     */
    private var isSavingImage = false
    /**
     * Wall-clock time of the latest chooser launch; null means no return from another app is
     * awaited. The raffle check needs this value and a later stop followed by a resume.
     */
    private var thirdShareLaunchTime: Long? = null
    private var thirdShareActivityStopped = false
    /**
     * Share text fetched before the video picker opens, kept until onActivityResult hands it to
     * openSystemVideoShare.
     */
    private var pendingVideoShareContent: String? = null
    private var sharePopupCloseReported = false
    private var shareData: ScreenshotShareJson? = null
    /**
     * Raffle link from the latest share-image response; openRafflePage does nothing while this is
     * null or empty.
     */
    private var mRLink: String? = null
    private val thirdShareLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // A stop only counts while a launch is pending, so backgrounding the app without
            // sharing never arms the raffle.
            if (activity == mActivity && thirdShareLaunchTime != null) {
                thirdShareActivityStopped = true
            }
        }

        // Opens the raffle page once the user returns after staying long enough in the other app
        override fun onActivityResumed(activity: Activity) {
            // A resume without an earlier stop returns early and leaves the wait armed. Example:
            // launch at 10000 ms, stop, then resume at 14500 ms gives 4500 ≥ 3000, so the raffle
            // opens; a resume at 12000 ms gives 2000 and only clears the state.
            if (activity != mActivity) {
                return
            }
            val launchTime = thirdShareLaunchTime ?: return
            if (!thirdShareActivityStopped) {
                return
            }
            // Clearing comes before the duration check, so a short return also ends the wait and
            // no later resume can open the raffle.
            resetThirdShareReturnState()
            if (System.currentTimeMillis() - launchTime >= MIN_THIRD_SHARE_BACKGROUND_DURATION) {
                openRafflePage()
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {
        private const val EVENT_OTYPE_SCREENSHOT_SHARE_POPUP = "screenshot_share_popup"
        private const val EVENT_OTYPE_SOCIAL_SHARE_FLOW = "social_share_flow"
        private const val EVENT_ACTION_CLICK_FEEDBACK = "click_feedback"
        private const val EVENT_ACTION_CLICK_IM_SHARE = "click_im_share"
        private const val EVENT_ACTION_CLICK_SAVE = "click_save"
        private const val EVENT_ACTION_CLICK_SOCIAL_SHARE = "click_social_share"
        private const val EVENT_ACTION_CLOSE = "close"
        private const val EVENT_ACTION_SYSTEM_PANEL_SHOW = "system_panel_show"
        private const val EVENT_ACTION_RETURN_APP = "return_app"
        /**
         * Action codes sent to screenShotShareSaveImage so the server can tell a save, a
         * screenshot share and a recording share apart.
         */
        private const val ACTION_SAVE_IMAGE = 0
        private const val ACTION_THIRD_SHARE = 3
        private const val ACTION_RECORDING_THIRD_SHARE = 4
        /**
         * Matched in onActivityResult to pick up the result of the video picker.
         */
        private const val REQUEST_CODE_SELECT_VIDEO = 10741
        /**
         * Milliseconds between the chooser launch and the return to the app needed to open the
         * raffle.
         */
        private const val MIN_THIRD_SHARE_BACKGROUND_DURATION = 3000L
    }

    init {
        // initView reads mBinding, which only getView assigns, so getView must already have run
        // when this block executes.
        initView()
    }

    override fun getView(): View {
        mBinding = SheetCaptureShareGuideBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and unregistered on detach, so the callbacks only act while the sheet is
        // on screen.
        mActivity.application.registerActivityLifecycleCallbacks(thirdShareLifecycleCallbacks)
    }

    override fun onDetachedFromWindow() {
        // The flag stops a repeated detach from reporting the close event a second time.
        if (!sharePopupCloseReported) {
            sharePopupCloseReported = true
            reportSharePopupEvent(EVENT_ACTION_CLOSE)
        }
        // Pending state is cleared so that a later resume or picker result cannot act on a sheet
        // that has gone.
        isSavingImage = false
        pendingVideoShareContent = null
        resetThirdShareReturnState()
        Loading.dismiss(context)
        mActivity.application.unregisterActivityLifecycleCallbacks(thirdShareLifecycleCallbacks)
        super.onDetachedFromWindow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick that carries data is handled, and only the first selected item is
        // used. A cancelled pick leaves pendingVideoShareContent set until detach.
        if (requestCode == REQUEST_CODE_SELECT_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            val mediaList = MatisseHelper.obtainLocalResult(data)
            val localMedia = mediaList?.firstOrNull() ?: return
            openSystemVideoShare(pendingVideoShareContent, localMedia)
        }
    }

    override fun onClick(v: View) {
        if (isSavingImage) {
            return
        }
        when (v) {
            mBinding.flFeedback -> {
                reportSharePopupEvent(EVENT_ACTION_CLICK_FEEDBACK)
                openFeedback()
            }

            mBinding.flMessage -> {
                reportSharePopupEvent(EVENT_ACTION_CLICK_IM_SHARE)
                openMessage()
            }

            mBinding.flSave -> {
                reportSharePopupEvent(EVENT_ACTION_CLICK_SAVE)
                saveImage()
            }

            mBinding.flThirdShare -> {
                reportSharePopupEvent(EVENT_ACTION_CLICK_SOCIAL_SHARE)
                shareToOtherApp()
            }

            // Tapping the dim area outside the panel closes the sheet, unless a flow is busy.
            mBinding.dimView -> {
                dismiss()
            }
        }
    }

    private fun initView() {
        mBinding.layoutSheetDialog.apply {
            val drawable = GradientDrawable()
            drawable.setColor(ColorUtils.parseColor("#FFFFFF"))
            // The radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // the top corners get 12dp and the bottom corners stay square.
            drawable.cornerRadii = floatArrayOf(
                getDp(12), getDp(12),
                getDp(12), getDp(12),
                0f, 0f, 0f, 0f
            )
            background = drawable
        }
        mBinding.tvReward.setFakeBoldText(4)
        Glide.with(context)
            .asBitmap()
            .load(payload.previewBitmap)
            .into(mBinding.ivScreenPic)
        mBinding.flFeedback.setOnClickListener(this)
        mBinding.flMessage.setOnClickListener(this)
        mBinding.flSave.setOnClickListener(this)
        mBinding.flThirdShare.setOnClickListener(this)
        mBinding.dimView.setOnClickListener(this)
        // Save and in-app message are offered only for screenshots. A recording shows only
        // feedback and third-party share.
        mBinding.flSave.visibility = if (payload.eventType == CaptureShareEventType.SCREENSHOT) View.VISIBLE else View.GONE
        mBinding.flMessage.visibility = if (payload.eventType == CaptureShareEventType.SCREENSHOT) View.VISIBLE else View.GONE
        requestShareData()
    }

    /**
     * Public entry point for a newer capture. It is ignored once the activity is finishing or
     * destroyed, or the sheet is no longer shown and attached.
     */
    fun applyUpdatedCapture(bitmap: Bitmap, eventType: CaptureShareEventType) {
        if (!canApplyCaptureUpdate()) {
            return
        }
        payload.previewBitmap = bitmap
        payload.eventType = eventType
        mBinding.ivScreenPic.setImageBitmap(bitmap)
    }

    private fun canApplyCaptureUpdate(): Boolean {
        return !mActivity.isFinishing &&
                !mActivity.isDestroyed &&
                isShowing &&
                isAttachedToWindow
    }

    private fun requestShareData() {
        // Errors are swallowed: the labels keep their layout text and shareData stays null, so
        // feedback does nothing and the raffle never opens.
        mainThread(mApi.screenshotShare())
            .compose(bindUntilEvent())
            .subscribe({
                setShareData(it)
            }, {})
    }

    private fun setShareData(data: ScreenshotShareJson?) {
        shareData = data
        // The reward label is only set when coins is present, e.g. coins 50 gives "X50".
        data?.coins?.let { coins ->
            mBinding.tvReward.text = buildString {
                append("X")
                append(coins)
            }
        }

        mBinding.tvChance.text = buildChanceText(data?.l_num)
    }

    private fun buildChanceText(lNum: Int?): String {
        // A null or zero count falls back to the other string; for example l_num 2 formats the
        // chances string with "2".
        val chanceCount = lNum ?: 0
        return if (chanceCount > 0) {
            resources.getString(R.string.share_guide_chances_left, chanceCount.toString())
        } else {
            resources.getString(R.string.md5_a69d621647d45c63d7f9eb520710ffdc)
        }
    }

    private fun openFeedback() {
        val feedbackUrl = shareData?.feedback_url
        // Without a feedback URL the tap is reported but the sheet stays open.
        if (feedbackUrl.isNullOrEmpty()) {
            return
        }
        HiyaBase.openActivityByUrl(context, feedbackUrl)
        dismiss()
    }

    private fun openMessage() {
        // The message sheet is built with the same payload before this sheet is dismissed, so it
        // gets the current bitmap and event type.
        val messageSheet = CaptureShareMessageSheet(context as Activity, payload)
        dismiss()
        messageSheet.showOption()
    }

    private fun saveImage() {
        // Set before the permission prompt so that taps are blocked while the prompt is open; the
        // loading indicator appears later, in requestRenderedScreenshot.
        isSavingImage = true
        PermissionProxy.with(context as Activity, object : PermissionProxyListener {
            override fun onGranted() {
                saveImageToGallery()
            }

            override fun onDenied(permissions: List<String>, deniedForever: Boolean) {
                isSavingImage = false
            }

            override fun onSettingBack() {
                isSavingImage = false
            }
        })
            .title(context.getString(R.string.second_application_popup_title))
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .needGoSetting(true)
            .start()
    }

    private fun saveImageToGallery() {
        requestRenderedScreenshot(ACTION_SAVE_IMAGE) { _, bitmap ->
            saveBitmapToGallery(bitmap)
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        CaptureUtils.saveToGallery(context, bitmap)
            .compose(bindUntilEvent())
            .subscribe({
                isSavingImage = false
                Loading.dismiss(context)
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.common_saved)
            }, {
                onSaveImageFailed(it)
            })
    }

    /**
     * Shared error exit for all flows: it clears the busy flag, hides loading, and toasts the
     * throwable if there is one, otherwise a generic failure string.
     */
    private fun onSaveImageFailed(throwable: Throwable? = null) {
        isSavingImage = false
        Loading.dismiss(context)
        if (throwable != null) {
            ToastUtil.showLENGTH_SHORT(throwable)
            return
        }
        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Failed)
    }

    private fun shareToOtherApp() {
        // The when covers both event types, so a recording never goes through the screenshot
        // render path.
        when (payload.eventType) {
            CaptureShareEventType.SCREENSHOT -> shareScreenshotToOtherApp()
            CaptureShareEventType.SCREEN_RECORDING -> shareScreenRecordingToOtherApp()
        }
    }

    private fun shareScreenshotToOtherApp() {
        isSavingImage = true
        Loading.showLoading(context)
        requestRenderedScreenshot(ACTION_THIRD_SHARE) { data, bitmap ->
            shareBitmapToOtherApp(data.content, bitmap)
        }
    }

    /**
     * Two steps: the server call, then the bitmap render. onSuccess runs only if both succeed, and
     * any failure, including a null response, ends in onSaveImageFailed.
     */
    private fun requestRenderedScreenshot(
        action: Int,
        onSuccess: (ScreenshotShareSaveImageJson, Bitmap) -> Unit
    ) {
        Loading.showLoading(context)
        mainThread(mApi.screenShotShareSaveImage(action, payload.analyticsScene))
            .compose(bindUntilEvent())
            .subscribe({ data ->
                val mImage = data?.image_url
                if (data == null) {
                    onSaveImageFailed()
                    return@subscribe
                }
                // The raffle link is stored before rendering, so it is set even if the render
                // fails afterwards.
                mRLink = data.r_url
                // image_url may be null and is passed on as it is.
                CaptureShareRenderView.createBitmap(context, payload.previewBitmap, mImage)
                    .compose(bindUntilEvent())
                    .subscribe({ bitmap ->
                        onSuccess(data, bitmap)
                    }, {
                        onSaveImageFailed(it)
                    })
            }, {
                onSaveImageFailed(it)
            })
    }

    private fun shareBitmapToOtherApp(content: String?, bitmap: Bitmap) {
        // A fixed file name is reused, and every other file in its folder is deleted, so only the
        // latest shared image stays on disk.
        val shareFile = PathManager.getInstance().getScreenshotFile("screenshot")
        FileUtil.deleteFilesExcept(PathManager.getInstance().screenshotParentFile, shareFile)
        CaptureUtils.saveToFile(bitmap, shareFile.absolutePath)
            .compose(bindUntilEvent())
            .subscribe({
                // createImageShareUri may return null if the file is missing or the provider
                // fails; openSystemShare treats that as a failure.
                openSystemShare(content, createImageShareUri(shareFile))
            }, {
                onSaveImageFailed(it)
            })
    }

    private fun openSystemShare(content: String?, imageUri: Uri?) {
        if (imageUri == null) {
            onSaveImageFailed()
            return
        }

        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                // The read grant lets the receiving app open the provider URI; NEW_TASK allows the
                // start from a context that may not be an activity.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(Intent.EXTRA_STREAM, imageUri)
                if (!content.isNullOrEmpty()) {
                    putExtra(Intent.EXTRA_TEXT, content)
                }
            }
            // Non-empty share text is also put on the clipboard before the chooser opens.
            copyShareTextToClipboardAndNotify(content)
            // The wait is armed before startActivity so that the stop caused by the chooser is
            // seen by the lifecycle callback.
            markWaitingThirdShareReturn()
            context.startActivity(Intent.createChooser(intent, ""))
            reportSocialShareFlowEvent(EVENT_ACTION_SYSTEM_PANEL_SHOW)
            isSavingImage = false
            Loading.dismiss(context)
        } catch (error: Exception) {
            onSaveImageFailed(error)
        }
    }

    private fun createImageShareUri(file: File): Uri? {
        if (!file.exists()) {
            return null
        }
        return runCatching {
            // The file provider authority is the package name plus ".fileprovider"; any exception
            // becomes null.
            FileUtil.createUri(file, "${context.packageName}.fileprovider")
        }.getOrNull()
    }

    private fun shareScreenRecordingToOtherApp() {
        // Set before the permission prompt; the denied and settings-return callbacks clear it
        // again.
        isSavingImage = true
        PermissionProxy.with(context as Activity, object : PermissionProxyListener {
            override fun onGranted() {
                requestScreenRecordingThirdShareContent()
            }

            override fun onDenied(permissions: List<String>, deniedForever: Boolean) {
                isSavingImage = false
            }

            override fun onSettingBack() {
                isSavingImage = false
            }
        })
            .title(context.getString(R.string.second_application_popup_title))
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).needGoSetting(true).start()
    }

    private fun requestScreenRecordingThirdShareContent() {
        Loading.showLoading(context)
        mainThread(mApi.screenShotShareSaveImage(ACTION_RECORDING_THIRD_SHARE, payload.analyticsScene))
            .compose(bindUntilEvent())
            .subscribe({ data ->
                isSavingImage = false
                Loading.dismiss(context)
                mRLink = data?.r_url
                pendingVideoShareContent = data?.content
                openVideoSelector()
            }, {
                onSaveImageFailed(it)
            })
    }

    private fun openVideoSelector() {
        // The picked video comes back through onActivityResult with REQUEST_CODE_SELECT_VIDEO.
        MatisseHelper.openForSelectWithVideo(
            context as Activity,
            REQUEST_CODE_SELECT_VIDEO,
            null,
            MatisseActivity::class.java
        )
    }

    private fun openSystemVideoShare(content: String?, media: LocalMedia) {
        try {
            // An unresolvable video ends in the generic failure path, leaving
            // pendingVideoShareContent unchanged.
            val videoUri = createVideoShareUri(media) ?: run {
                onSaveImageFailed()
                return
            }
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(Intent.EXTRA_STREAM, videoUri)
                if (!content.isNullOrEmpty()) {
                    putExtra(Intent.EXTRA_TEXT, content)
                }
            }
            copyShareTextToClipboardAndNotify(content)
            markWaitingThirdShareReturn()
            context.startActivity(Intent.createChooser(intent, ""))
            reportSocialShareFlowEvent(EVENT_ACTION_SYSTEM_PANEL_SHOW)
            // Cleared only after the chooser starts. isSavingImage was already cleared before the
            // picker opened.
            pendingVideoShareContent = null
        } catch (error: Exception) {
            onSaveImageFailed(error)
        }
    }

    private fun markWaitingThirdShareReturn() {
        // Also resets the stop flag, so a stop from before this launch cannot count.
        thirdShareLaunchTime = System.currentTimeMillis()
        thirdShareActivityStopped = false
    }

    private fun resetThirdShareReturnState() {
        thirdShareLaunchTime = null
        thirdShareActivityStopped = false
    }

    private fun openRafflePage() {
        reportSocialShareFlowEvent(EVENT_ACTION_RETURN_APP)
        // The return event is always reported, but the raffle only opens when the chance count is
        // positive and a link exists.
        val lNum = shareData?.l_num ?: 0
        if (lNum <= 0 || mRLink.isNullOrEmpty()) {
            return
        }
        // Role and action type are passed to the opened page as JSON.
        val jsonDate = JSONObject().apply {
            put("role", LiveConfig.getLiveConfig().role)
            put("action_type", payload.eventType.toAnalyticsActionType())
        }
        HiyaBase.openActivityByUrl(context, mRLink, null, null, jsonDate, false)
        dismiss()
    }

    private fun reportSharePopupEvent(action: String) {
        context.liveEvent(
            action,
            EVENT_OTYPE_SCREENSHOT_SHARE_POPUP,
            buildBaseEventData()
        )
    }

    private fun reportSocialShareFlowEvent(action: String) {
        context.liveEvent(
            action,
            EVENT_OTYPE_SOCIAL_SHARE_FLOW,
            buildBaseEventData()
        )
    }

    private fun buildBaseEventData(): HashMap<String, Any?> {
        // Common fields for both event types, read from the payload when each event is sent.
        return hashMapOf(
            "mid" to HiyaBase.mid,
            "role" to LiveConfig.getLiveConfig().role,
            "scene" to payload.analyticsScene,
            "action_type" to payload.eventType.toAnalyticsActionType()
        )
    }

    private fun CaptureShareEventType.toAnalyticsActionType(): String {
        return when (this) {
            CaptureShareEventType.SCREENSHOT -> "screenshot"
            CaptureShareEventType.SCREEN_RECORDING -> "record"
        }
    }

    private fun copyShareTextToClipboardAndNotify(content: String?) {
        if (content.isNullOrEmpty()) {
            return
        }
        // A copy failure is swallowed, and no toast is shown for it.
        runCatching {
            TBUtils.copyTxt(content, StringProtoUtil.getString("md5_730e526cc0b889c7e802868890050447"))
        }
    }

    /**
     * Tried in order: a content URI string is used as it is, then a positive media id gives a
     * MediaStore video URI (id 42 gives EXTERNAL_CONTENT_URI/42), then a file-provider URI if the
     * file exists; otherwise null.
     */
    private fun createVideoShareUri(media: LocalMedia): Uri? {
        val path = media.path ?: return null
        if (path.startsWith("content://")) {
            return Uri.parse(path)
        }
        if (media.mediaID > 0) {
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.mediaID)
        }
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        return runCatching {
            FileUtil.createUri(file, "${context.packageName}.fileprovider")
        }.getOrNull()
    }

}
