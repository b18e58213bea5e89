/*
 * Holds relation details for a user, read from JSON by Moshi and passed between Android components
 * as a Parcelable. The parcel constructor and writeToParcel must keep the same field order.
 * Nullable numbers go through writeValue and readValue, so a null survives the round trip.
 */
package com.global.live.json.account

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Moshi picks up RelationUserInfoJsonJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class RelationUserInfoJson(
    var member: MemberJson? = null,
    var relation_name: String? = null,
    var relation_type: Int? = null,
    var avatar_frame: String? = null,
    var mine_avatar_frame: String? = null,
    var days: Long? = null,
    var level: Int? = null
): Parcelable {
    /**
     * The as? casts turn a stored null, or a value of another type, into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MemberJson::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // member is written with its own Parcelable logic and read back using MemberJson's class
        // loader.
        parcel.writeParcelable(member, flags)
        parcel.writeString(relation_name)
        parcel.writeValue(relation_type)
        parcel.writeString(avatar_frame)
        parcel.writeString(mine_avatar_frame)
        parcel.writeValue(days)
        parcel.writeValue(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationUserInfoJson> {
        override fun createFromParcel(parcel: Parcel): RelationUserInfoJson {
            return RelationUserInfoJson(parcel)
        }

        override fun newArray(size: Int): Array<RelationUserInfoJson?> {
            return arrayOfNulls(size)
        }
    }
}
