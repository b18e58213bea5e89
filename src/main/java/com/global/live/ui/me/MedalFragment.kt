/*
 * Shows medals in a two-column grid and, when one is tapped, fetches its detail and shows it in a
 * bottom sheet. onViewCreated builds the adapter with a tap callback that calls
 * LiveApi.privilegDetail with the medal's task_id. The caller feeds rows in through setData, which
 * also toggles the empty view. newInstance stores the type in the arguments bundle under KEY_TYPE.
 */
package com.global.live.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseFragment
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MedalInfoJson
import com.global.live.ui.me.adapter.MedalAdapter
import com.global.live.ui.me.sheet.MeadlDetailSheet
import com.global.live.widget.EmptyView
import kotlinx.android.synthetic.main.fragment_medal.*

class MedalFragment : BaseFragment() {
    // Set in onViewCreated; setData is ignored before the view exists.
    private lateinit var adapter: MedalAdapter
    var type = 0
    // Created on first use, which is the first medal tap.
    internal val liveApi by lazy { LiveApi() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyView?.setLightStatusBar(false)
        // Each tap requests the medal's detail by task_id; mainThread and bindUntilEvent deliver
        // the result on the main thread, tied to this fragment's lifecycle, and progressSubscribe
        // is given the activity.
        adapter = MedalAdapter(context!!) { medalInfoJson ->

            liveApi.privilegDetail(medalInfoJson.task_id).mainThread()
                .compose(bindUntilEvent())
                .progressSubscribe({
                    // A null detail is ignored; otherwise the sheet is shown and a
                    // show/medal_preview event is logged with the medal name and medal_page as its
                    // source.
                    it?.let { json ->
                        MeadlDetailSheet(activity!!, json).showOption()
                        val params = HashMap<String, Any?>().apply {
                            this["name"] = medalInfoJson.name
                            this["from"]="medal_page"
                        }
                        liveEvent(context!!, "show", "medal_preview", params)
                    }
                }, activity)
        }
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
    }

    override fun isNeedLec(): View {
        return recyclerView
    }


    fun setData(list: List<MedalInfoJson>?) {
        if (!::adapter.isInitialized) return
        adapter.setData(list)
        // Null and empty lists both show the no-data image; the adapter receives the list either
        // way.
        if (list.isNullOrEmpty()) {
            emptyView?.showEmpty(resId = R.drawable.ic_empty_no_data_notifications)
        } else {
            emptyView?.hideEmpty()
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        fun newInstance(type: Int): MedalFragment {
            val f = MedalFragment()
            val b = Bundle()
            b.putInt(KEY_TYPE, type)
            f.arguments = b
            return f
        }

    }
}
