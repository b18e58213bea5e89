/*
 * Shows a non-cancelable centred dialog that reports a face-verification result with a success or
 * failure icon, an optional title and a message. The view binding is created in getView, and the
 * widgets are filled and wired once, when the sheet is first attached to a window. Every button
 * dismisses the sheet and then runs one callback: confirm runs onConfirm, cancel runs onCancel,
 * and the close icon runs whichever callback matches the result.
 */
package com.global.live.faceverify

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.faceverify.databinding.SheetFaceVerifyResultBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class FaceVerifyResultSheet(
    activity: Activity,
    private val success: Boolean,
    private val title: String?,
    private val content: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit = {}
) : BaseCenterSheet(activity), View.OnClickListener {

    private lateinit var binding: SheetFaceVerifyResultBinding

    // Guards initView so that attaching the sheet again does not reset its texts and listeners a
    // second time.
    private var didInitView = false

    override fun getView(): View {
        // binding is only assigned here, so initView, which reads it on attach, depends on getView
        // having run first.
        binding = SheetFaceVerifyResultBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    init {
        // Turned off so the sheet is left through its buttons, which are the paths that run a
        // callback.
        setCancelable(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    private fun initView() {
        if (didInitView) return
        didInitView = true
        binding.ivIcon.setImageResource(if (success) R.drawable.ic_face_verify_result_success else R.drawable.ic_face_verify_result_fail)
        binding.tvTitle.text = title
        // A null or empty title hides the view, so no blank title row is shown.
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        binding.tvContent.text = content
        // On success only the confirm button stays, with 20dp added above it; on failure both
        // buttons stay, with their own labels.
        if (success) {
            binding.tvCancel.isVisible = false
            binding.tvConfirm.setText(R.string.Confirm)
            binding.tvConfirm.setFakeBoldText(1)
            (binding.tvConfirm.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UIUtils.dpToPx(20f)
        } else {
            binding.tvCancel.setText(R.string.md5_991a683c6c3985f4ec5742cf673bcf7d)
            binding.tvConfirm.setText(R.string.md5_f49d33b291b484c665938bf05fcd8364)
        }
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only clicks for which FastClickUtils.isFastClick() returns true are handled; the rest
        // are dropped.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                binding.tvConfirm -> {
                    // The sheet is dismissed before the callback, so it is already closed when the
                    // callback runs.
                    dismiss()
                    onConfirm()
                }
                binding.tvCancel -> {
                    dismiss()
                    onCancel()
                }
                // The close icon counts as confirm after a success and as cancel after a failure.
                binding.ivClose -> {
                    dismiss()
                    if (success) {
                        onConfirm()
                    } else {
                        onCancel()
                    }
                }
            }
        }
    }

}
