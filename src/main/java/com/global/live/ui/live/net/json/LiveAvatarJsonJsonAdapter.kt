/*
 * Converts LiveAvatarJson to and from JSON with Moshi. fromJson walks the object and matches each
 * name against options by index. A bitmask tracks which defaulted fields were seen, and the object
 * is then built either directly or through the default-argument constructor, which is looked up by
 * reflection and cached. toJson writes the five fields in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveAvatarJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveAvatarJson>() {
    /**
     * The order matters: selectName returns these indices, and the when branches in fromJson rely
     * on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "expire_status", "et")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expire_status")

    @Volatile
    private var constructorRef: Constructor<LiveAvatarJson>? = null

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("LiveAvatarJson").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LiveAvatarJson {
        var id: Long? = null
        var name: String? = null
        var icon: String? = null
        var expireStatus = 0

        var et = 0
        // Bits cleared here mark the defaulted parameters that were read from JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // A JSON null for either int field throws instead of falling back to the
                    // default, while the nullable adapters for id, name and icon accept null.
                    expireStatus = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("expire_status", "expire_status", reader)
                    // Clears bit 3, the position of expire_status among the constructor
                    // parameters, so its default is not applied.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    et = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("et", "et", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both ints present the mask is 0xffffffe7 (bits 3 and 4 cleared), so the primary
        // constructor is called directly. For example, JSON holding only id and icon keeps the
        // mask at -1 and takes the reflective path, which gives expire_status and et their default
        // 0.
        if (mask == 0xffffffe7.toInt()) {
            return LiveAvatarJson(id, name, icon, expireStatus, et)
        }
        // Missing fields fall back to the defaults of the synthetic constructor
        val localConstructor = constructorRef ?: LiveAvatarJson::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The extra int argument is the mask, and the trailing null fills the marker slot. Because
        // constructorRef is volatile, two threads racing here at worst repeat the same lookup.
        return localConstructor.newInstance(id, name, icon, expireStatus, et, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LiveAvatarJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)

        writer.name("expire_status")
        intAdapter.toJson(writer, value_.expire_status)

        writer.name("et")
        intAdapter.toJson(writer, value_.et)

        writer.endObject()
    }
}
