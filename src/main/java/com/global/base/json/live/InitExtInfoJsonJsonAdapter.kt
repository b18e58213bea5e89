/*
 * Converts JSON objects to and from InitExtInfoJson, whose single fto property is itself an
 * object. The fto value is read and written by a nested adapter obtained from moshi, so its
 * contents are parsed by that type's own adapter. Unknown keys are skipped. A one-bit mask records
 * whether fto appeared. When fto was absent, the cached synthetic defaults constructor is used so
 * fto keeps its default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitExtInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitExtInfoJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fto")

    /**
     * Resolved once when this adapter is built; Moshi looks up InitExtInfoFtoJson's own adapter,
     * so the nested fields are handled there.
     */
    private val nullableInitExtInfoFtoJsonAdapter: JsonAdapter<InitExtInfoFtoJson?> =
            moshi.adapter(InitExtInfoFtoJson::class.java, emptySet(), "fto")

    @Volatile
    private var constructorRef: Constructor<InitExtInfoJson>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("InitExtInfoJson").append(')') }

    override fun fromJson(reader: JsonReader): InitExtInfoJson {
        var localMask = -1
        reader.beginObject()
        var fto: InitExtInfoFtoJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fto = nullableInitExtInfoFtoJsonAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the fto key appeared even if its value was null;
        // an empty object {} keeps the mask at -1 and goes reflective.
        if (localMask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InitExtInfoJson(
                    fto = fto
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InitExtInfoJson>? = this.constructorRef ?:
                    InitExtInfoJson::class.java.getDeclaredConstructor(InitExtInfoFtoJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // In this branch the mask is always -1, since only bit 0 can ever be cleared, so the
            // constructor gives fto its default.
            val localInstance = localConstructor!!.newInstance(fto, localMask, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: InitExtInfoJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The nested adapter writes fto as an inline object under this name.
        writer.name("fto")
        nullableInitExtInfoFtoJsonAdapter.toJson(writer, value.fto)
        writer.endObject()
    }
}
