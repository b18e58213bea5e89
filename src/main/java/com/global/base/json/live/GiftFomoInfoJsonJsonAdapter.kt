/*
 * Converts GiftFomoInfoJson to and from a JSON object with the keys countdown, current_score and
 * pag_url. fromJson reads each known key through a boxed-type Moshi adapter, skips any other key,
 * and tracks the keys it has seen in a bit mask. When all three were seen it calls the primary
 * constructor. Otherwise it calls a reflected defaults constructor, which leaves unseen properties
 * at null, the class default. toJson writes all three keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftFomoInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftFomoInfoJson>() {

    /**
     * The index order here must match the when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "countdown",
        "current_score",
        "pag_url",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "countdown",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "current_score",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pag_url",
    )

    /**
     * Cached after the first reflective lookup; if two threads race, both look up the same
     * constructor and store identical results.
     */
    @Volatile
    private var constructorRef: Constructor<GiftFomoInfoJson>? = null

    override fun fromJson(reader: JsonReader): GiftFomoInfoJson {
        var countdown: Long? = null
        var currentScore: Int? = null
        var pagUrl: String? = null
        // Set bits mark properties that should still take their default, and each read clears bit
        // n for index n. Example: reading only current_score leaves mask at 0xFFFFFFFD.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 0))
                }
                1 -> {
                    currentScore = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 1))
                }
                2 -> {
                    pagUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 2))
                }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        if (mask == 0xFFFFFFF8.toInt()) {
            return GiftFomoInfoJson(
                countdown = countdown,
                current_score = currentScore,
                pag_url = pagUrl,
            )
        }
        // Reached when any key is missing. The low three mask bits tell the constructor which of
        // the three parameters to replace with defaults, and higher bits are ignored.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: (GiftFomoInfoJson::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )).also { constructorRef = it }
        // The final null is the DefaultConstructorMarker argument.
        return localConstructor.newInstance(countdown, currentScore, pagUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GiftFomoInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named and passed to their adapters, so the writer decides
        // whether they appear in the output.
        writer.beginObject()
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)
        writer.name("current_score")
        nullableIntAdapter.toJson(writer, value_.current_score)
        writer.name("pag_url")
        nullableStringAdapter.toJson(writer, value_.pag_url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftFomoInfoJson)"
}
