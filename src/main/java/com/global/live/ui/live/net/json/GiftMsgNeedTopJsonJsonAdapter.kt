/*
 * Converts GiftMsgNeedTopJson to and from JSON using only the gift_id and gift_world keys; the
 * other properties are neither read nor written. fromJson records which keys it saw in a bit mask
 * and uses that mask to choose a constructor. toJson always writes both keys. The reflective
 * defaults constructor is looked up once and then cached in a volatile field.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GiftMsgNeedTopJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GiftMsgNeedTopJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of("gift_id", "gift_world")

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "gift_id")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gift_world")

	@Volatile
	private var constructorRef: Constructor<GiftMsgNeedTopJson>? = null

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("GiftMsgNeedTopJson").append(')')
	}

	override fun fromJson(reader: JsonReader): GiftMsgNeedTopJson {
		var gift_id: Long? = null
		var gift_world: Boolean? = null
		// Every bit starts set, and reading a key clears its bit: bit 0 for gift_id and bit 1 for
		// gift_world. If both keys are read, -1 becomes 0xfffffffc.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					gift_id = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					gift_world = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Both fields present: use the primary constructor, otherwise the defaults constructor.
		if (mask0 == 0xfffffffc.toInt()) {
			return GiftMsgNeedTopJson(gift_id, gift_world)
		} else {
			@Suppress("DEPRECATION")
			val localConstructor: Constructor<GiftMsgNeedTopJson> =
					run {
						// Concurrent first calls may each do the lookup, and the last write is
						// kept.
						constructorRef
								?: GiftMsgNeedTopJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
								Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
									constructorRef = it
								}
					}
			// Passing the mask makes the constructor use the default for each field whose bit is
			// still set. For example, with only gift_id read the mask is 0xfffffffd, so gift_world
			// gets its default of null.
			return localConstructor.newInstance(gift_id, gift_world, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: GiftMsgNeedTopJson?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("gift_id")
		nullableLongAdapter.toJson(writer, value_.gift_id)
		writer.name("gift_world")
		nullableBooleanAdapter.toJson(writer, value_.gift_world)
		writer.endObject()
	}

}
