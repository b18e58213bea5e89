/*
 * Converts GreedyInviteListJson to and from JSON through Moshi. fromJson walks the object's keys
 * and passes each known value to a typed child adapter. It also records in a bitmask which of the
 * five fields it saw. It then builds the result with the primary constructor when every field was
 * present, or with a reflectively found defaults constructor otherwise. The child adapters are
 * created once from the given Moshi and reused, and toJson writes the fields back in a fixed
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

class GreedyInviteListJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreedyInviteListJson>() {
    /**
     * Filled on first use by fromJson and volatile so other threads see it; two racing threads may
     * both look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<GreedyInviteListJson>? = null

    /**
     * The key order here fixes the indexes that selectName returns, which the when branches in
     * fromJson match: list is 0 and member_count is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "offset", "more",
        "remain_invite_times", "member_count")

    private val nullableArrayListOfGreedyInviteJsonAdapter:
            JsonAdapter<ArrayList<GreedyInviteJson>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
                GreedyInviteJson::class.java), emptySet(), "list")

    /**
     * Shared by offset, remain_invite_times and member_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "offset")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "more")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GreedyInviteListJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GreedyInviteListJson? {
        var list: ArrayList<GreedyInviteJson>? = null
        var offset: Int? = null
        var more: Boolean? = false
        var remain_invite_times: Int? = null
        var member_count: Int? = null

        reader.beginObject()
        // Starts with all bits set, and reading a field clears its bit (list 1, offset 2, more 4,
        // remain_invite_times 8, member_count 16), so the bits still set mark absent fields. A
        // duplicate key clears the same bit again and keeps the later value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = nullableArrayListOfGreedyInviteJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    offset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    more = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for more fails the parse instead of falling back to
                    // the default.
                    if (more == null) {
                        throw Util.unexpectedNull("more", "more", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    remain_invite_times = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    member_count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five fields were read: call the primary constructor directly.
        if (mask0 == -32) {
            return GreedyInviteListJson(
                list = list,
                offset = offset,
                more = more!!,
                remain_invite_times = remain_invite_times,
                member_count = member_count
            )
        }

        // Some fields were absent: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<GreedyInviteListJson> = this.constructorRef
            ?: GreedyInviteListJson::class.java.getDeclaredConstructor(ArrayList::class.java,
                Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their declared
        // defaults, so an absent more becomes false and absent nullable fields become null; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            list,
            offset,
            more,
            remain_invite_times,
            member_count,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GreedyInviteListJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all five keys in order; whether null values appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("list")
        nullableArrayListOfGreedyInviteJsonAdapter.toJson(writer, value_.list)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value_.offset)
        writer.name("more")
        booleanAdapter.toJson(writer, value_.more)
        writer.name("remain_invite_times")
        nullableIntAdapter.toJson(writer, value_.remain_invite_times)
        writer.name("member_count")
        nullableIntAdapter.toJson(writer, value_.member_count)

        writer.endObject()
    }
}
