package com.global.base.json.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A mood (status) a user shows: its id, name, animated picture (gif) and still picture (pic).
 * Parcelable, because the post screen takes it as an extra.
 */
@JsonClass(generateAdapter = true)
data class MoodDataJson(
    var id: Long? = null,
    var name: String? = null,
    var gif: String? = null,
    var pic: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(gif)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoodDataJson> {
        override fun createFromParcel(parcel: Parcel): MoodDataJson {
            return MoodDataJson(parcel)
        }

        override fun newArray(size: Int): Array<MoodDataJson?> {
            return arrayOfNulls(size)
        }
    }
}
