/*
 * Buffers incoming room effect messages and hands them over one at a time to the per-type
 * animation lists that outside code consumes. Each add method wraps a message in an EffectJson and
 * pushes it onto the front of one of three queues. checkQueue reads from the back, so each queue
 * is first-in first-out, except surprise gifts, which are pushed onto the back and are taken next.
 * checkQueue serves the self-gift queue first, then the entry queue, then the general queue, and
 * moves at most one item per call. Outside code must set the is*Start flags and drain the per-type
 * lists, because most items are handed over only when their flag is false and their target list is
 * empty.
 */
package com.global.live.ui.live

import com.global.base.HiyaBase
import com.global.live.json.account.MemberJson
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.GiftMsgJson
import com.global.live.ui.live.net.json.GuizuMsgJson
import com.global.live.ui.live.net.json.RocketJson
import com.global.base.json.live.SongPickPickJson
import com.global.base.json.live.SurpriseAnimationInfoJson
import com.global.live.common.HiyaConstants
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.bean.EffectJson
import java.util.LinkedList

/**
*礼物特效管理者
 *
 */
class EffectManager {

    //等级动画是否正在展示
    var isGuizuStart = false

    //礼物动画是否正在展示
    var isBigGiftStart = false

    //高价值礼物特效
    var isHighValueGiftStart = false
    //小火箭动画是否正在展示
    var isRockStart = false

    //进入房间动画是否正在展示
    var isEnterStart = false

    //道具动画是否正在展示
    var isPropStart = false

    //点歌动画是否正在展示
    var isSongStart = false

    //点歌动画任务
    val songAnimList: LinkedList<SongPickPickJson> = LinkedList<SongPickPickJson>()

    //游戏获得增益buff回调
    var gainBuffCallback: (() -> Unit?)? = null

    //小火箭特效容器
    var onRockEffect: ((rock: RocketJson?) -> Unit?)? = null

    //生日墙动画回调
    var onBirthdayEffect: ((birthdayLikeMsgJson: BirthdayLikeMsgJson?) -> Unit?)? = null

    //全局大队列(礼物，道具，进场，生日，点歌等等)
    val bottomtList1 = LinkedList<EffectJson>()

    //进场队列(小火箭，贵族，豪华进场)
    val bottomtList2 = LinkedList<EffectJson>()

    //礼物队列，送给自己特殊队列
    val bottomtList3 = LinkedList<EffectJson>()

    //礼物动画任务
    val listBigAnim: LinkedList<GiftMsgJson> = LinkedList<GiftMsgJson>()

    //飞机道具
    val airList: LinkedList<GiftMsgJson> = LinkedList<GiftMsgJson>()

    //等级提升任务
    val guizuList = LinkedList<GuizuMsgJson>()

    //进入房间动画任务
    val enterList = LinkedList<MemberJson>()

    //道具动画任务
    val propList = LinkedList<GiftMsgJson>()

    //初始化数据
    fun initData() {
        // Resets every animation flag except isHighValueGiftStart; queues and callbacks are left
        // as they are.
        isBigGiftStart = false
        isRockStart = false
        isGuizuStart = false
        isEnterStart = false
        isPropStart = false
        isSongStart = false
    }

