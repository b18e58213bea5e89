/*
 * Wraps a default value, a list of RoomTypeJson entries and a list of RoomTypesAssetsItem so the
 * whole set can travel through a Parcel. Reading mirrors writing field for field: a string, then a
 * typed list, then a serialized ArrayList.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.global.base.json.live.RoomTypesAssetsItem

data class RoomTypesJson(
    var default: String? = null,
    var list: List<RoomTypeJson>? = null,
    var assets_list: List<RoomTypesAssetsItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(RoomTypeJson),
        parcel.readSerializable() as ArrayList<RoomTypesAssetsItem>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeTypedList(list)
        // The assets list is copied into an ArrayList so it can be written with writeSerializable,
        // and a null list is written as null.
        parcel.writeSerializable(assets_list?.let { ArrayList(it) })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTypesJson> {
        override fun createFromParcel(parcel: Parcel): RoomTypesJson {
            return RoomTypesJson(parcel)
        }

        override fun newArray(size: Int): Array<RoomTypesJson?> {
            return arrayOfNulls(size)
        }
    }
}
