/*
 * Reads and writes NewAnchorWidgetJson as a JSON object keyed level, cur_d_counts and
 * next_l_d_counts, all through one nullable Long adapter. fromJson records the keys it saw in a
 * bitmask. It uses the direct constructor only when all three keys appear. Otherwise it uses a
 * cached reflective constructor that fills the missing properties with their defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewAnchorWidgetJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewAnchorWidgetJson>() {
    /**
     * The index order fixes both the when branches and the mask bits: level is bit 0, cur_d_counts
     * is bit 1 and next_l_d_counts is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "cur_d_counts",
            "next_l_d_counts")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "level")

    @Volatile
    private var constructorRef: Constructor<NewAnchorWidgetJson>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("NewAnchorWidgetJson").append(')') }

    override fun fromJson(reader: JsonReader): NewAnchorWidgetJson {
        var level: Long? = null
        var curDCounts: Long? = null
        var nextLDCounts: Long? = null
        // Starts with all bits set; each key seen clears its bit, and unknown keys are skipped
        // without changing the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    curDCounts = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nextLDCounts = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 clear, meaning all three keys were read. For
        // {"level":3} the mask ends at 0xfffffffe, so the reflective path passes level and lets
        // the other two default to null.
        return if (mask0 == 0xfffffff8.toInt()) {
            NewAnchorWidgetJson(
                level = level,
                cur_d_counts = curDCounts,
                next_l_d_counts = nextLDCounts
            )
        } else {
            // The signature is the three Long properties, then the Int mask, then the marker; it
            // is looked up once and kept in the volatile field.
            val localConstructor = this.constructorRef ?:
            NewAnchorWidgetJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                level,
                curDCounts,
                nextLDCounts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewAnchorWidgetJson?) {
        // Null input throws; all three names are then written in fixed order, null values
        // included.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        nullableLongAdapter.toJson(writer, value_.level)
        writer.name("cur_d_counts")
        nullableLongAdapter.toJson(writer, value_.cur_d_counts)
        writer.name("next_l_d_counts")
        nullableLongAdapter.toJson(writer, value_.next_l_d_counts)
        writer.endObject()
    }
}
