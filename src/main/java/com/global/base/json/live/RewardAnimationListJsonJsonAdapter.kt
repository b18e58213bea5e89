/*
 * Converts RewardAnimationListJson to and from JSON with the keys kind, num and points through
 * Moshi. One nullable Int adapter decodes kind, and a nullable Long adapter is shared by num and
 * points. fromJson notes each key it reads in a mask, then either calls the constructor directly
 * or falls back to a cached defaults constructor when a key was missing. toJson always writes all
 * three keys in the order kind, num, points.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardAnimationListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RewardAnimationListJson>() {
    /**
     * selectName returns 0 for kind, 1 for num and 2 for points, and the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind"
            , "num"
            , "points")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "kind")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "num")

    /**
     * Holds the reflective constructor after its first lookup so that later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RewardAnimationListJson>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RewardAnimationListJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RewardAnimationListJson = reader.run {
        beginObject()
        var kind: Int? = null
        var num: Long? = null
        var points: Long? = null
        // A cleared bit means the key was read: bit 0 for kind, bit 1 for num, bit 2 for points.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    kind = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()

                }
                1 -> {
                    num = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()

                }
                2 -> {
                    points = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()

                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // -8 means all three bits are cleared. An empty object {} leaves the mask at -1, so all
        // three fields take their defaults through the reflective constructor.
        when (mask0) {
            -8 -> RewardAnimationListJson(
                    kind = kind,
                    num = num,
                    points = points
            )
            else -> {
                // The parameter types are Int, Long, Long, then the int mask and the marker type,
                // matching the field order of the data class.
                val localConstructor: Constructor<RewardAnimationListJson> =
                        this@RewardAnimationListJsonJsonAdapter.constructorRef ?: RewardAnimationListJson::class.java.getDeclaredConstructor(Int::class.javaObjectType
                                , Long::class.javaObjectType, Long::class.javaObjectType,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@RewardAnimationListJsonJsonAdapter.constructorRef = it
                        }
                // The mask comes after the field values and null takes the marker slot; the
                // argument order must match the lookup above.
                localConstructor.newInstance(kind, num,points, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RewardAnimationListJson?) {
        // The adapter rejects a null value here instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("kind")
            nullableIntAdapter.toJson(this, value_.kind)
            this.name("num")
            nullableLongAdapter.toJson(this, value_.num)
            this.name("points")
            nullableLongAdapter.toJson(this, value_.points)
            endObject()
        }
    }
}
