/*
 * Describes a member shown with feeds and comments and makes it parcelable so it can pass between
 * Android components. CREATOR builds instances through the Parcel constructor, which must read the
 * six fields in exactly the order writeToParcel writes them. Nullable numbers go through
 * writeValue and readValue so null survives the trip.
 */
package com.global.live.json.post

import android.os.Parcel
import android.os.Parcelable
import com.global.live.api.push.URLStruct

data class FeedMemberJson(var age: Long? = null, var atted: Int? = null, var avatar_urls: URLStruct? = null, var gender: Int? = null,
                          var mid: Long? = null, var name: String? = null) : Parcelable {
    /**
     * Reads age, atted, avatar_urls, gender, mid, name in write order; the as? casts give null
     * when a stored value is null or of another type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(URLStruct::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(age)
        parcel.writeValue(atted)
        parcel.writeParcelable(avatar_urls, flags)
        parcel.writeValue(gender)
        parcel.writeValue(mid)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an all-null array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FeedMemberJson> {
        override fun createFromParcel(parcel: Parcel): FeedMemberJson {
            return FeedMemberJson(parcel)
        }

        override fun newArray(size: Int): Array<FeedMemberJson?> {
            return arrayOfNulls(size)
        }
    }
}
