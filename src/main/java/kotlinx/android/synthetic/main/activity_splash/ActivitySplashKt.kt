/*
 * Exposes the layout's single SplashView as a property on Activity and androidx Fragment. The
 * property is resolved through findViewByIdCached with the com.global.live.R id after the receiver
 * is cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.splashView: com.global.live.ui.live.view.SplashView
    get() = findViewByIdCached(this, com.global.live.R.id.splashView, com.global.live.ui.live.view.SplashView::class.java)

public val Activity.splashView: com.global.live.ui.live.view.SplashView
    get() = (this as AndroidExtensionsBase).splashView

public val Fragment.splashView: com.global.live.ui.live.view.SplashView
    get() = (this as AndroidExtensionsBase).splashView
