/*
 * Describes a skin avatar that is read from JSON through the generated Moshi adapter and passed
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Equality and hashing look only at icon.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAvatarJson(
    var id: Long?,//皮肤id
    var name: String?,
    var icon: String?,  //皮肤图片
    var expire_status: Int = 0, //皮肤是否过期 0未过期 1已过期
    var et: Int = 0    //皮肤过期时间，expire_status == 0时，表示到期时间，expire_status == 1时，表示过期时间
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes. id goes through readValue so that a null
     * id survives the round trip, while the two ints are always present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(expire_status)
        parcel.writeInt(et)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Avatars are considered equal when they share the same icon
    override fun equals(other: Any?): Boolean {
        return other is LiveAvatarJson && icon == other.icon
    }

    override fun hashCode(): Int {
        return icon?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<LiveAvatarJson> {
        override fun createFromParcel(parcel: Parcel): LiveAvatarJson {
            return LiveAvatarJson(parcel)
        }

        override fun newArray(size: Int): Array<LiveAvatarJson?> {
            return arrayOfNulls(size)
        }
    }
}
