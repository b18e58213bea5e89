/*
 * Confirms and performs paid prop gifts, relation-card gifts and relation expansion, breakup and
 * rebuild, then reacts to the status each live API response returns. Prop and relation-card gifts
 * go through equipSendBatch, which estimates the discounted cost, highlights the member count and
 * cost in a confirmation message and, on confirm, sends either a batch prop request or a single
 * couple-card request. Expansion, breakup and rebuild each pair a public method that shows an
 * alert dialog or a ShopSavingsConfirmSheet with a private sender that makes the request. Every
 * request is bound to the activity through RxLifecycleUtil and observed on the main thread with a
 * progress indicator. Each sender posts RefreshSavingsEvent when the status is 1.
 */
package com.global.live.utils

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.account.SelectUserItemJson
import com.global.base.json.live.DisCousJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.RelationCardsJson
import com.global.base.json.live.calcActPri
import com.global.base.utils.ColorUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.live.event.RefreshSavingsEvent
import com.global.live.ui.live.sheet.ShopSavingsConfirmSheet
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import rx.Observable
import java.text.NumberFormat
import java.util.Locale

object EquipSendUtils {

    /**
     * One LiveApi, created on first use, is shared by every request in this object.
     */
    val liveApi by lazy { LiveApi() }

    /**
     * Sends a prop (frame, bubble, car...) to one member after the same confirmation as a batch
     * send; from names the screen it was picked in.
     */
    fun equipSend(activity: Activity, member: MemberJson, privilegeJson: PrivilegeJson, from: String? = null) {
        // Wraps the member in a one-element list and passes no relation card, so the prop branch
        // of equipSendBatch runs. isFromPage and disCous keep their defaults, so the activity
        // stays open and no discount list is passed.
        equipSendBatch(activity, mutableListOf(member.toSelectUser()), privilegeJson, null)
    }

    /** Sends a relation card to one member after the same confirmation as a batch send. */
    fun equipSend(activity: Activity, member: MemberJson, relationCardsJson: RelationCardsJson) {
        // Passing a null prop selects the relation-card branch, which sends the card to this
        // single member.
        equipSendBatch(activity, mutableListOf(member.toSelectUser()), null, relationCardsJson)
    }

    /**
     * Keeps only id, name and avatar, the fields the batch flow needs; id becomes the mid sent to
     * the server.
     */
    private fun MemberJson.toSelectUser() = SelectUserItemJson(id, name, avatar)

    /**
     * 批量赠送道具或关系卡，先弹出确认框, num 为每人赠送数量
     */
    fun equipSendBatch(activity: Activity,
                       items: MutableList<SelectUserItemJson>,
                       privilegeJson: PrivilegeJson?,
                       relationCardsJson: RelationCardsJson?,
                       isFromPage: Boolean = false,
                       disCous: ArrayList<DisCousJson>? = null,
                       num: Long = 1) {
        // The count sets both the quantity that is priced and the number shown. Its text form is
        // what highlightSendConfirm searches for.
        val memberCount = items.size
        val color = ColorUtils.parseColor("#FF9F1A")
        val highlightTexts = memberCount.toString() // 待高亮的动态参数

        // The prop wins when both are given. When both are null, no dialog is shown and nothing is
        // sent.
        if (privilegeJson != null) {
            // actPri is a var captured by the confirm lambda. When a status-5 reply replaces it,
            // the next tap on confirm sends the new price, not the first estimate.
            var actPri = estimateSendCost(privilegeJson, null, memberCount,num,disCous)
            // The builder is kept in a variable because the prop request later dismisses it or
            // rewrites its message from its response callback.
            val dialog = GLAlertDialog.Builder(activity)
                    .setDismiss_2(false)
                    .setCancelable(false)
                    .setMessage(buildMessage(memberCount, highlightTexts, color, actPri))
            dialog.setCancel(R.string.cancel) { dialog.dismiss() }
            // Confirm does not close the dialog itself. privilegeEquipSendBatch closes it or
            // leaves it open, depending on the response status.
            dialog.setConfirm(R.string.Confirm) {
                        privilegeEquipSendBatch(
                            activity,
                            items,
                            privilegeJson,
                            isFromPage,
                            actPri,
                            num,
                            dialog
                        ) {
                            // On a price change the new cost is stored and the message is rebuilt,
                            // so the user sees the updated amount in the same dialog and can
                            // confirm again.
                            actPri = it
                            dialog.setMessage(
                                buildMessage(
                                    memberCount,
                                    highlightTexts,
                                    color,
                                    actPri
                                )
                            )
                        }
                    }
            dialog.show()
        } else if (relationCardsJson != null) {
            // Relation cards have no price-change path, so the estimate stays fixed and confirm
            // hands off to coupleCardsSend.
            val actPri = estimateSendCost(null, relationCardsJson, memberCount,num,disCous)
            GLAlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(buildMessage(memberCount, highlightTexts, color, actPri))
                    .setCancel(R.string.cancel, null)
                    .setConfirm(R.string.Confirm) {
                        coupleCardsSend(activity, items, relationCardsJson, isFromPage)
                    }.show()
        }
    }

