/*
 * Loads one language's entries as JSON from TestLanguage.getFanyi, parses them with Gson into
 * TestLanguageJson items and shows them in a list with both refresh and load-more turned off. The
 * title's right button joins each shown item's index and key into lines and shares that text
 * through the system chooser. The companion open() puts the language under the "language" extra
 * that initView reads.
 */
package com.global.live.ui.test

import android.content.Context
import android.content.Intent
import android.view.View
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.test.adapter.TestLanguageAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavidex.test.TestLanguage
import kotlinx.android.synthetic.main.activity_test_language.*

class TestLanguageActivity : BaseActivity() {


    var language: String? = null
    lateinit var adapter:TestLanguageAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_test_language
    }

    override fun initView() {
        // This is null when the activity is started without open(). It is passed to getFanyi
        // unchanged.
        language = intent.getStringExtra("language")
        val gson=Gson()

        adapter= TestLanguageAdapter(this)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        val jsonObject=TestLanguage.getFanyi(this, language)
        // The elvis covers both a null lookup and a null parse result, such as Gson's result for
        // empty input. The adapter always receives a list.
        val datas = jsonObject?.let {
            gson.fromJson<List<TestLanguageJson>?>(
                it,
                object : TypeToken<List<TestLanguageJson>?>() {}.type
            )
        }?:emptyList()
        adapter.setData(datas)

        //分享
        titleView.setRightClickListener(View.OnClickListener {
            // Concatenates one line per adapter item. For example, index 3 with key "a" adds "3
            // a  \n". A null item adds "null   null  \n", because both safe calls yield null and
            // are stringified.
            var str = ""
            for (json in adapter.data) {
                str += json?.index.toString() + "   " + json?.key + "  \n"
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, str)
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
                )
            )
        })
    }

    companion object {
        fun open(context: Context, language: String) {
            val intent = Intent(context, TestLanguageActivity::class.java)
            intent.putExtra("language", language)
            context.startActivity(intent)
        }
    }
}
