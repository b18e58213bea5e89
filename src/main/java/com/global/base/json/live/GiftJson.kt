/*
 * Holds one gift's data as a mutable Kotlin data class that Moshi decodes from JSON and that
 * Android can pass between components as a Parcelable. Nearly all properties have defaults, so
 * JSON may leave them out. For parceling, writeToParcel writes the properties from id through
 * has_in_my_bag, and the Parcel constructor reads them back in the same order. Every property
 * after has_in_my_bag is never written, so an unparceled copy has its declared default there. The
 * no-argument constructor builds an empty instance.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.global.live.ui.live.net.json.AvatarLocationJson
import com.global.live.ui.live.net.json.BackPackJson
import com.global.live.ui.live.net.json.GiftMsgNeedTopJson
import com.global.live.ui.live.net.json.LanguageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftJson(
    var id: Long = 0,
    var name: String?,
    var cost: Long = 0L,
    var url: String?,
    var thumb_url: String?,
    var type: Int = 0,
    var show_url: String?,
    var remain_cnt: Int = 0,
    var gift_type: Int = 0,
    var isSelect: Boolean = false,
    var backPackJson: BackPackJson?,
    var status: Int = 0,//是否播过特效
    var cnt: Int?,// 送出给多少人
    var sound: String? = null,
    var show_effect_avatar: Boolean? = null, // 是否展示头像
    var avatar_location: AvatarLocationJson? = null, // 头像位置
    var svga_avatar_key: String? = null,
    var time: Double? = null,
    var world: Boolean? = null, // 是否跨国展示
    var relation_type: Int? = null, // 颜色权益 1 蓝色权益 2 紫色权益
    var has_in_my_bag: Boolean? = null,// 背包赠送真·特效（vip1）
    var extra: Any? = null, //作为映射其他扩展消息
    var activity: Boolean ? = false, //是否是活动礼物
    var enable_send_cnts: ArrayList<Int>? = ArrayList(), //合法礼物可赠送次数
    var float_name: String? = null, //浮层礼物名称
    var desc: String? = null, // 礼物描述
    var jump_url: String? = null, // 礼物跳转
    var blind_box: Boolean? = false, // 是否是盲盒宝箱
    var weekly_gift: Boolean? = false, // 是否是周礼物
    var special_gift: Boolean? = false, // 是否是特殊活动
    var pk_type: Boolean? = false, // 是否是pk礼物
    var lucky: Boolean? = null,
    var world_gift: Boolean? = null,
    var tag_desc: String? = null, // 礼物标签文案 "世界公告"、"XX币", Icon图上显示
    var level: Int? = null, // 等级
    var is_combo: Boolean? = null, // 是否连击礼物
    var preload: Boolean? = false, // 语音许愿池, 礼物预加载 ,false表示是长SVG特效, true表示是普通SVG特效
    var avatars: List<GiftAvatarsJson>? = null,
    var to_mid_show_url: String? = null, // show 页，给用户展示的礼物图 url
    var naming_gift: Boolean? = null,
    var naming_info: GiftNamingJson? = null,
    var naming_tag: String? = null,
    var naming_url: String? = null,
    var expire_duration: Long? = null,
    var lucky_score: LuckyScoreInfo? = null,
    var blind_gift_list: ArrayList<GiftMsgNeedTopJson>? = null,
    var blind_level: Int = 0,
    var blind_ani: String? = null,
    var blind_ani_times: ArrayList<Int>? = null,
    var vip_level: Int? = null,
    var vip_lock: Boolean? = null,
    var hd_show_url: String? = null,
    var name_map: LanguageJson? = null,
    var interaction_url: String? = null,
    var is_ari_gift: Boolean? = null,
    var is_mystery_gift: Boolean? = null,
    var ari_level: Int? = null,
    var ari_lock: Boolean? = null,
    var can_send: Boolean? = null,
    var ari_name: String? = null,
    var privilege_level: String? = null,
    var day: Int? = null,
    var lucky_protect_gift_tag: String? = null,
    var intimacy_lock: Boolean? = null,
    var intimacy_level: Int? = null,
    var reward_num: Int? = null,
    var reward_coins: Int? = null,
    var no_sender_receive: Boolean? = null,
    var property_id: Long? = null,
    var card_id: Long? = null,
    var card_type: Int? = null,
    var top_msg: String? = null,
    var bottom_msg: String? = null,
    var wealth_level: Int? = null,
    var wealth_lock: Boolean? = null,
    var remind_icon: String? = null,
    var corner_icon_list: ArrayList<Int>? = null,
    var gift_type_msg: String? = null,
    var tab_id: Long? = null,
    var chip_total: Int? = null,
    var chip_num: Int? = null,
    var chip_reward_icon: String? = null,
    var chip_reward_name: String? = null,
    var chip_reward_num: String? = null,
    var chip_url: String? = null,
    var chip_source: String? = null,
    var reward_value: String? = null,
    var item_key: Long? = null,
    var item_marks: List<String?>? = null,
    var item_desc: String? = null,
    var item_remark: String? = null,
    var item_value: String? = null,
    var item_has_extra_message: Boolean? = null,
    var item_extra_icon: String? = null,
    var item_extra_text: String? = null,
    var item_direct_use: Boolean? = null,
    var item_activity_url: String? = null,
    var item_url: String? = null,
    var item_usage: String? = null,
    var avatar_index: LiveAvatarsIndexJson? = null,
    var points_times: Int? = null,
    var rl_card_entrance: Boolean? = null,
    var rl_id: Long? = null,
    var item_config_id: Long? = null,
    var position: Int? = null,
    var is_insert_entrance: Boolean = false,
    var remind_red_point: Boolean? = null,
) : Parcelable {
    // Reads values by position in exactly the order writeToParcel writes them. The twenty-one
    // arguments fill id through has_in_my_bag, and the remaining parameters take their defaults.
    // Nullable Int, Boolean and Double values use readValue so that a written null comes back as
    // null, and the as? casts also give null if the stored value has another type.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(BackPackJson::class.java.classLoader),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(AvatarLocationJson::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    // Passes thirteen positional arguments, id through cnt, which gives a value to every parameter
    // without a default. All later properties take their declared defaults.
    constructor() : this(0, null, 0, null, null, 0, null, 0, 0, false, null, 0, null)

    // The write order is the wire format. Any added, removed or reordered write needs the same
    // change in the Parcel constructor, or every later read gets a shifted value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(cost)
        parcel.writeString(url)
        parcel.writeString(thumb_url)
        parcel.writeInt(type)
        parcel.writeString(show_url)
        parcel.writeInt(remain_cnt)
        parcel.writeInt(gift_type)
        // The Boolean is stored as a single byte, 1 or 0, and the reader maps any nonzero byte
        // back to true.
        parcel.writeByte(if (isSelect) 1 else 0)
        // writeParcelable records the object's class name, or null, so reading it back needs a
        // class loader that can find BackPackJson.
        parcel.writeParcelable(backPackJson, flags)
        parcel.writeInt(status)
        // writeValue tags the value with its type, which keeps a null cnt distinct from 0; a plain
        // writeInt could not carry null.
        parcel.writeValue(cnt)
        parcel.writeString(sound)
        parcel.writeValue(show_effect_avatar)
        parcel.writeParcelable(avatar_location, flags)
        parcel.writeString(svga_avatar_key)
        parcel.writeValue(time)
        parcel.writeValue(world)
        parcel.writeValue(relation_type)
        // This is the last parceled field. Properties from extra onward are not written, so after
        // a parcel round trip they return to their defaults.
        parcel.writeValue(has_in_my_bag)
    }

    // Returning 0 declares that the parceled contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that it compiles to the static CREATOR field Android looks
    // up when it recreates GiftJson from a Parcel.
    companion object CREATOR : Parcelable.Creator<GiftJson> {
        /**
         * Delegates to the Parcel constructor, which must read in the same order writeToParcel
         * wrote.
         */
        override fun createFromParcel(parcel: Parcel): GiftJson {
            return GiftJson(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<GiftJson?> {
            return arrayOfNulls(size)
        }
    }
}
