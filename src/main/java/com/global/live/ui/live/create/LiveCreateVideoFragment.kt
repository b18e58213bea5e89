/*
 * Sets up a host's video broadcast. It runs a camera preview through a LiveVideoHostController and
 * collects the title, tag, cover, announcement, mode, password and quality choices. When the host
 * taps go-live, it either sends them to face verification or opens an existing or newly created
 * video room. setCreateInfo seeds the selection fields, renderCreateInfo draws them whenever a
 * view exists, the bottom sheets overwrite them, and startVideoRoom packs them into the room
 * request. The controller is created only after camera permission is granted, paused in onPause,
 * and released in onDestroyView unless it was handed to LiveVideoModel when the room opened.
 */
package com.global.live.ui.live.create

import android.Manifest
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.LiveCreateRoomInfoJson
import com.global.base.json.live.LiveCreateVideoInfoJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.VideoCreateJson
import com.global.base.utils.ActivityUtils
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.base.utils.setMargin
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseFragment
import com.global.live.faceverify.AliFaceVerifyActivity
import com.global.live.room.databinding.FragmentCreateLiveVideoBinding
import com.global.live.room.databinding.ItemCreateLiveToolBinding
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.agora.LiveVideoHostController
import com.global.live.ui.live.agora.LiveVideoListener
import com.global.live.ui.live.agora.LiveVideoModel
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.live.ui.live.agora.LiveVideoQualityStore
import com.global.live.ui.live.beauty.LiveBeautyManager
import com.global.live.ui.live.beauty.view.TEBeautyPanelSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.LiveRoomSwitchManager
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import com.solvevio.util.AndroidPlatformUtil

class LiveCreateVideoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may arrive later read
     * this field directly instead of binding.
     */
    private var _binding: FragmentCreateLiveVideoBinding? = null
    /**
     * Throws if read outside the view lifecycle, so only synchronous view code uses it.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * The selection fields below are seeded by setCreateInfo, changed by the sheets and tag chips,
     * and read together by startVideoRoom.
     */
    private var createInfo: LiveCreateRoomInfoJson? = null
    private var videoInfo: LiveCreateVideoInfoJson? = null
    private var selectedTagId: Int? = null
    private var selectedCoverUrl: String? = null
    private var announcementTitle: String? = null
    private var announcementContent: String? = null
    private var selectedModeId: Long? = null
    private var selectedPassword: String? = null
    /**
     * Readable from outside but written only by setCreateInfo and the cover upload callback.
     */
    var selectedCoverId: Long? = null
        private set
    /**
     * Null until the first preview starts, and set back to null once it is released or handed off.
     */
    private var videoController: LiveVideoHostController? = null
    /**
     * Stays true for the life of this fragment instance, so onResume prompts for camera permission
     * at most once and does not loop after a denial.
     */
    private var cameraPermissionRequested = false
    /**
     * Captured when go-live is tapped and saved as the stored quality only after the room actually
     * opens.
     */
    private var goLiveQuality: LiveVideoConfig.Quality? = null
    /**
     * The result only shows a success dialog; the room is not opened from here, so the host taps
     * go-live again after verifying.
     */
    private val faceVerifyLauncher =
        registerForActivityResult(AliFaceVerifyActivity.Contract()) { result ->
            activity?.let { AliFaceVerifyActivity.showSuccessDialog(it, result) }
        }

    /**
     * Lazy, so the helper is built on first use by either selectCover or onActivityResult; the
     * callback uses _binding because an upload may finish after the view is gone.
     */
    private val coverUploadHelper by lazy {
        LiveCreateCoverUploadHelper(this) { coverId, coverUrl ->
            selectedCoverId = coverId
            selectedCoverUrl = coverUrl
            _binding?.ivVideoCover?.glideLoad(
                coverUrl,
                R.drawable.icon_placeholder_white_square,
                RoundedCorners(8.getDpInt())
            )
        }
    }

    /**
     * Of these callbacks only onFatalError has a visible effect: the message is shown as a short
     * centered toast.
     */
    private val videoListener = object : LiveVideoListener {
        override fun onNetworkStateChanged(state: LiveVideoNetworkState) {
        }

        override fun onFatalError(message: String) {
            message?.let { ToastUtil.showLENGTH_SHORT_CENTER(it) }
        }

        override fun onFirstVideoFrame() {
        }

        override fun onVideoUnavailable() {
        }

        override fun onAnchorNetworkReconnecting(reconnecting: Boolean) {
            super.onAnchorNetworkReconnecting(reconnecting)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment framework attaches the returned root
        // itself.
        _binding = FragmentCreateLiveVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the bottom two corners are rounded by 8dp.
        binding.tvCoverShadow.background = GradientDrawable().apply {
            val r = 8.getDp()
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            setColor(ColorUtils.parseColor("#4D000000"))
        }
        // Draws any info given through setCreateInfo before the view existed.
        renderCreateInfo()
        binding.ivVideoBack.setOnClickListener { activity?.finish() }
        // The leading single space is replaced by a 20dp centered icon span, followed by a space
        // and the label text.
        binding.btnGoLive.text =
            " ".setSpan(
                GlideImageSpan(binding.btnGoLive, R.drawable.ic_create_live)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(20.getDpInt(), 20.getDpInt())
            ).addSpan(" ${getString(R.string.md5_2f8e0ee5d371c047a694f00ed1790674)}")
        binding.btnGoLive.setOnClickListener {
            reportLiveEvent("start_click")
            // Read before onGoLiveClick so that the quality shown at tap time is what gets
            // persisted on success.
            goLiveQuality = videoController?.getConfig()?.quality
            onGoLiveClick()
        }
        binding.coverPreview.setOnClickListener {
            // Sheets are opened only while the host activity is alive; otherwise the tap does
            // nothing.
            activity?.takeIf { !ActivityUtils.isDestroy(it) }?.let {
                LiveCreateCoverSheet(it, selectedCoverUrl) {
                    coverUploadHelper.selectCover()
                }.showOption()
            }
        }
        binding.rowVideoAnnouncement.setOnClickListener {
            activity?.takeIf { !ActivityUtils.isDestroy(it) }?.let {
                LiveCreateAnnouncementSheet(
                    it,
                    announcementTitle,
                    announcementContent
                ) { title, content ->
                    announcementTitle = title
                    announcementContent = content
                    // Only the title is shown on the row; the content stays in announcementContent
                    // for the room request.
                    binding.tvVideoAnnouncement.text = announcementTitle
                }.showOption()
            }
        }
        binding.ivVideoEdit.setOnClickListener {
            AndroidPlatformUtil.showSoftInput(binding.etVideoTitle, requireContext())
            // Moves the cursor to the end of the existing title so typing appends to it.
            binding.etVideoTitle.setSelection(binding.etVideoTitle.text.length)
        }
        // The top row holds mirror and flip, and the bottom row holds beauty, filter, sticker and
        // more; order in each list is display order.
        addTools(
            binding.topTools, listOf(
                ToolItem(
                    getString(R.string.md5_fb2735a7f89892935db27497b2aac5c9),
                    R.drawable.ic_live_mirror,
                    ::onMirrorImageClick
                ),
                ToolItem(
                    getString(R.string.md5_132814ccaa15c0b2757c297652b239e4),
                    R.drawable.ic_live_filp,
                    ::onFlipClick
                )
            )
        )
        addTools(
            binding.bottomTools, listOf(
                ToolItem(
                    getString(R.string.md5_2b6e042943676c98bebd3926f3ac0e3e),
                    R.drawable.ic_live_beauty,
                    ::onEnhancementClick
                ),
                ToolItem(
                    getString(R.string.md5_6c88969e004dd25961f128dfb3682601),
                    R.drawable.ic_live_filter,
                    ::onFilterClick
                ),
                ToolItem(
                    getString(R.string.md5_3c70910816c940d71effecfbfb7430cb),
                    R.drawable.ic_live_sticker,
                    ::onStickerClick
                ),
                ToolItem(
                    getString(R.string.md5_618e2f4a19c72d24f7878bea0f202a91),
                    R.drawable.ic_live_more,
                    ::onMoreClick
                )
            )
        )
    }

    /**
     * Each item is inflated without attaching, given a 12dp margin and then appended, so icons
     * appear in list order.
     */
    private fun addTools(container: LinearLayout, tools: List<ToolItem>) {
        tools.forEach { toolItem ->
            val itemBinding = ItemCreateLiveToolBinding.inflate(layoutInflater, container, false)
            itemBinding.tvToolName.text = toolItem.label
            itemBinding.ivPic.setImageResource(toolItem.iconRes)
            itemBinding.root.setMargin(12.getDpInt())
            itemBinding.root.setOnClickListener { toolItem.onClick.invoke() }
            container.addView(itemBinding.root)
        }
    }

    /**
     * Passes true whenever the current mode is anything other than ENABLE, so ENABLE toggles off
     * and any other mode toggles on; does nothing before the preview exists.
     */
    private fun onMirrorImageClick() {
        videoController?.let {
            val currentMirrorMode = it.getConfig().mirrorMode
            it.setVideoMirror(currentMirrorMode != LiveVideoConfig.MirrorMode.ENABLE)
        }
    }

    private fun onFlipClick() {
        // Requests the opposite of the current facing, e.g. frontCamera true gives
        // switchCamera(false); with no controller the call is skipped.
        videoController?.switchCamera(!(videoController?.getConfig()?.frontCamera ?: true))
    }

    private fun onEnhancementClick() {
        showBeautyPanel(TEBeautyPanelSheet.PanelType.BEAUTY)
    }

    private fun onFilterClick() {
        showBeautyPanel(TEBeautyPanelSheet.PanelType.FILTER)
    }

    private fun onStickerClick() {
        showBeautyPanel(TEBeautyPanelSheet.PanelType.STICKER)
    }

    /**
     * Actions are hidden only when showPanel reports the panel was shown, and the callback passed
     * to it restores them.
     */
    private fun showBeautyPanel(panelType: TEBeautyPanelSheet.PanelType) {
        val hostActivity = activity?.takeIf { !ActivityUtils.isDestroy(it) } ?: return
        val showed = LiveBeautyManager.showPanel(hostActivity, panelType) {
            setLiveActionsVisible(true)
        }
        if (showed) {
            setLiveActionsVisible(false)
        }
    }

    private fun setLiveActionsVisible(visible: Boolean) {
        val targetBinding = _binding ?: return
        // INVISIBLE rather than GONE keeps their layout space, so surrounding views do not shift
        // while a panel is open.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        targetBinding.liveActions.visibility = visibility
        targetBinding.btnGoLive.visibility = visibility
    }

    private fun onMoreClick() {
        val hostActivity = activity?.takeIf { !ActivityUtils.isDestroy(it) } ?: return
        // The sheet is seeded with the live controller's quality, or with the stored default when
        // no preview exists yet.
        val controller = videoController
        val modeId = selectedModeId
        val password = selectedPassword
        LiveCreateMoreSheet(
            modeId,
            password,
            videoInfo?.modes,
            hostActivity,
            controller?.getConfig()?.quality ?: LiveVideoQualityStore.get(true)
        ) { modeId, password, quality ->
            selectedModeId = modeId
            selectedPassword = password
            controller?.setVideoQuality(quality)
        }.showOption()
    }

    /**
     * May be called before or after the view exists; a null info clears tag, cover and
     * announcement, while the mode always comes from videoInfo.
     */
    fun setCreateInfo(info: LiveCreateRoomInfoJson?, videoInfo: LiveCreateVideoInfoJson) {
        this.createInfo = info
        this.videoInfo = videoInfo
        this.selectedTagId = info?.tag?.id
        this.selectedCoverUrl = info?.cover
        this.selectedCoverId = info?.cover_id
        this.announcementTitle = info?.announcement_title
        this.announcementContent = info?.announcement
        this.selectedModeId = videoInfo.mode_id
        // Before the view exists, onViewCreated renders instead.
        if (_binding != null) {
            renderCreateInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from sheets, pickers and settings.
        reportLiveEvent("entry_show")
        val hostActivity = activity ?: return
        // With camera permission the preview starts or resumes; without it, the request is made
        // only if it has not been made before.
        if (PermissionProxy.hasPermissions(
                hostActivity,
                Manifest.permission.CAMERA
            )
        ) {
            startCameraPreview()
        } else if (!cameraPermissionRequested) {
            requestCameraPermission()
        }
    }

    override fun onPause() {
        // The preview is paused before the base class pauses so that capture stops while the
        // fragment is not visible.
        videoController?.pauseVideo()
        super.onPause()
    }

    private fun requestCameraPermission() {
        // Set before the prompt so a resume triggered while the dialog is dismissed does not
        // request again.
        cameraPermissionRequested = true
        val lis = object : PermissionProxyListener {
            override fun onGranted() {
                // The result can arrive after the fragment has left the resumed state; the preview
                // then starts on the next onResume.
                if (isResumed) {
                    startCameraPreview()
                }
            }

            override fun onDenied(permissions: List<String>, cancel: Boolean) {
                val hostActivity = activity ?: return
                // The request covers camera and microphone, so a denial may concern only the
                // microphone; camera is rechecked and the preview still starts if it was granted.
                if (!PermissionProxy.hasPermissions(
                        hostActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    ToastUtil.showLENGTH_SHORT("需要相机权限才能预览直播画面")
                    return
                }
                if (isResumed) {
                    startCameraPreview()
                }
            }

            // Runs when the user returns from system settings; the preview starts only if camera
            // was granted there and the fragment is resumed.
            override fun onSettingBack() {
                val hostActivity = activity ?: return
                if (PermissionProxy.hasPermissions(
                        hostActivity,
                        Manifest.permission.CAMERA
                    ) && isResumed
                ) {
                    startCameraPreview()
                }
            }
        }
        // Camera and audio are requested together, and needGoSetting lets the proxy direct the
        // user to system settings after a denial.
        PermissionProxy.with(
            this,
            lis
        )
            .title(getString(R.string.second_application_popup_title))
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .needGoSetting(true)
            .start()
    }

    private fun startCameraPreview() {
        val targetBinding = _binding ?: return
        // An existing controller is reused, which is how the preview resumes after onPause.
        videoController?.let {
            it.startPreview()
            return
        }
        val context = context ?: return
        // A first preview always uses the front camera, the stored quality and mirroring on.
        val controller = LiveVideoModel.getInstance().createHostController(
            context = context,
            config = LiveVideoConfig(
                frontCamera = true,
                quality = LiveVideoQualityStore.get(true),
                mirrorMode = LiveVideoConfig.MirrorMode.ENABLE
            )
        )
        controller.setListener(videoListener)
        videoController = controller
        // The controller's view fills the preview container and is removed again in onDestroyView.
        targetBinding.videoPreviewContainer.addView(
            controller.getView(),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        controller.startPreview()
    }

    private fun renderCreateInfo() {
        val targetBinding = _binding ?: return
        // Cover, title and announcement are drawn only when createInfo is set; they use the
        // selected fields, so user edits survive a redraw.
        createInfo?.let { info ->
            selectedCoverUrl?.let {
                targetBinding.ivVideoCover.glideLoad(
                    it,
                    R.drawable.icon_placeholder_white_square,
                    RoundedCorners(8.getDpInt())
                )
            }
            info.title?.let { targetBinding.etVideoTitle.setText(it) }
            announcementTitle?.let { targetBinding.tvVideoAnnouncement.text = it }
        }
        videoInfo?.let { info ->
            info.cover_tip?.let { targetBinding.tvVideoCoverTip.text = it }
            // Chips are rebuilt from scratch on every call so repeated setCreateInfo calls do not
            // duplicate them.
            targetBinding.tagContainer.removeAllViews()
            val tags = info.tags.orEmpty()
            tags.forEach { tagJson ->
                val id = tagJson.id
                val title = tagJson.name
                val selected = id == selectedTagId
                val tagView = TextView(requireContext()).apply {
                    text = title
                    textSize = 13f
                    setPadding(8.getDpInt(), 3.getDpInt(), 8.getDpInt(), 3.getDpInt())
                    // The id kept in the view tag lets updateTagSelection restyle chips without
                    // the tag list.
                    tag = id
                    updateTagStyle(this, selected)
                    // Tapping selects this chip only; tapping the selected chip again keeps it
                    // selected, because there is no deselect.
                    setOnClickListener {
                        selectedTagId = id
                        updateTagSelection(targetBinding.tagContainer)
                    }
                }
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 6.getDpInt()
                }
                targetBinding.tagContainer.addView(tagView, lp)
            }
        }
    }

    private fun updateTagSelection(container: LinearLayout) {
        for (index in 0 until container.childCount) {
            // Assumes every child is a chip TextView created by renderCreateInfo; any other child
            // type would make the cast throw.
            val child = container.getChildAt(index) as TextView
            // The boxed Int in the tag is compared by equals, so a null selectedTagId matches no
            // chip.
            updateTagStyle(child, child.tag == selectedTagId)
        }
    }

    private fun updateTagStyle(tagView: TextView, selected: Boolean) {
        tagView.isSelected = selected
        tagView.setTextColor(
            if (selected) ColorUtils.parseColor("#FFFFFF")
            else ColorUtils.parseColor("#99FFFFFF")
        )
        tagView.background = GradientDrawable().apply {
            // A 99dp radius exceeds half the chip height, producing pill-shaped ends.
            cornerRadius = 99.getDp()
            setColor(ColorUtils.parseColor("#4D000000"))
            setStroke(
                1.getDpInt(),
                if (selected) ColorUtils.parseColor("#FFFFFF") else ColorUtils.parseColor("#4DFFFFFF")
            )
        }
    }

    /**
     * The result key is added only when given, so the bare tap and the later "success" report for
     * start_click are told apart.
     */
    private fun reportLiveEvent(otype: String, result: String? = null) {
        liveEvent(
            action = "video_live",
            otype = otype,
            data = hashMapOf(
                "mid" to HiyaBase.getMid(),
                "union_id" to LiveConfig.getLiveConfig().union_id,
                "page_name" to "live_entry"
            ).apply {
                if (result != null) {
                    put("result", result)
                }
            }
        )
    }

    private fun onGoLiveClick() {
        // Only an explicit true skips verification; null or false both launch face verification.
        if (LiveConfig.getLiveConfig().video_face_passed == true) {
            openVideoRoom()
        } else {
            faceVerifyLauncher.launch(Unit)
        }
    }

    private fun openVideoRoom() {
        // videoInfo's id wins over the globally cached one; 0 means neither is known and a room
        // must be created.
        val roomId =
            videoInfo?.video_room_id ?: LiveConfig.getLiveConfig().video_room_id ?: 0L
        if (roomId > 0) {
            startVideoRoom(roomId)
            return
        }
        // bindUntilEvent ties the request to the lifecycle, and results are handled on the main
        // thread.
        RoomApi().videoCreate()
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ it: VideoCreateJson ->
                val id = it.video_room_id ?: 0L
                // The new id is cached in the global config so the next attempt reuses it; a
                // non-positive id is dropped without feedback.
                if (id > 0) {
                    LiveConfig.getLiveConfig().video_room_id = id
                    startVideoRoom(id)
                }
            }, {
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    private fun startVideoRoom(videoRoomId: Long) {
        // A blank title becomes null, e.g. "  " trims to "" and is sent as null.
        val title = _binding?.etVideoTitle?.text?.toString()?.trim().orEmpty().ifEmpty { null }
        LiveRoomSwitchManager.openVideoRoom(
            context = activity,
            videoRoomId = videoRoomId,
            roomInfoJSON = RoomApi().buildVideoRoomInfoParams(
                password = selectedPassword, modeId = selectedModeId,
                title = title, tagId = selectedTagId, coverId = selectedCoverId,
                coverUrl = selectedCoverUrl, announcementTitle = announcementTitle,
                announcement = announcementContent, autoPopup = createInfo?.auto_popup?.toInt()
            ),
            publish_quality = if (videoController?.getConfig()?.quality == LiveVideoConfig.Quality.HD) 0 else 1,
            onCloseCreateActivity = {
                LiveVideoModel.getInstance().savePreviewController(videoController)
                videoController = null
                reportLiveEvent("start_click", "success")
                goLiveQuality?.let { LiveVideoQualityStore.save(true, it) }
                activity?.takeIf { !ActivityUtils.isDestroy(it) }?.finish()
            },
            onFailCallback = {
                onStartVideoRoomFailed(it)
            }
        )
    }

    internal fun onStartVideoRoomFailed(detail: RoomDetailJson?) {
        // Only fail_code 2 is handled here; other failures produce no UI from this method.
        if (detail != null && detail.fail_code == 2) {
            activity?.takeIf { !ActivityUtils.isDestroy(it) }?.apply {
                // The dialog cannot be cancelled and has no cancel button, so confirming is the
                // only way out: it turns off the video-live flag and finishes the activity.
                GLAlertDialog.Builder(this)
                    .setMessage(detail.fail_msg)
                    .setCancelable(false)
                    .setCancelVisibility(View.GONE)
                    .setConfirm(R.string.Confirm) {
                        LiveConfig.getLiveConfig().video_live_enable = false
                        finish()
                    }
                    .show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the cover helper can handle results from the picker it launched.
        coverUploadHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Removing the preview view first detaches it before the controller is released; after a
        // handoff videoController is null and nothing is released.
        _binding?.videoPreviewContainer?.removeAllViews()
        videoController?.release()
        videoController = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * One tool button: its label, icon and click action, consumed by addTools.
     */
    private data class ToolItem(
        val label: String,
        @DrawableRes val iconRes: Int,
        val onClick: () -> Unit
    )

    companion object {
        /**
         * Takes no arguments; data arrives through setCreateInfo, which may be called before the
         * view is created.
         */
        fun newInstance(): LiveCreateVideoFragment {
            return LiveCreateVideoFragment()
        }
    }
}
