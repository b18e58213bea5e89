/*
 * Fills both fields from the RedHomeJson defaults and shows the allowed ranges as hints. On send,
 * the input is checked against those ranges, then against the balance, and only then is
 * liveSendRedPacket called; the sheet closes when the request succeeds. open() is the entry point
 * from a Context.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.RedHomeJson
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R

/**
 * Sends a lucky bag (red packet) in the current room: coins and how many parts, within the room's
 * limits from [RedHomeJson] and the user's coins; [from] tags where it was opened.
 */
class RedPacketCreateSheet(activity: Activity, private val data: RedHomeJson, val from: String?) :
    BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }
    /**
     * These views are looked up in property initialisers, which run before the init block below
     * because they are declared above it.
     */
    private val etCoins: EditText = findViewById(R.id.et_coins)
    private val etQuantity: EditText = findViewById(R.id.et_quantity)

    override fun getLayoutResId(): Int = R.layout.sheet_red_packet_create

    init {
        etCoins.setText(data.default_coins.toString())
        etCoins.hint = "${data.min_coins} - ${data.max_coins}"
        etQuantity.setText(data.default_quantity.toString())
        etQuantity.hint = "${data.min_quantity} - ${data.max_quantity}"
        // The balance comes from data.coins at opening and is not reread after a send.
        findViewById<TextView>(R.id.tv_balance).text = "${context.getString(R.string.Coins)}: ${data.coins}"
        findViewById<TextView>(R.id.tv_send).setOnClickListener { send() }
    }

    private fun send() {
        // Empty or non-numeric input becomes 0, which fails the range check unless the minimum is
        // 0 or less.
        val coins = etCoins.text.toString().toIntOrNull() ?: 0
        val quantity = etQuantity.text.toString().toIntOrNull() ?: 0
        // With min_coins 100, max_coins 10000, quantity 1 to 20 and input 50, the toast shows "100
        // - 10000 / 1 - 20" and nothing is sent.
        if (coins !in data.min_coins..data.max_coins || quantity !in data.min_quantity..data.max_quantity) {
            ToastUtil.showLENGTH_SHORT("${etCoins.hint} / ${etQuantity.hint}")
            return
        }
        // The balance check comes after the range check: 500 coins against a balance of 300 shows
        // the insufficient-balance toast.
        if (coins > data.coins) {
            ToastUtil.showLENGTH_SHORT(R.string.Insufficient_balance)
            return
        }
        roomApi.liveSendRedPacket(RoomInstance.instance.roomId, coins, quantity, data.default_type, null, null, HiyaWalletRequestManager.EMPTY_FROM)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ dismiss() }, mActivity, true)
    }

    companion object {
        @JvmStatic
        fun open(context: Context, data: RedHomeJson, from: String?) {
            // A Context that is not an Activity returns without showing anything.
            RedPacketCreateSheet(context as? Activity ?: return, data, from).showOption()
        }
    }
}
