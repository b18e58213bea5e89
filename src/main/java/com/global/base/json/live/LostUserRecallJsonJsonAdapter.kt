/*
 * Maps LostUserRecallJson to and from a JSON object with the single key "deeplink", reading and
 * writing the value through Moshi's nullable String adapter. While parsing, a bitmask notes
 * whether the key was present. It then calls the ordinary constructor or a default-argument
 * constructor that is obtained by reflection and cached for later calls.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LostUserRecallJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LostUserRecallJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    @Volatile
    private var constructorRef: Constructor<LostUserRecallJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LostUserRecallJson)"

    override fun fromJson(reader: JsonReader): LostUserRecallJson {
        var deeplink: String? = null
        // All bits start set, and reading "deeplink" clears bit 0; a present key, even with a null
        // value, gives -2, and a missing key leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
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
            return LostUserRecallJson(
                deeplink = deeplink
            )
        } else {
            // With mask -1, bit 0 tells the constructor to use deeplink's default of null, and the
            // trailing null fills the marker parameter.
            val localConstructor: Constructor<LostUserRecallJson> =
                this.constructorRef ?: LostUserRecallJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef= it }
            return localConstructor.newInstance(
                deeplink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LostUserRecallJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written for every object, including when deeplink is null.
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }
}
