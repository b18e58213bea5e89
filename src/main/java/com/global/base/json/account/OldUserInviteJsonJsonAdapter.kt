/*
 * Converts OldUserInviteJson to and from JSON objects with Moshi, using one key per constructor
 * parameter. fromJson reads keys in any order and matches them against a fixed option table. It
 * hands each value to a nested adapter resolved once when the adapter is built, and records in a
 * bit mask which keys arrived. A complete object is built with the plain constructor; a partial
 * one goes through a reflected constructor that is cached after its first lookup. toJson writes
 * all eleven keys in a fixed order.
 */
package com.global.base.json.account

import com.global.base.json.live.ProductSheetConfigJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OldUserInviteJsonJsonAdapter(
    moshi: Moshi
): JsonAdapter<OldUserInviteJson>() {
    /**
     * Each name's position here is the index selectName returns, and it must match both the when
     * branch and the bit that branch clears in fromJson; reordering one without the others puts
     * values into the wrong parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "name", "avatar",
            "content", "type", "room_tag", "dynamic_src", "popup_priority", "from_mid", "reason_str",
            "v_v_scheme")

    /**
     * Shared by room_id and from_mid; the last argument only labels error messages, so one adapter
     * serves both Long? fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "room_id")

    /**
     * Also serves avatar, content, dynamic_src, reason_str and v_v_scheme.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "type")

    private val nullableTagJsonAdapter: JsonAdapter<TagJson?> = moshi.adapter(TagJson::class.java,
            emptySet(), "room_tag")

    private val nullableProductSheetConfigJsonAdapter:
            JsonAdapter<ProductSheetConfigJson?> = moshi.adapter(ProductSheetConfigJson::class.java,
            emptySet(), "popup_priority")

    /**
     * Filled lazily by fromJson; two threads reaching the first partial object together may each
     * look it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<OldUserInviteJson>? = null

    /**
     * The capacity 39 is the exact result length: 21 characters of prefix, 17 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OldUserInviteJson").append(')')
    }

    override fun fromJson(reader: JsonReader): OldUserInviteJson? {
        // Starts with all 32 bits set, and each key read clears its own bit, so a bit still set
        // later means that parameter was absent from the JSON. An explicit JSON null still clears
        // the bit, so that field becomes null instead of taking its default.
        var mask0 = -1
        var room_id: Long? = null
        var name: String? = null
        var avatar: String? = null
        var content: String? = null
        var type: Int? = null
        var room_tag: TagJson? = null
        var dynamic_src: String? = null
        var popup_priority: ProductSheetConfigJson? = null
        var from_mid: Long? = null
        var reason_str: String? = null
        var v_v_scheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    room_tag = nullableTagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    dynamic_src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    popup_priority = nullableProductSheetConfigJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    from_mid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    reason_str = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    v_v_scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                -1 -> {
                    // Unknown keys are dropped together with their value, however deeply nested,
                    // so extra keys in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 is -1 with the low 11 bits cleared, meaning every key was seen, so the
        // ordinary constructor can take the values exactly as read.
        if (mask0 == 0xFFFFF800.toInt()) {
            return OldUserInviteJson(
                    room_id,
                    name,
                    avatar,
                    content,
                    type,
                    room_tag,
                    dynamic_src,
                    popup_priority,
                    from_mid,
                    reason_str,
                    v_v_scheme
            )
        } else {
            // Otherwise the Kotlin synthetic constructor is used, which takes the 11 values plus
            // the mask and a marker. For example, a payload with only room_id and name leaves
            // mask0 at 0xFFFFFFFC, and bits 2 to 10 tell it to fill the other nine parameters from
            // their defaults. The lookup throws if no such constructor exists.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OldUserInviteJson> = this.constructorRef ?:
            OldUserInviteJson::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, TagJson::class.java,
                    String::class.java, ProductSheetConfigJson::class.java, Long::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which exists only to give this
            // constructor a distinct signature.
            return localConstructor.newInstance(room_id, name, avatar, content, type, room_tag,
                    dynamic_src, popup_priority, from_mid, reason_str, v_v_scheme, mask0, null)
        }
    }

    /**
     * Does not accept null; callers holding a possibly null value need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OldUserInviteJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in option order whether or not its value is null; whether a null
        // pair actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("room_tag")
        nullableTagJsonAdapter.toJson(writer, value_.room_tag)
        writer.name("dynamic_src")
        nullableStringAdapter.toJson(writer, value_.dynamic_src)
        writer.name("popup_priority")
        nullableProductSheetConfigJsonAdapter.toJson(writer, value_.popup_priority)
        writer.name("from_mid")
        nullableLongAdapter.toJson(writer, value_.from_mid)
        writer.name("reason_str")
        nullableStringAdapter.toJson(writer, value_.reason_str)
        writer.name("v_v_scheme")
        nullableStringAdapter.toJson(writer, value_.v_v_scheme)
        writer.endObject()
    }
}
