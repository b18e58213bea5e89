/*
 * Supplies the view holders that IndexLayout asks for through IndexableAdapter. A group title gets
 * a padded grey TextView built in code, and an entry gets the item_country layout. IndexLayout
 * picks the create method by row type and then calls the matching bind method with the title or
 * the entry. No state is kept between calls, so each bind looks its views up again.
 */
package com.global.live.ui.picker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.app.R
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.picker.indexablerv.IndexableAdapter
import com.global.live.widget.WebImageView

/** The countries of SelectCountryActivity: a letter row per group, then flag and name per country. */
class CountryAdapter(private val context: Context) : IndexableAdapter<FlagJson>() {

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding is 16dp in pixels: on a screen of density 2 it is 32px at the sides and
            // 16px above and below.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextColor(Color.GRAY)
            textSize = 13f
        }) {}

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)) {}

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String?) {
        (holder.itemView as TextView).text = indexTitle
    }

    /**
     * A null entity still passes null to both views instead of skipping the bind, so a recycled
     * row's name view does not keep the previous country's text.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: FlagJson?) {
        holder.itemView.findViewById<WebImageView>(R.id.wiv_flag).setImageURI(entity?.url)
        holder.itemView.findViewById<TextView>(R.id.tv_country).text = entity?.country
    }
}
