/*
 * Maps TargetProtectGiftResJson to and from a JSON object with the keys is_hit and sheet, reading
 * the values through nullable Boolean and Long adapters from Moshi. fromJson records the keys it
 * has seen in a mask. The mask decides whether the direct constructor or a cached reflective
 * constructor that applies defaults builds the result.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TargetProtectGiftResJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetProtectGiftResJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_hit", "sheet")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "is_hit")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "sheet")

    @Volatile
    private var constructorRef: Constructor<TargetProtectGiftResJson>? = null

    /**
     * 46 is 21 + 24 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("TargetProtectGiftResJson").append(')') }

    override fun fromJson(reader: JsonReader): TargetProtectGiftResJson {
        var is_hit: Boolean? = null
        var sheet: Long? = null
        // Bit 1 marks is_hit as read and bit 2 marks sheet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    is_hit = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    sheet = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys appeared. If is_hit is missing, the mask stays at -1 & ~2 = -3 and
        // the reflective constructor gives is_hit its default false. An explicit "is_hit": null
        // yields null instead.
        return if (mask == -4) {
            TargetProtectGiftResJson(
                     is_hit = is_hit,
                     sheet = sheet
            )
        } else {
            // The parameter list is Boolean, Long, the int mask and a marker; the lookup happens
            // once and is kept in constructorRef.
            val localConstructor: Constructor<TargetProtectGiftResJson> = this.constructorRef ?:
            TargetProtectGiftResJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                     is_hit,
                     sheet,
                     mask,
                    null
            )
        }
    }

    /**
     * Both keys are always named; null values follow the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: TargetProtectGiftResJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_hit")
        this.nullableBooleanAdapter.toJson(writer, value_.is_hit)
        writer.name("sheet")
        this.nullableLongAdapter.toJson(writer, value_.sheet)
        writer.endObject()
    }
}
