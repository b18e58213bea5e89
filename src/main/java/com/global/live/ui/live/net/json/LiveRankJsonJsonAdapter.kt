/*
 * Converts LiveRankJson to and from JSON through Moshi, handing each field to a per-type adapter.
 * Reading matches keys against a fixed option list and records in a bit mask which defaulted
 * fields were present. It then builds the object through either the primary constructor or a
 * cached reflective defaults constructor. Writing emits all five fields in declaration order.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 代码由Moshi 注解处理器生成。不要编辑。
 */
class LiveRankJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveRankJson>() {
    /**
     * Option indexes 0 to 4 follow this name order and are the cases matched in fromJson, so
     * reordering here would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "bg_url", "text", "link",
            "members")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bg_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val nullableArrayListOfMemberJsonAdapter: JsonAdapter<ArrayList<MemberJson>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MemberJson::class.java),
            emptySet(), "members")

    /**
     * Caches the defaults constructor; Volatile makes a lookup done on one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveRankJson>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LiveRankJson"})"
    }

    override fun fromJson(reader: JsonReader): LiveRankJson? {
        var type: Int = 0
        var bg_url: String? = null
        var text: String? = null
        var link: String? = null
        var members: ArrayList<MemberJson>? = null
        // Each cleared bit marks a parameter with a default value that was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for type or text throws instead of falling back to the default.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> bg_url = nullableStringAdapter.fromJson(reader)
                2 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> members = nullableArrayListOfMemberJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 0 and 2 gives 0xfffffffa, so this branch runs only when
        // both type and text were read and no defaults are needed.
        if (mask0 == 0xfffffffa.toInt()) {
            return LiveRankJson(type, bg_url, text as String, link,
                    members)
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<LiveRankJson> = if (localConstructorRef == null) {
                val newConstructor = LiveRankJson::class.java.getDeclaredConstructor(Int::class.java,
                        String::class.java, String::class.java, String::class.java,
                        ArrayList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            } else localConstructorRef
            // The mask tells the defaults constructor which arguments to replace. For example, if
            // only text is missing, mask is 0xfffffffe, bit 2 stays set and text becomes the empty
            // string.
            return constructor.newInstance(type, bg_url, text, link, members, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveRankJson?) {
        if (value_ == null) {
            // Null values are rejected; output that may be null needs the adapter wrapped with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("bg_url")
        nullableStringAdapter.toJson(writer, value_.bg_url)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("members")
        nullableArrayListOfMemberJsonAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
}
