/*
 * A user's aristocracy perks and display colors, read from JSON by Moshi and passed between
 * screens as a Parcel. writeToParcel writes all eighteen constructor properties and the Parcel
 * constructor reads them back in that same order. A Parcel holds no field names, so adding,
 * removing or reordering a property means changing both lists the same way.
 */
package com.global.live.json.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter builds instances through this constructor; push_cnt and online_colors
 * fall back to null when the JSON omits them.
 */
@JsonClass(generateAdapter = true)
data class AristocracyJson(
    var level: Int?,
    var badge_icon: String?,
    var fly_dmk_cnt: Int?,
    var fly_dmk_gener_cnt: Int?,
    var enable_fly_dmk: Boolean?,
    var enable_img_dmk: Boolean?,
    var jump_level: Int?,
    var hw_ratio: Float?,
    var introduce_icon: String?,
    var expire_msg: String?,
    var expire_icon: String?,
    var nick_color: String?,
    var online_left_color: String?,
    var online_right_color: String?,
    var online_bg_icon: String?,
    var name: String?,
    var push_cnt: Int? = null,
    var online_colors: List<String>? = null,
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(level)
        parcel.writeString(badge_icon)
        parcel.writeValue(fly_dmk_cnt)
        parcel.writeValue(fly_dmk_gener_cnt)
        // The flags and hw_ratio go through writeValue, so a null flag stays distinct from false
        // and a null ratio from 0 after reading back.
        parcel.writeValue(enable_fly_dmk)
        parcel.writeValue(enable_img_dmk)
        parcel.writeValue(jump_level)
        parcel.writeValue(hw_ratio)
        parcel.writeString(introduce_icon)
        parcel.writeString(expire_msg)
        parcel.writeString(expire_icon)
        parcel.writeString(nick_color)
        parcel.writeString(online_left_color)
        parcel.writeString(online_right_color)
        parcel.writeString(online_bg_icon)
        parcel.writeString(name)
        parcel.writeValue(push_cnt)
        // writeStringList writes a null list as length -1, which createStringArrayList turns back
        // into null, so a null list and an empty one stay distinct.
        parcel.writeStringList(online_colors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static CREATOR field that Android needs to rebuild
     * this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AristocracyJson> {
        override fun createFromParcel(parcel: Parcel): AristocracyJson {
            return AristocracyJson(parcel)
        }

        override fun newArray(size: Int): Array<AristocracyJson?> {
            return arrayOfNulls(size)
        }
    }
}
