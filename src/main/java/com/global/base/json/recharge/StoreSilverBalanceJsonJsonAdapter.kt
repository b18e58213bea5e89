/*
 * Converts the single-field ci_balance object to and from JSON with Moshi. fromJson walks the
 * object's keys and records in a bit mask which fields were present. It then builds the object
 * through either the plain constructor or a cached reflective defaults constructor. toJson writes
 * the one field back.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSilverBalanceJsonJsonAdapter(moshi: Moshi): JsonAdapter<StoreSilverBalanceJson>() {

    @Volatile
    private var constructorRef: Constructor<StoreSilverBalanceJson>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("ci_balance")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ci_balance")

    /**
     * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(44) { append("GeneratedJsonAdapter(").append("StoreSilverBalanceJson").append(')') }

    override fun fromJson(reader: JsonReader): StoreSilverBalanceJson {
        reader.beginObject()
        var ci_balance: Long? = null
        // All bits start set, and reading ci_balance clears bit 0, so an explicit JSON null still
        // counts as present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ci_balance = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                
             }
        }
        reader.endObject()
        // This is equal only when ci_balance was read. Otherwise bit 0 is still set, and it tells
        // the defaults constructor to use the declared default for that parameter.
        if (mask0 == 0xfffffffe.toInt()) {
            return StoreSilverBalanceJson(
         ci_balance )
        } else {
            // The constructor is looked up once and cached in the volatile field; two threads on
            // first use may each look it up.
            val localConstructor: Constructor<StoreSilverBalanceJson> = this.constructorRef ?:
         StoreSilverBalanceJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
         ci_balance,
                mask0, 
                null   )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreSilverBalanceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ci_balance")
        nullableLongAdapter.toJson(writer, value_.ci_balance)
        writer.endObject()
    }
}
