/*
 * Reads and writes BackPackJson for Moshi. Each key's index in options matches a when branch and a
 * mask bit in fromJson. The integer keys reject JSON null, while gift and privilege accept it and
 * store null. If any of the four keys is missing, fromJson builds the object through the class's
 * defaults constructor, which it finds by reflection once and caches in constructorRef. toJson
 * always writes all four keys, nulls included.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackPackJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BackPackJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "gift", "privilege", "cnt")

    /**
     * Shared by type and cnt.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val nullableGiftJsonAdapter: JsonAdapter<GiftJson?> = moshi.adapter(GiftJson::class.java,
            emptySet(), "gift")

    private val nullablePrivilegeJsonAdapter: JsonAdapter<PrivilegeJson?> =
            moshi.adapter(PrivilegeJson::class.java, emptySet(), "privilege")

    @Volatile
    private var constructorRef: Constructor<BackPackJson>? = null

    /**
     * 34 is the exact length of the result: 21 for the prefix, 12 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BackPackJson").append(')')
    }

    override fun fromJson(reader: JsonReader): BackPackJson {
        var type: Int = 0
        var gift: GiftJson? = null
        var privilege: PrivilegeJson? = null
        var cnt: Int = 0
        // Bit n stays set when the key of parameter n was absent and needs its default value
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null clears the bit like any other value, so an explicit null gives
                    // the same result as the null default.
                    gift = nullableGiftJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    privilege = nullablePrivilegeJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    cnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cnt", "cnt", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 to 3 cleared, meaning all four keys were read. If only "cnt" is
        // absent, mask1 is 0xfffffff8 and the defaults constructor runs.
        if (mask1 == 0xfffffff0.toInt()) {
            return BackPackJson(type = type, gift = gift, privilege = privilege, cnt = cnt)
        } else {
            // Some fields were missing: use the synthetic defaults constructor
            val localConstructor: Constructor<BackPackJson> = this.constructorRef ?:
            BackPackJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    GiftJson::class.java, PrivilegeJson::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The looked-up signature is the four field types, an Int mask and the marker type, as
            // Kotlin generates for parameters with defaults. Passing mask1 makes the constructor
            // use BackPackJson's defaults, 0 or null, for each key whose bit is still set.
            return localConstructor.newInstance(type, gift, privilege, cnt, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BackPackJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("type")
            intAdapter.toJson(this, value_.type)
            name("gift")
            nullableGiftJsonAdapter.toJson(this, value_.gift)
            name("privilege")
            nullablePrivilegeJsonAdapter.toJson(this, value_.privilege)
            name("cnt")
            intAdapter.toJson(this, value_.cnt)
            endObject()
        }
    }
}
