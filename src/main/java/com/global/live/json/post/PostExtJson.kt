/*
 * Holds optional per-post flags and counters and moves them through an Android Parcel. The Parcel
 * constructor reads the six fields in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances from that stream.
 */
package com.global.live.json.post

import android.os.Parcel
import android.os.Parcelable

data class PostExtJson(
	var accost: Boolean? = null,
	var room_id: Long? = null,
	var online: Boolean? = null,
	var like_cnt: Int? = null,
	var liked: Boolean? = null,
	var comment_cnt: Long? = null
) : Parcelable {
	/**
	 * A null written by writeValue reads back as null. The safe cast turns a value of any other
	 * type into null instead of throwing.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readValue(Long::class.java.classLoader) as? Long
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		// The order of these writes must match the constructor's reads exactly.
		parcel.writeValue(accost)
		parcel.writeValue(room_id)
		parcel.writeValue(online)
		parcel.writeValue(like_cnt)
		parcel.writeValue(liked)
		parcel.writeValue(comment_cnt)

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PostExtJson> {
		override fun createFromParcel(parcel: Parcel): PostExtJson {
			return PostExtJson(parcel)
		}

		override fun newArray(size: Int): Array<PostExtJson?> {
			return arrayOfNulls(size)
		}
	}

}
