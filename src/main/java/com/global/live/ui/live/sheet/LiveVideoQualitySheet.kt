/*
 * A bottom sheet that lets the user choose HD or SD video quality. Tapping an option only changes
 * selectedQuality and redraws the two checkboxes. The choice is passed to onConfirm only when
 * confirm is tapped, and closing the sheet discards it.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.live.room.databinding.SheetEffectLevelBinding
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R

class LiveVideoQualitySheet(
    activity: Activity,
    currentQuality: LiveVideoConfig.Quality,
    private val onConfirm: (LiveVideoConfig.Quality) -> Unit,
) : BaseBottomSheet(activity) {

    /**
     * The init block reads binding, so it relies on getView having run while the base class was
     * being constructed; otherwise the lateinit access throws.
     */
    private lateinit var binding: SheetEffectLevelBinding
    private var selectedQuality = currentQuality

    override fun getView(): View {
        binding = SheetEffectLevelBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    init {
        renderSelection()

        binding.ivClose.setOnClickListener { dismiss() }
        binding.flHd.setOnClickListener {
            selectedQuality = LiveVideoConfig.Quality.HD
            renderSelection()
        }
        binding.flSd.setOnClickListener {
            selectedQuality = LiveVideoConfig.Quality.SD
            renderSelection()
        }
        binding.tvConfirm.setOnClickListener {
            onConfirm(selectedQuality)
            dismiss()
        }
    }

    private fun renderSelection() {
        // Any value other than HD checks the SD box.
        if (selectedQuality == LiveVideoConfig.Quality.HD) {
            binding.ivSelectHd.setImageResource(R.drawable.ic_box_checked)
            binding.ivSelectSd.setImageResource(R.drawable.ic_box_unchecked)
        } else {
            binding.ivSelectHd.setImageResource(R.drawable.ic_box_unchecked)
            binding.ivSelectSd.setImageResource(R.drawable.ic_box_checked)
        }
    }
}
