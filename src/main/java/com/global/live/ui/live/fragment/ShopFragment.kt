/*
 * Shows a paged list of shop equipment for one tab, lets the user buy, send or preview each item,
 * and logs analytics for these actions. The fragment reads its tab, source, button mode and
 * optional recipient from the arguments written by newInstance. refresh then loads pages from
 * LiveApi into ShopAdapter and keeps the response's offset as the paging cursor. ShopHolder binds
 * each PrivilegeJson and routes its clicks: send goes to a send flow, buy goes through a
 * confirmation or currency choice that ends in buy, and a row tap asks for storage permission
 * before posting a preview event. shopDataJson, set by each refresh, supplies the member used for
 * previews.
 */
package com.global.live.ui.live.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.drawable.ScalingUtils
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.ShopDataJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.event.ClickShopEvent
import com.global.live.ui.live.sheet.BuySelectSheet
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.ui.me.SendFollowActivity
import com.global.live.utils.EquipSendUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.WebImageView
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import kotlinx.android.synthetic.main.fragment_list.*
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**商店
 */
class ShopFragment : BaseFragment() {
    var adapter: ShopAdapter? = null
    var isShowBuy = 0 //0展示购买和赠送 1仅展示购买 2仅展示赠送
    var member: MemberJson? = null

