/*
 * Converts ChatTreasureChestJson to and from JSON objects with Moshi over eight fields. fromJson
 * matches each name against options, decodes the value through one of three delegate adapters and
 * clears that name's bit in mask0. With all eight present it calls the constructor directly;
 * otherwise it uses the reflectively found default-argument constructor, cached in constructorRef.
 * toJson writes the same eight names in order.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatTreasureChestJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatTreasureChestJson>() {
    /**
     * Index order fixes both the when branch and the mask bit, e.g. expire_at at index 7 clears
     * 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "icon",
        "bg_img",
        "duration_msg",
        "content",
        "highlight",
        "url",
        "expire_at",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * Used only for highlight, a JSON array of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "highlight")

    /**
     * Boxed Long, so a JSON null expire_at decodes to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "expire_at")

    @Volatile
    private var constructorRef: Constructor<ChatTreasureChestJson>? = null
    /**
     * Capacity 43: 21 prefix characters, 21 for ChatTreasureChestJson and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChatTreasureChestJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatTreasureChestJson {
        var title: String? = null
        var icon: String? = null
        var bg_img: String? = null
        var duration_msg: String? = null
        var content: String? = null
        var highlight: List<String>? = null
        var url: String? = null
        var expire_at: Long? = null
        // Every bit starts set, and each name read clears its bit even when its value is JSON
        // null, so a set bit left in the low eight marks an absent name that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001.inv()
                }

                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }

                2 -> {
                    bg_img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }

                3 -> {
                    duration_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }

                4 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }

                5 -> {
                    highlight = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }

                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }

                7 -> {
                    expire_at = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has exactly the low eight bits clear, reached only when all eight names were
        // read, so the direct constructor needs no defaults.
        if (mask0 == 0xffffff00.toInt()) {
            return ChatTreasureChestJson(
                title = title,
                icon = icon,
                bg_img = bg_img,
                duration_msg = duration_msg,
                content = content,
                highlight = highlight,
                url = url,
                expire_at = expire_at,
            )
        } else {
            // Reads the volatile field once and either reuses the cached constructor or looks it
            // up and stores it. The parameter types must follow the data class's order, then the
            // Int mask and the marker.
            val localConstructor: Constructor<ChatTreasureChestJson> = this.constructorRef
                ?: ChatTreasureChestJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: input with only title and url clears 0x1 and 0x40, giving mask0 0xffffffbe,
            // so icon, bg_img, duration_msg, content, highlight and expire_at take their null
            // defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                title,
                icon,
                bg_img,
                duration_msg,
                content,
                highlight,
                url,
                expire_at,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all eight names in options order, and the writer's serializeNulls setting decides
     * whether null values appear. A null value_ is rejected; wrap the adapter with nullSafe() to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ChatTreasureChestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("bg_img")
        nullableStringAdapter.toJson(writer, value_.bg_img)
        writer.name("duration_msg")
        nullableStringAdapter.toJson(writer, value_.duration_msg)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("highlight")
        nullableListOfStringAdapter.toJson(writer, value_.highlight)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("expire_at")
        nullableLongAdapter.toJson(writer, value_.expire_at)
        writer.endObject()
    }
}
