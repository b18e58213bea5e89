/*
 * Reads and writes LongContentJson as a JSON object whose only key is "task_id", handing the value
 * to Moshi's nullable String adapter. fromJson tracks in a one-bit mask whether the key was seen
 * and picks either the plain constructor or a reflected default-argument constructor. toJson
 * always emits the key.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LongContentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LongContentJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "task_id")

    @Volatile
    private var constructorRef: Constructor<LongContentJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LongContentJson)"

    override fun fromJson(reader: JsonReader): LongContentJson {
        var task_id: String? = null
        // Clearing bit 0 with -0x2 leaves -2 once task_id is read; other keys are skipped and
        // leave the mask at -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    task_id = nullableStringAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so for this field the result is null either
                    // way.
                    mask0 = mask0 and -0x2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return LongContentJson(
                task_id = task_id
            )
        } else {
            // Reached only when task_id was absent: mask -1 has bit 0 set, so the constructor
            // applies the declared default of null; it is looked up once and kept in
            // constructorRef.
            val localConstructor: Constructor<LongContentJson> =
                this.constructorRef ?: LongContentJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef= it }
            return localConstructor.newInstance(
                task_id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LongContentJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_id")
        nullableStringAdapter.toJson(writer, value_.task_id)
        writer.endObject()
    }
}
