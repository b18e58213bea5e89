/*
 * Holds a relation card decoded from JSON by a Moshi-generated adapter and lets it travel between
 * Android components as a Parcelable. writeToParcel writes every field and the Parcel constructor
 * reads them back in the same order, so both must change together. CREATOR rebuilds cards through
 * that constructor.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationCardsJson(
    var id: Long? = null,
    var name: String? = null,
    var price: Long? = null,
    var icon: String? = null,
    var show_icon: String? = null,
    var show_title: String? = null,
    var show_msg: String? = null,
    var font_color: String? = null,
    var type: Int? = null,
    var half: HalfJson? = null,
    var badge: BadgeJson? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue lets a null id, price
     * or type come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(HalfJson::class.java.classLoader),
        parcel.readParcelable(BadgeJson::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeString(icon)
        parcel.writeString(show_icon)
        parcel.writeString(show_title)
        parcel.writeString(show_msg)
        parcel.writeString(font_color)
        parcel.writeValue(type)
        // A null half or badge is written as null and read back as null.
        parcel.writeParcelable(half, flags)
        parcel.writeParcelable(badge, flags)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationCardsJson> {
        override fun createFromParcel(parcel: Parcel): RelationCardsJson {
            return RelationCardsJson(parcel)
        }

        override fun newArray(size: Int): Array<RelationCardsJson?> {
            return arrayOfNulls(size)
        }
    }
}
