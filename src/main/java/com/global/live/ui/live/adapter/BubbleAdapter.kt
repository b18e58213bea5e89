/*
 * Renders a list of purchasable bubble privileges, one card per item, and routes taps on each card
 * to send, buy or preview actions. The adapter creates a single holder type whose bind step fills
 * texts and images and sets button visibility and margins from the constructor's isShowBuy mode.
 * The holder's click handler sends the item through the caller's sendClick callback for the send
 * button. For the buy button it asks for confirmation or a payment currency before calling buy.
 * Buy then posts the purchase and reacts to the returned status.
 */
package com.global.live.ui.live.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.PrivilegeJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.sheet.BuySelectSheet
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

/**
 * The caller supplies isShowBuy to pick the button layout, plus optional callbacks for send and
 * preview; a null callback makes that action do nothing.
 */
class BubbleAdapter(
    context: Context,
    val isShowBuy: Int = 0,
    val sendClick: ((PrivilegeJson) -> Unit)? = null,
    val previewClick: ((PrivilegeJson) -> Unit)? = null
) : HeaderAdapter<PrivilegeJson>(context) {
    /**
     * The API client is created on first use, so lists that never buy anything never build one.
     */
    val liveApi by lazy {
        LiveApi()
    }
    /**
     * Pixel margin applied to both sides of the single visible button when only buy or only send
     * is shown.
     */
    val dp31  by lazy {
        UIUtils.dpToPx(31f)
    }

    /**
     * Smaller pixel margin used on each button when both buy and send are shown side by side.
     */
    val dp6  by lazy {
        UIUtils.dpToPx(6f)
    }

    /**
     * Every row uses the same view type, so onCreateAdapterViewHolder ignores viewType.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PrivilegeJson> {
        return Holder(parent, R.layout.item_props)
    }


    /**
     * Holder may be null here, in which case nothing is bound; position indexes straight into
     * mDataList.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<PrivilegeJson>?, position: Int) {
        holder?.bind(mDataList[position], position)
    }

    /**
     * Inner class so it can read isShowBuy, the callbacks, the dp margins and mContext from the
     * adapter.
     */
    inner class Holder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<PrivilegeJson>(
        parent,
        layoutId
    ), View.OnClickListener {
        /**
         * Item from the latest bind, read later by onClick; null means the row has nothing to act
         * on.
         */
        var mItem: PrivilegeJson? = null
        /**
         * The card, the send button and the buy button share this one listener, and onClick tells
         * them apart by view identity.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<FilletTextView>(R.id.tv_send).setOnClickListener(this)
            itemView.findViewById<FilletTextView>(R.id.tv_buy).setOnClickListener(this)
        }

        /**
         * A null item is stored and then returns early, so the old views keep their content but
         * clicks are ignored.
         */
        override fun bind(item: PrivilegeJson?, position: Int) {
            mItem = item
            if (null == item) {
                return
            }
            itemView.run {
                // Whole days are shown using integer division, so an expire_duration of 172800
                // gives "2" and 100000 gives "1"; a null duration shows "0".
                findViewById<FilletLabelTextView>(R.id.tv_time).text =
                    resources.getString(R.string.days, ((item.expire_duration ?: 0L) / 86400).toString())
                findViewById<AutoResizeTextView>(R.id.tv_price).text = (item.cost?:0L).toString()
                findViewById<WebImageView>(R.id.win_live_bullet).setImageURI(item.equip_url)
                // These are the buttons' live layout params, changed in place; the requestLayout
                // calls at the end make the new margins take effect.
                var tvSendParams = findViewById<FilletTextView>(R.id.tv_send).layoutParams as ViewGroup.MarginLayoutParams
                var tvBuyParams = findViewById<FilletTextView>(R.id.tv_buy).layoutParams as ViewGroup.MarginLayoutParams
                findViewById<FilletTextView>(R.id.tv_buy).text = resources.getString(R.string.Buy)
                // Each branch sets both visibilities, because recycled holders would otherwise
                // keep the state from a previous bind.
                when (isShowBuy) {
                    1 -> {//只显示buy
                        findViewById<FilletTextView>(R.id.tv_buy).visibility = View.VISIBLE
                        findViewById<FilletTextView>(R.id.tv_send).visibility = View.GONE
                        tvBuyParams.marginStart = dp31
                        tvBuyParams.marginEnd = dp31
                    }

                    2 -> {//只显示send
                        findViewById<FilletTextView>(R.id.tv_buy).visibility = View.GONE
                        findViewById<FilletTextView>(R.id.tv_send).visibility = View.VISIBLE
                        tvSendParams.marginStart = dp31
                        tvSendParams.marginEnd = dp31
                    }
                    else -> {
                        // Any value other than 1 or 2 shows both buttons with the small margins.
                        findViewById<FilletTextView>(R.id.tv_buy).visibility = View.VISIBLE
                        findViewById<FilletTextView>(R.id.tv_send).visibility = View.VISIBLE
                        tvSendParams.marginStart = dp6
                        tvSendParams.marginEnd = dp6
                        tvBuyParams.marginStart = dp6
                        tvBuyParams.marginEnd = dp6
                    }
                }
                // The gem price row and the price line appear only when buy_currency is exactly 1;
                // null or any other value hides them.
                if (null == item.buy_currency || item.buy_currency != 1) {
                    findViewById<LinearLayout>(R.id.ll_diamond_price).visibility = View.GONE
                    findViewById<FakeBoldTextView>(R.id.tv_price_line).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_diamond_price).visibility = View.VISIBLE
                    findViewById<FakeBoldTextView>(R.id.tv_price_line).visibility = View.VISIBLE
                    findViewById<AutoResizeTextView>(R.id.tv_diamond_price).text =
                        (item.gemstone_cost?: 0L).toString()
                }
                // Needed because the margin changes above only edit the params objects.
                findViewById<FilletTextView>(R.id.tv_send).requestLayout()
                findViewById<FilletTextView>(R.id.tv_buy).requestLayout()
            }
        }

        /**
         * The work happens in a fixed order: rows with no item are ignored, then the
         * FastClickUtils gate runs, then the clicked view is matched.
         */
        override fun onClick(v: View?) {
            if (null == mItem) {
                return
            }
            // The click continues only when isFastClick returns true and stops otherwise.
            if (!FastClickUtils.isFastClick()) {
                return
            }

            if (v == itemView.findViewById<FilletTextView>(R.id.tv_send)) {
                mItem?.run {
                    sendClick?.invoke(this)
                }
            } else if (v == itemView.findViewById<FilletTextView>(R.id.tv_buy)) {
                // Two analytics events are logged before any dialog opens, so they are recorded
                // even if the user cancels.
                mItem?.run {
                    liveEvent(mContext, "store_buy", "hiya_goods", hashMapOf(
                        "goods" to "bubble",
                        "way" to "buy",
                        "privilege_id" to privilege_id
                    ))
                    liveEvent(mContext, "show_popup", "dress", hashMapOf(
                        "type" to "bubble",
                        "way" to "buy",
                    ))
                    // This is the same buy_currency == 1 test bind uses, so the payment choice
                    // sheet appears exactly when a gem price is shown.
                    val showGem = null != mItem?.buy_currency && mItem?.buy_currency == 1
                    if (showGem) {
                        // The first option buys with currency_type 1 and the second with 0,
                        // matching the codes that buy checks.
                        BuySelectSheet(
                            mContext as Activity,
                            mItem!!,
                            {
                                buy(mItem!!, 1)
                            },
                            {
                                buy(mItem!!, 0)
                            }
                        ).setTitle(R.string.Please_select_the_payment_method).showOption()
                    } else {
                        // Without a gem price there is only one currency, so a plain confirm
                        // dialog buys with type 0 and cancel does nothing.
                        GLAlertDialog.Builder(mContext)
                            .setCancelable(false)
                            .setMessage(mContext.getString(R.string.are_you_sure_buy))
                            .setCancel(R.string.cancel, null)
                            .setConfirm(R.string.Confirm) {
                                buy(mItem!!, 0)
                            }.show()
                    }
                }
            } else {
                // A tap on the card body previews it, but only for a non-null privilege_id other
                // than 0.
                if (null != mItem?.privilege_id) {
                    // An id of 0 marks a card with no bubble, so preview is skipped.
                    if (mItem?.privilege_id == 0L) {//无气泡不做点击
                        return
                    }
                    // The preview callback runs only after both storage permissions are granted;
                    // on denial a toast explains why, and needGoSetting lets the flow send the
                    // user to settings.
                    PermissionProxy.with(mContext as Activity, object : PermissionProxyListener {
                        override fun onGranted() {
                            previewClick?.invoke(mItem!!)
                            liveEvent(
                                mContext, "equip_preview", "dress", hashMapOf(
                                    "type" to "bubble",
                                    "name" to mItem?.dmk_bubble?.name
                                )
                            )
                        }

                        override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                            ToastUtil.showLENGTH_SHORT(R.string.turn_on_storage_to_preview_images)
                        }

                        override fun onSettingBack() {

                        }
                    }).title(mContext.getString(R.string.second_application_popup_title))
                        .permissions(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ).needGoSetting(true).start()
                }
            }
        }
    }

    /**
     * The purchase request is made with the given currency type and its result is delivered on the
     * main thread through progressSubscribe. It handles only statuses 1 and 2 and ignores the
     * rest.
     */
    fun buy(item: PrivilegeJson, currency_type: Int) {
        item.run {
            liveApi.liveEquipBuy(
                this.privilege_id,
                currency_type
            ).mainThread().progressSubscribe(
                {
                    // Status 1 confirms the purchase and refreshes room details through
                    // RoomHeartManager; status 2 means the balance was too low.
                    when (it.status) {
                        1 -> {//equpi购买
                            ToastUtil.showLENGTH_SHORT(R.string.purchase_worn)
                            RoomHeartManager.getInstance().refreshDetail()
                        }

                        2 -> {//余额不足
                            // A gem shortfall offers a link to the configured user mission URL,
                            // which may be null if LiveConfig is not loaded.
                            if (currency_type == 1) {//钻石余额不足
                                GLAlertDialog.Builder(mContext)
                                    .setCancelable(false)
                                    .setMessage(mContext.getString(R.string.Insufficient_gems))
                                    .setConfirm(R.string.Go_to) {
                                        MainActivity.open(
                                            mContext,
                                            LiveConfig.liveConfig?.web_url_config?.user_mission_url,
                                            false
                                        )
                                    }.show()
                            } else {
                                // For the other currency a toast is shown and the wallet opens,
                                // passing the server's recharge_num along.
                                ToastUtil.showLENGTH_SHORT(mContext.getString(R.string.Insufficient_balance))
                                OpenWalletUtils.openWallet(
                                    mContext,
                                    "store_buy_bumble",
                                    it.recharge_num
                                )
                            }
                        }

                        else -> {}
                    }

                }
            )
        }
    }

}
