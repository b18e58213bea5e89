/*
 * Holds a live tag with its colours, text colour and icon. Moshi parses it, and it travels between
 * Android components as a Parcelable whose fields are written and read in one fixed order.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveTagJson(
    var id: Int = 0,
    var name: String?,
    var color: String?,
    var txt_color: String?,
    var icon: String?
) : Parcelable {
    /**
     * This selection flag sits outside the primary constructor, so it is not parcelled and resets
     * to false after a parcel round trip.
     */
    var select: Boolean = false

    /**
     * Reads must follow the writeToParcel order: id, name, color, txt_color, icon.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        // Equality and hash use only id, so tags sharing an id count as one in sets or maps even
        // when other fields differ.
        return id == (other as LiveTagJson).id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(txt_color)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveTagJson> {
        override fun createFromParcel(parcel: Parcel): LiveTagJson {
            return LiveTagJson(parcel)
        }

        override fun newArray(size: Int): Array<LiveTagJson?> {
            return arrayOfNulls(size)
        }
    }
}
