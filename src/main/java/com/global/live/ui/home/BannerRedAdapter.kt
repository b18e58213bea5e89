/*
 * Feeds a banner carousel of UserBannerJson items and picks a layout and view holder by each
 * item's type field. getItemViewType turns the carousel position into a data index and returns
 * that item's type; onCreateHolder inflates the matching layout and holder; onBindView hands the
 * item to that holder's bind. Most holders read shared room state from RoomInstance.getInstance()
 * at bind time, so a rebind is what refreshes them. Clicks post a ClickBannerEvent on the default
 * EventBus, open a URL through SchemeUtils, or query FamilyApi before opening a screen or sheet.
 */
package com.global.live.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.api.family.FamilyApi
import com.global.live.common.AppController
import com.global.live.event.ClickBannerEvent
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.family.FamilyRedGoldsActivity
import com.global.live.ui.family.GoldOpenSheet
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.json.UserBannerJson
import com.global.live.ui.live.sheet.LiveBottomGameSheet
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.solvevio.network.receiver.NetworkMonitor
import com.youth.banner.adapter.BannerAdapter

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BannerRedAdapter(bannerList: List<UserBannerJson>) :
        BannerAdapter<UserBannerJson, RecyclerView.ViewHolder>(bannerList) {
    /**
     * One FamilyApi instance is shared by every coffer holder; BannerCofferHolder is an inner
     * class so it can reach this field.
     */
    val familyApi = FamilyApi()
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent is force-unwrapped, so a null parent throws here before any layout is inflated.
        val context = parent?.context!!
        // Type checks run in order; any type that is not red packet, home task or coffer falls
        // through to the turntable layout and holder.
        if (viewType == LiveConstants.BANNER_TYPE_RED_PACKET) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_live_banner_red, parent, false)
            return BannerRedHolder(inflate)
        }

        if (viewType == LiveConstants.BANNER_TYPE_HOME_TASK) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_live_banner_home_task, parent, false)
            return BannerTaskHolder(inflate)
        }

        if (viewType == LiveConstants.BANNER_TYPE_COFFER) {
            // The coffer banner reuses the red packet layout and only changes what bind puts into
            // it.
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_live_banner_red, parent, false)
            return BannerCofferHolder(inflate)

        } else {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_live_banner_turntable, parent, false)
            return BannerTurnHolder(inflate);

        }

    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition maps the carousel's adapter position back to an index in the data list,
        // so the view type matches the item that onBindView later receives.
        val data = getData(getRealPosition(position))
        return data.type
    }

    /**
     * The holder classes are distinct, so at most one of these checks matches; a holder of any
     * other class gets nothing bound.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: UserBannerJson?, position: Int, size: Int) {
        if (holder is BannerRedHolder)
            holder.bind(data)
        if (holder is BannerTaskHolder)
            holder.bind(data)
        if (holder is BannerCofferHolder)
            holder.bind(data)
        if (holder is BannerTurnHolder)
            holder.bind(data)
    }

    inner class BannerCofferHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_red_packet_count = itemView.findViewById<TextView>(R.id.tv_red_packet_count)
        var iv_img = itemView.findViewById<ImageView>(R.id.iv_img)
        var data: UserBannerJson? = null
        /**
         * The count text is hidden and the icon is fixed; the item is kept only so the click
         * handler can read its room id later.
         */
        fun bind(data: UserBannerJson?) {
            this.data = data;
            tv_red_packet_count.visibility = View.INVISIBLE
            iv_img.setImageResource(R.drawable.ic_coffer_gold)
        }

        init {
            view.setOnClickListener {
                var hashMap = HashMap<String, Any>()
                view.context.liveEvent("click", "room_vault", hashMap)
                // The room id comes from the last bound item at click time, not at bind time.
                var roomId = data?.cofferDataJson?.info?.room_id
                familyApi.cofferRoomInfo(roomId).mainThread().subscribe({
                    // If the room info says recv is true the gold list screen opens, with room id
                    // 0 when the item has none; otherwise the open sheet is shown and a show event
                    // is logged. A failed request shows its error as a short toast.
                    if (it?.recv == true) {
                        FamilyRedGoldsActivity.open(view.context, data?.cofferDataJson?.info?.room_id
                                ?: 0L)
                    } else {
                        GoldOpenSheet(view.context as Activity, data?.cofferDataJson?.info).showOption()
                        var hashMap = HashMap<String, Any>()

                        view.context.liveEvent("show", "vault_open", hashMap)
                    }
                },{ToastUtil.showLENGTH_SHORT(it)})
            }
        }
    }


    /**
     * click_status decides what a tap does: 0 opens a picker of all room games plus the turntable,
     * 1 posts the turntable banner event, and any other value opens the current game URL.
     */
    class BannerGameHoler(view: View) : RecyclerView.ViewHolder(view) {
        var iv_game = itemView.findViewById<WebImageView>(R.id.iv_turntable)
        var tv_game_count = itemView.findViewById<TextView>(R.id.tv_turntable_count)
        var iv_game_background = itemView.findViewById<WebImageView>(R.id.iv_background)
        var data: UserBannerJson? = null
        var click_status = 0

        init {
            view.setOnClickListener {
                when (click_status) {
                    0 -> {
                        val bottomLiveGame = LiveBottomGameSheet(itemView.context as Activity, BaseSelectBottomSheet.OnSheetItemClickListener { tag, extra ->

                            // Opens only the first game whose id matches the tag
                            if (RoomInstance.getInstance().allGame != null) {
                                for (game in RoomInstance.getInstance().allGame!!) {
                                    if (tag == game.game_id) {
                                        openGameView(game.game_url)
                                        break
                                    }
                                }
                            }
                            // The turntable entry uses the string resource id R.string.Turn_Table
                            // as its tag, so picking it posts the turntable banner event.
                            if (tag == R.string.Turn_Table) {
                                EventBus.getDefault().post(ClickBannerEvent(LiveConstants.BANNER_TYPE_TUTNTABLE))
                            }
                        })
                        // Game entries are listed in RoomInstance order and the turntable entry is
                        // always appended last; with no games the sheet holds only the turntable.
                        var arrayList = ArrayList<LiveBottomGameSheet.SelectItem>();
                        RoomInstance.getInstance().allGame?.forEach {
                            arrayList.add(LiveBottomGameSheet.SelectItem(it.game_name, it.game_id, imageUrl = it.game_icons?.room_enter))
                        }
                        arrayList.add(LiveBottomGameSheet.SelectItem(AppController.instance?.getString(R.string.Turn_Table), R.string.Turn_Table, R.drawable.ic_turntable));

                        bottomLiveGame.addItems(arrayList)
                        bottomLiveGame.showOption()
                    }
                    1 -> {
                        EventBus.getDefault().post(ClickBannerEvent(LiveConstants.BANNER_TYPE_TUTNTABLE))
                    }
                    else -> {
                        openGameView();
                    }
                }


            }
        }

        /**
         * With a URL the picked game opens; with no URL it falls back to RoomInstance's current
         * gameUrl. A JSON object with visibility true goes along as extra info, and offline only a
         * toast is shown.
         */
        fun openGameView(url: String? = null) {
            if (NetworkMonitor.isNetworkConnected()) {
                val jsonObject = JSONObject()
                jsonObject.put("visibility", true);
                url?.let { SchemeUtils.openActivityByUrl(itemView.context, url, otherInfoJson = jsonObject) } ?: run { SchemeUtils.openActivityByUrl(itemView.context, RoomInstance.getInstance().gameUrl, otherInfoJson = jsonObject) }
            } else {
                ToastUtil.showLENGTH_SHORT(R.string.Connection_failed);
            }
        }

        fun bind(data: UserBannerJson?) {
            // Icon, background, animation and click_status are reset first, because a recycled
            // holder could still show the previous item's state.
            iv_game.setImageResource(R.drawable.ic_game)
            iv_game_background.setImageDrawable(null)
            iv_game_background.animation?.cancel()
            this.data = data
            this.click_status = 0;

            val status = RoomInstance.getInstance().turntableInfo?.status
            tv_game_count.visibility = View.INVISIBLE

            // The text reads joined users over the maximum, e.g. 3 joined of 8 gives "3/8"; it is
            // shown only for the statuses below.
            tv_game_count.text = "${RoomInstance.getInstance().turntableInfo?.join_users?.size}/${(RoomInstance.getInstance().turntableInfo?.max_user)}"
            // Turntable status 0, 2 or 3 shows the user count and makes a tap post the turntable
            // event.
            if (status == 0 || status == 2 || status == 3) {
                iv_game.setImageResource(R.drawable.ic_turntable_user_count)
                tv_game_count.visibility = View.VISIBLE
                click_status = 1
            }
            // A game status of 1, 2 or 3 overrides the turntable state: click_status becomes the
            // game id, or 0 when it is null, which reopens the picker. For example status 2 with
            // game id 5 gives click_status 5, so a tap calls openGameView.
            if (RoomInstance.getInstance().gameStatus == 1) {
                iv_game.setImageURI(RoomInstance.getInstance().gameIcons?.status_wait)
                click_status = RoomInstance.getInstance().gameId ?: 0
            }
            else if (RoomInstance.getInstance().gameStatus == 2) {
                iv_game.setImageURI(RoomInstance.getInstance().gameIcons?.status_gaming)
                click_status = RoomInstance.getInstance().gameId ?: 0

            }
            else if (RoomInstance.getInstance().gameStatus == 3) {
                iv_game.setImageURI(RoomInstance.getInstance().gameIcons?.status_gaming)
                iv_game_background.setImageURI(RoomInstance.getInstance().gameIcons?.game_self)
                click_status = RoomInstance.getInstance().gameId ?: 0
                // Background blinks endlessly
                var animation = AlphaAnimation(1.0f, 0.0f)
                // Alpha goes from 1 to 0 over one second and then back, so one full blink takes
                // two seconds.
                animation.duration = 1000L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
                iv_game_background.animation = animation
                animation.start()
            }

        }
    }

    class BannerTaskHolder(view: View) : RecyclerView.ViewHolder(view) {
        var wiv_banner = view.findViewById<WebImageView>(R.id.wiv_banner)
        var tv_task_count = view.findViewById<TextView>(R.id.tv_task_count)
        var data: UserBannerJson? = null
        fun bind(data: UserBannerJson?) {
            // A null or zero count shows the static icon with the count hidden; otherwise the
            // count is shown and the animated WebP icon is loaded.
            if ((data?.count ?: 0) == 0) {
                tv_task_count.visibility = View.INVISIBLE
                wiv_banner.setImageResource(R.drawable.ic_task_enter_static)
            } else {
                tv_task_count.visibility = View.VISIBLE
                tv_task_count.text = data?.count.toString()
                GlideLoader.loadWebP(wiv_banner, R.drawable.ic_task_enter)
            }
        }

        init {
            view.setOnClickListener {
                val jsonObject = JSONObject()
                jsonObject.put("from", "room");
                // Opens the user mission URL from the live config, with from set to room, then
                // logs the click.
                SchemeUtils.openActivityByUrl(view.context, LiveConfig.liveConfig.web_url_config?.user_mission_url, otherInfoJson = jsonObject);
                itemView.context.liveEvent("click", "user_task_room")

            }
        }

    }

    class BannerTurnHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tv_turntable_count = itemView.findViewById<TextView>(R.id.tv_turntable_count)
        var iv_turntable = itemView.findViewById<ImageView>(R.id.iv_turntable)
        var data: UserBannerJson? = null
        /**
         * Every bind resets the icon and hides the count, so a recycled holder does not keep a
         * previous count.
         */
        fun bind(data: UserBannerJson?) {
            this.data = data
            iv_turntable.setImageResource(R.drawable.ic_turntable)
            tv_turntable_count.visibility = View.INVISIBLE

            tv_turntable_count.text = "${RoomInstance.getInstance().turntableInfo?.join_users?.size}/${(RoomInstance.getInstance().turntableInfo?.max_user)}"
            // Only statuses 0, 2 and 3 show the user count icon and text; any other status or a
            // null turntableInfo leaves the plain turntable icon.
            when (RoomInstance.getInstance().turntableInfo?.status) {
                0, 2, 3 -> {
                    iv_turntable.setImageResource(R.drawable.ic_turntable_user_count)
                    tv_turntable_count.visibility = View.VISIBLE
                }
            }
        }

        init {
            view.setOnClickListener {
                // Posts the bound item's type, or 0 if nothing has been bound yet; whatever
                // subscribes decides what happens.
                EventBus.getDefault().post(ClickBannerEvent(data?.type ?: 0))
            }
        }
    }

    class BannerRedHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tv_red_packet_count = itemView.findViewById<TextView>(R.id.tv_red_packet_count)
        var data: UserBannerJson? = null
        fun bind(data: UserBannerJson?) {
            this.data = data
            // The red packet count is shown as plain text of redCount.
            tv_red_packet_count.text = this.data?.redCount.toString()
        }

        init {
            view.setOnClickListener {
                EventBus.getDefault().post(ClickBannerEvent(data?.type ?: 0))

            }
        }
    }

}
