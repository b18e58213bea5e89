/*
 * Bottom sheet for editing an announcement title and content, with counters showing lengths
 * against 35 and 500. Confirm trims both fields, passes them to onConfirm, then dismisses. While
 * shown it listens for keyboard visibility through SoftInputMonitor and lifts the sheet by the
 * keyboard's height. Dismiss stops the monitor, clears the offset and hides the keyboard.
 */
package com.global.live.ui.live.create

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import com.global.live.room.databinding.SheetLiveCreateAnnouncementBinding
import com.global.live.widget.SoftInputMonitor
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.solvevio.util.AndroidPlatformUtil

/**
 * 创建直播间 – 直播公告底部弹窗
 */
class LiveCreateAnnouncementSheet(
    activity: Activity,
    title: String? = null,
    content: String? = null,
    private val onConfirm: (String, String) -> Unit = { _, _ -> },
) : BaseBottomSheet(activity), SoftInputMonitor.Listener {

    private lateinit var mBinding: SheetLiveCreateAnnouncementBinding

    // This block needs mBinding already assigned by getView, since reading the lateinit field
    // earlier would throw. The starting counters match the watchers, so a title of "Hi" starts at
    // "2/35".
    init {
        mBinding.etTitle.setText(title)
        mBinding.etContent.setText(content)
        mBinding.tvTitleCount.text = "${title?.length ?: 0}/35"
        mBinding.tvContentCount.text = "${content?.length ?: 0}/500"

        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            // Input of only spaces becomes an empty string rather than null.
            val t = mBinding.etTitle.text?.toString()?.trim().orEmpty()
            val c = mBinding.etContent.text?.toString()?.trim().orEmpty()
            onConfirm(t, c)
            dismiss()
        }

        mBinding.etTitle.addTextChangedListener(
            counterWatcher(mBinding.tvTitleCount, 35))
        mBinding.etContent.addTextChangedListener(
            counterWatcher(mBinding.tvContentCount, 500))
    }

    override fun getView(): View {
        mBinding = SheetLiveCreateAnnouncementBinding.inflate(
            LayoutInflater.from(context), this as ViewGroup?, false)
        return mBinding.root
    }

    private fun counterWatcher(counter: TextView, maxLength: Int) =
        CounterTextWatcher(counter, maxLength)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The work is posted for later, so the check skips it if the sheet was detached or
        // dismissed in the meantime; the cursor is then moved to the end of the title.
        post {
            if (isAttachedToWindow && !isDismiss) {
                AndroidPlatformUtil.showSoftInput(mBinding.etTitle, mActivity)
                mBinding.etTitle.setSelection(mBinding.etTitle.text.length)
            }
        }
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        SoftInputMonitor.from(mActivity).startMonitor(this)
        return super.showOption(rootView, isTop, isShowNav)
    }

    override fun onSoftInputVisibilityChanged(visible: Boolean, softInputHeight: Int, statusBarHeight: Int) {
        // With an 800 px keyboard the dialog moves to translationY -800f, and hiding the keyboard
        // returns it to 0.
        mSheetDialog?.translationY = if (visible) -softInputHeight.toFloat() else 0f
    }

    override fun dismiss(animated: Boolean, listener: Animation.AnimationListener?) {
        SoftInputMonitor.from(mActivity).stopMonitor(this)
        mSheetDialog?.translationY = 0f
        AndroidPlatformUtil.hideSoftInput(mActivity)
        super.dismiss(animated, listener)
    }
}
