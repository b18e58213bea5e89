/*
 * Moshi fills the fields from JSON, and the Parcelable code copies them across a Parcel.
 * writeToParcel writes id, the five strings and division in declaration order. The Parcel
 * constructor reads them back in that same order, so any added, removed or reordered field must
 * change in both places, or the values shift into the wrong fields.
 */
package com.global.base.json.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One player of a game rank result: avatar, frame, name and rank tier.
 * Parcelable, because the rank screen takes the players as an extra.
 */
@JsonClass(generateAdapter = true)
data class GameRankMember(
    var id: Long = 0,
    var name: String? = null,
    var avatar: String? = null,
    var avatar_frame: String? = null,
    var tier: String? = null,
    var icon: String? = null,
    var division: Int? = null,
) : Parcelable {
    /**
     * division is read with readValue, which turns the null that writeValue stores back into null;
     * the as? cast gives null for anything that is not an Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
    )

    /**
     * id can use writeLong because it is non-null with a default of 0, while the nullable division
     * goes through writeValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(avatar_frame)
        parcel.writeString(tier)
        parcel.writeString(icon)
        parcel.writeValue(division)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through a static CREATOR field, which a companion object named
     * CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<GameRankMember> {
        override fun createFromParcel(parcel: Parcel): GameRankMember {
            return GameRankMember(parcel)
        }

        override fun newArray(size: Int): Array<GameRankMember?> {
            return arrayOfNulls(size)
        }
    }
}
