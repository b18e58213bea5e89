/*
 * Carries a user's live-room privilege data, filled from JSON by a Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: an Int followed by four nullable Parcelables.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivePrivilegeJson(
    var has_privilege: Int = 0, //	是否具备vip特权
    var medals: ArrayList<LiveMedalJson>?, //	勋章列表
    var avatar: LiveAvatarJson?, //	头像信息
    var vfx: LiveVfxson?, //	进场特效
    var dmk_bubble: DmkBubbleJson?, //	弹幕气泡
    var profile: ProfileJson? //	vip卡样式
) : Parcelable {
    // Medals are not written to the parcel, so they always come back as null.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        null,
        parcel.readParcelable(LiveAvatarJson::class.java.classLoader),
        parcel.readParcelable(LiveVfxson::class.java.classLoader),
        parcel.readParcelable(DmkBubbleJson::class.java.classLoader),
        parcel.readParcelable(ProfileJson::class.java.classLoader)
    )

    /**
     * Builds an empty instance with has_privilege 0 and every nested field null.
     */
    constructor() : this(0, null, null, null, null, null)

    /**
     * A field added here needs a matching read at the same position in the Parcel constructor, or
     * every later value is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(has_privilege)
        parcel.writeParcelable(avatar, flags)
        parcel.writeParcelable(vfx, flags)
        parcel.writeParcelable(dmk_bubble, flags)
        parcel.writeParcelable(profile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivePrivilegeJson> {
        override fun createFromParcel(parcel: Parcel): LivePrivilegeJson {
            return LivePrivilegeJson(parcel)
        }

        override fun newArray(size: Int): Array<LivePrivilegeJson?> {
            return arrayOfNulls(size)
        }
    }
}
