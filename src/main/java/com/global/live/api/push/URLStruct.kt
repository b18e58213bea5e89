/*
 * Pairs two URLArray values, origin and aspect_low, with an id and an is_default flag, read from
 * JSON by the generated adapter and carried in Android Parcels. Getters expose the first URL, the
 * full lists or the origin's w and h, and fall back to null or 0 when an array is absent. Reading
 * and writing a Parcel must follow the same order: origin, aspect_low, id, flag.
 */
package com.global.live.api.push

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class URLStruct(
    @JvmField var origin: URLArray? = null,
    var aspect_low: URLArray? = null,
    @JvmField var id: Long = 0L,
    @JvmField var is_default: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<URLArray>(URLArray::class.java.classLoader),
        parcel.readParcelable<URLArray>(URLArray::class.java.classLoader),
        parcel.readLong(),
        parcel.readByte().toInt() != 0
    )

    // First original URL, or null when there is none
    fun getOrigin(): String? {
        return if (origin != null && origin!!.urls != null && origin!!.urls!!.size != 0) {
            origin!!.urls!![0]
        } else null
    }

    /**
     * Same rule as getOrigin applied to aspect_low: null for a missing array, a null list or an
     * empty list.
     */
    val lowResolution: String?
        get() = if (aspect_low != null && aspect_low!!.urls != null && aspect_low!!.urls!!.size != 0) {
            aspect_low!!.urls!![0]
        } else null
    val origins: List<String>?
        get() = if (origin != null) {
            origin!!.urls
        } else null
    val lowResolutions: List<String>?
        get() = if (aspect_low != null) {
            aspect_low!!.urls
        } else null
    /**
     * The size comes only from origin; the w and h of aspect_low are not read by these getters.
     */
    val w: Int
        get() = if (origin != null) {
            origin!!.w
        } else 0
    val h: Int
        get() = if (origin != null) {
            origin!!.h
        } else 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeParcelable(origin, i)
        parcel.writeParcelable(aspect_low, i)
        parcel.writeLong(id)
        // The flag is stored as one byte, 1 or 0, which the Parcel constructor turns back into a
        // Boolean with != 0.
        parcel.writeByte((if (`is_default`) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<URLStruct> {
        override fun createFromParcel(parcel: Parcel): URLStruct {
            return URLStruct(parcel)
        }

        override fun newArray(size: Int): Array<URLStruct?> {
            return arrayOfNulls(size)
        }
    }
}
