// Sign-in screen stand-in: the sign-in services it offers (Google, Facebook, TikTok, phone) are not rebuilt, so it shows the login layout and signs no one in.
package com.global.live.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.global.live.app.databinding.ActivityLoginBinding
import com.global.live.base.BaseActivity

class LoginActivity : BaseActivity() {

    override fun getViewBinding(): ViewBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {}

    companion object {
        /** from names the place that asked for the login. */
        @JvmStatic
        fun open(context: Context, from: String?) {
            val intent = Intent(context, LoginActivity::class.java).putExtra("from", from)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
