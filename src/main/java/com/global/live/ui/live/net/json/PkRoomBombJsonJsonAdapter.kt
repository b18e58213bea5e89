/*
 * Converts PkRoomBombJson to and from JSON objects with six keys, sharing one nullable Int adapter
 * across id, type and diff_score, plus adapters for Boolean, PkRoomMemberJson and LanguageJson.
 * fromJson reads the keys in any order, skips unknown ones, and marks each key it sees by clearing
 * one bit in a mask. If all six were present it calls the constructor directly. Otherwise it
 * passes the mask to a cached reflective constructor so the missing fields keep their null
 * defaults. toJson writes all six keys in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomBombJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PkRoomBombJson>() {
    /**
     * selectName maps each key to its index here (id 0 through content 5) and returns -1
     * otherwise, so the branch numbers in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "is_me",
        "diff_score", "bomb_user", "content")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_me")

    private val nullablePkRoomMemberJsonAdapter: JsonAdapter<PkRoomMemberJson?> =
        moshi.adapter(PkRoomMemberJson::class.java, emptySet(), "bomb_user")

    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
        moshi.adapter(LanguageJson::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<PkRoomBombJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PkRoomBombJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PkRoomBombJson {
        var id: Int? = null
        var type: Int? = null
        var isMe: Boolean? = null
        var diffScore: Int? = null
        var bombUser: PkRoomMemberJson? = null
        var content: LanguageJson? = null
        // Bits 0 to 5 start set and are cleared as id, type, is_me, diff_score, bomb_user and
        // content are read. An explicit JSON null still clears its bit, so that field is set to
        // null rather than defaulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isMe = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    diffScore = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    bombUser = nullablePkRoomMemberJsonAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    content = nullableLanguageJsonAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means the low six bits are all clear; a payload with only id and type leaves
        // 0xfffffffc and goes to the reflective path.
        if (mask == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PkRoomBombJson(
                    id = id,
                    type = type,
                    is_me = isMe,
                    diff_score = diffScore,
                    bomb_user = bombUser,
                    content = content)
        } else {
            val localConstructor: Constructor<PkRoomBombJson>? = this.constructorRef
            // Parameter types must match the data class order exactly, followed by the Int mask
            // and the marker type, or the lookup fails at runtime.
            val constructor = localConstructor ?: PkRoomBombJson::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, PkRoomMemberJson::class.java,
                LanguageJson::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(id, type, isMe, diffScore, bombUser, content, mask, null)
        }
    }

    /**
     * Nested bomb_user and content values are written through their own adapters, and the other
     * fields are written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: PkRoomBombJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)

        writer.name("is_me")
        nullableBooleanAdapter.toJson(writer, value_.is_me)

        writer.name("diff_score")
        nullableIntAdapter.toJson(writer, value_.diff_score)

        writer.name("bomb_user")
        nullablePkRoomMemberJsonAdapter.toJson(writer, value_.bomb_user)

        writer.name("content")
        nullableLanguageJsonAdapter.toJson(writer, value_.content)

        writer.endObject()
    }
}
