/*
 * Holds one page of members plus paging fields (more, offset, nextcb, isRefresh), and can be
 * written to and rebuilt from a Parcel.
 */
package com.global.live.json

import android.os.Parcel
import android.os.Parcelable
import com.global.live.json.account.MemberJson

data class UserMemberDataJson(
    var more: Boolean?,
    var list: List<MemberJson>?,
    var offset: Int?,
    var isRefresh: Boolean?,
    var nextcb: String?,
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them; readValue keeps nulls for the
     * Boolean and Int fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(MemberJson),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(more)
        // Pairs with createTypedArrayList(MemberJson) in the constructor, and a null list comes
        // back as null.
        parcel.writeTypedList(list)
        parcel.writeValue(offset)
        parcel.writeValue(isRefresh)
        parcel.writeString(nextcb)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR name to rebuild parcels; newArray returns a null-filled array
     * of the given size.
     */
    companion object CREATOR : Parcelable.Creator<UserMemberDataJson> {
        override fun createFromParcel(parcel: Parcel): UserMemberDataJson {
            return UserMemberDataJson(parcel)
        }

        override fun newArray(size: Int): Array<UserMemberDataJson?> {
            return arrayOfNulls(size)
        }
    }

}
