/*
 * Base activity that applies the app's chosen language to every subclass by wrapping the context
 * passed to attachBaseContext. It also offers an opt-in helper that lets content draw under the
 * system bars.
 */
package com.global.live.ui.live

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.global.base.utils.Language2Util
import com.solvevio.common.base.BaseApplication
import com.solvevio.components.log.Z
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

abstract class FullBaseActivity : AppCompatActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    protected open fun setFullScreenFlag(window: Window?) {
        try {
            // The layout flags are OR-ed into the current ones so other system UI flags survive;
            // when window is null, the assignment is skipped.
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window?.decorView?.systemUiVisibility = window?.decorView?.systemUiVisibility?.or(option)?:0
        } catch (e: Exception) {
            Z.catchException(e)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageWork(newBase))
    }

    //国际化处理
    private fun languageWork(context: Context): Context {
        // Only API 26 and above get the locale override; older versions keep the system locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateResources(context)
        } else {
            context
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    open fun updateResources(context: Context): Context {
        val resources = context.resources
        // With no stored locale, the context is returned unchanged; otherwise the Configuration
        // from the context's resources is changed in place and a new context is built from it.
        val locale =
            Language2Util.getLocale(BaseApplication.getAppContext()) ?: return context
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

}
