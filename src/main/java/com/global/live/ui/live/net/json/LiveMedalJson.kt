/*
 * Holds one medal's display data, which LiveMedalJsonJsonAdapter builds from JSON and which can be
 * sent between Android components as a Parcelable. Only the nine constructor values go through a
 * Parcel, and they are written and read back in the same order. The four body properties come back
 * at their initial values after unparcelling. Data-class equality and copy also cover only the
 * constructor values.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveMedalJson(
        var id: Long?,
        var name: String? = null,
        var icon: String? = null,
        var icon_v2: String? = null,
        var et: Long? = null,
        var expire_status: Int? = null,
        var hw_ratio: Float? = null,
        var msg: String? = null,
        var msg_color: String? = null
) : Parcelable{
    /** Medal kind (1..3: high-value tags) and where it shows; not read by the Moshi adapter. */
    var type: Int = 0
    /**
     * Neither parcelled nor handled by the JSON adapter, so it stays null unless code assigns it.
     */
    var visible_ctls: List<Int>? = null
    /** The icon per language; read by LiveMedalJsonJsonAdapter, not parcelled. */
    var icon_v2_map: MedalIconLanguageJson? = null
    /** A guild medal's (type 5) guild; read by LiveMedalJsonJsonAdapter, not parcelled. */
    var union_id: Long? = null

    /**
     * Reads values in exactly the order writeToParcel writes them. readValue returns null for a
     * written null, and the safe casts keep that null in the field instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(icon_v2)
        parcel.writeValue(et)
        parcel.writeValue(expire_status)
        parcel.writeValue(hw_ratio)
        parcel.writeString(msg)
        parcel.writeString(msg_color)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveMedalJson> {
        override fun createFromParcel(parcel: Parcel): LiveMedalJson {
            return LiveMedalJson(parcel)
        }

        override fun newArray(size: Int): Array<LiveMedalJson?> {
            return arrayOfNulls(size)
        }
    }
}
