/*
 * A family's summary, read from JSON by Moshi and passed between screens as a Parcel. Moshi's
 * generated adapter fills the constructor properties. On the Parcel path, writeToParcel writes a
 * subset and the secondary constructor reads it back in the same order, with CREATOR linking
 * Android's unparceling to that constructor. group_enter_info is declared in the body rather than
 * the constructor, so the data-class equals, copy and toString leave it out.
 */
package com.global.live.json.family

import android.os.Parcel
import android.os.Parcelable
import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyBaseInfoJson(
    var family_id: Long? = null,
    var show_id: String? = null,
    var name: String? = null,
    var cur_cnt: Long? = null,
    var max_cnt: Long? = null,
    var cover: URLStruct? = null,
    var cover_id: Long? = null,
    var desc: String? = null,
    var type: Int? = null,
    var show_kind: Int? = null,
    var show_content: String? = null,
    var show_avatars: List<URLStruct>? = null,
    var join_status: Int? = null,
    var role: Int? = null,
    var apply_count: Int? = null,
    var level_info: FamilyLevelInfo? = null,
    var frame: FamilyFrameInfo? = null,
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them. show_avatars, level_info and
    // frame are not written, so they are null after a round trip.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(URLStruct::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        null,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
    )

    /** The family group's chat entry, copied here from the family home answer (not sent in this object). */
    var group_enter_info: com.global.live.ui.live.net.json.ChatGroupEnterJson? = null

    /**
     * group_enter_info is not written here either, so a copy rebuilt from a Parcel has it null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each boxed value with its type. A null family_id is therefore written as
        // a null tag, and readValue in the constructor gives null back rather than 0.
        parcel.writeValue(family_id)
        parcel.writeString(show_id)
        parcel.writeString(name)
        parcel.writeValue(cur_cnt)
        parcel.writeValue(max_cnt)
        // writeParcelable also writes the class name, which readParcelable resolves with
        // URLStruct's class loader; a null cover round-trips as null.
        parcel.writeParcelable(cover, flags)
        parcel.writeValue(cover_id)
        parcel.writeString(desc)
        parcel.writeValue(type)
        parcel.writeValue(show_kind)
        parcel.writeString(show_content)
        parcel.writeValue(join_status)
        parcel.writeValue(role)
        parcel.writeValue(apply_count)
    }

    /**
     * 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<FamilyBaseInfoJson> {
        override fun createFromParcel(parcel: Parcel): FamilyBaseInfoJson {
            return FamilyBaseInfoJson(parcel)
        }

        override fun newArray(size: Int): Array<FamilyBaseInfoJson?> {
            return arrayOfNulls(size)
        }
    }
}