    //处理队列
    fun checkQueue() {
        //赠送自己队列
        if (!bottomtList3.isEmpty()) {
            //取最后一个
            val json = bottomtList3.peekLast()
            // While this queue holds anything, the method returns at the end of this block, so the
            // entry and general queues wait until every self-gift has been handed over. An oldest
            // entry that cannot be placed yet stays at the back and is retried on a later call.
            if (json != null && json.type == LiveAction.ACTION_GIFT) {
                if (json.giftMsgJson != null && json.giftMsgJson!!.type == 4) { //空投
                    // Airdrop gifts skip the big-animation flag check and go straight into
                    // airList, so several can collect there.
                    airList.addFirst(json.giftMsgJson!!)
                    bottomtList3.pollLast()
                    return
                }
                //大动画
                if (!isBigGiftStart && listBigAnim.isEmpty()) {
                    if (json.giftMsgJson != null) {
                        // Only one big gift can wait in listBigAnim at a time; while
                        // isBigGiftStart is true or an item is still pending, the entry stays
                        // queued.
                        listBigAnim.addFirst(json.giftMsgJson!!)
                        bottomtList3.pollLast()
                        return
                    }
                }
            }
            return
        }
        //进场队列
        if (!bottomtList2.isEmpty()) {
            //取最后一个
            val json = bottomtList2.peekLast()
            //小火箭
            if (json != null && json.type == LiveAction.ACTION_ROCKET_UPDATE) {
                // Rockets are not copied into a list: onRockEffect gets the payload directly, and
                // the entry is removed even when no callback is set.
                if (!isRockStart) {
                    onRockEffect?.invoke(json.rocketJson)
                    bottomtList2.pollLast()
                    return
                }
            }
            //贵族
            else if (json != null && json.type == LiveAction.ACTION_GUIZU_NOTIFT) {
                if (!isGuizuStart && guizuList.isEmpty()) {
                    if (json.guizuMsgJson != null) {
                        guizuList.addFirst(json.guizuMsgJson!!)
                        bottomtList2.pollLast()
                        return
                    }
                }
            }
            //进场
            else if (json != null && json.type == LiveAction.ACTION_ROOM_IN) {
                // Entries from this queue and from bottomtList1 share enterList and isEnterStart,
                // so both queues wait on the same flag and list.
                if (!isEnterStart && enterList.isEmpty()) {
                    if (json.member != null) {
                        enterList.addFirst(json.member!!)
                        bottomtList2.pollLast()
                        return
                    }
                }
            }
        } else if (!bottomtList1.isEmpty()) {
            //取最后一个
            val json = bottomtList1.peekLast()
            // The general queue is read only when both higher-priority queues are empty; its gift
            // handling matches the self-gift branch.
            if (json != null && json.type == LiveAction.ACTION_GIFT) {
                if (json.giftMsgJson != null && json.giftMsgJson!!.type == 4) { //空投
                    airList.addFirst(json.giftMsgJson!!)
                    bottomtList1.pollLast()
                    return
                }
                //大动画
                if (!isBigGiftStart && listBigAnim.isEmpty()) {
                    if (json.giftMsgJson != null) {
                        listBigAnim.addFirst(json.giftMsgJson!!)
                        bottomtList1.pollLast()
                        return
                    }
                }
            } else if (json != null && json.type == LiveAction.ACTION_PROPS) {
                if (!isPropStart && propList.isEmpty()) {
                    if (json.giftMsgJson != null) {
                        propList.addFirst(json.giftMsgJson!!)
                        bottomtList1.pollLast()
                        return
                    }
                }
            } else if (json != null && json.type == LiveAction.BIRTHDAY_ROOM_LIKE) {
                // Birthday likes ignore every flag and go to onBirthdayEffect as soon as they
                // reach the back of the queue.
                onBirthdayEffect?.invoke(json.birthdayLikeMsgJson)
                bottomtList1.pollLast()
                return
            } else if (json != null && json.type == LiveAction.ACTION_ROOM_IN) {
                if (!isEnterStart && enterList.isEmpty()) {
                    if (json.member != null) {
                        enterList.addFirst(json.member!!)
                        bottomtList1.pollLast()
                        return
                    }
                }
            } else if (json != null && json.type == LiveAction.ACTION_SHOW_PICK_ANIMATION) {
                if (!isSongStart && songAnimList.isEmpty() && json.songPickPickJson != null) {
                    songAnimList.addFirst(json.songPickPickJson!!)
                    bottomtList1.pollLast()
                    return
                }
            } else if (json != null && json.type == LiveAction.LOCAL_ACTION_GIFT_SURPRISE) {
                // Surprise entries skip the isBigGiftStart and empty-list checks, so listBigAnim
                // can hold a surprise alongside an ordinary big gift; addSurpriseGiftMsg always
                // sets giftMsgJson.
                listBigAnim.addFirst(json.giftMsgJson!!)
                bottomtList1.pollLast()
            }
        }
    }

    //礼物队列
    fun addGiftMsg(giftMsgJson: GiftMsgJson) {
        // Every add method returns early while HiyaConstants.IS_STOP_EFFECT is set, so messages
        // that arrive then are dropped, not deferred.
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.ACTION_GIFT
        json.giftMsgJson = giftMsgJson
        // Gifts whose member id belongs to the current user go to bottomtList3, which checkQueue
        // serves before all other queues.
        if (HiyaBase.isSelf(giftMsgJson.member?.id)){
            //送自己礼物，特殊处理
            bottomtList3.addFirst(json)
        }else{
            bottomtList1.addFirst(json)
        }
    }

