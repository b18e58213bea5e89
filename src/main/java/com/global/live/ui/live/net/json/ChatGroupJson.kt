/*
 * Maps a chat group between JSON, through the Moshi adapter, and Android parcels so it can travel
 * in an Intent or Bundle; writeToParcel and the Parcel constructor must treat the four fields in
 * the same order.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass

/**
 * A chat group: its id, the family it belongs to, its name and cover.
 */
@JsonClass(generateAdapter = true)
data class ChatGroupJson(
    var group_id: Long? = null,
    var family_id: Long? = null,
    var name: String? = null,
    var cover: URLStruct? = null,
) : Parcelable {
    /**
     * readValue returns null where null was written, so a missing id stays null rather than
     * becoming 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readParcelable(URLStruct::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(group_id)
        parcel.writeValue(family_id)
        parcel.writeString(name)
        parcel.writeParcelable(cover, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ChatGroupJson> {
        override fun createFromParcel(parcel: Parcel): ChatGroupJson {
            return ChatGroupJson(parcel)
        }

        override fun newArray(size: Int): Array<ChatGroupJson?> {
            return arrayOfNulls(size)
        }
    }
}
