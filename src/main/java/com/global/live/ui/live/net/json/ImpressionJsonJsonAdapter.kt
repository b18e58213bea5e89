/*
 * Converts ImpressionJson to and from a JSON object with the keys id, words and index, using the
 * Moshi adapter for each field's type. fromJson matches each key by its position in options, reads
 * the value through that field's adapter and skips unknown keys. Only id is tracked in a bit mask;
 * once the object ends, the mask decides between the plain constructor and a reflective defaults
 * constructor, which constructorRef caches. toJson writes all three keys back in the same order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImpressionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionJson>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName returns in fromJson, so reordering keys
     * means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "words", "index")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "words")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

    /**
     * Holds the defaults constructor once it has been looked up; volatile so a constructor cached
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ImpressionJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ImpressionJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ImpressionJson {
        // The 0 only reaches a constructor with bit 0 still set, which tells the defaults
        // constructor to use its own value for id.
        var id: Int? = 0
        var words: String? = null
        var index: Int? = null
        // Each set bit marks a parameter not yet read; all bits start set.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the primitive id throws, naming the key, instead of storing
                    // null.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // $mask = $mask and 0xfffffffe
                    mask = mask and 0xfffffffe.toInt()
                }
                // words and index leave the mask alone, so a missing key and an explicit null both
                // end as null.
                1 -> words = nullableStringAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, i.e. id was read, so the plain constructor can
        // run.
        return if (mask == 0xfffffffe.toInt()) {
            ImpressionJson(id = id as Int, words = words, index = index,)
        } else {
            // The lookup happens at most once per adapter in the usual case; the parameter list
            // must match the defaults constructor: three fields, an Int mask, then the marker
            // type.
            val localConstructor: Constructor<ImpressionJson> = this.constructorRef
                ?: ImpressionJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With no id key, mask stays 0xffffffff and bit 0 tells the constructor to supply id's
            // default.
            localConstructor.newInstance(id, words, index, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImpressionJson?) {
        if (value_ == null) {
            // Null values are rejected here; callers needing null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("words")
        nullableStringAdapter.toJson(writer, value_.words)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