    /** 确认文案：人数与费用高亮 */
    private fun buildMessage(memberCount: Int, highlightTexts: String, color: Int, actPri: Long): SpannableString {
        // US grouping gives a fixed format, for example 12000 becomes "12,000". The same string
        // goes into the message and is searched for highlighting, so the two always match.
        val format = NumberFormat.getNumberInstance(Locale.US).format(actPri)
        // The looked-up template takes the member count first and the formatted cost second.
        val message = String.format(StringProtoUtil.getString("md5_ec0507b02f3ab0abddda6c79cb033cac"), memberCount, format)
        return highlightSendConfirm(message, highlightTexts, format, color)
    }

    /**
     * 计算折后发送费用，数量 = 人数 × num，单价优先取 half.raw_cost
     *
     * @param disCous 折扣列表
     */
    private fun estimateSendCost(
        privilegeJson: PrivilegeJson?,
        relationCardsJson: RelationCardsJson?,
        count: Int,
        num: Long = 1,
        disCous: ArrayList<DisCousJson>? = null
    ): Long {
        // The unit price comes from half.raw_cost if it parses as a Long. Otherwise it is cost,
        // then 0, so a non-numeric raw_cost falls back to cost.
        var rawCost = 0L
        if (privilegeJson != null) {
            rawCost =
                privilegeJson.half?.raw_cost?.toLongOrNull() ?: privilegeJson.cost
                        ?: 0
        } else if (relationCardsJson != null) {
            rawCost = relationCardsJson.price ?: 0
        }
        // Quantity is members times num. For example, 3 members with num 2 price 6 units at
        // rawCost, with the discount list, through calcActPri.
        return calcActPri(count * num, rawCost, disCous)
    }

