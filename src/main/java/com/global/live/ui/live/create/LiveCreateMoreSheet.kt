/*
 * Lets the user pick one room mode and one video quality before a video room is created. Each tap
 * only sets selectedMode or selectedQuality and calls render, which repaints every choice from
 * those two fields. Confirm reads the password only for mode 3, then hands the three values to
 * onConfirm and dismisses.
 */
package com.global.live.ui.live.create

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.RoomModeItemJson
import com.global.live.room.databinding.SheetLiveCreateMoreBinding
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.ext.dp
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * 创建视频直播间 – 更多设置: the room mode (one choice per given mode; the lock mode 3 takes a
 * password) and the video quality. Confirm hands (mode id, password or null, quality) back.
 */
class LiveCreateMoreSheet(
    modeId: Long?,
    password: String?,
    modes: List<RoomModeItemJson>?,
    activity: Activity,
    quality: LiveVideoConfig.Quality,
    private val onConfirm: (Long?, String?, LiveVideoConfig.Quality) -> Unit,
) : BaseBottomSheet(activity) {

    /**
     * May be null or an id that no listed mode has; then no mode chip is marked until one is
     * tapped.
     */
    private var selectedMode: Long? = modeId
    private var selectedQuality: LiveVideoConfig.Quality = quality
    private lateinit var mBinding: SheetLiveCreateMoreBinding
    /**
     * Built before init, so init can fill in the given password. The number-password type allows
     * digits only and masks them.
     */
    private val etPassword: EditText = EditText(activity).apply {
        hint = resources.getString(com.global.resource.R.string.live_create_more_password)
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    init {
        etPassword.setText(password)
        // init reads mBinding here, so getView must already have inflated it.
        mBinding.layoutSheetDialog.addView(etPassword)
        // Each chip's tag holds its mode_id, which render compares with selectedMode. Duplicate
        // ids in modes give chips that are marked together.
        modes?.forEach { item ->
            mBinding.llModes.addView(choice(modeName(item.mode_id)) {
                selectedMode = item.mode_id
                render()
            }.apply { tag = item.mode_id })
        }
        // The tags let one click handler and render treat both buttons alike by reading the
        // Quality back from the tag.
        mBinding.tvHd.tag = LiveVideoConfig.Quality.HD
        mBinding.tvHd.text = resources.getString(com.global.resource.R.string.live_create_more_hd)
        mBinding.tvStandard.tag = LiveVideoConfig.Quality.SD
        mBinding.tvStandard.text = resources.getString(com.global.resource.R.string.live_create_more_sd)
        mBinding.tvConfirm.text = resources.getString(com.global.resource.R.string.live_create_more_confirm)
        listOf(mBinding.tvHd, mBinding.tvStandard).forEach { tv ->
            tv.setOnClickListener {
                selectedQuality = tv.tag as LiveVideoConfig.Quality
                render()
            }
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            // With mode 3 and the input " 1234 ", the callback gets "1234". With any other mode it
            // gets null even if the field has text.
            val pwd = if (selectedMode == 3L) etPassword.text?.toString()?.trim() else null
            onConfirm(selectedMode, pwd, selectedQuality)
            dismiss()
        }
        // Paints the start state before the sheet is shown.
        render()
    }

    override fun getView(): View {
        mBinding = SheetLiveCreateMoreBinding.inflate(
            LayoutInflater.from(context), this as ViewGroup?, false)
        return mBinding.root
    }

    private fun choice(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 13f
        setPadding(12.dp.toInt(), 6.dp.toInt(), 12.dp.toInt(), 6.dp.toInt())
        setOnClickListener { onClick() }
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { marginEnd = 8.dp.toInt() }
    }

    private fun render() {
        // Chips compare their Long tag with selectedMode by equals, so a null mode_id matches a
        // null selection.
        for (i in 0 until mBinding.llModes.childCount) {
            (mBinding.llModes.getChildAt(i) as? TextView)?.let { mark(it, it.tag == selectedMode) }
        }
        listOf(mBinding.tvHd, mBinding.tvStandard).forEach { mark(it, it.tag == selectedQuality) }
        // GONE, so the field takes no space unless mode 3 is chosen.
        etPassword.visibility = if (selectedMode == 3L) View.VISIBLE else View.GONE
    }

    private fun mark(child: TextView, on: Boolean) {
        child.setTextColor(if (on) Color.WHITE else Color.parseColor("#FF333333"))
        // Makes a new rounded drawable on each call: purple when selected, grey otherwise.
        child.background = GradientDrawable().apply {
            cornerRadius = 14.dp
            setColor(Color.parseColor(if (on) "#FF7B5CFF" else "#FFEEEEEE"))
        }
    }

    /** The names the room screens show for the modes 0-3. */
    private fun modeName(modeId: Long?): String = resources.getString(
        when (modeId) {
            // Any other id, null included, is named as the public mode.
            1L -> com.global.resource.R.string.friend_mode
            2L -> com.global.resource.R.string.family_mode
            3L -> com.global.resource.R.string.lock_mode
            else -> com.global.resource.R.string.publish_mode
        }
    )
}
