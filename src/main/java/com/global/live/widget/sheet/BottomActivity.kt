package com.global.live.widget.sheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.trello.rxlifecycle.components.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus

/**
 * A screen shown as a bottom sheet: its layout (getLayoutResId) is the sheet's panel, and the
 * screen finishes once the sheet is dismissed (a tap above it, a drag down, or back). It takes the
 * EventBus events of its subclass while it lives.
 */
abstract class BottomActivity : RxAppCompatActivity() {

    val bottomSheet: ZYBottomSheet by lazy {
        object : ZYBottomSheet(this@BottomActivity) {
            override fun onSheetDismiss() {
                finish()
            }
        }
    }

    /** The screen's own layout, inside the sheet. */
    lateinit var contentView: View
        private set

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(this).inflate(getLayoutResId(), null)
        bottomSheet.setContentView(contentView)
        setContentView(bottomSheet)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                bottomSheet.dismiss()
            }
        })
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bottomSheet.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
