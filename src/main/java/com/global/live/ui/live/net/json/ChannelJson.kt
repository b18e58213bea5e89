/*
 * Holds one channel's id, title and RTMP URL. A generated Moshi adapter reads and writes it as
 * JSON, and Parcelable lets it pass between Android components.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelJson(var channel_id:Long=0, var title:String?,var rtmp_url:String?):Parcelable{
    /**
     * Fields are read in the same order writeToParcel writes them (a long, then two strings).
     * Changing one side without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(channel_id)
        parcel.writeString(title)
        parcel.writeString(rtmp_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelJson> {
        override fun createFromParcel(parcel: Parcel): ChannelJson {
            return ChannelJson(parcel)
        }

        override fun newArray(size: Int): Array<ChannelJson?> {
            return arrayOfNulls(size)
        }
    }
}
