/*
 * Handles the server reply to a gift send by branching on its status: 2 offers a recharge dialog,
 * 3 and 4 show failure toasts, and any other value runs the success path. The success path updates
 * LiveGiftSheet state (combo button, guide, backpack counts), notifies the sheet's send listener
 * and warns when an animation file is not cached yet. When the reply carries gift_res, it also
 * plays blind-gift messages in LiveRoomActivity. isBag is a shared Ref.IntRef, so its value is
 * read when the reply arrives, not when this action is built. Coins are refreshed from the reply
 * after every status.
 */
package com.global.live.ui.live.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatGroupActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.json.PushMsgJson
import com.global.live.ui.live.net.json.SendGiftResult
import com.global.live.ui.live.utils.checkSupport
import com.global.live.ui.live.view.LiveContentView
import com.global.live.utils.ToastUtil
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.GLAlertDialog
import com.solvevio.common.PathManager
import com.solvevio.util.MD5Utils
import java.io.File
import kotlin.jvm.internal.Ref
import rx.functions.Action1

class SendGiftResultAction(private val sheet: LiveGiftSheet, private val isBag: Ref.IntRef) : Action1<SendGiftResult> {
    override fun call(result: SendGiftResult) {
        result.let {
            when (it.status){
                2->{
                    // Status 2 means the balance is too low; the confirm button hands this action
                    // and the result to SendGiftRechargeListener.
                    GLAlertDialog.Builder(sheet.context)
                            .setMessage(sheet.resources.getString(R.string.no_balance))
                            .setCancel(R.string.cancel)
                            .setConfirm(R.string.Recharge, SendGiftRechargeListener(this,it))
                            .show()
                }
                3->{
                    ToastUtil.showLENGTH_LONG_CENTER(R.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                }
                4->{
                    ToastUtil.showLENGTH_SHORT(sheet.resources.getString(R.string.faild_send_backpack))
                }
                else->{
                    // Combo handling applies only to a selected gift with is_combo true whose
                    // gift_type is not -1.
                    if (null!=sheet.curGift&& sheet.curGift?.is_combo==true&&(null==sheet.curGift|| sheet.curGift?.gift_type!=-1)){
                        // The combo button is skipped when the sheet is hosted in a chat screen.
                        if(sheet.context !is ChatActivity&&sheet.context !is ChatGroupActivity){
                            val combo:TextView = sheet.findViewById(R.id.tv_all_type)
                            if (combo.visibility!= View.VISIBLE){
                                // Level defaults to 3 when no gift or level is set, and
                                // showGiftBatter gets true only below 3: level 2 gives true, while
                                // level 3 or a missing level gives false.
                                val level:Int
                                if (null== sheet.curGift) {
                                    level=3
                                }else{
                                    level= sheet.curGift!!.level ?: 3
                                }
                                sheet.showGiftBatter(level <3)
                            }
                        }
                    }
                    // A successful send ends the first-use guide: its icon is hidden, the flag is
                    // cleared and any running animY animation is cancelled.
                    sheet.findViewById<ImageView>(R.id.iv_guide).visibility=View.INVISIBLE
                    sheet.needShowGuide=false
                    if (null!= sheet.animY){
                        sheet.animY!!.cancel()
                    }
                    // Value 1 marks a send from the backpack, whose local counts are reduced here
                    // without a reload.
                    if (isBag.element ==1){
                        val cnt:Int= sheet.curView?.mGiftJson?.backPackJson?.gift?.remain_cnt ?: 0
                        // The count drops only when enough remain: remain_cnt 5 with curCount 3
                        // leaves 2, while remain_cnt 2 with curCount 3 leaves everything
                        // unchanged.
                        if (cnt>= sheet.curCount){
                            sheet.curView?.mGiftJson?.backPackJson?.gift?.let { item->
                                item.remain_cnt =cnt- sheet.curCount
                            }
                            sheet.curView?.refreshCnt()
                            // Copies the new count into the backpack list entry with the same gift
                            // id so both views agree.
                            sheet.backPackList?.list?.forEach { item->
                                if (sheet.curView?.mGiftJson?.backPackJson?.gift?.id==item.gift?.id){
                                    item.gift?.remain_cnt= sheet.curView?.mGiftJson?.backPackJson?.gift?.remain_cnt ?: 0
                                }
                            }
                            // When the gift runs out, the backpack is reloaded.
                            if (0== sheet.curView?.mGiftJson?.backPackJson?.gift?.remain_cnt){
                                sheet.refreshBackPack()
                            }
                        }
                    }
                    // Gift id falls back to 0 and content falls back to an empty string when they
                    // are missing.
                    sheet.onSendGiftSuccess?.onSendSuccess( sheet.curGift?.id?:0,  sheet.curCount,it.content?:"")
                    val type =  sheet.curGift?.type
                    if (type == 1 || type == 2||type==3) {
                        // Animated types 1 to 3 are cached under liveAnimationDir with the MD5 of
                        // show_url as the file name, so a missing file means the animation is
                        // still downloading.
                        val fileName = MD5Utils.encode( sheet.curGift?.show_url)
                        val filePath = PathManager.getInstance().liveAnimationDir + fileName
                        val isExist = File(filePath).exists()
                        if (!isExist) {
                            ToastUtil.showLENGTH_SHORT(sheet.resources.getString(R.string.gift_downloading))
                        }
                    }
                    AdjustEventTracker.sendGiftSend()
                    //全站礼物动画
                    if (null!= it.gift_res){
                        // A reply with gift_res closes the sheet; the blind-gift animation is then
                        // shown only if the host is LiveRoomActivity.
                        sheet.dismiss()
                        if (sheet.context is LiveRoomActivity) {
                            val context = sheet.context as LiveRoomActivity
                            // The first pass queues one send message per gift_res entry, sized by
                            // the count of its gift_list.
                            for (list in it.gift_res!!.iterator()) {
                                val view = context.findViewById<LiveContentView>(R.id.live_content)
                                view.liveBlindGiftView.addSendMsg(list.gift_list?.size ?: 0,
                                        list.blind_type, SendGiftBlindAction(list, context))
                            }
                            // Each shown item gets a time one higher than the last, so three items
                            // from base T carry T+1, T+2 and T+3.
                            var currentTime = System.currentTimeMillis()
                            for (list in it.gift_res!!.iterator()) {
                                val itemList = list.gift_list ?: ArrayList()
                                for (item in itemList) {
                                    // Items whose gift_id gives no local gift from checkSupport
                                    // are skipped.
                                    val giftJson = checkSupport(item.gift_id)
                                    // Each item works on its own deep copy of the entry, filled
                                    // from the local gift data with a count of 1.
                                    val json = list.deepCopy()
                                    if (giftJson != null) {
                                        json.thumbUrl = giftJson.thumb_url
                                        json.name = giftJson.name
                                        json.show_url = giftJson.show_url
                                        json.type = giftJson.type
                                        json.show_type = 1
                                        json.sound = giftJson.sound
                                        json.svga_avatar_key = giftJson.svga_avatar_key
                                        json.avatar_location = giftJson.avatar_location
                                        json.show_effect_avatar = giftJson.show_effect_avatar
                                        json.activity = giftJson.activity
                                        json.type = giftJson.type
                                        json.cnt = 1
                                        currentTime++
                                        json.time = currentTime
                                        // The key joins the entry's gift_id, sender id, first
                                        // receiver id and cnt, so all items from one entry share
                                        // it.
                                        json.key = list.gift_id.toString() + list.member?.id + list.to_members?.get(0)?.id + list.cnt
                                        var view = context.findViewById<LiveContentView>(R.id.live_content)
                                        view.liveBlindGiftView.onGiftMsg(json, 1)
                                        // Items flagged gift_world are also sent to the push view
                                        // as a wheel push.
                                        if (item.gift_world==true){
                                            val push= PushMsgJson()
                                            push.giftMsgJson=json
                                            view = context.findViewById<LiveContentView>(R.id.live_content)
                                            view.live_push_view.onWheelPush(push)
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs for every status, including failures, using the coins from the reply.
            sheet.refreshCoins(it.coins)
        }

    }
}
