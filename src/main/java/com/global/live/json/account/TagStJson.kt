/*
 * Holds a tag's id and name, read from JSON by a Moshi-generated adapter and sent through Android
 * parcels. equals and hashCode use only id, so two tags with the same id but different names count
 * as equal, for example in sets.
 */
package com.global.live.json.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

//标签数据信息
@JsonClass(generateAdapter = true)
data class TagStJson(
  var id: Long = 0,
  var name: String?
): Parcelable {
  override fun equals(other: Any?): Boolean {
    return other is TagStJson && id == other.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  companion object CREATOR : Parcelable.Creator<TagStJson> {
    override fun createFromParcel(parcel: Parcel): TagStJson {
      return TagStJson(parcel)
    }

    override fun newArray(size: Int): Array<TagStJson?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads id and then name, matching the order writeToParcel writes them.
   */
  constructor(parcel: Parcel) : this(
      parcel.readLong(),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }
}
