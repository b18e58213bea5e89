/*
 * Holds profile display data (id, name, nickname colours, card and side image URLs, status
 * numbers), which Moshi builds from JSON and Android can pass through a Parcel. writeToParcel
 * writes the eight constructor fields and then the four body fields in one fixed order. The Parcel
 * constructor reads them back in that same order, so the two lists must change together.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileJson(
    var id: Long? = null,
    var name: String? = null,
    var nck_colors: NickcolorJson? = null,
    var card_url: String? = null,
    var left_url: String? = null,
    var right_url: String? = null,
    var et: Int? = null,
    var expire_status: Int? = null
) : Parcelable {
    /** Newer profile card art; not read by the Moshi adapter. */
    var card_url_v2: String? = null
    /**
     * Like card_url_v2, these body properties sit outside the primary constructor, so the data
     * class's equals, hashCode, copy and toString ignore all four.
     */
    var dynamic_url: String? = null
    var left_url_v2: String? = null
    var right_url_v2: String? = null

    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readParcelable(NickcolorJson::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int) {
        card_url_v2 = parcel.readString()
        dynamic_url = parcel.readString()
        left_url_v2 = parcel.readString()
        right_url_v2 = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records the value's type, so a null id, et or expire_status comes back as
        // null through readValue and the as? casts.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeParcelable(nck_colors, flags)
        parcel.writeString(card_url)
        parcel.writeString(left_url)
        parcel.writeString(right_url)
        parcel.writeValue(et)
        parcel.writeValue(expire_status)
        parcel.writeString(card_url_v2)
        parcel.writeString(dynamic_url)
        parcel.writeString(left_url_v2)
        parcel.writeString(right_url_v2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ProfileJson> {
        override fun createFromParcel(parcel: Parcel): ProfileJson {
            return ProfileJson(parcel)
        }

        override fun newArray(size: Int): Array<ProfileJson?> {
            return arrayOfNulls(size)
        }
    }


}
