/*
 * Reads and writes RoomOutfitDotMapJson with Moshi, passing its single dot_map property through a
 * map adapter for Int keys and Boolean values. fromJson uses bit 0 of a mask to record whether
 * dot_map appeared. It then calls the constructor directly, or, when the key was missing, a cached
 * default-argument constructor; toJson writes the one key back.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomOutfitDotMapJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomOutfitDotMapJson>() {
    private val options = JsonReader.Options.of("dot_map")

    private val nullableMapOfIntBooleanAdapter = moshi.adapter<Map<Int, Boolean?>?>(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType), emptySet(), "dot_map")

    @Volatile
    private var constructorRef: Constructor<RoomOutfitDotMapJson>? = null

    /**
     * Capacity 42 matches the length of GeneratedJsonAdapter(RoomOutfitDotMapJson).
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("RoomOutfitDotMapJson").append(')')
        }

    override fun fromJson(reader: JsonReader): RoomOutfitDotMapJson {
        var mask0 = -1
        var result_dot_map: Map<Int, Boolean?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_dot_map = nullableMapOfIntBooleanAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so the key's presence,
                    // not a non-null value, decides which constructor runs below.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"dot_map":{}} mask0 ends at 0xfffffffe and the constructor is called directly;
        // with {} it stays -1, and in the else branch the set bit 0 makes dot_map take its default
        // of null.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RoomOutfitDotMapJson(
                dot_map = result_dot_map as Map<Int, Boolean>?
            )
        } else {
            val constructorRef = this.constructorRef ?:
            RoomOutfitDotMapJson::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return constructorRef.newInstance(result_dot_map, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomOutfitDotMapJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dot_map")
        nullableMapOfIntBooleanAdapter.toJson(writer, value_.dot_map)
        writer.endObject()
    }
}
