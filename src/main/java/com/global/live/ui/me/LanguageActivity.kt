package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.utils.Language2Util
import com.global.live.app.R
import com.global.live.base.BaseActivity
import java.util.Locale

/**
 * Picks the app's language among those it has texts for; each is named in its own language and
 * the current one is marked. Picking one applies it to the app and closes the screen.
 */
class LanguageActivity : BaseActivity() {

    companion object {
        /**
         * The app's languages: each locale tag with the code Language2Util gives for it (Chinese
         * texts are the traditional ones, under "hk").
         */
        private val LANGUAGES = listOf("en" to "en", "in" to "id", "ar" to "ar", "tr" to "tr", "vi" to "vi",
            "ms" to "ms", "zh-TW" to "hk", "th" to "th", "hi" to "hi")

        fun open(context: Context) {
            context.startActivity(Intent(context, LanguageActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_language

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.language_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val current = Language2Util.getLanguage()
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_language, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val (tag, code) = LANGUAGES[position]
                    val locale = Locale.forLanguageTag(tag)
                    holder.itemView.findViewById<TextView>(R.id.tv_name).text = locale.getDisplayName(locale)
                    holder.itemView.isSelected = code == current
                    holder.itemView.setOnClickListener {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
                        finish()
                    }
                }

                override fun getItemCount(): Int = LANGUAGES.size
            }
        }
    }
}
