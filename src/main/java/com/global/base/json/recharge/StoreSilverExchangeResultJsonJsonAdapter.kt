/*
 * Maps the four-field exchange result object to and from JSON with Moshi. fromJson reads keys in
 * any order, keeps the last value for a repeated key and skips unknown keys. It clears one mask
 * bit per field seen, and the mask then picks the direct constructor or a reflective defaults
 * constructor cached in constructorRef. toJson always writes all four names in declaration order.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSilverExchangeResultJsonJsonAdapter(moshi: Moshi): JsonAdapter<StoreSilverExchangeResultJson>() {

    @Volatile
    private var constructorRef: Constructor<StoreSilverExchangeResultJson>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "coins", "ci", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "err_msg")

    /**
     * This adapter is shared by coins and ci, because both are nullable longs.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "coins")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * 51 is 21 for the prefix, plus 29 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(51) { append("GeneratedJsonAdapter(").append("StoreSilverExchangeResultJson").append(')') }

    override fun fromJson(reader: JsonReader): StoreSilverExchangeResultJson {
        reader.beginObject()
        var err_msg: String? = null
        var coins: Long? = null
        var ci: Long? = null
        var status: Int? = null
        // Bit i stands for parameter i in declaration order: err_msg is 0, coins 1, ci 2 and
        // status 3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    coins = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ci = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                
             }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. For example, JSON with only coins and
        // status gives -1 & ~2 & ~8 = 0xfffffff5, so the defaults constructor runs and err_msg and
        // ci take their null defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return StoreSilverExchangeResultJson(
         err_msg, coins, ci, status )
        } else {
            val localConstructor: Constructor<StoreSilverExchangeResultJson> = this.constructorRef ?:
         StoreSilverExchangeResultJson::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
         err_msg,
                coins,
                ci,
                status,
                mask0, 
                null   )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreSilverExchangeResultJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields go to the writer as null values; whether the name then appears depends on
        // the writer's serializeNulls setting.
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.name("coins")
        nullableLongAdapter.toJson(writer, value_.coins)
        writer.name("ci")
        nullableLongAdapter.toJson(writer, value_.ci)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
