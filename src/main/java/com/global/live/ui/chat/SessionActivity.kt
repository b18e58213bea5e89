/*
 * Screen that shows a `ChatFragment`, created with `false`, inside `fl_container`; `open` starts
 * it from any context.
 */
package com.global.live.ui.chat

import android.content.Context
import android.content.Intent

import com.global.live.app.R
import com.global.live.base.BaseActivity

class SessionActivity : BaseActivity() {
    companion object {
        fun open(context: Context) {
            val intent = Intent(context, SessionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Adds the fragment only when the container is empty, so a recreated activity keeps its
        // restored fragment and does not get a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, ChatFragment.newInstance(false))
                .commitAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_session

}
