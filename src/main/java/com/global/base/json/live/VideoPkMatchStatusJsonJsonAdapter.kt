/*
 * Reads a JSON object with "status" and "tip" keys into VideoPkMatchStatusJson and writes one back
 * out, passing each value to a nullable adapter obtained from Moshi. fromJson records which keys
 * appeared in a bitmask. It then calls either the plain constructor or a cached reflective one
 * that lets absent fields take their declared defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPkMatchStatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPkMatchStatusJson>() {

    /**
     * The key order here sets the indices selectName returns: 0 is "status" and 1 is "tip".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "tip")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tip")

    @Volatile
    private var constructorRef: Constructor<VideoPkMatchStatusJson>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VideoPkMatchStatusJson").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoPkMatchStatusJson {
        var status: Int? = null
        var tip: String? = null
        // Starts with every bit set, and reading a key clears its bit, so a bit still set marks a
        // field missing from the JSON. A repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys were read. With only "status" present the
        // mask is 0xFFFFFFFE, so the else branch runs and tip keeps its default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return VideoPkMatchStatusJson(
                status = status,
                tip = tip
            )}
        else {
            // The constructor is looked up once and stored. Its trailing int takes the mask, and
            // its last parameter is the marker type, passed as null.
            val localConstructor: Constructor<VideoPkMatchStatusJson> = this.constructorRef
                ?: VideoPkMatchStatusJson::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                tip,
                mask0,
                null
            )
        }
    }
    /**
     * Both keys are always named. Null values go through the nullable adapters, so the writer's
     * null setting decides what is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: VideoPkMatchStatusJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("tip")
        nullableStringAdapter.toJson(writer, value_.tip)
        writer.endObject()
    }
}
