/*
 * Holds one backpack entry: a type code, an optional gift or privilege and a count. Moshi can read
 * it from JSON, and Android can pass it through a Parcel.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackPackJson(var type: Int = 0,
                        var gift: GiftJson? = null,
                        var privilege: PrivilegeJson? = null,
                        var cnt: Int = 0): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, so changing one order without the
     * other misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable(GiftJson::class.java.classLoader),
            parcel.readParcelable(PrivilegeJson::class.java.classLoader),
            parcel.readInt()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(gift, flags)
        parcel.writeParcelable(privilege, flags)
        parcel.writeInt(cnt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android rebuilds Parcelable objects through a static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<BackPackJson> {
        override fun createFromParcel(parcel: Parcel): BackPackJson {
            return BackPackJson(parcel)
        }

        override fun newArray(size: Int): Array<BackPackJson?> {
            return arrayOfNulls(size)
        }
    }


}
