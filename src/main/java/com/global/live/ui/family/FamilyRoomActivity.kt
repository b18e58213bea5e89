/*
 * Hosts a FamilyRoomFragment for the family id passed in through open, with a back button and a
 * "Room" title.
 */
package com.global.live.ui.family

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.base.BaseActivity

class FamilyRoomActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_session
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // A missing extra gives 0.
        val family_id = intent.getLongExtra("family_id",0)
        val fragment = FamilyRoomFragment.newInstance(family_id)
        // commitAllowingStateLoss lets the add go through even after state is saved, at the risk
        // of losing it on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment,"")
            .commitAllowingStateLoss()
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.Room)
    }

    companion object{
        /**
         * Passes the id as the "family_id" extra that initView reads back.
         */
        fun open(context: Context, family_id: Long? = null) {
            val intent = Intent(context, FamilyRoomActivity::class.java)
            intent.putExtra("family_id", family_id)
            context.startActivity(intent)
        }
    }
}
