/*
 * Reads and writes StoreProductRoomFramePreviewJson as a JSON object with a single nullable key,
 * "cover_frame_1". fromJson notes in mask0 whether the key appeared. If it did, the class is built
 * directly; if not, the defaults constructor is used by reflection and cached in constructorRef.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductRoomFramePreviewJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreProductRoomFramePreviewJson>() {
    /**
     * Index 0 of this list is the only branch handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover_frame_1")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "cover_frame_1")

    @Volatile
    private var constructorRef: Constructor<StoreProductRoomFramePreviewJson>? = null

    /**
     * The capacity 54 is 21 for "GeneratedJsonAdapter(", 32 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("StoreProductRoomFramePreviewJson").append(')')
        }

    override fun fromJson(reader: JsonReader): StoreProductRoomFramePreviewJson {
        var cover_frame_1: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cover_frame_1 = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared, the same as 1.inv(). An explicit JSON
                    // null also clears the bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // If the key was missing, mask0 is still -1 and control falls through to reflection.
        // There, bit 0 set makes the constructor use the declared default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are provided, evade reflection
            return StoreProductRoomFramePreviewJson(
                cover_frame_1 = cover_frame_1)
        }
        // Reflection with all or a mix of arguments
        val localConstructor: Constructor<StoreProductRoomFramePreviewJson> = this.constructorRef ?: StoreProductRoomFramePreviewJson::class.java.getDeclaredConstructor(java.lang.String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter of the synthetic constructor.
        return localConstructor.newInstance(
                cover_frame_1,
                mask0,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value_: StoreProductRoomFramePreviewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover_frame_1")
        nullableStringAdapter.toJson(writer, value_.cover_frame_1)
        writer.endObject()
    }
}
