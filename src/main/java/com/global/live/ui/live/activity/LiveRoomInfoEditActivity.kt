/*
 * Lets a user edit a live room's cover, name, announcement, seat count and mode, and opens the
 * screens for theme, blocked list and admins. Each time the screen resumes, and on room updates
 * while it is in front, it reads the shared room detail from RoomInstance and copies it into the
 * views. The last applied server values are cached in the c-prefixed fields, so later refreshes do
 * not overwrite unsaved typing, and leaving the screen can be checked against them for unsaved
 * changes. Name and announcement edits are sent only on save, after which the cached values are
 * updated. Seat count changes are sent on tap, and a new cover goes from picker through crop and
 * upload to a room update.
 */
package com.global.live.ui.live.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import com.android.compat.statusbar.StatusBarCompat
import com.android.compat.statusbar.setSystemBarMode
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.example.upload.listener.UploadFinishCallback
import com.global.base.ext.getDp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.BgCoverJson
import com.global.base.json.live.RoomContentJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.RoomMic
import com.global.base.json.live.VideoLeaveJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.upload.Uploader
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.base.BaseParent2Activity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.ActivityLiveRoomInfoEditBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.fillet.FilletTextView
import com.global.resource.R
import com.solvevio.image.crop.Crop
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import com.solvevio.util.AndroidPlatformUtil

import java.io.File

import rx.Observable

/**
 * 直播间编辑
 */
open class LiveRoomInfoEditActivity: BaseParent2Activity(), View.OnClickListener {

    /**
     * Set from the "showSoftInput" intent extra in initRoomAnnounceEdit; when true, the keyboard
     * opens on the announcement title after a delay.
     */
    private var showSoftInput: Boolean = false
    /**
     * Status bar height, used as the top margin of llContent so content starts below the status
     * bar.
     */
    val extraHeight: Int by lazy { StatusBarHeightUtil.getStatusBarHeight(this) }
    /**
     * Limits on characters per field, enforced by the text watchers and shown in the counters as
     * "current/max".
     */
    private val maxRoomNameLength = 35
    private val maxAnnouncementTitleLength = 35
    private val maxAnnouncementContentLength = 500
    /**
     * Created the first time a later background finishes loading, then reused so that each new
     * background fades in over one second.
     */
    var fadeInAnimation: ObjectAnimator? = null
    private val reqCodeSelectPicture: Int = 100
    /**
     * The c-prefixed fields hold the values last applied from the server, which the change checks
     * compare the edited text against.
     */
    private var cCover: String? = null
    private var cRoomTitle: String? = null
    private var cBgCoverInfo: BgCoverJson? = null
    private var cRoomAnnounce: RoomContentJson? = null
    /**
     * Starts at -1, which never matches a computed seat count, so the first setRoomSeats call
     * always paints the seat buttons.
     */
    private var cSeatNum = -1
    /**
     * The picked image, kept from selection through cropping until it is uploaded.
     */
    private var temp: LocalMedia? = null

    private val roomApi: RoomApi by lazy { RoomApi() }

    private lateinit var binding: ActivityLiveRoomInfoEditBinding

    /**
     * Keeps the screen in sync with room updates while it is in front; when it is not, onResume
     * reloads the same detail.
     */
    private val onRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun updateDetail(newsDetailJson: RoomDetailJson) {
            if (isResume) {
                setData(newsDetailJson)
            }
        }

