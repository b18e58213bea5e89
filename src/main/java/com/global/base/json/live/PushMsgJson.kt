/*
 * Holds the shared envelope of a live-room socket push, decoded by the Moshi adapter that
 * @JsonClass generates. Every field is nullable with a null default except receiveTime, which
 * defaults to 0, so keys missing from the JSON leave fields null instead of failing. Alongside the
 * numeric type, nested objects carry the gift, red packet, luck gift, rocket, badge, general and
 * banner-style payloads. The four frequency-limit fields can come from the JSON or be replaced
 * together afterwards through setFrequencyLimitJson.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson

/**
 * 主直播间 socket push 公共部分
 */
@JsonClass(generateAdapter = true)
data class PushMsgJson(
    /**
     * 推送类型
     */
    var type: Int ?= null,
    /**
     * 当前房间 id
     */
    var room_id: Long ?= null,
    /**
     * 推送人基本信息
     */
    var member: MemberJson ?= null,
    /**
     * 中奖数
     */
    var win_cnt: Int ?= null,
    /**
     * 活动 ids 列表
     */
    var activity_ids: ArrayList<Long> ?= null,
    /**
     * 推送礼物类页面
     */
    var giftMsgJson: GiftMsgJson ?= null,
    /**
     * 推送红包类信息
     */
    var redPacketJson: RedPacketJson ?= null,
    /**
     * 幸运礼物推送类
     */
    var luckGiftJson: LuckGiftJson ?= null,

    var url:String ?= null,

    //中奖内容多语言fallback
    var win_content_str_map:LanguageJson ?= null,
    //中奖数量多语言fallback
    var win_cnt_str_map:LanguageJson ?= null,

    /**
     * 火箭类推送消息
     */
    var rocketPushJson: RocketPushJson ?= null,

    /**
     * 幸运礼物推送类
     */
    var newLuckJson: NewLucklyJson ?= null,
    /**
     * 盲盒开出大礼后的推送
     */
    var blindOpenBigGiftJson: BlindOpenBigGiftJson?= null,
    /**
     * 兑换得到奖章
     */
    var giftBadgeJson: GiftBadgeJson ?= null,
    /**
     * 通用推送消息
     */
    var generalPushJson: GeneralPushJson ?= null,
    var desc: String ?= null,
    var icon: String ?= null,
    var scheme: String ?= null,
    var desc_map: LanguageJson ?= null,
    //推送1055 Banner样式
    var pushBannerStyle1055Bean: PushBannerStyle1055Bean?= null,
    //1061 推送通栏
    var pushBanner1061Json: LivePush1061Json?= null,
    //推送1062 Banner样式
    var pushBannerStyle1062Bean: PushBannerStyle1062Bean?= null,
    //推送限频标记
    var freq_limit:Boolean ?= null,
    //推送优先级
    var priority:Int ?= null,
    //推送置顶mid
    var no_limit_mid:Long ?= null,
    //推送置顶room_id
    var no_limit_room_id:Long ?= null,

    //接收推送专用
    var receiveTime:Long = 0,
    // 是否展示新样式 UI
    var is_new_ui:Boolean?=null,
    //跳转scheme
    var v_v_scheme:String?=null,

    ) {
    /**
     * Overwrites all four frequency-limit fields in one call, nulls included, so passing null
     * clears a value that was parsed from the JSON rather than keeping it.
     */
    fun setFrequencyLimitJson(pFreq_limit:Boolean?,pPriority:Int?,pPo_limit_mid:Long?,pPo_limit_room_id:Long?){
        this.freq_limit = pFreq_limit
        this.priority = pPriority
        this.no_limit_mid = pPo_limit_mid
        this.no_limit_room_id = pPo_limit_room_id
    }
}
