/*
 * An avatar record that serves both as a Moshi-generated JSON model and as an Android Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order with matching
 * calls, or unparceling shifts values into the wrong properties. Equality and hashing both depend
 * on icon alone.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class LiveAvatarJson(
        var id: Long?,
        var name: String?,
        var icon: String?,
        var expire_status: Int = 0,
        var et: Int = 0,
        var custom_type: Long? = null,
        var country_pos: Long? = null,
        var text_color: ArrayList<String>? = null,
        var cur_flag: String? = null,
        var cur_text: String? = null
) : Parcelable {

    /**
     * Nullable Longs are read with readValue, so a null written by writeValue comes back as null;
     * as? Long also gives null for a value of any other type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString())

    /**
     * Returning 0 means no file descriptors are carried in the parcel.
     */
    override fun describeContents() = 0

    // Two avatars are considered equal when their icons match
    override fun equals(other: Any?): Boolean {
        if (other !is LiveAvatarJson) return false
        return icon == other.icon
    }

    /**
     * Returns only the icon's hash, or 0 when icon is null, so avatars that are equal by icon
     * share a hash code as equals requires.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + expire_status
        result = 31 * result + et
        result = 31 * result + (custom_type?.hashCode() ?: 0)
        result = 31 * result + (country_pos?.hashCode() ?: 0)
        result = 31 * result + (text_color?.hashCode() ?: 0)
        result = 31 * result + (cur_flag?.hashCode() ?: 0)
        result = 31 * result + (cur_text?.hashCode() ?: 0)
        return icon?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(expire_status)
        parcel.writeInt(et)
        parcel.writeValue(custom_type)
        parcel.writeValue(country_pos)
        // Pairs with createStringArrayList in the Parcel constructor; a null list round-trips as
        // null.
        parcel.writeStringList(text_color)
        parcel.writeString(cur_flag)
        parcel.writeString(cur_text)
    }

    /**
     * The platform uses this creator to rebuild instances; newArray returns a null-filled array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LiveAvatarJson> {
        override fun createFromParcel(parcel: Parcel): LiveAvatarJson {
            return LiveAvatarJson(parcel)
        }

        override fun newArray(size: Int): Array<LiveAvatarJson?> {
            return arrayOfNulls(size)
        }
    }
}
