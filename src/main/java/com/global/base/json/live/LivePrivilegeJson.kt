/*
 * Holds a user's live-room privilege data, such as medal lists, VIP avatar, effects, bubble,
 * profile and voice print, and is parsed from JSON through a Moshi-generated adapter. It is also
 * Parcelable, but only part of it is carried. writeToParcel and the Parcel constructor handle
 * has_privilege and five nested objects, and both must use the same order. After a round trip,
 * every list, the other nested objects and app_set come back null.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.global.base.json.account.UserHomepageSkinJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.live.ui.live.net.json.DmkBubbleJson
import com.global.live.ui.live.net.json.ProfileJson
import com.global.live.ui.live.net.json.LiveVfxson

/**
 * 直播权益信息
 * */
@JsonClass(generateAdapter = true)
data class LivePrivilegeJson(

    //是否有直播权益
    var has_privilege: Int = 0,

    var medals: ArrayList<LiveMedalJson>?,

    //勋章列表
    var sp_medal_list: ArrayList<LiveMedalJson>?,

    //VIP数据
    var avatar: LiveAvatarJson?,
    var vfx: LiveVfxson?,
    var dmk_bubble: DmkBubbleJson?,
    var profile: ProfileJson?,
    var voice_print: LiveVoicePrintJson?,
    //VIP勋章列表
    var vip_medal_list: ArrayList<LiveMedalJson>?,
    //人气主播 勋章列表
    var ra_medal_list: ArrayList<LiveMedalJson>? = null,
    // vip的上麦动画
    var on_mic_vfx: LiveVoicePrintJson? = null,
    // 艺人勋章
    var ari_medal_list: ArrayList<LiveMedalJson>? = null,
    // 神秘人勋章
    var mystery_medal_list: ArrayList<LiveMedalJson>? = null,
    //活动标签列表，可能不止一个
    var campaign_tags: ArrayList<LiveMedalJson>? = null,
    //头衔铭牌
    var title_plate: LiveInfluenceTitleJson? = null,
    //入场特效、入场横幅
    var enter_room_effect: EnterRoomEffectJson? = null,

    //装扮相关配置
    var profile_effect: LiveProfileEffect? = null,

    var user_homepage_skin: UserHomepageSkinJson? = null,

    var app_set: Int? = null

) : Parcelable {

    // 仅读取写入 Parcel 的字段，其余为 null
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        null,
        null,
        parcel.readParcelable(LiveAvatarJson::class.java.classLoader),
        parcel.readParcelable(LiveVfxson::class.java.classLoader),
        parcel.readParcelable(DmkBubbleJson::class.java.classLoader),
        parcel.readParcelable(ProfileJson::class.java.classLoader),
        parcel.readParcelable(LiveVoicePrintJson::class.java.classLoader),
        null
    )

    /**
     * Positional arguments fill the first nine parameters, so has_privilege is 0 and all fields
     * are null, the later ones through their defaults.
     */
    constructor() : this(0, null, null, null, null, null, null, null, null)

    /**
     * The order here must be an Int followed by avatar, vfx, dmk_bubble, profile and voice_print.
     * Reordering these writes without changing the reads shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(has_privilege)
        parcel.writeParcelable(avatar, flags)
        parcel.writeParcelable(vfx, flags)
        parcel.writeParcelable(dmk_bubble, flags)
        parcel.writeParcelable(profile, flags)
        parcel.writeParcelable(voice_print, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances, and each one goes through the Parcel
     * constructor above.
     */
    companion object CREATOR : Parcelable.Creator<LivePrivilegeJson> {
        override fun createFromParcel(parcel: Parcel): LivePrivilegeJson {
            return LivePrivilegeJson(parcel)
        }

        /**
         * The array slots are left null for the caller to fill.
         */
        override fun newArray(size: Int): Array<LivePrivilegeJson?> {
            return arrayOfNulls(size)
        }
    }

}
