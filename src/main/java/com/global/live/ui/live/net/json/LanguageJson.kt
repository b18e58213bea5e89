/*
 * Holds one nullable string per language key and moves it through Android Parcels and, through the
 * generated Moshi adapter, JSON. The Parcel constructor reads the nine strings in the same fixed
 * order that writeToParcel writes them.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageJson(
    var en: String?,
    var id: String?,
    var ar: String?,
    var tr: String?,
    var vi: String?,
    var ms: String?,
    var hk: String?,
    var th: String?,
    var hi: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A field added to the class needs a write here at the same position as its read in the Parcel
     * constructor, or every later string lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(id)
        parcel.writeString(ar)
        parcel.writeString(tr)
        parcel.writeString(vi)
        parcel.writeString(ms)
        parcel.writeString(hk)
        parcel.writeString(th)
        parcel.writeString(hi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageJson> {
        override fun createFromParcel(parcel: Parcel): LanguageJson {
            return LanguageJson(parcel)
        }

        override fun newArray(size: Int): Array<LanguageJson?> {
            return arrayOfNulls(size)
        }
    }
}
