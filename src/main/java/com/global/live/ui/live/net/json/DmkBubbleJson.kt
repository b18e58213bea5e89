/*
 * Holds one bubble style record that Moshi reads from JSON and that is passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must handle the eleven
 * fields in the same order. The boxed id, et and expire_status go through writeValue and readValue
 * so that a null survives the round trip.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi pairs this class with DmkBubbleJsonJsonAdapter, which it finds
 * by adding JsonAdapter to the class name.
 */
@JsonClass(generateAdapter = true)
class DmkBubbleJson(
    var id: Long?,              // 气泡id
    var name: String?,
    var back_ios: String?,
    var back_andr: String?,     // 背景色
    var left_up: String?,       // 头像框左上角 icon
    var left_down: String?,     // 头像框左下角 icon
    var right_up: String?,      // 头像框右上角 icon
    var right_down: String?,    // 头像框右下角 icon
    var et: Long?,
    var expire_status: Int?,  //是否過期 0:無效 1:有效 2:已有效過
    var content: String?       // 文案
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue gives back null for a
     * written null, and the as? casts turn any other type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    /**
     * Any change to this order must also be made in the parcel constructor, or every later field
     * is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(back_ios)
        parcel.writeString(back_andr)
        parcel.writeString(left_up)
        parcel.writeString(left_down)
        parcel.writeString(right_up)
        parcel.writeString(right_down)
        parcel.writeValue(et)
        parcel.writeValue(expire_status)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR so the Android framework can find it when it rebuilds
     * parcels.
     */
    companion object CREATOR : Parcelable.Creator<DmkBubbleJson> {
        override fun createFromParcel(parcel: Parcel): DmkBubbleJson {
            return DmkBubbleJson(parcel)
        }

        override fun newArray(size: Int): Array<DmkBubbleJson?> {
            return arrayOfNulls(size)
        }
    }
}
