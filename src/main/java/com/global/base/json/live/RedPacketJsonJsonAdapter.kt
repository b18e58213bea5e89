/*
 * Converts between JSON objects and RedPacketJson using Moshi. fromJson reads keys in any order
 * and matches each one by index against the options table. It keeps each value in a local and
 * clears one bit of mask0 for each defaulted field that appears. If every such field was seen, it
 * calls the plain constructor. Otherwise it looks up the default-argument constructor, caches it
 * in constructorRef, and passes mask0 so that missing fields take the class defaults. localData is
 * assigned after construction, and toJson writes all 27 keys in the same order as the options
 * table.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier",
    "LocalVariableName", "MemberVisibilityCanBePrivate", "SameParameterValue")
/**
 * Holds one child adapter per distinct field type, so each JSON value is handed to the adapter
 * matching its declared Kotlin type.
 */
class RedPacketJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedPacketJson>() {

    /**
     * The position of each name is the index that selectName returns and the branch number in
     * fromJson. Reordering or inserting a name here means renumbering those branches. A name that
     * is not in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "number",
            "receive_number", "rid", "coins", "remain_coins", "room_id", "sender_member",
            "family", "cover", "receive_title", "receive_msg", "receive_icon", "receive_num",
            "gift_id", "gift_icon", "task_id_list", "task_msg", "countdown", "open_status",
            "url", "card_kind", "reward_name", "reward_type", "has_coin_reward", "v_v_scheme",
            "localData")

    /**
     * Reused for all five non-null Int fields. This is the primitive type, so these fields cannot
     * be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "status")

    /**
     * Reused for both non-null Long fields, rid and room_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "rid")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
            moshi.adapter<MemberJson?>(MemberJson::class.java, emptySet(), "sender_member")

    private val nullableFamilyBaseInfoJsonAdapter: JsonAdapter<FamilyBaseInfoJson?> =
            moshi.adapter<FamilyBaseInfoJson?>(FamilyBaseInfoJson::class.java, emptySet(),
            "family")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "cover")

    /**
     * Requested with the boxed type (javaObjectType) so that a JSON null decodes to null instead
     * of failing. The same applies to the other nullable Int, Long and Boolean adapters.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "receive_num")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "gift_id")

    /**
     * The element type is given as boxed Long, so each array entry in task_id_list decodes as a
     * Long inside an ArrayList.
     */
    private val nullableArrayListOfLongAdapter: JsonAdapter<ArrayList<Long>?> =
            moshi.adapter<ArrayList<Long>?>(Types.newParameterizedType(ArrayList::class.java,
            Long::class.javaObjectType), emptySet(), "task_id_list")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "has_coin_reward")

    private val nullableRedPacketLocalJsonAdapter: JsonAdapter<RedPacketLocalJson?> =
            moshi.adapter<RedPacketLocalJson?>(RedPacketLocalJson::class.java, emptySet(), "localData")

    @Volatile
    private var constructorRef: Constructor<RedPacketJson>? = null

    /**
     * The capacity 35 only presizes the builder and does not limit the output.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RedPacketJson").append(')')
    }

    /**
     * Values start at 0 or null as placeholders. A missing key does not leave the field at that
     * placeholder, because its mask bit stays set and the class default replaces it at
     * construction.
     */
    override fun fromJson(reader: JsonReader): RedPacketJson? {
        var status: Int = 0
        var number: Int = 0
        var receive_number: Int = 0
        var rid: Long = 0L
        var coins: Int = 0
        var remain_coins: Int = 0
        var room_id: Long = 0L
        var sender_member: MemberJson? = null
        var family: FamilyBaseInfoJson? = null
        var cover: String? = null
        var receive_title: String? = null
        var receive_msg: String? = null
        var receive_icon: String? = null
        var receive_num: Int? = null
        var gift_id: Long? = null
        var gift_icon: String? = null
        var task_id_list: ArrayList<Long>? = null
        var task_msg: String? = null
        var countdown: Long? = null
        var open_status: Int? = null
        var url: String? = null
        var card_kind: Int? = null
        var reward_name: String? = null
        var reward_type: Int? = null
        var has_coin_reward: Boolean? = null
        var v_v_scheme: String? = null
        var localData: RedPacketLocalJson? = null
        // Separates an absent localData key from an explicit JSON null. Only a key that is present
        // overwrites localData on the result.
        var localData_set: Boolean = false
        // All 32 bits start set. Reading the key at options index i clears bit i, but only for
        // indices 0–6 and 9–25.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field throws a JsonDataException naming the field
                    // and the reader path, instead of storing a value.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "number", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    receive_number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "receive_number", "receive_number", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    rid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rid", "rid",
                            reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    coins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins",
                            "coins", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    remain_coins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "remain_coins", "remain_coins", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id",
                            "room_id", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                // sender_member and family never clear their bits (7 and 8). The value checked
                // after the loop already has those two bits set, so these fields do not affect
                // which constructor is chosen.
                7 -> sender_member = nullableMemberJsonAdapter.fromJson(reader)
                8 -> family = nullableFamilyBaseInfoJsonAdapter.fromJson(reader)
                9 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    receive_title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    receive_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    receive_icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    receive_num = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    gift_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    gift_icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    task_id_list = nullableArrayListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    task_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    open_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    card_kind = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    reward_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    reward_type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    has_coin_reward = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    v_v_scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    // localData has no mask bit because it is not a constructor argument. It is
                    // tracked by localData_set instead.
                    localData = nullableRedPacketLocalJsonAdapter.fromJson(reader)
                    localData_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would be positioned on the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfc000180 has only bits 7, 8 and 26–31 set, so the check passes only when keys 0–6 and
        // 9–25 all appeared. For example, if "cover" is missing, bit 0x200 stays set, mask0
        // becomes 0xfc000380, and the reflective path below runs.
        if (mask0 == 0xfc000180.toInt()) {
            // Every defaulted parameter came from the JSON, so the ordinary constructor is called
            // and no defaults are needed.
            val _result = RedPacketJson(status = status, number =
                    number, receive_number = receive_number, rid =
                    rid, coins = coins, remain_coins =
                    remain_coins, room_id = room_id, sender_member =
                    sender_member, family = family, cover = cover, receive_title = receive_title,
                    receive_msg = receive_msg, receive_icon = receive_icon, receive_num =
                    receive_num, gift_id = gift_id, gift_icon = gift_icon, task_id_list =
                    task_id_list, task_msg = task_msg, countdown = countdown, open_status =
                    open_status, url = url, card_kind = card_kind, reward_name = reward_name,
                    reward_type = reward_type, has_coin_reward = has_coin_reward, v_v_scheme =
                    v_v_scheme)
            // Assigned after construction because localData is not a constructor parameter. If the
            // key was absent, the value the class gives it is kept.
            if (localData_set) {
                _result.localData = localData
            }
            return _result
        }
        val _constructorRef = this.constructorRef
        // The parameter types must match the class's primary constructor in order, followed by an
        // Int bitmask and a marker. Kotlin's default-argument constructor uses each set bit to
        // substitute that parameter's default.
        val _constructor = _constructorRef
                ?: RedPacketJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        MemberJson::class.java, FamilyBaseInfoJson::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        ArrayList::class.java, String::class.java, Long::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // Concurrent first calls may each perform this lookup. Each stores the same
                    // constructor.
                    this@RedPacketJsonJsonAdapter.constructorRef = this
                }
        // mask0 tells the constructor which arguments to replace with defaults. The placeholder 0
        // or null passed for a missing field is ignored. The final null fills the marker
        // parameter.
        val _result = _constructor.newInstance(status, number, receive_number, rid, coins,
                remain_coins, room_id, sender_member, family, cover, receive_title, receive_msg,
                receive_icon, receive_num, gift_id, gift_icon, task_id_list, task_msg, countdown,
                open_status, url, card_kind, reward_name, reward_type, has_coin_reward, v_v_scheme,
                mask0, null)
        // Same rule as the direct path: localData is only overwritten when its key was present.
        if (localData_set) {
            _result.localData = localData
        }
        return _result
    }

    /**
     * Writes all 27 keys unconditionally and in options-table order, passing nullable fields to
     * their null-capable adapters. localData is written here even though fromJson sets it outside
     * the constructor.
     */
    override fun toJson(writer: JsonWriter, value_: RedPacketJson?) {
        // This adapter does not accept a null root object. A nullable value has to go through a
        // nullSafe() wrapper, which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("number")
        intAdapter.toJson(writer, value_.number)

        writer.name("receive_number")
        intAdapter.toJson(writer, value_.receive_number)

        writer.name("rid")
        longAdapter.toJson(writer, value_.rid)

        writer.name("coins")
        intAdapter.toJson(writer, value_.coins)

        writer.name("remain_coins")
        intAdapter.toJson(writer, value_.remain_coins)

        writer.name("room_id")
        longAdapter.toJson(writer, value_.room_id)

        writer.name("sender_member")
        nullableMemberJsonAdapter.toJson(writer, value_.sender_member)

        writer.name("family")
        nullableFamilyBaseInfoJsonAdapter.toJson(writer, value_.family)

        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)

        writer.name("receive_title")
        nullableStringAdapter.toJson(writer, value_.receive_title)

        writer.name("receive_msg")
        nullableStringAdapter.toJson(writer, value_.receive_msg)

        writer.name("receive_icon")
        nullableStringAdapter.toJson(writer, value_.receive_icon)

        writer.name("receive_num")
        nullableIntAdapter.toJson(writer, value_.receive_num)

        writer.name("gift_id")
        nullableLongAdapter.toJson(writer, value_.gift_id)

        writer.name("gift_icon")
        nullableStringAdapter.toJson(writer, value_.gift_icon)

        writer.name("task_id_list")
        nullableArrayListOfLongAdapter.toJson(writer, value_.task_id_list)

        writer.name("task_msg")
        nullableStringAdapter.toJson(writer, value_.task_msg)

        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)

        writer.name("open_status")
        nullableIntAdapter.toJson(writer, value_.open_status)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("card_kind")
        nullableIntAdapter.toJson(writer, value_.card_kind)

        writer.name("reward_name")
        nullableStringAdapter.toJson(writer, value_.reward_name)

        writer.name("reward_type")
        nullableIntAdapter.toJson(writer, value_.reward_type)

        writer.name("has_coin_reward")
        nullableBooleanAdapter.toJson(writer, value_.has_coin_reward)

        writer.name("v_v_scheme")
        nullableStringAdapter.toJson(writer, value_.v_v_scheme)

        // Written last, matching its final position in the options table, so output from this
        // method reads back with the same branch numbering.
        writer.name("localData")
        nullableRedPacketLocalJsonAdapter.toJson(writer, value_.localData)

        writer.endObject()
    }
}
