/*
 * Supplies a banner carousel with one of three view holders, chosen by each item's type field.
 * getItemViewType reads the type of the item at the real list position, onCreateHolder inflates
 * the matching layout, and onBindView passes the item only to the task and image holders. The task
 * holder shows a count badge and opens the mission web page taken from LiveConfig. The image
 * holder loads the item's icon and opens the item's own scheme. Both log a click through
 * liveEvent.
 */
package com.global.live.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.live.net.json.UserBannerJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.WebImageView
import com.youth.banner.adapter.BannerAdapter
import org.json.JSONObject

class BannerTaskAdapter(bannerList: List<UserBannerJson>) : BannerAdapter<UserBannerJson,RecyclerView.ViewHolder>(bannerList) {
    /**
     * Inflating needs the parent's context, so a null parent fails at the !! with a
     * NullPointerException before any layout is chosen.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // 7: task entry, 6: image banner, anything else: first charge
        return if (viewType == LiveConstants.BANNER_TYPE_HOME_TASK) {
            BannerTaskHolder(LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_home_task,parent,false))
        } else if (viewType == LiveConstants.BANNER_TYPE_HOME_IMAGE){
            BannerImageHolder(LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_home_image,parent,false))
        } else {
            BannerHolder(LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_first_charge,parent,false))
        }
    }
    override fun getItemViewType(position: Int): Int {
        // The carousel's adapter position can differ from the list index, so getRealPosition maps
        // it back before the item's type is read; that type is what onCreateHolder switches on.
        return getData(getRealPosition(position)).type
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: UserBannerJson?, position: Int, size: Int) {
        if (holder is BannerImageHolder) {
            holder.bind(data)
        }
        if (holder is BannerTaskHolder) {
            holder.bind(data)
        }
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {

        var data: UserBannerJson? = null

        init {
            view.setOnClickListener(View.OnClickListener {
            })
        }

        fun bind(data: UserBannerJson?) {
            this.data = data
        }
    }

    /**
     * 任务入口
     */
    class BannerTaskHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null
        lateinit var wiv_banner: WebImageView
        lateinit var tv_task_count: TextView
        init {
            wiv_banner = view.findViewById(R.id.wiv_banner)
            tv_task_count = view.findViewById(R.id.tv_task_count)
            // Built once per holder and reused on every click, so each task click sends the same
            // from value.
            val jsonObject = JSONObject()
            jsonObject.put("from","homepage")
            view.setOnClickListener (object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The target URL comes from the global web config, not from the bound item, so
                    // every task banner opens the same page.
                    SchemeUtils.openActivityByUrl(view.context, LiveConfig.liveConfig.web_url_config?.user_mission_url, otherInfoJson = jsonObject)
                    itemView.context!!.liveEvent("click", "user_task_homepage")
                }

            })
        }

        fun bind(data: UserBannerJson?) {
            // A null item or null count counts as zero: the badge goes INVISIBLE, which keeps its
            // layout space, and the static icon shows; a count of 3 shows the badge with text 3
            // and loads ic_task_enter through GlideLoader.
            if ((data?.count ?: 0) == 0) {
                tv_task_count.visibility = View.INVISIBLE
                wiv_banner.setImageResource(R.drawable.ic_task_enter_static)
            } else {
                tv_task_count.visibility = View.VISIBLE
                tv_task_count.text = data?.count.toString()
                GlideLoader.loadWebP(wiv_banner,R.drawable.ic_task_enter)
            }
        }
    }

    class BannerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null

        lateinit var wiv_banner: WebImageView

        init {
            wiv_banner = view.findViewById(R.id.wiv_banner)
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val jsonObject = JSONObject()
                    jsonObject.put("from", "feed_icon")
                    // data is read when the click happens, so the item from the latest bind
                    // decides the scheme; before any bind it is null.
                    SchemeUtils.openActivityByUrl(itemView.context!!, data?.scheme, from = "feed_icon",
                            otherInfoJson = jsonObject)
                    val params = HashMap<String, String>()
                    params["from"] = "feed_icon"
                    itemView.context!!.liveEvent("click", "feed_icon",
                            params)
                }
            })
        }

        fun bind(data: UserBannerJson?) {
            // Storing the item here is what gives the click listener its scheme.
            this.data = data
            GlideLoader.loadWebP(wiv_banner,data?.icon)
        }
    }

}