    val liveApi: LiveApi = LiveApi()
    /**
     * Paging cursor taken from each response and sent with the next load-more request.
     */
    var offset: String = ""
    var tab_name: String? = ""
    var from: String? = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones newInstance writes; without arguments, from and tab_name
        // stay null and isShowBuy falls back to 0.
        from = arguments?.getString("from", "")
        tab_name = arguments?.getString("tab_name", "")
        isShowBuy = arguments?.getInt("isShowBuy", 0) ?: 0
        member = arguments?.getParcelable("memberJson")
        adapter = ShopAdapter(context!!)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                refresh(true)
            }

            override fun onLoadMore() {
                refresh(false)
            }
        })
        emptyView?.setOnRefreshClick {
            refresh(true)
        }
        // The first load starts only once the view exists, because the response handler touches
        // refreshLayout and emptyView.
        refresh(true)

        // Logs the tab impression when the fragment is already visible at creation. A car tab is
        // reported as car, a pendant tab as frame, and any other tab is logged without a tab key.
        if (userVisibleHint && context != null) {
            val map = HashMap<String, Any?>()
            if (TextUtils.equals(tab_name, "car")) {
                map["tab"] = "car"
            } else if (TextUtils.equals(tab_name, "pendant")) {
                map["tab"] = "frame"
            }
            liveEvent(context!!, "equip_tab_show", "dress_page", map)
        }
    }

    /**
     * Replaced only on refresh, never by load-more pages, so its member comes from the latest
     * first page.
     */
    var shopDataJson: ShopDataJson? = null

    /**
     * With isRefresh true, the cursor is cleared and the list is replaced; with false, the next
     * page is appended using the stored offset.
     */
    fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            offset = ""
        }
        liveApi.liveShopList(from, tab_name, offset).mainThread().compose(this.bindUntilEvent())
                .subscribe({
                    // Synthetic view lookups yield null after the view is destroyed, so a late
                    // response is dropped here instead of touching dead views.
                    if (refreshLayout == null) {
                        return@subscribe
                    }
                    // The offset is stored before branching, so both refresh and load-more move
                    // the cursor forward.
                    offset = it.offset
                    if (isRefresh) {
                        shopDataJson = it
                        adapter?.setData(it.equipments)
                        refreshLayout.finishRefresh()
                    } else {
                        adapter?.addData(it.equipments)
                    }
                    showEmpty()
                    // The response's more flag decides whether load-more stays enabled or the list
                    // is marked as ended.
                    if (it.more) {
                        refreshLayout.finishLoadMore()
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }, {
                    // The error toast is shown even when the view is already gone; only the view
                    // updates are skipped.
                    ToastUtil.showLENGTH_SHORT(it)
                    if (refreshLayout == null) {
                        return@subscribe
                    }
                    showError()
                })
    }

    /**
     * Also used after load-more, so finishRefresh here is harmless there. The empty placeholder
     * appears only when the adapter holds no items, e.g. a first page with zero equipments.
     */
    fun showEmpty() {
        refreshLayout.finishRefresh()
        if (adapter?.data?.isNotEmpty() == true) {
            emptyView?.hideEmpty()
        } else {
            emptyView?.showEmpty()
        }
    }

    /**
     * After a failed load-more, already loaded items stay visible; the error placeholder replaces
     * the list only when it is empty.
     */
    fun showError() {
        if (refreshLayout == null) {
            return
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadmoreWithError()
        if (adapter?.data?.isNotEmpty() == true) {
            emptyView?.hideEmpty()
        } else {
            emptyView?.showError()
        }
    }

    override fun isNeedLec(): View? {
        return refreshLayout
    }

    /**
     * Logs only while resumed, so a hint that arrives before the view exists is left to
     * onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isResumed() && context != null) {
                val map = HashMap<String, Any?>()
                if (TextUtils.equals(tab_name, "car")) {
                    map["tab"] = "car"
                } else if (TextUtils.equals(tab_name, "pendant")) {
                    map["tab"] = "frame"
                }
                liveEvent(context!!, "equip_tab_show", "dress_page", map)
            }
        }
    }

    /**
     * Creates one ShopHolder per row from item_shop and hands it the row's PrivilegeJson and
     * position.
     */
    inner class ShopAdapter(context: Context) : HeaderAdapter<PrivilegeJson>(context) {
        override fun onBindAdapterViewHolder(holder: BaseViewHolder<PrivilegeJson>?, position: Int) {
            holder?.bind(mDataList[position], position)
        }

        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PrivilegeJson> {
            return ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop, parent, false))
        }

    }

    inner class ShopHolder(view: View) : BaseViewHolder<PrivilegeJson>(view) {
        val tv_time: TextView = view.findViewById(R.id.tv_time)
        val wiv_cover: WebImageView = view.findViewById(R.id.wiv_cover)
        val tv_price: TextView = view.findViewById(R.id.tv_price)

        val tv_send: TextView = view.findViewById(R.id.tv_send)
        val tv_buy: TextView = view.findViewById(R.id.tv_buy)
        val tv_comming_soon: TextView = view.findViewById(R.id.tv_comming_soon)
        val ll_price: View = view.findViewById(R.id.ll_price)
        val ll_diamond_price: View = view.findViewById(R.id.ll_diamond_price)
        val tv_price_line: View = view.findViewById(R.id.tv_price_line)
        val tv_diamond_price: TextView = view.findViewById(R.id.tv_diamond_price)
        /**
         * The item currently bound. The click listeners are set once in init and read this field,
         * so a reused holder always acts on its latest item.
         */
        var mItem: PrivilegeJson? = null
        override fun bind(item: PrivilegeJson?, position: Int) {
            mItem = item
            // expire_duration is in seconds and is shown as whole days: 604800 gives 7, 90000 is
            // truncated to 1, and null gives 0.
            tv_time.text = resources.getString(R.string.days, ((item?.expire_duration ?: 0) / (24 * 60 * 60)).toString())
            wiv_cover.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE
            wiv_cover.setImageURI(item?.equip_url)
            tv_price.text = (item?.cost ?: 0).toString()

            // These params are changed in place, and the requestLayout calls at the end of bind
            // apply them.
            val lps = tv_send.layoutParams as ViewGroup.MarginLayoutParams
            val lpb = tv_buy.layoutParams as ViewGroup.MarginLayoutParams
            // An id of 0 renders a coming-soon row: price hidden, duration invisible, and a single
            // urge button with 31dp side margins.
            if (item?.privilege_id == 0L) {
                tv_comming_soon.visibility = View.VISIBLE
                ll_price.visibility = View.GONE
                tv_time.visibility = View.INVISIBLE
                tv_buy.text = resources.getString(R.string.urge)
                tv_buy.visibility = View.VISIBLE
                tv_send.visibility = View.GONE
                lpb.marginStart = dp31
                lpb.marginEnd = dp31
            } else {
                tv_comming_soon.visibility = View.GONE
                ll_price.visibility = View.VISIBLE
                tv_time.visibility = View.VISIBLE
                tv_buy.text = resources.getString(R.string.Buy)

                // Items with buy_currency 1 also show a gem price and a divider next to the
                // regular price.
                if (item?.buy_currency == 1) {
                    ll_diamond_price.visibility = View.VISIBLE
                    tv_price_line.visibility = View.VISIBLE
                    tv_diamond_price.text = (item?.gemstone_cost ?: 0).toString()
                } else {
                    ll_diamond_price.visibility = View.GONE
                    tv_price_line.visibility = View.GONE
                }

                // Each mode sets margins only on the buttons it shows. A hidden button keeps the
                // margins from an earlier bind, which take no space while it is GONE.
                when (isShowBuy) {
                    1 -> {
                        tv_buy.visibility = View.VISIBLE
                        tv_send.visibility = View.GONE

                        lpb.marginStart = dp31
                        lpb.marginEnd = dp31
                    }
                    2 -> {
                        tv_buy.visibility = View.GONE
                        tv_send.visibility = View.VISIBLE

                        lps.marginStart = dp31
                        lps.marginEnd = dp31
                    }
                    else -> {
                        tv_buy.visibility = View.VISIBLE
                        tv_send.visibility = View.VISIBLE

                        lps.marginStart = dp6
                        lps.marginEnd = dp6
                        lpb.marginStart = dp6
                        lpb.marginEnd = dp6
                    }
                }
            }

            // Required because the margins were changed on the existing layout params rather than
            // set anew.
            tv_send.requestLayout()
            tv_buy.requestLayout()
        }

        init {

            // With a recipient passed in the arguments, the item goes straight to EquipSendUtils;
            // otherwise SendFollowActivity opens with the item.
            tv_send.setOnClickListener {
                val item = mItem
                if (item != null) {
                    if (member != null) {
                        EquipSendUtils.equipSend(activity!!, member!!, item, from)
                    } else {
                        SendFollowActivity.open(context!!, from, item)
                    }

                    val map = HashMap<String, Any?>()
                    // A nonzero vfx id counts the item as a car and anything else as a frame; the
                    // same test picks the analytics and wallet labels throughout this class.
                    if (item?.vfx?.id ?: 0L != 0L) {
                        map["goods"] = "car"
                    } else {
                        map["goods"] = "frame"
                    }
                    map["way"] = "send"
                    map["privilege_id"] = mItem?.privilege_id
                    liveEvent(context!!, "store_buy", "hiya_goods", map)
                }
            }
            tv_buy.setOnClickListener {
                val item = mItem ?: return@setOnClickListener
                if (item.privilege_id == 0L) {
                    // For a coming-soon item the button sends an urge request for the current tab
                    // and only reports the result in a toast.
                    liveApi.liveShopUrge(tab_name).mainThread().subscribe({
                        ToastUtil.showLENGTH_SHORT(R.string.success)
                    }, {
                        ToastUtil.showLENGTH_SHORT(it)
                    })
                } else {
                    val map = HashMap<String, Any?>()
                    if (item.vfx?.id ?: 0L != 0L) {
                        map["goods"] = "car"
                    } else {
                        map["goods"] = "frame"
                    }
                    map["way"] = "buy"
                    map["privilege_id"] = mItem?.privilege_id
                    liveEvent(context!!, "store_buy", "hiya_goods", map)

                    val map2 = HashMap<String, Any?>()
                    if (item.vfx?.id ?: 0L != 0L) {
                        map2["type"] = "car"
                    } else {
                        map2["type"] = "frame"
                    }
                    map2["way"] = "buy"
                    liveEvent(context!!, "show_popup", "dress", map2)

                    // Items with buy_currency 1 open BuySelectSheet, whose two callbacks buy with
                    // currency 1 and currency 0. Other items get a confirm dialog that buys with
                    // currency 0.
                    if (item.buy_currency == 1) {
                        BuySelectSheet(activity!!, item, {
                            buy(mItem!!, 1)
                        }, {
                            buy(mItem!!, 0)
                        }).setTitle(R.string.Please_select_the_payment_method).showOption()
                    } else {
                        GLAlertDialog.Builder(context!!).setMessage(this@ShopFragment.resources.getString(R.string.are_you_sure_buy))
                                .setCancel(R.string.cancel, null).setConfirm(R.string.Confirm) {
                                    buy(mItem!!, 0)
                                }.show()
                    }

                }
            }

            // Tapping a row previews it, except for coming-soon items. Storage permission must be
            // granted before the preview event is posted.
            view.setOnClickListener {
                if (mItem?.privilege_id != 0L) {
                    PermissionProxy.with(this@ShopFragment.activity, object : PermissionProxyListener {
                        override fun onGranted() {
                            // Reuses the member from the last first page and overwrites its
                            // live_privilege with this item's avatar and vfx before posting
                            // ClickShopEvent. If no page has loaded yet, the event carries null.
                            val member = shopDataJson?.member
                            member?.live_privilege = LivePrivilegeJson()
                            member?.live_privilege?.avatar = mItem?.avatar
                            member?.live_privilege?.vfx = mItem?.vfx
                            EventBus.getDefault().post(ClickShopEvent(member))

                            val map2 = HashMap<String, Any?>()
                            if (mItem?.vfx?.id ?: 0L != 0L) {
                                map2["type"] = "car"
                                map2["name"] = mItem?.vfx?.name
                            } else {
                                map2["type"] = "frame"
                                map2["name"] = mItem?.avatar?.name
                            }
                            liveEvent(context!!, "equip_preview", "dress", map2)
                        }

                        override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                            ToastUtil.showLENGTH_SHORT(R.string.turn_on_storage_to_preview_images)
                        }

                        override fun onSettingBack() {
                        }

                    }).title(getString(R.string.second_application_popup_title))
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .needGoSetting(true).start()
                }
            }
        }
    }

    /**
     * Pixel sizes are computed on first use, which is the first bind, and then reused by every
     * holder.
     */
    val dp31: Int by lazy {
        UIUtils.dpToPx(31f)
    }
    val dp6: Int by lazy {
        UIUtils.dpToPx(6f)
    }

    /**
     * @param currency_type 0:金币 1：代币
     */
    fun buy(item: PrivilegeJson, currency_type: Int) {
        // Status 1 shows the purchase_worn toast and refreshes RoomHeartManager's detail. Status 2
        // is handled per currency. Any other status gives no feedback.
        liveApi.liveEquipBuy(item.privilege_id, currency_type).compose(this.bindUntilEvent()).mainThread().progressSubscribe({
            if (it.status == 1) {
                ToastUtil.showLENGTH_SHORT(resources.getString(R.string.purchase_worn))
                RoomHeartManager.getInstance().refreshDetail()
            } else if (it.status == 2) {
                // A gem shortage shows a non-cancelable dialog whose confirm opens
                // user_mission_url in MainActivity.
                if (currency_type == 1) {
                    GLAlertDialog.Builder(activity!!).setCancelable(false).setMessage(R.string.Insufficient_gems).setConfirm(R.string.Go_to) {
                        MainActivity.open(context!!, LiveConfig.liveConfig.web_url_config?.user_mission_url, false)
                    }.show()
                } else {
                    ToastUtil.showLENGTH_SHORT(resources.getString(R.string.Insufficient_balance))
                    // A coin shortage opens the wallet with a car or frame source tag and the
                    // recharge_num from the response.
                    if (item.vfx?.id ?: 0L != 0L) {
                        OpenWalletUtils.openWallet(context!!, "store_buy_car", it.recharge_num)
                    } else {
                        OpenWalletUtils.openWallet(context!!, "store_buy_frame", it.recharge_num)
                    }
                }
            }
        }, activity)
    }

    companion object {
        /**
         * These constants equal the literal keys used in newInstance and onViewCreated, so callers
         * may use either.
         */
        const val INTENT_MEMBER_JSON = "memberJson"
        const val INTENT_SHOW_BUY = "isShowBuy"
        /**
         * The default isShowBuy of 0 shows both buttons. A null member makes sending go through
         * SendFollowActivity.
         */
        fun newInstance(tab_name: String, from: String, isShowBuy: Int = 0, member: MemberJson? = null): ShopFragment {
            val f = ShopFragment()
            val b = Bundle()
            b.putString("tab_name", tab_name)
            b.putString("from", from)
            b.putInt("isShowBuy", isShowBuy)
            b.putParcelable("memberJson", member)
            f.arguments = b
            return f
        }
    }
}
