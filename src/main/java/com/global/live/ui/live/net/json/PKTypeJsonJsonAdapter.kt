/*
 * Converts PKTypeJson to and from a JSON object whose only key is "type". fromJson matches each
 * name against a prebuilt options table, reads the value with a nullable Int adapter and records
 * in a mask whether the key appeared. toJson always writes the key, even when its value is null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PKTypeJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PKTypeJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "type")

    /**
     * Filled on the first reflective lookup and reused afterwards; volatile so other threads see
     * it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PKTypeJson>? = null

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("PKTypeJson").append(')') }

    override fun fromJson(reader: JsonReader): PKTypeJson {
        var type: Int? = null
        // Each set bit marks a parameter not yet read; bit 0 stands for type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type
                    type = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, which tells the check below that
                    // type was present, even if its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PKTypeJson(
                    type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    PKTypeJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // For example, an object without "type" leaves the mask at -1, so the synthetic
            // constructor gives type its declared default.
            localConstructor.newInstance(
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PKTypeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
