/*
 * Wraps a post with a nullable type and a layout type so a feed item can cross Android component
 * boundaries through a Parcel. CREATOR rebuilds it with the Parcel constructor.
 */
package com.global.live.json.post

import android.os.Parcel
import android.os.Parcelable

class FeedJson() : Parcelable {
    var post: PostJson? = null
    var type: Int?=0
    var layoutType:Int=0

    /**
     * Reads post, type, then layoutType, matching writeToParcel exactly; changing the order on one
     * side misreads every field after it.
     */
    constructor(parcel: Parcel) : this() {
        post = parcel.readParcelable(PostJson::class.java.classLoader)
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        layoutType=parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(post, flags)
        // writeValue tags the value, so a null type comes back as null, whereas layoutType is
        // written as a plain int.
        parcel.writeValue(type)
        parcel.writeInt(layoutType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedJson> {
        override fun createFromParcel(parcel: Parcel): FeedJson {
            return FeedJson(parcel)
        }

        override fun newArray(size: Int): Array<FeedJson?> {
            return arrayOfNulls(size)
        }
    }
}
