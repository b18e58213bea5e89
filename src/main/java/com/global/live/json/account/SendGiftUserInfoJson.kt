/*
 * Holds a member and the total value of the gifts they sent, read from JSON by a Moshi-generated
 * adapter and passed between Android components as a Parcelable. The parcel constructor must read
 * the fields in the same order writeToParcel writes them: member first, then the total.
 */
package com.global.live.json.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGiftUserInfoJson(
    var member: MemberJson? = null,//用户信息
    var gift_sum_cost: Long? = null//赠送的礼物总值
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SendGiftUserInfoJson> {
        override fun createFromParcel(parcel: Parcel): SendGiftUserInfoJson {
            return SendGiftUserInfoJson(parcel)
        }

        override fun newArray(size: Int): Array<SendGiftUserInfoJson?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MemberJson::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(member, flags)
        parcel.writeValue(gift_sum_cost)
    }

    override fun describeContents(): Int {
        return 0
    }
}