        override fun onFinish(room_id: Long, videoLeave: VideoLeaveJson?, videoRoomInfo: RoomJson?) {
        }
    }

    /**
     * Keeps the binding in the field, because every other method reaches its views through it.
     */
    override fun getViewBinding(): ActivityLiveRoomInfoEditBinding {
        binding = ActivityLiveRoomInfoEditBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        // Back presses go through the unsaved-changes check, so the default back handling runs
        // only when nothing is pending.
        setBackPressedCallback {
            if (!isInterceptFinish()) {
                dispatchBackPressedToDefault()
            }
        }
        binding.run {
            ivBack.setOnClickListener(this@LiveRoomInfoEditActivity)
            tvSave.setOnClickListener(this@LiveRoomInfoEditActivity)
            ivAutoPop.setOnClickListener(this@LiveRoomInfoEditActivity)
            ivAutoPop.isSelected = false
            // The auto-popup switch is shown only when a gala URL is configured; other code checks
            // this visibility to decide whether the switch applies.
            llAutoPop.visibility = if (LiveConfig.liveConfig
                    .web_url_config?.gala_url.isNullOrEmpty()
            ) View.GONE else View.VISIBLE
            // Casting assumes llContent sits directly inside a FrameLayout.
            val topMargin = llContent.layoutParams as FrameLayout.LayoutParams
            topMargin.topMargin = extraHeight
            tvCoverHint.text = getString(R.string.Room_InformationEdit_CoverTips)
            tvThemHint.text = getString(R.string.Room_InformationEdit_Backgrounds_Tips)
        }
        RoomInstance.instance.registerOnChangedListener(onRoomChangedListener)
        binding.llCoverPhoto.setOnClickListener(this)
        binding.llRoomTheme.setOnClickListener(this)
        binding.llRoomBlockedList.setOnClickListener(this)
        binding.llRoomAdmin.setOnClickListener(this)
        initRoomNameEdit()
        initRoomAnnounceEdit()
        initRoomSeats()
        initRoomMode()
        initRoomDec()
        liveEvent(this,
            "Show", "RoomInformationEdit",
            HashMap<String, Any>().apply {
                // Role is 0 for the room owner and 1 for anyone else, the same convention used by
                // every event in this screen.
                this["Role"] = if (RoomInstance.instance.isFangzhu()) 0 else 1
            }
        )
    }

    /**
     * Hides the room decoration entry in video rooms. Otherwise the owner always sees it, and a
     * manager sees it only when admin_modify_room_outfit_right is exactly 0. For example, a
     * manager with a right of 1, or with a missing detail (null, which is not 0), does not see it,
     * and anyone else never does.
     */
    private fun initRoomDec() {
        val hidden = RoomInstance.instance.isVideoRoom || if (RoomInstance.instance.isFangzhu()) {
            false
        } else {
            if (RoomInstance.instance.isManager()) {
                RoomInstance.instance.roomDetailJson?.admin_modify_room_outfit_right != 0
            } else {
                true
            }
        }
        binding.clRoomDec.visibility =
            if (hidden) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Loads the selectable modes once. The title is hidden when the list comes back null or empty,
     * and errors are handled by an empty callback.
     */
    private fun initRoomMode() {
        roomApi.getModeList(RoomInstance.instance.roomId)
            .mainThread().progressSubscribe({
                binding.tvRoomModeTitle.visibility =
                    if (it.list.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.viewRoomMode.setData(it)
            }, this) {
            }
    }

    /**
     * Tapping either the row or the field focuses the field and opens the keyboard through
     * onClick.
     */
    private fun initRoomNameEdit() {
        binding.llRoomName.setOnClickListener(this)
        binding.etRoomName.setOnClickListener(this)

        binding.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Over-long input, for example a 40-character paste, is cut to the first 35
                    // characters. That setText fires this watcher again with 35 characters, and
                    // the nested call updates the counter to "35/35", so returning here skips only
                    // the stale count.
                    if (s.length > maxRoomNameLength) {
                        val newStr = s.subSequence(0, maxRoomNameLength).toString()
                        binding.etRoomName.setText(newStr)
                        binding.etRoomName.setSelection(newStr.length)
                        ToastUtil.showLENGTH_SHORT(getString(R.string.Type_up_to_num_words, maxRoomNameLength.toString()))
                        return
                    }

                    updateRoomNameLengthCount()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initRoomAnnounceEdit() {
        // The intent is read here rather than in onCreate, and this is the only place
        // showSoftInput is set.
        intent?.let {
            showSoftInput = it.getBooleanExtra("showSoftInput", false)
        }
        if (showSoftInput) {
            // Focus and keyboard are set after a 300 ms post, because the view is not ready to
            // take focus while initView is still running.
            binding.llRoomAnnouncementTitle.postDelayed({
                binding.etRoomAnnouncementTitle.isFocusable = true
                binding.etRoomAnnouncementTitle.isFocusableInTouchMode = true
                AndroidPlatformUtil.showSoftInput(binding.etRoomAnnouncementTitle, this)
            }, 300)
        }
        binding.llRoomAnnouncementTitle.setOnClickListener(this)
        binding.etRoomAnnouncementTitle.setOnClickListener(this)
        binding.llRoomAnnouncementContent.setOnClickListener(this)
        binding.etRoomAnnouncementContent.setOnClickListener(this)
        // Adds 20 dp below the focused rect, which the custom field uses to keep the caret clear
        // of the bottom edge.
        binding.etRoomAnnouncementContent.focusedRectExtraBottom = 20.getDp().toInt()
        /**解决etRoomAnnouncementContent滑动问题*/
        binding.etRoomAnnouncementContent.setOnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                // While the content field can scroll, the parent is told not to steal the gesture,
                // and this is released on UP or CANCEL. Returning false lets the EditText still
                // handle the touch itself.
                val action = event.actionMasked
                v.parent?.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
                )
            }
            return@setOnTouchListener false
        }
        binding.etRoomAnnouncementTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Truncation works as in the name watcher, but the counter is updated in the
                    // else branch. The nested call from setText, which is at the limit, takes that
                    // branch.
                    if (s.length > maxAnnouncementTitleLength) {
                        val newStr = s.subSequence(0, maxAnnouncementTitleLength).toString()
                        binding.etRoomAnnouncementTitle.setText(newStr)
                        binding.etRoomAnnouncementTitle.setSelection(newStr.length)
                        ToastUtil.showLENGTH_SHORT(getString(R.string.Type_up_to_num_words, maxAnnouncementTitleLength.toString()))
                    } else {
                        updateRoomAnnounceTitleLengthCount()
                    }
                }
                // Refreshes the auto-popup icon from both fields while keeping the current
                // selection. For example, clearing both fields resets it to the "unable" image and
                // deselects it, and typing again then shows "uncheck".
                if (binding.llAutoPop.visibility == View.VISIBLE) {
                    setAutoPopImage(
                        s?.toString(),
                        binding.etRoomAnnouncementContent.text?.toString(),
                        if (binding.ivAutoPop.isSelected) 1 else 0
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etRoomAnnouncementContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Same truncation rule at 500 characters, followed by the same auto-popup
                    // refresh.
                    if (s.length > maxAnnouncementContentLength) {
                        val newStr = s.subSequence(0, maxAnnouncementContentLength).toString()
                        binding.etRoomAnnouncementContent.setText(newStr)
                        binding.etRoomAnnouncementContent.setSelection(newStr.length)
                        ToastUtil.showLENGTH_SHORT(getString(R.string.Type_up_to_num_words, maxAnnouncementContentLength.toString()))
                    } else {
                        updateRoomAnnounceContentLengthCount()
                    }
                }
                if (binding.llAutoPop.visibility == View.VISIBLE) {
                    setAutoPopImage(
                        binding.etRoomAnnouncementTitle.text?.toString(),
                        s?.toString(),
                        if (binding.ivAutoPop.isSelected) 1 else 0
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun updateRoomNameLengthCount() {
        // Counts the trimmed text from getEditText, so "  ab " shows "2/35", not the raw length.
        binding.tvNameCount.text = "${getEditText(binding.etRoomName).length}/$maxRoomNameLength"
    }

    private fun updateRoomAnnounceTitleLengthCount() {
        binding.tvRoomAnnouncementTitleCount.text = "${getEditText(binding.etRoomAnnouncementTitle).length}/$maxAnnouncementTitleLength"
    }

    private fun updateRoomAnnounceContentLengthCount() {
        binding.tvRoomAnnouncementContentCount.text = "${getEditText(binding.etRoomAnnouncementContent).length}/$maxAnnouncementContentLength"
    }

    /**
     * In video rooms the seat picker is hidden and no listeners are set. Otherwise each child's
     * tag must hold an integer seat count, which is parsed on tap.
     */
    private fun initRoomSeats() {
        if (RoomInstance.instance.isVideoRoom) {
            binding.tvSeatsNumberTitle.visibility = View.GONE
            binding.llSeatsNumber.visibility = View.GONE
            return
        } else {
            binding.tvSeatsNumberTitle.visibility = View.VISIBLE
            binding.llSeatsNumber.visibility = View.VISIBLE
            val count = binding.llSeatsNumber.childCount
            for (i in 0 until count) {
                binding.llSeatsNumber.getChildAt(i).apply {
                    setOnClickListener {
                        val num = tag.toString().toInt()
                        // Tapping the seat count already in use sends no request.
                        if (cSeatNum == num) return@setOnClickListener
                        updateRoomSeats(num)
                    }
                }
            }
        }
    }


    /**
     * Called from onResume and from room updates. Each setter returns early when its value equals
     * the cached one, so typing is only replaced when the server value itself has changed.
     */
    private fun setData(data: RoomDetailJson?) {
        setRoomCover(data?.room_info)
        setThemeBG(data?.room_info?.bg_cover_info)
        setRoomTitle(data?.room_info)
        setRoomAnnounce(data?.anchor_announcements)
        setRoomSeats(data?.mic_room_info)
        setRoomMode(data?.room_info)
        setNewTagVisible(data?.room_outfit_new_tag)

        //视频房才有房间管理，否则全部隐藏
        binding.llRoomManagement.visibility = if (RoomInstance.instance.isVideoRoom) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.llRoomAdmin.visibility = if (RoomInstance.instance.isVideoRoom && RoomInstance.instance.isFangzhu()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setNewTagVisible(roomOutfitNewTag: Boolean?) {
        if (roomOutfitNewTag == true) {
            binding.tvNewTag.visibility = View.VISIBLE
            // Draws the "new" tag as a pill, with a 20 dp corner radius on a solid fill.
            binding.tvNewTag.background = GradientDrawable().apply {
                setColor(ColorUtils.parseColor("#FF4D69"))
                cornerRadius = 20.getDp()
            }

        } else {
            binding.tvNewTag.visibility = View.GONE
        }
    }

    private fun setRoomTitle(data: RoomJson?) {
        // If the server title matches the cached one, the user's current text is kept. A null
        // title clears the cache but leaves the field text as it is.
        if (data?.title == cRoomTitle) return
        cRoomTitle = data?.title
        data?.title?.let {
            binding.etRoomName.setText(it)
        }
        updateRoomNameLengthCount()
        binding.etRoomName.setSelection(getEditText(binding.etRoomName).length)
    }

    private fun setRoomAnnounce(announcement: RoomContentJson? = null) {
        // The auto-popup state is applied before setText, because the text watchers that setText
        // fires read ivAutoPop.isSelected. Done the other way round, they would overwrite the
        // server's auto_popup with the old selection.
        if (announcement == cRoomAnnounce) return
        cRoomAnnounce = announcement
        if (binding.llAutoPop.visibility == View.VISIBLE && announcement != null) {
            setAutoPopImage(
                announcement.title,
                announcement.content,
                announcement.auto_popup
            )
        }
        announcement?.title?.let {
            binding.etRoomAnnouncementTitle.setText(it)
        }
        updateRoomAnnounceTitleLengthCount()
        binding.etRoomAnnouncementTitle.setSelection(getEditText(binding.etRoomAnnouncementTitle).length)
        // Unlike the title, the content is set even when null, which clears the field.
        binding.etRoomAnnouncementContent.setText(announcement?.content)
        updateRoomAnnounceContentLengthCount()
        binding.etRoomAnnouncementContent.setSelection(getEditText(binding.etRoomAnnouncementContent).length)
    }

    /**
     * With both texts null or empty, the switch is disabled and unselected. Otherwise only
     * auto_popup == 1 selects it, so 0, 2 or null all show it unchecked.
     */
    private fun setAutoPopImage(title: String?, content: String?, autoPopup: Int?) {
        if (title.isNullOrEmpty() && content.isNullOrEmpty()) {
            binding.ivAutoPop.isSelected = false
            binding.ivAutoPop.setImageResource(R.drawable.ic_auto_pop_unable)
            return
        }
        if (autoPopup != null) {
            if (autoPopup == 1) {
                binding.ivAutoPop.isSelected = true
                binding.ivAutoPop.setImageResource(R.drawable.ic_auto_pop_check)
            } else {
                binding.ivAutoPop.isSelected = false
                binding.ivAutoPop.setImageResource(R.drawable.ic_auto_pop_uncheck)
            }
        } else {
            binding.ivAutoPop.isSelected = false
            binding.ivAutoPop.setImageResource(R.drawable.ic_auto_pop_uncheck)
        }
    }

    private fun setRoomCover(data: RoomJson?) {
        // A non-empty cover is applied only when it differs from the cached one. With no cover,
        // the owner's low-resolution avatar is shown and the cache stays as it is.
        if (data?.cover != null && data.cover!!.isNotEmpty()) {
            if (cCover == data.cover) {
                return
            }
            cCover = data.cover
            binding.wivRoomIcon.setImageURI(data.cover)
        } else {
            binding.wivRoomIcon.setImageURI(data?.member?.avatar_urls?.lowResolution)
        }
    }

    /**
     * The onSuccess fade-in is attached only when a background was already applied before. As a
     * result, the first background appears without a fade and later ones fade in from alpha 0 to 1
     * over 1000 ms.
     */
    private fun setThemeBG(bgCoverInfo: BgCoverJson?) {
        if (cBgCoverInfo == bgCoverInfo) return
        binding.bgTheme.setBg(bgCoverInfo, R.drawable.ic_room_bg_img_max)
        if (cBgCoverInfo != null && binding.bgTheme.onSuccess == null) {
            binding.bgTheme.onSuccess = {
                fadeInAnimation?.cancel()
                if (fadeInAnimation == null) {
                    fadeInAnimation = ObjectAnimator.ofFloat(binding.bgTheme, "alpha", 0f, 1f).apply {
                        duration = 1000
                    }
                }
                fadeInAnimation?.start()
            }
        }
        cBgCoverInfo = bgCoverInfo
    }

    private fun setRoomMode(data: RoomJson?) {
        data?.let {
            binding.viewRoomMode.setCurrentMode(it.mode_id)
        }
    }

    private fun setRoomSeats(data: RoomMic?) {
        // The server stores max_mic_cnt one below the number of seats shown, which defaults to 8
        // when missing. For example, max_mic_cnt 8 highlights the button tagged "9".
        val num = (data?.max_mic_cnt ?: 8) + 1
        if (cSeatNum == num) return
        cSeatNum = num
        val count = binding.llSeatsNumber.childCount
        for (i in 0 until count) {
            val temp = binding.llSeatsNumber.getChildAt(i)
            // The matching button gets a white_90 fill with CM_1 text, and all others get a
            // black_50 fill with white text. Only FilletTextView children are restyled.
            if (temp.tag.toString().toInt() == num) {
                if (temp is FilletTextView) {
                    (temp as FilletTextView).filletViewModel.fillColor = resources.getColor(R.color.live_white_90)
                    temp.setTextColor(resources.getColor(R.color.CM_1))
                }
            } else {
                if (temp is FilletTextView) {
                    (temp as FilletTextView).filletViewModel.fillColor = resources.getColor(R.color.live_black_50)
                    temp.setTextColor(resources.getColor(R.color.live_white))
                }
            }
        }
    }

    /**
     * Sends the tapped count. On success it writes back cnt - 1, so tapping "9" stores max_mic_cnt
     * 8, and then repaints through setRoomSeats. The event is logged when the request is made,
     * whatever the result.
     */
    private fun updateRoomSeats(cnt: Int) {
        val roomId = RoomInstance.instance.roomId
        roomApi.setMicCount(roomId, cnt, RoomInstance.instance.type ?: 0).mainThread().progressSubscribe({
            // Writing into the shared detail keeps other listeners of RoomInstance consistent with
            // the new count.
            RoomInstance.instance.roomDetailJson?.mic_room_info?.max_mic_cnt = cnt - 1
            setRoomSeats(RoomInstance.instance.roomDetailJson?.mic_room_info)
        }, context = this)
        liveEvent("Change_Set",
            "RoomInformation_MICNum",
            HashMap<String, Any>().apply {
                this["Role"] = if (RoomInstance.instance.isFangzhu()) 0 else 1
                this["Mode"] = "${cnt}_mics"
            }
        )
    }

    /**
     * Compares views by reference against the binding, so the first matching branch wins.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.ivBack -> {
                if (!isInterceptFinish()) {
                    finish()
                }
            }
            v == binding.llCoverPhoto -> {//封面
                openImageSelect(reqCodeSelectPicture)
            }
            v == binding.llRoomBlockedList -> {//封禁列表
                ShutListActivity.open(this)
            }
            v == binding.llRoomAdmin -> {// 管理员
                LiveRoomAdminActivity.open(this, "live_edit")
            }
            v == binding.llRoomTheme -> {//主题
                RoomDecorateSettingActivity.open(this)
            }
            v == binding.llRoomName -> {//房间名
                binding.etRoomName.isFocusable = true
                binding.etRoomName.isFocusableInTouchMode = true
                AndroidPlatformUtil.showSoftInput(binding.etRoomName, this)
            }
            v == binding.llRoomAnnouncementTitle -> {//房间公告：标题
                binding.etRoomAnnouncementTitle.isFocusable = true
                binding.etRoomAnnouncementTitle.isFocusableInTouchMode = true
                AndroidPlatformUtil.showSoftInput(binding.etRoomAnnouncementTitle, this)
            }
            v == binding.llRoomAnnouncementContent -> {//房间公告：内容
                binding.etRoomAnnouncementContent.isFocusable = true
                binding.etRoomAnnouncementContent.isFocusableInTouchMode = true
                AndroidPlatformUtil.showSoftInput(binding.etRoomAnnouncementContent, this)
            }
            v == binding.etRoomName ||
                    v == binding.etRoomAnnouncementTitle ||
                    v == binding.etRoomAnnouncementContent -> {
                // Focusability is switched on only on demand, so the fields do not take focus, or
                // open the keyboard, until tapped.
                v?.isFocusable = true
                v?.isFocusableInTouchMode = true
                AndroidPlatformUtil.showSoftInput(v, this)
            }
            v == binding.tvSave -> {//保存
                saveOperate()
            }
            v == binding.ivAutoPop -> {
                // The switch cannot be toggled while both announcement fields are empty, matching
                // the disabled state set by setAutoPopImage.
                if (binding.etRoomAnnouncementTitle.text?.toString().isNullOrEmpty()
                    && binding.etRoomAnnouncementContent.text?.toString().isNullOrEmpty()
                ) return
                if (binding.ivAutoPop.isSelected) {
                    binding.ivAutoPop.setImageResource(R.drawable.ic_auto_pop_uncheck)
                } else {
                    binding.ivAutoPop.setImageResource(R.drawable.ic_auto_pop_check)
                }
                binding.ivAutoPop.isSelected = !binding.ivAutoPop.isSelected
            }
        }
    }

    /**
     * When there are unsaved name or announcement changes, it shows a dialog and returns true to
     * keep the screen open. Cancel leaves without saving and Save runs saveOperate. Cover and seat
     * changes are applied at once, so they are not part of this check.
     */
    private fun isInterceptFinish(): Boolean {
        return if (isRoomTitleChange() || isAnnounceChange()) {
            GLAlertDialog.Builder(this)
                .setMessage(R.string.You_have_some_content_is_not_saved, R.string.Settings)
                .setCancel(R.string.Hiya_noble_card_cancel) {
                    finish()
                }
                .setConfirm(R.string.Hiya_vip_share_save) {
                    saveOperate()
                }
                .show()
            true
        } else {
            false
        }
    }

    /**
     * Compares the trimmed text with the cached title, where null counts as "". So a field holding
     * only spaces is not a change from an empty title.
     */
    private fun isRoomTitleChange() = getEditText(binding.etRoomName) != (cRoomTitle ?: "")

    private fun isAnnounceChange(): Boolean {
        // cTitle and cContent are true when the text is unchanged. The auto-popup value counts
        // only when its switch is visible; otherwise the cached value is used, so it always
        // matches.
        val cTitle = getEditText(binding.etRoomAnnouncementTitle) == (cRoomAnnounce?.title ?: "")
        val cContent = getEditText(binding.etRoomAnnouncementContent) == (cRoomAnnounce?.content ?: "")
        val cAutoPopup = if (binding.llAutoPop.visibility != View.VISIBLE) {
            cRoomAnnounce?.auto_popup ?: 0
        } else if (binding.ivAutoPop.isSelected) {
            1
        } else {
            0
        }
        val sAutoPopup = cRoomAnnounce?.auto_popup ?: 0
        // For example, with the same title and content but the switch turned on while the cached
        // value is 0, this returns true.
        return !(cTitle && cContent && cAutoPopup == sAutoPopup)
    }

    /**
     * Builds one request per changed part and zips them, so the cached updates and finish run only
     * after every request succeeds. If nothing changed, it just finishes.
     */
    private fun saveOperate() {
        val roomTitleChange = isRoomTitleChange()
        val announceChange = isAnnounceChange()
        if (roomTitleChange || announceChange) {
            val list = arrayListOf<Observable<*>>()
            val updates = arrayListOf<() -> Unit>()
            if (roomTitleChange) {
                val title = getEditText(binding.etRoomName)
                list.add(
                    roomApi.roomUpdate(RoomInstance.instance.roomId ?: 0L
                        , title
                        , null
                        , null
                        , null
                        , null
                        , null
                        , 1)
                )
                // The cached title in the room detail is updated only when the requests succeed.
                updates.add { RoomInstance.instance.roomDetailJson?.room_info?.title = title }
            }
            if (announceChange) {
                val announcementTitle = getEditText(binding.etRoomAnnouncementTitle)
                val announcementContent = getEditText(binding.etRoomAnnouncementContent)
                // Uses the same auto-popup rule as isAnnounceChange, so a hidden switch sends the
                // cached value unchanged.
                val autoPopup = if (binding.llAutoPop.visibility != View.VISIBLE) {
                    cRoomAnnounce?.auto_popup ?: 0
                } else if (binding.ivAutoPop.isSelected) {
                    1
                } else {
                    0
                }
                list.add(
                    roomApi.liveUpdateAnnouncements(
                        RoomInstance.instance.roomId, announcementTitle, announcementContent, autoPopup
                    )
                )
                // The shared room detail is updated once the requests succeed. When cRoomAnnounce
                // is this same object it then holds the new values, so the change checks read
                // as unchanged after saving.
                updates.add {
                    RoomInstance.instance.roomDetailJson?.anchor_announcements?.title = announcementTitle
                    RoomInstance.instance.roomDetailJson?.anchor_announcements?.content = announcementContent
                    RoomInstance.instance.roomDetailJson?.anchor_announcements?.auto_popup = autoPopup
                    setRoomAnnounce(RoomInstance.instance.roomDetailJson?.anchor_announcements) //更新缓存
                }
                liveEvent("Change_Set",
                    "RoomInformation_Announcement",
                    HashMap<String, Any>().apply {
                        this["Role"] = if (RoomInstance.instance.isFangzhu()) 0 else 1
                    }
                )
            }

            // bindUntilEvent drops the result if the activity is torn down first. When a request
            // fails, the screen stays open and the edits are kept.
            Observable.zip(list) {}
                .mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({
                    updates.forEach { it() }
                    finish()
                })
        } else {
            finish()
        }
    }

    /**
     * Trims leading and trailing characters up to and including the space character, so "\t Room
     * \n" becomes "Room". Every length counter and change check goes through this.
     */
    private fun getEditText(editText: EditText) = if (editText.text == null) {
        ""
    } else {
        val editStr = editText.text.toString()
        editStr.trim { it <= ' ' }
    }

    /**
     * Asks for storage and camera permissions, offering to go to settings. Once granted, it opens
     * a picker for a single static image, whose result arrives in onActivityResult.
     */
    fun openImageSelect(requestCodeChoose: Int) {
        PermissionProxy.with(this, object : PermissionProxyListener {
            override fun onGranted() {
                MatisseHelper.openForSingleStaticImageSelect(this@LiveRoomInfoEditActivity, requestCodeChoose, MatisseActivity::class.java)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                // Reports the denied permissions with index 2.
                PermissionEvent.report(index = 2, permissions = permissions)
            }

            override fun onSettingBack() {

            }

        })
            .title(getString(R.string.second_application_popup_title))
            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            .needGoSetting(true)
            .start()
    }

    /**
     * Only RESULT_OK results are passed on to setSelectMedia, and a result code of 96 shows the
     * change-picture toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                setSelectMedia(data, requestCode)
            }
            96 -> {
                ToastUtil.showLENGTH_SHORT(R.string.Change_picture)
            }
        }
    }

    private fun setSelectMedia(data: Intent?, requestCode: Int) {
        if (data == null) {
            return
        }

        when (requestCode) {
            reqCodeSelectPicture -> {
                // Skips media with type 1 and takes the first other item. The break below means at
                // most one image is handled per pick.
                val selectList = MatisseHelper.obtainLocalResult(data)

                for (media in selectList) {
                    if (media.type == 1) {
                        continue
                    }
                    temp = media
                    val imagePath = media.path

                    try {
                        val imageUri = Uri.parse("file://$imagePath")
                        if (imageUri.path != null) {
                            val file = File(imageUri.path!!)
                            // The crop output goes to the app's temporary directory under the
                            // picked file's name, and cropping is started with the screen width
                            // and a 300 by 300 size.
                            val uri = Uri.fromFile(File(AppInstances.getPathManager().tmpFilePath, file.name))
                            if (imageUri.isAbsolute) {
                                val widthPixels = resources.displayMetrics.widthPixels
                                Crop.crop(this, imageUri, uri, widthPixels, resources.getString(R.string.crop_image), 300f, 300f)
                            }
                        }
                    } catch (e: Exception) {
                        // 不支持剪切图片，发送原图
                        sendCoverImageToServer()
                    }

                    break
                }
            }

            // Request code 69 carries the crop result. The stored media's path is switched to the
            // cropped file before it is uploaded.
            69 -> {
                val output = Crop.getOutput(data)
                val imagePath: String? = output?.path

                if (temp != null) {
                    temp!!.path = imagePath
                }
                sendCoverImageToServer()
            }
        }
    }

    /**
     * Shows loading and uploads the single stored media. On success, the first image id becomes
     * the new cover. Both callbacks skip UI work once the activity is destroyed.
     */
    private fun sendCoverImageToServer() {
        if (temp == null) return
        Loading.showLoading(this)
        Uploader("live_cover").upload(arrayListOf(temp!!), "live_cover", null, object : UploadFinishCallback {
            override fun onUploadFinished(
                videIds: MutableList<Long>?,
                imgIds: MutableList<Long>?,
                medias: ArrayList<LocalMedia>?,
            ) {
                if (isActivityDestroyed) {
                    return
                }
                Loading.dismiss(this@LiveRoomInfoEditActivity)
                if (imgIds?.isNotEmpty() == true) {
                    roomCoverUpdate(imgIds[0])
                }
            }

            override fun onUploadFailed(e: Throwable) {
                ToastUtil.showLENGTH_SHORT(e)
                if (isActivityDestroyed) {
                    return
                }
                Loading.dismiss(this@LiveRoomInfoEditActivity)
            }
        })
    }

    /**
     * Does nothing when RoomInstance has no room. The update passes only the cover id, uses an
     * empty success callback, and logs the cover event as soon as the request is made.
     */
    fun roomCoverUpdate(mCoverID: Long? = null) {
        val room = RoomInstance.instance.roomJson ?: return
        roomApi.roomUpdate(room.room_id, null, mCoverID, null, null, null, null, 2)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
            }, context = this)
        liveEvent("Change_Set",
            "RoomInformation_Cover",
            HashMap<String, Any>().apply {
                this["Role"] = if (RoomInstance.instance.isFangzhu()) 0 else 1
            }
        )
    }

    /**
     * Window and status bar flags are set before super.onCreate. The static instance is recorded
     * so that eventBgChange can tell whether this screen is open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT)
        }

        if (isFullScreen()) {
            setFullScreenFlag(window)
        }
        setSystemBarMode(false, false)
        super.onCreate(savedInstanceState)
        instance = this
    }

    override fun onPause() {
        binding.bgTheme.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.bgTheme.onResume()
        super.onResume()
        // The refresh on resume picks up changes made on screens opened from here, such as the
        // theme screen.
        setData(RoomInstance.instance.roomDetailJson)
    }

    /**
     * The listener is unregistered first so no room update reaches the views while they are torn
     * down. Clearing instance stops eventBgChange from logging.
     */
    override fun onDestroy() {
        RoomInstance.instance.unregisterOnChangedListener(onRoomChangedListener)
        super.onDestroy()
        AndroidPlatformUtil.hideSoftInput(this)
        fadeInAnimation?.cancel()
        instance = null
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    companion object {
        private var instance: LiveRoomInfoEditActivity? = null
        fun open(context: Context, showSoftInput: Boolean = false) {
            context.startActivity(Intent(context, LiveRoomInfoEditActivity::class.java).apply {
                putExtra("showSoftInput", showSoftInput)
            })
        }

        /**
         * Logs the background change only while this screen exists, with the same role rule as the
         * other events.
         */
        fun eventBgChange() {
            instance?.let {
                liveEvent("Change_Set",
                    "RoomInformation_Background",
                    HashMap<String, Any>().apply {
                        this["Role"] = if (RoomInstance.instance.isFangzhu()) {
                            0
                        } else {
                            1
                        }
                    }
                )
            }
        }
    }
}
