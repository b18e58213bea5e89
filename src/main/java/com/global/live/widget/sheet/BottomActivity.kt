package com.global.live.widget.sheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.global.live.base.BaseActivity

/**
 * A screen shown as a bottom sheet: its layout (getLayoutResId) is the sheet's panel, and the
 * screen finishes once the sheet is dismissed (a tap above it, a drag down, or back).
 */
abstract class BottomActivity : BaseActivity() {

    val bottomSheet: ZYBottomSheet by lazy {
        object : ZYBottomSheet(this) {
            override fun onSheetDismiss() {
                finish()
            }
        }
    }

    /** The screen's own layout, inside the sheet. */
    lateinit var contentView: View
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        setBackPressedCallback { bottomSheet.dismiss() }
        bottomSheet.show()
    }

    override fun setContentView(view: View) {
        contentView = view
        bottomSheet.setContentView(view)
        super.setContentView(bottomSheet)
    }

    override fun initView() {}
}
