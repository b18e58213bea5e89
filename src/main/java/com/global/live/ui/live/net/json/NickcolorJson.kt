/*
 * Holds a style number with optional colour strings and float locations; Moshi can read and write
 * it, and it can pass through an Android Parcel.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NickcolorJson(
        var style: Int? = null,
        var colors: MutableList<String>? = null,
        var locs: MutableList<Float>? = null
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them, style then colors; locs is
     * not in the parcel and comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createStringArrayList(),
            null) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(style)
        parcel.writeStringList(colors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NickcolorJson> {
        override fun createFromParcel(parcel: Parcel): NickcolorJson {
            return NickcolorJson(parcel)
        }

        override fun newArray(size: Int): Array<NickcolorJson?> {
            return arrayOfNulls(size)
        }
    }
}
