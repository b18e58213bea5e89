/*
 * Describes one feed post and carries it, with its nested member, extras and topic objects,
 * through an Android Parcel. The Parcel constructor and writeToParcel handle the ten fields in one
 * fixed order. Nested Parcelables are written with their class name so that readParcelable can
 * rebuild them with the given class loader. CREATOR is the entry point the framework uses to
 * restore a PostJson.
 */
package com.global.live.json.post

import android.os.Parcel
import android.os.Parcelable
import com.global.live.api.push.URLStruct

class PostJson() : Parcelable {
	var ct: Long? = null
	var duration_str: String? = null
	var image_urls: List<URLStruct>? = null
	var member: FeedMemberJson? = null
	var fid: Long? = null
	var status: Long? = null
	var text: String? = null//描述内容
	var post_ext: PostExtJson? = null
	var simple_topic: SimpleTopicJson? = null
	var is_del: Boolean? = null

	constructor(parcel: Parcel) : this() {
		ct = parcel.readValue(Long::class.java.classLoader) as? Long
		duration_str = parcel.readString()
		// A list written as null by writeTypedList comes back as null here, not as an empty list.
		image_urls = parcel.createTypedArrayList(URLStruct)
		member = parcel.readParcelable(FeedMemberJson::class.java.classLoader)
		fid = parcel.readValue(Long::class.java.classLoader) as? Long
		status = parcel.readValue(Long::class.java.classLoader) as? Long
		text = parcel.readString()
		post_ext = parcel.readParcelable(PostExtJson::class.java.classLoader)
		simple_topic = parcel.readParcelable(SimpleTopicJson::class.java.classLoader)
		is_del = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeValue(ct)
		parcel.writeString(duration_str)
		parcel.writeTypedList(image_urls)
		// A null nested object is written as a null marker and reads back as null.
		parcel.writeParcelable(member, flags)
		parcel.writeValue(fid)
		parcel.writeValue(status)
		parcel.writeString(text)
		parcel.writeParcelable(post_ext, flags)
		parcel.writeParcelable(simple_topic, flags)
		parcel.writeValue(is_del)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PostJson> {
		override fun createFromParcel(parcel: Parcel): PostJson {
			return PostJson(parcel)
		}

		override fun newArray(size: Int): Array<PostJson?> {
			return arrayOfNulls(size)
		}
	}
}
