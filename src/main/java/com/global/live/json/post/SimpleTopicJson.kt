/*
 * Describes a topic attached to posts, with its image, participant avatars and counts, and moves
 * it to and from an Android Parcel. Each read in the Parcel constructor pairs with a write in
 * writeToParcel, so the two lists must change together. PostJson embeds this type through
 * writeParcelable, so this layout also decides how a parcelled post is read.
 */
package com.global.live.json.post

import android.os.Parcel
import android.os.Parcelable
import com.global.live.api.push.URLStruct

data class SimpleTopicJson(
	var id: Long? = null, //id
	var name: String? = null,
	var url: String? = null,
	var img: URLStruct? = null,
	var view_cnt: Long? = null,//浏览量
	var avatar_list: List<URLStruct>? = null,//参与用户头像们
	var activity: Boolean? = null,//是否是进行中的
	var st: Long? = null,
	var et: Long? = null,
	var send_cnt: Long? = null,
	var desc: String? = null//话题的描述
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readString(),
		parcel.readString(),
		parcel.readParcelable(URLStruct::class.java.classLoader),
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.createTypedArrayList(URLStruct.CREATOR),
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(id)
		parcel.writeString(name)
		parcel.writeString(url)
		parcel.writeParcelable(img, flags)
		parcel.writeValue(view_cnt)
		parcel.writeTypedList(avatar_list)
		parcel.writeValue(activity)
		parcel.writeValue(st)
		parcel.writeValue(et)
		parcel.writeValue(send_cnt)
		parcel.writeString(desc)
	}

	/**
	 * Returning 0 reports that the parcelled content holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SimpleTopicJson> {
		override fun createFromParcel(parcel: Parcel): SimpleTopicJson {
			return SimpleTopicJson(parcel)
		}

		override fun newArray(size: Int): Array<SimpleTopicJson?> {
			return arrayOfNulls(size)
		}
	}
}
