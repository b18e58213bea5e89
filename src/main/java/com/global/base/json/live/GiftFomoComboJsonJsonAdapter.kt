/*
 * Reads and writes GiftFomoComboJson objects as JSON objects with five nullable properties,
 * handing each value to a Moshi adapter for its boxed type. fromJson matches keys against options
 * by index and records in a bit mask which keys appeared. When all five appeared it calls the
 * primary constructor directly; otherwise it calls the class's Kotlin defaults constructor through
 * reflection, so absent properties keep their declared defaults. toJson writes the five properties
 * in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftFomoComboJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftFomoComboJson>() {

    /**
     * Order matters here: selectName returns positions 0 to 4 from this list, and each position
     * also picks the mask bit that fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "countdown",
        "current_score",
        "increment_value",
        "pag_url",
        "is_synchronous",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "countdown",
    )
    /**
     * Shared by current_score and increment_value, since both are Int?.
     */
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
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "is_synchronous",
    )

    /**
     * Looked up lazily the first time an object arrives with missing keys, then reused. It is
     * volatile so other threads see the cached value, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GiftFomoComboJson>? = null

    override fun fromJson(reader: JsonReader): GiftFomoComboJson {
        var countdown: Long? = null
        var currentScore: Int? = null
        var incrementValue: Int? = null
        var pagUrl: String? = null
        var isSynchronous: Boolean? = null
        // All bits start set, meaning use the default; reading the key at index n clears bit n. An
        // explicit JSON null still clears the bit, so the property gets null rather than its
        // default. A repeated key overwrites the earlier value.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their value, whatever its shape.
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
                    incrementValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 2))
                }
                3 -> {
                    pagUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 3))
                }
                4 -> {
                    isSynchronous = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 4))
                }
            }
        }
        reader.endObject()
        // All five properties were present, so no defaults are needed
        if (mask == 0xFFFFFFE0.toInt()) {
            return GiftFomoComboJson(
                countdown = countdown,
                current_score = currentScore,
                increment_value = incrementValue,
                pag_url = pagUrl,
                is_synchronous = isSynchronous,
            )
        }
        // Reached when at least one key was missing. Example: if only countdown and pag_url are
        // present, bits 0 and 3 are cleared and mask ends at 0xFFFFFFF6. Bits 1, 2 and 4 stay set,
        // so the constructor uses the defaults for current_score, increment_value and
        // is_synchronous.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: (GiftFomoComboJson::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )).also { constructorRef = it }
        // The trailing null fills the marker parameter, which tells this constructor apart from
        // the public one.
        return localConstructor.newInstance(
            countdown,
            currentScore,
            incrementValue,
            pagUrl,
            isSynchronous,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftFomoComboJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time, even when the value is null; whether null entries
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)
        writer.name("current_score")
        nullableIntAdapter.toJson(writer, value_.current_score)
        writer.name("increment_value")
        nullableIntAdapter.toJson(writer, value_.increment_value)
        writer.name("pag_url")
        nullableStringAdapter.toJson(writer, value_.pag_url)
        writer.name("is_synchronous")
        nullableBooleanAdapter.toJson(writer, value_.is_synchronous)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftFomoComboJson)"
}
