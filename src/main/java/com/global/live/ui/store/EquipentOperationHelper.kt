/*
 * Parses a JSON command describing a store item action and dispatches it. Privilege items are
 * either bought through the equipment purchase API or opened in the send screen. Relation cards
 * are routed by their own type to a relationship check, a count-limit increase, or a break or
 * rebuild list screen. buyPrivilege computes the discounted total, optionally shows a confirm
 * dialog, and its nested doBuy reports outcomes through onResult and the dialog. Each network call
 * is bound to the activity lifecycle with RxLifecycleUtil and observed on the main thread.
 */
package com.global.live.ui.store

import android.app.Activity
import android.text.SpannableString
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.DisCousJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.RelationCardsJson
import com.global.base.json.live.calcActPri
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.base.utils.highlightSubstring
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.api.live.LiveApi
import com.global.live.api.user.UserApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.event.RefreshSavingsEvent
import com.global.live.ui.me.DissolutionOfRelationshipActivity
import com.global.live.ui.me.SendFollowActivity
import com.global.live.utils.EquipSendUtils
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import java.text.NumberFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun handleEquipentOperation(
    activity: Activity?,
    data: String?,
    onResult: (resultCode: Int) -> Unit
) {
    // Returns without calling onResult, so callers get no result code for a missing or finishing
    // activity or an empty payload.
    if (activity == null || activity.isFinishing || data.isNullOrEmpty()) return
    try {
        val json = JSONObject(data)
        val type = json.optInt("type")
        val operateType = json.optInt("operate_type")
        // jsonData may arrive as a nested object or as already serialized text; any other type
        // ends the operation.
        val jsonData = asJsonString(json.opt("jsonData")) ?: return
        val disCous = parseDisCous(json.opt("dis_cous"))
        // A missing quantity counts as one item.
        val num = json.optLong("num", 1)
        when (type) {
            0, 1, 2, -1 -> {
                val jsonObj = MoshiUtils.parseObject(jsonData, PrivilegeJson::class.java) ?: return
                // operate_type 0 buys immediately with no confirm dialog; any other value opens
                // the send screen with the parsed discounts and quantity.
                if (operateType == 0) {
                    buyPrivilege(activity, type, jsonObj, disCous, num, false, onResult)
                } else {
                    SendFollowActivity.open(activity, jsonObj, disCous, num)
                }
            }
            3 -> {
                val jsonObj = MoshiUtils.parseObject(jsonData, RelationCardsJson::class.java) ?: return
                sendRelation(activity, jsonObj)
            }
            else -> Unit
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun asJsonString(raw: Any?): String? {
    return when (raw) {
        is JSONObject -> raw.toString()
        is String -> raw
        else -> null
    }
}

/**
 * Accepts a JSONArray or JSON text. An empty string, the text "null" or any other type yields
 * null, while an empty array yields an empty list. Entries that Moshi cannot map are skipped, so
 * the list can be shorter than the array. A non-object element or malformed text throws
 * JSONException.
 */
@Throws(JSONException::class)
fun parseDisCous(raw: Any?): ArrayList<DisCousJson>? {
    val disCousArr = when (raw) {
        is JSONArray -> raw
        is String -> {
            if (raw.isEmpty() || raw == "null") return null
            JSONArray(raw)
        }
        else -> return null
    }
    val disCouns = ArrayList<DisCousJson>()
    for (i in 0 until disCousArr.length()) {
        MoshiUtils.parseObject(disCousArr.getJSONObject(i).toString(), DisCousJson::class.java)
            ?.let { disCouns.add(it) }
    }
    return disCouns
}

/**
 * 购买装备/特权
 */
fun buyPrivilege(activity: Activity, type: Int, item: PrivilegeJson, disCous: ArrayList<DisCousJson>?, num: Long, needConfirm: Boolean = true, onResult: (resultCode: Int) -> Unit = {}) {

    // Base price is half.raw_cost when it parses as a Long, else cost, else 0. It is a var because
    // a status 5 reply replaces it, so the next confirm sends the server's price.
    var totalPrice = calcActPri(num, item.half?.raw_cost?.toLongOrNull() ?: item.cost ?: 0L, disCous)//把改实体的计算，购买时的总价
    val confirmStr = activity.getString(R.string.md5_e65b479f4fe181f411494532f570d149)
    // Types 1 and -1 both fall through to the frame pay type.
    val payType = when (type) {
        0 -> HiyaWalletRequestManager.STORE_BUY_CAR
        2 -> HiyaWalletRequestManager.STORE_BUY_BUMBLE
        else -> HiyaWalletRequestManager.STORE_BUY_FRAME
    }

    // builder is null when there is no dialog, so the dismiss and setMessage calls below then do
    // nothing.
    fun doBuy(builder: GLAlertDialog.Builder?) {

        // The client-computed total is sent along with the quantity for the server to act on.
        LiveApi().liveEquipBuy(item.privilege_id, payType, null, item.coin_store_goods_id, num, totalPrice)
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .mainThread()
                .progressSubscribe(context = activity, onNext = {
                    when(it?.status){
                        1 -> {
                            ToastUtil.showLENGTH_SHORT(activity.getString(R.string.Success))
                            RoomHeartManager.getInstance().refreshDetail()
                            EventBus.getDefault().post(RefreshSavingsEvent())
                            builder?.dismiss()
                            onResult(1)

                        }
                        // Status 5 carries a new price in act_pri. With a dialog, the message is
                        // rebuilt with that price so the user can confirm again. Without one, the
                        // caller gets result code 2.
                        5 -> {

                            ToastUtil.showLENGTH_SHORT(it?.err_msg)
                            if (needConfirm) {
                                totalPrice = it?.act_pri?.toLong() ?: totalPrice
                                builder?.setMessage(buildBuyConfirmMessage(totalPrice, confirmStr))
                            } else {
                                onResult(2)
                            }
                        }
                        // Status 2 dismisses the dialog and shows a long centered toast but never
                        // calls onResult.
                        2 -> {
                            builder?.dismiss()
                            ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                        }
                        else -> {
                            // Any other status shows the server message and closes the dialog
                            // without a result code.
                            ToastUtil.showLENGTH_SHORT(it?.err_msg)
                            builder?.dismiss()
                        }
                    }

                })

    }

    if (needConfirm) {
        GLAlertDialog.Builder(activity)
                .setDismiss_2(false)
                .setCancelable(false)
                .setMessage(buildBuyConfirmMessage(totalPrice, confirmStr))
                .apply {
                    setCancel(R.string.cancel) { dismiss() }
                    // Passing this builder lets doBuy dismiss the dialog or update its price text
                    // from the response.
                    setConfirm(R.string.Confirm) { doBuy(this) }
                }.show()
    } else {
        doBuy(null)
    }
}

/**
 * For example, 12345 becomes "12,345", is inserted into checkStr with String.format, and that same
 * text is highlighted in orange.
 */
private fun buildBuyConfirmMessage(actPri: Long, checkStr: String): SpannableString {
    val str = NumberFormat.getNumberInstance(Locale.US).format(actPri)
    val str2 = String.format(checkStr, str)
    return highlightSubstring(str2, str, ColorUtils.parseColor("#FF9F1A"))
}

@Throws(JSONException::class)
private fun sendRelation(activity: Activity, relationCard: RelationCardsJson) {

    when (relationCard.type) {
        // These card types first call relationshipHelper and open the send screen only when that
        // call emits a value.
        10, 20, 30 -> {
            LiveApi().relationshipHelper(relationCard.type, null)
                    .mainThread()
                    .compose(RxLifecycleUtil.bindUntilEvent(activity))
                    .progressSubscribe(context = activity, onNext = {
                        SendFollowActivity.open(activity, relationCard)
                    })
        }
        100 -> {
            // The boolean passed is whether the card's half type equals 2.
            EquipSendUtils.incRelationCntLimit(activity, relationCard, relationCard.half?.type == 2)
        }
        101 -> {
            openBreakOrRebuild(activity, relationCard,  0)
        }
        102 -> {
            openBreakOrRebuild(activity, relationCard,  1)
        }
        else -> {
            SendFollowActivity.open(activity, relationCard)
        }
    }
}

/**
 * type 0 loads the break list and any other value the rebuild list; the same type and the loaded
 * result go to DissolutionOfRelationshipActivity.
 */
private fun openBreakOrRebuild(activity: Activity, relationCard: RelationCardsJson, type:Int) {

    val observable = when(type){
        0 -> {  UserApi().getBreakRupelationList(null) }
        else-> UserApi().getRebuildRupelationList(null)
    }

    observable
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(activity))
            .progressSubscribe(context = activity, onNext = { res ->
                DissolutionOfRelationshipActivity.open(activity, null, relationCard, type, res)
            })
}
