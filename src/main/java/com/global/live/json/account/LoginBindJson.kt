/*
 * Carries login-binding data between Android components as a Parcelable, writing and reading its
 * seven fields in one fixed order.
 */
package com.global.live.json.account

import android.os.Parcel
import android.os.Parcelable

data class LoginBindJson (
    var sessionId: String?,
    var nickName: String?,
    var headImg: String?,
    var gender: Int = 0,
    var kind: Int = 0,
    var auth_token: String?,
    var open_id: String?,

): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(nickName)
        parcel.writeString(headImg)
        // gender and kind are non-null Ints, so plain writeInt and readInt suffice, while the
        // String fields may be null.
        parcel.writeInt(gender)
        parcel.writeInt(kind)
        parcel.writeString(auth_token)
        parcel.writeString(open_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<LoginBindJson> {
        override fun createFromParcel(parcel: Parcel): LoginBindJson {
            return LoginBindJson(parcel)
        }

        override fun newArray(size: Int): Array<LoginBindJson?> {
            return arrayOfNulls(size)
        }
    }
}
