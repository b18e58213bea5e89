/*
 * Moshi adapter that converts JSON objects to LiveAvatarJson and back. fromJson accepts keys in
 * any order through selectName and records in a bitmask which defaulted parameters were supplied.
 * It then builds the object with the plain constructor when all of them were, or with the
 * reflected default-argument constructor otherwise. The per-type adapters are obtained once from
 * the Moshi instance and shared by both directions, and toJson writes all ten keys in a fixed
 * order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class LiveAvatarJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveAvatarJson>() {
    /**
     * Positions matter: selectName returns 0 for id through 9 for cur_text, matching the when
     * branches, and mask bit n belongs to the parameter at index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon",
            "expire_status", "et", "custom_type", "country_pos", "text_color", "cur_flag",
            "cur_text")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * Shared by expire_status and et. These properties are non-null, so fromJson rejects a null
     * result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "expire_status")

    private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> = moshi.adapter<ArrayList<String>?>(Types.newParameterizedType(ArrayList::class.java, String::class.java), emptySet(), "text_color")

    /**
     * The default-argument constructor is cached after its first lookup; the field is volatile so
     * a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<LiveAvatarJson>? = null

    /**
     * 36 is the exact length of GeneratedJsonAdapter(LiveAvatarJson): 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LiveAvatarJson").append(')') }

    override fun fromJson(reader: JsonReader): LiveAvatarJson? {
        var id: Long? = null
        var name: String? = null
        var icon: String? = null
        // Starts at 0 rather than null so the direct-constructor path can cast it to Int; only
        // non-null values ever replace it.
        var expire_status: Int? = 0
        var et: Int? = 0
        var custom_type: Long? = null
        var country_pos: Long? = null
        var text_color: ArrayList<String>? = null
        var cur_flag: String? = null
        var cur_text: String? = null
        // -1 has every bit set. Reading a property clears its bit, and any bits still set later
        // tell the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, name and icon have no defaults, so they never touch the mask and stay null
                // when absent.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null for this non-null Int throws an error that names the
                    // property and the reader's path.
                    expire_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expire_status", "expire_status", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    et = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("et", "et", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    custom_type = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    country_pos = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    text_color = nullableArrayListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cur_flag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    cur_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown keys give -1; the name and its whole value are consumed so reading
                    // can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc07 has bits 3 to 9 cleared, meaning all seven defaulted properties were present.
        // For example, an object with only id and et leaves mask0 at 0xffffffef. The else branch
        // then runs, and expire_status gets 0 while the other defaulted properties get null.
        if (mask0 == 0xfffffc07.toInt()) {
            return LiveAvatarJson(
                    id = id,
                    name = name,
                    icon = icon,
                    expire_status = expire_status as Int,
                    et = et as Int,
                    custom_type = custom_type,
                    country_pos = country_pos,
                    text_color = text_color,
                    cur_flag = cur_flag,
                    cur_text = cur_text
            )
        } else {
            // The parameters are the ten properties followed by the mask int and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, the shape of Kotlin's synthetic default-argument
            // constructor; the trailing null fills the marker slot.
            val localConstructor: Constructor<LiveAvatarJson> = this.constructorRef 
                ?: LiveAvatarJson::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType, ArrayList::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(id,
                    name,
                    icon,
                    expire_status,
                    et,
                    custom_type,
                    country_pos,
                    text_color,
                    cur_flag,
                    cur_text,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveAvatarJson?) {
        // A null value is rejected here; callers that may pass null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever their values. Null properties go through
        // the nullable adapters, and whether they appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("expire_status")
        intAdapter.toJson(writer, value.expire_status)
        writer.name("et")
        intAdapter.toJson(writer, value.et)
        writer.name("custom_type")
        nullableLongAdapter.toJson(writer, value.custom_type)
        writer.name("country_pos")
        nullableLongAdapter.toJson(writer, value.country_pos)
        writer.name("text_color")
        nullableArrayListOfStringAdapter.toJson(writer, value.text_color)
        writer.name("cur_flag")
        nullableStringAdapter.toJson(writer, value.cur_flag)
        writer.name("cur_text")
        nullableStringAdapter.toJson(writer, value.cur_text)
        writer.endObject()
    }
}
