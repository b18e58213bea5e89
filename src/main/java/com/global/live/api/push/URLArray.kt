/*
 * Holds a list of URL strings with two integers, w and h, which Moshi turns to and from JSON
 * through a generated adapter and Android carries inside Parcels. The Parcel constructor and
 * writeToParcel must keep the same field order: the list, then w, then h.
 */
package com.global.live.api.push

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class URLArray(
    var urls: ArrayList<String>? = null,
    var w: Int = 0,
    var h: Int = 0
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a null urls list comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList(), parcel.readInt(), parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(urls)
        dest.writeInt(w)
        dest.writeInt(h)
    }

    companion object CREATOR : Parcelable.Creator<URLArray> {
        override fun createFromParcel(parcel: Parcel): URLArray {
            return URLArray(parcel)
        }

        override fun newArray(size: Int): Array<URLArray?> {
            return arrayOfNulls(size)
        }
    }
}
