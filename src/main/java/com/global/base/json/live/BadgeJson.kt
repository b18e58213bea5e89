/*
 * A Parcelable Moshi model with no properties. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so every parcel round trip yields a new empty instance.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BadgeJson() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeJson> {
        override fun createFromParcel(parcel: Parcel): BadgeJson {
            return BadgeJson(parcel)
        }

        override fun newArray(size: Int): Array<BadgeJson?> {
            return arrayOfNulls(size)
        }
    }
}
