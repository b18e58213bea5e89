/*
 * Maps WorldFtoVoteStatusJson to and from a JSON object with the keys vote_phase and toast, using
 * boxed Long and String adapters taken from Moshi. fromJson clears one mask bit per key read. When
 * both keys appear it builds the object directly, and otherwise it uses a cached defaults
 * constructor found by reflection. toJson always writes both keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorldFtoVoteStatusJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorldFtoVoteStatusJson>() {
    /**
     * Index 0 is vote_phase and index 1 is toast, matching mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vote_phase", "toast")

    /**
     * The boxed Long lets a JSON null map to a null vote_phase.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "vote_phase")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "toast")

    @Volatile
    private var constructorRef: Constructor<WorldFtoVoteStatusJson>? = null

    /**
     * Capacity 44 is the result length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WorldFtoVoteStatusJson").append(')')
    }

    override fun fromJson(reader: JsonReader): WorldFtoVoteStatusJson {
        var vote_phase: Long? = null
        var toast: String? = null
        // Starts with every bit set; a cleared bit marks a key that was read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it counts as present.
                    vote_phase = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    toast = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, which gives 0xfffffffc. Reading only toast leaves
        // 0xfffffffe, so the defaults constructor runs and vote_phase takes its default, null.
        return if (mask == 0xfffffffc.toInt()) {
            WorldFtoVoteStatusJson(
                vote_phase = vote_phase,
                toast = toast
            )
        } else {
            // The parameter types must match the defaults constructor: the two properties, the Int
            // mask and the marker class. The constructor found is cached in constructorRef.
            @Suppress("DEPRECATION_ERROR") val localConstructor =
            constructorRef ?:
            WorldFtoVoteStatusJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(vote_phase, toast, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WorldFtoVoteStatusJson?) {
        // Null input throws, so the adapter must be wrapped with nullSafe for nullable values;
        // both keys are always emitted in options order.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vote_phase")
        nullableLongAdapter.toJson(writer, value_.vote_phase)
        writer.name("toast")
        nullableStringAdapter.toJson(writer, value_.toast)
        writer.endObject()
    }
}
