/*
 * Holds one country entry with a name, region code, flag url, area code and phone. A generated
 * Moshi adapter builds it from JSON, an indexable picker sorts it by country and a pinyin key, and
 * Android passes it between components as a Parcelable.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable
import com.global.live.ui.picker.indexablerv.IndexableEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlagJson(
    var country: String?,
    var region_code: Int = 0,
    var url: String?,
    var area_code: Long?,
    var phone: String?
) : IndexableEntity, Parcelable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; the
     * picker fills it through setFieldPinyinIndexBy.
     */
    var pinyin: String? = null

    override fun getFieldIndexBy() = country
    override fun setFieldIndexBy(indexByField: String) {
        country = indexByField
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {
        this.pinyin = pinyin
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; area_code goes through
     * readValue so a null Long comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    ) {
        pinyin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeInt(region_code)
        parcel.writeString(url)
        parcel.writeValue(area_code)
        parcel.writeString(phone)
        parcel.writeString(pinyin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlagJson> {
        override fun createFromParcel(parcel: Parcel): FlagJson {
            return FlagJson(parcel)
        }

        override fun newArray(size: Int): Array<FlagJson?> {
            return arrayOfNulls(size)
        }
    }
}
