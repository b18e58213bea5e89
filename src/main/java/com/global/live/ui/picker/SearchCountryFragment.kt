/*
 * Filters a list of countries by a case-insensitive piece of their name and shows the matches in a
 * plain list. bindData and bindQueryText each store their input and then run filter, so they can
 * come in either order, even before the view exists. filter always rebuilds the adapter's items
 * from the full data, never from the previous matches. A tap on a row returns that country to the
 * hosting activity.
 */
package com.global.live.ui.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.app.R
import com.global.live.ui.live.net.json.FlagJson

/**
 * The countries whose name holds the query, over SelectCountryActivity's list. Tapping one sets
 * RESULT_OK with the country under "kRegionCode", as the list does, and finishes the screen.
 */
class SearchCountryFragment : Fragment() {

    private var data: List<FlagJson> = emptyList()
    private var queryText: String? = null
    private var recycler: RecyclerView? = null
    private var tvNoResult: TextView? = null
    private val adapter = ResultAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_search_prefecture, container, false)
        recycler = v.findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        tvNoResult = v.findViewById(R.id.tv_no_result)
        return v
    }

    fun bindData(list: List<FlagJson?>?) {
        // Null entries are dropped here, so filter and the rows never meet one; a null list
        // becomes an empty one.
        data = list?.filterNotNull() ?: emptyList()
        filter()
    }

    fun bindQueryText(text: String?) {
        // The query is lowercased once here and each name in filter, so "FR" matches "France".
        queryText = text?.lowercase()
        filter()
    }

    private fun filter() {
        val q = queryText
        // An empty or null query shows every country; a country with a null name never matches a
        // non-empty query.
        adapter.items = if (q.isNullOrEmpty()) data else data.filter { it.country?.lowercase()?.contains(q) == true }
        adapter.notifyDataSetChanged()
        // The no-result text shows only when a real query found nothing; an empty list with no
        // query stays blank.
        tvNoResult?.visibility = if (adapter.items.isEmpty() && !q.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private inner class ResultAdapter : RecyclerView.Adapter<RegionHolder>() {
        var items: List<FlagJson> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionHolder {
            val holder = RegionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_region, parent, false))
            holder.itemView.setOnClickListener {
                // The position is read at tap time because holders are reused; NO_POSITION (-1)
                // gives null through getOrNull and the tap is ignored.
                val country = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
                // A country whose region_code is zero or below is not returned.
                if (country.region_code <= 0) return@setOnClickListener
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("kRegionCode", country))
                activity?.finish()
            }
            return holder
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RegionHolder, position: Int) {
            holder.tv_name.text = items[position].country
        }
    }
}
