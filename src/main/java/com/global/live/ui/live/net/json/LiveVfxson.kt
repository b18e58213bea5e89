/*
 * Holds one visual effect record (its urls, display flags and timing) that Moshi fills from JSON
 * and that can pass through a Parcel. The twenty-one constructor properties are parcelled in
 * declaration order; light_url_v2, like the two properties above it, is absent from writeToParcel,
 * so it is lost when an instance is parcelled and rebuilt.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveVfxson(
    var id: Long?,
    var name: String?,
    var type: Int?,
    var backpack_icon: String?,
    var expire_status: Int = 0,
    var et: Int = 0,
    var wel_msg_map: LanguageJson? = null,
    var svg_url: String?,
    var bg_url: String?,
    var car_url: String?,
    var big_car_url: String?,
    var light_url: String?,
    var avatar_url: String?,
    var show_avatar: Boolean?,
    var time: Int = 0,
    var sound: String? = null,
    var show_effect_avatar: Boolean?,
    var avatar_location: AvatarLocationJson?,
    var svga_avatar_key: String?,
    var show_join_bar: Boolean?,
    var profile_show: Boolean = false,
) : Parcelable {
    /** The HD car effect and where the avatars go in it; read by the Moshi adapter after the constructor, not parcelled. */
    var hd_car_url: String? = null
    var avatar_index: com.global.base.json.live.LiveAvatarsIndexJson? = null
    /** The WebP light effect, played before the APNG light_url. */
    var light_url_v2: String? = null

    // Reads fields in exactly the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(LanguageJson::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(AvatarLocationJson::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte()
    )

    /**
     * Nullable Long, Int and Boolean fields go through writeValue, which records a type tag so
     * null survives the round trip; non-null Ints use writeInt and profile_show a single byte. A
     * new field must be added at the same position here and in the Parcel constructor, or every
     * later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(type)
        parcel.writeString(backpack_icon)
        parcel.writeInt(expire_status)
        parcel.writeInt(et)
        parcel.writeParcelable(wel_msg_map, flags)
        parcel.writeString(svg_url)
        parcel.writeString(bg_url)
        parcel.writeString(car_url)
        parcel.writeString(big_car_url)
        parcel.writeString(light_url)
        parcel.writeString(avatar_url)
        parcel.writeValue(show_avatar)
        parcel.writeInt(time)
        parcel.writeString(sound)
        parcel.writeValue(show_effect_avatar)
        parcel.writeParcelable(avatar_location, flags)
        parcel.writeString(svga_avatar_key)
        parcel.writeValue(show_join_bar)
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (profile_show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field Android uses to rebuild LiveVfxson from
     * a Parcel; newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LiveVfxson> {
        override fun createFromParcel(parcel: Parcel): LiveVfxson {
            return LiveVfxson(parcel)
        }

        override fun newArray(size: Int): Array<LiveVfxson?> {
            return arrayOfNulls(size)
        }
    }
}
