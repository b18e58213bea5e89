/*
 * Feeds a looping banner carousel with one page per banner entry, choosing a layout and holder
 * class from each entry's type and binding that entry into it. getItemViewType maps the carousel
 * position through getRealPosition to an entry, onCreateHolder builds the matching holder, and
 * onBindView passes the entry to that holder's bind. Most holders set up their own click handling:
 * some post a ClickBannerEvent on EventBus, others open a URL taken from LiveConfig or from the
 * entry, and the coffer holder asks FamilyApi before choosing a screen. The super ATM holder runs
 * a countdown that re-posts itself on its TextView, so the adapter cancels it whenever that holder
 * is detached or recycled.
 */
package com.global.live.ui.home

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.mainThread
import com.global.base.json.live.SuperAtmBannerJson
import com.global.base.json.live.UserBannerJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.family.FamilyApi
import com.global.live.app.R
import com.global.live.app.databinding.ItemLiveBannerBigWidgetBinding
import com.global.live.app.databinding.ItemLiveBannerSuperAtmBinding
import com.global.live.event.ClickBannerEvent
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.home.bigwidget.IBigWidgetBannerItemView
import com.global.live.ui.home.bigwidget.NewAnchorBigWidgetBannerView
import com.global.live.ui.home.bigwidget.OldUserBigWidgetBannerView
import com.global.live.ui.family.FamilyRedGoldsActivity
import com.global.live.ui.family.GoldOpenSheet
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.WebImageView
import com.global.live.widget.pag.MyPAGView
import com.youth.banner.adapter.BannerAdapter
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.libpag.PAGFile

/**
 * The list goes to BannerAdapter, which getData reads from, and each entry's type field decides
 * which page kind it becomes.
 */
