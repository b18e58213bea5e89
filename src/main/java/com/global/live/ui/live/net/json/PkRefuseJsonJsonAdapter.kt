/*
 * Reads and writes PkRefuseJson for Moshi, passing the single "content" key through a nullable
 * LanguageJson adapter. fromJson notes in a bitmask which fields it saw. If content appeared, it
 * calls the plain constructor. Otherwise it looks up the constructor that applies defaults once
 * and caches it in constructorRef. toJson always writes the content key and throws on a null
 * value.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class PkRefuseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkRefuseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
            moshi.adapter<LanguageJson?>(LanguageJson::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<PkRefuseJson>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PkRefuseJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PkRefuseJson {
        var content: LanguageJson? = null
        // All bits set means no field has been seen yet. Clearing bit 0 marks content as present,
        // so an explicit JSON null still counts as given.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    content = this.nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe (-2) only when content was read, so no default is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            PkRefuseJson(content)
        } else {
            // Bit 0 is still set here, so this constructor takes the mask and a marker and fills
            // in content's default. A race between threads only repeats the lookup.
            val localConstructor: Constructor<PkRefuseJson> =
                    this.constructorRef
                            ?: PkRefuseJson::class.java.getDeclaredConstructor(LanguageJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    content,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PkRefuseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("content")
            this.nullableLanguageJsonAdapter.toJson(writer, value_.content)
            writer.endObject()
            return
        }
    }
}
