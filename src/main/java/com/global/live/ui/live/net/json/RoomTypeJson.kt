/*
 * Holds one room type entry (name, titles, a URL, a numeric type and a list of GameTagJson tags)
 * and lets Android pass it between components through a Parcel. The secondary constructor reads
 * the fields in exactly the order writeToParcel writes them, so the two must always change
 * together.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

data class RoomTypeJson constructor(
    var name: String?,
    var title: String?,
    var header_title: String?,
    var show_url: String?,
    var room_type: Int?,
    var list: List<GameTagJson>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(GameTagJson)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(header_title)
        parcel.writeString(show_url)
        // writeValue keeps room_type nullable, and the matching readValue with an Int cast turns
        // it back into null when it was null.
        parcel.writeValue(room_type)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTypeJson> {
        override fun createFromParcel(parcel: Parcel): RoomTypeJson {
            return RoomTypeJson(parcel)
        }

        override fun newArray(size: Int): Array<RoomTypeJson?> {
            return arrayOfNulls(size)
        }
    }

}
