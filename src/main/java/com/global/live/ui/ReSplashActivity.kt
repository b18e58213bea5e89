package com.global.live.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.global.base.HiyaBase
import com.global.live.app.R
import com.global.live.ui.live.utils.SplashUtils
import com.global.live.ui.live.view.SplashView

/**
 * The splash shown again when the app comes back after a long time in the background: it plays
 * the splash once more, then closes (opening the splash's link, if it was tapped), leaving the
 * main screen as it was.
 */
class ReSplashActivity : AppCompatActivity(), SplashView.OnSplashEnd {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, ReSplashActivity::class.java))
        }
    }

    private var splashView: SplashView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val splashJson = SplashUtils.getSplashJson()
        if (splashJson == null) {
            finish()
            return
        }
        splashView = findViewById<SplashView>(R.id.splashView)?.also {
            it.onSplashEnd = this
            it.showSplash(splashJson)
        }
    }

    override fun onSplashEnd(scheme: String?) {
        if (!scheme.isNullOrEmpty()) {
            HiyaBase.openActivityByUrl(this, scheme)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        splashView?.destroy()
    }
}
