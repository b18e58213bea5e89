/*
 * Exposes the exit button view and a profile image of one layout as properties on Activity and
 * Fragment, with ids taken from com.global.live.app.R. Each getter passes the receiver, the id and
 * the expected class to findViewByIdCached, and the public getters first cast their receiver to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.layout_session_exit_button

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.ui.chat.view.SessionExitButtonView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.ll_exit_btn: SessionExitButtonView
	get() = findViewByIdCached(this@ll_exit_btn, R.id.ll_exit_btn, SessionExitButtonView::class.java)
/**
 * SessionExitButtonView is both the class argument and the property type, so keep it in step with
 * the widget the layout declares for ll_exit_btn.
 */
val Activity.ll_exit_btn: SessionExitButtonView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@ll_exit_btn, R.id.ll_exit_btn, SessionExitButtonView::class.java)
val Fragment.ll_exit_btn: SessionExitButtonView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@ll_exit_btn, R.id.ll_exit_btn, SessionExitButtonView::class.java)

private val AndroidExtensionsBase.iv_profile: ImageView
	get() = findViewByIdCached(this@iv_profile, R.id.iv_profile, ImageView::class.java)
val Activity.iv_profile: ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_profile, R.id.iv_profile, ImageView::class.java)
val Fragment.iv_profile: ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_profile, R.id.iv_profile, ImageView::class.java)
