/*
 * Holds one review tag, readable by Moshi and passable through Android Parcels.
 */
package com.global.live.json.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewTagJson(
    var cnt: Int?,
    var id: Int?,
    var name: String?,
    var isSelect: Boolean? = false
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. as? turns a null or mismatched
     * value into null, and a null isSelect stays null rather than taking the false default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cnt)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(isSelect)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReviewTagJson> {
        override fun createFromParcel(parcel: Parcel): ReviewTagJson {
            return ReviewTagJson(parcel)
        }

        override fun newArray(size: Int): Array<ReviewTagJson?> {
            return arrayOfNulls(size)
        }
    }
}
