/*
 * Carries a cost, type, config id, image and message, both as a Moshi-decoded JSON object and as
 * an Android Parcelable; the parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HalfJson(
    var raw_cost: String? = null,
    var type: Int? = null,
    var config_id: Long? = null,
    var image: String? = null,
    var msg: String? = null,
) : Parcelable {
    /**
     * readValue gives back null where writeValue stored null, and as? turns a value of another
     * type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raw_cost)
        parcel.writeValue(type)
        parcel.writeValue(config_id)
        parcel.writeString(image)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this CREATOR; newArray returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<HalfJson> {
        override fun createFromParcel(parcel: Parcel): HalfJson {
            return HalfJson(parcel)
        }

        override fun newArray(size: Int): Array<HalfJson?> {
            return arrayOfNulls(size)
        }
    }
}
