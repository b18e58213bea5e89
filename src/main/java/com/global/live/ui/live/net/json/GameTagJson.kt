/*
 * Carries a game tag entry through Android Parcels: four constructor strings plus three optional
 * body properties. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, because Parcel values are positional.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

data class GameTagJson(
        var game_tag: String?,
        var img: String?,
        var title: String?,
        var show_url: String?
) : Parcelable {
    var mp_music_room_id: Long? = null
    var mp_music_game_url: String? = null
    var room_red_dot: Boolean? = null

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        // writeValue also records null, so readValue yields null or a Long; the safe cast gives
        // null for any other type.
        mp_music_room_id = parcel.readValue(Long::class.java.classLoader) as? Long
        mp_music_game_url = parcel.readString()
        room_red_dot = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_tag)
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(show_url)
        parcel.writeValue(mp_music_room_id)
        parcel.writeString(mp_music_game_url)
        parcel.writeValue(room_red_dot)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for Android to find the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<GameTagJson> {
        override fun createFromParcel(parcel: Parcel): GameTagJson {
            return GameTagJson(parcel)
        }

        override fun newArray(size: Int): Array<GameTagJson?> {
            return arrayOfNulls(size)
        }
    }

}
