/*
 * Fills a card for a completed coin transfer from a JSON message: amount, payer, payee and time.
 * The amount and time are set right away. Payer and payee come as JSON strings that are parsed
 * asynchronously into member objects, so their text views are filled later.
 */
package com.global.live.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.LightMemberJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.app.databinding.ViewItemChatCoinTranslateCompleteCardViewBinding
import com.global.live.ui.live.view.livebullet.MrtCardContentView
import org.json.JSONObject

/**
 * mrt转账成功卡片消息
 */
class ChatCoinTranslateCompleteCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val mBinding = ViewItemChatCoinTranslateCompleteCardViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )


    fun setData(data: JSONObject? = null) {
        data ?: return
        // optInt returns 0 for a missing or non-numeric key, so a 0 here falls back to the key
        // named by MrtCardContentView.cn_value.
        var coinValue = data.optInt("cn_value", 0)
        if (coinValue == 0) {
            coinValue = data.optInt(MrtCardContentView.cn_value)
        }
        // 付款方
        var payer = data.optString("mrt_member")
        // optString gives an empty string for a missing key, and that triggers the fallback key.
        if (payer.isNullOrEmpty()) {
            // 兼容字段
            payer = data.optString(MrtCardContentView.mrt_member)
        }
        payer?.takeIf { it.isNNNEmpty() }
            ?.let {
                MoshiUtils.parseAsync(it, LightMemberJson::class.java) { res ->
                    var user = res.zy_id
                    if (user.isNullOrEmpty()) {
                        user = res.user_id?.toString()
                    }
                    mBinding.tvPayerUser.text = "$user(${res.name})"
                }
            }
        // 收款方
        var payee = data.optString("member")
        payee?.takeIf { it.isNNNEmpty() }
            ?.let {
                MoshiUtils.parseAsync(it, LightMemberJson::class.java) { res ->
                    var user = res.zy_id
                    if (user.isNullOrEmpty()) {
                        user = res.user_id?.toString()
                    }
                    mBinding.tvPayeeUser.text = "$user(${res.name})"
                }
            }
        // 转账时间
        val createTime = data.optString("ct")
        mBinding.tvTransferAmount.text = coinValue.toString()
        // ct is shown as the raw string, with no date formatting here.
        mBinding.tvTransferTime.text = createTime.toString()
    }
}
