/*
 * Reads and writes LuckyScoreInfo JSON objects through Moshi. fromJson keeps the four required Int
 * fields in nullable locals so an absent key can be told apart from one that was read, and tracks
 * only the optional kind in a bitmask. If kind was read the primary constructor is called; if not,
 * the cached reflective defaults constructor supplies kind's default. toJson writes all five keys
 * in table order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LuckyScoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LuckyScoreInfo>() {
    /**
     * Positions 0 to 4 are the when branch numbers in fromJson; only position 4, kind, has a mask
     * bit (0x10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cur_score", "target_score",
        "reveal_times", "reveal_odd", "kind")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "cur_score")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "kind")

    @Volatile
    private var constructorRef: Constructor<LuckyScoreInfo>? = null

    /**
     * 36 equals the length of "GeneratedJsonAdapter(LuckyScoreInfo)": 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LuckyScoreInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LuckyScoreInfo {
        // null here means not seen yet; after the loop a still-null required field throws a
        // missing-property JsonDataException, while a JSON null on one of these keys throws as
        // soon as it is read.
        var cur_score_: Int? = null
        var target_score_: Int? = null
        var reveal_times_: Int? = null
        var reveal_odd_: Int? = null
        var kind_: Int? = null
        // Bit 0x10 is cleared once "kind" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cur_score_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cur_score",
                    "cur_score", reader)
                1 -> target_score_ = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target_score", "target_score", reader)
                2 -> reveal_times_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reveal_times", "reveal_times", reader)
                3 -> reveal_odd_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reveal_odd", "reveal_odd", reader)
                4 -> {
                    kind_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -17 is -1 with only bit 0x10 cleared. Example:
        // {"cur_score":1,"target_score":5,"reveal_times":2,"reveal_odd":3} leaves mask0 at -1, so
        // the else branch runs and kind takes its declared default of null.
        if (mask0 == -17) {
            return LuckyScoreInfo(cur_score_ ?: throw Util.missingProperty("cur_score", "cur_score",
                reader), target_score_ ?: throw Util.missingProperty("target_score", "target_score",
                reader), reveal_times_ ?: throw Util.missingProperty("reveal_times",
                "reveal_times", reader), reveal_odd_ ?: throw Util.missingProperty("reveal_odd",
                "reveal_odd", reader), kind_)
        } else {
            // "kind" absent: let the synthetic defaults constructor fill it in.
            val localConstructor: Constructor<LuckyScoreInfo> = constructorRef ?:
                        LuckyScoreInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required fields are checked here as well, so a missing one fails the same way on
            // either path; mask0 tells the synthetic constructor to substitute kind's default, and
            // the final null fills its marker parameter.
            return localConstructor.newInstance(
                (cur_score_ ?: throw Util.missingProperty("cur_score", "cur_score", reader)),
                (target_score_ ?: throw Util.missingProperty("target_score", "target_score", reader)),
                (reveal_times_ ?: throw Util.missingProperty("reveal_times", "reveal_times", reader)),
                (reveal_odd_ ?: throw Util.missingProperty("reveal_odd", "reveal_odd", reader)),
                kind_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LuckyScoreInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every key is written on each call; kind may be null, in which case the writer's
        // serializeNulls setting decides whether it is emitted.
        writer.beginObject()
        writer.name("cur_score")
        intAdapter.toJson(writer, value_.cur_score)
        writer.name("target_score")
        intAdapter.toJson(writer, value_.target_score)
        writer.name("reveal_times")
        intAdapter.toJson(writer, value_.reveal_times)
        writer.name("reveal_odd")
        intAdapter.toJson(writer, value_.reveal_odd)
        writer.name("kind")
        nullableIntAdapter.toJson(writer, value_.kind)
        writer.endObject()
    }
}
