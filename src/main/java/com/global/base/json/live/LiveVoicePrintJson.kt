/*
 * Holds the voice print's Android animation file and is Parcelable, so it can be passed through an
 * Intent or Bundle. The parcel carries just android_ani, as one string.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A voice print (mic-on animation) privilege: the animation file for Android.
 */
@JsonClass(generateAdapter = true)
data class LiveVoicePrintJson(
    var android_ani: String? = null,
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote; a null field comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(android_ani)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LiveVoicePrintJson> {
        override fun createFromParcel(parcel: Parcel): LiveVoicePrintJson {
            return LiveVoicePrintJson(parcel)
        }

        override fun newArray(size: Int): Array<LiveVoicePrintJson?> {
            return arrayOfNulls(size)
        }
    }
}