    /** 发送文本中动态参数与价格高亮（动态数量与价格单独高亮避免歧义） */
    private fun highlightSendConfirm(fullText: String, people: String, cost: String, color: Int): SpannableString {
        val string = SpannableString(fullText)
        // 1. 先把最后一段 cost（实付价格）独立渲染颜色
        val costIndex = fullText.lastIndexOf(cost)
        // If the formatted cost is not in the text, no cost span is added.
        if (costIndex >= 0) {
            val span = ForegroundColorSpan(color)
            string.setSpan(span, costIndex, costIndex + cost.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // If the count and cost start at the same index, as when only one matching number appears,
        // only the cost span is applied.
        val peopleIndex = fullText.indexOf(people)
        // 人数与价格起始位置相同时不重复着色
        if (peopleIndex >= 0 && peopleIndex != costIndex) {
            val span2 = ForegroundColorSpan(color)
            string.setSpan(span2, peopleIndex, peopleIndex + people.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }

    /**
     * 道具批量赠送
     */
    private fun privilegeEquipSendBatch(activity: Activity,
                                        members: MutableList<SelectUserItemJson>,
                                        privilegeJson: PrivilegeJson,
                                        isFinish: Boolean,
                                        actPri: Long,
                                        num: Long,
                                        dialog: GLAlertDialog.Builder,
                                        onActPriUpdate: (Long) -> Unit) {
        // 有 vfx 为 30，有弹幕气泡为 31，否则为 29
        val type = when {
            (privilegeJson.vfx?.id ?: 0L) != 0L -> HiyaWalletRequestManager.STORE_SEND_CAR
            (privilegeJson.dmk_bubble?.id ?: 0L) > 0 -> HiyaWalletRequestManager.STORE_SEND_BUMBLE
            else -> HiyaWalletRequestManager.STORE_SEND_FRAME
        }
        // One request covers the whole batch: all selected members' mids go together in a single
        // list.
        val pId = privilegeJson.privilege_id
        val uidDish = members.map { it.mid }
        // Sends the cost currently shown in the dialog and the per-person num. The observable is
        // bound to the activity's lifecycle.
        val observable = liveApi.privilegeEquipSend(pId, uidDish, null, privilegeJson.coin_store_goods_id, type, null, actPri, null, num)
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
        observable.mainThread().progressSubscribe({
            // 1 means success. 2 closes the dialog with a fixed message. Any other status, or a
            // null reply, shows err_msg; 5 then keeps the dialog open with a new price, and any
            // other status closes it.
            when (it?.status) {
                1 -> {
                    ToastUtil.showLENGTH_LONG_CENTER(activity.getString(R.string.Hiya_gift_successfully_sent))
                    // 刷新储蓄
                    EventBus.getDefault().post(RefreshSavingsEvent())
                    dialog.dismiss()
                    // isFinish comes from equipSendBatch's isFromPage, so only callers that opt in
                    // close their activity after sending.
                    if (isFinish) activity.finish()
                }

                2 -> {
                    dialog.dismiss()
                    ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                }

                else -> {
                    ToastUtil.showLENGTH_SHORT(it?.err_msg)
                    if (it?.status == 5) {
                        // 价格变动，更新确认框中的费用
                        onActPriUpdate(it.act_pri?.toLong() ?: actPri)
                    } else {
                        dialog.dismiss()
                        // Status 3 also refreshes savings and may finish the activity, like a
                        // success, after the error toast.
                        if (it?.status == 3) {
                            EventBus.getDefault().post(RefreshSavingsEvent())
                            if (isFinish) activity.finish()
                        }
                    }
                }
            }
        }, activity)
    }

    /** 情侣卡发送, 只能发送给一个人 */
    private fun coupleCardsSend(activity: Activity, members: MutableList<SelectUserItemJson>, relationCardsJson: RelationCardsJson, isFinish: Boolean) {
        // Only the first selected member receives the card. An empty list returns without any
        // request.
        val first = members.firstOrNull() ?: return
        // The half config_id may be null and is passed through as is.
        liveApi.relationSendRelation(relationCardsJson.id, first.mid, relationCardsJson.half?.config_id, HiyaWalletRequestManager.STORE_BUY_SPECIAL, null)
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .mainThread()
                .progressSubscribe({
                    // A null reply or any status outside 1 to 3 shows no feedback.
                    when (it?.status) {
                        1 -> {// 送出成功
                            ToastUtil.showLENGTH_LONG_CENTER(activity.getString(R.string.Hiya_gift_successfully_sent))
                            // 刷新储蓄
                            EventBus.getDefault().post(RefreshSavingsEvent())
                            // The chat is opened with a MemberJson built from the recipient's mid
                            // alone.
                            ChatProxy.open(activity, MemberJson(first.mid))
                            if (isFinish) activity.finish()
                        }

                        2 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                        }

                        3 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(it?.err_msg)
                        }
                    }
                }, activity)
    }

    /** 关系扩容确认 */
    fun incRelationCntLimit(activity: Activity, relationCardsJson: RelationCardsJson?, isSavingsCard: Boolean = false) {
        // The popup-shown event fires before either UI appears, whether or not the user goes on to
        // confirm.
        liveEvent(activity, "show_popup", "dress", hashMapOf<String, Any>("type" to "relation_card", "way" to "buy"))
        // Plain purchases confirm in an alert dialog. Savings-card purchases use
        // ShopSavingsConfirmSheet filled with the card data, and its callback runs the same send.
        if (!isSavingsCard) {
            GLAlertDialog.Builder(activity).setCancelable(false)
                    .setMessage(activity.getString(R.string.are_you_sure_buy))
                    .setConfirm(R.string.Confirm) {
                        sendExpandCard(activity, relationCardsJson) // 发送扩容卡
                        // The click event records which path confirmed, alert dialog (false) or
                        // savings sheet (true).
                        incRelationCntLimitClickEvent(false)
                    }
                    .show()
        } else {
            // setData must run before showOption so the sheet shows this card.
            ShopSavingsConfirmSheet(activity) {
                sendExpandCard(activity, relationCardsJson) // 发送扩容卡
                incRelationCntLimitClickEvent(true)
            }.apply { setData(relationCardsJson) }.showOption()
        }
        // 埋点
        liveEvent("show", "relation_expand", hashMapOf<String, Any>("is_wild" to isSavingsCard, "type" to 1))
    }

    /** relation_expand 点击埋点，is_wild=是否储蓄卡 */
    private fun incRelationCntLimitClickEvent(isSavingsCard: Boolean) {
        liveEvent("click", "relation_expand", hashMapOf<String, Any>("is_wild" to isSavingsCard, "type" to 1))
    }

    /** 发送关系扩容 */
    fun sendExpandCard(activity: Activity, relationCardsJson: RelationCardsJson?, rcFrom: Int = HiyaWalletRequestManager.STORE_BUY_SPECIAL, incRelationCntLimitCallback: ((Int?) -> Unit)? = null) {
        // A null card gives a null configId, and the request is still made.
        val configId = relationCardsJson?.half?.config_id
        liveApi.incRelationCntLimit(configId, rcFrom, null)
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .mainThread()
                .progressSubscribe({
                    when (it?.status) {
                        1 -> {// 送出成功
                            ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_bd7c2fc31639600d48156c9b122d77e8"))
                            // 刷新储蓄
                            EventBus.getDefault().post(RefreshSavingsEvent())
                        }

                        2 -> {
                            // For status 2 the server's err_msg is preferred, and a fixed
                            // localized message is used when it is null or empty.
                            if (it?.err_msg.isNullOrEmpty())
                                ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                            else
                                ToastUtil.showLENGTH_LONG_CENTER(it?.err_msg)
                        }

                        3 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(it?.err_msg)
                        }
                    }
                    // The callback runs after the toast for every response, including a null
                    // status, so callers can act on the outcome.
                    incRelationCntLimitCallback?.invoke(it?.status)
                }, activity)
    }

    /** 解除关系 */
    fun breakupRelation(activity: Activity, memberJson: MemberJson, relationCardsJson: RelationCardsJson?, isFinish: Boolean = false, isSavingsCard: Boolean = false) {
        // Logs the same popup-shown event as expansion, then confirms through an alert dialog or a
        // savings sheet.
        liveEvent(activity, "show_popup", "dress", hashMapOf<String, Any>("type" to "relation_card", "way" to "buy"))
        if (!isSavingsCard) {
            GLAlertDialog.Builder(activity).setCancelable(false)
                    .setMessage(activity.getString(R.string.Are_you_sure_to_release_the_special_relationship_with, memberJson.name))
                    .setConfirm(R.string.Confirm) {
                        // The dialog message names the member, and the breakup request is keyed by
                        // the member's id.
                        sendBreakupCard(activity, memberJson, relationCardsJson, isFinish)
                    }
                    .show()
        } else {
            ShopSavingsConfirmSheet(activity) {
                sendBreakupCard(activity, memberJson, relationCardsJson, isFinish)
            }.apply { setData(relationCardsJson) }.showOption()
        }
    }

    private fun sendBreakupCard(activity: Activity, memberJson: MemberJson, relationCardsJson: RelationCardsJson?, isFinish: Boolean = false) {
        // The request is identified by member id and the special-purchase source constant.
        liveApi.breakupRelation(memberJson.id, HiyaWalletRequestManager.STORE_BUY_SPECIAL, null)
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .mainThread()
                .progressSubscribe({
                    when (it?.status) {
                        1 -> {// 送出成功
                            // 刷新储蓄
                            EventBus.getDefault().post(RefreshSavingsEvent())
                            // 打开私聊，带上返回内容，类型 1008
                            ChatProxy.open(activity, memberJson, null, it?.content, 1008)
                            // The chat opens before the optional finish, so the chat screen is
                            // started while this activity is still alive.
                            if (isFinish) activity.finish()
                        }

                        2 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                        }

                        3 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(it?.err_msg)
                        }
                    }
                }, activity)
    }

    /** 重建关系 */
    fun rebuildRelation(activity: Activity, memberJson: MemberJson, relationCardsJson: RelationCardsJson?, isFinish: Boolean = false, isSavingsCard: Boolean = false) {
        liveEvent(activity, "show_popup", "dress", hashMapOf<String, Any>("type" to "relation_card", "way" to "buy"))
        // Same confirmation split as breakup. Only the message and the request differ.
        if (!isSavingsCard) {
            GLAlertDialog.Builder(activity).setCancelable(false)
                    .setMessage(activity.getString(R.string.Are_you_sure_to_restore_the_special_relationship_with, memberJson.name))
                    .setConfirm(R.string.Confirm) {
                        sendRebuildRelation(activity, memberJson, relationCardsJson, isFinish)
                    }
                    .show()
        } else {
            ShopSavingsConfirmSheet(activity) {
                sendRebuildRelation(activity, memberJson, relationCardsJson, isFinish)
            }.apply { setData(relationCardsJson) }.showOption()
        }
    }

    private fun sendRebuildRelation(activity: Activity, memberJson: MemberJson, relationCardsJson: RelationCardsJson?, isFinish: Boolean = false) {
        // Rebuild is keyed by member id, with the special-purchase source constant.
        liveApi.rebuildRelation(memberJson.id, HiyaWalletRequestManager.STORE_BUY_SPECIAL, null)
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .mainThread()
                .progressSubscribe({
                    when (it?.status) {
                        1 -> {// 送出成功
                            // 刷新储蓄
                            EventBus.getDefault().post(RefreshSavingsEvent())
                            // 打开私聊，带上返回内容，类型 1007
                            ChatProxy.open(activity, memberJson, null, it?.content, 1007)
                            // As with breakup, success opens the chat with the returned content
                            // before the optional finish.
                            if (isFinish) activity.finish()
                        }

                        2 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                        }

                        3 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(it?.err_msg)
                        }
                    }
                }, activity)
    }
}
