/*
 * Converts room member JSON objects to and from RoomGroupChatMemberJson with Moshi, using one
 * sub-adapter per value type. Reading matches each key against a fixed name table, stores the
 * value and clears that key's bit in a mask. The mask then decides whether the plain constructor
 * or the cached default-arguments constructor builds the result. Writing emits all four keys in a
 * fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatMemberJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomGroupChatMemberJson>() {
    /**
     * Index order must match the branches in fromJson: 0 is mid, 1 nickname, 2 avatar, 3
     * live_privilege.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mid", "nickname", "avatar",
        "live_privilege")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "mid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    private val nullableLivePrivilegeJsonAdapter: JsonAdapter<LivePrivilegeJson?> =
        moshi.adapter(LivePrivilegeJson::class.java, emptySet(), "live_privilege")

    /**
     * Reflective constructor is looked up on first use of the defaults path and then reused; if
     * two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<RoomGroupChatMemberJson>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RoomGroupChatMemberJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomGroupChatMemberJson {
        var mid: Long = 0
        var nickname: String? = null
        var avatar: String? = null
        var live_privilege: LivePrivilegeJson? = null
        // Starts with every bit set; bits 1, 2, 4 and 8 are cleared when mid, nickname, avatar or
        // live_privilege is read. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped, name and value together, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for mid throws; an absent mid leaves 0 here with its
                    // bit still set.
                    mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid",
                        reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit null is stored and its bit cleared, so null rather than the
                    // declared default reaches the constructor.
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    live_privilege = nullableLivePrivilegeJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // Equal only when all four low bits are cleared, i.e. every key appeared. Example:
        // {"mid":5,"nickname":"a"} leaves 0xfffffffc, so the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return RoomGroupChatMemberJson(mid = mid, nickname = nickname, avatar = avatar,
                live_privilege = live_privilege)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RoomGroupChatMemberJson> =
                this.constructorRef ?: RoomGroupChatMemberJson::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    LivePrivilegeJson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Parameters whose mask bit is still set take their Kotlin default, as avatar and
            // live_privilege would in that example; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                mid,
                nickname,
                avatar,
                live_privilege,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomGroupChatMemberJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mid")
        longAdapter.toJson(writer, value_.mid)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("live_privilege")
        nullableLivePrivilegeJsonAdapter.toJson(writer, value_.live_privilege)
        writer.endObject()
    }
}
