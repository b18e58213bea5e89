/*
 * Converts between a JSON object and MoveDateRewardInfo using Moshi. The only key handled is
 * rewards_map, whose value is a map from Long to PrizePopopJson and is read and written by a
 * delegate adapter. fromJson walks the object's keys and records in a bit mask whether rewards_map
 * appeared. It then builds the object through either the primary constructor or a default-argument
 * constructor found by reflection and cached in constructorRef. toJson writes the one field back.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter
 *
 */
class MoveDateRewardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MoveDateRewardInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewards_map")
    /**
     * Long is requested as its boxed class because map type arguments must be object types.
     */
    private val nullableMapOfLongPrizePopopJsonAdapter: JsonAdapter<Map<Long, PrizePopopJson>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
            PrizePopopJson::class.java), emptySet(), "rewards_map")

    @Volatile
    private var constructorRef: Constructor<MoveDateRewardInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MoveDateRewardInfo)"

    override fun fromJson(reader: JsonReader): MoveDateRewardInfo {
        reader.beginObject()
        var rewards_map: Map<Long, PrizePopopJson>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rewards_map = nullableMapOfLongPrizePopopJsonAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe. This happens even when the value
                    // read is JSON null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters present, call the primary constructor directly.
            MoveDateRewardInfo(rewards_map)
        } else {
            // Reached only when rewards_map was absent, which leaves mask0 at -1. Each set bit in
            // the mask tells the Kotlin default-argument constructor to use that parameter's
            // declared default. The trailing null fills the marker parameter.
            val localConstructor: Constructor<MoveDateRewardInfo> = this.constructorRef ?:
                    MoveDateRewardInfo::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(rewards_map, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MoveDateRewardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewards_map")
        nullableMapOfLongPrizePopopJsonAdapter.toJson(writer, value_.rewards_map)
        writer.endObject()
    }
}
