/*
 * Converts between the PushMsgJson data class and JSON objects for Moshi. Reading walks the object
 * key by key and matches each key against a fixed table of fourteen names. Each value goes to a
 * delegate adapter, one per value type, built once from the Moshi instance; a bit mask records
 * which keys appeared. Writing emits all fourteen keys in the same order. The delegate adapters
 * and the cached constructor are shared by every call on one instance.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftMsgJson
import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up delegate adapters at construction time; apart from the
 * lazily cached constructor, no per-call state lives in fields.
 */
class PushMsgJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PushMsgJson>() {
    /**
     * The position of each name is the index that selectName returns and the bit that fromJson
     * clears, so index n maps to bit 1 shl n. Reordering or inserting a name shifts both, and
     * fromJson's cases and its final mask test must change with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type", "room_id", "member", "win_cnt", "activity_ids",
            "giftMsgJson", "redPacketJson", "url", "win_content_str_map",
            "win_cnt_str_map",  "rocketPushJson", "desc", "icon", "scheme"
        )

    /**
     * Shared by type and win_cnt; the third argument only names the field in Moshi's lookup error
     * messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "type"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "room_id"
    )

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(
        MemberJson::class.java, emptySet(),
        "member"
    )

    /**
     * Parameterised as an ArrayList of boxed Long to match the activity_ids property and the
     * ArrayList slot in the reflective constructor lookup.
     */
    private val nullableArrayListOfLongAdapter: JsonAdapter<ArrayList<Long>?> = moshi.adapter(
        Types.newParameterizedType(
            ArrayList::class.java, Long::class.javaObjectType
        ),
        emptySet(), "activity_ids"
    )

    private val nullableGiftMsgJsonAdapter: JsonAdapter<GiftMsgJson?> = moshi.adapter(
        GiftMsgJson::class.java, emptySet(),
        "giftMsgJson"
    )

    private val nullableRedPacketJsonAdapter: JsonAdapter<RedPacketJson?> = moshi.adapter(
        RedPacketJson::class.java, emptySet(),
        "redPacketJson"
    )

    /**
     * Shared by url, desc, icon and scheme.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "url"
    )

    /**
     * Shared by win_content_str_map and win_cnt_str_map.
     */
    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(
        LanguageJson::class.java, emptySet(),
        "win_content_str_map"
    )

    private val nullableRocketPushJsonAdapter: JsonAdapter<RocketPushJson?> = moshi.adapter(
        RocketPushJson::class.java, emptySet(),
        "rocketPushJson"
    )

    /**
     * Holds the defaults constructor, found by reflection on the first read that lacks some key.
     * It is volatile so other threads see the cached value; threads racing on the first lookup
     * each resolve it, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<PushMsgJson>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushMsgJson)"
    }

    /**
     * Every property is nullable, so a key whose value is JSON null yields null but still counts
     * as present. The result comes from the primary constructor only when all fourteen keys were
     * seen; otherwise it comes from the defaults constructor, so absent properties take their
     * declared defaults.
     */
    override fun fromJson(reader: JsonReader): PushMsgJson {
        var type: Int? = null
        var roomId: Long? = null
        var member: MemberJson? = null
        var winCnt: Int? = null
        var activityIds: ArrayList<Long>? = null
        var giftMsgJson: GiftMsgJson? = null
        var redPacketJson: RedPacketJson? = null
        var url: String? = null
        var winContentStrMap: LanguageJson? = null
        var winCntStrMap: LanguageJson? = null
        var rocketPushJson: RocketPushJson? = null
        var desc: String? = null
        var icon: String? = null
        var scheme: String? = null
        // Starts with all bits set; each key read clears its bit, so a bit still set at the end
        // marks a missing key. A duplicate key clears the same bit again, and its last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value are skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 (0x1); each later case clears bit n for option index n.
                    mask0 = mask0 and 0x1.inv().toInt()
                }
                1 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv().toInt()
                }
                2 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv().toInt()
                }
                3 -> {
                    winCnt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv().toInt()
                }
                4 -> {
                    activityIds = nullableArrayListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv().toInt()
                }
                5 -> {
                    giftMsgJson = nullableGiftMsgJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv().toInt()
                }
                6 -> {
                    redPacketJson = nullableRedPacketJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv().toInt()
                }
                7 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv().toInt()
                }
                8 -> {
                    winContentStrMap = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv().toInt()
                }
                9 -> {
                    winCntStrMap = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv().toInt()
                }
                10 -> {
                    rocketPushJson = nullableRocketPushJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv().toInt()
                }
                11 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv().toInt()
                }
                12 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv().toInt()
                }
                13 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv().toInt()
                }
            }
        }
        reader.endObject()
        // ~0x3FFF has only the low fourteen bits cleared, so equality means every key appeared.
        // Example: {"type":1,"url":"x"} clears bits 0 and 7, leaving mask0 = ~0x81, which fails
        // this test.
        if (mask0 == 0x3FFF.inv().toInt()) {
            return PushMsgJson(
                type,
                roomId,
                member,
                winCnt,
                activityIds,
                giftMsgJson,
                redPacketJson,
                url,
                winContentStrMap,
                winCntStrMap,
                rocketPushJson,
                desc,
                icon,
                scheme
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the call use the
            // same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The argument list is the fourteen property types in declaration order, then an
                // Int mask and the marker type. They must match PushMsgJson's parameters exactly,
                // or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = PushMsgJson::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    MemberJson::class.java,
                    Int::class.javaObjectType,
                    ArrayList::class.java,
                    GiftMsgJson::class.java,
                    RedPacketJson::class.java,
                    String::class.java,
                    LanguageJson::class.java,
                    LanguageJson::class.java,
                    RocketPushJson::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Passes mask0, so for each bit still set the constructor uses that parameter's
            // default and ignores the null passed in its slot. The final null fills the marker
            // parameter. In the example above, the twelve properties other than type and url get
            // their defaults.
            return localConstructor.newInstance(
                type,
                roomId,
                member,
                winCnt,
                activityIds,
                giftMsgJson,
                redPacketJson,
                url,
                winContentStrMap,
                winCntStrMap,
                rocketPushJson,
                desc,
                icon,
                scheme,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name, in the same order as the options table, and hands
     * each value to its delegate adapter. A null PushMsgJson itself is rejected, so callers that
     * want null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PushMsgJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value.room_id)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value.member)
        writer.name("win_cnt")
        nullableIntAdapter.toJson(writer, value.win_cnt)
        writer.name("activity_ids")
        nullableArrayListOfLongAdapter.toJson(writer, value.activity_ids)
        writer.name("giftMsgJson")
        nullableGiftMsgJsonAdapter.toJson(writer, value.giftMsgJson)
        writer.name("redPacketJson")
        nullableRedPacketJsonAdapter.toJson(writer, value.redPacketJson)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("win_content_str_map")
        nullableLanguageJsonAdapter.toJson(writer, value.win_content_str_map)
        writer.name("win_cnt_str_map")
        nullableLanguageJsonAdapter.toJson(writer, value.win_cnt_str_map)
        writer.name("rocketPushJson")
        nullableRocketPushJsonAdapter.toJson(writer, value.rocketPushJson)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value.scheme)
        writer.endObject()
    }
}
