/*
 * Reads the form only when Create is tapped and sends the trimmed name and introduction to
 * FamilyApi.create. When that succeeds, it opens the new family's page with from "create" and
 * finishes itself, so Back from that page does not return to the form.
 */
package com.global.live.ui.family

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.global.live.api.family.FamilyApi
import com.global.live.base.BaseActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.utils.ToastUtil
import com.global.resource.R

/** Creates a family from its name and introduction, then opens it. */
class CreateFamilyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, CreateFamilyActivity::class.java))
        }
    }

    private val familyApi by lazy { FamilyApi() }

    override fun getLayoutResId(): Int = R.layout.activity_create_family

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_create).setOnClickListener { create() }
    }

    private fun create() {
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        // A name made only of spaces is empty after trim. It stops here with a toast, and no
        // request is sent. The introduction may be empty.
        if (name.isEmpty()) {
            ToastUtil.showLENGTH_SHORT(R.string.Please_enter_the_family_name)
            return
        }
        val desc = findViewById<EditText>(R.id.et_desc).text.toString().trim()
        familyApi.create(name, desc, null, null)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ family ->
                FamilyDetailsActivity.open(this, family?.family_id, "create")
                // Finishing after the start removes the form from the back stack.
                finish()
            }, this, true)
    }
}
