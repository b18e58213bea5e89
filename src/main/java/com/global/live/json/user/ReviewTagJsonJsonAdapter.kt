/*
 * Converts between JSON objects and ReviewTagJson with Moshi, and handles the one parameter that
 * has a default. fromJson reads up to four keys into locals while a bit mask records whether
 * isSelect was present. It then picks either the plain constructor or the defaults-aware one,
 * which is found by reflection and cached in constructorRef.
 */
package com.global.live.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewTagJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewTagJson>() {

    private val options = JsonReader.Options.of(
        "cnt",
        "id",
        "name",
        "isSelect"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cnt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelect")

    /**
     * Volatile so that a constructor stored by one thread is seen by others. Two threads may both
     * look it up before either stores it, and each gets the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewTagJson>? = null

    override fun fromJson(reader: JsonReader): ReviewTagJson {
        // Locals start null, and mask0 starts at -1 with every bit set, marking each parameter as
        // defaulted until its key is read; only bit 3, for isSelect, is ever cleared.
        var cnt = null as Int?
        var id = null as Int?
        var name = null as String?
        var isSelect = null as Boolean?
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cnt = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    isSelect = nullableBooleanAdapter.fromJson(reader)
                    // Clear the default-value bit of isSelect (parameter index 3)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"cnt":2,"isSelect":null} clears bit 3, so mask0 equals 0xfffffff7 and the
        // plain constructor gets isSelect as null. {"cnt":2} leaves mask0 at -1, so the other
        // branch runs and isSelect becomes false.
        return if (mask0 == 0xfffffff7.toInt()) {
            ReviewTagJson(
                cnt = cnt,
                id = id,
                name = name,
                isSelect = isSelect
            )
        } else {
            // Looks up the constructor Kotlin provides for default arguments: the four properties,
            // then an int mask and the default-argument marker. A set bit in the mask tells it to
            // use that parameter's default.
            val localConstructor: Constructor<ReviewTagJson> = this.constructorRef
                ?: ReviewTagJson::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                cnt,
                id,
                name,
                isSelect,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewTagJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cnt")
        nullableIntAdapter.toJson(writer, value_.cnt)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isSelect")
        nullableBooleanAdapter.toJson(writer, value_.isSelect)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReviewTagJson").append(')')
    }

}
