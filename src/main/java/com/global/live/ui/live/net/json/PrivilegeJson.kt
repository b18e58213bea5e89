/*
 * Models a privilege item (medal, avatar, vfx, bubble, profile, prices and statuses) that Moshi
 * reads through its generated adapter, and that can also be flattened into a Parcel. writeToParcel
 * writes the sixteen fields in declaration order, and the secondary Parcel constructor reads them
 * back in that same order. CREATOR calls that constructor. Both lists must stay aligned position
 * by position, or later fields are read from the wrong bytes.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 功能：特权数据结构
 */
@JsonClass(generateAdapter = true)
data class PrivilegeJson(//特权id
                         var privilege_id: Long = 0.toLong(),
                         //徽章
                         var medal: LiveMedalJson? = null,
                         //铭牌
                         var avatar: LiveAvatarJson? = null,
                         //尾光圈
                         var vfx: LiveVfxson? = null,
                         /**
                          * 拥有状态
                          */
                         var expire_status: Int = 0,
                         /**
                          * 佩戴状态
                          */
                         var wear_status: Int = 0,
                         /**
                          * 来源
                          */
                         var source: String? = null,
                         /**
                          * 图标url
                          */
                         var backpack_icon: String? = null,
                         /**
                          *  装备后的特权url
                          */
                         var equip_url: String? = null,
                         /**
                          * 购买价格
                          */
                         var cost: Long? = null,
                         /**
                          * 有效期
                          */
                         var expire_duration: Long? = null,
                         /**
                          * 皮套
                          */
                         var dmk_bubble: DmkBubbleJson? = null,
                         /**
                          * 用户资料
                          */
                         var profile: ProfileJson? = null,
                         /**
                          * 发送类型
                          */
                         var sendType: Int? = null,
                         /**
                          * 购买货币
                          */
                         var buy_currency: Int? = null,
                         /**
                          * 宝石价格
                          */
                         var gemstone_cost: Long? = null) : Parcelable {
    // gemstone_cost is the last field in the parcel
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readParcelable(LiveMedalJson::class.java.classLoader),
            parcel.readParcelable(LiveAvatarJson::class.java.classLoader),
            parcel.readParcelable(LiveVfxson::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(DmkBubbleJson::class.java.classLoader),
            parcel.readParcelable(ProfileJson::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    /**
     * Every field is written here in declaration order, mirroring the reads in the Parcel
     * constructor one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // privilege_id, expire_status and wear_status are non-null, so they go out as raw
        // primitives and come back through readLong and readInt.
        parcel.writeLong(privilege_id)
        // writeParcelable records a null marker when medal is null, so readParcelable on the
        // reading side returns null for it.
        parcel.writeParcelable(medal, flags)
        parcel.writeParcelable(avatar, flags)
        parcel.writeParcelable(vfx, flags)
        parcel.writeInt(expire_status)
        parcel.writeInt(wear_status)
        parcel.writeString(source)
        parcel.writeString(backpack_icon)
        parcel.writeString(equip_url)
        // writeValue tags the boxed Long with its type or a null tag, so a null cost reads back as
        // null, not 0, through the as? Long cast.
        parcel.writeValue(cost)
        parcel.writeValue(expire_duration)
        parcel.writeParcelable(dmk_bubble, flags)
        parcel.writeParcelable(profile, flags)
        // sendType and buy_currency are nullable Ints, so they take the same tagged writeValue
        // path as the Long fields.
        parcel.writeValue(sendType)
        parcel.writeValue(buy_currency)
        // gemstone_cost is written last, matching the last read; any new field must be appended at
        // the same position in both places.
        parcel.writeValue(gemstone_cost)
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcel looks up when it
     * rebuilds this class.
     */
    companion object CREATOR : Parcelable.Creator<PrivilegeJson> {
        override fun createFromParcel(parcel: Parcel): PrivilegeJson {
            // This delegates to the Parcel constructor, which consumes the values in write order.
            return PrivilegeJson(parcel)
        }

        override fun newArray(size: Int): Array<PrivilegeJson?> {
            // Returns an array of the requested size, filled with nulls, for Parcel to populate
            // when it reads typed arrays.
            return arrayOfNulls(size)
        }
    }

}
