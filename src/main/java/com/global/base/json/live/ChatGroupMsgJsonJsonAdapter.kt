/*
 * Converts ChatGroupMsgJson to and from JSON with Moshi, using delegate adapters that are built
 * once per value type in the constructor. fromJson matches each key by its index in options and
 * stores the value in a local. For every key it handles except match_times, it also clears one bit
 * in an int mask. It then calls the Kotlin constructor directly, or, when some keys were absent,
 * calls the defaults-aware constructor by reflection so the missing properties take their declared
 * defaults. toJson writes every property back under the same names and in the same order, and the
 * reflected constructor is cached in constructorRef after its first lookup.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

/**
 * ChatGroupMsgJson 消息解析类
 */
class ChatGroupMsgJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatGroupMsgJson>() {
    /**
     * The position of each name is the index that selectName returns, so this list and the when
     * branches in fromJson must keep the same order; for example, "match_times" is index 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "msg", "type",
        "from_mid", "from_member", "ct", "group_id", "at_members", "is_all", "group_avatar",
        "group_name", "match_id", "room_id", "inviter", "match_times", "duration", "hide_close", "invite_type", "list_invisible",
        "v_v_scheme")

    /**
     * One adapter serves every Long? key (id, from_mid, ct, group_id, match_id, room_id,
     * duration); the field name given is just the first of them.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * A non-null Int adapter, used only for type, which fromJson rejects when its JSON value is
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java, emptySet(), "from_member")

    private val nullableArrayListOfMemberJsonAdapter: JsonAdapter<ArrayList<MemberJson>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MemberJson::class.java), emptySet(), "at_members")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_all")

    private val nullableURLStructAdapter: JsonAdapter<URLStruct?> = moshi.adapter(URLStruct::class.java, emptySet(), "group_avatar")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "match_times")

    @Volatile
    private var constructorRef: Constructor<ChatGroupMsgJson>? = null

    override fun fromJson(reader: JsonReader): ChatGroupMsgJson {
        // Starts with all bits set; reading the key at option index n clears bit 1 shl n, so any
        // bit still set marks a key that never appeared.
        var mask: Int = -1
        reader.beginObject()
        var id: Long? = null
        var msg: String? = null
        // Holds a primitive placeholder of 0; the constructor receives it even when the key is
        // absent, and then the mask bit tells it to use the default.
        var type: Int = 0
        var fromMid: Long? = null
        var fromMember: MemberJson? = null
        var ct: Long? = null
        var group_id: Long? = null
        var at_members: ArrayList<MemberJson>? = null
        var is_all: Boolean? = null
        var group_avatar: URLStruct? = null
        var group_name: String? = null
        var match_id: Long? = null
        var room_id: Long? = null
        var inviter: MemberJson? = null
        var match_times: Int? = null
        var duration: Long? = null
        var hide_close: Boolean? = null
        var invite_type: Int? = null
        var list_invisible: Int? = null
        var v_v_scheme: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value drops an unknown key together with its
                    // whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null for type throws via Util.unexpectedNull, while a
                    // missing type key leaves 0 here with bit 4 still set.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    fromMid = nullableLongAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    fromMember = nullableMemberJsonAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    ct = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    group_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    at_members = nullableArrayListOfMemberJsonAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    is_all = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    group_avatar = nullableURLStructAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    group_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    match_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    inviter = nullableMemberJsonAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    // match_times has no default value, so its mask bit is left untouched
                    match_times = nullableIntAdapter.fromJson(reader)
                }
                15 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    hide_close = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    invite_type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    list_invisible = nullableIntAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    v_v_scheme = nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0–13 and 15–19 from -1 removes 16383 + 1015808 = 1032191, giving -1032192.
        // So the direct call happens only when all nineteen masked keys were present; bit 14 is
        // never cleared.
        if (mask == -1032192){
            // All parameters present, invoke the constructor
            @Suppress("UNCHECKED_CAST" )
            return ChatGroupMsgJson(
                id = id,
                msg = msg,
                type = type,
                from_mid = fromMid,
                from_member = fromMember,
                ct = ct,
                group_id = group_id,
                at_members = at_members,
                is_all = is_all,
                group_avatar = group_avatar,
                group_name = group_name,
                match_id = match_id,
                room_id = room_id,
                inviter = inviter,
                match_times = match_times,
                duration = duration,
                hide_close = hide_close,
                invite_type = invite_type,
                list_invisible = list_invisible,
                v_v_scheme = v_v_scheme)
        }
        // The parameter list is the twenty property types in declaration order, then a primitive
        // Int for the mask and Util.DEFAULT_CONSTRUCTOR_MARKER. This is the shape of the synthetic
        // constructor that Kotlin generates for default arguments.
        val localConstructor: Constructor<ChatGroupMsgJson> = this.constructorRef
            ?: ChatGroupMsgJson::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaObjectType,
                MemberJson::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                ArrayList::class.java,
                Boolean::class.javaObjectType,
                URLStruct::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                MemberJson::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Each set bit in mask makes the constructor
        // ignore the passed value and use that property's default.
        return localConstructor.newInstance(
            id, msg, type, fromMid, fromMember, ct, group_id, at_members, is_all, group_avatar, group_name, match_id, room_id, inviter,
            match_times, duration, hide_close, invite_type, list_invisible, v_v_scheme, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatGroupMsgJson?) {
        // Only non-null values are accepted here; null handling is left to a nullSafe() wrapper
        // around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, and each nullable property is passed
        // to its delegate adapter as is, including null.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("from_mid")
        nullableLongAdapter.toJson(writer, value_.from_mid)
        writer.name("from_member")
        nullableMemberJsonAdapter.toJson(writer, value_.from_member)
        writer.name("ct")
        nullableLongAdapter.toJson(writer, value_.ct)
        writer.name("group_id")
        nullableLongAdapter.toJson(writer, value_.group_id)
        writer.name("at_members")
        nullableArrayListOfMemberJsonAdapter.toJson(writer, value_.at_members)
        writer.name("is_all")
        nullableBooleanAdapter.toJson(writer, value_.is_all)
        writer.name("group_avatar")
        nullableURLStructAdapter.toJson(writer, value_.group_avatar)
        writer.name("group_name")
        nullableStringAdapter.toJson(writer, value_.group_name)
        writer.name("match_id")
        nullableLongAdapter.toJson(writer, value_.match_id)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)

        writer.name("inviter")
        nullableMemberJsonAdapter.toJson(writer, value_.inviter)
        writer.name("match_times")
        nullableIntAdapter.toJson(writer, value_.match_times)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("hide_close")
        nullableBooleanAdapter.toJson(writer, value_.hide_close)
        writer.name("invite_type")
        nullableIntAdapter.toJson(writer, value_.invite_type)
        writer.name("list_invisible")
        nullableIntAdapter.toJson(writer, value_.list_invisible)
        writer.name("v_v_scheme")
        nullableStringAdapter.toJson(writer, value_.v_v_scheme)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the exact length of "GeneratedJsonAdapter(" (21) + "ChatGroupMsgJson"
        // (16) + ")" (1).
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("ChatGroupMsgJson").append(')')
            .toString()
    }
}
