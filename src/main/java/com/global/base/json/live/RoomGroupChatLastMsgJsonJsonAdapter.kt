/*
 * Converts RoomGroupChatLastMsgJson to and from a JSON object using Moshi. fromJson matches each
 * key to an index in the options table, reads the value with the adapter for that field's type,
 * and clears one bit of a mask for every key it finds. It then calls the constructor directly if
 * every key appeared. Otherwise it calls the synthetic defaults constructor with the mask, so
 * missing fields get their Kotlin defaults. toJson writes all eleven fields in a fixed order, and
 * the reflective constructor is looked up once and cached in a field shared by all calls.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatLastMsgJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomGroupChatLastMsgJson>() {
    /**
     * The order of these names sets the index that selectName returns, which is the `when` branch
     * and the mask bit for each field, so reordering this list without changing both breaks the
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_id",
            "room_id", "msg_kind", "source_type", "mid", "member", "target_mids",
            "at_members", "read", "payload", "created_at")

    /**
     * One adapter serves all five Long fields: msg_id, room_id, msg_kind, mid and created_at.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "msg_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "source_type")

    /**
     * This adapter, and the other nullable ones, store their result without a null check, so a
     * JSON null leaves the field null instead of failing.
     */
    private val nullableRoomGroupChatMemberJsonAdapter:
            JsonAdapter<RoomGroupChatMemberJson?> =
            moshi.adapter(RoomGroupChatMemberJson::class.java, emptySet(), "member")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "target_mids")

    private val nullableListOfRoomGroupChatMemberJsonAdapter:
            JsonAdapter<List<RoomGroupChatMemberJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RoomGroupChatMemberJson::class.java), emptySet(), "at_members")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "read")

    private val nullableRoomGroupChatPayloadJsonAdapter:
            JsonAdapter<RoomGroupChatPayloadJson?> =
            moshi.adapter(RoomGroupChatPayloadJson::class.java, emptySet(), "payload")

    /**
     * This is volatile so a constructor cached by one thread is seen by others. Two threads racing
     * can both look it up; each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoomGroupChatLastMsgJson>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RoomGroupChatLastMsgJson").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RoomGroupChatLastMsgJson {
        // These start at the class defaults only as placeholders. For a missing key the mask bit
        // stays set, and the defaults constructor uses its own default instead of the value
        // passed.
        var msg_id: Long? = 0L
        var room_id: Long? = 0L
        var msg_kind: Long? = 0L
        var source_type: Int? = 0
        var mid: Long? = 0L
        var member: RoomGroupChatMemberJson? = null
        var target_mids: List<Long>? = null
        var at_members: List<RoomGroupChatMemberJson>? = null
        var read: Boolean? = false
        var payload: RoomGroupChatPayloadJson? = null
        var created_at: Long? = 0L
        // All 32 bits start set; bit i stands for constructor parameter i, and a cleared bit means
        // the key was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // unknown keys are ignored whatever their shape.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null field throws through Util.unexpectedNull,
                    // which names the field and the reader's path; the same holds for every
                    // primitive field.
                    msg_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg_id",
                            "msg_id", reader)
                    // 0xfffffffe clears bit 0; each later branch clears the next bit, e.g.
                    // 0xfffffffb clears bit 2 for msg_kind.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id",
                            "room_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    msg_kind = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg_kind",
                            "msg_kind", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    source_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_type",
                            "source_type", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A null member is accepted here, but the bit is still cleared, so an explicit
                    // null overrides the default the same way a value does.
                    member = nullableRoomGroupChatMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    target_mids = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    at_members = nullableListOfRoomGroupChatMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read",
                            "read", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    payload = nullableRoomGroupChatPayloadJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    created_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                            "created_at", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has the low 11 bits cleared, which happens only when all eleven keys were
        // present. If, say, room_id and source_type are absent, bits 1 and 3 stay set, mask0 is
        // 0xfffff80a, and the reflective path runs.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RoomGroupChatLastMsgJson(
                msg_id = msg_id!!,
                room_id = room_id!!,
                msg_kind = msg_kind!!,
                source_type = source_type!!,
                mid = mid!!,
                member = member,
                target_mids = target_mids,
                at_members = at_members,
                read = read!!,
                payload = payload,
                created_at = created_at!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?:
                RoomGroupChatLastMsgJson::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    RoomGroupChatMemberJson::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    RoomGroupChatPayloadJson::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The boxed locals are unboxed into the primitive parameters, mask0 tells the
            // constructor which defaults to apply, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                msg_id,
                room_id,
                msg_kind,
                source_type,
                mid,
                member,
                target_mids,
                at_members,
                read,
                payload,
                created_at,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected here; to read or write a nullable value, callers wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RoomGroupChatLastMsgJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written in the same order each time. For a null member, target_mids,
        // at_members or payload, the writer's serializeNulls setting decides whether the pair is
        // emitted.
        writer.beginObject()
        writer.name("msg_id")
        longAdapter.toJson(writer, value_.msg_id)
        writer.name("room_id")
        longAdapter.toJson(writer, value_.room_id)
        writer.name("msg_kind")
        longAdapter.toJson(writer, value_.msg_kind)
        writer.name("source_type")
        intAdapter.toJson(writer, value_.source_type)
        writer.name("mid")
        longAdapter.toJson(writer, value_.mid)
        writer.name("member")
        nullableRoomGroupChatMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("target_mids")
        nullableListOfLongAdapter.toJson(writer, value_.target_mids)
        writer.name("at_members")
        nullableListOfRoomGroupChatMemberJsonAdapter.toJson(writer, value_.at_members)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("payload")
        nullableRoomGroupChatPayloadJsonAdapter.toJson(writer, value_.payload)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.created_at)
        writer.endObject()
    }
}
