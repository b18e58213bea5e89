/*
 * Converts LudoPlayerJson to and from a JSON object whose only key is "avatar_url". fromJson
 * clears a bit in a mask when that key is read, then builds the object with the plain constructor
 * or, if the key was missing, with a cached reflective constructor that fills the gap from its
 * declared default. toJson writes the field back under the same key.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LudoPlayerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LudoPlayerJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "avatar_url")

    @Volatile
    private var constructorRef: Constructor<LudoPlayerJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LudoPlayerJson").append(')')
    }

    override fun fromJson(reader: JsonReader): LudoPlayerJson {
        var avatar_url: String? = null
        // Every bit starts set, and reading a parameter clears its bit, so -1 means nothing was
        // supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatar_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading avatar_url turns -1 into 0xFFFFFFFE, which equals 0x00000001.inv(), so the plain
        // constructor runs; if the key is absent the mask stays -1 and the default path is taken.
        return if (mask0 == 0x00000001.inv()) {
            LudoPlayerJson(
                    avatar_url = avatar_url
            )
        } else {
            // The constructor taking the String, an Int mask and the marker is looked up once and
            // cached in the volatile field; a race only repeats the lookup.
            val localConstructor: Constructor<LudoPlayerJson> = this.constructorRef ?:
                    LudoPlayerJson::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    avatar_url,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LudoPlayerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatar_url)
        writer.endObject()
    }
}