    //惊喜礼物
    fun addSurpriseGiftMsg(surpriseAnimationInfoJson : SurpriseAnimationInfoJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.LOCAL_ACTION_GIFT_SURPRISE
        // A GiftMsgJson that carries only the type and the surprise animation data lets the
        // surprise travel through listBigAnim like an ordinary gift.
        json.giftMsgJson = GiftMsgJson(
            member = null, to_members = null, msg = null, thumbUrl = null, show_url = null,
            name = null, show_effect_avatar = null, avatar_location = null, svga_avatar_key = null,
            key = null,
            type = LiveAction.LOCAL_ACTION_GIFT_SURPRISE,
            surprise_animation = surpriseAnimationInfoJson
        )
        // addLast puts the surprise at the end that checkQueue reads from, so it is handed over
        // before older general-queue items.
        bottomtList1.addLast(json)
    }

    //小火箭动画队列
    fun addRockMsg(rocketJson: RocketJson?) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.ACTION_ROCKET_UPDATE
        json.rocketJson = rocketJson
        bottomtList2.addFirst(json)
    }

    //贵族升级通知动画队列
    fun addGuizuMsg(guizuMsgJson: GuizuMsgJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.ACTION_GUIZU_NOTIFT
        json.guizuMsgJson = guizuMsgJson
        bottomtList2.addFirst(json)
    }

    //进入房间动画队列
    fun addEnterMsg(memberJson: MemberJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.ACTION_ROOM_IN
        json.member = memberJson
        //处理一下豪华动画
        val privilegeJson = memberJson.live_privilege
        val vfxson = privilegeJson?.vfx
        val big_car_url = vfxson?.big_car_url
        // A non-empty big_car_url, or failing that a non-empty car_url, sends the entry to
        // bottomtList2, where it is served before all general-queue items and is not counted
        // against the limit below.
        if (privilegeJson != null && vfxson != null && big_car_url != null && big_car_url.length > 0) {
            bottomtList2.addFirst(json)
        } else {
            val privilegeJson = memberJson.live_privilege
            val vfxson = privilegeJson?.vfx
            val car_url = vfxson?.car_url
            if (privilegeJson != null && vfxson != null && car_url != null && car_url.length > 0) {
                bottomtList2.addFirst(json)
            } else {
                //判断一下当前是否存在3条以上进场动画
                var num = 0
                // Counts plain entries already waiting in the general queue. Because the test is
                // num <= 3, up to four can be queued: with three present, num is 3 and the new one
                // is added; with four present, it is dropped.
                for (enter in bottomtList1) {
                    if (enter.type == LiveAction.ACTION_ROOM_IN) {
                        num++
                    }
                }
                //如果没有，才加，否则省略
                if (num <= 3) {
                    bottomtList1.addFirst(json)
                }
            }
        }
    }

    //道具动画队列
    fun addPropMsg(giftMsgJson: GiftMsgJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.ACTION_PROPS
        json.giftMsgJson = giftMsgJson
        bottomtList1.addFirst(json)
    }

    //生日
    fun addBirthdayMsg(birthdayLikeMsgJson: BirthdayLikeMsgJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        EffectJson().apply {
            this.type = LiveAction.BIRTHDAY_ROOM_LIKE
            this.birthdayLikeMsgJson = birthdayLikeMsgJson
        }.run {
            bottomtList1.addFirst(this)
        }
    }

    //点歌
    fun addSongMsg(songPickPickJson: SongPickPickJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        val json = EffectJson()
        json.type = LiveAction.ACTION_SHOW_PICK_ANIMATION
        json.songPickPickJson = songPickPickJson
        bottomtList1.addFirst(json)
    }

    //清除
    fun clear() {
        // Removes the two callbacks and empties every queue and list, but leaves the is*Start
        // flags and gainBuffCallback unchanged; initData resets the flags separately.
        onRockEffect = null
        //生日墙动画队列回调
        onBirthdayEffect = null
        bottomtList1.clear()
        bottomtList2.clear()
        bottomtList3.clear()
        listBigAnim.clear()
        airList.clear()
        guizuList.clear()
        enterList.clear()
        propList.clear()
        songAnimList.clear()
    }

    companion object {

        @JvmStatic
        val instance : EffectManager by lazy { EffectManager() }
        @JvmName("instanceOf")
        fun getInstance(): EffectManager = instance
    }
}
