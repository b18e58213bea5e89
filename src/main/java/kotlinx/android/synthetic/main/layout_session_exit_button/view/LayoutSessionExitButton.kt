/*
 * Mirrors the exit-button properties on any View, looking each id up under that view through
 * KaceViewUtils.findViewById on every read.
 */
package kotlinx.android.synthetic.main.layout_session_exit_button.view

import android.view.View
import android.widget.ImageView
import com.global.live.app.R
import com.global.live.ui.chat.view.SessionExitButtonView
import com.kanyun.kace.KaceViewUtils

val View.ll_exit_btn: SessionExitButtonView
    get() = KaceViewUtils.findViewById(this, R.id.ll_exit_btn, SessionExitButtonView::class.java)
val View.iv_profile: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_profile, ImageView::class.java)