class BannerMissionAdapter(
    bannerList: MutableList<UserBannerJson>
) : BannerAdapter<UserBannerJson, RecyclerView.ViewHolder>(bannerList) {

    /**
     * Only BannerCofferHolder uses this, reaching it as an inner class, so one FamilyApi instance
     * serves every coffer page this adapter creates.
     */
    val familyApi = FamilyApi()

    /** The library's own version puts its banner-listener click over each holder's own, so a tap on a page did nothing. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = onCreateHolder(parent, viewType)

    /**
     * Every branch force-unwraps parent to get a context, so a null parent throws
     * NullPointerException.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            LiveConstants.BANNER_TYPE_RED_PACKET -> {
                val view = LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_red, parent, false)
                BannerRedHolder(
                    view
                )
            }
            LiveConstants.BANNER_TYPE_MISSION -> {
                val view = LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_mission, parent, false)
                BannerMissionHolder(
                    view
                )
            }
            LiveConstants.BANNER_TYPE_HOME_TASK -> {
                val view = LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_home_task, parent, false)
                BannerTaskHolder(
                    view
                )
            }
            LiveConstants.BANNER_TYPE_COFFER -> {
                // The coffer page reuses the red packet layout, and BannerCofferHolder looks up
                // tv_red_packet_count and iv_img in it.
                val view = LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_red, parent, false)
                BannerCofferHolder(
                    view
                )
            }
            LiveConstants.BANNER_TYPE_NEW_ACT -> {
                val view = LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_vip, parent, false)
                BannerVipHolder(
                    view
                )
            }

            LiveConstants.BANNER_SUPER_ATM -> {
                val view = ItemLiveBannerSuperAtmBinding.inflate(LayoutInflater.from(parent?.context!!), parent, false)
                BannerSuperAtmHolder(
                    view
                )
            }

            LiveConstants.BANNER_TYPE_BIG_WIDGET -> {
                val view = ItemLiveBannerBigWidgetBinding.inflate(LayoutInflater.from(parent?.context!!), parent, false)
                BannerBigWidgetHolder(
                    view
                )
            }

            else -> {
                // Any type not listed above, including unknown values, gets the first-charge
                // layout and the inert BannerHolder.
                val view = LayoutInflater.from(parent?.context!!).inflate(R.layout.item_live_banner_first_charge, parent, false)
                BannerHolder(
                    view
                )
            }
        }
        return holder
    }

    /**
     * getRealPosition turns the carousel's looped position into an index into the data list, so
     * the view type always comes from the same entry that onBindView later receives.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(getRealPosition(position)).type
    }

    /**
     * Cancels the countdown's pending tick. Without this, a detached super ATM page would keep
     * posting its runnable.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BannerSuperAtmHolder) {
            holder.removeDelayMission()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A recycled holder may be rebound to another entry, so its old countdown is stopped here as
     * well as on detach.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerSuperAtmHolder) {
            holder.removeDelayMission()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Each holder class is checked in turn and only the matching one binds. BannerHolder is never
     * bound here, and data may be null, which each bind handles on its own.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: UserBannerJson?, position: Int, size: Int
    ) {
        if (holder is BannerMissionHolder) {
            holder.bind(data)
        }
        if (holder is BannerRedHolder) {
            holder.bind(data)
        }
        if (holder is BannerTaskHolder) {
            holder.bind(data)
        }
        if (holder is BannerCofferHolder) {
            holder.bind(data)
        }

        if (holder is BannerVipHolder) {
            holder.bind(data)
        }
        if (holder is BannerSuperAtmHolder) {
            holder.bind(data)
        }
        if (holder is BannerBigWidgetHolder) {
            holder.bind(data)
        }
    }

    /**
     * Fallback holder: it keeps the entry it is given, and its click listener does nothing.
     */
    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null
        fun bind(data: UserBannerJson?) {
            this.data = data

        }

        init {
            view.setOnClickListener {

            }
        }
    }

    /**
     * Swaps a child view inside flBigWidgetContainer to match the big widget type, keeping the
     * current type and view so a rebind of the same type reuses them.
     */
    class BannerBigWidgetHolder(val mBinding: ItemLiveBannerBigWidgetBinding) : RecyclerView.ViewHolder(mBinding.root) {
        private var currentType: Int? = null
        private var currentItemView: IBigWidgetBannerItemView? = null

        fun bind(data: UserBannerJson?) {
            // An entry without bigWidgetData clears the container and the cached type and view, so
            // the next bind always builds a fresh view.
            val bigWidgetData = data?.bigWidgetData ?: kotlin.run {
                mBinding.flBigWidgetContainer.removeAllViews()
                currentType = null
                currentItemView = null
                return@bind
            }

            val type = bigWidgetData.type

            // The view is rebuilt only on a type change or when none exists. For example, binding
            // NEW_ANCHOR twice reuses one view, and switching to OLD_USER replaces it.
            if (currentType != type || currentItemView == null) {
                mBinding.flBigWidgetContainer.removeAllViews()
                val view = createItemView(type)
                currentType = type
                currentItemView = view

                // For an unknown type createItemView returns null, so the container stays empty
                // and currentItemView stays null, which makes every later bind try to create the
                // view again.
                if (view != null && view is View) {
                    mBinding.flBigWidgetContainer.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }

            currentItemView?.bind(bigWidgetData)

            // A show event is logged on every bind, not just the first, with task_id null when
            // log_content is absent.
            val logContent = bigWidgetData.log_content
            liveEvent(
                "show", "return_gift_entry", hashMapOf(
                    "type" to type,
                    "task_id" to logContent?.task_id,
                )
            )
        }

        private fun createItemView(type: Int?): IBigWidgetBannerItemView? {
            val context = mBinding.root.context
            return when (type) {
                LiveConstants.BIG_WIDGET_TYPE_NEW_ANCHOR -> NewAnchorBigWidgetBannerView(context)
                LiveConstants.BIG_WIDGET_TYPE_OLD_USER -> OldUserBigWidgetBannerView(context)
                else -> null
            }
        }
    }

    class BannerSuperAtmHolder(val mBinding: ItemLiveBannerSuperAtmBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * mData is the last ATM data bound; mTime is its end time in epoch seconds, because
         * setCountDownTime compares it with currentTimeMillis divided by 1000.
         */
        private var mData: SuperAtmBannerJson? = null
        private var mTime = 0L
        /**
         * Each run redraws the countdown, and setCountDownTime posts this same runnable again, so
         * it keeps ticking until the end time passes or removeCallbacks is called.
         */
        private val mRunnable = Runnable { setCountDownTime(mTime) }

        /**
         * The pending tick is cancelled before anything else, so a rebind never leaves two
         * countdown chains running. An entry without superAtmData returns right after that, with
         * no countdown started.
         */
        fun bind(data: UserBannerJson?) {
            mBinding.tvCountDown.removeCallbacks(mRunnable)
            val data =
                data?.superAtmData ?: return
            mData = data
            // A null et becomes 0, which is already past, so the text shows 00:00:00 and no tick
            // is posted.
            mTime = data.et ?: 0
            setCountDownTime(mTime)
            if (data.red_dot == true) mBinding.vRedDog.visibility = View.VISIBLE
            else mBinding.vRedDog.visibility = View.GONE
        }

        fun removeDelayMission() {
            mBinding.tvCountDown.removeCallbacks(mRunnable)
        }

        /**
         * Shows the time left until endTime and schedules the next tick. For example, 93784 s left
         * gives 1 day, hour 7384/3600=2 and minute 184/60=3, shown as "1D 02:03". 3725 s left
         * gives "01:02:05".
         */
        private fun setCountDownTime(time: Long?) {
            val endTime = time ?: return
            val curTime = System.currentTimeMillis() / 1000
            val frame = endTime - curTime
            // Reaching or passing the end shows zeros and posts nothing, which ends the
            // self-reposting chain.
            if (frame <= 0) {
                mBinding.tvCountDown.text = String.format(Locale.US, "%02d:%02d:%02d", 0, 0, 0)
                return
            }
            val hour = frame % 86400 / 3600
            val minute = frame % 3600 / 60
            val second = frame % 3600 % 60

            // Once a day or more remains, seconds are not shown, so the text is refreshed only
            // once a minute instead of every second.
            if (frame / 3600 / 24 > 0) {
                val day = frame / 3600 / 24
                mBinding.tvCountDown.text = String.format(Locale.US, "%dD %02d:%02d", day, hour, minute)

                mBinding.tvCountDown.postDelayed(mRunnable, 60 * 1000)
            } else {
                mBinding.tvCountDown.text =
                    String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)

                mBinding.tvCountDown.postDelayed(mRunnable, 1000)
            }
        }

        init {
            mBinding.vRedDog.background = GradientDrawable().also {
                it.cornerRadius = 8.dp
                it.setColor(ColorUtils.parseColor("#FF4D69"))
            }
            mBinding.tvCountDown.background =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(ColorUtils.parseColor("#FFFDCE"), ColorUtils.parseColor("#FDF87A"))).apply {
                    cornerRadius = 2.dp
                }
            // Detaching removes the pending tick, so attaching restarts the countdown. Removing
            // callbacks first prevents a doubled chain, and a null mData means no ATM data was
            // ever bound.
            mBinding.tvCountDown.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    mBinding.tvCountDown.removeCallbacks(mRunnable)
                    if (mData != null) setCountDownTime(mTime)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            // The link comes from whatever mData holds at click time, so it is null if this holder
            // never bound ATM data.
            mBinding.root.setOnClickListener {
                val params = JSONObject()
                params.put("from", "room_entrance")
                HiyaBase.openActivityByUrl(
                    mBinding.root.context, mData?.link_url, null, null, params
                )
            }
        }
    }

    /**
     * Shows a count badge over a fixed image. bind does not store the entry, so data stays null.
     */
    class BannerVipHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null

        lateinit var iv_img: ImageView
        lateinit var tv_red_count: TextView

        fun bind(data: UserBannerJson?) {
            // A null or zero count hides the badge with INVISIBLE, which keeps its space in the
            // layout. A count of 3 shows "3".
            if ((data?.count ?: 0) == 0) {
                tv_red_count.visibility = View.INVISIBLE
            } else {
                tv_red_count.visibility = View.VISIBLE
                tv_red_count.text = "${data?.count}"
            }
        }

        init {
            iv_img = view.findViewById(R.id.iv_img)
            tv_red_count = view.findViewById(R.id.tv_red_count)
            view.apply {
                iv_img.glideLoadWebp(com.global.resource.R.drawable.ic_vip_live_room_bg)
            }
            // The room id is read from the HiyaBase.getRoomId function when the user taps, and is
            // null if that function is unset. The back-key option is passed as a JSON string in
            // the third argument.
            view.setOnClickListener {
                val params = JSONObject()
                params.put("from", "room_entrance")
                params.put("room_id", HiyaBase.getRoomId?.invoke())

                val subParams = JSONObject()
                subParams.put("onlyKeycodeBackCancelable", true)

                SchemeUtils.openActivityByUrl(
                    view.context,
                    LiveConfig.liveConfig.web_url_config?.new_user_act_url,
                    subParams.toString(),
                    null,
                    params
                )
            }
        }
    }

    class BannerTaskHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null

        lateinit var wiv_banner: WebImageView
        lateinit var pag_banner: MyPAGView
        lateinit var tv_task_count: TextView

        fun bind(data: UserBannerJson?) {
            // With a zero or missing count, only the static task icon is shown. Otherwise the
            // count badge and the PAG view replace the icon.
            if ((data?.count ?: 0) == 0) {
                tv_task_count.visibility = View.GONE
                wiv_banner.setImageResource(com.global.resource.R.drawable.ic_mission_banner_task_icon)
                pag_banner.visibility = View.GONE
                wiv_banner.visibility = View.VISIBLE
            } else {
                tv_task_count.visibility = View.VISIBLE
                tv_task_count.text = "${data?.count}"
                pag_banner.visibility = View.VISIBLE
                wiv_banner.visibility = View.GONE
            }

        }

        init {
            wiv_banner = view.findViewById(R.id.wiv_banner) as WebImageView
            pag_banner = view.findViewById(R.id.pag_banner) as MyPAGView
            tv_task_count = view.findViewById(R.id.tv_task_count) as TextView
            view.setOnClickListener {
                val params = JSONObject()
                params.put("from", "room")
                params.put("fullscreen", 2)
                params.put("tab", 0)
                // Opens the user mission web page from LiveConfig with room, fullscreen and tab
                // parameters, then logs the click.
                SchemeUtils.openActivityByUrl(
                    view.context,
                    LiveConfig.liveConfig.web_url_config?.user_mission_url,
                    null,
                    null,
                    params
                )

                itemView.context.liveEvent("click", "user_task_room")
            }
        }

    }

    class BannerMissionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null

        lateinit var missionView: MyPAGView
        /**
         * The completion count picks the animation: 2 plays missionView2 and 1 plays missionView1.
         * Any other value, null included, loads missionView2 but only sets its progress to 0
         * without playing it. The file is loaded from assets on every bind.
         */
        fun bind(data: UserBannerJson?) {
            this.data = data
            when (data?.user_mission_com_nums) {
                2 -> {
                    val file1 = PAGFile.Load(itemView.context.assets, "anim/live/missionView2.pag")
                    missionView.setComposition(file1)
                    missionView.play()
                }
                1 -> {
                    val file1 = PAGFile.Load(itemView.context.assets, "anim/live/missionView1.pag")
                    missionView.setComposition(file1)
                    missionView.play()
                }
                else -> {
                    val file1 = PAGFile.Load(itemView.context.assets, "anim/live/missionView2.pag")
                    missionView.setComposition(file1)
                    missionView.setProgress(0.0)
                }
            }
        }

        init {
            missionView = view.findViewById(R.id.missionView) as MyPAGView
            view.setOnClickListener {
                // BANNER_TYPE_MISSION is also this banner's view type.
                EventBus.getDefault().post(ClickBannerEvent(LiveConstants.BANNER_TYPE_MISSION))
                itemView.context.liveEvent("click", "Daily_Task_Item", hashMapOf())
            }
            missionView.scaleMode = 1
        }
    }

    /**
     * Shows the entry's redCount, and on click posts the entry's own type, or 0 before any bind.
     */
    class BannerRedHolder(view: View) : RecyclerView.ViewHolder(view) {

        var data: UserBannerJson? = null
        fun bind(data: UserBannerJson?) {
            this.data = data
            tv_red_packet_count.text = "${data?.redCount}"
        }

        lateinit var tv_red_packet_count: TextView

        init {
            tv_red_packet_count = view.findViewById(R.id.tv_red_packet_count)
            view.setOnClickListener {
                EventBus.getDefault().post(ClickBannerEvent(this.data?.type ?: 0))
            }
        }
    }

    /**
     * Declared inner so the click handler can reach the adapter's familyApi.
     */
    inner class BannerCofferHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: UserBannerJson? = null
        lateinit var tv_red_packet_count: TextView
        lateinit var iv_img: ImageView

        init {
            tv_red_packet_count = view.findViewById(R.id.tv_red_packet_count)
            iv_img = view.findViewById(R.id.iv_img)

            // Each tap logs the click and starts a new room info request for the bound room, with
            // the result delivered on the main thread. If recv is true it opens
            // FamilyRedGoldsActivity, using room id 0 when missing. Otherwise it shows
            // GoldOpenSheet and logs it, and any error is shown as a toast.
            view.setOnClickListener {
                itemView.context.liveEvent("click", "room_vault", hashMapOf())
                familyApi.cofferRoomInfo(data?.cofferDataJson?.info?.room_id)
                    .mainThread()
                    .subscribe({
                        if (it?.recv == true) {
                            FamilyRedGoldsActivity.open(view.context, data?.cofferDataJson?.info?.room_id ?: 0)
                        } else {
                            GoldOpenSheet(view.context as Activity, data?.cofferDataJson?.info).showOption()

                            itemView.context.liveEvent("show", "vault_open", hashMapOf())
                        }
                    }, {
                        ToastUtil.showLENGTH_SHORT(it)
                    })
            }
        }


        /**
         * The count view from the shared red packet layout is always hidden, and the icon is
         * always the coffer image, whatever the entry holds.
         */
        fun bind(data: UserBannerJson?) {
            this.data = data
            tv_red_packet_count.visibility = View.INVISIBLE
            iv_img.setImageResource(com.global.resource.R.drawable.ic_coffer_gold)
        }

    }
}
