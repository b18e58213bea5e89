/*
 * Holds one privilege record that a Moshi-generated adapter builds from JSON, and lets Android
 * components pass it around as a Parcelable. writeToParcel writes seventeen fields in a fixed
 * order. The Parcel constructor reads them back in that same order, so the two must change
 * together. Six fields are never written and come back as null after a round trip.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.live.ui.live.net.json.DmkBubbleJson
import com.global.live.ui.live.net.json.ProfileJson
import com.global.live.ui.live.net.json.LiveVfxson

/**
 * Every property has a default, so keys missing from the JSON leave their property at 0 or null.
 */
@JsonClass(generateAdapter = true)
data class PrivilegeJson(
        var privilege_id: Long = 0,
        var medal: LiveMedalJson? = null,
        var avatar: LiveAvatarJson? = null,
        var vfx: LiveVfxson? = null,
        var expire_status: Int = 0,
        var wear_status: Int = 0,
        var source: String? = null,
        var backpack_icon: String? = null,
        var equip_url: String? = null,
        var cost: Long? = null,
        var expire_duration: Long? = null,
        var dmk_bubble: DmkBubbleJson? = null,
        var profile: ProfileJson? = null,
        var sendType: Int? = null,
        var buy_currency:Int? = null,
        var half: HalfJson?=null,
        var gemstone_cost: Long? = null,
        var voice_print:LiveVoicePrintJson?=null,
        var on_mic_vfx:LiveVoicePrintJson?=null,
        var from_mid:Long?=null,
        var from_avatar:String?=null,
        var badge:BadgeJson?=null,
        val coin_store_goods_id: Long? = null,
) : Parcelable {
    /**
     * Arguments fill the primary constructor by position, so each read must match both the
     * property order and the write order. The final read fills coin_store_goods_id, after the six
     * null slots.
     */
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
            parcel.readParcelable(HalfJson::class.java.classLoader),
            // these fields are not written to the parcel
            null,
            null,
            null,
            null,
            null,
            null,
            parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(privilege_id)
        parcel.writeParcelable(medal, flags)
        parcel.writeParcelable(avatar, flags)
        parcel.writeParcelable(vfx, flags)
        parcel.writeInt(expire_status)
        parcel.writeInt(wear_status)
        parcel.writeString(source)
        parcel.writeString(backpack_icon)
        parcel.writeString(equip_url)
        // writeValue keeps null apart from a number for these nullable Long and Int fields. The
        // reader casts back with as?, so a written null returns as null.
        parcel.writeValue(cost)
        parcel.writeValue(expire_duration)
        parcel.writeParcelable(dmk_bubble, flags)
        parcel.writeParcelable(profile, flags)
        parcel.writeValue(sendType)
        parcel.writeValue(buy_currency)
        parcel.writeParcelable(half, flags)
        // Written last, after half, to match the final readValue in the Parcel constructor.
        parcel.writeValue(coin_store_goods_id)
    }

    /**
     * Returns 0, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, the static field Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PrivilegeJson> {
        override fun createFromParcel(parcel: Parcel): PrivilegeJson {
            return PrivilegeJson(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<PrivilegeJson?> {
            return arrayOfNulls(size)
        }
    }
}
